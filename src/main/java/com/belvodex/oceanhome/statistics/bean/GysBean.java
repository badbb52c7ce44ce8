/*
 * Holds a flat record of identity, contact, licence, tax, bank, location and state fields,
 * together with a list of brand entries and a list of category strings, as a mutable bean with
 * plain getters and setters. It travels between Android components as a Parcelable. writeToParcel
 * and the protected Parcel constructor handle every field in one shared order, and CREATOR
 * connects that constructor to the framework. Brand entries are Serializable and pass through
 * writeList and readList by Java serialization, while the category strings use Parcel's dedicated
 * string-list calls. Because of that split, the two lists treat a null value differently after a
 * round trip.
 */
package com.belvodex.oceanhome.statistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GysBean implements Parcelable {

    /**
     * The int fields, such as this id, DiscountRate, TaxpayerType and State, default to 0. The
     * string fields default to null and keep null through writeString and readString.
     */
    private int CompanyID;
    private String CompanyName;
    private int DiscountRate;
    private String CreateDateTime;
    private String LegalRepresentative;
    private String Contacts;
    private String Position;
    private String Telephone;
    private String MobilePhone;
    private String BusinessLicenseNumber;
    private String BusinessLicenseStartDate;
    private String BusinessLicenseEndDate;
    private String CompanyNature;
    private String RegisteredCapital;
    private int TaxpayerType;
    /**
     * The location ids are strings, so they are written and read with writeString and readString,
     * unlike the int id fields.
     */
    private String ProvinceID;
    private String CityID;
    private String CountyID;
    private String BankAccount;
    private String CardOpenAddress;
    private String ProductWarrantyContract;
    private String CooperationModeDesc;
    private String SettlementModeDesc;
    private int State;
    private String ProvinceName;
    private String CityName;
    private String CountyName;
    /**
     * A null brand list comes back from a parcel as an empty ArrayList, because the constructor
     * always creates the list before readList fills it.
     */
    private List<LstBrandBean> lstBrand;
    /**
     * Unlike lstBrand, a null here stays null after a round trip. writeStringList writes a count
     * of -1 for null, and createStringArrayList returns null for that count.
     */
    private List<String> lstProductCategory;

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public int getDiscountRate() {
        return DiscountRate;
    }

    public void setDiscountRate(int DiscountRate) {
        this.DiscountRate = DiscountRate;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String CreateDateTime) {
        this.CreateDateTime = CreateDateTime;
    }

    public String getLegalRepresentative() {
        return LegalRepresentative;
    }

    public void setLegalRepresentative(String LegalRepresentative) {
        this.LegalRepresentative = LegalRepresentative;
    }

    public String getContacts() {
        return Contacts;
    }

    public void setContacts(String Contacts) {
        this.Contacts = Contacts;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getBusinessLicenseNumber() {
        return BusinessLicenseNumber;
    }

    public void setBusinessLicenseNumber(String BusinessLicenseNumber) {
        this.BusinessLicenseNumber = BusinessLicenseNumber;
    }

    public String getBusinessLicenseStartDate() {
        return BusinessLicenseStartDate;
    }

    public void setBusinessLicenseStartDate(String BusinessLicenseStartDate) {
        this.BusinessLicenseStartDate = BusinessLicenseStartDate;
    }

    public String getBusinessLicenseEndDate() {
        return BusinessLicenseEndDate;
    }

    public void setBusinessLicenseEndDate(String BusinessLicenseEndDate) {
        this.BusinessLicenseEndDate = BusinessLicenseEndDate;
    }

    public String getCompanyNature() {
        return CompanyNature;
    }

    public void setCompanyNature(String CompanyNature) {
        this.CompanyNature = CompanyNature;
    }

    public String getRegisteredCapital() {
        return RegisteredCapital;
    }

    public void setRegisteredCapital(String RegisteredCapital) {
        this.RegisteredCapital = RegisteredCapital;
    }

    public int getTaxpayerType() {
        return TaxpayerType;
    }

    public void setTaxpayerType(int TaxpayerType) {
        this.TaxpayerType = TaxpayerType;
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

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String BankAccount) {
        this.BankAccount = BankAccount;
    }

    public String getCardOpenAddress() {
        return CardOpenAddress;
    }

    public void setCardOpenAddress(String CardOpenAddress) {
        this.CardOpenAddress = CardOpenAddress;
    }

    public String getProductWarrantyContract() {
        return ProductWarrantyContract;
    }

    public void setProductWarrantyContract(String ProductWarrantyContract) {
        this.ProductWarrantyContract = ProductWarrantyContract;
    }

    public String getCooperationModeDesc() {
        return CooperationModeDesc;
    }

    public void setCooperationModeDesc(String CooperationModeDesc) {
        this.CooperationModeDesc = CooperationModeDesc;
    }

    public String getSettlementModeDesc() {
        return SettlementModeDesc;
    }

    public void setSettlementModeDesc(String SettlementModeDesc) {
        this.SettlementModeDesc = SettlementModeDesc;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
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

    public List<LstBrandBean> getLstBrand() {
        return lstBrand;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible through this bean
     * and in any parcel written afterwards.
     */
    public void setLstBrand(List<LstBrandBean> lstBrand) {
        this.lstBrand = lstBrand;
    }

    public List<String> getLstProductCategory() {
        return lstProductCategory;
    }

    public void setLstProductCategory(List<String> lstProductCategory) {
        this.lstProductCategory = lstProductCategory;
    }

    /**
     * Brand entry carried inside the parcel by Java serialization, so it must stay Serializable.
     * Every field must also be serializable, including the list object held in lstProductType. An
     * ArrayList of strings meets that rule, but a List implementation that is not Serializable
     * makes the parcel write fail.
     */
    public static class LstBrandBean implements Serializable {

        private int BrandID;
        private String BrandName;
        private String BrandImg;
        private String CreateDateTime;
        private int State;
        private int IsRecommend;
        private int Sort;
        private List<String> lstProductType;

        public int getBrandID() {
            return BrandID;
        }

        public void setBrandID(int BrandID) {
            this.BrandID = BrandID;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getBrandImg() {
            return BrandImg;
        }

        public void setBrandImg(String BrandImg) {
            this.BrandImg = BrandImg;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(int IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public List<String> getLstProductType() {
            return lstProductType;
        }

        public void setLstProductType(List<String> lstProductType) {
            this.lstProductType = lstProductType;
        }
    }


    @Override
    public int describeContents() {
        // Returns 0 since no field is a file descriptor that would need the file-descriptor
        // contents flag.
        return 0;
    }

    /**
     * Writes twenty-nine values in a fixed order, and the Parcel constructor reads them back
     * strictly by position. Each change here needs the matching change there, or every later field
     * receives the wrong value. For example, dropping the TaxpayerType int would make ProvinceID
     * read bytes meant for an int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.CompanyID);
        dest.writeString(this.CompanyName);
        dest.writeInt(this.DiscountRate);
        dest.writeString(this.CreateDateTime);
        dest.writeString(this.LegalRepresentative);
        dest.writeString(this.Contacts);
        dest.writeString(this.Position);
        dest.writeString(this.Telephone);
        dest.writeString(this.MobilePhone);
        dest.writeString(this.BusinessLicenseNumber);
        dest.writeString(this.BusinessLicenseStartDate);
        dest.writeString(this.BusinessLicenseEndDate);
        dest.writeString(this.CompanyNature);
        dest.writeString(this.RegisteredCapital);
        dest.writeInt(this.TaxpayerType);
        dest.writeString(this.ProvinceID);
        dest.writeString(this.CityID);
        dest.writeString(this.CountyID);
        dest.writeString(this.BankAccount);
        dest.writeString(this.CardOpenAddress);
        dest.writeString(this.ProductWarrantyContract);
        dest.writeString(this.CooperationModeDesc);
        dest.writeString(this.SettlementModeDesc);
        dest.writeInt(this.State);
        dest.writeString(this.ProvinceName);
        dest.writeString(this.CityName);
        dest.writeString(this.CountyName);
        // Each brand goes through the parcel's generic value writing, which Java-serializes
        // Serializable objects. A null list is recorded as a count of -1.
        dest.writeList(this.lstBrand);
        // Uses the string-list form, which stores each string directly rather than as a tagged
        // generic value. It must therefore be read back with a string-list call in the same
        // position.
        dest.writeStringList(this.lstProductCategory);
    }

    /**
     * Public no-arg constructor, needed alongside the protected Parcel constructor because
     * declaring that one removes the implicit default.
     */
    public GysBean() {
    }

    /**
     * Reached through CREATOR, and reads the values in the exact order writeToParcel wrote them.
     */
    protected GysBean(Parcel in) {
        this.CompanyID = in.readInt();
        this.CompanyName = in.readString();
        this.DiscountRate = in.readInt();
        this.CreateDateTime = in.readString();
        this.LegalRepresentative = in.readString();
        this.Contacts = in.readString();
        this.Position = in.readString();
        this.Telephone = in.readString();
        this.MobilePhone = in.readString();
        this.BusinessLicenseNumber = in.readString();
        this.BusinessLicenseStartDate = in.readString();
        this.BusinessLicenseEndDate = in.readString();
        this.CompanyNature = in.readString();
        this.RegisteredCapital = in.readString();
        this.TaxpayerType = in.readInt();
        this.ProvinceID = in.readString();
        this.CityID = in.readString();
        this.CountyID = in.readString();
        this.BankAccount = in.readString();
        this.CardOpenAddress = in.readString();
        this.ProductWarrantyContract = in.readString();
        this.CooperationModeDesc = in.readString();
        this.SettlementModeDesc = in.readString();
        this.State = in.readInt();
        this.ProvinceName = in.readString();
        this.CityName = in.readString();
        this.CountyName = in.readString();
        // The list is created before readList because readList appends into an existing list. When
        // the count read is -1, nothing is added and an empty list results.
        this.lstBrand = new ArrayList<LstBrandBean>();
        // Passing the class loader of LstBrandBean lets the serialized brand objects resolve to
        // this app's classes.
        in.readList(this.lstBrand, LstBrandBean.class.getClassLoader());
        // Returns a new ArrayList of the strings, or null when the writer stored a null list.
        this.lstProductCategory = in.createStringArrayList();
    }

    /**
     * Parcel finds this public static CREATOR field to rebuild beans. createFromParcel hands the
     * parcel to the protected constructor, and newArray makes typed arrays for parcelled arrays.
     */
    public static final Creator<GysBean> CREATOR = new Creator<GysBean>() {
        @Override
        public GysBean createFromParcel(Parcel source) {
            return new GysBean(source);
        }

        @Override
        public GysBean[] newArray(int size) {
            return new GysBean[size];
        }
    };
}
