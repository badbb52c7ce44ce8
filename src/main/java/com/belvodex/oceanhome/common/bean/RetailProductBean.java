/*
 * Carries one product record (IDs, names, prices, int flags, text attributes and two nested lists)
 * and lets Android move it between components in a Parcel. writeToParcel writes every field in a
 * fixed order, and the protected Parcel constructor reads them back in the same order and with the
 * same types. CREATOR ties the two together so Android can rebuild single instances and arrays.
 * The nested ListImgBean and LstRegionsBean follow the same pattern, and the outer class writes
 * their lists with writeTypedList and rebuilds them through their own CREATOR fields.
 */
package com.belvodex.oceanhome.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetailProductBean implements Parcelable {
    private int ProductID;
    /**
     * ProductNum is a double, so it travels with writeDouble and readDouble; changing its type
     * means changing writeToParcel and the Parcel constructor together, or every later value is
     * read from the wrong bytes.
     */
    private double ProductNum;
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
    /**
     * IsRecommend and the Is* fields below are plain ints written with writeInt; nothing here
     * limits them to 0 or 1.
     */
    private int IsRecommend;
    /**
     * All three prices are doubles written one after another with writeDouble, so their relative
     * order in writeToParcel and the Parcel constructor must match.
     */
    private double ProductPrice;
    private double StorePrice;
    private double YouJiaPrice;
    public double getProductNum() {
        return ProductNum;
    }

    public void setProductNum(double productNum) {
        ProductNum = productNum;
    }

    private int ProductIntegral;
    private int GroupID;
    private int BrandID;
    private int IsWapp;
    private int IsJingZhuang;
    private int IsRuanZhuang;
    private int IsMaoPi;
    private int State;
    private String CreateDateTime;
    private String ProductSize;
    private String ProductModel;
    private String ProductStyle;
    private String ProductUnit;
    private String ProductMaterial;
    private String ProductColor;
    private int ProductTime;
    private String FirstProductTypeName;
    private String SecondProductTypeName;
    private String ThirdProductTypeName;
    private String ProductCategoryName;
    private String BrandName;
    private String BrandImg;
    /**
     * Both lists stay null until set. A null list survives a Parcel round trip as null, because
     * writeTypedList writes a length of -1 and createTypedArrayList returns null for it.
     */
    private List<LstRegionsBean> lstRegions;
    private List<ListImgBean> lstImgs;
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

    public double getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(double ProductPrice) {
        this.ProductPrice = ProductPrice;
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
     * Returns the stored list itself, so adding or removing images through the result changes this
     * product.
     */
    public List<ListImgBean> getLstImgs() {
        return lstImgs;
    }

    public void setLstImgs(List<ListImgBean> lstImgs) {
        this.lstImgs = lstImgs;
    }

    /**
     * Holds one image entry and parcels its four fields in the order ProductID, PackageID, ImgUrl,
     * ImgType. The outer class writes and reads whole lists of these.
     */
    public static class ListImgBean implements Parcelable {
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
            // Returning 0 declares that no file descriptors are among the parcelled contents; the
            // fields are only ints and a String.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A Parcel stores values by position, not by name. If ImgUrl and ImgType were swapped
            // in only one of writeToParcel and the Parcel constructor, readString would consume
            // bytes written by writeInt and every later value would shift.
            dest.writeInt(this.ProductID);
            dest.writeInt(this.PackageID);
            dest.writeString(this.ImgUrl);
            dest.writeInt(this.ImgType);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor, so this
         * one is needed for code that builds an entry without a Parcel and fills it through
         * setters.
         */
        public ListImgBean() {
        }

        /**
         * Must read in exactly the order writeToParcel writes; CREATOR calls this constructor, and
         * being protected it stays reachable from subclasses.
         */
        protected ListImgBean(Parcel in) {
            this.ProductID = in.readInt();
            this.PackageID = in.readInt();
            this.ImgUrl = in.readString();
            this.ImgType = in.readInt();
        }

        /**
         * Android looks this field up by the name CREATOR, so it must stay public static final;
         * the outer class also passes it to createTypedArrayList to rebuild lstImgs.
         */
        public static final Parcelable.Creator<ListImgBean> CREATOR = new Parcelable.Creator<ListImgBean>() {
            @Override
            public ListImgBean createFromParcel(Parcel source) {
                return new ListImgBean(source);
            }

            @Override
            public ListImgBean[] newArray(int size) {
                // Returns an array of nulls of the requested length, which the Parcel code then
                // fills; a size of 0 gives an empty array.
                return new ListImgBean[size];
            }
        };
    }

    /**
     * Holds one region entry with a product ID, a region ID and a region name, parcelled in that
     * order.
     */
    public static class LstRegionsBean implements Parcelable {

        /**
         * Gson reads and writes the JSON key ProductID into this field even though it is named
         * ProductIDX, so renaming the Java field leaves the JSON mapping unchanged as long as the
         * annotation stays.
         */
        @SerializedName("ProductID")
        private int ProductIDX;
        private int RegionID;
        private String RegionName;

        public int getProductIDX() {
            return ProductIDX;
        }

        /**
         * The parameter is named ProductID but the value goes into ProductIDX, the field that the
         * annotation maps to the JSON key ProductID.
         */
        public void setProductIDX(int ProductID) {
            this.ProductIDX = ProductID;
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
            // The Parcel format ignores @SerializedName; only position matters, so the order
            // ProductIDX, RegionID, RegionName must match the Parcel constructor below.
            dest.writeInt(this.ProductIDX);
            dest.writeInt(this.RegionID);
            dest.writeString(this.RegionName);
        }

        /**
         * Needed for the same reason as in ListImgBean: the Parcel constructor would otherwise
         * leave no public no-argument constructor.
         */
        public LstRegionsBean() {
        }

        protected LstRegionsBean(Parcel in) {
            this.ProductIDX = in.readInt();
            this.RegionID = in.readInt();
            this.RegionName = in.readString();
        }

        /**
         * Used by Android when unparcelling a single region and by the outer Parcel constructor to
         * rebuild lstRegions.
         */
        public static final Parcelable.Creator<LstRegionsBean> CREATOR = new Parcelable.Creator<LstRegionsBean>() {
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

    public List<LstRegionsBean> getLstRegions() {
        return lstRegions;
    }

    public void setLstRegions(List<LstRegionsBean> lstRegions) {
        this.lstRegions = lstRegions;
    }

    /**
     * Explicit because the Parcel constructor removes the implicit default; it creates an empty
     * product with every int and double at 0 and every reference null.
     */
    public RetailProductBean() {
    }

    @Override
    public boolean equals(Object o) {
        // Any object other than this very instance compares unequal, including another
        // RetailProductBean with identical fields, so list methods such as contains or indexOf
        // match only the same reference.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return false;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcelled contents include no file descriptors, only primitives,
        // Strings and the two nested Parcelable lists.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the Parcel format. For example, ProductID goes first as an int
        // and ProductNum second as a double, so the Parcel constructor must call readInt and then
        // readDouble in that same sequence.
        dest.writeInt(this.ProductID);
        dest.writeDouble(this.ProductNum);
        dest.writeInt(this.FirstProductTypeID);
        dest.writeInt(this.SecondProductTypeID);
        dest.writeInt(this.ThirdProductTypeID);
        dest.writeInt(this.ProductCategoryID);
        // writeString accepts null, and readString returns null for it, so unset text fields
        // survive a round trip as null rather than as empty strings.
        dest.writeString(this.ProductNumber);
        dest.writeString(this.ProductImgUrl);
        dest.writeString(this.ProductName);
        dest.writeString(this.ProductKeyWord);
        dest.writeString(this.ProductDesc);
        dest.writeString(this.ProductContent);
        dest.writeInt(this.IsRecommend);
        dest.writeDouble(this.ProductPrice);
        dest.writeDouble(this.StorePrice);
        dest.writeDouble(this.YouJiaPrice);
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
        // Each list element is written through its own writeToParcel after a length count.
        // lstRegions must come before lstImgs here and in the Parcel constructor, because reading
        // them in the other order would decode region entries as images.
        dest.writeTypedList(this.lstRegions);
        dest.writeTypedList(this.lstImgs);
    }

    /**
     * Mirrors writeToParcel field by field. Adding a field means adding a matching write and read
     * at the same position in both methods; skipping either one misaligns every value that
     * follows.
     */
    protected RetailProductBean(Parcel in) {
        this.ProductID = in.readInt();
        this.ProductNum = in.readDouble();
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
        this.ProductPrice = in.readDouble();
        this.StorePrice = in.readDouble();
        this.YouJiaPrice = in.readDouble();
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
        // createTypedArrayList reads the length written by writeTypedList and calls the given
        // CREATOR once per element, returning a new ArrayList, or null when the written list was
        // null.
        this.lstRegions = in.createTypedArrayList(LstRegionsBean.CREATOR);
        this.lstImgs = in.createTypedArrayList(ListImgBean.CREATOR);
    }

    /**
     * Android finds this public static final field by the name CREATOR when it rebuilds a
     * RetailProductBean from a Parcel, and uses newArray when it needs an array of them.
     */
    public static final Parcelable.Creator<RetailProductBean> CREATOR = new Parcelable.Creator<RetailProductBean>() {
        @Override
        public RetailProductBean createFromParcel(Parcel source) {
            return new RetailProductBean(source);
        }

        @Override
        public RetailProductBean[] newArray(int size) {
            return new RetailProductBean[size];
        }
    };
}
