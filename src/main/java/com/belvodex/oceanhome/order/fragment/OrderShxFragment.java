/*
 * Filter panel for the goods list. Each row click posts an EventBusBundle tagged GOODS_LIST with
 * an action key, so another subscriber can show a picker. The picked item comes back through the
 * BackOnClick subscription, which stores it in one of four bean fields. iniData copies those
 * beans' names into the row labels, reset clears the beans and labels, and submit packs their ids
 * into a Bundle posted as the result. The fragment must be registered on the default EventBus
 * before any selection can arrive; that happens in iniView and is undone in onDestroy.
 */
package com.belvodex.oceanhome.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PinleiBean;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.common.bean.ProjectListBean;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class OrderShxFragment extends BaseFragment {

    private ImageView iv_back_top;
    private LinearLayout ll_back_top;
    private LinearLayout ll_project_shx;
    private TextView tv_project_shx;
    private LinearLayout ll_brand_shx;
    private TextView tv_brand_shx;
    private LinearLayout ll_cate_shx;
    private TextView tv_cate_shx;
    private LinearLayout ll_pinlei_shx;
    private TextView tv_pinlei_shx;
    private TextView tv_reset_shx;
    private TextView tv_submit_shx;

    /**
     * Current selections; null means nothing chosen, which submit turns into an empty id string.
     */
    private ProjectListBean projectBean;
    private BrandInfoBean brandInfoBean;
    private PinleiBean pinleiBean;
    private ProductTypeBean productTypeBean;

    /**
     * Parent levels that arrive with the cate selection; submit reads them only when
     * productTypeBean is set.
     */
    private int cateOneId;
    private int cateTwoId;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_ordershx;
    }

    @Override
    public void iniView(View view) {
        // The isRegistered check keeps a repeated iniView call from registering the same
        // subscriber twice, which EventBus rejects with an exception.
        if (! EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ll_back_top = (LinearLayout) view.findViewById(R.id.ll_back_top);
        iv_back_top = (ImageView) view.findViewById(R.id.iv_back_top);

        ll_project_shx = (LinearLayout) view.findViewById(R.id.ll_project_shx);
        tv_project_shx = (TextView) view.findViewById(R.id.tv_project_shx);
        // The brand row and label use the type_shx ids, and the cate row below uses the xmgl_shx
        // ids.
        ll_brand_shx = (LinearLayout) view.findViewById(R.id.ll_type_shx);
        tv_brand_shx = (TextView) view.findViewById(R.id.tv_type_shx);
        ll_cate_shx = (LinearLayout) view.findViewById(R.id.ll_xmgl_shx);
        tv_cate_shx = (TextView) view.findViewById(R.id.tv_xmgl_shx);
        ll_pinlei_shx = (LinearLayout) view.findViewById(R.id.ll_pinlei_shx);
        tv_pinlei_shx = (TextView) view.findViewById(R.id.tv_pinlei_shx);

        tv_reset_shx = (TextView) view.findViewById(R.id.tv_reset_shx);
        tv_submit_shx = (TextView) view.findViewById(R.id.tv_submit_shx);
    }

    @Override
    public void iniClick() {
        // Each row click only posts a request; the panel opens no picker itself and waits for the
        // matching reply in BackOnClick.
        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  返回按钮
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","back"));
            }
        });

        ll_project_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  选择项目
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","project"));
            }
        });

        ll_brand_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  选择类型
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","brand"));
            }
        });

        ll_cate_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  选择项目管理
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","cate"));
            }
        });

        ll_pinlei_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  选择品类
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","pinlei"));
            }
        });


        tv_reset_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  重置
                projectBean = null;
                brandInfoBean = null;
                pinleiBean = null;
                productTypeBean = null;

                tv_project_shx.setText("");
                tv_brand_shx.setText("");
                tv_pinlei_shx.setText("");
                tv_cate_shx.setText("");
            }
        });

        tv_submit_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  提交
                Bundle bundle = new Bundle();
                // Ids become strings by concatenation, e.g. a region id of 7 becomes "7", and an
                // unset filter becomes "" so the receiver always finds every key.
                if(projectBean != null){
                    bundle.putString("projectId",projectBean.getRegionID()+"");
                }else {
                    bundle.putString("projectId","");
                }
                if(brandInfoBean != null){
                    bundle.putString("brandId",brandInfoBean.getBrandID()+"");
                }else {
                    bundle.putString("brandId","");
                }
                if(pinleiBean != null){
                    bundle.putString("pinleiId",pinleiBean.getProductCategoryID()+"");
                }else {
                    bundle.putString("pinleiId","");
                }
                // The two parent ids travel only with a chosen type; otherwise both are sent as 0.
                if(productTypeBean != null){
                    bundle.putString("cateId",productTypeBean.getProductTypeID()+"");
                    bundle.putInt("cateOne",cateOneId);
                    bundle.putInt("cateTwo",cateTwoId);
                }else {
                    bundle.putString("cateId","");
                    bundle.putInt("cateOne",0);
                    bundle.putInt("cateTwo",0);
                }
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","result",bundle));
            }
        });
    }

    @Override
    public void iniData() {
        // Labels are filled only here, not in BackOnClick, so a new selection shows once iniData
        // runs again.
        if(projectBean != null)
            tv_project_shx.setText(projectBean.getRegionName());
        if(brandInfoBean != null)
            tv_brand_shx.setText(brandInfoBean.getBrandName());
        if(pinleiBean != null)
            tv_pinlei_shx.setText(pinleiBean.getProductCategoryName());
        if(productTypeBean != null)
            tv_cate_shx.setText(productTypeBean.getProductTypeName());
    }


    /**
     * Receives every EventBusBundle on the default bus and branches on its key; each branch reads
     * the bean parcelled under the same name as the key, and an unmatched key is ignored.
     */
    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle){
        //  项目
        if(eventBusBundle.getKey().equals("project")){
            projectBean = eventBusBundle.getBundle().getParcelable("project");
        }
        //  品牌
        else if(eventBusBundle.getKey().equals("brand")){
            brandInfoBean = eventBusBundle.getBundle().getParcelable("brand");
        }
        //  品类
        else if(eventBusBundle.getKey().equals("pinlei")){
            pinleiBean = eventBusBundle.getBundle().getParcelable("pinlei");
        }
        //  项目管理
        else if(eventBusBundle.getKey().equals("cate")){
            Bundle bundle = eventBusBundle.getBundle();
            // The cate reply also carries the cateOne and cateTwo ints; getInt gives 0 when either
            // one is absent.
            productTypeBean = bundle.getParcelable("cate");
            cateOneId = bundle.getInt("cateOne");
            cateTwoId = bundle.getInt("cateTwo");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering selections to a destroyed fragment and lets
        // it drop its reference to this one.
        EventBus.getDefault().unregister(this);
    }
}
