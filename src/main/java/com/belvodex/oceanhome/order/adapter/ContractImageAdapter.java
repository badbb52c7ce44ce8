/*
 * Shows a list of image path strings as a grid or list of images, loading each with Glide and
 * opening LookImageActivity with the same address when an image is tapped. The host context picks
 * how an entry is read: inside a JingOrderConfirmActivity each string is used as a complete
 * address, and anywhere else it is treated as a relative path and prefixed with the fixed server
 * base. The placehold drawable is shown while loading and on error.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.order.activity.JingOrderConfirmActivity;
import com.belvodex.oceanhome.order.activity.LookImageActivity;

import java.text.ParseException;
import java.util.List;

/**订单合同*/
public class ContractImageAdapter extends BaseAdapter<String>
{
    /**
     * Same list reference that is handed to the base constructor; rows read it by position, so
     * changes to it must be followed by a notify call on the adapter.
     */
    private List<String> mList;
    private Context mContext;
    public ContractImageAdapter(Context context, List<String> list)
    {
        super(context, list);
        this.mList = list;
        this.mContext = context;

    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException
    {
        // The cast holds because createRecyclerViewHolder below only ever creates BaseViewHolder.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;

        // With a null list the row keeps its inflated layout, with no image and no click handler.
        if (mList != null) {
            // The runtime class of the context decides the branch, so the same adapter can serve
            // screens that hold full addresses and screens that hold server-relative paths.
            if (JingOrderConfirmActivity.class.isInstance(mContext)){
                Glide.with(mContext).load(mList.get(position)).error(R.drawable.placehold).placeholder(R.drawable.placehold).into(viewHolder.iv_image);
                viewHolder.iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The entry is read from mList when the tap happens, using the position
                        // captured at bind time, and passed to LookImageActivity under the "img"
                        // extra.
                        Intent intent = new Intent(mContext,LookImageActivity.class);
                        intent.putExtra("img",mList.get(position));
                        mContext.startActivity(intent);
                    }
                });
            }else {
                // Relative path branch: the server base is prepended both for loading and for the
                // address sent to the viewer, so both show the same image.
                Glide.with(mContext).load("http://203.0.113.10:9200/"+mList.get(position)).error(R.drawable.placehold).placeholder(R.drawable.placehold).into(viewHolder.iv_image);
                viewHolder.iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext,LookImageActivity.class);
                        intent.putExtra("img","http://203.0.113.10:9200/"+mList.get(position));
                        mContext.startActivity(intent);
                    }
                });
            }


        }

    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_image, parent, false));
    }

    public class BaseViewHolder extends BaseRecyclerViewHolder
    {
        private ImageView iv_image;
        public BaseViewHolder(View itemView)
        {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
