/*
 * Shows a horizontal set of banner image paths, where each row loads one image with Glide and has
 * a delete icon that removes that path. A path goes through the fixed server base address only
 * when the hosting context is RetailGoodsEditActivity or GroupGoodsEditActivity and the path
 * contains "upload". Any other path is handed to Glide as it is. The list is the one passed to the
 * base class and held by the caller, so deletions show up in the owning screen's data.
 */
package com.belvodex.oceanhome.manage.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.manage.goods.activity.GroupGoodsEditActivity;
import com.belvodex.oceanhome.manage.goods.activity.RetailGoodsEditActivity;

import java.text.ParseException;
import java.util.List;

/**
 * 轮播列表
 */
public class GoodsBannerAdapter extends BaseAdapter<String> {
    private List<String> mList;
    private Context mContext;
    /**
     * Set only by the three-argument constructor; the two-argument one leaves it 0, and
     * showViewHolder does not read it.
     */
    private int editType;

    public GoodsBannerAdapter(Context mContext, List<String> mList) {
        super(mContext, mList);
        this.mList = mList;
        this.mContext = mContext;
    }

    public GoodsBannerAdapter(Context mContext, List<String> mList, int editType) {
        super(mContext, mList);
        this.mList = mList;
        this.mContext = mContext;
        this.editType = editType;
    }


    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        // The cast holds because createRecyclerViewHolder returns only this BaseViewHolder.
        BaseViewHolder holderz = (BaseViewHolder) holder;

        if (mList != null) {
            // In the edit screens, already uploaded images are relative server paths
            if ((RetailGoodsEditActivity.class.isInstance(mContext) && mList.get(position).contains("upload")) || (GroupGoodsEditActivity.class.isInstance(mContext) && mList.get(position).contains("upload"))) {
                // For example, "upload/a.jpg" in RetailGoodsEditActivity loads the base address
                // followed by that path.
                Glide.with(mContext).load("http://203.0.113.10:9200/" + mList.get(position)).error(R.drawable.placehold).placeholder(R.drawable.placehold).into(holderz.iv_image);
            } else {
                // Any string without "upload", or any string in another context, is loaded
                // unchanged, with the same placeholder for loading and errors.
                Glide.with(mContext).load(mList.get(position)).error(R.drawable.placehold).placeholder(R.drawable.placehold).into(holderz.iv_image);
            }

        }

        holderz.iv_del_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the index captured at bind time; notifyDataSetChanged rebinds every
                // row, so each delete icon holds its new index before the next tap.
                mList.remove(position);
                notifyDataSetChanged();
            }
        });


    }


    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // item_image_withdel supplies the image and its delete icon; attachToRoot is false so the
        // RecyclerView attaches the row.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_image_withdel, parent, false));
    }

    public class BaseViewHolder extends BaseRecyclerViewHolder {
        private ImageView iv_image, iv_del_image;

        public BaseViewHolder(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            iv_del_image = (ImageView) itemView.findViewById(R.id.iv_del_image);
        }
    }
}
