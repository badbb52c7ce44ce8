/*
 * Loads the product category list from GetProductCategoryList, asking for page 1 with an empty
 * search. When the response arrives, the JSON array is parsed into PinleiBean items, and only then
 * are a linear layout manager and a ShxPinleiAdapter attached to the RecyclerView. The fail, error
 * and no-data callbacks do nothing, so in those cases no adapter is set. Tapping the back row
 * posts "GOODS_LIST"/"backfirst" for the hosting screen to handle.
 */
package com.belvodex.oceanhome.manage.goods.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PinleiBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.manage.goods.adapter.ShxPinleiAdapter;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */

public class PinleiFragment extends BaseFragment {
    private LinearLayout ll_back_top;
    private RecyclerView rv_pinlei;
    /**
     * Nothing here changes it, so only page 1 is requested.
     */
    private int pageIndex = 1;
    private List<PinleiBean> pinleiList;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_pinlei;
    }

    @Override
    public void iniView(View view) {
        ll_back_top= (LinearLayout) view.findViewById(R.id.ll_back_top);
        rv_pinlei= (RecyclerView) view.findViewById(R.id.rv_pinlei);
    }

    @Override
    public void iniClick() {
        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","backfirst"));
            }
        });
    }

    @Override
    public void iniData() {
        pinleiList = new ArrayList<>();
        httpGetPinleiList();
    }

    private void httpGetPinleiList() {
        OkhttpUtils.RequestCallback callback=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Appends rather than replaces, so a second call would add to the items from the
                // first one. Here the only call comes from iniData.
                pinleiList.addAll(JSON.parseArray(data, PinleiBean.class));

                // The layout manager and adapter are created once the data has arrived.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                rv_pinlei.setLayoutManager(manager);// 创建默认的线性LayoutManager
                ShxPinleiAdapter adapter =  new ShxPinleiAdapter(getActivity(),pinleiList);
                rv_pinlei.setAdapter(adapter);
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        String path = "http://203.0.113.10:9200/api/Common/GetProductCategoryList"+"?searchinfo=&pageIndex="+pageIndex;
        OkhttpUtils.getInstance().AsynPostNoParams(path,callback);
    }
}
