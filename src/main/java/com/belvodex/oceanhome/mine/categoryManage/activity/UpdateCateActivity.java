/*
 * Edits the name of one product category at level 1, 2 or 3. The intent's "level" extra decides
 * which parcelable bean is read, and iniData preloads that bean's name into the text field. Saving
 * posts the new name together with the bean's own id, level and parent id. On success it closes
 * the screen and posts "ADD_PRODUCTTYPE" so that subscribed lists fetch again.
 */
package com.belvodex.oceanhome.mine.categoryManage.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.FormBody;

public class UpdateCateActivity extends BaseActivity {
    private TextView tv_right_top,tv_title_top;
    private EditText et_cate_addCate;
    private String typeName;
    private int level;//分类等级
    private ProductTypeBean firstType;//根据一级分类编辑
    private ProductTypeBean.SecondChildListBean secondType;//根据二级分类编辑
    private ProductTypeBean.SecondChildListBean.ThirdChildListBean thirdType;//根据三级分类编辑
    private int parentId;//父分类id
    private int typeLevel;//分类等级

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_cate;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    /**
     * The screen subscribes to no events, so both registration hooks are empty.
     */
    @Override
    public void registerPresenter() {

    }

    @Override
    public void unRegisterPresenter() {

    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("编辑分类");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("保存");

        et_cate_addCate = (EditText) findViewById(R.id.et_cate_addCate);

    }

    @Override
    public void iniClick() {
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeName = et_cate_addCate.getText().toString();
                // An empty name only shows a hint, and no request is sent.
                if(TextUtils.isEmpty(typeName)){
                    ToastUtils.showMessage("请输入分类名称");
                }else {
                    // The level picks the bean that supplies id, level and parent. Any value other
                    // than 1 or 2 takes the third-level branch.
                    if(level==1){
                        showprogressDialog("正在提交...");
                        httpUpdateProductType(firstType.getProductTypeID(),firstType.getTypeLevel(),firstType.getParentID());
                    }else if(level==2){
                        showprogressDialog("正在提交...");
                        httpUpdateProductType(secondType.getProductTypeID(),secondType.getTypeLevel(),secondType.getParentID());
                    }else {
                        showprogressDialog("正在提交...");
                        httpUpdateProductType(thirdType.getProductTypeID(),thirdType.getTypeLevel(),thirdType.getParentID());
                    }
                }
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        // Defaults to -1 when the extra is absent. Values outside 1 to 3 leave all three beans
        // null.
        level = it.getIntExtra("level",-1);//判断是几级分类编辑的
        switch (level){
            case 1:
                firstType= it.getParcelableExtra("firstType");
                break;
            case 2:
                secondType = it.getParcelableExtra("secondType");
                break;
            case 3:
                thirdType = it.getParcelableExtra("thirdType");
                break;
        }

    }

    @Override
    public void iniData() {
        // The null checks apply only to levels 1 and 2. Every other level goes to the third-level
        // bean.
        if(level==1&&firstType!=null){
            et_cate_addCate.setText(firstType.getProductTypeName());
        }else if(level==2&&secondType!=null){
            et_cate_addCate.setText(secondType.getProductTypeName());
        }else {
            et_cate_addCate.setText(thirdType.getProductTypeName());
        }

    }
    /**
     * 编辑商品分类
     */
    private void httpUpdateProductType(int productTypeId,int typeLevel,int parentId) {
        // Name, parent id and level are sent as form fields, and the parent and level are turned
        // into strings. The category id goes in the query string instead.
        FormBody requestbody = new FormBody.Builder().add("ProductTypeName", typeName)
                .add("ParentID",""+parentId).add("TypeLevel",""+typeLevel).build();
        OkhttpUtils.RequestCallback callBack =new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                ToastUtils.showMessage("保存成功");
                // This activity never registers with EventBus, so the event posted after finish
                // reaches only other subscribers.
                finish();
                EventBus.getDefault().post(new EventBusBundle("ADD_PRODUCTTYPE",""));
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
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Common/UpdateProductType?id="+productTypeId,requestbody,callBack);
    }
}
