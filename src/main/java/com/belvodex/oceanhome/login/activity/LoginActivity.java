/*
 * Handles phone-and-password sign-in. Binding the views fires a validate-code request. The login
 * button checks that both fields are non-empty, shows a progress dialog and sends the credentials.
 * A successful login stores the ticket, role and menu list in preferences and then chains a
 * user-info request. When that request succeeds, it stores the raw response, sets the is_login
 * flag and closes the screen, first opening MainActivity only when the launching intent carried no
 * non-zero "from" extra. Failure or error on either request only dismisses the progress dialog.
 */
package com.belvodex.oceanhome.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.PrefersUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.main.ui.MainActivity;

import java.io.IOException;

/**
 * 描述：登录页
 */

public class LoginActivity extends BaseActivity {


    private TextView tv_date_login;
    private EditText et_phone_login;
    private EditText et_pwd_login;
    private Button btn_getcode_login;
    private Button btn_login;
    private TextView tv_forgetpwd_login;
    private TextView tv_loca_login;
    private TextView tv_weather_login;
    private String phone;
    private EditText et_code_login;
    private ImageView iv_code;
    private boolean isFirstLoc = true;
    /**
     * Set from the "from" intent extra; 0, the default when the extra is absent, makes a
     * successful login open MainActivity before finishing, while any other value just finishes.
     */
    private int from=0;

    @Override
    public int setContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public int setBackButton() {
        return 0;
    }

    @Override
    public void registerPresenter() {

    }

    @Override
    public void unRegisterPresenter() {

    }

    @Override
    public void iniView() {
        tv_date_login = (TextView) findViewById(R.id.tv_date_login);//日期
        et_phone_login = (EditText) findViewById(R.id.et_phone_login);//手机号
        et_pwd_login = (EditText) findViewById(R.id.et_pwd_login);//密码
        btn_getcode_login = (Button) findViewById(R.id.btn_getcode_login);//获取验证码
        btn_login = (Button) findViewById(R.id.btn_login);//登录
        tv_forgetpwd_login = (TextView) findViewById(R.id.tv_forgetpwd_login);//忘记密码
        et_code_login = (EditText) findViewById(R.id.et_code_login);//验证码
        iv_code = (ImageView) findViewById(R.id.iv_code);//验证码图片
        // The validate-code request is sent as soon as the views are bound, before any user input.
        httpGetValidateCode();


    }

    @Override
    public void iniClick() {
        tv_forgetpwd_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = et_phone_login.getText().toString();//用户名
                // The password field's text is held as code and sent as the passWord query
                // parameter.
                String code = et_pwd_login.getText().toString();//密码

                // Username is checked first, so when both fields are empty only the username toast
                // is shown and no request is sent.
                if (username.isEmpty()){
                    ToastUtils.showMessage("用户名不能为空");
                }else if (code.isEmpty()){
                    ToastUtils.showMessage("密码不能为空");
                }else {
                    // The dialog shown here is dismissed by the fail and error callbacks of either
                    // request; the success path ends by finishing the activity.
                    showprogressDialog("正在登录...");
                    httpLogin(username,code);
                }
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        from=it.getIntExtra("from",0);//非0:其他页面跳转进入
    }

    @Override
    public void iniData() {


    }

    //------------------------------------------------------登录请求
    private void httpLogin(String username ,String code) {

        OkhttpUtils.RequestCallback callback=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                JSONObject jsonObject = JSON.parseObject(data);//解析

                // fastjson's getString yields null for an absent key, so a response missing
                // ticket, role or menuList stores null under that preference key.
                PrefersUtils.putString("Authorization",jsonObject.getString("ticket"));
                PrefersUtils.putString("role",jsonObject.getString("role"));
                PrefersUtils.putString("menu_list",jsonObject.getString("menuList"));

                // The user-info request is sent only from here, after the three values are saved,
                // so it never runs unless login succeeded.
                httpGetUserInfo();
            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {

            }
        };

        // Uri.encode percent-escapes reserved characters, so a username such as a&b is sent as
        // a%26b and cannot split into an extra query parameter.
        String url="http://203.0.113.10:9200/api/Account/Login?accountName="+Uri.encode(username)+"&passWord="+Uri.encode(code);
        OkhttpUtils.getInstance().AsynGet(url,callback);
    }
    //------------------------------------------------------用户信息获取
    private void httpGetUserInfo() {

        OkhttpUtils.RequestCallback callback=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("登录成功");

                // The whole user-info response body is stored unparsed; callers reading
                // login_userinfo must parse it themselves.
                PrefersUtils.putString("login_userinfo",data);

                // is_login is written only after the user info is saved, so the flag being true
                // implies login_userinfo was stored in this flow.
                PrefersUtils.putBoolean("is_login",true);
                if (from==0){
                    Intent it = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(it);
                }
                // Runs whether or not MainActivity was started, returning to the launching screen
                // when from is non-zero.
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

        String url="http://203.0.113.10:9200/api/Account/Get";
        // Sent as a POST with no body; the request carries no parameters built here.
        OkhttpUtils.getInstance().AsynPostNoParams(url,callback);
    }

    //------------------------------------------------------验证码生成
    public void httpGetValidateCode() {


        OkhttpUtils.RequestCallback callBack=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };

        String url="http://203.0.113.10:9200/api/Account/GetValidateCode";
        OkhttpUtils.getInstance().AsynGet(url,callBack);
    }

    //------------------------------------------------------验证码验证
    public void httpIsTrueValidateCode() {


        OkhttpUtils.RequestCallback callBack=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
            }

            @Override
            public void onError() throws IOException {
            }

            @Override
            public void onNoData() {

            }
        };

        String url="http://203.0.113.10:9200/api/Account/IsTrueValidateCode?code=&key=";
        OkhttpUtils.getInstance().AsynGet(url,callBack);
    }

}
