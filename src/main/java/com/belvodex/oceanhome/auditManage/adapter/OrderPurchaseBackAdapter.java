/*
 * Feeds a ListView with the products of a purchase order; each row is an item_orderpurchasegoods
 * view, reused through a ViewHolder stored as the view's tag. The row whose detail ID equals the
 * constructor's orderDetailID is highlighted and given an agree-to-return checkbox, and the other
 * rows hide the checkbox. Two position-keyed string lists survive view reuse: selectList holds
 * rows whose detail block was opened, and stateCheck holds rows whose checkbox is ticked. Each
 * checkbox change also records "1" or "0" in isAgree, which callers read through isAgree(). Each
 * expand or collapse is announced on the default EventBus.
 */
package com.belvodex.oceanhome.auditManage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.order.bean.PurchaseBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderPurchaseBackAdapter extends BaseAdapter{
    /**
     * Null until a checkbox is first toggled. After that it holds only the most recent change, "1"
     * for checked and "0" for unchecked, from whichever row it came.
     */
    private String isAgree;
    private Context context;
    private List<PurchaseBean.LstOrderDetailBean> inforList;
    /**
     * Detail ID of the product under return; getView compares it with each product's
     * getOrderDetailID() to choose the highlighted row.
     */
    private int orderDetailID;
    private int nowPosition = 0;
    private int selected=-1;
    /**
     * Positions stored as strings, for example "3", of rows whose detail block the user opened;
     * getView consults it each time so that a reused view shows the block for those rows.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Positions stored as strings of ticked checkboxes; getView sets each checkbox from this list
     * so that a reused view does not carry another row's tick.
     */
    private List<String> stateCheck = new ArrayList<>();

    public OrderPurchaseBackAdapter(Context context, List<PurchaseBean.LstOrderDetailBean> inforList , int orderDetailID) {
        this.context = context;
        this.inforList = inforList;
        this.orderDetailID = orderDetailID;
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
        return nowPosition;
    }

    /**
     * Inflates a row only when no view is offered for reuse; otherwise it takes the ViewHolder
     * saved in the tag, so any view passed back in must have come from this method.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params declared in the item layout
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_orderpurchasegoods, null);
            holder = new ViewHolder();

            holder.iv_pic_product = (ImageView) convertView.findViewById(R.id.iv_pic_product);
            holder.tv_name_product = (TextView) convertView.findViewById(R.id.tv_name_product);
            holder.iv_xinghao_product = (TextView) convertView.findViewById(R.id.iv_xinghao_product);
            holder.iv_show_product = (ImageView) convertView.findViewById(R.id.iv_show_product);
            holder.ll_detail_product = (LinearLayout) convertView.findViewById(R.id.ll_detail_product);

            holder.iv_xinghao2_product = (TextView) convertView.findViewById(R.id.iv_xinghao2_product);//型号
            holder.iv_count_product = (TextView) convertView.findViewById(R.id.iv_count_product);//数量
            holder.iv_cname_product = (TextView) convertView.findViewById(R.id.iv_cname_product);//客户名称
            holder.iv_men_product  = (TextView) convertView.findViewById(R.id.iv_men_product);//门牌号
            holder.iv_useranme_product  = (TextView) convertView.findViewById(R.id.iv_useranme_product);//客户专员
            holder.iv_price_product = (TextView) convertView.findViewById(R.id.iv_price_product);//商品面价
            holder.iv_cate_product = (TextView) convertView.findViewById(R.id.iv_cate_product);//分类
            holder.iv_pinlei_product  = (TextView) convertView.findViewById(R.id.iv_pinlei_product);//品类
            holder.iv_brand_product  = (TextView) convertView.findViewById(R.id.iv_brand_product);//品牌
            holder.iv_project_product = (TextView) convertView.findViewById(R.id.iv_project_product);//所属项目
            holder.iv_date_product  = (TextView) convertView.findViewById(R.id.iv_date_product);
            holder.tv_state_product = (TextView) convertView.findViewById(R.id.tv_state_product);//订单状态
            holder.cb_check = (CheckBox) convertView.findViewById(R.id.cb_check);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the VISIBLE case is set here; a position not in selectList keeps whatever
        // visibility the reused view already has.
        if (selectList.contains(""+position)){
            holder.ll_detail_product.setVisibility(View.VISIBLE);
        }

        // The old listener is removed first because it still refers to the position the view was
        // last bound to. Without this, setChecked would fire that listener, edit the wrong entry
        // in stateCheck and change isAgree.
        holder.cb_check.setOnCheckedChangeListener(null);
        holder.cb_check.setChecked(stateCheck.contains(""+position));
        final ViewHolder finalHolder = holder;
        holder.iv_show_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalHolder.ll_detail_product.getVisibility() == View.GONE) {
                    // A position is added only when the block was hidden, so one open action
                    // stores one entry.
                    selectList.add(""+position);
                    finalHolder.ll_detail_product.setVisibility(View.VISIBLE);
                    finalHolder.iv_show_product.setImageResource(R.drawable.check_open);
                }
                else{
                    // Because the argument is a String, remove(Object) is used: it deletes the
                    // entry equal to the position text, not the element at that index, so position
                    // 2 removes "2" wherever it sits.
                    if (selectList.contains(""+position))selectList.remove(""+position);
                    finalHolder.ll_detail_product.setVisibility(View.GONE);
                    finalHolder.iv_show_product.setImageResource(R.drawable.check_close);
                }
                // Posted after every toggle, whether it opened or closed, with tag ORDER_PURCHASE
                // and an empty second value.
                EventBus.getDefault().post(new EventBusBundle("ORDER_PURCHASE",""));
            }
        });
        PurchaseBean.LstOrderDetailBean product = inforList.get(position);
        // The image URL is a fixed server base joined directly to the product's relative image
        // path, and Glide decodes it as a bitmap into the row's picture view.
        Glide.with(context).load("http://203.0.113.10:9200/" + product.getProductInfo().getProductImgUrl()).asBitmap().into(holder.iv_pic_product);

        // Marks the item under return: red bold name and a visible checkbox. Other rows get black
        // normal text, and the checkbox is hidden.
        if (orderDetailID == product.getOrderDetailID()){
            holder.tv_name_product.setTextColor(Color.RED);
            holder.tv_name_product.getPaint().setFakeBoldText(true);
            holder.tv_name_product.setText(product.getProductInfo().getProductName());
            holder.cb_check.setVisibility(View.VISIBLE);
            holder.cb_check.setText("同意退货");
        }else{
            holder.tv_name_product.setTextColor(Color.BLACK);
            holder.tv_name_product.getPaint().setFakeBoldText(false);
            holder.tv_name_product.setText(product.getProductInfo().getProductName());
            holder.cb_check.setVisibility(View.GONE);
        }
        holder.iv_xinghao_product.setText(product.getProductInfo().getProductModel());

        holder.iv_xinghao2_product.setText("型号："+product.getProductInfo().getProductModel());
        holder.iv_cate_product.setText("分类："+product.getProductInfo().getThirdProductTypeName());
        holder.iv_count_product.setText("数量："+product.getNumber());
        holder.iv_pinlei_product.setText("品类："+product.getProductInfo().getProductCategoryName());
        holder.iv_cname_product.setText("客户名称："+product.getCustomerName());
        holder.iv_brand_product.setText("品牌："+product.getProductInfo().getBrandName());
        holder.iv_men_product.setText("门牌号："+product.getOldAddress());
        holder.iv_project_product.setText("所属项目："+product.getRegionName());//所属项目
        holder.iv_useranme_product.setText("客户专员："+product.getDesignerName());
        holder.iv_price_product.setText("商品面价："+product.getPrice());
        holder.iv_date_product.setText("采购价："+product.getProductPurchasePrice());
        if (product.getPurchaseProductState() == -1){
            //退货商品列表展示商品状态-1以orderDetail里边的退货状体为准
            holder.tv_state_product.setText(StringUtil.getReturnState(product.getReturnState()));
        }else{
            // Any state other than -1 is turned into text by StringUtil.getProductState.
            holder.tv_state_product.setText(StringUtil.getProductState(product.getPurchaseProductState()));
        }
        // Attached only after setChecked, so setting the initial state above does not trigger it;
        // position is the one captured for this binding.
        holder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking adds the position text and unchecking removes it by value, so
                // stateCheck and the visible tick stay in step across view reuse.
                if (isChecked){
                    isAgree = "1";
                    stateCheck.add(""+position);
                }else{
                    isAgree = "0";
                    stateCheck.remove(""+position);
                }
            }
        });

        return convertView;
    }

    /**
     * Per-row view cache saved as the convertView tag; its fields are filled once when the row is
     * inflated and reused on every later bind.
     */
    class ViewHolder {
        private ImageView iv_pic_product;

        private ImageView iv_show_product;

        private TextView tv_name_product;

        private TextView iv_xinghao_product;

        private LinearLayout ll_detail_product;

        private TextView iv_xinghao2_product;

        private TextView iv_count_product;

        private TextView iv_cname_product;

        private TextView iv_men_product;

        private TextView iv_useranme_product;

        private TextView iv_price_product;

        private TextView iv_cate_product;

        private TextView iv_pinlei_product;

        private TextView iv_brand_product;

        private TextView iv_project_product;

        private TextView iv_date_product;

        private CheckBox cb_check;
        private TextView tv_state_product;
    }
    /**
     * Returns the last recorded checkbox choice, or null if no checkbox has changed since the
     * adapter was built.
     */
    public String isAgree(){
        return isAgree;
    }
}
