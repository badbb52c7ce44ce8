/*
 * Loads one return order for a manager and lets them approve or reject it, or pass or reject the
 * order at a later check step. iniView inflates a header and a footer that become the top and
 * bottom of one goods RecyclerView. iniIntent reads the launch flags and picks which footer button
 * row is shown. iniData creates every list adapter and then starts the asynchronous requests:
 * project detail (region and check history), return-order detail (all labels and the product rows)
 * and audit history. Each decision button opens a dialog; its confirmation posts the decision,
 * then on success broadcasts an EventBus event and closes the screen. The loaded order, the order
 * ids, auditType and regionID are shared between the loaders and the decision requests.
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
import com.belvodex.oceanhome.auditManage.bean.ReturnOrderBean;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.base.NoScrollListView;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.dialog.AuditNoDialog;
import com.belvodex.oceanhome.common.dialog.AuditYesDialog;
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
 * desc   : 经理订单详情
 */

public class AuditJingDetailActivity extends BaseActivity {

    /**
     * Grouped goods rows (a parent with one child per product) backing the goods RecyclerView
     * adapter; httpGetOrderInfo appends to this same list and then notifies, so the list must
     * never be replaced.
     */
    private ArrayList<MultiItemEntity> productsList;
    /**
     * Product info of each order detail in the same order as LstOrderDetail; generateData pairs
     * the two lists by index, so that alignment must hold.
     */
    private List<ReturnOrderBean.ROrderInfoBean.LstOrderDetailBean.ProductInfoBean> productInfoList;
    private Context mContext;
    private RecyclerView rv_orderdetail_goods;
    private View headerView;
    private View footerView;
    private TextView tv_cname_order;
    private TextView tv_cphone_order;
    private TextView tv_men_order;
    private TextView tv_newmen_order;
    private LinearLayout ll_detail_orderfoot;
    private RecyclerView rv_contract_orderjing;
    private TextView tv_dingjin_order;
    private TextView tv_dingjingremark_order;
    private TextView tv_designremark_order;
    private TextView tv_design_order;
    private TextView tv_jiesuanremark_order;
    private TextView tv_remark_order;
    private TextView tv_payprice_order;
    private Button btn_submit_order;
    private Button btn_orderdetail_cancel;
    private Button btn_orderdetail_save;
    private TextView tv_title_top;
    private TextView tv_right_top;
    private Button btn_orderdetail_noAudit;
    private Button btn_orderdetail_auditPass;
    private LinearLayout ll_audit_orderfoot;
    /**
     * Running totals filled only by setOrderDate and never reset there, so each call adds to what
     * an earlier call left.
     */
    private int productNumber = 0;
    private double productTotalPrice = 0;
    private TextView tv_order_count;
    private TextView tv_order_totalprice;
    private NoScrollListView lv_nochecked_softreason;
    private NoScrollListView nlv_cate_orderconfirm;
    /**
     * Read from the "orderId" extra in iniData; it keys the project-detail and audit-history
     * requests and is sent with every decision and settlement post.
     */
    private String orderId;
    /**
     * Null until the return-order detail request succeeds; generateData and httpYanshou read it,
     * so neither may run before that response.
     */
    private ReturnOrderBean returnOrderBean;

    private LinearLayout ll_jiaofu_orderfoot;
    private Button btn_orderdetail_nojiaofu;
    private Button btn_orderdetail_jiaofu;

    private Button btn_orderdetail_yanshou;
    private Button btn_orderdetail_noyanshou;
    private LinearLayout ll_yanshou_orderfoot;

    private NoScrollListView nlv_order_audit;
    /**
     * Lines of the form "key   value" from the audit-history response, shown by auditListAdapter.
     */
    private ArrayList<String> audits;
    private NoCheckReasonAdapter auditListAdapter;
    private TextView tv_order_sn;
    private TextView tv_orderback_desc;
    /**
     * From the "auditOrder" extra (default false); together with auditType it decides in
     * setOrderDate whether the audit or check-history area is shown.
     */
    private boolean isAuditOrder;
    private TextView tv_order_project;
    /**
     * From the "auditType" extra (default 0). It selects the footer row in iniIntent and the
     * dialog and request in the pass and reject handlers, and is sent as the type parameter of the
     * audit save.
     */
    private int auditType;
    /**
     * Stays 0 until the project-detail response sets it; AuditYesDialog receives whatever value it
     * has when the pass button is tapped.
     */
    private int regionID = 0;
    /**
     * Kept as the raw string extra: it is the query key for the return-order detail, picks which
     * product row is marked as returned and becomes the Id of the return-audit JSON.
     */
    private String orderDetailId;
    private LinearLayout ll_audit_desc;
    private TextView tv_nopass_reason;
    private TextView tv_sjf_money;
    private TextView tv_order_didj;
    private TextView tv_order_disjf;

    /**
     * Settlement rows shown by jsAdapter; the add icon appends blank rows here that the user then
     * fills in.
     */
    private List<JieSuanBean> jsList;
    private ListView nlv_detail_js;
    private ConfirmOrderJsAdapter jsAdapter;
    private ImageView iv_add_detail_js;
    /**
     * Snapshot taken from jsAdapter when save is tapped; it is validated in the click handler and
     * its toString is sent as payFeeInfo.
     */
    private List<JieSuanBean> jsInfo;
    private NoScrollListView lv_paymethod_orderjing;
    private PaymentAdapter paymentAdapter;
    /**
     * One "description   amount" line per fee whose FeeFrom is 10; these are the amounts summed
     * into the payment progress.
     */
    private List<String> payList;
    private ListView lv_order_zjx;
    private ZjxAdapter zjxAdapter;
    /**
     * One "description: ￥amount" line per fee whose FeeFrom is 4.
     */
    private List<String> zjxList;
    private ProgressBar progress_pay;
    private TextView tv_progress_order;
    private ContractImageAdapter contractImageAdapter;
    private ArrayList<String> contractImgList;
    private TextView tv_dingjin;
    private TextView tv_hetong_price;
    private TextView tv_manjian_price;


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

    /**
     * Must run before iniIntent and iniData, because both use the footer and list views that are
     * looked up here.
     */
    @Override
    public void iniView() {
        mContext = this;
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("订单详情");

        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        rv_orderdetail_goods = (RecyclerView) findViewById(R.id.rv_orderdetail_goods);
        // Header and footer are inflated with no parent and are attached later through
        // addHeaderView and addFooterView, so their inner views can only be found through
        // headerView and footerView, not through the activity layout.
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
        tv_order_sn = (TextView) headerView.findViewById(R.id.tv_order_sn);
        tv_order_project = (TextView) headerView.findViewById(R.id.tv_order_project);

        tv_order_count = (TextView) footerView.findViewById(R.id.tv_order_goodscount);
        tv_order_totalprice = (TextView) footerView.findViewById(R.id.tv_order_totalprice);
        lv_order_zjx = (ListView) footerView.findViewById(R.id.lv_order_zjx);
        tv_order_didj = (TextView) footerView.findViewById(R.id.tv_order_didj);

        tv_payprice_order = (TextView) footerView.findViewById(R.id.tv_payprice_order);
        tv_remark_order = (TextView) footerView.findViewById(R.id.tv_remark_order);

        // The plain submit button is never used on this screen, so it is always hidden.
        btn_submit_order = (Button) footerView.findViewById(R.id.btn_submit_order);
        btn_submit_order.setVisibility(View.GONE);
        nlv_order_audit = (NoScrollListView) footerView.findViewById(R.id.nlv_order_audit);

        tv_orderback_desc = (TextView) footerView.findViewById(R.id.tv_orderback_desc);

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

        // The money summary block at the bottom is always shown; setOrderDate fills its design
        // fee, deposit, contract and discount lines.
        RelativeLayout rl_bottom_money = (RelativeLayout) footerView.findViewById(R.id.rl_bottom_money);
        rl_bottom_money.setVisibility(View.VISIBLE);
        tv_sjf_money = (TextView) footerView.findViewById(R.id.tv_sjf_money);
        tv_dingjin = (TextView) footerView.findViewById(R.id.tv_dingjin);
        tv_order_disjf = (TextView) footerView.findViewById(R.id.tv_order_disjf);
        tv_manjian_price = (TextView) footerView.findViewById(R.id.tv_manjian_price);
        tv_hetong_price = (TextView) footerView.findViewById(R.id.tv_hetong_price);
    }

    @Override
    public void iniClick() {
        // Appends an empty name and amount row; the adapter shares jsList, so the notify call is
        // enough to show it.
        iv_add_detail_js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jsList.add(new JieSuanBean("", ""));
                jsAdapter.notifyDataSetChanged();
            }
        });

        btn_orderdetail_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row needs a non-empty name and a non-empty amount. The first bad row shows
                // a toast and stops the loop with nothing sent. For rows ("cash","100") and
                // ("","50"), the second row fails. A null or empty list leaves go true and posts.
                jsInfo = jsAdapter.getJsInfo();
                boolean go = true;
                if (jsInfo != null) {
                    for (int i = 0; i < jsInfo.size(); i++) {
                        if (!jsInfo.get(i).getPayfeename().isEmpty() && !jsInfo.get(i).getPayfee().isEmpty()) {
                            go = true;
                        } else {
                            go = false;
                            ToastUtils.showMessage("请输入结算方式及金额");
                            break;
                        }
                    }
                }
                if (go) {
                    httpAddOrderPayFeeInfo();
                }
            }
        });

        // auditType 9 sends return-audit state 1 and 10 sends state 2, each after a confirm
        // dialog. Every other type opens AuditYesDialog with auditType and regionID and forwards
        // the chosen user ids with state 1 and an empty reason.
        btn_orderdetail_auditPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (auditType == 9) {
                    new ConfirmDialog(mContext, "确认审核通过?", "确认", "取消") {
                        @Override
                        public void onSure() {
                            httpAuditReturn(1);
                        }
                    };
                } else if (auditType == 10) {
                    new ConfirmDialog(mContext, "确认审核通过?", "确认", "取消") {
                        @Override
                        public void onSure() {
                            httpAuditReturn(2);
                        }
                    };
                } else {
                    new AuditYesDialog(AuditJingDetailActivity.this, auditType, regionID) {
                        @Override
                        public void onSure(String userIds) {
                            httpAuditOrderSava(1, userIds, "");
                        }
                    };
                }
            }
        });

        // For auditType 9 or 10 a rejection is return-audit state 0. Otherwise AuditNoDialog
        // collects a reason that is saved with state 0 and sysuserid "0".
        btn_orderdetail_noAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (auditType == 9 || auditType == 10) {
                    new ConfirmDialog(mContext, "拒绝退货?", "确认", "取消") {
                        @Override
                        public void onSure() {
                            httpAuditReturn(0);
                        }
                    };
                } else {
                    new AuditNoDialog(AuditJingDetailActivity.this) {
                        @Override
                        public void onSure(String reason) {
                            httpAuditOrderSava(0, "0", reason);
                        }
                    };
                }

            }
        });

        // The acceptance row calls httpYanshou with 1 and no text to pass, or with -1 and the
        // typed reason to reject.
        btn_orderdetail_yanshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(AuditJingDetailActivity.this, "确认通过？", "确定", "取消") {
                    @Override
                    public void onSure() {
                        httpYanshou(1, "");
                    }
                };
            }
        });

        btn_orderdetail_noyanshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AuditNoDialog(AuditJingDetailActivity.this) {
                    @Override
                    public void onSure(String reason) {
                        httpYanshou(-1, reason);
                    }
                };
            }
        });

        // The delivery row sends the same httpYanshou calls as the acceptance row; only the loaded
        // order's check state, sent as oldCheckState, tells the two steps apart.
        btn_orderdetail_jiaofu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(AuditJingDetailActivity.this, "确认通过？", "确定", "取消") {
                    @Override
                    public void onSure() {
                        httpYanshou(1, "");
                    }
                };
            }
        });

        btn_orderdetail_nojiaofu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AuditNoDialog(AuditJingDetailActivity.this) {
                    @Override
                    public void onSure(String reason) {
                        httpYanshou(-1, reason);
                    }
                };
            }
        });
    }

    /**
     * Sets the visibility of the footer button rows only. Combinations that no branch matches keep
     * the layout defaults. For example, auditType 7 with checkState 5 fails every test and changes
     * nothing.
     */
    @Override
    public void iniIntent(Intent it) {
        isAuditOrder = it.getBooleanExtra("auditOrder", false);
        auditType = it.getIntExtra("auditType", 0);
        // Defaults to -1, so a missing extra never equals 3 or 4; with auditType 6 it therefore
        // shows the acceptance row.
        int checkState = it.getIntExtra("checkState", -1);
        orderDetailId = it.getStringExtra("orderDetailId");

        //验收：审核状态为3
        if (auditType == 6 && checkState == 3) {
            ll_detail_orderfoot.setVisibility(View.GONE);
            ll_audit_orderfoot.setVisibility(View.GONE);
            ll_yanshou_orderfoot.setVisibility(View.GONE);

        } else if (auditType == 6 && checkState != 3) {
            ll_detail_orderfoot.setVisibility(View.GONE);
            ll_audit_orderfoot.setVisibility(View.GONE);
            ll_yanshou_orderfoot.setVisibility(View.VISIBLE);

        } else if (auditType == 7 && checkState == 3) {
            ll_detail_orderfoot.setVisibility(View.GONE);
            ll_audit_orderfoot.setVisibility(View.GONE);
            ll_jiaofu_orderfoot.setVisibility(View.VISIBLE);

        } else if (auditType == 7 && checkState == 4) {
            ll_detail_orderfoot.setVisibility(View.GONE);
            ll_audit_orderfoot.setVisibility(View.GONE);
            ll_jiaofu_orderfoot.setVisibility(View.GONE);

        } else if (auditType == 9 || auditType == 10) {
            ll_detail_orderfoot.setVisibility(View.GONE);
            ll_audit_orderfoot.setVisibility(View.VISIBLE);
            ll_jiaofu_orderfoot.setVisibility(View.GONE);
            tv_orderback_desc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists and adapters are created before the requests start, because the callbacks append to
     * these same lists.
     */
    @Override
    public void iniData() {
        productInfoList = new ArrayList<>();
        productsList = new ArrayList<>();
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

        // Contract images scroll in a horizontal strip inside the header.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_contract_orderjing.setLayoutManager(layoutManager);
        contractImageAdapter = new ContractImageAdapter(this, contractImgList);
        rv_contract_orderjing.setAdapter(contractImageAdapter);

        // The loading dialog opens between the first two requests; among the loaders, only the
        // return-order detail callbacks dismiss it.
        orderId = getIntent().getStringExtra("orderId");
        httpGetOrderDetail(orderId);
        showprogressDialog("正在加载...");
        httpGetOrderInfo();

        // httpGetAudit's callback appends to audits and notifies auditListAdapter, and the goods
        // callback reaches its adapter through rv_orderdetail_goods, so both lines below must
        // finish before those responses are handled.
        httpGetAudit(orderId);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_orderdetail_goods.setLayoutManager(manager);
        // The header and footer go into the goods adapter so the whole page scrolls as one list,
        // with the product groups between them.
        JrOrderCateAdapter orderCateAdapter = new JrOrderCateAdapter(this, productsList);
        orderCateAdapter.addHeaderView(headerView);
        orderCateAdapter.addFooterView(footerView);
        rv_orderdetail_goods.setAdapter(orderCateAdapter);

        audits = new ArrayList<>();
        auditListAdapter = new NoCheckReasonAdapter(this, audits);
        nlv_order_audit.setAdapter(auditListAdapter);
    }

    private void setOrderDate(ReturnOrderBean orderBean) {
        // The stored role is a JSON string whose "Id" is cast to int; Id 1 or 9 is treated like
        // the order's own auditor below.
        String role = PrefersUtils.getString("role");
        JSONObject object = JSON.parseObject(role);
        int id = (int) object.get("Id");
        // Audit branch: taken only when opened as an audit, the order has an OrderAudit and
        // auditType is neither 6 nor 7. Editing and adding settlement rows are hidden. If the user
        // may act, AuditStatus 1 shows pass and reject, and AuditStatus 0 shows the stored reason
        // with only the pass button. Any other status shows no buttons.
        if (isAuditOrder && orderBean.getROrderInfo().getOrderAudit() != null && auditType != 6 && auditType != 7) {

            ll_detail_orderfoot.setVisibility(View.GONE);
            iv_add_detail_js.setVisibility(View.GONE);
            if (orderBean.getROrderInfo().getSysUserID() == orderBean.getROrderInfo().getOrderAudit().getSysUserID() ||
                    id == 1 || id == 9) {
                if (orderBean.getROrderInfo().getOrderAudit().getAuditStatus() == 1) {
                    ll_audit_orderfoot.setVisibility(View.VISIBLE);
                } else if (orderBean.getROrderInfo().getOrderAudit().getAuditStatus() == 0) {
                    tv_nopass_reason.setVisibility(View.VISIBLE);
                    // A null audit text leaves only the label, so "null" is never shown.
                    tv_nopass_reason.setText(orderBean.getROrderInfo().getOrderAudit().getAuditText() == null ?
                            "审核不通过原因: " : "审核不通过原因: " + orderBean.getROrderInfo().getOrderAudit().getAuditText());
                    ll_audit_orderfoot.setVisibility(View.VISIBLE);
                    btn_orderdetail_noAudit.setVisibility(View.GONE);
                }
            }

        } else if (isAuditOrder && (auditType == 6 || auditType == 7)) {
            iv_add_detail_js.setVisibility(View.GONE);
            ll_audit_desc.setVisibility(View.VISIBLE);
        }
        tv_cname_order.setText("姓名：" + orderBean.getROrderInfo().getCustomerName());
        tv_cphone_order.setText("联系方式：" + orderBean.getROrderInfo().getCustomerMobilePhone());
        tv_men_order.setText(orderBean.getROrderInfo().getOldAddress());
        tv_newmen_order.setText(orderBean.getROrderInfo().getNewAddress());

        // Each fee is routed by FeeFrom. Values 1 and 2 fill header and footer labels, and a later
        // fee of the same kind overwrites an earlier one. Value 4 adds a line to zjxList. Values 3
        // and 30 set deduction lines shown with a minus sign. Value 10 adds a line to payList and
        // its amount to totalPay. Other values are ignored.
        double totalPay = 0;
        for (int i = 0; i < orderBean.getROrderInfo().getLstFeeInfo().size(); i++) {
            ReturnOrderBean.ROrderInfoBean.LstFeeInfoBean feeBean = orderBean.getROrderInfo().getLstFeeInfo().get(i);
            //            结算方式为1  代表设计费
            if (feeBean.getFeeFrom() == 1) {
                tv_design_order.setText("设计费    " + feeBean.getCostFee());
                tv_designremark_order.setText("设计费备注：" + feeBean.getFeeRemark());
                tv_sjf_money.setText("设计费: ￥" + feeBean.getCostFee());
                //            定金
            } else if (feeBean.getFeeFrom() == 2) {
                tv_dingjin_order.setText("定金    " + feeBean.getCostFee());
                tv_dingjingremark_order.setText("定金备注：" + feeBean.getFeeRemark());
                tv_dingjin.setText("定金: ￥" + feeBean.getCostFee());
            } else if (feeBean.getFeeFrom() == 4) {
                String zjxStr = feeBean.getFeeDesc() + ": ￥" + feeBean.getCostFee();
                zjxList.add(zjxStr);
            } else if (feeBean.getFeeFrom() == 3) {
                tv_order_didj.setText("抵充定金   ￥-" + feeBean.getCostFee());
            } else if (feeBean.getFeeFrom() == 30) {
                tv_order_disjf.setText("抵充设计费   ￥-" + feeBean.getCostFee());
            } else if (feeBean.getFeeFrom() == 10) {
                String payStr = feeBean.getFeeDesc() + "   " + feeBean.getCostFee();
                payList.add(payStr);
                totalPay = MathUtils.add(totalPay, feeBean.getCostFee());
            }
        }
        tv_hetong_price.setText("合同总金额: ￥" + orderBean.getROrderInfo().getContractAmount());
        // The discount line appears only when the ManJianInfo title is non-null and non-empty;
        // otherwise the view is hidden.
        if (orderBean.getROrderInfo().getManJianInfo().getTitle() != null &&
                !orderBean.getROrderInfo().getManJianInfo().getTitle().isEmpty()) {
            tv_manjian_price.setText(orderBean.getROrderInfo().getManJianInfo().getTitle() + ": ￥" +
                    orderBean.getROrderInfo().getManJianInfo().getJianAmount());
        } else {
            tv_manjian_price.setVisibility(View.GONE);
        }

        // The int cast truncates. A paid total of 3000 on an order total of 10000 gives 30 and
        // "30%"; 2999.5 on 10000 gives 29.995, shown as 29.
        int progress = (int) ((totalPay / orderBean.getROrderInfo().getOrderTotalPrice()) * 100);
        progress_pay.setProgress(progress);
        tv_progress_order.setText(progress + "%");


        for (int i = 0; i < orderBean.getROrderInfo().getLstContract().size(); i++) {
            ReturnOrderBean.ROrderInfoBean.LstContractBean contractBean = orderBean.getROrderInfo().getLstContract().get(i);
            String contactImg = contractBean.getContactImg();
            contractImgList.add(contactImg);
        }


        // Quantities are doubles but the count is truncated after each addition. Quantities 2 and
        // 1.5 give 2, then (int)(2 + 1.5) = 3. The price adds quantity times YouJiaPrice, so 2 ×
        // 100 plus 1 × 50 gives 250.
        for (int i = 0; i < orderBean.getROrderInfo().getLstOrderDetail().size(); i++) {
            double number = orderBean.getROrderInfo().getLstOrderDetail().get(i).getNumber();
            double productPrice = orderBean.getROrderInfo().getLstOrderDetail().get(i).getProductInfo().getYouJiaPrice();
            productNumber = (int) (productNumber + number);
            productTotalPrice = MathUtils.add(productTotalPrice, (number * productPrice));
        }
        // The adapters share the lists filled above, so notifying them once the loops finish is
        // enough to show the new lines.
        paymentAdapter.notifyDataSetChanged();
        zjxAdapter.notifyDataSetChanged();
        contractImageAdapter.notifyDataSetChanged();

        // Html.fromHtml turns the font tag into a red span around the amount due.
        String html = "应付金额：<font color='red'>￥" + orderBean.getROrderInfo().getOrderTotalPrice() + "</font>";
        CharSequence charSequence = Html.fromHtml(html);

        tv_payprice_order.setText(charSequence);
        tv_order_count.setText("共" + productNumber + "件商品，总金额：");
        tv_order_totalprice.setText("￥" + productTotalPrice);
        // The return description is always set, but it is only visible when iniIntent showed it
        // for auditType 9 or 10.
        tv_orderback_desc.setText(orderBean.getReturnOrderDesc());

        tv_remark_order.setText(orderBean.getROrderInfo().getRemark());

    }


    /**
     * Builds one parent row per product, each with a single JrGoodInfo child. The detail id,
     * return state and purchase state are copied from the detail at the same index onto the
     * product info so the child can read them. isBack is true only where the detail's
     * OrderDetailID equals the parsed orderDetailId; if orderDetailId is null, no row is marked.
     */
    private ArrayList<MultiItemEntity> generateData() {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int j = 0; j < productInfoList.size(); j++) {
            boolean isBack = false;
            if (orderDetailId != null) {
                if (returnOrderBean.getROrderInfo().getLstOrderDetail().get(j).getOrderDetailID() == Integer.parseInt(orderDetailId)) {
                    isBack = true;
                } else {
                    isBack = false;
                }
            }
            JrGoodName lv1 = new JrGoodName(productInfoList.get(j).getProductImgUrl(), "单品名称：" + productInfoList.get(j).getProductName()
                    , isBack);
            //                商品详情ID
            int orderDetailID = returnOrderBean.getROrderInfo().getLstOrderDetail().get(j).getOrderDetailID();
            //                退货状态
            int returnState = returnOrderBean.getROrderInfo().getLstOrderDetail().get(j).getReturnState();
            //                购买后的产品状态
            int productState = returnOrderBean.getROrderInfo().getLstOrderDetail().get(j).getPurchaseProductState();

            productInfoList.get(j).setOrderDetailId(orderDetailID);
            productInfoList.get(j).setReturnState(returnState);
            productInfoList.get(j).setProductState(productState);
            lv1.addSubItem(new JrGoodInfo(productInfoList.get(j)));
            res.add(lv1);
        }
        return res;
    }

    /**
     * Asks for the return-order detail by orderDetailId with an empty post body; the success path
     * fills all labels first and then the product rows.
     */
    private void httpGetOrderInfo() {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Stored before setOrderDate and generateData run, because generateData and the
                // later acceptance post read it from this field.
                returnOrderBean = JSON.parseObject(data, ReturnOrderBean.class);
                setOrderDate(returnOrderBean);

                List<ReturnOrderBean.ROrderInfoBean.LstOrderDetailBean> lstOrderDetail =
                        returnOrderBean.getROrderInfo().getLstOrderDetail();
                // productInfoList must be complete before generateData, which walks it by index
                // against LstOrderDetail.
                for (int i = 0; i < lstOrderDetail.size(); i++) {
                    productInfoList.add(lstOrderDetail.get(i).getProductInfo());
                }
                productsList.addAll(generateData());
                // The adapter shares productsList, so appending and notifying adds the product
                // groups between the header and footer.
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
        String url = "http://203.0.113.1:9200/api/OrderState/ReturnOrderDetail?orderdetailID=" + orderDetailId;
        OkhttpUtils util = OkhttpUtils.getInstance();
        util.AsynPostNoParams(url, callback);
    }

    /**
     * Posts the validated settlement rows as a form with payFeeInfo from jsInfo.toString(), the
     * order id and a fixed remark.
     */
    private void httpAddOrderPayFeeInfo() {
        FormBody body = new FormBody.Builder()
                .add("payFeeInfo", jsInfo.toString())
                .add("id", orderId)
                .add("remark", "新增订单付款方式")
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
        OkhttpUtils util = OkhttpUtils.getInstance();
        util.AsynPost("http://203.0.113.1:9200/api/ShejiShi/AddOrderPayFeeInfo", body, callBack);
    }

    /**
     * Saves the audit decision. state is 1 for pass or 0 for reject, ids are the user ids chosen
     * in AuditYesDialog or "0" on reject, and reason is non-empty only on reject. Only the reason
     * is URL-encoded. On success it toasts, posts an "AUDIT_LIST" event so listeners can refresh,
     * then finishes.
     */
    private void httpAuditOrderSava(int state, String ids, String reason) {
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
        OkhttpUtils util = OkhttpUtils.getInstance();
        String url = "http://203.0.113.1:9200/api/OrderState/SaveOrderAuditForRole?" +
                "orderid=" + orderId + "&sysuserid=" + ids + "&state=" + state + "&text=" + encodeParam(reason) +
                "&type=" + auditType;
        util.AsynPostNoParams(url, callBack);
    }

    /**
     * Sends the acceptance or delivery decision with state 1 to pass or -1 to reject. The order's
     * current check state is read from returnOrderBean, so this needs the return-order detail
     * loaded. On success it posts an "updateorder" event and finishes.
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
        OkhttpUtils util = OkhttpUtils.getInstance();
        String url = "http://203.0.113.1:9200/api/project/YanShouOrder?orderID=" + orderId + "&oldCheckState=" +
                returnOrderBean.getROrderInfo().getCheckState() + "&state=" + state + "&content=" + encodeParam(content);
        util.AsynPostNoParams(url, callBack);
    }

    /**
     * 对用户输入的查询参数进行 URL 编码
     */
    private static String encodeParam(String value) {
        // String.valueOf turns null into "null" before encoding. UTF-8 is always supported, so the
        // raw-value fallback is only there to satisfy the checked exception. For example, "a b&c"
        // becomes "a+b%26c".
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * 退货审核接口
     */
    private void httpAuditReturn(int state) {
        // Shares the success path of httpYanshou: a toast, an "updateorder" event, then finish.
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
        OkhttpUtils util = OkhttpUtils.getInstance();

        // Sends a one-element array such as
        // [{"Id":"<orderDetailId>","State":1,"OrderID":"<orderId>"}]. Id and OrderID are strings
        // because both fields are Strings, and the whole array is URL-encoded into one query
        // value. State is 0 to refuse, or 1 or 2 to pass, depending on auditType 9 or 10.
        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();
        obj.put("Id", orderDetailId);
        obj.put("State", state);
        obj.put("OrderID", orderId);
        array.add(obj);
        String url = "http://203.0.113.1:9200/api/OrderState/AuditReturnOrder?strInfo=" + encodeParam(array.toString());

        util.AsynPostNoParams(url, callBack);
    }


    /**
     * 订单详情
     */
    private void httpGetOrderDetail(String orderID) {

        // Only the success path does anything: it stores the region id and builds the
        // check-history lines shown under the footer.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                OrderDetailBean orderDetailBean = JSON.parseObject(data, OrderDetailBean.class);
                // Only the parsed bean is null-checked; its LstCheck list is used as is.
                if (orderDetailBean != null) {
                    regionID = orderDetailBean.getRegionID();

                    List<OrderDetailBean.LstCheckBean> lstCheck = orderDetailBean.getLstCheck();
                    ArrayList<String> reason = new ArrayList<>();
                    // An entry with IsBack 0 is turned into text by StringUtil.getOrderState from
                    // the user name and new check state. Any other value shows the user name with
                    // the rejection reason from BackContent.
                    for (int i = 0; i < lstCheck.size(); i++) {
                        if (lstCheck.get(i).getIsBack() == 0) {
                            String sysUserName = lstCheck.get(i).getSysUserName();
                            int newCheckState = lstCheck.get(i).getNewCheckState();
                            String orderState = StringUtil.getOrderState(sysUserName, newCheckState);
                            reason.add(orderState);
                        } else {
                            String s = lstCheck.get(i).getSysUserName() + ": " + "审核被驳回,原因: " + lstCheck.get(i).getBackContent();
                            reason.add(s);
                        }
                    }
                    // A new adapter is set on each response instead of updating an old one, so
                    // this list has no backing field.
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
        OkhttpUtils util = OkhttpUtils.getInstance();
        util.AsynPostNoParams("http://203.0.113.1:9200/api/Project/ProjectOrderDetail?id=" + orderID, callBack);
    }


    /**
     * Parses the response as an array of AuditOrderBean and adds one "key   value" line per entry
     * to the shared audits list, then notifies its adapter; an empty array adds nothing.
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
        OkhttpUtils util = OkhttpUtils.getInstance();
        util.AsynPostNoParams("http://203.0.113.1:9200/api/OrderState/GetOrderAuditDetail?orderID=" + orderId, callBack);
    }
}
