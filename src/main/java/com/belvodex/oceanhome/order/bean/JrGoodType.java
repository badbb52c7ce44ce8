/*
 * Top-level row of the expandable multi-type list: a category name with a count, both kept as
 * strings, whose children are JrGoodName rows held by the expandable base class. It reports type 0
 * and level 0 and can be copied through a Parcel by writing the two strings in order and reading
 * them back in that same order.
 */
package com.belvodex.oceanhome.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 商品的分类
 */

public class JrGoodType extends AbstractExpandableItem<JrGoodName> implements MultiItemEntity , Parcelable {
    public String goodType;//这里是我的商品类别
    /**
     * The count is a String, so no arithmetic or range check is done on it here.
     */
    public String goodCount;//这里是商品的数量
    @Override
    public int getItemType() {
        return 0;
    }

    public JrGoodType(String goodType, String goodCount) {
        this.goodType = goodType;
        this.goodCount = goodCount;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the two strings go into the Parcel; child rows kept by the base class are not
        // written by this method.
        dest.writeString(this.goodType);
        dest.writeString(this.goodCount);
    }

    protected JrGoodType(Parcel in) {
        this.goodType = in.readString();
        this.goodCount = in.readString();
    }

    public static final Creator<JrGoodType> CREATOR = new Creator<JrGoodType>() {
        @Override
        public JrGoodType createFromParcel(Parcel source) {
            return new JrGoodType(source);
        }

        @Override
        public JrGoodType[] newArray(int size) {
            return new JrGoodType[size];
        }
    };
}
