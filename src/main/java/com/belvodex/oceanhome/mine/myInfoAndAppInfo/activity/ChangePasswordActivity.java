/*
 * Changes the user's password. iniView binds three inputs and a confirm button, and iniClick
 * routes the button to httpChangePwd. That method checks the input locally and then posts a form
 * asynchronously. A progress dialog opens before the request, and every callback closes it. On
 * success this screen and the main activity are both finished, and the login screen is opened.
 */
package com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.login.activity.LoginActivity;
import com.belvodex.oceanhome.main.ui.MainActivity;

import java.io.IOException;

import okhttp3.FormBody;

/**
 * 修改密码界面
 */

public class ChangePasswordActivity extends BaseActivity {

    private TextView tv_title_top;

    private Button btn_confirm_changePassword;
    private EditText et_oldPassword_changePassword;
    private EditText et_newPassword_changePassword;
    private EditText et_reNewPassword_changePassword;

    @Override
    public int setContentViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("修改密码");
        et_oldPassword_changePassword = (EditText) findViewById(R.id.et_oldPassword_changePassword);
        et_newPassword_changePassword = (EditText) findViewById(R.id.et_newPassword_changePassword);
        et_reNewPassword_changePassword = (EditText) findViewById(R.id.et_reNewPassword_changePassword);
        btn_confirm_changePassword = (Button) findViewById(R.id.btn_confirm_changePassword);
    }

    @Override
    public void registerPresenter() {

    }

    @Override
    public void unRegisterPresenter() {

    }

    @Override
    public void iniClick() {
        btn_confirm_changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                httpChangePwd();
            }
        });
    }

    /**
     * 修改密码请求
     */
    private void httpChangePwd() {
        // The fields are read on each click, so every press checks the current input again.
        String oldPwd = et_oldPassword_changePassword.getText().toString();
        String newPwd = et_newPassword_changePassword.getText().toString();
        String reNewPwd = et_reNewPassword_changePassword.getText().toString();

        // The checks run in order, and only the first failure shows a toast: empty old password,
        // then either new field empty, then a mismatch. For example, old "a", new "b" and repeat
        // "c" shows the mismatch toast and sends nothing.
        if (TextUtils.isEmpty(oldPwd)){
            ToastUtils.showMessage("请输入原密码");
        }else if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(reNewPwd)){
            ToastUtils.showMessage("请输入新密码");
        }else {
            if (!newPwd.equals(reNewPwd)){
                ToastUtils.showMessage("两次输入密码不一致");
            }else{
                // The dialog opens only after all checks pass, so every callback path below has to
                // dismiss it.
                showprogressDialog("正在修改...");
                // ConfirmPassword is sent along with NewPassword even though both already hold the
                // same text at this point.
                FormBody body = new FormBody.Builder().
                        add("OldPassword",oldPwd).
                        add("NewPassword",newPwd).
                        add("ConfirmPassword",reNewPwd).
                        build();
                OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
                    @Override
                    public void onFail(IOException e) {
                        // On failure the dialog is only closed; no message is shown to the user.
                        dismissProgressdialog();
                    }

                    @Override
                    public void onSuccess(String data) throws IOException, InterruptedException {
                        ToastUtils.showMessage("修改成功,请重新登录");
                        dismissProgressdialog();
                        // The order is: close this screen, end MainActivity through its static
                        // instance, then open LoginActivity. The user therefore has to sign in
                        // again with the new password.
                        finish();

                        MainActivity.instance.finish();

                        Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                        startActivity(intent);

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
                OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Account/ChangePassword",body,callBack);
            }
        }

    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {

    }
}
