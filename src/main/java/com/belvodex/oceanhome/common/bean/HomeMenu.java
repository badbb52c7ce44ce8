/*
 * Models a top-level menu entry holding child menu entries, and carries both between Android
 * components through a Parcel. HomeMenu writes its own fields and then its Menus list with
 * writeList, which tags each element with its type. The protected constructor reads the fields
 * back in the same order and rebuilds the list through readList. readList uses the MenusBean class
 * loader to resolve MenusBean.CREATOR for each element. MenusBean parcels its seven fields in
 * declaration order.
 */
package com.belvodex.oceanhome.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HomeMenu implements Parcelable {

    private String MenuName;
    private boolean Enable;
    private int Sort;
    private String Icon;
    private String MenuId;
    /**
     * Child entries, each parcelled through MenusBean.writeToParcel when the enclosing HomeMenu is
     * written.
     */
    private List<MenusBean> Menus;

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String MenuName) {
        this.MenuName = MenuName;
    }

    public boolean isEnable() {
        return Enable;
    }

    public void setEnable(boolean Enable) {
        this.Enable = Enable;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public String getMenuId() {
        return MenuId;
    }

    public void setMenuId(String MenuId) {
        this.MenuId = MenuId;
    }

    public List<MenusBean> getMenus() {
        return Menus;
    }

    public void setMenus(List<MenusBean> Menus) {
        this.Menus = Menus;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.MenuName);
        dest.writeByte(this.Enable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Sort);
        dest.writeString(this.Icon);
        dest.writeString(this.MenuId);
        // writeList stores the count and then each element with a type tag, so elements come back
        // as MenusBean through its CREATOR. A null list is stored as a count of -1.
        dest.writeList(this.Menus);
    }

    public HomeMenu() {
    }

    protected HomeMenu(Parcel in) {
        this.MenuName = in.readString();
        this.Enable = in.readByte() != 0;
        this.Sort = in.readInt();
        this.Icon = in.readString();
        this.MenuId = in.readString();
        // The list is created before the read, so Menus is never null after unparcelling: a list
        // written as null reads back empty, and so does an empty list.
        this.Menus = new ArrayList<MenusBean>();
        // The class loader lets the parcel resolve MenusBean.CREATOR for each tagged element.
        in.readList(this.Menus, MenusBean.class.getClassLoader());
    }

    /**
     * Android looks up this field by name to rebuild HomeMenu instances and arrays of them.
     */
    public static final Parcelable.Creator<HomeMenu> CREATOR = new Parcelable.Creator<HomeMenu>() {
        @Override
        public HomeMenu createFromParcel(Parcel source) {
            return new HomeMenu(source);
        }

        @Override
        public HomeMenu[] newArray(int size) {
            return new HomeMenu[size];
        }
    };

    /**
     * One child menu entry with its own url, group name, flag, sort value and two ids. All fields
     * are written and read in declaration order.
     */
    public static class MenusBean implements Parcelable {

        private String MenuName;//菜单名称
        private String Url;     //菜单他的地址
        private String GroupName;
        private boolean Enable; //是否启用
        private int Sort;    //排序
        private String MenuId;      //菜单id
        private String ParentId;    //父id

        public String getMenuName() {
            return MenuName;
        }

        public void setMenuName(String MenuName) {
            this.MenuName = MenuName;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getMenuId() {
            return MenuId;
        }

        public void setMenuId(String MenuId) {
            this.MenuId = MenuId;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.MenuName);
            dest.writeString(this.Url);
            dest.writeString(this.GroupName);
            dest.writeByte(this.Enable ? (byte) 1 : (byte) 0);
            dest.writeInt(this.Sort);
            dest.writeString(this.MenuId);
            dest.writeString(this.ParentId);
        }

        public MenusBean() {
        }

        protected MenusBean(Parcel in) {
            this.MenuName = in.readString();
            this.Url = in.readString();
            this.GroupName = in.readString();
            // Any nonzero byte counts as enabled.
            this.Enable = in.readByte() != 0;
            this.Sort = in.readInt();
            this.MenuId = in.readString();
            this.ParentId = in.readString();
        }

        /**
         * Used through readList in HomeMenu's Parcel constructor to rebuild each child entry.
         */
        public static final Parcelable.Creator<MenusBean> CREATOR = new Parcelable.Creator<MenusBean>() {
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
}
