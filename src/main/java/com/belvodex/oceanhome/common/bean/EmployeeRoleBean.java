/*
 * Holds one role's id, name, level, remark and two flags, and flattens them into an Android Parcel
 * and back. writeToParcel writes the fields in the same order the protected constructor reads
 * them, and that order is identical to EmployeeBean.RolesBean.
 */
package com.belvodex.oceanhome.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EmployeeRoleBean implements Parcelable {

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
        dest.writeInt(this.Id);
        dest.writeString(this.RoleName);
        dest.writeInt(this.Level);
        dest.writeString(this.Remark);
        dest.writeByte(this.Enable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsAdmin ? (byte) 1 : (byte) 0);
    }

    public EmployeeRoleBean() {
    }

    /**
     * Reads back in write order: int, string, int, string, byte, byte. A nonzero byte is read as
     * true.
     */
    protected EmployeeRoleBean(Parcel in) {
        this.Id = in.readInt();
        this.RoleName = in.readString();
        this.Level = in.readInt();
        this.Remark = in.readString();
        this.Enable = in.readByte() != 0;
        this.IsAdmin = in.readByte() != 0;
    }

    /**
     * Android finds this field by name when unparcelling; newArray returns an array of nulls of
     * the given length.
     */
    public static final Creator<EmployeeRoleBean> CREATOR = new Creator<EmployeeRoleBean>() {
        @Override
        public EmployeeRoleBean createFromParcel(Parcel source) {
            return new EmployeeRoleBean(source);
        }

        @Override
        public EmployeeRoleBean[] newArray(int size) {
            return new EmployeeRoleBean[size];
        }
    };
}
