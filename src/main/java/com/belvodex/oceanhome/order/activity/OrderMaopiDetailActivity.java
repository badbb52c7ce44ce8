/*
 * Shows one order's details with the header's ll_maopi block forced visible, and lets the user add
 * settlement rows and save them. iniView inflates a header and a footer and binds their views.
 * iniData builds the list adapters and sends two requests keyed by the intent's orderId. The order
 * response goes through setOrderDate, which fills the header and footer and builds a category,
 * product and info tree via generateData for the RecyclerView, while the audit response fills the
 * footer's audit list on its own. iniIntent switches the footer to audit mode, and the save and
 * cancel actions post to the server and finish the activity on success.
 */
package com.belvodex.oceanhome.order.activity;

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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.base.NoScrollListView;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.OrderBean;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.utils.MathUtils;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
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
import com.belvodex.oceanhome.order.bean.JrGoodType;
import com.belvodex.oceanhome.projectManage.adapter.NoCheckReasonAdapter;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 订单详情(毛坯)
 */
public class OrderMaopiDetailActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_right_top;
    private ListView lv_order_zjx;
    private TextView tv_order_count;
    private TextView tv_order_totalprice;
    private NoScrollListView lv_paymethod_orderjing;
    private TextView tv_payprice_order;
    private TextView tv_remark_order;
    private Button btn_orderdetail_cancel;
    private Button btn_orderdetail_save;
    private Button btn_submit_order;
    private Button btn_orderdetail_auditPass;
    private Button btn_orderdetail_noAudit;
    private RecyclerView rv_orderdetail_goods;
    private JrOrderCateAdapter orderCateAdapter;
    /**
     * Output list of generateData: it is appended to and returned, so it is the same list whose
     * contents setOrderDate copies into productsList.
     */
    private ArrayList<MultiItemEntity> res;
    /**
     * Product info objects in the same order as the order's detail lines; generateData relies on
     * index j here matching index j of getLstOrderDetail.
     */
    private List<OrderBean.LstOrderDetailBean.ProductInfoBean> productInfoList;
    /**
     * Backing list of orderCateAdapter, filled from generateData's result after the order loads.
     */
    private ArrayList<MultiItemEntity> productsList;
    // header
    private View headerView;
    private TextView tv_cname_order;
    private TextView tv_cphone_order;
    private TextView tv_men_order;
    private TextView tv_newmen_order;
    private TextView tv_dingjin_order;
    private TextView tv_dingjingremark_order;
    private TextView tv_design_order;
    private TextView tv_designremark_order;
    private ListView nlv_detail_js;
    private ImageView iv_add_detail_js;
    private ProgressBar progress_pay;//进度条
    private TextView tv_progress_order;//进度
    private RecyclerView rv_contract_orderjing;
    private ContractImageAdapter contractImageAdapter;
    private ArrayList<String> contractImgList;

    //footer
    private View footerView;
    private LinearLayout ll_detail_orderfoot;
    private LinearLayout ll_audit_orderfoot;
    private NoScrollListView nlv_order_audit;

    /**
     * One display line per fee of code 10, shown by paymentAdapter; the same fees are summed to
     * drive the progress bar.
     */
    private List<String> payList;
    private PaymentAdapter paymentAdapter;
    private String orderId;
    private OrderBean orderBean;
    /**
     * Description and price lines for fees of code 4, shown in the footer list.
     */
    private List<String> zjxList;
    private ZjxAdapter zjxAdapter;
    private LinearLayout ll_maopi;
    private TextView tv_hetong_price;
    private TextView tv_manjian_price;
    /**
     * Running totals over the order's detail lines, accumulated in setOrderDate from these
     * starting zeros.
     */
    private double productNumber = 0;
    private double productTotalPrice = 0;
    // 毛坯信息
    private TextView tv_project_price;
    private TextView tv_project_area;
    private TextView tv_project_manager;
    private TextView tv_project_shuijin;
    private TextView tv_project_guanlifee;
    private TextView tv_project_otherfee;
    private TextView tv_project_remark;

    private NoCheckReasonAdapter auditListAdapter;
    /**
     * One line per audit record, holding the key and value separated by spaces.
     */
    private ArrayList<String> audits;
    //结算方式
    private List<JieSuanBean> jsList;
    /**
     * Snapshot of the settlement rows taken from jsAdapter when save is tapped;
     * httpAddOrderPayFeeInfo reads this field, so it is set before that call.
     */
    private List<JieSuanBean> jsInfo;
    private ConfirmOrderJsAdapter jsAdapter;
    private TextView tv_sjf_money;
    private TextView tv_dingjin;
    private TextView tv_order_sn;
    private TextView tv_order_project;
    private TextView tv_order_disjf;
    private TextView tv_order_didj;
    private NoScrollListView nlv_cate_orderconfirm;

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
        // Binds the activity's own title bar and product list first; everything else lives in the
        // header and footer layouts.
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("订单详情");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        rv_orderdetail_goods = (RecyclerView) findViewById(R.id.rv_orderdetail_goods);

        // LayoutInflater.from is static, so this yields an inflater for this activity. Inflating
        // with a null parent leaves the views detached until orderCateAdapter adds them, so their
        // children are looked up on headerView and footerView.
        headerView = this.getLayoutInflater().from(this).inflate(R.layout.activity_orderjing_detail_header, null);
        footerView = this.getLayoutInflater().from(this).inflate(R.layout.activity_orderjing_detail_footer, null);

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
        progress_pay = (ProgressBar) headerView.findViewById(R.id.progress_pay);//进度条
        tv_progress_order = (TextView) headerView.findViewById(R.id.tv_progress_order);//进度
        lv_paymethod_orderjing = (NoScrollListView) headerView.findViewById(R.id.lv_paymethod_orderjing);
        rv_contract_orderjing = (RecyclerView) headerView.findViewById(R.id.rv_contract_orderjing);
        ll_maopi = (LinearLayout) headerView.findViewById(R.id.ll_maopi);
        // The ll_maopi block is shown unconditionally because setOrderDate always fills its
        // project fields.
        ll_maopi.setVisibility(View.VISIBLE);
        tv_project_price = (TextView) headerView.findViewById(R.id.tv_project_price);
        tv_project_area = (TextView) headerView.findViewById(R.id.tv_project_area);
        tv_project_manager = (TextView) headerView.findViewById(R.id.tv_project_manager);
        tv_project_shuijin = (TextView) headerView.findViewById(R.id.tv_project_shuijin);
        tv_project_guanlifee = (TextView) headerView.findViewById(R.id.tv_project_guanlifee);
        tv_project_otherfee = (TextView) headerView.findViewById(R.id.tv_project_otherfee);
        tv_project_remark = (TextView) headerView.findViewById(R.id.tv_project_remark);
        tv_order_sn=(TextView)headerView.findViewById(R.id.tv_order_sn);
        tv_order_project =(TextView)headerView.findViewById(R.id.tv_order_project);

        tv_order_count = (TextView) footerView.findViewById(R.id.tv_order_goodscount);
        tv_order_totalprice = (TextView) footerView.findViewById(R.id.tv_order_totalprice);
        lv_order_zjx = (ListView) footerView.findViewById(R.id.lv_order_zjx);
        tv_order_didj =(TextView)footerView.findViewById(R.id.tv_order_didj);
        tv_payprice_order = (TextView) footerView.findViewById(R.id.tv_payprice_order);
        tv_remark_order = (TextView) footerView.findViewById(R.id.tv_remark_order);
        btn_submit_order = (Button) footerView.findViewById(R.id.btn_submit_order);
        nlv_order_audit = (NoScrollListView) footerView.findViewById(R.id.nlv_order_audit);

        // Submit and cancel are hidden on this screen; cancel's listener is still set in iniClick
        // but cannot be tapped while the button is gone.
        btn_submit_order.setVisibility(View.GONE);
        ll_detail_orderfoot = (LinearLayout) footerView.findViewById(R.id.ll_detail_orderfoot);
        btn_orderdetail_cancel = (Button) footerView.findViewById(R.id.btn_orderdetail_cancel);
        btn_orderdetail_cancel.setVisibility(View.GONE);
        btn_orderdetail_save = (Button) footerView.findViewById(R.id.btn_orderdetail_save);
        ll_audit_orderfoot = (LinearLayout) footerView.findViewById(R.id.ll_audit_orderfoot);
        btn_orderdetail_auditPass = (Button) footerView.findViewById(R.id.btn_orderdetail_auditPass);
        btn_orderdetail_noAudit = (Button) footerView.findViewById(R.id.btn_orderdetail_noAudit);

        RelativeLayout rl_bottom_money = (RelativeLayout) footerView.findViewById(R.id.rl_bottom_money);
        // The money summary row is made visible so the design fee, deposit, deduction, discount
        // and contract totals set in setOrderDate appear.
        rl_bottom_money.setVisibility(View.VISIBLE);
        tv_sjf_money = (TextView) footerView.findViewById(R.id.tv_sjf_money);
        tv_dingjin = (TextView) footerView.findViewById(R.id.tv_dingjin);
        tv_manjian_price =(TextView) footerView.findViewById(R.id.tv_manjian_price);

        tv_order_disjf =(TextView)footerView.findViewById(R.id.tv_order_disjf);

        tv_hetong_price =(TextView)footerView.findViewById(R.id.tv_hetong_price);

    }

    @Override
    public void iniClick() {
        //添加结算信息
        iv_add_detail_js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds an empty settlement row; jsList is shared with jsAdapter, so notifying it
                // shows a new editable row. jsList is created in iniData, so this must not fire
                // before that runs.
                jsList.add(new JieSuanBean("",""));
                jsAdapter.notifyDataSetChanged();
            }
        });
        //保存
        btn_orderdetail_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pulls the rows as edited in the adapter. Each row needs both a name and an
                // amount; the first row missing either shows a toast and blocks saving. A null or
                // empty list leaves go true and still submits.
                jsInfo = jsAdapter.getJsInfo();
                boolean go = true;
                if (jsInfo != null) {
                    for (int i = 0; i < jsInfo.size(); i++) {
                        if (!jsInfo.get(i).getPayfeename().isEmpty() && !jsInfo.get(i).getPayfee().isEmpty()) {
                            go = true;
                        } else {
                            ToastUtils.showMessage("请输入结算方式及金额");
                            go = false;
                            break;
                        }
                    }
                }
                if(go){
                    httpAddOrderPayFeeInfo();
                }

            }
        });
        //取消订单
        btn_orderdetail_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On confirmation through onSure, cancels by the loaded order's ID; orderBean is
                // only set once the order request succeeds.
                ConfirmDialog confirmDialog = new ConfirmDialog(OrderMaopiDetailActivity.this, "确认取消?", "确定", "取消") {
                    @Override
                    public void onSure() {
                        httpCancelOrder(orderBean.getOrderID());
                    }
                };
            }
        });

    }

    @Override
    public void iniIntent(Intent intent) {
        // Audit mode is chosen by the auditOrder extra, which defaults to false. It swaps the
        // footer to the pass and reject buttons and hides the add-row icon, so iniView must have
        // bound these views first.
        boolean isAuditOrder = intent.getBooleanExtra("auditOrder", false);
        if (isAuditOrder) {
            ll_audit_orderfoot.setVisibility(View.VISIBLE);
            ll_detail_orderfoot.setVisibility(View.GONE);
            iv_add_detail_js.setVisibility(View.GONE);
        }
    }

    @Override
    public void iniData() {
        // Every list and its adapter are created before the requests start, so the callbacks
        // always have a target to append to.
        res = new ArrayList<>();
        productInfoList = new ArrayList<>();
        productsList=new ArrayList<>();
        contractImgList = new ArrayList<>();
        jsList = new ArrayList<>();
        jsAdapter = new ConfirmOrderJsAdapter(this, jsList);
        nlv_detail_js.setAdapter(jsAdapter);

        payList = new ArrayList<>();
        paymentAdapter = new PaymentAdapter(this, payList);
        lv_paymethod_orderjing.setAdapter(paymentAdapter);
        zjxList = new ArrayList<>();
        zjxAdapter = new ZjxAdapter(this, zjxList);
        lv_order_zjx.setAdapter(zjxAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_contract_orderjing.setLayoutManager(layoutManager);
        contractImageAdapter = new ContractImageAdapter(this, contractImgList);
        rv_contract_orderjing.setAdapter(contractImageAdapter);

        // orderId comes straight from the intent and is concatenated into both request URLs as it
        // is.
        orderId = getIntent().getStringExtra("orderId");

        // The loading dialog is closed only by the order request's callbacks; the audit request
        // runs alongside and never touches it.
        showprogressDialog("正在加载...");
        httpGetOrderInfo(orderId);
        httpGetAudit(orderId);
        // The product adapter gets its header and footer here, after the requests are sent. The
        // callbacks use orderCateAdapter and auditListAdapter, so both must be assigned before a
        // response is handled.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_orderdetail_goods.setLayoutManager(manager);
        orderCateAdapter = new JrOrderCateAdapter(this, productsList);
        orderCateAdapter.addHeaderView(headerView);
        orderCateAdapter.addFooterView(footerView);

        rv_orderdetail_goods.setAdapter(orderCateAdapter);
        audits = new ArrayList<>();
        auditListAdapter = new NoCheckReasonAdapter(this, audits);
        nlv_order_audit.setAdapter(auditListAdapter);
    }

    /**
     * Renders the parsed order into the header and footer and builds the product tree. The lists
     * and totals it appends to are not cleared, so it expects to run once per screen.
     */
    private void setOrderDate(final OrderBean orderBean) {
        tv_cname_order.setText("姓名：" + orderBean.getCustomerName());
        tv_cphone_order.setText("联系方式：" + orderBean.getCustomerMobilePhone());
        tv_men_order.setText(orderBean.getOldAddress());
        tv_newmen_order.setText(orderBean.getNewAddress());
        tv_order_sn.setText("订单编号: "+orderBean.getOrderNumber());
        tv_order_project.setText("所属项目: "+orderBean.getRegionName());

        double totalPay = 0;
        // Each fee is routed by getFeeFrom. Codes 1 and 2 fill the design fee and deposit texts in
        // both header and footer, and 3 and 30 show their amounts as negative deductions. Code 4
        // adds a line to zjxList, 10 adds a payment line and adds to totalPay, and 5 sets the
        // footer total. Other codes are ignored, and when a code repeats the later fee overwrites
        // the text.
        for (int i = 0; i < orderBean.getLstFeeInfo().size(); i++) {
            OrderBean.LstFeeInfoBean feeBean = orderBean.getLstFeeInfo().get(i);
            if (feeBean.getFeeFrom() == 1) {
                tv_design_order.setText("设计费    " + feeBean.getCostFee());
                tv_designremark_order.setText("设计费备注：" + feeBean.getFeeRemark());
                tv_sjf_money.setText("设计费: ￥" + feeBean.getCostFee());
            } else if (feeBean.getFeeFrom() == 2) {
                tv_dingjin_order.setText("定金    " + feeBean.getCostFee());
                tv_dingjingremark_order.setText("定金备注：" + feeBean.getFeeRemark());
                tv_dingjin.setText("定金: ￥" + feeBean.getCostFee());
            } else if (feeBean.getFeeFrom() == 4) {
                String zjxStr = feeBean.getFeeDesc() + ": ￥" + feeBean.getCostFee();
                zjxList.add(zjxStr);
            }else if (feeBean.getFeeFrom() == 3){
                tv_order_didj.setText("抵充定金   ￥" + "-"+feeBean.getCostFee());
            } else if (feeBean.getFeeFrom() == 30){
                tv_order_disjf.setText("抵充设计费   ￥" + "-"+feeBean.getCostFee());
            } else if (feeBean.getFeeFrom() == 10) {
                String payStr = feeBean.getFeeDesc() + "   " + feeBean.getCostFee();
                payList.add(payStr);
                // Only code 10 fees count toward the paid total used for the progress bar.
                totalPay = MathUtils.add(totalPay, feeBean.getCostFee());
            } else if (feeBean.getFeeFrom() == 5) {
                int payStr = feeBean.getCostFee();
                tv_order_totalprice.setText("￥" + payStr);
            }
        }
      tv_hetong_price.setText("合同总金额: ￥"+orderBean.getContractAmount());
        // The discount line is hidden when its title is null or empty; otherwise it shows the
        // title and the amount.
        if (orderBean.getManJianInfo().getTitle() == null ||orderBean.getManJianInfo().getTitle().isEmpty()){
            tv_manjian_price.setVisibility(View.GONE);
        }else {
            tv_manjian_price.setText(orderBean.getManJianInfo().getTitle()+": ￥"+orderBean.getManJianInfo().getJianAmount());
        }
        // Percentage paid, rounded half up by adding 0.5 before the int cast truncates. For 3000
        // paid of 8000, 37.5 + 0.5 = 38.
        int progress = (int) ((totalPay / orderBean.getOrderTotalPrice()) * 100 + 0.5);
        progress_pay.setProgress(progress);
        tv_progress_order.setText(progress + "%");
        //毛坯信息
        OrderBean.OrderProjectInfoBean orderProjectInfo = orderBean.getOrderProjectInfo();
        // Each project field shows only its label when the value is 0 or null, and otherwise the
        // label, the value and any unit.
        tv_project_price.setText(orderProjectInfo.getOrderProjectPrice() == 0 ? "工程总价" : "工程总价    " + orderProjectInfo.getOrderProjectPrice() + " 元");
        tv_project_area.setText(orderProjectInfo.getOrderProjectArea() == null ? "工程面积" : "工程面积    " + orderProjectInfo.getOrderProjectArea() + " 平米");
        tv_project_manager.setText(orderProjectInfo.getOrderProjectManager() == null ? "项目经理     " : "项目经理    " + orderProjectInfo.getOrderProjectManager());
        tv_project_shuijin.setText(orderProjectInfo.getShuiJin() == 0 ? "税金     " : "税金    " + orderProjectInfo.getShuiJin());
        tv_project_guanlifee.setText(orderProjectInfo.getGuanLiFei() == 0 ? "管理费     " : "管理费    " + orderProjectInfo.getGuanLiFei());
        tv_project_otherfee.setText(orderProjectInfo.getOtherJinE() == 0 ? "其他费用   " : "其他费用   " + orderProjectInfo.getOtherJinE());
        tv_project_remark.setText(orderProjectInfo.getOrderProjectRemark() == null ? "工程报价备注:  " : "工程报价备注:  " + orderProjectInfo.getOrderProjectRemark());


        // Contract image addresses are copied in order for the horizontal image strip.
        for (int i = 0; i < orderBean.getLstContract().size(); i++) {
            OrderBean.LstContractBean contractBean = orderBean.getLstContract().get(i);
            String contactImg = contractBean.getContactImg();
            contractImgList.add(contactImg);
        }

        // Adds up quantities and quantity times YouJiaPrice. productNumber is a double, so the
        // count text prints with a decimal: 3 items read as 3.0.
        for (int i = 0; i < orderBean.getLstOrderDetail().size(); i++) {
            double number = orderBean.getLstOrderDetail().get(i).getNumber();
            double productPrice = orderBean.getLstOrderDetail().get(i).getProductInfo().getYouJiaPrice();
            productNumber += number;
            productTotalPrice = MathUtils.add(productTotalPrice, number * productPrice);
        }

        paymentAdapter.notifyDataSetChanged();
        zjxAdapter.notifyDataSetChanged();
        contractImageAdapter.notifyDataSetChanged();
        // Html.fromHtml turns the font tag into a span, so only the amount renders red.
        String html = "应付金额：" + "<font color='red'>" + "￥" + orderBean.getOrderTotalPrice() + "</font>";
        CharSequence charSequence = Html.fromHtml(html);
        tv_payprice_order.setText(charSequence);
        tv_order_count.setText("共" + productNumber + "件商品，总金额：");
        tv_remark_order.setText(orderBean.getRemark());

        // productInfoList is filled in detail-line order before generateData runs, because
        // generateData pairs its index with getLstOrderDetail.
        List<OrderBean.LstOrderDetailBean> lstOrderDetail = orderBean.getLstOrderDetail();
        for (int i = 0; i < lstOrderDetail.size(); i++) {
            productInfoList.add(lstOrderDetail.get(i).getProductInfo());
        }
        // entities is the same object as res. The loop walks positions from the top index down to
        // 0 and expands each one without animation or notify. Children inserted below a position
        // then don't shift the positions still waiting to be expanded, and one
        // notifyDataSetChanged refreshes everything.
        ArrayList<MultiItemEntity> entities = generateData();
            productsList.addAll(entities);
        for(int i=entities.size();i>=0;i--) {
            orderCateAdapter.expand(i, false, false);
        }
        orderCateAdapter.notifyDataSetChanged();
    }


    //数据的一二级分类
    private ArrayList<MultiItemEntity> generateData() {
        // Collects the distinct category names in order of first appearance. For products in
        // categories A, B, A, lv0List is [A, B]; A then gets products 0 and 2 and B gets product
        // 1, each under its own name node holding one info node.
        List<String> lv0List = new ArrayList<>();
        for (int i = 0; i < productInfoList.size(); i++) {
            if (!lv0List.contains(productInfoList.get(i).getProductCategoryName())) {
                lv0List.add(productInfoList.get(i).getProductCategoryName());
            }
        }
        for (int i = 0; i < lv0List.size(); i++) {
            String title = "";
            JrGoodType lv0 = new JrGoodType(lv0List.get(i), title);
            for (int j = 0; j < productInfoList.size(); j++) {
                // Index j is also used on getLstOrderDetail, so the detail ID, return state and
                // purchase state copied onto the product info come from the matching line.
                if (productInfoList.get(j).getProductCategoryName().equals(lv0List.get(i))) {
                    String imgurl = productInfoList.get(j).getProductImgUrl();
                    String name = "单品名称：" + productInfoList.get(j).getProductName();
                    JrGoodName lv1 = new JrGoodName(imgurl, name);
                    int orderDetailID = orderBean.getLstOrderDetail().get(j).getOrderDetailID();
                    int returnState = orderBean.getLstOrderDetail().get(j).getReturnState();
                    int productState = orderBean.getLstOrderDetail().get(j).getPurchaseProductState();

                    productInfoList.get(j).setOrderDetailId(orderDetailID);
                    productInfoList.get(j).setReturnState(returnState);
                    productInfoList.get(j).setProductState(productState);

                    lv1.addSubItem(new JrGoodInfo(productInfoList.get(j)));
                    lv0.addSubItem(lv1);
                }
            }
            // Category nodes are appended to the res field, and that same list is returned.
            res.add(lv0);
        }
        return res;
    }

    private void httpGetOrderInfo(String orderId) {


        // A successful response is parsed with fastjson into orderBean and rendered, and then the
        // loading dialog is closed. Every other outcome only closes the dialog and leaves the
        // screen unfilled.
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // orderBean is assigned to the field before rendering because generateData reads
                // it through the field rather than the parameter.
                orderBean = JSON.parseObject(data, OrderBean.class);
                setOrderDate(orderBean);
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
        String url = "http://203.0.113.10:9200/api/ShejiShi/GetOrderInfo?id=" + orderId;
        OkhttpUtils.getInstance().AsynPostNoParams(url,callback);
    }
    //提交结算方式
    private void httpAddOrderPayFeeInfo() {
        // The settlement rows travel as the toString form of jsInfo in one field, together with
        // the order ID and a fixed remark.
        FormBody body = new FormBody.Builder()
                .add("payFeeInfo", jsInfo.toString())
                .add("id", orderId)
                .add("remark", "新增订单付款方式")
                .build();

        // Only success has an effect, a toast and finish; the other outcomes give no feedback and
        // keep the screen open.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("保存成功");
                finish();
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

    //取消订单
    private void httpCancelOrder(int orderID) {
        // On success, shows a toast, posts a CANCEL_ORDER event on the default EventBus so its
        // subscribers can react, then closes the screen. The other outcomes do nothing.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("订单取消成功");
                //刷新列表
                EventBus.getDefault().post(new EventBusBundle("CANCEL_ORDER", ""));
                finish();
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/ShejiShi/CancelOrder?orderID=" + orderID, callBack);
    }

    /**
     * 订单审核详情
     */
    public void httpGetAudit(String orderId) {
        // Fetches the order's audit records alongside the order request. Success parses a JSON
        // array and refreshes the footer's audit list; the other outcomes leave it empty.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                List<AuditOrderBean> auditOrderList = JSON.parseArray(data, AuditOrderBean.class);
                for (int i = 0; i < auditOrderList.size(); i++) {
                    // Each record becomes one line, the key then the value separated by three
                    // spaces.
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

}
