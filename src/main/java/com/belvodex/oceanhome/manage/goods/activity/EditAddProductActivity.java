/*
 * Shows a pageable, filterable product list from which the user builds a selection, then hands
 * that selection back over EventBus. The pinlei, category and brand popups each write their filter
 * fields, call clearListData to reset paging and the list, and then call httpGetProductList, which
 * posts every filter field plus pageIndex and appends the returned page. ADD_PRODUCT and
 * DECREASE_PRODUCT events arriving in onEventBus keep productNum, the badge on the cart icon and
 * totalPrice in step. The confirm button posts the selection as CHOOSE_PRODUCTS and closes the
 * screen, and the intent can seed an earlier selection and total.
 */
package com.belvodex.oceanhome.manage.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PackageDetailBean;
import com.belvodex.oceanhome.common.bean.PinleiBean;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.common.dialog.EditProductPopup;
import com.belvodex.oceanhome.common.dialog.PopupBrand;
import com.belvodex.oceanhome.common.dialog.PopupCategory;
import com.belvodex.oceanhome.common.dialog.PopupPinlei;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.manage.goods.adapter.EditChooseProductAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.readystatesoftware.viewbadger.BadgeView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class EditAddProductActivity extends BaseActivity {

    private Context context;

    private TextView tv_pinlei_choosegoods, tv_cate_choosegoods, tv_brand_choosegoods, tv_ok_choosegoods, tv_total_proice;
    private LinearLayout ll_pinlei_choosegoods, ll_cate_choosegoods, ll_brand_choosegoods, ll_choose_prod;
    private ImageView iv_pinlei_arrow, iv_cate_arrow, iv_brand_arrow, iv_car;
    private XRecyclerView xrc_choosegoods;

    /**
     * 参数
     */
    private String searchInfo = "";//搜索内容
    /**
     * Filter fields sent with every list request as decimal strings; 0 is the value onRefresh
     * restores together with the default labels.
     */
    private int categoryId = 0;//品类表主键ID
    private int brandID = 0;//品牌ID
    /**
     * type, like searchInfo and regionID, is never reassigned in this class, so every request
     * sends its initial value.
     */
    private int type = 0;//是否多规格
    private int pTypeOne = 0; //类别ID
    private int pTypeTwo = 0; //品类ID
    private int pTypeThree = 0; //分类ID
    private int regionID = 0;//区域ID

    /**
     * Next page to request. It starts at 1, rises only after a successful load, and clearListData
     * sets it back to 1. After two successful loads it is 3, so the next load-more asks for page
     * 3.
     */
    private int pageIndex = 1;//请求页码

    /**
     * Rows shown by the adapter. iniData creates this list and shares the same instance with
     * EditChooseProductAdapter, so it is cleared and appended in place and never replaced.
     */
    private List<PackageDetailBean.LstProductBean> productList;
    private EditChooseProductAdapter chooseProductAdapter;

    /**
     * The working selection. choosedProduct seeds it, ADD_PRODUCT events grow it, the cart popup's
     * onClear empties it, and confirm posts it. It is created as an ArrayList, which the cast in
     * the confirm handler relies on.
     */
    private List<PackageDetailBean.LstProductBean> chooseproducts;

    /**
     * Selection passed in through the intent. iniData reads it once to seed chooseproducts, and it
     * is null when the caller sent no such extra.
     */
    private ArrayList<PackageDetailBean.LstProductBean> choosedProduct;
    private BadgeView badgeView;
    /**
     * Badge count and running price sum. Both must move together with chooseproducts, and onClear
     * resets them together.
     */
    private int productNum = 0;
    private float totalPrice = 0f;

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_product;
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
        context = this;
        TextView tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("选择商品");

        xrc_choosegoods = (XRecyclerView) findViewById(R.id.xrc_choosegoods);

        ll_pinlei_choosegoods = (LinearLayout) findViewById(R.id.ll_pinlei_choosegoods);
        ll_cate_choosegoods = (LinearLayout) findViewById(R.id.ll_cate_choosegoods);
        ll_brand_choosegoods = (LinearLayout) findViewById(R.id.ll_brand_choosegoods);

        tv_pinlei_choosegoods = (TextView) findViewById(R.id.tv_pinlei_choosegoods);
        tv_cate_choosegoods = (TextView) findViewById(R.id.tv_cate_choosegoods);
        tv_brand_choosegoods = (TextView) findViewById(R.id.tv_brand_choosegoods);

        iv_pinlei_arrow = (ImageView) findViewById(R.id.iv_pinlei_arrow);
        iv_cate_arrow = (ImageView) findViewById(R.id.iv_cate_arrow);
        iv_brand_arrow = (ImageView) findViewById(R.id.iv_brand_arrow);

        tv_ok_choosegoods = (TextView) findViewById(R.id.tv_ok_choosegoods);

        iv_car = (ImageView) findViewById(R.id.iv_car);
        tv_total_proice = (TextView) findViewById(R.id.tv_total_proice);
        ll_choose_prod = (LinearLayout) findViewById(R.id.ll_choose_prod);

        // The badge is created here and used by iniData and onEventBus, so this method must run
        // before either of them touches it.
        badgeView = new BadgeView(this, iv_car);

        // Requests the first page. The success callback appends into productList, which iniData
        // creates.
        httpGetProductList();
    }

    @Override
    public void iniClick() {
        // Each filter popup turns its label and arrow orange on open, and they only return to
        // black with the up arrow in onSure.
        ll_pinlei_choosegoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_pinlei_choosegoods.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                iv_pinlei_arrow.setBackgroundResource(R.drawable.arrow_b_orange);
                new PopupPinlei(EditAddProductActivity.this, ll_pinlei_choosegoods) {
                    @Override
                    public void onSure(PinleiBean pinlei) {

                        tv_pinlei_choosegoods.setTextColor(context.getResources().getColor(R.color.color_black));
                        iv_pinlei_arrow.setBackgroundResource(R.drawable.arrow_t_sm);

                        tv_pinlei_choosegoods.setText(pinlei.getProductCategoryName());
                        // Changing pinlei keeps the category and brand filters, and the list
                        // restarts from page 1 with all active filters.
                        categoryId = pinlei.getProductCategoryID();
                        clearListData();
                        httpGetProductList();
                    }
                };
            }
        });

        ll_cate_choosegoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_cate_choosegoods.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                iv_cate_arrow.setBackgroundResource(R.drawable.arrow_b_orange);
                new PopupCategory(EditAddProductActivity.this, ll_cate_choosegoods) {
                    @Override
                    public void onSure(ProductTypeBean firstLevelBean, ProductTypeBean.SecondChildListBean secondLevelBean, ProductTypeBean.SecondChildListBean.ThirdChildListBean thirdLevelBean) {

                        // The deepest non-null level wins. Its ancestors fill the shallower IDs
                        // and deeper IDs are zeroed. Picking a second-level item, for example,
                        // sets pTypeTwo and pTypeOne and resets pTypeThree to 0, so an earlier
                        // third-level ID isn't sent. If all three levels are null, nothing changes
                        // and no request is made.
                        if (thirdLevelBean != null) {
                            tv_cate_choosegoods.setTextColor(context.getResources().getColor(R.color.color_black));
                            iv_cate_arrow.setBackgroundResource(R.drawable.arrow_t_sm);

                            tv_cate_choosegoods.setText(thirdLevelBean.getProductTypeName());
                            pTypeThree = thirdLevelBean.getProductTypeID();
                            pTypeTwo = secondLevelBean.getProductTypeID();
                            pTypeOne = firstLevelBean.getProductTypeID();

                            clearListData();
                            httpGetProductList();
                        } else if (secondLevelBean != null) {
                            tv_cate_choosegoods.setTextColor(context.getResources().getColor(R.color.color_black));
                            iv_cate_arrow.setBackgroundResource(R.drawable.arrow_t_sm);

                            tv_cate_choosegoods.setText(secondLevelBean.getProductTypeName());
                            pTypeThree = 0;
                            pTypeTwo = secondLevelBean.getProductTypeID();
                            pTypeOne = firstLevelBean.getProductTypeID();

                            clearListData();
                            httpGetProductList();
                        } else if (firstLevelBean != null) {
                            tv_cate_choosegoods.setTextColor(context.getResources().getColor(R.color.color_black));
                            iv_cate_arrow.setBackgroundResource(R.drawable.arrow_t_sm);

                            tv_cate_choosegoods.setText(firstLevelBean.getProductTypeName());
                            pTypeThree = 0;
                            pTypeTwo = 0;
                            pTypeOne = firstLevelBean.getProductTypeID();

                            clearListData();
                            httpGetProductList();
                        }
                    }
                };
            }
        });

        ll_brand_choosegoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_brand_choosegoods.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                iv_brand_arrow.setBackgroundResource(R.drawable.arrow_b_orange);
                // Unlike the other two popups, this one is anchored on the label text and not on
                // its row.
                new PopupBrand(EditAddProductActivity.this, tv_brand_choosegoods) {
                    @Override
                    public void onSure(BrandInfoBean brand) {
                        tv_brand_choosegoods.setTextColor(context.getResources().getColor(R.color.color_black));
                        iv_brand_arrow.setBackgroundResource(R.drawable.arrow_t_sm);

                        tv_brand_choosegoods.setText(brand.getBrandName());
                        brandID = brand.getBrandID();
                        clearListData();
                        httpGetProductList();
                    }
                };
            }
        });

        ll_choose_prod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the live chooseproducts list, and onClear empties it while
                // resetting the count, badge and total together.
                EditProductPopup productPopup = new EditProductPopup(EditAddProductActivity.this, chooseproducts) {
                    @Override
                    public void onClear() {
                        chooseproducts.clear();
                        productNum = 0;
                        badgeView.setVisibility(View.GONE);
                        totalPrice = 0f;
                        tv_total_proice.setText("0.00");
                    }
                };
                productPopup.showUp(ll_choose_prod);
                // Dims the window to 80% opacity while the popup is open. onDismiss restores the
                // same LayoutParams object to full opacity.
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.8f;
                getWindow().setAttributes(lp);
                productPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
            }
        });

        tv_ok_choosegoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The selection is returned by posting the CHOOSE_PRODUCTS event, and the screen
                // finishes right after posting.
                bundle.putParcelableArrayList("chooseProducts", (ArrayList<? extends Parcelable>) chooseproducts);
                EventBus.getDefault().post(new EventBusBundle("CHOOSE_PRODUCTS", bundle));
                finish();
            }
        });

        xrc_choosegoods.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops the pinlei, category and brand filters and restores their
                // labels before reloading page 1. searchInfo, type and regionID are left as they
                // are.
                tv_pinlei_choosegoods.setText("品类");
                tv_cate_choosegoods.setText("分类");
                tv_brand_choosegoods.setText("品牌");
                categoryId = 0;//品类表主键ID
                brandID = 0;//品牌ID
                pTypeOne = 0; //类别ID
                pTypeTwo = 0; //品类ID
                pTypeThree = 0; //分类ID

                clearListData();
                httpGetProductList();
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps every filter and requests the current pageIndex, appending to
                // the existing rows.
                httpGetProductList();
            }
        });
    }

    @Subscribe
    public void onEventBus(EventBusBundle eventBusBundle) {
        // ADD_PRODUCT carries the product under productinfo. The badge shows the pre-incremented
        // count, so with 2 selected it reads 3, and the product's price is added to totalPrice.
        if (eventBusBundle.getKey().equals("ADD_PRODUCT")) {
            badgeView.setText(++productNum + "");
            productNum = productNum++;

            badgeView.setTextColor(Color.WHITE);
            //设置BadgeView 的位置.
            badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            badgeView.setBadgeMargin(0, 0);
            badgeView.show();

            PackageDetailBean.LstProductBean productinfo = eventBusBundle.getBundle().getParcelable("productinfo");
            chooseproducts.add(productinfo);

            totalPrice += productinfo.getProductPrice();
            tv_total_proice.setText(totalPrice + "");
        } else if (eventBusBundle.getKey().equals("DECREASE_PRODUCT")) {
            // DECREASE_PRODUCT carries an index into chooseproducts under position. It must be in
            // range, or get throws IndexOutOfBoundsException. The badge count drops by one and
            // that item's price is subtracted from the total.
            int decProduct = eventBusBundle.getBundle().getInt("position");

            badgeView.setText(--productNum + "");
            productNum = productNum--;

            totalPrice -= chooseproducts.get(decProduct).getProductPrice();
            tv_total_proice.setText(totalPrice + "");
        }
    }

    //清空list
    public void clearListData() {
        // Resets paging, empties the shared list, ends any pull-refresh animation and redraws the
        // adapter, so the old rows disappear before the new page arrives.
        pageIndex = 1;
        productList.clear();
        xrc_choosegoods.refreshComplete();
        chooseProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void iniIntent(Intent it) {
        // Both extras are optional: choosedProduct is null and totalPrice is 0 when the caller
        // sends neither.
        choosedProduct = it.getParcelableArrayListExtra("choosedProduct");
        totalPrice = it.getFloatExtra("totalPrice", 0f);
    }

    @Override
    public void iniData() {
        productList = new ArrayList<>();
        chooseproducts = new ArrayList<>();

        // With an earlier selection, the badge count comes from the list size, while the shown
        // total is the intent's totalPrice and is not summed from the items.
        if (choosedProduct != null) {
            chooseproducts.addAll(choosedProduct);
            badgeView.setText(chooseproducts.size() + "");
            productNum = chooseproducts.size();
            badgeView.setTextColor(Color.WHITE);
            badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            badgeView.setBadgeMargin(0, 0);
            badgeView.show();
            tv_total_proice.setText(totalPrice + "");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrc_choosegoods.setLayoutManager(layoutManager);

        // The adapter holds the same list instance that httpGetProductList appends to and
        // clearListData empties.
        chooseProductAdapter = new EditChooseProductAdapter(this, productList);
        xrc_choosegoods.setAdapter(chooseProductAdapter);
    }

    /**
     * 商品列表
     */
    private void httpGetProductList() {
        // Every filter field and pageIndex go as form fields, with ints turned into decimal
        // strings.
        FormBody body = new FormBody.Builder()
                .add("searchInfo", searchInfo)
                .add("categoryId", categoryId + "")
                .add("brandID", brandID + "")
                .add("type", type + "")
                .add("pTypeOne", pTypeOne + "")
                .add("pTypeTwo", pTypeTwo + "")
                .add("pTypeThree", pTypeThree + "")
                .add("regionID", regionID + "")
                .add("pageIndex", pageIndex + "")
                .build();
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // pageIndex advances only here, so a failed or empty response leaves it unchanged
                // and the next load-more asks for the same page again.
                pageIndex++;
                // fastjson maps the returned JSON array onto product beans, which are appended
                // after the rows already loaded.
                productList.addAll(JSON.parseArray(data, PackageDetailBean.LstProductBean.class));
                // Every outcome ends both the refresh and load-more states, so the list's spinner
                // stops whichever of them started the request.
                xrc_choosegoods.refreshComplete();
                xrc_choosegoods.loadMoreComplete();
            }

            @Override
            public void onNoData() {
                xrc_choosegoods.refreshComplete();
                xrc_choosegoods.loadMoreComplete();
            }

            @Override
            public void onError() throws IOException {
                xrc_choosegoods.refreshComplete();
                xrc_choosegoods.loadMoreComplete();
            }

            @Override
            public void onFail(IOException e) {
                xrc_choosegoods.refreshComplete();
                xrc_choosegoods.loadMoreComplete();
            }

        };
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Product/GetProductList", body, callBack);
    }
}
