/*
 * Shows a cart popup listing the chosen package and retail goods, with a running total price and a
 * badge count of units on the cart icon. The constructor inflates the layout and configures the
 * window, then sums the list. The adapter's change listener later adjusts both totals by the
 * difference between the old and new counts and broadcasts them on EventBus. Clearing zeroes and
 * empties the shared list and then calls the subclass's onClear, while confirming posts the list
 * and total and finishes the host Activity. showUp and showUp2 place the window above an anchor
 * view using the size measured at setup.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PackageGoodsBean;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.MathUtils;
import com.belvodex.oceanhome.order.adapter.ShopCarProdsAdapter;
import com.readystatesoftware.viewbadger.BadgeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class OrderGoodsPopup extends PopupWindow {

    /**
     * Root of the inflated layout; it is set as the content and measured in setPopConfig to get
     * the placement offsets.
     */
    private View parentView;

    /**
     * setPopConfig reads this Activity's window, so callers pass an Activity as the context.
     */
    private Activity activity;

    private ListView listView;
    private TextView tv_popup_clear;
    private LinearLayout ll_car_choosegoods;
    private ImageView iv_caricon;
    private TextView tv_choosegoods_totalprice;
    private TextView tv_ok_choosegoods;

    private ShopCarProdsAdapter popcarAdapter;

    /**
     * Natural size of the content, measured in setPopConfig; showUp and showUp2 subtract
     * popupHeight so the window sits above its anchor.
     */
    private int popupWidth;
    private int popupHeight;
    /**
     * Running sum of price times count over chooseGoods, kept in step by initData and the change
     * listener and reset to 0 by clear.
     */
    private double totalPrice = 0d;
    /**
     * Same list object that the adapter shows and that initData receives, so changes made through
     * either reference are seen by both.
     */
    private List<Object> chooseGoods;
    /**
     * Total units across all goods, shown on the badge; it is a double because the counts are
     * doubles, so it prints as, for example, 3.0.
     */
    private double badgeNum = 0;
    private BadgeView badgeView;


    /**
     * Order matters: initView must run first because it creates parentView and sets activity,
     * which setPopConfig uses, and initData needs the views and badge that initView builds.
     */
    public OrderGoodsPopup(final Context context, List<Object> choosegoods) {

        super(context);
        this.chooseGoods = choosegoods;
        initView(context);
        setPopConfig();
        initData(context, choosegoods);
    }

    private void initView(Context context) {

        parentView = View.inflate(context, R.layout.popup_cart, null);
        listView = (ListView) parentView.findViewById(R.id.lv_cart);
        TextView tv_popup_title = (TextView) parentView.findViewById(R.id.tv_popup_title);
        tv_popup_clear = (TextView) parentView.findViewById(R.id.tv_popup_clear);
        ll_car_choosegoods = (LinearLayout) parentView.findViewById(R.id.ll_car_choosegoods);
        iv_caricon = (ImageView) parentView.findViewById(R.id.iv_caricon);
        tv_choosegoods_totalprice = (TextView) parentView.findViewById(R.id.tv_choosegoods_totalprice);
        tv_ok_choosegoods = (TextView) parentView.findViewById(R.id.tv_ok_choosegoods);
        // The badge hangs off the cart icon; initData and the listeners set its text to badgeNum.
        badgeView = new BadgeView(context, iv_caricon);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        badgeView.setBadgeMargin(0, 0);
        tv_popup_title.setText("购物车");

        setContentView(parentView);

        if (Activity.class.isInstance(context)) {
            activity = (Activity) context;
        }
    }

    /**
     * choosegoods must contain only PackageGoodsBean or RetailProductBean items. The totals begin
     * at 0 and are built up here. The text views are filled in once the totals are built.
     */
    private void initData(final Context context, final List choosegoods) {

        popcarAdapter = new ShopCarProdsAdapter(context, choosegoods);
        listView.setAdapter(popcarAdapter);
        // Each item adds its price times its count; for example, a package at 20.0 with count 2
        // and a retail item at 5.0 with count 3 give totalPrice 55.0 and badgeNum 5.0. The class
        // check is exact, so any item that is not exactly a PackageGoodsBean is cast to
        // RetailProductBean.
        for (int i = 0; i < choosegoods.size(); i++) {

            boolean isPackage = PackageGoodsBean.class.equals(choosegoods.get(i).getClass());

            if (isPackage) {
                PackageGoodsBean packageGoods = (PackageGoodsBean) choosegoods.get(i);
                totalPrice = MathUtils.add(totalPrice, packageGoods.getYouJiaPrice() * packageGoods.getPackageCount());
                badgeNum = badgeNum + packageGoods.getPackageCount();
                DebugLog.e("zpw--packNum--", packageGoods.getPackageCount() + "");
            } else {
                RetailProductBean retailGoods = (RetailProductBean) choosegoods.get(i);
                totalPrice = MathUtils.add(totalPrice, retailGoods.getYouJiaPrice() * retailGoods.getProductNum());
                badgeNum = badgeNum + retailGoods.getProductNum();
                DebugLog.e("zpw--retNum--", retailGoods.getProductNum() + "");
            }

        }
        // Printed with Java's default double text, so a total of 55 shows as 55.0.
        tv_choosegoods_totalprice.setText(totalPrice + "");
        badgeView.setText(badgeNum + "");
        badgeView.show();

        popcarAdapter.setGoodsChangeListener(new ShopCarProdsAdapter.GoodsChangeListener() {
            @Override
            public void onGoodsChangeListener(Object object, int position, double oldCount) {

                boolean isPackage = PackageGoodsBean.class.equals(object.getClass());
                // The type is read from the reported object but the bean is taken from chooseGoods
                // by position, so position must index the same list the adapter shows.
                Object obj = chooseGoods.get(position);

                if (isPackage) {
                    PackageGoodsBean packageGoodsBean = (PackageGoodsBean) obj;
                    badgeNum = badgeNum - oldCount;
                    totalPrice = MathUtils.sub(totalPrice, packageGoodsBean.getYouJiaPrice() * oldCount);
                    totalPrice = MathUtils.add(totalPrice, packageGoodsBean.getYouJiaPrice() * packageGoodsBean.getPackageCount());
                    badgeNum = badgeNum + packageGoodsBean.getPackageCount();
                } else {
                    RetailProductBean retailProductBean = (RetailProductBean) obj;
                    badgeNum = badgeNum - oldCount;
                    totalPrice = MathUtils.sub(totalPrice, retailProductBean.getYouJiaPrice() * oldCount);
                    totalPrice = MathUtils.add(totalPrice, retailProductBean.getYouJiaPrice() * retailProductBean.getProductNum());
                    badgeNum = badgeNum + retailProductBean.getProductNum();
                }
                tv_choosegoods_totalprice.setText(totalPrice + "");
                badgeView.setText(badgeNum + "");
                badgeView.show();
                // Subscribers to CHANGE_GOODS receive the new totals under the keys badgeNum and
                // totalprice.
                Bundle bundle = new Bundle();
                bundle.putDouble("badgeNum", badgeNum);
                bundle.putDouble("totalprice", totalPrice);
                EventBus.getDefault().post(new EventBusBundle("CHANGE_GOODS", bundle));
            }
        });
        tv_popup_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing changes until onSure runs from the confirm dialog.
                new ConfirmDialog(context, "确定清空?", "确认", "取消") {

                    @Override
                    public void onSure() {
                        // Each bean's count is set to zero before the list is emptied, so the bean
                        // objects no longer carry a count after they leave the cart.
                        for (int i = 0; i < choosegoods.size(); i++) {

                            boolean isPackage = PackageGoodsBean.class.equals(choosegoods.get(i).getClass());

                            if (isPackage) {
                                PackageGoodsBean packageGoods = (PackageGoodsBean) choosegoods.get(i);
                                packageGoods.setPackageCount(0d);
                            } else {
                                RetailProductBean retailGoods = (RetailProductBean) choosegoods.get(i);
                                retailGoods.setProductNum(0d);

                            }
                        }
                        // clear empties the list the adapter shares, so notifyDataSetChanged
                        // redraws an empty list; the totals are reset by hand because no change
                        // events fire.
                        choosegoods.clear();
                        popcarAdapter.notifyDataSetChanged();
                        badgeNum = 0d;
                        totalPrice = 0d;
                        tv_choosegoods_totalprice.setText("0.0");
                        badgeView.setText(badgeNum + "");
                        badgeView.show();
                        // Runs last, after the list, the totals and the badge are already zeroed.
                        onClear();
                    }
                };
            }
        });

        ll_car_choosegoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cart bar only closes the popup.
                dismiss();
            }
        });

        tv_ok_choosegoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The cast needs the list to be an ArrayList whose items are Parcelable; the total
                // goes under the key totalPrice, which differs from the key totalprice used by
                // CHANGE_GOODS.
                bundle.putParcelableArrayList("chooseGoods", (ArrayList<? extends Parcelable>) choosegoods);
                bundle.putDouble("totalPrice", totalPrice);
                EventBus.getDefault().post(new EventBusBundle("CHOOSE_GOODS", bundle));
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // The event is posted before the host Activity is finished.
                    activity.finish();
                }
            }
        });
    }

    private void setPopConfig() {

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);

        // Semi-transparent dark background; with focusable and outside-touchable both set, a tap
        // outside the window dismisses it.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#88282828"));
        this.setBackgroundDrawable(dw);

        this.setOutsideTouchable(true);
        //设置背景全亮
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);

        // Measure specs of 0 mean UNSPECIFIED with size 0, so the view reports its natural content
        // size, which fills popupWidth and popupHeight.
        parentView.measure(0, 0);
        popupWidth = parentView.getMeasuredWidth();
        popupHeight = parentView.getMeasuredHeight();

    }

    public ListView getListView() {
        return listView;
    }

    /**
     * Puts the window's left edge at the anchor's left and its top popupHeight above the anchor's
     * top, so it rests just above the anchor; an anchor at y 1500 with popupHeight 600 gives y
     * 900.
     */
    public void showUp(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - popupHeight);
    }

    /**
     * 居中显示
     *
     * @param v
     */
    public void showUp2(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        // For an anchor at x 300 with width 200 and a popupWidth of 400, the left edge is 300 +
        // 100 - 200 = 200, which centres the window on the anchor.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - (popupWidth / 2), location[1] - popupHeight);
    }

    /**
     * Hook that the subclass implements; it is called once a clear has been confirmed and applied.
     */
    public abstract void onClear();
}
