/*
 * A three-level product category picker built on three ListViews. Level one is filled from the
 * server. Tapping a level-one item highlights it, records position1, shows level two with that
 * item's children, and hides level three. Tapping a level-two item records position2 and shows its
 * children in level three. Tapping a level-three item builds a ProductTypeBean holding that item's
 * id and name. It posts that bean with the level-one and level-two ids under "cate", then a
 * "GOODS_LIST" event with the value "backfirst". position1 and position2 are the shared state that
 * the later listeners use to index back into productTypeList.
 */
package com.belvodex.oceanhome.manage.goods.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.manage.goods.adapter.ShxCateAdapter;
import com.belvodex.oceanhome.order.adapter.CategoryThreeAdapter;
import com.belvodex.oceanhome.order.adapter.CategoryTwoAdapter;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

public class CateFragment extends BaseFragment {

    private LinearLayout ll_back_top;
    private ListView lv_cate1;
    private ListView lv_cate2;
    private ListView lv_cate3;
    /**
     * Assigned only in onSuccess. No level-one tap can happen earlier, because lv_cate1 has no
     * items until then.
     */
    private ShxCateAdapter categoryOneAdapter;
    private ArrayList<ProductTypeBean> productTypeList;
    /**
     * A value of -1 means nothing is chosen yet. Level two only gets items after a level-one tap
     * sets position1, and the same holds for position2 and level three.
     */
    private int position1 = -1;
    private int position2 = -1;
    private ProductTypeBean productTypeBean;
    private ProductTypeBean.SecondChildListBean secondChildListBean;
    private ProductTypeBean.SecondChildListBean.ThirdChildListBean thirdChildListBean;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_cate;
    }

    @Override
    public void iniView(View view) {
        ll_back_top = (LinearLayout) view.findViewById(R.id.ll_back_top);
        lv_cate1 = (ListView) view.findViewById(R.id.lv_cate1);
        lv_cate2 = (ListView) view.findViewById(R.id.lv_cate2);
        lv_cate3 = (ListView) view.findViewById(R.id.lv_cate3);
    }

    @Override
    public void iniClick() {
        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "backfirst"));
            }
        });
    }

    @Override
    public void iniData() {
        productTypeList = new ArrayList<>();
        // These are one-element arrays because anonymous listeners can only capture final locals.
        // The array reference stays final while each tap replaces the adapter in slot 0.
        final CategoryTwoAdapter categoryTwoAdapter[] = new CategoryTwoAdapter[1];
        final CategoryThreeAdapter categoryThreeAdapter[] = new CategoryThreeAdapter[1];
        //设置点击事件
        lv_cate1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                productTypeBean = productTypeList.get(position);
                // Redraws the list after changing the selection so the new highlight shows.
                categoryOneAdapter.setSelected(position);
                categoryOneAdapter.notifyDataSetChanged();
                position1 = position;
                lv_cate2.setVisibility(View.VISIBLE);
                // Level three still holds the children of the previous level-two choice, so it is
                // hidden when level one changes. INVISIBLE keeps its space in the layout.
                if (lv_cate3.getVisibility() == View.VISIBLE) {
                    lv_cate3.setVisibility(View.INVISIBLE);
                }
                // A new adapter is built on each tap rather than reloading the old one, and it
                // replaces slot 0 for the level-two listener.
                categoryTwoAdapter[0] = new CategoryTwoAdapter(getActivity(), productTypeList.get(position).getChildList());
                lv_cate2.setAdapter(categoryTwoAdapter[0]);
            }
        });

        //设置二级类的点击事件
        lv_cate2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // Indexes through position1 from the most recent level-one tap.
                secondChildListBean = productTypeList.get(position1).getChildList().get(position);
                categoryTwoAdapter[0].setSelected(position);
                categoryTwoAdapter[0].notifyDataSetChanged();
                position2 = position;
                lv_cate3.setVisibility(View.VISIBLE);
                // For example, position1 2 and position 1 show the children of
                // productTypeList[2]'s child at index 1.
                categoryThreeAdapter[0] = new CategoryThreeAdapter(getActivity(), productTypeList.get(position1).getChildList().get(position).getChildList());
                lv_cate3.setAdapter(categoryThreeAdapter[0]);
            }
        });

        lv_cate3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // The item is found through all three indices. With position1 2, position2 0 and
                // position 4, this reads productTypeList[2] child 0, child 4.
                thirdChildListBean = productTypeList.get(position1).getChildList().get(position2).getChildList().get(position);
                categoryThreeAdapter[0].setSelected(position);
                categoryThreeAdapter[0].notifyDataSetChanged();
                final int cateOneId = productTypeList.get(position1).getProductTypeID();
                final int cateTwoid = productTypeList.get(position1).getChildList().get(position2).getProductTypeID();
                // The posted bean carries only the third-level id and name, without child lists.
                // The two parent ids go into the Bundle separately.
                ProductTypeBean typeBean = new ProductTypeBean();
                typeBean.setProductTypeID(thirdChildListBean.getProductTypeID());
                typeBean.setProductTypeName(thirdChildListBean.getProductTypeName());
                Bundle bundle = new Bundle();
                bundle.putInt("cateOne", cateOneId);
                bundle.putInt("cateTwo", cateTwoid);
                bundle.putParcelable("cate", typeBean);
                // The "cate" selection is posted before "backfirst", matching the order in the
                // other pickers.
                EventBus.getDefault().post(new EventBusBundle("cate", bundle));
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "backfirst"));
            }
        });
        // All three listeners are registered before the request starts, so they are in place when
        // level one fills.
        httpGetProductTypeList();
    }

    private void httpGetProductTypeList() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Parses the JSON array of top-level types, whose nested child lists feed levels
                // two and three.
                productTypeList.addAll(JSON.parseArray(data, ProductTypeBean.class));
                categoryOneAdapter = new ShxCateAdapter(getActivity(), productTypeList);
                // Level one becomes tappable only here. That ordering is what guarantees
                // categoryOneAdapter is non-null inside the level-one listener.
                lv_cate1.setAdapter(categoryOneAdapter);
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
        // Sends an empty search term and page index 0.
        String url = "http://203.0.113.10:9200/api/Common/GetProductTypeList" + "?searchinfo=&pageIndex=0";
        OkhttpUtils.getInstance().AsynPostNoParams(url, callBack);
    }
}
