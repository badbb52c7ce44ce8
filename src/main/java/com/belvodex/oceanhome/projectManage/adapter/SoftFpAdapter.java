/*
 * Pager adapter for project customers with two pages. Position 0 builds a SoftCustCheckFragment
 * and every other position builds a SoftCustNocheckFragment. titles supplies both the page count
 * and the tab labels.
 */
package com.belvodex.oceanhome.projectManage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvodex.oceanhome.projectManage.fragment.SoftCustCheckFragment;
import com.belvodex.oceanhome.projectManage.fragment.SoftCustNocheckFragment;

/**
 * 软装项目客户管理的两个界面: 已查看, 未查看
 */
public class SoftFpAdapter extends FragmentPagerAdapter {
    /**
     * Its order must match getItem: index 0 labels the SoftCustCheckFragment page and index 1
     * labels the other one.
     */
    private String[] titles = {"已查看", "未查看"};

    public SoftFpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new SoftCustCheckFragment();
        }
        return new SoftCustNocheckFragment();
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
