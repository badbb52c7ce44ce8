/*
 * Pairs an int type code with a display name in a small Parcelable bean. The int is written before
 * the string, and the protected constructor that CREATOR calls reads them back in that order.
 */
package com.belvodex.oceanhome.statistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MoshiBean implements Parcelable {

    private int zhuangxiuType;// 装修模式
    private String zhaungxiuName;// 装修模式名称

    /**
     * The only public constructor takes both values, so there is no empty bean to fill later with
     * setters.
     */
    public MoshiBean(int zhuangxiuType, String zhaungxiuName) {
        this.zhuangxiuType = zhuangxiuType;
        this.zhaungxiuName = zhaungxiuName;
    }

    public int getZhuangxiuType() {
        return zhuangxiuType;
    }

    public void setZhuangxiuType(int zhuangxiuType) {
        this.zhuangxiuType = zhuangxiuType;
    }

    public String getZhaungxiuName() {
        return zhaungxiuName;
    }

    public void setZhaungxiuName(String zhaungxiuName) {
        this.zhaungxiuName = zhaungxiuName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.zhuangxiuType);
        dest.writeString(this.zhaungxiuName);
    }

    /**
     * Must read the int before the string to match writeToParcel.
     */
    protected MoshiBean(Parcel in) {
        this.zhuangxiuType = in.readInt();
        this.zhaungxiuName = in.readString();
    }

    public static final Parcelable.Creator<MoshiBean> CREATOR = new Parcelable.Creator<MoshiBean>() {
        @Override
        public MoshiBean createFromParcel(Parcel source) {
            return new MoshiBean(source);
        }

        @Override
        public MoshiBean[] newArray(int size) {
            return new MoshiBean[size];
        }
    };
}
