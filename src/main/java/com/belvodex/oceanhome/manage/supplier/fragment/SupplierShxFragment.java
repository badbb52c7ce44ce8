/*
 * Filter panel that picks a brand and a product category and talks to its host only over EventBus.
 * It registers in iniView and unregisters in onDestroy. Row taps post "GOODS_LIST" events asking
 * for back, brand or pinlei, and the chosen beans arrive later through BackOnClick. Submit packs
 * the chosen ids into a Bundle and posts them as a result event, while reset clears the choices
 * and labels locally without posting anything.
 */
package com.belvodex.oceanhome.manage.supplier.fragment;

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

public class SupplierShxFragment extends BaseFragment {
    private LinearLayout ll_back_top;
    private ImageView iv_back_top;
    private LinearLayout ll_brand_shx;
    private LinearLayout ll_pinlei_shx;
    private TextView tv_reset_shx;
    private TextView tv_submit_shx;
    private TextView tv_brand_shx;
    private TextView tv_pinlei_shx;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_suppliershx;
    }


    private ProjectListBean projectBean;
    private BrandInfoBean brandInfoBean;
    private PinleiBean pinleiBean;
    private ProductTypeBean productTypeBean;


    @Override
    public void iniView(View view) {
        // The check stops a repeated iniView from registering this fragment twice on the default
        // bus.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        ll_back_top = (LinearLayout) view.findViewById(R.id.ll_back_top);
        iv_back_top = (ImageView) view.findViewById(R.id.iv_back_top);

        // The brand row and its label are bound to the ll_type_shx and tv_type_shx views of the
        // layout.
        ll_brand_shx = (LinearLayout) view.findViewById(R.id.ll_type_shx);
        tv_brand_shx = (TextView) view.findViewById(R.id.tv_type_shx);
        ll_pinlei_shx = (LinearLayout) view.findViewById(R.id.ll_pinlei_shx);
        tv_pinlei_shx = (TextView) view.findViewById(R.id.tv_pinlei_shx);


        tv_reset_shx = (TextView) view.findViewById(R.id.tv_reset_shx);
        tv_submit_shx = (TextView) view.findViewById(R.id.tv_submit_shx);


    }

    @Override
    public void iniClick() {

        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "back"));
            }
        });

        ll_brand_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "brand"));
            }
        });
        ll_pinlei_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "pinlei"));
            }
        });

        tv_reset_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No event is posted here, so the host only learns of the cleared filter when
                // submit is next pressed.
                projectBean = null;
                brandInfoBean = null;
                pinleiBean = null;
                productTypeBean = null;


                tv_brand_shx.setText("");
                tv_pinlei_shx.setText("");

            }
        });

        tv_submit_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                // Missing choices are sent as empty strings, so the bundle always holds both keys.
                // Each id is turned into text by concatenation, so brand id 12 becomes "12".
                if (brandInfoBean != null) {
                    bundle.putString("brandId", brandInfoBean.getBrandID() + "");
                } else {
                    bundle.putString("brandId", "");
                }

                if (pinleiBean != null) {
                    bundle.putString("pinleiId", pinleiBean.getProductCategoryID() + "");
                } else {
                    bundle.putString("pinleiId", "");
                }

                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "result", bundle));

            }
        });
    }

    @Override
    public void iniData() {
        // Labels are filled from the stored beans only here; BackOnClick updates the fields but
        // not the text views.
        if (brandInfoBean != null)
            tv_brand_shx.setText(brandInfoBean.getBrandName());
        if (pinleiBean != null)
            tv_pinlei_shx.setText(pinleiBean.getProductCategoryName());
    }

    /**
     * Receives EventBusBundle events from the default bus and acts only on the keys "brand" and
     * "pinlei". The bundle must carry a parcelable under that same name; if it does not,
     * getParcelable sets the field to null.
     */
    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        if (eventBusBundle.getKey().equals("brand")) {
            Bundle bundle = eventBusBundle.getBundle();
            brandInfoBean = bundle.getParcelable("brand");
        } else if (eventBusBundle.getKey().equals("pinlei")) {
            Bundle bundle = eventBusBundle.getBundle();
            pinleiBean = bundle.getParcelable("pinlei");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in iniView, so the bus stops delivering events to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


}
