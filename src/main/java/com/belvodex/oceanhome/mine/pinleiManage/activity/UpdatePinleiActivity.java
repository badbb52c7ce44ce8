/*
 * One form screen that either adds a product category or renames an existing one, chosen by the
 * "type" extra: 1 means add, 2 means edit. In edit mode the "pinleiInfoBean" extra supplies the
 * category ID and prefills the name. Save rejects an empty name; otherwise it shows a progress
 * dialog and posts ProductCategoryName to the add or update request. On success either path posts
 * PINLEI_LIST, which makes PinleiActivity reload from page 1, and then closes the screen.
 */
package com.belvodex.oceanhome.mine.pinleiManage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PinleiBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.FormBody;

public class UpdatePinleiActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_right_top;
    /**
     * Defaults to 0 when the extra is missing. Then no title is set, and save does nothing past
     * the empty check, because the switch has no default branch.
     */
    private int type;
    private String typeName;
    private EditText et_cate_addCate;
    /**
     * Set only in edit mode. In add mode it stays 0 and is not used.
     */
    private int productCategoryID;

    @Override
    public int setContentViewId() {
        return R.layout.activity_update_pinlei;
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

        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("保存");

        et_cate_addCate = (EditText) findViewById(R.id.et_cate_addCate);
    }

    @Override
    public void iniClick() {

    }

    @Override
    public void iniIntent(Intent it) {
        type = it.getIntExtra("type", 0);
    }

    @Override
    public void iniData() {

        if (type == 1) {
            tv_title_top.setText("添加品类");
        } else if (type == 2) {
            tv_title_top.setText("编辑品类");
            // Read from getIntent() rather than the intent passed to iniIntent. Edit mode needs
            // this extra, because its fields are read without a null check.
            PinleiBean pinleiInfoBean = getIntent().getParcelableExtra("pinleiInfoBean");
            productCategoryID = pinleiInfoBean.getProductCategoryID();
            et_cate_addCate.setText(pinleiInfoBean.getProductCategoryName());
        }


        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pinlei = et_cate_addCate.getText().toString();
                // This only checks for an empty string, so a name made only of spaces is accepted.
                if (pinlei.isEmpty()) {
                    ToastUtils.showMessage("请输入品类名称");
                } else {
                    switch (type) {
                        case 1://添加品类
                            showprogressDialog("正在提交...");
                            httpAddPinlei(pinlei);
                            break;
                        case 2://编辑品类
                            showprogressDialog("正在提交...");
                            httpUpdatePinlei(pinlei);
                            break;
                    }
                }
            }
        });
    }


    private void httpAddPinlei(String pinlei) {

        FormBody body = new FormBody.Builder()
                .add("ProductCategoryName", pinlei)
                .build();


        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {

            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                ToastUtils.showMessage("添加成功");
                // The event makes the list screen clear its rows and reload, so the new category
                // appears there.
                EventBus.getDefault().post(new EventBusBundle("PINLEI_LIST", ""));
                finish();
            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {

            }
        };

        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Common/AddProductCategory", body, callBack);

    }

    /**
     * The body is the same as in the add request. The category to change is identified only by the
     * id query parameter.
     */
    private void httpUpdatePinlei(String pinlei) {

        FormBody body = new FormBody.Builder()
                .add("ProductCategoryName", pinlei)
                .build();

        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                ToastUtils.showMessage("修改成功");
                // The event tells the list screen to reload, so the new name shows after this
                // screen finishes.
                EventBus.getDefault().post(new EventBusBundle("PINLEI_LIST", ""));
                finish();
            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {

            }
        };

        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Common/UpdateProductCategory?id=" + productCategoryID, body, callBack);
    }
}
