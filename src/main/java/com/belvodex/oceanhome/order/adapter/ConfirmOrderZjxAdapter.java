/*
 * Presents an editable list of ZjxBean rows, each with a fee name field, a fee amount field and a
 * delete icon, but no date. Watchers copy each edit into the bean at the row's position. The
 * delete icon removes the bean and refreshes the list, and getZjxInfo hands back the same list
 * with all edits applied.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.order.bean.ZjxBean;

import java.util.List;

public class ConfirmOrderZjxAdapter extends BaseAdapter {
    private Context mContext;
    private List<ZjxBean> jsList;

    public ConfirmOrderZjxAdapter(Context mContext, List<ZjxBean> jsList) {
        this.mContext = mContext;
        this.jsList = jsList;
    }

    @Override
    public int getCount() {
        return jsList.size();
    }

    @Override
    public Object getItem(int i) {
        return jsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call instead of reusing the recycled view, so watchers
        // from an earlier bind never stay attached to a row that shows another position.
        ViewHolder holder = new ViewHolder();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_order_confirmzjx, null);
        holder.et_conforder_zjxdesc = (EditText) itemView.findViewById(R.id.et_conforder_zjxdesc);
        holder.et_conforder_zjxmoney = (EditText) itemView.findViewById(R.id.et_conforder_zjxmoney);
        holder.iv_conforder_delzjx = (ImageView) itemView.findViewById(R.id.iv_conforder_delzjx);
        // Values are set before the watchers are added, so filling the fields does not write them
        // back into the beans.
        if (jsList != null) {
            holder.et_conforder_zjxdesc.setText(jsList.get(i).getFeeName());
            holder.et_conforder_zjxmoney.setText(jsList.get(i).getFee());
        }
        final int position = i;
        holder.et_conforder_zjxdesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Called after each change, so the bean field mirrors what is currently typed,
                // including an empty string after the field is cleared.
                jsList.get(position).setFeeName(editable.toString());
            }
        });
        holder.et_conforder_zjxmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                jsList.get(position).setFee(editable.toString());
            }
        });
        holder.iv_conforder_delzjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // notifyDataSetChanged makes every row re-bind, so the listeners capture the new
                // positions. Removing position 0 from two entries leaves one row bound as position
                // 0.
                jsList.remove(position);
                notifyDataSetChanged();
            }
        });
        return itemView;
    }

    /**
     * Returns the list the adapter edits in place, so it reflects every edit and deletion made in
     * the rows.
     */
    public List<ZjxBean> getZjxInfo() {
        return jsList;
    }

    class ViewHolder {
        private EditText et_conforder_zjxdesc;
        private EditText et_conforder_zjxmoney;
        private ImageView iv_conforder_delzjx;
    }
}
