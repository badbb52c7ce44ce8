/*
 * Shows a full-width popup listing the chosen package products, with a running total price and a
 * count badge on a cart icon. The constructor inflates the views, sets the window options and
 * measures the content, then binds the caller's product list and computes the initial total and
 * count. Totals are kept in two fields that the adapter's decrement callback and the clear action
 * update in place. Clearing empties the caller's own list after a confirmation dialog and then
 * calls the abstract onClear; showUp and showUp2 place the popup just above an anchor view.
 */
package com.belvodex.oceanhome.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.PackageDetailBean;
import com.belvodex.oceanhome.common.utils.MathUtils;
import com.belvodex.oceanhome.manage.goods.adapter.EditChooseProdsAdapter;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.List;

public abstract class EditProductPopup extends PopupWindow {
    private View parentView;
    private ListView listView;
    private TextView tv_popup_clear, tv_choosegoods_totalprice;
    private EditChooseProdsAdapter popListViewAdapter;
    private ImageView iv_caricon;
    /**
     * Sum of getYouJiaPrice over the listed products; updated incrementally rather than recomputed
     * from the list.
     */
    private double totalPrice = 0.00;
    /**
     * Number of products shown on the badge; starts at the list size.
     */
    private int badgeNum = 0;

    private BadgeView badgeView;

    private LinearLayout ll_car_choosegoods;

    public EditProductPopup(Context context, final List<PackageDetailBean.LstProductBean> chooseproducts) {
        super(context);
        // initView must run first: setPopConfig measures parentView and initData uses the views
        // found here.
        initView(context);
        setPopConfig();
        initData(context, chooseproducts);
    }


    /**
     * 初始化控件
     *
     * @param context
     */
    private void initView(Context context) {
        parentView = View.inflate(context, R.layout.popup_cart, null);

        listView = (ListView) parentView.findViewById(R.id.lv_cart);
        TextView tv_popup_title = (TextView) parentView.findViewById(R.id.tv_popup_title);
        tv_popup_clear = (TextView) parentView.findViewById(R.id.tv_popup_clear);
        iv_caricon = (ImageView) parentView.findViewById(R.id.iv_caricon);
        ll_car_choosegoods = (LinearLayout) parentView.findViewById(R.id.ll_car_choosegoods);
        tv_choosegoods_totalprice = (TextView) parentView.findViewById(R.id.tv_choosegoods_totalprice);

        tv_popup_title.setText("已选产品");

        // The badge is attached to the cart icon and shown in its top-right corner with no margin.
        badgeView = new BadgeView(context, iv_caricon);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        badgeView.setBadgeMargin(0, 0);
        setContentView(parentView);
    }

    private void initData(final Context context, final List<PackageDetailBean.LstProductBean> chooseproducts) {

        // The adapter gets the caller's list object itself, so changes made through the adapter or
        // by clearing affect the caller's list too.
        popListViewAdapter = new EditChooseProdsAdapter(context, chooseproducts);
        listView.setAdapter(popListViewAdapter);

        // Adds each product's price through MathUtils.add; e.g. prices 12.5 and 7.5 give a total
        // of 20.0.
        for (int i = 0; i < chooseproducts.size(); i++) {
            PackageDetailBean.LstProductBean lstProductBean = chooseproducts.get(i);
            totalPrice = MathUtils.add(totalPrice, lstProductBean.getYouJiaPrice());
        }

        // The count is the number of list entries, so a product listed twice counts as two.
        badgeNum = chooseproducts.size();

        // The total is shown with plain string concatenation, so 20.0 appears as "20.0" without
        // currency formatting.
        tv_choosegoods_totalprice.setText(totalPrice + "");
        badgeView.setText(badgeNum + "");
        badgeView.show();

        //明细项的减号被按下时，重新计算总价和数量
        popListViewAdapter.setDecrListener(new EditChooseProdsAdapter.GoodsDecrListener() {
            @Override
            public void onGoodsDecrListener(PackageDetailBean.LstProductBean retailProductBean) {
                // Subtracts one unit of the decremented product's price and drops the count by
                // one; e.g. a total of 20.0 minus 7.5 leaves 12.5 and a count of 1.
                totalPrice = MathUtils.sub(totalPrice, retailProductBean.getYouJiaPrice());
                badgeNum--;
                tv_choosegoods_totalprice.setText(totalPrice + "");
                badgeView.setText(badgeNum + "");
                badgeView.show();
            }
        });

        tv_popup_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing only happens in the confirmation's onSure, so backing out of the
                // confirmation leaves everything unchanged.
                new ConfirmDialog(context, "确定清空?", "确认", "取消") {
                    @Override
                    public void onSure() {
                        // Empties the list the caller passed in, not a copy.
                        chooseproducts.clear();
                        // A new adapter is built on the now-empty list and set on the ListView.
                        popListViewAdapter = new EditChooseProdsAdapter(context, chooseproducts);
                        listView.setAdapter(popListViewAdapter);
                        popListViewAdapter.notifyDataSetChanged();
                        totalPrice = 0;
                        badgeNum = 0;
                        tv_choosegoods_totalprice.setText(totalPrice + "");
                        badgeView.setText(badgeNum + "");
                        badgeView.show();
                        // After the popup's own state is reset, the subclass is told so it can
                        // clear its own cart data.
                        onClear();
                    }
                };
            }
        });


        // Tapping the cart bar closes the popup.
        ll_car_choosegoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * 设置窗口的相关属性
     */

    private int popupHeight;
    /**
     * Both sizes come from measuring the content in setPopConfig and are used only for positioning
     * in showUp and showUp2.
     */
    private int popupWidth;

    private void setPopConfig() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);        //设置PopupWindow可获得焦点
        // The semi-transparent dark background covers the whole popup area.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#88282828"));
        this.setBackgroundDrawable(dw);     //设置PopupWindow的背景
        this.setOutsideTouchable(true);       //设置PopupWindow外部可触摸

        // measure(0, 0) passes unspecified measure specs, so the layout reports its natural size
        // rather than one limited by a parent.
        parentView.measure(0, 0);
        popupHeight = parentView.getMeasuredHeight();
        popupWidth = parentView.getMeasuredWidth();
    }


    /**
     * 为了获取popupwindow的listview，刷新listview的ui
     *
     * @return
     */
    public ListView getListView() {
        // Exposes the ListView so callers can refresh it after changing the product list.
        return listView;
    }


    //有关清空购物车操作
    public abstract void onClear();


    /**
     * Places the popup so its bottom edge meets the anchor's top and its centre lines up with the
     * anchor's left edge.
     */
    public void showUp(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // E.g. anchor at (100, 800), popupWidth 200 and popupHeight 300 gives the popup's top-left
        // at (0, 500).
        this.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - popupWidth / 2,
                location[1] - popupHeight);
    }

    /**
     * Same as showUp but centred on the anchor's middle instead of its left edge.
     */
    public void showUp2(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // E.g. anchor at (100, 800) with width 60, popupWidth 200 and popupHeight 300 gives (30,
        // 500).
        this.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popupWidth / 2,
                location[1] - popupHeight);
    }
}
