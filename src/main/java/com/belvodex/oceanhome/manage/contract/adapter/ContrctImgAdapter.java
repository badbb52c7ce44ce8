/*
 * Shows a list of image paths as RecyclerView rows, loading each one with Glide after prepending a
 * fixed server base URL.
 */
package com.belvodex.oceanhome.manage.contract.adapter;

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

public class ContrctImgAdapter extends BaseAdapter<String>{



    /**
     * This field refers to the same list object that is passed to the base adapter, so both read
     * the same contents.
     */
    private List<String> mList;

    public ContrctImgAdapter(Context mContext, List<String> mList) {
        super(mContext, mList);
        this.mList = mList;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        BaseViewHolder holderz = (BaseViewHolder) holder;

        if (mList!=null){
            // The list entry is a path relative to the server root. The same placeholder drawable
            // shows while the image loads and if the load fails.
            Glide.with(mContext).load("http://203.0.113.10:9200/"+mList.get(position)).placeholder(R.drawable.placehold).error(R.drawable.placehold).into(holderz.iv_contract_image);
        }


    }

    public class BaseViewHolder extends BaseRecyclerViewHolder {

        private ImageView iv_contract_image;
        public BaseViewHolder(View itemView) {
            super(itemView);
            iv_contract_image = (ImageView) itemView.findViewById(R.id.iv_contract_image);

        }
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_contract_img,parent,false));
    }

}
