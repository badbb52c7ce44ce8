/*
 * Holds one record as plain mutable state: a set of ids, a state code and a timestamp string on
 * the outer object, plus a nested product object and a nested order object, which itself nests an
 * audit object and a project object. None of the five classes computes, validates or converts
 * anything, and no setter checks its argument. Each getter returns exactly what its setter last
 * stored, or the field's default. Until a setter runs, numeric fields read 0 and string, object
 * and list fields read null. Nothing is shared between instances and no method needs another to be
 * called first.
 */
package com.belvodex.oceanhome.common.bean;

import java.util.List;

/**
 * Mutable, and it overrides neither equals nor hashCode. Two instances with identical field values
 * are therefore unequal under equals and count as distinct keys in a HashSet or HashMap. Code that
 * removes duplicate records has to compare fields such as OrderDetailID itself.
 */
public class BackOrderBean {

    /**
     * Kept apart from the DesignerID inside ROrderInfo's OrderAudit object. Setting one never
     * updates the other, so code that reads both must set both.
     */
    private int DesignerID;
    /**
     * A bare int code with no range check. Because 0 is also the value before any set, a reader
     * cannot tell an explicit 0 from a field that was never filled.
     */
    private int ReturnState;
    private RProductInfoBean RProductInfo;
    /**
     * PurchaseManID, PurchaseID and OrderDetailID are independent ints. The class accepts
     * negatives and zero and never checks that they refer to the same order as OrderID.
     */
    private int PurchaseManID;
    private int PurchaseID;
    private int OrderDetailID;
    /**
     * Null until setROrderInfo is called. A caller that reads nested values such as
     * getROrderInfo().getOrderNumber() on a freshly built bean gets a NullPointerException, so
     * test for null first.
     */
    private ROrderInfoBean ROrderInfo;
    /**
     * One of four separate OrderID fields: here, in ROrderInfo, in its OrderAudit and in its
     * orderProjectInfo. No code keeps them equal, so an object tree can carry, say, 12 here and 15
     * in ROrderInfo.
     */
    private int OrderID;
    /**
     * Stored as text with no parsing or format check. Sorting these strings orders them character
     * by character, which matches time order only if every value has the same fixed-width,
     * largest-unit-first layout.
     */
    private String CreateDateTime;

    public int getDesignerID() {
        return DesignerID;
    }

    public void setDesignerID(int DesignerID) {
        this.DesignerID = DesignerID;
    }

    public int getReturnState() {
        return ReturnState;
    }

    public void setReturnState(int ReturnState) {
        this.ReturnState = ReturnState;
    }

    /**
     * Returns the stored object itself, not a copy. A change made through the returned reference,
     * such as setProductName, is visible through this bean afterwards.
     */
    public RProductInfoBean getRProductInfo() {
        return RProductInfo;
    }

    /**
     * Stores the caller's reference as given. Later changes to that object show through
     * getRProductInfo, and passing null clears the field.
     */
    public void setRProductInfo(RProductInfoBean RProductInfo) {
        this.RProductInfo = RProductInfo;
    }

    public int getPurchaseManID() {
        return PurchaseManID;
    }

    public void setPurchaseManID(int PurchaseManID) {
        this.PurchaseManID = PurchaseManID;
    }

    public int getPurchaseID() {
        return PurchaseID;
    }

    public void setPurchaseID(int PurchaseID) {
        this.PurchaseID = PurchaseID;
    }

    public int getOrderDetailID() {
        return OrderDetailID;
    }

    public void setOrderDetailID(int OrderDetailID) {
        this.OrderDetailID = OrderDetailID;
    }

    /**
     * Like getRProductInfo, this hands out the live nested object. Edits to it change what this
     * bean reports.
     */
    public ROrderInfoBean getROrderInfo() {
        return ROrderInfo;
    }

    public void setROrderInfo(ROrderInfoBean ROrderInfo) {
        this.ROrderInfo = ROrderInfo;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int OrderID) {
        this.OrderID = OrderID;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    /**
     * Accepts any string, including null or an empty string. Nothing here reformats or trims it.
     */
    public void setCreateDateTime(String CreateDateTime) {
        this.CreateDateTime = CreateDateTime;
    }

    /**
     * Static, so it is created with new BackOrderBean.RProductInfoBean() and needs no outer
     * instance. It holds no link back to an outer bean, so one instance may be set on several
     * outer beans, and a change to it then shows in all of them.
     */
    public static class RProductInfoBean {

        private int ProductCategoryID;
        /**
         * IsJingZhuang, IsWapp, IsMaoPi, IsRecommend and IsRuanZhuang are ints, not booleans. The
         * setters take any int, so code reading them should not assume only 0 and 1 arrive.
         */
        private int IsJingZhuang;
        private String ProductName;
        private String ThirdProductTypeName;
        private int GroupID;
        private String ProductKeyWord;
        private int IsWapp;
        private String ProductMaterial;
        /**
         * YouJiaPrice, ProductPrice and StorePrice are ints, while ROrderInfoBean's
         * OrderTotalPrice is a double. A value like 99.5 must be rounded before it can be set
         * here, and adding one of these to OrderTotalPrice widens it to double.
         */
        private int YouJiaPrice;
        private int FirstProductTypeID;
        private int IsMaoPi;
        private String ProductImgUrl;
        private String FirstProductTypeName;
        private int IsRecommend;
        private String ProductContent;
        private String SecondProductTypeName;
        private int ProductIntegral;
        /**
         * BrandImg and ProductImgUrl are plain strings. Nothing checks that they are well-formed
         * URLs or non-empty.
         */
        private String BrandImg;
        private int BrandID;
        private String ProductSize;
        private String BrandName;
        private int ThirdProductTypeID;
        private String ProductModel;
        private int IsRuanZhuang;
        private String ProductStyle;
        /**
         * An int, while CreateDateTime below is a String. The class never converts between the two
         * forms, so comparing them is up to the caller.
         */
        private int ProductTime;
        private int SecondProductTypeID;
        private String ProductCategoryName;
        private String ProductNumber;
        private String ProductUnit;
        private int ProductID;
        private int State;
        private int ProductPrice;
        private int StorePrice;
        private String ProductColor;
        private String CreateDateTime;
        private String ProductDesc;
        /**
         * Both lists are typed List<?>, so reading an element gives only an Object that must be
         * cast. Through the wildcard, only null can be added. To add elements, build a typed list
         * and pass it to the setter.
         */
        private List<?> lstRegions;
        private List<?> lstImgs;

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

        public int getYouJiaPrice() {
            return YouJiaPrice;
        }

        public void setYouJiaPrice(int YouJiaPrice) {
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
         * Returns the stored list itself, which is null until setLstRegions runs. Iterating the
         * result without a null check throws on an unset bean.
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

        /**
         * Replaces the whole list reference rather than merging elements. If another holder of the
         * same list mutates it later, this bean sees those changes.
         */
        public void setLstImgs(List<?> lstImgs) {
            this.lstImgs = lstImgs;
        }
    }

    /**
     * Static nested, reached as BackOrderBean.ROrderInfoBean. Like RProductInfoBean, it can be
     * built and shared without any outer object.
     */
    public static class ROrderInfoBean {

        private String AuditDateTime;
        private String OldAddress;
        /**
         * Null until set, like orderProjectInfo below, so chained reads such as
         * getOrderAudit().getAuditStatus() need a null check.
         */
        private OrderAuditBean OrderAudit;
        private int SysUserID;
        private int AuditUserID;
        private String NewAddress;
        /**
         * IsDelete, OrderType, OrderState, CheckState, IsTransfer and ZhuangXiuType are
         * unvalidated int codes. Any value is accepted, and 0 is indistinguishable from unset.
         */
        private int IsDelete;
        private int OrderType;
        private int XiangMuUserID;
        private int FinancialAuditUserID;
        private int OrderTotalPayFee;
        private String FinancialAuditDateTime;
        private int OrderState;
        private int CheckState;
        /**
         * A double, so sums are binary floating point. For example, 0.1 + 0.2 evaluates to
         * 0.30000000000000004, so equality tests on totals should use a tolerance or rounding.
         */
        private double OrderTotalPrice;
        /**
         * Kept as a String, which preserves leading zeros, a leading plus sign and separators that
         * an int or long would drop.
         */
        private String CustomerMobilePhone;
        private String FeeAuditDateTime;
        /**
         * Set independently of lstOrderDetail. Nothing recomputes it from that list's size, so the
         * two can disagree.
         */
        private int ProductNum;
        /**
         * Unlike the fields around it, this one starts with a lowercase letter. The accessors
         * getOrderProjectInfo and setOrderProjectInfo have the same shape either way, so only code
         * that addresses fields by name sees the difference.
         */
        private OrderProjectInfoBean orderProjectInfo;
        private String RegionName;
        /**
         * OriginalOrderID and OrderID are separate ints with no enforced relationship. Both may
         * hold the same value, or OriginalOrderID may stay 0.
         */
        private int OriginalOrderID;
        private int CustomerID;
        private int FeeAuditUserID;
        private String CustomerName;
        private String DesignerName;
        private String OrderNumber;
        private String Remark;
        private int OrderID;
        private int IsTransfer;
        private int RegionID;
        private String CreateDateTime;
        private int ZhuangXiuType;
        /**
         * Each of these four lists starts null and is replaced wholesale by its setter. The class
         * never creates, copies or merges them, and its element type is unknown at compile time.
         */
        private List<?> lstCheck;
        private List<?> lstFeeInfo;
        private List<?> lstOrderDetail;
        private List<?> lstContract;

        public String getAuditDateTime() {
            return AuditDateTime;
        }

        public void setAuditDateTime(String AuditDateTime) {
            this.AuditDateTime = AuditDateTime;
        }

        public String getOldAddress() {
            return OldAddress;
        }

        public void setOldAddress(String OldAddress) {
            this.OldAddress = OldAddress;
        }

        public OrderAuditBean getOrderAudit() {
            return OrderAudit;
        }

        public void setOrderAudit(OrderAuditBean OrderAudit) {
            this.OrderAudit = OrderAudit;
        }

        public int getSysUserID() {
            return SysUserID;
        }

        public void setSysUserID(int SysUserID) {
            this.SysUserID = SysUserID;
        }

        public int getAuditUserID() {
            return AuditUserID;
        }

        public void setAuditUserID(int AuditUserID) {
            this.AuditUserID = AuditUserID;
        }

        public String getNewAddress() {
            return NewAddress;
        }

        public void setNewAddress(String NewAddress) {
            this.NewAddress = NewAddress;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(int IsDelete) {
            this.IsDelete = IsDelete;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public int getXiangMuUserID() {
            return XiangMuUserID;
        }

        public void setXiangMuUserID(int XiangMuUserID) {
            this.XiangMuUserID = XiangMuUserID;
        }

        public int getFinancialAuditUserID() {
            return FinancialAuditUserID;
        }

        public void setFinancialAuditUserID(int FinancialAuditUserID) {
            this.FinancialAuditUserID = FinancialAuditUserID;
        }

        public int getOrderTotalPayFee() {
            return OrderTotalPayFee;
        }

        public void setOrderTotalPayFee(int OrderTotalPayFee) {
            this.OrderTotalPayFee = OrderTotalPayFee;
        }

        public String getFinancialAuditDateTime() {
            return FinancialAuditDateTime;
        }

        public void setFinancialAuditDateTime(String FinancialAuditDateTime) {
            this.FinancialAuditDateTime = FinancialAuditDateTime;
        }

        public int getOrderState() {
            return OrderState;
        }

        public void setOrderState(int OrderState) {
            this.OrderState = OrderState;
        }

        public int getCheckState() {
            return CheckState;
        }

        public void setCheckState(int CheckState) {
            this.CheckState = CheckState;
        }

        public double getOrderTotalPrice() {
            return OrderTotalPrice;
        }

        public void setOrderTotalPrice(double OrderTotalPrice) {
            this.OrderTotalPrice = OrderTotalPrice;
        }

        public String getCustomerMobilePhone() {
            return CustomerMobilePhone;
        }

        public void setCustomerMobilePhone(String CustomerMobilePhone) {
            this.CustomerMobilePhone = CustomerMobilePhone;
        }

        public String getFeeAuditDateTime() {
            return FeeAuditDateTime;
        }

        public void setFeeAuditDateTime(String FeeAuditDateTime) {
            this.FeeAuditDateTime = FeeAuditDateTime;
        }

        public int getProductNum() {
            return ProductNum;
        }

        public void setProductNum(int ProductNum) {
            this.ProductNum = ProductNum;
        }

        /**
         * Returns the nested object itself, so edits through it change this order's data directly.
         */
        public OrderProjectInfoBean getOrderProjectInfo() {
            return orderProjectInfo;
        }

        public void setOrderProjectInfo(OrderProjectInfoBean orderProjectInfo) {
            this.orderProjectInfo = orderProjectInfo;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }

        public int getOriginalOrderID() {
            return OriginalOrderID;
        }

        public void setOriginalOrderID(int OriginalOrderID) {
            this.OriginalOrderID = OriginalOrderID;
        }

        public int getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(int CustomerID) {
            this.CustomerID = CustomerID;
        }

        public int getFeeAuditUserID() {
            return FeeAuditUserID;
        }

        public void setFeeAuditUserID(int FeeAuditUserID) {
            this.FeeAuditUserID = FeeAuditUserID;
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

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getIsTransfer() {
            return IsTransfer;
        }

        public void setIsTransfer(int IsTransfer) {
            this.IsTransfer = IsTransfer;
        }

        public int getRegionID() {
            return RegionID;
        }

        public void setRegionID(int RegionID) {
            this.RegionID = RegionID;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }

        public int getZhuangXiuType() {
            return ZhuangXiuType;
        }

        public void setZhuangXiuType(int ZhuangXiuType) {
            this.ZhuangXiuType = ZhuangXiuType;
        }

        public List<?> getLstCheck() {
            return lstCheck;
        }

        public void setLstCheck(List<?> lstCheck) {
            this.lstCheck = lstCheck;
        }

        public List<?> getLstFeeInfo() {
            return lstFeeInfo;
        }

        public void setLstFeeInfo(List<?> lstFeeInfo) {
            this.lstFeeInfo = lstFeeInfo;
        }

        public List<?> getLstOrderDetail() {
            return lstOrderDetail;
        }

        public void setLstOrderDetail(List<?> lstOrderDetail) {
            this.lstOrderDetail = lstOrderDetail;
        }

        public List<?> getLstContract() {
            return lstContract;
        }

        public void setLstContract(List<?> lstContract) {
            this.lstContract = lstContract;
        }

        /**
         * Static nested two levels deep, named BackOrderBean.ROrderInfoBean.OrderAuditBean. It can
         * be instantiated on its own and attached with setOrderAudit.
         */
        public static class OrderAuditBean {

            private int DesignerID;
            private int SysUserID;
            /**
             * Named CreateTime, while the other classes use CreateDateTime. Code that copies
             * timestamps between these objects by field name has to map the two names.
             */
            private String CreateTime;
            private int AuditStatus;
            private int OrderID;
            /**
             * FromSysUserID, SysUserID and DirectLeaderID are independent of ROrderInfoBean's
             * SysUserID and AuditUserID. Nothing copies one into another.
             */
            private int FromSysUserID;
            private int DirectLeaderID;

            public int getDirectLeaderID() {
                return DirectLeaderID;
            }

            public void setDirectLeaderID(int directLeaderID) {
                // Works without this. because the parameter differs from the field only in the
                // case of its first letter. Java names are case sensitive, so DirectLeaderID is
                // the field. Renaming the parameter to DirectLeaderID would shadow the field and
                // turn this line into a self-assignment that stores nothing.
                DirectLeaderID = directLeaderID;
            }

            public int getFromSysUserID() {
                return FromSysUserID;
            }

            public void setFromSysUserID(int FromSysUserID) {
                this.FromSysUserID = FromSysUserID;
            }

            public int getDesignerID() {
                return DesignerID;
            }

            public void setDesignerID(int DesignerID) {
                this.DesignerID = DesignerID;
            }

            public int getSysUserID() {
                return SysUserID;
            }

            public void setSysUserID(int SysUserID) {
                this.SysUserID = SysUserID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getAuditStatus() {
                return AuditStatus;
            }

            public void setAuditStatus(int AuditStatus) {
                this.AuditStatus = AuditStatus;
            }

            /**
             * Returns this audit object's own OrderID, which may differ from the OrderID of the
             * order that holds it.
             */
            public int getOrderID() {
                return OrderID;
            }

            public void setOrderID(int OrderID) {
                this.OrderID = OrderID;
            }
        }

        /**
         * Static nested, named BackOrderBean.ROrderInfoBean.OrderProjectInfoBean. No method
         * derives one field from another, so changing OrderProjectPrice, for instance, leaves
         * ShuiJin, GuanLiFei and FenBaoJinE exactly as they were.
         */
        public static class OrderProjectInfoBean {

            /**
             * Start and end are unparsed strings. Nothing checks that ProjectStartDateTime comes
             * before ProjectEndDateTime or that either one is set.
             */
            private String ProjectEndDateTime;
            private int ShuiJin;
            private String ProjectStartDateTime;
            private int OrderProjectPrice;
            private int GuanLiFei;
            private int OrderID;
            private int FenBaoJinE;
            private int OrderProjectCompanyID;

            public String getProjectEndDateTime() {
                return ProjectEndDateTime;
            }

            public void setProjectEndDateTime(String ProjectEndDateTime) {
                this.ProjectEndDateTime = ProjectEndDateTime;
            }

            public int getShuiJin() {
                return ShuiJin;
            }

            public void setShuiJin(int ShuiJin) {
                this.ShuiJin = ShuiJin;
            }

            public String getProjectStartDateTime() {
                return ProjectStartDateTime;
            }

            public void setProjectStartDateTime(String ProjectStartDateTime) {
                this.ProjectStartDateTime = ProjectStartDateTime;
            }

            public int getOrderProjectPrice() {
                return OrderProjectPrice;
            }

            public void setOrderProjectPrice(int OrderProjectPrice) {
                this.OrderProjectPrice = OrderProjectPrice;
            }

            public int getGuanLiFei() {
                return GuanLiFei;
            }

            public void setGuanLiFei(int GuanLiFei) {
                this.GuanLiFei = GuanLiFei;
            }

            public int getOrderID() {
                return OrderID;
            }

            public void setOrderID(int OrderID) {
                this.OrderID = OrderID;
            }

            public int getFenBaoJinE() {
                return FenBaoJinE;
            }

            public void setFenBaoJinE(int FenBaoJinE) {
                this.FenBaoJinE = FenBaoJinE;
            }

            /**
             * Returns whatever int was last set, or 0 if none was. Zero is therefore ambiguous
             * between "unset" and a real id of 0.
             */
            public int getOrderProjectCompanyID() {
                return OrderProjectCompanyID;
            }

            public void setOrderProjectCompanyID(int OrderProjectCompanyID) {
                this.OrderProjectCompanyID = OrderProjectCompanyID;
            }
        }
    }
}
