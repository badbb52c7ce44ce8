/*
 * Shows a list of brands to pick from. iniView finds the back bar and the RecyclerView. iniClick
 * makes the back bar post a "GOODS_LIST" event with the value "backfirst". iniData creates an
 * empty list and requests the brand list. On success, the JSON array is parsed into BrandInfoBean
 * items and appended, and the RecyclerView gets a layout manager and a ShxBrandAdapter over that
 * list. iniClick and iniData both use views found by iniView, so they rely on it having run first.
 */
package com.belvodex.oceanhome.manage.goods.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.manage.goods.adapter.ShxBrandAdapter;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BrandFragment extends BaseFragment {

    private LinearLayout ll_back_top;
    private RecyclerView rv_brand;
    private List<BrandInfoBean> brandList;
    /**
     * Starts at 1 and is not changed in this class, so only one page is ever requested.
     */
    private int pageIndex = 1;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_brand;
    }

    @Override
    public void iniView(View view) {
        ll_back_top = (LinearLayout) view.findViewById(R.id.ll_back_top);
        rv_brand = (RecyclerView) view.findViewById(R.id.rv_brand);
    }

    @Override
    public void iniClick() {
        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same event the brand adapter posts after a pick, here sent without any
                // selection.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "backfirst"));
            }
        });
    }

    @Override
    public void iniData() {
        // The list is created before the request, so onSuccess always has a non-null target to
        // append to.
        brandList = new ArrayList<>();
        httpGetBrandList();
    }

    private void httpGetBrandList() {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // fastjson parses the response body as a JSON array of BrandInfoBean. Input that
                // is not an array makes parseArray throw instead of appending.
                brandList.addAll(JSON.parseArray(data, BrandInfoBean.class));
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                rv_brand.setLayoutManager(layoutManager);
                // The adapter and layout manager are only attached here. Until a request succeeds,
                // the RecyclerView shows nothing.
                rv_brand.setAdapter(new ShxBrandAdapter(getActivity(), brandList));
            }

            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        // With pageIndex 1 this requests ".../GetBrandInfoList?searchinfo=&pageIndex=1", sending
        // an empty search term.
        String path = "http://203.0.113.10:9200/api/Common/GetBrandInfoList" + "?searchinfo=&" + "pageIndex=" + pageIndex;
        OkhttpUtils.getInstance().AsynPostNoParams(path, callback);
    }

}
