/*
 * Renders a three-level expandable procurement list: a count header, an expandable product-name
 * row, and a detail row for each order line. The constructor registers one layout per view type.
 * convert switches on that type, casts the item to the matching bean and binds it. Name rows
 * expand or collapse their children and open a detail screen with the current role id. Detail rows
 * compute an expected arrival date and keep a check flag on each bean, mirrored in a private list
 * of selected lines.
 */
package com.belvodex.oceanhome.projectManage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.utils.PrefersUtils;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.projectManage.activity.JingDetailActivity;
import com.belvodex.oceanhome.projectManage.bean.JingOrderListBean;
import com.belvodex.oceanhome.projectManage.bean.JingProductCount;
import com.belvodex.oceanhome.projectManage.bean.JingProductName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class JingListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type keys. Each item's type must be one of these for the matching cast in convert to
     * succeed.
     */
    public static final int TYPE_LEVEL_COUNT = 0;
    public static final int TYPE_LEVEL_NAME = 1;
    public static final int TYPE_INFO = 2;


    private Context mContext;

    /**
     * Selected detail beans, kept in step with each bean's isCheck flag by the checkbox listener.
     */
    private List<JingOrderListBean> stateCheck = new ArrayList<>();

    public JingListAdapter(Context mContext, List<MultiItemEntity> data) {
        super(data);
        this.mContext = mContext;
        // Each type maps to its own layout; the order detail adapter registers the same three
        // layouts.
        addItemType(TYPE_LEVEL_COUNT, R.layout.item_ordercate_count);
        addItemType(TYPE_LEVEL_NAME, R.layout.item_ordercate_name);
        addItemType(TYPE_INFO, R.layout.item_ordercate_info);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_COUNT:
                final JingProductCount count = (JingProductCount) item;
                holder.setText(R.id.tv_order_catename, count.title);
                // The count view in the shared layout is hidden, so this header shows only its
                // title.
                holder.setVisible(R.id.tv_order_count, false);
                break;
            case TYPE_LEVEL_NAME:
                final JingProductName lv1 = (JingProductName) item;
                // The arrow icon is reset from the bean's expanded state on every bind, so it
                // stays correct after expand or collapse.
                holder.setImageResource(R.id.iv_ordercate_nameimg, R.drawable.brand_img)
                        .setImageResource(R.id.iv_show_groupgoods, lv1.isExpanded() ? R.drawable.check_open : R.drawable.check_close);

                holder.setOnClickListener(R.id.iv_show_groupgoods, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind time,
                        // because expanding or collapsing an earlier group shifts the positions of
                        // later rows.
                        int pos = holder.getAdapterPosition();
                        if (lv1.isExpanded()) {
                            collapse(pos, true);
                        } else {
                            expand(pos, true);
                        }
                    }
                });

                holder.setText(R.id.tv_order_name, "产品名称: " + lv1.title);
                ImageView imageView = holder.getView(R.id.iv_ordercate_nameimg);
                // The bean's image path is appended to a fixed server base. The placeholder shows
                // while the image loads and also replaces it on error.
                Glide.with(mContext).load("http://203.0.113.10:9200/" + lv1.imgUrl).placeholder(R.drawable.placehold).error(R.drawable.placehold).into(imageView);

                holder.setOnClickListener(R.id.ll_product_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored role string is parsed as JSON and its Id field is cast to
                        // int. A missing role or a missing Id makes this click throw.
                        String role = PrefersUtils.getString("role");
                        JSONObject jinsonObject = JSON.parseObject(role);
                        int id = (int) jinsonObject.get("Id");
                        Intent intent = new Intent(mContext, JingDetailActivity.class);
                        intent.putExtra("jingOrderId", lv1.orderId);
                        intent.putExtra("roleId", id);
                        mContext.startActivity(intent);
                    }
                });

                break;

            case TYPE_INFO:
                final JingOrderListBean info = (JingOrderListBean) item;

                // The first argument to setTextColor equals the label's length through its colon:
                // 3 for a two-character label, 5 for a four-character one, 7 for the six-character
                // arrival label.
                holder.setText(R.id.tv_product_model, StringUtil.setTextColor(3, "型号: " + info.getProductInfo().getProductModel()));
                holder.setText(R.id.tv_product_size, StringUtil.setTextColor(5, "规格尺寸: " + info.getProductInfo().getProductSize()));
                holder.setText(R.id.tv_product_unit, StringUtil.setTextColor(3, "单位: " + info.getProductInfo().getProductUnit()));
                holder.setText(R.id.tv_product_material, StringUtil.setTextColor(3, "材质: " + info.getProductInfo().getProductMaterial()));
                holder.setText(R.id.tv_product_color, StringUtil.setTextColor(3, "颜色: " + info.getProductInfo().getProductColor()));
                holder.setText(R.id.tv_product_time, StringUtil.setTextColor(3, "货期: " + info.getProductInfo().getProductTime()));
                holder.setText(R.id.tv_product_youjiaprice, StringUtil.setTextColor(5, "商品面价: " + info.getProductInfo().getProductPrice()));
                holder.setText(R.id.tv_product_cate, StringUtil.setTextColor(3, "分类: " + info.getProductInfo().getThirdProductTypeName()));
                holder.setText(R.id.tv_product_brand, StringUtil.setTextColor(3, "品类: " + info.getProductInfo().getBrandName()));
                holder.setText(R.id.tv_state_product, StringUtil.getProductState(info.getPurchaseProductState()));
                String createDateTime = info.getProductInfo().getCreateDateTime();
                try {
                    // Expected arrival is the creation date, read as yyyy-MM-dd, moved forward by
                    // productTime days. A 10-day lead time from the 25th of a 30-day month gives
                    // the 5th of the next month.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = sdf.parse(createDateTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.DATE, info.getProductInfo().getProductTime());//创建日期加上货期天数
                    Date date1 = calendar.getTime();
                    String creatTime = sdf.format(date1);
                    holder.setText(R.id.tv_product_arrive, StringUtil.setTextColor(7, "预计到货时间: " + creatTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The check state lives on the bean, so a recycled row shows the right state for
                // whichever item it is now bound to.
                if (info.isCheck) {
                    holder.setChecked(R.id.cb_check, true);
                } else {
                    holder.setChecked(R.id.cb_check, false);
                }

                holder.getView(R.id.cb_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping the flag first and then adding or removing keeps stateCheck
                        // free of duplicates, as long as isCheck changes only here.
                        info.isCheck = !info.isCheck; //点击取反checkbox复选框
                        if (info.isCheck) {
                            stateCheck.add(info);
                        } else {
                            stateCheck.remove(info);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

}
