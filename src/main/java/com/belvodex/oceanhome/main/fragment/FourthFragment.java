/*
 * Shows the profile screen: a name and avatar read from the user JSON stored under
 * "login_userinfo", and rows that each open another screen. The user is parsed again from
 * preferences on every use, so the stored JSON is the only source of truth. A "USER_INFO" event
 * starts a fresh account request, and its data overwrites the stored JSON before the header is
 * redrawn. The fragment registers with EventBus once per instance in iniView and unregisters in
 * onDestroy.
 */
package com.belvodex.oceanhome.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.User;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.PrefersUtils;
import com.belvodex.oceanhome.mine.brandManage.activity.BrandManageActivity;
import com.belvodex.oceanhome.mine.categoryManage.activity.CategoryManageActivity;
import com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity.AppIntroduceActivity;
import com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity.AppProtocolActivity;
import com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity.ChangePasswordActivity;
import com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity.MyInfoActivity;
import com.belvodex.oceanhome.mine.pinleiManage.activity.PinleiActivity;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;

/**
 * 我的界面
 */

public class FourthFragment extends BaseFragment {

    private ImageView iv_headimg_mine;
    private TextView tv_name_mine;
    private TextView tv_myinfo_mine;
    private TextView tv_password_mine;
    private TextView tv_brand_mine;
    private TextView tv_cate_mine;
    private TextView tv_pinlei_mine;
    private TextView tv_introduce_mine;
    private TextView tv_protocol_mine;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void iniView(View view) {
        // 修改资料后收到USER_INFO刷新；页面重建时不重复注册
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        iv_headimg_mine = (ImageView) view.findViewById(R.id.iv_headimg_mine);
        tv_name_mine = (TextView) view.findViewById(R.id.tv_name_mine);
        tv_myinfo_mine = (TextView) view.findViewById(R.id.tv_myinfo_mine);
        tv_password_mine = (TextView) view.findViewById(R.id.tv_password_mine);
        tv_brand_mine = (TextView) view.findViewById(R.id.tv_brand_mine);
        tv_cate_mine = (TextView) view.findViewById(R.id.tv_cate_mine);
        tv_pinlei_mine = (TextView) view.findViewById(R.id.tv_pinlei_mine);
        tv_introduce_mine = (TextView) view.findViewById(R.id.tv_introduce_mine);
        tv_protocol_mine = (TextView) view.findViewById(R.id.tv_protocol_mine);
    }

    @Override
    public void iniClick() {
        //我的资料
        tv_myinfo_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                // Passes a newly parsed User, so the profile screen receives the latest stored
                // data rather than an object kept by this fragment.
                intent.putExtra("userBean", getUser());
                startActivity(intent);
            }
        });
        toActivity(tv_password_mine, ChangePasswordActivity.class);
        toActivity(tv_brand_mine, BrandManageActivity.class);
        toActivity(tv_cate_mine, CategoryManageActivity.class);
        toActivity(tv_pinlei_mine, PinleiActivity.class);
        toActivity(tv_introduce_mine, AppIntroduceActivity.class);
        toActivity(tv_protocol_mine, AppProtocolActivity.class);
    }

    //点击打开对应页面
    private void toActivity(View view, final Class<?> cls) {
        // cls is captured by the listener, so each row keeps its own target screen.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), cls));
            }
        });
    }

    @Override
    public void iniData() {
        showUserInfo();
    }

    //登录时保存的用户信息
    private User getUser() {
        // Parses the stored JSON on every call; each call returns a new User object.
        return JSON.parseObject(PrefersUtils.getString("login_userinfo"), User.class);
    }

    //显示头像和姓名
    private void showUserInfo() {
        User user = getUser();
        // Both values come from the nested UserInfo object of the stored user.
        tv_name_mine.setText(user.getUserInfo().getUserName());
        // HeadImg is treated as a path relative to the server root; the same icon is used as
        // placeholder and error image, so a failed load looks like no avatar.
        Glide.with(getActivity())
                .load("http://203.0.113.10:9200/" + user.getUserInfo().getHeadImg())
                .fitCenter()
                .placeholder(R.drawable.icon_headimg)
                .error(R.drawable.icon_headimg)
                .into(iv_headimg_mine);
    }

    /**
     * Delivered on the main thread, so the network request is started from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMsgEvent(EventBusBundle eventBusBundle) {
        if (eventBusBundle.getKey().equals("USER_INFO")) {
            httpGetUserInfo();
        }
    }

    //重新获取用户信息
    private void httpGetUserInfo() {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            // Empty handlers leave the previously shown info unchanged. OkhttpUtils already shows
            // its own toast on network failure and on a non-success result.
            @Override
            public void onFail(IOException e) {
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The data is stored before showUserInfo runs, because showUserInfo reads the
                // preferences again; swapping the two steps would redraw the old user. This runs
                // on the main thread through OkhttpUtils, so the views can be updated directly.
                PrefersUtils.putString("login_userinfo", data);
                showUserInfo();
            }

            @Override
            public void onError() throws IOException {
            }

            @Override
            public void onNoData() {
            }
        };
        // Sent as a POST with an empty form; the stored Authorization ticket identifies the user.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Account/Get", callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in iniView so that the destroyed fragment receives no
        // further events.
        EventBus.getDefault().unregister(this);
    }
}
