/*
 * Shows a list of image paths in a RecyclerView, one ImageView per row. createRecyclerViewHolder
 * inflates item_image and the holder finds iv_image once. showViewHolder then has Glide load the
 * server base address joined with that row's path, showing the placehold drawable while loading
 * and on error.
 */
package com.belvodex.oceanhome.projectManage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;

import java.text.ParseException;
import java.util.List;

public class MaopiDetailImageAdapter extends BaseAdapter<String> {

    private Context mContext;
    /**
     * The caller's list reference, read by position in showViewHolder to get each row's path.
     */
    private List<String> mList;

    public MaopiDetailImageAdapter(Context context, List<String> data) {
        super(context, data);
        this.mList = data;
        this.mContext = context;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;

        // A null path skips the Glide call, so a recycled row keeps the image it last showed.
        if (mList.get(position) != null) {
            Glide.with(mContext).load("http://203.0.113.10:9200/" + mList.get(position)
            ).placeholder(R.drawable.placehold).error(R.drawable.placehold).into(viewHolder.iv_image);
        }

    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {

        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_image, parent, false));

    }


    public class BaseViewHolder extends BaseRecyclerViewHolder {

        private ImageView iv_image;

        public BaseViewHolder(View itemView) {
            super(itemView);

            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
