/*
 * Collects a category name and submits it to the server as a new first, second or third level
 * product category. The level and parent id arrive through the launching Intent. Tapping the
 * top-right save button checks the name, shows a progress dialog and calls httpAddProductType,
 * whose callback closes the dialog in every outcome. Only a successful save finishes the screen
 * and posts the ADD_PRODUCTTYPE event, which the category list screens use to reload.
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
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.FormBody;

/**
 * 添加分类
 */
public class AddCateActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_right_top;
    private EditText et_cate_addCate;
    /**
     * Level requested by the caller, or -1 when the Intent omits it; the save handler treats -1
     * like any other unknown value and sends level 3.
     */
    private int typeLevel;
    private String typeName;
    /**
     * Parent category id from the Intent, or -1 when absent; it is ignored for level 1, which
     * sends 0 instead.
     */
    private int parentId;

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_cate;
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
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("添加分类");

        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("保存");

        et_cate_addCate = (EditText) findViewById(R.id.et_cate_addCate);
    }

    @Override
    public void iniClick() {

        //保存分类
        tv_right_top.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // typeName must be set here before httpAddProductType runs, because the request
                // body reads the field and not a parameter.
                typeName = et_cate_addCate.getText().toString();
                if (TextUtils.isEmpty(typeName)) {
                    ToastUtils.showMessage("请输入分类名称");
                } else {
                    // Level 1 sends ParentID 0, level 2 sends parentId, and any other value sends
                    // level 3 with parentId. Example: typeLevel 2 and parentId 5 post TypeLevel=2
                    // and ParentID=5.
                    if (typeLevel == 1) {//添加一级分类
                        showprogressDialog("正在提交...");
                        httpAddProductType(typeLevel, 0);
                    } else if (typeLevel == 2) {//添加二级分类
                        showprogressDialog("正在提交...");
                        httpAddProductType(2, parentId);
                    } else {//添加三级分类
                        showprogressDialog("正在提交...");
                        httpAddProductType(3, parentId);
                    }
                }
            }
        });


    }

    @Override
    public void iniIntent(Intent it) {
        typeLevel = it.getIntExtra("typeLevel", -1);
        parentId = it.getIntExtra("parentId", -1);
    }

    @Override
    public void iniData() {

    }


    //===== httpAddProductType
    private void httpAddProductType(int typeLevel, int parentId) {
        // The numbers are turned into strings with + "" because form fields are text. The
        // parameters hide the fields of the same name, so the posted level and parent come from
        // the arguments.
        FormBody body = new FormBody.Builder()
                .add("ProductTypeName", typeName)
                .add("ParentID", parentId + "")
                .add("TypeLevel", typeLevel + "")
                .build();

        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                ToastUtils.showMessage("保存成功");
                finish();
                // The event's value is empty; the listeners act on the key alone.
                EventBus.getDefault().post(new EventBusBundle("ADD_PRODUCTTYPE", ""));
            }

            @Override
            public void onFail(IOException e) {
                // The failure paths only dismiss the dialog. The screen stays open with the typed
                // name, so the user can tap save again.
                dismissProgressdialog();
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
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Common/AddProductType", body, callBack);
    }

}
