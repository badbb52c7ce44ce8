/*
 * Screen for adding a brand: the user may pick an image through TakePhoto, types a name, and ticks
 * categories in a three-level tree loaded from the server when the screen starts. On save, the ids
 * of the ticked nodes are joined into a comma list in subId. If an image was picked, it is
 * uploaded first and the returned path is passed on to addBrandInfo; otherwise the brand is posted
 * with an empty image value. State is shared across callbacks: takeSuccess sets compressPath, the
 * save click sets brandName and subId, and the upload callback reads them later.
 */
package com.belvodex.oceanhome.mine.brandManage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.ImageUtils;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import treelist.Node;
import treelist.SimpleTreeRecyclerAdapter;

/**
 * Receives picked images through TakeResultListener, and routes TakePhoto's permission checks
 * through invoke by implementing InvokeListener.
 */
public class BrandAddActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private ImageView iv_chooseImg_brand;
    private EditText et_name_brand;
    private Button btn_save_brand;
    private TextView tv_title_top;
    /**
     * Created by getTakePhoto in onCreate before super.onCreate runs, so the field is already set
     * when iniClick passes it directly.
     */
    private TakePhoto takePhoto;
    /**
     * Saved only when a permission check returns WAIT, so onRequestPermissionsResult can resume
     * that pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Stays null until an image is taken; null makes the save click skip the upload step.
     */
    private String compressPath;
    private String brandName;
    private RecyclerView rv_rele_cate;
    /**
     * Flat list of tree nodes; each node carries its own id and its parent's id, and parent "0"
     * marks a top-level category.
     */
    private List<Node> mDatas;
    private SimpleTreeRecyclerAdapter cateAdapter;

    /**
     * Comma-separated ids of the ticked categories, sent as the typeIds query value when the brand
     * is posted.
     */
    private String subId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the base class creates the screen.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_brand_add;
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
        mDatas = new ArrayList<>();
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("添加品牌");
        iv_chooseImg_brand = (ImageView) findViewById(R.id.iv_chooseImg_brand);
        et_name_brand = (EditText) findViewById(R.id.et_name_brand);
        btn_save_brand = (Button) findViewById(R.id.btn_save_brand);
        rv_rele_cate = (RecyclerView) findViewById(R.id.rv_rele_cate);
        rv_rele_cate.setLayoutManager(new LinearLayoutManager(this));



        // Built over the still-empty mDatas; the list is filled later in httpGetProductTypeList's
        // success callback.
        cateAdapter = new SimpleTreeRecyclerAdapter(rv_rele_cate, this, mDatas, 3, R.drawable.arrow_b, R.drawable.arrow_r);
        rv_rele_cate.setAdapter(cateAdapter);
    }

    @Override
    public void iniClick() {
        iv_chooseImg_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageUtils.showChoosePicture(BrandAddActivity.this, takePhoto, 1);
            }
        });
        /**
         * 添加品牌
         */
        btn_save_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brandName = et_name_brand.getText().toString();
                cateAdapter.getAllNodes();
                StringBuilder sb = new StringBuilder();
                List<Node> nodes = cateAdapter.getAllNodes();
                // Example: if nodes with ids 5 and 12 are ticked, sb becomes "5,12," and the
                // substring below drops the trailing comma, giving "5,12".
                for (int i = 0; i < nodes.size(); i++) {
                    if (nodes.get(i).isChecked()) {
                        sb.append(nodes.get(i).getId() + ",");
                    }
                }
                String strNodesId = sb.toString();
                // When no node is checked, subId is cleared.
                subId = "";
                if (!strNodesId.isEmpty()) {
                    subId = strNodesId.substring(0, strNodesId.length() - 1);
                }
                DebugLog.e("zpw----", subId);
                // Only the name is required. With no category ticked, the request is still sent
                // with an empty typeIds value.
                if (TextUtils.isEmpty(brandName)) {
                    ToastUtils.showMessage("请填写品牌名称");
                } else if (compressPath == null) {
                    showprogressDialog("正在提交...");
                    addBrandInfo(brandName, "");
                } else {
                    showprogressDialog("正在提交...");
                    addImage(compressPath);
                }

            }
        });
    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {
        httpGetProductTypeList();
    }

    /**
     * 上传图片
     */
    private void addImage(String imgPath) {
        // The form has no fields; updateImage sends the file at imgPath with it.
        FormBody formBody = new FormBody.Builder().build();
        OkhttpUtils.getInstance().updateImage("http://203.0.113.10:9200/api/UploadFile/AddImg", imgPath, formBody, new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The response is read as a JSON array of strings, and only the first entry is
                // used as the brand image path.
                List<String> imgPaths = JSON.parseArray(data, String.class);
                if (imgPaths != null && imgPaths.size() > 0) {
                    String imgPath = imgPaths.get(0);
                    DebugLog.d("zpw---imgpath", brandName + imgPath);
                    // Reads the brandName field set by the save click. The dialog stays open here,
                    // because addBrandInfo's callbacks dismiss it.
                    addBrandInfo(brandName, imgPath);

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

    /**
     * 获取商品分类列表
     */
    private void httpGetProductTypeList() {
        // The failure, error and no-data callbacks do nothing, so the category tree stays empty if
        // loading fails.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                List<ProductTypeBean> typeBeanList = JSON.parseArray(data, ProductTypeBean.class);
                ProductTypeBean firstCate;
                ProductTypeBean.SecondChildListBean secondCate;
                ProductTypeBean.SecondChildListBean.ThirdChildListBean thirdCate;
                // Turns the three nested levels into parent-linked nodes. Example: top id 1 with
                // child 4 and grandchild 9 gives nodes (1, parent 0), (4, parent 1) and (9, parent
                // 4).
                for (int i = 0; i < typeBeanList.size(); i++) {
                    firstCate = typeBeanList.get(i);
                    mDatas.add(new Node("" + firstCate.getProductTypeID(), "0", firstCate.getProductTypeName()));
                    for (int j = 0; j < firstCate.getChildList().size(); j++) {
                        secondCate = firstCate.getChildList().get(j);
                        mDatas.add(new Node("" + secondCate.getProductTypeID(), "" + firstCate.getProductTypeID(), secondCate.getProductTypeName()));
                        for (int k = 0; k < secondCate.getChildList().size(); k++) {
                            thirdCate = secondCate.getChildList().get(k);
                            mDatas.add(new Node("" + thirdCate.getProductTypeID(), "" + secondCate.getProductTypeID(), thirdCate.getProductTypeName()));
                        }
                    }
                }
                // Passes the filled list to the adapter so the tree can show it.
                cateAdapter.addData(0,mDatas);
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/GetProductTypeList?searchinfo=&pageIndex=0", callBack);
    }

    /**
     * 添加品牌信息
     */
    private void addBrandInfo(String brandName, String imgUrl) {
        // The name and image go in the form body, while the category ids go in the query string.
        // This relies on subId having been set by the save click before this call.
        FormBody body = new FormBody.Builder().add("BrandName", brandName).
                add("BrandImg", imgUrl).build();
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Common/AddBrandInfo?typeIds=" + subId, body, new
                OkhttpUtils.RequestCallback() {
                    @Override
                    public void onFail(IOException e) {
                        DebugLog.d("zpw---", e.getMessage());
                        dismissProgressdialog();
                    }

                    @Override
                    public void onSuccess(String data) throws IOException, InterruptedException {
                        ToastUtils.showMessage("添加品牌成功");
                        // Posts an event tagged "BRAND_LIST" to any EventBus subscriber listening
                        // for that tag.
                        EventBus.getDefault().post(new EventBusBundle("BRAND_LIST", ""));
                        dismissProgressdialog();
                        // Starts a fresh instance of this screen and finishes the current one, so
                        // the form reopens empty.
                        Intent it = new Intent(BrandAddActivity.this, BrandAddActivity.class);
                        startActivity(it);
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
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result, with the saved invokeParam, to PermissionManager so a waiting
        // TakePhoto call can go on or be refused.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the camera or gallery result so TakePhoto can process it and call takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lazily creates the instance behind a TakePhotoInvocationHandler proxy, so each TakePhoto
     * call is first checked through invoke.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Stores the compressed image path for the next save, and Glide shows it as a preview in
        // the picker view.
        compressPath = result.getImage().getCompressPath();
        Glide.with(this).load(compressPath)
                .fitCenter()
                .into(iv_chooseImg_brand);

    }

    /**
     * Leaves compressPath unchanged, so any earlier pick is still used on save.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means permissions are being requested, so the call is kept to be replayed once the
        // user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());

        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }

        return type;
    }
}
