/*
 * Runs the goods management screen: tabs bound to a ViewPager of goods pages, plus a right-side
 * filter drawer whose content is swapped between fragments. The header's right button toggles a
 * batch mode by posting GOODS_ACTIVITY_CHECK or GOODS_ACTIVITY_NOCHECK over EventBus. BackOnClick
 * reacts to GOODS_LIST events from the drawer fragments to close the drawer, step back, open a
 * sub-filter, or forward a filter result as good_refresh.
 */
package com.belvodex.oceanhome.manage.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.manage.goods.adapter.GoodsFpAdapter;
import com.belvodex.oceanhome.manage.goods.fragment.BrandFragment;
import com.belvodex.oceanhome.manage.goods.fragment.CateFragment;
import com.belvodex.oceanhome.manage.goods.fragment.PinleiFragment;
import com.belvodex.oceanhome.manage.goods.fragment.ProjectFragment;
import com.belvodex.oceanhome.order.fragment.OrderShxFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class GoodsActivity extends BaseActivity {

    private TextView tv_right_top, tv_shaixuan_top, tv_title_top;
    private TabLayout tab_goods;
    private FrameLayout fl_shaixuan;
    private ViewPager vp_goods;
    private DrawerLayout drawerlayout;
    /**
     * The two mode values editState alternates between. They are only compared and never
     * reassigned.
     */
    private static int STATE_EDIT = 0;//编辑
    private static int STATE_COMPLATE = 1;//完成
    /**
     * Starts in edit mode, which matches the right button's first label.
     */
    private int editState = STATE_EDIT;

    @Override
    public int setContentViewId() {
        return R.layout.activity_goods;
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
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("商品管理");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("批量操作");
        tv_shaixuan_top = (TextView) findViewById(R.id.tv_shaixuan_top);
        tab_goods = (TabLayout) findViewById(R.id.tab_goods);
        vp_goods = (ViewPager) findViewById(R.id.vp_goods);
        drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        fl_shaixuan = (FrameLayout) findViewById(R.id.fl_shaixuan);

    }

    @Override
    public void iniClick() {
        // The drawer is locked closed below, so a swipe can't open it, and this button opens it
        // from code.
        tv_shaixuan_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerlayout.openDrawer(Gravity.RIGHT);
            }
        });
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the mode and relabels the button. It posts CHECK when entering
                // batch mode and NOCHECK when leaving it.
                if (editState == STATE_EDIT) {
                    editState = STATE_COMPLATE;
                    tv_right_top.setText("完成");
                    EventBus.getDefault().post(new EventBusBundle("GOODS_ACTIVITY_CHECK", ""));
                } else if (editState == STATE_COMPLATE) {
                    editState = STATE_EDIT;
                    tv_right_top.setText("批量操作");
                    EventBus.getDefault().post(new EventBusBundle("GOODS_ACTIVITY_NOCHECK", ""));
                }
            }
        });
        //右侧不可滑动
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void iniIntent(Intent it) {
    }

    @Override
    public void iniData() {
        // GoodsFpAdapter supplies the pages, and setupWithViewPager builds the tabs from that
        // adapter's page titles.
        vp_goods.setAdapter(new GoodsFpAdapter(getSupportFragmentManager()));
        tab_goods.setupWithViewPager(vp_goods);
        //筛选
        Fragment firstFragment = new OrderShxFragment();
        // The root filter fragment is placed without addToBackStack, so it is where stepping back
        // ends and can't be popped itself.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, firstFragment).commit();
    }


    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        // Only GOODS_LIST events are handled. The value string picks the action, and any other
        // value is ignored.
        if (eventBusBundle.getKey().equals("GOODS_LIST")) {
            // back closes the drawer but keeps the current filter fragment, so reopening the
            // drawer shows the same page.
            if (eventBusBundle.getValues().equals("back")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
            } else if (eventBusBundle.getValues().equals("backfirst")) {
                // backfirst pops one entry. After opening brand from the root, it returns to the
                // root fragment.
                backFirst();
            } else if (eventBusBundle.getValues().equals("project")) {
                //点击的是项目
                Fragment projectFragment = new ProjectFragment();
                // Each sub-filter (project here, and brand, cate and pinlei below) replaces the
                // drawer content and is pushed on the back stack under its class name, so
                // backFirst returns to the page before it.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_shaixuan, projectFragment)
                        .addToBackStack(projectFragment.getClass().getName())
                        .commit();
            } else if (eventBusBundle.getValues().equals("brand")) {
                //点击的是品牌
                Fragment fragment = new BrandFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_shaixuan, fragment)
                        .addToBackStack(fragment.getClass().getName())
                        .commit();
            } else if (eventBusBundle.getValues().equals("cate")) {
                Fragment cateFragment = new CateFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_shaixuan, cateFragment)
                        .addToBackStack(cateFragment.getClass().getName())
                        .commit();
            } else if (eventBusBundle.getValues().equals("pinlei")) {
                Fragment pinleiFragment = new PinleiFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_shaixuan, pinleiFragment)
                        .addToBackStack(pinleiFragment.getClass().getName())
                        .commit();
            } else if (eventBusBundle.getValues().equals("result")) {
                // result closes the drawer and posts the filter's bundle again under the
                // good_refresh key for other subscribers.
                drawerlayout.closeDrawer(Gravity.RIGHT);
                Bundle bundle = eventBusBundle.getBundle();
                EventBus.getDefault().post(new EventBusBundle("good_refresh", bundle));
            }

        }
    }

    private void backFirst() {
        // popBackStack runs asynchronously and does nothing when the stack is empty, as when the
        // root filter is showing.
        getSupportFragmentManager().popBackStack();
    }
}
