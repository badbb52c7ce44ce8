/*
 * Shows employees in a list where the user can tick at most count of them; each ticked row gets
 * primary-coloured text and a visible check icon. The selection lives in checkUsers as row
 * positions stored as strings. getView draws each row's state from that list and attaches the tap
 * handler that adds or removes the row's entry. Callers read the picks through getSelected, which
 * hands back the same list the adapter edits, so later taps also change what the caller holds.
 * Entries are positions, so each one refers to whatever employee sits at that index in inforList.
 */
package com.belvodex.oceanhome.auditManage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.EmployeeBean;
import com.belvodex.oceanhome.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择要请求用户
 */
public class AuditUserAdapter extends BaseAdapter {
    private Context context;
    private List<EmployeeBean> inforList;
    private int nowPosition = 0;
    private int selected = -1;
    /**
     * Holds positions as strings, for example "0" and "3"; because of that, remove(position+"")
     * removes an entry by value rather than by index.
     */
    private List<String> checkUsers=new ArrayList<>();
    /**
     * Maximum number of rows that can be ticked at once; with 0, every tap on an unticked row
     * shows the limit toast.
     */
    private int count;

    public AuditUserAdapter(Context context, List<EmployeeBean> inforList,int count) {
        this.context = context;
        this.inforList = inforList;
        this.count=count;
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
        final ViewHolder  holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_audituser, null);
            holder = new ViewHolder();
            holder.ll_root = (LinearLayout) convertView.findViewById(R.id.ll_root);
            holder.iv_selected = (ImageView) convertView.findViewById(R.id.iv_selected);
            holder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
            holder.tv_rolename = (TextView) convertView.findViewById(R.id.tv_rolename);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
       // Colours and the icon are set from checkUsers on every bind, because a recycled
       // convertView still shows whatever state its previous row had.
       if(checkUsers.contains(position+"")) {
           holder.tv_username.setTextColor(context.getResources().getColor(R.color.colorPrimary));
           holder.tv_rolename.setTextColor(context.getResources().getColor(R.color.colorPrimary));
           holder.iv_selected.setVisibility(View.VISIBLE);
       }else{
           holder.tv_username.setTextColor(context.getResources().getColor(R.color.color_black));
           holder.tv_rolename.setTextColor(context.getResources().getColor(R.color.color_black));
           holder.iv_selected.setVisibility(View.GONE);
       }
        final  ViewHolder  holder1=holder;
        holder.ll_root.setOnClickListener(new View.OnClickListener() {//点击选择
            @Override
            public void onClick(View v) {
                if(checkUsers.contains(position+"")) {//去除
                    checkUsers.remove(position+"");
                    holder1.tv_username.setTextColor(context.getResources().getColor(R.color.color_black));
                    holder1.tv_rolename.setTextColor(context.getResources().getColor(R.color.color_black));
                    holder1.iv_selected.setVisibility(View.GONE);
                }else{//加入
                    // Checked before adding. With count 2 and {"0","3"} ticked, tapping row 5
                    // finds size 2 >= 2, shows the toast and leaves the selection unchanged.
                    // Tapping row 3 instead takes the remove branch above.
                    if(checkUsers.size()>=count){
                        ToastUtils.showMessage("只能选择"+count+"项");
                        return;
                    }
                    checkUsers.add(position+"");
                    holder1.tv_username.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    holder1.tv_rolename.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    holder1.iv_selected.setVisibility(View.VISIBLE);
                }
            }
        });
        holder.tv_username.setText(inforList.get(position).getUserName());
        holder.tv_rolename.setText(inforList.get(position).getRoleNames());

        return convertView;
    }
     class ViewHolder{
         private LinearLayout ll_root;
        private ImageView iv_selected;
        private TextView tv_username;
        private TextView tv_rolename;
     }
    /**
     * Returns the live selection list, not a copy, so its contents keep changing as the user taps.
     */
    public List<String> getSelected() {
        return checkUsers;
    }
}
