/*
 * Shows one order in full so a reviewer can pass or reject it, or pass or reject its acceptance
 * (验收) or delivery (交付) step. iniView finds the widgets, most of them inside a header and a footer
 * layout that iniData later attaches to the goods RecyclerView adapter. iniIntent picks which
 * footer button row shows from the auditType and checkState extras. iniData then starts three
 * asynchronous requests: check history, order info and audit records. Their callbacks fill shared
 * fields and lists, and setOrderDate renders the OrderBean and builds the grouped goods list
 * through generateData. The button handlers open dialogs, post the decision to the server,
 * broadcast an AUDIT_LIST event and close the screen.
 */
package com.belvodex.oceanhome.auditManage.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.base.NoScrollListView;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.OrderBean;
import com.belvodex.oceanhome.common.dialog.AuditNoDialog;
import com.belvodex.oceanhome.common.dialog.AuditYesDialog;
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
import com.belvodex.oceanhome.order.bean.JrGoodType;
import com.belvodex.oceanhome.projectManage.adapter.NoCheckReasonAdapter;
import com.belvodex.oceanhome.projectManage.bean.OrderDetailBean;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class AuditMaopiDetailActivity extends BaseActivity {
    /**
     * Read from the "auditOrder" extra, default false. Only when it is true does setOrderDate hide
     * the editing controls and then show either the audit buttons or the check history block.
     */
    private boolean isAuditOrder;

    // 基础信息部分
    private TextView tv_cname_order;
    private TextView tv_cphone_order;
    private TextView tv_men_order;
    private TextView tv_newmen_order;
    private TextView tv_order_sn;
    private TextView tv_order_project;

    // 定金设计费 备注
    private TextView tv_dingjin_order;
    private TextView tv_dingjingremark_order;
    private TextView tv_design_order;
    private TextView tv_designremark_order;

    private ImageView iv_add_detail_js;

    private TextView tv_progress_order;
    private ProgressBar progress_pay;

    // 付款方式
    private NoScrollListView lv_paymethod_orderjing;
    private List<String> payList;
    private PaymentAdapter paymentAdapter;

    // 合同
    private RecyclerView rv_contract_orderjing;
    private ArrayList<String> contractImgList;
    private ContractImageAdapter contractImageAdapter;

    // 商品详情部分
    private TextView tv_title_top; // 标题
    private TextView tv_right_top;

    private RecyclerView rv_orderdetail_goods; // 商品部分

    private ListView lv_order_zjx; // 折减项部分
    private TextView tv_order_count; // 共0件商品
    private TextView tv_order_totalprice; // 合计总金额：￥0.0

    private TextView tv_order_didj; // 抵充定金 -0.0
    private TextView tv_payprice_order; // 应付金额：￥0.0
    private TextView tv_remark_order; // 备注信息

    private TextView tv_project_price; // 工程总金额：  元
    private TextView tv_project_area; // 工程面积：  平米
    private TextView tv_project_manager; // 项目经理：
    private TextView tv_project_remark; // 工程报价备注：
    private TextView tv_project_shuijin; // 税金：  元
    private TextView tv_project_guanlifee; // 管理费：  元
    private TextView tv_project_otherfee; // 其他费用：  元

    // 金额汇总
    private TextView tv_sjf_money;
    private TextView tv_dingjin;
    private TextView tv_order_disjf;
    private TextView tv_hetong_price;
    private TextView tv_manjian_price;

    // 结算信息
    private NoScrollListView nlv_cate_orderconfirm; // 类型
    private JrOrderCateAdapter orderCateAdapter;

    /**
     * Filled from jsAdapter.getJsInfo() only when save is pressed; httpAddOrderPayFeeInfo sends
     * this list, not jsList.
     */
    private List<JieSuanBean> jsInfo;
    /**
     * Backing list of jsAdapter; the add icon appends blank rows to it, and the user fills them in
     * the adapter's rows.
     */
    private List<JieSuanBean> jsList;
    private ConfirmOrderJsAdapter jsAdapter;
    private ListView nlv_detail_js;

    // 商品类型所需基础数据
    private OrderBean orderBean;
    /**
     * Grows each time generateData runs and is the very list it returns, so setOrderDate appends
     * this same instance's contents to productsList.
     */
    private ArrayList<MultiItemEntity> res;
    /**
     * Filled in setOrderDate in the same order as orderBean's LstOrderDetail, so index j in one
     * list matches index j in the other. generateData relies on this when it reads detail ids and
     * states by index. orderBean itself stays null until httpGetOrderInfo succeeds.
     */
    private List<OrderBean.LstOrderDetailBean.ProductInfoBean> productInfoList;
    /**
     * Backing list of orderCateAdapter; it stays empty, so only the header and footer show, until
     * setOrderDate adds the generated category groups.
     */
    private ArrayList<MultiItemEntity> productsList;

    /**
     * Both totals start at 0 and setOrderDate only adds to them, so they are correct only if it
     * runs once per activity instance.
     */
    private int productNumber = 0;
    private double productTotalPrice = 0.0;
    /**
     * Receives one "desc: ￥fee" line for each fee row with FeeFrom 4.
     */
    private List<String> zjxList;
    private ZjxAdapter zjxAdapter;
    private NoScrollListView nlv_order_audit;

    // 加载头布局  加载尾布局
    private View headerView;
    private View footerView;
    private LinearLayout ll_detail_orderfoot;
    private LinearLayout ll_audit_orderfoot;
    private Button btn_orderdetail_save;
    private Button btn_orderdetail_cancel;
    private Button btn_orderdetail_auditPass;
    private Button btn_orderdetail_noAudit;
    private LinearLayout ll_audit_desc;
    private NoScrollListView lv_nochecked_softreason;
    /**
     * Holds one "key   value" line per record returned by httpGetAudit, shown in nlv_order_audit.
     */
    private ArrayList<String> audits;
    private NoCheckReasonAdapter auditListAdapter;
    private TextView tv_nopass_reason;
    /**
     * Taken from the "orderId" extra in iniData; every request puts it into its URL or form, so
     * all of them need it present.
     */
    private String orderId;
    private Button btn_submit_order;
    /**
     * From the "auditType" extra, default 0. Values 6 and 7 switch the footer to the acceptance
     * and delivery rows, and the value is also sent as the type parameter when an audit decision
     * is saved.
     */
    private int auditType;
    private LinearLayout ll_yanshou_orderfoot;
    private LinearLayout ll_jiaofu_orderfoot;
    private Button btn_orderdetail_noyanshou;
    private Button btn_orderdetail_yanshou;
    private Button btn_orderdetail_nojiaofu;
    private Button btn_orderdetail_jiaofu;
    /**
     * Remains 0 until httpGetOrderDetail succeeds. AuditYesDialog receives whatever value is
     * current, so tapping pass before that response arrives hands it 0.
     */
    private int regionID = 0;
    /**
     * Header section that iniView always makes visible; it is protected so subclasses can reach
     * it.
     */
    protected LinearLayout ll_maopi;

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
     * Only the title bar and the goods RecyclerView are in the activity layout. Nearly every other
     * widget is inside the header and footer layouts inflated here, which is why those lookups go
     * through headerView and footerView. The two views are not on screen until iniData adds them
     * to orderCateAdapter.
     */
    @Override
    public void iniView() {
        // 标题
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("订单详情");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);

        // 列表
        rv_orderdetail_goods = (RecyclerView) findViewById(R.id.rv_orderdetail_goods);

        // header、footer 布局
        getLayoutInflater();
        // Inflated with no parent so that each view can later be handed to the adapter as its
        // header or footer.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_orderjing_detail_header, null);
        getLayoutInflater();
        footerView = LayoutInflater.from(this).inflate(R.layout.activity_orderjing_detail_footer, null);

        // 基础信息
        tv_cname_order = (TextView) headerView.findViewById(R.id.tv_cname_order);
        tv_cphone_order = (TextView) headerView.findViewById(R.id.tv_cphone_order);
        tv_men_order = (TextView) headerView.findViewById(R.id.tv_men_order);
        tv_newmen_order = (TextView) headerView.findViewById(R.id.tv_newmen_order);
        tv_dingjin_order = (TextView) headerView.findViewById(R.id.tv_dingjin_order);
        tv_dingjingremark_order = (TextView) headerView.findViewById(R.id.tv_dingjingremark_order);
        tv_design_order = (TextView) headerView.findViewById(R.id.tv_design_order);
        tv_designremark_order = (TextView) headerView.findViewById(R.id.tv_designremark_order);

        // 结算信息(多条)
        nlv_detail_js = (ListView) headerView.findViewById(R.id.nlv_detail_js);
        iv_add_detail_js = (ImageView) headerView.findViewById(R.id.iv_add_detail_js);

        // 付款进度
        progress_pay = (ProgressBar) headerView.findViewById(R.id.progress_pay);
        tv_progress_order = (TextView) headerView.findViewById(R.id.tv_progress_order);
        lv_paymethod_orderjing = (NoScrollListView) headerView.findViewById(R.id.lv_paymethod_orderjing);
        rv_contract_orderjing = (RecyclerView) headerView.findViewById(R.id.rv_contract_orderjing);
        ll_maopi = (LinearLayout) headerView.findViewById(R.id.ll_maopi);
        // This screen always shows the ll_maopi section of the shared header layout.
        ll_maopi.setVisibility(View.VISIBLE);

        // 工程报价
        tv_project_price = (TextView) headerView.findViewById(R.id.tv_project_price);
        tv_project_area = (TextView) headerView.findViewById(R.id.tv_project_area);
        tv_project_manager = (TextView) headerView.findViewById(R.id.tv_project_manager);
        tv_project_remark = (TextView) headerView.findViewById(R.id.tv_project_remark);
        tv_project_shuijin = (TextView) headerView.findViewById(R.id.tv_project_shuijin);
        tv_project_guanlifee = (TextView) headerView.findViewById(R.id.tv_project_guanlifee);
        tv_project_otherfee = (TextView) headerView.findViewById(R.id.tv_project_otherfee);
        tv_order_sn = (TextView) headerView.findViewById(R.id.tv_order_sn);
        tv_order_project = (TextView) headerView.findViewById(R.id.tv_order_project);

        // 金额汇总
        tv_order_count = (TextView) footerView.findViewById(R.id.tv_order_goodscount);
        tv_order_totalprice = (TextView) footerView.findViewById(R.id.tv_order_totalprice);
        lv_order_zjx = (ListView) footerView.findViewById(R.id.lv_order_zjx);
        tv_order_didj = (TextView) footerView.findViewById(R.id.tv_order_didj);
        tv_payprice_order = (TextView) footerView.findViewById(R.id.tv_payprice_order);
        tv_remark_order = (TextView) footerView.findViewById(R.id.tv_remark_order);
        // 审核
        btn_submit_order = (Button) footerView.findViewById(R.id.btn_submit_order);
        nlv_order_audit = (NoScrollListView) footerView.findViewById(R.id.nlv_order_audit);
        // The submit button in the shared footer always stays hidden here, because this screen
        // only reviews an existing order.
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
        // Forced visible so the amount summary rows that setOrderDate fills (design fee, deposit,
        // offsets, contract total, discount) appear.
        rl_bottom_money.setVisibility(View.VISIBLE);
        // 金额汇总
        tv_sjf_money = (TextView) footerView.findViewById(R.id.tv_sjf_money);
        tv_dingjin = (TextView) footerView.findViewById(R.id.tv_dingjin);
        tv_order_disjf = (TextView) footerView.findViewById(R.id.tv_order_disjf);
        tv_manjian_price = (TextView) footerView.findViewById(R.id.tv_manjian_price);
        tv_hetong_price = (TextView) footerView.findViewById(R.id.tv_hetong_price);
    }

    /**
     * The handlers read jsAdapter, auditType, regionID and orderBean. These are set in iniData,
     * iniIntent or network callbacks, so the buttons behave as intended only after those have run
     * or returned.
     */
    @Override
    public void iniClick() {
        iv_add_detail_js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds an empty name/fee row for the user to fill in. Save refuses to send while
                // any row is still empty.
                jsList.add(new JieSuanBean("", ""));
                jsAdapter.notifyDataSetChanged();
            }
        });

        // 保存修改
        btn_orderdetail_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean go = true;
                // The loop stops at the first row missing either its name or its fee and shows a
                // toast. go ends true only when every row has both values, or when getJsInfo
                // returns null and no check runs at all. Example: rows (A, 100) and (B, "") fail
                // on the second row, and nothing is sent.
                jsInfo = jsAdapter.getJsInfo();
                if (jsInfo != null) {
                    for (int i = 0; i < jsInfo.size(); i++) {
                        if (jsInfo.get(i).getPayfeename().isEmpty() || jsInfo.get(i).getPayfee().isEmpty()) {
                            ToastUtils.showMessage("请输入结算方式及金额");
                            go = false;
                            break;
                        } else {
                            go = true;
                        }
                    }
                }

                // The request is sent only after validation passes; the save button never touches
                // jsList directly.
                if (go) {
                    httpAddOrderPayFeeInfo();
                }

            }
        });

        // 订单审核-通过
        btn_orderdetail_auditPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择人员弹出框
                new AuditYesDialog(AuditMaopiDetailActivity.this, auditType, regionID) {

                    @Override
                    public void onSure(String userIds) {
                        // State 1 means pass; userIds is the next handler chosen in the dialog,
                        // which was built with the current auditType and regionID.
                        httpAuditOrderSava(1, userIds, "");
                    }
                };
            }
        });

        // 订单审核-不通过
        btn_orderdetail_noAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AuditNoDialog(AuditMaopiDetailActivity.this) {

                    @Override
                    public void onSure(String reason) {
                        // State 0 means reject. "0" goes as the next handler id and the typed
                        // reason goes as the text.
                        httpAuditOrderSava(0, "0", reason);
                    }
                };
            }
        });

        // 验收-通过
        btn_orderdetail_yanshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出确认框
                new ConfirmDialog(AuditMaopiDetailActivity.this, "确认通过？", "确定", "取消") {
                    @Override
                    public void onSure() {
                        // Acceptance pass sends state 1 with empty content only after the
                        // confirmation dialog's sure button is tapped.
                        httpYanshou(1, "");
                    }
                };
            }
        });
        // 验收-不通过
        btn_orderdetail_noyanshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AuditNoDialog(AuditMaopiDetailActivity.this) {

                    @Override
                    public void onSure(String reason) {
                        // Acceptance reject sends state -1 with the typed reason.
                        httpYanshou(-1, reason);
                    }
                };
            }
        });
        // 交付-通过
        btn_orderdetail_jiaofu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出确认框
                new ConfirmDialog(AuditMaopiDetailActivity.this, "确认通过？", "确定", "取消") {
                    @Override
                    public void onSure() {
                        // Delivery uses the same httpYanshou request as acceptance. The server can
                        // only tell them apart through the order's current CheckState, which
                        // httpYanshou sends as oldCheckState.
                        httpYanshou(1, "");
                    }
                };
            }
        });
        // 交付-不通过
        btn_orderdetail_nojiaofu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AuditNoDialog(AuditMaopiDetailActivity.this) {

                    @Override
                    public void onSure(String reason) {
                        // Delivery reject, like acceptance reject, sends state -1 with the reason.
                        httpYanshou(-1, reason);
                    }
                };
            }
        });
    }

    /**
     * Uses the footer rows found in iniView, so iniView must have run first.
     */
    @Override
    public void iniIntent(Intent intent) {
        // 根据传递过来的参数 判断底部按钮的显示与隐藏
        isAuditOrder = intent.getBooleanExtra("auditOrder", false);
        // checkState defaults to -1 when the extra is absent.
        int checkState = intent.getIntExtra("checkState", -1);
        auditType = intent.getIntExtra("auditType", 0);
        // auditType 6 with checkState 3 hides all three rows. 6 with any other state, including a
        // missing one, shows the acceptance row. 7 with 3 shows the delivery row, and 7 with 4
        // hides everything. Any other combination keeps the layout's default visibility, and
        // setOrderDate may still change it. Example: auditType 7, checkState 4 shows no action
        // buttons at all.
        if (auditType == 6 && checkState == 3) {
            ll_detail_orderfoot.setVisibility(View.GONE);
            ll_audit_orderfoot.setVisibility(View.GONE);
            ll_yanshou_orderfoot.setVisibility(View.GONE);
        } else if (auditType == 6 && checkState != 3) {
            // 显示验收按钮
            ll_detail_orderfoot.setVisibility(View.GONE);
            ll_audit_orderfoot.setVisibility(View.GONE);
            ll_yanshou_orderfoot.setVisibility(View.VISIBLE);
        } else if (auditType == 7 && checkState == 3) {
            // 显示交付按钮
            ll_detail_orderfoot.setVisibility(View.GONE);
            ll_audit_orderfoot.setVisibility(View.GONE);
            ll_jiaofu_orderfoot.setVisibility(View.VISIBLE);
        } else if (auditType == 7 && checkState == 4) {
            ll_detail_orderfoot.setVisibility(View.GONE);
            ll_audit_orderfoot.setVisibility(View.GONE);
            ll_jiaofu_orderfoot.setVisibility(View.GONE);
        }
    }

    /**
     * The list and adapter pairs are created first so that callbacks have targets to fill. The
     * three requests are asynchronous, and nothing here fixes the order in which they complete.
     */
    @Override
    public void iniData() {
        // 商品类型所需基础数据
        res = new ArrayList<>();
        // Every backing list is empty at first and only grows; nothing here clears them.
        productInfoList = new ArrayList<>();
        productsList = new ArrayList<>();
        contractImgList = new ArrayList<>();

        jsList = new ArrayList<>();
        jsAdapter = new ConfirmOrderJsAdapter(this, jsList);
        nlv_detail_js.setAdapter(jsAdapter);

        // 付款方式
        payList = new ArrayList<>();
        paymentAdapter = new PaymentAdapter(this, payList);
        lv_paymethod_orderjing.setAdapter(paymentAdapter);

        // 折减项
        zjxList = new ArrayList<>();
        zjxAdapter = new ZjxAdapter(this, zjxList);
        lv_order_zjx.setAdapter(zjxAdapter);

        // 合同
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_contract_orderjing.setLayoutManager(layoutManager);
        contractImageAdapter = new ContractImageAdapter(this, contractImgList);
        rv_contract_orderjing.setAdapter(contractImageAdapter);

        // 获取订单id
        orderId = getIntent().getStringExtra("orderId");
        // This response supplies regionID for the pass dialog and the check history lines for
        // ll_audit_desc.
        httpGetOrderDetail(orderId);// 获取审核记录
        // 网络请求 获取订单信息
        showprogressDialog("正在加载...");
        httpGetOrderInfo(orderId);
        // 网络请求 获取审核订单信息
        httpGetAudit(orderId);

        // 初始化商品类型布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_orderdetail_goods.setLayoutManager(manager);
        // The header and footer go into the same adapter as the goods, so the whole page scrolls
        // as one RecyclerView.
        orderCateAdapter = new JrOrderCateAdapter(this, productsList);
        // 加头布局、加尾布局
        orderCateAdapter.addHeaderView(headerView);
        orderCateAdapter.addFooterView(footerView);
        rv_orderdetail_goods.setAdapter(orderCateAdapter);

        audits = new ArrayList<>();
        auditListAdapter = new NoCheckReasonAdapter(this, audits);
        nlv_order_audit.setAdapter(auditListAdapter);
    }


    /**
     * 渲染数据
     *
     * @param orderBean bean实体
     */
    private void setOrderDate(OrderBean orderBean) {

        // The logged-in role's Id comes from the "role" preference, stored as JSON, and is
        // compared in the audit-button check below.
        String role = PrefersUtils.getString("role");
        JSONObject object = JSON.parseObject(role);
        int id = (int) object.get("Id");

        // In audit mode outside acceptance and delivery, the editing row and add icon are hidden.
        // The audit buttons appear only if the order's SysUserID equals the audit's SysUserID, or
        // if the role Id is 1 or 9. AuditStatus 1 shows pass and reject. AuditStatus 0 shows the
        // rejection reason and leaves only pass. Any other status leaves the row as the layout set
        // it.
        if (isAuditOrder && orderBean.getOrderAudit() != null && auditType != 6 && auditType != 7) {
            ll_detail_orderfoot.setVisibility(View.GONE);
            iv_add_detail_js.setVisibility(View.GONE);
            if ((orderBean.getSysUserID() == orderBean.getOrderAudit().getSysUserID() || id == 1 || id == 9)) {
                if (orderBean.getOrderAudit().getAuditStatus() == 1) {
                    ll_audit_orderfoot.setVisibility(View.VISIBLE);
                } else if (orderBean.getOrderAudit().getAuditStatus() == 0) {
                    // 显示不通过原因, 隐藏不通过按钮
                    tv_nopass_reason.setVisibility(View.VISIBLE);
                    tv_nopass_reason.setText(orderBean.getOrderAudit().getAuditText() == null ? "审核不通过原因: " : "审核不通过原因: " + orderBean.getOrderAudit().getAuditText());
                    ll_audit_orderfoot.setVisibility(View.VISIBLE);
                    btn_orderdetail_noAudit.setVisibility(View.GONE);
                }
            }
        } else if (isAuditOrder && (auditType == 6 || auditType == 7)) {
            // In acceptance or delivery audit mode, the check history block filled by
            // httpGetOrderDetail is shown instead of the audit row.
            iv_add_detail_js.setVisibility(View.GONE);
            ll_audit_desc.setVisibility(View.VISIBLE);
        }
        String customerName = "姓名：" + orderBean.getCustomerName();
        tv_cname_order.setText(customerName);
        String customerPhone = "联系方式：" + orderBean.getCustomerMobilePhone();
        tv_cphone_order.setText(customerPhone);
        tv_men_order.setText(orderBean.getOldAddress());
        tv_newmen_order.setText(orderBean.getNewAddress());
        tv_order_sn.setText("订单编号: " + orderBean.getOrderNumber()); // 订单编号
        tv_order_project.setText("所属项目: " + orderBean.getRegionName()); // 所属项目

        // Only FeeFrom 10 rows, the payment entries, add to totalPay, and MathUtils.add does the
        // adding.
        double totalPay = 0.0;
        // Each fee row is routed by its FeeFrom code to one target. Codes 4 and 10 may repeat and
        // are appended to lists. Codes 1, 2, 3 and 30 overwrite their views, so the last such row
        // wins. Unknown codes are ignored.
        for (int i = 0; i < orderBean.getLstFeeInfo().size(); i++) {
            OrderBean.LstFeeInfoBean feeBean = orderBean.getLstFeeInfo().get(i);
            if (feeBean.getFeeFrom() == 1) {
                tv_design_order.setText("设计费    " + feeBean.getCostFee()); // 设计费
                tv_designremark_order.setText("设计费备注：" + feeBean.getFeeRemark());
                tv_sjf_money.setText("设计费: ￥" + feeBean.getCostFee());
            } else if (feeBean.getFeeFrom() == 2) {
                tv_dingjin_order.setText("定金    " + feeBean.getCostFee()); // 定金
                tv_dingjingremark_order.setText("定金备注：" + feeBean.getFeeRemark());
                tv_dingjin.setText("定金: ￥" + feeBean.getCostFee());
            } else if (feeBean.getFeeFrom() == 4) {
                String zjxStr = feeBean.getFeeDesc() + ": ￥" + feeBean.getCostFee();
                zjxList.add(zjxStr);  // 折减项
            } else if (feeBean.getFeeFrom() == 3) {
                tv_order_didj.setText("抵充定金   ￥-" + feeBean.getCostFee()); // 抵充定金
            } else if (feeBean.getFeeFrom() == 30) {
                tv_order_disjf.setText("抵充设计费   ￥-" + feeBean.getCostFee()); // 抵充设计费
            } else if (feeBean.getFeeFrom() == 10) {
                String payStr = feeBean.getFeeDesc() + "   " + feeBean.getCostFee();
                payList.add(payStr); // 付款方式
                totalPay = MathUtils.add(totalPay, feeBean.getCostFee());
            }
        }
        // The contract total comes straight from ContractAmount and is not computed from the fee
        // rows.
        tv_hetong_price.setText("合同总金额: ￥" + orderBean.getContractAmount());
        // 满减
        if (orderBean.getManJianInfo().getTitle() == null || orderBean.getManJianInfo().getTitle().isEmpty()) {
            // A discount row with a null or empty title is hidden. Otherwise it shows the title
            // and JianAmount.
            tv_manjian_price.setVisibility(View.GONE);
        } else {
            tv_manjian_price.setText(orderBean.getManJianInfo().getTitle() + ": ￥" + orderBean.getManJianInfo().getJianAmount());
        }
        // 付款进度
        int progress = (int) (totalPay / orderBean.getOrderTotalPrice() * 100 + 0.5);
        progress_pay.setProgress(progress);
        tv_progress_order.setText(progress + "%");

        showProject(orderBean);

        // 合同图片
        for (int i = 0; i < orderBean.getLstContract().size(); i++) {
            // Contract image addresses are appended in server order for the horizontal image
            // strip.
            OrderBean.LstContractBean contractBean = orderBean.getLstContract().get(i);
            String contactImg = contractBean.getContactImg();
            contractImgList.add(contactImg);
        }

        // 数量、小计金额
        for (int i = 0; i < orderBean.getLstOrderDetail().size(); i++) {
            // Quantities are doubles truncated to int at every step. Example: 1.5 then 2.5 gives
            // (int)1.5 = 1, then (int)(1 + 2.5) = 3. The subtotal adds number times YouJiaPrice,
            // so 2 × 99.5 adds 199.0.
            double number = orderBean.getLstOrderDetail().get(i).getNumber();
            double productPrice = orderBean.getLstOrderDetail().get(i).getProductInfo().getYouJiaPrice();
            productNumber = (int) (productNumber + number);
            productTotalPrice = MathUtils.add(productTotalPrice, number * productPrice);
        }

        // The lists filled above show on screen only after these notifies.
        paymentAdapter.notifyDataSetChanged();
        zjxAdapter.notifyDataSetChanged();
        contractImageAdapter.notifyDataSetChanged();

        // Html.fromHtml turns the font tag into a span, so only the amount shows in red.
        String html = "应付金额：<font color='red'>￥" + orderBean.getOrderTotalPrice() + "</font>";
        CharSequence charSequence = Html.fromHtml(html);
        tv_payprice_order.setText(charSequence);
        // 共0件商品，总金额：￥0.0
        tv_order_count.setText("共" + productNumber + "件商品，总金额：");
        tv_order_totalprice.setText("￥" + productTotalPrice + "");
        tv_remark_order.setText(orderBean.getRemark());

        // Keeps productInfoList in LstOrderDetail order; generateData's index lookups depend on
        // this.
        List<OrderBean.LstOrderDetailBean> lstOrderDetail = orderBean.getLstOrderDetail();
        for (int i = 0; i < lstOrderDetail.size(); i++) {
            productInfoList.add(lstOrderDetail.get(i).getProductInfo());
        }
        // The returned groups are the shared res list.
        ArrayList<MultiItemEntity> entities = generateData();

        productsList.addAll(entities);
        // Works from the last index back to 0. Expanding a group adds its children after it, so
        // working backwards keeps the positions still to be visited from moving.
        for (int i = entities.size(); i >= 0; i--) {
            orderCateAdapter.expand(i, false, false);
        }
        orderCateAdapter.notifyDataSetChanged();
    }

    /** 工程报价; AuditJingDetail2Activity (精装、软装) has none. */
    protected void showProject(OrderBean orderBean) {
        // A zero number or null text shows the bare label. Otherwise the value follows the label,
        // with a unit where one applies. The remark is always shown after its prefix.
        OrderBean.OrderProjectInfoBean orderProjectInfo = orderBean.getOrderProjectInfo();
        // 工程报价
        tv_project_price.setText(orderProjectInfo.getOrderProjectPrice() == 0 ? "工程总价" : "工程总价    " + orderProjectInfo.getOrderProjectPrice() + " 元");
        // Area and manager are checked for null, while price, tax, management fee and other fees
        // are checked for 0.
        tv_project_area.setText(orderProjectInfo.getOrderProjectArea() == null ? "工程面积" : "工程面积    " + orderProjectInfo.getOrderProjectArea() + " 平米");
        tv_project_manager.setText(orderProjectInfo.getOrderProjectManager() == null ? "项目经理     " : "项目经理    " + orderProjectInfo.getOrderProjectManager());
        tv_project_shuijin.setText(orderProjectInfo.getShuiJin() == 0 ? "税金     " : "税金    " + orderProjectInfo.getShuiJin());
        tv_project_guanlifee.setText(orderProjectInfo.getGuanLiFei() == 0 ? "管理费     " : "管理费    " + orderProjectInfo.getGuanLiFei());
        tv_project_otherfee.setText(orderProjectInfo.getOtherJinE() == 0 ? "其他费用   " : "其他费用   " + orderProjectInfo.getOtherJinE());
        tv_project_remark.setText("工程报价备注: " + orderProjectInfo.getOrderProjectRemark());
    }


    /**
     * 生成goods数据
     *
     * @return 返回goods数据
     */
    private ArrayList<MultiItemEntity> generateData() {
        // 展示列表所需 列类型数据
        List<String> lv0List = new ArrayList<>();
        // 类型 无重复
        for (int i = 0; i < productInfoList.size(); i++) {
            // Collects category names without repeats, in first-seen order. Example: products in
            // categories A, B, A give [A, B].
            if (!lv0List.contains(productInfoList.get(i).getProductCategoryName())) {
                lv0List.add(productInfoList.get(i).getProductCategoryName());
            }
        }

        // For each category, every product in it is wrapped on its own: one JrGoodName parent
        // holding one JrGoodInfo child. With [A, B, A], group A gets items 0 and 2, and group B
        // gets item 1.
        for (int i = 0; i < lv0List.size(); i++) { // 总类型
            JrGoodType lv0 = new JrGoodType(lv0List.get(i), "");
            for (int j = 0; j < productInfoList.size(); j++) { // 循环每一个
                if (productInfoList.get(j).getProductCategoryName().equals(lv0List.get(i))) { // 如果 类型名称相等
                    JrGoodName lv1 = new JrGoodName(productInfoList.get(j).getProductImgUrl(), "单品名称：" + productInfoList.get(j).getProductName());
                    // Reads the order detail at the same index j as the product, which is valid
                    // because both lists share one order.
                    int orderDetailID = orderBean.getLstOrderDetail().get(j).getOrderDetailID();

                    // 退货状态
                    int returnState = orderBean.getLstOrderDetail().get(j).getReturnState();
                    // 商品采购状态
                    int productState = orderBean.getLstOrderDetail().get(j).getPurchaseProductState();

                    // 多设置了 orderDetailId、returnState、productState
                    productInfoList.get(j).setOrderDetailId(orderDetailID);
                    // The detail id, return state and purchase state are copied onto the product
                    // bean so that JrGoodInfo carries them for the item row.
                    productInfoList.get(j).setReturnState(returnState);
                    productInfoList.get(j).setProductState(productState);
                    lv1.addSubItem(new JrGoodInfo(productInfoList.get(j)));
                    // lv1 is added under the category only after its info child is attached.
                    lv0.addSubItem(lv1);
                }
            }
            res.add(lv0);
        }
        // Because res is a field, a second call would return earlier groups as well as new ones.
        return res;
    }


    /**
     * 网络请求-订单信息
     * @param orderId
     */
    private void httpGetOrderInfo(String orderId) {
        // 网络请求
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            // On success the JSON becomes orderBean, the field later read by httpYanshou and
            // generateData. setOrderDate runs before the progress dialog from iniData is
            // dismissed, and fail and error only dismiss it.
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // 拿到json 解析为bean
                orderBean = JSON.parseObject(data, OrderBean.class);
                // Renders the whole screen from the freshly parsed bean.
                setOrderDate(orderBean);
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
        String url = "http://203.0.113.1:9200/api/ShejiShi/GetOrderInfo?id=" + orderId;
        // The order id goes into the query string, and the request carries no body.
        OkhttpUtils.getInstance().AsynPostNoParams(url, callback);
    }

    /**
     * 获取审核人信息
     *
     * @param orderId
     */
    public void httpGetAudit(String orderId) {

        // Each returned record becomes one "key   value" line in audits. The fail, error and
        // no-data paths do nothing, so the list simply stays empty.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The response is parsed as a JSON array of AuditOrderBean.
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
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.1:9200/api/OrderState/GetOrderAuditDetail?orderID=" + orderId, callBack);
    }

    /**
     * 增加结算方式
     */
    private void httpAddOrderPayFeeInfo() {
        // Sends a form with the jsInfo list's toString text as payFeeInfo, plus the order id and a
        // fixed remark.
        DebugLog.d("debug---", "进来了...");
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
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.1:9200/api/ShejiShi/AddOrderPayFeeInfo", body, callBack);
    }

    /**
     * 提交审核意见
     *
     * @param state       1、通过 0、驳回
     * @param sysuserid   下一个处理人ID
     * @param orderRemark 审核备注
     */
    private void httpAuditOrderSava(int state, String sysuserid, String orderRemark) {

        // On success it toasts, posts AUDIT_LIST so list screens reload, and closes. On failure
        // nothing is shown and the screen stays open.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("提交处理成功");
                // 通知刷新审核列表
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
        // All parameters travel in the query string. Only the remark goes through Uri.encode, so a
        // reason containing spaces or "&" stays one text value.
        String url = "http://203.0.113.1:9200/api/OrderState/SaveOrderAuditForRole?orderid=" + orderId + "&sysuserid=" + sysuserid + "&state=" + state + "&text=" + Uri.encode(orderRemark) + "&type=" + auditType;
        OkhttpUtils.getInstance().AsynPostNoParams(url, callBack);

    }

    /**
     * Shared by the acceptance and delivery buttons. state is 1 for pass and -1 for reject, and
     * content is the reason, empty when passing.
     */
    private void httpYanshou(int state, String content) {
        // The URL needs orderBean's CheckState, so tapping before the order info has loaded only
        // shows a toast and sends nothing.
        if (orderBean == null) {
            ToastUtils.showMessage("订单信息未加载");
            return;
        }
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                ToastUtils.showMessage("提交成功");
                // 验收、交付列表等的是 AUDIT_LIST
                EventBus.getDefault().post(new EventBusBundle("AUDIT_LIST", ""));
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
        // oldCheckState carries the order's state as loaded on this screen; content is
        // Uri.encode'd like the audit remark.
        String url = "http://203.0.113.1:9200/api/project/YanShouOrder?orderID=" + orderId + "&oldCheckState=" + orderBean.getCheckState() + "&state=" + state + "&content=" + Uri.encode(content);
        OkhttpUtils.getInstance().AsynPostNoParams(url, callBack);
    }


    /**
     * 网络请求-订单详情
     * @param orderID
     */
    private void httpGetOrderDetail(String orderID) {
        // On success it stores regionID for AuditYesDialog and turns the check list into readable
        // lines for lv_nochecked_softreason. Failures leave regionID at 0 and the history empty.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // A null parse result skips all updates.
                OrderDetailBean orderDetailBean = JSON.parseObject(data, OrderDetailBean.class);
                if (orderDetailBean != null) {
                    regionID = orderDetailBean.getRegionID();
                    List<OrderDetailBean.LstCheckBean> lstCheck = orderDetailBean.getLstCheck();
                    ArrayList<String> reason = new ArrayList<>();
                    for (int i = 0; i < lstCheck.size(); i++) {
                        // An IsBack of 0 is a normal step, formatted by StringUtil.getOrderState
                        // from the user name and the new check state. Any other value is a
                        // rejection, shown with the user name and BackContent.
                        if (lstCheck.get(i).getIsBack() == 0) {
                            String sysUserName = lstCheck.get(i).getSysUserName();
                            int newCheckState = lstCheck.get(i).getNewCheckState();
                            String orderState = StringUtil.getOrderState(sysUserName, newCheckState);
                            reason.add(orderState);
                        } else {
                            // 驳回
                            reason.add(lstCheck.get(i).getSysUserName() + ": 审核被驳回,原因: " + lstCheck.get(i).getBackContent());
                        }
                    }
                    // A fresh adapter is set on each successful response, rather than refilling a
                    // kept list.
                    lv_nochecked_softreason.setAdapter(new NoCheckReasonAdapter(AuditMaopiDetailActivity.this, reason));
                }
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.1:9200/api/Project/ProjectOrderDetail?id=" + orderID, callBack);
    }


}
