/*
 * Holds one contract record as plain mutable data: top-level contract fields plus a nested
 * customer snapshot and a nested order snapshot, with the order in turn carrying an audit record
 * and a project record. No method computes, validates or converts anything. Every getter returns
 * its field and every setter overwrites it, so values come out exactly as they went in. The nested
 * classes are static, so each can be built and filled on its own and then attached through its
 * parent's setter. Several identifiers and names appear both at the top level and inside the
 * nested objects, and nothing here keeps those copies in step.
 */
package com.belvodex.oceanhome.common.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the public no-argument one. A fresh instance has
 * every int field at 0 and every String and nested object at null until a setter runs, so a caller
 * cannot tell an unset ID from one set to 0.
 */
public class ContractBean {


    /**
     * Fields keep a capitalized spelling while accessors use the usual get/set prefix. By JavaBean
     * rules the property behind getContractID is named contractID, but the field itself is
     * ContractID, and anything that binds by field name sees the capitalized form.
     */
    private int ContractID;

    /**
     * Nested customer snapshot, null until setCustomerInfo is called. getCustomerInfo returns the
     * same object, so edits made through it change what this contract holds.
     */
    private CustomerInfoBean CustomerInfo;

    /**
     * Nested order snapshot. Like CustomerInfo, it is stored and returned by reference with no
     * copy taken.
     */
    private OrderInfoBean OrderInfo;
    /**
     * Date and time are kept as a String with no parsing or format check, so whatever text was set
     * is returned unchanged, and comparing two values compares text rather than instants.
     */
    private String CreateDateTime;
    /**
     * CustomerName and OrderNumber duplicate fields of the same name inside CustomerInfo and
     * OrderInfo. Setting one side leaves the other untouched, so a caller that changes the
     * customer or order must update both copies if both are read.
     */
    private String CustomerName;
    private String OrderNumber;
    /**
     * Stored as an opaque String; nothing here loads, checks or resolves it.
     */
    private String ContactImg;
    /**
     * SysUserID, OrderID and CustomerID also exist inside the nested beans, and the ints are
     * independent copies. For example, setOrderID(42) leaves getOrderInfo().getOrderID() at
     * whatever it was, which is 0 for a fresh OrderInfoBean.
     */
    private int SysUserID;
    private int OrderID;
    /**
     * RegionID and RegionName are set separately, and nothing checks that the name matches the ID.
     */
    private int RegionID;
    private String RegionName;
    private int CustomerID;
    private String SysUserName;


    public String getCustomerName() {
        return CustomerName;
    }

    /**
     * The parameter is lower-case while the field is capitalized, so the bare assignment resolves
     * to the field without this. The setters that reuse the capitalized name need this. to reach
     * the field past the parameter that shadows it.
     */
    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public int getContractID() {
        return ContractID;
    }

    public void setContractID(int ContractID) {
        this.ContractID = ContractID;
    }

    public CustomerInfoBean getCustomerInfo() {
        return CustomerInfo;
    }

    public void setCustomerInfo(CustomerInfoBean CustomerInfo) {
        this.CustomerInfo = CustomerInfo;
    }

    public OrderInfoBean getOrderInfo() {
        return OrderInfo;
    }

    public void setOrderInfo(OrderInfoBean OrderInfo) {
        this.OrderInfo = OrderInfo;
    }

    public int getSysUserID() {
        return SysUserID;
    }

    public void setSysUserID(int SysUserID) {
        this.SysUserID = SysUserID;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String RegionName) {
        this.RegionName = RegionName;
    }

    public String getContactImg() {
        return ContactImg;
    }

    public void setContactImg(String ContactImg) {
        this.ContactImg = ContactImg;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int OrderID) {
        this.OrderID = OrderID;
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

    public int getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(int CustomerID) {
        this.CustomerID = CustomerID;
    }

    public String getSysUserName() {
        return SysUserName;
    }

    public void setSysUserName(String SysUserName) {
        this.SysUserName = SysUserName;
    }

    /**
     * Static nested class, so it is created as new ContractBean.CustomerInfoBean() without any
     * ContractBean instance. Like the outer class, it has only the implicit no-argument
     * constructor and plain accessors.
     */
    public static class CustomerInfoBean {
        private int CustomerID;
        private String CustomerName;
        private String CustomerPhone;
        private String AddressDetail;
        private int SysUserID;
        private String SysUserName;
        /**
         * An int with no range check: any value set is returned as is, and an unset State reads 0.
         */
        private int State;
        private String CreateDateTime;
        private int RegionID;
        private String RegionName;
        /**
         * Stored directly as an int and not derived from any date field here, so it does not
         * change over time unless setAge is called again.
         */
        private int Age;
        /**
         * Kept as a String, so leading zeros and non-digit characters survive. Its JavaBean
         * property name stays IDNumber because the name begins with two capitals.
         */
        private String IDNumber;
        private String Profession;
        private String Remark;

        /**
         * Building, Unit and DoorNumber each have a New counterpart (NewBuilding, NewUnit,
         * NewDoorNumber). The two sets are separate fields, and nothing in this class copies one
         * into the other, compares them, or joins them into AddressDetail.
         */
        private String Building;
        private String DoorNumber;
        private String Unit;
        private String NewUnit;
        private String NewBuilding;
        private String NewDoorNumber;
        /**
         * Held as a raw int code; no mapping to a label is defined in this class.
         */
        private int ContactSex;
        /**
         * Separate from CustomerPhone, and also separate from OrderInfoBean's own
         * CustomerMobilePhone. The three values are never synchronized here.
         */
        private String CustomerMobilePhone;

        public String getIDNumber() {
            return IDNumber;
        }

        public void setIDNumber(String IDNumber) {
            this.IDNumber = IDNumber;
        }

        public String getCustomerMobilePhone() {
            return CustomerMobilePhone;
        }

        public void setCustomerMobilePhone(String CustomerMobilePhone) {
            this.CustomerMobilePhone = CustomerMobilePhone;
        }

        public String getDoorNumber() {
            return DoorNumber;
        }

        public void setDoorNumber(String DoorNumber) {
            this.DoorNumber = DoorNumber;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getNewUnit() {
            return NewUnit;
        }

        public void setNewUnit(String NewUnit) {
            this.NewUnit = NewUnit;
        }

        public String getCustomerPhone() {
            return CustomerPhone;
        }

        public void setCustomerPhone(String CustomerPhone) {
            this.CustomerPhone = CustomerPhone;
        }

        public int getSysUserID() {
            return SysUserID;
        }

        public void setSysUserID(int SysUserID) {
            this.SysUserID = SysUserID;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }

        public int getContactSex() {
            return ContactSex;
        }

        public void setContactSex(int ContactSex) {
            this.ContactSex = ContactSex;
        }

        public int getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(int CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getBuilding() {
            return Building;
        }

        public void setBuilding(String Building) {
            this.Building = Building;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getNewDoorNumber() {
            return NewDoorNumber;
        }

        public void setNewDoorNumber(String NewDoorNumber) {
            this.NewDoorNumber = NewDoorNumber;
        }

        public String getProfession() {
            return Profession;
        }

        public void setProfession(String Profession) {
            this.Profession = Profession;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getNewBuilding() {
            return NewBuilding;
        }

        public void setNewBuilding(String NewBuilding) {
            this.NewBuilding = NewBuilding;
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

        public String getSysUserName() {
            return SysUserName;
        }

        public void setSysUserName(String SysUserName) {
            this.SysUserName = SysUserName;
        }

        public int getAge() {
            return Age;
        }

        public void setAge(int Age) {
            this.Age = Age;
        }

        public String getAddressDetail() {
            return AddressDetail;
        }

        public void setAddressDetail(String AddressDetail) {
            this.AddressDetail = AddressDetail;
        }
    }

    /**
     * Static nested class holding one order, with an OrderAudit child, an orderProjectInfo child
     * and four untyped lists. Its CustomerID, RegionID, RegionName, OrderNumber and CreateDateTime
     * mirror fields of the outer contract and of CustomerInfoBean, with no link between them.
     */
    public static class OrderInfoBean {
        private int OrderID;
        private String OrderNumber;
        /**
         * Price and fee amounts are ints, so no fractional part can be stored. A value of 1999 is
         * kept exactly as 1999, and no unit or scale is applied here.
         */
        private int OrderTotalPrice;
        private int OrderTotalPayFee;
        /**
         * OrderState, IsDelete, CheckState and IsTransfer are plain ints with no allowed-value set
         * enforced. An unset one reads 0, which callers cannot distinguish from an explicit 0.
         */
        private int OrderState;
        private int IsDelete;
        private int CustomerID;
        /**
         * Each audit step keeps a user ID and a date String side by side (FinancialAudit, Audit
         * and FeeAudit). Setting one does not set its partner, so the ID can be filled while the
         * date stays null, or the reverse.
         */
        private int FinancialAuditUserID;
        private String FinancialAuditDateTime;
        private int SysUserID;
        private int AuditUserID;
        private String AuditDateTime;
        private int RegionID;
        private int ZhuangXiuType;
        /**
         * NewAddress and OldAddress are independent Strings; neither is built from the
         * CustomerInfoBean address fields.
         */
        private String NewAddress;
        private String OldAddress;
        private String FeeAuditDateTime;
        private String CustomerMobilePhone;
        private int FeeAuditUserID;
        private String CreateDateTime;
        private int CheckState;
        private int XiangMuUserID;
        private String DesignerName;
        private int IsTransfer;
        /**
         * An int that reads 0 when unset. Nothing in this class reads it or ties it to IsTransfer.
         */
        private int OriginalOrderID;

        /**
         * A single audit record rather than a list, null until setOrderAudit is called.
         */
        private OrderAuditBean OrderAudit;
        /**
         * The four lists are declared List<?>, so the compiler knows no element type. Callers can
         * read elements only as Object and must cast, and through this type they cannot add
         * anything but null. Setters store the given list reference and getters return it, so the
         * bean and the caller share one list.
         */
        private List<?> lstCheck;
        private List<?> lstFeeInfo;
        private List<?> lstOrderDetail;
        private List<?> lstContract;
        private int OrderType;
        /**
         * A stored count, not computed from lstOrderDetail, so it can differ from that list's
         * size.
         */
        private int ProductNum;
        private String RegionName;
        /**
         * Unlike the capitalized fields around it, this field starts with a lower-case letter. Its
         * setter needs this. because the parameter has the same name.
         */
        private OrderProjectInfoBean orderProjectInfo;

        public String getAuditDateTime() {
            return AuditDateTime;
        }

        public void setAuditDateTime(String auditDateTime) {
            AuditDateTime = auditDateTime;
        }

        public String getOldAddress() {
            return OldAddress;
        }

        public void setOldAddress(String oldAddress) {
            OldAddress = oldAddress;
        }

        public OrderAuditBean getOrderAudit() {
            return OrderAudit;
        }

        public void setOrderAudit(OrderAuditBean orderAudit) {
            OrderAudit = orderAudit;
        }

        public int getSysUserID() {
            return SysUserID;
        }

        public void setSysUserID(int sysUserID) {
            SysUserID = sysUserID;
        }

        public int getAuditUserID() {
            return AuditUserID;
        }

        public void setAuditUserID(int auditUserID) {
            AuditUserID = auditUserID;
        }

        public String getNewAddress() {
            return NewAddress;
        }

        public void setNewAddress(String newAddress) {
            NewAddress = newAddress;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(int isDelete) {
            IsDelete = isDelete;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int orderType) {
            OrderType = orderType;
        }

        public int getXiangMuUserID() {
            return XiangMuUserID;
        }

        public void setXiangMuUserID(int xiangMuUserID) {
            XiangMuUserID = xiangMuUserID;
        }

        public int getFinancialAuditUserID() {
            return FinancialAuditUserID;
        }

        public void setFinancialAuditUserID(int financialAuditUserID) {
            FinancialAuditUserID = financialAuditUserID;
        }

        public int getOrderTotalPayFee() {
            return OrderTotalPayFee;
        }

        public void setOrderTotalPayFee(int orderTotalPayFee) {
            OrderTotalPayFee = orderTotalPayFee;
        }

        public String getFinancialAuditDateTime() {
            return FinancialAuditDateTime;
        }

        public void setFinancialAuditDateTime(String financialAuditDateTime) {
            FinancialAuditDateTime = financialAuditDateTime;
        }

        public int getOrderState() {
            return OrderState;
        }

        public void setOrderState(int orderState) {
            OrderState = orderState;
        }

        public int getCheckState() {
            return CheckState;
        }

        public void setCheckState(int checkState) {
            CheckState = checkState;
        }

        public int getOrderTotalPrice() {
            return OrderTotalPrice;
        }

        public void setOrderTotalPrice(int orderTotalPrice) {
            OrderTotalPrice = orderTotalPrice;
        }

        public String getCustomerMobilePhone() {
            return CustomerMobilePhone;
        }

        public void setCustomerMobilePhone(String customerMobilePhone) {
            CustomerMobilePhone = customerMobilePhone;
        }

        public String getFeeAuditDateTime() {
            return FeeAuditDateTime;
        }

        public void setFeeAuditDateTime(String feeAuditDateTime) {
            FeeAuditDateTime = feeAuditDateTime;
        }

        public int getProductNum() {
            return ProductNum;
        }

        public void setProductNum(int productNum) {
            ProductNum = productNum;
        }

        public OrderProjectInfoBean getOrderProjectInfo() {
            return orderProjectInfo;
        }

        public void setOrderProjectInfo(OrderProjectInfoBean orderProjectInfo) {
            this.orderProjectInfo = orderProjectInfo;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String regionName) {
            RegionName = regionName;
        }

        public int getOriginalOrderID() {
            return OriginalOrderID;
        }

        public void setOriginalOrderID(int originalOrderID) {
            OriginalOrderID = originalOrderID;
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

        public String getDesignerName() {
            return DesignerName;
        }

        public void setDesignerName(String DesignerName) {
            this.DesignerName = DesignerName;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            OrderNumber = orderNumber;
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

        public void setZhuangXiuType(int zhuangXiuType) {
            ZhuangXiuType = zhuangXiuType;
        }

        /**
         * Returns the live list or null and never substitutes an empty list, so callers must check
         * for null before iterating. The same holds for the other three list getters.
         */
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
         * Static class nested two levels deep, referenced as
         * ContractBean.OrderInfoBean.OrderAuditBean and creatable without an outer instance. Its
         * OrderID is a separate copy from the enclosing order's OrderID.
         */
        public static class OrderAuditBean {
            private int OrderID;
            private int SysUserID;
            /**
             * Raw int status with no range check; a fresh instance reads 0.
             */
            private int AuditStatus;
            /**
             * Named CreateTime rather than CreateDateTime as in the other classes, so code that
             * reads creation times across these beans must use getCreateTime here.
             */
            private String CreateTime;
            /**
             * DesignerID, FromSysUserID and DirectLeaderID are independent user IDs. None is
             * derived from another, from SysUserID, or from the order's own user ID fields.
             */
            private int DesignerID;
            private int FromSysUserID;
            private int DirectLeaderID;

            public int getDirectLeaderID() {
                return DirectLeaderID;
            }

            public void setDirectLeaderID(int directLeaderID) {
                DirectLeaderID = directLeaderID;
            }

            public int getFromSysUserID() {
                return FromSysUserID;
            }

            public void setFromSysUserID(int fromSysUserID) {
                FromSysUserID = fromSysUserID;
            }

            public int getDesignerID() {
                return DesignerID;
            }

            public void setDesignerID(int designerID) {
                DesignerID = designerID;
            }

            public int getSysUserID() {
                return SysUserID;
            }

            public void setSysUserID(int sysUserID) {
                SysUserID = sysUserID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public int getAuditStatus() {
                return AuditStatus;
            }

            public void setAuditStatus(int auditStatus) {
                AuditStatus = auditStatus;
            }

            public int getOrderID() {
                return OrderID;
            }

            public void setOrderID(int orderID) {
                OrderID = orderID;
            }
        }


        /**
         * Static nested class holding project figures for one order. Its OrderID repeats the
         * enclosing order's ID as a separate int that must be set on its own.
         */
        public static class OrderProjectInfoBean {
            private int OrderProjectCompanyID;
            private int OrderID;
            /**
             * Start and end are separate Strings, and nothing checks that the end follows the
             * start or that either is a valid date.
             */
            private String ProjectStartDateTime;
            private String ProjectEndDateTime;
            /**
             * GuanLiFei, OrderProjectPrice, FenBaoJinE and ShuiJin are independent ints, and none
             * is computed from the others here. Any total must be worked out by the caller, and an
             * int sum past 2147483647 wraps to a negative number.
             */
            private int GuanLiFei;
            private int OrderProjectPrice;
            private int FenBaoJinE;
            private int ShuiJin;

            public String getProjectEndDateTime() {
                return ProjectEndDateTime;
            }

            public void setProjectEndDateTime(String projectEndDateTime) {
                ProjectEndDateTime = projectEndDateTime;
            }

            public int getShuiJin() {
                return ShuiJin;
            }

            public void setShuiJin(int shuiJin) {
                ShuiJin = shuiJin;
            }

            public String getProjectStartDateTime() {
                return ProjectStartDateTime;
            }

            public void setProjectStartDateTime(String projectStartDateTime) {
                ProjectStartDateTime = projectStartDateTime;
            }

            public int getOrderProjectPrice() {
                return OrderProjectPrice;
            }

            public void setOrderProjectPrice(int orderProjectPrice) {
                OrderProjectPrice = orderProjectPrice;
            }

            public int getGuanLiFei() {
                return GuanLiFei;
            }

            public void setGuanLiFei(int guanLiFei) {
                GuanLiFei = guanLiFei;
            }

            public int getOrderID() {
                return OrderID;
            }

            public void setOrderID(int orderID) {
                OrderID = orderID;
            }

            public int getFenBaoJinE() {
                return FenBaoJinE;
            }

            public void setFenBaoJinE(int fenBaoJinE) {
                FenBaoJinE = fenBaoJinE;
            }

            public int getOrderProjectCompanyID() {
                return OrderProjectCompanyID;
            }

            /**
             * Stored separately from OrderID; an unset value reads 0.
             */
            public void setOrderProjectCompanyID(int orderProjectCompanyID) {
                OrderProjectCompanyID = orderProjectCompanyID;
            }
        }
    }
}
