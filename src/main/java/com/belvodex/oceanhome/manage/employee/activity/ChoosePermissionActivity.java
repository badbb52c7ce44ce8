/*
 * Lets the user choose which menus and sub-menus an employee may access, using a two-level list of
 * UserMenu.MenusBeanX entries that carry select flags. Menus come from the "menuList" intent extra
 * or, when that extra is missing or empty, from the server; in both cases UserRoleAdapter displays
 * them. EMPLOYEE_PERMISS events from EventBus flip the flags in menuList and refresh the list.
 * Confirm posts the whole list under MENU_INFOLIST and closes the screen. Bus registration is tied
 * to registerPresenter and unRegisterPresenter.
 */
package com.belvodex.oceanhome.manage.employee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.UserMenu;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.manage.employee.adapter.UserRoleAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChoosePermissionActivity extends BaseActivity {

    private TextView tv_title_top,tv_right_top;

    private ListView lv_permission;
    private UserRoleAdapter adapter;
    private List<UserMenu.MenusBeanX> menuList;
    @Override
    public int setContentViewId() {
        return R.layout.activity_choosepermission;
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
        tv_title_top.setText("员工管理");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("确定");

        lv_permission = (ListView) findViewById(R.id.lv_permission);

    }

    @Override
    public void iniClick() {

        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // The whole list is sent, unselected entries included, so receivers must read each
                // entry's select flag.
                bundle.putParcelableArrayList("menus", (ArrayList<? extends Parcelable>) menuList);
                EventBus.getDefault().post(new EventBusBundle("MENU_INFOLIST",bundle));
                finish();
            }
        });

    }

    @Override
    public void iniIntent(Intent it) {

        menuList = it.getParcelableArrayListExtra("menuList");
        // A missing or empty extra triggers a fetch. Otherwise the caller's list, with its
        // existing flags, is shown as is.
        if (menuList==null||menuList.size()==0) {

            httpGetMenuTree();
        }else{
            adapter = new UserRoleAdapter(this,menuList);
            lv_permission.setAdapter(adapter);
        }
    }

    @Override
    public void iniData() {

    }

    public void httpGetMenuTree(){

        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                UserMenu userMenu = JSON.parseObject(data, UserMenu.class);
                // The fetched menus replace menuList, so later events and confirm act on the
                // server data.
                menuList = userMenu.getMenus();
                adapter =new UserRoleAdapter(ChoosePermissionActivity.this,menuList);
                lv_permission.setAdapter(adapter);
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onNoData() {

            }
        };
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/UserManage/GetMenuTree",callBack);
    }

    @Subscribe
    public void onEmployeeEvent(EventBusBundle eventBusBundle){
        // Both branches index menuList and call adapter. Those exist only once menus have come
        // from the intent or from the server.
        if (eventBusBundle.getKey().equals("EMPLOYEE_PERMISS")){

            // Value "1" toggles a whole group. The group and every child take the opposite of the
            // group's current flag. For example, a selected group with children [on, off] becomes
            // all off.
            if (eventBusBundle.getValues().equals("1")){
                Bundle bundle = eventBusBundle.getBundle();
                int p1 = bundle.getInt("p1");
                if (menuList.get(p1).isSelect()){
                    menuList.get(p1).setSelect(false);
                    for (int i = 0; i < menuList.get(p1).getMenus().size(); i++) {

                        menuList.get(p1).getMenus().get(i).setSelect(false);
                    }
                }else{
                    menuList.get(p1).setSelect(true);
                    for (int i = 0; i < menuList.get(p1).getMenus().size(); i++) {

                        menuList.get(p1).getMenus().get(i).setSelect(true);
                    }
                }
            }else if (eventBusBundle.getValues().equals("2")){
                Bundle bundle = eventBusBundle.getBundle();
                int p1 = bundle.getInt("p1");
                int p2 = bundle.getInt("p2");

                // Marking the group selected first means that tapping any child on selects its
                // group.
                menuList.get(p1).setSelect(true);

                if (menuList.get(p1).getMenus().get(p2).isSelect()){

                    menuList.get(p1).getMenus().get(p2).setSelect(false);
                }else{
                    menuList.get(p1).getMenus().get(p2).setSelect(true);
                }
                // flog counts the group's unselected children after the toggle.
                int flog = 0;
                for (int i = 0; i < menuList.get(p1).getMenus().size(); i++) {

                    if (!menuList.get(p1).getMenus().get(i).isSelect()) {
                        flog += 1;
                    }
                }
                // The group is cleared only when every child is off. Example: 3 children with one
                // on; tapping that one gives flog 3, which equals size 3, so the group turns off.
                // A group with no children gives 0 equal to 0 and is cleared as well.
                if (flog == menuList.get(p1).getMenus().size()){
                    menuList.get(p1).setSelect(false);
                }

            }


            // The refresh runs for any EMPLOYEE_PERMISS event, including values other than "1" and
            // "2".
            adapter.notifyDataSetChanged();
        }
    }


}
