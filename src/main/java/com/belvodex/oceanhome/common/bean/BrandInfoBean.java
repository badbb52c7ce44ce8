/*
 * Carries a brand record and the tree of product types beneath it, in a form that Android can pass
 * through a Parcel. BrandInfoBean holds the brand's own fields plus a list of LstProductTypeBean.
 * Each of those holds a list of ChildListBeanX, and each of those holds a list of ChildListBean,
 * the leaf, which has no list. Every class writes its fields to the Parcel in a fixed order and
 * reads them back in that same order in its protected Parcel constructor. Each nested list is
 * written with writeTypedList and rebuilt with the child type's CREATOR, so flattening and
 * rebuilding recurse down the tree.
 */
package com.belvodex.oceanhome.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BrandInfoBean implements Parcelable {
    /**
     * Android needs this CREATOR to rebuild a BrandInfoBean from a Parcel. createFromParcel hands
     * the Parcel to the protected constructor. newArray only allocates an array whose entries
     * start as null.
     */
    public static final Parcelable.Creator<BrandInfoBean> CREATOR = new Parcelable.Creator<BrandInfoBean>() {
        @Override
        public BrandInfoBean createFromParcel(Parcel source) {
            return new BrandInfoBean(source);
        }

        @Override
        public BrandInfoBean[] newArray(int size) {
            return new BrandInfoBean[size];
        }
    };

    /**
     * Parcelling goes by position, not by field name, so renaming these fields does not change the
     * parcel layout; reordering the write or read calls does.
     */
    private int BrandID;
    private String BrandName;
    private String BrandImg;
    private String CreateDateTime;
    private int State;
    private int IsRecommend;
    private int Sort;
    /**
     * This list may be null. writeTypedList records null as a count of -1, and
     * createTypedArrayList turns that back into null, so null and an empty list each survive a
     * round trip unchanged.
     */
    private List<LstProductTypeBean> lstProductType;

    public int getBrandID() {
        return BrandID;
    }

    public void setBrandID(int BrandID) {
        this.BrandID = BrandID;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getBrandImg() {
        return BrandImg;
    }

    public void setBrandImg(String BrandImg) {
        this.BrandImg = BrandImg;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String CreateDateTime) {
        this.CreateDateTime = CreateDateTime;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    /**
     * This returns the stored list itself rather than a copy, so changes made through it alter
     * this bean.
     */
    public List<LstProductTypeBean> getLstProductType() {
        return lstProductType;
    }

    public void setLstProductType(List<LstProductTypeBean> lstProductType) {
        this.lstProductType = lstProductType;
    }

    @Override
    public int describeContents() {
        // Zero flags are returned because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence int, three strings, three ints, then the list must match the constructor
        // below call for call. Swapping BrandName and BrandImg on one side only would silently
        // swap their values, because both are strings. Putting an int where a string is read would
        // shift every later read out of step.
        dest.writeInt(this.BrandID);
        dest.writeString(this.BrandName);
        dest.writeString(this.BrandImg);
        dest.writeString(this.CreateDateTime);
        dest.writeInt(this.State);
        dest.writeInt(this.IsRecommend);
        dest.writeInt(this.Sort);
        // writeTypedList calls writeToParcel on each LstProductTypeBean, which in turn writes its
        // own child lists, so the whole tree goes out in this one call.
        dest.writeTypedList(this.lstProductType);
    }

    /**
     * This constructor leaves every int at 0 and every String and the list at null until the
     * setters fill them.
     */
    public BrandInfoBean() {
    }

    /**
     * Within this class only CREATOR calls this constructor. It expects the Parcel to be
     * positioned at data written by writeToParcel.
     */
    protected BrandInfoBean(Parcel in) {
        this.BrandID = in.readInt();
        this.BrandName = in.readString();
        this.BrandImg = in.readString();
        this.CreateDateTime = in.readString();
        this.State = in.readInt();
        this.IsRecommend = in.readInt();
        this.Sort = in.readInt();
        // The rebuilt list is always a new ArrayList built through LstProductTypeBean.CREATOR,
        // whatever List type was set before parcelling, or null if null was written.
        this.lstProductType = in.createTypedArrayList(LstProductTypeBean.CREATOR);
    }

    /**
     * This is the first level of the product-type tree under a brand. ParentID and TypeLevel are
     * stored exactly as given; nothing here checks them against where the node actually sits in
     * the tree.
     */
    public static class LstProductTypeBean implements Parcelable {
        public static final Parcelable.Creator<LstProductTypeBean> CREATOR = new Parcelable.Creator<LstProductTypeBean>() {
            @Override
            public LstProductTypeBean createFromParcel(Parcel source) {
                return new LstProductTypeBean(source);
            }

            @Override
            public LstProductTypeBean[] newArray(int size) {
                return new LstProductTypeBean[size];
            }
        };

        private int ProductTypeID;
        private String ProductTypeName;
        private int ParentID;
        private int State;
        private int TypeLevel;
        private int Sort;
        private String CreateDateTime;
        /**
         * The next level down is held here. The nesting stops at ChildListBean, which has no list,
         * so the tree can be at most three levels deep below the brand.
         */
        private List<ChildListBeanX> ChildList;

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

        public List<ChildListBeanX> getChildList() {
            return ChildList;
        }

        public void setChildList(List<ChildListBeanX> ChildList) {
            this.ChildList = ChildList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The seven scalar fields go first and the list goes last, in the exact order the
            // Parcel constructor reads them.
            dest.writeInt(this.ProductTypeID);
            dest.writeString(this.ProductTypeName);
            dest.writeInt(this.ParentID);
            dest.writeInt(this.State);
            dest.writeInt(this.TypeLevel);
            dest.writeInt(this.Sort);
            dest.writeString(this.CreateDateTime);
            dest.writeTypedList(this.ChildList);
        }

        public LstProductTypeBean() {
        }

        /**
         * This constructor reads the same seven scalars in write order and then rebuilds the child
         * list, so any change to writeToParcel must be mirrored here.
         */
        protected LstProductTypeBean(Parcel in) {
            this.ProductTypeID = in.readInt();
            this.ProductTypeName = in.readString();
            this.ParentID = in.readInt();
            this.State = in.readInt();
            this.TypeLevel = in.readInt();
            this.Sort = in.readInt();
            this.CreateDateTime = in.readString();
            // The CREATOR passed here must be ChildListBeanX's, the same type writeTypedList
            // wrote. Using another type's CREATOR would misread the nested data.
            this.ChildList = in.createTypedArrayList(ChildListBeanX.CREATOR);
        }

        /**
         * This is the second level of the tree. Its layout matches LstProductTypeBean field for
         * field, except that its list holds the leaf type ChildListBean.
         */
        public static class ChildListBeanX implements Parcelable {
            /**
             * This CREATOR rebuilds ChildListBeanX nodes. LstProductTypeBean's Parcel constructor
             * relies on it to restore its ChildList.
             */
            public static final Creator<ChildListBeanX> CREATOR = new Creator<ChildListBeanX>() {
                @Override
                public ChildListBeanX createFromParcel(Parcel source) {
                    return new ChildListBeanX(source);
                }

                @Override
                public ChildListBeanX[] newArray(int size) {
                    return new ChildListBeanX[size];
                }
            };

            private int ProductTypeID;
            private String ProductTypeName;
            private int ParentID;
            private int State;
            private int TypeLevel;
            private int Sort;
            private String CreateDateTime;
            /**
             * This list has the same field name as the parent level's list but holds
             * ChildListBean. Null and empty values round-trip as described for the brand list.
             */
            private List<ChildListBean> ChildList;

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

            public List<ChildListBean> getChildList() {
                return ChildList;
            }

            public void setChildList(List<ChildListBean> ChildList) {
                this.ChildList = ChildList;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order is the same as at the other levels: ProductTypeID, ProductTypeName,
                // ParentID, State, TypeLevel, Sort, CreateDateTime, then the child list.
                dest.writeInt(this.ProductTypeID);
                dest.writeString(this.ProductTypeName);
                dest.writeInt(this.ParentID);
                dest.writeInt(this.State);
                dest.writeInt(this.TypeLevel);
                dest.writeInt(this.Sort);
                dest.writeString(this.CreateDateTime);
                dest.writeTypedList(this.ChildList);
            }

            public ChildListBeanX() {
            }

            protected ChildListBeanX(Parcel in) {
                this.ProductTypeID = in.readInt();
                this.ProductTypeName = in.readString();
                this.ParentID = in.readInt();
                this.State = in.readInt();
                this.TypeLevel = in.readInt();
                this.Sort = in.readInt();
                this.CreateDateTime = in.readString();
                // Reading ends with the leaf list, which ChildListBean.CREATOR rebuilds. This
                // mirrors the final writeTypedList call above.
                this.ChildList = in.createTypedArrayList(ChildListBean.CREATOR);
            }

            /**
             * This is the leaf level of the tree. It has the same seven scalar fields as the
             * levels above but no child list, so its parcel data ends after CreateDateTime.
             */
            public static class ChildListBean implements Parcelable {
                /**
                 * The level above calls this CREATOR through createTypedArrayList once for each
                 * leaf entry in its list.
                 */
                public static final Parcelable.Creator<ChildListBean> CREATOR = new Parcelable.Creator<ChildListBean>() {
                    @Override
                    public ChildListBean createFromParcel(Parcel source) {
                        return new ChildListBean(source);
                    }

                    @Override
                    public ChildListBean[] newArray(int size) {
                        return new ChildListBean[size];
                    }
                };

                private int ProductTypeID;
                private String ProductTypeName;
                private int ParentID;
                private int State;
                private int TypeLevel;
                private int Sort;
                private String CreateDateTime;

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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // There is no trailing list write here, so the constructor must not try to
                    // read one. Adding a list later would mean adding a matching read at the end
                    // of the constructor.
                    dest.writeInt(this.ProductTypeID);
                    dest.writeString(this.ProductTypeName);
                    dest.writeInt(this.ParentID);
                    dest.writeInt(this.State);
                    dest.writeInt(this.TypeLevel);
                    dest.writeInt(this.Sort);
                    dest.writeString(this.CreateDateTime);
                }

                public ChildListBean() {
                }

                /**
                 * This constructor reads the seven scalars in exactly the order writeToParcel
                 * wrote them. Reading stops there because the leaf writes no list.
                 */
                protected ChildListBean(Parcel in) {
                    this.ProductTypeID = in.readInt();
                    this.ProductTypeName = in.readString();
                    this.ParentID = in.readInt();
                    this.State = in.readInt();
                    this.TypeLevel = in.readInt();
                    this.Sort = in.readInt();
                    this.CreateDateTime = in.readString();
                }
            }
        }
    }
}
