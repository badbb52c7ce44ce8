/*
 * Pager adapter for the product chooser with two pages. Position 0 builds an OrderRetailFragment
 * and every other position builds an OrderGroupFragment. titles supplies both the page count and
 * the tab labels.
 */
package com.belvodex.oceanhome.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvodex.oceanhome.order.fragment.OrderGroupFragment;
import com.belvodex.oceanhome.order.fragment.OrderRetailFragment;

/**
 * 选择产品的两个界面: 单品, 套餐
 */
public class ChooseGoodsFpAdapter extends FragmentPagerAdapter {
    /**
     * Its length of 2 is the page count; a third title with no matching branch in getItem would
     * get another group page.
     */
    private String[] titles = {"单品", "套餐"};

    public ChooseGoodsFpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new OrderRetailFragment();
        }
        return new OrderGroupFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
