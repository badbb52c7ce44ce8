/*
 * Loads one order by the id passed in the intent and shows it as a single scrolling list whose
 * header holds customer, fee, payment, contract and project-quote views and whose footer holds
 * goods totals, audit history and the audit buttons. iniView binds every view, and iniIntent then
 * picks which footer row is visible, so it must run after iniView. iniData creates the shared
 * lists and their adapters and then fires three independent requests. Their callbacks fill those
 * same lists and refresh the adapters. Passing the audit posts the result with the intent's
 * auditType, broadcasts an EventBus refresh and closes the screen.
 */
package com.belvodex.oceanhome.auditManage.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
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
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.base.NoScrollListView;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.OrderBean;
import com.belvodex.oceanhome.common.dialog.AuditNoDialog;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.utils.DebugLog;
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
 * 管理 - 待审核 - 毛坯订单详情
 */

public class AuditMaopi2DetailActivity extends BaseActivity {


    private TextView tv_cname_order;
    private TextView tv_cphone_order;
    private TextView tv_men_order;
    private TextView tv_newmen_order;
    private TextView tv_order_sn;
    private TextView tv_order_project;
    private TextView tv_design_order;
    private TextView tv_designremark_order;
    private TextView tv_jiesuanremark_order;
    private TextView tv_dingjin_order;
    private TextView tv_dingjingremark_order;
    private ListView nlv_detail_js;
    private ProgressBar progress_pay;
    private TextView tv_progress_order;
    private NoScrollListView lv_paymethod_orderjing;
    private RecyclerView rv_contract_orderjing;
    /**
     * Source for the payFeeInfo form field that httpAddOrderPayFeeInfo sends, converted with
     * toString().
     */
    private List<JieSuanBean> jsInfo;
    /**
     * Rows backing jsAdapter: the add icon appends blank entries here, and the adapter reads this
     * exact list instance.
     */
    private List<JieSuanBean> jsList;
    private ConfirmOrderJsAdapter jsAdapter;
    private ImageView iv_add_detail_js;
    /**
     * Payment lines built from fees with FeeFrom 10, each formatted as description plus amount and
     * shown by paymentAdapter.
     */
    private List<String> payList;
    private PaymentAdapter paymentAdapter;
    private ContractImageAdapter contractImageAdapter;
    /**
     * Contract image entries copied from the order's LstContract in server order;
     * contractImageAdapter is bound to this same instance.
     */
    private ArrayList<String> contractImgList;

    // 毛坯工程的区域
    private LinearLayout ll_maopi;
    private TextView tv_project_price;
    private TextView tv_project_area;
    private TextView tv_project_manager;
    private TextView tv_project_remark;
    private TextView tv_project_shuijin;
    private TextView tv_project_guanlifee;
    private TextView tv_project_otherfee;


    private RecyclerView rv_orderdetail_goods;
    private View headerView;
    private TextView tv_order_count;
    private TextView tv_order_totalprice;
    private ListView lv_order_zjx;
    /**
     * Lines for the increase and decrease items (FeeFrom 4), formatted as "desc: ￥amount" and
     * shown by zjxAdapter.
     */
    private List<String> zjxList;
    private ZjxAdapter zjxAdapter;
    private Button btn_submit_order;
    private View footerView;
    /**
     * Set only when httpGetOrderInfo succeeds. generateData and httpYanshou read it, so they need
     * that response to have arrived first.
     */
    private OrderBean orderBean;
    /**
     * Read from the intent in iniData and put straight into every request URL as the order key.
     */
    private String orderId;
    /**
     * Product info taken from each order detail in list order, so index j here matches index j of
     * orderBean.getLstOrderDetail().
     */
    private List<OrderBean.LstOrderDetailBean.ProductInfoBean> productInfoList;
    /**
     * Two-level rows (a product name with one info child) that back the JrOrderCateAdapter of the
     * main RecyclerView.
     */
    private ArrayList<MultiItemEntity> productsList;
    private TextView tv_title_top;
    private TextView tv_right_top;
    private TextView tv_order_didj;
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
    private boolean isAuditOrder;
    private LinearLayout ll_audit_desc;
    private NoScrollListView lv_nochecked_softreason;
    private TextView tv_nopass_reason;
    private TextView tv_payprice_order;
    private TextView tv_sjf_money;
    private TextView tv_dingjin;
    private TextView tv_manjian_price;
    private TextView tv_hetong_price;
    private TextView tv_remark_order;
    private NoScrollListView nlv_order_audit;
    /**
     * Audit record lines built as "key   value" by httpGetAudit and shown in the footer by
     * auditListAdapter.
     */
    private ArrayList<String> audits;
    private NoCheckReasonAdapter auditListAdapter;
    /**
     * Taken from the intent (0 when absent) and sent unchanged as the type parameter when the
     * audit result is saved.
     */
    private int auditType;
    private TextView tv_order_disjf;
    /**
     * The item counter is an int, so each += of a double quantity is narrowed back to int; for
     * example 2 plus 1.5 stores 3. Like productTotalPrice, it starts at zero and is only ever
     * added to.
     */
    private int productNumber = 0;
    /**
     * Running sum of quantity times YouJiaPrice over all order details, shown in the footer after
     * the goods count.
     */
    private double productTotalPrice = 0.0;






    @Override
    public int setContentViewId() {
        // One layout hosts the goods RecyclerView. Everything else lives in the header and footer
        // views that iniView inflates.
        return R.layout.activity_orderjing_detail;
    }

    @Override
    public int setBackButton() {
        // Id of the top-bar back area handed to the base class.
        return R.id.ll_back_top;
    }

    /**
     * Nothing to register; every request in this activity goes straight through OkhttpUtils.
     */
    @Override
    public void registerPresenter() {

    }

    @Override
    public void unRegisterPresenter() {

    }

    @Override
    public void iniView() {
        // Binds every view, title first. Header and footer views are looked up inside their own
        // inflated trees, not in the activity layout.
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("订单详情");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        rv_orderdetail_goods = (RecyclerView) findViewById(R.id.rv_orderdetail_goods);
        // Header and footer are inflated without a parent. They join the screen only when iniData
        // adds them to the adapter, but findViewById on them already works.
        headerView = getLayoutInflater().from(this).inflate(R.layout.activity_orderjing_detail_header, null);
        footerView = getLayoutInflater().from(this).inflate(R.layout.activity_orderjing_detail_footer, null);

        tv_cname_order = (TextView) headerView.findViewById(R.id.tv_cname_order);
        tv_cphone_order = (TextView) headerView.findViewById(R.id.tv_cphone_order);
        tv_men_order = (TextView) headerView.findViewById(R.id.tv_men_order);
        tv_newmen_order = (TextView) headerView.findViewById(R.id.tv_newmen_order);
        tv_dingjin_order = (TextView) headerView.findViewById(R.id.tv_dingjin_order);
        tv_dingjingremark_order = (TextView) headerView.findViewById(R.id.tv_dingjingremark_order);
        tv_design_order = (TextView) headerView.findViewById(R.id.tv_design_order);
        tv_designremark_order = (TextView) headerView.findViewById(R.id.tv_designremark_order);
        nlv_detail_js = (ListView) headerView.findViewById(R.id.nlv_detail_js);
        iv_add_detail_js = (ImageView) headerView.findViewById(R.id.iv_add_detail_js);
        progress_pay = (ProgressBar) headerView.findViewById(R.id.progress_pay);
        tv_progress_order = (TextView) headerView.findViewById(R.id.tv_progress_order);
        lv_paymethod_orderjing = (NoScrollListView) headerView.findViewById(R.id.lv_paymethod_orderjing);
        rv_contract_orderjing = (RecyclerView) headerView.findViewById(R.id.rv_contract_orderjing);

        ll_maopi = (LinearLayout) headerView.findViewById(R.id.ll_maopi);
        // The project-quote block is forced visible because setOrderDate always fills its price,
        // area, manager, tax, fee and remark fields.
        ll_maopi.setVisibility(View.VISIBLE);
        tv_project_price = (TextView) headerView.findViewById(R.id.tv_project_price);
        tv_project_area = (TextView) headerView.findViewById(R.id.tv_project_area);
        tv_project_manager = (TextView) headerView.findViewById(R.id.tv_project_manager);
        tv_project_remark = (TextView) headerView.findViewById(R.id.tv_project_remark);
        tv_project_shuijin = (TextView) headerView.findViewById(R.id.tv_project_shuijin);
        tv_project_guanlifee = (TextView) headerView.findViewById(R.id.tv_project_guanlifee);
        tv_project_otherfee = (TextView) headerView.findViewById(R.id.tv_project_otherfee);
        tv_order_sn = (TextView) headerView.findViewById(R.id.tv_order_sn);
        tv_order_project = (TextView) headerView.findViewById(R.id.tv_order_project);


        tv_order_count = (TextView) footerView.findViewById(R.id.tv_order_goodscount);
        tv_order_totalprice = (TextView) footerView.findViewById(R.id.tv_order_totalprice);
        lv_order_zjx = (ListView) footerView.findViewById(R.id.lv_order_zjx);
        tv_order_didj = (TextView) footerView.findViewById(R.id.tv_order_didj);
        tv_payprice_order = (TextView) footerView.findViewById(R.id.tv_payprice_order);
        tv_remark_order = (TextView) footerView.findViewById(R.id.tv_remark_order);
        btn_submit_order = (Button) footerView.findViewById(R.id.btn_submit_order);
        nlv_order_audit = (NoScrollListView) footerView.findViewById(R.id.nlv_order_audit);
        // The generic submit button is hidden; actions on this screen come only from the footer
        // button rows chosen in iniIntent.
        btn_submit_order.setVisibility(View.GONE);
        ll_detail_orderfoot = (LinearLayout) footerView.findViewById(R.id.ll_detail_orderfoot);
        btn_orderdetail_cancel = (Button) footerView.findViewById(R.id.btn_orderdetail_cancel);
        btn_orderdetail_save = (Button) footerView.findViewById(R.id.btn_orderdetail_save);
        tv_nopass_reason = (TextView) footerView.findViewById(R.id.tv_nopass_reason);
        ll_audit_orderfoot = (LinearLayout) footerView.findViewById(R.id.ll_audit_orderfoot);
        btn_orderdetail_auditPass = (Button) footerView.findViewById(R.id.btn_orderdetail_auditPass);
        btn_orderdetail_noAudit = (Button) footerView.findViewById(R.id.btn_orderdetail_noAudit);
        ll_yanshou_orderfoot = (LinearLayout) footerView.findViewById(R.id.ll_yanshou_orderfoot);
        btn_orderdetail_noyanshou = (Button) footerView.findViewById(R.id.btn_orderdetail_noyanshou);
        btn_orderdetail_yanshou = (Button) footerView.findViewById(R.id.btn_orderdetail_yanshou);
        ll_jiaofu_orderfoot = (LinearLayout) footerView.findViewById(R.id.ll_jiaofu_orderfoot);
        btn_orderdetail_nojiaofu = (Button) footerView.findViewById(R.id.btn_orderdetail_nojiaofu);
        btn_orderdetail_jiaofu = (Button) footerView.findViewById(R.id.btn_orderdetail_jiaofu);

        ll_audit_desc = (LinearLayout) footerView.findViewById(R.id.ll_audit_desc);
        lv_nochecked_softreason = (NoScrollListView) footerView.findViewById(R.id.lv_nochecked_softreason);
        RelativeLayout rl_bottom_money = (RelativeLayout) footerView.findViewById(R.id.rl_bottom_money);
        // Turns on the money summary row that holds the design fee, deposit, discount, offset and
        // contract amount texts.
        rl_bottom_money.setVisibility(View.VISIBLE);
        tv_sjf_money = (TextView) footerView.findViewById(R.id.tv_sjf_money);
        tv_dingjin = (TextView) footerView.findViewById(R.id.tv_dingjin);
        tv_manjian_price = (TextView) footerView.findViewById(R.id.tv_manjian_price);
        tv_order_disjf = (TextView) footerView.findViewById(R.id.tv_order_disjf);
        tv_hetong_price = (TextView) footerView.findViewById(R.id.tv_hetong_price);


    }

    @Override
    public void iniClick() {
        // Appends a blank settlement row and refreshes the list. jsList and jsAdapter are created
        // in iniData, so this works only once iniData has run.
        iv_add_detail_js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jsList.add(new JieSuanBean("", ""));
                jsAdapter.notifyDataSetChanged();
            }
        });

        /**
         * 审核通过
         */
        btn_orderdetail_auditPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(AuditMaopi2DetailActivity.this, "确认提交？", "确定", "取消") {
                    @Override
                    public void onSure() {
                        httpAuditOrderSava(1, "");
                    }
                };
            }
        });

        /**
         * 审核拒绝
         */
        btn_orderdetail_noAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AuditNoDialog(AuditMaopi2DetailActivity.this) {
                    @Override
                    public void onSure(String reason) {
                        httpAuditOrderSava(0, reason);
                    }
                };
            }
        });
    }






    @Override
    public void iniIntent(Intent it) {
        // Reads the flags that open this screen. Missing extras fall back to false, -1 and 0.
        isAuditOrder = it.getBooleanExtra("auditOrder", false);

        int checkState = it.getIntExtra("checkState", -1);
        auditType = it.getIntExtra("auditType", 0);


        // Of the four footer button rows, only the audit row is switched here. The detail row is
        // hidden and the acceptance and delivery rows keep their layout state.
        ll_detail_orderfoot.setVisibility(View.GONE);
        ll_audit_orderfoot.setVisibility(View.VISIBLE);
        // Hides the refuse button, so only passing the audit can be reached from this footer.
        btn_orderdetail_noAudit.setVisibility(View.GONE);
    }

    @Override
    public void iniData() {


        // Every list is created and bound to its adapter before the requests start, because the
        // callbacks append to these same instances and then call notifyDataSetChanged. Replacing a
        // list would cut it off from its adapter.
        productInfoList = new ArrayList<>();
        productsList = new ArrayList<>();
        contractImgList = new ArrayList<>();
        jsList = new ArrayList<>();
        jsAdapter = new ConfirmOrderJsAdapter(this, jsList);
        nlv_detail_js.setAdapter(jsAdapter);
        payList = new ArrayList<>();
        paymentAdapter = new PaymentAdapter(AuditMaopi2DetailActivity.this, payList);
        lv_paymethod_orderjing.setAdapter(paymentAdapter);

        zjxList = new ArrayList<>();
        zjxAdapter = new ZjxAdapter(AuditMaopi2DetailActivity.this, zjxList);
        lv_order_zjx.setAdapter(zjxAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(AuditMaopi2DetailActivity.this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_contract_orderjing.setLayoutManager(linearLayoutManager1);
        contractImageAdapter = new ContractImageAdapter(AuditMaopi2DetailActivity.this, contractImgList);
        rv_contract_orderjing.setAdapter(contractImageAdapter);

        // The same id feeds all three requests. Only httpGetOrderInfo dismisses the loading
        // dialog, so the dialog tracks the main order load alone.
        orderId = getIntent().getStringExtra("orderId");
        httpGetOrderDetail(orderId);
        showprogressDialog("正在加载...");
        httpGetOrderInfo(orderId);
        httpGetAudit(orderId);


        // 构造一个商品的二级列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_orderdetail_goods.setLayoutManager(linearLayoutManager);
        JrOrderCateAdapter orderCateAdapter = new JrOrderCateAdapter(AuditMaopi2DetailActivity.this, productsList);

        orderCateAdapter.addHeaderView(headerView);
        orderCateAdapter.addFooterView(footerView);
        // httpGetOrderInfo later refreshes through rv_orderdetail_goods.getAdapter(), which is
        // this adapter.
        rv_orderdetail_goods.setAdapter(orderCateAdapter);


        // 已审核内容
        audits = new ArrayList<>();
        auditListAdapter = new NoCheckReasonAdapter(AuditMaopi2DetailActivity.this, audits);
        nlv_order_audit.setAdapter(auditListAdapter);

    }

    /**
     * Fills the header and footer from a parsed order. The stored "role" preference must be JSON
     * with an integer Id: a missing key makes the unboxing cast throw NullPointerException, and a
     * non-integer value throws ClassCastException.
     */
    private void setOrderDate(OrderBean orderBean) {
        String role = PrefersUtils.getString("role");
        JSONObject object = JSON.parseObject(role);
        int currentID = (int) object.get("Id");       // 当前登录的用户ID

        // 客户信息
        tv_cname_order.setText("姓名：" + orderBean.getCustomerName());
        tv_cphone_order.setText("联系方式：" + orderBean.getCustomerMobilePhone());
        tv_men_order.setText(orderBean.getOldAddress());
        tv_newmen_order.setText(orderBean.getNewAddress());
        // 订单信息
        tv_order_sn.setText("订单编号: " + orderBean.getOrderNumber());
        tv_order_project.setText("所属项目: " + orderBean.getRegionName());

        double totalPay = 0;
        // 拿到设计费、定金，遍历其余杂七杂八的费用
        for (int i = 0; i < orderBean.getLstFeeInfo().size(); i++) {

            OrderBean.LstFeeInfoBean bean = orderBean.getLstFeeInfo().get(i);
            if (bean.getFeeFrom() == 1) {
                //设计费
                tv_design_order.setText("设计费    " + bean.getCostFee());
                tv_designremark_order.setText("设计费备注：" + bean.getFeeRemark());
                tv_sjf_money.setText("设计费: ￥" + bean.getCostFee());
                continue;
            } else if (bean.getFeeFrom() == 2) {
                //定金
                tv_dingjin_order.setText("定金    " + bean.getCostFee());
                tv_dingjingremark_order.setText("定金备注：" + bean.getFeeRemark());
                tv_dingjin.setText("定金: ￥" + bean.getCostFee());
                continue;
            } else if (bean.getFeeFrom() == 4) {
                //增减项
                String zjxStr = bean.getFeeDesc() + ": ￥" + bean.getCostFee();
                zjxList.add(zjxStr);
                continue;
            } else if (bean.getFeeFrom() == 3) {
                // 抵充定金
                tv_order_didj.setText("抵充定金   ￥-" + bean.getCostFee());
                continue;
            } else if (bean.getFeeFrom() == 30) {
                // 抵充设计费
                tv_order_disjf.setText("抵充设计费   ￥-" + bean.getCostFee());
                continue;
            } else if (bean.getFeeFrom() == 10) {
                //付款方式
                String payStr = bean.getFeeDesc() + "   " + bean.getCostFee();
                payList.add(payStr);

                // 算总的已付款
                totalPay = MathUtils.add(totalPay, bean.getCostFee());
                continue;
            }
        }
        tv_hetong_price.setText("合同总金额: ￥" + orderBean.getContractAmount());
        // The discount row shows title and amount only when the title is non-empty; otherwise it
        // is hidden. getManJianInfo() must not be null.
        if (orderBean.getManJianInfo().getTitle() != null && !orderBean.getManJianInfo().getTitle().isEmpty()) {
            tv_manjian_price.setText(orderBean.getManJianInfo().getTitle() + ": ￥" + orderBean.getManJianInfo().getJianAmount());
        } else {
            tv_manjian_price.setVisibility(View.GONE);
        }


        // 付款进度

        int progress = (int) ((totalPay / orderBean.getOrderTotalPrice()) * 100 + 0.5);
        progress_pay.setProgress(progress);
        tv_progress_order.setText(progress + "%");


        // getOrderProjectInfo() must not be null, since every project line below reads from it.
        OrderBean.OrderProjectInfoBean orderProjectInfo = orderBean.getOrderProjectInfo();

        // A zero amount, or a null area or manager, shows the bare label; otherwise the label is
        // followed by the value and its unit.
        tv_project_price.setText(orderProjectInfo.getOrderProjectPrice() == 0 ? "工程总价" : "工程总价    " + orderProjectInfo.getOrderProjectPrice() + " 元");
        tv_project_area.setText(orderProjectInfo.getOrderProjectArea() == null ? "工程面积" : "工程面积    " + orderProjectInfo.getOrderProjectArea() + " 平米");
        tv_project_manager.setText(orderProjectInfo.getOrderProjectManager() == null ? "项目经理     " : "项目经理    " + orderProjectInfo.getOrderProjectManager());
        tv_project_shuijin.setText(orderProjectInfo.getShuiJin() == 0 ? "税金     " : "税金    " + orderProjectInfo.getShuiJin());
        tv_project_guanlifee.setText(orderProjectInfo.getGuanLiFei() == 0 ? "管理费     " : "管理费    " + orderProjectInfo.getGuanLiFei());
        tv_project_otherfee.setText(orderProjectInfo.getOtherJinE() == 0 ? "其他费用   " : "其他费用   " + orderProjectInfo.getOtherJinE());
        tv_project_remark.setText("工程报价备注: " + orderProjectInfo.getOrderProjectRemark());

        for (int i = 0; i < orderBean.getLstContract().size(); i++) {
            String contactImg = orderBean.getLstContract().get(i).getContactImg();
            contractImgList.add(contactImg);
        }

        // 商品内容

        for (int i = 0; i < orderBean.getLstOrderDetail().size(); i++) {
            double number = orderBean.getLstOrderDetail().get(i).getNumber();
            double productPrice = orderBean.getLstOrderDetail().get(i).getProductInfo().getYouJiaPrice();
            productNumber += number;
            productTotalPrice = MathUtils.add(productTotalPrice, (number * productPrice));
        }
        // Refreshes the three header and footer lists only after all fee and contract entries have
        // been appended in this pass.
        paymentAdapter.notifyDataSetChanged();
        zjxAdapter.notifyDataSetChanged();
        contractImageAdapter.notifyDataSetChanged();
        // Html.fromHtml renders the payable amount in red after a plain label.
        String html = "应付金额：<font color='red'>" + "￥" + orderBean.getOrderTotalPrice() + "</font>";
        Spanned spanned = Html.fromHtml(html);
        tv_payprice_order.setText(spanned);

        tv_order_count.setText("共" + productNumber + "件商品，总金额：");
        tv_order_totalprice.setText("￥" + productTotalPrice);
        tv_remark_order.setText(orderBean.getRemark());
    }

    /**
     * 商品list
     */
    private ArrayList<MultiItemEntity> generateData() {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int j = 0; j < productInfoList.size(); j++) {

            JrGoodName lv1 = new JrGoodName(productInfoList.get(j).getProductImgUrl(), "单品名称：" + productInfoList.get(j).getProductName());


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
     * Fetches the order's audit records as a JSON array and shows each as key and value. Failures
     * and empty results leave the footer list untouched.
     */
    public void httpGetAudit(String orderId) {

        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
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

        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/OrderState/GetOrderAuditDetail?orderID=" + orderId, callBack);
    }

    /**
     * Main order load. On success it parses into orderBean, fills the views, copies the product
     * infos in detail order, builds the two-level rows and refreshes the RecyclerView. orderBean
     * is assigned first because generateData reads it. Fail and error both close the loading
     * dialog.
     */
    private void httpGetOrderInfo(String orderId) {

        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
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

            }
        };

        String url = "http://203.0.113.10:9200/api/ShejiShi/GetOrderInfo?id=" + orderId;
        OkhttpUtils.getInstance().AsynPostNoParams(url, callback);
    }

    /**
     * 新增订单付款方式
     */
    private void httpAddOrderPayFeeInfo() {
        DebugLog.d("xyz---", "进来了...");
        FormBody body = new FormBody.Builder()
                .add("payFeeInfo", jsInfo.toString())
                .add("id", orderId)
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
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/ShejiShi/AddOrderPayFeeInfo", body, callBack);
    }


    /**
     * Saves the audit decision through URL parameters: state (1 from the pass button, 0 from the
     * refuse dialog), the encoded reason and auditType. On success it shows a toast, posts the
     * AUDIT_LIST event so subscribers can refresh, and finishes. Failures do nothing, and the
     * screen stays open.
     */
    private void httpAuditOrderSava(int state, String reason) {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("提交处理成功");
                EventBus.getDefault().post(new EventBusBundle("AUDIT_LIST", ""));
                finish();
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        String url = "http://203.0.113.10:9200/api/OrderState/SaveOrderAuditForRole2?orderid=" + orderId + "&state=" + state + "&text=" + encodeParam(reason) + "&type=" + auditType;
        OkhttpUtils.getInstance().AsynPostNoParams(url, callBack);

    }
    /**
     * 验收/交付
     */
    private void httpYanshou(int state, String content) {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                ToastUtils.showMessage("提交成功");
                EventBus.getDefault().post(new EventBusBundle("updateorder", ""));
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

        String url = "http://203.0.113.10:9200/api/project/YanShouOrder" + "?orderID=" + orderId + "&oldCheckState=" + orderBean.getCheckState() + "&state=" + state + "&content=" + encodeParam(content);
        OkhttpUtils.getInstance().AsynPostNoParams(url, callBack);

    }

    // 对用户输入的查询参数做 URL 编码，null 原样返回
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Builds the check history for the footer. A record with IsBack 0 is turned into text by
     * StringUtil.getOrderState from the user name and new check state. Any other value becomes a
     * "user: rejected, reason" line. Each success installs a fresh adapter instead of appending to
     * an existing list.
     */
    private void httpGetOrderDetail(String orderID) {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                OrderDetailBean orderDetailBean = JSON.parseObject(data, OrderDetailBean.class);
                if (orderDetailBean != null) {
                    List<OrderDetailBean.LstCheckBean> lstCheck = orderDetailBean.getLstCheck();
                    ArrayList<String> reason = new ArrayList<>();
                    for (int i = 0; i < lstCheck.size(); i++) {
                        if (lstCheck.get(i).getIsBack() == 0) {
                            String sysUserName = lstCheck.get(i).getSysUserName();

                            int newCheckState = lstCheck.get(i).getNewCheckState();

                            String orderState = StringUtil.getOrderState(sysUserName, newCheckState);
                            reason.add(orderState);
                        } else {
                            reason.add(lstCheck.get(i).getSysUserName() + ": 审核被驳回,原因: " + lstCheck.get(i).getBackContent());
                        }
                    }
                    lv_nochecked_softreason.setAdapter(new NoCheckReasonAdapter(AuditMaopi2DetailActivity.this, reason));
                }
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Project/ProjectOrderDetail?id=" + orderID, callBack);
    }







}
