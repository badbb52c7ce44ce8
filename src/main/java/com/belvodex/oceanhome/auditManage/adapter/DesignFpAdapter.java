/*
 * Feeds a two-page pager. Position 0 builds DesignNoJiaofuFragment and every other position builds
 * DesignJiaofuFragment. The tab titles come from the titles array, whose length also sets the page
 * count.
 */
package com.belvodex.oceanhome.auditManage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvodex.oceanhome.auditManage.fragment.DesignJiaofuFragment;
import com.belvodex.oceanhome.auditManage.fragment.DesignNoJiaofuFragment;

/**
 * 设计师交付的两个界面: 未交付, 已交付
 */
public class DesignFpAdapter extends FragmentPagerAdapter {
    private String[] titles = {"未交付", "已交付"};

    public DesignFpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment. FragmentPagerAdapter calls getItem only when it has no
        // fragment stored for that position.
        if (position == 0) {
            return new DesignNoJiaofuFragment();
        }
        return new DesignJiaofuFragment();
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
