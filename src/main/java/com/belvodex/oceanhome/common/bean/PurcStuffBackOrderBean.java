/*
 * Holds a flat record of integer IDs (order detail, order, purchase, designer, purchase man), a
 * ReturnState code, a CreateDateTime string, two untyped Object fields and one nested purchase
 * record. The class only stores values: each getter returns its field and each setter overwrites
 * it, with no checks or conversion. Because of that, a 0 in an int field and null in a String or
 * reference field are indistinguishable from a value that was never set. The nested
 * RPurchaseOrderInfoBean is a static class, so it can be built on its own and attached through
 * setRPurchaseOrderInfo.
 */
package com.belvodex.oceanhome.common.bean;

import java.util.List;

public class PurcStuffBackOrderBean {
    /**
     * Java defaults each int field to 0, so any ID a caller never sets reads back as 0 rather than
     * failing.
     */
    private int OrderDetailID;
    private int OrderID;
    private int PurchaseID;
    /**
     * ReturnState is a raw int with no constants or range check here, so every int value is
     * accepted and interpreting it is left to callers.
     */
    private int ReturnState;
    private int DesignerID;
    private int PurchaseManID;
    /**
     * The timestamp is kept as text exactly as supplied; it is never parsed, so ordering two
     * records by this field compares strings, not instants.
     */
    private String CreateDateTime;
    /**
     * Typed as Object, so any value fits; code reading ROrderInfo or RProductInfo must test the
     * runtime type with instanceof before casting, or a wrong guess throws ClassCastException.
     */
    private Object ROrderInfo;
    private Object RProductInfo;
    /**
     * Stays null until setRPurchaseOrderInfo is called; the getter hands back the stored reference
     * itself, so changes made through it show up in this record.
     */
    private RPurchaseOrderInfoBean RPurchaseOrderInfo;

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

    public int getPurchaseID() {
        return PurchaseID;
    }

    public void setPurchaseID(int PurchaseID) {
        this.PurchaseID = PurchaseID;
    }

    public int getReturnState() {
        return ReturnState;
    }

    public void setReturnState(int ReturnState) {
        this.ReturnState = ReturnState;
    }

    public int getDesignerID() {
        return DesignerID;
    }

    public void setDesignerID(int DesignerID) {
        this.DesignerID = DesignerID;
    }

    public int getPurchaseManID() {
        return PurchaseManID;
    }

    public void setPurchaseManID(int PurchaseManID) {
        this.PurchaseManID = PurchaseManID;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String CreateDateTime) {
        this.CreateDateTime = CreateDateTime;
    }

    public Object getROrderInfo() {
        return ROrderInfo;
    }

    public void setROrderInfo(Object ROrderInfo) {
        this.ROrderInfo = ROrderInfo;
    }

    public Object getRProductInfo() {
        return RProductInfo;
    }

    public void setRProductInfo(Object RProductInfo) {
        this.RProductInfo = RProductInfo;
    }

    public RPurchaseOrderInfoBean getRPurchaseOrderInfo() {
        return RPurchaseOrderInfo;
    }

    public void setRPurchaseOrderInfo(RPurchaseOrderInfoBean RPurchaseOrderInfo) {
        this.RPurchaseOrderInfo = RPurchaseOrderInfo;
    }

    /**
     * Holds the fields of one purchase record, again as plain stored values with no validation.
     * Unlike the nested beans in RetailProductBean, it does not implement Parcelable, so it cannot
     * be written to an Android Parcel as it stands.
     */
    public static class RPurchaseOrderInfoBean {
        private int PurchaseID;
        private int SysUserID;
        /**
         * PurchasePrice and PurchasePayFee are ints while CompanyPrice is a double, so a
         * fractional amount must be cast before it is stored here; for example, (int) 12.75 stores
         * 12.
         */
        private int PurchasePrice;
        private String PurchaseNumber;
        private int PurchaseState;
        private String EMRNumber;
        private String EMRContractNo;
        private int ProductNum;
        /**
         * A double cannot hold most decimal fractions exactly; for example, 0.1 + 0.2 gives
         * 0.30000000000000004, so exact comparisons of CompanyPrice can fail.
         */
        private double CompanyPrice;
        private String PurchaseName;
        private int CompanyID;
        private int PurchaseMode;
        private String CreateDateTime;
        private String ArrivalDate;
        private String PurchaseRemark;
        private String PurchasePayRemark;
        private int PurchasePayFee;
        private String CompanyName;
        /**
         * BrandName is an Object here but a String in RetailProductBean, so code copying between
         * the two must check the type first.
         */
        private Object BrandName;
        /**
         * With List<?>, elements come out typed as Object, and the only value the compiler lets a
         * caller add through such a reference is null.
         */
        private List<?> lstOrderDetail;
        private List<?> lstFeeInfo;

        public int getPurchaseID() {
            return PurchaseID;
        }

        public void setPurchaseID(int PurchaseID) {
            this.PurchaseID = PurchaseID;
        }

        public int getSysUserID() {
            return SysUserID;
        }

        public void setSysUserID(int SysUserID) {
            this.SysUserID = SysUserID;
        }

        public int getPurchasePrice() {
            return PurchasePrice;
        }

        public void setPurchasePrice(int PurchasePrice) {
            this.PurchasePrice = PurchasePrice;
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

        public String getEMRNumber() {
            return EMRNumber;
        }

        public void setEMRNumber(String EMRNumber) {
            this.EMRNumber = EMRNumber;
        }

        public String getEMRContractNo() {
            return EMRContractNo;
        }

        public void setEMRContractNo(String EMRContractNo) {
            this.EMRContractNo = EMRContractNo;
        }

        public int getProductNum() {
            return ProductNum;
        }

        public void setProductNum(int ProductNum) {
            this.ProductNum = ProductNum;
        }

        public double getCompanyPrice() {
            return CompanyPrice;
        }

        public void setCompanyPrice(double CompanyPrice) {
            this.CompanyPrice = CompanyPrice;
        }

        public String getPurchaseName() {
            return PurchaseName;
        }

        public void setPurchaseName(String PurchaseName) {
            this.PurchaseName = PurchaseName;
        }

        public int getCompanyID() {
            return CompanyID;
        }

        public void setCompanyID(int CompanyID) {
            this.CompanyID = CompanyID;
        }

        public int getPurchaseMode() {
            return PurchaseMode;
        }

        public void setPurchaseMode(int PurchaseMode) {
            this.PurchaseMode = PurchaseMode;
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

        public String getPurchaseRemark() {
            return PurchaseRemark;
        }

        public void setPurchaseRemark(String PurchaseRemark) {
            this.PurchaseRemark = PurchaseRemark;
        }

        public String getPurchasePayRemark() {
            return PurchasePayRemark;
        }

        public void setPurchasePayRemark(String PurchasePayRemark) {
            this.PurchasePayRemark = PurchasePayRemark;
        }

        public int getPurchasePayFee() {
            return PurchasePayFee;
        }

        public void setPurchasePayFee(int PurchasePayFee) {
            this.PurchasePayFee = PurchasePayFee;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public Object getBrandName() {
            return BrandName;
        }

        public void setBrandName(Object BrandName) {
            this.BrandName = BrandName;
        }

        /**
         * Returns the stored list itself, not a copy, so edits by the caller change this bean; the
         * result is null if no list was ever set.
         */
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
    }
}
