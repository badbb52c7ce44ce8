/*
 * Holds one customer record and lets it travel between Android components as a Parcelable. The
 * record covers identity, age, a sex code, project region, a building/unit/door address plus a
 * second set prefixed New, contact numbers, a remark and a state code. writeToParcel and the
 * Parcel constructor move all 22 fields in the same fixed order, and CREATOR lets the framework
 * rebuild an instance from a Parcel. The no-argument constructor leaves ints at 0 and strings null
 * until setters fill them.
 */
package com.belvodex.oceanhome.custom.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerInfoBean implements Parcelable{
    /**
     * CustomAdapter shows SysUserName after the "客户专员: " label.
     */
    private int SysUserID;
    private String SysUserName;
    private int CustomerID;
    private String CustomerName;
    private int Age;
    private int ContactSex;
    private int RegionID;
    /**
     * CustomAdapter shows RegionName after the "所属项目: " label.
     */
    private String RegionName;
    private String Profession;
    /**
     * Building, Unit and DoorNumber form CustomAdapter's hyphenated label. The three New fields
     * are carried separately and are not combined with them here.
     */
    private String Building;
    private String Unit;
    private String DoorNumber;
    private String NewBuilding;
    private String NewUnit;
    private String NewDoorNumber;
    private String CreateDateTime;
    private String AddressDetail;
    private String IDNumber;
    /**
     * CustomAdapter displays CustomerMobilePhone; CustomerPhone is a separate field that it does
     * not show.
     */
    private String CustomerMobilePhone;
    private String CustomerPhone;
    private String Remark;
    private int State;

    public int getAge() {
        return Age;
    }

    public void setAge(int Age) {
        this.Age = Age;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String RegionName) {
        this.RegionName = RegionName;
    }

    public String getSysUserName() {
        return SysUserName;
    }

    public void setSysUserName(String SysUserName) {
        this.SysUserName = SysUserName;
    }

    public String getDoorNumber() {
        return DoorNumber;
    }

    public void setDoorNumber(String DoorNumber) {
        this.DoorNumber = DoorNumber;
    }

    public String getProfession() {
        return Profession;
    }

    public void setProfession(String Profession) {
        this.Profession = Profession;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        // The parameter name is lowercase, so this bare assignment reaches the field without
        // needing this.
        CustomerPhone = customerPhone;
    }

    public String getBuilding() {
        return Building;
    }

    public void setBuilding(String Building) {
        this.Building = Building;
    }

    public String getNewUnit() {
        return NewUnit;
    }

    public void setNewUnit(String NewUnit) {
        this.NewUnit = NewUnit;
    }

    public String getNewBuilding() {
        return NewBuilding;
    }

    public void setNewBuilding(String NewBuilding) {
        this.NewBuilding = NewBuilding;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public int getSysUserID() {
        return SysUserID;
    }

    public void setSysUserID(int SysUserID) {
        this.SysUserID = SysUserID;
    }

    public String getNewDoorNumber() {
        return NewDoorNumber;
    }

    public void setNewDoorNumber(String NewDoorNumber) {
        this.NewDoorNumber = NewDoorNumber;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String CreateDateTime) {
        this.CreateDateTime = CreateDateTime;
    }

    public int getRegionID() {
        return RegionID;
    }

    public void setRegionID(int RegionID) {
        this.RegionID = RegionID;
    }

    public String getAddressDetail() {
        return AddressDetail;
    }

    public void setAddressDetail(String AddressDetail) {
        this.AddressDetail = AddressDetail;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getCustomerMobilePhone() {
        return CustomerMobilePhone;
    }

    public void setCustomerMobilePhone(String CustomerMobilePhone) {
        this.CustomerMobilePhone = CustomerMobilePhone;
    }

    public int getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(int CustomerID) {
        this.CustomerID = CustomerID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getContactSex() {
        return ContactSex;
    }

    public void setContactSex(int ContactSex) {
        this.ContactSex = ContactSex;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor, the only content flag
        // Parcelable defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: 22 values, ints through writeInt and strings through
        // writeString, which also accepts null. The Parcel constructor must read the same types in
        // the same order. A new field therefore goes into the same place in both methods.
        dest.writeInt(this.SysUserID);
        dest.writeString(this.SysUserName);
        dest.writeInt(this.CustomerID);
        dest.writeString(this.CustomerName);
        dest.writeInt(this.Age);
        dest.writeInt(this.ContactSex);
        dest.writeInt(this.RegionID);
        dest.writeString(this.RegionName);
        dest.writeString(this.Profession);
        dest.writeString(this.Building);
        dest.writeString(this.Unit);
        dest.writeString(this.DoorNumber);
        dest.writeString(this.NewBuilding);
        dest.writeString(this.NewUnit);
        dest.writeString(this.NewDoorNumber);
        dest.writeString(this.CreateDateTime);
        dest.writeString(this.AddressDetail);
        dest.writeString(this.IDNumber);
        dest.writeString(this.CustomerMobilePhone);
        dest.writeString(this.CustomerPhone);
        dest.writeString(this.Remark);
        dest.writeInt(this.State);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default one, so this explicit one
     * is what allows new CustomerInfoBean() with every field unset.
     */
    public CustomerInfoBean() {
    }

    /**
     * Reads back in the exact sequence writeToParcel used. Swapping two reads would shift values,
     * for example putting the written Age into ContactSex and ContactSex into Age.
     */
    protected CustomerInfoBean(Parcel in) {
        this.SysUserID = in.readInt();
        this.SysUserName = in.readString();
        this.CustomerID = in.readInt();
        this.CustomerName = in.readString();
        this.Age = in.readInt();
        this.ContactSex = in.readInt();
        this.RegionID = in.readInt();
        this.RegionName = in.readString();
        this.Profession = in.readString();
        this.Building = in.readString();
        this.Unit = in.readString();
        this.DoorNumber = in.readString();
        this.NewBuilding = in.readString();
        this.NewUnit = in.readString();
        this.NewDoorNumber = in.readString();
        this.CreateDateTime = in.readString();
        this.AddressDetail = in.readString();
        this.IDNumber = in.readString();
        this.CustomerMobilePhone = in.readString();
        this.CustomerPhone = in.readString();
        this.Remark = in.readString();
        this.State = in.readInt();
    }

    /**
     * The framework finds this field by the exact name CREATOR when unparceling, e.g. for the
     * "custInfo" extra that CustomAdapter puts on its Intent. createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<CustomerInfoBean> CREATOR = new Parcelable.Creator<CustomerInfoBean>() {
        @Override
        public CustomerInfoBean createFromParcel(Parcel source) {
            return new CustomerInfoBean(source);
        }

        @Override
        public CustomerInfoBean[] newArray(int size) {
            // Only allocates a null-filled array of the requested size, which the framework then
            // fills.
            return new CustomerInfoBean[size];
        }
    };

    @Override
    public String toString() {
        // Lists every field in declaration order as name=value and quotes string values, so a null
        // string prints as 'null'.
        return "CustomerInfoBean{" +
                "SysUserID=" + SysUserID +
                ", SysUserName='" + SysUserName + '\'' +
                ", CustomerID=" + CustomerID +
                ", CustomerName='" + CustomerName + '\'' +
                ", Age=" + Age +
                ", ContactSex=" + ContactSex +
                ", RegionID=" + RegionID +
                ", RegionName='" + RegionName + '\'' +
                ", Profession='" + Profession + '\'' +
                ", Building='" + Building + '\'' +
                ", Unit='" + Unit + '\'' +
                ", DoorNumber='" + DoorNumber + '\'' +
                ", NewBuilding='" + NewBuilding + '\'' +
                ", NewUnit='" + NewUnit + '\'' +
                ", NewDoorNumber='" + NewDoorNumber + '\'' +
                ", CreateDateTime='" + CreateDateTime + '\'' +
                ", AddressDetail='" + AddressDetail + '\'' +
                ", IDNumber='" + IDNumber + '\'' +
                ", CustomerMobilePhone='" + CustomerMobilePhone + '\'' +
                ", CustomerPhone='" + CustomerPhone + '\'' +
                ", Remark='" + Remark + '\'' +
                ", State=" + State +
                '}';
    }
}
