/*
 * Builds the home list from the menu JSON stored under "menu_list". Each first-level menu becomes
 * a HomeRole group, and its child menus become items with an integer id, a name and a drawable
 * chosen by id. iniView registers the fragment with EventBus, and a "push_msg" event rebuilds the
 * adapter with the event's values for the item badges. The fragment is unregistered in onDestroy.
 */
package com.belvodex.oceanhome.main.fragment;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.HomeMenu;
import com.belvodex.oceanhome.common.bean.HomeRole;
import com.belvodex.oceanhome.common.utils.PrefersUtils;
import com.belvodex.oceanhome.main.adapter.HomeRoleAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：按登录返回的菜单分组显示
 */
public class FirstFragment extends BaseFragment {

    private ListView lv_home;
    private List<HomeRole> roleList = new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void iniView(View view) {
        // The isRegistered check prevents a second registration when the view is created again for
        // the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        lv_home = (ListView) view.findViewById(R.id.lv_home);
    }

    @Override
    public void iniClick() {

    }

    @Override
    public void iniData() {
        // Clearing first keeps repeated iniData calls from appending duplicate groups.
        roleList.clear();
        // iniData relies on iniView having already set lv_home. A null parse result leaves the
        // list empty.
        List<HomeMenu> menus = JSON.parseArray(PrefersUtils.getString("menu_list"), HomeMenu.class);
        for (int i = 0; menus != null && i < menus.size(); i++) {
            List<HomeRole.MenulistBean> menulist = new ArrayList<>();
            for (HomeMenu.MenusBean menu : menus.get(i).getMenus()) {
                // Menu ids must be numeric strings; a non-numeric id throws NumberFormatException
                // here.
                int mid = Integer.parseInt(menu.getMenuId());
                menulist.add(new HomeRole.MenulistBean(mid, menu.getMenuName(), getMenuImg(mid)));
            }
            roleList.add(new HomeRole(menus.get(i).getMenuName(), menulist));
        }
        // The null third argument means no badge values until a push event supplies them.
        lv_home.setAdapter(new HomeRoleAdapter(getActivity(), roleList, null));
    }

    //推送的待处理数量，角标跟着变
    @Subscribe
    public void onMsgEvent(EventBusBundle eventBusBundle) {
        // The null check ignores events that arrive before iniView has run; the existing roleList
        // is reused and only the badge values change.
        if (eventBusBundle.getKey().equals("push_msg") && lv_home != null) {
            lv_home.setAdapter(new HomeRoleAdapter(getActivity(), roleList, eventBusBundle.getValues()));
        }
    }

    //菜单图标
    private int getMenuImg(int mid) {
        // Looks up a drawable named "icon_menu_" plus the id, for example icon_menu_12 for id 12.
        // getIdentifier returns 0 when no such drawable exists, and the placeholder is used then.
        int id = getResources().getIdentifier("icon_menu_" + mid, "drawable", getActivity().getPackageName());
        return id != 0 ? id : R.drawable.placehold;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
