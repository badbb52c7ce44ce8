/*
 * Models one order's details as a tree of plain beans: a top-level order record plus nested beans
 * for project info, audit state, line items (each carrying product and package info), fees,
 * contracts and check records. Each bean only stores values through getters and setters, and none
 * of them validates or interprets those values. Every bean implements Parcelable. Its
 * writeToParcel flattens the fields in a fixed sequence, and a protected Parcel constructor,
 * reached through the static CREATOR, reads them back in that same sequence. A parent calls into
 * its children's own write and read code, so the whole tree travels as one parcel.
 */
package com.belvodex.oceanhome.projectManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/*
Describe: 订单详情bean
*/

public class OrderDetailBean implements Parcelable {

    /**
     * OrderID : 1
     * OrderNumber : SH1806010005
     * ProductNum : 1
     * OrderType : 2
     * ZhuangXiuType : 1
     * SysUserID : 0
     * RegionID : 1
     * CustomerID : 1
     * OrderTotalPrice : 10.00
     * OrderTotalPayFee : 100
     * OrderState : 3
     * IsDelete : 0
     * CheckState : 2
     * IsTransfer : 0
     * OriginalOrderID : 0
     * CreateDateTime : 2018-05-31 00:53:14
     * Remark : 下单备注订单3下单
     * FeeAuditUserID : 5
     * FeeAuditDateTime : 2018-05-31 00:53:14
     * AuditUserID : 5
     * AuditDateTime : 2018-05-31 00:53:14
     * FinancialAuditUserID : 5
     * FinancialAuditDateTime : 2018-05-31 00:53:14
     * XiangMuUserID : 5
     * OldAddress : 12346777
     * RegionName : 上海
     * OrderAudit : {"OrderID":5,"SysUserID":0,"AuditStatus":0,"AuditText":"","CreateTime":"2018-08-02T18:19:34","FromSysUserID":0,"DesignerID":90,"DirectLeaderID":4,"AuditStatusText":"待办"}
     * lstFeeInfo : [{"OrderFeeID":1,"OrderID":1,"FeeDesc":"差旅费","CostFee":111,"FeeFrom":0,"FeeType":1,"FeeRemark":"CreateBy(1)","CreateDateTime":"2018-05-31 00:53:14"}]
     */

    private int OrderID;
    /**
     * Kept as a String and parceled second, right after OrderID; a null value is written as null
     * and comes back as null from readString.
     */
    private String OrderNumber;
    private int ProductNum;
    private int OrderType;
    private int ZhuangXiuType;
    private int SysUserID;
    private int RegionID;
    private int CustomerID;
    /**
     * The only floating-point field in the whole file; every other numeric field here is an int.
     */
    private double OrderTotalPrice;
    /**
     * An int, unlike OrderTotalPrice, and parceled with writeInt immediately after it.
     */
    private int OrderTotalPayFee;
    private int OrderState;
    /**
     * IsDelete, CheckState and IsTransfer are raw int codes; nothing in this class maps them to
     * meanings, so any value the source supplies is stored and parceled unchanged.
     */
    private int IsDelete;
    private int CheckState;
    private int IsTransfer;
    /**
     * Like every int field here, an unset value reads as 0, so code cannot tell a value missing
     * from the source apart from an explicit 0.
     */
    private int OriginalOrderID;
    /**
     * Date-times are stored as raw Strings and nothing here parses them, so their format is
     * whatever the source delivered, and a missing value stays null through parceling.
     */
    private String CreateDateTime;
    private String Remark;
    private int FeeAuditUserID;
    private String FeeAuditDateTime;
    private int AuditUserID;
    private String AuditDateTime;
    private int FinancialAuditUserID;
    private String FinancialAuditDateTime;
    /**
     * Last of the sample-documented scalar fields; in the parcel it is followed directly by the
     * five name and address Strings declared below.
     */
    private int XiangMuUserID;
    /**
     * CustomerName through DesignerName do not appear in the sample block above, but they are
     * still parceled, in declaration order, after XiangMuUserID.
     */
    private String CustomerName;
    private String CustomerMobilePhone;
    private String OldAddress;
    private String NewAddress;
    private String RegionName;
    private String DesignerName;
    /**
     * OrderProjectPrice : 1000.0000
     * OrderProjectArea : 11111111
     * OrderProjectManager : 222222222
     * OrderProjectRemark : 项目备注
     * OrderProjectCompanyID : 1
     * ProjectStartDateTime : 2018-08-07 17:59:03
     * ProjectEndDateTime : 2018-08-07 17:59:03
     * FuZeRen : 2018-08-07 17:59:03
     * FenBaoJinE : 1000.0000
     * ShuiJin : 1000.0000
     * GuanLiFei : 1000.0000
     * OtherJinE : 1000
     */

    private OrderProjectInfoBean orderProjectInfo;
    /**
     * OrderID : 5
     * SysUserID : 0
     * AuditStatus : 0
     * AuditText :
     * CreateTime : 2018-08-02T18:19:34
     * FromSysUserID : 0
     * DesignerID : 90
     * DirectLeaderID : 4
     * AuditStatusText : 待办
     */

    private OrderAuditBean OrderAudit;

    /**
     * Declared after the nested beans but written to the parcel before them, between DesignerName
     * and orderProjectInfo; parcel position follows writeToParcel, not declaration order. A
     * separate OtherJinE lives in OrderProjectInfoBean and is parceled independently of this one.
     */
    private String OtherJinE;

    public String getOtherJinE() {
        return OtherJinE;
    }

    public void setOtherJinE(String otherJinE) {
        OtherJinE = otherJinE;
    }

    /**
     * Line items of the order; the element type also implements MultiItemEntity, so this list can
     * feed a multi-type adapter directly. It is parceled with writeTypedList and comes back as a
     * new ArrayList, or as null if null was written.
     */
    private List<LstOrderDetailBean> lstOrderDetail;

    public List<LstCheckBean> getLstCheck() {
        return lstCheck;
    }

    public void setLstCheck(List<LstCheckBean> lstCheck) {
        this.lstCheck = lstCheck;
    }

    /**
     * Check records for the order; this list is the final value written to and read from the
     * top-level parcel.
     */
    private List<LstCheckBean> lstCheck;
    /**
     * OrderFeeID : 1
     * OrderID : 1
     * FeeDesc : 差旅费
     * CostFee : 111
     * FeeFrom : 0
     * FeeType : 1
     * FeeRemark : CreateBy(1)
     * CreateDateTime : 2018-05-31 00:53:14
     */

    private List<LstFeeInfoBean> lstFeeInfo;
    /**
     * ContractID : 1
     * OrderID : 1
     * CustomerID : 1
     * SysUserID : 1
     * ContactImg : 867c9d79-3cef-4fcd-b56c-4395790c1c6e
     * CreateDateTime : 0001-01-01 00:00:00
     */

    private List<LstContractBean> lstContract;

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

    public void setOrderTotalPrice(double OrderTotalPrice) {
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
     * May return null: nothing here creates a default instance, and a null written to the parcel
     * is restored as null by readParcelable.
     */
    public OrderProjectInfoBean getOrderProjectInfo() {
        return orderProjectInfo;
    }

    /**
     * Stores the caller's reference, so the same instance is what writeToParcel later writes,
     * including any changes made to it afterwards.
     */
    public void setOrderProjectInfo(OrderProjectInfoBean orderProjectInfo) {
        this.orderProjectInfo = orderProjectInfo;
    }

    /**
     * Also nullable, for the same reasons as getOrderProjectInfo.
     */
    public OrderAuditBean getOrderAudit() {
        return OrderAudit;
    }

    public void setOrderAudit(OrderAuditBean OrderAudit) {
        this.OrderAudit = OrderAudit;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items, or toggling isCheck
     * on them, changes this bean directly; the result may also be null.
     */
    public List<LstOrderDetailBean> getLstOrderDetail() {
        return lstOrderDetail;
    }

    /**
     * Stores the caller's list reference; later changes made through that reference are visible
     * here and are what writeToParcel will write.
     */
    public void setLstOrderDetail(List<LstOrderDetailBean> lstOrderDetail) {
        this.lstOrderDetail = lstOrderDetail;
    }

    public List<LstFeeInfoBean> getLstFeeInfo() {
        return lstFeeInfo;
    }

    public void setLstFeeInfo(List<LstFeeInfoBean> lstFeeInfo) {
        this.lstFeeInfo = lstFeeInfo;
    }

    public List<LstContractBean> getLstContract() {
        return lstContract;
    }

    public void setLstContract(List<LstContractBean> lstContract) {
        this.lstContract = lstContract;
    }

    /**
     * Leaves the ints at 0, OrderTotalPrice at 0.0, and every String, nested bean and list null
     * until setters fill them; the Parcel constructor further down is the other way to build an
     * instance.
     */
    public OrderDetailBean() {
    }
    /**
     * Returns 0 because no field holds a file descriptor or other special object; every nested
     * bean returns 0 as well.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 37 values in a fixed sequence that the protected constructor below must read back
     * identically. If a field is added, removed or reordered here, the constructor must change at
     * the same position, or each later read picks up another field's bytes. For example, OrderID
     * goes first with writeInt and OrderNumber second with writeString, so the reader calls
     * readInt and then readString. The nested beans and lists come after all the scalar fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.OrderID);
        dest.writeString(this.OrderNumber);
        dest.writeInt(this.ProductNum);
        dest.writeInt(this.OrderType);
        dest.writeInt(this.ZhuangXiuType);
        dest.writeInt(this.SysUserID);
        dest.writeInt(this.RegionID);
        dest.writeInt(this.CustomerID);
        // writeDouble takes eight bytes, twice the size of an int, so it must pair with readDouble
        // at the matching position in the constructor; otherwise every later read starts at the
        // wrong offset.
        dest.writeDouble(this.OrderTotalPrice);
        dest.writeInt(this.OrderTotalPayFee);
        dest.writeInt(this.OrderState);
        dest.writeInt(this.IsDelete);
        dest.writeInt(this.CheckState);
        dest.writeInt(this.IsTransfer);
        dest.writeInt(this.OriginalOrderID);
        dest.writeString(this.CreateDateTime);
        dest.writeString(this.Remark);
        dest.writeInt(this.FeeAuditUserID);
        dest.writeString(this.FeeAuditDateTime);
        dest.writeInt(this.AuditUserID);
        dest.writeString(this.AuditDateTime);
        dest.writeInt(this.FinancialAuditUserID);
        dest.writeString(this.FinancialAuditDateTime);
        dest.writeInt(this.XiangMuUserID);
        dest.writeString(this.CustomerName);
        dest.writeString(this.CustomerMobilePhone);
        dest.writeString(this.OldAddress);
        dest.writeString(this.NewAddress);
        dest.writeString(this.RegionName);
        dest.writeString(this.DesignerName);
        // OtherJinE is the last scalar written; the reader takes it with readString immediately
        // before the nested beans.
        dest.writeString(this.OtherJinE);
        // writeParcelable records the nested bean's class name and then calls its writeToParcel
        // with the same flags. A null bean is written as a null marker, which readParcelable in
        // the constructor turns back into null.
        dest.writeParcelable(this.orderProjectInfo, flags);
        // The audit bean follows immediately under the same null-marker and class-name scheme, so
        // it is the second nested bean the constructor reads.
        dest.writeParcelable(this.OrderAudit, flags);
        // writeTypedList writes the element count and then each element's own fields, without
        // class names, so the reader must supply the exact CREATOR. A null list is written as a
        // count of -1 and comes back null. For two line items it writes 2 and then each item's 26
        // values.
        dest.writeTypedList(this.lstOrderDetail);
        // Fees and then contracts follow in this order; each list carries its own count, so an
        // empty list writes just a 0 and is rebuilt as an empty ArrayList.
        dest.writeTypedList(this.lstFeeInfo);
        dest.writeTypedList(this.lstContract);
        dest.writeTypedList(this.lstCheck);
    }

    /**
     * Rebuilds a bean from a parcel produced by writeToParcel, reading values in exactly the
     * sequence they were written; it is protected and reached through CREATOR. Nothing is checked,
     * so a parcel written with a different layout would fill fields with values meant for other
     * fields.
     */
    protected OrderDetailBean(Parcel in) {
        // The first read pairs with the first writeInt; this assumes the parcel's read position
        // sits at the start of this bean's data, which createFromParcel provides.
        this.OrderID = in.readInt();
        this.OrderNumber = in.readString();
        this.ProductNum = in.readInt();
        this.OrderType = in.readInt();
        this.ZhuangXiuType = in.readInt();
        this.SysUserID = in.readInt();
        this.RegionID = in.readInt();
        this.CustomerID = in.readInt();
        this.OrderTotalPrice = in.readDouble();
        this.OrderTotalPayFee = in.readInt();
        this.OrderState = in.readInt();
        this.IsDelete = in.readInt();
        this.CheckState = in.readInt();
        this.IsTransfer = in.readInt();
        this.OriginalOrderID = in.readInt();
        this.CreateDateTime = in.readString();
        this.Remark = in.readString();
        this.FeeAuditUserID = in.readInt();
        this.FeeAuditDateTime = in.readString();
        this.AuditUserID = in.readInt();
        this.AuditDateTime = in.readString();
        this.FinancialAuditUserID = in.readInt();
        this.FinancialAuditDateTime = in.readString();
        this.XiangMuUserID = in.readInt();
        this.CustomerName = in.readString();
        this.CustomerMobilePhone = in.readString();
        this.OldAddress = in.readString();
        this.NewAddress = in.readString();
        this.RegionName = in.readString();
        this.DesignerName = in.readString();
        this.OtherJinE = in.readString();
        // The nested class's loader lets readParcelable resolve the class name stored by
        // writeParcelable and find that class's CREATOR; the result is null when null was written.
        this.orderProjectInfo = in.readParcelable(OrderProjectInfoBean.class.getClassLoader());
        // The audit bean is read second, with its own class's loader, and is null if none was
        // written.
        this.OrderAudit = in.readParcelable(OrderAuditBean.class.getClassLoader());
        // createTypedArrayList reads the count written by writeTypedList and builds a new
        // ArrayList, calling LstOrderDetailBean.CREATOR once per element. A count of -1 yields
        // null rather than an empty list.
        this.lstOrderDetail = in.createTypedArrayList(LstOrderDetailBean.CREATOR);
        this.lstFeeInfo = in.createTypedArrayList(LstFeeInfoBean.CREATOR);
        this.lstContract = in.createTypedArrayList(LstContractBean.CREATOR);
        this.lstCheck = in.createTypedArrayList(LstCheckBean.CREATOR);
    }

    /**
     * Android unparcels this type by looking up a public static field named CREATOR, so its name
     * and modifiers must stay as they are.
     */
    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes this bean's values from the
            // parcel's current position.
            return new OrderDetailBean(source);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null; Parcel uses it when
            // reading arrays of this type.
            return new OrderDetailBean[size];
        }
    };

    /**
     * Project-level data for the order, carried as a nested Parcelable of 14 values (six ints and
     * eight Strings) inside the top-level parcel. The top-level bean writes it with
     * writeParcelable and reads it back through readParcelable, which finds this class's CREATOR.
     */
    public static class OrderProjectInfoBean implements Parcelable {
        private int OrderID;
        /**
         * OrderProjectPrice, FenBaoJinE, ShuiJin and GuanLiFei are ints while OtherJinE is a
         * String; each is parceled with the call that matches its type.
         */
        private int OrderProjectPrice;
        private String OrderProjectArea;
        private String OrderProjectManager;
        private String OrderProjectRemark;
        private int OrderProjectCompanyID;
        private String ProjectStartDateTime;//开始时间
        private String ProjectEndDateTime;//结束时间
        private String FuZeRen;
        private int FenBaoJinE;
        private int ShuiJin;
        private int GuanLiFei;
        /**
         * CompanyName and OtherJinE are not in the sample block on the outer field, but both are
         * parceled, as the last two values.
         */
        private String CompanyName;
        /**
         * Separate from the outer bean's OtherJinE; no code here copies one to the other, and each
         * is parceled by its own writeToParcel.
         */
        private String OtherJinE;

        public String getOtherJinE() {
            return OtherJinE;
        }

        public void setOtherJinE(String otherJinE) {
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
        /**
         * Leaves the ints at 0 and the Strings null; the instance is filled only through setters.
         */
        public OrderProjectInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 14 values in declaration order, and the Parcel constructor below reads them
         * in that same order. Because this output sits inside the outer bean's parcel, a mismatch
         * here also misplaces every field the outer bean reads afterwards, starting with
         * OrderAudit.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.OrderID);
            dest.writeInt(this.OrderProjectPrice);
            dest.writeString(this.OrderProjectArea);
            dest.writeString(this.OrderProjectManager);
            dest.writeString(this.OrderProjectRemark);
            dest.writeInt(this.OrderProjectCompanyID);
            dest.writeString(this.ProjectStartDateTime);
            dest.writeString(this.ProjectEndDateTime);
            dest.writeString(this.FuZeRen);
            dest.writeInt(this.FenBaoJinE);
            dest.writeInt(this.ShuiJin);
            dest.writeInt(this.GuanLiFei);
            dest.writeString(this.CompanyName);
            dest.writeString(this.OtherJinE);
        }

        /**
         * Reads the values written above, in the same order; it is reached through CREATOR.
         */
        protected OrderProjectInfoBean(Parcel in) {
            this.OrderID = in.readInt();
            this.OrderProjectPrice = in.readInt();
            this.OrderProjectArea = in.readString();
            this.OrderProjectManager = in.readString();
            this.OrderProjectRemark = in.readString();
            this.OrderProjectCompanyID = in.readInt();
            this.ProjectStartDateTime = in.readString();
            this.ProjectEndDateTime = in.readString();
            this.FuZeRen = in.readString();
            this.FenBaoJinE = in.readInt();
            this.ShuiJin = in.readInt();
            this.GuanLiFei = in.readInt();
            this.CompanyName = in.readString();
            this.OtherJinE = in.readString();
        }

        /**
         * readParcelable in the outer constructor locates this field by name through the class
         * loader it is given, so it must remain public, static and named CREATOR.
         */
        public static final Creator<OrderProjectInfoBean> CREATOR = new Creator<OrderProjectInfoBean>() {
            @Override
            public OrderProjectInfoBean createFromParcel(Parcel source) {
                return new OrderProjectInfoBean(source);
            }

            @Override
            public OrderProjectInfoBean[] newArray(int size) {
                return new OrderProjectInfoBean[size];
            }
        };
    }

    /**
     * Audit state for the order: six ints and three Strings, parceled in declaration order.
     * AuditStatus and AuditStatusText are stored independently, so nothing here keeps the code and
     * its text consistent.
     */
    public static class OrderAuditBean implements Parcelable {
        private int OrderID;
        private int SysUserID;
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the nine values in declaration order, matching the reads in the Parcel
         * constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.OrderID);
            dest.writeInt(this.SysUserID);
            dest.writeInt(this.AuditStatus);
            dest.writeString(this.AuditText);
            dest.writeString(this.CreateTime);
            dest.writeInt(this.FromSysUserID);
            dest.writeInt(this.DesignerID);
            dest.writeInt(this.DirectLeaderID);
            dest.writeString(this.AuditStatusText);
        }

        /**
         * Leaves the ints at 0 and the Strings null; where this constructor sits among the members
         * has no effect on parceling.
         */
        public OrderAuditBean() {
        }

        /**
         * Reads ints and Strings in the order writeToParcel wrote them. A type change at any
         * position, such as AuditText switching from String to int, would shift every read after
         * it.
         */
        protected OrderAuditBean(Parcel in) {
            this.OrderID = in.readInt();
            this.SysUserID = in.readInt();
            this.AuditStatus = in.readInt();
            this.AuditText = in.readString();
            this.CreateTime = in.readString();
            this.FromSysUserID = in.readInt();
            this.DesignerID = in.readInt();
            this.DirectLeaderID = in.readInt();
            this.AuditStatusText = in.readString();
        }

        /**
         * Reached by the outer constructor through readParcelable and this class's loader, not by
         * direct reference.
         */
        public static final Creator<OrderAuditBean> CREATOR = new Creator<OrderAuditBean>() {
            @Override
            public OrderAuditBean createFromParcel(Parcel source) {
                return new OrderAuditBean(source);
            }

            @Override
            public OrderAuditBean[] newArray(int size) {
                return new OrderAuditBean[size];
            }
        };
    }

    /**
     * One line item of the order. Besides Parcelable, it implements MultiItemEntity so items can
     * sit in a multi-type list, and it holds a public isCheck flag for selection state. Its own
     * parcel holds 26 values, including the nested ProductInfoBean and PackageInfoBean. The outer
     * bean writes the list with writeTypedList and rebuilds it through this class's CREATOR.
     */
    public static class LstOrderDetailBean implements Parcelable,MultiItemEntity {
        /**
         * Public, mutable and absent from the source sample; it starts false and is parceled as
         * the very last value, so a selection made on one side is kept after a round trip.
         */
        public boolean isCheck = false;
        /**
         * OldAddress : 12346777
         * RegionName : 上海
         * packageInfo : {"PackageID":0,"PackageNumber":"","PackageName":"","PackageFeatures":"","PackageImgUrl":"","PackageType":0,"TotalPrice":0,"StorePrice":0,"YouJiaPrice":0,"PackageState":0,"PackageDesc":"","IsRecommend":0,"Sort":0,"SoldCount":0,"CreateDateTime":"","IsWapp":0,"IsJingZhuang":0,"IsRuanZhuang":0,"IsMaoPi":0,"PackageRemark":"","BrandID":0,"BrandName":"","lstRegions":null,"lstImgs":null,"lstPackageDetail":null}
         * OrderDetailID : 1
         * OrderID : 1
         * ProductID : 3
         * PackageID : 0
         * Number : 1
         * Price : 1000
         * OriginalPrice : 15900
         * PurchaseSysUserID : 0
         * CanPurchase : 2
         * PurchaseID : 0
         * PurchaseProductState : 10
         * ProductPurchasePrice : 0
         * ProductPurchaseDiscountPrice : 0
         * MaintenanceTime : 2019-10-20
         * OrderDetailRemark : 订单详情3商品|不可领0
         * ReturnState : 0
         * ReturnLaunchTime :
         * ReturnFinishTime :
         */
        private String CustomerName;
        /**
         * These name and address Strings repeat fields of the top-level order; each copy is stored
         * and parceled on its own, and nothing links the two.
         */
        private String OldAddress;
        private String NewAddress;
        private String RegionName;
        private String DesignerName;
        /**
         * Both nested beans may be null; each is written with writeParcelable and restored with
         * readParcelable using its own class's loader.
         */
        private ProductInfoBean productInfo;
        private PackageInfoBean packageInfo;
        private int OrderDetailID;
        private int OrderID;
        private int ProductID;
        private int PackageID;
        private int Number;
        /**
         * Price and OriginalPrice are ints; no total such as Number times Price is computed or
         * stored in this bean.
         */
        private int Price;
        private int OriginalPrice;
        private int PurchaseSysUserID;
        /**
         * CanPurchase, PurchaseProductState and ReturnState are raw int codes with no mapping in
         * this class.
         */
        private int CanPurchase;
        private int PurchaseID;
        private int PurchaseProductState;
        private int ProductPurchasePrice;
        private int ProductPurchaseDiscountPrice;
        /**
         * The time fields here are Strings; an empty string and null each survive parceling
         * unchanged, since writeString and readString preserve both.
         */
        private String MaintenanceTime;
        private String OrderDetailRemark;
        private int ReturnState;
        private String ReturnLaunchTime;
        private String ReturnFinishTime;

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
         * Returns the constant 2 for every line item, so a multi-type adapter gives them all the
         * same view type; other entities in the same list need different numbers to get a
         * different layout.
         */
        @Override
        public int getItemType() {
            return 2;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 26 values in this order: five Strings, the two nested beans, thirteen ints, the
         * maintenance time, the remark, ReturnState, the two return times, and finally isCheck.
         * The Parcel constructor below reads them back in this exact order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.CustomerName);
            dest.writeString(this.OldAddress);
            dest.writeString(this.NewAddress);
            dest.writeString(this.RegionName);
            dest.writeString(this.DesignerName);
            // Each nested bean's whole output is placed inline here. The packageInfo write below
            // and every int after it depend on ProductInfoBean reading back exactly what it wrote,
            // including its two lists.
            dest.writeParcelable(this.productInfo, flags);
            dest.writeParcelable(this.packageInfo, flags);
            dest.writeInt(this.OrderDetailID);
            dest.writeInt(this.OrderID);
            dest.writeInt(this.ProductID);
            dest.writeInt(this.PackageID);
            dest.writeInt(this.Number);
            dest.writeInt(this.Price);
            dest.writeInt(this.OriginalPrice);
            dest.writeInt(this.PurchaseSysUserID);
            dest.writeInt(this.CanPurchase);
            dest.writeInt(this.PurchaseID);
            dest.writeInt(this.PurchaseProductState);
            dest.writeInt(this.ProductPurchasePrice);
            dest.writeInt(this.ProductPurchaseDiscountPrice);
            dest.writeString(this.MaintenanceTime);
            dest.writeString(this.OrderDetailRemark);
            dest.writeInt(this.ReturnState);
            dest.writeString(this.ReturnLaunchTime);
            dest.writeString(this.ReturnFinishTime);
            // Stores the flag as one byte, 1 for true and 0 for false; for example, a checked item
            // writes 1, and the reader's nonzero test turns it back into true.
            dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        }

        public LstOrderDetailBean() {
        }

        /**
         * Rebuilds a line item in write order; it is reached through CREATOR, which the outer
         * constructor passes to createTypedArrayList.
         */
        protected LstOrderDetailBean(Parcel in) {
            this.CustomerName = in.readString();
            this.OldAddress = in.readString();
            this.NewAddress = in.readString();
            this.RegionName = in.readString();
            this.DesignerName = in.readString();
            // ProductInfoBean's class loader lets readParcelable resolve the class name stored
            // with the nested bean; a written null comes back as null.
            this.productInfo = in.readParcelable(ProductInfoBean.class.getClassLoader());
            // packageInfo is read right after productInfo ends, so its start depends on
            // ProductInfoBean having consumed exactly its 39 values.
            this.packageInfo = in.readParcelable(PackageInfoBean.class.getClassLoader());
            this.OrderDetailID = in.readInt();
            this.OrderID = in.readInt();
            this.ProductID = in.readInt();
            this.PackageID = in.readInt();
            this.Number = in.readInt();
            this.Price = in.readInt();
            this.OriginalPrice = in.readInt();
            this.PurchaseSysUserID = in.readInt();
            this.CanPurchase = in.readInt();
            this.PurchaseID = in.readInt();
            this.PurchaseProductState = in.readInt();
            this.ProductPurchasePrice = in.readInt();
            this.ProductPurchaseDiscountPrice = in.readInt();
            this.MaintenanceTime = in.readString();
            this.OrderDetailRemark = in.readString();
            this.ReturnState = in.readInt();
            this.ReturnLaunchTime = in.readString();
            this.ReturnFinishTime = in.readString();
            // Any nonzero byte counts as true, so only a written 0 gives false.
            this.isCheck = in.readByte() != 0;
        }

        /**
         * The top-level Parcel constructor passes this explicitly to createTypedArrayList, which
         * calls createFromParcel once per item.
         */
        public static final Creator<LstOrderDetailBean> CREATOR = new Creator<LstOrderDetailBean>() {
            @Override
            public LstOrderDetailBean createFromParcel(Parcel source) {
                return new LstOrderDetailBean(source);
            }

            @Override
            public LstOrderDetailBean[] newArray(int size) {
                return new LstOrderDetailBean[size];
            }
        };

        /**
         * Product details attached to a line item: 39 parceled values, made up of 18 ints, 19
         * Strings and two lists of nested Parcelable beans. Unlike the top-level bean, it writes
         * its lists with writeList and reads them into freshly created ArrayLists, so its null
         * handling differs from the typed lists elsewhere in this file.
         */
        public static class ProductInfoBean implements Parcelable {
            /**
             * ProductID : 3
             * FirstProductTypeID : 1
             * SecondProductTypeID : 29
             * ThirdProductTypeID : 63
             * ProductCategoryID : 2
             * ProductNumber : 2124
             * ProductImgUrl : 5bf9164c-21e4-4cdd-a6bd-23022025f2fc
             * ProductName : 微信公众号客服
             * ProductKeyWord : 分解
             * ProductDesc : 优家搜索，产品描述，菜单费卡仕达
             * ProductContent : 现在测试 麻烦搜索完善一下逻辑中的
             * IsRecommend : 1
             * ProductPrice : 55550
             * StorePrice : 222220
             * YouJiaPrice : 300000
             * ProductIntegral : 0
             * GroupID : 1
             * BrandID : 1
             * IsWapp : 1
             * IsJingZhuang : 1
             * IsRuanZhuang : 0
             * IsMaoPi : 0
             * State : 2
             * CreateDateTime : 2018-05-14 11:33:00
             * ProductSize : 01040
             * ProductModel : 10041
             * ProductStyle : 10041
             * ProductUnit : 01
             * ProductMaterial : 111
             * ProductColor :
             * ProductTime : 0
             * FirstProductTypeName : 影视城搜索分类
             * ProductCategoryName : 除手表外的各种饰品 01
             * BrandName : 国内品牌
             * BrandImg : 5481e5cc-be35-466e-8337-835b9e86caf0
             * lstRegions : [{"ProductID":1,"RegionID":1,"RegionName":"上海"},{"ProductID":1,"RegionID":2,"RegionName":"广州"}]
             * lstImgs : [{"ProductID":3,"PackageID":0,"ImgUrl":"5bf9164c-21e4-4cdd-a6bd-23022025f2fc","ImgType":1},{"ProductID":3,"PackageID":0,"ImgUrl":"5bf9164c-21e4-4cdd-a6bd-23022025f2fc","ImgType":1}]
             */
            private int ProductID;
            private int FirstProductTypeID;
            private int SecondProductTypeID;
            private int ThirdProductTypeID;
            private int ProductCategoryID;
            private String ProductNumber;
            private String ProductImgUrl;
            private String ProductName;
            private String ProductKeyWord;
            private String ProductDesc;
            private String ProductContent;
            private int IsRecommend;
            /**
             * ProductPrice, StorePrice and YouJiaPrice are three independent ints; nothing here
             * compares them or derives one from another.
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
            private int State;
            private String CreateDateTime;
            /**
             * Size, model, style, unit and material are Strings, so values with leading zeros keep
             * them.
             */
            private String ProductSize;
            private String ProductModel;
            private String ProductStyle;
            private String ProductUnit;
            private String ProductMaterial;
            private String ProductColor;
            /**
             * An int placed among Strings; in the parcel it sits between ProductColor and
             * FirstProductTypeName, so it must be read with readInt at that spot.
             */
            private int ProductTime;
            private String FirstProductTypeName;
            /**
             * SecondProductTypeName and ThirdProductTypeName are not in the sample block, but they
             * are parceled after FirstProductTypeName.
             */
            private String SecondProductTypeName;
            private String ThirdProductTypeName;
            private String ProductCategoryName;
            private String BrandName;
            private String BrandImg;
            /**
             * Lists of nested beans, parceled with writeList (which stores each element's class
             * name) and read back with readList.
             */
            private List<LstRegionsBean> lstRegions;
            private List<LstImgsBean> lstImgs;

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
             * Never null after reading from a parcel, since the Parcel constructor always assigns
             * a new list; a bean built with the no-arg constructor returns null until
             * setLstRegions is called.
             */
            public List<LstRegionsBean> getLstRegions() {
                return lstRegions;
            }

            /**
             * A null set here is written as a count of -1 and read back as an empty list, not as
             * null.
             */
            public void setLstRegions(List<LstRegionsBean> lstRegions) {
                this.lstRegions = lstRegions;
            }

            public List<LstImgsBean> getLstImgs() {
                return lstImgs;
            }

            public void setLstImgs(List<LstImgsBean> lstImgs) {
                this.lstImgs = lstImgs;
            }
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the 39 values in declaration order, ending with the two lists; the Parcel
             * constructor reads them in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.ProductID);
                dest.writeInt(this.FirstProductTypeID);
                dest.writeInt(this.SecondProductTypeID);
                dest.writeInt(this.ThirdProductTypeID);
                dest.writeInt(this.ProductCategoryID);
                dest.writeString(this.ProductNumber);
                dest.writeString(this.ProductImgUrl);
                dest.writeString(this.ProductName);
                dest.writeString(this.ProductKeyWord);
                dest.writeString(this.ProductDesc);
                dest.writeString(this.ProductContent);
                dest.writeInt(this.IsRecommend);
                dest.writeInt(this.ProductPrice);
                dest.writeInt(this.StorePrice);
                dest.writeInt(this.YouJiaPrice);
                dest.writeInt(this.ProductIntegral);
                dest.writeInt(this.GroupID);
                dest.writeInt(this.BrandID);
                dest.writeInt(this.IsWapp);
                dest.writeInt(this.IsJingZhuang);
                dest.writeInt(this.IsRuanZhuang);
                dest.writeInt(this.IsMaoPi);
                dest.writeInt(this.State);
                dest.writeString(this.CreateDateTime);
                dest.writeString(this.ProductSize);
                dest.writeString(this.ProductModel);
                dest.writeString(this.ProductStyle);
                dest.writeString(this.ProductUnit);
                dest.writeString(this.ProductMaterial);
                dest.writeString(this.ProductColor);
                dest.writeInt(this.ProductTime);
                dest.writeString(this.FirstProductTypeName);
                dest.writeString(this.SecondProductTypeName);
                dest.writeString(this.ThirdProductTypeName);
                dest.writeString(this.ProductCategoryName);
                dest.writeString(this.BrandName);
                dest.writeString(this.BrandImg);
                // writeList writes the element count and then each element through writeValue,
                // which tags it with its type and class name; a null list is written as a count of
                // -1.
                dest.writeList(this.lstRegions);
                dest.writeList(this.lstImgs);
            }

            public ProductInfoBean() {
            }

            /**
             * Reads the 37 scalar values in write order and then restores both lists into new
             * ArrayLists.
             */
            protected ProductInfoBean(Parcel in) {
                this.ProductID = in.readInt();
                this.FirstProductTypeID = in.readInt();
                this.SecondProductTypeID = in.readInt();
                this.ThirdProductTypeID = in.readInt();
                this.ProductCategoryID = in.readInt();
                this.ProductNumber = in.readString();
                this.ProductImgUrl = in.readString();
                this.ProductName = in.readString();
                this.ProductKeyWord = in.readString();
                this.ProductDesc = in.readString();
                this.ProductContent = in.readString();
                this.IsRecommend = in.readInt();
                this.ProductPrice = in.readInt();
                this.StorePrice = in.readInt();
                this.YouJiaPrice = in.readInt();
                this.ProductIntegral = in.readInt();
                this.GroupID = in.readInt();
                this.BrandID = in.readInt();
                this.IsWapp = in.readInt();
                this.IsJingZhuang = in.readInt();
                this.IsRuanZhuang = in.readInt();
                this.IsMaoPi = in.readInt();
                this.State = in.readInt();
                this.CreateDateTime = in.readString();
                this.ProductSize = in.readString();
                this.ProductModel = in.readString();
                this.ProductStyle = in.readString();
                this.ProductUnit = in.readString();
                this.ProductMaterial = in.readString();
                this.ProductColor = in.readString();
                this.ProductTime = in.readInt();
                this.FirstProductTypeName = in.readString();
                this.SecondProductTypeName = in.readString();
                this.ThirdProductTypeName = in.readString();
                this.ProductCategoryName = in.readString();
                this.BrandName = in.readString();
                this.BrandImg = in.readString();
                // The list is created before readList fills it because readList only appends. With
                // a count of -1 nothing is appended, so a null list on the writing side comes back
                // here as an empty list. For example, a null lstRegions writes -1, and this reader
                // produces an ArrayList of size 0.
                this.lstRegions = new ArrayList<LstRegionsBean>();
                // The loader lets readList resolve the class names stored by writeValue and find
                // LstRegionsBean's CREATOR.
                in.readList(this.lstRegions, LstRegionsBean.class.getClassLoader());
                this.lstImgs = new ArrayList<LstImgsBean>();
                // Same as for regions: lstImgs is never null after reading, and its loader
                // resolves LstImgsBean.
                in.readList(this.lstImgs, LstImgsBean.class.getClassLoader());
            }

            /**
             * Reached by readParcelable in LstOrderDetailBean's Parcel constructor through this
             * class's loader.
             */
            public static final Creator<ProductInfoBean> CREATOR = new Creator<ProductInfoBean>() {
                @Override
                public ProductInfoBean createFromParcel(Parcel source) {
                    return new ProductInfoBean(source);
                }

                @Override
                public ProductInfoBean[] newArray(int size) {
                    return new ProductInfoBean[size];
                }
            };

            /**
             * A product-to-region pair of two ints and a String, parceled in that order; instances
             * travel inside ProductInfoBean's list through writeList and readList.
             */
            public static class LstRegionsBean implements Parcelable {
                /**
                 * ProductID : 1
                 * RegionID : 1
                 * RegionName : 上海
                 */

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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.ProductID);
                    dest.writeInt(this.RegionID);
                    dest.writeString(this.RegionName);
                }

                public LstRegionsBean() {
                }

                protected LstRegionsBean(Parcel in) {
                    this.ProductID = in.readInt();
                    this.RegionID = in.readInt();
                    this.RegionName = in.readString();
                }

                public static final Creator<LstRegionsBean> CREATOR = new Creator<LstRegionsBean>() {
                    @Override
                    public LstRegionsBean createFromParcel(Parcel source) {
                        return new LstRegionsBean(source);
                    }

                    @Override
                    public LstRegionsBean[] newArray(int size) {
                        return new LstRegionsBean[size];
                    }
                };
            }

            /**
             * An image reference for a product, written as int, int, String, int and read in the
             * same order. ImgUrl is kept exactly as received, and nothing here builds a URL from
             * it.
             */
            public static class LstImgsBean implements Parcelable {
                /**
                 * ProductID : 3
                 * PackageID : 0
                 * ImgUrl : 5bf9164c-21e4-4cdd-a6bd-23022025f2fc
                 * ImgType : 1
                 */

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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.ProductID);
                    dest.writeInt(this.PackageID);
                    dest.writeString(this.ImgUrl);
                    dest.writeInt(this.ImgType);
                }

                public LstImgsBean() {
                }

                protected LstImgsBean(Parcel in) {
                    this.ProductID = in.readInt();
                    this.PackageID = in.readInt();
                    this.ImgUrl = in.readString();
                    this.ImgType = in.readInt();
                }

                public static final Creator<LstImgsBean> CREATOR = new Creator<LstImgsBean>() {
                    @Override
                    public LstImgsBean createFromParcel(Parcel source) {
                        return new LstImgsBean(source);
                    }

                    @Override
                    public LstImgsBean[] newArray(int size) {
                        return new LstImgsBean[size];
                    }
                };
            }
        }

        /**
         * Package details attached to a line item: 25 parceled values, made up of 14 ints, 8
         * Strings and three lists of Strings. Its lists are written with writeStringList and read
         * with createStringArrayList, so a null list stays null after a round trip, unlike
         * ProductInfoBean's lists.
         */
        public static class PackageInfoBean implements Parcelable {
            /**
             * PackageID : 0
             * PackageNumber :
             * PackageName :
             * PackageFeatures :
             * PackageImgUrl :
             * PackageType : 0
             * TotalPrice : 0
             * StorePrice : 0
             * YouJiaPrice : 0
             * PackageState : 0
             * PackageDesc :
             * IsRecommend : 0
             * Sort : 0
             * SoldCount : 0
             * CreateDateTime :
             * IsWapp : 0
             * IsJingZhuang : 0
             * IsRuanZhuang : 0
             * IsMaoPi : 0
             * PackageRemark :
             * BrandID : 0
             * BrandName :
             * lstRegions : null
             * lstImgs : null
             * lstPackageDetail : null
             */

            private int PackageID;
            private String PackageNumber;
            private String PackageName;
            private String PackageFeatures;
            private String PackageImgUrl;
            private int PackageType;
            private int TotalPrice;
            private int StorePrice;
            private int YouJiaPrice;
            private int PackageState;
            private String PackageDesc;
            private int IsRecommend;
            private int Sort;
            private int SoldCount;
            private String CreateDateTime;
            private int IsWapp;
            private int IsJingZhuang;
            private int IsRuanZhuang;
            private int IsMaoPi;
            private String PackageRemark;
            private int BrandID;
            private String BrandName;
            /**
             * These hold plain Strings, not beans, and their contents are not interpreted anywhere
             * in this class.
             */
            private List<String> lstRegions;
            private List<String> lstImgs;
            private List<String> lstPackageDetail;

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
             * May be null, including after parceling when null was written.
             */
            public List<String> getLstRegions() {
                return lstRegions;
            }

            public void setLstRegions(List<String> lstRegions) {
                this.lstRegions = lstRegions;
            }

            public List<String> getLstImgs() {
                return lstImgs;
            }

            public void setLstImgs(List<String> lstImgs) {
                this.lstImgs = lstImgs;
            }

            public List<String> getLstPackageDetail() {
                return lstPackageDetail;
            }

            public void setLstPackageDetail(List<String> lstPackageDetail) {
                this.lstPackageDetail = lstPackageDetail;
            }
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the 25 values in declaration order, with the three String lists last.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.PackageID);
                dest.writeString(this.PackageNumber);
                dest.writeString(this.PackageName);
                dest.writeString(this.PackageFeatures);
                dest.writeString(this.PackageImgUrl);
                dest.writeInt(this.PackageType);
                dest.writeInt(this.TotalPrice);
                dest.writeInt(this.StorePrice);
                dest.writeInt(this.YouJiaPrice);
                dest.writeInt(this.PackageState);
                dest.writeString(this.PackageDesc);
                dest.writeInt(this.IsRecommend);
                dest.writeInt(this.Sort);
                dest.writeInt(this.SoldCount);
                dest.writeString(this.CreateDateTime);
                dest.writeInt(this.IsWapp);
                dest.writeInt(this.IsJingZhuang);
                dest.writeInt(this.IsRuanZhuang);
                dest.writeInt(this.IsMaoPi);
                dest.writeString(this.PackageRemark);
                dest.writeInt(this.BrandID);
                dest.writeString(this.BrandName);
                // writeStringList writes a count (-1 for null) and then each String;
                // createStringArrayList reads this back as a new ArrayList, or as null.
                dest.writeStringList(this.lstRegions);
                dest.writeStringList(this.lstImgs);
                dest.writeStringList(this.lstPackageDetail);
            }

            public PackageInfoBean() {
            }

            /**
             * Reads the 22 scalar values in write order and then the three lists.
             */
            protected PackageInfoBean(Parcel in) {
                this.PackageID = in.readInt();
                this.PackageNumber = in.readString();
                this.PackageName = in.readString();
                this.PackageFeatures = in.readString();
                this.PackageImgUrl = in.readString();
                this.PackageType = in.readInt();
                this.TotalPrice = in.readInt();
                this.StorePrice = in.readInt();
                this.YouJiaPrice = in.readInt();
                this.PackageState = in.readInt();
                this.PackageDesc = in.readString();
                this.IsRecommend = in.readInt();
                this.Sort = in.readInt();
                this.SoldCount = in.readInt();
                this.CreateDateTime = in.readString();
                this.IsWapp = in.readInt();
                this.IsJingZhuang = in.readInt();
                this.IsRuanZhuang = in.readInt();
                this.IsMaoPi = in.readInt();
                this.PackageRemark = in.readString();
                this.BrandID = in.readInt();
                this.BrandName = in.readString();
                // Returns null when -1 was written; for example, a package whose lstRegions was
                // null is rebuilt with lstRegions still null.
                this.lstRegions = in.createStringArrayList();
                this.lstImgs = in.createStringArrayList();
                this.lstPackageDetail = in.createStringArrayList();
            }

            public static final Creator<PackageInfoBean> CREATOR = new Creator<PackageInfoBean>() {
                @Override
                public PackageInfoBean createFromParcel(Parcel source) {
                    return new PackageInfoBean(source);
                }

                @Override
                public PackageInfoBean[] newArray(int size) {
                    return new PackageInfoBean[size];
                }
            };
        }
    }

    /**
     * One fee record of the order: five ints and three Strings, parceled in declaration order. The
     * top-level bean writes the list with writeTypedList and rebuilds it with this class's
     * CREATOR.
     */
    public static class LstFeeInfoBean implements Parcelable {
        private int OrderFeeID;
        private int OrderID;
        private String FeeDesc;
        /**
         * CostFee is an int; no sum over the fee list is kept in any bean here, so any total comes
         * from walking the list.
         */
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
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The pattern of two ints, a String, three ints and two Strings must be mirrored exactly
         * by the constructor's read calls.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.OrderFeeID);
            dest.writeInt(this.OrderID);
            dest.writeString(this.FeeDesc);
            dest.writeInt(this.CostFee);
            dest.writeInt(this.FeeFrom);
            dest.writeInt(this.FeeType);
            dest.writeString(this.FeeRemark);
            dest.writeString(this.CreateDateTime);
        }

        public LstFeeInfoBean() {
        }

        protected LstFeeInfoBean(Parcel in) {
            this.OrderFeeID = in.readInt();
            this.OrderID = in.readInt();
            this.FeeDesc = in.readString();
            this.CostFee = in.readInt();
            this.FeeFrom = in.readInt();
            this.FeeType = in.readInt();
            this.FeeRemark = in.readString();
            this.CreateDateTime = in.readString();
        }

        /**
         * Passed to createTypedArrayList in the top-level Parcel constructor; for a fee list of
         * three entries it is called three times, and each call consumes eight values.
         */
        public static final Creator<LstFeeInfoBean> CREATOR = new Creator<LstFeeInfoBean>() {
            @Override
            public LstFeeInfoBean createFromParcel(Parcel source) {
                return new LstFeeInfoBean(source);
            }

            @Override
            public LstFeeInfoBean[] newArray(int size) {
                return new LstFeeInfoBean[size];
            }
        };
    }

    /**
     * A contract record of the order: four ints then four Strings, parceled in declaration order
     * and carried as a typed list in the top-level bean.
     */
    public static class LstContractBean implements Parcelable {
        private int ContractID;
        private int OrderID;
        private int CustomerID;
        private int SysUserID;
        /**
         * ContactImg is a String identifier kept as received; SysUserName and CustomerName are
         * extra Strings that are not in the sample block but are parceled last.
         */
        private String ContactImg;
        private String CreateDateTime;
        private String SysUserName;
        private String CustomerName;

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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Ints first and Strings after; the constructor issues four readInt calls and then four
         * readString calls to match.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ContractID);
            dest.writeInt(this.OrderID);
            dest.writeInt(this.CustomerID);
            dest.writeInt(this.SysUserID);
            dest.writeString(this.ContactImg);
            dest.writeString(this.CreateDateTime);
            dest.writeString(this.SysUserName);
            dest.writeString(this.CustomerName);
        }

        public LstContractBean() {
        }

        protected LstContractBean(Parcel in) {
            this.ContractID = in.readInt();
            this.OrderID = in.readInt();
            this.CustomerID = in.readInt();
            this.SysUserID = in.readInt();
            this.ContactImg = in.readString();
            this.CreateDateTime = in.readString();
            this.SysUserName = in.readString();
            this.CustomerName = in.readString();
        }

        public static final Creator<LstContractBean> CREATOR = new Creator<LstContractBean>() {
            @Override
            public LstContractBean createFromParcel(Parcel source) {
                return new LstContractBean(source);
            }

            @Override
            public LstContractBean[] newArray(int size) {
                return new LstContractBean[size];
            }
        };
    }

    /**
     * A check record for the order: six ints then three Strings, parceled in declaration order;
     * the list of these records is written last in the top-level parcel.
     */
    public static class LstCheckBean implements Parcelable {
        private int OrderCheckID;
        private int OrderID;
        private int SysUserID;
        /**
         * OldCheckState and NewCheckState are stored independently; nothing here relates them to
         * the order's own CheckState.
         */
        private int OldCheckState;
        private int NewCheckState;
        /**
         * IsBack is a raw int and BackContent a String; no code here ties the presence of one to
         * the other.
         */
        private int IsBack;
        private String BackContent;
        private String CreateDateTime;
        private String SysUserName;

        public int getOrderCheckID() {
            return OrderCheckID;
        }

        public void setOrderCheckID(int OrderCheckID) {
            this.OrderCheckID = OrderCheckID;
        }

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

        public int getOldCheckState() {
            return OldCheckState;
        }

        public void setOldCheckState(int OldCheckState) {
            this.OldCheckState = OldCheckState;
        }

        public int getNewCheckState() {
            return NewCheckState;
        }

        public void setNewCheckState(int NewCheckState) {
            this.NewCheckState = NewCheckState;
        }

        public int getIsBack() {
            return IsBack;
        }

        public void setIsBack(int IsBack) {
            this.IsBack = IsBack;
        }

        public String getBackContent() {
            return BackContent;
        }

        public void setBackContent(String BackContent) {
            this.BackContent = BackContent;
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes six ints and then three Strings, which the Parcel constructor below reads in the
         * same order. A mismatch here would shift every later element in the check list, though no
         * other field of the top-level bean follows it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.OrderCheckID);
            dest.writeInt(this.OrderID);
            dest.writeInt(this.SysUserID);
            dest.writeInt(this.OldCheckState);
            dest.writeInt(this.NewCheckState);
            dest.writeInt(this.IsBack);
            dest.writeString(this.BackContent);
            dest.writeString(this.CreateDateTime);
            dest.writeString(this.SysUserName);
        }

        public LstCheckBean() {
        }

        protected LstCheckBean(Parcel in) {
            this.OrderCheckID = in.readInt();
            this.OrderID = in.readInt();
            this.SysUserID = in.readInt();
            this.OldCheckState = in.readInt();
            this.NewCheckState = in.readInt();
            this.IsBack = in.readInt();
            this.BackContent = in.readString();
            this.CreateDateTime = in.readString();
            this.SysUserName = in.readString();
        }

        /**
         * Used by createTypedArrayList for the last list the top-level constructor reads.
         */
        public static final Creator<LstCheckBean> CREATOR = new Creator<LstCheckBean>() {
            @Override
            public LstCheckBean createFromParcel(Parcel source) {
                return new LstCheckBean(source);
            }

            @Override
            public LstCheckBean[] newArray(int size) {
                return new LstCheckBean[size];
            }
        };
    }
}
