/*
 * Shows project statistics (counts and amounts) fetched from a statistics endpoint, with filter
 * fragments in a right-hand drawer. The filter fragments send EventBus events keyed "GOODS_LIST"
 * to close the drawer, pop a fragment, push a picker, or deliver a "result" bundle. A result
 * overwrites the six filter fields and calls httpGetStatisticProject again. That method reads
 * those fields to build the query URL and writes six JSON values into their TextViews with unit
 * suffixes.
 */
package com.belvodex.oceanhome.statistics.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.manage.goods.fragment.ProjectFragment;
import com.belvodex.oceanhome.statistics.fragment.DesignerFragment;
import com.belvodex.oceanhome.statistics.fragment.FbsFragment;
import com.belvodex.oceanhome.statistics.fragment.MoShiFragment;
import com.belvodex.oceanhome.statistics.fragment.StatisticProjectShxFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;

public class StatisticsProjectActivity extends BaseActivity {

    private TextView tv_title_top, tv_right_top;
    private FrameLayout fl_shaixuan;
    private DrawerLayout drawerlayout;
    private TextView tv_sg_num,tv_sgys_num,tv_sgzg_num,tv_sjsys_num,
            tv_mczg_num,tv_jfwc_money,tv_sgfb_money,tv_yfgc_money;
    /**
     * Query filter state: projectId is sent as RegionID, xmglId as SysUserID and fbsId as
     * CompanyID. The ids start at "0" or empty until a "result" event sets them.
     */
    private String projectId = "0";
    private String moshiId = "0";
    private String fbsId = "";
    private String xmglId = "";
    private String startTime = "";
    private String endTime = "";

    @Override
    public int setContentViewId() {
        return R.layout.activity_statistics_project;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniView() {
        tv_sg_num = (TextView) findViewById(R.id.tv_sg_num);
        tv_sgys_num = (TextView) findViewById(R.id.tv_sgys_num);
        tv_sgzg_num = (TextView) findViewById(R.id.tv_sgzg_num);
        tv_sjsys_num = (TextView) findViewById(R.id.tv_sjsys_num);
        tv_mczg_num = (TextView) findViewById(R.id.tv_mczg_num);
        tv_jfwc_money = (TextView) findViewById(R.id.tv_jfwc_money);
        tv_sgfb_money = (TextView) findViewById(R.id.tv_sgfb_money);
        tv_yfgc_money = (TextView) findViewById(R.id.tv_yfgc_money);
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("工程统计");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("筛选");
        // setCompoundDrawables uses the drawable's current bounds, so they are set to its minimum
        // size first or nothing would be drawn.
        Drawable drawable = getResources().getDrawable(R.drawable.shaixuan);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_right_top.setCompoundDrawables(drawable, null, null, null);
        tv_right_top.setVisibility(View.VISIBLE);

        drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        fl_shaixuan = (FrameLayout) findViewById(R.id.fl_shaixuan);

    }

    @Override
    public void iniClick() {
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same Gravity.RIGHT that BackOnClick uses to close the drawer.
                drawerlayout.openDrawer(Gravity.RIGHT);
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        // The int extra "type" (default 1) becomes moshiId as text, e.g. 3 becomes "3", until a
        // filter result replaces it.
        int type = it.getIntExtra("type", 1);
        moshiId = type + "";
    }

    @Override
    public void iniData() {
        // Committed without addToBackStack so the root filter fragment stays at the bottom;
        // backFirst pops only pickers pushed above it.
        StatisticProjectShxFragment firstFragment = new StatisticProjectShxFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, firstFragment).commit();
        // Shown before the first request; each callback branch dismisses it.
        showprogressDialog("正在加载...");
        httpGetStatisticProject();
    }

    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {

        String key = eventBusBundle.getKey();
        // Events with any other key, or an unrecognised value, fall through with no effect.
        if (key.equals("GOODS_LIST")) {
            if (eventBusBundle.getValues().equals("back")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
            } else if (eventBusBundle.getValues().equals("backfirst")) {
                backFirst();
            } else if (eventBusBundle.getValues().equals("project")) {
                ProjectFragment projectF = new ProjectFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, projectF).
                        addToBackStack(projectF.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("moshi")) {
                MoShiFragment secondFragment = new MoShiFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, secondFragment).
                        addToBackStack(secondFragment.getClass().getName()).commit();
                ///项目管理
            } else if (eventBusBundle.getValues().equals("xmgl")) {
                // The role picker is configured only through its arguments: a title and roleId
                // "5".
                DesignerFragment xmF = new DesignerFragment();

                Bundle bundle = new Bundle();
                bundle.putString("title", "选择项目员");
                bundle.putString("roleId", "5");
                xmF.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, xmF).
                        addToBackStack(xmF.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("fbs")) {
                // FbsFragment is pushed with no arguments, unlike the DesignerFragment above.
                FbsFragment sgF = new FbsFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, sgF).
                        addToBackStack(sgF.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("result")) {//筛选结果
                drawerlayout.closeDrawer(Gravity.RIGHT);
                // All six filter fields are replaced from the bundle, then the drawer closes and
                // the data is fetched again with the new values.
                Bundle bundle = eventBusBundle.getBundle();
                projectId = bundle.getString("projectId");
                moshiId = bundle.getString("moshiId");
                fbsId = bundle.getString("fbsId");
                xmglId = bundle.getString("xmglId");
                startTime = bundle.getString("startTime");
                endTime = bundle.getString("endTime");

                httpGetStatisticProject();

            }
        }

    }


    private void showNext() {
        ProjectFragment secondFragment = new ProjectFragment();
        // setCustomAnimations(0, 0) replaces the drawer content with no transition animation.
        getSupportFragmentManager().beginTransaction().
                setCustomAnimations(0, 0).
                replace(R.id.fl_shaixuan, secondFragment).addToBackStack(fl_shaixuan.getClass().getName()).commit();
    }

    /**
     * 返回第一个界面
     */
    private void backFirst() {
        // Pops a single back stack entry, so it undoes only the most recent picker push.
        getSupportFragmentManager().popBackStack();
    }

    private void httpGetStatisticProject() {
        // Every outcome dismisses the dialog; only onSuccess updates views, so earlier values
        // remain after a failure.
        OkhttpUtils.RequestCallback requestCallback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException error) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String result) throws IOException, InterruptedException {
                dismissProgressdialog();
                JSONObject jsonObject = JSON.parseObject(result);
                // fastjson's parseObject returns null for an empty body, in which case no view is
                // changed.
                if (jsonObject!=null){

                    // getString returns null for a missing key, which concatenation turns into the
                    // text "null"; the unit suffixes differ in whether a space comes before them.
                    tv_sg_num.setText(jsonObject.getString("count_shigong")+ "户");
                    tv_sgys_num.setText(jsonObject.getString("count_shigongyanshou")+ "户");
                    tv_sjsys_num.setText(jsonObject.getString("count_shejishiyanshou")+ " 户");
                    tv_jfwc_money.setText(jsonObject.getString("count_jiaofuwancheng")+ " 户");
                    tv_sgfb_money.setText(jsonObject.getString("amount_shigongfenbao")+ " 元");
                    tv_yfgc_money.setText(jsonObject.getString("amount_gongchengkuan")+ " 元");
                }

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
        // Parameters are concatenated as-is, so empty filters become empty values such as
        // "&CompanyID=" when no company has been chosen.
        String statisticProject = "http://203.0.113.10:9200/api/ApiStatistic/Statistic_GongChengData" + "?ZhuangXiuType=" +moshiId +
                "&RegionID=" + projectId + "&startdate=" + startTime + "&enddate="
                +endTime + "&SysUserID=" + xmglId + "&CompanyID=" + fbsId;
        OkhttpUtils.getInstance().AsynPostNoParams(statisticProject, requestCallback);
    }
}
