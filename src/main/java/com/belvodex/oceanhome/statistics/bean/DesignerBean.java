/*
 * Holds a flat record of account, contact, leader and role fields, plus one list of role entries
 * and one of region entries, as a mutable bean with plain getters and setters. It moves between
 * Android components as a Parcelable. writeToParcel flattens every field in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order. The
 * two nested classes are Serializable rather than Parcelable, so their elements travel inside the
 * parcel as Java-serialized values. Setters keep the references they are given, so a caller's list
 * stays shared with the bean until the bean is parcelled.
 */
package com.belvodex.oceanhome.statistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设计师实体
 */

public class DesignerBean implements Parcelable {

    /**
     * On a bean made with the no-arg constructor, primitive fields start at 0 or false and
     * reference fields start at null. writeString and readString carry a null string through a
     * parcel unchanged.
     */
    private int Id;
    private String Account;
    private String Pwd;
    private String Phone;
    private String UserName;
    private String Remark;
    private boolean Enable;
    private int Sex;
    private int PositionLeval;
    private String BirthDay;
    private String HeadImg;
    private int DirectLeader;
    private String DirectLeaderName;
    private String Menu;
    private String RoleIds;
    private int RoleId;
    private String RoleNames;
    private boolean IsAdmin;
    private List<RolesBean> Roles;
    private List<LstRegionBean> lstRegion;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public String getPwd() {
        return Pwd;
    }

    public void setPwd(String Pwd) {
        this.Pwd = Pwd;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public boolean isEnable() {
        return Enable;
    }

    public void setEnable(boolean Enable) {
        this.Enable = Enable;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public int getPositionLeval() {
        return PositionLeval;
    }

    public void setPositionLeval(int PositionLeval) {
        this.PositionLeval = PositionLeval;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String BirthDay) {
        this.BirthDay = BirthDay;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public int getDirectLeader() {
        return DirectLeader;
    }

    public void setDirectLeader(int DirectLeader) {
        this.DirectLeader = DirectLeader;
    }

    public String getDirectLeaderName() {
        return DirectLeaderName;
    }

    public void setDirectLeaderName(String DirectLeaderName) {
        this.DirectLeaderName = DirectLeaderName;
    }

    public String getMenu() {
        return Menu;
    }

    public void setMenu(String Menu) {
        this.Menu = Menu;
    }

    public String getRoleIds() {
        return RoleIds;
    }

    public void setRoleIds(String RoleIds) {
        this.RoleIds = RoleIds;
    }

    public int getRoleId() {
        return RoleId;
    }

    public void setRoleId(int RoleId) {
        this.RoleId = RoleId;
    }

    public String getRoleNames() {
        return RoleNames;
    }

    public void setRoleNames(String RoleNames) {
        this.RoleNames = RoleNames;
    }

    public boolean isIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(boolean IsAdmin) {
        this.IsAdmin = IsAdmin;
    }

    public List<RolesBean> getRoles() {
        return Roles;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through the
     * bean.
     */
    public void setRoles(List<RolesBean> Roles) {
        this.Roles = Roles;
    }

    public List<LstRegionBean> getLstRegion() {
        return lstRegion;
    }

    public void setLstRegion(List<LstRegionBean> lstRegion) {
        this.lstRegion = lstRegion;
    }

    /**
     * This is a serializable nested class. It reaches a parcel only as an element of Roles, through
     * writeList and readList.
     */
    public static class RolesBean implements Serializable {

        /**
         * None of these fields is transient, so each one is written whenever a role element is
         * Java-serialized into the parcel.
         */
        private int Id;
        private String RoleName;
        private int Level;
        private String Remark;
        private boolean Enable;
        private boolean IsAdmin;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }

        public boolean isIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(boolean IsAdmin) {
            this.IsAdmin = IsAdmin;
        }
    }

    /**
     * Region entry that, like RolesBean, must stay Serializable so that writeList can store its
     * elements. Every field here is written with it, because none is transient.
     */
    public static class LstRegionBean implements Serializable {

        private int RegionID;
        private String RegionName;
        private String ProvinceID;
        private String CityID;
        private String CountyID;
        private int State;
        private String RegionRemark;
        private String CreateDateTime;
        private String RegionMan;
        private String RegionAddress;
        private String ProvinceName;
        private String CityName;
        private String CountyName;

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

        public String getProvinceID() {
            return ProvinceID;
        }

        public void setProvinceID(String ProvinceID) {
            this.ProvinceID = ProvinceID;
        }

        public String getCityID() {
            return CityID;
        }

        public void setCityID(String CityID) {
            this.CityID = CityID;
        }

        public String getCountyID() {
            return CountyID;
        }

        public void setCountyID(String CountyID) {
            this.CountyID = CountyID;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getRegionRemark() {
            return RegionRemark;
        }

        public void setRegionRemark(String RegionRemark) {
            this.RegionRemark = RegionRemark;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }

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

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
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
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so the parcel needs no special
        // contents flag.
        return 0;
    }

    /**
     * The write order is a contract with the Parcel constructor, which must read the same types in
     * exactly the same sequence. Adding, removing or reordering a write without the matching read
     * shifts every later value, so that, for example, an int would be read where a string was
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Account);
        dest.writeString(this.Pwd);
        dest.writeString(this.Phone);
        dest.writeString(this.UserName);
        dest.writeString(this.Remark);
        // A boolean goes out as one byte, 1 for true and 0 for false, because Parcel has no direct
        // boolean write in this form.
        dest.writeByte(this.Enable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Sex);
        dest.writeInt(this.PositionLeval);
        dest.writeString(this.BirthDay);
        dest.writeString(this.HeadImg);
        dest.writeInt(this.DirectLeader);
        dest.writeString(this.DirectLeaderName);
        dest.writeString(this.Menu);
        dest.writeString(this.RoleIds);
        dest.writeInt(this.RoleId);
        dest.writeString(this.RoleNames);
        dest.writeByte(this.IsAdmin ? (byte) 1 : (byte) 0);
        // Each element goes through the parcel's generic value path, which stores a Serializable
        // object by Java serialization. An element that is neither Serializable nor another
        // supported type makes the write fail. A null list is recorded as a count of -1.
        dest.writeList(this.Roles);
        dest.writeList(this.lstRegion);
    }

    /**
     * Public no-arg constructor kept beside the protected Parcel constructor, which would
     * otherwise be the only one. It leaves every field at its default until the setters fill it.
     */
    public DesignerBean() {
    }

    /**
     * Reads values purely by position, so it relies on the parcel having been produced by this
     * class's writeToParcel.
     */
    protected DesignerBean(Parcel in) {
        this.Id = in.readInt();
        this.Account = in.readString();
        this.Pwd = in.readString();
        this.Phone = in.readString();
        this.UserName = in.readString();
        this.Remark = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true comes back as true and the 0
        // as false.
        this.Enable = in.readByte() != 0;
        this.Sex = in.readInt();
        this.PositionLeval = in.readInt();
        this.BirthDay = in.readString();
        this.HeadImg = in.readString();
        this.DirectLeader = in.readInt();
        this.DirectLeaderName = in.readString();
        this.Menu = in.readString();
        this.RoleIds = in.readString();
        this.RoleId = in.readInt();
        this.RoleNames = in.readString();
        this.IsAdmin = in.readByte() != 0;
        // A fresh list is created first because readList appends into an existing list instead of
        // returning one. If the writer had a null list, the count read is -1, nothing is added and
        // this stays empty. A null Roles therefore comes back as an empty list, and lstRegion
        // below behaves the same way.
        this.Roles = new ArrayList<RolesBean>();
        // Passing the class loader of RolesBean lets the serialized role objects resolve to this
        // app's classes when they are read.
        in.readList(this.Roles, RolesBean.class.getClassLoader());
        this.lstRegion = new ArrayList<LstRegionBean>();
        in.readList(this.lstRegion, LstRegionBean.class.getClassLoader());
    }

    /**
     * Parcel looks up this public static field by the name CREATOR to rebuild beans.
     * createFromParcel delegates to the protected constructor, and newArray supplies typed arrays
     * for parcelled arrays of beans.
     */
    public static final Parcelable.Creator<DesignerBean> CREATOR = new Parcelable.Creator<DesignerBean>() {
        @Override
        public DesignerBean createFromParcel(Parcel source) {
            return new DesignerBean(source);
        }

        @Override
        public DesignerBean[] newArray(int size) {
            return new DesignerBean[size];
        }
    };
}
