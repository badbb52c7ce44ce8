/*
 * Lists menu permissions as checkboxes, tracking checked items by their mid (as a string) in ids
 * and the matching beans in menuList. Every check change updates both lists. It then posts the
 * whole menuList in a Bundle under "menu" to the default EventBus, tagged "MENU_INFOLIST".
 * Subscribers therefore always receive the full current selection, not a single change.
 */
package com.belvodex.oceanhome.manage.employee.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.HomeRole;
import com.belvodex.oceanhome.common.utils.DebugLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PerMenuAdapter extends BaseAdapter {
    private Context context;
    private List<HomeRole.MenulistBean> inforList;
    private int nowPosition=0;
    /**
     * Kept in step with menuList; it exists so a row's state can be found by mid string.
     */
    private List<String> ids = new ArrayList<String>();
    private List<HomeRole.MenulistBean> menuList = new ArrayList<HomeRole.MenulistBean>();

    public PerMenuAdapter(Context context, List<HomeRole.MenulistBean> inforList){
        this.context = context;
        this.inforList=inforList;
    }

    @Override
    public int getCount() {
        return inforList.size();
    }

    @Override
    public Object getItem(int position) {
        return inforList.get(position);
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

        holder.cb_check_permission.setText(inforList.get(position).getMenutitle());
        // The old listener is removed first; otherwise setChecked on a recycled checkbox would
        // fire the previous row's listener and add or drop that row's entries.
        holder.cb_check_permission.setOnCheckedChangeListener(null);
        // State comes from ids alone: the item with mid 7 shows checked only when ids contains
        // "7".
        holder.cb_check_permission.setChecked(ids.contains(inforList.get(position).getMid()+""));
        holder.cb_check_permission.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    ids.add(inforList.get(position).getMid()+"");
                    menuList.add(inforList.get(position));
                }else {
                    // Removes only when present; menuList.remove matches the bean through its
                    // equals.
                    if(ids.contains(inforList.get(position).getMid()+"")){
                        ids.remove(inforList.get(position).getMid()+"");
                        menuList.remove(inforList.get(position));
                    }
                }
                DebugLog.d("ids---",ids.size()+"");
                DebugLog.d("menusize",menuList.size()+"");
                Bundle bundle = new Bundle();
                // The cast compiles because menuList is created as an ArrayList; its generic part
                // is unchecked.
                bundle.putParcelableArrayList("menu", (ArrayList<? extends Parcelable>) menuList);
                EventBus.getDefault().post(new EventBusBundle("MENU_INFOLIST",bundle));
            }
        });
        return convertView;
    }

    class ViewHolder {
        private CheckBox cb_check_permission;
    }

}
