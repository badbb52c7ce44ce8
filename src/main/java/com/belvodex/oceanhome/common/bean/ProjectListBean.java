/*
 * Holds one region entry of a list: string IDs and names for province, city and county, an int
 * RegionID and State, and remark, RegionMan, address and creation-time strings. It is a mutable
 * bean parcelled by writeToParcel and read back by the protected Parcel constructor in the same
 * order.
 */
package com.belvodex.oceanhome.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 楼盘返回的列表数据
 */
public class ProjectListBean implements Parcelable {

    private String CreateDateTime;
    /**
     * CityID, ProvinceID and CountyID are Strings while RegionID and State are ints, so they
     * travel through writeString and writeInt respectively.
     */
    private String CityID;
    private int RegionID;
    private String RegionName;
    private String RegionRemark;
    private int State;
    private String ProvinceID;
    private String CityName;
    private String CountyName;
    private String ProvinceName;
    private String CountyID;
    private String RegionMan;
    private String RegionAddress;

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String CreateDateTime) {
        this.CreateDateTime = CreateDateTime;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String CityID) {
        this.CityID = CityID;
    }

    public int getRegionID() {
        return RegionID;
    }

    public void setRegionID(int RegionID) {
        this.RegionID = RegionID;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String RegionName) {
        this.RegionName = RegionName;
    }

    public String getRegionRemark() {
        return RegionRemark;
    }

    public void setRegionRemark(String RegionRemark) {
        this.RegionRemark = RegionRemark;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(String ProvinceID) {
        this.ProvinceID = ProvinceID;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCountyName() {
        return CountyName;
    }

    public void setCountyName(String CountyName) {
        this.CountyName = CountyName;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public String getCountyID() {
        return CountyID;
    }

    public void setCountyID(String CountyID) {
        this.CountyID = CountyID;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The thirteen writes below fix the wire order; the Parcel constructor reads the same
        // sequence of types, and a change on one side alone shifts every later field.
        dest.writeString(this.CreateDateTime);
        dest.writeString(this.CityID);
        dest.writeInt(this.RegionID);
        dest.writeString(this.RegionName);
        dest.writeString(this.RegionRemark);
        dest.writeInt(this.State);
        dest.writeString(this.ProvinceID);
        dest.writeString(this.CityName);
        dest.writeString(this.CountyName);
        dest.writeString(this.ProvinceName);
        dest.writeString(this.CountyID);
        // RegionMan and RegionAddress are written last; their accessors are declared after
        // CREATOR, but they are still part of the Parcel.
        dest.writeString(this.RegionMan);
        dest.writeString(this.RegionAddress);
    }

    /**
     * Leaves the ints at 0 and every string null until the setters run.
     */
    public ProjectListBean() {
    }

    /**
     * Reads strings and ints in exactly the sequence writeToParcel produced, ending with RegionMan
     * and RegionAddress.
     */
    protected ProjectListBean(Parcel in) {
        this.CreateDateTime = in.readString();
        this.CityID = in.readString();
        this.RegionID = in.readInt();
        this.RegionName = in.readString();
        this.RegionRemark = in.readString();
        this.State = in.readInt();
        this.ProvinceID = in.readString();
        this.CityName = in.readString();
        this.CountyName = in.readString();
        this.ProvinceName = in.readString();
        this.CountyID = in.readString();
        this.RegionMan = in.readString();
        this.RegionAddress = in.readString();
    }

    /**
     * Looked up by the platform under this exact name to rebuild a ProjectListBean or an array of
     * them.
     */
    public static final Parcelable.Creator<ProjectListBean> CREATOR = new Parcelable.Creator<ProjectListBean>() {
        @Override
        public ProjectListBean createFromParcel(Parcel source) {
            return new ProjectListBean(source);
        }

        @Override
        public ProjectListBean[] newArray(int size) {
            return new ProjectListBean[size];
        }
    };

    /**
     * Plain accessors for the two fields added to the end of the Parcel; both may be null, since
     * the no-argument constructor leaves them unset.
     */
    public String getRegionMan() {
        return RegionMan;
    }

    public void setRegionMan(String RegionMan) {
        this.RegionMan = RegionMan;
    }

    public String getRegionAddress() {
        return RegionAddress;
    }

    public void setRegionAddress(String RegionAddress) {
        this.RegionAddress = RegionAddress;
    }
}
