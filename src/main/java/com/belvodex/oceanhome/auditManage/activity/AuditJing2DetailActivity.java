/*
 * Shows one order to a second-stage manager for audit and sends that manager's decision back to
 * the server. iniView looks up widgets inside a separately inflated header and footer, and
 * iniIntent then sets the footer buttons, so iniView has to run first. iniData builds the lists
 * and adapters, then starts three independent requests: order info, check history and audit
 * opinions. The order-info response fills the header and footer through setOrderDate and builds
 * the product rows through generateData. A pass, reject or return-refusal request that succeeds
 * posts an EventBus message and closes the screen.
 */
package com.belvodex.oceanhome.auditManage.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.base.NoScrollListView;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.OrderBean;
import com.belvodex.oceanhome.common.dialog.AuditNoDialog;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.utils.MathUtils;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.PrefersUtils;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.order.adapter.ConfirmOrderJsAdapter;
import com.belvodex.oceanhome.order.adapter.ContractImageAdapter;
import com.belvodex.oceanhome.order.adapter.JrOrderCateAdapter;
import com.belvodex.oceanhome.order.adapter.PaymentAdapter;
import com.belvodex.oceanhome.order.adapter.ZjxAdapter;
import com.belvodex.oceanhome.order.bean.AuditOrderBean;
import com.belvodex.oceanhome.order.bean.JieSuanBean;
import com.belvodex.oceanhome.order.bean.JrGoodInfo;
import com.belvodex.oceanhome.order.bean.JrGoodName;
import com.belvodex.oceanhome.projectManage.adapter.NoCheckReasonAdapter;
import com.belvodex.oceanhome.projectManage.bean.OrderDetailBean;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 审核订单详情(经理二审核订单详情)
 */

public class AuditJing2DetailActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_remark_order;
    private TextView tv_cname_order;
    private TextView tv_cphone_order;
    private TextView tv_men_order;
    private TextView tv_newmen_order;
    private TextView tv_dingjin_order;//定金费用
    private TextView tv_dingjingremark_order;//定金备注
    private TextView tv_design_order;//设计费用
    private TextView tv_designremark_order;//设计费用备注
    private ProgressBar progress_pay;
    private TextView tv_progress_order;
    private RecyclerView rv_contract_orderjing;//合同图片
    private NoScrollListView lv_paymethod_orderjing;
    private TextView tv_order_sn;
    private TextView tv_order_project;
    private TextView tv_order_count;
    private TextView tv_order_totalprice;
    private TextView tv_order_didj;
    private TextView tv_order_disjf;
    private TextView tv_payprice_order;
    private TextView tv_nopass_reason;//未审核通过的理由
    private Button btn_submit_order;

    private LinearLayout ll_detail_orderfoot;
    private Button btn_orderdetail_cancel;
    private Button btn_orderdetail_save;

    private LinearLayout ll_audit_orderfoot;
    private Button btn_orderdetail_auditPass;
    private Button btn_orderdetail_noAudit;


    private LinearLayout ll_yanshou_orderfoot;
    private Button btn_orderdetail_noyanshou;
    private Button btn_orderdetail_yanshou;

    private LinearLayout ll_jiaofu_orderfoot;
    private Button btn_orderdetail_nojiaofu;
    private Button btn_orderdetail_jiaofu;

    private LinearLayout ll_audit_desc;
    private NoScrollListView lv_nochecked_softreason;//已经审核过的项目

    private ListView lv_order_zjx;//尾款及手续费

    /**
     * 结算信息
     */
    private ListView nlv_detail_js;// 结算方式列表
    private NoScrollListView nlv_order_audit;// 审核信息列表
    private ImageView iv_add_detail_js;// 增加结算方式图标
    private TextView tv_jiesuanremark_order;//结算备注
    private ConfirmOrderJsAdapter jsAdapter;// 结算方式适配器
    private List<JieSuanBean> jsList;//结算方式集合

    private List<JieSuanBean> jsInfo; //提交的结算方式内容


    private String orderId;
    private RecyclerView rv_orderdetail_goods;

    /**
     * Product info taken from each order detail, kept index-aligned with
     * orderBean.getLstOrderDetail(); generateData reads both lists with the same index.
     */
    private List<OrderBean.LstOrderDetailBean.ProductInfoBean> productInfoList;
    /**
     * Backing list of the goods RecyclerView adapter; it gets the generated rows in place, so this
     * instance must not be replaced once the adapter holds it.
     */
    private ArrayList<MultiItemEntity> productsList;
    private ArrayList<String> contractImgList;
    private List<String> payList;
    private List<String> zjxList;
    private ZjxAdapter zjxAdapter;

    private ContractImageAdapter contractImageAdapter;

    private Context mContext;
    /**
     * Audit type from the intent (0 when absent); values 9 and 10 switch the reject button to the
     * return-refusal request, and every type is sent as the "type" parameter of the audit
     * submission.
     */
    private int auditType;
    private boolean isAuditOrder;
    /**
     * Running totals that start at zero and are only added to in setOrderDate, so they describe a
     * single load of the order.
     */
    private int productNumber = 0;
    private double productTotalPrice = 0;
    /**
     * Null until the order-info request succeeds; generateData and httpYanshou read it and so
     * depend on that response.
     */
    private OrderBean orderBean;
    private PaymentAdapter paymentAdapter;
    /**
     * Backing list for the audit-opinion list in the footer, appended to by httpGetAudit.
     */
    private ArrayList<String> audits;
    private NoCheckReasonAdapter auditListAdapter;
    /**
     * Optional order-detail id from the intent; it picks the flagged row in generateData and is
     * the "Id" sent with a return refusal.
     */
    private String orderDetailId;
    /**
     * Header and footer are attached to the goods list adapter in iniData, so most widgets of this
     * screen live inside them rather than in the activity layout.
     */
    private View headerView;
    private View footerView;
    private TextView tv_right_top;
    private TextView tv_sjf_money;
    private TextView tv_dingjin;
    private TextView tv_manjian_price;
    private TextView tv_hetong_price;


    @Override
    public int setContentViewId() {
        return R.layout.activity_orderjing_detail;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {

    }

    @Override
    public void unRegisterPresenter() {

    }

    @Override
    public void iniView() {
        // Kept so anonymous callbacks and dialogs can reach the activity, where "this" would mean
        // the callback object.
        mContext = this;
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("订单详情");
        tv_right_top= (TextView) findViewById(R.id.tv_right_top);

        rv_orderdetail_goods = (RecyclerView) findViewById(R.id.rv_orderdetail_goods);

        // Inflated without a parent because JrOrderCateAdapter adds them later as header and
        // footer; the widgets must therefore be looked up on these views, not with the activity's
        // findViewById.
        headerView = getLayoutInflater().from(this).inflate(R.layout.activity_orderjing_detail_header, null);//获取头布局
        footerView = getLayoutInflater().from(this).inflate(R.layout.activity_orderjing_detail_footer, null);//获取尾布局


        //头布局中获取控件
        tv_cname_order = (TextView) headerView.findViewById(R.id.tv_cname_order);
        tv_cphone_order = (TextView) headerView.findViewById(R.id.tv_cphone_order);
        tv_men_order = (TextView) headerView.findViewById(R.id.tv_men_order);
        tv_newmen_order = (TextView) headerView.findViewById(R.id.tv_newmen_order);
        tv_dingjin_order = (TextView) headerView.findViewById(R.id.tv_dingjin_order);
        tv_dingjingremark_order = (TextView) headerView.findViewById(R.id.tv_dingjingremark_order);
        tv_design_order = (TextView) headerView.findViewById(R.id.tv_design_order);
        tv_designremark_order = (TextView) headerView.findViewById(R.id.tv_designremark_order);
        nlv_detail_js= (ListView) headerView.findViewById(R.id.nlv_detail_js);
        iv_add_detail_js = (ImageView) headerView.findViewById(R.id.iv_add_detail_js);
        progress_pay= (ProgressBar) headerView.findViewById(R.id.progress_pay);
        tv_progress_order= (TextView) headerView.findViewById(R.id.tv_progress_order);
        lv_paymethod_orderjing = (NoScrollListView) headerView.findViewById(R.id.lv_paymethod_orderjing);
        rv_contract_orderjing= (RecyclerView) headerView.findViewById(R.id.rv_contract_orderjing);
        tv_order_sn = (TextView) headerView.findViewById(R.id.tv_order_sn);
        tv_order_project = (TextView) headerView.findViewById(R.id.tv_order_project);


        //  尾布局中获取控件
        tv_order_count = (TextView) footerView.findViewById(R.id.tv_order_goodscount);
        tv_order_totalprice= (TextView) footerView.findViewById(R.id.tv_order_totalprice);
        lv_order_zjx= (ListView) footerView.findViewById(R.id.lv_order_zjx);
        tv_order_didj = (TextView) footerView.findViewById(R.id.tv_order_didj);
        tv_payprice_order = (TextView) footerView.findViewById(R.id.tv_payprice_order);
        tv_remark_order = (TextView) footerView.findViewById(R.id.tv_remark_order);
        nlv_order_audit = (NoScrollListView) footerView.findViewById(R.id.nlv_order_audit);
        btn_submit_order = (Button) footerView.findViewById(R.id.btn_submit_order);
        // The footer's generic submit button is hidden; decisions go through the audit buttons
        // below instead.
        btn_submit_order.setVisibility(View.GONE);
        ll_detail_orderfoot= (LinearLayout) footerView.findViewById(R.id.ll_detail_orderfoot);
        btn_orderdetail_cancel = (Button) footerView.findViewById(R.id.btn_orderdetail_cancel);
        btn_orderdetail_save= (Button) footerView.findViewById(R.id.btn_orderdetail_save);

        tv_nopass_reason = (TextView) footerView.findViewById(R.id.tv_nopass_reason);
        ll_audit_orderfoot= (LinearLayout) footerView.findViewById(R.id.ll_audit_orderfoot);
        btn_orderdetail_auditPass = (Button) footerView.findViewById(R.id.btn_orderdetail_auditPass);
        btn_orderdetail_noAudit= (Button) footerView.findViewById(R.id.btn_orderdetail_noAudit);

        ll_yanshou_orderfoot= (LinearLayout) footerView.findViewById(R.id.ll_yanshou_orderfoot);
        btn_orderdetail_noyanshou = (Button) footerView.findViewById(R.id.btn_orderdetail_noyanshou);
        btn_orderdetail_yanshou= (Button) footerView.findViewById(R.id.btn_orderdetail_yanshou);

        ll_jiaofu_orderfoot= (LinearLayout) footerView.findViewById(R.id.ll_jiaofu_orderfoot);
        btn_orderdetail_nojiaofu = (Button) footerView.findViewById(R.id.btn_orderdetail_nojiaofu);
        btn_orderdetail_jiaofu= (Button) footerView.findViewById(R.id.btn_orderdetail_jiaofu);

        ll_audit_desc= (LinearLayout) footerView.findViewById(R.id.ll_audit_desc);
        lv_nochecked_softreason = (NoScrollListView) footerView.findViewById(R.id.lv_nochecked_softreason);
        //订单底部布局
        RelativeLayout rl_bottom_money = (RelativeLayout) footerView.findViewById(R.id.rl_bottom_money);
        // The money summary block is forced visible for this screen whatever the layout's default
        // is.
        rl_bottom_money.setVisibility(View.VISIBLE);
        tv_sjf_money = (TextView) footerView.findViewById(R.id.tv_sjf_money);
        tv_dingjin = (TextView) footerView.findViewById(R.id.tv_dingjin);//定金
        tv_manjian_price= (TextView) footerView.findViewById(R.id.tv_manjian_price);
        tv_order_disjf = (TextView) footerView.findViewById(R.id.tv_order_disjf);
        tv_hetong_price= (TextView) footerView.findViewById(R.id.tv_hetong_price);

    }

    @Override
    public void iniClick() {
            // Each tap appends a settlement entry with two empty strings and redraws the list;
            // jsList and jsAdapter come from iniData, which must have run before a click arrives.
            iv_add_detail_js.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jsList.add(new JieSuanBean("", ""));
                    jsAdapter.notifyDataSetChanged();
                }
            });

        btn_orderdetail_auditPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirmation the order is passed with state 1 and an empty reason string.
                new ConfirmDialog(AuditJing2DetailActivity.this, "确认提交？","确定","取消") {
                    @Override
                    public void onSure() {
                        httpAuditOrderSava(1,"");
                    }
                };
            }
        });
        btn_orderdetail_noAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Audit types 9 and 10 are handled as return requests: rejecting sends state 0 to
                // the return endpoint without asking for a reason, while all other types collect a
                // reason in AuditNoDialog and send it with state 0.
                if(auditType==9||auditType==10){
                    new ConfirmDialog(mContext, "拒绝退货?", "确认", "取消") {
                        @Override
                        public void onSure() {
                            httpAuditReturn(0);
                        }
                    };
                }else{


                    new AuditNoDialog(AuditJing2DetailActivity.this) {
                        @Override
                        public void onSure(String reason) {
                            httpAuditOrderSava(0, reason);
                        }
                    };
                }
            }
        });

    }

    @Override
    public void iniIntent(Intent it) {
        // Missing extras fall back to false for auditOrder and 0 for auditType; a missing
        // orderDetailId stays null, which turns off the row flag in generateData.
        isAuditOrder = it.getBooleanExtra("auditOrder", false);
        auditType=it.getIntExtra("auditType",0);
        int checkState=it.getIntExtra("checkState",-1);
        orderDetailId=it.getStringExtra("orderDetailId");

            // Whatever the extras say, the edit footer is hidden and the audit footer is shown
            // with only the pass button visible.
            ll_detail_orderfoot.setVisibility(View.GONE);

            ll_audit_orderfoot.setVisibility(View.VISIBLE);
            btn_orderdetail_noAudit.setVisibility(View.GONE);
    }

    @Override
    public void iniData() {
        // The lists are created before any request starts because the response callbacks append to
        // them and notify adapters built on them.
        productInfoList = new ArrayList<>();
        productsList = new ArrayList<>();
        contractImgList= new ArrayList<>();

        //初始化结算方式
        jsList = new ArrayList<>();
        jsAdapter = new ConfirmOrderJsAdapter(AuditJing2DetailActivity.this, jsList);
        nlv_detail_js.setAdapter(jsAdapter);

        //初始化付款方式
        payList= new ArrayList<>();
        paymentAdapter = new PaymentAdapter(this,payList);
        lv_paymethod_orderjing.setAdapter(paymentAdapter);


        zjxList= new ArrayList<>();
        zjxAdapter= new ZjxAdapter(this,zjxList);
        lv_order_zjx.setAdapter(zjxAdapter);

        LinearLayoutManager linearlistmanager = new LinearLayoutManager(AuditJing2DetailActivity.this);
        // Contract images scroll horizontally in a single row inside the header.
        linearlistmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_contract_orderjing.setLayoutManager(linearlistmanager);
        contractImageAdapter = new ContractImageAdapter(this,contractImgList);
        rv_contract_orderjing.setAdapter(contractImageAdapter);


        // Every request and every decision URL uses this id; if the extra is absent, encodeParam
        // sends the text "null".
        orderId = getIntent().getStringExtra("orderId");
        // The three requests are independent, may finish in any order and each fills different
        // widgets, so none relies on another's result.
        httpGetOrderDetail(orderId);
        // This dialog is dismissed by httpGetOrderInfo on success, failure, error or no data; the other two
        // requests never touch it.
        showprogressDialog("正在加载...");
        httpGetOrderInfo(orderId);
        httpGetAudit(orderId);

        LinearLayoutManager manager = new LinearLayoutManager(AuditJing2DetailActivity.this);
        rv_orderdetail_goods.setLayoutManager(manager);
        // The adapter keeps productsList itself; httpGetOrderInfo later adds rows to that same
        // list and refreshes through rv_orderdetail_goods.getAdapter().
        JrOrderCateAdapter adapter = new JrOrderCateAdapter(AuditJing2DetailActivity.this, productsList);
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        rv_orderdetail_goods.setAdapter(adapter);

        audits = new ArrayList<>();
        auditListAdapter = new NoCheckReasonAdapter(this, audits);
        nlv_order_audit.setAdapter(auditListAdapter);
    }


    /**
     * 赋值
     * @param orderBean
     */
    private void setOrderDate(OrderBean orderBean) {
        //读取当前登录角色
        String role = PrefersUtils.getString("role");
        JSONObject object = JSON.parseObject(role);
        int ID = (int) object.get("Id");

        tv_cname_order.setText("姓名：" +orderBean.getCustomerName());
        tv_cphone_order.setText("联系方式：" + orderBean.getCustomerMobilePhone());
        tv_men_order.setText( orderBean.getOldAddress());
        tv_newmen_order.setText(orderBean.getNewAddress());
        tv_order_sn.setText("订单编号: " + orderBean.getOrderNumber());
        tv_order_project.setText("所属项目: " + orderBean.getRegionName());
        double totalPay=0;

        // FeeFrom codes pick where each fee goes: 1 design fee, 2 deposit, 3 deposit deduction
        // shown as negative, 30 design-fee deduction, 4 appended to the extra-fee list, 10 payment
        // record listed and added to totalPay; other codes are ignored, and a later fee with the
        // same code overwrites the text. Example: two code-10 fees of 300 and 200 give totalPay
        // 500.
        for(int i=0;i<orderBean.getLstFeeInfo().size();i++){
            OrderBean.LstFeeInfoBean feeBean = orderBean.getLstFeeInfo().get(i);
            if(feeBean.getFeeFrom()==1){
                tv_design_order.setText("设计费    "+feeBean.getCostFee());
                tv_designremark_order.setText("设计费备注："+feeBean.getFeeRemark());

                tv_sjf_money.setText("设计费: ￥"+feeBean.getCostFee());
            }else if(feeBean.getFeeFrom()==2){
                tv_dingjin_order.setText("定金    "+feeBean.getCostFee());
                tv_dingjingremark_order.setText("定金备注："+feeBean.getFeeRemark());

                tv_dingjin.setText("定金: ￥"+feeBean.getCostFee());
            }else if(feeBean.getFeeFrom()==4){
                String zjxStr=feeBean.getFeeDesc()+": ￥"+feeBean.getCostFee();
                zjxList.add(zjxStr);
            }else if(feeBean.getFeeFrom()==3){
                tv_order_didj.setText("抵充定金   ￥-"+feeBean.getCostFee());
            }else if(feeBean.getFeeFrom()==30){
                tv_order_disjf.setText("抵充设计费   ￥-"+feeBean.getCostFee());
            }else if(feeBean.getFeeFrom()==10){
                String payStr=feeBean.getFeeDesc()+"   "+feeBean.getCostFee();
                payList.add(payStr);
                totalPay= MathUtils.add(totalPay,feeBean.getCostFee());

            }
        }

        tv_hetong_price.setText("合同总金额: ￥"+orderBean.getContractAmount());
        // A null or empty promotion title hides the discount line; otherwise it shows the title
        // with the reduced amount.
        if(orderBean.getManJianInfo().getTitle()==null||orderBean.getManJianInfo().getTitle().isEmpty()){
            tv_manjian_price.setVisibility(View.GONE);
        }else{
            tv_manjian_price.setText( orderBean.getManJianInfo().getTitle()+": ￥"+orderBean.getManJianInfo().getJianAmount());

        }


        // Paid share of the order total as a whole percent, truncated by the int cast: totalPay
        // 500 against an order total of 2000 gives 25, shown as "25%".
        int progress= (int) ((totalPay/orderBean.getOrderTotalPrice())*100);
        progress_pay.setProgress(progress);
        tv_progress_order.setText(progress+"%");

        for(int i=0;i<orderBean.getLstContract().size();i++){
            OrderBean.LstContractBean contractBean = orderBean.getLstContract().get(i);
            String contactImg = contractBean.getContactImg();
            contractImgList.add(contactImg);
        }

        // Adds up quantity and quantity times YouJiaPrice per detail; since productNumber is an
        // int, each compound addition casts back to int. Example: 2 at 150 and 1 at 300 give 3
        // items and 600.
        for(int i=0;i<orderBean.getLstOrderDetail().size();i++){
            double number = orderBean.getLstOrderDetail().get(i).getNumber();
            double productPrice = orderBean.getLstOrderDetail().get(i).getProductInfo().getYouJiaPrice();
            productNumber+=number;
            productTotalPrice= MathUtils.add(productTotalPrice,number*productPrice);
        }

        // setOrderDate only appends to the lists these adapters already hold, so a notify is
        // enough to show the new entries.
        paymentAdapter.notifyDataSetChanged();
        zjxAdapter.notifyDataSetChanged();
        contractImageAdapter.notifyDataSetChanged();

        // Html.fromHtml renders the font tag so the payable amount shows in red.
        String html="应付金额：<font color='red'>￥" + orderBean.getOrderTotalPrice() +"</font>";
        CharSequence charSequence = Html.fromHtml(html);
        tv_payprice_order.setText(charSequence);

        tv_order_count.setText("共"+productNumber+"件商品，总金额：");
        tv_order_totalprice.setText("￥"+productTotalPrice);
        tv_remark_order.setText(orderBean.getRemark());
    }


    /**
     * Builds one top-level product row with one info sub-row per product, walking productInfoList
     * and the order details in parallel; this holds because httpGetOrderInfo filled
     * productInfoList from those details in the same order. Detail id, return state and purchase
     * state are copied onto each product info so the sub-row carries them. A non-numeric
     * orderDetailId makes Integer.parseInt throw. Example: orderDetailId "57" flags only the row
     * whose OrderDetailID is 57.
     */
    private ArrayList<MultiItemEntity> generateData() {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int j = 0; j < productInfoList.size(); j++) {
            boolean isBack=false;
            if(orderDetailId!=null){
                if(orderBean.getLstOrderDetail().get(j).getOrderDetailID()==Integer.parseInt(orderDetailId)){
                    isBack=true;
                }else{
                    isBack=false;
                }
            }
            JrGoodName lv1 = new JrGoodName(productInfoList.get(j).getProductImgUrl()
                    , "单品名称："+productInfoList.get(j).getProductName(),isBack);
            int orderDetailID = orderBean.getLstOrderDetail().get(j).getOrderDetailID();
            int returnState = orderBean.getLstOrderDetail().get(j).getReturnState();
            int productState = orderBean.getLstOrderDetail().get(j).getPurchaseProductState();
            productInfoList.get(j).setOrderDetailId(orderDetailID);
            productInfoList.get(j).setReturnState(returnState);
            productInfoList.get(j).setProductState(productState);
            lv1.addSubItem(new JrGoodInfo(productInfoList.get(j)));
            res.add(lv1);
        }
        return res;
    }

    /**
     * 对拼接进地址的参数进行编码
     */
    private static String encodeParam(String value) {
        // String.valueOf turns null into the text "null", and every Java platform must support
        // UTF-8, so the catch only returns the raw text. Example: "a b&c" becomes "a+b%26c".
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * 获得订单信息
     * */
    private void httpGetOrderInfo(String orderId) {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // setOrderDate runs before the product loop, and generateData after it, because
                // generateData needs both orderBean and the filled productInfoList.
                orderBean = JSON.parseObject(data, OrderBean.class);
                setOrderDate(orderBean);
                List<OrderBean.LstOrderDetailBean> lstOrderDetail = orderBean.getLstOrderDetail();
                for (int i = 0; i < lstOrderDetail.size(); i++) {
                    productInfoList.add(lstOrderDetail.get(i).getProductInfo());
                }
                productsList.addAll(generateData());
                rv_orderdetail_goods.getAdapter().notifyDataSetChanged();
                dismissProgressdialog();

            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
            }
        };

        String url = "http://203.0.113.1:9200/api/ShejiShi/GetOrderInfo?id=" + encodeParam(orderId);
        OkhttpUtils.getInstance().AsynPostNoParams(url, callback);
    }

    /**
     * 新增订单付款方式接口
     * */
    private void httpAddOrderPayFeeInfo() {
        FormBody body = new FormBody.Builder()
                .add("payFeeInfo",jsInfo.toString())
                .add("id",orderId)
                .add("remark","新增订单付款方式")
                .build();

        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
            }

            @Override
            public void onError() throws IOException {
            }

            @Override
            public void onNoData() {

            }
        };

        String url = "http://203.0.113.1:9200/api/ShejiShi/AddOrderPayFeeInfo";
        OkhttpUtils.getInstance().AsynPost(url,body,callBack);
    }


    /**
     * 提交审核结果
     *
     * @param state
     */
    private void httpAuditOrderSava(int state,String reason) {
        // Only success does anything; on failure, error or no data the screen stays open with no
        // message.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {

            @Override
            public void onFail(IOException e) {
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("提交处理成功");
                EventBus.getDefault().post(new EventBusBundle("AUDIT_LIST",""));
                finish();
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {
            }
        };

        // State is 1 for pass or 0 for reject; the reason text and order id are URL-encoded, and
        // the audit type from the intent is sent as "type".
        String url = "http://203.0.113.1:9200/api/OrderState/SaveOrderAuditForRole2?orderid="+encodeParam(orderId)+"&state="+state+"&text="+encodeParam(reason)+"&type="+auditType;
        OkhttpUtils.getInstance().AsynPostNoParams(url, callBack);
    }



    /**
     * 订单验收(验收通过验收否决)
     *
     * @param state
     */
    private void httpYanshou(int state,String content) {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {

            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                ToastUtils.showMessage("提交成功");
                EventBus.getDefault().post(new EventBusBundle("updateorder",""));
                finish();
            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();

            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
            }
        };

        String url = "http://203.0.113.1:9200/api/project/YanShouOrder?orderID="+encodeParam(orderId)+"&oldCheckState="+orderBean.getCheckState()+"&state="+state+"&content="+encodeParam(content);
        OkhttpUtils.getInstance().AsynPostNoParams(url, callBack);
    }


    /**
     * 批量处理退货申请
     *
     * @param state
     */
    private void httpAuditReturn(int state) {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {

            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                ToastUtils.showMessage("提交成功");
                EventBus.getDefault().post(new EventBusBundle("updateorder",""));
                finish();
            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
            }
        };

        // The request carries a one-element JSON array with keys Id, State and OrderID, serialized
        // and URL-encoded into the strInfo parameter; Id is sent as the intent's string value.
        JSONArray array =new JSONArray();
        JSONObject obj= new JSONObject();
        obj.put("Id",orderDetailId);
        obj.put("State",state);
        obj.put("OrderID",orderId);
        array.add(obj);
        String url = "http://203.0.113.1:9200/api/OrderState/AuditReturnOrder?strInfo="+encodeParam(array.toString());
        OkhttpUtils.getInstance().AsynPostNoParams(url, callBack);
    }

    private void httpGetOrderDetail(String orderID) {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {

            @Override
            public void onFail(IOException e) {
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {

                // Each check record becomes one history line: records with IsBack 0 use
                // StringUtil.getOrderState for the user and new check state, any other value shows
                // the user with the rejection reason. A null parse result leaves the list
                // untouched.
                OrderDetailBean orderDetailBean = JSON.parseObject(data, OrderDetailBean.class);
                if (orderDetailBean != null) {

                    List<OrderDetailBean.LstCheckBean> lstCheck = orderDetailBean.getLstCheck();
                    ArrayList<String> reason = new ArrayList<>();
                    for (int i = 0; i < lstCheck.size(); i++) {
                        if (lstCheck.get(i).getIsBack() == 0) {
                            String sysUserName = lstCheck.get(i).getSysUserName();
                            int newCheckState = lstCheck.get(i).getNewCheckState();

                            //获得当前订单状态
                            String orderState = StringUtil.getOrderState(sysUserName, newCheckState);

                            reason.add(orderState);
                        } else {
                            reason.add(lstCheck.get(i).getSysUserName() + ": 审核被驳回,原因: " + lstCheck.get(i).getBackContent());
                        }
                    }
                    // A new adapter is set on each response instead of filling a shared list.
                    lv_nochecked_softreason.setAdapter(new NoCheckReasonAdapter(mContext, reason));
                }
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.1:9200/api/Project/ProjectOrderDetail?id=" + encodeParam(orderID), callBack);

    }



    /**
     * 获取子订单的审核意见
     *
     * @param orderId
     */
    public void httpGetAudit(String orderId) {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Each key/value pair becomes one "key   value" line appended to audits, so
                // calling this again would add the same lines a second time.
                List<AuditOrderBean> auditOrderList = JSON.parseArray(data, AuditOrderBean.class);
                for (int i = 0; i < auditOrderList.size(); i++) {
                    audits.add(auditOrderList.get(i).getKey() + "   " + auditOrderList.get(i).getValue());
                }
                auditListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError() throws IOException {
            }

            @Override
            public void onNoData() {
            }
        };
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.1:9200/api/OrderState/GetOrderAuditDetail?orderID=" + encodeParam(orderId), callBack);
    }


}
