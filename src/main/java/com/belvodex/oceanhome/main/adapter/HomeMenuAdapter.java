/*
 * Supplies the home menu rows: each row shows an entry's title with its image drawn above the
 * text, plus an optional count badge. Badge counts come from pushMsg, a JSON array of PushBean
 * that is parsed again on every getView call. setMsgNum compares the adapter's section title
 * mTitle and the row's menu title against a fixed table. That table ties each PushBean index to
 * one section/menu pair and decides whether the badge is shown with a count or hidden. Rows whose
 * pair is not in the table have their badge left as the layout or reused view already had it.
 */
package com.belvodex.oceanhome.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.HomeRole;
import com.belvodex.oceanhome.common.bean.PushBean;

import java.util.List;

/**
 * //功能：主页菜单适配器
 */

public class HomeMenuAdapter extends BaseAdapter {
    private Context context;
    private int nowPosition = 0;
    private List<HomeRole.MenulistBean> inforList;
    /**
     * pushMsg is the raw JSON text of the badge counts and mTitle names the section being shown;
     * both stay null with the two-argument constructor.
     */
    private String pushMsg,mTitle;

    /**
     * Use this form when no badge counts are wanted; the null pushMsg makes getView skip badge
     * handling.
     */
    public HomeMenuAdapter(Context context, List<HomeRole.MenulistBean> list) {
        this.context = context;
        this.inforList = list;
    }
    /**
     * The list must be non-null, since getCount and getView read it directly; title must be
     * non-null whenever pushMsg parses to a list, because setMsgNum calls mTitle.equals.
     */
    public HomeMenuAdapter(Context context, List<HomeRole.MenulistBean> list,String pushMsg,String title) {
        this.context = context;
        this.inforList = list;
        this.pushMsg = pushMsg;
        this.mTitle = title;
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A new row inflates the item layout and caches its two TextViews in a ViewHolder tag, so
        // reused rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_homemenu, null);
            holder = new ViewHolder();
            holder.tv_title_homemenu = (TextView) convertView.findViewById(R.id.tv_title_homemenu);
            holder.tv_msg_num = (TextView) convertView.findViewById(R.id.tv_msg_num);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title_homemenu.setText(inforList.get(position).getMenutitle());
        // getMenuimg supplies a drawable resource id, which is resolved on every bind and placed
        // in the top compound slot of the title at its intrinsic size.
        Drawable drawable=context.getResources().getDrawable(inforList.get(position).getMenuimg());
        holder.tv_title_homemenu.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        // fastjson returns null for null text, so with no pushMsg this yields null and the check
        // below skips badge handling entirely.
        List<PushBean> pushBeens = JSON.parseArray(pushMsg, PushBean.class);

        if (pushBeens !=null){
            setMsgNum(pushBeens,holder,position);
        }
        return convertView;
    }

    /**
     * Each block reads one fixed index, shows the badge with the count when it is above 0, and
     * hides and clears it when it is exactly 0. A negative count matches neither branch and leaves
     * the badge as it was. The index is read before the titles are compared, so every call reads
     * indexes 0 through 12. The list must therefore hold at least 13 entries or get throws
     * IndexOutOfBoundsException. For example, with mTitle 退货管理, row 采购经理退货审核 and index 9 holding
     * 3, only the index 9 block matches and the badge shows 3.
     */
    private void setMsgNum(List<PushBean> msgBean, ViewHolder holder, int position) {
        String menutitle = inforList.get(position).getMenutitle();

        // Indexes 0 to 7 belong to section 审核管理, each paired with one menu title.
        if (msgBean.get(0).getMsgCount()>0&&mTitle.equals("审核管理")&&menutitle.equals("订单优惠审核")){
            holder.tv_msg_num.setVisibility(View.VISIBLE);
            holder.tv_msg_num.setText(""+msgBean.get(0).getMsgCount());
        }else if (msgBean.get(0).getMsgCount()==0&&mTitle.equals("审核管理")&&menutitle.equals("订单优惠审核")){
            holder.tv_msg_num.setVisibility(View.GONE);
            holder.tv_msg_num.setText("");
        }
        if (msgBean.get(1).getMsgCount()>0&&mTitle.equals("审核管理")&&menutitle.equals("订单审核")){
            holder.tv_msg_num.setVisibility(View.VISIBLE);
            holder.tv_msg_num.setText(""+msgBean.get(1).getMsgCount());
        }else if (msgBean.get(1).getMsgCount()==0&&mTitle.equals("审核管理")&&menutitle.equals("订单审核")){
            holder.tv_msg_num.setVisibility(View.GONE);
            holder.tv_msg_num.setText("");
        }
        // 成本审核 also appears under 二次审核管理 at index 12; mTitle decides which count applies, so the
        // same row title can show different numbers in the two sections.
        if (msgBean.get(2).getMsgCount()>0&&mTitle.equals("审核管理")&&menutitle.equals("成本审核")){
            holder.tv_msg_num.setVisibility(View.VISIBLE);
            holder.tv_msg_num.setText(""+msgBean.get(2).getMsgCount());
        }else if (msgBean.get(2).getMsgCount()==0&&mTitle.equals("审核管理")&&menutitle.equals("成本审核")){
            holder.tv_msg_num.setVisibility(View.GONE);
            holder.tv_msg_num.setText("");
        }
        if (msgBean.get(3).getMsgCount()>0&&mTitle.equals("审核管理")&&menutitle.equals("采购经理审核")){
            holder.tv_msg_num.setVisibility(View.VISIBLE);
            holder.tv_msg_num.setText(""+msgBean.get(3).getMsgCount());
        }else if (msgBean.get(3).getMsgCount()==0&&mTitle.equals("审核管理")&&menutitle.equals("采购经理审核")){
            holder.tv_msg_num.setVisibility(View.GONE);
            holder.tv_msg_num.setText("");
        }
        if (msgBean.get(4).getMsgCount()>0&&mTitle.equals("审核管理")&&menutitle.equals("项目经理审核")){
            holder.tv_msg_num.setVisibility(View.VISIBLE);
            holder.tv_msg_num.setText(""+msgBean.get(4).getMsgCount());
        }else if (msgBean.get(4).getMsgCount()==0&&mTitle.equals("审核管理")&&menutitle.equals("项目经理审核")){
            holder.tv_msg_num.setVisibility(View.GONE);
            holder.tv_msg_num.setText("");
        }
        if (msgBean.get(5).getMsgCount()>0&&mTitle.equals("审核管理")&&menutitle.equals("软装(设计师)")){
            holder.tv_msg_num.setVisibility(View.VISIBLE);
            holder.tv_msg_num.setText(""+msgBean.get(5).getMsgCount());
        }else if (msgBean.get(5).getMsgCount()==0&&mTitle.equals("审核管理")&&menutitle.equals("软装(设计师)")){
            holder.tv_msg_num.setVisibility(View.GONE);
            holder.tv_msg_num.setText("");
        }
        if (msgBean.get(6).getMsgCount()>0&&mTitle.equals("审核管理")&&menutitle.equals("设计师验收")){
            holder.tv_msg_num.setVisibility(View.VISIBLE);
            holder.tv_msg_num.setText(""+msgBean.get(6).getMsgCount());
        }else if (msgBean.get(6).getMsgCount()==0&&mTitle.equals("审核管理")&&menutitle.equals("设计师验收")){
            holder.tv_msg_num.setVisibility(View.GONE);
            holder.tv_msg_num.setText("");
        }

        if (msgBean.get(7).getMsgCount()>0&&mTitle.equals("审核管理")&&menutitle.equals("设计师交付")){
            holder.tv_msg_num.setVisibility(View.VISIBLE);
            holder.tv_msg_num.setText(""+msgBean.get(7).getMsgCount());
        }else if (msgBean.get(7).getMsgCount()==0&&mTitle.equals("审核管理")&&menutitle.equals("设计师交付")){
            holder.tv_msg_num.setVisibility(View.GONE);
            holder.tv_msg_num.setText("");
        }
        // Indexes 8 to 10 belong to section 退货管理.
        if (msgBean.get(8).getMsgCount()>0&&mTitle.equals("退货管理")&&menutitle.equals("设计经理退货审核")){
            holder.tv_msg_num.setVisibility(View.VISIBLE);
            holder.tv_msg_num.setText(""+msgBean.get(8).getMsgCount());
        }else if (msgBean.get(8).getMsgCount()==0&&mTitle.equals("退货管理")&&menutitle.equals("设计经理退货审核")){
            holder.tv_msg_num.setVisibility(View.GONE);
            holder.tv_msg_num.setText("");
        }
        if (msgBean.get(9).getMsgCount()>0&&mTitle.equals("退货管理")&&menutitle.equals("采购经理退货审核")){
            holder.tv_msg_num.setVisibility(View.VISIBLE);
            holder.tv_msg_num.setText(""+msgBean.get(9).getMsgCount());
        }else if (msgBean.get(9).getMsgCount()==0&&mTitle.equals("退货管理")&&menutitle.equals("采购经理退货审核")){
            holder.tv_msg_num.setVisibility(View.GONE);
            holder.tv_msg_num.setText("");
        }
        if (msgBean.get(10).getMsgCount()>0&&mTitle.equals("退货管理")&&menutitle.equals("退货订单(采购员)")){
            holder.tv_msg_num.setVisibility(View.VISIBLE);
            holder.tv_msg_num.setText(""+msgBean.get(10).getMsgCount());
        }else if (msgBean.get(10).getMsgCount()==0&&mTitle.equals("退货管理")&&menutitle.equals("退货订单(采购员)")){
            holder.tv_msg_num.setVisibility(View.GONE);
            holder.tv_msg_num.setText("");
        }

        // Indexes 11 and 12 belong to section 二次审核管理.
        if (msgBean.get(11).getMsgCount()>0&&mTitle.equals("二次审核管理")&&menutitle.equals("设计经理审核")){
            holder.tv_msg_num.setVisibility(View.VISIBLE);
            holder.tv_msg_num.setText(""+msgBean.get(11).getMsgCount());
        }else if (msgBean.get(11).getMsgCount()==0&&mTitle.equals("二次审核管理")&&menutitle.equals("设计经理审核")){
            holder.tv_msg_num.setVisibility(View.GONE);
            holder.tv_msg_num.setText("");
        }
        if (msgBean.get(12).getMsgCount()>0&&mTitle.equals("二次审核管理")&&menutitle.equals("成本审核")){
            holder.tv_msg_num.setVisibility(View.VISIBLE);
            holder.tv_msg_num.setText(""+msgBean.get(12).getMsgCount());
        }else if (msgBean.get(12).getMsgCount()==0&&mTitle.equals("二次审核管理")&&menutitle.equals("成本审核")){
            holder.tv_msg_num.setVisibility(View.GONE);
            holder.tv_msg_num.setText("");
        }

    }

    /**
     * Stored in the row view's tag so a reused convertView carries its already-found TextViews.
     */
    class ViewHolder {
        private TextView tv_title_homemenu;
        private TextView tv_msg_num;

    }
}
