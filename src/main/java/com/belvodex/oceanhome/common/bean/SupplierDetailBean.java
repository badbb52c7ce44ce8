/*
 * Wraps a single supplier record in an outer object whose only field is info. The outer bean
 * exists to match a payload where the record sits under that one key. InfoBean repeats the
 * top-level fields of Supplier, but it stores DiscountRate as an int, and its nested brand and
 * category beans use plain field names with no SerializedName annotations. Neither the wrapper nor
 * its nested classes implement Serializable, unlike Supplier. No code here converts between this
 * shape and Supplier, so any mapping between them must copy each field by hand.
 */
package com.belvodex.oceanhome.common.bean;

import java.util.List;

/**
 * The only field, info, is null until set or deserialized, so getInfo() may return null and
 * callers must check before reading supplier fields.
 */
public class SupplierDetailBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * InfoBean is a static nested class, so it can be built and used without a SupplierDetailBean.
     * It is not Serializable, so placing it inside an object sent through Java serialization fails
     * with NotSerializableException.
     */
    public static class InfoBean {

        private int CompanyID;
        private String CompanyName;
        /**
         * The discount is held as a whole number here but as a double in Supplier. A fractional
         * value such as 9.5 cannot be stored, and a (int) cast when copying from Supplier turns it
         * into 9.
         */
        private int DiscountRate;
        /**
         * Timestamps and licence dates stay as unparsed Strings, exactly as supplied.
         */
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
        /**
         * The taxpayer code is stored without validation, so any int value is accepted.
         */
        private int TaxpayerType;
        /**
         * IDs and the matching names at ProvinceName, CityName and CountyName are independent
         * fields. Updating an ID leaves its name as it was.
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
         * The company's state, separate from the State field inside each nested brand and category
         * bean.
         */
        private int State;
        /**
         * These two Strings are kept alongside the lstBrand and lstProductCategory lists, but no
         * setter keeps a String and its list in step.
         */
        private String strBrandIDs;
        private String strProductTypeIDs;
        private String ProvinceName;
        private String CityName;
        private String CountyName;
        /**
         * Both lists are null until assigned, so callers should guard before looping over them.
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

        /**
         * Returns the live list reference, so changes made through the result also change this
         * InfoBean.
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

        public void setLstProductCategory(List<LstProductCategoryBean> lstProductCategory) {
            this.lstProductCategory = lstProductCategory;
        }

        /**
         * These accessors sit after the list accessors, but they touch only their own fields, just
         * like every other setter and getter in InfoBean.
         */
        public void setStrBrandIDs(String strBrandIDs) {
            this.strBrandIDs = strBrandIDs;
        }

        public void setStrProductTypeIDs(String strProductTypeIDs) {
            this.strProductTypeIDs = strProductTypeIDs;
        }

        public String getStrBrandIDs() {
            return strBrandIDs;
        }

        public String getStrProductTypeIDs() {
            return strProductTypeIDs;
        }

        /**
         * LstBrandBean here is a separate type from Supplier.LstBrandBean despite the shared
         * simple name. Imports or fully qualified names must pick the right one, and instances of
         * one cannot be assigned to the other.
         */
        public static class LstBrandBean {

            private int BrandID;
            private String BrandName;
            private String BrandImg;
            /**
             * This field uses the plain name CreateDateTime without an annotation. Under Gson's
             * default field naming it binds to the same "CreateDateTime" key that
             * Supplier.LstBrandBean reaches through SerializedName on CreateDateTimeX.
             */
            private String CreateDateTime;
            /**
             * Likewise binds to the "State" key by its own name, so the getter here is getState
             * rather than Supplier's getStateX.
             */
            private int State;
            private int IsRecommend;
            /**
             * Sort is only stored. Nothing in this class orders lstBrand by it, so any sorting has
             * to happen in the caller.
             */
            private int Sort;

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
        }

        /**
         * This category bean is also distinct from Supplier.LstProductCategoryBean. Its fields use
         * the plain names ProductCategoryID, ProductCategoryName, CreateDateTime and State, so its
         * accessors differ from Supplier's getStateX and getCreateDateTimeX.
         */
        public static class LstProductCategoryBean {

            private int ProductCategoryID;
            private String ProductCategoryName;
            /**
             * Kept as an unparsed String, like every other date in this file.
             */
            private String CreateDateTime;
            private int State;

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

            /**
             * Stores any int without checking it, and 0 is also the value left when the field was
             * never set.
             */
            public void setState(int State) {
                this.State = State;
            }

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String CreateDateTime) {
                this.CreateDateTime = CreateDateTime;
            }
        }
    }
}
