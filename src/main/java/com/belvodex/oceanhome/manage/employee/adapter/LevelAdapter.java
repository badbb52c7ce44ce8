/*
 * A ListView adapter of role radio buttons with single selection. Clicking a row stores its index
 * in selected and its role in roleBean, then redraws so only that row is checked. getRoleBean
 * returns the last clicked role, or null before any click.
 */
package com.belvodex.oceanhome.manage.employee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.EmployeeRoleBean;

import java.util.List;

public class LevelAdapter extends BaseAdapter  {
    private Context context;
    private List<EmployeeRoleBean> employeeRoleList;
    private int nowPosition=0;
    /**
     * -1 matches no row, so nothing starts checked.
     */
    private int selected = -1;
    private EmployeeRoleBean roleBean;

    public LevelAdapter(Context context, List<EmployeeRoleBean> employeeRoleList){
        this.context = context;
        this.employeeRoleList=employeeRoleList;
    }

    @Override
    public int getCount() {
        return employeeRoleList.size();
    }

    @Override
    public Object getItem(int position) {
        return employeeRoleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return nowPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Reuses the recycled row and its tagged holder, inflating only when the list has none to
        // give.
        if(null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_level, null);
            holder = new ViewHolder();
            holder.rb_check_level= (RadioButton)convertView.findViewById(R.id.rb_check_level);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // Each row's RadioButton is separate, so exclusivity across rows comes only from this
        // check after notifyDataSetChanged redraws them all.
        if(position==selected){
            holder.rb_check_level.setChecked(true);
        }else{
            holder.rb_check_level.setChecked(false);
        }

        // A null role leaves the recycled button's previous label in place.
        if(employeeRoleList.get(position)!=null){
            holder.rb_check_level.setText(employeeRoleList.get(position).getRoleName());
        }

        holder.rb_check_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                roleBean=employeeRoleList.get(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        private RadioButton rb_check_level;
    }

    /**
     * Null until the first click, because roleBean is set only in the click handler.
     */
    public EmployeeRoleBean getRoleBean(){

        return roleBean;

    }
}
