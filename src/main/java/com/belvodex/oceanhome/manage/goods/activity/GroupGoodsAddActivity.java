/*
 * Adds a package ("套餐") product: the form collects a code, name, chosen products, prices,
 * category, brand, regions, remark and a main image, and saves them through a two-step HTTP flow.
 * The save button validates the form, uploads the picked main image with httpAddImage, stores the
 * returned URL in packageGoodsBean, then posts every field with httpAddPackage. Product choices
 * arrive as EventBus events that refill the list and price fields, and category, brand and region
 * choices come from dialog callbacks. Picked photos come back through the TakePhoto callbacks, and
 * clickPosition decides whether a result becomes a banner or the main image.
 */
package com.belvodex.oceanhome.manage.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PackageGoodsBean;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.common.dialog.CategoryDialog;
import com.belvodex.oceanhome.common.dialog.CheckRegionDialog;
import com.belvodex.oceanhome.common.dialog.SingleBrandDialog;
import com.belvodex.oceanhome.common.utils.CommonUtils;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.ImageUtils;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.manage.goods.adapter.GoodsBannerAdapter;
import com.belvodex.oceanhome.manage.goods.adapter.GroupGoodsAdapter;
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
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 套餐商品添加界面
 */
public class GroupGoodsAddActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private Context mContext;
    private TextView tv_title_top;
    private TextView tv_right_top;
    private EditText et_package_number;
    private EditText et_package_name;
    private ArrorText at_choose_goods;//选择商品
    private ListView lv_packages;
    private EditText et_price_package;
    private EditText et_storeprice_package;
    private EditText et_youjiaprice_package;
    private ArrorText at_package_brand;
    private ArrorText at_package_category;
    private EditText et_package_remark;
    private ImageView iv_add_packageimg;
    private Button btn_save_package;
    private Button btn_del_package;
    private ArrorText at_package_regions;
    private RecyclerView rv_group_banner;
    private ImageView iv_add_banner;

    /**
     * Collects the typed and chosen values; httpAddPackage reads them when it builds the request,
     * and the image URL is set only after the upload succeeds.
     */
    private PackageGoodsBean packageGoodsBean = new PackageGoodsBean();
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    /**
     * Stays null until a main image has been picked, and the save check uses that to block
     * submission.
     */
    private String compressPath;
    private GroupGoodsAdapter groupGoodsAdapter;
    /**
     * Replaced as a whole by each CHOOSE_PRODUCTS event and handed back to AddProductActivity so
     * that it starts from the current selection.
     */
    private ArrayList<RetailProductBean> chooseProducts;
    private float totalPrice;//商品总价格
    private float storePrice;//商品门市价格
    private float youjiaPrice;//商品有家价格
    /**
     * Comma-joined product IDs, cleared and rebuilt on each CHOOSE_PRODUCTS event; the save check
     * reads its length as "no products chosen".
     */
    private StringBuilder chooseProductIds = new StringBuilder();
    private GoodsBannerAdapter bannerAdapter;
    /**
     * Set just before a picture chooser opens, to 1 for banners or 2 for the main image, so that
     * takeSuccess knows where the result goes.
     */
    private int clickPosition = 0;//点击的位置
    private ArrayList<String> bannerList;
    private StringBuilder bannerImgs;
    /**
     * Comma-joined region IDs, rebuilt on each region dialog confirm and sent as lstRegionIDs.
     */
    private StringBuilder regionIds;
    /**
     * Third-level category ID used to filter the brand dialog; it is -1 when the chosen category
     * stops at the first or second level.
     */
    private int productThreeTypeID = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Creates the TakePhoto instance before the base class sets up the screen, so that the
        // takePhoto field the picture click handlers read is already set and can restore its own
        // state.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its pending state alongside the activity's state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_groupgoods_add;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {
        // Needed for onEvent to receive product selections; unRegisterPresenter below removes the
        // subscription.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniView() {
        mContext = this;
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("添加套餐商品");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        et_package_number = (EditText) findViewById(R.id.et_package_number);
        et_package_name = (EditText) findViewById(R.id.et_package_name);
        at_choose_goods = (ArrorText) findViewById(R.id.at_choose_goods);
        lv_packages = (ListView) findViewById(R.id.lv_packages);
        et_price_package = (EditText) findViewById(R.id.et_price_package);
        et_storeprice_package = (EditText) findViewById(R.id.et_storeprice_package);
        et_youjiaprice_package = (EditText) findViewById(R.id.et_youjiaprice_package);
        at_package_brand = (ArrorText) findViewById(R.id.at_package_brand);
        at_package_category = (ArrorText) findViewById(R.id.at_package_category);
        at_package_regions = (ArrorText) findViewById(R.id.at_package_regions);
        et_package_remark = (EditText) findViewById(R.id.et_package_remark);
        iv_add_packageimg = (ImageView) findViewById(R.id.iv_add_packageimg);
        btn_save_package = (Button) findViewById(R.id.btn_save_package);
        btn_del_package = (Button) findViewById(R.id.btn_del_package);
        iv_add_banner = (ImageView) findViewById(R.id.iv_add_banner);
        rv_group_banner = (RecyclerView) findViewById(R.id.rv_group_banner);
    }

    @Override
    public void iniClick() {
        //保存信息
        btn_save_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text fields into the bean first, because the checks below read the
                // bean, not the views.
                packageGoodsBean.setPackageNumber(et_package_number.getText().toString());
                packageGoodsBean.setPackageName(et_package_name.getText().toString());
                packageGoodsBean.setPackageRemark(et_package_remark.getText().toString());
                // Checks run in form order and only the first failing one shows a toast, so at
                // most one message appears per tap.
                if (packageGoodsBean.getPackageNumber().isEmpty()) {
                    ToastUtils.showMessage("请输入套餐编码");
                } else if (packageGoodsBean.getPackageName().isEmpty()) {
                    ToastUtils.showMessage("请输入套餐名称");
                } else if (chooseProductIds.length() == 0) {
                    ToastUtils.showMessage("请选择商品");
                } else if (TextUtils.isEmpty(et_price_package.getText().toString())) {
                    ToastUtils.showMessage("请输入套餐总价");
                } else if (TextUtils.isEmpty(at_package_brand.getGreenTitle())) {
                    ToastUtils.showMessage("请选择品牌");
                } else if (TextUtils.isEmpty(at_package_regions.getGreenTitle())) {
                    ToastUtils.showMessage("请选择项目权限");
                } else if (compressPath == null) {
                    ToastUtils.showMessage("请添加商品图片");
                } else {
                    showprogressDialog("正在提交");
                    // Only the image upload starts here; the package itself is submitted from that
                    // upload's success callback.
                    httpAddImage(compressPath);
                }
            }
        });
        //选择商品
        at_choose_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddProductActivity.class);
                // Sends the existing selection and the current youjiaPrice sum under the extra key
                // totalPrice, so that the chooser can start from them.
                if (chooseProducts != null) {
                    intent.putParcelableArrayListExtra("choosedProduct", chooseProducts);
                    intent.putExtra("totalPrice", youjiaPrice);
                    startActivity(intent);
                } else {
                    startActivity(intent);
                }
            }
        });
        //选择分类
        at_package_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CategoryDialog(mContext) {
                    @Override
                    public void onSure(ProductTypeBean firstLevelBean, ProductTypeBean.SecondChildListBean secondLevelBean, ProductTypeBean.SecondChildListBean.ThirdChildListBean thirdLevelBean) {

                        // The dialog can stop at any level, so the deepest non-null level decides
                        // which IDs are kept; levels below it are reset to 0.
                        if (thirdLevelBean != null) {
                            productThreeTypeID = thirdLevelBean.getProductTypeID();
                            // Changing the category clears the brand title and brand ID, because
                            // brands are filtered by the third-level ID and an earlier brand may
                            // no longer fit.
                            at_package_brand.setGreenTitle("");
                            packageGoodsBean.setBrandID(0);
                            packageGoodsBean.setPackageType(productThreeTypeID);
                            packageGoodsBean.setSecondProductTypeID(secondLevelBean.getProductTypeID());
                            packageGoodsBean.setFirstProductTypeID(firstLevelBean.getProductTypeID());
                            at_package_category.setGreenTitle(firstLevelBean.getProductTypeName() + "-" + secondLevelBean.getProductTypeName() + "-" + thirdLevelBean.getProductTypeName());
                        } else if (secondLevelBean != null) {
                            // A second-level pick has no third level, so the brand filter goes
                            // back to -1 and PackageType is sent as 0.
                            productThreeTypeID = -1;
                            at_package_brand.setGreenTitle("");
                            packageGoodsBean.setBrandID(0);
                            packageGoodsBean.setPackageType(0);
                            packageGoodsBean.setSecondProductTypeID(secondLevelBean.getProductTypeID());
                            packageGoodsBean.setFirstProductTypeID(firstLevelBean.getProductTypeID());
                            at_package_category.setGreenTitle(firstLevelBean.getProductTypeName() + "-" + secondLevelBean.getProductTypeName());
                        } else if (firstLevelBean != null) {
                            productThreeTypeID = -1;
                            at_package_brand.setGreenTitle("");
                            packageGoodsBean.setBrandID(0);
                            packageGoodsBean.setPackageType(0);
                            // A first-level pick only: e.g. a first level with ID 5 gives
                            // FirstProductTypeID 5, SecondProductTypeID 0 and PackageType 0.
                            packageGoodsBean.setSecondProductTypeID(0);
                            packageGoodsBean.setFirstProductTypeID(firstLevelBean.getProductTypeID());
                            at_package_category.setGreenTitle(firstLevelBean.getProductTypeName());
                        }
                    }
                };
            }
        });
        //选择品牌
        at_package_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A brand can be chosen only after a category, because the category title is the
                // sign that the brand filter has been set.
                if (at_package_category.getGreenTitle().isEmpty()) {
                    ToastUtils.showMessage("请先选择分类");
                } else {
                    // productThreeTypeID is -1 here when the category stops above the third level.
                    new SingleBrandDialog(mContext, productThreeTypeID) {
                        @Override
                        public void onSure(BrandInfoBean brandInfoBean) {
                            at_package_brand.setGreenTitle(brandInfoBean.getBrandName());
                            packageGoodsBean.setBrandID(brandInfoBean.getBrandID());
                        }
                    };
                }

            }
        });
        //选择项目权限
        at_package_regions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CheckRegionDialog(mContext) {
                    @Override
                    public void onSure(List<ProjectListBean> regionList) {
                        // Both builders start fresh on each confirm, so a new choice replaces the
                        // old regions rather than adding to them.
                        StringBuilder regionNames = new StringBuilder();
                        regionIds = new StringBuilder();
                        // Regions with IDs 2 and 9 give regionIds "2,9" and names joined the same
                        // way; an empty list leaves the title empty, which keeps the save check
                        // failing.
                        for (int i = 0; i < regionList.size(); i++) {
                            if (i == 0) {
                                regionIds.append(regionList.get(i).getRegionID());
                                regionNames.append(regionList.get(i).getRegionName());
                            } else {
                                regionIds.append("," + regionList.get(i).getRegionID());
                                regionNames.append("," + regionList.get(i).getRegionName());
                            }
                        }
                        at_package_regions.setGreenTitle(regionNames.toString());
                    }
                };
            }
        });
        //添加轮播图片
        iv_add_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the next picture result as a banner image.
                clickPosition = 1;
                ImageUtils.showChoosePicture(GroupGoodsAddActivity.this, takePhoto, 3);
            }
        });
        //添加套餐图片
        iv_add_packageimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the next picture result as the main package image.
                clickPosition = 2;
                ImageUtils.showChoosePicture(GroupGoodsAddActivity.this, takePhoto, 1);
            }
        });
    }

    @Subscribe
    public void onEvent(EventBusBundle event) {
        // GROUP_GOODS refreshes the shown list and its height after the products list it shows has
        // changed; CHOOSE_PRODUCTS replaces the selection and recomputes the sums.
        if (event.getKey().equals("GROUP_GOODS")) {
            groupGoodsAdapter.notifyDataSetChanged();
            setListViewHeightBasedOnChildren(lv_packages);
        } else if (event.getKey().equals("CHOOSE_PRODUCTS")) {
            chooseProducts = event.getBundle().getParcelableArrayList("chooseProducts");
            // The sums and ID list are reset before the loop, so each event reflects only the new
            // selection and not the old one plus the new one.
            totalPrice = 0;
            storePrice = 0;
            youjiaPrice = 0;
            chooseProductIds.setLength(0);
            if (chooseProducts != null) {
                groupGoodsAdapter = new GroupGoodsAdapter(this, chooseProducts);
                lv_packages.setAdapter(groupGoodsAdapter);
                setListViewHeightBasedOnChildren(lv_packages);
                // Two products priced 100 and 50.5 give totalPrice 150.5 and, with IDs 3 and 7,
                // chooseProductIds "3,7"; the store and 有家 prices are summed the same way.
                for (int i = 0; i < chooseProducts.size(); i++) {
                    if (i == 0) {
                        chooseProductIds.append(chooseProducts.get(i).getProductID());
                    } else {
                        chooseProductIds.append("," + chooseProducts.get(i).getProductID());
                    }
                    totalPrice += chooseProducts.get(i).getProductPrice();
                    storePrice += chooseProducts.get(i).getStorePrice();
                    youjiaPrice += chooseProducts.get(i).getYouJiaPrice();
                }
                // Float concatenation fills the price fields, so a whole sum shows as "150.0";
                // users may edit these fields, and the edited text is what gets sent.
                et_price_package.setText(totalPrice + "");
                et_storeprice_package.setText(storePrice + "");
                et_youjiaprice_package.setText(youjiaPrice + "");
            }
        } else if (event.getKey().equals("DECREASE_PRODUCT")) {

        }
    }

    @Override
    public void iniIntent(Intent it) {
    }

    @Override
    public void iniData() {
        // The package code is generated and read-only: "T" followed by the current time string
        // from CommonUtils.
        et_package_number.setEnabled(false);
        String timeStr = CommonUtils.getCurrentTime();
        et_package_number.setText("T" + timeStr);
        //轮播图片列表
        bannerList = new ArrayList<>();
        // The adapter and bannerList are the same object, so takeSuccess adds paths to the list
        // and only needs to notify the adapter.
        bannerAdapter = new GoodsBannerAdapter(this, bannerList);
        rv_group_banner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_group_banner.setAdapter(bannerAdapter);
    }

    private void httpAddImage(String compressPath) {

        // The form carries no fields; the image file is sent from the given path by updateImage.
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        FormBody formBody = bodyBuilder.build();

        OkhttpUtils.getInstance().updateImage("http://203.0.113.10:9200/api/UploadFile/AddImg", compressPath, formBody, new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The response is parsed as a JSON array of URL strings, and only the first one
                // becomes the package image.
                List<String> imgPaths = JSON.parseArray(data, String.class);
                if (imgPaths != null && imgPaths.size() > 0) {
                    String imgPath = imgPaths.get(0);
                    packageGoodsBean.setPackageImgUrl(imgPath);
                    // Chains the package submission only when a URL came back; every other outcome
                    // dismisses the progress dialog so that the screen does not stay blocked.
                    httpAddPackage();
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
                dismissProgressdialog();
            }
        });
    }

    //添加轮播图片
    private void httpAddImages() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                List<String> imgPaths = JSON.parseArray(data, String.class);
                bannerImgs = new StringBuilder();
                if (imgPaths != null && imgPaths.size() > 0) {
                    for (int i = 0; i < imgPaths.size(); i++) {
                        if (i == 0) {
                            bannerImgs.append(imgPaths.get(i));
                        } else {
                            bannerImgs.append("," + imgPaths.get(i));
                        }
                    }
                    httpAddPackage();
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
        OkhttpUtils.getInstance().updateImages("http://203.0.113.10:9200/api/UploadFile/AddImg", bannerList, callBack);
    }

    /**
     * Runs only after a successful upload; regionIds has been built by then, because the save
     * check requires a region title.
     */
    public void httpAddPackage() {
        FormBody body = new FormBody.Builder()
                .add("PackageNumber", packageGoodsBean.getPackageNumber())
                .add("PackageName", packageGoodsBean.getPackageName())
                .add("PackageImgUrl", packageGoodsBean.getPackageImgUrl())
                .add("TotalPrice", et_price_package.getText().toString())
                .add("StorePrice", et_storeprice_package.getText().toString())
                .add("YouJiaPrice", et_youjiaprice_package.getText().toString())
                .add("PackageRemark", packageGoodsBean.getPackageRemark())
                .add("BrandID", packageGoodsBean.getBrandID() + "")
                .add("FirstProductTypeID", packageGoodsBean.getFirstProductTypeID() + "")
                .add("SecondProductTypeID", packageGoodsBean.getSecondProductTypeID() + "")
                .add("PackageType", packageGoodsBean.getPackageType() + "")
                .add("lstProductIDs", chooseProductIds.toString())
                .add("lstRegionIDs", regionIds.toString())
                .build();
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // On success, the dialog is closed, the list screens are notified through the
                // PACKAGE_GOODS event, and a fresh copy of this screen replaces the current one,
                // so a new package can be entered with a new code.
                dismissProgressdialog();
                ToastUtils.showMessage("添加套餐成功");
                EventBus.getDefault().post(new EventBusBundle("PACKAGE_GOODS", ""));
                Intent intent = new Intent(GroupGoodsAddActivity.this, GroupGoodsAddActivity.class);
                startActivity(intent);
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
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Product/AddPackage", body, callBack);
    }

    /**
     * Sets the ListView height to the sum of its rows, so that it can show every chosen product
     * without scrolling; a null adapter leaves the height alone.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row is built and measured with unspecified width and height, so getMeasuredHeight
        // gives that row's natural height.
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            int width = listView.getWidth();
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
            listItem.measure(0, 0);  // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Row heights plus one divider between each pair: e.g. three rows of 100 px with 2 px
        // dividers give 300 + 2 × 2 = 304.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
        DebugLog.i("kk", params.height + "****" + params.width);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the system result into a TakePhoto permission type and resumes the call saved by
        // invoke(), if there is one.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps TakePhotoImpl in a proxy from TakePhotoInvocationHandler, so that calls needing
     * permissions first pass through invoke() on this activity.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Banner results add every returned compressed path, so repeated picks add to the banner
        // row rather than replace it.
        if (clickPosition == 1) {
            ArrayList<TImage> images = result.getImages();
            for (int i = 0; i < images.size(); i++) {
                bannerList.add(images.get(i).getCompressPath());
            }
            bannerAdapter.notifyDataSetChanged();
        } else if (clickPosition == 2) {
            // A main-image result replaces any earlier one and shows it in the add button's image
            // view.
            compressPath = result.getImage().getCompressPath();
            Glide.with(mContext)
                    .load(compressPath)
                    .placeholder(R.drawable.placehold)
                    .error(R.drawable.placehold)
                    .fitCenter()
                    .into(iv_add_packageimg);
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
        // Checks the permissions that the requested TakePhoto method needs; on WAIT, the request
        // is kept so that onRequestPermissionsResult can run it after the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
