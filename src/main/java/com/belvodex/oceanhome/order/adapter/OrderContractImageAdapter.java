/*
 * Shows a list of image path strings as thumbnails, each with a delete icon. Where each image is
 * loaded from depends on which screen hosts the adapter: the confirm activities load the string as
 * it is, and any other context gets a fixed server address put in front of it. Glide shows the
 * same placeholder drawable while loading and on error. Tapping a delete icon removes that entry
 * from the list the caller passed in and redraws the whole list.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.order.activity.JingOrderConfirmActivity;
import com.belvodex.oceanhome.order.activity.MaopiOrderConfirmActivity;
import com.belvodex.oceanhome.order.activity.RuanOrderConfirmActivity;

import java.text.ParseException;
import java.util.List;

public class OrderContractImageAdapter extends BaseAdapter<String> {

    /**
     * This is the same list object the caller passed in, so deleting an image changes the caller's
     * list directly.
     */
    private List<String> mList;
    private Context mContext;

    public OrderContractImageAdapter(Context context, List<String> list) {
        super(context, list);
        mList = list;
        mContext = context;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (mList!= null){
            // confirm screens hold full local paths; other screens hold server-relative paths
            if (JingOrderConfirmActivity.class.isInstance(mContext)  ){
                Glide.with(mContext)
                        .load(mList.get(position))
                        .error(R.drawable.placehold)
                        .placeholder(R.drawable.placehold)
                        .into(viewHolder.iv_image);
            }else if (RuanOrderConfirmActivity.class.isInstance(mContext) ||MaopiOrderConfirmActivity.class.isInstance(mContext)) {
                Glide.with(mContext)
                        .load(mList.get(position))
                        .error(R.drawable.placehold)
                        .placeholder(R.drawable.placehold)
                        .into(viewHolder.iv_image);
            }else{
                // Any other host gets the fixed server prefix. For example, an entry "img/a.jpg"
                // is loaded from that address followed by "img/a.jpg".
                Glide.with(mContext)
                        .load("http://203.0.113.1:9200/"+mList.get(position))
                        .error(R.drawable.placehold)
                        .placeholder(R.drawable.placehold)
                        .into(viewHolder.iv_image);
            }
        }


        viewHolder.iv_del_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry at the bound position. notifyDataSetChanged then rebinds every
                // visible row, so each row gets a new listener with its current position.
                mList.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = mLayoutInflater.inflate(R.layout.item_image_withdel, parent, false);
        return new BaseViewHolder(view);
    }


    /**
     * Looks up the thumbnail and delete icon once per row view, so rebinding does not search the
     * view tree again.
     */
    public class BaseViewHolder extends BaseRecyclerViewHolder {

        private ImageView iv_image;
        private ImageView iv_del_image;


        public BaseViewHolder(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            iv_del_image = (ImageView) itemView.findViewById(R.id.iv_del_image);



        }
    }
}
