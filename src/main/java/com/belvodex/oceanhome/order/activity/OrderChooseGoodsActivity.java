/*
 * Gathers the goods a user picks in the pager's tabs into a cart, driven by EventBus events:
 * ADD_GOODS and DECREASE_GOODS adjust the list, the badge count and the running total, and
 * CHANGE_GOODS overwrites the count and total with given values. chooseGoods and goodsIds move
 * together, while productNum and totalPrice count units and price, so one listed item can stand
 * for several units. Tapping the cart opens OrderGoodsPopup with the list, and its clear hook
 * zeroes all four; tapping OK posts CHOOSE_GOODS with the list and total, then finishes. EventBus
 * registration in registerPresenter must come before any event for the handler to fire.
 */
package com.belvodex.oceanhome.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PackageGoodsBean;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.dialog.OrderGoodsPopup;
import com.belvodex.oceanhome.common.utils.MathUtils;
import com.belvodex.oceanhome.order.adapter.ChooseGoodsFpAdapter;
import com.readystatesoftware.viewbadger.BadgeView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class OrderChooseGoodsActivity extends BaseActivity{
    private TabLayout tab_choosegoods;
    private ViewPager vp_choose_goods;

    private ImageView iv_caricon;
    private LinearLayout ll_car_choosegoods;

    private TextView tv_choosegoods_totalprice;
    private TextView tv_ok_choosegoods;
    /**
     * Raw list that holds both RetailProductBean and PackageGoodsBean entries; it is null until
     * iniData creates it.
     */
    private ArrayList chooseGoods;
    private ArrayList<Parcelable> haveChoosedGoods;
    /**
     * Badge counter kept as a double, so the badge text reads e.g. "1.0" rather than "1".
     */
    private double productNum=0;
    private double totalPrice = 0;
    private BadgeView badgeView;

    /**
     * IDs of the entries in chooseGoods, as strings, kept in step with that list. Package IDs
     * carry a "p" in front, so a product and a package with the same number both stay.
     */
    private List<String> goodsIds=new ArrayList<>();
public int regionId;

    @Override
    public int setContentViewId() {
        return R.layout.activity_order_choosegoods;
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
        tab_choosegoods= (TabLayout) findViewById(R.id.tab_choosegoods);
        vp_choose_goods= (ViewPager) findViewById(R.id.vp_choose_goods);

        ll_car_choosegoods= (LinearLayout) findViewById(R.id.ll_car_choosegoods);
        iv_caricon= (ImageView) findViewById(R.id.iv_caricon);
        tv_choosegoods_totalprice= (TextView) findViewById(R.id.tv_choosegoods_totalprice);
        tv_ok_choosegoods= (TextView) findViewById(R.id.tv_ok_choosegoods);

        // Badge drawn over the cart icon at its top-right corner with white text; the event
        // handler sets its text and calls show().
        badgeView=new BadgeView(this,iv_caricon);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        badgeView.setBadgeMargin(0, 0);
    }

    @Override
    public void iniClick() {
        ll_car_choosegoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is given the chooseGoods reference; its onClear override resets the
                // list, the ID list, the counter and the total together so none drifts from the
                // others, hides the badge and writes the zero total as "0.00".
                OrderGoodsPopup popupCart=new OrderGoodsPopup(OrderChooseGoodsActivity.this,chooseGoods) {
                    @Override
                    public void onClear() {
                        chooseGoods.clear();
                        goodsIds.clear();
                        productNum=0;
                        badgeView.setVisibility(View.GONE);
                        totalPrice=0;
                        tv_choosegoods_totalprice.setText("0.00");
                    }
                };
                popupCart.showUp(ll_car_choosegoods);
            }
        });

        tv_ok_choosegoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the picked list and total to whichever EventBus subscriber listens for
                // CHOOSE_GOODS, then closes; nothing is returned through setResult.
                Bundle bundleGoods=new Bundle();
                bundleGoods.putParcelableArrayList("chooseGoods",chooseGoods);
                bundleGoods.putDouble("totalPrice",totalPrice);
                EventBus.getDefault().post(new EventBusBundle("CHOOSE_GOODS",bundleGoods));
                finish();
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        // haveChoosedGoods and the public regionId are only stored here; regionId falls back to 0
        // when the extra is missing.
        haveChoosedGoods=it.getParcelableArrayListExtra("choosedGoods");
        regionId=it.getIntExtra("regionId",0);
    }

    @Override
    public void iniData() {
        // The cart list is created here; the cart popup and onEventBus both dereference it, so
        // they rely on iniData having run.
        chooseGoods=new ArrayList();
        vp_choose_goods.setAdapter(new ChooseGoodsFpAdapter(getSupportFragmentManager()));
        tab_choosegoods.setupWithViewPager(vp_choose_goods);
    }


    @Subscribe
    public void onEventBus(EventBusBundle eventBusBundle) {
        // Each ADD_GOODS bumps the badge by one unit even when the item is already listed; the
        // list and goodsIds grow only for a new ID. Example: adding the same product twice
        // starting from 0 gives a badge of 2.0, one chooseGoods entry and the item's YouJiaPrice
        // added twice to the total through MathUtils.add.
        if (eventBusBundle.getKey().equals("ADD_GOODS") ) {
            badgeView.setText((productNum+=1) + "");
            productNum=productNum++;
            badgeView.show();
            Bundle bundle=eventBusBundle.getBundle();
            int type=bundle.getInt("type",-1);
            if (type == 1) {//type == 1代表零售品添加 2 代表包添加
                RetailProductBean retailGoodsinfo=bundle.getParcelable("goodsinfo");
                if (retailGoodsinfo != null&&!goodsIds.contains(retailGoodsinfo.getProductID()+"")) {
                    chooseGoods.add(retailGoodsinfo);
                    goodsIds.add(retailGoodsinfo.getProductID()+"");
                }
                totalPrice=MathUtils.add(totalPrice,retailGoodsinfo.getYouJiaPrice());
                tv_choosegoods_totalprice.setText(totalPrice+"");
            }
            if (type == 2) {

                PackageGoodsBean packageGoodsinfo=bundle.getParcelable("goodsinfo");
                if (packageGoodsinfo != null&&!goodsIds.contains("p"+packageGoodsinfo.getPackageID())) {
                    chooseGoods.add(packageGoodsinfo);
                    goodsIds.add("p"+packageGoodsinfo.getPackageID());
                }
                totalPrice=MathUtils.add(totalPrice,packageGoodsinfo.getYouJiaPrice());
                tv_choosegoods_totalprice.setText(totalPrice+"");
            }
        } else if (eventBusBundle.getKey().equals("DECREASE_GOODS")) {
            // DECREASE_GOODS reads the sender's updated count from the bean: a count of 0 means
            // the last unit went, so the entry is dropped from the list via List.remove, which
            // matches by the bean's equals, and its ID is dropped from goodsIds.
            Bundle bundle=eventBusBundle.getBundle();
            int type=bundle.getInt("type",-1);
            if (type == 1) {//type == 1代表零售品 2 代表包
                RetailProductBean retailGoodsinfo=bundle.getParcelable("goodsinfo");
                if (retailGoodsinfo != null && retailGoodsinfo.getProductNum() == 0) {
                    chooseGoods.remove(retailGoodsinfo);
                    goodsIds.remove(retailGoodsinfo.getProductID()+"");
                    badgeView.setText((productNum-=1) + "");
                    badgeView.show();

                    totalPrice=MathUtils.sub(totalPrice,retailGoodsinfo.getYouJiaPrice());
                    tv_choosegoods_totalprice.setText(totalPrice+"");
                } else {
                    // While the count is still above 0, the total is clamped: if it is already 0
                    // or less it is held at 0 and the badge is left as is; otherwise one unit and
                    // one price are taken off.
                    if (totalPrice <= 0) {
                        totalPrice = 0;
                        tv_choosegoods_totalprice.setText(totalPrice + "");
                    } else {
                        badgeView.setText((productNum -= 1) + "");
                        badgeView.show();

                        totalPrice = MathUtils.sub(totalPrice, retailGoodsinfo.getYouJiaPrice());
                        tv_choosegoods_totalprice.setText(totalPrice + "");
                    }
                }
            }
            // Packages follow the same rules, using getPackageCount and the "p"-prefixed ID.
            if (type == 2) {
                PackageGoodsBean packageGoodsinfo=bundle.getParcelable("goodsinfo");
                if (packageGoodsinfo != null && packageGoodsinfo.getPackageCount() == 0) {
                    chooseGoods.remove(packageGoodsinfo);
                    goodsIds.remove("p"+packageGoodsinfo.getPackageID());
                    badgeView.setText((productNum-=1) + "");
                    badgeView.show();

                    totalPrice=MathUtils.sub(totalPrice,packageGoodsinfo.getYouJiaPrice());
                    tv_choosegoods_totalprice.setText(totalPrice+"");
                } else {
                    if (totalPrice <= 0) {
                        totalPrice = 0;
                        tv_choosegoods_totalprice.setText(totalPrice + "");
                    } else {
                        badgeView.setText((productNum -= 1) + "");
                        badgeView.show();

                        totalPrice = MathUtils.sub(totalPrice, packageGoodsinfo.getYouJiaPrice());
                        tv_choosegoods_totalprice.setText(totalPrice + "");
                    }
                }
            }
        } else if (eventBusBundle.getKey().equals("CHANGE_GOODS")) {//给定更改的数据
            Bundle bundle=eventBusBundle.getBundle();
            // CHANGE_GOODS replaces the counter and total outright with the given values,
            // defaulting to 0 when absent, and leaves chooseGoods and goodsIds as they are.
            double badgeNum=bundle.getDouble("badgeNum", 0);
            double totalprice=bundle.getDouble("totalprice", 0);
            productNum=badgeNum;
            totalPrice=totalprice;
            badgeView.setText(badgeNum + "");
            badgeView.show();
            tv_choosegoods_totalprice.setText(totalprice + "");
        }
    }
}
