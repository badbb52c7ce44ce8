/*
 * A ListView adapter for the product lines of an order. Each row shows a picture and labelled
 * product and customer fields, plus a detail panel that can be collapsed. Inside that panel the
 * user can enter a purchase price and pick an arrival date. Confirming a price or a date writes it
 * into the matching item of inforList, and getInforList hands that edited list back to the caller.
 * Toggling a panel posts "ORDER_OPENED" and confirming a price posts "ORDER_OPENED_PRICE" on the
 * default EventBus. A picked date stays in the row's text until it is confirmed.
 */
package com.belvodex.oceanhome.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.order.bean.OpenedBean;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderOpenGoodsAdapter extends BaseAdapter {
    private List<OpenedBean.LstOrderDetailBean> inforList;
    private Context context;
    private int nowPosition = 0;
    private int selected=-1;
    /**
     * Holds the positions of open panels as decimal strings, so row 4 is stored as "4". Entries
     * are added on expand and removed on collapse.
     */
    private List<String> selectList=new ArrayList<>();

    public OrderOpenGoodsAdapter(Context context,List<OpenedBean.LstOrderDetailBean> inforList){
        this.context=context;
        this.inforList=inforList;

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
       final ViewHolder holder;
        if (convertView==null){


            convertView= LayoutInflater.from(context).inflate(R.layout.item_orderopengoods,null);
            holder=new ViewHolder();

            holder.iv_pic_product= (ImageView) convertView.findViewById(R.id.iv_pic_product);
            holder.tv_name_product= (TextView) convertView.findViewById(R.id.tv_name_product);
            holder.iv_xinghao_product= (TextView) convertView.findViewById(R.id.iv_xinghao_product);
            holder.iv_show_product= (ImageView) convertView.findViewById(R.id.iv_show_product);
            holder.ll_detail_product= (LinearLayout) convertView.findViewById(R.id.ll_detail_product);

            holder.iv_xinghao2_product= (TextView) convertView.findViewById(R.id.iv_xinghao2_product);
            holder.iv_count_product= (TextView) convertView.findViewById(R.id.iv_count_product);
            holder.iv_cname_product= (TextView) convertView.findViewById(R.id.iv_cname_product);
            holder.iv_men_product= (TextView) convertView.findViewById(R.id.iv_men_product);
            holder.iv_useranme_product= (TextView) convertView.findViewById(R.id.iv_useranme_product);
            holder.iv_price_product= (TextView) convertView.findViewById(R.id.iv_price_product);
            holder.iv_cate_product= (TextView) convertView.findViewById(R.id.iv_cate_product);
            holder.iv_pinlei_product= (TextView) convertView.findViewById(R.id.iv_pinlei_product);
            holder.iv_brand_product= (TextView) convertView.findViewById(R.id.iv_brand_product);
            holder.iv_project_product= (TextView) convertView.findViewById(R.id.iv_project_product);
            holder.iv_date_product= (TextView) convertView.findViewById(R.id.iv_date_product);

            holder.et_purprice_product= (EditText) convertView.findViewById(R.id.et_purprice_product);
            holder.tv_purprice_product= (TextView) convertView.findViewById(R.id.tv_purprice_product);
            holder.btn_confirm_product= (Button) convertView.findViewById(R.id.btn_confirm_product);
            holder.btn_confirm_date= (Button) convertView.findViewById(R.id.btn_confirm_date);
            holder.tv_choose_arrdate= (TextView) convertView.findViewById(R.id.tv_choose_arrdate);

            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        // 加载的时候记得要刷新
        if (selectList.contains(""+position)) {
            holder.ll_detail_product.setVisibility(View.VISIBLE);
        }
        holder.iv_show_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel's current visibility decides the direction. selectList then follows
                // it, so a later bind can restore it.
                if (holder.ll_detail_product.getVisibility()== View.GONE){
                    selectList.add(""+position);
                    holder.ll_detail_product.setVisibility(View.VISIBLE);
                    holder.iv_show_product.setImageResource(R.drawable.check_open);
                }else{
                    if (selectList.contains(""+position)) {
                        selectList.remove("" + position);
                    }
                    holder.ll_detail_product.setVisibility(View.GONE);
                    holder.iv_show_product.setImageResource(R.drawable.check_close);
                }
                // The event is posted on every toggle, with an empty payload.
                EventBus.getDefault().post(new EventBusBundle("ORDER_OPENED", ""));



            }
        });
        // The item is read here only for display. Each click handler below looks up inforList at
        // click time instead.
        OpenedBean.LstOrderDetailBean product=inforList.get(position);
        // The image path is relative to the fixed server address. asBitmap loads it as a still
        // bitmap.
        Glide.with(context)
                .load("http://203.0.113.1:9200/"+product.getProductInfo().getProductImgUrl())
                .asBitmap()
                .into(holder.iv_pic_product);
        holder.tv_name_product.setText(product.getProductInfo().getProductName());
        holder.iv_xinghao_product.setText(product.getProductInfo().getProductModel());

        holder.iv_xinghao2_product.setText("型号："+product.getProductInfo().getProductModel());
        holder.iv_cate_product.setText("分类："+product.getProductInfo().getThirdProductTypeName());
        holder.iv_count_product.setText("数量："+product.getNumber());
        holder.iv_pinlei_product.setText("品类："+product.getProductInfo().getProductCategoryName());
        holder.iv_cname_product.setText("客户名称："+product.getCustomerName());
        holder.iv_brand_product.setText("品牌："+product.getProductInfo().getBrandName());
        holder.iv_men_product.setText("门牌号："+product.getOldAddress());
        holder.iv_project_product.setText("所属项目："+product.getRegionName());
        holder.iv_useranme_product.setText("客户专员："+product.getDesignerName());
        holder.iv_price_product.setText("商品面价："+product.getPrice());
        // Adding "" converts the stored purchase price, a number, to text for display.
        holder.tv_purprice_product.setText(product.getProductPurchasePrice()+"");


        // A recycled view bound to a new position clears the date picked on the old row, so it
        // cannot leak onto this one. For example, a view that showed row 2 and now shows row 5 is
        // cleared and records 5. Rebinding the same position keeps the picked text.
        if (holder.boundPosition!=position){
            holder.tv_choose_arrdate.setText("");
            holder.boundPosition=position;
        }
        // The arrival label has three sources. With no stored date, it shows an estimate. With a
        // stored date and no pending pick, it shows the stored date. Otherwise it shows the picked
        // text that has not yet been confirmed.
        if (product.getArrivalDate()==null){
            // no arrival date yet: estimate it as creation date plus the product's lead time in days
            String date =product.getProductInfo().getCreateDateTime();
            // DateFormat.parse reads only as much of the string as it needs, so a trailing time
            // part is ignored. Calendar.add rolls over month and year ends, so adding 7 days near
            // a month end lands in the next month.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date1 = sdf.parse(date);
                Calendar calendar=Calendar.getInstance();
                calendar.setTime(date1);
                calendar.add(Calendar.DATE,product.getProductInfo().getProductTime());
                date1 = calendar.getTime();
                String sdate=sdf.format(date1);
                holder.iv_date_product.setText("预计到货时间："+sdate);
            } catch (ParseException e) {
                // If parsing fails, the label keeps whatever text the view held before.
                e.printStackTrace();
            }
        }else if (holder.tv_choose_arrdate.getText().toString().isEmpty()){
            // A stored date with a time part drops its last 8 characters, so a 19-character value
            // keeps its first 11. A date without a time part is shown whole.
            String arrivalDate=product.getArrivalDate();
            holder.iv_date_product.setText("预计到货时间："+(arrivalDate.contains(":")?arrivalDate.substring(0,arrivalDate.length()-8):arrivalDate));
        }else{
            holder.iv_date_product.setText("预计到货时间："+holder.tv_choose_arrdate.getText().toString());
        }

        holder.btn_confirm_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows a toast. Non-empty text goes through Double.valueOf,
                // which throws NumberFormatException for text that is not a number, such as "12a".
                String purprice=holder.et_purprice_product.getText().toString();
                if (purprice.isEmpty()){
                    ToastUtils.showMessage("采购价不能为空");
                }else{
                    holder.tv_purprice_product.setText(purprice);
                    // Updates the displayed price and the item itself, then tells subscribers the
                    // price changed. Clearing the input last leaves the field ready for the next
                    // entry.
                    inforList.get(position).setProductPurchasePrice(Double.valueOf(purprice));
                    EventBus.getDefault().post(new EventBusBundle("ORDER_OPENED_PRICE", ""));
                    holder.et_purprice_product.setText("");
                }

            }
        });

        holder.tv_choose_arrdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the adapter's context to be an Activity, otherwise it throws
                // ClassCastException.
                DatePicker picker = new DatePicker((Activity) context, DatePicker.YEAR_MONTH_DAY);
                picker.setRangeStart(2017, 1, 1);//开始日期
                // Limits how far the picker lets the user scroll, both earlier and later.
                picker.setRangeEnd(2050, 1, 1);

                picker.setSubmitTextColor(context.getResources().getColor(R.color.colorPrimary));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picker's year, month and day strings are joined with dashes. Only
                        // the text view changes here, and the item keeps its old date until the
                        // date confirm button is pressed.
                        holder.tv_choose_arrdate.setText(year+"-"+month+"-"+day);
                    }
                });

                picker.show();

            }
        });

        holder.btn_confirm_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String date=holder.tv_choose_arrdate.getText().toString();
                if (date.isEmpty()){
                    ToastUtils.showMessage("请选择日期");
                }else{
                    holder.iv_date_product.setText("预计到货时间： "+date);
                    // Stores the picked text as the item's arrival date. Later binds then use the
                    // stored-date or picked-text branch instead of the estimate.
                    inforList.get(position).setArrivalDate(date);
                }
            }
        });




        return convertView;
    }


    class ViewHolder{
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

        private EditText et_purprice_product;
        private TextView tv_purprice_product;
        private Button btn_confirm_product;

        private Button btn_confirm_date;
        private TextView tv_choose_arrdate;
        /**
         * Starts at -1 so that the first bind of a new view always clears the date text.
         */
        private int boundPosition=-1;

    }

    /**
     * Returns the same list this adapter edits, including any confirmed purchase prices and
     * arrival dates.
     */
    public List<OpenedBean.LstOrderDetailBean> getInforList() {
        return inforList;
    }
}
