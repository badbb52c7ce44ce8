/*
 * Feeds the line items of one purchase order into an AdapterView through the getView recycling
 * pattern. Each row shows the product picture, a summary, a collapsible detail block, a state
 * label and, for some states, a checkbox. Two lists of position strings outlive individual views:
 * selectList remembers which rows were expanded and stateCheck which checkboxes are ticked, so
 * recycled views can be restored. Callers read the ticked rows through getStateCheckList, and each
 * expand or collapse is announced on the default EventBus.
 */
package com.belvodex.oceanhome.order.adapter;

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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderPurchaseGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<PurchaseBean.LstOrderDetailBean> inforList;
    private int nowPosition = 0;
    private int selected = -1;
    /**
     * Order detail ID to highlight. The two-argument constructor leaves it at 0, so in that case
     * only an item whose OrderDetailID is 0 is highlighted.
     */
    private int orderDetailID;

    public OrderPurchaseGoodsAdapter(Context context, List<PurchaseBean.LstOrderDetailBean> inforList) {
        this.context = context;
        this.inforList = inforList;
    }

    /**
     * Use this constructor to mark one line item; getView matches the value against each product's
     * OrderDetailID.
     */
    public OrderPurchaseGoodsAdapter(Context context, List<PurchaseBean.LstOrderDetailBean> inforList, int orderDetailID) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse, so the layout is inflated and
        // its views are found once and stored in the view's tag. Otherwise the holder is taken
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_orderpurchasegoods, null);
            holder = new ViewHolder();
            holder.iv_pic_product = (ImageView) convertView.findViewById(R.id.iv_pic_product);
            holder.tv_name_product = (TextView) convertView.findViewById(R.id.tv_name_product);
            holder.iv_xinghao_product = (TextView) convertView.findViewById(R.id.iv_xinghao_product);
            holder.iv_show_product = (ImageView) convertView.findViewById(R.id.iv_show_product);
            holder.ll_detail_product = (LinearLayout) convertView.findViewById(R.id.ll_detail_product);
            holder.iv_xinghao2_product = (TextView) convertView.findViewById(R.id.iv_xinghao2_product);
            holder.iv_count_product = (TextView) convertView.findViewById(R.id.iv_count_product);
            holder.iv_cname_product = (TextView) convertView.findViewById(R.id.iv_cname_product);
            holder.iv_men_product = (TextView) convertView.findViewById(R.id.iv_men_product);
            holder.iv_useranme_product = (TextView) convertView.findViewById(R.id.iv_useranme_product);
            holder.iv_price_product = (TextView) convertView.findViewById(R.id.iv_price_product);
            holder.iv_cate_product = (TextView) convertView.findViewById(R.id.iv_cate_product);
            holder.iv_pinlei_product = (TextView) convertView.findViewById(R.id.iv_pinlei_product);
            holder.iv_brand_product = (TextView) convertView.findViewById(R.id.iv_brand_product);
            holder.iv_project_product = (TextView) convertView.findViewById(R.id.iv_project_product);
            holder.iv_date_product = (TextView) convertView.findViewById(R.id.iv_date_product);
            holder.tv_state_product = (TextView) convertView.findViewById(R.id.tv_state_product);
            holder.cb_check = (CheckBox) convertView.findViewById(R.id.cb_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rows recorded as expanded are reopened here, since the view may have been recycled from
        // another position. Each entry is the position as a string, for example "3".
        if (selectList.contains("" + position)) {
            holder.ll_detail_product.setVisibility(View.VISIBLE);
        }

        // The old listener is cleared first. Otherwise, restoring the checkbox to this position's
        // stored state would fire a listener bound to an earlier position and edit stateCheck for
        // the wrong row.
        holder.cb_check.setOnCheckedChangeListener(null);
        holder.cb_check.setChecked(stateCheck.contains("" + position));
        // A plain copy of holder for the anonymous listener, which can capture only effectively
        // final locals; holder itself is assigned in two branches.
        ViewHolder itemHolder = holder;

        holder.iv_show_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemHolder.ll_detail_product.getVisibility() == View.GONE) {
                    // Expanding adds the position string so the row comes back open after
                    // scrolling. Collapsing removes it, and List.remove with a String argument
                    // removes that value, not an index.
                    selectList.add("" + position);
                    itemHolder.ll_detail_product.setVisibility(View.VISIBLE);
                    itemHolder.iv_show_product.setImageResource(R.drawable.check_open);
                } else {
                    if (selectList.contains("" + position)) {
                        selectList.remove("" + position);
                    }
                    itemHolder.ll_detail_product.setVisibility(View.GONE);
                    itemHolder.iv_show_product.setImageResource(R.drawable.check_close);
                }
                // Every toggle, in either direction, posts an ORDER_PURCHASE bundle to the default
                // EventBus so subscribers learn that a row changed.
                EventBus.getDefault().post(new EventBusBundle("ORDER_PURCHASE", ""));
            }
        });

        PurchaseBean.LstOrderDetailBean product = inforList.get(position);
        // The image address is a fixed server prefix joined to the product's relative image path
        // and loaded as a bitmap. Glide replaces any earlier request on the same view, so a
        // recycled row does not keep loading its old picture.
        Glide.with(context).load("http://203.0.113.10:9200/" + product.getProductInfo().getProductImgUrl()).asBitmap().into(holder.iv_pic_product);

        // The product matching orderDetailID is drawn in bold red. Every other product is reset to
        // plain black, which a recycled view needs because it may still carry the highlight from
        // its last item.
        if (orderDetailID == product.getOrderDetailID()) {
            holder.tv_name_product.setTextColor(Color.RED);
            holder.tv_name_product.getPaint().setFakeBoldText(true);
            holder.tv_name_product.setText(product.getProductInfo().getProductName());
        } else {
            holder.tv_name_product.setTextColor(Color.BLACK);
            holder.tv_name_product.getPaint().setFakeBoldText(false);
            holder.tv_name_product.setText(product.getProductInfo().getProductName());
        }

        holder.iv_xinghao_product.setText(product.getProductInfo().getProductModel());

        holder.iv_xinghao2_product.setText("型号：" + product.getProductInfo().getProductModel());//型号
        holder.iv_cate_product.setText("分类：" + product.getProductInfo().getThirdProductTypeName());//分类
        holder.iv_count_product.setText("数量：" + product.getNumber());//数量
        holder.iv_pinlei_product.setText("品类：" + product.getProductInfo().getProductCategoryName());
        holder.iv_cname_product.setText("客户名称：" + product.getCustomerName());
        holder.iv_brand_product.setText("品牌：" + product.getProductInfo().getBrandName());
        holder.iv_men_product.setText("门牌号：" + product.getOldAddress());
        holder.iv_project_product.setText("所属项目：" + product.getRegionName());
        holder.iv_useranme_product.setText("客户专员：" + product.getDesignerName());
        holder.iv_price_product.setText("商品面价：" + product.getPrice());

        // Without an arrival date, the expected date is computed. The leading yyyy-MM-dd part of
        // the product's creation time is parsed, ProductTime days are added with Calendar (which
        // carries over month and year ends), and the result is formatted the same way. For
        // example, a ProductTime of 15 moves the shown date fifteen days past creation.
        if (product.getArrivalDate() == null) {
            String dateTime = product.getProductInfo().getCreateDateTime();

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(dateTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, product.getProductInfo().getProductTime());
                date = calendar.getTime();
                String s = sdf.format(date);
                holder.iv_date_product.setText("预计到货时间：" + s);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // A given arrival date is shown without its last eight characters. A 19-character
            // value keeps its first 11, and a value shorter than eight characters makes substring
            // throw.
            holder.iv_date_product.setText("预计到货时间：" + product.getArrivalDate().substring(0, product.getArrivalDate().length() - 8));
        }

        // The checkbox is hidden by default and shown only for states 0, 1 and 2, each group with
        // its own label. State -1 shows the return-state text instead of the product state.
        holder.cb_check.setVisibility(View.GONE);
        if (product.getPurchaseProductState() == -1) {
            holder.tv_state_product.setText(StringUtil.getReturnState(product.getReturnState()));
        } else if (product.getPurchaseProductState() == 0 || product.getPurchaseProductState() == 1) {
            holder.tv_state_product.setText(StringUtil.getProductState(product.getPurchaseProductState()));
            holder.cb_check.setVisibility(View.VISIBLE);
            holder.cb_check.setText("生产中");
        } else if (product.getPurchaseProductState() == 2) {
            holder.tv_state_product.setText(StringUtil.getProductState(product.getPurchaseProductState()));
            holder.cb_check.setVisibility(View.VISIBLE);
            holder.cb_check.setText("可发货");
        } else {
            holder.tv_state_product.setText(StringUtil.getProductState(product.getPurchaseProductState()));
        }

        // Set only after setChecked, so from here on each user tick adds this position's string to
        // stateCheck and each untick removes it.
        holder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    stateCheck.add("" + position);
                } else {
                    stateCheck.remove("" + position);
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the row's looked-up child views, so a reused convertView needs no new findViewById
     * calls.
     */
    class ViewHolder {
        private ImageView iv_pic_product;
        private TextView tv_name_product;
        private TextView iv_xinghao_product;
        private ImageView iv_show_product;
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
        private TextView tv_state_product;
        private CheckBox cb_check;
    }

    /**
     * Both lists are keyed by position, not by item, so if inforList is reordered or resized their
     * entries refer to whatever item then sits at that index.
     */
    private List<String> selectList = new ArrayList<>();
    private List<String> stateCheck = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so changes the caller makes also change which boxes
     * getView ticks.
     */
    public List<String> getStateCheckList() {
        return stateCheck;
    }
}
