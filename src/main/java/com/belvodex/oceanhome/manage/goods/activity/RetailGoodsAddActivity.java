/*
 * Collects the fields of a new retail product, checks them, uploads the chosen product picture and
 * then posts the product form to the server. iniView binds the views, iniData fills the read-only
 * product number, and iniClick wires the listeners. The dialogs write their chosen IDs into
 * productBean and their labels into the ArrorText rows, while text fields are copied into
 * productBean when save is pressed. Saving runs httpAddImage first, and only its success stores
 * the image URL and calls httpAddProduct. TakePhoto results come back through takeSuccess, and
 * clickPosition decides whether they go to the main image or the banner list.
 */
package com.belvodex.oceanhome.manage.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.belvodex.oceanhome.common.dialog.SingleBrandDialog;
import com.belvodex.oceanhome.common.dialog.SinglePinleiDialog;
import com.belvodex.oceanhome.common.utils.CommonUtils;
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
 * Implements TakeResultListener so that picked pictures arrive in takeSuccess, takeFail and
 * takeCancel, and InvokeListener so that the TakePhoto proxy built in getTakePhoto checks
 * permissions through invoke before it runs.
 */
public class RetailGoodsAddActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private TextView tv_title_top, tv_right_top;
    private EditText et_sn_goodsadd, et_name_goodsadd, et_xinghao_goodsadd, et_guige_goodsadd, et_company_goodsadd,
            et_caizhi_goodsadd, et_color_goodsadd, et_price_goodsadd, et_shopprice_goodsadd, et_youjiaprice_goodsadd;
    private ArrorText at_cate_goodsadd, at_pinlei_goodsadd, at_brand_goodsadd, at_permision_goodsadd;
    private EditText et_remark_goodsadd;
    private TextView tv_huoqi_goodsadd;
    private ImageView iv_good_img, iv_add_banner;
    private RecyclerView rv_goods_banner;
    private Button btn_save_goodsadd, btn_del_goodsadd;
    private Context mContext;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    /**
     * Gathers the product's values: dialog callbacks set the IDs, and the save click sets the text
     * fields. httpAddProduct reads it field by field when it builds the form.
     */
    private RetailProductBean productBean = new RetailProductBean();
    /**
     * Local path of the compressed main picture, set only in takeSuccess when clickPosition is 2.
     * While it is null, the save check stops with an "add a picture" message.
     */
    private String compressPath;

    private GoodsBannerAdapter bannerAdapter;
    /**
     * Routes the next takeSuccess result: 2 sends it to the main image and 1 to the banner list.
     * The starting value 0 matches neither branch, so a result that arrives then is ignored.
     */
    private int clickPosition = 0;
    /**
     * Filled by iniView with "0" to "299", so each entry's index equals its number.
     */
    private List<String> hqlist = new ArrayList<>();
    /**
     * Rebuilt on every confirm of the region dialog and read by httpAddProduct as lstRegionIDs. It
     * stays null until that dialog has been confirmed once.
     */
    private StringBuilder regionIds;
    //三级分类ID
    private int productThreeTypeID = -1;
    /**
     * Compressed paths of banner pictures, appended in takeSuccess branch 1 and sent together by
     * httpAddImages.
     */
    private ArrayList<String> bannerList;
    private StringBuilder bannerImgs;//多个图片Url拼接

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getTakePhoto creates the wrapper lazily, so calling it here sets the takePhoto field
        // before anything else runs. The main-image click listener passes that field directly and
        // relies on it being set.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its own pending-capture state in the same bundle as the activity.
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
        tv_title_top.setText("添加商品");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);

        et_sn_goodsadd = (EditText) findViewById(R.id.et_sn_goodsadd);
        et_name_goodsadd = (EditText) findViewById(R.id.et_name_goodsadd);
        et_xinghao_goodsadd = (EditText) findViewById(R.id.et_xinghao_goodsadd);
        et_guige_goodsadd = (EditText) findViewById(R.id.et_guige_goodsadd);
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
        iv_add_banner = (ImageView) findViewById(R.id.iv_add_banner);
        rv_goods_banner = (RecyclerView) findViewById(R.id.rv_goods_banner);
        // Gives the lead-time picker 300 choices. Because the text equals the index, a pick at
        // index 15 shows "15".
        for (int i = 0; i < 300; i++) {
            hqlist.add("" + i);
        }
    }

    @Override
    public void iniClick() {
        btn_save_goodsadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text fields are copied into productBean before the checks, so the checks
                // read the bean. Spaces count as content, because nothing is trimmed.
                productBean.setProductNumber(et_sn_goodsadd.getText().toString());
                productBean.setProductName(et_name_goodsadd.getText().toString());
                productBean.setProductModel(et_xinghao_goodsadd.getText().toString());
                productBean.setProductSize(et_guige_goodsadd.getText().toString());
                productBean.setProductUnit(et_company_goodsadd.getText().toString());
                productBean.setProductMaterial(et_caizhi_goodsadd.getText().toString());
                productBean.setProductColor(et_color_goodsadd.getText().toString());
                productBean.setProductDesc(et_remark_goodsadd.getText().toString());//非必填

                // The first failing check shows a single toast and ends the click. Remark, size,
                // material, colour, shop price, the other price and lead time are never checked
                // and may be sent empty. The face price is checked on its text field because
                // productBean does not hold it.
                if (productBean.getProductName().isEmpty()) {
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
                } else if (compressPath == null) {
                    ToastUtils.showMessage("请添加商品图片");
                } else {

                    // The dialog stays up until a callback of the upload or of the product post
                    // dismisses it.
                    showprogressDialog("正在提交");
                    // Starts the two-request chain. httpAddProduct runs from the upload's success,
                    // so the product is never posted before the image URL is known.
                    httpAddImage(compressPath);
                }
            }
        });

        tv_huoqi_goodsadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every click and always starts at index 0, whatever the
                // field currently shows.
                OptionPicker picker = new OptionPicker(RetailGoodsAddActivity.this, hqlist);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The chosen number becomes the field's text, which httpAddProduct sends
                        // as ProductTime.
                        tv_huoqi_goodsadd.setText(hqlist.get(index));
                    }
                });
                picker.show();
            }
        });

        //商品图片
        iv_good_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the coming picture result as the main image before the chooser opens,
                // because takeSuccess checks this value when the result comes back.
                clickPosition = 2;
                ImageUtils.showChoosePicture(RetailGoodsAddActivity.this, takePhoto, 1);
            }
        });


        //选择分类
        at_cate_goodsadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No reference to the dialog is kept; only its onSure override is used. Every
                // branch clears the brand title and brandID, because the brand dialog filters by
                // productThreeTypeID, so a category change forces a new brand choice.
                new CategoryDialog(mContext) {
                    @Override
                    public void onSure(ProductTypeBean firstLevelBean, ProductTypeBean.SecondChildListBean secondLevelBean, ProductTypeBean.SecondChildListBean.ThirdChildListBean thirdLevelBean) {
                        // Levels not passed in are written to productBean as 0. productThreeTypeID
                        // is -1 unless a third level was chosen.
                        if (thirdLevelBean != null) {
                            productThreeTypeID = thirdLevelBean.getProductTypeID();
                            productBean.setThirdProductTypeID(productThreeTypeID);
                            at_brand_goodsadd.setGreenTitle("");
                            productBean.setBrandID(0);
                            productBean.setSecondProductTypeID(secondLevelBean.getProductTypeID());
                            productBean.setFirstProductTypeID(firstLevelBean.getProductTypeID());
                            at_cate_goodsadd.setGreenTitle(firstLevelBean.getProductTypeName() + "-" + secondLevelBean.getProductTypeName() + "-" + thirdLevelBean.getProductTypeName());
                        } else if (secondLevelBean != null) {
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


        //选择品牌
        at_brand_goodsadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The brand list depends on the category. When only a first or second level was
                // chosen, the dialog receives -1.
                if (at_cate_goodsadd.getGreenTitle().isEmpty()) {
                    ToastUtils.showMessage("请先选择分类");
                } else {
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

        //选择品类
        at_pinlei_goodsadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SinglePinleiDialog(mContext) {
                    @Override
                    public void onSure(PinleiBean pinleiBean) {
                        // Stores the category ID for the form and its name for the save check.
                        productBean.setProductCategoryID(pinleiBean.getProductCategoryID());
                        at_pinlei_goodsadd.setGreenTitle(pinleiBean.getProductCategoryName());
                    }
                };
            }
        });

        //项目权限
        at_permision_goodsadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CheckRegionDialog(mContext) {
                    @Override
                    public void onSure(List<ProjectListBean> regionList) {
                        // Joins IDs and names with commas: regions 3 "North" and 7 "East" give
                        // regionIds "3,7" and the title "North,East". An empty list gives an empty
                        // title, so the save check still asks for project permission.
                        StringBuilder regionNames = new StringBuilder();
                        regionIds = new StringBuilder();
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
    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {
        // The number cannot be edited. It is "P" followed by CommonUtils' current time string, so
        // each opening of the screen gets a new number.
        et_sn_goodsadd.setEnabled(false);
        String timeStr = CommonUtils.getCurrentTime();
        et_sn_goodsadd.setText("P" + timeStr);
    }


    //单张上传图片
    private void httpAddImage(String path) {
        // The form has no fields, so the upload request carries only the file at path.
        FormBody formBody = new FormBody.Builder().build();
        OkhttpUtils.getInstance().updateImage("http://203.0.113.10:9200/api/UploadFile/AddImg", path, formBody, new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                // A failed request only closes the progress dialog, with no message to the user.
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The reply is parsed as a JSON array of strings, and only the first is kept:
                // ["a.jpg","b.jpg"] stores "a.jpg".
                List<String> imgPaths = JSON.parseArray(data, String.class);
                if (imgPaths != null && imgPaths.size() > 0) {
                    String imgPath = imgPaths.get(0);//只取第一个
                    productBean.setProductImgUrl(imgPath);
                    // The image URL is set just before this call, so the form's ProductImgUrl is
                    // filled on this path.
                    httpAddProduct();
                } else {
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
                // An empty reply also just closes the dialog, leaving every field as it was so the
                // user can save again.
                dismissProgressdialog();
            }
        });

    }

    //批量上传商品BANNER图片
    private void httpAddImages() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                List<String> imgPaths = JSON.parseArray(data, String.class);
                // Rebuilt on every successful batch upload: ["x","y","z"] becomes "x,y,z". A reply
                // with no entries shows a toast and does not post the product.
                bannerImgs = new StringBuilder();
                if (imgPaths != null && imgPaths.size() > 0) {
                    for (int i = 0; i < imgPaths.size(); i++) {
                        if (i == 0) {
                            bannerImgs.append(imgPaths.get(i));
                        } else {
                            bannerImgs.append("," + imgPaths.get(i));
                        }
                    }
                    httpAddProduct();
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
        // Sends every path in bannerList in one request to the same upload address that
        // httpAddImage uses.
        OkhttpUtils.getInstance().updateImages("http://203.0.113.10:9200/api/UploadFile/AddImg", bannerList, callBack);
    }


    //添加新的商品
    public void httpAddProduct() {
        // Numeric IDs become strings through + "", so category levels that were not chosen are
        // sent as "0". The three prices are read straight from their text fields. regionIds must
        // be non-null here; the save check ensures this, because the permission title is only
        // non-empty after region onSure has set it.
        FormBody body = new FormBody.Builder()
                .add("FirstProductTypeID", productBean.getFirstProductTypeID() + "")
                .add("SecondProductTypeID", productBean.getSecondProductTypeID() + "")
                .add("ThirdProductTypeID", productBean.getThirdProductTypeID() + "")
                .add("ProductCategoryID", productBean.getProductCategoryID() + "")
                .add("ProductNumber", productBean.getProductNumber())
                .add("ProductImgUrl", productBean.getProductImgUrl())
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


        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // On success the dialog is replaced by a success message and a fresh instance of
                // this screen is opened for the next entry. A "RETAIL_GOODS" event is posted to
                // EventBus subscribers, and this instance finishes.
                dismissProgressdialog();
                showprogressDialog("商品添加成功");
                Intent intent = new Intent(mContext, RetailGoodsAddActivity.class);
                startActivity(intent);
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
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Product/AddProduct", body, callBack);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant result into a TPermissionType. handlePermissionsResult then resumes
        // or drops the call held in invokeParam, which invoke stored when the check returned WAIT.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results go to TakePhoto here, and TakePhoto reports back through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhotoImpl is wrapped in a proxy, so each call first passes through invoke for a
            // permission check. The activity is both the context and the result listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Branch 1 adds every returned picture's compressed path to bannerList and refreshes the
        // adapter. Branch 2 keeps the single picture's path, which the save check needs, and shows
        // it with Glide, using the placeholder while it loads and if it fails.
        if (clickPosition == 1) {
            ArrayList<TImage> images = result.getImages();
            for (int i = 0; i < images.size(); i++) {
                bannerList.add(images.get(i).getCompressPath());
            }
            bannerAdapter.notifyDataSetChanged();
        } else if (clickPosition == 2) {
            compressPath = result.getImage().getCompressPath();
            Glide.with(mContext).load(compressPath).placeholder(R.drawable.placehold).error(R.drawable.placehold).fitCenter().into(iv_good_img);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed pick is only logged. compressPath keeps its earlier value, so a previous
        // picture still counts for saving.
        Log.i("zpw---", "fail:" + msg);
    }

    /**
     * Cancelling changes nothing, so any earlier picture and compressPath stay as they were.
     */
    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the method being invoked. WAIT means a request is now
        // pending, so the parameters are kept until onRequestPermissionsResult can resume the
        // call.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
