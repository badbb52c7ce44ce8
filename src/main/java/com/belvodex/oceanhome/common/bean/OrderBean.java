/*
 * Holds one order as a tree of mutable records. OrderBean carries the order's own numbers, codes,
 * names and time strings, three single nested records for project, audit and ManJian data, and
 * lists of detail lines, fee entries, contracts and untyped check items. Each detail line nests a
 * product record, with its region and image rows, and a package record. Each contract nests a
 * customer record and an OrderInfoBean, a second order shape with X-suffixed records and untyped
 * lists. Every method returns or assigns one field, so nothing is derived, validated or
 * synchronized, and calls may come in any order.
 */
package com.belvodex.oceanhome.common.bean;

import java.util.List;

/**
 * Top of the tree. A fresh instance reads 0 from every int field and null from every String,
 * nested record and list. Code that walks an order built only in part must test lstOrderDetail,
 * lstFeeInfo, lstContract and lstCheck for null before looping. No field is final, so any holder
 * of the instance can change any part of it at any time.
 */
public class OrderBean {

    /**
     * OrderID is a primitive int, so an order whose id was never set and an order set to id 0 both
     * read back 0. No separate flag records whether the id was set.
     */
    private int OrderID;
    /**
     * OrderNumber is text held apart from OrderID. Setting one leaves the other as it was, so the
     * pair can disagree if only one is updated.
     */
    private String OrderNumber;
    /**
     * ProductNum is a stored count, not taken from lstOrderDetail.size(). An order with three
     * detail lines still reads ProductNum 0 if the setter was never called.
     */
    private int ProductNum;
    /**
     * OrderType and ZhuangXiuType are bare int codes with no enum or range check. A call such as
     * setOrderType(-5) is stored exactly as given, and the reader of the value decides what each
     * code means.
     */
    private int OrderType;
    private int ZhuangXiuType;
    /**
     * SysUserID, RegionID and CustomerID are plain int ids. RegionID is not tied to RegionName
     * below, so changing the id does not refresh the name.
     */
    private int SysUserID;
    private int RegionID;
    private int CustomerID;
    /**
     * OrderTotalPrice and OrderTotalPayFee are stored as given and are not recomputed from
     * lstOrderDetail or lstFeeInfo. After a detail line's Price is edited, the totals keep their
     * old values until a caller sets them. As ints they top out at 2147483647, and adding 1 to
     * that wraps to -2147483648 under Java arithmetic.
     */
    private int OrderTotalPrice;
    private int OrderTotalPayFee;
    /**
     * OrderState, IsDelete, CheckState and IsTransfer are int codes accepted without limits.
     * IsDelete and IsTransfer are not booleans, so a test written as "!= 0" and one written as "==
     * 1" give different answers when the stored value is 2.
     */
    private int OrderState;
    private int IsDelete;
    private int CheckState;
    private int IsTransfer;
    /**
     * OriginalOrderID is an int that refers to another order's OrderID. No object link is kept,
     * and an unset field reads 0.
     */
    private int OriginalOrderID;
    /**
     * Time values throughout the tree are Strings that are never parsed here, so their format is
     * whatever was set. Comparing two of them with compareTo orders them by characters. That
     * matches time order only when both use the same fixed-width layout.
     */
    private String CreateDateTime;
    /**
     * Remark is free text and stays null until set. The copy in OrderInfoBean is typed Object
     * instead.
     */
    private String Remark;
    /**
     * Each audit step keeps a user id and a time string as separate fields. Setting FeeAuditUserID
     * does not stamp FeeAuditDateTime. A user id of 0 with a non-null time, or the reverse, is
     * accepted.
     */
    private int FeeAuditUserID;
    private String FeeAuditDateTime;
    private int AuditUserID;
    private String AuditDateTime;
    private int FinancialAuditUserID;
    private String FinancialAuditDateTime;
    private int XiangMuUserID;
    /**
     * ContractAmount is its own stored value and is not summed from the contracts in lstContract.
     */
    private int ContractAmount;
    /**
     * ManJianID and ManJianAmount sit beside the ManJianInfo record but are not kept in step with
     * it. ManJianInfo.getId() can differ from ManJianID, and ManJianAmount is not read from
     * ManJianInfo.getJianAmount().
     */
    private int ManJianID;
    private int ManJianAmount;
    /**
     * The customer, address, region and designer strings are flat copies. The same kinds of values
     * also appear on each detail line and on contract customer records, and changing one copy does
     * not update another.
     */
    private String CustomerName;
    private String CustomerMobilePhone;
    private String OldAddress;
    private String NewAddress;
    private String RegionName;
    private String DesignerName;
    /**
     * The project record is held by reference: getOrderProjectInfo returns that same object, so
     * edits made through it are seen by this order. Its field name starts in lower case unlike its
     * siblings, but the accessor names follow the same get/set pattern.
     */
    private OrderProjectInfoBean orderProjectInfo;
    private OrderAuditBean OrderAudit;
    private ManJianInfoBean ManJianInfo;
    /**
     * The three typed lists hold instances of the nested static classes below. Each list is null
     * until its setter runs and is stored as the exact list passed in.
     */
    private List<LstOrderDetailBean> lstOrderDetail;
    private List<LstFeeInfoBean> lstFeeInfo;
    private List<LstContractBean> lstContract;
    /**
     * lstCheck is a wildcard list. Its elements can only be read as Object, and nothing but null
     * can be added through the List<?> returned by getLstCheck. To fill it, build a list with a
     * concrete element type and pass it to setLstCheck.
     */
    private List<?> lstCheck;
/**
 * ReturnTotalPrice is stored as given and is not derived from the ReturnState of any detail line.
 * Without a setter call it reads 0.
 */
private int ReturnTotalPrice;

    public int getReturnTotalPrice() {
        return ReturnTotalPrice;
    }

    /**
     * The parameter is spelled in lower case, so the assignment needs no this prefix. setOtherJinE
     * in OrderProjectInfoBean follows the same pattern.
     */
    public void setReturnTotalPrice(int returnTotalPrice) {
        ReturnTotalPrice = returnTotalPrice;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int OrderID) {
        this.OrderID = OrderID;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public int getProductNum() {
        return ProductNum;
    }

    public void setProductNum(int ProductNum) {
        this.ProductNum = ProductNum;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public int getZhuangXiuType() {
        return ZhuangXiuType;
    }

    public void setZhuangXiuType(int ZhuangXiuType) {
        this.ZhuangXiuType = ZhuangXiuType;
    }

    public int getSysUserID() {
        return SysUserID;
    }

    public void setSysUserID(int SysUserID) {
        this.SysUserID = SysUserID;
    }

    public int getRegionID() {
        return RegionID;
    }

    public void setRegionID(int RegionID) {
        this.RegionID = RegionID;
    }

    public int getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(int CustomerID) {
        this.CustomerID = CustomerID;
    }

    public int getOrderTotalPrice() {
        return OrderTotalPrice;
    }

    public void setOrderTotalPrice(int OrderTotalPrice) {
        this.OrderTotalPrice = OrderTotalPrice;
    }

    public int getOrderTotalPayFee() {
        return OrderTotalPayFee;
    }

    public void setOrderTotalPayFee(int OrderTotalPayFee) {
        this.OrderTotalPayFee = OrderTotalPayFee;
    }

    public int getOrderState() {
        return OrderState;
    }

    public void setOrderState(int OrderState) {
        this.OrderState = OrderState;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int IsDelete) {
        this.IsDelete = IsDelete;
    }

    public int getCheckState() {
        return CheckState;
    }

    public void setCheckState(int CheckState) {
        this.CheckState = CheckState;
    }

    public int getIsTransfer() {
        return IsTransfer;
    }

    public void setIsTransfer(int IsTransfer) {
        this.IsTransfer = IsTransfer;
    }

    public int getOriginalOrderID() {
        return OriginalOrderID;
    }

    public void setOriginalOrderID(int OriginalOrderID) {
        this.OriginalOrderID = OriginalOrderID;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String CreateDateTime) {
        this.CreateDateTime = CreateDateTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getFeeAuditUserID() {
        return FeeAuditUserID;
    }

    public void setFeeAuditUserID(int FeeAuditUserID) {
        this.FeeAuditUserID = FeeAuditUserID;
    }

    public String getFeeAuditDateTime() {
        return FeeAuditDateTime;
    }

    public void setFeeAuditDateTime(String FeeAuditDateTime) {
        this.FeeAuditDateTime = FeeAuditDateTime;
    }

    public int getAuditUserID() {
        return AuditUserID;
    }

    public void setAuditUserID(int AuditUserID) {
        this.AuditUserID = AuditUserID;
    }

    public String getAuditDateTime() {
        return AuditDateTime;
    }

    public void setAuditDateTime(String AuditDateTime) {
        this.AuditDateTime = AuditDateTime;
    }

    public int getFinancialAuditUserID() {
        return FinancialAuditUserID;
    }

    public void setFinancialAuditUserID(int FinancialAuditUserID) {
        this.FinancialAuditUserID = FinancialAuditUserID;
    }

    public String getFinancialAuditDateTime() {
        return FinancialAuditDateTime;
    }

    public void setFinancialAuditDateTime(String FinancialAuditDateTime) {
        this.FinancialAuditDateTime = FinancialAuditDateTime;
    }

    public int getXiangMuUserID() {
        return XiangMuUserID;
    }

    public void setXiangMuUserID(int XiangMuUserID) {
        this.XiangMuUserID = XiangMuUserID;
    }

    public int getContractAmount() {
        return ContractAmount;
    }

    public void setContractAmount(int ContractAmount) {
        this.ContractAmount = ContractAmount;
    }

    public int getManJianID() {
        return ManJianID;
    }

    public void setManJianID(int ManJianID) {
        this.ManJianID = ManJianID;
    }

    public int getManJianAmount() {
        return ManJianAmount;
    }

    public void setManJianAmount(int ManJianAmount) {
        this.ManJianAmount = ManJianAmount;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCustomerMobilePhone() {
        return CustomerMobilePhone;
    }

    public void setCustomerMobilePhone(String CustomerMobilePhone) {
        this.CustomerMobilePhone = CustomerMobilePhone;
    }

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
     * Returns null when no project record was set. A chained call such as
     * getOrderProjectInfo().getOrderProjectPrice() needs a null check first, or it throws
     * NullPointerException.
     */
    public OrderProjectInfoBean getOrderProjectInfo() {
        return orderProjectInfo;
    }

    public void setOrderProjectInfo(OrderProjectInfoBean orderProjectInfo) {
        this.orderProjectInfo = orderProjectInfo;
    }

    public OrderAuditBean getOrderAudit() {
        return OrderAudit;
    }

    public void setOrderAudit(OrderAuditBean OrderAudit) {
        this.OrderAudit = OrderAudit;
    }

    /**
     * Returns the ManJian record by reference, or null when unset. Its values are independent of
     * ManJianID and ManJianAmount on this order.
     */
    public ManJianInfoBean getManJianInfo() {
        return ManJianInfo;
    }

    public void setManJianInfo(ManJianInfoBean ManJianInfo) {
        this.ManJianInfo = ManJianInfo;
    }

    /**
     * Returns the stored list itself, not a copy. A caller that adds or removes items on the
     * result changes this order's detail lines. The result is null if setLstOrderDetail was never
     * called.
     */
    public List<LstOrderDetailBean> getLstOrderDetail() {
        return lstOrderDetail;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * in this order. Passing null clears the field.
     */
    public void setLstOrderDetail(List<LstOrderDetailBean> lstOrderDetail) {
        this.lstOrderDetail = lstOrderDetail;
    }

    /**
     * Like the other list getters, this returns the held list or null. Nothing here totals its
     * CostFee values.
     */
    public List<LstFeeInfoBean> getLstFeeInfo() {
        return lstFeeInfo;
    }

    public void setLstFeeInfo(List<LstFeeInfoBean> lstFeeInfo) {
        this.lstFeeInfo = lstFeeInfo;
    }

    /**
     * Returns the stored contract list. Each element's OrderInfo is a separate OrderInfoBean copy,
     * not this OrderBean.
     */
    public List<LstContractBean> getLstContract() {
        return lstContract;
    }

    public void setLstContract(List<LstContractBean> lstContract) {
        this.lstContract = lstContract;
    }

    /**
     * Because the element type is a wildcard, callers iterate this list as Object. They must use
     * an instanceof check before casting each element.
     */
    public List<?> getLstCheck() {
        return lstCheck;
    }

    /**
     * Accepts a list of any element type, for example a List<String> or a List<Integer>. It stores
     * that list without copying.
     */
    public void setLstCheck(List<?> lstCheck) {
        this.lstCheck = lstCheck;
    }

    /**
     * Project record for the order. It is static, so it holds no link to an enclosing OrderBean.
     * Its own OrderID is a separate int and is not filled from the order that holds it.
     */
    public static class OrderProjectInfoBean {

        private int OrderID;
        private int OrderProjectPrice;
        /**
         * Area, manager, remark, FuZeRen and CompanyName are typed Object, so their runtime class
         * depends on what was set. Casting one to String without an instanceof check throws
         * ClassCastException when it holds, say, an Integer.
         */
        private Object OrderProjectArea;
        private Object OrderProjectManager;
        private Object OrderProjectRemark;
        private int OrderProjectCompanyID;
        /**
         * Start and end times are unparsed strings. Nothing checks that the end comes after the
         * start.
         */
        private String ProjectStartDateTime;
        private String ProjectEndDateTime;
        private Object FuZeRen;
        /**
         * FenBaoJinE, ShuiJin, GuanLiFei and OtherJinE are separate int amounts, and none is added
         * into OrderProjectPrice. A caller needing a combined figure must add them itself: for
         * example, 1000 + 60 + 40 + 0 gives 1100.
         */
        private int FenBaoJinE;
        private int ShuiJin;
        private int GuanLiFei;
        private Object CompanyName;
        /**
         * OtherJinE is declared after the other amounts, but its accessors come first in the
         * class. OrderProjectInfoBeanX has no matching field.
         */
        private int OtherJinE;

        public int getOtherJinE() {
            return OtherJinE;
        }

        public void setOtherJinE(int otherJinE) {
            OtherJinE = otherJinE;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getOrderProjectPrice() {
            return OrderProjectPrice;
        }

        public void setOrderProjectPrice(int OrderProjectPrice) {
            this.OrderProjectPrice = OrderProjectPrice;
        }

        public Object getOrderProjectArea() {
            return OrderProjectArea;
        }

        public void setOrderProjectArea(Object OrderProjectArea) {
            this.OrderProjectArea = OrderProjectArea;
        }

        public Object getOrderProjectManager() {
            return OrderProjectManager;
        }

        public void setOrderProjectManager(Object OrderProjectManager) {
            this.OrderProjectManager = OrderProjectManager;
        }

        public Object getOrderProjectRemark() {
            return OrderProjectRemark;
        }

        public void setOrderProjectRemark(Object OrderProjectRemark) {
            this.OrderProjectRemark = OrderProjectRemark;
        }

        public int getOrderProjectCompanyID() {
            return OrderProjectCompanyID;
        }

        public void setOrderProjectCompanyID(int OrderProjectCompanyID) {
            this.OrderProjectCompanyID = OrderProjectCompanyID;
        }

        public String getProjectStartDateTime() {
            return ProjectStartDateTime;
        }

        public void setProjectStartDateTime(String ProjectStartDateTime) {
            this.ProjectStartDateTime = ProjectStartDateTime;
        }

        public String getProjectEndDateTime() {
            return ProjectEndDateTime;
        }

        public void setProjectEndDateTime(String ProjectEndDateTime) {
            this.ProjectEndDateTime = ProjectEndDateTime;
        }

        public Object getFuZeRen() {
            return FuZeRen;
        }

        public void setFuZeRen(Object FuZeRen) {
            this.FuZeRen = FuZeRen;
        }

        public int getFenBaoJinE() {
            return FenBaoJinE;
        }

        public void setFenBaoJinE(int FenBaoJinE) {
            this.FenBaoJinE = FenBaoJinE;
        }

        public int getShuiJin() {
            return ShuiJin;
        }

        public void setShuiJin(int ShuiJin) {
            this.ShuiJin = ShuiJin;
        }

        public int getGuanLiFei() {
            return GuanLiFei;
        }

        public void setGuanLiFei(int GuanLiFei) {
            this.GuanLiFei = GuanLiFei;
        }

        public Object getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(Object CompanyName) {
            this.CompanyName = CompanyName;
        }
    }

    /**
     * Audit record for the order. AuditStatus is an int code and AuditStatusText is a String, and
     * they are stored independently. Setting the code does not produce or change the text.
     */
    public static class OrderAuditBean {


        private int OrderID;
        private int SysUserID;
        private int AuditStatus;
        /**
         * AuditText is Object while AuditStatusText is String, so the two need different handling
         * when read.
         */
        private Object AuditText;
        private String CreateTime;
        /**
         * FromSysUserID, DesignerID and DirectLeaderID are plain int ids. For each, 0 is read both
         * when unset and when set to a real id 0.
         */
        private int FromSysUserID;
        private int DesignerID;
        private int DirectLeaderID;
        private String AuditStatusText;


        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getSysUserID() {
            return SysUserID;
        }

        public void setSysUserID(int SysUserID) {
            this.SysUserID = SysUserID;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public Object getAuditText() {
            return AuditText;
        }

        public void setAuditText(Object AuditText) {
            this.AuditText = AuditText;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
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

        public int getDirectLeaderID() {
            return DirectLeaderID;
        }

        public void setDirectLeaderID(int DirectLeaderID) {
            this.DirectLeaderID = DirectLeaderID;
        }

        public String getAuditStatusText() {
            return AuditStatusText;
        }

        public void setAuditStatusText(String AuditStatusText) {
            this.AuditStatusText = AuditStatusText;
        }
    }

    /**
     * ManJian record holding two int amounts, ManAmount and JianAmount, with no check between
     * them. Setting ManAmount to 1000 and JianAmount to 1500 is stored as is.
     */
    public static class ManJianInfoBean {

        private int Id;
        /**
         * Title is a String here, while the matching field in ManJianInfoBeanX is typed Object.
         */
        private String Title;
        private int ManAmount;
        private int JianAmount;
        private String CreateDateTime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getManAmount() {
            return ManAmount;
        }

        public void setManAmount(int ManAmount) {
            this.ManAmount = ManAmount;
        }

        public int getJianAmount() {
            return JianAmount;
        }

        public void setJianAmount(int JianAmount) {
            this.JianAmount = JianAmount;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }
    }

    /**
     * One line of an order. It carries both ids (ProductID, PackageID) and the full productInfo
     * and packageInfo records, but the ids are not read from the records. So getProductID() and
     * getProductInfo().getProductID() may differ, and either record may be null.
     */
    public static class LstOrderDetailBean {

        private int OrderDetailID;
        private int OrderID;
        private int ProductID;
        private int PackageID;
        /**
         * Number is a double, while every price on the line is an int, so quantities may be
         * fractional. Under Java's numeric promotion, 1.5 times a Price of 200 yields 300.0 as a
         * double. That result needs an explicit cast or rounding to go back into an int field.
         */
        private double Number;
        /**
         * Price and OriginalPrice are both kept as given. No discount or difference is computed
         * from them here.
         */
        private int Price;
        private int OriginalPrice;
        /**
         * The purchase fields are plain ints set independently. CanPurchase and
         * PurchaseProductState accept any int, and PurchaseID reads 0 on a line where it was never
         * set.
         */
        private int PurchaseSysUserID;
        private int CanPurchase;
        private int PurchaseID;
        private int PurchaseProductState;
        /**
         * ProductPurchasePrice and ProductPurchaseDiscountPrice are stored side by side. Nothing
         * enforces any ordering between the two values.
         */
        private int ProductPurchasePrice;
        private int ProductPurchaseDiscountPrice;
        private String MaintenanceTime;
        private String OrderDetailRemark;
        /**
         * ReturnState is an int code with its two time strings, and none of the three changes when
         * another does. This ReturnState is also separate from the returnState field inside
         * productInfo.
         */
        private int ReturnState;
        private String ReturnLaunchTime;
        private String ReturnFinishTime;
        private ProductInfoBean productInfo;
        private PackageInfoBean packageInfo;
        /**
         * These display strings repeat kinds of values that also exist on the outer order. Each
         * line holds its own copy, set on its own.
         */
        private String CustomerName;
        private String DesignerName;
        private String OldAddress;
        private String NewAddress;
        private String RegionName;
        /**
         * PurchaseCreateDateTime is an unparsed string, like the other time values in the tree.
         */
        private String PurchaseCreateDateTime;

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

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
         * Returns the nested product record by reference, or null when none was set. A chained
         * call such as getProductInfo().getProductName() must check for null first.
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

        public void setProductID(int ProductID) {
            this.ProductID = ProductID;
        }

        public int getPackageID() {
            return PackageID;
        }

        public void setPackageID(int PackageID) {
            this.PackageID = PackageID;
        }

        /**
         * Returns the raw double quantity. Printing it shows a fractional form, so a quantity of 2
         * reads as 2.0.
         */
        public double getNumber() {
            return Number;
        }

        public void setNumber(double Number) {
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
         * Product record nested in a detail line. Besides catalog fields, it carries three
         * lower-case fields: orderDetailId, returnState and productState. Their getters sit next
         * to their declarations, while their setters come after the list accessors at the end.
         */
        public static class ProductInfoBean {

            private int ProductID;
            /**
             * The three type ids and the category id each have a matching name field further down.
             * Ids and names are set separately, so changing SecondProductTypeID leaves
             * SecondProductTypeName unchanged.
             */
            private int FirstProductTypeID;
            private int SecondProductTypeID;
            private int ThirdProductTypeID;
            private int ProductCategoryID;
            /**
             * ProductNumber is text, separate from the int ProductID.
             */
            private String ProductNumber;
            private String ProductImgUrl;
            private String ProductName;
            private String ProductKeyWord;
            private String ProductDesc;
            private String ProductContent;
            /**
             * IsRecommend and the Is-prefixed fields below are ints, not booleans, and any int is
             * stored. Readers testing them against 1 and readers testing against non-zero can
             * disagree.
             */
            private int IsRecommend;
            /**
             * ProductPrice, StorePrice and YouJiaPrice are three independent int prices. None is
             * derived from another.
             */
            private int ProductPrice;
            private int StorePrice;
            private int YouJiaPrice;
            private int ProductIntegral;
            private int GroupID;
            private int BrandID;
            private int IsWapp;
            private int IsJingZhuang;
            private int IsRuanZhuang;
            private int IsMaoPi;
            /**
             * State is an int code stored without checks.
             */
            private int State;
            private String CreateDateTime;
            private String ProductSize;
            private String ProductModel;
            private String ProductStyle;
            private String ProductUnit;
            private String ProductMaterial;
            private String ProductColor;
            /**
             * ProductTime is an int, unlike the String time fields, and its unit is not fixed by
             * this class.
             */
            private int ProductTime;
            private String FirstProductTypeName;
            private String SecondProductTypeName;
            private String ThirdProductTypeName;
            private String ProductCategoryName;
            private String BrandName;
            private String BrandImg;
            /**
             * lstRegions and lstImgs are typed lists of the nested classes below. They are stored
             * and returned by reference and are null until set.
             */
            private List<LstRegionsBean> lstRegions;
            private List<LstImgsBean> lstImgs;

            /**
             * These three lower-case fields are separate from the detail line's OrderDetailID and
             * ReturnState. Setting the line's ReturnState to 2 leaves this returnState as it was,
             * which is 0 if never set.
             */
            private int orderDetailId;
            private int returnState;
            private int productState;

            /**
             * The setter for this value is declared near the end of the class, after setLstImgs.
             */
            public int getOrderDetailId() {
                return orderDetailId;
            }

            public int getReturnState() {
                return returnState;
            }

            public int getProductState() {
                return productState;
            }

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

            /**
             * Returns the held region list itself, so edits through it change this product record.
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

            public void setLstImgs(List<LstImgsBean> lstImgs) {
                this.lstImgs = lstImgs;
            }

            /**
             * Pairs with getOrderDetailId near the field declarations. Together with the next two
             * setters, it completes the accessor pairs for orderDetailId, returnState and
             * productState.
             */
            public void setOrderDetailId(int orderDetailId) {
                this.orderDetailId = orderDetailId;
            }

            public void setReturnState(int returnState) {
                this.returnState = returnState;
            }

            public void setProductState(int productState) {
                this.productState = productState;
            }

            /**
             * One region row for a product. Its ProductID repeats the owning product's id but is
             * set separately. Because lstRegions is a List, nothing stops the same RegionID from
             * appearing twice.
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

            /**
             * One image row carrying both ProductID and PackageID, each set independently. ImgType
             * is an int code with no range check.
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
        }

        /**
         * Package record nested in a detail line. Unlike ProductInfoBean's typed lists, its lists
         * are wildcard-typed. Elements come back as Object, and nothing but null can be added
         * through the returned lists.
         */
        public static class PackageInfoBean {

            /**
             * This PackageID is set apart from the detail line's PackageID, so the two may
             * disagree.
             */
            private int PackageID;
            private String PackageNumber;
            private String PackageName;
            private String PackageFeatures;
            private String PackageImgUrl;
            private int FirstProductTypeID;
            private int SecondProductTypeID;
            /**
             * PackageType is an int code and PackageTypeName is text. They are set separately and
             * are not kept in step.
             */
            private int PackageType;
            /**
             * TotalPrice, StorePrice and YouJiaPrice are independent ints. TotalPrice is not
             * summed from lstPackageDetail.
             */
            private int TotalPrice;
            private int StorePrice;
            private int YouJiaPrice;
            private int PackageState;
            private String PackageDesc;
            private int IsRecommend;
            /**
             * Sort is only a stored int, and no list here is ordered by it.
             */
            private int Sort;
            /**
             * SoldCount has no increment logic. It changes only when setSoldCount is called with a
             * new value.
             */
            private int SoldCount;
            private String CreateDateTime;
            /**
             * The four Is-prefixed fields are int codes, as on ProductInfoBean, not booleans.
             */
            private int IsWapp;
            private int IsJingZhuang;
            private int IsRuanZhuang;
            private int IsMaoPi;
            private String PackageRemark;
            private int BrandID;
            private String BrandName;
            private String PackageTypeName;
            /**
             * Each wildcard list is stored by reference and is null until its setter runs.
             */
            private List<?> lstRegions;
            private List<?> lstImgs;
            private List<?> lstPackageDetail;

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

            public String getPackageTypeName() {
                return PackageTypeName;
            }

            public void setPackageTypeName(String PackageTypeName) {
                this.PackageTypeName = PackageTypeName;
            }

            /**
             * Returns the held list or null. Its elements can only be read as Object.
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
    }

    /**
     * One fee entry. CostFee is an int amount, and FeeFrom and FeeType are int codes, all accepted
     * without checks. The outer OrderTotalPayFee is not derived from these entries.
     */
    public static class LstFeeInfoBean {

        private int OrderFeeID;
        /**
         * This OrderID repeats the owning order's id but is set separately.
         */
        private int OrderID;
        private String FeeDesc;
        private int CostFee;
        private int FeeFrom;
        private int FeeType;
        private String FeeRemark;
        private String CreateDateTime;

        public int getOrderFeeID() {
            return OrderFeeID;
        }

        public void setOrderFeeID(int OrderFeeID) {
            this.OrderFeeID = OrderFeeID;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public String getFeeDesc() {
            return FeeDesc;
        }

        public void setFeeDesc(String FeeDesc) {
            this.FeeDesc = FeeDesc;
        }

        public int getCostFee() {
            return CostFee;
        }

        public void setCostFee(int CostFee) {
            this.CostFee = CostFee;
        }

        public int getFeeFrom() {
            return FeeFrom;
        }

        public void setFeeFrom(int FeeFrom) {
            this.FeeFrom = FeeFrom;
        }

        public int getFeeType() {
            return FeeType;
        }

        public void setFeeType(int FeeType) {
            this.FeeType = FeeType;
        }

        public String getFeeRemark() {
            return FeeRemark;
        }

        public void setFeeRemark(String FeeRemark) {
            this.FeeRemark = FeeRemark;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }
    }

    /**
     * One contract. It keeps flat copies of order and customer values (OrderID, OrderNumber,
     * CustomerID, CustomerName, RegionID, RegionName) beside the full OrderInfo and CustomerInfo
     * records. Nothing keeps the flat copies and the records in step, so getCustomerName() and
     * getCustomerInfo().getCustomerName() may differ.
     */
    public static class LstContractBean {

        private int ContractID;
        private int OrderID;
        private String OrderNumber;
        private int CustomerID;
        private int SysUserID;
        /**
         * ContactImg is a String holding whatever was set. This class does not load or check it.
         */
        private String ContactImg;
        private String CreateDateTime;
        /**
         * SysUserName is a text copy stored beside the int SysUserID and is not looked up from it.
         */
        private String SysUserName;
        private String CustomerName;
        private int RegionID;
        private String RegionName;
        /**
         * OrderInfo is typed OrderInfoBean, not OrderBean. A contract's order copy therefore has
         * untyped lists and the X-suffixed nested records, and cannot itself hold typed detail
         * lines or contracts.
         */
        private OrderInfoBean OrderInfo;
        private CustomerInfoBean CustomerInfo;

        public int getContractID() {
            return ContractID;
        }

        public void setContractID(int ContractID) {
            this.ContractID = ContractID;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(int CustomerID) {
            this.CustomerID = CustomerID;
        }

        public int getSysUserID() {
            return SysUserID;
        }

        public void setSysUserID(int SysUserID) {
            this.SysUserID = SysUserID;
        }

        public String getContactImg() {
            return ContactImg;
        }

        public void setContactImg(String ContactImg) {
            this.ContactImg = ContactImg;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }

        public String getSysUserName() {
            return SysUserName;
        }

        public void setSysUserName(String SysUserName) {
            this.SysUserName = SysUserName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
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

        /**
         * Returns the nested order record by reference, or null when unset, so check it before
         * reading its fields.
         */
        public OrderInfoBean getOrderInfo() {
            return OrderInfo;
        }

        public void setOrderInfo(OrderInfoBean OrderInfo) {
            this.OrderInfo = OrderInfo;
        }

        /**
         * Returns the customer record by reference, or null when unset. Its CustomerID need not
         * match this contract's CustomerID.
         */
        public CustomerInfoBean getCustomerInfo() {
            return CustomerInfo;
        }

        public void setCustomerInfo(CustomerInfoBean CustomerInfo) {
            this.CustomerInfo = CustomerInfo;
        }

        /**
         * Customer record for a contract. The old and new address parts (Building, Unit,
         * DoorNumber and their New counterparts) are separate strings. They are not joined into
         * AddressDetail or into the outer order's OldAddress and NewAddress here.
         */
        public static class CustomerInfoBean {

            private int CustomerID;
            private int SysUserID;
            private String CustomerName;
            private String CustomerMobilePhone;
            private String CustomerPhone;
            /**
             * ContactSex is an int code accepted without range checks.
             */
            private int ContactSex;
            private int RegionID;
            /**
             * Age is a plain int. Negative values or values like 300 are stored unchanged, since
             * the setter does not validate.
             */
            private int Age;
            private String Profession;
            private String Building;
            private String Unit;
            private String DoorNumber;
            private String NewBuilding;
            private String NewUnit;
            private String NewDoorNumber;
            /**
             * State is an int code like the others in the tree, stored as given.
             */
            private int State;
            private String CreateDateTime;
            /**
             * IDNumber is kept as a String, so leading zeros and letters are kept exactly as set.
             */
            private String IDNumber;
            private String AddressDetail;
            private String Remark;
            private String RegionName;
            private String SysUserName;

            public int getCustomerID() {
                return CustomerID;
            }

            public void setCustomerID(int CustomerID) {
                this.CustomerID = CustomerID;
            }

            public int getSysUserID() {
                return SysUserID;
            }

            public void setSysUserID(int SysUserID) {
                this.SysUserID = SysUserID;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
            }

            public String getCustomerMobilePhone() {
                return CustomerMobilePhone;
            }

            public void setCustomerMobilePhone(String CustomerMobilePhone) {
                this.CustomerMobilePhone = CustomerMobilePhone;
            }

            public String getCustomerPhone() {
                return CustomerPhone;
            }

            public void setCustomerPhone(String CustomerPhone) {
                this.CustomerPhone = CustomerPhone;
            }

            public int getContactSex() {
                return ContactSex;
            }

            public void setContactSex(int ContactSex) {
                this.ContactSex = ContactSex;
            }

            public int getRegionID() {
                return RegionID;
            }

            public void setRegionID(int RegionID) {
                this.RegionID = RegionID;
            }

            public int getAge() {
                return Age;
            }

            public void setAge(int Age) {
                this.Age = Age;
            }

            public String getProfession() {
                return Profession;
            }

            public void setProfession(String Profession) {
                this.Profession = Profession;
            }

            public String getBuilding() {
                return Building;
            }

            public void setBuilding(String Building) {
                this.Building = Building;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public String getDoorNumber() {
                return DoorNumber;
            }

            public void setDoorNumber(String DoorNumber) {
                this.DoorNumber = DoorNumber;
            }

            public String getNewBuilding() {
                return NewBuilding;
            }

            public void setNewBuilding(String NewBuilding) {
                this.NewBuilding = NewBuilding;
            }

            public String getNewUnit() {
                return NewUnit;
            }

            public void setNewUnit(String NewUnit) {
                this.NewUnit = NewUnit;
            }

            public String getNewDoorNumber() {
                return NewDoorNumber;
            }

            public void setNewDoorNumber(String NewDoorNumber) {
                this.NewDoorNumber = NewDoorNumber;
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

            public String getIDNumber() {
                return IDNumber;
            }

            public void setIDNumber(String IDNumber) {
                this.IDNumber = IDNumber;
            }

            public String getAddressDetail() {
                return AddressDetail;
            }

            public void setAddressDetail(String AddressDetail) {
                this.AddressDetail = AddressDetail;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getRegionName() {
                return RegionName;
            }

            public void setRegionName(String RegionName) {
                this.RegionName = RegionName;
            }

            public String getSysUserName() {
                return SysUserName;
            }

            public void setSysUserName(String SysUserName) {
                this.SysUserName = SysUserName;
            }
        }

        /**
         * Second order shape, used inside contracts. It repeats OrderBean's fields with these
         * differences: Remark and CustomerName are Object rather than String, the nested records
         * are the X-suffixed variants, all four lists are wildcard-typed, and there is no
         * ReturnTotalPrice. No method converts between this class and OrderBean.
         */
        public static class OrderInfoBean {

            private int OrderID;
            private String OrderNumber;
            private int ProductNum;
            private int OrderType;
            private int ZhuangXiuType;
            private int SysUserID;
            private int RegionID;
            private int CustomerID;
            /**
             * As on the outer order, the totals are stored values and are not recomputed from this
             * record's lists.
             */
            private int OrderTotalPrice;
            private int OrderTotalPayFee;
            private int OrderState;
            private int IsDelete;
            private int CheckState;
            private int IsTransfer;
            private int OriginalOrderID;
            private String CreateDateTime;
            /**
             * Remark is typed Object here, so reading it as text needs an instanceof check or
             * String.valueOf. String.valueOf turns null into the text "null".
             */
            private Object Remark;
            private int FeeAuditUserID;
            private String FeeAuditDateTime;
            private int AuditUserID;
            private String AuditDateTime;
            private int FinancialAuditUserID;
            private String FinancialAuditDateTime;
            private int XiangMuUserID;
            private int ContractAmount;
            private int ManJianID;
            private int ManJianAmount;
            /**
             * CustomerName is also Object here, so the same care applies as for Remark before
             * treating it as text.
             */
            private Object CustomerName;
            private String CustomerMobilePhone;
            private String OldAddress;
            private String NewAddress;
            private String RegionName;
            private String DesignerName;
            /**
             * The three nested records use the X variants declared at the end of this class. Those
             * variants differ from the outer ones in some field types.
             */
            private OrderProjectInfoBeanX orderProjectInfo;
            private OrderAuditBeanX OrderAudit;
            private ManJianInfoBeanX ManJianInfo;
            /**
             * All four lists are wildcard-typed, so their elements read as Object. Code that
             * handles OrderBean's typed detail list cannot take these lists without casting each
             * element.
             */
            private List<?> lstOrderDetail;
            private List<?> lstFeeInfo;
            private List<?> lstContract;
            private List<?> lstCheck;

            public int getOrderID() {
                return OrderID;
            }

            public void setOrderID(int OrderID) {
                this.OrderID = OrderID;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public int getProductNum() {
                return ProductNum;
            }

            public void setProductNum(int ProductNum) {
                this.ProductNum = ProductNum;
            }

            public int getOrderType() {
                return OrderType;
            }

            public void setOrderType(int OrderType) {
                this.OrderType = OrderType;
            }

            public int getZhuangXiuType() {
                return ZhuangXiuType;
            }

            public void setZhuangXiuType(int ZhuangXiuType) {
                this.ZhuangXiuType = ZhuangXiuType;
            }

            public int getSysUserID() {
                return SysUserID;
            }

            public void setSysUserID(int SysUserID) {
                this.SysUserID = SysUserID;
            }

            public int getRegionID() {
                return RegionID;
            }

            public void setRegionID(int RegionID) {
                this.RegionID = RegionID;
            }

            public int getCustomerID() {
                return CustomerID;
            }

            public void setCustomerID(int CustomerID) {
                this.CustomerID = CustomerID;
            }

            public int getOrderTotalPrice() {
                return OrderTotalPrice;
            }

            public void setOrderTotalPrice(int OrderTotalPrice) {
                this.OrderTotalPrice = OrderTotalPrice;
            }

            public int getOrderTotalPayFee() {
                return OrderTotalPayFee;
            }

            public void setOrderTotalPayFee(int OrderTotalPayFee) {
                this.OrderTotalPayFee = OrderTotalPayFee;
            }

            public int getOrderState() {
                return OrderState;
            }

            public void setOrderState(int OrderState) {
                this.OrderState = OrderState;
            }

            public int getIsDelete() {
                return IsDelete;
            }

            public void setIsDelete(int IsDelete) {
                this.IsDelete = IsDelete;
            }

            public int getCheckState() {
                return CheckState;
            }

            public void setCheckState(int CheckState) {
                this.CheckState = CheckState;
            }

            public int getIsTransfer() {
                return IsTransfer;
            }

            public void setIsTransfer(int IsTransfer) {
                this.IsTransfer = IsTransfer;
            }

            public int getOriginalOrderID() {
                return OriginalOrderID;
            }

            public void setOriginalOrderID(int OriginalOrderID) {
                this.OriginalOrderID = OriginalOrderID;
            }

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String CreateDateTime) {
                this.CreateDateTime = CreateDateTime;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public int getFeeAuditUserID() {
                return FeeAuditUserID;
            }

            public void setFeeAuditUserID(int FeeAuditUserID) {
                this.FeeAuditUserID = FeeAuditUserID;
            }

            public String getFeeAuditDateTime() {
                return FeeAuditDateTime;
            }

            public void setFeeAuditDateTime(String FeeAuditDateTime) {
                this.FeeAuditDateTime = FeeAuditDateTime;
            }

            public int getAuditUserID() {
                return AuditUserID;
            }

            public void setAuditUserID(int AuditUserID) {
                this.AuditUserID = AuditUserID;
            }

            public String getAuditDateTime() {
                return AuditDateTime;
            }

            public void setAuditDateTime(String AuditDateTime) {
                this.AuditDateTime = AuditDateTime;
            }

            public int getFinancialAuditUserID() {
                return FinancialAuditUserID;
            }

            public void setFinancialAuditUserID(int FinancialAuditUserID) {
                this.FinancialAuditUserID = FinancialAuditUserID;
            }

            public String getFinancialAuditDateTime() {
                return FinancialAuditDateTime;
            }

            public void setFinancialAuditDateTime(String FinancialAuditDateTime) {
                this.FinancialAuditDateTime = FinancialAuditDateTime;
            }

            public int getXiangMuUserID() {
                return XiangMuUserID;
            }

            public void setXiangMuUserID(int XiangMuUserID) {
                this.XiangMuUserID = XiangMuUserID;
            }

            public int getContractAmount() {
                return ContractAmount;
            }

            public void setContractAmount(int ContractAmount) {
                this.ContractAmount = ContractAmount;
            }

            public int getManJianID() {
                return ManJianID;
            }

            public void setManJianID(int ManJianID) {
                this.ManJianID = ManJianID;
            }

            public int getManJianAmount() {
                return ManJianAmount;
            }

            public void setManJianAmount(int ManJianAmount) {
                this.ManJianAmount = ManJianAmount;
            }

            public Object getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(Object CustomerName) {
                this.CustomerName = CustomerName;
            }

            public String getCustomerMobilePhone() {
                return CustomerMobilePhone;
            }

            public void setCustomerMobilePhone(String CustomerMobilePhone) {
                this.CustomerMobilePhone = CustomerMobilePhone;
            }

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
             * Returns the X-variant project record by reference, or null when unset.
             */
            public OrderProjectInfoBeanX getOrderProjectInfo() {
                return orderProjectInfo;
            }

            public void setOrderProjectInfo(OrderProjectInfoBeanX orderProjectInfo) {
                this.orderProjectInfo = orderProjectInfo;
            }

            public OrderAuditBeanX getOrderAudit() {
                return OrderAudit;
            }

            public void setOrderAudit(OrderAuditBeanX OrderAudit) {
                this.OrderAudit = OrderAudit;
            }

            /**
             * Returns the X-variant ManJian record, whose Title must be read as Object.
             */
            public ManJianInfoBeanX getManJianInfo() {
                return ManJianInfo;
            }

            public void setManJianInfo(ManJianInfoBeanX ManJianInfo) {
                this.ManJianInfo = ManJianInfo;
            }

            public List<?> getLstOrderDetail() {
                return lstOrderDetail;
            }

            public void setLstOrderDetail(List<?> lstOrderDetail) {
                this.lstOrderDetail = lstOrderDetail;
            }

            public List<?> getLstFeeInfo() {
                return lstFeeInfo;
            }

            public void setLstFeeInfo(List<?> lstFeeInfo) {
                this.lstFeeInfo = lstFeeInfo;
            }

            public List<?> getLstContract() {
                return lstContract;
            }

            public void setLstContract(List<?> lstContract) {
                this.lstContract = lstContract;
            }

            public List<?> getLstCheck() {
                return lstCheck;
            }

            public void setLstCheck(List<?> lstCheck) {
                this.lstCheck = lstCheck;
            }

            /**
             * ManJian record variant whose Title is Object instead of String. The int amounts have
             * no checks between them, as in ManJianInfoBean.
             */
            public static class ManJianInfoBeanX {

                private int Id;
                private Object Title;
                private int ManAmount;
                private int JianAmount;
                private String CreateDateTime;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public Object getTitle() {
                    return Title;
                }

                public void setTitle(Object Title) {
                    this.Title = Title;
                }

                public int getManAmount() {
                    return ManAmount;
                }

                public void setManAmount(int ManAmount) {
                    this.ManAmount = ManAmount;
                }

                public int getJianAmount() {
                    return JianAmount;
                }

                public void setJianAmount(int JianAmount) {
                    this.JianAmount = JianAmount;
                }

                public String getCreateDateTime() {
                    return CreateDateTime;
                }

                public void setCreateDateTime(String CreateDateTime) {
                    this.CreateDateTime = CreateDateTime;
                }
            }

            /**
             * Audit record variant whose AuditStatusText is Object rather than String. AuditStatus
             * and the text are still set independently.
             */
            public static class OrderAuditBeanX {

                private int OrderID;
                private int SysUserID;
                private int AuditStatus;
                private Object AuditText;
                private String CreateTime;
                private int FromSysUserID;
                private int DesignerID;
                private int DirectLeaderID;
                private Object AuditStatusText;

                public int getOrderID() {
                    return OrderID;
                }

                public void setOrderID(int OrderID) {
                    this.OrderID = OrderID;
                }

                public int getSysUserID() {
                    return SysUserID;
                }

                public void setSysUserID(int SysUserID) {
                    this.SysUserID = SysUserID;
                }

                public int getAuditStatus() {
                    return AuditStatus;
                }

                public void setAuditStatus(int AuditStatus) {
                    this.AuditStatus = AuditStatus;
                }

                public Object getAuditText() {
                    return AuditText;
                }

                public void setAuditText(Object AuditText) {
                    this.AuditText = AuditText;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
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

                public int getDirectLeaderID() {
                    return DirectLeaderID;
                }

                public void setDirectLeaderID(int DirectLeaderID) {
                    this.DirectLeaderID = DirectLeaderID;
                }

                public Object getAuditStatusText() {
                    return AuditStatusText;
                }

                public void setAuditStatusText(Object AuditStatusText) {
                    this.AuditStatusText = AuditStatusText;
                }
            }

            /**
             * Project record variant with the same fields as OrderProjectInfoBean except
             * OtherJinE, which it lacks. Its Object-typed fields need the same instanceof checks
             * before casting.
             */
            public static class OrderProjectInfoBeanX {

                private int OrderID;
                private int OrderProjectPrice;
                private Object OrderProjectArea;
                private Object OrderProjectManager;
                private Object OrderProjectRemark;
                private int OrderProjectCompanyID;
                private String ProjectStartDateTime;
                private String ProjectEndDateTime;
                private Object FuZeRen;
                /**
                 * These three amounts are separate ints and are not added into OrderProjectPrice.
                 */
                private int FenBaoJinE;
                private int ShuiJin;
                private int GuanLiFei;
                private Object CompanyName;

                public int getOrderID() {
                    return OrderID;
                }

                public void setOrderID(int OrderID) {
                    this.OrderID = OrderID;
                }

                public int getOrderProjectPrice() {
                    return OrderProjectPrice;
                }

                public void setOrderProjectPrice(int OrderProjectPrice) {
                    this.OrderProjectPrice = OrderProjectPrice;
                }

                public Object getOrderProjectArea() {
                    return OrderProjectArea;
                }

                public void setOrderProjectArea(Object OrderProjectArea) {
                    this.OrderProjectArea = OrderProjectArea;
                }

                public Object getOrderProjectManager() {
                    return OrderProjectManager;
                }

                public void setOrderProjectManager(Object OrderProjectManager) {
                    this.OrderProjectManager = OrderProjectManager;
                }

                public Object getOrderProjectRemark() {
                    return OrderProjectRemark;
                }

                public void setOrderProjectRemark(Object OrderProjectRemark) {
                    this.OrderProjectRemark = OrderProjectRemark;
                }

                public int getOrderProjectCompanyID() {
                    return OrderProjectCompanyID;
                }

                public void setOrderProjectCompanyID(int OrderProjectCompanyID) {
                    this.OrderProjectCompanyID = OrderProjectCompanyID;
                }

                public String getProjectStartDateTime() {
                    return ProjectStartDateTime;
                }

                public void setProjectStartDateTime(String ProjectStartDateTime) {
                    this.ProjectStartDateTime = ProjectStartDateTime;
                }

                public String getProjectEndDateTime() {
                    return ProjectEndDateTime;
                }

                public void setProjectEndDateTime(String ProjectEndDateTime) {
                    this.ProjectEndDateTime = ProjectEndDateTime;
                }

                public Object getFuZeRen() {
                    return FuZeRen;
                }

                public void setFuZeRen(Object FuZeRen) {
                    this.FuZeRen = FuZeRen;
                }

                public int getFenBaoJinE() {
                    return FenBaoJinE;
                }

                public void setFenBaoJinE(int FenBaoJinE) {
                    this.FenBaoJinE = FenBaoJinE;
                }

                public int getShuiJin() {
                    return ShuiJin;
                }

                public void setShuiJin(int ShuiJin) {
                    this.ShuiJin = ShuiJin;
                }

                public int getGuanLiFei() {
                    return GuanLiFei;
                }

                public void setGuanLiFei(int GuanLiFei) {
                    this.GuanLiFei = GuanLiFei;
                }

                public Object getCompanyName() {
                    return CompanyName;
                }

                public void setCompanyName(Object CompanyName) {
                    this.CompanyName = CompanyName;
                }
            }
        }
    }
}
