/*
 * Feeds a two-page pager. Position 0 builds DesignNoYanShouFragment and every other position
 * builds DesignYanShouFragment. The tab titles come from the titles array, whose length also sets
 * the page count.
 */
package com.belvodex.oceanhome.auditManage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvodex.oceanhome.auditManage.fragment.DesignYanShouFragment;
import com.belvodex.oceanhome.auditManage.fragment.DesignNoYanShouFragment;

/**
 * 设计师验收的两个界面: 未验收, 已验收
 */
public class DesignYanShouFpAdapter extends FragmentPagerAdapter {
    private String[] titles = {"未验收", "已验收"};

    public DesignYanShouFpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment. FragmentPagerAdapter calls getItem only when it has no
        // fragment stored for that position.
        if (position == 0) {
            return new DesignNoYanShouFragment();
        }
        return new DesignYanShouFragment();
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
