/*
 * Carries one category record, with an int ID, a name, an int State and a creation-time string, as
 * a mutable bean that Android can pass through a Parcel via writeToParcel, the protected Parcel
 * constructor and CREATOR.
 */
package com.belvodex.oceanhome.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 品类的数据
 */

public class PinleiBean implements Parcelable{

    private int ProductCategoryID;
    private String ProductCategoryName;
    private int State;
    private String CreateDateTime;

    public int getProductCategoryID() {
        return ProductCategoryID;
    }

    public void setProductCategoryID(int ProductCategoryID) {
        this.ProductCategoryID = ProductCategoryID;
    }

    public String getProductCategoryName() {
        return ProductCategoryName;
    }

    public void setProductCategoryName(String ProductCategoryName) {
        this.ProductCategoryName = ProductCategoryName;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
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
        // The types are written in the order int, String, int, String, and the Parcel constructor
        // below must read them in that same order.
        dest.writeInt(this.ProductCategoryID);
        dest.writeString(this.ProductCategoryName);
        dest.writeInt(this.State);
        dest.writeString(this.CreateDateTime);
    }

    /**
     * Leaves both ints at 0 and both strings null until the setters run.
     */
    public PinleiBean() {
    }

    protected PinleiBean(Parcel in) {
        this.ProductCategoryID = in.readInt();
        this.ProductCategoryName = in.readString();
        this.State = in.readInt();
        this.CreateDateTime = in.readString();
    }

    /**
     * Found by the platform under this exact name when a PinleiBean or an array of them is read
     * back.
     */
    public static final Creator<PinleiBean> CREATOR = new Creator<PinleiBean>() {
        @Override
        public PinleiBean createFromParcel(Parcel source) {
            return new PinleiBean(source);
        }

        @Override
        public PinleiBean[] newArray(int size) {
            return new PinleiBean[size];
        }
    };
}
