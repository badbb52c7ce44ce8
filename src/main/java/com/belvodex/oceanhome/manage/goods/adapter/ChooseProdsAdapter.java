/*
 * Backs a list of the products picked so far: each row shows "brand-product" and a quantity of one
 * unit, and a long press on the name offers to delete the row. Confirming first hands the product
 * to the registered GoodsDecrListener. It then posts a "DECREASE_PRODUCT" event with the row index
 * on the default EventBus, and only after that removes the item and redraws. setDecrListener must
 * be called before any deletion is confirmed, because onSure calls the listener without a null
 * check.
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
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 选择商品Adapter
 */
public class ChooseProdsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference to the caller's list, so removals made here also change the caller's list.
     */
    private List<RetailProductBean> inforList;

    private int nowPosition = 0;

    private GoodsDecrListener decrListener;

    public void setDecrListener(GoodsDecrListener decrListener) {
        this.decrListener = decrListener;
    }

    public ChooseProdsAdapter(Context context, List<RetailProductBean> inforList) {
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
        // Returns nowPosition, which nothing in this class changes from 0, so every row reports id
        // 0.
        return nowPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout parameters of the row layout are
            // not applied; the holder goes into the view's tag so recycled rows skip the
            // findViewById lookups.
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
            // The quantity is always the literal "1" followed by the unit, e.g. unit "box" gives
            // "1box", whatever count the bean might carry.
            holder.tv_prod_num.setText(
                    "1" + inforList.get(position).getProductUnit());
        }
        holder.tv_choose_prodname.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only onSure is overridden, so the deletion below runs only when the user
                // confirms.
                new ConfirmDialog(context, "是否删除该产品?", "确认", "取消") {

                    @Override
                    public void onSure() {
                        // The item is read before it is removed; reversing the order would hand
                        // the listener the next row's product, or go out of bounds on the last
                        // row.
                        decrListener.onGoodsDecrListener(inforList.get(position));
                        Bundle bundle = new Bundle();
                        // position is the index captured when this row was last bound;
                        // notifyDataSetChanged below rebinds the rows, so the captured indexes
                        // follow the shortened list.
                        bundle.putInt("position", position);
                        EventBus.getDefault().post(new EventBusBundle("DECREASE_PRODUCT", bundle));
                        inforList.remove(position);
                        notifyDataSetChanged();
                    }

                };
                // Returning true consumes the long press so no ordinary click is delivered after
                // it.
                return true;
            }
        });

        return convertView;
    }

    public interface GoodsDecrListener {
        void onGoodsDecrListener(RetailProductBean productBean);
    }

    class ViewHolder {
        private TextView tv_choose_prodname;
        private TextView tv_prod_num;

    }
}
