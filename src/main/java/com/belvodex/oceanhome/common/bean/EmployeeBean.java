/*
 * Holds an employee record together with its roles and regions, and carries it between Android
 * components through a Parcel. EmployeeBean writes its scalar fields in a fixed order and then
 * hands its two lists to the nested RolesBean and RegionBean types. Those types' own writeToParcel
 * methods and CREATOR fields write and rebuild each list element. Reading happens in the protected
 * constructors, which must consume values in exactly the order writeToParcel produced them; the
 * three types share no other state. A no-argument constructor plus setters lets callers fill an
 * instance field by field.
 */
package com.belvodex.oceanhome.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EmployeeBean implements Parcelable {

    private int Id;
    private String Account;
    private String Pwd;
    private String Phone;
    private String UserName;
    private String Remark;
    /**
     * Stored in the parcel as a single byte, 1 for true and 0 for false, and read back as true for
     * any nonzero byte.
     */
    private boolean Enable;
    private int Sex;
    private int PositionLeval;
    private String BirthDay;
    private String HeadImg;
    private int DirectLeader;
    private String DirectLeaderName;
    private String Menu;
    private int RoleIds;
    private String RoleNames;
    private boolean IsAdmin;
    /**
     * May be null; the typed-list parcel format keeps null distinct from an empty list, so either
     * state survives a round trip.
     */
    private List<RolesBean> Roles;

    /**
     * Parcelled after Roles, element by element through RegionBean.writeToParcel, and rebuilt with
     * RegionBean.CREATOR.
     */
    private List<RegionBean> lstRegion;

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

    public void setDirectLeaderName(String directLeaderName) {
        DirectLeaderName = directLeaderName;
    }

    public String getMenu() {
        return Menu;
    }

    public void setMenu(String Menu) {
        this.Menu = Menu;
    }

    public int getRoleIds() {
        return RoleIds;
    }

    public void setRoleIds(int RoleIds) {
        this.RoleIds = RoleIds;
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

    public void setRoles(List<RolesBean> Roles) {
        this.Roles = Roles;
    }

    public List<RegionBean> getLstRegion() {
        return lstRegion;
    }

    public void setLstRegion(List<RegionBean> lstRegion) {
        this.lstRegion = lstRegion;
    }


    @Override
    public int describeContents() {
        // Zero reports that none of the flattened values carries a file descriptor, so no special
        // marshalling flag applies.
        return 0;
    }


    /**
     * Writes every field in declaration order, with the two lists last; the protected Parcel
     * constructor reads them back in the same order, so adding, removing or reordering a write
     * here must be mirrored there, or each later value is read from the wrong position. The flags
     * argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Account);
        dest.writeString(this.Pwd);
        dest.writeString(this.Phone);
        dest.writeString(this.UserName);
        dest.writeString(this.Remark);
        // Parcel gets a byte here rather than a boolean, so true becomes 1 and false becomes 0;
        // IsAdmin further down uses the same encoding.
        dest.writeByte(this.Enable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Sex);
        dest.writeInt(this.PositionLeval);
        dest.writeString(this.BirthDay);
        dest.writeString(this.HeadImg);
        dest.writeInt(this.DirectLeader);
        dest.writeString(this.DirectLeaderName);
        dest.writeString(this.Menu);
        dest.writeInt(this.RoleIds);
        dest.writeString(this.RoleNames);
        dest.writeByte(this.IsAdmin ? (byte) 1 : (byte) 0);
        // writeTypedList writes the element count and then calls each RolesBean's writeToParcel; a
        // null list is written as a count of -1.
        dest.writeTypedList(this.Roles);
        // Same format as Roles, using RegionBean's writeToParcel for each element.
        dest.writeTypedList(this.lstRegion);
    }

    /**
     * Leaves every int at 0, every boolean false and every reference, including both lists, null
     * until setters run.
     */
    public EmployeeBean() {
    }

    /**
     * Rebuilds an instance from a Parcel positioned at the start of data that writeToParcel
     * produced. Each read must match the type and position of the corresponding write: for
     * example, Id is the first int, Account the first string, and Enable the first byte.
     */
    protected EmployeeBean(Parcel in) {
        this.Id = in.readInt();
        this.Account = in.readString();
        this.Pwd = in.readString();
        this.Phone = in.readString();
        this.UserName = in.readString();
        this.Remark = in.readString();
        // Any nonzero byte maps to true, so the 1 written for true reads back as true and 0 reads
        // back as false.
        this.Enable = in.readByte() != 0;
        this.Sex = in.readInt();
        this.PositionLeval = in.readInt();
        this.BirthDay = in.readString();
        this.HeadImg = in.readString();
        this.DirectLeader = in.readInt();
        this.DirectLeaderName = in.readString();
        this.Menu = in.readString();
        this.RoleIds = in.readInt();
        this.RoleNames = in.readString();
        this.IsAdmin = in.readByte() != 0;
        // Uses RolesBean.CREATOR to rebuild each element; a list written with a count of -1 comes
        // back as null rather than as an empty list.
        this.Roles = in.createTypedArrayList(RolesBean.CREATOR);
        // Must follow the Roles read, because lstRegion was written after Roles.
        this.lstRegion = in.createTypedArrayList(RegionBean.CREATOR);
    }

    /**
     * Android looks up this public static field by name when unparcelling an EmployeeBean, so its
     * name and type must stay as they are.
     */
    public static final Creator<EmployeeBean> CREATOR = new Creator<EmployeeBean>() {
        @Override
        public EmployeeBean createFromParcel(Parcel source) {
            return new EmployeeBean(source);
        }

        @Override
        public EmployeeBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, for the framework to fill.
            return new EmployeeBean[size];
        }
    };

    /**
     * One entry of lstRegion. It parcels its eleven fields in declaration order and rebuilds them
     * in that same order.
     */
    public static class RegionBean implements Parcelable {
        private int RegionID;
        private String RegionName;
        private String ProvinceID;
        private String CityID;
        private String CountyID;
        private int State;
        private String RegionRemark;
        private String CreateDateTime;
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

        public Object getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public Object getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public Object getCountyName() {
            return CountyName;
        }

        public void setCountyName(String CountyName) {
            this.CountyName = CountyName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.RegionID);
            dest.writeString(this.RegionName);
            dest.writeString(this.ProvinceID);
            dest.writeString(this.CityID);
            dest.writeString(this.CountyID);
            dest.writeInt(this.State);
            dest.writeString(this.RegionRemark);
            dest.writeString(this.CreateDateTime);
            dest.writeString(this.ProvinceName);
            dest.writeString(this.CityName);
            dest.writeString(this.CountyName);
        }

        public RegionBean() {
        }

        /**
         * Reads the eleven values back in write order; a string written as null reads back as
         * null.
         */
        protected RegionBean(Parcel in) {
            this.RegionID = in.readInt();
            this.RegionName = in.readString();
            this.ProvinceID = in.readString();
            this.CityID = in.readString();
            this.CountyID = in.readString();
            this.State = in.readInt();
            this.RegionRemark = in.readString();
            this.CreateDateTime = in.readString();
            this.ProvinceName = in.readString();
            this.CityName = in.readString();
            this.CountyName = in.readString();
        }

        /**
         * Used by EmployeeBean's Parcel constructor through createTypedArrayList to rebuild each
         * region.
         */
        public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
            @Override
            public RegionBean createFromParcel(Parcel source) {
                return new RegionBean(source);
            }

            @Override
            public RegionBean[] newArray(int size) {
                return new RegionBean[size];
            }
        };
    }

    /**
     * One entry of EmployeeBean's Roles list. Its fields and parcel layout match EmployeeRoleBean
     * field for field, but the two are separate types.
     */
    public static class RolesBean implements Parcelable {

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes Id, RoleName, Level and Remark, followed by the two flags as bytes; the
            // reader therefore consumes an int, a string, an int and a string before the two flag
            // bytes.
            dest.writeInt(this.Id);
            dest.writeString(this.RoleName);
            dest.writeInt(this.Level);
            dest.writeString(this.Remark);
            dest.writeByte(this.Enable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.IsAdmin ? (byte) 1 : (byte) 0);
        }

        public RolesBean() {
        }

        protected RolesBean(Parcel in) {
            this.Id = in.readInt();
            this.RoleName = in.readString();
            this.Level = in.readInt();
            this.Remark = in.readString();
            this.Enable = in.readByte() != 0;
            this.IsAdmin = in.readByte() != 0;
        }

        /**
         * EmployeeBean's Parcel constructor passes this creator to createTypedArrayList to rebuild
         * each role.
         */
        public static final Creator<RolesBean> CREATOR = new Creator<RolesBean>() {
            @Override
            public RolesBean createFromParcel(Parcel source) {
                return new RolesBean(source);
            }

            @Override
            public RolesBean[] newArray(int size) {
                return new RolesBean[size];
            }
        };
    }
}
