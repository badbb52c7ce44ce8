/*
 * Renders the order detail screen as a three-level expandable list, using the same layouts and
 * view types as the order list. Name rows toggle their group when the whole row is tapped. Detail
 * rows show product fields and an expected arrival date. A checkbox appears only for purchase
 * states 3 and 4. Ticked beans are collected in stateCheck, which callers read through
 * getStateCheckList.
 */
package com.belvodex.oceanhome.projectManage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.projectManage.bean.JingProductDetailCount;
import com.belvodex.oceanhome.projectManage.bean.JingProductDetailName;
import com.belvodex.oceanhome.projectManage.bean.OrderDetailBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class JingOrderCateAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type keys. Each item's type must be one of these for the cast in the matching case to
     * succeed.
     */
    public static final int TYPE_LEVEL_COUNT = 0;
    public static final int TYPE_LEVEL_NAME = 1;
    public static final int TYPE_INFO = 2;

    private Context context;

    /**
     * Returns the live selection list rather than a snapshot, so the caller also sees later
     * toggles.
     */
    public List<OrderDetailBean.LstOrderDetailBean> getStateCheckList() {
        return stateCheck;
    }

    /**
     * Holds detail beans whose isCheck is true; the checkbox listener in convert adds and removes
     * them.
     */
    private List<OrderDetailBean.LstOrderDetailBean> stateCheck = new ArrayList<>();

    private boolean isChecked = false;

    public JingOrderCateAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        this.context = context;
        addItemType(TYPE_LEVEL_COUNT, R.layout.item_ordercate_count);
        addItemType(TYPE_LEVEL_NAME, R.layout.item_ordercate_name);
        addItemType(TYPE_INFO, R.layout.item_ordercate_info);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_COUNT:
                final JingProductDetailCount count = (JingProductDetailCount) item;
                holder.setText(R.id.tv_order_catename, count.title);
                holder.setVisible(R.id.tv_order_count, false);
                break;
            case TYPE_LEVEL_NAME:
                final JingProductDetailName lv1 = (JingProductDetailName) item;
                holder.setImageResource(R.id.iv_ordercate_nameimg, R.drawable.brand_img)
                        .setImageResource(R.id.iv_show_groupgoods, lv1.isExpanded() ? R.drawable.check_open : R.drawable.check_close);
                // Here the whole name row, not just the arrow icon, expands or collapses the
                // group.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, because expanding an earlier group
                        // shifts this row's position after bind.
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
                // The bean's image path is appended to a fixed server base, with the placeholder
                // shown both while loading and on error.
                Glide.with(context).load("http://203.0.113.10:9200/" + lv1.imgUrl).placeholder(R.drawable.placehold).error(R.drawable.placehold).into(imageView);
                break;
            case TYPE_INFO:
                final OrderDetailBean.LstOrderDetailBean bean = (OrderDetailBean.LstOrderDetailBean) item;

                // Each setTextColor count is the label's length through its colon: 3, 5, or 7 for
                // the six-character arrival label.
                holder.setText(R.id.tv_product_model, StringUtil.setTextColor(3, "型号: " + bean.getProductInfo().getProductModel()));
                holder.setText(R.id.tv_product_size, StringUtil.setTextColor(5, "规格尺寸: " + bean.getProductInfo().getProductSize()));
                holder.setText(R.id.tv_product_unit, StringUtil.setTextColor(3, "单位: " + bean.getProductInfo().getProductUnit()));
                holder.setText(R.id.tv_product_material, StringUtil.setTextColor(3, "材质: " + bean.getProductInfo().getProductMaterial()));
                holder.setText(R.id.tv_product_color, StringUtil.setTextColor(3, "颜色: " + bean.getProductInfo().getProductColor()));
                holder.setText(R.id.tv_product_time, StringUtil.setTextColor(3, "货期: " + bean.getProductInfo().getProductTime()));
                holder.setText(R.id.tv_product_youjiaprice, StringUtil.setTextColor(5, "商品面价: " + bean.getProductInfo().getProductPrice()));
                holder.setText(R.id.tv_product_cate, StringUtil.setTextColor(3, "分类: " + bean.getProductInfo().getThirdProductTypeName()));
                holder.setText(R.id.tv_product_brand, StringUtil.setTextColor(3, "品类: " + bean.getProductInfo().getBrandName()));
                holder.setText(R.id.tv_state_product, StringUtil.getProductState(bean.getPurchaseProductState()));
                String createDateTime = bean.getProductInfo().getCreateDateTime();
                try {
                    // Arrival is the yyyy-MM-dd creation date plus productTime days. A 3-day lead
                    // time from the 28th of a 30-day month lands on the 1st of the next month. On
                    // a parse failure the arrival text is left unset.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = sdf.parse(createDateTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.DATE, bean.getProductInfo().getProductTime());//创建日期加上货期天数
                    Date date1 = calendar.getTime();
                    String creatTime = sdf.format(date1);
                    holder.setText(R.id.tv_product_arrive, StringUtil.setTextColor(7, "预计到货时间: " + creatTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // Only purchase state 3 (labelled arrived) and state 4 (labelled installed) show
                // the checkbox. Any other state hides it, though its checked value is still set
                // below.
                if (bean.getPurchaseProductState() == 3) {
                    holder.setVisible(R.id.cb_check, true);
                    holder.setText(R.id.cb_check, "已到货");
                } else if (bean.getPurchaseProductState() == 4) {
                    holder.setVisible(R.id.cb_check, true);
                    holder.setText(R.id.cb_check, "已安装");
                } else {
                    holder.setVisible(R.id.cb_check, false);
                }

                // The flag is read from the bean, so a recycled row never keeps the previous
                // item's tick.
                if (bean.isCheck) {
                    holder.setChecked(R.id.cb_check, true);
                } else {
                    holder.setChecked(R.id.cb_check, false);
                }

                holder.getView(R.id.cb_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flip the flag, then add or remove, so the list matches the flags as long
                        // as isCheck changes only here.
                        bean.isCheck = !bean.isCheck;
                        if (bean.isCheck) {
                            stateCheck.add(bean);
                        } else {
                            stateCheck.remove(bean);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

}
