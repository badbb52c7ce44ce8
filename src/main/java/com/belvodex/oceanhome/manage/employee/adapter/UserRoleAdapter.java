/*
 * Lists role groups, each row being a group checkbox above a grid of that group's child menus.
 * Binding sets the checkbox from isSelect and the group's name. It also builds a fresh
 * UserMenuAdapter for the children, passing this row's position so child clicks report both
 * indices. Clicking the group checkbox posts "EMPLOYEE_PERMISS" with type "1" and p1 = position.
 * Type "1" marks a group click and type "2" an item click from UserMenuAdapter.
 */
package com.belvodex.oceanhome.manage.employee.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.NoScrollGridView;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.UserMenu;

import de.greenrobot.event.EventBus;

import java.util.List;

public class UserRoleAdapter extends BaseAdapter{
    private Context context;
    private List<UserMenu.MenusBeanX> userMenus;
    private int nowPosition=0;
    private List<String> mids;

    public UserRoleAdapter(Context context, List<UserMenu.MenusBeanX> homeMenu){
        this.context = context;
        this.userMenus=homeMenu;
    }


    @Override
    public int getCount() {
        return userMenus.size();
    }

    @Override
    public Object getItem(int position) {
        return userMenus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return nowPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates only when there is no recycled row, keeping both child views in the tagged
        // holder.
        if(null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_role, null);
            holder = new ViewHolder();
            holder.cb_check_role= (CheckBox)convertView.findViewById(R.id.cb_check_role);
            holder.ngv_role= (NoScrollGridView)convertView.findViewById(R.id.ngv_role);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // Set on every bind so a recycled row doesn't keep another group's checked state.
        if (userMenus.get(position).isSelect()) {
            holder.cb_check_role.setChecked(true);
        } else {
            holder.cb_check_role.setChecked(false);
        }

        holder.cb_check_role.setText(userMenus.get(position).getMenuName());
        List<UserMenu.MenusBeanX.MenusBean> menulist=userMenus.get(position).getMenus();
        // A new child adapter is made on every bind; the row position it receives becomes p1 in
        // the item events.
        UserMenuAdapter menuAdapter=new UserMenuAdapter(context,menulist,position);
        holder.ngv_role.setAdapter(menuAdapter);
        // A click listener, so the setChecked during binding posts nothing; only a user tap sends
        // the event.
        holder.cb_check_role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("p1",position);
                EventBus.getDefault().post(new EventBusBundle("EMPLOYEE_PERMISS","1",bundle));
            }
        });
        return convertView;
    }

    class ViewHolder {
        private CheckBox cb_check_role;
        private NoScrollGridView ngv_role;
    }

}
