/*
 * Fills a grid of child permission checkboxes for one role group, showing each item's name and its
 * isSelect flag. A click changes no data here. Instead it posts an "EMPLOYEE_PERMISS" event with
 * type "2", carrying the group index p1 and the item index p2. The subscriber is left to act on
 * that pair.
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
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.UserMenu;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工权限栏
 */
public class UserMenuAdapter extends BaseAdapter {
    private Context context;
    private List<UserMenu.MenusBeanX.MenusBean> infoList;
    private int nowPosition=0;
    private List<String> ids;
    private List<UserMenu.MenusBeanX.MenusBean> menuList;
    /**
     * Index of this group's row in UserRoleAdapter; it is sent with each click so the event names
     * the group as well as the item.
     */
    private int rolePosition;

    public UserMenuAdapter(Context context,List<UserMenu.MenusBeanX.MenusBean> infoList,int rolePosition){
        this.context = context;
        this.infoList=infoList;
        this.rolePosition=rolePosition;
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return nowPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if(null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_permenu, null);
            holder = new ViewHolder();
            holder.cb_check_permission= (CheckBox)convertView.findViewById(R.id.cb_check_permission);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // The bean's isSelect alone sets the box, so any rebind overwrites whatever state a click
        // left on it.
        if (infoList.get(position).isSelect()){
            holder.cb_check_permission.setChecked(true);
        }else {
            holder.cb_check_permission.setChecked(false);
        }

        holder.cb_check_permission.setText(infoList.get(position).getMenuName());
        ids = new ArrayList<String>();
        menuList = new ArrayList<UserMenu.MenusBeanX.MenusBean>();

        // A click listener rather than a check-change listener, so the setChecked calls above post
        // no events.
        holder.cb_check_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // Example: the third item in the second group posts p1 = 1 and p2 = 2.
                bundle.putInt("p1",rolePosition);
                bundle.putInt("p2",position);
                EventBus.getDefault().post(new EventBusBundle("EMPLOYEE_PERMISS","2",bundle));
            }
        });
        return convertView;
    }

    class ViewHolder {
        private CheckBox cb_check_permission;
    }

}
