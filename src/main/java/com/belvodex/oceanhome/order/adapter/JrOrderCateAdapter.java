/*
 * Renders an expandable three-level order list: category rows showing a type and a count, product
 * name rows that expand or collapse their children, and detail rows. A detail row picks one of
 * three layouts from the exact runtime class of its goodInfo: a retail product, a package whose
 * details are fetched from the server, or an order or return-order product with a refund button.
 * The refund path runs from the button to a BackMoneyDialog, then httpReturnProduct, which on
 * success shows a toast and posts a "backProduct" EventBus event. Package fetches tag the holder's
 * panel with the requested id so late responses for a recycled holder are dropped.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.auditManage.bean.ReturnOrderBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.OrderBean;
import com.belvodex.oceanhome.common.bean.PackageDetailBean;
import com.belvodex.oceanhome.common.bean.PackageGoodsBean;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.dialog.BackMoneyDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.order.activity.PackageDetailActivity;
import com.belvodex.oceanhome.order.bean.JrGoodInfo;
import com.belvodex.oceanhome.order.bean.JrGoodName;
import com.belvodex.oceanhome.order.bean.JrGoodType;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class JrOrderCateAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>{

    /**
     * View type constants; each item's type must be one of these, and the constructor maps each to
     * its layout.
     */
    public static final int TYPE_LEVEL_COUNT = 0;

    public static final int TYPE_LEVEL_NAME = 1;

    public static final int TYPE_INFO = 2;

    /**
     * Hold the most recently bound return or order product; one field shared by all rows, so click
     * handlers use per-row final copies instead of these.
     */
    ReturnOrderBean.ROrderInfoBean.LstOrderDetailBean.ProductInfoBean bean1 = null;
    OrderBean.LstOrderDetailBean.ProductInfoBean bean2 = null;

    private Context context;



    /**
     * data is expected to hold MultiItemEntity items whose types are the three constants below.
     */
    public JrOrderCateAdapter(Context context, List data) {
        super(data);
        this.context = context;

        // convert relies on these mappings: the holder's item type selects both the layout and the
        // class the item is cast to.
        addItemType(JrOrderCateAdapter.TYPE_LEVEL_COUNT, R.layout.item_ordercate_count);
        addItemType(JrOrderCateAdapter.TYPE_LEVEL_NAME, R.layout.item_ordercate_name);
        addItemType(JrOrderCateAdapter.TYPE_INFO,R.layout.item_jrorderdetail_info);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()){
            case TYPE_LEVEL_COUNT:
                // Type 0 items must be JrGoodType, type 1 JrGoodName and type 2 JrGoodInfo, or the
                // cast fails.
                final JrGoodType lv0 = (JrGoodType) item;
                holder.setText(R.id.tv_order_catename,lv0.goodType);
                holder.setText(R.id.tv_order_count,lv0.goodCount);
                break;
            case TYPE_LEVEL_NAME:
                final JrGoodName lv1 = (JrGoodName) item;
                // Rows with isBack set are drawn bold and red; the else branch resets bold and
                // colour because holders are reused and may carry the red style from another row.
                if (lv1.isBack){
                    TextView view = holder.getView(R.id.tv_order_name);
                    view.getPaint().setFakeBoldText(true);
                    view.setTextColor(Color.RED);
                    view.setText(lv1.goodName);
                }else {
                    TextView view = holder.getView(R.id.tv_order_name);
                    view.getPaint().setFakeBoldText(false);
                    view.setTextColor(Color.BLACK);
                    view.setText(lv1.goodName);
                }

                // The arrow icon reflects the item's expansion state at bind time; expand and
                // collapse rebind the row, which refreshes it.
                holder.setImageResource(R.id.iv_show_groupgoods, lv1.isExpanded() ? R.drawable.check_open : R.drawable.check_close);
                ImageView view = holder.getView(R.id.iv_ordercate_nameimg);
                // goodImg is a server-relative path, so the fixed server base is prepended.
                Glide.with(context).load("http://203.0.113.10:9200/"+lv1.goodImg).error(R.drawable.placehold).placeholder(R.drawable.placehold).into(view);
                ImageView iv_show_groupgoods = holder.getView(R.id.iv_show_groupgoods);
                iv_show_groupgoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, not captured at bind time, because
                        // expanding or collapsing other groups shifts rows; the animated collapse
                        // or expand follows the current state.
                        int pos = holder.getAdapterPosition();
                        if (lv1.isExpanded()){
                            collapse(pos,true);
                        }else {
                            expand(pos,true);
                        }
                    }
                });
                // Copied into a final local for the listener; tapping the row opens
                // PackageDetailActivity only when the id is above zero, so rows with id 0 or less
                // do nothing.
                final int packageId = lv1.packageId;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (packageId>0){
                            Intent intent = new Intent(mContext, PackageDetailActivity.class);
                            intent.putExtra("packageID",packageId);
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            case TYPE_INFO:
                JrGoodInfo lv2 = (JrGoodInfo) item;

                // Exact class equality, not instanceof, is used, so a subclass of
                // RetailProductBean would not take this branch.
                if (lv2.goodInfo!=null && RetailProductBean.class.equals(lv2.goodInfo.getClass())){
                    holder.setVisible(R.id.ll_package_info,false);
                    holder.setVisible(R.id.ll_detail_groupgoods,true);
                    RetailProductBean bean = (RetailProductBean) lv2.goodInfo;
                    // The first argument to setTextColor equals the character count of the label
                    // up to and including the colon, e.g. 3 for the model label and 5 for the size
                    // label.
                    holder.setText(R.id.tv_product_model, StringUtil.setTextColor(3,  "型号: "+bean.getProductName()));
                    holder.setText(R.id.tv_product_size,StringUtil.setTextColor(5,  "规格尺寸: "+bean.getProductSize()));
                    holder.setText(R.id.tv_product_unit,StringUtil.setTextColor(3,  "单位: "+bean.getProductUnit()));
                    holder.setText(R.id.tv_product_material,StringUtil.setTextColor(3,  "材质: "+bean.getProductMaterial()));
                    holder.setText(R.id.tv_product_color,StringUtil.setTextColor(3,   "颜色: "+bean.getProductColor()));
                    holder.setText(R.id.tv_product_time,StringUtil.setTextColor(3,  "货期: "+bean.getProductTime()));
                    holder.setText(R.id.tv_product_youjiaprice,StringUtil.setTextColor(5,"商品面价: "+bean.getProductPrice()));
                    holder.setText(R.id.tv_product_cate,StringUtil.setTextColor(3,  "分类: "+bean.getThirdProductTypeName()));
                    holder.setText(R.id.tv_product_brand,StringUtil.setTextColor(3,  "品类: "+bean.getBrandName()));
                    holder.setText(R.id.tv_prod_state, StringUtil.getProductState(bean.getState()));
                    // In this branch the estimated arrival counts from today: today plus
                    // getProductTime() days, e.g. a product time of 15 on day 1 of a month gives
                    // day 16, formatted as yyyy-MM-dd.
                    String createDateTime = bean.getCreateDateTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date curDate = new Date(System.currentTimeMillis());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(curDate);
                    calendar.add(Calendar.DATE,bean.getProductTime());
                    curDate = calendar.getTime();
                    String str = sdf.format(curDate);
                    holder.setText(R.id.tv_product_arrive,StringUtil.setTextColor(7,"预计到货时间: "+str));
                }else if (lv2.goodInfo != null && PackageGoodsBean.class.equals(lv2.goodInfo.getClass())){
                    holder.setVisible(R.id.ll_package_info,true);
                    holder.setVisible(R.id.ll_detail_groupgoods,false);
                    PackageGoodsBean packageGoodsBean = (PackageGoodsBean) lv2.goodInfo;
                    int packageID = packageGoodsBean.getPackageID();
                    httpGetPackageInfo(packageID,holder);
                }else {
                    holder.setVisible(R.id.ll_package_info,false);
                    holder.setVisible(R.id.ll_detail_groupgoods,true);
                    Object obj = lv2.goodInfo;
                    // Return-order products and plain order products share the same layout; the
                    // check on the exact class chooses which getters are used.
                    if (obj!=null && ReturnOrderBean.ROrderInfoBean.LstOrderDetailBean.ProductInfoBean.class.equals(obj.getClass())){
                        bean1 = (ReturnOrderBean.ROrderInfoBean.LstOrderDetailBean.ProductInfoBean) obj;
                        // keep this row's product; the field is overwritten by later rows
                        final ReturnOrderBean.ROrderInfoBean.LstOrderDetailBean.ProductInfoBean returnBean = bean1;
                        holder.setText(R.id.tv_product_model, StringUtil.setTextColor(3,  "型号: "+bean1.getProductModel()));
                        holder.setText(R.id.tv_product_size,StringUtil.setTextColor(5,  "规格尺寸: "+bean1.getProductSize()));
                        holder.setText(R.id.tv_product_unit,StringUtil.setTextColor(3,  "单位: "+bean1.getProductUnit()));
                        holder.setText(R.id.tv_product_material,StringUtil.setTextColor(3,  "材质: "+bean1.getProductMaterial()));
                        holder.setText(R.id.tv_product_color,StringUtil.setTextColor(3,   "颜色: "+bean1.getProductColor()));
                        holder.setText(R.id.tv_product_time,StringUtil.setTextColor(3,  "货期: "+bean1.getProductTime()));
                        holder.setText(R.id.tv_product_youjiaprice,StringUtil.setTextColor(5,"优家价格: "+ bean1.getYouJiaPrice()));
                        holder.setText(R.id.tv_product_cate,StringUtil.setTextColor(3,  "分类: "+bean1.getThirdProductTypeName()));
                        holder.setText(R.id.tv_product_brand,StringUtil.setTextColor(3,  "品类: "+bean1.getBrandName()));
                        holder.setVisible(R.id.tv_prod_state,true);
                        // A product state of -1 hides the refund button and shows the return state
                        // text; any other value shows the button and the product state text.
                        if (bean1.getProductState() == -1){
                            holder.setVisible(R.id.btn_product_back,false);
                            holder.setText(R.id.tv_prod_state, StringUtil.getReturnState(bean1.getReturnState()));
                        }else {
                            holder.setVisible(R.id.btn_product_back,true);
                            holder.setText(R.id.tv_prod_state, StringUtil.getProductState(bean1.getProductState()));
                        }
                        // Here the estimated arrival counts from the product's creation date
                        // instead of today, e.g. created on day 5 with a product time of 10 gives
                        // day 15; the creation string must start with yyyy-MM-dd to parse.
                        String createDateTime = bean1.getCreateDateTime();
                        SimpleDateFormat sdf = null;
                        try {
                            sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date curDate = sdf.parse(createDateTime);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(curDate);
                            calendar.add(Calendar.DATE,bean1.getProductTime());
                            curDate = calendar.getTime();
                            String str = sdf.format(curDate);
                            holder.setText(R.id.tv_product_arrive,StringUtil.setTextColor(7,"预计到货时间: "+str));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        holder.setOnClickListener(R.id.btn_product_back, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog subclass overrides onSure to receive the entered
                                // amount; an empty entry is sent as "0.00" so the request always
                                // carries a refund value.
                                new BackMoneyDialog(context){

                                    @Override
                                    public void onSure(String money) {
                                        String temp = "0.00";
                                        if (money.isEmpty()){
                                            money = temp;
                                        }
                                        // Uses the final copy captured for this row, not bean1,
                                        // which may by now hold a product bound later.
                                        httpReturnProduct(returnBean.getOrderDetailId(),returnBean.getProductID(),money,holder);
                                    }
                                };
                            }
                        });
                    }else {
                        // Any goodInfo that is not a retail, package or return-order product is
                        // cast to an order product.
                        bean2 = (OrderBean.LstOrderDetailBean.ProductInfoBean) lv2.goodInfo;
                        // keep this row's product; the field is overwritten by later rows
                        final OrderBean.LstOrderDetailBean.ProductInfoBean orderBean = bean2;
                        holder.setText(R.id.tv_product_model, StringUtil.setTextColor(3,  "型号: "+bean2.getProductModel()));
                        holder.setText(R.id.tv_product_size,StringUtil.setTextColor(5,  "规格尺寸: "+bean2.getProductSize()));
                        holder.setText(R.id.tv_product_unit,StringUtil.setTextColor(3,  "单位: "+bean2.getProductUnit()));
                        holder.setText(R.id.tv_product_material,StringUtil.setTextColor(3,  "材质: "+bean2.getProductMaterial()));
                        holder.setText(R.id.tv_product_color,StringUtil.setTextColor(3,   "颜色: "+bean2.getProductColor()));
                        holder.setText(R.id.tv_product_time,StringUtil.setTextColor(3,  "货期: "+bean2.getProductTime()));
                        holder.setText(R.id.tv_product_youjiaprice,StringUtil.setTextColor(5,"优家价格: "+ bean2.getYouJiaPrice()));
                        holder.setText(R.id.tv_product_cate,StringUtil.setTextColor(3,  "分类: "+bean2.getThirdProductTypeName()));
                        holder.setText(R.id.tv_product_brand,StringUtil.setTextColor(3,  "品类: "+bean2.getBrandName()));
                        holder.setVisible(R.id.tv_prod_state,true);
                        if (bean2.getProductState()==-1){
                            holder.setVisible(R.id.btn_product_back,false);
                            holder.setText(R.id.tv_prod_state, StringUtil.getReturnState(bean2.getReturnState()));
                        }else {
                            holder.setVisible(R.id.btn_product_back,true);
                            holder.setText(R.id.tv_prod_state, StringUtil.getProductState(bean2.getProductState()));
                        }
                        String createDateTime = bean2.getCreateDateTime();
                        SimpleDateFormat sdf = null;
                        try {
                            sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date curDate = sdf.parse(createDateTime);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(curDate);
                            calendar.add(Calendar.DATE,bean2.getProductTime());
                            curDate = calendar.getTime();
                            String str = sdf.format(curDate);
                            holder.setText(R.id.tv_product_arrive,StringUtil.setTextColor(7,"预计到货时间: "+str));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        holder.setOnClickListener(R.id.btn_product_back, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new BackMoneyDialog(context){

                                    @Override
                                    public void onSure(String money) {
                                        String temp = "0.00";
                                        if (money.isEmpty()){
                                            money = temp;
                                        }
                                        // Uses the final copy captured for this row, not bean2,
                                        // which may by now hold a product bound later.
                                        httpReturnProduct(orderBean.getOrderDetailId(),orderBean.getProductID(),money,holder);
                                    }
                                };
                            }
                        });
                    }
                }



                break;

        }

    }

    /**
     * Fetches a package's details and fills the package panel of the given holder; the requested
     * id is stored as the panel's tag so a response can tell whether the holder still shows that
     * package.
     */
    private void httpGetPackageInfo(int packageID, final BaseViewHolder holder){
        final int requestedId = packageID;
        final View packagePanel = holder.getView(R.id.ll_package_info);
        // Rebinding the holder to another package overwrites this tag, which is what lets the
        // stale-response check below work.
        packagePanel.setTag(requestedId);
        final OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback()
        {
            @Override
            public void onFail(IOException e)
            {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException
            {
                // If the holder has been reused for a different package id since the request
                // started, this response is discarded so it cannot overwrite the newer row's
                // texts.
                if (!Integer.valueOf(requestedId).equals(packagePanel.getTag())){
                    return;
                }
                // The response body is parsed directly as a PackageDetailBean; its package info
                // and product list are read without null checks.
                PackageDetailBean packageDetailBean = JSON.parseObject(data,PackageDetailBean.class);
                holder.setText(R.id.tv_package_num,StringUtil.setTextColor(5,"套餐编号: "+packageDetailBean.getPackageInfo().getPackageNumber()));
                holder.setText(R.id.tv_package_name,StringUtil.setTextColor(5,"套餐名称: "+packageDetailBean.getPackageInfo().getPackageName()));
                holder.setText(R.id.tv_package_price,StringUtil.setTextColor(5,"套餐面价: "+packageDetailBean.getPackageInfo().getTotalPrice()));
                holder.setText(R.id.tv_package_brand,StringUtil.setTextColor(3,"品牌: "+packageDetailBean.getPackageInfo().getBrandName()));
                holder.setText(R.id.tv_package_remark,StringUtil.setTextColor(5,"商品备注: "+packageDetailBean.getPackageInfo().getPackageRemark()));
                List<PackageDetailBean.PackageInfoBean.LstRegionsBean> lstRegions = packageDetailBean.getPackageInfo().getLstRegions();
                StringBuilder regions = new StringBuilder();
                // Region names are joined with commas and no trailing separator, e.g. regions A, B
                // and C give "A,B,C"; an empty list gives an empty value after the label.
                for (int i=0;i<lstRegions.size();i++){
                    if (i == 0){
                        regions.append(lstRegions.get(i).getRegionName());
                    }else {
                        regions.append(","+lstRegions.get(i).getRegionName());
                    }
                }
                holder.setText(R.id.tv_package_regions,StringUtil.setTextColor(5,"所属项目: "+regions));
                List<PackageDetailBean.LstProductBean> lstProduct = packageDetailBean.getLstProduct();
                StringBuilder products = new StringBuilder();
                // Product names are joined the same way, e.g. two products X and Y give "X,Y".
                for (int i=0;i<lstProduct.size();i++){
                    if (i == 0){
                        products.append(lstProduct.get(i).getProductName());
                    }else {
                        products.append(","+lstProduct.get(i).getProductName());
                    }
                }
                holder.setText(R.id.tv_package_goods,StringUtil.setTextColor(5,"所选商品: "+products));


            }

            @Override
            public void onError() throws IOException
            {

            }

            @Override
            public void onNoData()
            {

            }
        };
        // The id goes on the query string and the request is posted without a body.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Product/GetPackageInfo?id="+packageID,callBack);
    }

    /**
     * Sends one product's return request; only success gives feedback, a toast plus a
     * "backProduct" EventBus event that subscribers can use to reload; failures, errors and empty
     * responses are silent.
     */
    private void httpReturnProduct(int orderDetId,int pId,String money,final BaseViewHolder holder){
        final OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback()
        {
            @Override
            public void onFail(IOException e)
            {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException
            {
                ToastUtils.showMessage("提交成功");
                // Posted on the default EventBus with an empty payload; the event name alone tells
                // subscribers what happened.
                EventBus.getDefault().post(new EventBusBundle("backProduct", ""));
            }

            @Override
            public void onError() throws IOException
            {

            }

            @Override
            public void onNoData()
            {

            }
        };
        // The ids are appended as plain integers and the amount is URL-encoded, e.g. detail 12,
        // product 34 and amount 0.00 give orderdetailID=12&productID=34&returnTotalPrice=0.00.
        String url = "http://203.0.113.10:9200/api/ShejiShi/ReturnProduct?orderdetailID="+orderDetId+"&productID="+pId+
                "&returnTotalPrice="+Uri.encode(money);
        OkhttpUtils.getInstance().AsynPostNoParams(url, callBack);
    }
}
