/*
 * Models the signed-in user as a wrapper around UserInfoBean. Both levels are Parcelable, and the
 * outer object parcels the inner one as a nested Parcelable.
 */
package com.belvodex.oceanhome.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录用户的信息(api/Account/Get 的返回)
 */

public class User implements Parcelable {

    /**
     * May be null; writeParcelable and readParcelable carry a null through as null.
     */
    private UserInfoBean UserInfo;

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    /**
     * Nested Parcelable holding the name, the sex code and the avatar path. Its fields are written
     * and read in the same order.
     */
    public static class UserInfoBean implements Parcelable {

        private String UserName;
        private int Sex;//1男 2女
        private String HeadImg;//头像相对路径

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order UserName, Sex, HeadImg must match the Parcel constructor below.
            dest.writeString(this.UserName);
            dest.writeInt(this.Sex);
            dest.writeString(this.HeadImg);
        }

        /**
         * The no-arg constructor lets the object be created empty and then filled through its
         * setters.
         */
        public UserInfoBean() {
        }

        protected UserInfoBean(Parcel in) {
            this.UserName = in.readString();
            this.Sex = in.readInt();
            this.HeadImg = in.readString();
        }

        public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
            @Override
            public UserInfoBean createFromParcel(Parcel source) {
                return new UserInfoBean(source);
            }

            @Override
            public UserInfoBean[] newArray(int size) {
                return new UserInfoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the fields, so the reader needs a class
        // loader that can find UserInfoBean.
        dest.writeParcelable(this.UserInfo, flags);
    }

    public User() {
    }

    protected User(Parcel in) {
        // Uses UserInfoBean's own class loader to resolve the class name that writeToParcel
        // recorded.
        this.UserInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
