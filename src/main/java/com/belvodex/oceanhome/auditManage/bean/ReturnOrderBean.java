/*
 * Holds one return-order record as a tree of plain mutable beans. ReturnOrderBean carries the
 * return's own ids, state codes, prices, text notes and a reference to a ROrderInfoBean describing
 * the order involved. That order bean holds typed lists of order lines, fee entries and contracts,
 * plus single project, audit and ManJian beans; each order line can carry product and package
 * beans, and each contract embeds its own order and customer beans. Data moves in only through
 * setters and out through getters, which assign and return fields directly with no checks, copies
 * or computed values, so unset ints read back as 0 and unset objects, strings and lists as null.
 */
package com.belvodex.oceanhome.auditManage.bean;

import java.util.List;

/**
 * 退单map的值
 */
public class ReturnOrderBean {

    /**
     * Line-item id of the return, stored as a bare int; nothing here compares it with the
     * OrderDetailID of any line inside ROrderInfo, so a caller that fills both must keep them
     * consistent itself.
     */
    private int OrderDetailID;
    /**
     * Set independently of ROrderInfo.getOrderID(); this class never syncs or compares the two, so
     * they can disagree if a caller sets only one of them.
     */
    private int OrderID;
    /**
     * Purchase id for the return; it is not linked to the PurchaseID of any LstOrderDetailBean,
     * and 0 is what it reads back before the setter runs.
     */
    private int PurchaseID;
    /**
     * Return state kept as a raw int code; the setter accepts any int, including negatives, and
     * this class gives no meaning to particular values.
     */
    private int ReturnState;
    /**
     * Designer and purchaser ids default to 0, so a reader cannot tell an id that was set to 0
     * from one that was never set.
     */
    private int DesignerID;
    private int PurchaseManID;
    /**
     * Creation time stored as text and never parsed here; whatever string the setter receives,
     * including null or an empty string, is read back unchanged.
     */
    private String CreateDateTime;
    /**
     * Whole-number int amount with no fractional part; nothing in this class sums line or fee
     * prices into it, so it holds only what setReturnTotalPrice was given.
     */
    private int ReturnTotalPrice;
    /**
     * Kept separate from ReturnTotalPrice; no difference, ratio or ordering between the two
     * amounts is computed or enforced here.
     */
    private int ReturnPurchasePrice;
    /**
     * Null until setROrderInfo is called, so code that walks into the nested order, its lines or
     * its contracts has to check this reference first.
     */
    private ROrderInfoBean ROrderInfo;// 退单里面的订单
    /**
     * Held as plain text rather than as a ProductInfoBean; this class does not parse it, so any
     * structure inside the string is left for the reader to interpret.
     */
    private String RProductInfo;//  退的单品
    /**
     * Also plain text, not a typed bean; it is stored and returned as given with no parsing or
     * validation.
     */
    private String RPurchaseOrderInfo;//  退的采购订单
    private String ReturnOrderDesc;// 退单备注

    public int getOrderDetailID() {
        return OrderDetailID;
    }

    public void setOrderDetailID(int orderDetailID) {
        // The parameter differs from the field only in the case of its first letter, so the bare
        // name on the left is the field; renaming the parameter to match the field exactly would
        // make this a self-assignment that leaves the field at 0.
        OrderDetailID = orderDetailID;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int orderID) {
        OrderID = orderID;
    }

    public int getPurchaseID() {
        return PurchaseID;
    }

    public void setPurchaseID(int purchaseID) {
        PurchaseID = purchaseID;
    }

    public int getReturnState() {
        return ReturnState;
    }

    public void setReturnState(int returnState) {
        // Accepts any int without a range check, so an unknown state code is stored just like a
        // known one.
        ReturnState = returnState;
    }

    public int getDesignerID() {
        return DesignerID;
    }

    public void setDesignerID(int designerID) {
        DesignerID = designerID;
    }

    public int getPurchaseManID() {
        return PurchaseManID;
    }

    public void setPurchaseManID(int purchaseManID) {
        PurchaseManID = purchaseManID;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        // No format check is made, so a caller passing text in a different layout gets it back
        // unchanged from getCreateDateTime.
        CreateDateTime = createDateTime;
    }

    public int getReturnTotalPrice() {
        return ReturnTotalPrice;
    }

    public void setReturnTotalPrice(int returnTotalPrice) {
        // No sign check: a negative amount is stored as given, and nothing recalculates it when
        // ROrderInfo or its lines change later.
        ReturnTotalPrice = returnTotalPrice;
    }

    public int getReturnPurchasePrice() {
        return ReturnPurchasePrice;
    }

    public void setReturnPurchasePrice(int returnPurchasePrice) {
        ReturnPurchasePrice = returnPurchasePrice;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned bean show up in
     * this return order without calling the setter again.
     */
    public ROrderInfoBean getROrderInfo() {
        return ROrderInfo;
    }

    /**
     * Stores the caller's object without copying it; passing null clears the nested order, after
     * which getROrderInfo returns null.
     */
    public void setROrderInfo(ROrderInfoBean ROrderInfo) {
        this.ROrderInfo = ROrderInfo;
    }

    public String getRProductInfo() {
        return RProductInfo;
    }

    public void setRProductInfo(String RProductInfo) {
        // The parameter shares the field's exact name, so this. is needed here; without it the
        // assignment would target the parameter and the field would stay null.
        this.RProductInfo = RProductInfo;
    }

    public String getRPurchaseOrderInfo() {
        return RPurchaseOrderInfo;
    }

    public void setRPurchaseOrderInfo(String RPurchaseOrderInfo) {
        this.RPurchaseOrderInfo = RPurchaseOrderInfo;
    }

    public String getReturnOrderDesc() {
        return ReturnOrderDesc;
    }

    public void setReturnOrderDesc(String returnOrderDesc) {
        ReturnOrderDesc = returnOrderDesc;
    }

    /**
     * Snapshot of the order a return refers to: scalar order fields, typed child lists of lines,
     * fees and contracts, and single nested project, audit and ManJian beans. Being a static
     * nested class, it can be created without any ReturnOrderBean instance.
     */
    public static class ROrderInfoBean {
        private int OrderID;//序号
        private String OrderNumber;//单号
        /**
         * Product count stored as given; it is not recomputed from lstOrderDetail, so it can
         * differ from that list's size.
         */
        private int ProductNum;
        /**
         * Order and ZhuangXiu type codes are raw ints; this class defines no allowed set of values
         * for either.
         */
        private int OrderType;
        private int ZhuangXiuType;
        /**
         * System-user and region ids are bare ints; no user or region object is loaded from them
         * here.
         */
        private int SysUserID;
        private int RegionID;
        private int CustomerID;
        /**
         * Not derived from the order lines or fee entries; it is whatever setOrderTotalPrice last
         * stored, 0 before that.
         */
        private int OrderTotalPrice;
        /**
         * Separate from OrderTotalPrice; nothing here relates the two amounts or keeps one within
         * the other.
         */
        private int OrderTotalPayFee;
        private int OrderState;
        /**
         * IsDelete, CheckState and IsTransfer are int flags rather than booleans, so any int is
         * accepted and 0 is the default.
         */
        private int IsDelete;
        private int CheckState;
        private int IsTransfer;
        /**
         * Points to another order only by id; the referenced order is neither loaded nor held by
         * this bean.
         */
        private int OriginalOrderID;
        private String CreateDateTime;
        private String Remark;
        /**
         * Each audit step is split into a user id and a text timestamp set by separate calls, so
         * one half may be filled while the other is still 0 or null.
         */
        private int FeeAuditUserID;
        private String FeeAuditDateTime;
        private int AuditUserID;
        private String AuditDateTime;
        private int FinancialAuditUserID;
        private String FinancialAuditDateTime;
        private int XiangMuUserID;
        /**
         * Not summed from lstContract; it holds only the value given to setContractAmount.
         */
        private int ContractAmount;
        /**
         * ManJianAmount and ManJianID are kept alongside the ManJianInfo bean but are not synced
         * with it, so ManJianID may differ from ManJianInfo.getId().
         */
        private int ManJianAmount;
        private int ManJianID;
        /**
         * Pay state as a raw int code, independent of OrderState; neither is changed when the
         * other is set.
         */
        private int OrderPayState;
        /**
         * A second ReturnTotalPrice at order level, separate from ReturnOrderBean's own field of
         * the same name; setting either leaves the other as it was.
         */
        private int ReturnTotalPrice;
        /**
         * Customer, address, region and designer fields are text copies stored on the order; they
         * are not looked up from CustomerID or RegionID here.
         */
        private String CustomerMobilePhone;
        private String CustomerName;
        private String OldAddress;
        private String NewAddress;
        private String RegionName;
        private String DesignerName;
        /**
         * Text form of the audit status, stored on its own and not derived from OrderAudit's
         * AuditStatus code.
         */
        private String AuditStatusDec;
        /**
         * Wildcard-typed, so elements come back only as Object and nothing but null can be added
         * through this reference; a reader must know and cast to the real element type.
         */
        private List<?> lstCheck;
        /**
         * Typed list of fee entries; null until set, so iterating without a null check throws a
         * NullPointerException.
         */
        private List<LstFeeInfoBean> lstFeeInfo;
        /**
         * Typed list of order lines, each of which may in turn carry product and package beans.
         */
        private List<LstOrderDetailBean> lstOrderDetail;
        private ManJianInfoBean ManJianInfo;
        private OrderAuditBean OrderAudit;
        /**
         * The field name starts in lower case, unlike its siblings, yet its accessors follow the
         * same getOrderProjectInfo and setOrderProjectInfo pattern.
         */
        private OrderProjectInfoBean orderProjectInfo; //项目信息
        /**
         * Typed list of contracts, each embedding its own order and customer beans rather than
         * pointing back to this ROrderInfoBean.
         */
        private List<LstContractBean> lstContract;

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            // Parameter and field share one name, so this. selects the field; dropping it would
            // leave OrderID unchanged at 0.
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
            // Stores the amount without comparing it to OrderTotalPayFee or to any line price.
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
            // Accepts any int, so values other than 0 and 1 are stored as they come.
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
            // Setting this id does not attach or verify the other order; it only records the
            // number.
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
            // Stored without checking that a user with that id exists.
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
            // Changes only the id; ManJianInfo and ManJianAmount keep their earlier values.
            this.ManJianID = ManJianID;
        }

        public int getManJianAmount() {
            return ManJianAmount;
        }

        public void setManJianAmount(int ManJianAmount) {
            // Stored as given, with no comparison against ManJianInfo's JianAmount.
            this.ManJianAmount = ManJianAmount;
        }

        public int getOrderPayState() {
            return OrderPayState;
        }

        public void setOrderPayState(int OrderPayState) {
            this.OrderPayState = OrderPayState;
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
         * Returns null until setOrderProjectInfo has been called.
         */
        public OrderProjectInfoBean getOrderProjectInfo() {
            return orderProjectInfo;
        }

        /**
         * Keeps the caller's object itself, so later edits to it through either reference are
         * visible through this order.
         */
        public void setOrderProjectInfo(OrderProjectInfoBean orderProjectInfo) {
            this.orderProjectInfo = orderProjectInfo;
        }

        public OrderAuditBean getOrderAudit() {
            return OrderAudit;
        }

        /**
         * Replaces the single audit record; the previous object is dropped, not merged.
         */
        public void setOrderAudit(OrderAuditBean OrderAudit) {
            this.OrderAudit = OrderAudit;
        }

        public ManJianInfoBean getManJianInfo() {
            return ManJianInfo;
        }

        /**
         * Stores the reference only; ManJianID and ManJianAmount on this order are left as they
         * were.
         */
        public void setManJianInfo(ManJianInfoBean ManJianInfo) {
            this.ManJianInfo = ManJianInfo;
        }

        public String getAuditStatusDec() {
            return AuditStatusDec;
        }

        /**
         * Sets the text alone; the AuditStatus code inside OrderAudit is not touched.
         */
        public void setAuditStatusDec(String AuditStatusDec) {
            this.AuditStatusDec = AuditStatusDec;
        }

        public int getReturnTotalPrice() {
            return ReturnTotalPrice;
        }

        public void setReturnTotalPrice(int ReturnTotalPrice) {
            this.ReturnTotalPrice = ReturnTotalPrice;
        }

        /**
         * Returns the live list rather than a copy, so adding or removing through it changes this
         * order's lines directly.
         */
        public List<LstOrderDetailBean> getLstOrderDetail() {
            return lstOrderDetail;
        }

        /**
         * Keeps the given list reference, so later changes the caller makes to that list also show
         * up through getLstOrderDetail.
         */
        public void setLstOrderDetail(List<LstOrderDetailBean> lstOrderDetail) {
            this.lstOrderDetail = lstOrderDetail;
        }

        public List<LstFeeInfoBean> getLstFeeInfo() {
            return lstFeeInfo;
        }

        /**
         * Stores the list without copying it; passing null makes getLstFeeInfo return null.
         */
        public void setLstFeeInfo(List<LstFeeInfoBean> lstFeeInfo) {
            this.lstFeeInfo = lstFeeInfo;
        }

        public List<LstContractBean> getLstContract() {
            return lstContract;
        }

        /**
         * Stores the list as given; the contracts inside are not checked against this order's
         * OrderID.
         */
        public void setLstContract(List<LstContractBean> lstContract) {
            this.lstContract = lstContract;
        }

        /**
         * Returns List<?>, so callers see elements as Object and must cast them to use any fields.
         */
        public List<?> getLstCheck() {
            return lstCheck;
        }

        /**
         * Accepts a list of any element type, since the wildcard puts no bound on it.
         */
        public void setLstCheck(List<?> lstCheck) {
            this.lstCheck = lstCheck;
        }

        /**
         * Project details for the order: company, manager, start and end times as text and several
         * int amounts, read through getOrderProjectInfo.
         */
        public static class OrderProjectInfoBean {

            /**
             * Repeats an order id without any check against the enclosing order's OrderID.
             */
            private int OrderID;
            /**
             * Whole-number project price, not compared with the four amounts below.
             */
            private int OrderProjectPrice;
            /**
             * Area kept as text, so no arithmetic is done on it here and its format is whatever
             * was stored.
             */
            private String OrderProjectArea;
            private String OrderProjectManager;
            private String OrderProjectRemark;
            /**
             * Company id as an int; CompanyName is stored separately and not looked up from it.
             */
            private int OrderProjectCompanyID;
            /**
             * Start and end are separate strings with no ordering check, so an end earlier than
             * the start is accepted.
             */
            private String ProjectStartDateTime;
            private String ProjectEndDateTime;
            private String FuZeRen;
            /**
             * FenBaoJinE, ShuiJin, GuanLiFei and OtherJinE are four int amounts stored side by
             * side; this class neither adds them up nor compares their total with
             * OrderProjectPrice.
             */
            private int FenBaoJinE;
            private int ShuiJin;
            private int GuanLiFei;
            private int OtherJinE;
            private String CompanyName;
            private String Remark;
            /**
             * Despite the list-style name this is one String; no splitting or parsing into items
             * happens here.
             */
            private String lstCompanyInfo;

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
                // Any int is accepted, including negatives, with no recomputation of related
                // amounts.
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
                // Stored unchanged; nothing here checks it against ProjectEndDateTime.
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
                // Changes only this amount; the other three amounts and the project price stay as
                // they were.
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

            public int getOtherJinE() {
                return OtherJinE;
            }

            public void setOtherJinE(int OtherJinE) {
                this.OtherJinE = OtherJinE;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getLstCompanyInfo() {
                return lstCompanyInfo;
            }

            public void setLstCompanyInfo(String lstCompanyInfo) {
                // Stores one string, not a collection, matching the field's declared type.
                this.lstCompanyInfo = lstCompanyInfo;
            }
        }

        /**
         * Describes the ManJian record attached to the order, with ManAmount and JianAmount kept
         * as two independent ints and no rule tying them together.
         */
        public static class ManJianInfoBean {

            private int Id;
            private String Title;
            /**
             * ManAmount and JianAmount are whole ints; nothing here checks that one is larger than
             * the other or computes any difference.
             */
            private int ManAmount;
            private int JianAmount;
            private String CreateDateTime;
            /**
             * RegionID and ZhuangXiuType repeat order-level fields but are not compared with the
             * enclosing order's values.
             */
            private int RegionID;
            private int ZhuangXiuType;
            private String RegionName;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                // Plain assignment; no uniqueness or range check on the id.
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
                // Stored as given, without comparing it to JianAmount.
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

            public int getRegionID() {
                return RegionID;
            }

            public void setRegionID(int RegionID) {
                this.RegionID = RegionID;
            }

            public int getZhuangXiuType() {
                return ZhuangXiuType;
            }

            public void setZhuangXiuType(int ZhuangXiuType) {
                this.ZhuangXiuType = ZhuangXiuType;
            }

            public String getRegionName() {
                return RegionName;
            }

            public void setRegionName(String RegionName) {
                this.RegionName = RegionName;
            }
        }

        /**
         * One audit record for the order; AuditStatus holds the raw code and AuditStatusText its
         * text, each set on its own.
         */
        public static class OrderAuditBean {

            private int OrderID;
            /**
             * SysUserID, FromSysUserID, DesignerID and DirectLeaderID are separate int slots;
             * nothing prevents two of them holding the same id, and each defaults to 0.
             */
            private int SysUserID;
            /**
             * Raw int code; AuditStatusText is not derived from it.
             */
            private int AuditStatus;
            private String AuditText;
            private String CreateTime;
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
                // Changes only the code; AuditStatusText keeps its earlier text until set
                // separately.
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

        /**
         * One order line: product and package ids, quantity and prices, purchase fields, return
         * fields and display texts, plus optional ProductInfoBean and PackageInfoBean objects.
         * Nothing here requires exactly one of the two beans to be present or checks them against
         * ProductID and PackageID.
         */
        public static class LstOrderDetailBean {

            private int OrderDetailID;
            private int OrderID;
            /**
             * ProductID and PackageID are bare ints that are not checked against productInfo or
             * packageInfo.
             */
            private int ProductID;
            private int PackageID;
            /**
             * No line total is computed here; a caller multiplying Number by Price in int
             * arithmetic, such as 3 times 150 giving 450, wraps past Integer.MAX_VALUE on large
             * inputs unless the values are widened to long first.
             */
            private int Number;
            private int Price;
            /**
             * Kept next to Price with no relation enforced, so OriginalPrice may be lower, equal
             * or higher.
             */
            private int OriginalPrice;
            /**
             * Arrival date as unparsed text.
             */
            private String ArrivalDate;
            private int PurchaseSysUserID;
            /**
             * Int flag accepting any value; no purchase logic reads it in this class.
             */
            private int CanPurchase;
            private ProductInfoBean productInfo;
            private PackageInfoBean packageInfo;
            /**
             * Purchase time as text, set separately from PurchaseID and PurchaseSysUserID.
             */
            private String PurchaseCreateDateTime;
            /**
             * Purchase price and discount price are independent ints; nothing computes one from
             * the other.
             */
            private int ProductPurchasePrice;
            private int ProductPurchaseDiscountPrice;
            private int PurchaseID;
            /**
             * Raw int state of the purchased product, separate from the line's ReturnState.
             */
            private int PurchaseProductState;
            private String MaintenanceTime;
            private String OrderDetailRemark;
            /**
             * Line-level return state, separate from ReturnOrderBean's ReturnState and from
             * ProductInfoBean's lower-case returnState; setting any one of the three leaves the
             * others unchanged.
             */
            private int ReturnState;
            /**
             * Launch and finish times of the return are independent strings with no ordering
             * check.
             */
            private String ReturnLaunchTime;
            private String ReturnFinishTime;
            /**
             * Customer, region, address and designer texts duplicate order-level fields at line
             * level and are not synced with them.
             */
            private String CustomerName;
            private String RegionName;
            private String OldAddress;
            private String NewAddress;
            private String DesignerName;

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String customerName) {
                // The bare name on the left is the field because the parameter begins in lower
                // case; giving the parameter the field's exact name would turn this into a
                // self-assignment.
                CustomerName = customerName;
            }

            public String getOldAddress() {
                return OldAddress;
            }

            public void setOldAddress(String oldAddress) {
                OldAddress = oldAddress;
            }

            public String getNewAddress() {
                return NewAddress;
            }

            public void setNewAddress(String newAddress) {
                NewAddress = newAddress;
            }

            public String getRegionName() {
                return RegionName;
            }

            public void setRegionName(String regionName) {
                RegionName = regionName;
            }

            public String getDesignerName() {
                return DesignerName;
            }

            public void setDesignerName(String designerName) {
                DesignerName = designerName;
            }

            public ProductInfoBean getProductInfo() {
                // Null unless setProductInfo was called, so reading product fields needs a null
                // check first.
                return productInfo;
            }

            public void setProductInfo(ProductInfoBean productInfo) {
                // Stores the reference without copying; ProductID on this line is not updated from
                // it.
                this.productInfo = productInfo;
            }

            public PackageInfoBean getPackageInfo() {
                return packageInfo;
            }

            public void setPackageInfo(PackageInfoBean packageInfo) {
                // Keeps the caller's object, so later edits to it are visible here; PackageID on
                // the line is left as it was.
                this.packageInfo = packageInfo;
            }

            public String getPurchaseCreateDateTime() {
                return PurchaseCreateDateTime;
            }

            public void setPurchaseCreateDateTime(String purchaseCreateDateTime) {
                PurchaseCreateDateTime = purchaseCreateDateTime;
            }

            public String getArrivalDate() {
                return ArrivalDate;
            }

            public void setArrivalDate(String arrivalDate) {
                ArrivalDate = arrivalDate;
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

            public int getNumber() {
                return Number;
            }

            public void setNumber(int Number) {
                // Any int is accepted, including 0 or a negative quantity.
                this.Number = Number;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                // Stores only Price; OriginalPrice and the purchase prices are not adjusted.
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

            public int getProductPurchasePrice() {
                return ProductPurchasePrice;
            }

            public void setProductPurchasePrice(int ProductPurchasePrice) {
                this.ProductPurchasePrice = ProductPurchasePrice;
            }

            public int getProductPurchaseDiscountPrice() {
                return ProductPurchaseDiscountPrice;
            }

            /**
             * Independent of ProductPurchasePrice; setting one leaves the other as it was.
             */
            public void setProductPurchaseDiscountPrice(int ProductPurchaseDiscountPrice) {
                this.ProductPurchaseDiscountPrice = ProductPurchaseDiscountPrice;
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
                // Updates only this line's state; ReturnLaunchTime and ReturnFinishTime are not
                // filled in automatically.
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
             * Catalogue data attached to an order line: ids for three type levels and a category,
             * descriptive texts, three price ints, int flags, and typed child lists of regions and
             * images.
             */
            public static class ProductInfoBean {

                private int ProductID;
                /**
                 * Each type level and the category is stored as an id here and, further down, as a
                 * separate name; ids and names are set independently and never cross-checked.
                 */
                private int FirstProductTypeID;
                private int SecondProductTypeID;
                private int ThirdProductTypeID;
                private int ProductCategoryID;
                /**
                 * Product number kept as text, so leading zeros or letters survive unchanged.
                 */
                private String ProductNumber;
                /**
                 * Image URL held as a single string alongside the lstImgs list; the two are not
                 * synced.
                 */
                private String ProductImgUrl;
                private String ProductName;
                private String ProductKeyWord;
                private String ProductDesc;
                private String ProductContent;
                private int IsRecommend;
                /**
                 * ProductPrice, StorePrice and YouJiaPrice are three independent ints; none is
                 * derived from another.
                 */
                private int ProductPrice;
                private int StorePrice;
                private int YouJiaPrice;
                private int ProductIntegral;
                private int GroupID;
                private int BrandID;
                /**
                 * IsWapp, IsJingZhuang, IsRuanZhuang and IsMaoPi are int flags set directly;
                 * nothing limits them to 0 and 1.
                 */
                private int IsWapp;
                private int IsJingZhuang;
                private int IsRuanZhuang;
                private int IsMaoPi;
                private int State;
                private String CreateDateTime;
                /**
                 * Size, model, style, unit, material and colour are free text with no validation.
                 */
                private String ProductSize;
                private String ProductModel;
                private String ProductStyle;
                private String ProductUnit;
                private String ProductMaterial;
                private String ProductColor;
                /**
                 * Int value stored as given; no unit is attached to it in this class.
                 */
                private int ProductTime;
                private String FirstProductTypeName;
                private String SecondProductTypeName;
                private String ThirdProductTypeName;
                private String ProductCategoryName;
                private String BrandName;
                private String BrandImg;
                /**
                 * Lower-case fields distinct from the capitalised ones: productState is separate
                 * from State, returnState from the line's ReturnState, and orderDetailId from the
                 * line's OrderDetailID, so setting one leaves its counterpart untouched.
                 */
                private int orderDetailId;
                private int returnState;
                private int productState;
                /**
                 * Typed lists of regions and images, null until their setters are called.
                 */
                private List<LstRegionsBean> lstRegions;
                private List<LstImgsBean> lstImgs;

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    return false;
                }
                @Override
                public int hashCode() {
                    return State;
                }

                public int getOrderDetailId() {
                    return orderDetailId;
                }

                public void setOrderDetailId(int orderDetailId) {
                    // Only this bean's own orderDetailId changes; the enclosing line's
                    // OrderDetailID is not updated.
                    this.orderDetailId = orderDetailId;
                }

                public int getReturnState() {
                    return returnState;
                }

                public void setReturnState(int returnState) {
                    // Same-named parameter, so this. is required to reach the field.
                    this.returnState = returnState;
                }

                public int getProductState() {
                    return productState;
                }

                public void setProductState(int productState) {
                    this.productState = productState;
                }

                public int getProductID() {
                    return ProductID;
                }

                public void setProductID(int productID) {
                    // The parameter is lower-case and the field capitalised, so the bare left-hand
                    // name is the field; matching their spelling would make the statement assign
                    // the parameter to itself.
                    ProductID = productID;
                }

                public int getFirstProductTypeID() {
                    return FirstProductTypeID;
                }

                public void setFirstProductTypeID(int firstProductTypeID) {
                    FirstProductTypeID = firstProductTypeID;
                }

                public int getSecondProductTypeID() {
                    return SecondProductTypeID;
                }

                public void setSecondProductTypeID(int secondProductTypeID) {
                    SecondProductTypeID = secondProductTypeID;
                }

                public int getThirdProductTypeID() {
                    return ThirdProductTypeID;
                }

                public void setThirdProductTypeID(int thirdProductTypeID) {
                    ThirdProductTypeID = thirdProductTypeID;
                }

                public int getProductCategoryID() {
                    return ProductCategoryID;
                }

                public void setProductCategoryID(int productCategoryID) {
                    ProductCategoryID = productCategoryID;
                }

                public String getProductNumber() {
                    return ProductNumber;
                }

                public void setProductNumber(String productNumber) {
                    ProductNumber = productNumber;
                }

                public String getProductImgUrl() {
                    return ProductImgUrl;
                }

                public void setProductImgUrl(String productImgUrl) {
                    ProductImgUrl = productImgUrl;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String productName) {
                    ProductName = productName;
                }

                public String getProductKeyWord() {
                    return ProductKeyWord;
                }

                public void setProductKeyWord(String productKeyWord) {
                    ProductKeyWord = productKeyWord;
                }

                public String getProductDesc() {
                    return ProductDesc;
                }

                public void setProductDesc(String productDesc) {
                    ProductDesc = productDesc;
                }

                public String getProductContent() {
                    return ProductContent;
                }

                public void setProductContent(String productContent) {
                    ProductContent = productContent;
                }

                public int getIsRecommend() {
                    return IsRecommend;
                }

                public void setIsRecommend(int isRecommend) {
                    IsRecommend = isRecommend;
                }

                public int getProductPrice() {
                    return ProductPrice;
                }

                public void setProductPrice(int productPrice) {
                    // Changing ProductPrice does not alter StorePrice or YouJiaPrice.
                    ProductPrice = productPrice;
                }

                public int getStorePrice() {
                    return StorePrice;
                }

                public void setStorePrice(int storePrice) {
                    StorePrice = storePrice;
                }

                public int getYouJiaPrice() {
                    return YouJiaPrice;
                }

                public void setYouJiaPrice(int youJiaPrice) {
                    YouJiaPrice = youJiaPrice;
                }

                public int getProductIntegral() {
                    return ProductIntegral;
                }

                public void setProductIntegral(int productIntegral) {
                    ProductIntegral = productIntegral;
                }

                public int getGroupID() {
                    return GroupID;
                }

                public void setGroupID(int groupID) {
                    GroupID = groupID;
                }

                public int getBrandID() {
                    return BrandID;
                }

                public void setBrandID(int brandID) {
                    BrandID = brandID;
                }

                public int getIsWapp() {
                    return IsWapp;
                }

                public void setIsWapp(int isWapp) {
                    IsWapp = isWapp;
                }

                public int getIsJingZhuang() {
                    return IsJingZhuang;
                }

                public void setIsJingZhuang(int isJingZhuang) {
                    IsJingZhuang = isJingZhuang;
                }

                public int getIsRuanZhuang() {
                    return IsRuanZhuang;
                }

                public void setIsRuanZhuang(int isRuanZhuang) {
                    IsRuanZhuang = isRuanZhuang;
                }

                public int getIsMaoPi() {
                    return IsMaoPi;
                }

                public void setIsMaoPi(int isMaoPi) {
                    IsMaoPi = isMaoPi;
                }

                public int getState() {
                    return State;
                }

                public void setState(int state) {
                    // Updates State only; productState is a different field and stays as it was.
                    State = state;
                }

                public String getCreateDateTime() {
                    return CreateDateTime;
                }

                public void setCreateDateTime(String createDateTime) {
                    CreateDateTime = createDateTime;
                }

                public String getProductSize() {
                    return ProductSize;
                }

                public void setProductSize(String productSize) {
                    ProductSize = productSize;
                }

                public String getProductModel() {
                    return ProductModel;
                }

                public void setProductModel(String productModel) {
                    ProductModel = productModel;
                }

                public String getProductStyle() {
                    return ProductStyle;
                }

                public void setProductStyle(String productStyle) {
                    ProductStyle = productStyle;
                }

                public String getProductUnit() {
                    return ProductUnit;
                }

                public void setProductUnit(String productUnit) {
                    ProductUnit = productUnit;
                }

                public String getProductMaterial() {
                    return ProductMaterial;
                }

                public void setProductMaterial(String productMaterial) {
                    ProductMaterial = productMaterial;
                }

                public String getProductColor() {
                    return ProductColor;
                }

                public void setProductColor(String productColor) {
                    ProductColor = productColor;
                }

                public int getProductTime() {
                    return ProductTime;
                }

                public void setProductTime(int productTime) {
                    ProductTime = productTime;
                }

                public String getFirstProductTypeName() {
                    return FirstProductTypeName;
                }

                public void setFirstProductTypeName(String firstProductTypeName) {
                    FirstProductTypeName = firstProductTypeName;
                }

                public String getSecondProductTypeName() {
                    return SecondProductTypeName;
                }

                public void setSecondProductTypeName(String secondProductTypeName) {
                    SecondProductTypeName = secondProductTypeName;
                }

                public String getThirdProductTypeName() {
                    return ThirdProductTypeName;
                }

                public void setThirdProductTypeName(String thirdProductTypeName) {
                    ThirdProductTypeName = thirdProductTypeName;
                }

                public String getProductCategoryName() {
                    return ProductCategoryName;
                }

                public void setProductCategoryName(String productCategoryName) {
                    ProductCategoryName = productCategoryName;
                }

                public String getBrandName() {
                    return BrandName;
                }

                public void setBrandName(String brandName) {
                    BrandName = brandName;
                }

                public String getBrandImg() {
                    return BrandImg;
                }

                public void setBrandImg(String brandImg) {
                    BrandImg = brandImg;
                }

                /**
                 * Returns the live list, so edits through it change this product's regions
                 * directly.
                 */
                public List<LstRegionsBean> getLstRegions() {
                    return lstRegions;
                }

                /**
                 * Stores the caller's list reference without copying it.
                 */
                public void setLstRegions(List<LstRegionsBean> lstRegions) {
                    this.lstRegions = lstRegions;
                }

                public List<LstImgsBean> getLstImgs() {
                    return lstImgs;
                }

                /**
                 * Keeps the given list itself; ProductImgUrl is not updated from its entries.
                 */
                public void setLstImgs(List<LstImgsBean> lstImgs) {
                    this.lstImgs = lstImgs;
                }

                /**
                 * Pairs a product with a region by id and name; nothing prevents the same RegionID
                 * appearing twice in a product's list.
                 */
                public static class LstRegionsBean {

                    /**
                     * ProductID is repeated here without a check against the owning
                     * ProductInfoBean's ProductID.
                     */
                    private int ProductID;
                    private int RegionID;
                    private String RegionName;

                    public int getProductID() {
                        return ProductID;
                    }

                    public void setProductID(int productID) {
                        ProductID = productID;
                    }

                    public int getRegionID() {
                        return RegionID;
                    }

                    public void setRegionID(int regionID) {
                        RegionID = regionID;
                    }

                    public String getRegionName() {
                        return RegionName;
                    }

                    public void setRegionName(String regionName) {
                        RegionName = regionName;
                    }
                }

                /**
                 * One image row carrying both ProductID and PackageID, with the URL as text and
                 * ImgType as a raw int code.
                 */
                public static class LstImgsBean {

                    private int ProductID;
                    private int PackageID;
                    private String ImgUrl;
                    /**
                     * Raw int code; this class gives no meaning to its values.
                     */
                    private int ImgType;

                    public int getProductID() {
                        return ProductID;
                    }

                    public void setProductID(int productID) {
                        ProductID = productID;
                    }

                    public int getPackageID() {
                        return PackageID;
                    }

                    public void setPackageID(int packageID) {
                        PackageID = packageID;
                    }

                    public String getImgUrl() {
                        return ImgUrl;
                    }

                    public void setImgUrl(String imgUrl) {
                        ImgUrl = imgUrl;
                    }

                    public int getImgType() {
                        return ImgType;
                    }

                    public void setImgType(int imgType) {
                        ImgType = imgType;
                    }
                }
            }

            /**
             * Package data for an order line; unlike ProductInfoBean its three child lists are
             * wildcard-typed, so their elements come back only as Object.
             */
            public static class PackageInfoBean {

                private int PackageID;
                /**
                 * Package number as text, so leading zeros or letters are kept.
                 */
                private String PackageNumber;
                private String PackageName;
                private String PackageFeatures;
                private String PackageImgUrl;
                private int FirstProductTypeID;
                private int SecondProductTypeID;
                /**
                 * PackageType is a raw int code, and PackageTypeName is its separately set text
                 * form.
                 */
                private int PackageType;
                /**
                 * TotalPrice, StorePrice and YouJiaPrice are independent ints; TotalPrice is not
                 * summed from lstPackageDetail.
                 */
                private int TotalPrice;
                private int StorePrice;
                private int YouJiaPrice;
                private int PackageState;
                private String PackageRemark;
                private String PackageDesc;
                /**
                 * Int flags accepting any value, mirroring the flags on ProductInfoBean without
                 * being linked to them.
                 */
                private int IsWapp;
                private int BrandID;
                private String BrandName;
                private int IsRecommend;
                /**
                 * Sort and SoldCount are plain ints; nothing here orders packages by Sort or
                 * increments SoldCount.
                 */
                private int Sort;
                private int SoldCount;
                private int IsJingZhuang;
                private int IsRuanZhuang;
                private int IsMaoPi;
                private String CreateDateTime;
                private String FirstProductTypeName;
                private String SecondProductTypeName;
                private String PackageTypeName;
                /**
                 * Wildcard lists: elements read as Object, and only null can be added through
                 * these references.
                 */
                private List<?> lstPackageDetail;
                private List<?> lstImgs;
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
                    // Stored as given; nothing recalculates it from the package's detail list.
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
                    // Assigns the value only; no list is re-sorted as a result.
                    this.Sort = Sort;
                }

                public int getSoldCount() {
                    return SoldCount;
                }

                public void setSoldCount(int SoldCount) {
                    // Overwrites the count rather than adding to it.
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

                public String getPackageTypeName() {
                    return PackageTypeName;
                }

                public void setPackageTypeName(String PackageTypeName) {
                    this.PackageTypeName = PackageTypeName;
                }

                public List<?> getLstRegions() {
                    return lstRegions;
                }

                public void setLstRegions(List<?> lstRegions) {
                    // Accepts a list of any element type because of the unbounded wildcard.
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
                    // Stores the list reference as given; TotalPrice is not recomputed.
                    this.lstPackageDetail = lstPackageDetail;
                }
            }
        }

        /**
         * One fee entry of the order; CostFee is an int amount, FeeFrom and FeeType are raw int
         * codes, and no entry feeds OrderTotalPayFee or OrderTotalPrice here.
         */
        public static class LstFeeInfoBean {

            private int OrderFeeID;
            /**
             * Repeats the order id without checking it against the enclosing ROrderInfoBean.
             */
            private int OrderID;
            private String FeeDesc;
            /**
             * Whole-number amount; the setter accepts negatives and 0 without any check.
             */
            private int CostFee;
            /**
             * FeeFrom and FeeType are raw int codes with no defined value set in this class.
             */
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
                // Only this entry changes; any order-level totals keep their old values.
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
         * One contract linked to the order; besides scalar ids and names it embeds its own
         * OrderInfoBean and CustomerInfoBean, which are separate objects from the enclosing
         * ROrderInfoBean.
         */
        public static class LstContractBean {

            private int ContractID;
            /**
             * OrderID, CustomerID and SysUserID are bare ints not checked against the embedded
             * OrderInfo or CustomerInfo.
             */
            private int OrderID;
            private int CustomerID;
            private int SysUserID;
            /**
             * Contract image reference kept as a single String; no list of images is held.
             */
            private String ContactImg;
            private String CreateDateTime;
            /**
             * CustomerName and OrderNumber are text copies and are not read from the embedded
             * beans.
             */
            private String CustomerName;
            private String OrderNumber;
            private int RegionID;
            private String RegionName;
            private String SysUserName;
            /**
             * Nested order and customer beans, null until their setters are called.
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

            public String getSysUserName() {
                return SysUserName;
            }

            public void setSysUserName(String SysUserName) {
                this.SysUserName = SysUserName;
            }

            public OrderInfoBean getOrderInfo() {
                return OrderInfo;
            }

            public void setOrderInfo(OrderInfoBean OrderInfo) {
                // Stores the reference without copying; the contract's own OrderID and OrderNumber
                // are not updated from it.
                this.OrderInfo = OrderInfo;
            }

            public CustomerInfoBean getCustomerInfo() {
                return CustomerInfo;
            }

            public void setCustomerInfo(CustomerInfoBean CustomerInfo) {
                // Keeps the caller's object; CustomerID and CustomerName on the contract stay as
                // they were.
                this.CustomerInfo = CustomerInfo;
            }

            /**
             * Has the same scalar fields as ROrderInfoBean, but its four lists are wildcard-typed
             * and its nested beans are the X variants, so an order cannot be moved between the two
             * types except field by field.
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
                private int OrderTotalPrice;
                private int OrderTotalPayFee;
                private int OrderState;
                private int IsDelete;
                private int CheckState;
                private int IsTransfer;
                private int OriginalOrderID;
                private String CreateDateTime;
                private String Remark;
                private int FeeAuditUserID;
                private String FeeAuditDateTime;
                private int AuditUserID;
                private String AuditDateTime;
                private int FinancialAuditUserID;
                private String FinancialAuditDateTime;
                private int XiangMuUserID;
                private int ContractAmount;
                private int ManJianAmount;
                private int ManJianID;
                private int OrderPayState;
                private int ReturnTotalPrice;
                private String CustomerMobilePhone;
                private String CustomerName;
                private String OldAddress;
                private String NewAddress;
                private String RegionName;
                private String DesignerName;
                /**
                 * Nested beans use the X types, which are not assignable to or from the ones used
                 * by ROrderInfoBean.
                 */
                private OrderProjectInfoBeanX orderProjectInfo;
                private OrderAuditBeanX OrderAudit;
                private ManJianInfoBeanX ManJianInfo;
                private String AuditStatusDec;
                /**
                 * All four lists are List<?>, so line, contract and fee data read through this
                 * order come back as Object and must be cast before use.
                 */
                private List<?> lstCheck;
                private List<?> lstOrderDetail;
                private List<?> lstContract;
                private List<?> lstFeeInfo;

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
                    // Stores the amount as given; it is not compared with the order held by
                    // ROrderInfoBean.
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

                public int getManJianAmount() {
                    return ManJianAmount;
                }

                public void setManJianAmount(int ManJianAmount) {
                    // Independent of ManJianInfo's amounts; no value is copied between them.
                    this.ManJianAmount = ManJianAmount;
                }

                public int getManJianID() {
                    return ManJianID;
                }

                public void setManJianID(int ManJianID) {
                    this.ManJianID = ManJianID;
                }

                public int getOrderPayState() {
                    return OrderPayState;
                }

                public void setOrderPayState(int OrderPayState) {
                    this.OrderPayState = OrderPayState;
                }

                public int getReturnTotalPrice() {
                    return ReturnTotalPrice;
                }

                public void setReturnTotalPrice(int ReturnTotalPrice) {
                    this.ReturnTotalPrice = ReturnTotalPrice;
                }

                public String getCustomerMobilePhone() {
                    return CustomerMobilePhone;
                }

                public void setCustomerMobilePhone(String CustomerMobilePhone) {
                    this.CustomerMobilePhone = CustomerMobilePhone;
                }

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

                public OrderProjectInfoBeanX getOrderProjectInfo() {
                    return orderProjectInfo;
                }

                public void setOrderProjectInfo(OrderProjectInfoBeanX orderProjectInfo) {
                    // Accepts only the X variant; an OrderProjectInfoBean from ROrderInfoBean must
                    // be copied field by field to be stored here.
                    this.orderProjectInfo = orderProjectInfo;
                }

                public OrderAuditBeanX getOrderAudit() {
                    return OrderAudit;
                }

                public void setOrderAudit(OrderAuditBeanX OrderAudit) {
                    this.OrderAudit = OrderAudit;
                }

                public ManJianInfoBeanX getManJianInfo() {
                    return ManJianInfo;
                }

                public void setManJianInfo(ManJianInfoBeanX ManJianInfo) {
                    this.ManJianInfo = ManJianInfo;
                }

                public String getAuditStatusDec() {
                    return AuditStatusDec;
                }

                public void setAuditStatusDec(String AuditStatusDec) {
                    this.AuditStatusDec = AuditStatusDec;
                }

                public List<?> getLstCheck() {
                    return lstCheck;
                }

                public void setLstCheck(List<?> lstCheck) {
                    this.lstCheck = lstCheck;
                }

                public List<?> getLstOrderDetail() {
                    return lstOrderDetail;
                }

                public void setLstOrderDetail(List<?> lstOrderDetail) {
                    // Any list type is accepted, so nothing stops a caller storing a list whose
                    // elements are not order lines.
                    this.lstOrderDetail = lstOrderDetail;
                }

                public List<?> getLstContract() {
                    return lstContract;
                }

                public void setLstContract(List<?> lstContract) {
                    this.lstContract = lstContract;
                }

                public List<?> getLstFeeInfo() {
                    return lstFeeInfo;
                }

                public void setLstFeeInfo(List<?> lstFeeInfo) {
                    this.lstFeeInfo = lstFeeInfo;
                }

                /**
                 * Field-for-field match of OrderProjectInfoBean but a distinct type, so an
                 * instance of one cannot be assigned to a reference of the other.
                 */
                public static class OrderProjectInfoBeanX {

                    private int OrderID;
                    private int OrderProjectPrice;
                    private String OrderProjectArea;
                    private String OrderProjectManager;
                    private String OrderProjectRemark;
                    private int OrderProjectCompanyID;
                    private String ProjectStartDateTime;
                    private String ProjectEndDateTime;
                    private String FuZeRen;
                    /**
                     * The four int amounts are stored separately and are neither totalled nor
                     * compared with OrderProjectPrice.
                     */
                    private int FenBaoJinE;
                    private int ShuiJin;
                    private int GuanLiFei;
                    private int OtherJinE;
                    private String CompanyName;
                    private String Remark;
                    /**
                     * One String despite the list-style name, stored and returned without parsing.
                     */
                    private String lstCompanyInfo;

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

                    public int getOtherJinE() {
                        return OtherJinE;
                    }

                    public void setOtherJinE(int OtherJinE) {
                        this.OtherJinE = OtherJinE;
                    }

                    public String getCompanyName() {
                        return CompanyName;
                    }

                    public void setCompanyName(String CompanyName) {
                        this.CompanyName = CompanyName;
                    }

                    public String getRemark() {
                        return Remark;
                    }

                    public void setRemark(String Remark) {
                        this.Remark = Remark;
                    }

                    public String getLstCompanyInfo() {
                        return lstCompanyInfo;
                    }

                    public void setLstCompanyInfo(String lstCompanyInfo) {
                        this.lstCompanyInfo = lstCompanyInfo;
                    }
                }

                /**
                 * Same fields as OrderAuditBean in a separate type; the status code and its text
                 * are set independently.
                 */
                public static class OrderAuditBeanX {

                    private int OrderID;
                    private int SysUserID;
                    /**
                     * Raw int code; AuditStatusText is not derived from it.
                     */
                    private int AuditStatus;
                    private String AuditText;
                    private String CreateTime;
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

                /**
                 * Same fields as ManJianInfoBean in a separate type; ManAmount and JianAmount are
                 * not related to each other by any code here.
                 */
                public static class ManJianInfoBeanX {

                    private int Id;
                    private String Title;
                    private int ManAmount;
                    private int JianAmount;
                    private String CreateDateTime;
                    /**
                     * RegionID and ZhuangXiuType repeat order-level fields without being compared
                     * with them.
                     */
                    private int RegionID;
                    private int ZhuangXiuType;
                    private String RegionName;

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

                    public int getRegionID() {
                        return RegionID;
                    }

                    public void setRegionID(int RegionID) {
                        this.RegionID = RegionID;
                    }

                    public int getZhuangXiuType() {
                        return ZhuangXiuType;
                    }

                    public void setZhuangXiuType(int ZhuangXiuType) {
                        this.ZhuangXiuType = ZhuangXiuType;
                    }

                    public String getRegionName() {
                        return RegionName;
                    }

                    public void setRegionName(String RegionName) {
                        this.RegionName = RegionName;
                    }
                }
            }

            /**
             * Customer record embedded in a contract: ids, contact details, old and new address
             * parts, state and display names, all set field by field.
             */
            public static class CustomerInfoBean {

                private int CustomerID;
                /**
                 * SysUserID and SysUserName are set separately; the name is not looked up from the
                 * id.
                 */
                private int SysUserID;
                private String CustomerName;
                /**
                 * Mobile and landline numbers are two separate strings, kept as text so leading
                 * zeros and symbols survive.
                 */
                private String CustomerMobilePhone;
                private String CustomerPhone;
                /**
                 * ContactSex and Age are bare ints with no range check, so any value including
                 * negatives is stored.
                 */
                private int ContactSex;
                private int RegionID;
                private int Age;
                private String Profession;
                /**
                 * Building, Unit and DoorNumber and their New counterparts are six separate
                 * strings; AddressDetail is stored on its own and is not assembled from them here.
                 */
                private String Building;
                private String Unit;
                private String DoorNumber;
                private String NewBuilding;
                private String NewUnit;
                private String NewDoorNumber;
                /**
                 * Raw int state code; this class gives no meaning to its values.
                 */
                private int State;
                private String CreateDateTime;
                /**
                 * Kept as a String, so leading zeros and any letters in the number are preserved
                 * unchanged.
                 */
                private String IDNumber;
                private String AddressDetail;
                private String Remark;
                /**
                 * RegionName is text set separately from RegionID; the two are not cross-checked.
                 */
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
                    // Accepts any int, including 0 or a negative age.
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
                    // Overwrites only AddressDetail; the building, unit and door fields stay as
                    // they were.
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
        }
    }
}
