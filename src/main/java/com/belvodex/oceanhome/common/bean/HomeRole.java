/*
 * Holds one home-screen menu group: a title plus its items. Only the items are Parcelable, and
 * each is written and read field by field in the same order.
 */
package com.belvodex.oceanhome.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页的一组菜单：标题和它下面的菜单项
 */
public class HomeRole {

    private String title;
    private List<MenulistBean> menulist;

    public HomeRole(String title, List<MenulistBean> menulist) {
        this.title = title;
        this.menulist = menulist;
    }

    public String getTitle() {
        return title;
    }

    public List<MenulistBean> getMenulist() {
        return menulist;
    }

    //菜单项：mid 菜单编号，menuimg 图标的资源id
    public static class MenulistBean implements Parcelable {
        /**
         * The menu number and the icon resource id are ints. A null menutitle comes back as null
         * after parceling.
         */
        private int mid;
        private String menutitle;
        private int menuimg;

        public MenulistBean(int mid, String menutitle, int menuimg) {
            this.mid = mid;
            this.menutitle = menutitle;
            this.menuimg = menuimg;
        }

        public int getMid() {
            return mid;
        }

        public String getMenutitle() {
            return menutitle;
        }

        public int getMenuimg() {
            return menuimg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order mid, menutitle, menuimg must match the read order in the Parcel
            // constructor, or the values come back in the wrong fields.
            dest.writeInt(this.mid);
            dest.writeString(this.menutitle);
            dest.writeInt(this.menuimg);
        }

        /**
         * Used by CREATOR to rebuild an item from a parcel.
         */
        protected MenulistBean(Parcel in) {
            this.mid = in.readInt();
            this.menutitle = in.readString();
            this.menuimg = in.readInt();
        }

        /**
         * CREATOR is the static field Android looks up to recreate items from a parcel.
         */
        public static final Creator<MenulistBean> CREATOR = new Creator<MenulistBean>() {
            @Override
            public MenulistBean createFromParcel(Parcel source) {
                return new MenulistBean(source);
            }

            @Override
            public MenulistBean[] newArray(int size) {
                return new MenulistBean[size];
            }
        };
    }
}
