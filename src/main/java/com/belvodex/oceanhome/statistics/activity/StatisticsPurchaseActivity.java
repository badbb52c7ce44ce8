/*
 * Shows purchase statistics: iniData puts a filter fragment into the right-hand drawer container
 * and requests the figures, and the response JSON fills ten TextViews with a unit appended to
 * each. While the activity is registered on EventBus, "GOODS_LIST" events drive the drawer. They
 * swap picker fragments into the same container on the back stack, pop back to the filter on
 * "backfirst", and on "result" copy the chosen filters into the six query fields and request the
 * figures again. The query fields are the only state shared between event handling and the
 * request.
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
import com.belvodex.oceanhome.common.customview.CircleProgressView;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.manage.goods.fragment.ProjectFragment;
import com.belvodex.oceanhome.statistics.fragment.DesignerFragment;
import com.belvodex.oceanhome.statistics.fragment.GysFragment;
import com.belvodex.oceanhome.statistics.fragment.MoShiFragment;
import com.belvodex.oceanhome.statistics.fragment.StatisticPurchaseShxFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;

/**
 * 采购统计
 */

public class StatisticsPurchaseActivity extends BaseActivity {
    private TextView tv_title_top, tv_right_top;
    private CircleProgressView cv_progress;
    private FrameLayout fl_shaixuan;
    private TextView tv_order_num, tv_order_amount, tv_unopen_num, tv_open_num, tv_pay_money, tv_opend_money, tv_backorder_num, tv_backgoods_num, tv_backorder_money, tv_backmoney_money;
    /**
     * Query parameters for every request: region and moshi start at "0", the rest empty, and a
     * "result" event overwrites all six at once.
     */
    private String regionId = "0", moshiId = "0", cgyId = "", gysId = "", startTime = "", endTime = "";
    private DrawerLayout drawerlayout;

    @Override
    public int setContentViewId() {
        return R.layout.activity_statistics_purchase;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {
        // Without this registration BackOnClick never runs, so the drawer pickers and filter
        // results would have no effect.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniView() {
        tv_title_top = findViewById(R.id.tv_title_top);
        tv_title_top.setText("采购统计");
        tv_right_top = findViewById(R.id.tv_right_top);
        tv_right_top.setText("筛选");
        cv_progress = findViewById(R.id.cv_progress);
        tv_order_num = findViewById(R.id.tv_order_num);
        tv_order_amount = findViewById(R.id.tv_order_amount);

        tv_unopen_num = findViewById(R.id.tv_unopen_num);
        tv_open_num = findViewById(R.id.tv_open_num);
        tv_order_num = findViewById(R.id.tv_order_num);
        tv_pay_money = findViewById(R.id.tv_pay_money);
        tv_opend_money = findViewById(R.id.tv_opend_money);
        tv_backorder_num = findViewById(R.id.tv_backorder_num);
        tv_backgoods_num = findViewById(R.id.tv_backgoods_num);
        tv_backorder_money = findViewById(R.id.tv_backorder_money);
        tv_backmoney_money = findViewById(R.id.tv_backmoney_money);
        // The filter icon gets explicit bounds because setCompoundDrawables draws nothing for a
        // drawable whose bounds are still zero.
        Drawable drawable = getResources().getDrawable(R.drawable.shaixuan);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_right_top.setCompoundDrawables(drawable, null, null, null);
        tv_right_top.setVisibility(View.VISIBLE);
        drawerlayout = findViewById(R.id.drawerlayout);
        fl_shaixuan = findViewById(R.id.fl_shaixuan);

    }

    @Override
    public void iniClick() {
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerlayout.openDrawer(Gravity.RIGHT);
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        // getIntExtra falls back to 1 when "type" is absent, and the int becomes the string sent
        // as ZhuangXiuType, for example 2 → "2".
        moshiId = it.getIntExtra("type", 1) + "";
    }

    @Override
    public void iniData() {
        StatisticPurchaseShxFragment shxFragment = new StatisticPurchaseShxFragment();
        // The filter fragment is committed without addToBackStack, so it stays the base of the
        // container and popBackStack returns to it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, shxFragment).commit();
        // The dialog is dismissed in every one of the four request callbacks.
        showprogressDialog("正在加载...");
        httpGetStatisticPurchase();
    }


    @Subscribe
    public void BackOnClick(EventBusBundle back) {
        // Events with any other key are ignored. Each value below either closes the drawer, pops
        // back, opens a picker or applies filters.
        if (back.getKey().equals("GOODS_LIST")) {
            if (back.getValues().equals("back")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
            } else if (back.getValues().equals("backfirst")) {
                backFirst();
            } else if (back.getValues().equals("project")) {
                // Each picker is added to the back stack so a later "backfirst" (posted by the
                // list adapters after a pick) pops back to the filter fragment.
                ProjectFragment projectFragment = new ProjectFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, projectFragment).addToBackStack(projectFragment.getClass().getName()).commit();
            } else if (back.getValues().equals("moshi")) {
                MoShiFragment moShiFragment = new MoShiFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, moShiFragment).addToBackStack(moShiFragment.getClass().getName()).commit();
            } else if (back.getValues().equals("cgy")) {
                DesignerFragment designerFragment = new DesignerFragment();
                // The fragment reads these two arguments; "选择采购员" becomes its title and roleId is
                // passed as given.
                Bundle bundle = new Bundle();
                bundle.putString("title", "选择采购员");
                bundle.putString("roleId", "4");
                designerFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, designerFragment).addToBackStack(designerFragment.getClass().getName()).commit();
            } else if (back.getValues().equals("gys")) {
                GysFragment gysFragment = new GysFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, gysFragment).addToBackStack(gysFragment.getClass().getName()).commit();
            } else if (back.getValues().equals("result")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
                // Bundle.getString returns null for a missing key, and string concatenation then
                // puts "null" into the URL for that parameter.
                Bundle bundle = back.getBundle();
                regionId = bundle.getString("projectId");
                moshiId = bundle.getString("moshiId");
                cgyId = bundle.getString("cgyId");
                gysId = bundle.getString("gysId");
                startTime = bundle.getString("startTime");
                endTime = bundle.getString("endTime");
                // This refetch shows no progress dialog, unlike the first load in iniData.
                httpGetStatisticPurchase();
            }
        }
    }

    private void showNext() {
        ProjectFragment projectFragment = new ProjectFragment();
        // Replaces the drawer content with ProjectFragment with both animations set to 0, so the
        // change has no animation.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0).replace(R.id.fl_shaixuan, projectFragment).addToBackStack(fl_shaixuan.getClass().getName()).commit();
    }

    private void backFirst() {
        // Pops only the top entry, so one picker level is undone per call.
        getSupportFragmentManager().popBackStack();
    }

    private void httpGetStatisticPurchase() {
        OkhttpUtils.RequestCallback call = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                // For a null or empty body fastjson returns null, and the check below then leaves
                // every view as it was.
                JSONObject jsonObject = JSON.parseObject(data);
                if (jsonObject != null) {
                    // get(...) + " 元" and getString(...) + " 个" render the same for present
                    // values: 12 becomes "12 个". A missing key renders as "null" followed by the
                    // unit.
                    tv_order_num.setText(jsonObject.getString("count_caigoudingdan") + " 个");
                    tv_order_amount.setText(jsonObject.get("amount_caigoudingdan") + " 元");


                    tv_unopen_num.setText(jsonObject.getString("count_weichaidanshangpin") + " 个");
                    tv_open_num.setText(jsonObject.get("count_yichaidankehu") + " 户");
                    tv_backorder_num.setText(jsonObject.getString("count_tuihuodingdan") + " 个");
                    tv_backgoods_num.setText(jsonObject.getString("num_tuihuo") + " 件");
                    tv_pay_money.setText(jsonObject.get("amount_fukuan") + " 元");
                    tv_opend_money.setText(jsonObject.get("amount_yichaidan") + " 元");
                    tv_backorder_money.setText(jsonObject.getString("amount_tuihuo") + " 元");
                    tv_backmoney_money.setText(jsonObject.getString("amount_tuikuan") + " 元");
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
        // With the defaults and no "type" extra this builds
        // "...?ZhuangXiuType=1&RegionID=0&startdate=&enddate=&SysUserID=&CompanyID=". Values are
        // concatenated as they are.
        String url = "http://203.0.113.10:9200/api/ApiStatistic/Statistic_CaiGouData?ZhuangXiuType=" + moshiId + "&RegionID=" + regionId + "&startdate=" + startTime + "&enddate=" + endTime + "&SysUserID=" + cgyId + "&CompanyID=" + gysId;
        // All parameters travel in the query string, so the POST carries no body parameters.
        OkhttpUtils.getInstance().AsynPostNoParams(url, call);
    }
}
