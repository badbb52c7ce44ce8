/*
 * Second-level row of the expandable list: it names one item with an image string and can hold
 * JrGoodInfo children through the expandable base class. Three constructors set either packageId
 * or isBack on top of image and name, so the field that is not given stays 0 or false. Parcelling
 * writes image, name and packageId in that order, and the Parcel constructor reads them back in
 * the same order.
 */
package com.belvodex.oceanhome.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 代表的是 商品的名字
 */
public class JrGoodName extends AbstractExpandableItem<JrGoodInfo> implements MultiItemEntity ,Parcelable{
    public String goodImg;
    public String goodName;
    public int packageId;
    /**
     * isBack is never written to the Parcel, so a copy rebuilt from one always has it false.
     */
    public boolean isBack;

    /**
     * packageId stays 0 and isBack stays false.
     */
    public JrGoodName(String goodImg, String goodName) {
        this.goodImg = goodImg;
        this.goodName = goodName;
    }
    public JrGoodName(String goodImg, String goodName,int packageId) {
        this.goodImg = goodImg;
        this.goodName = goodName;
        this.packageId = packageId;
    }

    @Override
    public int getItemType() {
        // Type 1 and level 1 place this row between JrGoodType (type and level 0) and JrGoodInfo
        // (type 2).
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public JrGoodName(String goodImg, String goodName, boolean isBack) {
        this.goodImg = goodImg;
        this.goodName = goodName;
        this.isBack = isBack;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodImg);
        dest.writeString(this.goodName);
        // Only these three fields are written; isBack and anything kept by the base class are not.
        // The write order must match the reads in the Parcel constructor, or values come back in
        // the wrong fields.
        dest.writeInt(this.packageId);
    }

    protected JrGoodName(Parcel in) {
        this.goodImg = in.readString();
        this.goodName = in.readString();
        this.packageId = in.readInt();
    }

    public static final Creator<JrGoodName> CREATOR = new Creator<JrGoodName>() {
        @Override
        public JrGoodName createFromParcel(Parcel source) {
            return new JrGoodName(source);
        }

        @Override
        public JrGoodName[] newArray(int size) {
            return new JrGoodName[size];
        }
    };
}
