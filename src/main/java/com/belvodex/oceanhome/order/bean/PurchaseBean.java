/*
 * Holds one purchase record as a tree of mutable value objects. The outer bean carries
 * purchase-level fields and two lists: fee entries and order-detail lines. Each detail line can
 * point to a package and a product, and the product holds its own region and image lists. Every
 * class only stores and returns what its setters receive, with no computing, validating or
 * converting, so dates stay strings and totals are never derived from the lines. Callers fill a
 * tree top-down with setters and read it back with getters. The nested classes are static, so each
 * can be created without an outer instance.
 */
package com.belvodex.oceanhome.order.bean;

import java.util.List;

/**
 * Root of the tree. No constructor is declared, so the implicit no-argument one leaves every int
 * and double at 0 and every String and List at null until a setter runs. Because equals and
 * hashCode are not overridden, equals compares object identity, so two beans holding identical
 * values are not equal unless they are the same object.
 */
public class PurchaseBean {

    /**
     * Fields start with a capital letter, but the accessors follow the JavaBeans pattern. Under
     * the standard Introspector rule, getPurchasePayRemark yields the property name
     * purchasePayRemark, which differs in case from the field PurchasePayRemark. Any tool that
     * matches by field name sees different keys from one that matches by accessor.
     */
    private String PurchasePayRemark;
    /**
     * Any double is stored as given, including negative, NaN or infinite values. Nothing here ties
     * this fee to the CostFee entries in lstFeeInfo.
     */
    private double PurchasePayFee;
    private String PurchaseName;
    /**
     * Kept separately from lstOrderDetail, so setting the list does not update this count. For
     * example, a list of three lines can sit beside a ProductNum of 0 until the setter is called.
     */
    private int ProductNum;
    private int SysUserID;
    /**
     * The same id also appears in each LstOrderDetailBean and LstFeeInfoBean. Setting it here does
     * not copy it down to them, so callers must keep the copies consistent themselves.
     */
    private int PurchaseID;
    private String PurchaseNumber;
    /**
     * Plain int with no range check, so any value is accepted. A bean that was never set reads 0,
     * which cannot be told apart from an explicit 0.
     */
    private int PurchaseState;
    private String CompanyName;
    private String PurchaseRemark;
    private int CompanyID;
    /**
     * PurchasePrice and CompanyPrice are independent doubles. No method compares them or computes
     * one from the other or from the detail prices.
     */
    private double PurchasePrice;
    private int PurchaseMode;
    private double CompanyPrice;
    /**
     * Under the Introspector rule, a name whose first two letters are both uppercase keeps its
     * case. getEMRContractNo therefore yields the property EMRContractNo, not eMRContractNo,
     * unlike the fields whose second letter is lowercase.
     */
    private String EMRContractNo;
    private String EMRNumber;
    /**
     * Stored as raw text with no parsing or format check. An empty or malformed string is kept
     * exactly as passed, and ordering two such values needs parsing by the caller.
     */
    private String CreateDateTime;
    private String ArrivalDate;
    /**
     * Null until setLstFeeInfo is called, so callers must check for null before iterating. An
     * empty list and null are kept as distinct states.
     */
    private List<LstFeeInfoBean> lstFeeInfo;
    private List<LstOrderDetailBean> lstOrderDetail;

    public String getPurchasePayRemark() {
        return PurchasePayRemark;
    }

    public void setPurchasePayRemark(String PurchasePayRemark) {
        this.PurchasePayRemark = PurchasePayRemark;
    }

    public double getPurchasePayFee() {
        return PurchasePayFee;
    }

    public void setPurchasePayFee(double PurchasePayFee) {
        this.PurchasePayFee = PurchasePayFee;
    }

    public String getPurchaseName() {
        return PurchaseName;
    }

    public void setPurchaseName(String PurchaseName) {
        this.PurchaseName = PurchaseName;
    }

    public int getProductNum() {
        return ProductNum;
    }

    public void setProductNum(int ProductNum) {
        this.ProductNum = ProductNum;
    }

    public int getSysUserID() {
        return SysUserID;
    }

    public void setSysUserID(int SysUserID) {
        this.SysUserID = SysUserID;
    }

    public int getPurchaseID() {
        return PurchaseID;
    }

    public void setPurchaseID(int PurchaseID) {
        this.PurchaseID = PurchaseID;
    }

    public String getPurchaseNumber() {
        return PurchaseNumber;
    }

    public void setPurchaseNumber(String PurchaseNumber) {
        this.PurchaseNumber = PurchaseNumber;
    }

    public int getPurchaseState() {
        return PurchaseState;
    }

    public void setPurchaseState(int PurchaseState) {
        this.PurchaseState = PurchaseState;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getPurchaseRemark() {
        return PurchaseRemark;
    }

    public void setPurchaseRemark(String PurchaseRemark) {
        this.PurchaseRemark = PurchaseRemark;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int CompanyID) {
        this.CompanyID = CompanyID;
    }

    public double getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(double PurchasePrice) {
        this.PurchasePrice = PurchasePrice;
    }

    public int getPurchaseMode() {
        return PurchaseMode;
    }

    public void setPurchaseMode(int PurchaseMode) {
        this.PurchaseMode = PurchaseMode;
    }

    public double getCompanyPrice() {
        return CompanyPrice;
    }

    public void setCompanyPrice(double CompanyPrice) {
        this.CompanyPrice = CompanyPrice;
    }

    public String getEMRContractNo() {
        return EMRContractNo;
    }

    public void setEMRContractNo(String EMRContractNo) {
        this.EMRContractNo = EMRContractNo;
    }

    public String getEMRNumber() {
        return EMRNumber;
    }

    public void setEMRNumber(String EMRNumber) {
        this.EMRNumber = EMRNumber;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String CreateDateTime) {
        this.CreateDateTime = CreateDateTime;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String ArrivalDate) {
        this.ArrivalDate = ArrivalDate;
    }

    /**
     * Returns the stored reference itself, not a copy. Adding to or removing from the returned
     * list changes what this bean holds.
     */
    public List<LstFeeInfoBean> getLstFeeInfo() {
        return lstFeeInfo;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to that list show up
     * through getLstFeeInfo. Passing null clears the field.
     */
    public void setLstFeeInfo(List<LstFeeInfoBean> lstFeeInfo) {
        this.lstFeeInfo = lstFeeInfo;
    }

    /**
     * Same sharing as the fee list: the returned list is the bean's own, and it is null until set.
     */
    public List<LstOrderDetailBean> getLstOrderDetail() {
        return lstOrderDetail;
    }

    /**
     * Stores the given reference. The items' own PurchaseID fields are not set to match this
     * bean's PurchaseID.
     */
    public void setLstOrderDetail(List<LstOrderDetailBean> lstOrderDetail) {
        this.lstOrderDetail = lstOrderDetail;
    }

    /**
     * One order-detail line. It groups its own ids, prices, addresses, status ints and time
     * strings with an optional package and product. It holds no reference back to the enclosing
     * PurchaseBean, so a line can be built or moved on its own.
     */
    public static class LstOrderDetailBean {
        /**
         * Accessors placed before the field they use are legal in Java, because a field's scope is
         * the whole class body.
         */
        public String getArrivalDate() {
            return ArrivalDate;
        }

        public void setArrivalDate(String arrivalDate) {
            // The parameter arrivalDate differs in case from the field ArrivalDate, so the bare
            // name refers to the field without needing this.
            ArrivalDate = arrivalDate;
        }

        private String ArrivalDate;
        /**
         * Four prices are carried side by side: ProductPurchasePrice, Price, OriginalPrice and
         * ProductPurchaseDiscountPrice. None is computed from another, so a discount price higher
         * than the original is stored without complaint.
         */
        private double ProductPurchasePrice;
        /**
         * OldAddress and NewAddress are both kept as plain strings. Setting one leaves the other
         * unchanged.
         */
        private String OldAddress;
        private double Price;
        private int PurchaseID;
        private String RegionName;
        /**
         * Stored as given, so zero or negative values are accepted. It is not multiplied into any
         * price held here.
         */
        private int Number;
        private double OriginalPrice;
        /**
         * May stay null while PackageID is non-zero, or the reverse. The id and the nested
         * PackageInfoBean's own PackageID are separate fields that nothing keeps equal.
         */
        private PackageInfoBean packageInfo;
        /**
         * Like packageInfo, this may be null. Its ProductID is separate from this line's
         * ProductID.
         */
        private ProductInfoBean productInfo;
        private double ProductPurchaseDiscountPrice;
        private String OrderDetailRemark;
        /**
         * MaintenanceTime, ReturnLaunchTime and ReturnFinishTime are all unparsed strings. No
         * order between launch and finish is enforced.
         */
        private String MaintenanceTime;
        private int OrderID;
        private String ReturnLaunchTime;
        private String NewAddress;
        private int PurchaseSysUserID;
        private String ReturnFinishTime;
        private int PurchaseProductState;
        private int PackageID;
        /**
         * Held as an int rather than a boolean, so any integer is accepted. Code reading it must
         * choose its own rule for which values mean allowed.
         */
        private int CanPurchase;
        private String CustomerName;
        private String DesignerName;
        /**
         * Status held as a plain int with no range check. It is not linked to ReturnLaunchTime or
         * ReturnFinishTime being set.
         */
        private int ReturnState;
        private int ProductID;
        private int OrderDetailID;

        public double getProductPurchasePrice() {
            return ProductPurchasePrice;
        }

        public void setProductPurchasePrice(double ProductPurchasePrice) {
            this.ProductPurchasePrice = ProductPurchasePrice;
        }

        public String getOldAddress() {
            return OldAddress;
        }

        public void setOldAddress(String OldAddress) {
            this.OldAddress = OldAddress;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getPurchaseID() {
            return PurchaseID;
        }

        public void setPurchaseID(int PurchaseID) {
            this.PurchaseID = PurchaseID;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public PackageInfoBean getPackageInfo() {
            return packageInfo;
        }

        public void setPackageInfo(PackageInfoBean packageInfo) {
            this.packageInfo = packageInfo;
        }

        public ProductInfoBean getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(ProductInfoBean productInfo) {
            this.productInfo = productInfo;
        }

        public double getProductPurchaseDiscountPrice() {
            return ProductPurchaseDiscountPrice;
        }

        public void setProductPurchaseDiscountPrice(double ProductPurchaseDiscountPrice) {
            this.ProductPurchaseDiscountPrice = ProductPurchaseDiscountPrice;
        }

        public String getOrderDetailRemark() {
            return OrderDetailRemark;
        }

        public void setOrderDetailRemark(String OrderDetailRemark) {
            this.OrderDetailRemark = OrderDetailRemark;
        }

        public String getMaintenanceTime() {
            return MaintenanceTime;
        }

        public void setMaintenanceTime(String MaintenanceTime) {
            this.MaintenanceTime = MaintenanceTime;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public String getReturnLaunchTime() {
            return ReturnLaunchTime;
        }

        public void setReturnLaunchTime(String ReturnLaunchTime) {
            this.ReturnLaunchTime = ReturnLaunchTime;
        }

        public String getNewAddress() {
            return NewAddress;
        }

        public void setNewAddress(String NewAddress) {
            this.NewAddress = NewAddress;
        }

        public int getPurchaseSysUserID() {
            return PurchaseSysUserID;
        }

        public void setPurchaseSysUserID(int PurchaseSysUserID) {
            this.PurchaseSysUserID = PurchaseSysUserID;
        }

        public String getReturnFinishTime() {
            return ReturnFinishTime;
        }

        public void setReturnFinishTime(String ReturnFinishTime) {
            this.ReturnFinishTime = ReturnFinishTime;
        }

        public int getPurchaseProductState() {
            return PurchaseProductState;
        }

        public void setPurchaseProductState(int PurchaseProductState) {
            this.PurchaseProductState = PurchaseProductState;
        }

        public int getPackageID() {
            return PackageID;
        }

        public void setPackageID(int PackageID) {
            this.PackageID = PackageID;
        }

        public int getCanPurchase() {
            return CanPurchase;
        }

        public void setCanPurchase(int CanPurchase) {
            this.CanPurchase = CanPurchase;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getDesignerName() {
            return DesignerName;
        }

        public void setDesignerName(String DesignerName) {
            this.DesignerName = DesignerName;
        }

        public int getReturnState() {
            return ReturnState;
        }

        public void setReturnState(int ReturnState) {
            this.ReturnState = ReturnState;
        }

        public int getProductID() {
            return ProductID;
        }

        public void setProductID(int ProductID) {
            this.ProductID = ProductID;
        }

        public int getOrderDetailID() {
            return OrderDetailID;
        }

        public void setOrderDetailID(int OrderDetailID) {
            this.OrderDetailID = OrderDetailID;
        }

        /**
         * Package data attached to a detail line. Like the other beans it only holds values and
         * has no link back to the line that references it.
         */
        public static class PackageInfoBean {

            private int BrandID;
            private String PackageName;
            private String PackageNumber;
            private String PackageDesc;
            private int PackageType;
            private String BrandName;
            /**
             * The Is* fields are ints, not booleans. Under the JavaBeans rule, getIsJingZhuang
             * returning int names the property isJingZhuang; the is-prefix getter form applies
             * only to boolean returns.
             */
            private int IsJingZhuang;
            private String PackageImgUrl;
            private int SoldCount;
            private int IsRuanZhuang;
            private int PackageID;
            private String PackageRemark;
            private String PackageFeatures;
            private int IsWapp;
            /**
             * YouJiaPrice, StorePrice and TotalPrice are independent doubles. TotalPrice is not
             * summed from any other field or list.
             */
            private double YouJiaPrice;
            private int IsMaoPi;
            private int PackageState;
            private double StorePrice;
            private int Sort;
            private String CreateDateTime;
            private int IsRecommend;
            private double TotalPrice;
            /**
             * The three lists use the wildcard List<?>, so elements come out typed as Object and
             * nothing but null can be added through these references. Callers must cast each
             * element to whatever type they know it holds.
             */
            private List<?> lstRegions;
            private List<?> lstImgs;
            private List<?> lstPackageDetail;

            public int getBrandID() {
                return BrandID;
            }

            public void setBrandID(int BrandID) {
                this.BrandID = BrandID;
            }

            public String getPackageName() {
                return PackageName;
            }

            public void setPackageName(String PackageName) {
                this.PackageName = PackageName;
            }

            public String getPackageNumber() {
                return PackageNumber;
            }

            public void setPackageNumber(String PackageNumber) {
                this.PackageNumber = PackageNumber;
            }

            public String getPackageDesc() {
                return PackageDesc;
            }

            public void setPackageDesc(String PackageDesc) {
                this.PackageDesc = PackageDesc;
            }

            public int getPackageType() {
                return PackageType;
            }

            public void setPackageType(int PackageType) {
                this.PackageType = PackageType;
            }

            public String getBrandName() {
                return BrandName;
            }

            public void setBrandName(String BrandName) {
                this.BrandName = BrandName;
            }

            public int getIsJingZhuang() {
                return IsJingZhuang;
            }

            public void setIsJingZhuang(int IsJingZhuang) {
                this.IsJingZhuang = IsJingZhuang;
            }

            public String getPackageImgUrl() {
                return PackageImgUrl;
            }

            public void setPackageImgUrl(String PackageImgUrl) {
                this.PackageImgUrl = PackageImgUrl;
            }

            public int getSoldCount() {
                return SoldCount;
            }

            public void setSoldCount(int SoldCount) {
                this.SoldCount = SoldCount;
            }

            public int getIsRuanZhuang() {
                return IsRuanZhuang;
            }

            public void setIsRuanZhuang(int IsRuanZhuang) {
                this.IsRuanZhuang = IsRuanZhuang;
            }

            public int getPackageID() {
                return PackageID;
            }

            public void setPackageID(int PackageID) {
                this.PackageID = PackageID;
            }

            public String getPackageRemark() {
                return PackageRemark;
            }

            public void setPackageRemark(String PackageRemark) {
                this.PackageRemark = PackageRemark;
            }

            public String getPackageFeatures() {
                return PackageFeatures;
            }

            public void setPackageFeatures(String PackageFeatures) {
                this.PackageFeatures = PackageFeatures;
            }

            public int getIsWapp() {
                return IsWapp;
            }

            public void setIsWapp(int IsWapp) {
                this.IsWapp = IsWapp;
            }

            public double getYouJiaPrice() {
                return YouJiaPrice;
            }

            public void setYouJiaPrice(double YouJiaPrice) {
                this.YouJiaPrice = YouJiaPrice;
            }

            public int getIsMaoPi() {
                return IsMaoPi;
            }

            public void setIsMaoPi(int IsMaoPi) {
                this.IsMaoPi = IsMaoPi;
            }

            public int getPackageState() {
                return PackageState;
            }

            public void setPackageState(int PackageState) {
                this.PackageState = PackageState;
            }

            public double getStorePrice() {
                return StorePrice;
            }

            public void setStorePrice(double StorePrice) {
                this.StorePrice = StorePrice;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String CreateDateTime) {
                this.CreateDateTime = CreateDateTime;
            }

            public int getIsRecommend() {
                return IsRecommend;
            }

            public void setIsRecommend(int IsRecommend) {
                this.IsRecommend = IsRecommend;
            }

            public double getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(double TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            /**
             * Returns the stored wildcard list as is. Reading an element gives Object, and the
             * list is null until set.
             */
            public List<?> getLstRegions() {
                return lstRegions;
            }

            /**
             * Accepts a list of any element type, for example a List<String> or a
             * List<LstRegionsBean>. Nothing checks the elements.
             */
            public void setLstRegions(List<?> lstRegions) {
                this.lstRegions = lstRegions;
            }

            public List<?> getLstImgs() {
                return lstImgs;
            }

            public void setLstImgs(List<?> lstImgs) {
                this.lstImgs = lstImgs;
            }

            public List<?> getLstPackageDetail() {
                return lstPackageDetail;
            }

            public void setLstPackageDetail(List<?> lstPackageDetail) {
                this.lstPackageDetail = lstPackageDetail;
            }
        }

        /**
         * Product data attached to a detail line. Unlike the package bean, its region and image
         * lists are typed. It duplicates several package-level fields such as BrandID,
         * YouJiaPrice, StorePrice and the Is* flags as separate copies.
         */
        public static class ProductInfoBean {

            private int BrandID;
            private String BrandImg;
            private String ProductMaterial;
            private double YouJiaPrice;
            /**
             * The three category levels are stored as separate id and name pairs (First, Second,
             * Third). A name is never looked up from its id, so a mismatched pair is kept as
             * given.
             */
            private int FirstProductTypeID;
            private int IsMaoPi;
            private int ProductCategoryID;
            private String ProductImgUrl;
            private String FirstProductTypeName;
            private int IsRecommend;
            private String ProductContent;
            private String SecondProductTypeName;
            /**
             * ProductIntegral and ProductTime are ints with no range check, so any value is
             * stored.
             */
            private int ProductIntegral;
            private String ProductKeyWord;
            private String ProductSize;
            private String BrandName;
            private int ThirdProductTypeID;
            private String ProductModel;
            private int IsRuanZhuang;
            private String ProductStyle;
            private String ProductCategoryName;
            private String ProductNumber;
            private String ProductUnit;
            private int ProductID;
            private int State;
            private double ProductPrice;
            private double StorePrice;
            private String ProductColor;
            private String CreateDateTime;
            private int ProductTime;
            private String ProductDesc;
            private int GroupID;
            /**
             * Typed lists here, unlike the wildcard lists in PackageInfoBean, so getLstRegions
             * gives LstRegionsBean elements without a cast.
             */
            private List<LstRegionsBean> lstRegions;
            private List<LstImgsBean> lstImgs;
            private String ThirdProductTypeName;
            private int IsJingZhuang;
            private String ProductName;
            private int SecondProductTypeID;

            public int getSecondProductTypeID() {
                return SecondProductTypeID;
            }

            /**
             * Lowercase parameter names in this class avoid shadowing, so the bare field name on
             * the left is the field.
             */
            public void setSecondProductTypeID(int secondProductTypeID) {
                SecondProductTypeID = secondProductTypeID;
            }

            public int getProductTime() {
                return ProductTime;
            }

            public void setProductTime(int productTime) {
                ProductTime = productTime;
            }

            public int getProductCategoryID() {
                return ProductCategoryID;
            }

            public void setProductCategoryID(int productCategoryID) {
                ProductCategoryID = productCategoryID;
            }

            public int getIsJingZhuang() {
                return IsJingZhuang;
            }

            public void setIsJingZhuang(int isJingZhuang) {
                IsJingZhuang = isJingZhuang;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }

            public String getThirdProductTypeName() {
                return ThirdProductTypeName;
            }

            public void setThirdProductTypeName(String thirdProductTypeName) {
                ThirdProductTypeName = thirdProductTypeName;
            }

            public int getGroupID() {
                return GroupID;
            }

            /**
             * Here the parameter has the field's exact name, so this is required. Dropping it
             * would assign the parameter to itself and leave the field unchanged.
             */
            public void setGroupID(int GroupID) {
                this.GroupID = GroupID;
            }

            public String getProductKeyWord() {
                return ProductKeyWord;
            }

            public void setProductKeyWord(String productKeyWord) {
                ProductKeyWord = productKeyWord;
            }

            /**
             * Reads IsWapp, which is declared further down. Java allows this because field scope
             * covers the whole class body.
             */
            public int getIsWapp() {
                return IsWapp;
            }

            public void setIsWapp(int isWapp) {
                IsWapp = isWapp;
            }

            /**
             * Declared after its accessors; its position does not affect behavior. It defaults to
             * 0 until setIsWapp is called.
             */
            private int IsWapp;

            public String getProductMaterial() {
                return ProductMaterial;
            }

            public void setProductMaterial(String ProductMaterial) {
                this.ProductMaterial = ProductMaterial;
            }

            public double getYouJiaPrice() {
                return YouJiaPrice;
            }

            public void setYouJiaPrice(double YouJiaPrice) {
                this.YouJiaPrice = YouJiaPrice;
            }

            public int getFirstProductTypeID() {
                return FirstProductTypeID;
            }

            public void setFirstProductTypeID(int FirstProductTypeID) {
                this.FirstProductTypeID = FirstProductTypeID;
            }

            public int getIsMaoPi() {
                return IsMaoPi;
            }

            public void setIsMaoPi(int IsMaoPi) {
                this.IsMaoPi = IsMaoPi;
            }

            public String getProductImgUrl() {
                return ProductImgUrl;
            }

            public void setProductImgUrl(String ProductImgUrl) {
                this.ProductImgUrl = ProductImgUrl;
            }

            public String getFirstProductTypeName() {
                return FirstProductTypeName;
            }

            public void setFirstProductTypeName(String FirstProductTypeName) {
                this.FirstProductTypeName = FirstProductTypeName;
            }

            public int getIsRecommend() {
                return IsRecommend;
            }

            public void setIsRecommend(int IsRecommend) {
                this.IsRecommend = IsRecommend;
            }

            public String getProductContent() {
                return ProductContent;
            }

            public void setProductContent(String ProductContent) {
                this.ProductContent = ProductContent;
            }

            public String getSecondProductTypeName() {
                return SecondProductTypeName;
            }

            public void setSecondProductTypeName(String SecondProductTypeName) {
                this.SecondProductTypeName = SecondProductTypeName;
            }

            public int getProductIntegral() {
                return ProductIntegral;
            }

            public void setProductIntegral(int ProductIntegral) {
                this.ProductIntegral = ProductIntegral;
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

            public String getProductSize() {
                return ProductSize;
            }

            public void setProductSize(String ProductSize) {
                this.ProductSize = ProductSize;
            }

            public String getBrandName() {
                return BrandName;
            }

            public void setBrandName(String BrandName) {
                this.BrandName = BrandName;
            }

            public int getThirdProductTypeID() {
                return ThirdProductTypeID;
            }

            public void setThirdProductTypeID(int ThirdProductTypeID) {
                this.ThirdProductTypeID = ThirdProductTypeID;
            }

            public String getProductModel() {
                return ProductModel;
            }

            public void setProductModel(String ProductModel) {
                this.ProductModel = ProductModel;
            }

            public int getIsRuanZhuang() {
                return IsRuanZhuang;
            }

            public void setIsRuanZhuang(int IsRuanZhuang) {
                this.IsRuanZhuang = IsRuanZhuang;
            }

            public String getProductStyle() {
                return ProductStyle;
            }

            public void setProductStyle(String ProductStyle) {
                this.ProductStyle = ProductStyle;
            }

            public String getProductCategoryName() {
                return ProductCategoryName;
            }

            public void setProductCategoryName(String ProductCategoryName) {
                this.ProductCategoryName = ProductCategoryName;
            }

            public String getProductNumber() {
                return ProductNumber;
            }

            public void setProductNumber(String ProductNumber) {
                this.ProductNumber = ProductNumber;
            }

            public String getProductUnit() {
                return ProductUnit;
            }

            public void setProductUnit(String ProductUnit) {
                this.ProductUnit = ProductUnit;
            }

            public int getProductID() {
                return ProductID;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public double getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(double ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            public double getStorePrice() {
                return StorePrice;
            }

            public void setStorePrice(double StorePrice) {
                this.StorePrice = StorePrice;
            }

            public String getProductColor() {
                return ProductColor;
            }

            public void setProductColor(String ProductColor) {
                this.ProductColor = ProductColor;
            }

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String CreateDateTime) {
                this.CreateDateTime = CreateDateTime;
            }

            public String getProductDesc() {
                return ProductDesc;
            }

            public void setProductDesc(String ProductDesc) {
                this.ProductDesc = ProductDesc;
            }

            /**
             * Returns the stored list itself, so changes to it affect this product. It is null
             * until set.
             */
            public List<LstRegionsBean> getLstRegions() {
                return lstRegions;
            }

            public void setLstRegions(List<LstRegionsBean> lstRegions) {
                this.lstRegions = lstRegions;
            }

            public List<LstImgsBean> getLstImgs() {
                return lstImgs;
            }

            /**
             * Stores the caller's list reference. Each image's ProductID is not forced to match
             * this product's ProductID.
             */
            public void setLstImgs(List<LstImgsBean> lstImgs) {
                this.lstImgs = lstImgs;
            }

            /**
             * One region entry of a product. It carries its own ProductID copy, which is not kept
             * in step with the owning ProductInfoBean.
             */
            public static class LstRegionsBean {

                private int ProductID;
                private String RegionName;
                /**
                 * RegionID and RegionName are independent, and the name is not resolved from the
                 * id.
                 */
                private int RegionID;

                public int getProductID() {
                    return ProductID;
                }

                public void setProductID(int ProductID) {
                    this.ProductID = ProductID;
                }

                public String getRegionName() {
                    return RegionName;
                }

                public void setRegionName(String RegionName) {
                    this.RegionName = RegionName;
                }

                public int getRegionID() {
                    return RegionID;
                }

                public void setRegionID(int RegionID) {
                    this.RegionID = RegionID;
                }
            }

            /**
             * One image entry. It holds both a ProductID and a PackageID, each defaulting to 0, so
             * an image can carry either, both or neither. Nothing checks which one applies.
             */
            public static class LstImgsBean {

                private int ProductID;
                private String ImgUrl;
                /**
                 * Plain int kind marker with no range check.
                 */
                private int ImgType;
                private int PackageID;

                public int getImgType() {
                    return ImgType;
                }

                public void setImgType(int ImgType) {
                    this.ImgType = ImgType;
                }

                public int getProductID() {
                    return ProductID;
                }

                public void setProductID(int ProductID) {
                    this.ProductID = ProductID;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public int getPackageID() {
                    return PackageID;
                }

                public void setPackageID(int PackageID) {
                    this.PackageID = PackageID;
                }
            }
        }
    }

    /**
     * One fee entry of a purchase. Its own PurchaseID and CreateDateTime are kept apart from the
     * parent PurchaseBean's fields of the same name.
     */
    public static class LstFeeInfoBean {

        /**
         * Any double is stored. The fees in a list are never summed here, so, for example, entries
         * of 10.0 and 5.5 leave PurchasePayFee at whatever was set separately.
         */
        private double CostFee;
        private String FeeDesc;
        /**
         * Fee kind as an unchecked int.
         */
        private int FeeType;
        private int PurchaseID;
        /**
         * Id of this fee entry. Duplicate ids within one list are not detected, because the list
         * is a plain List with no uniqueness check.
         */
        private int PurchaseFeeID;
        private String CreateDateTime;

        public double getCostFee() {
            return CostFee;
        }

        public void setCostFee(double CostFee) {
            this.CostFee = CostFee;
        }

        public String getFeeDesc() {
            return FeeDesc;
        }

        public void setFeeDesc(String FeeDesc) {
            this.FeeDesc = FeeDesc;
        }

        public int getFeeType() {
            return FeeType;
        }

        public void setFeeType(int FeeType) {
            this.FeeType = FeeType;
        }

        public int getPurchaseID() {
            return PurchaseID;
        }

        public void setPurchaseID(int PurchaseID) {
            this.PurchaseID = PurchaseID;
        }

        public int getPurchaseFeeID() {
            return PurchaseFeeID;
        }

        public void setPurchaseFeeID(int PurchaseFeeID) {
            this.PurchaseFeeID = PurchaseFeeID;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        /**
         * Stored as raw text, like the other date strings in this tree. No format is checked and
         * no parsing happens.
         */
        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }
    }
}
