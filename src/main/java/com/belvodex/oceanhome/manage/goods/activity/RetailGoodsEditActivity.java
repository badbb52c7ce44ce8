/*
 * Edits or deletes one existing retail product that arrives as a Parcelable extra. iniData copies
 * that product into the form and seeds productBean with its type, category and brand IDs, and
 * regionIds with its region list. Text fields and picker dialogs then update productBean and the
 * field labels. On save, the entries are validated in a fixed order. If a new main image was
 * picked, it is uploaded first and its returned path is passed to httpUpdateProduct; otherwise the
 * original path is reused. Photo picking goes through TakePhoto, and clickPosition decides whether
 * a result fills the banner list or the main image.
 */
package com.belvodex.oceanhome.manage.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PinleiBean;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.common.dialog.CategoryDialog;
import com.belvodex.oceanhome.common.dialog.CheckRegionDialog;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.dialog.SingleBrandDialog;
import com.belvodex.oceanhome.common.dialog.SinglePinleiDialog;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.ImageUtils;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.manage.goods.adapter.GoodsBannerAdapter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Acts as the TakePhoto result listener and as its permission InvokeListener, so picking results
 * and permission checks both come back to this activity.
 */
public class RetailGoodsEditActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private TextView tv_title_top, tv_right_top;
    private EditText et_sn_goodsadd, et_name_goodsadd, et_xinghao_goodsadd, et_guige_goodsadd, et_company_goodsadd, et_caizhi_goodsadd, et_color_goodsadd, et_price_goodsadd, et_shopprice_goodsadd, et_youjiaprice_goodsadd, et_remark_goodsadd;
    private ArrorText at_cate_goodsadd, at_pinlei_goodsadd, at_brand_goodsadd, at_permision_goodsadd;
    private ImageView iv_good_img, iv_add_banner;
    private RecyclerView rv_goods_banner;
    private GoodsBannerAdapter bannerAdapter;
    /**
     * Holds the values being edited: text entries are copied in at save time, and type, category
     * and brand IDs are set by iniData and the picker dialogs; httpUpdateProduct reads its fields.
     */
    private RetailProductBean productBean = new RetailProductBean();
    private Button btn_save_goodsadd, btn_del_goodsadd;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private List<RetailProductBean.ListImgBean> bannerListBean = new ArrayList<>();
    private List<String> bannerList = new ArrayList<>();
    private List<String> bannerBdList = new ArrayList<>();
    private List<String> bannerFinalList = new ArrayList<>();
    /**
     * Tells takeSuccess which slot a picked photo belongs to: 1 means the banner list, 2 means the
     * main image; 0 until either image view is tapped.
     */
    private int clickPosition = 0;
    private boolean bannerState = false;
    private int bannerUploadNum = 0;
    private int bannerNoUploadNum = 0;
    /**
     * Product received from the intent; supplies the initial form values, the product ID for the
     * update and delete URLs, and the image URL reused when no new main image is chosen.
     */
    private RetailProductBean retailProduct;
    private int bannerNum;
    private TextView tv_huoqi_goodsadd;
    private Context mContext;
    /**
     * Option strings for the lead-time picker, so a picked index maps to the same number as text.
     */
    private List<String> hqlist = new ArrayList<>();
    private StringBuilder bannerImgs;
    /**
     * Local compressed path of a newly picked main image; null means the main image was not
     * changed, which makes save skip the upload step.
     */
    private String compressPath;
    /**
     * Third-level type ID passed to the brand dialog; -1 whenever the chosen category stops at the
     * first or second level.
     */
    private int productThreeTypeID = -1;
    /**
     * Comma-joined region IDs sent as lstRegionIDs, for example IDs 3 and 7 give "3,7"; set in
     * iniData and replaced by each region dialog confirmation.
     */
    private StringBuilder regionIds;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Calling getTakePhoto here creates the takePhoto field and restores its state before the
        // base class runs; the image click handlers read the field directly rather than calling
        // getTakePhoto.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its pending capture state so a result can still be handled if the
        // activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_goods_add;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {

    }

    @Override
    public void unRegisterPresenter() {

    }

    @Override
    public void iniView() {
        mContext = this;
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        // Reuses the add-goods layout in edit mode: the title and top-right text become edit and
        // save labels.
        tv_title_top.setText("编辑商品");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("保存");
        et_sn_goodsadd = (EditText) findViewById(R.id.et_sn_goodsadd);
        et_name_goodsadd = (EditText) findViewById(R.id.et_name_goodsadd);
        //商品名称
        et_xinghao_goodsadd = (EditText) findViewById(R.id.et_xinghao_goodsadd);
        et_guige_goodsadd = (EditText) findViewById(R.id.et_guige_goodsadd);
        //规格
        et_company_goodsadd = (EditText) findViewById(R.id.et_company_goodsadd);
        et_caizhi_goodsadd = (EditText) findViewById(R.id.et_caizhi_goodsadd);
        et_color_goodsadd = (EditText) findViewById(R.id.et_color_goodsadd);
        tv_huoqi_goodsadd = (TextView) findViewById(R.id.tv_huoqi_goodsadd);

        et_price_goodsadd = (EditText) findViewById(R.id.et_price_goodsadd);
        et_shopprice_goodsadd = (EditText) findViewById(R.id.et_shopprice_goodsadd);
        et_youjiaprice_goodsadd = (EditText) findViewById(R.id.et_youjiaprice_goodsadd);
        at_cate_goodsadd = (ArrorText) findViewById(R.id.at_cate_goodsadd);
        at_pinlei_goodsadd = (ArrorText) findViewById(R.id.at_pinlei_goodsadd);
        at_brand_goodsadd = (ArrorText) findViewById(R.id.at_brand_goodsadd);
        at_permision_goodsadd = (ArrorText) findViewById(R.id.at_permision_goodsadd);
        et_remark_goodsadd = (EditText) findViewById(R.id.et_remark_goodsadd);
        iv_good_img = (ImageView) findViewById(R.id.iv_good_img);
        btn_save_goodsadd = (Button) findViewById(R.id.btn_save_goods);
        btn_del_goodsadd = (Button) findViewById(R.id.btn_del_goods);
        // In edit mode, saving happens through the top-right text, so the bottom save button is
        // hidden and the delete button is shown.
        btn_save_goodsadd.setVisibility(View.GONE);
        btn_del_goodsadd.setVisibility(View.VISIBLE);
        iv_add_banner = (ImageView) findViewById(R.id.iv_add_banner);
        rv_goods_banner = (RecyclerView) findViewById(R.id.rv_goods_banner);
        //商品轮播图

        //货期选项
        for (int i = 0; i < 300; i++) {
            // Builds options "0" to "299", so the picker index and the displayed lead time are the
            // same number.
            hqlist.add("" + i);
        }
    }

    @Override
    public void iniClick() {
        // Save handler: copies the text entries into productBean, validates them, then either
        // uploads a new main image first or updates the product directly.
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerNum != bannerList.size()) {
                    bannerState = true;
                }

                for (int i = 0; i < bannerList.size(); i++) {
                    if (bannerList.get(i).contains("upload")) {
                        bannerUploadNum++;
                    } else {
                        bannerNoUploadNum++;
                    }
                }

                // The checks below and httpUpdateProduct both read these values from productBean,
                // so they have to be copied before validation; prices are not copied and are read
                // from their fields when the request is built.
                productBean.setProductNumber(et_sn_goodsadd.getText().toString());
                productBean.setProductName(et_name_goodsadd.getText().toString());
                productBean.setProductModel(et_xinghao_goodsadd.getText().toString());
                productBean.setProductSize(et_guige_goodsadd.getText().toString());
                productBean.setProductUnit(et_company_goodsadd.getText().toString());
                productBean.setProductMaterial(et_caizhi_goodsadd.getText().toString());
                productBean.setProductColor(et_color_goodsadd.getText().toString());
                productBean.setProductDesc(et_remark_goodsadd.getText().toString());

                // Checks run in order and only the first missing entry is reported, for example an
                // empty name with an empty unit shows only the name message; size, material,
                // colour, store prices and the remark are not required.
                if (productBean.getProductNumber().isEmpty()) {
                    ToastUtils.showMessage("请输入商品编号");
                } else if (productBean.getProductName().isEmpty()) {
                    ToastUtils.showMessage("请输入商品名称");
                } else if (productBean.getProductModel().isEmpty()) {
                    ToastUtils.showMessage("请输入商品型号");
                } else if (productBean.getProductUnit().isEmpty()) {
                    ToastUtils.showMessage("请输入单位");
                } else if (TextUtils.isEmpty(et_price_goodsadd.getText().toString())) {
                    ToastUtils.showMessage("请输入商品面价");
                } else if (TextUtils.isEmpty(at_cate_goodsadd.getGreenTitle())) {
                    ToastUtils.showMessage("请选择分类");
                } else if (TextUtils.isEmpty(at_pinlei_goodsadd.getGreenTitle())) {
                    ToastUtils.showMessage("请选择品类归属");
                } else if (TextUtils.isEmpty(at_brand_goodsadd.getGreenTitle())) {
                    ToastUtils.showMessage("请选择品牌");
                } else if (TextUtils.isEmpty(at_permision_goodsadd.getGreenTitle())) {
                    ToastUtils.showMessage("请选择项目权限");
                } else {
                    // A non-null compressPath means a new main image was picked, so it is uploaded
                    // and httpAddImage continues to the update with the returned path.
                    if (compressPath != null) {
                        httpAddImage(compressPath);
                    } else {
                        DebugLog.d("edit---", "都没变");
                        showprogressDialog("正在提交");
                        // Main image unchanged, so the original stored image path is sent again.
                        httpUpdateProduct(retailProduct.getProductImgUrl());
                    }
                }
            }
        });

        tv_huoqi_goodsadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh picker on each tap; it always opens at index 0 rather than the
                // current lead time.
                OptionPicker picker = new OptionPicker(RetailGoodsEditActivity.this, hqlist);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Writes the picked option text, for example index 15 gives "15"; this
                        // label text is later sent as ProductTime.
                        tv_huoqi_goodsadd.setText(hqlist.get(index));
                    }
                });
                picker.show();
            }
        });

        iv_add_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPosition = 1;
                // Sets the slot before opening the chooser so takeSuccess routes the picked images
                // to the banner list.
                ImageUtils.showChoosePicture(RetailGoodsEditActivity.this, takePhoto, 3);
            }
        });

        iv_good_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPosition = 2;
                // Marks the main-image slot so takeSuccess stores one compressed path and previews
                // it.
                ImageUtils.showChoosePicture(RetailGoodsEditActivity.this, takePhoto, 1);
            }
        });

        at_cate_goodsadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reports the deepest level chosen: a non-null third level comes with
                // its parents, otherwise a second level with its first, otherwise only a first.
                new CategoryDialog(mContext) {
                    @Override
                    public void onSure(ProductTypeBean firstLevelBean, ProductTypeBean.SecondChildListBean secondLevelBean, ProductTypeBean.SecondChildListBean.ThirdChildListBean thirdLevelBean) {
                        if (thirdLevelBean != null) {
                            productThreeTypeID = thirdLevelBean.getProductTypeID();
                            // Any category change clears the brand label and sets BrandID to 0,
                            // because the brand list depends on the third-level type and the old
                            // brand may not belong to it.
                            at_brand_goodsadd.setGreenTitle("");
                            productBean.setBrandID(0);
                            productBean.setThirdProductTypeID(thirdLevelBean.getProductTypeID());
                            productBean.setSecondProductTypeID(secondLevelBean.getProductTypeID());
                            productBean.setFirstProductTypeID(firstLevelBean.getProductTypeID());
                            // Label joins the level names with dashes, for example first "A",
                            // second "B", third "C" gives "A-B-C".
                            at_cate_goodsadd.setGreenTitle(firstLevelBean.getProductTypeName() + "-" + secondLevelBean.getProductTypeName() + "-" + thirdLevelBean.getProductTypeName());
                        } else if (secondLevelBean != null) {
                            // Without a third level, the unused deeper IDs are sent as 0 and the
                            // brand dialog gets -1 instead of a type ID.
                            productThreeTypeID = -1;
                            at_brand_goodsadd.setGreenTitle("");
                            productBean.setBrandID(0);
                            productBean.setThirdProductTypeID(0);
                            productBean.setSecondProductTypeID(secondLevelBean.getProductTypeID());
                            productBean.setFirstProductTypeID(firstLevelBean.getProductTypeID());
                            at_cate_goodsadd.setGreenTitle(firstLevelBean.getProductTypeName() + "-" + secondLevelBean.getProductTypeName());
                        } else if (firstLevelBean != null) {
                            productThreeTypeID = -1;
                            at_brand_goodsadd.setGreenTitle("");
                            productBean.setBrandID(0);
                            productBean.setThirdProductTypeID(0);
                            productBean.setSecondProductTypeID(0);
                            productBean.setFirstProductTypeID(firstLevelBean.getProductTypeID());
                            at_cate_goodsadd.setGreenTitle(firstLevelBean.getProductTypeName());
                        }
                    }
                };
            }
        });

        at_brand_goodsadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The brand depends on the category, so the brand dialog is only opened once a
                // category label is present.
                if (at_cate_goodsadd.getGreenTitle().isEmpty()) {
                    ToastUtils.showMessage("请先选择分类");
                } else {
                    // Passes the current third-level type ID, or -1, to the brand dialog.
                    new SingleBrandDialog(mContext, productThreeTypeID) {
                        @Override
                        public void onSure(BrandInfoBean brandInfoBean) {
                            at_brand_goodsadd.setGreenTitle(brandInfoBean.getBrandName());
                            productBean.setBrandID(brandInfoBean.getBrandID());
                        }
                    };
                }
            }
        });

        at_pinlei_goodsadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SinglePinleiDialog(mContext) {
                    @Override
                    public void onSure(PinleiBean pinleiBean) {
                        productBean.setProductCategoryID(pinleiBean.getProductCategoryID());
                        at_pinlei_goodsadd.setGreenTitle(pinleiBean.getProductCategoryName());
                    }
                };
            }
        });

        at_permision_goodsadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CheckRegionDialog(mContext) {
                    @Override
                    public void onSure(List<ProjectListBean> regionList) {
                        StringBuilder regionNames = new StringBuilder();
                        // Each confirmation rebuilds both strings from scratch, so the new
                        // selection replaces the previous regions instead of adding to them.
                        regionIds = new StringBuilder();
                        // Comma is added only before entries after the first, so regions 3 and 7
                        // give "3,7" with no trailing comma.
                        for (int i = 0; i < regionList.size(); i++) {
                            if (i == 0) {
                                regionIds.append(regionList.get(i).getRegionID());
                                regionNames.append(regionList.get(i).getRegionName());
                            } else {
                                regionIds.append("," + regionList.get(i).getRegionID());
                                regionNames.append("," + regionList.get(i).getRegionName());
                            }
                        }
                        at_permision_goodsadd.setGreenTitle(regionNames.toString());
                    }
                };
            }
        });

        btn_del_goodsadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only after the user confirms in the dialog.
                new ConfirmDialog(mContext,"确认删除?","确认","取消"){
                    @Override
                    public void onSure() {
                        showprogressDialog("正在删除...");
                        httpDelProductInfo();
                    }
                };
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        // Reads the product passed in by the caller; iniData fills the form only when it is
        // present.
        retailProduct = it.getParcelableExtra("retailgoods");
    }

    @Override
    public void iniData() {
        if (retailProduct != null) {
            et_sn_goodsadd.setText(retailProduct.getProductNumber());
            et_name_goodsadd.setText(retailProduct.getProductName());
            et_xinghao_goodsadd.setText(retailProduct.getProductModel());
            et_guige_goodsadd.setText(retailProduct.getProductSize());
            et_company_goodsadd.setText(retailProduct.getProductUnit());
            et_caizhi_goodsadd.setText(retailProduct.getProductMaterial());
            et_color_goodsadd.setText(retailProduct.getProductColor());
            // Appending an empty string turns the numeric lead time and prices into text for the
            // views.
            tv_huoqi_goodsadd.setText(retailProduct.getProductTime() + "");
            et_price_goodsadd.setText(retailProduct.getProductPrice() + "");
            et_shopprice_goodsadd.setText(retailProduct.getStorePrice() + "");
            et_youjiaprice_goodsadd.setText(retailProduct.getYouJiaPrice() + "");
            // Always joins all three level names, even when the product's category has fewer
            // levels.
            at_cate_goodsadd.setGreenTitle(retailProduct.getFirstProductTypeName() + "-" + retailProduct.getSecondProductTypeName() + "-" + retailProduct.getThirdProductTypeName());
            productBean.setFirstProductTypeID(retailProduct.getFirstProductTypeID());
            productBean.setSecondProductTypeID(retailProduct.getSecondProductTypeID());
            productBean.setThirdProductTypeID(retailProduct.getThirdProductTypeID());
            // Seeds the brand dialog filter with the product's saved third-level type.
            productThreeTypeID = retailProduct.getThirdProductTypeID();
            at_pinlei_goodsadd.setGreenTitle(retailProduct.getProductCategoryName());
            productBean.setProductCategoryID(retailProduct.getProductCategoryID());
            at_brand_goodsadd.setGreenTitle(retailProduct.getBrandName());
            productBean.setBrandID(retailProduct.getBrandID());

            // Builds the same comma-joined ID and name strings as the region dialog, so saving
            // without opening that dialog resends the product's existing regions.
            StringBuilder regionNames = new StringBuilder();
            regionIds = new StringBuilder();
            List<RetailProductBean.LstRegionsBean> lstRegions = retailProduct.getLstRegions();
            for (int i = 0; i < lstRegions.size(); i++) {
                if (i == 0) {
                    regionIds.append(lstRegions.get(i).getRegionID());
                    regionNames.append(lstRegions.get(i).getRegionName());
                } else {
                    regionIds.append("," + lstRegions.get(i).getRegionID());
                    regionNames.append("," + lstRegions.get(i).getRegionName());
                }
            }

            at_permision_goodsadd.setGreenTitle(regionNames.toString());

            et_remark_goodsadd.setText(retailProduct.getProductDesc());

            // The stored image URL is a relative path, so it is appended to the server base
            // address for loading; the placeholder is shown while loading and if the load fails.
            Glide.with(mContext).load("http://203.0.113.10:9200/" + retailProduct.getProductImgUrl())
                    .placeholder(R.drawable.placehold)
                    .error(R.drawable.placehold)
                    .fitCenter()
                    .into(iv_good_img);
        }
    }

    private void httpAddImage(String path) {
        // Empty form, so the request carries only the image file.
        FormBody formBody = new FormBody.Builder().build();
        OkhttpUtils.getInstance().updateImage("http://203.0.113.10:9200/api/UploadFile/AddImg", path, formBody, new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The upload reply is parsed as a JSON array of stored paths; only the first one
                // is used for the single main image.
                List<String> imgPaths = JSON.parseArray(data, String.class);
                if (imgPaths != null && imgPaths.size() > 0) {
                    String imgPath = imgPaths.get(0);
                    // Stores the new path on retailProduct so the update that follows sends it in
                    // ProductImgUrl.
                    retailProduct.setProductImgUrl(imgPath);
                    httpUpdateProduct(retailProduct.getProductImgUrl());
                } else {
                    // An empty or missing path list is treated as a failed upload, and the update
                    // is not sent.
                    ToastUtils.showMessage("图片上传失败");
                    dismissProgressdialog();
                }
            }

            @Override
            public void onError() throws IOException {
                ToastUtils.showMessage("图片上传错误,请稍后重试");
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
            }
        });
    }

    /**
     * Uploads several local banner images and merges the returned paths with existing entries
     * before sending the product update.
     */
    private void httpAddImages(List<String> banList) {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // bannerImgs is replaced for each reply, so an earlier merge result is never mixed
                // in.
                List<String> imgPaths = JSON.parseArray(data, String.class);
                bannerImgs = new StringBuilder();
                if (imgPaths != null && imgPaths.size() > 0) {
                    // Newly uploaded paths go first, followed by entries of bannerList that
                    // contain "upload", so for two new images and one existing entry the result
                    // has three paths.
                    bannerFinalList.clear();
                    bannerFinalList.addAll(imgPaths);

                    for (int i = 0; i < bannerList.size(); i++) {
                        if (bannerList.get(i).contains("upload")) {
                            bannerFinalList.add(bannerList.get(i));
                        }
                    }

                    // Joins the merged paths with commas and no trailing comma, for example
                    // "a,b,c".
                    for (int i = 0; i < bannerFinalList.size(); i++) {
                        if (i == 0) {
                            bannerImgs.append(bannerFinalList.get(i));
                        } else {
                            bannerImgs.append("," + bannerFinalList.get(i));
                        }
                    }

                    // The update still uses the main product image path; the banner string built
                    // above is kept in bannerImgs.
                    httpUpdateProduct(retailProduct.getProductImgUrl());
                } else {
                    ToastUtils.showMessage("图片上传失败");
                    dismissProgressdialog();
                }
            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
            }
        };
        OkhttpUtils.getInstance().updateImages("http://203.0.113.10:9200/api/UploadFile/AddImg", banList, callBack);
    }

    /**
     * Sends the full edited product as a form post to the update endpoint, with the product ID in
     * the query string and the given image path as ProductImgUrl.
     */
    public void httpUpdateProduct(String imgUrl) {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // On success, the progress dialog is closed, an EventBus event tagged RETAIL_GOODS
                // is posted for subscribers, and the screen closes.
                dismissProgressdialog();
                ToastUtils.showMessage("商品更新成功");
                EventBus.getDefault().post(new EventBusBundle("RETAIL_GOODS", ""));
                finish();
            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
            }
        };
        // IDs are sent as text, so an unset second or third level goes out as "0"; prices and lead
        // time are read from their views at this point, and regionIds must already be built by
        // iniData or the region dialog.
        FormBody body = new FormBody.Builder()
                .add("FirstProductTypeID", productBean.getFirstProductTypeID() + "")
                .add("SecondProductTypeID", productBean.getSecondProductTypeID() + "")
                .add("ThirdProductTypeID", productBean.getThirdProductTypeID() + "")
                .add("ProductCategoryID", productBean.getProductCategoryID() + "")
                .add("ProductNumber", productBean.getProductNumber())
                .add("ProductImgUrl", imgUrl)
                .add("ProductName", productBean.getProductName())
                .add("ProductDesc", productBean.getProductDesc())
                .add("ProductPrice", et_price_goodsadd.getText().toString())
                .add("StorePrice", et_shopprice_goodsadd.getText().toString())
                .add("YouJiaPrice", et_youjiaprice_goodsadd.getText().toString())
                .add("BrandID", productBean.getBrandID() + "")
                .add("ProductSize", productBean.getProductSize())
                .add("ProductModel", productBean.getProductModel())
                .add("ProductUnit", productBean.getProductUnit())
                .add("ProductMaterial", productBean.getProductMaterial())
                .add("ProductColor", productBean.getProductColor())
                .add("ProductTime", tv_huoqi_goodsadd.getText().toString())
                .add("lstRegionIDs", regionIds.toString())
                .build();
        // The product ID comes from the original intent object, since productBean does not hold
        // it.
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Product/UpdateProduct?id=" + retailProduct.getProductID(), body, callBack);
    }

    private void httpDelProductInfo() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Posts the same RETAIL_GOODS event as a successful update, then closes the
                // screen.
                dismissProgressdialog();
                ToastUtils.showMessage("删除成功");
                EventBus.getDefault().post(new EventBusBundle("RETAIL_GOODS", ""));
                finish();
            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
            }
        };
        // Sends the single product ID as the strIds query value with no request body.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Product/DeleteProductInfo?strIds=" + retailProduct.getProductID(), callBack);
    }


    //Permission--------------------------------------------------------------------------
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the permission answer to TakePhoto's manager together with the invokeParam saved
        // in invoke, so a photo action that was waiting on permission can continue.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to TakePhoto, which turns camera and gallery replies into
        // takeSuccess, takeFail or takeCancel calls.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        // Created once and reused; the bound proxy checks permissions through this activity's
        // invoke before a TakePhoto call goes ahead.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        //拍照 ，选照片成功后都会进入此方法
        if (clickPosition == 1) {
            // Banner picks may return several images; each compressed path is added to both
            // bannerList and bannerBdList.
            ArrayList<TImage> images = result.getImages();
            for (int i = 0; i < images.size(); i++) {
                bannerList.add(images.get(i).getCompressPath());
                bannerBdList.add(images.get(i).getCompressPath());
            }
            if (bannerAdapter != null) {
                bannerAdapter.notifyDataSetChanged();
            }
            bannerState = true;
        } else if (clickPosition == 2) {
            // Only the newest main-image pick is kept; it is previewed from the local file now and
            // uploaded when the product is saved.
            compressPath = result.getImage().getCompressPath();
            Glide.with(mContext).load(compressPath)
                    .placeholder(R.drawable.placehold)
                    .error(R.drawable.placehold)
                    .fitCenter()
                    .into(iv_good_img);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permission needed by the requested TakePhoto method.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // On WAIT, the call parameters are kept so onRequestPermissionsResult can resume the same
        // action after the user answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
    //Permission--------------------------------------------------------------------------
}
