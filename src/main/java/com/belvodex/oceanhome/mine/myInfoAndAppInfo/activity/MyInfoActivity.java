/*
 * Shows and edits the user's profile: avatar, name and sex. iniData fills the views from the User
 * passed in the launching intent. Tapping the avatar opens the TakePhoto picker; the chosen image
 * is previewed, uploaded, and its server path is saved as the head image. Tapping the name opens
 * MyInfoNameActivity for a result, and tapping sex opens a two-option picker whose choice is
 * posted. Every successful server change posts a "USER_INFO" EventBus event. TakePhoto is hooked
 * into creation, state saving, activity results and permission results so its flow can continue
 * across those events.
 */
package com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.User;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.ImageGetUtils;
import com.belvodex.oceanhome.common.utils.ImageUtils;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.PremissionUtilsz;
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
import java.util.List;

import okhttp3.FormBody;

/**
 * 我的资料
 */

public class MyInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Request code used to recognise the name-edit result in onActivityResult.
     */
    private static final int USER_NAME = 0x11;

    private TextView tv_title_top;

    private User userBean;
    // 拍照相关
    private ImageGetUtils imageGetUtils; // 上传头像相关
    /**
     * Created lazily by getTakePhoto and bound through TakePhotoInvocationHandler, with this
     * activity acting as the InvokeListener.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the call parameters that invoke saved while a permission request was pending, so
     * onRequestPermissionsResult can pass them back to PermissionManager.
     */
    private InvokeParam invokeParam;
    private PremissionUtilsz premissionUtilsz; // 权限获取
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Calling getTakePhoto here creates the instance before anything else uses it and lets it
        // restore its pending state from the bundle.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state so an image pick in progress survives recreation of the
        // activity.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private ImageView iv_headimg_myinfo;
    private ArrorText at_name_myinfo;
    private ArrorText at_sex_myinfo;


    @Override
    public int setContentViewId() {
        return R.layout.activity_myinfo;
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
        tv_title_top.setText("我的资料");
        iv_headimg_myinfo = (ImageView) findViewById(R.id.iv_headimg_myinfo);
        at_name_myinfo = (ArrorText) findViewById(R.id.at_name_myinfo);
        at_sex_myinfo = (ArrorText) findViewById(R.id.at_sex_myinfo);
    }

    @Override
    public void iniClick() {
        iv_headimg_myinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the field directly rather than getTakePhoto(); onCreate has already created
                // the instance.
                ImageUtils.showChoosePicture(MyInfoActivity.this,takePhoto,1);
            }
        });

        at_name_myinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyInfoActivity.this,MyInfoNameActivity.class);
                // Passes the current name, taken from the intent's userBean, so the name screen
                // starts with it.
                intent.putExtra("username",userBean.getUserInfo().getUserName());
                startActivityForResult(intent,USER_NAME);
            }
        });
        at_sex_myinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is "男" and index 1 is "女". The picker always starts on index 0, whatever
                // the current sex is.
                String[] sex = {"男","女"};
                OptionPicker picker = new OptionPicker(MyInfoActivity.this,sex);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The label changes before the request is sent, so it shows the new choice
                        // even if the request later fails.
                        at_sex_myinfo.setGreenTitle(item);
                        showprogressDialog("正在提交...");
                        httpChangeUserSex(item);
                    }
                });
                picker.show();
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        // Stays null if the launcher sent no userBean; iniData checks for that case.
        userBean = it.getParcelableExtra("userBean");

    }

    @Override
    public void iniData() {
        imageGetUtils = new ImageGetUtils(this);
        if (null != userBean){

            at_name_myinfo.setGreenTitle(userBean.getUserInfo().getUserName());
            // The server marks 男 as 1. Any other value, including 0, is shown as 女.
            int sexNum = userBean.getUserInfo().getSex();
            DebugLog.d("sex--",sexNum+"");
            if (sexNum == 1){
                at_sex_myinfo.setGreenTitle("男");
            }else {
                at_sex_myinfo.setGreenTitle("女");
            }
            // The stored head-image path is relative, so it is added to the server base. The
            // default icon is shown while loading and if loading fails.
            Glide.with(this).
                    load("http://203.0.113.10:9200/" + userBean.getUserInfo().getHeadImg()).
                    fitCenter().
                    placeholder(R.drawable.icon_headimg)
                    .error(R.drawable.icon_headimg)
                    .into(iv_headimg_myinfo);
        }
    }

    /**
     * 修改性别请求
     */
    private void httpChangeUserSex(String sex) {
        int sexId;
        // Maps the label back to a code: "男" gives 1 and anything else gives 2, so picking "女"
        // sends Sex=2.
        if  (sex.equals("男")){
            sexId = 1;
        }else {
            sexId = 2;
        }

        FormBody body = new FormBody.Builder().
                add("Sex",sexId+"").
                build();

        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("修改成功");
                dismissProgressdialog();
                // Tells other subscribers that the profile changed so they can reload it; the
                // second value of the event is empty.
                EventBus.getDefault().post(new EventBusBundle("USER_INFO",""));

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

        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Account/ChangeUserInfo", body, callBack);
    }

    /**
     * 增加图片接口
     * @param path 图片路径
     */
    private void addImage(String path){

        // The form carries no fields; updateImage sends the file found at path.
        FormBody body = new FormBody.Builder().
                        build();
        OkhttpUtils.getInstance().updateImage("http://203.0.113.10:9200/api/UploadFile/AddImg", path, body, new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The server answers with a JSON array of stored paths, and only the first one is
                // used: ["a.jpg","b.jpg"] gives "a.jpg". On this path the dialog stays open
                // because httpChangeUserHead closes it when it finishes.
                List<String> imgPaths = JSON.parseArray(data, String.class);
                if ((null != imgPaths) && imgPaths.size() > 0) {
                    imgPath = imgPaths.get(0);
                    httpChangeUserHead(imgPath);
                }else{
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
     * Second step of changing the avatar: saves the server-side path returned by the upload as
     * HeadImg.
     */
    private void httpChangeUserHead(String imgPath) {
        FormBody body = new FormBody.Builder().
                add("HeadImg", imgPath).
                build();
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("更新头像成功");
                dismissProgressdialog();
                EventBus.getDefault().post(new EventBusBundle("USER_INFO",""));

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

        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Account/ChangeUserInfo", body, callBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to TakePhoto first so it can handle camera or gallery returns. The
        // name result is then picked out separately by its request code.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (requestCode == USER_NAME && resultCode == Activity.RESULT_OK){
            String userName = data.getStringExtra("userName");
            at_name_myinfo.setGreenTitle(userName);
            // Updates the local copy so a later tap on the name passes the new value.
            userBean.getUserInfo().setUserName(userName);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type. Together with the saved invokeParam,
        // PermissionManager then resumes or rejects the pending TakePhoto call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * TakePhoto 选图成功回调
     */
    @Override
    public void takeSuccess(TResult result) {
        // If the compressed path is null, both the preview and the upload are skipped.
        compressPath = result.getImage().getCompressPath();
        if (null != compressPath){
            Glide.with(this).
                    load(compressPath).
                    placeholder(R.drawable.icon_headimg).
                    error(R.drawable.icon_headimg).
                    fitCenter().
                    into(iv_headimg_myinfo);
            // 上传图片
            showprogressDialog("正在提交...");
            // Starts the chain addImage → httpChangeUserHead. Whichever step ends the chain closes
            // the dialog opened just above.
            addImage(compressPath);

        }

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    private String compressPath;
    private String imgPath;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the TakePhoto method about to run. WAIT means a request
        // is pending, so the parameters are kept until onRequestPermissionsResult arrives.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
