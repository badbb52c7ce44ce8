/*
 * Carries one package's details, a PackageInfoBean plus a list of LstProductBean entries, so that
 * the whole object graph can be handed between Android components inside a Parcel. Every class
 * here follows one Parcelable pattern: writeToParcel emits fields in a fixed sequence, a protected
 * Parcel constructor reads them back in that same sequence, and a public static CREATOR calls that
 * constructor. Child beans are written from inside their parent's writeToParcel, so unparceling
 * walks the tree top-down from PackageDetailBean through PackageInfoBean and LstProductBean into
 * their region, image and detail lists. Apart from parcelling, the classes are plain holders whose
 * setters store values without checks.
 */
package com.belvodex.oceanhome.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level bean whose two fields are parcelled with self-describing calls (writeParcelable and
 * writeList) that store class names next to the data. The nested beans instead use typed lists,
 * which store no class names and rely on the reader passing the right CREATOR.
 */
public class PackageDetailBean implements Parcelable {

    /**
     * Null after the no-arg constructor until set; writeParcelable writes a null marker for it and
     * readParcelable turns that marker back into null.
     */
    private PackageInfoBean packageInfo;
    /**
     * After unparceling this is never null, because the Parcel constructor assigns a new ArrayList
     * before reading into it.
     */
    private List<LstProductBean> lstProduct;

    public PackageInfoBean getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageInfoBean packageInfo) {
        this.packageInfo = packageInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes products
     * changes this bean and anything parcelled from it afterwards.
     */
    public List<LstProductBean> getLstProduct() {
        return lstProduct;
    }

    /**
     * Keeps the given reference as is; null is accepted here, but after a parcel round trip it
     * comes back as an empty list rather than null.
     */
    public void setLstProduct(List<LstProductBean> lstProduct) {
        this.lstProduct = lstProduct;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel is a flat stream without field names, so the Parcel constructor must read
     * packageInfo first and the list second, exactly as written here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes PackageInfoBean's class name, then calls its writeToParcel with
        // the same flags.
        dest.writeParcelable(this.packageInfo, flags);
        // writeList writes the list size (or -1 for null), then each element with a type tag; for
        // a LstProductBean that means its class name followed by its own writeToParcel output.
        dest.writeList(this.lstProduct);
    }

    /**
     * Leaves packageInfo and lstProduct null; callers fill them through the setters.
     */
    public PackageDetailBean() {
    }

    /**
     * Mirrors writeToParcel step for step; reached through CREATOR.createFromParcel with the
     * parcel positioned at this bean's first value.
     */
    protected PackageDetailBean(Parcel in) {
        // The class loader resolves the class name that writeParcelable stored, so the platform
        // can find PackageInfoBean.CREATOR and read the nested fields.
        this.packageInfo = in.readParcelable(PackageInfoBean.class.getClassLoader());
        // readList appends into an existing list instead of returning one, so a fresh ArrayList
        // must exist first; a list written as null (size -1) adds nothing and reads back empty.
        this.lstProduct = new ArrayList<LstProductBean>();
        // The loader lets readList resolve the LstProductBean class name written before each
        // element.
        in.readList(this.lstProduct, LstProductBean.class.getClassLoader());
    }

    /**
     * The platform looks this field up by the exact name CREATOR when rebuilding the bean, for
     * example from readParcelable or from an Intent or Bundle extra.
     */
    public static final Parcelable.Creator<PackageDetailBean> CREATOR = new Parcelable.Creator<PackageDetailBean>() {
        @Override
        public PackageDetailBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the values writeToParcel
            // produced.
            return new PackageDetailBean(source);
        }

        @Override
        public PackageDetailBean[] newArray(int size) {
            return new PackageDetailBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super is Object here, whose equals is identity, so this returns true only when o is this
        // very instance, a case the first check already returned; two distinct beans with the same
        // fields compare unequal, which stays consistent with the inherited hashCode.
        return super.equals(o);
    }

    /**
     * Package header: identifiers, names, three double prices, several int flags and three typed
     * child lists, all parcelled one by one in declaration order.
     */
    public static class PackageInfoBean implements Parcelable {

        private int PackageID;
        private String PackageNumber;
        private String PackageName;
        private String PackageFeatures;
        private String PackageImgUrl;
        private int FirstProductTypeID;
        private int SecondProductTypeID;
        private int PackageType;
        private String FirstProductTypeName;
        private String SecondProductTypeName;
        private String PackageTypeName;
        /**
         * Prices are written with writeDouble and read with readDouble, so they survive parcelling
         * bit for bit; nothing here rounds them.
         */
        private double TotalPrice;
        private double StorePrice;
        private double YouJiaPrice;
        private int PackageState;
        private String PackageDesc;
        /**
         * Kept as an int rather than a boolean, and nothing in this class limits it to 0 or 1; the
         * same holds for IsWapp, IsJingZhuang, IsRuanZhuang and IsMaoPi below.
         */
        private int IsRecommend;
        private int Sort;
        private int SoldCount;
        /**
         * Held as a raw string; this class never parses or checks its format.
         */
        private String CreateDateTime;
        private int IsWapp;
        private int IsJingZhuang;
        private int IsRuanZhuang;
        private int IsMaoPi;
        private String PackageRemark;
        private int BrandID;
        private String BrandName;
        /**
         * These three lists may be null; writeTypedList writes null as size -1 and
         * createTypedArrayList turns that back into null, unlike the outer product list, which
         * comes back empty.
         */
        private List<LstRegionsBean> lstRegions;
        private List<LstImgsBean> lstImgs;
        private List<LstPackageDetailBean> lstPackageDetail;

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

        public String getPackageTypeName() {
            return PackageTypeName;
        }

        public void setPackageTypeName(String packageTypeName) {
            PackageTypeName = packageTypeName;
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

        public List<LstPackageDetailBean> getLstPackageDetail() {
            return lstPackageDetail;
        }

        public void setLstPackageDetail(List<LstPackageDetailBean> lstPackageDetail) {
            this.lstPackageDetail = lstPackageDetail;
        }

        /**
         * All fields keep Java defaults: ints 0, doubles 0.0, strings and lists null.
         */
        public PackageInfoBean() {
        }

        /**
         * Region entry linking a PackageID to a RegionID and RegionName. Its parcel layout (int,
         * int, string) matches LstProductBean.ProductRegions, but each list is read with its own
         * CREATOR, so the two types stay separate.
         */
        public static class LstRegionsBean implements Parcelable {
            private int PackageID;
            private int RegionID;
            private String RegionName;

            public int getPackageID() {
                return PackageID;
            }

            public void setPackageID(int PackageID) {
                this.PackageID = PackageID;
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

            /**
             * The int, int, String order here is the contract the Parcel constructor below depends
             * on.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.PackageID);
                dest.writeInt(this.RegionID);
                dest.writeString(this.RegionName);
            }

            public LstRegionsBean() {
            }

            /**
             * Reads in writeToParcel's order; because child beans share their parent's parcel, a
             * mismatch here would also misalign every field the enclosing PackageInfoBean reads
             * afterwards.
             */
            protected LstRegionsBean(Parcel in) {
                this.PackageID = in.readInt();
                this.RegionID = in.readInt();
                this.RegionName = in.readString();
            }

            /**
             * Passed to createTypedArrayList by PackageInfoBean's Parcel constructor to rebuild
             * lstRegions.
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

        /**
         * Image entry holding ProductID, PackageID, ImgUrl and ImgType; same fields and parcel
         * layout as LstProductBean.lstImgBean, yet a separate type.
         */
        public static class LstImgsBean implements Parcelable {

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
                // Writes four values, int, int, string, int, which the constructor below reads in
                // the same positions.
                dest.writeInt(this.ProductID);
                dest.writeInt(this.PackageID);
                dest.writeString(this.ImgUrl);
                dest.writeInt(this.ImgType);
            }

            public LstImgsBean() {
            }

            /**
             * Reads ProductID, PackageID, ImgUrl and ImgType in exactly the order writeToParcel
             * wrote them.
             */
            protected LstImgsBean(Parcel in) {
                this.ProductID = in.readInt();
                this.PackageID = in.readInt();
                this.ImgUrl = in.readString();
                this.ImgType = in.readInt();
            }

            /**
             * Used by PackageInfoBean's Parcel constructor to rebuild lstImgs.
             */
            public static final Parcelable.Creator<LstImgsBean> CREATOR = new Parcelable.Creator<LstImgsBean>() {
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

        /**
         * Pairs a PackageID and a ProductID with a price for that product within the package; all
         * three values are ints, so its parcel form is three ints and nothing else.
         */
        public static class LstPackageDetailBean implements Parcelable {

            private int PackageID;
            private int ProductID;
            /**
             * Unlike the double prices elsewhere in this file, this price is an int; changing its
             * type means changing both writeInt and readInt below together.
             */
            private int PackageProductPrice;

            public int getPackageID() {
                return PackageID;
            }

            public void setPackageID(int PackageID) {
                this.PackageID = PackageID;
            }

            public int getProductID() {
                return ProductID;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public int getPackageProductPrice() {
                return PackageProductPrice;
            }

            public void setPackageProductPrice(int PackageProductPrice) {
                this.PackageProductPrice = PackageProductPrice;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Any new field must be written here and read in the constructor at the same
                // position, or the values after it shift.
                dest.writeInt(this.PackageID);
                dest.writeInt(this.ProductID);
                dest.writeInt(this.PackageProductPrice);
            }

            public LstPackageDetailBean() {
            }

            protected LstPackageDetailBean(Parcel in) {
                // Reads the three ints back in writeToParcel's order.
                this.PackageID = in.readInt();
                this.ProductID = in.readInt();
                this.PackageProductPrice = in.readInt();
            }

            /**
             * Feeds createTypedArrayList when PackageInfoBean rebuilds lstPackageDetail.
             */
            public static final Parcelable.Creator<LstPackageDetailBean> CREATOR = new Parcelable.Creator<LstPackageDetailBean>() {
                @Override
                public LstPackageDetailBean createFromParcel(Parcel source) {
                    return new LstPackageDetailBean(source);
                }

                @Override
                public LstPackageDetailBean[] newArray(int size) {
                    return new LstPackageDetailBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            // Returns 0, and none of the child beans written below report file descriptors either.
            return 0;
        }

        /**
         * Writes scalars in declaration order, then the three child lists; the Parcel constructor
         * must read the same sequence. Example: inserting a writeInt between TotalPrice and
         * StorePrice without a matching readInt would make StorePrice read that int's 4 bytes plus
         * the first 4 bytes of the real price, and every later field would shift as well.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.PackageID);
            // writeString writes null strings as a marker that readString turns back into null, so
            // unset text fields survive the trip.
            dest.writeString(this.PackageNumber);
            dest.writeString(this.PackageName);
            dest.writeString(this.PackageFeatures);
            dest.writeString(this.PackageImgUrl);
            dest.writeInt(this.FirstProductTypeID);
            dest.writeInt(this.SecondProductTypeID);
            dest.writeInt(this.PackageType);
            dest.writeString(this.FirstProductTypeName);
            dest.writeString(this.SecondProductTypeName);
            dest.writeString(this.PackageTypeName);
            // The three prices travel as 8-byte doubles; reading them with readInt or readFloat
            // would consume the wrong number of bytes.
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
            dest.writeString(this.PackageRemark);
            dest.writeInt(this.BrandID);
            dest.writeString(this.BrandName);
            // writeTypedList writes the size and then each element's own writeToParcel output
            // without class names, so the reader must supply the element type, which the
            // constructor does through each nested CREATOR.
            dest.writeTypedList(this.lstRegions);
            dest.writeTypedList(this.lstImgs);
            dest.writeTypedList(this.lstPackageDetail);
        }

        /**
         * Restores the header from a parcel positioned at its first value, reached via CREATOR
         * when PackageDetailBean calls readParcelable.
         */
        protected PackageInfoBean(Parcel in) {
            this.PackageID = in.readInt();
            this.PackageNumber = in.readString();
            this.PackageName = in.readString();
            this.PackageFeatures = in.readString();
            this.PackageImgUrl = in.readString();
            this.FirstProductTypeID = in.readInt();
            this.SecondProductTypeID = in.readInt();
            this.PackageType = in.readInt();
            this.FirstProductTypeName = in.readString();
            this.SecondProductTypeName = in.readString();
            this.PackageTypeName = in.readString();
            // Doubles are read back at the same point writeToParcel wrote them, after the three
            // type-name strings.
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
            this.PackageRemark = in.readString();
            this.BrandID = in.readInt();
            this.BrandName = in.readString();
            // A list written as null comes back null here, and an empty list comes back as an
            // empty ArrayList.
            this.lstRegions = in.createTypedArrayList(LstRegionsBean.CREATOR);
            this.lstImgs = in.createTypedArrayList(LstImgsBean.CREATOR);
            this.lstPackageDetail = in.createTypedArrayList(LstPackageDetailBean.CREATOR);
        }

        /**
         * The unqualified Creator resolves to Parcelable.Creator because this class implements
         * Parcelable and so inherits that nested interface.
         */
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

    /**
     * One product in the package: identifiers, descriptive strings, three double prices, int flags
     * and two typed child lists. Instances are parcelled as elements of PackageDetailBean's
     * lstProduct through writeList, so each one is preceded by its class name in the stream.
     */
    public static class LstProductBean implements Parcelable {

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
         * Written and read as a double, like StorePrice and YouJiaPrice below.
         */
        private double ProductPrice;
        private double StorePrice;
        private double YouJiaPrice;
        private int ProductIntegral;
        private int GroupID;
        private int BrandID;
        private int IsWapp;
        private int IsJingZhuang;
        private int IsRuanZhuang;
        private int IsMaoPi;
        /**
         * Plain int with no range enforced in this class.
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
         * Parcelled as an int between ProductColor and FirstProductTypeName; its position in the
         * stream has to stay there on both sides.
         */
        private int ProductTime;
        private String FirstProductTypeName;
        private String SecondProductTypeName;
        private String ThirdProductTypeName;
        private String ProductCategoryName;
        private String BrandName;
        private String BrandImg;
        /**
         * Holds ProductRegions, not PackageInfoBean.LstRegionsBean, and is rebuilt with
         * ProductRegions.CREATOR.
         */
        private List<ProductRegions> lstRegions;
        /**
         * Holds lstImgBean entries, rebuilt with lstImgBean.CREATOR; may be null, and null
         * survives a parcel round trip.
         */
        private List<lstImgBean> lstImgs;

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
         * Returns the live list, so edits by the caller show up in this bean.
         */
        public List<ProductRegions> getLstRegions() {
            return lstRegions;
        }

        public void setLstRegions(List<ProductRegions> lstRegions) {
            this.lstRegions = lstRegions;
        }

        public List<lstImgBean> getLstImgs() {
            return lstImgs;
        }

        public void setLstImgs(List<lstImgBean> lstImgs) {
            this.lstImgs = lstImgs;
        }

        /**
         * Fields keep Java defaults until set: ints 0, doubles 0.0, strings and lists null.
         */
        public LstProductBean() {
        }

        /**
         * Returns 0 since no file descriptors are written; this class's writeToParcel and Parcel
         * constructor sit after the nested classes below.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Region entry keyed by ProductID, with the same int, int, string parcel layout as
         * PackageInfoBean.LstRegionsBean.
         */
        public static class ProductRegions implements Parcelable {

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
                // The write order ProductID, RegionID, RegionName must match the reads in the
                // constructor below.
                dest.writeInt(this.ProductID);
                dest.writeInt(this.RegionID);
                dest.writeString(this.RegionName);
            }

            public ProductRegions() {
            }

            /**
             * Reads the three values back in writeToParcel's order, from inside the parent
             * LstProductBean's stream.
             */
            protected ProductRegions(Parcel in) {
                this.ProductID = in.readInt();
                this.RegionID = in.readInt();
                this.RegionName = in.readString();
            }

            /**
             * Passed to createTypedArrayList when LstProductBean rebuilds lstRegions.
             */
            public static final Parcelable.Creator<ProductRegions> CREATOR = new Parcelable.Creator<ProductRegions>() {
                @Override
                public ProductRegions createFromParcel(Parcel source) {
                    return new ProductRegions(source);
                }

                @Override
                public ProductRegions[] newArray(int size) {
                    return new ProductRegions[size];
                }
            };
        }

        /**
         * Image entry for a product, with fields and parcel layout identical to
         * PackageInfoBean.LstImgsBean.
         */
        public static class lstImgBean implements Parcelable {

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
                // Writes int, int, string, int; the constructor below reads those four values in
                // the same order.
                dest.writeInt(this.ProductID);
                dest.writeInt(this.PackageID);
                dest.writeString(this.ImgUrl);
                dest.writeInt(this.ImgType);
            }

            public lstImgBean() {
            }

            /**
             * A missing or extra read here would also shift every field the enclosing
             * LstProductBean reads after its lists.
             */
            protected lstImgBean(Parcel in) {
                this.ProductID = in.readInt();
                this.PackageID = in.readInt();
                this.ImgUrl = in.readString();
                this.ImgType = in.readInt();
            }

            /**
             * Used by LstProductBean's Parcel constructor to rebuild lstImgs.
             */
            public static final Parcelable.Creator<lstImgBean> CREATOR = new Parcelable.Creator<lstImgBean>() {
                @Override
                public lstImgBean createFromParcel(Parcel source) {
                    return new lstImgBean(source);
                }

                @Override
                public lstImgBean[] newArray(int size) {
                    return new lstImgBean[size];
                }
            };
        }

        /**
         * Writes 37 scalar values in declaration order, then the two typed lists;
         * PackageDetailBean's writeList reaches this method after first writing this class's name.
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
            // The three prices are the only doubles in this bean, each taking 8 bytes where the
            // surrounding ints take 4.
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
            // writeTypedList stores no element class names, so the reader must use
            // ProductRegions.CREATOR and lstImgBean.CREATOR, as the constructor below does.
            dest.writeTypedList(this.lstRegions);
            dest.writeTypedList(this.lstImgs);
        }

        /**
         * Must stay in lockstep with writeToParcel: 37 scalar reads in the same order, then the
         * two lists; one extra or missing read misaligns this bean and every product after it in
         * the outer list.
         */
        protected LstProductBean(Parcel in) {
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
            // Null lists come back as null and empty lists as empty ArrayLists, exactly as
            // written.
            this.lstRegions = in.createTypedArrayList(ProductRegions.CREATOR);
            this.lstImgs = in.createTypedArrayList(lstImgBean.CREATOR);
        }

        /**
         * The platform finds this field by name when PackageDetailBean's readList meets this
         * class's name in the parcel; the class loader passed there must be able to load
         * LstProductBean.
         */
        public static final Creator<LstProductBean> CREATOR = new Creator<LstProductBean>() {
            @Override
            public LstProductBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which consumes this product's values and
                // leaves the parcel at the next list element.
                return new LstProductBean(source);
            }

            @Override
            public LstProductBean[] newArray(int size) {
                return new LstProductBean[size];
            }
        };
    }
}
