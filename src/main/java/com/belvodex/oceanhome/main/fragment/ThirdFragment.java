/*
 * Shows summary counts for customers, purchase orders and projects, and opens the matching
 * statistics activity when one is tapped. One POST in iniView fills the three count labels from a
 * JSON object. Each row has three labels that pass the type 1, 2 or 3 and a whole-row container
 * that passes 0, all through an Intent extra named "type". iniData is left empty because the
 * labels need no list or adapter.
 */
package com.belvodex.oceanhome.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.statistics.activity.StatisticsCustomActivity;
import com.belvodex.oceanhome.statistics.activity.StatisticsProjectActivity;
import com.belvodex.oceanhome.statistics.activity.StatisticsPurchaseActivity;

import java.io.IOException;

/**
 * 统计界面
 */

public class ThirdFragment extends BaseFragment {

    /**
     * Each of the three rows has views and text labels with the suffixes jing, ruan and mao. In
     * this class only the text labels get click handlers.
     */
    private TextView tv_customer_jing;
    private TextView tv_customer_ruan;
    private TextView tv_customer_mao;
    private View view_customer_jing;
    private View view_customer_ruan;
    private View view_customer_mao;
    private TextView tv_purchase_jing;
    private TextView tv_purchase_ruan;
    private TextView tv_purchase_mao;
    private View view_purchase_jing;
    private View view_purchase_ruan;
    private View view_purchase_mao;
    private TextView tv_project_jing;
    private TextView tv_project_ruan;
    private TextView tv_project_mao;
    private View view_project_jing;
    private View view_project_ruan;
    private View view_project_mao;
    private LinearLayout ll_custom_statistic;
    private LinearLayout ll_purchase_statistic;
    private LinearLayout ll_project_statistic;

    /**
     * Total count labels, written only when the statistics request succeeds.
     */
    private TextView tv_custom_num;
    private TextView tv_purchase_num;
    private TextView tv_project_num;

    @Override
    public int setContentViewId() {
        // This fragment uses the layout named fragment_productlist, which holds the statistics
        // views found in iniView.
        return R.layout.fragment_productlist;
    }

    @Override
    public void iniView(View view) {
        //客户统计栏
        view_customer_jing = view.findViewById(R.id.view_customer_jing);
        view_customer_ruan = view.findViewById(R.id.view_customer_ruan);
        view_customer_mao = view.findViewById(R.id.view_customer_mao);
        tv_customer_jing = (TextView) view.findViewById(R.id.tv_customer_jing);
        tv_customer_ruan = (TextView) view.findViewById(R.id.tv_customer_ruan);
        tv_customer_mao = (TextView) view.findViewById(R.id.tv_customer_mao);
        //采购统计栏
        view_purchase_jing = view.findViewById(R.id.view_purchase_jing);
        view_purchase_ruan = view.findViewById(R.id.view_purchase_ruan);
        view_purchase_mao = view.findViewById(R.id.view_purchase_mao);
        tv_purchase_jing = (TextView) view.findViewById(R.id.tv_purchase_jing);
        tv_purchase_ruan = (TextView) view.findViewById(R.id.tv_purchase_ruan);
        tv_purchase_mao = (TextView) view.findViewById(R.id.tv_purchase_mao);
        //项目统计栏
        view_project_jing = view.findViewById(R.id.view_project_jing);
        view_project_ruan = view.findViewById(R.id.view_project_ruan);
        view_project_mao = view.findViewById(R.id.view_project_mao);
        tv_project_jing = (TextView) view.findViewById(R.id.tv_project_jing);
        tv_project_ruan = (TextView) view.findViewById(R.id.tv_project_ruan);
        tv_project_mao = (TextView) view.findViewById(R.id.tv_project_mao);

        ll_custom_statistic = (LinearLayout) view.findViewById(R.id.ll_custom_statistic);
        ll_purchase_statistic = (LinearLayout) view.findViewById(R.id.ll_purchase_statistic);
        ll_project_statistic = (LinearLayout) view.findViewById(R.id.ll_project_statistic);

        tv_custom_num = (TextView) view.findViewById(R.id.tv_custom_num);
        tv_purchase_num = (TextView) view.findViewById(R.id.tv_purchase_num);
        tv_project_num = (TextView) view.findViewById(R.id.tv_project_num);

        // The request is sent once, when the views are found. Revisiting the fragment does not
        // refresh the counts unless iniView runs again.
        httpGetStatistic();
    }

    @Override
    public void iniClick() {

        // The three customer labels map in order to types 1, 2 and 3.
        tv_customer_jing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCustomer(1);
            }
        });
        tv_customer_ruan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCustomer(2);
            }
        });
        tv_customer_mao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCustomer(3);
            }
        });
        // Tapping the rest of the customer row opens the same screen with type 0.
        ll_custom_statistic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toCustomer(0);
            }
        });

        // The purchase labels use the same 1, 2, 3 mapping as the customer labels.
        tv_purchase_jing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPurchase(1);
            }
        });
        tv_purchase_ruan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPurchase(2);
            }
        });
        tv_purchase_mao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPurchase(3);
            }
        });
        // Type 0 for the purchase row as a whole.
        ll_purchase_statistic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toPurchase(0);
            }
        });

        // The project labels use the same 1, 2, 3 mapping.
        tv_project_jing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toProject(1);
            }
        });
        tv_project_ruan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toProject(2);
            }
        });
        tv_project_mao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toProject(3);
            }
        });
        // Type 0 for the project row as a whole.
        ll_project_statistic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toProject(0);
            }
        });
    }

    @Override
    public void iniData() {

    }

    /**
     * The three navigation helpers differ only in the target activity. The target reads the "type"
     * extra as an int.
     */
    private void toCustomer(int type) {
        Intent intent = new Intent(getActivity(), StatisticsCustomActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void toPurchase(int type) {
        Intent intent = new Intent(getActivity(), StatisticsPurchaseActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void toProject(int type) {
        Intent intent = new Intent(getActivity(), StatisticsProjectActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void httpGetStatistic() {
        // Failure, error and no-data do nothing, so the count labels keep whatever text the layout
        // gives them.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The body must be a JSON object with the keys kehushu, caigou and gongcheng, each
                // read as a string.
                JSONObject object = JSON.parseObject(data);
                String kehushu = (String) object.get("kehushu");
                String caigou = (String) object.get("caigou");
                String gongcheng = (String) object.get("gongcheng");
                // For example, a kehushu value of "12" displays as "客户数量: 12 个". A missing key
                // displays as "null" in the same position.
                tv_custom_num.setText("客户数量: " + kehushu + " 个");
                tv_purchase_num.setText("采购订单数: " + caigou + " 个");
                tv_project_num.setText("工程数量: " + gongcheng + " 个");
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        // This is a POST with no body and no query parameters, so the counts do not depend on any
        // filter in the app.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/ApiStatistic/Statistic_Index", callBack);
    }

}
