/*
 * Holds one order-detail row as plain data: ids, prices, counts, state codes and unparsed
 * date-time strings. It also holds two nested objects, packageInfo and productInfo, which carry
 * the package and product records with their own image and region lists. Nothing is computed or
 * checked; each setter stores its argument as given and each getter returns that same value or
 * reference. The class also serves as a row in a multi-type list: getItemType fixes it at type 2,
 * and JingProductName can hold instances of it as sub-items under an expandable header.
 */
package com.belvodex.oceanhome.projectManage.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Implementing the library's MultiItemEntity lets a multi-type adapter ask each row for its view
 * type. This class does not extend the expandable base class, so it appears as a leaf under a
 * header rather than as a header itself.
 */
public class JingOrderListBean implements MultiItemEntity {

    private String CustomerName;
    private String DesignerName;
    private String MaintenanceTime;
    private String NewAddress;
    /**
     * The count is a plain int that defaults to 0 when never set, and nothing here multiplies it
     * by Price or any other amount.
     */
    private int Number;
    private String OldAddress;
    private int OrderDetailID;
    private String OrderDetailRemark;
    private int OrderID;
    /**
     * Amounts in this class are ints, so they carry no fractional part and are kept exactly as
     * delivered. OriginalPrice and Price sit side by side with no rule tying one to the other.
     */
    private int OriginalPrice;
    private int PackageID;
    private int Price;
    private int ProductID;
    /**
     * This is stored independently of ProductPurchasePrice and no discount is derived here. A
     * caller that needs the difference must compute it, for example 1200 - 1000 = 200 when those
     * are the two values.
     */
    private int ProductPurchaseDiscountPrice;
    private int ProductPurchasePrice;
    /**
     * Date-times are raw strings, not parsed, so their format is whatever the source supplies. No
     * ordering between them is checked here, for instance between ReturnLaunchTime and
     * ReturnFinishTime.
     */
    private String PurchaseCreateDateTime;
    private int PurchaseID;
    /**
     * State codes such as this one and ReturnState are bare ints, and the class defines no
     * constants for them, so their meaning lives in whatever code reads them.
     */
    private int PurchaseProductState;
    private int PurchaseSysUserID;
    private String RegionName;
    private String ReturnFinishTime;
    private String ReturnLaunchTime;
    private int ReturnState;
    /**
     * The nested records start as null and stay null unless something sets them, so readers must
     * check before dereferencing.
     */
    private PackageInfoBean packageInfo;
    private ProductInfoBean productInfo;
    /**
     * Per-row selection flag: it is public with no accessors, so list code flips it directly. It
     * starts false on every new instance and is not tied to any other field.
     */
    public boolean isCheck = false;

    public String getCustomerName() {
        return CustomerName;
    }

    /**
     * Setters assign without any null check or trimming, so an empty or null value passes straight
     * through to the getter.
     */
    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }


    /**
     * OldAddress and NewAddress are independent strings; nothing here compares them or requires
     * either one to be set.
     */
    public String getOldAddress() {
        return OldAddress;
    }

    public void setOldAddress(String OldAddress) {
        this.OldAddress = OldAddress;
    }

    public String getNewAddress() {
        return NewAddress;
    }

    public void setNewAddress(String NewAddress) {
        this.NewAddress = NewAddress;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String RegionName) {
        this.RegionName = RegionName;
    }

    public String getDesignerName() {
        return DesignerName;
    }

    public void setDesignerName(String DesignerName) {
        this.DesignerName = DesignerName;
    }

    /**
     * Returns the nested object itself, not a copy, so edits made through the result change this
     * row; getPackageInfo behaves the same way.
     */
    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfoBean productInfo) {
        this.productInfo = productInfo;
    }

    public PackageInfoBean getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageInfoBean packageInfo) {
        this.packageInfo = packageInfo;
    }

    public String getPurchaseCreateDateTime() {
        return PurchaseCreateDateTime;
    }

    public void setPurchaseCreateDateTime(String PurchaseCreateDateTime) {
        this.PurchaseCreateDateTime = PurchaseCreateDateTime;
    }

    public int getOrderDetailID() {
        return OrderDetailID;
    }

    public void setOrderDetailID(int OrderDetailID) {
        this.OrderDetailID = OrderDetailID;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int OrderID) {
        this.OrderID = OrderID;
    }

    public int getProductID() {
        return ProductID;
    }

    /**
     * This ProductID is separate from productInfo's own ProductID, and setting one leaves the
     * other unchanged.
     */
    public void setProductID(int ProductID) {
        this.ProductID = ProductID;
    }

    public int getPackageID() {
        return PackageID;
    }

    /**
     * This PackageID is likewise separate from packageInfo's PackageID, so code that needs the two
     * to match must set both.
     */
    public void setPackageID(int PackageID) {
        this.PackageID = PackageID;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int Number) {
        this.Number = Number;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public int getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(int OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    public int getPurchaseSysUserID() {
        return PurchaseSysUserID;
    }

    public void setPurchaseSysUserID(int PurchaseSysUserID) {
        this.PurchaseSysUserID = PurchaseSysUserID;
    }

    /**
     * Declared among the methods rather than with the other fields, but it behaves the same way: a
     * private int that defaults to 0, with a plain getter and setter.
     */
    private int CanPurchase;

    public int getCanPurchase() {
        return CanPurchase;
    }

    public void setCanPurchase(int CanPurchase) {
        this.CanPurchase = CanPurchase;
    }

    public int getPurchaseID() {
        return PurchaseID;
    }

    public void setPurchaseID(int PurchaseID) {
        this.PurchaseID = PurchaseID;
    }

    public int getPurchaseProductState() {
        return PurchaseProductState;
    }

    public void setPurchaseProductState(int PurchaseProductState) {
        this.PurchaseProductState = PurchaseProductState;
    }

    public int getProductPurchasePrice() {
        return ProductPurchasePrice;
    }

    public void setProductPurchasePrice(int ProductPurchasePrice) {
        this.ProductPurchasePrice = ProductPurchasePrice;
    }

    public int getProductPurchaseDiscountPrice() {
        return ProductPurchaseDiscountPrice;
    }

    public void setProductPurchaseDiscountPrice(int ProductPurchaseDiscountPrice) {
        this.ProductPurchaseDiscountPrice = ProductPurchaseDiscountPrice;
    }

    public String getMaintenanceTime() {
        return MaintenanceTime;
    }

    public void setMaintenanceTime(String MaintenanceTime) {
        this.MaintenanceTime = MaintenanceTime;
    }

    public String getOrderDetailRemark() {
        return OrderDetailRemark;
    }

    public void setOrderDetailRemark(String OrderDetailRemark) {
        this.OrderDetailRemark = OrderDetailRemark;
    }

    public int getReturnState() {
        return ReturnState;
    }

    public void setReturnState(int ReturnState) {
        this.ReturnState = ReturnState;
    }

    public String getReturnLaunchTime() {
        return ReturnLaunchTime;
    }

    public void setReturnLaunchTime(String ReturnLaunchTime) {
        this.ReturnLaunchTime = ReturnLaunchTime;
    }

    public String getReturnFinishTime() {
        return ReturnFinishTime;
    }

    public void setReturnFinishTime(String ReturnFinishTime) {
        this.ReturnFinishTime = ReturnFinishTime;
    }

    /**
     * Always returns 2, the view type a multi-item adapter uses to pick this row's layout.
     * JingProductName reports 1, but JingProductInfo also reports 2. If both this class and
     * JingProductInfo share one adapter, the layout bound to type 2 receives both kinds of object
     * and must tell them apart.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * Static nested record for the package attached to an order row. Because it is static, it
     * holds no reference to an enclosing JingOrderListBean and can be created on its own. Its Is
     * fields are ints, not booleans, so whatever value arrives is kept, not only 0 and 1.
     */
    public static class PackageInfoBean {

        private int BrandID;
        private String BrandName;
        private String CreateDateTime;
        private int IsJingZhuang;
        private int IsMaoPi;
        private int IsRecommend;
        private int IsRuanZhuang;
        private int IsWapp;
        private String PackageDesc;
        private String PackageFeatures;
        private int PackageID;
        private String PackageImgUrl;
        private String PackageName;
        private String PackageNumber;
        private String PackageRemark;
        /**
         * PackageState and PackageType are bare int codes with no constants defined here.
         */
        private int PackageState;
        private int PackageType;
        private int SoldCount;
        private int Sort;
        /**
         * TotalPrice, StorePrice and YouJiaPrice are three independent ints; none is computed from
         * the others or from the parent row's Price.
         */
        private int StorePrice;
        private int TotalPrice;
        private int YouJiaPrice;
        /**
         * The three lists use the wildcard List<?>, so callers can read elements only as Object
         * and cannot add anything but null. Whoever reads the elements must know their type and
         * cast them, unlike ProductInfoBean's typed lists.
         */
        private List<?> lstImgs;
        private List<?> lstPackageDetail;
        private List<?> lstRegions;

        public int getPackageID() {
            return PackageID;
        }

        public void setPackageID(int PackageID) {
            this.PackageID = PackageID;
        }

        public String getPackageNumber() {
            return PackageNumber;
        }

        public void setPackageNumber(String PackageNumber) {
            this.PackageNumber = PackageNumber;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        public String getPackageFeatures() {
            return PackageFeatures;
        }

        public void setPackageFeatures(String PackageFeatures) {
            this.PackageFeatures = PackageFeatures;
        }

        public String getPackageImgUrl() {
            return PackageImgUrl;
        }

        public void setPackageImgUrl(String PackageImgUrl) {
            this.PackageImgUrl = PackageImgUrl;
        }

        public int getPackageType() {
            return PackageType;
        }

        public void setPackageType(int PackageType) {
            this.PackageType = PackageType;
        }

        public int getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(int TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public int getStorePrice() {
            return StorePrice;
        }

        public void setStorePrice(int StorePrice) {
            this.StorePrice = StorePrice;
        }

        public int getYouJiaPrice() {
            return YouJiaPrice;
        }

        public void setYouJiaPrice(int YouJiaPrice) {
            this.YouJiaPrice = YouJiaPrice;
        }

        public int getPackageState() {
            return PackageState;
        }

        public void setPackageState(int PackageState) {
            this.PackageState = PackageState;
        }

        public String getPackageDesc() {
            return PackageDesc;
        }

        public void setPackageDesc(String PackageDesc) {
            this.PackageDesc = PackageDesc;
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

        public int getSoldCount() {
            return SoldCount;
        }

        public void setSoldCount(int SoldCount) {
            this.SoldCount = SoldCount;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }

        public int getIsWapp() {
            return IsWapp;
        }

        public void setIsWapp(int IsWapp) {
            this.IsWapp = IsWapp;
        }

        public int getIsJingZhuang() {
            return IsJingZhuang;
        }

        public void setIsJingZhuang(int IsJingZhuang) {
            this.IsJingZhuang = IsJingZhuang;
        }

        public int getIsRuanZhuang() {
            return IsRuanZhuang;
        }

        public void setIsRuanZhuang(int IsRuanZhuang) {
            this.IsRuanZhuang = IsRuanZhuang;
        }

        public int getIsMaoPi() {
            return IsMaoPi;
        }

        public void setIsMaoPi(int IsMaoPi) {
            this.IsMaoPi = IsMaoPi;
        }

        public String getPackageRemark() {
            return PackageRemark;
        }

        public void setPackageRemark(String PackageRemark) {
            this.PackageRemark = PackageRemark;
        }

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


        /**
         * List getters and setters pass the same reference through. A caller that changes the
         * returned list therefore changes this bean's contents, and a null stored here is returned
         * as null.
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

        public List<?> getLstPackageDetail() {
            return lstPackageDetail;
        }

        public void setLstPackageDetail(List<?> lstPackageDetail) {
            this.lstPackageDetail = lstPackageDetail;
        }
    }

    /**
     * Static nested record for the product attached to an order row. It holds a three-level type
     * classification (First, Second and Third ids and names), a category, a brand, and descriptive
     * text fields.
     */
    public static class ProductInfoBean {

        private int BrandID;
        private String BrandImg;
        private String BrandName;
        private String CreateDateTime;
        /**
         * Each type level stores its id and name separately, and nothing keeps them consistent, so
         * setting one level's id does not update its name.
         */
        private int FirstProductTypeID;
        private String FirstProductTypeName;
        private int GroupID;
        private int IsJingZhuang;
        private int IsMaoPi;
        private int IsRecommend;
        private int IsRuanZhuang;
        private int IsWapp;
        private int ProductCategoryID;
        private String ProductCategoryName;
        private String ProductColor;
        private String ProductContent;
        private String ProductDesc;
        private int ProductID;
        private String ProductImgUrl;
        private int ProductIntegral;
        private String ProductKeyWord;
        private String ProductMaterial;
        private String ProductModel;
        private String ProductName;
        private String ProductNumber;
        /**
         * Like the package's prices, these are whole-number ints with no rule between them or with
         * the parent row's Price.
         */
        private int ProductPrice;
        private String ProductSize;
        private String ProductStyle;
        /**
         * ProductTime is an int while CreateDateTime is a string; the two are stored in different
         * forms and never converted into each other here.
         */
        private int ProductTime;
        private String ProductUnit;
        private int SecondProductTypeID;
        private String SecondProductTypeName;
        /**
         * State is another bare int code with no constants defined in this class.
         */
        private int State;
        private int StorePrice;
        private int ThirdProductTypeID;
        private String ThirdProductTypeName;
        private int YouJiaPrice;
        /**
         * These lists are typed, unlike the package's wildcard ones, so readers get LstImgsBean
         * and LstRegionsBean fields without casting.
         */
        private List<LstImgsBean> lstImgs;
        private List<LstRegionsBean> lstRegions;

        public int getProductID() {
            return ProductID;
        }

        public void setProductID(int ProductID) {
            this.ProductID = ProductID;
        }

        public int getFirstProductTypeID() {
            return FirstProductTypeID;
        }

        public void setFirstProductTypeID(int FirstProductTypeID) {
            this.FirstProductTypeID = FirstProductTypeID;
        }

        public int getSecondProductTypeID() {
            return SecondProductTypeID;
        }

        public void setSecondProductTypeID(int SecondProductTypeID) {
            this.SecondProductTypeID = SecondProductTypeID;
        }

        public int getThirdProductTypeID() {
            return ThirdProductTypeID;
        }

        public void setThirdProductTypeID(int ThirdProductTypeID) {
            this.ThirdProductTypeID = ThirdProductTypeID;
        }

        public int getProductCategoryID() {
            return ProductCategoryID;
        }

        public void setProductCategoryID(int ProductCategoryID) {
            this.ProductCategoryID = ProductCategoryID;
        }

        public String getProductNumber() {
            return ProductNumber;
        }

        public void setProductNumber(String ProductNumber) {
            this.ProductNumber = ProductNumber;
        }

        public String getProductImgUrl() {
            return ProductImgUrl;
        }

        public void setProductImgUrl(String ProductImgUrl) {
            this.ProductImgUrl = ProductImgUrl;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductKeyWord() {
            return ProductKeyWord;
        }

        public void setProductKeyWord(String ProductKeyWord) {
            this.ProductKeyWord = ProductKeyWord;
        }

        public String getProductDesc() {
            return ProductDesc;
        }

        public void setProductDesc(String ProductDesc) {
            this.ProductDesc = ProductDesc;
        }

        public String getProductContent() {
            return ProductContent;
        }

        public void setProductContent(String ProductContent) {
            this.ProductContent = ProductContent;
        }

        public int getIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(int IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        public int getProductPrice() {
            return ProductPrice;
        }

        public void setProductPrice(int ProductPrice) {
            this.ProductPrice = ProductPrice;
        }

        public int getStorePrice() {
            return StorePrice;
        }

        public void setStorePrice(int StorePrice) {
            this.StorePrice = StorePrice;
        }

        public int getYouJiaPrice() {
            return YouJiaPrice;
        }

        public void setYouJiaPrice(int YouJiaPrice) {
            this.YouJiaPrice = YouJiaPrice;
        }

        public int getProductIntegral() {
            return ProductIntegral;
        }

        public void setProductIntegral(int ProductIntegral) {
            this.ProductIntegral = ProductIntegral;
        }

        public int getGroupID() {
            return GroupID;
        }

        public void setGroupID(int GroupID) {
            this.GroupID = GroupID;
        }

        public int getBrandID() {
            return BrandID;
        }

        public void setBrandID(int BrandID) {
            this.BrandID = BrandID;
        }

        public int getIsWapp() {
            return IsWapp;
        }

        public void setIsWapp(int IsWapp) {
            this.IsWapp = IsWapp;
        }

        public int getIsJingZhuang() {
            return IsJingZhuang;
        }

        public void setIsJingZhuang(int IsJingZhuang) {
            this.IsJingZhuang = IsJingZhuang;
        }

        public int getIsRuanZhuang() {
            return IsRuanZhuang;
        }

        public void setIsRuanZhuang(int IsRuanZhuang) {
            this.IsRuanZhuang = IsRuanZhuang;
        }

        public int getIsMaoPi() {
            return IsMaoPi;
        }

        public void setIsMaoPi(int IsMaoPi) {
            this.IsMaoPi = IsMaoPi;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }

        public String getProductSize() {
            return ProductSize;
        }

        public void setProductSize(String ProductSize) {
            this.ProductSize = ProductSize;
        }

        public String getProductModel() {
            return ProductModel;
        }

        public void setProductModel(String ProductModel) {
            this.ProductModel = ProductModel;
        }

        public String getProductStyle() {
            return ProductStyle;
        }

        public void setProductStyle(String ProductStyle) {
            this.ProductStyle = ProductStyle;
        }

        public String getProductUnit() {
            return ProductUnit;
        }

        public void setProductUnit(String ProductUnit) {
            this.ProductUnit = ProductUnit;
        }

        public String getProductMaterial() {
            return ProductMaterial;
        }

        public void setProductMaterial(String ProductMaterial) {
            this.ProductMaterial = ProductMaterial;
        }

        public String getProductColor() {
            return ProductColor;
        }

        public void setProductColor(String ProductColor) {
            this.ProductColor = ProductColor;
        }

        public int getProductTime() {
            return ProductTime;
        }

        public void setProductTime(int ProductTime) {
            this.ProductTime = ProductTime;
        }

        public String getFirstProductTypeName() {
            return FirstProductTypeName;
        }

        public void setFirstProductTypeName(String FirstProductTypeName) {
            this.FirstProductTypeName = FirstProductTypeName;
        }

        public String getSecondProductTypeName() {
            return SecondProductTypeName;
        }

        public void setSecondProductTypeName(String SecondProductTypeName) {
            this.SecondProductTypeName = SecondProductTypeName;
        }

        public String getThirdProductTypeName() {
            return ThirdProductTypeName;
        }

        public void setThirdProductTypeName(String ThirdProductTypeName) {
            this.ThirdProductTypeName = ThirdProductTypeName;
        }

        public String getProductCategoryName() {
            return ProductCategoryName;
        }

        public void setProductCategoryName(String ProductCategoryName) {
            this.ProductCategoryName = ProductCategoryName;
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
         * One image entry. It carries both a ProductID and a PackageID field, and neither is
         * checked against the enclosing product's ProductID. ImgType is a bare int code.
         */
        public static class LstImgsBean {

            private int ProductID;
            private int PackageID;
            private String ImgUrl;
            private int ImgType;

            public int getProductID() {
                return ProductID;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public int getPackageID() {
                return PackageID;
            }

            public void setPackageID(int PackageID) {
                this.PackageID = PackageID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public int getImgType() {
                return ImgType;
            }

            public void setImgType(int ImgType) {
                this.ImgType = ImgType;
            }
        }

        /**
         * One region entry linking a ProductID to a RegionID and RegionName. The name is stored
         * beside the id rather than looked up, and it is separate from the parent row's own
         * RegionName field.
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
        }
    }
}
