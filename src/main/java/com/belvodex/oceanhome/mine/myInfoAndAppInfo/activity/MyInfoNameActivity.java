/*
 * Lets the user change their display name. iniIntent reads the current name from the "username"
 * extra and iniData copies it into the edit box. Tapping the top-right confirm label shows a
 * progress dialog and posts the box's text as the form field UserName. On success the screen posts
 * a USER_INFO event, hands the new name back to the caller in a RESULT_OK intent under "userName",
 * and closes. On any failure it only dismisses the dialog, so the user can try again.
 */
package com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity;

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

public class MyInfoNameActivity extends BaseActivity {
    private TextView tv_title_top;
    private TextView tv_right_top;
    private EditText et_name_myinfo;
    /**
     * Name supplied by the caller through the intent. It is only used to prefill the edit box in
     * iniData.
     */
    private String userName;


    @Override
    public int setContentViewId() {
        return R.layout.activity_myinfo_name;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("姓名");

        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("确定");

        et_name_myinfo = (EditText) findViewById(R.id.et_name_myinfo);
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
                // The dialog is shown before the request starts, so each callback branch below
                // must dismiss it.
                showprogressDialog("正在提交...");
                httpChangeUserName();
            }
        });

    }

    private void httpChangeUserName() {

        // The text is read at tap time and sent as it is. An empty or unchanged name is posted
        // too, because nothing checks it here.
        FormBody body = new FormBody.Builder()
                .add("UserName", et_name_myinfo.getText().toString())
                .build();


        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {

                ToastUtils.showMessage("修改成功");
                dismissProgressdialog();
                //发送USER_INFO的事件
                EventBus.getDefault().post(new EventBusBundle("USER_INFO", ""));

                // The box is read again rather than reusing the value that was sent. The two match
                // unless the user edits the text while the request is running.
                String name = et_name_myinfo.getText().toString();

                Intent intent = new Intent();
                // The result key is spelled "userName", while the incoming extra is read as
                // "username". Callers must use each spelling in its own place.
                intent.putExtra("userName", name);
                setResult(RESULT_OK, intent);
                finish();

            }

            // Like onFail and onNoData, this only closes the dialog. No message is shown and the
            // screen stays open.
            @Override
            public void onError() throws IOException {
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
        userName = it.getStringExtra("username");
    }

    @Override
    public void iniData() {
        et_name_myinfo.setText(userName);
    }


}
