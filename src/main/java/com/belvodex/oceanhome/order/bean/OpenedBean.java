/*
 * Holds one purchase record as a tree of mutable objects. The top-level bean carries purchase IDs,
 * names, prices, int codes and date strings, plus a list of fee entries and a list of order-detail
 * entries. Each order-detail entry can hold one package object and one product object, and the
 * product holds lists of region and image entries. Every type is a plain holder: it is filled by
 * calling setters in any order and read back through getters, and no method validates, converts or
 * computes anything. Objects and lists are linked only by the references the setters store, so the
 * tree is shared with whoever supplied or later fetched those references.
 */
package com.belvodex.oceanhome.order.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. It leaves every int at 0,
 * every double at 0.0 and every String or List at null until a setter runs. equals and hashCode
 * are not overridden, so two instances with identical field values still compare unequal and count
 * as distinct keys in a HashSet or HashMap.
 */
public class OpenedBean {

    /**
     * Like every ID here, an int with no range check. A record whose setter was never called reads
     * 0, which callers cannot tell apart from an explicit ID of 0.
     */
    private int RegionID;
    private String RegionName;
    private String PurchasePayRemark;
    /**
     * Held as a double, as are the other money fields. Nothing here relates this fee to
     * PurchasePrice, CompanyPrice or the CostFee values in lstFeeInfo, so any total must be
     * computed by the caller.
     */
    private double PurchasePayFee;
    private String PurchaseName;
    /**
     * A count stored on its own. Nothing here keeps it equal to lstOrderDetail.size() or to the
     * sum of each detail's Number; a bean with ProductNum 5 may carry a list of 2 details.
     */
    private int ProductNum;
    /**
     * Stored apart from each detail line's PurchaseSysUserID; neither value is copied from the
     * other.
     */
    private int SysUserID;
    private int PurchaseID;
    private String PurchaseNumber;
    /**
     * PurchaseState and PurchaseMode are raw int codes. No enum or check limits them, so any int,
     * including a negative one, is stored and returned unchanged.
     */
    private int PurchaseState;
    private String CompanyName;
    private String PurchaseRemark;
    private int CompanyID;
    private double PurchasePrice;
    private int PurchaseMode;
    private double CompanyPrice;
    private String EMRContractNo;
    private String EMRNumber;
    /**
     * CreateDateTime and ArrivalDate are kept as text with no parsing or format check, so null, an
     * empty string or a malformed date are all stored as given. Callers that sort or compare them
     * must parse first, because string order matches time order only for zero-padded, year-first
     * formats.
     */
    private String CreateDateTime;
    private String ArrivalDate;

    /**
     * Null until setLstFeeInfo is called, since no empty list is created here; code that iterates
     * it must check for null first.
     */
    private List<LstFeeInfoBean> lstFeeInfo;

    /**
     * Also null until set. Each element carries its own PurchaseID, and nothing checks that value
     * against this bean's PurchaseID.
     */
    private List<LstOrderDetailBean> lstOrderDetail;

    public int getRegionID() {
        return RegionID;
    }

    /**
     * The parameter has the same name as the field, so this. is what makes the assignment reach
     * the field. Without it, the statement would assign the parameter to itself and the field
     * would keep its old value. The other same-named setters rely on this in the same way.
     */
    public void setRegionID(int RegionID) {
        this.RegionID = RegionID;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String RegionName) {
        this.RegionName = RegionName;
    }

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
     * Returns the stored list itself, not a copy. Adding or removing entries through the result
     * changes what this bean holds and what any other holder of that list sees.
     */
    public List<LstFeeInfoBean> getLstFeeInfo() {
        return lstFeeInfo;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. Passing null returns the field to its unset state.
     */
    public void setLstFeeInfo(List<LstFeeInfoBean> lstFeeInfo) {
        this.lstFeeInfo = lstFeeInfo;
    }

    public List<LstOrderDetailBean> getLstOrderDetail() {
        return lstOrderDetail;
    }

    public void setLstOrderDetail(List<LstOrderDetailBean> lstOrderDetail) {
        this.lstOrderDetail = lstOrderDetail;
    }

    /**
     * One fee line of the purchase. As a static nested class it needs no OpenedBean instance and
     * is created with new OpenedBean.LstFeeInfoBean(). Its fields default to 0, 0.0 and null, like
     * the outer bean's.
     */
    public static class LstFeeInfoBean {
        private double CostFee;
        private String FeeDesc;
        /**
         * FeeType is a bare int code; no set of allowed values is defined here.
         */
        private int FeeType;
        /**
         * Repeats the purchase key on each fee row. Setting the outer bean's PurchaseID does not
         * update it, so the two values can drift apart.
         */
        private int PurchaseID;
        /**
         * Nothing here enforces uniqueness of PurchaseFeeID across the list. Since equals is not
         * overridden, two entries with the same PurchaseFeeID are still distinct to List.contains
         * or List.remove.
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

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }
    }

    /**
     * One order-detail line. Its fields are declared in three groups: before, between and after
     * the accessors. Java instance fields are in scope throughout the class body, so the getters
     * near the top can read fields declared at the bottom.
     */
    public static class LstOrderDetailBean {
        private double Price;
        private String ArrivalDate;
        private int PurchaseID;
        private String RegionName;
        /**
         * Number is a plain int count for this line. Nothing here multiplies it by Price or any
         * other price field.
         */
        private int Number;
        private double OriginalPrice;
        /**
         * packageInfo and productInfo are separate references, and either may be null; nothing
         * requires one or both to be set. Their own PackageID and ProductID fields are not synced
         * with this line's PackageID and ProductID.
         */
        private PackageInfoBean packageInfo;
        private ProductInfoBean productInfo;

        public String getArrivalDate() {
            return ArrivalDate;
        }

        /**
         * The parameter is lower camel case while the field starts with a capital, so the bare
         * name ArrivalDate already refers to the field and no this. is needed. Renaming the
         * parameter to match the field would turn this line into a self-assignment of the
         * parameter.
         */
        public void setArrivalDate(String arrivalDate) {
            ArrivalDate = arrivalDate;
        }

        /**
         * Returns ProductPurchasePrice, which is declared just below this accessor. A read before
         * setProductPurchasePrice runs yields 0.0.
         */
        public double getProductPurchasePrice() {
            return ProductPurchasePrice;
        }

        public void setProductPurchasePrice(double productPurchasePrice) {
            ProductPurchasePrice = productPurchasePrice;
        }

        /**
         * None of this line's price fields (Price, OriginalPrice, ProductPurchasePrice,
         * ProductPurchaseDiscountPrice) is derived from another; each holds only what its setter
         * was given. For example, OriginalPrice 100.0 and Price 80.0 do not produce any stored
         * difference of 20.0.
         */
        private double ProductPurchasePrice;

        public String getOldAddress() {
            return OldAddress;
        }

        public void setOldAddress(String oldAddress) {
            OldAddress = oldAddress;
        }

        /**
         * OldAddress and NewAddress are independent strings, and setting one never touches the
         * other. setNewAddress needs this. because its parameter shares the field's name;
         * setOldAddress does not.
         */
        private String OldAddress ;
        private String NewAddress ;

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

        /**
         * Returns the shared PackageInfoBean instance, so setting fields on the result changes
         * this line's package data in place.
         */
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

        public String getNewAddress() {
            return NewAddress;
        }

        public void setNewAddress(String NewAddress) {
            this.NewAddress = NewAddress;
        }

        /**
         * ReturnFinishTime, ReturnLaunchTime and MaintenanceTime are further time strings, kept
         * exactly as set. Nothing checks that a finish time falls after its launch time.
         */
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

        /**
         * CanPurchase is an int rather than a boolean, and any int value is accepted. Code that
         * reads it must decide for itself how to treat values other than 0 and 1.
         */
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

        /**
         * ReturnState, like PurchaseProductState, is a raw int code and is stored unchanged.
         */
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

        public int getPurchaseSysUserID() {
            return PurchaseSysUserID;
        }

        public void setPurchaseSysUserID(int PurchaseSysUserID) {
            this.PurchaseSysUserID = PurchaseSysUserID;
        }

        /**
         * These fields back the accessors above. Declaring them after their getters and setters
         * does not change behaviour, because a field's position in a class body affects only
         * initializer order, and none of these has an initializer.
         */
        private String ReturnFinishTime ;
        private int PurchaseProductState;
        private int PackageID;
        private int CanPurchase;
        private String CustomerName;
        private String DesignerName;
        private int ReturnState;
        private int ProductID;
        /**
         * OrderDetailID and OrderID sit beside PurchaseID as separate keys. Nothing here connects
         * this line's order to the purchase beyond storing the numbers.
         */
        private int OrderDetailID;
        private double ProductPurchaseDiscountPrice;
        private String OrderDetailRemark;
        private String MaintenanceTime;
        private int OrderID;
        private String ReturnLaunchTime;
        private int PurchaseSysUserID;

        /**
         * Package data attached to one order-detail line. Because it is nested two levels deep,
         * outside code must name it OpenedBean.LstOrderDetailBean.PackageInfoBean. It is static,
         * so it can be constructed without either enclosing instance.
         */
        public static class PackageInfoBean {

            private int BrandID;
            private String PackageName;
            private String PackageNumber;
            private String PackageDesc;
            private int PackageType;
            private String BrandName;
            /**
             * IsJingZhuang, IsRuanZhuang, IsWapp, IsMaoPi and IsRecommend are ints, not booleans,
             * and nothing here restricts them to two values.
             */
            private int IsJingZhuang;
            private String PackageImgUrl;
            private int SoldCount;
            private int IsRuanZhuang;
            /**
             * This PackageID belongs to the package object and is separate from the PackageID
             * field on the enclosing detail line.
             */
            private int PackageID;
            private String PackageRemark;
            private String PackageFeatures;
            private int IsWapp;
            /**
             * YouJiaPrice, StorePrice and TotalPrice are stored as given. TotalPrice is not
             * computed from lstPackageDetail or any other field.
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
             * These three lists use the unbounded wildcard, so their elements come out typed only
             * as Object and must be cast by the caller. Through a List<?> reference, nothing
             * except null can be added.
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

            public List<?> getLstRegions() {
                return lstRegions;
            }

            /**
             * Accepts a list of any element type, so the compiler cannot check what the list
             * holds. A mismatched cast surfaces only later, as a ClassCastException when an
             * element is read and cast.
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
         * Product data attached to one order-detail line. Unlike PackageInfoBean, its region and
         * image lists are typed with the nested LstRegionsBean and LstImgsBean classes, so no cast
         * is needed on read.
         */
        public static class ProductInfoBean  {

            /**
             * FirstProductTypeID, SecondProductTypeID and ThirdProductTypeID each pair with a name
             * field. An ID and its name are set separately, so nothing keeps a name consistent
             * with its ID.
             */
            private int SecondProductTypeID;
            /**
             * ProductTime is an int, unlike CreateDateTime, which is a string; no unit or format
             * for it is defined here.
             */
            private int ProductTime;
            private int ProductCategoryID;
            private int IsJingZhuang;
            private String ProductName;
            private String ThirdProductTypeName;
            private int GroupID;
            private String ProductKeyWord;
            private int IsWapp;
            private String ProductMaterial;
            private double YouJiaPrice;
            private int FirstProductTypeID;
            private int IsMaoPi;
            private String ProductImgUrl;
            private String FirstProductTypeName;
            private int IsRecommend;
            private String ProductContent;
            private String SecondProductTypeName;
            private int ProductIntegral;
            private String BrandImg;
            private int BrandID;
            private String ProductSize;
            private String BrandName;
            private int ThirdProductTypeID;
            private String ProductModel;
            private int IsRuanZhuang;
            private String ProductStyle;
            private String ProductCategoryName;
            private String ProductNumber;
            private String ProductUnit;
            /**
             * This ProductID is separate from the ProductID fields on the enclosing detail line
             * and on each region and image entry. Setting one leaves the others unchanged.
             */
            private int ProductID;
            /**
             * State is a raw int code; no set of allowed values is defined here.
             */
            private int State;
            private double ProductPrice;
            private double StorePrice;
            private String ProductColor;
            private String CreateDateTime;
            private String ProductDesc;
            /**
             * Both lists start null and are returned and stored by reference, so callers must
             * null-check them, and edits through either end are shared.
             */
            private List<LstRegionsBean> lstRegions;
            private List<LstImgsBean> lstImgs;

            public int getSecondProductTypeID() {
                return SecondProductTypeID;
            }

            public void setSecondProductTypeID(int SecondProductTypeID) {
                this.SecondProductTypeID = SecondProductTypeID;
            }

            public int getProductTime() {
                return ProductTime;
            }

            public void setProductTime(int ProductTime) {
                this.ProductTime = ProductTime;
            }

            public int getProductCategoryID() {
                return ProductCategoryID;
            }

            public void setProductCategoryID(int ProductCategoryID) {
                this.ProductCategoryID = ProductCategoryID;
            }

            public int getIsJingZhuang() {
                return IsJingZhuang;
            }

            public void setIsJingZhuang(int IsJingZhuang) {
                this.IsJingZhuang = IsJingZhuang;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getThirdProductTypeName() {
                return ThirdProductTypeName;
            }

            public void setThirdProductTypeName(String ThirdProductTypeName) {
                this.ThirdProductTypeName = ThirdProductTypeName;
            }

            public int getGroupID() {
                return GroupID;
            }

            public void setGroupID(int GroupID) {
                this.GroupID = GroupID;
            }

            public String getProductKeyWord() {
                return ProductKeyWord;
            }

            public void setProductKeyWord(String ProductKeyWord) {
                this.ProductKeyWord = ProductKeyWord;
            }

            public int getIsWapp() {
                return IsWapp;
            }

            public void setIsWapp(int IsWapp) {
                this.IsWapp = IsWapp;
            }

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

            public List<LstRegionsBean> getLstRegions() {
                return lstRegions;
            }

            public void setLstRegions(List<LstRegionsBean> lstRegions) {
                this.lstRegions = lstRegions;
            }

            public List<LstImgsBean> getLstImgs() {
                return lstImgs;
            }

            public void setLstImgs(List<LstImgsBean> lstImgs) {
                this.lstImgs = lstImgs;
            }

            /**
             * One region entry for the product. Nothing here prevents two entries with the same
             * RegionID. Each entry's ProductID is set on its own and is not taken from the
             * containing product.
             */
            public static class LstRegionsBean {
                private int ProductID;
                private int RegionID;
                private String RegionName;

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
             * One image entry. It has both a ProductID and a PackageID field even though it sits
             * under ProductInfoBean, and either may be left at 0.
             */
            public static class LstImgsBean {

                private int ProductID;
                private String ImgUrl;
                private int PackageID;
                /**
                 * ImgType is a bare int code; no set of allowed values is defined here.
                 */
                private int ImgType;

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
}
