/*
 * Lets the user edit or delete one brand passed in through the launching intent. On load it
 * fetches the whole three-level product type tree, flattens it into tree nodes for the list, and
 * ticks the types the brand already has. Saving joins the ticked node ids, uploads a newly picked
 * photo first if there is one, then posts the name, image path and ids. Deleting goes through a
 * confirm dialog. Either success posts a BRAND_LIST event and closes the screen, while photo
 * picking and its permission checks are handed to TakePhoto through the forwarded activity
 * callbacks.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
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

public class BrandEditActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private TextView tv_title_top;
    private TextView tv_right_top;
    private ImageView iv_del_brandname;
    private EditText et_name_brandEdit;
    private ImageView iv_chooseImg_brandEdit;
    private TextView tv_del_brandEdit;
    private RecyclerView rv_rele_cate;
    /**
     * Flat list of category nodes built by httpGetProductTypeList. It starts empty and is filled
     * once per successful response.
     */
    private List<Node> mDatas;
    private SimpleTreeRecyclerAdapter cateAdapter;
    /**
     * Brand being edited, read from the intent. Its id is used by both the update and delete
     * requests, and its current image is reused when no new photo is picked.
     */
    private BrandInfoBean brandInfoBean;
    /**
     * Comma-joined ids of the ticked nodes, rebuilt on every save click and sent as the typeIds
     * query value.
     */
    private String subId = "";
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private String brandName;
    /**
     * Local path of the compressed photo from takeSuccess. It stays null until a photo is picked,
     * and that null is how the save handler knows to skip the upload.
     */
    private String compressPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Creates the TakePhoto instance before super.onCreate, so the takePhoto field is already
        // set when the image click listener uses it directly.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // invokeParam is the request that invoke stored while waiting on a permission grant, so
        // the library can resume it once the user answers.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps the implementation in the library's invocation handler so permission checks
            // run through invoke on this activity before each photo action.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_brand_edit;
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
        mDatas = new ArrayList<Node>();
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("编辑品牌");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("保存");
        et_name_brandEdit = (EditText) findViewById(R.id.et_name_brandEdit);
        iv_del_brandname = (ImageView) findViewById(R.id.iv_del_brandname);
        iv_chooseImg_brandEdit = (ImageView) findViewById(R.id.iv_chooseImg_brandEdit);
        tv_del_brandEdit = (TextView) findViewById(R.id.tv_del_brandEdit);
        rv_rele_cate = (RecyclerView) findViewById(R.id.rv_rele_cate);
        rv_rele_cate.setLayoutManager(new LinearLayoutManager(this));
        // Adapter over mDatas; the list is still empty here and gets its rows later through
        // addData.
        cateAdapter = new SimpleTreeRecyclerAdapter(rv_rele_cate, this, mDatas, 3, R.drawable.arrow_b, R.drawable.arrow_r);
        rv_rele_cate.setAdapter(cateAdapter);
    }

    @Override
    public void iniClick() {
        iv_del_brandname.setOnClickListener((view) -> {
            et_name_brandEdit.setText("");
        });
        tv_right_top.setOnClickListener((view) -> {
            brandName = et_name_brandEdit.getText().toString();
            cateAdapter.getAllNodes();
            StringBuilder sb = new StringBuilder();
            // The save handler reads checked state from the adapter's nodes, so ticks changed in
            // the list are what get saved.
            List<Node> allNodes = cateAdapter.getAllNodes();
            for (int i = 0; i < allNodes.size(); i++) {
                if (allNodes.get(i).isChecked()) {
                    sb.append(allNodes.get(i).getId() + ",");
                }
            }
            // Each id is followed by a comma, so the text is either empty or ends in one. Ticked
            // ids 3 and 7 give "3,7,", which becomes "3,7" below.
            String strNodesId = sb.toString();
            // When no node is checked, subId is cleared.
            subId = "";
            if (!strNodesId.isEmpty()) {
                subId = strNodesId.substring(0, strNodesId.length() - 1);
            }
            DebugLog.e("brandEdit----", subId);
            // An empty name stops the save before any request is sent. With no new photo, the
            // existing image path is posted back unchanged. Otherwise the upload runs first and
            // starts the update from its callback.
            if (TextUtils.isEmpty(brandName)) {
                ToastUtils.showMessage("请填写品牌名称");
            } else if (compressPath == null) {
                showprogressDialog("正在提交...");
                updateBrandInfo(brandName, brandInfoBean.getBrandImg());
            } else {
                showprogressDialog("正在提交...");
                updateImage(compressPath);
            }
        });
        tv_del_brandEdit.setOnClickListener((view) -> {
            // The dialog is built here and its onSure starts the delete only after the user
            // confirms.
            new ConfirmDialog(BrandEditActivity.this, "确认删除?", "确认", "取消"){
                @Override
                public void onSure() {
                    showprogressDialog("正在删除...");
                    delBrandInfo(brandInfoBean.getBrandID());
                }
            };
        });
        iv_chooseImg_brandEdit.setOnClickListener((view) -> {
            // The trailing 1 is passed through to the picker helper as given.
            ImageUtils.showChoosePicture(this, takePhoto, 1);
        });
    }

    @Override
    public void iniIntent(Intent it) {
        // May be null if the launcher did not supply it. iniData and showChoose check for that
        // case.
        brandInfoBean = it.getParcelableExtra("brandInfoBean");
    }

    @Override
    public void iniData() {
        // Runs asynchronously, so the name and image below are usually shown before the category
        // list arrives.
        httpGetProductTypeList();

        if (brandInfoBean != null) {
            et_name_brandEdit.setText(brandInfoBean.getBrandName());
            Glide.with(this).load("http://203.0.113.10:9200/" + brandInfoBean.getBrandImg())
                    .placeholder(R.drawable.placehold).fitCenter()
                    .into(iv_chooseImg_brandEdit);
        }
    }

    private void updateImage(String path) {
        // The form body is empty; the image file is sent by the helper from path.
        FormBody formBody = new FormBody.Builder().build();
        String url = "http://203.0.113.10:9200/api/UploadFile/AddImg";
        OkhttpUtils.getInstance().updateImage(url, path, formBody, new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The response is parsed as a JSON array of stored paths, and only the first is
                // used as the brand's new image. An empty or null array counts as a failed upload.
                List<String> imgPaths = JSON.parseArray(data, String.class);
                if (imgPaths != null && imgPaths.size() > 0) {
                    String imgPath = imgPaths.get(0);
                    // The progress dialog stays open here because updateBrandInfo closes it when
                    // its own request finishes.
                    updateBrandInfo(brandName, imgPath);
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
     * Flattens the three-level type tree into nodes of (id, parent id, name), with "0" as the
     * parent of each top-level type. For example, type 5 with child 12 and grandchild 40 gives the
     * nodes (5,"0"), (12,"5") and (40,"12"), added parent before child.
     */
    private void httpGetProductTypeList() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                List<ProductTypeBean> typeBeanList = JSON.parseArray(data, ProductTypeBean.class);
                for (int i = 0; i < typeBeanList.size(); i++) {
                    ProductTypeBean firstCate = typeBeanList.get(i);
                    mDatas.add(new Node<>(firstCate.getProductTypeID() + "", "0", firstCate.getProductTypeName()));
                    for (int j = 0; j < firstCate.getChildList().size(); j++) {
                        ProductTypeBean.SecondChildListBean secondCate = firstCate.getChildList().get(j);
                        mDatas.add(new Node<>(secondCate.getProductTypeID() + "", firstCate.getProductTypeID() + "", secondCate.getProductTypeName()));
                        for (int k = 0; k < secondCate.getChildList().size(); k++) {
                            ProductTypeBean.SecondChildListBean.ThirdChildListBean thirdCate = secondCate.getChildList().get(k);
                            mDatas.add(new Node<>(thirdCate.getProductTypeID() + "", secondCate.getProductTypeID() + "", thirdCate.getProductTypeName()));
                        }
                    }
                }
                // Hands the whole flattened list to the adapter, then marks the brand's existing
                // types.
                cateAdapter.addData(0, mDatas);
                showChoose();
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
     * Collects the brand's current type ids from its nested type list. For each second-level entry
     * that has children, it adds that entry's id and parent id, plus each third-level child's
     * parent id and id. A first-level id is therefore added only through a second-level entry's
     * parent id.
     */
    private void showChoose() {
        List<String> chooseIds = new ArrayList<>();
        if (brandInfoBean == null) {
            DebugLog.e("hhhh---","null");
        } else {
            if (brandInfoBean.getLstProductType() != null && brandInfoBean.getLstProductType().size() > 0) {
                for (int i = 0; i < brandInfoBean.getLstProductType().size(); i++) {
                    BrandInfoBean.LstProductTypeBean firstCate = brandInfoBean.getLstProductType().get(i);
                    if (firstCate != null && firstCate.getChildList().size() > 0) {
                        DebugLog.e("hhhh---","first");
                        for (int j = 0; j < firstCate.getChildList().size(); j++) {
                            BrandInfoBean.LstProductTypeBean.ChildListBeanX childListBeanX = firstCate.getChildList().get(j);
                            if (childListBeanX != null && childListBeanX.getChildList().size() > 0) {
                                int spid = childListBeanX.getProductTypeID();
                                chooseIds.add(spid + "");
                                int fpid = childListBeanX.getParentID();
                                chooseIds.add(fpid + "");
                                DebugLog.e("hhhh---","second");
                                for (int k = 0; k < childListBeanX.getChildList().size(); k++) {
                                    BrandInfoBean.LstProductTypeBean.ChildListBeanX.ChildListBean childListBean = childListBeanX.getChildList().get(k);
                                    if (childListBean != null) {
                                        DebugLog.e("hhhh---","third");
                                        int parentID = childListBean.getParentID();
                                        chooseIds.add(parentID + "");
                                        int typeID = childListBean.getProductTypeID();
                                        chooseIds.add(typeID + "");
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Marks every node whose id, as text, equals a collected id. Repeated ids just set the
            // same node checked again.
            for (int i = 0; i < mDatas.size(); i++) {
                Object id = mDatas.get(i).getId();
                for (int j = 0; j < chooseIds.size(); j++) {
                    String sid = chooseIds.get(j);
                    if (sid.equals(id + "")) {
                        mDatas.get(i).setChecked(true);
                    }
                }
            }
        }
    }


    /**
     * The name and image go in the form body, while the brand id and subId from the last save
     * click go in the query string.
     */
    private void updateBrandInfo(String brandName, String imgPaths) {
        FormBody body = new FormBody.Builder()
                .add("BrandName", brandName)
                .add("BrandImg", imgPaths)
                .build();
        String url = "http://203.0.113.10:9200/api/Common/UpdateBrandInfo?id=" + brandInfoBean.getBrandID() + "&typeIds=" + subId;
        OkhttpUtils.getInstance().AsynPost(url, body, new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("更改品牌信息成功");
                dismissProgressdialog();
                // Tells listeners that the brand list has changed before this screen closes.
                EventBus.getDefault().post(new EventBusBundle("BRAND_LIST", ""));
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

    private void delBrandInfo(int brandID) {
        // The single brand id is sent as the ids query value.
        String url = "?ids=" + brandID;
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/DelBrand" + url, new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("删除成功");
                dismissProgressdialog();
                EventBus.getDefault().post(new EventBusBundle("BRAND_LIST", ""));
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
    public void takeSuccess(TResult result) {
        // The compressed copy is the file later uploaded by updateImage. The preview is replaced
        // at once, but nothing is sent until save.
        compressPath = result.getImage().getCompressPath();
        Glide.with(this).load(compressPath).fitCenter().into(iv_chooseImg_brandEdit);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is pending, so the parameters are kept for
        // onRequestPermissionsResult to resume the action.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
