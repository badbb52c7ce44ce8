/*
 * Holds one order record as plain mutable state: scalar fields for identifiers, states, amounts
 * and audit stamps, a nested project-info bean, a nested audit bean, and three string lists. Every
 * accessor reads or writes one field directly with no checks, conversion or defaults, so ints
 * start at 0 and references at null until a setter runs. The two static nested classes follow the
 * same pattern and are attached through the outer setters, so an order, its project info and its
 * audit entry can be filled in independently and in any order.
 */
package com.belvodex.oceanhome.projectManage.bean;

import java.util.List;

/**
 * Mutable data holder with no constructor logic; an instance carries only what callers set, and
 * nothing here validates or links fields to one another, so for example OrderID on the outer bean
 * and on the nested beans can differ.
 */
public class OrderListBean {

    /**
     * Numeric key of the order; it stays 0 when never set, which this class cannot tell apart from
     * a real 0.
     */
    private int OrderID;
    /**
     * The order number is kept as a String alongside the numeric OrderID, so leading zeros or
     * non-digit characters survive exactly as given.
     */
    private String OrderNumber;
    private int ProductNum;
    /**
     * OrderType, ZhuangXiuType and the state fields below are raw ints; no constants or ranges are
     * declared here, so their meaning lives wherever they are produced or read.
     */
    private int OrderType;
    private int ZhuangXiuType;
    private int SysUserID;
    private int RegionID;
    private int CustomerID;
    /**
     * Total price is the only double amount on the order; OrderTotalPayFee below is an int, so
     * mixing them in arithmetic widens the int, e.g. 1200.5 + 300 gives 1500.5.
     */
    private double OrderTotalPrice;
    private int OrderTotalPayFee;
    private int OrderState;
    /**
     * IsDelete, CheckState and IsTransfer are ints rather than booleans, so any value, not just 0
     * or 1, can be stored and read back.
     */
    private int IsDelete;
    private int CheckState;
    private int IsTransfer;
    /**
     * OriginalOrderID is a plain int holding another order's key; nothing here loads or checks the
     * referenced order.
     */
    private int OriginalOrderID;
    /**
     * Date-times are held as unparsed strings, so comparing or ordering them is left to callers
     * and depends on the format they arrive in.
     */
    private String CreateDateTime;
    private String Remark;
    /**
     * Each audit step pairs a user ID with a date-time string; the two are independent fields, so
     * one can be set while the other stays 0 or null.
     */
    private int FeeAuditUserID;
    private String FeeAuditDateTime;
    private int AuditUserID;
    private String AuditDateTime;
    private int FinancialAuditUserID;
    private String FinancialAuditDateTime;
    private int XiangMuUserID;
    /**
     * Customer, address, region and designer names are text stored next to the matching IDs;
     * setting CustomerID does not refresh CustomerName or the reverse.
     */
    private String CustomerName;
    private String CustomerMobilePhone;
    private String OldAddress;
    private String NewAddress;
    private String RegionName;
    private String DesignerName;
    /**
     * Nested project details, null until setOrderProjectInfo runs, so callers must null-check
     * before reading through it.
     */
    private OrderProjectInfoBean orderProjectInfo;
    /**
     * Single audit entry for the order, also null until set; its field name is capitalised unlike
     * orderProjectInfo, which matters to any code that looks fields up by name.
     */
    private OrderAuditBean OrderAudit;
    /**
     * The three lists are declared as List<String> and stay null until assigned; this class never
     * creates an empty one.
     */
    private List<String> lstOrderDetail;
    private List<String> lstFeeInfo;
    private List<String> lstContract;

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

    public double getOrderTotalPrice() {
        return OrderTotalPrice;
    }

    /**
     * Accepts any double, including negative values, NaN or infinity, with no rounding.
     */
    public void setOrderTotalPrice(double OrderTotalPrice) {
        this.OrderTotalPrice = OrderTotalPrice;
    }

    public int getOrderTotalPayFee() {
        return OrderTotalPayFee;
    }

    /**
     * Stores the int as given; negatives are accepted and nothing compares it with
     * OrderTotalPrice.
     */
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

    public OrderProjectInfoBean getOrderProjectInfo() {
        return orderProjectInfo;
    }

    /**
     * Replaces the whole nested object; passing null detaches it, and getOrderProjectInfo then
     * returns null.
     */
    public void setOrderProjectInfo(OrderProjectInfoBean orderProjectInfo) {
        this.orderProjectInfo = orderProjectInfo;
    }

    public OrderAuditBean getOrderAudit() {
        return OrderAudit;
    }

    public void setOrderAudit(OrderAuditBean OrderAudit) {
        this.OrderAudit = OrderAudit;
    }

    public List<String> getLstOrderDetail() {
        return lstOrderDetail;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list, or to the one
     * returned by the getter, are seen by every holder of this bean.
     */
    public void setLstOrderDetail(List<String> lstOrderDetail) {
        this.lstOrderDetail = lstOrderDetail;
    }

    /**
     * Returns the stored list typed as List<?>, so callers read its elements as Object and cannot
     * add non-null elements through this type, while the setter accepts List<String>.
     */
    public List<?> getLstFeeInfo() {
        return lstFeeInfo;
    }

    public void setLstFeeInfo(List<String> lstFeeInfo) {
        this.lstFeeInfo = lstFeeInfo;
    }

    /**
     * Same wildcard return as getLstFeeInfo; the list handed back is the exact reference given to
     * setLstContract.
     */
    public List<?> getLstContract() {
        return lstContract;
    }

    public void setLstContract(List<String> lstContract) {
        this.lstContract = lstContract;
    }

    /**
     * Static nested class, so it can be built without an outer OrderListBean and then attached
     * with setOrderProjectInfo; its own OrderID is not kept in step with the outer one.
     */
    public static class OrderProjectInfoBean {
        /**
         * Company name sits beside OrderProjectCompanyID with no link between them; updating one
         * leaves the other as it was.
         */
        private String CompanyName;

        private int OrderID;
        /**
         * Project price is an int, unlike the outer OrderTotalPrice double, so fractional amounts
         * cannot be stored here.
         */
        private int OrderProjectPrice;
        private String OrderProjectArea;
        private String OrderProjectManager;
        private String OrderProjectRemark;
        private int OrderProjectCompanyID;
        /**
         * Start and end are separate unparsed strings; nothing checks that the end comes after the
         * start.
         */
        private String ProjectStartDateTime;
        private String ProjectEndDateTime;
        private String FuZeRen;
        /**
         * FenBaoJinE, ShuiJin and GuanLiFei are independent ints; no total or relation between
         * them is computed here.
         */
        private int FenBaoJinE;
        private int ShuiJin;
        private int GuanLiFei;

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

        public String getOrderProjectArea() {
            return OrderProjectArea;
        }

        public void setOrderProjectArea(String OrderProjectArea) {
            this.OrderProjectArea = OrderProjectArea;
        }

        public String getOrderProjectManager() {
            return OrderProjectManager;
        }

        public void setOrderProjectManager(String OrderProjectManager) {
            this.OrderProjectManager = OrderProjectManager;
        }

        public String getOrderProjectRemark() {
            return OrderProjectRemark;
        }

        public void setOrderProjectRemark(String OrderProjectRemark) {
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

        public String getFuZeRen() {
            return FuZeRen;
        }

        public void setFuZeRen(String FuZeRen) {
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

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }
    }

    /**
     * Static nested audit record attached through setOrderAudit; it carries both a numeric
     * AuditStatus and a separate AuditStatusText, and neither is derived from the other here.
     */
    public static class OrderAuditBean {

        private int OrderID;
        private int AuditStatus;
        private String AuditText;
        private String CreateTime;
        /**
         * FromSysUserID, DesignerID, DirectLeaderID and SysUserID are four separate user keys,
         * each 0 until set.
         */
        private int FromSysUserID;
        private int DesignerID;
        private int DirectLeaderID;
        private String AuditStatusText;
        private int SysUserID;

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

        public String getAuditText() {
            return AuditText;
        }

        public void setAuditText(String AuditText) {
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

}
