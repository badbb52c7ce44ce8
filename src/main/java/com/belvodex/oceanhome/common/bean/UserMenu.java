/*
 * Models a two-level menu permission tree: the holder keeps a list of first-level entries, and
 * each first-level entry has an id, a name, a check flag and its own list of second-level entries.
 * Both entry levels can be written to and rebuilt from a Parcel, so they can travel in Intents or
 * Bundles. The first level writes its children as a typed list, and the nested CREATOR rebuilds
 * them. The outer holder is not Parcelable, so only the entry objects can be passed this way.
 */
package com.belvodex.oceanhome.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 权限菜单树(api/UserManage/GetMenuTree)，select 是本地的勾选状态
 */
public class UserMenu {

    /**
     * Root list of the tree; it is null until something assigns it, so callers need a null check
     * before iterating.
     */
    private List<MenusBeanX> Menus;

    public List<MenusBeanX> getMenus() {
        return Menus;
    }

    public void setMenus(List<MenusBeanX> Menus) {
        this.Menus = Menus;
    }

    //一级菜单
    public static class MenusBeanX implements Parcelable {
        private String MenuId;
        private String MenuName;
        /**
         * Check flag for this first-level entry. It is carried through the Parcel, but nothing
         * here keeps it in step with the children's flags, so callers must keep them consistent.
         */
        private boolean select;
        /**
         * Second-level entries; may be null, and a null list round-trips through the Parcel as
         * null.
         */
        private List<MenusBean> Menus;

        public String getMenuId() {
            return MenuId;
        }

        public void setMenuId(String MenuId) {
            this.MenuId = MenuId;
        }

        public String getMenuName() {
            return MenuName;
        }

        public void setMenuName(String MenuName) {
            this.MenuName = MenuName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<MenusBean> getMenus() {
            return Menus;
        }

        public void setMenus(List<MenusBean> Menus) {
            this.Menus = Menus;
        }

        //二级菜单
        public static class MenusBean implements Parcelable {
            private String MenuId;
            private String MenuName;
            private boolean select;

            public String getMenuId() {
                return MenuId;
            }

            public void setMenuId(String MenuId) {
                this.MenuId = MenuId;
            }

            public String getMenuName() {
                return MenuName;
            }

            public void setMenuName(String MenuName) {
                this.MenuName = MenuName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.MenuId);
                dest.writeString(this.MenuName);
                // The boolean is stored as one byte, 1 for true and 0 for false; the reader at the
                // same position treats any non-zero byte as true.
                dest.writeByte(this.select ? (byte) 1 : (byte) 0);
            }

            public MenusBean() {
            }

            /**
             * Must read fields in exactly the order writeToParcel wrote them (id, name, select
             * byte). Adding a field means changing both methods together, or every later read is
             * shifted.
             */
            protected MenusBean(Parcel in) {
                this.MenuId = in.readString();
                this.MenuName = in.readString();
                this.select = in.readByte() != 0;
            }

            public static final Creator<MenusBean> CREATOR = new Creator<MenusBean>() {
                @Override
                public MenusBean createFromParcel(Parcel source) {
                    return new MenusBean(source);
                }

                @Override
                public MenusBean[] newArray(int size) {
                    return new MenusBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is id, name, select byte, then the child list last; the Parcel
            // constructor below relies on this exact sequence.
            dest.writeString(this.MenuId);
            dest.writeString(this.MenuName);
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.Menus);
        }

        public MenusBeanX() {
        }

        protected MenusBeanX(Parcel in) {
            this.MenuId = in.readString();
            this.MenuName = in.readString();
            this.select = in.readByte() != 0;
            // Rebuilds the children with the nested CREATOR; a list written as null comes back
            // null rather than empty.
            this.Menus = in.createTypedArrayList(MenusBean.CREATOR);
        }

        public static final Creator<MenusBeanX> CREATOR = new Creator<MenusBeanX>() {
            @Override
            public MenusBeanX createFromParcel(Parcel source) {
                return new MenusBeanX(source);
            }

            @Override
            public MenusBeanX[] newArray(int size) {
                return new MenusBeanX[size];
            }
        };
    }
}
