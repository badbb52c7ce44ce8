/*
 * Shows a screen of customer counts and money totals fetched from a statistics endpoint, with a
 * right-hand drawer that holds filter fragments. The filter fragments report back through EventBus
 * events with the key "GOODS_LIST". Each event's value tells the activity to close the drawer, pop
 * a fragment, push a picker fragment, or apply a "result" bundle. Applying a result overwrites the
 * five filter fields and calls httpGetStatisticCustomer again. That method reads those fields at
 * call time to build the request URL, then writes each JSON value into its TextView with a unit
 * suffix.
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
import com.belvodex.oceanhome.statistics.fragment.MoShiFragment;
import com.belvodex.oceanhome.statistics.fragment.StatisticCustomerShxFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;

public class StatisticsCustomActivity extends BaseActivity {

    private TextView tv_title_top, tv_right_top;
    private DrawerLayout drawerlayout;
    private FrameLayout fl_shaixuan;

    private CircleProgressView cv_progress;
    /**
     * Filled only by onSuccess; each gets the server value followed by a fixed unit suffix, so the
     * unit text never comes from the server.
     */
    private TextView tv_sign_num, tv_nosign_num, tv_total_num, tv_dingjin_customer, tv_dingjin_money
            , tv_sjf_customer, tv_sjf_money, tv_orderprod_money, tv_orderprod_num,
            tv_huikuan_money, tv_order_totalmoney, tv_tuihuo_customer, tv_tuihuo_num, tv_tdj_customer,
            tv_tdj_money, tv_tsjf_customer, tv_tsjf_money, tv_tuihuo_allprice, tv_tuikuan_price;

    /**
     * Filter state sent as query parameters. The two ids start at "0" and the other three start
     * empty, so those parameters go out with no value until a "result" event replaces them.
     */
    private String regionId = "0";
    private String moshiId = "0";
    private String sjsId = "";
    private String startTime = "";
    private String endTime = "";

    @Override
    public int setContentViewId() {
        return R.layout.activity_statistics_custom;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {
        // BackOnClick only receives events while the activity is registered here, and
        // unRegisterPresenter is the matching unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("客户统计");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("筛选");
        // Bounds must be set by hand because setCompoundDrawables draws a drawable at its current
        // bounds, which are zero until set; here they are set to the drawable's minimum size.
        Drawable drawable = getResources().getDrawable(R.drawable.shaixuan);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_right_top.setCompoundDrawables(drawable, null, null, null);
        tv_right_top.setVisibility(View.VISIBLE);
        drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        fl_shaixuan = (FrameLayout) findViewById(R.id.fl_shaixuan);

        cv_progress = (CircleProgressView) findViewById(R.id.cv_progress);
        cv_progress.setmTxtHint2("签约客户数");
        tv_sign_num = (TextView) findViewById(R.id.tv_sign_num);
        tv_nosign_num = (TextView) findViewById(R.id.tv_nosign_num);
        tv_total_num = (TextView) findViewById(R.id.tv_total_num);
        tv_dingjin_customer = (TextView) findViewById(R.id.tv_dingjin_customer);
        tv_dingjin_money = (TextView) findViewById(R.id.tv_dingjin_money);
        tv_sjf_customer = (TextView) findViewById(R.id.tv_sjf_customer);
        tv_sjf_money = (TextView) findViewById(R.id.tv_sjf_money);
        tv_orderprod_money = (TextView) findViewById(R.id.tv_orderprod_money);
        tv_orderprod_num = (TextView) findViewById(R.id.tv_orderprod_num);
        tv_huikuan_money = (TextView) findViewById(R.id.tv_huikuan_money);
        tv_order_totalmoney = (TextView) findViewById(R.id.tv_order_totalmoney);
        tv_tuihuo_customer = (TextView) findViewById(R.id.tv_tuihuo_customer);
        tv_tuihuo_num = (TextView) findViewById(R.id.tv_tuihuo_num);
        tv_tdj_customer = (TextView) findViewById(R.id.tv_tdj_customer);
        tv_tdj_money = (TextView) findViewById(R.id.tv_tdj_money);
        tv_tsjf_customer = (TextView) findViewById(R.id.tv_tsjf_customer);
        tv_tsjf_money = (TextView) findViewById(R.id.tv_tsjf_money);
        tv_tuihuo_allprice = (TextView) findViewById(R.id.tv_tuihuo_allprice);
        tv_tuikuan_price = (TextView) findViewById(R.id.tv_tuikuan_price);
    }

    @Override
    public void iniClick() {
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer at the right edge; BackOnClick closes it with the same
                // Gravity.RIGHT.
                drawerlayout.openDrawer(Gravity.RIGHT);
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        // The int extra "type" (default 1) becomes the mode filter as text, e.g. type 2 gives
        // moshiId "2"; a later "result" event overwrites it.
        int zhuangxiuType = it.getIntExtra("type", 1);
        moshiId = zhuangxiuType + "";
    }

    @Override
    public void iniData() {
        // The root filter fragment is committed without addToBackStack, so it sits below every
        // pushed picker and popping stops at it.
        StatisticCustomerShxFragment firstFragment = new StatisticCustomerShxFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, firstFragment).commit();
        // The dialog is shown before the first request, and every callback branch dismisses it.
        showprogressDialog("正在加载...");
        httpGetStatisticCustomer();
    }

    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        String key = eventBusBundle.getKey();
        if (key.equals("GOODS_LIST")) {
            if (eventBusBundle.getValues().equals("back")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
            } else if (eventBusBundle.getValues().equals("backfirst")) {
                // Pops one back stack entry, returning from a picker fragment to the filter
                // fragment under it.
                backFirst();
            } else if (eventBusBundle.getValues().equals("project")) {
                // Each picker replaces the drawer content and is added to the back stack under its
                // class name, so a later "backfirst" pops it.
                ProjectFragment secondFragment = new ProjectFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, secondFragment).
                        addToBackStack(secondFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("moshi")) {
                MoShiFragment secondFragment = new MoShiFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, secondFragment).
                        addToBackStack(secondFragment.getClass().getName()).commit();
                //设计师
            } else if (eventBusBundle.getValues().equals("sjs")) {
                // DesignerFragment is configured only through arguments: a title string and roleId
                // "2".
                DesignerFragment secondFragment = new DesignerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", "选择设计师");
                bundle.putString("roleId", "2");
                secondFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, secondFragment).
                        addToBackStack(secondFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("result")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);

                // The bundle's "projectId" entry feeds regionId; all five fields are overwritten,
                // including the moshiId taken from the intent. The drawer is closed first, then
                // the data is re-requested with the new filter.
                Bundle bundle = eventBusBundle.getBundle();
                regionId = bundle.getString("projectId");
                moshiId = bundle.getString("moshiId");
                sjsId = bundle.getString("sjsId");
                startTime = bundle.getString("startTime");
                endTime = bundle.getString("endTime");
                httpGetStatisticCustomer();
            }
        }
    }

    private void backFirst() {
        getSupportFragmentManager().popBackStack();
    }

    private void httpGetStatisticCustomer() {
        // All four outcomes dismiss the progress dialog, but only onSuccess touches the views, so
        // on failure or no data the previous numbers stay on screen.
        OkhttpUtils.RequestCallback requestCallback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException error) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String result) throws IOException, InterruptedException {
                dismissProgressdialog();
                JSONObject jsonObject = JSON.parseObject(result);

                // These two counts are cast to int for the percentage below; the remaining values
                // are concatenated as objects, so a missing key shows as "null" before its unit.
                int qianyue = (Integer) jsonObject.get("kehushu_qianyue");
                int all = (Integer) jsonObject.get("kehushu_quanbu");
                tv_sign_num.setText(qianyue + "户 " + "签约客户数");
                tv_nosign_num.setText(jsonObject.get("kehushu_weiqianyue") + "户 " + "未签约客户数");
                tv_total_num.setText(all + "户 " + "全部客户数");
                tv_dingjin_customer.setText(jsonObject.get("kehushu_dingjin") + " 户");
                tv_dingjin_money.setText(jsonObject.get("amount_dingjin") + " 元");
                tv_sjf_customer.setText(jsonObject.get("kehushu_shejifei") + " 户");
                tv_sjf_money.setText(jsonObject.get("amount_shejifei") + " 元");
                tv_orderprod_num.setText(jsonObject.get("num_chanpin") + " 个");
                tv_orderprod_money.setText(jsonObject.get("amount_chanpin") + " 元");
                tv_huikuan_money.setText(jsonObject.get("amount_huikuan") + " 元");
                tv_order_totalmoney.setText(jsonObject.get("amount_dingdan") + " 元");
                tv_tuihuo_customer.setText(jsonObject.get("kehushu_tuihuo") + " 户");
                tv_tuihuo_num.setText(jsonObject.get("num_tuihuo") + " 件");
                tv_tdj_customer.setText(jsonObject.get("kehushu_tuidingjin") + " 户");
                tv_tdj_money.setText(jsonObject.get("amount_tuidingjin") + " 元");
                tv_tsjf_customer.setText(jsonObject.get("kehushu_tuishejifei") + " 户");
                tv_tsjf_money.setText(jsonObject.get("amount_tuishejifei") + " 元");
                tv_tuihuo_allprice.setText(jsonObject.get("amount_tuihuo") + " 元");
                tv_tuikuan_price.setText(jsonObject.get("amount_tuikuan") + " 元");

                // a total of zero would divide by zero
                try {
                    // Integer division truncates toward zero: 3 signed of 8 total gives 300 / 8 =
                    // 37.
                    cv_progress.setProgress(qianyue * 100 / all);
                } catch (Exception e) {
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
        // Filter values are inserted into the query string as-is. An empty field produces an empty
        // parameter, e.g. "&SysUserID=" when no designer is chosen.
        String statisticCustomer = "http://203.0.113.10:9200/api/ApiStatistic/Statistic_Customer" + "?ZhuangXiuType=" + moshiId +
                "&RegionID=" + regionId + "&startdate=" + startTime + "&enddate="
                + endTime + "&SysUserID=" + sjsId;
        OkhttpUtils.getInstance().AsynPostNoParams(statisticCustomer, requestCallback);
    }
}
