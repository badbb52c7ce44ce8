/*
 * Holds one order-detail record of the purchase list as plain mutable fields, plus two static
 * nested holders for the package and the product linked to it. No method computes anything: each
 * getter returns its field as stored and each setter overwrites it. The bean only carries values
 * between whatever fills it and whatever reads it. An instance starts with every int at 0 and
 * every String, nested bean and list at null until a setter or a field-binding mapper fills it.
 * Nothing keeps the IDs or prices repeated in the nested beans equal to the ones held here.
 */
package com.belvodex.oceanhome.order.bean;

import java.util.List;

//需采购订单
public class UnOpenBean {

    /**
     * Field names start with a capital letter, so a mapper that binds by field name needs keys in
     * exactly this case, and renaming a field changes which key fills it.
     */
    private String NewAddress;
    /**
     * Prices are whole ints, so fractional amounts cannot be held. ProductPurchasePrice,
     * ProductPurchaseDiscountPrice, Price and OriginalPrice are separate fields with no rule
     * linking them in this class.
     */
    private int ProductPurchasePrice;
    /**
     * Time fields are raw Strings that are never parsed here, so their format and validity are
     * whatever the source supplied; an unset one is null.
     */
    private String ReturnFinishTime;
    /**
     * PurchaseProductState, CanPurchase and ReturnState accept any int with no range check, and an
     * unset one reads as 0, the same as an explicit 0.
     */
    private int PurchaseProductState;
    /**
     * Not tied to packageInfo's own PackageID; setting one leaves the other unchanged.
     */
    private int PackageID;
    private int CanPurchase;
    private String CustomerName;
    private String DesignerName;
    private int ReturnState;
    /**
     * Separate from productInfo's ProductID; the two can differ.
     */
    private int ProductID;
    private int OrderDetailID;
    private int ProductPurchaseDiscountPrice;
    private String OrderDetailRemark;
    private String MaintenanceTime;
    private int OrderID;
    private int Price;
    private String ReturnLaunchTime;
    private int PurchaseSysUserID;
    private String OldAddress;
    private int PurchaseID;
    private String RegionName;
    private int Number;
    private int OriginalPrice;
    /**
     * Both nested beans stay null until set, so callers of getPackageInfo and getProductInfo must
     * check for null before reading through them.
     */
    private PackageInfoBean packageInfo;
    private ProductInfoBean productInfo;

    public int getProductPurchasePrice() {
        return ProductPurchasePrice;
    }

    /**
     * The parameter shadows the field, so the this. qualifier is what makes the assignment reach
     * the field. Without it the parameter would be assigned to itself and the field would stay
     * unchanged. Every setter of the outer class and of PackageInfoBean relies on this.
     */
    public void setProductPurchasePrice(int ProductPurchasePrice) {
        this.ProductPurchasePrice = ProductPurchasePrice;
    }

    public String getOldAddress() {
        return OldAddress;
    }

    public void setOldAddress(String OldAddress) {
        this.OldAddress = OldAddress;
    }

    /**
     * Returns the stored int as is, with no discount or Number applied. Any product with Number,
     * such as 300 times 2 giving 600, is left to the caller and can overflow int for large values.
     */
    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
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

    /**
     * An unset Number reads as 0, and nothing stops a negative value from being stored.
     */
    public int getNumber() {
        return Number;
    }

    public void setNumber(int Number) {
        this.Number = Number;
    }

    public int getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(int OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    /**
     * Returns the same nested object, not a copy, so changes made through it show up in this bean.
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

    /**
     * Accepts null, which removes the link to the product holder.
     */
    public void setProductInfo(ProductInfoBean productInfo) {
        this.productInfo = productInfo;
    }

    /**
     * NewAddress and OldAddress are independent strings; nothing here compares them or copies one
     * into the other.
     */
    public String getNewAddress() {
        return NewAddress;
    }

    public void setNewAddress(String NewAddress) {
        this.NewAddress = NewAddress;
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

    /**
     * Returned as an int rather than a boolean, so callers decide which values count as allowed; 0
     * is also what an unset field gives.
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
     * Unset and explicit 0 cannot be told apart here, since both read as 0.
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

    public int getProductPurchaseDiscountPrice() {
        return ProductPurchaseDiscountPrice;
    }

    public void setProductPurchaseDiscountPrice(int ProductPurchaseDiscountPrice) {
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
     * Static, so it can be created without an UnOpenBean instance; it holds only package fields
     * and has no reference back to its owner.
     */
    public static class PackageInfoBean {

        private int Sort;
        private String CreateDateTime;
        private int BrandID;
        private int IsRecommend;
        /**
         * TotalPrice is stored as given and is not computed from the package details or from any
         * other price field.
         */
        private int TotalPrice;
        private String PackageRemark;
        private int PackageState;
        private String PackageFeatures;
        private String BrandName;
        private int SoldCount;
        /**
         * The Is* fields are ints, not booleans; any value is stored as given and nothing here
         * maps it to true or false.
         */
        private int IsJingZhuang;
        private int IsMaoPi;
        private String PackageDesc;
        private String PackageName;
        private int PackageID;
        private int PackageType;
        private String PackageImgUrl;
        private String PackageNumber;
        private int IsWapp;
        private int YouJiaPrice;
        private int StorePrice;
        private int IsRuanZhuang;
        /**
         * The three lists leave their element type open with List<?>, so readers get Object
         * elements and must check and cast each one. Through the wildcard type only null can be
         * added.
         */
        private List<?> lstPackageDetail;
        private List<?> lstRegions;
        private List<?> lstImgs;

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

        public int getYouJiaPrice() {
            return YouJiaPrice;
        }

        public void setYouJiaPrice(int YouJiaPrice) {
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

        public int getStorePrice() {
            return StorePrice;
        }

        public void setStorePrice(int StorePrice) {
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

        public int getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(int TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        /**
         * Returns the stored list itself, possibly null; no empty list is substituted when none
         * was set.
         */
        public List<?> getLstRegions() {
            return lstRegions;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up in this bean.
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
     * Static product holder with no link back to the outer bean. Unlike the other classes, its
     * setters take lower-camel parameter names and assign without this.
     */
    public static class ProductInfoBean {

        private int ProductID;
        private int State;
        private int ProductPrice;
        private int StorePrice;
        private String ProductColor;
        private String CreateDateTime;
        private String ProductDesc;
        private int IsRecommend;
        private String BrandName;
        private int IsJingZhuang;
        private int IsWapp;
        private int IsMaoPi;
        private int BrandID;
        private String ProductSize;
        /**
         * The three type levels (First, Second, Third) are stored as separate ID and name pairs;
         * nothing checks that an ID matches its name.
         */
        private int ThirdProductTypeID;
        private String ProductModel;
        private int IsRuanZhuang;
        private String ProductStyle;
        private String ProductCategoryName;
        private String ProductMaterial;
        private String ProductNumber;
        private int YouJiaPrice;
        private String ProductUnit;
        private String ProductImgUrl;
        private int FirstProductTypeID;
        private String FirstProductTypeName;
        private String ThirdProductTypeName;
        private int GroupID;
        private String ProductKeyWord;
        private String BrandImg;
        private int ProductCategoryID;
        /**
         * ProductTime and ProductIntegral are plain ints with no unit or range enforced here.
         */
        private int ProductTime;
        private String ProductContent;
        private String SecondProductTypeName;
        private int ProductIntegral;
        private int SecondProductTypeID;
        private String ProductName;
        private List<?> lstRegions;
        private List<?> lstImgs;

        public int getSecondProductTypeID() {
            return SecondProductTypeID;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, which is why
         * the bare name on the left resolves to the field. Renaming the parameter to match the
         * field exactly would turn this into a self-assignment that leaves the field unchanged.
         * Every setter in this nested class relies on that.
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

        public void setGroupID(int groupID) {
            GroupID = groupID;
        }

        public String getProductKeyWord() {
            return ProductKeyWord;
        }

        public void setProductKeyWord(String productKeyWord) {
            ProductKeyWord = productKeyWord;
        }

        public int getIsWapp() {
            return IsWapp;
        }

        public void setIsWapp(int isWapp) {
            IsWapp = isWapp;
        }

        public String getProductMaterial() {
            return ProductMaterial;
        }

        public void setProductMaterial(String productMaterial) {
            ProductMaterial = productMaterial;
        }

        public int getYouJiaPrice() {
            return YouJiaPrice;
        }

        public void setYouJiaPrice(int youJiaPrice) {
            YouJiaPrice = youJiaPrice;
        }

        public int getFirstProductTypeID() {
            return FirstProductTypeID;
        }

        public void setFirstProductTypeID(int firstProductTypeID) {
            FirstProductTypeID = firstProductTypeID;
        }

        public int getIsMaoPi() {
            return IsMaoPi;
        }

        public void setIsMaoPi(int isMaoPi) {
            IsMaoPi = isMaoPi;
        }

        public String getProductImgUrl() {
            return ProductImgUrl;
        }

        public void setProductImgUrl(String productImgUrl) {
            ProductImgUrl = productImgUrl;
        }

        public String getFirstProductTypeName() {
            return FirstProductTypeName;
        }

        public void setFirstProductTypeName(String firstProductTypeName) {
            FirstProductTypeName = firstProductTypeName;
        }

        public int getIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            IsRecommend = isRecommend;
        }

        public String getProductContent() {
            return ProductContent;
        }

        public void setProductContent(String productContent) {
            ProductContent = productContent;
        }

        public String getSecondProductTypeName() {
            return SecondProductTypeName;
        }

        public void setSecondProductTypeName(String secondProductTypeName) {
            SecondProductTypeName = secondProductTypeName;
        }

        public int getProductIntegral() {
            return ProductIntegral;
        }

        public void setProductIntegral(int productIntegral) {
            ProductIntegral = productIntegral;
        }

        public String getBrandImg() {
            return BrandImg;
        }

        public void setBrandImg(String brandImg) {
            BrandImg = brandImg;
        }

        public int getBrandID() {
            return BrandID;
        }

        public void setBrandID(int brandID) {
            BrandID = brandID;
        }

        public String getProductSize() {
            return ProductSize;
        }

        public void setProductSize(String productSize) {
            ProductSize = productSize;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String brandName) {
            BrandName = brandName;
        }

        public int getThirdProductTypeID() {
            return ThirdProductTypeID;
        }

        public void setThirdProductTypeID(int thirdProductTypeID) {
            ThirdProductTypeID = thirdProductTypeID;
        }

        public String getProductModel() {
            return ProductModel;
        }

        public void setProductModel(String productModel) {
            ProductModel = productModel;
        }

        public int getIsRuanZhuang() {
            return IsRuanZhuang;
        }

        public void setIsRuanZhuang(int isRuanZhuang) {
            IsRuanZhuang = isRuanZhuang;
        }

        public String getProductStyle() {
            return ProductStyle;
        }

        public void setProductStyle(String productStyle) {
            ProductStyle = productStyle;
        }

        public String getProductCategoryName() {
            return ProductCategoryName;
        }

        public void setProductCategoryName(String productCategoryName) {
            ProductCategoryName = productCategoryName;
        }

        public String getProductNumber() {
            return ProductNumber;
        }

        public void setProductNumber(String productNumber) {
            ProductNumber = productNumber;
        }

        public String getProductUnit() {
            return ProductUnit;
        }

        public void setProductUnit(String productUnit) {
            ProductUnit = productUnit;
        }

        public int getProductID() {
            return ProductID;
        }

        public void setProductID(int productID) {
            ProductID = productID;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        /**
         * ProductPrice, StorePrice and YouJiaPrice are separate ints. StorePrice and YouJiaPrice
         * also exist on PackageInfoBean, with no link between the two copies.
         */
        public int getProductPrice() {
            return ProductPrice;
        }

        public void setProductPrice(int productPrice) {
            ProductPrice = productPrice;
        }

        public int getStorePrice() {
            return StorePrice;
        }

        public void setStorePrice(int storePrice) {
            StorePrice = storePrice;
        }

        public String getProductColor() {
            return ProductColor;
        }

        public void setProductColor(String productColor) {
            ProductColor = productColor;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String createDateTime) {
            CreateDateTime = createDateTime;
        }

        public String getProductDesc() {
            return ProductDesc;
        }

        public void setProductDesc(String productDesc) {
            ProductDesc = productDesc;
        }

        /**
         * Same behaviour as PackageInfoBean's list getters: the stored reference, possibly null,
         * is returned as is.
         */
        public List<?> getLstRegions() {
            return lstRegions;
        }

        public void setLstRegions(List<?> lstRegions) {
            this.lstRegions = lstRegions;
        }

        public List<?> getLstImgs() {
            return lstImgs;
        }

        public void setLstImgs(List<?> lstImgs) {
            this.lstImgs = lstImgs;
        }
    }
}
