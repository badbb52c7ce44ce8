/*
 * Wraps one detail object as the third-level row of an expandable multi-type list and lets it
 * travel through an Android Parcel. The held object is written as a nested Parcelable and read
 * back with this class's class loader. It must therefore be Parcelable, or null, whenever the
 * wrapper is parceled.
 */
package com.belvodex.oceanhome.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 可展开列表中的商品详情项
 */
public class JrGoodInfo implements MultiItemEntity,Parcelable {
    @Override
    public int getItemType() {
        // Type 2 sets this row apart from JrGoodType (0) and JrGoodName (1) in the same adapter.
        return 2;
    }
    public Object goodInfo;
    public JrGoodInfo(Object goodInfo) {
        this.goodInfo = goodInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The cast throws ClassCastException when goodInfo is non-null and not Parcelable; a null
        // value passes the cast and is written as null.
        dest.writeParcelable((Parcelable) this.goodInfo, flags);
    }

    protected JrGoodInfo(Parcel in) {
        // Must mirror the single write above, and the given class loader must be able to load the
        // concrete class of the wrapped object.
        this.goodInfo = in.readParcelable(JrGoodInfo.class.getClassLoader());
    }

    public static final Creator<JrGoodInfo> CREATOR = new Creator<JrGoodInfo>() {
        @Override
        public JrGoodInfo createFromParcel(Parcel source) {
            return new JrGoodInfo(source);
        }

        @Override
        public JrGoodInfo[] newArray(int size) {
            return new JrGoodInfo[size];
        }
    };
}
