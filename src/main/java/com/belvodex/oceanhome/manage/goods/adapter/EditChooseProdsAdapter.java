/*
 * Backs the list of products already in a package being edited: each row shows "brand-product"
 * with a quantity of one unit, and a long press on the name asks whether to delete it. Confirming
 * first passes the LstProductBean to the GoodsDecrListener. It then posts "DECREASE_PRODUCT" with
 * the row index on the default EventBus, and finally removes the item from the caller's list and
 * redraws. A listener must be set through setDecrListener before any deletion is confirmed, as
 * onSure calls it unguarded.
 */
package com.belvodex.oceanhome.manage.goods.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PackageDetailBean;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 选择商品Adapter
 */
public class EditChooseProdsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so a deletion here shrinks the list owned by whoever built the adapter.
     */
    private List<PackageDetailBean.LstProductBean> inforList;

    private int nowPosition = 0;

    private GoodsDecrListener decrListener;

    public void setDecrListener(GoodsDecrListener decrListener) {
        this.decrListener = decrListener;
    }

    public EditChooseProdsAdapter(Context context, List<PackageDetailBean.LstProductBean> inforList) {
        this.context = context;
        this.inforList = inforList;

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
        // Always 0, since nowPosition is never reassigned in this class.
        return nowPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // A null parent drops the row root's layout parameters; the ViewHolder is stored in
            // the tag so recycled views reuse the looked-up TextViews.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_product_cart, null);
            holder = new ViewHolder();
            holder.tv_choose_prodname = (TextView) convertView.findViewById(R.id.tv_choose_prodname);
            holder.tv_prod_num = (TextView) convertView.findViewById(R.id.tv_prod_num);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        if (inforList != null) {
            holder.tv_choose_prodname.setText(
                    inforList.get(position).getBrandName() + "-" + inforList.get(position).getProductName());
            // The count shown is fixed at "1" plus the unit string, e.g. unit "set" displays
            // "1set".
            holder.tv_prod_num.setText(
                    "1" + inforList.get(position).getProductUnit());
        }
        holder.tv_choose_prodname.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The anonymous subclass only overrides onSure, so nothing below runs unless the
                // user confirms.
                new ConfirmDialog(context, "是否删除该产品?", "确认", "取消") {

                    @Override
                    public void onSure() {
                        // Must run before remove(position); afterwards that index names the
                        // following product, or none if this was the last row.
                        decrListener.onGoodsDecrListener(inforList.get(position));
                        Bundle bundle = new Bundle();
                        // Subscribers receive the index as it was before removal;
                        // notifyDataSetChanged then rebinds the rows so later long presses capture
                        // updated indexes.
                        bundle.putInt("position", position);
                        EventBus.getDefault().post(new EventBusBundle("DECREASE_PRODUCT", bundle));
                        inforList.remove(position);
                        notifyDataSetChanged();
                    }

                };
                // Consuming the long press stops a normal click from firing as well.
                return true;
            }
        });

        return convertView;
    }

    public interface GoodsDecrListener {
        void onGoodsDecrListener(PackageDetailBean.LstProductBean productBean);
    }

    class ViewHolder {
        private TextView tv_choose_prodname;
        private TextView tv_prod_num;

    }
}
