/*
 * Models a three-level category tree: a ProductTypeBean holds SecondChildListBean nodes, each
 * holding ThirdChildListBean leaves whose own ChildList is plain strings. Every level carries the
 * same seven scalar fields and parcels them in the same order before its child list, so writing
 * the top bean flattens the whole tree into one Parcel depth first. Object lists go through
 * writeList and readList, which rebuild each child through its class's CREATOR. ParentID and
 * TypeLevel are stored as given; nothing here checks them against the actual nesting.
 */
package com.belvodex.oceanhome.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类数据
 */

public class ProductTypeBean implements Parcelable {

    private int ProductTypeID;
    private String ProductTypeName;
    private int ParentID;
    private int State;
    private int TypeLevel;
    private int Sort;
    private String CreateDateTime;
    /**
     * Holds the caller's list reference as set; after a Parcel round trip it is a new ArrayList
     * instead.
     */
    private List<SecondChildListBean> ChildList;


    public int getProductTypeID() {
        return ProductTypeID;
    }

    public void setProductTypeID(int ProductTypeID) {
        this.ProductTypeID = ProductTypeID;
    }

    public String getProductTypeName() {
        return ProductTypeName;
    }

    public void setProductTypeName(String ProductTypeName) {
        this.ProductTypeName = ProductTypeName;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int ParentID) {
        this.ParentID = ParentID;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getTypeLevel() {
        return TypeLevel;
    }

    public void setTypeLevel(int TypeLevel) {
        this.TypeLevel = TypeLevel;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String CreateDateTime) {
        this.CreateDateTime = CreateDateTime;
    }

    public List<SecondChildListBean> getChildList() {
        return ChildList;
    }

    public void setChildList(List<SecondChildListBean> ChildList) {
        this.ChildList = ChildList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Scalars first, then the child list; the Parcel constructor relies on this exact order.
        dest.writeInt(this.ProductTypeID);
        dest.writeString(this.ProductTypeName);
        dest.writeInt(this.ParentID);
        dest.writeInt(this.State);
        dest.writeInt(this.TypeLevel);
        dest.writeInt(this.Sort);
        dest.writeString(this.CreateDateTime);
        // writeList sends each child through writeValue, which records the child's class with it
        // so readList can find the matching CREATOR; a null list is written as a count of -1.
        dest.writeList(this.ChildList);
    }

    public ProductTypeBean() {
    }

    protected ProductTypeBean(Parcel in) {
        this.ProductTypeID = in.readInt();
        this.ProductTypeName = in.readString();
        this.ParentID = in.readInt();
        this.State = in.readInt();
        this.TypeLevel = in.readInt();
        this.Sort = in.readInt();
        this.CreateDateTime = in.readString();
        // readList appends into an existing list, so one must be created first; a -1 count adds
        // nothing, which means a null ChildList comes back as an empty list, not null.
        this.ChildList = new ArrayList<SecondChildListBean>();
        // The class loader from the nested class is what readList uses to resolve the recorded
        // child class names.
        in.readList(this.ChildList, SecondChildListBean.class.getClassLoader());
    }

    /**
     * Rebuilds a top-level node, and through readList its whole subtree.
     */
    public static final Parcelable.Creator<ProductTypeBean> CREATOR = new Parcelable.Creator<ProductTypeBean>() {
        @Override
        public ProductTypeBean createFromParcel(Parcel source) {
            return new ProductTypeBean(source);
        }

        @Override
        public ProductTypeBean[] newArray(int size) {
            return new ProductTypeBean[size];
        }
    };


    /**
     * Second level of the tree; declared static so it needs no enclosing ProductTypeBean instance
     * and can be rebuilt on its own during readList.
     */
    public static class SecondChildListBean implements Parcelable {

        private int ProductTypeID;
        private String ProductTypeName;
        private int ParentID;
        private int State;
        private int TypeLevel;
        private int Sort;
        private String CreateDateTime;
        /**
         * Holds the third-level nodes; it gets the same null-to-empty behaviour on a round trip as
         * the top level's ChildList.
         */
        private List<ThirdChildListBean> ChildList;

        public int getProductTypeID() {
            return ProductTypeID;
        }

        public void setProductTypeID(int ProductTypeID) {
            this.ProductTypeID = ProductTypeID;
        }

        public String getProductTypeName() {
            return ProductTypeName;
        }

        public void setProductTypeName(String ProductTypeName) {
            this.ProductTypeName = ProductTypeName;
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getTypeLevel() {
            return TypeLevel;
        }

        public void setTypeLevel(int TypeLevel) {
            this.TypeLevel = TypeLevel;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }

        public List<ThirdChildListBean> getChildList() {
            return ChildList;
        }

        public void setChildList(List<ThirdChildListBean> ChildList) {
            this.ChildList = ChildList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ProductTypeID);
            dest.writeString(this.ProductTypeName);
            dest.writeInt(this.ParentID);
            dest.writeInt(this.State);
            dest.writeInt(this.TypeLevel);
            dest.writeInt(this.Sort);
            dest.writeString(this.CreateDateTime);
            // Writes the third-level nodes with their class recorded, as the top level does for
            // this class.
            dest.writeList(this.ChildList);
        }

        public SecondChildListBean() {
        }

        protected SecondChildListBean(Parcel in) {
            this.ProductTypeID = in.readInt();
            this.ProductTypeName = in.readString();
            this.ParentID = in.readInt();
            this.State = in.readInt();
            this.TypeLevel = in.readInt();
            this.Sort = in.readInt();
            this.CreateDateTime = in.readString();
            // Pre-filled as an empty list because readList only adds to a list it is given.
            this.ChildList = new ArrayList<ThirdChildListBean>();
            in.readList(this.ChildList, ThirdChildListBean.class.getClassLoader());
        }

        /**
         * Used by readList at the top level to rebuild each second-level node.
         */
        public static final Creator<SecondChildListBean> CREATOR = new Creator<SecondChildListBean>() {
            @Override
            public SecondChildListBean createFromParcel(Parcel source) {
                return new SecondChildListBean(source);
            }

            @Override
            public SecondChildListBean[] newArray(int size) {
                return new SecondChildListBean[size];
            }
        };

        /**
         * Leaf level, reached as ProductTypeBean.SecondChildListBean.ThirdChildListBean; unlike
         * the two levels above, its ChildList is plain strings, so no nested CREATOR lookup is
         * needed.
         */
        public static class ThirdChildListBean implements Parcelable {

            private int ProductTypeID;
            private String ProductTypeName;
            private int ParentID;
            private int State;
            private int TypeLevel;
            private int Sort;
            private String CreateDateTime;
            private List<String> ChildList;

            public int getProductTypeID() {
                return ProductTypeID;
            }

            public void setProductTypeID(int ProductTypeID) {
                this.ProductTypeID = ProductTypeID;
            }

            public String getProductTypeName() {
                return ProductTypeName;
            }

            public void setProductTypeName(String ProductTypeName) {
                this.ProductTypeName = ProductTypeName;
            }

            public int getParentID() {
                return ParentID;
            }

            public void setParentID(int ParentID) {
                this.ParentID = ParentID;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public int getTypeLevel() {
                return TypeLevel;
            }

            public void setTypeLevel(int TypeLevel) {
                this.TypeLevel = TypeLevel;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String CreateDateTime) {
                this.CreateDateTime = CreateDateTime;
            }

            public List<String> getChildList() {
                return ChildList;
            }

            public void setChildList(List<String> ChildList) {
                this.ChildList = ChildList;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.ProductTypeID);
                dest.writeString(this.ProductTypeName);
                dest.writeInt(this.ParentID);
                dest.writeInt(this.State);
                dest.writeInt(this.TypeLevel);
                dest.writeInt(this.Sort);
                dest.writeString(this.CreateDateTime);
                // writeStringList writes a count followed by the strings, with no class names, as
                // for any string list.
                dest.writeStringList(this.ChildList);
            }

            public ThirdChildListBean() {
            }

            protected ThirdChildListBean(Parcel in) {
                this.ProductTypeID = in.readInt();
                this.ProductTypeName = in.readString();
                this.ParentID = in.readInt();
                this.State = in.readInt();
                this.TypeLevel = in.readInt();
                this.Sort = in.readInt();
                this.CreateDateTime = in.readString();
                // createStringArrayList returns null when null was written, so at this level a
                // null ChildList stays null after a round trip, while the levels above turn null
                // into an empty list.
                this.ChildList = in.createStringArrayList();
            }

            /**
             * Called by readList at the second level to rebuild each leaf.
             */
            public static final Creator<ThirdChildListBean> CREATOR = new Creator<ThirdChildListBean>() {
                @Override
                public ThirdChildListBean createFromParcel(Parcel source) {
                    return new ThirdChildListBean(source);
                }

                @Override
                public ThirdChildListBean[] newArray(int size) {
                    return new ThirdChildListBean[size];
                }
            };
        }
    }
}
