/*
 * Edits the user's address. Pressing the top-bar right button, labelled 确定, sends the typed text
 * back to the calling screen as the "userAddress" extra with RESULT_OK and closes this screen.
 * httpChangeUserAddress posts to the profile-change endpoint. On success it shows a toast, posts a
 * "USER_INFO" EventBus event, and then returns the same extra and result before finishing.
 */
package com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity;

import android.app.Activity;
import android.content.Intent;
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
 * 修改地址
 */

public class MyInfoAddressActivity extends BaseActivity {
    private TextView tv_title_top;
    private TextView tv_right_top;
    private EditText et_address_myinfo;

    @Override
    public int setContentViewId() {
        return R.layout.activity_myinfo_address;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("地址");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        // Shows the shared right-hand top-bar button and labels it as this screen's confirm
        // action.
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("确定");
        et_address_myinfo = (EditText) findViewById(R.id.et_address_myinfo);

    }

    @Override
    public void registerPresenter() {
        
    }

    @Override
    public void unRegisterPresenter() {

    }

    @Override
    public void iniClick() {
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is returned exactly as typed, and empty text is returned too, because
                // nothing checks it.
                String name = et_address_myinfo.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("userAddress",name);
                // The caller tells a confirm apart from a back press by RESULT_OK, then reads the
                // "userAddress" extra.
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });

    }

    /**
     * 修改地址请求
     */
    private void httpChangeUserAddress() {
        FormBody body = new FormBody.Builder().
                add("", "").
                build();

        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            // After success it reads the field again at that moment. It returns the result the
            // same way the confirm button does, so the caller handles both paths alike.
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("修改成功");
                dismissProgressdialog();
                EventBus.getDefault().post(new EventBusBundle("USER_INFO",""));

                String name = et_address_myinfo.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("userAddress",name);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

            @Override
            public void onError() throws IOException {
                // Every non-success path only closes the dialog and leaves the screen open.
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
            }
        };

        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Account/ChangeUserInfo", body, callBack);

    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {

    }
}
