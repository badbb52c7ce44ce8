/*
 * Builds a filter panel with two price boxes and four selectable rows: project, brand, category
 * and pinlei. It tells the screen that hosts it which row was tapped by posting an EventBusBundle
 * to the event bus. Every post uses the key "GOODS_LIST" with a different second value: back,
 * project, brand, cate or pinlei. Listeners are attached in iniClick to views looked up in
 * iniView, so iniView must run first. This class keeps no state of its own, and iniData does
 * nothing.
 */
package com.belvodex.oceanhome.manage.goods.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;

import de.greenrobot.event.EventBus;

public class GoodsShxFragment extends BaseFragment {
    private LinearLayout ll_back_top;
    private ImageView iv_back_top;
    private TextView et_lowprice_shx,et_higprice_shx;
    private LinearLayout ll_project_shx,ll_brand_shx,ll_cate_shx,ll_pinlei_shx;
    private TextView tv_project_shx,tv_brand_shx,tv_cate_shx,tv_pinlei_shx;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_goodsshx;
    }

    @Override
    public void iniView(View view) {
        ll_back_top= (LinearLayout) view.findViewById(R.id.ll_back_top);
        iv_back_top= (ImageView) view.findViewById(R.id.iv_back_top);

        et_lowprice_shx= (TextView) view.findViewById(R.id.et_lowprice_shx);
        et_higprice_shx= (TextView) view.findViewById(R.id.et_higprice_shx);

        ll_project_shx= (LinearLayout) view.findViewById(R.id.ll_project_shx);
        tv_project_shx= (TextView) view.findViewById(R.id.tv_project_shx);
        // The brand row and its label are bound to the views with ids ll_type_shx and tv_type_shx.
        // The category row below is bound to ll_xmgl_shx and tv_xmgl_shx. A layout edit must keep
        // these ids, or the lookups return null and iniClick fails.
        ll_brand_shx= (LinearLayout) view.findViewById(R.id.ll_type_shx);
        tv_brand_shx= (TextView) view.findViewById(R.id.tv_type_shx);
        ll_cate_shx= (LinearLayout) view.findViewById(R.id.ll_xmgl_shx);
        tv_cate_shx= (TextView) view.findViewById(R.id.tv_xmgl_shx);
        ll_pinlei_shx= (LinearLayout) view.findViewById(R.id.ll_pinlei_shx);
        tv_pinlei_shx= (TextView) view.findViewById(R.id.tv_pinlei_shx);
    }

    @Override
    public void iniClick() {
        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler only posts an event and changes no view itself. Subscribers must
                // switch on the second string, since all five events share the same key.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","back"));
            }
        });

        ll_project_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","project"));
            }
        });

        ll_brand_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","brand"));
            }
        });

        ll_cate_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","cate"));
            }
        });

        ll_pinlei_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","pinlei"));
            }
        });

    }

    @Override
    public void iniData() {

    }
}
