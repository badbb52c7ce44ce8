/*
 * Carries one employee's detail record: a UserInfoBean wrapped in an outer Parcelable, so it can
 * be passed wherever Android expects a Parcelable. The inner bean holds account, contact, leader,
 * role and remark fields, plus a list of LstRegionBean entries that are each Parcelable too. Every
 * level writes its fields in a fixed order, and its Parcel constructor reads them back in exactly
 * that order. The outer object nests the inner one with writeParcelable. This UserInfoBean is a
 * separate type from the one nested in User, even though the simple names are the same.
 */
package com.belvodex.oceanhome.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 员工详情(api/UserManage/GetUserInfo)
 */
public class UserDetailBean implements Parcelable {

    /**
     * Null is allowed and comes back as null after parceling.
     */
    private UserInfoBean UserInfo;

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    /**
     * Thirteen fields, written and read in one fixed order. A new field must be added at the same
     * position in both writeToParcel and the Parcel constructor.
     */
    public static class UserInfoBean implements Parcelable {
        private int Id;
        private String Account;
        private String Pwd;
        private String UserName;
        private String Phone;
        private int Sex;
        private String BirthDay;
        private int DirectLeader;
        private String DirectLeaderName;
        private String Remark;
        /**
         * RoleIds and RoleNames are kept here as single strings, not as lists.
         */
        private String RoleIds;
        private String RoleNames;
        /**
         * Region list. When parceled, null stays null and an empty list stays empty.
         */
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

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public String getBirthDay() {
            return BirthDay;
        }

        public void setBirthDay(String BirthDay) {
            this.BirthDay = BirthDay;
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

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getRoleIds() {
            return RoleIds;
        }

        public void setRoleIds(String RoleIds) {
            this.RoleIds = RoleIds;
        }

        public String getRoleNames() {
            return RoleNames;
        }

        public void setRoleNames(String RoleNames) {
            this.RoleNames = RoleNames;
        }

        public List<LstRegionBean> getLstRegion() {
            return lstRegion;
        }

        public void setLstRegion(List<LstRegionBean> lstRegion) {
            this.lstRegion = lstRegion;
        }

        /**
         * One region entry with an id and a name, parceled as an int and then a string.
         */
        public static class LstRegionBean implements Parcelable {
            private int RegionID;
            private String RegionName;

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.RegionID);
                dest.writeString(this.RegionName);
            }

            public LstRegionBean() {
            }

            /**
             * Reads RegionID and then RegionName, mirroring writeToParcel.
             */
            protected LstRegionBean(Parcel in) {
                this.RegionID = in.readInt();
                this.RegionName = in.readString();
            }

            /**
             * createTypedArrayList uses this CREATOR to rebuild each region in the list.
             */
            public static final Creator<LstRegionBean> CREATOR = new Creator<LstRegionBean>() {
                @Override
                public LstRegionBean createFromParcel(Parcel source) {
                    return new LstRegionBean(source);
                }

                @Override
                public LstRegionBean[] newArray(int size) {
                    return new LstRegionBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Ints and strings alternate in declaration order, and the Parcel constructor must
            // read the same sequence. For example, the second value read is Account, as a string.
            dest.writeInt(this.Id);
            dest.writeString(this.Account);
            dest.writeString(this.Pwd);
            dest.writeString(this.UserName);
            dest.writeString(this.Phone);
            dest.writeInt(this.Sex);
            dest.writeString(this.BirthDay);
            dest.writeInt(this.DirectLeader);
            dest.writeString(this.DirectLeaderName);
            dest.writeString(this.Remark);
            dest.writeString(this.RoleIds);
            dest.writeString(this.RoleNames);
            // writeTypedList writes the element count and then each region's fields, without class
            // names. That is why the reader must name LstRegionBean.CREATOR. A null list is
            // written as count -1.
            dest.writeTypedList(this.lstRegion);
        }

        public UserInfoBean() {
        }

        /**
         * Reads the thirteen fields in the order writeToParcel wrote them. Reading one out of
         * place shifts every later field.
         */
        protected UserInfoBean(Parcel in) {
            this.Id = in.readInt();
            this.Account = in.readString();
            this.Pwd = in.readString();
            this.UserName = in.readString();
            this.Phone = in.readString();
            this.Sex = in.readInt();
            this.BirthDay = in.readString();
            this.DirectLeader = in.readInt();
            this.DirectLeaderName = in.readString();
            this.Remark = in.readString();
            this.RoleIds = in.readString();
            this.RoleNames = in.readString();
            // A count of -1 produces null, so a null region list stays null after the round trip.
            this.lstRegion = in.createTypedArrayList(LstRegionBean.CREATOR);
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
        // Nests the inner bean together with its class name, so readParcelable can pick the
        // matching CREATOR.
        dest.writeParcelable(this.UserInfo, flags);
    }

    public UserDetailBean() {
    }

    protected UserDetailBean(Parcel in) {
        // UserInfoBean's class loader lets readParcelable resolve the nested class name.
        this.UserInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public static final Creator<UserDetailBean> CREATOR = new Creator<UserDetailBean>() {
        @Override
        public UserDetailBean createFromParcel(Parcel source) {
            return new UserDetailBean(source);
        }

        @Override
        public UserDetailBean[] newArray(int size) {
            return new UserDetailBean[size];
        }
    };
}
