/*
 * Supplies the two pages of the goods screen's pager, retail goods first and package goods second.
 * The page count and the tab titles both come from the titles array, so the two stay in step.
 */
package com.belvodex.oceanhome.manage.goods.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvodex.oceanhome.manage.goods.fragment.PackageGoodsFragment;
import com.belvodex.oceanhome.manage.goods.fragment.RetailGoodsFragment;

/**
 * 商品管理：零售商品、套餐商品
 */
public class GoodsFpAdapter extends FragmentPagerAdapter {

    /**
     * One entry per page. Its length (2) is the page count, and each index is that page's tab
     * title.
     */
    private String[] titles = {"零售商品", "套餐商品"};

    public GoodsFpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gets a new RetailGoodsFragment. Every other position gets a
        // PackageGoodsFragment, so with two pages position 1 is the package list.
        if (position == 0) {
            return new RetailGoodsFragment();
        }
        return new PackageGoodsFragment();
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
