/*
 * Holds one supplier company record as a mutable data object. It carries company, contact,
 * licence, tax, region, bank and settlement fields, plus two lists of nested brand and
 * product-category records. Every accessor reads or writes exactly one field, with no checks,
 * conversion or defaults, so values stay exactly as they were set or deserialized. The nested
 * classes use Gson's SerializedName so that their JSON keys differ from their Java field names.
 * The class and both nested classes implement Serializable so that a whole instance, lists
 * included, can pass through Java object serialization.
 */
package com.belvodex.oceanhome.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * There is no explicit constructor, so the implicit no-argument one leaves the int and double
 * fields at 0 and every reference field null until something sets them. A reader therefore cannot
 * tell an absent CompanyID, TaxpayerType or State from a real 0.
 */
public class Supplier implements Serializable {

    /**
     * The company ID is an int, while the province, city and county IDs below are Strings, so code
     * that compares or copies IDs has to convert between the two kinds.
     */
    private int CompanyID;
    private String CompanyName;
    /**
     * No range is enforced, so any double is stored as given, including negative values or NaN.
     * The matching field in SupplierDetailBean.InfoBean is an int, so copying 9.5 across with a
     * cast keeps only 9.
     */
    private double DiscountRate;
    /**
     * This timestamp, like the licence start and end dates below, stays a String and is never
     * parsed here, so its format is whatever the source supplied.
     */
    private String CreateDateTime;
    private String LegalRepresentative;
    private String Contacts;
    private String Position;
    private String Telephone;
    private String MobilePhone;
    private String BusinessLicenseNumber;
    /**
     * Start and end dates are independent Strings, and nothing checks that the end date falls
     * after the start date.
     */
    private String BusinessLicenseStartDate;
    private String BusinessLicenseEndDate;
    private String CompanyNature;
    private String RegisteredCapital;
    /**
     * This is an integer code stored as given. No set of allowed values is checked in this class.
     */
    private int TaxpayerType;
    /**
     * Region IDs and the region names further down are separate fields with separate setters.
     * Changing an ID does not update its name, so callers must set both together to keep them
     * consistent.
     */
    private String ProvinceID;
    private String CityID;
    private String CountyID;
    private String BankAccount;
    private String CardOpenAddress;
    private String ProductWarrantyContract;
    private String CooperationModeDesc;
    private String SettlementModeDesc;
    /**
     * The company State and the StateX in each nested bean are distinct values. The nested ones
     * come from each element's own "State" key.
     */
    private int State;
    /**
     * strBrandIDs and lstBrand both describe brands, but nothing links them: setting one leaves
     * the other unchanged. The same holds for strProductTypeIDs and lstProductCategory.
     */
    private String strBrandIDs;
    private String strProductTypeIDs;
    private String ProvinceName;
    private String CityName;
    private String CountyName;
    /**
     * Both lists stay null until set or deserialized, so callers must check for null before
     * iterating.
     */
    private List<LstBrandBean> lstBrand;
    private List<LstProductCategoryBean> lstProductCategory;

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

    public double getDiscountRate() {
        return DiscountRate;
    }

    public void setDiscountRate(double DiscountRate) {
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

    public String getStrBrandIDs() {
        return strBrandIDs;
    }

    public void setStrBrandIDs(String strBrandIDs) {
        this.strBrandIDs = strBrandIDs;
    }

    public String getStrProductTypeIDs() {
        return strProductTypeIDs;
    }

    public void setStrProductTypeIDs(String strProductTypeIDs) {
        this.strProductTypeIDs = strProductTypeIDs;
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

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this Supplier.
     */
    public List<LstBrandBean> getLstBrand() {
        return lstBrand;
    }

    public void setLstBrand(List<LstBrandBean> lstBrand) {
        this.lstBrand = lstBrand;
    }

    public List<LstProductCategoryBean> getLstProductCategory() {
        return lstProductCategory;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list show
     * up here too.
     */
    public void setLstProductCategory(List<LstProductCategoryBean> lstProductCategory) {
        this.lstProductCategory = lstProductCategory;
    }

    /**
     * This is a static nested class, so instances hold no link to an enclosing Supplier and can be
     * created on their own. It must stay Serializable, because serializing a Supplier also
     * serializes every element of lstBrand.
     */
    public static class LstBrandBean implements Serializable {

        /**
         * Gson reads and writes this field under the JSON key "CreateDateTime". Renaming the Java
         * field is safe, but removing the annotation would make Gson use the field's own name as
         * the key.
         */
        @SerializedName("CreateDateTime")
        private String CreateDateTimeX;
        private int Sort;
        private int IsRecommend;
        /**
         * Binds the JSON key "State" to StateX, so each brand's state is kept apart from the outer
         * Supplier's State field.
         */
        @SerializedName("State")
        private int StateX;
        private String BrandName;
        private String BrandImg;
        /**
         * Brand records carry a numeric BrandID, while the outer strBrandIDs is a single String.
         * Matching the two requires parsing that String, which nothing here does.
         */
        private int BrandID;

        public String getCreateDateTimeX() {
            return CreateDateTimeX;
        }

        public void setCreateDateTimeX(String CreateDateTimeX) {
            this.CreateDateTimeX = CreateDateTimeX;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public int getIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(int IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        public int getStateX() {
            return StateX;
        }

        public void setStateX(int StateX) {
            this.StateX = StateX;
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

        public int getBrandID() {
            return BrandID;
        }

        public void setBrandID(int BrandID) {
            this.BrandID = BrandID;
        }
    }

    /**
     * Like LstBrandBean, this class must remain Serializable because Supplier serializes the
     * lstProductCategory elements along with itself.
     */
    public static class LstProductCategoryBean implements Serializable {

        /**
         * Same mapping as in LstBrandBean: the JSON keys "CreateDateTime" and "State" fill the
         * X-suffixed fields below.
         */
        @SerializedName("CreateDateTime")
        private String CreateDateTimeX;
        @SerializedName("State")
        private int StateX;
        private String ProductCategoryName;
        private int ProductCategoryID;

        public String getCreateDateTimeX() {
            return CreateDateTimeX;
        }

        public void setCreateDateTimeX(String CreateDateTimeX) {
            this.CreateDateTimeX = CreateDateTimeX;
        }

        public int getStateX() {
            return StateX;
        }

        public void setStateX(int StateX) {
            this.StateX = StateX;
        }

        public String getProductCategoryName() {
            return ProductCategoryName;
        }

        public void setProductCategoryName(String ProductCategoryName) {
            this.ProductCategoryName = ProductCategoryName;
        }

        public int getProductCategoryID() {
            return ProductCategoryID;
        }

        public void setProductCategoryID(int ProductCategoryID) {
            this.ProductCategoryID = ProductCategoryID;
        }
    }
}
