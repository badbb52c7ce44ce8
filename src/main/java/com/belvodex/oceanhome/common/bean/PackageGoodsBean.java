/*
 * Holds one package's goods data as a mutable bean that Android can pass between components
 * through a Parcel. Values come in through the setters after the no-argument constructor, or
 * through the protected Parcel constructor, which must read fields in exactly the order
 * writeToParcel wrote them. equals compares every field. hashCode mixes only a subset of those
 * same fields with matching null handling, so equal beans always hash alike. The static CREATOR is
 * what the platform calls to rebuild single beans and typed arrays.
 */
package com.belvodex.oceanhome.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 套餐的商品数据
 */
public class PackageGoodsBean implements Parcelable {

    private int PackageID;
    private String PackageNumber;
    private String PackageName;
    private String PackageFeatures;
    private String PackageImgUrl;
    private int PackageType;
    private double TotalPrice;
    private double StorePrice;
    private double YouJiaPrice;
    private int PackageState;
    private String PackageDesc;
    private int IsRecommend;
    private int Sort;
    private int SoldCount;
    private String CreateDateTime;
    /**
     * These four Is-prefixed values are ints, not booleans, and are compared, hashed and parcelled
     * as ints, so any int value, not just 0 or 1, survives a round trip.
     */
    private int IsWapp;
    private int IsJingZhuang;
    private int IsRuanZhuang;
    private int IsMaoPi;
    private int State;
    private String PackageRemark;
    private int BrandID;
    /**
     * Holds whatever list reference the setter was given, so later changes to that list by the
     * caller show up in this bean, in equals and in hashCode.
     */
    private List<String> lstPackageDetail;
    /**
     * A double, unlike the int counts above, so equals compares it with Double.compare and
     * hashCode leaves it out.
     */
    private double PackageCount;
    private String BrandName;
    /**
     * Parcelled as one byte, 1 for true and 0 for false, at the very end of the field sequence.
     */
    private boolean isPackage;
    private int FirstProductTypeID;
    private int SecondProductTypeID;
    private String PackageTypeName;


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

    public String getPackageTypeName() {
        return PackageTypeName;
    }

    public void setPackageTypeName(String packageTypeName) {
        PackageTypeName = packageTypeName;
    }

    /**
     * The boolean getter uses the is- prefix, so the accessor pair is isPackage() and
     * setIsPackage().
     */
    public boolean isPackage() {
        return isPackage;
    }

    public void setIsPackage(boolean aPackage) {
        isPackage = aPackage;
    }

    public double getPackageCount() {
        return PackageCount;
    }

    public void setPackageCount(double packageCount) {
        PackageCount = packageCount;
    }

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

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public double getStorePrice() {
        return StorePrice;
    }

    public void setStorePrice(double StorePrice) {
        this.StorePrice = StorePrice;
    }

    public double getYouJiaPrice() {
        return YouJiaPrice;
    }

    public void setYouJiaPrice(double YouJiaPrice) {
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

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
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

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public List<String> getLstPackageDetail() {
        return lstPackageDetail;
    }

    /**
     * Stores the reference without copying; passing null is allowed and is handled by equals,
     * hashCode and the Parcel code.
     */
    public void setLstPackageDetail(List<String> lstPackageDetail) {
        this.lstPackageDetail = lstPackageDetail;
    }

    /**
     * Leaves every number at 0, isPackage false and every string and the list null; this is the
     * public way to build a bean, since the Parcel constructor is protected.
     */
    public PackageGoodsBean() {
    }

    // Equality is by content
    @Override
    public boolean equals(Object o) {
        // Two beans with identical data are equal, so lookups and removals in collections also
        // match copies such as beans rebuilt from a Parcel.
        if (this == o) return true;
        // getClass() rather than instanceof means an instance of a subclass never equals a plain
        // PackageGoodsBean, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        PackageGoodsBean that = (PackageGoodsBean) o;
        // Doubles go through Double.compare rather than ==, so two NaN prices count as equal while
        // 0.0 and -0.0 do not; for example TotalPrice 0.0 against -0.0 makes the beans unequal.
        return PackageID == that.PackageID
                && PackageType == that.PackageType
                && Double.compare(TotalPrice, that.TotalPrice) == 0
                && Double.compare(StorePrice, that.StorePrice) == 0
                && Double.compare(YouJiaPrice, that.YouJiaPrice) == 0
                && PackageState == that.PackageState
                && IsRecommend == that.IsRecommend
                && Sort == that.Sort
                && SoldCount == that.SoldCount
                && IsWapp == that.IsWapp
                && IsJingZhuang == that.IsJingZhuang
                && IsRuanZhuang == that.IsRuanZhuang
                && IsMaoPi == that.IsMaoPi
                && State == that.State
                && BrandID == that.BrandID
                && Double.compare(PackageCount, that.PackageCount) == 0
                && isPackage == that.isPackage
                && FirstProductTypeID == that.FirstProductTypeID
                && SecondProductTypeID == that.SecondProductTypeID
                && same(PackageNumber, that.PackageNumber)
                && same(PackageName, that.PackageName)
                && same(PackageFeatures, that.PackageFeatures)
                && same(PackageImgUrl, that.PackageImgUrl)
                && same(PackageDesc, that.PackageDesc)
                && same(CreateDateTime, that.CreateDateTime)
                && same(PackageRemark, that.PackageRemark)
                && same(BrandName, that.BrandName)
                && same(lstPackageDetail, that.lstPackageDetail)
                && same(PackageTypeName, that.PackageTypeName);
    }

    /**
     * Null-safe equality: both null gives true, exactly one null gives false, otherwise
     * a.equals(b); for lstPackageDetail that is List.equals, which is order-sensitive, so
     * ["a","b"] and ["b","a"] differ.
     */
    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // Folds fields in with the usual multiply-by-31 step; int overflow simply wraps. Example:
        // PackageID 2 with a null PackageNumber gives 31 * 2 + 0 = 62 after the first step. The
        // four doubles, both product type IDs and PackageTypeName are left out, so beans that
        // differ only there share a hash yet still compare unequal.
        int result = PackageID;
        result = 31 * result + (PackageNumber != null ? PackageNumber.hashCode() : 0);
        result = 31 * result + (PackageName != null ? PackageName.hashCode() : 0);
        result = 31 * result + (PackageFeatures != null ? PackageFeatures.hashCode() : 0);
        result = 31 * result + (PackageImgUrl != null ? PackageImgUrl.hashCode() : 0);
        result = 31 * result + PackageType;
        result = 31 * result + PackageState;
        result = 31 * result + (PackageDesc != null ? PackageDesc.hashCode() : 0);
        result = 31 * result + IsRecommend;
        result = 31 * result + Sort;
        result = 31 * result + SoldCount;
        result = 31 * result + (CreateDateTime != null ? CreateDateTime.hashCode() : 0);
        result = 31 * result + IsWapp;
        result = 31 * result + IsJingZhuang;
        result = 31 * result + IsRuanZhuang;
        result = 31 * result + IsMaoPi;
        result = 31 * result + State;
        result = 31 * result + (PackageRemark != null ? PackageRemark.hashCode() : 0);
        result = 31 * result + BrandID;
        result = 31 * result + (BrandName != null ? BrandName.hashCode() : 0);
        result = 31 * result + (lstPackageDetail != null ? lstPackageDetail.hashCode() : 0);
        // The boolean adds 1 or 0, matching the byte written to the Parcel.
        result = 31 * result + (isPackage ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes below is the whole wire format: the Parcel constructor reads the
        // same types in the same order, and any reordering on one side alone shifts every later
        // field. writeString accepts null strings.
        dest.writeInt(this.PackageID);
        dest.writeString(this.PackageNumber);
        dest.writeString(this.PackageName);
        dest.writeString(this.PackageFeatures);
        dest.writeString(this.PackageImgUrl);
        // The two product type IDs and PackageTypeName sit here, right after the image URL rather
        // than in declaration order, and the read side keeps the same position.
        dest.writeInt(this.FirstProductTypeID);
        dest.writeInt(this.SecondProductTypeID);
        dest.writeString(this.PackageTypeName);
        dest.writeInt(this.PackageType);
        dest.writeDouble(this.TotalPrice);
        dest.writeDouble(this.StorePrice);
        dest.writeDouble(this.YouJiaPrice);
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
        dest.writeInt(this.State);
        dest.writeString(this.PackageRemark);
        dest.writeInt(this.BrandID);
        dest.writeString(this.BrandName);
        // Writes a count followed by the strings; a null list is recorded as such, so it does not
        // throw here.
        dest.writeStringList(this.lstPackageDetail);
        dest.writeDouble(this.PackageCount);
        dest.writeByte(this.isPackage ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field for field; reading a double where an int was written, or the
     * other way round, would misalign every field after it.
     */
    protected PackageGoodsBean(Parcel in) {
        this.PackageID = in.readInt();
        this.PackageNumber = in.readString();
        this.PackageName = in.readString();
        this.PackageFeatures = in.readString();
        this.PackageImgUrl = in.readString();
        this.FirstProductTypeID = in.readInt();
        this.SecondProductTypeID = in.readInt();
        this.PackageTypeName = in.readString();
        this.PackageType = in.readInt();
        this.TotalPrice = in.readDouble();
        this.StorePrice = in.readDouble();
        this.YouJiaPrice = in.readDouble();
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
        this.State = in.readInt();
        this.PackageRemark = in.readString();
        this.BrandID = in.readInt();
        this.BrandName = in.readString();
        // Builds a fresh ArrayList from the written strings; a list written as null comes back as
        // null.
        this.lstPackageDetail = in.createStringArrayList();
        this.PackageCount = in.readDouble();
        // Any nonzero byte reads as true.
        this.isPackage = in.readByte() != 0;
    }

    /**
     * Parcelable requires a public static field with exactly this name, and the platform looks it
     * up to recreate beans.
     */
    public static final Creator<PackageGoodsBean> CREATOR = new Creator<PackageGoodsBean>() {
        @Override
        public PackageGoodsBean createFromParcel(Parcel source) {
            return new PackageGoodsBean(source);
        }

        @Override
        public PackageGoodsBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, used when a typed array of
            // beans is read from a Parcel.
            return new PackageGoodsBean[size];
        }
    };
}
