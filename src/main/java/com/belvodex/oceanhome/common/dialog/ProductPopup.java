/*
 * Shows a cart-style popup of the chosen retail products with their running total price and a
 * badge count, and lets the user trim, clear or confirm the selection. The constructor must
 * inflate the views first, then configure and measure the window, then fill the list and totals,
 * because each step uses fields that the step before it sets. The totals live in totalPrice and
 * badgeNum and are updated by the adapter's decrement callback and by the clear action. Confirming
 * posts the list on EventBus and finishes the hosting activity; showUp and showUp2 place the popup
 * above a given view.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.utils.MathUtils;
import com.belvodex.oceanhome.manage.goods.adapter.ChooseProdsAdapter;
import com.readystatesoftware.viewbadger.BadgeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选产品弹窗
 */
public abstract class ProductPopup extends PopupWindow {

    /**
     * The inflated layout; it is used as the popup's content and measured once to give popupWidth
     * and popupHeight.
     */
    private View parentView;
    private ListView listView;
    private int popupWidth;
    private int popupHeight;
    private TextView tv_popup_clear;
    private TextView tv_choosegoods_totalprice;
    private TextView tv_ok_choosegoods;
    private Context context;
    private LinearLayout ll_car_choosegoods;
    private Activity activity;

    private ImageView iv_caricon;
    /**
     * Sum of getYouJiaPrice over the chosen products, added and subtracted with MathUtils rather
     * than with plain double operators.
     */
    private double totalPrice = 0;
    /**
     * Sum of the product counts; each decrement callback lowers it by exactly one.
     */
    private int badgeNum = 0;
    private BadgeView badgeView;
    private ChooseProdsAdapter popListViewAdapter;
    private TextView tv_popup_title;

    public ProductPopup(Context context, List<RetailProductBean> chooseproducts) {
        super(context);
        this.context = context;
        initView(context);
        setPopConfig();
        initData(context, chooseproducts);
    }

    private void initView(Context context) {
        parentView = View.inflate(context, R.layout.popup_cart, null);
        listView = (ListView) parentView.findViewById(R.id.lv_cart);
        tv_popup_title = (TextView) parentView.findViewById(R.id.tv_popup_title);
        tv_popup_clear = (TextView) parentView.findViewById(R.id.tv_popup_clear);
        tv_popup_title.setText("已选产品");
        ll_car_choosegoods = (LinearLayout) parentView.findViewById(R.id.ll_car_choosegoods);
        iv_caricon = (ImageView) parentView.findViewById(R.id.iv_caricon);
        tv_choosegoods_totalprice = (TextView) parentView.findViewById(R.id.tv_choosegoods_totalprice);
        tv_ok_choosegoods = (TextView) parentView.findViewById(R.id.tv_ok_choosegoods);

        badgeView = new BadgeView(context, iv_caricon);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        badgeView.setBadgeMargin(0, 0);
        setContentView(parentView);
        // activity stays null when context is not an Activity, and the confirm button's handler
        // relies on it.
        if (Activity.class.isInstance(context)) {
            activity = (Activity) context;
        }
    }

    private void initData(Context context, final List<RetailProductBean> chooseproducts) {

        popListViewAdapter = new ChooseProdsAdapter(context, chooseproducts);
        listView.setAdapter(popListViewAdapter);
        // For example, two products with counts 2 and 3 give a badge of 5, and totalPrice becomes
        // the MathUtils sum of their two prices.
        for (int i = 0; i < chooseproducts.size(); i++) {
            RetailProductBean retailGoods = chooseproducts.get(i);
            totalPrice = MathUtils.add(totalPrice,retailGoods.getYouJiaPrice());
            badgeNum += retailGoods.getProductNum();
        }
        tv_choosegoods_totalprice.setText("" + totalPrice);
        badgeView.setText("" + badgeNum);
        badgeView.show();

        popListViewAdapter.setDecrListener(new ChooseProdsAdapter.GoodsDecrListener() {
            @Override
            public void onGoodsDecrListener(RetailProductBean retailProductBean) {
                // One decrement removes that product's getYouJiaPrice from the total and one from
                // the badge, matching a drop of a single unit.
                totalPrice = MathUtils.sub(totalPrice,retailProductBean.getYouJiaPrice());
                badgeNum--;
                tv_choosegoods_totalprice.setText("" + totalPrice);
                badgeView.setText("" + badgeNum);
                badgeView.show();
            }
        });
        tv_popup_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ConfirmDialog(context,"确定清空?","确认","取消"){

                    @Override
                    public void onSure() {
                        // The caller's list itself is emptied, so whoever passed it in sees the
                        // cleared selection; a new adapter is then set on the emptied list.
                        chooseproducts.clear();
                        popListViewAdapter =  new ChooseProdsAdapter(context, chooseproducts);
                        listView.setAdapter(popListViewAdapter);
                        popListViewAdapter.notifyDataSetChanged();
                        totalPrice = 0;
                        badgeNum = 0;
                        tv_choosegoods_totalprice.setText("" + totalPrice);
                        badgeView.setText("" + badgeNum);
                        badgeView.show();
                        // onClear runs after the totals are zeroed, so the subclass sees the popup
                        // in its emptied state.
                        onClear();
                    }
                };
            }
        });
        ll_car_choosegoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });
        tv_ok_choosegoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The cast needs chooseproducts to be an ArrayList whose elements are Parcelable;
                // otherwise it throws ClassCastException.
                bundle.putParcelableArrayList("chooseProducts", (ArrayList<? extends Parcelable>) chooseproducts);
                // Subscribers receive the list under the key chooseProducts, in an event tagged
                // CHOOSE_PRODUCTS, before the activity is finished.
                EventBus.getDefault().post(new EventBusBundle("CHOOSE_PRODUCTS", bundle));
                activity.finish();
            }
        });
    }

    private void setPopConfig() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#88282828"));
        // 设置弹出窗体的背景

        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        // Measuring with unspecified specs gives the content's natural size, which the showUp
        // methods use to place the popup.
        parentView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        popupHeight = parentView.getMeasuredHeight();
        popupWidth = parentView.getMeasuredWidth();

    }

    public ListView getListView() {
        return listView;
    }

    /**
     * Places the popup above v, with its left edge half the popup's width to the left of v; for
     * example, v at (100, 800) with a 600 by 400 popup shows it at (-200, 400).
     */
    public void showUp(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        showAtLocation(v, 0, location[0] - popupWidth / 2,
                location[1] - popupHeight);
    }
    /**
     * Centres the popup horizontally on v: with v at x 100 and 200 wide and a popup 600 wide, x is
     * 100 + 100 - 300 = -200, and the popup sits popupHeight above v.
     */
    public void showUp2(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        showAtLocation(v, 0, location[0] +v.getWidth()/2- popupWidth / 2,
                location[1] - popupHeight);
    }
    /**
     * Called after the user confirms clearing the selection.
     */
    public abstract void onClear();
}
