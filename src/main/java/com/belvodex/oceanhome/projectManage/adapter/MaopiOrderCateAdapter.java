/*
 * Renders an expandable order tree with three row kinds: product-count headers, product-name
 * groups that expand and collapse, and per-product info rows. The constructor maps each type
 * constant to a layout. convert switches on the holder's view type and casts the item to
 * ProductCount, ProductName or OrderDetailBean.LstOrderDetailBean to match. Info rows show product
 * attributes, a state label, a computed arrival date and a check box. Toggling that check box adds
 * the bean to stateCheck or removes it, and callers read the result through getStateCheckList.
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
import com.belvodex.oceanhome.projectManage.bean.OrderDetailBean;
import com.belvodex.oceanhome.projectManage.bean.ProductCount;
import com.belvodex.oceanhome.projectManage.bean.ProductName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MaopiOrderCateAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>  {

    /**
     * Each entity's item type must equal one of these values, because convert uses the view type
     * both to pick the layout and to choose which class to cast the item to.
     */
    public final static int TYPE_LEVEL_COUNT = 0;
    public final static int TYPE_LEVEL_NAME = 1;
    public final static int TYPE_INFO = 2;

    private Context context;
    /**
     * Holds the selected info beans in the order they were ticked. Only the check-box click
     * handler in convert changes it.
     */
    private List<OrderDetailBean.LstOrderDetailBean> stateCheck = new ArrayList<>();
    public MaopiOrderCateAdapter(Context context,  List<MultiItemEntity> data) {
        super(data);
        this.context = context;
        addItemType(TYPE_LEVEL_COUNT,  R.layout.item_ordercate_count);
        addItemType(TYPE_LEVEL_NAME, R.layout.item_ordercate_name);
        addItemType(TYPE_INFO, R.layout.item_ordercate_info);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_COUNT:
                ProductCount productCount =(ProductCount) item;
                holder.setText(R.id.tv_order_catename,productCount.title);
                // Header rows show only the title. The count view stays hidden.
                holder.setVisible(R.id.tv_order_count,false);
                break;
            case TYPE_LEVEL_NAME:
                final ProductName lv1 = (ProductName) item;
                // The arrow icon reflects the expanded flag at bind time. Expanding or collapsing
                // rebinds the row, which refreshes the icon.
                holder.setImageResource(R.id.iv_ordercate_nameimg, R.drawable.brand_img)
                        .setImageResource(R.id.iv_show_groupgoods,
                                lv1.isExpanded() ? R.drawable.check_open : R.drawable.check_close);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind time, because
                        // expanding or collapsing other groups shifts the positions of later rows.
                        int pos = holder.getAdapterPosition();
                        if (lv1.isExpanded()) {
                            // Collapsing removes this group's child rows from the visible list
                            // below pos. Expanding inserts them there.
                            MaopiOrderCateAdapter.this.collapse(pos, true);
                        } else {
                            MaopiOrderCateAdapter.this.expand(pos, true);
                        }

                    }
                });
                holder.setText(R.id.tv_order_name,"产品名称: "+lv1.title);
                ImageView view = holder.getView(R.id.iv_ordercate_nameimg);
                Glide.with(context).load("http://203.0.113.10:9200/" + lv1.imgUrl
                ).placeholder(R.drawable.placehold).error(R.drawable.placehold).into(view);

                break;
            case TYPE_INFO:
                final OrderDetailBean.LstOrderDetailBean bean = (OrderDetailBean.LstOrderDetailBean) item;

                // In every setTextColor call the number equals the label's length up to and
                // including the colon. For example, a two-character label plus colon gives 3, four
                // characters give 5 and six give 7. It changes with the label.
                holder.setText(R.id.tv_product_model, StringUtil.setTextColor(3,"型号: "+bean.getProductInfo().getProductModel()));
                //规格尺寸
                holder.setText(R.id.tv_product_size, StringUtil.setTextColor(5,"规格尺寸: "+bean.getProductInfo().getProductSize()));
                holder.setText(R.id.tv_product_unit, StringUtil.setTextColor(3,"单位: "+bean.getProductInfo().getProductUnit()));
                holder.setText(R.id.tv_product_material, StringUtil.setTextColor(3,"材质: "+bean.getProductInfo().getProductMaterial()));
                holder.setText(R.id.tv_product_color, StringUtil.setTextColor(3,"颜色: "+bean.getProductInfo().getProductColor()));
                holder.setText(R.id.tv_product_time, StringUtil.setTextColor(3,"货期: "+bean.getProductInfo().getProductTime() ));
                //商品面价 ProductPrice
                holder.setText(R.id.tv_product_youjiaprice, StringUtil.setTextColor(5,"商品面价: "+bean.getProductInfo().getProductPrice()));
                holder.setText(R.id.tv_product_cate, StringUtil.setTextColor(3,"分类: "+bean.getProductInfo().getThirdProductTypeName()));
                //品类
                holder.setText(R.id.tv_product_brand, StringUtil.setTextColor(3,"品类: "+bean.getProductInfo().getBrandName()));

                //状态 PurchaseProductState
                holder.setText(R.id.tv_state_product, StringUtil.getProductState(bean.getPurchaseProductState()));

                //预计到货时间 = 创建日期 + 货期
                String createDateTime = bean.getProductInfo().getCreateDateTime();
                // The arrival date is the creation date plus the delivery time in days. For
                // example, a delivery time of 10 adds 10 calendar days, with Calendar rolling over
                // month and year ends. parse reads only the leading yyyy-MM-dd part, so any time
                // of day is dropped.
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = sdf.parse(createDateTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.DATE, bean.getProductInfo().getProductTime());// 把日期往后增加货期天数
                    Date date2  = calendar.getTime();
                    String string = sdf.format(date2);
                    holder.setText(R.id.tv_product_arrive,  StringUtil.setTextColor(7,"预计到货时间: "+string));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //已到货或者已安装
                if(bean.getPurchaseProductState()==3){
                    holder.setVisible(R.id.cb_check,true);
                    holder.setText(R.id.cb_check,"已到货");
                }else if(bean.getPurchaseProductState()==4){
                    holder.setVisible(R.id.cb_check,true);
                    holder.setText(R.id.cb_check,"已安装");
                }else{
                    holder.setVisible(R.id.cb_check,false);
                }
                // The checked state is restored from the bean on every bind, because recycled
                // views would otherwise carry over another row's tick.
                if(bean.isCheck){
                    holder.setChecked(R.id.cb_check,true);
                }else{
                    holder.setChecked(R.id.cb_check,false);
                }
            	// Each bind replaces the listener, so a click always toggles the bean currently
            	// bound. Flipping bean.isCheck and updating stateCheck together keeps the list
            	// matching the flags.
            	holder.getView(R.id.cb_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean.isCheck = !bean.isCheck;
                        if(bean.isCheck){
                           stateCheck.add(bean);
                        }else{
                            stateCheck.remove(bean);
                        }
                    }
                });
                break;

        }
    }

    /**
     * Returns the field itself, so callers see later ticks and any change they make alters the
     * adapter's list.
     */
    public List<OrderDetailBean.LstOrderDetailBean> getStateCheckList(){
        return stateCheck;
    }

}
