/*
 * Collects the inputs for a new order on one scrolling screen and submits them in two network
 * steps. A RecyclerView shows the chosen goods as an expandable tree, with an inflated header
 * (customer, fee, project and contract-image inputs) and an inflated footer (counts, totals,
 * arrears radios, promotion spinner, remark, submit) attached as adapter header and footer views.
 * Customer and goods choices come back from other screens as EventBus events handled in
 * onEventBus. Each fee field recomputes totalPayPrice and htprice when it loses focus, and bijiao
 * drops the promotion when htprice falls below its threshold. Submitting validates the form,
 * uploads the contract images in httpAddImgs, then posts the order in httpAddOrder with the
 * returned paths.
 */
package com.belvodex.oceanhome.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.base.NoScrollListView;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PackageGoodsBean;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.common.dialog.ProjectDialog;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.ImageGetUtils;
import com.belvodex.oceanhome.common.utils.ImageUtils;
import com.belvodex.oceanhome.common.utils.MathUtils;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.PremissionUtilsz;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.custom.bean.CustomerInfoBean;
import com.belvodex.oceanhome.order.adapter.ConfirmOrderJsAdapter;
import com.belvodex.oceanhome.order.adapter.ConfirmOrderZjxAdapter;
import com.belvodex.oceanhome.order.adapter.JrOrderCateAdapter;
import com.belvodex.oceanhome.order.adapter.ManJianAdapter;
import com.belvodex.oceanhome.order.adapter.OrderContractImageAdapter;
import com.belvodex.oceanhome.order.bean.GoodsTypeBean;
import com.belvodex.oceanhome.order.bean.JieSuanBean;
import com.belvodex.oceanhome.order.bean.JrGoodInfo;
import com.belvodex.oceanhome.order.bean.JrGoodName;
import com.belvodex.oceanhome.order.bean.JrGoodType;
import com.belvodex.oceanhome.order.bean.ManJianBean;
import com.belvodex.oceanhome.order.bean.ZjxBean;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Implements TakeResultListener so TakePhoto reports picked images to takeSuccess, and
 * InvokeListener so the permission proxy built in getTakePhoto asks invoke() to check permissions
 * before each TakePhoto call.
 */
public class MaopiOrderConfirmActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Set to a fixed title in iniView; nothing else changes it.
     */
    private TextView tv_title_top;
    //topbar右侧的文本控件
    private TextView tv_right_top;
    // 选择商品的下拉recyclerview
    private RecyclerView rv_cate_orderconfirm;
    // 列表头部的view
    private View headerView;
    // 地区名称
    private TextView tv_region_name;
    // 选择的客户
    private ArrorText at_conforder_cscustomer;
    // 客户姓名文本控件和内容
    private TextView tv_conforder_cusname;
    // 客户电话
    private TextView tv_conforder_cusphone;
    // 客户门栋房资料
    private TextView tv_conforder_cusmp;
    // 客户变更后的门栋房
    private TextView tv_conforder_cuschangemp;
    // 定金
    private EditText et_conforder_dj;
    // 定金备注
    private EditText et_conforder_djremark;
    // 设计费
    private EditText et_conforder_sjf;
    // 设计费备注
    private EditText et_conforder_sjfremark;
    // 结算描述
    private EditText et_conforder_jsdesc;
    // 结算费用
    private EditText et_conforder_jsmoney;
    // 选择商品按钮
    private ArrorText at_conforder_chooseproduct;
    // 毛坯工程信息布局
    private LinearLayout ll_maopi;
    // 工程造价
    private EditText et_conforder_projectprice;
    // 施工面积
    private EditText et_conforder_projectarea;
    // 工程经理
    private EditText et_conforder_projectmanager;
    /**
     * This field and the next two are read only when the form is built in httpAddOrder (ShuiJin,
     * GuanLiFei, OtherJinE); they have no listeners and do not enter totalPayPrice or htprice.
     */
    private EditText et_conforder_shuijin;
    private EditText et_conforder_guanlifee;
    private EditText et_conforder_otherfee;

    // 工程备注
    private EditText et_conforder_projectremark;

    // 结算列表视图
    private ListView lv_conforder_js;

    /**
     * Backs lv_conforder_js over jsList; at submit its getJsInfo() supplies the rows that become
     * jsinfostr.
     */
    private ConfirmOrderJsAdapter jsAdapter;

    // 新增项目结算按钮
    private ImageView iv_conforder_addjs;
    // 新增增减项按钮
    private ImageView iv_conforder_addzjx;
    // 合同
    private RecyclerView rv_conforder_contract;
    // 合同部分的适配器
    private OrderContractImageAdapter contractImageAdapter;
    // 添加合同的按钮
    private ImageView iv_conforder_addcontract;

    /**
     * Inflated without a parent in iniView and attached to the list only by addFooterView in
     * iniData, so its views are found before it is on screen.
     */
    private View footerView;
    // 增减项列表
    private NoScrollListView nlv_conforder_zjx;
    /**
     * Backs nlv_conforder_zjx over zjxList; at submit its getZjxInfo() supplies the rows that
     * become zjxinfostr.
     */
    private ConfirmOrderZjxAdapter zjxAdapter;
    // 商品的数量
    private TextView tv_conforder_goodscount;
    // 总价格
    private TextView tv_conforder_totalprice;
    // 定金是否交纳
    private RadioGroup rg_conforder_dingjin;
    // 是否交纳的选择按钮
    private RadioButton rb_ddj_ok;
    /**
     * Checking it disables et_conforder_dcmoney, clears its text and sets dcprice back to 0 before
     * recomputing.
     */
    private RadioButton rb_ddj_no;
    // 设计费的是否交纳
    private RadioGroup rg_conforder_sjf;
    /**
     * Checking it enables et_conforder_dsjfmoney.
     */
    private RadioButton rb_dsjf_ok;
    /**
     * Checking it disables et_conforder_dsjfmoney, clears it and sets dcSjfPrice back to 0 before
     * recomputing.
     */
    private RadioButton rb_dsjf_no;
    //  设计费拖欠金额
    private EditText et_conforder_dsjfmoney;
    // 需支付金额
    private TextView tv_conforder_shouldpay;
    // 定金拖欠金额
    private EditText et_conforder_dcmoney;
    //  订单备注输入框
    private EditText et_conforder_orderremark;
    //  提交订单按钮
    private Button btn_conforder_submit;

    private ImageGetUtils imageGetUtils;

    /**
     * Holds this activity for the anonymous listeners, which open dialogs, start activities and
     * build adapters with it.
     */
    private Context mContext;

    /**
     * Adapter for the goods tree; it holds choosedProdList itself, so that list is refilled in
     * place rather than replaced.
     */
    private JrOrderCateAdapter jrOrderCateAdapter;
    /**
     * Saved by invoke() when a permission check must wait, then handed back in
     * onRequestPermissionsResult so the pending TakePhoto call can resume.
     */
    private InvokeParam invokeParam;
    /**
     * Created on first use in getTakePhoto; read directly by the contract button listener, so
     * getTakePhoto must have run before that click (onCreate ensures this).
     */
    private TakePhoto takePhoto;
    /**
     * Product IDs already accepted while handling CHOOSE_GOODS, used to skip duplicate retail
     * items.
     */
    private ArrayList<Integer> chooseGoodsId;
    /**
     * Packages from the last CHOOSE_GOODS event, at most one per package ID; sent back to the
     * goods screen and turned into type-2 entries at submit.
     */
    private ArrayList<PackageGoodsBean> packageGoodsList = new ArrayList<>();
    /**
     * Retail products from the last CHOOSE_GOODS event, at most one per product ID; sent back to
     * the goods screen and turned into type-1 entries at submit.
     */
    private ArrayList<RetailProductBean> retailGoodsList = new ArrayList<>();
    /**
     * Rebuilt from the two goods lists on every submit press and sent as LstSelProduct through its
     * toString().
     */
    private ArrayList<GoodsTypeBean> goodsTypeList = new ArrayList<>();
    /**
     * Rows of the goods tree produced by generateData; non-null after iniData, which the goods
     * button relies on.
     */
    private List<MultiItemEntity> choosedProdList;
    /**
     * Local paths of the compressed contract images, appended by takeSuccess and uploaded in
     * httpAddImgs; submit refuses to proceed while it is empty.
     */
    private ArrayList<String> imgList;
    private PremissionUtilsz premissionUtilsz;
    /**
     * Rows for lv_conforder_js; starts with one blank row and grows by one per tap on
     * iv_conforder_addjs.
     */
    private List<JieSuanBean> jsList;
    /**
     * Rows for nlv_conforder_zjx; starts with one blank row and grows by one per tap on
     * iv_conforder_addzjx.
     */
    private List<ZjxBean> zjxList;

    // 总金额
    private double totalPrice = 0;
    // 最终支付总金额
    private double totalPayPrice = 0;
    // 定金
    private double dingjin = 0;
    // 设计费
    private double sjprice = 0;
    // 工程造价
    private double projectPrice = 0;
    // 定金拖欠的费用
    private double dcprice = 0;
    // 设计费拖欠费用
    private double dcSjfPrice = 0;
    // 增减项总价
    private double zjxprice = 0;
    // 合同总金额
    private double htprice = 0;
    // 地区Id
    private int regionId = 0;
    // 客户Id
    private int customerId = -1;
    // 满减Id
    private int mjId = -1;
    // 满减金额
    private double jianAmount = 0;

    /**
     * JSON array text of the complete rows from jsAdapter, built on submit and sent as PayFee.
     */
    private String jsinfostr;
    /**
     * JSON array text of the complete rows from zjxAdapter, built on submit and sent as
     * AddDecueFee.
     */
    private String zjxinfostr;
    /**
     * Spinner data; index 0 is always a placeholder entry with only a title, followed by whatever
     * httpGetManJian appends.
     */
    private List<ManJianBean> manJianList;

    private Spinner sp_choose_mj;

    private ManJianAdapter manjianAdapter;
    /**
     * The promotion currently chosen in the spinner; null until the spinner reports a selection or
     * a CHOOSE_CUSTOMER event arrives, which is why the recomputations check it before subtracting
     * its getJianAmount().
     */
    private ManJianBean manJianBean;
    // 合同总金额
    private TextView tv_hetong_price;
    /**
     * Echoes the raw text of et_conforder_sjf when it loses focus, even when that text does not
     * parse.
     */
    private TextView tv_sjf_money;
    /**
     * Echoes the raw text of et_conforder_dj when it loses focus, even when that text does not
     * parse.
     */
    private TextView tv_dingjin;
    /**
     * Sum of getProductNum over retailGoodsList, kept as a double, so the labels show values such
     * as "5.0".
     */
    private double retailNum = 0;
    /**
     * Sum of getPackageCount over packageGoodsList; added to retailNum for the footer count.
     */
    private double packageNum = 0;
    /**
     * Last raw text of et_conforder_dcmoney, stored when that field loses focus.
     */
    private String dcdj = "";
    /**
     * Last raw text of et_conforder_dsjfmoney, stored when that field loses focus.
     */
    private String dcsjf = "";
    /**
     * Comma-joined paths returned by the image upload; set in httpAddImgs just before httpAddOrder
     * reads it for lstContract.
     */
    private StringBuilder getImgs;

    /**
     * TakePhoto is created and given the saved state before the base class runs, so its state is
     * back before any other setup uses it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * Lets TakePhoto store its pending state so a photo flow can survive the activity being
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Layout id handed to the base class, which sets it as the content view.
     */
    @Override
    public int setContentViewId() {
        return R.layout.activity_jrorder_confirm;
    }

    /**
     * Id of the view the base class uses as the back button.
     */
    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    /**
     * Registers with EventBus so onEventBus receives the CHOOSE_CUSTOMER and CHOOSE_GOODS events;
     * paired with unRegisterPresenter.
     */
    @Override
    public void registerPresenter() {
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from EventBus, undoing registerPresenter so events stop reaching this instance.
     */
    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finds every input, with most header and footer views looked up on their inflated layouts
     * rather than on the activity, since those layouts are not attached yet.
     */
    @Override
    public void iniView() {
        mContext = this;
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("新增订单");

        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("选择项目");
        rv_cate_orderconfirm = (RecyclerView) findViewById(R.id.rv_cate_orderconfirm);
        getLayoutInflater();
        // Inflated with no parent; it becomes part of the list only when iniData calls
        // addHeaderView.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_jrorder_confirm_head, null);
        tv_region_name = (TextView) headerView.findViewById(R.id.tv_region_name);
        at_conforder_cscustomer = (ArrorText) headerView.findViewById(R.id.at_conforder_cscustomer);
        tv_conforder_cusname = (TextView) headerView.findViewById(R.id.tv_conforder_cusname);
        tv_conforder_cusphone = (TextView) headerView.findViewById(R.id.tv_conforder_cusphone);
        tv_conforder_cusmp = (TextView) headerView.findViewById(R.id.tv_conforder_cusmp);
        tv_conforder_cuschangemp = (TextView) headerView.findViewById(R.id.tv_conforder_cuschangemp);
        et_conforder_dj = (EditText) headerView.findViewById(R.id.et_conforder_dj);
        et_conforder_djremark = (EditText) headerView.findViewById(R.id.et_conforder_djremark);
        et_conforder_sjf = (EditText) headerView.findViewById(R.id.et_conforder_sjf);
        et_conforder_sjfremark = (EditText) headerView.findViewById(R.id.et_conforder_sjfremark);
        et_conforder_jsdesc = (EditText) headerView.findViewById(R.id.et_conforder_jsdesc);
        et_conforder_jsmoney = (EditText) headerView.findViewById(R.id.et_conforder_jsmoney);
        ll_maopi = (LinearLayout) headerView.findViewById(R.id.ll_maopi);
        // Forces the ll_maopi section visible on this screen, which shows the project price, area,
        // manager and remark inputs.
        ll_maopi.setVisibility(View.VISIBLE);
        et_conforder_projectprice = (EditText) headerView.findViewById(R.id.et_conforder_projectprice);
        et_conforder_projectarea = (EditText) headerView.findViewById(R.id.et_conforder_projectarea);
        et_conforder_projectmanager = (EditText) headerView.findViewById(R.id.et_conforder_projectmanager);

        // These three inputs get no focus listener, so editing them never changes the displayed
        // totals.
        et_conforder_shuijin = (EditText) headerView.findViewById(R.id.et_conforder_shuijin);
        et_conforder_guanlifee = (EditText) headerView.findViewById(R.id.et_conforder_guanlifee);
        et_conforder_otherfee = (EditText) headerView.findViewById(R.id.et_conforder_otherfee);
        et_conforder_projectremark = (EditText) headerView.findViewById(R.id.et_conforder_projectremark);
        lv_conforder_js = (ListView) headerView.findViewById(R.id.lv_conforder_js);
        iv_conforder_addjs = (ImageView) headerView.findViewById(R.id.iv_conforder_addjs);
        rv_conforder_contract = (RecyclerView) headerView.findViewById(R.id.rv_conforder_contract);
        iv_conforder_addcontract = (ImageView) headerView.findViewById(R.id.iv_conforder_addcontract);
        at_conforder_chooseproduct = (ArrorText) headerView.findViewById(R.id.at_conforder_chooseproduct);

        getLayoutInflater();
        // Footer holding the totals, arrears radios, promotion spinner, remark and submit button;
        // attached later by addFooterView.
        footerView = LayoutInflater.from(this).inflate(R.layout.activity_jrorder_confirm_foot, null);
        tv_conforder_goodscount = (TextView) footerView.findViewById(R.id.tv_conforder_goodscount);
        tv_conforder_totalprice = (TextView) footerView.findViewById(R.id.tv_conforder_totalprice);
        rg_conforder_dingjin = (RadioGroup) footerView.findViewById(R.id.rg_conforder_dingjin);
        rb_ddj_ok = (RadioButton) footerView.findViewById(R.id.rb_ddj_ok);
        rb_ddj_no = (RadioButton) footerView.findViewById(R.id.rb_ddj_no);
        rg_conforder_sjf = (RadioGroup) footerView.findViewById(R.id.rg_conforder_sjf);
        rb_dsjf_ok = (RadioButton) footerView.findViewById(R.id.rb_dsjf_ok);
        rb_dsjf_no = (RadioButton) footerView.findViewById(R.id.rb_dsjf_no);
        et_conforder_dsjfmoney = (EditText) footerView.findViewById(R.id.et_conforder_dsjfmoney);
        tv_conforder_shouldpay = (TextView) footerView.findViewById(R.id.tv_conforder_shouldpay);
        nlv_conforder_zjx = (NoScrollListView) footerView.findViewById(R.id.nlv_conforder_zjx);
        iv_conforder_addzjx = (ImageView) footerView.findViewById(R.id.iv_conforder_addzjx);
        et_conforder_dcmoney = (EditText) footerView.findViewById(R.id.et_conforder_dcmoney);
        et_conforder_orderremark = (EditText) footerView.findViewById(R.id.et_conforder_orderremark);
        btn_conforder_submit = (Button) footerView.findViewById(R.id.btn_conforder_submit);
        sp_choose_mj = (Spinner) footerView.findViewById(R.id.sp_choose_mj);
        tv_sjf_money = (TextView) footerView.findViewById(R.id.tv_sjf_money);
        tv_dingjin = (TextView) footerView.findViewById(R.id.tv_dingjin);
        tv_hetong_price = (TextView) footerView.findViewById(R.id.tv_hetong_price);
        // Loads promotions with the current regionId (0 from its initializer at this point); the
        // request runs again when a customer is chosen and regionId changes.
        httpGetManJian();
    }

    /**
     * Wires every listener; all of them share the price fields, and most rebuild totalPayPrice
     * from the same terms.
     */
    @Override
    public void iniClick() {
        // Choosing a project only replaces regionId and the top-right text; it does not reload
        // promotions.
        tv_right_top.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                new ProjectDialog(mContext) {
                    @Override
                    public void onSure(ProjectListBean project) {
                        // A later CHOOSE_CUSTOMER event also overwrites regionId, so whichever
                        // choice happens last is what the goods screen and the order form receive.
                        regionId = project.getRegionID();
                        tv_right_top.setText(project.getRegionName());
                    }
                };
            }
        });

        // 选择客户
        at_conforder_cscustomer.setOnClickListener(new View.OnClickListener(){

            // Uses plain startActivity; the chosen customer comes back as a CHOOSE_CUSTOMER event
            // in onEventBus rather than through onActivityResult.
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ChooseCustomerActivity.class);
                startActivity(intent);
            }
        });
        // 监听定金焦点改变
        et_conforder_dj.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Recomputes only when focus leaves the field, so typed text has no effect until the
            // user moves on.
            @Override
            public void onFocusChange(View view, boolean b) {
                // A false flag means focus was lost.
                if (!b) {
                    String dj = et_conforder_dj.getText().toString();
                    // Shows the raw text, so an unparsable entry is displayed as typed while
                    // dingjin becomes 0.
                    tv_dingjin.setText("定金: ￥" + dj);
                    if (dj.isEmpty()) {
                        dingjin = 0.0;
                        // totalPayPrice = dingjin + sjprice + projectPrice + totalPrice − dcprice
                        // − dcSjfPrice − the selected promotion's getJianAmount(). Example: 1000 +
                        // 500 + 20000 + 3000 − 300 − 200 − 100 = 23900.
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }
                        // htprice adds dcprice back to totalPayPrice, so the contract total
                        // excludes only the other deductions; with the numbers above, 23900 + 300
                        // = 24200.
                        htprice = totalPayPrice + dcprice;
                        tv_hetong_price.setText("合同总金额: ￥" + htprice);
                        // Html.fromHtml renders the font tag so only the amount shows in red.
                        String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence htmlCharSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(htmlCharSequence);
                    } else {
                        // Text that is not a number, such as "12a", leaves dingjin at 0 instead of
                        // throwing.
                        try {
                            dingjin = Double.parseDouble(dj);
                        } catch (NumberFormatException e) {
                            dingjin = 0.0;
                        }
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }
                        htprice = totalPayPrice + dcprice;
                        tv_hetong_price.setText("合同总金额: ￥" + htprice);
                        String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence htmlCharSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(htmlCharSequence);
                    }

                    // Runs after htprice is refreshed so the promotion threshold is checked
                    // against the new contract total.
                    bijiao(htprice);
                }
            }
        });
        // 监听设计费的焦点改变
        et_conforder_sjf.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Same recompute as the deposit field, with sjprice taken from this field; empty or
            // unparsable text counts as 0.
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String sjf = et_conforder_sjf.getText().toString();
                    // Echoes the raw text before parsing, as the deposit field does.
                    tv_sjf_money.setText("设计费: ￥" + sjf);
                    if (sjf.isEmpty()) {
                        sjprice = 0.0;
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }
                        htprice = totalPayPrice + dcprice;
                        tv_hetong_price.setText("合同总金额: ￥" + htprice);
                        String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence htmlCharSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(htmlCharSequence);
                    } else {
                        try {
                            sjprice = Double.parseDouble(sjf);
                        } catch (NumberFormatException e) {
                            sjprice = 0.0;
                        }
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }
                        htprice = totalPayPrice + dcprice;
                        tv_hetong_price.setText("合同总金额: ￥" + htprice);
                        String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence htmlCharSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(htmlCharSequence);
                    }
                    // Checks the promotion threshold against the htprice just computed.
                    bijiao(htprice);
                }
            }
        });
        // Parses et_conforder_projectprice into projectPrice on focus loss and runs the same
        // recompute; unlike the two fee fields, it has no echo label.
        et_conforder_projectprice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String projectAmount = et_conforder_projectprice.getText().toString();
                    // Logs the raw text before it is parsed.
                    DebugLog.d("projectAmount", projectAmount);
                    if (projectAmount.isEmpty()) {
                        projectPrice = 0.0;
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }
                        htprice = totalPayPrice + dcprice;
                        tv_hetong_price.setText("合同总金额: ￥" + htprice);
                        String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence htmlCharSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(htmlCharSequence);
                    } else {
                        try {
                            // Empty or unparsable text leaves projectPrice at 0, so the project
                            // amount then adds nothing to the totals.
                            projectPrice = Double.parseDouble(projectAmount);
                        } catch (NumberFormatException e) {
                            projectPrice = 0.0;
                        }
                        // The subtraction of dcSjfPrice comes before adding totalPrice here; since
                        // the steps are only additions and subtractions, the result matches the
                        // other listeners.
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }
                        htprice = totalPayPrice + dcprice;
                        tv_hetong_price.setText("合同总金额: ￥" + htprice);
                        String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence htmlCharSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(htmlCharSequence);
                    }
                    // Checks the promotion threshold against the htprice just computed.
                    bijiao(htprice);
                }
            }
        });

        // 点击新增项目结算
        iv_conforder_addjs.setOnClickListener(new View.OnClickListener() {
            // Appends a blank row and refreshes the list; blank or half-filled rows are dropped at
            // submit.
            @Override
            public void onClick(View view) {
                jsList.add(new JieSuanBean("", ""));
                jsAdapter.notifyDataSetChanged();
            }
        });

        // 点击选择合同
        iv_conforder_addcontract.setOnClickListener(new View.OnClickListener() {
            // Opens the picture chooser through the shared TakePhoto instance with the value 6;
            // chosen images arrive in takeSuccess.
            @Override
            public void onClick(View view) {
                ImageUtils.showChoosePicture(MaopiOrderConfirmActivity.this, takePhoto, 6);
            }
        });

        // 选择商品按钮,跳转界面
        at_conforder_chooseproduct.setOnClickListener(new View.OnClickListener() {
            // Passes regionId every time, and the current selection with its totalPrice when
            // choosedProdList exists so the goods screen can start from it.
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OrderChooseGoodsActivity.class);
                intent.putExtra("regionId", regionId);
                if (choosedProdList != null) {
                    // Retail items go first, then packages; the goods screen gets them as one
                    // mixed Parcelable list.
                    List<Parcelable> tmpList = new ArrayList<>();
                    tmpList.addAll(retailGoodsList);
                    tmpList.addAll(packageGoodsList);
                    // tmpList is an ArrayList, so the cast to ArrayList succeeds.
                    intent.putParcelableArrayListExtra("choosedGoods", (ArrayList<? extends Parcelable>) tmpList);
                    intent.putExtra("totalPrice", totalPrice);
                    startActivity(intent);
                } else {
                    startActivity(intent);
                }

            }
        });

        // Appends a blank row for another entry; blank or half-filled rows are dropped at submit.
        iv_conforder_addzjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zjxList.add(new ZjxBean("", ""));
                zjxAdapter.notifyDataSetChanged();
            }
        });


        // Checking the first button only enables the arrears input; the amount counts once that
        // input loses focus.
        rg_conforder_dingjin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == rb_ddj_ok.getId()) {
                    et_conforder_dcmoney.setEnabled(true);
                }
                // Clearing the text does not fire the focus listener, so dcprice is reset here
                // directly before recomputing.
                if (i == rb_ddj_no.getId()) {
                    et_conforder_dcmoney.setEnabled(false);
                    et_conforder_dcmoney.setText("");
                    dcprice = 0.0;
                    totalPayPrice = MathUtils.add(dingjin, sjprice);
                    totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
                    totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                    if (manJianBean != null) {
                        totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                    }
                    // htprice is refreshed, but only the payable label is redrawn here and bijiao
                    // is not called.
                    htprice = totalPayPrice + dcprice;
                    String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                    CharSequence htmlCharSequence = Html.fromHtml(html);
                    tv_conforder_shouldpay.setText(htmlCharSequence);

                }
            }
        });

        // Parses et_conforder_dcmoney into dcprice on focus loss; a larger dcprice lowers
        // totalPayPrice by the same amount, e.g. 300 more arrears gives 300 less to pay.
        et_conforder_dcmoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    dcdj = et_conforder_dcmoney.getText().toString();
                    // Empty text sets dcprice to 0; the raw text is still saved in dcdj.
                    if (dcdj.isEmpty()) {
                        dcprice = 0.0;
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }
                        String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence htmlCharSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(htmlCharSequence);
                    } else {
                        // Unparsable text sets dcprice to 0.
                        try {
                            dcprice = Double.parseDouble(dcdj);
                        } catch (NumberFormatException e) {
                            dcprice = 0.0;
                        }
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }
                        String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence htmlCharSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(htmlCharSequence);
                    }

                    // This listener does not assign htprice, so bijiao compares against the value
                    // left by the last recompute that did.
                    bijiao(htprice);
                }
            }
        });

        // Same pattern as the deposit radios, for et_conforder_dsjfmoney and dcSjfPrice.
        rg_conforder_sjf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == rb_dsjf_ok.getId()) {
                    et_conforder_dsjfmoney.setEnabled(true);
                }
                // Clears the input and dcSjfPrice directly, since setText does not run the focus
                // listener.
                if (i == rb_dsjf_no.getId()) {
                    et_conforder_dsjfmoney.setEnabled(false);
                    et_conforder_dsjfmoney.setText("");
                    dcSjfPrice = 0.0;
                    totalPayPrice = MathUtils.add(dingjin, sjprice);
                    totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
                    totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                    if (manJianBean != null) {
                        totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                    }
                    // htprice is refreshed, but only the payable label is redrawn and bijiao is
                    // not called.
                    htprice = totalPayPrice + dcprice;
                    String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                    CharSequence htmlCharSequence = Html.fromHtml(html);
                    tv_conforder_shouldpay.setText(htmlCharSequence);
                }
            }
        });


        // Parses et_conforder_dsjfmoney into dcSjfPrice on focus loss and recomputes; dcSjfPrice
        // is subtracted from totalPayPrice and is not added back into htprice.
        et_conforder_dsjfmoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    // The raw text is kept in dcsjf even when it does not parse.
                    dcsjf = et_conforder_dsjfmoney.getText().toString();
                    if (dcsjf.isEmpty()) {
                        dcSjfPrice = 0.0;
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }
                        String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence htmlCharSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(htmlCharSequence);
                    } else {
                        // Unparsable text sets dcSjfPrice to 0.
                        try {
                            dcSjfPrice = Double.parseDouble(dcsjf);
                        } catch (NumberFormatException e) {
                            dcSjfPrice = 0.0;
                        }
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }
                        String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence htmlCharSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(htmlCharSequence);
                    }
                    // This listener does not assign htprice, so bijiao uses the value from the
                    // last recompute that did.
                    bijiao(htprice);
                }
            }
        });

        // 点击满减分类
        sp_choose_mj.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The index maps straight into manJianList, so position 0 is the title-only
            // placeholder.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // mjId and jianAmount are the values later sent with the order, so they follow the
                // latest selection.
                manJianBean = manJianList.get(i);
                mjId = manJianBean.getId();
                jianAmount = manJianBean.getJianAmount();
                // Rejects a promotion whose getManAmount exceeds the current contract total; e.g.
                // a threshold of 10000 against htprice 8000 shows the toast.
                if (manJianBean.getManAmount() > htprice) {
                    ToastUtils.showMessage("没有达到活动要求");
                    // Moving the spinner to 0 normally makes it report position 0 through this
                    // same listener, which then replaces manJianBean, mjId and jianAmount with the
                    // placeholder's values.
                    sp_choose_mj.setSelection(0);
                    totalPayPrice = MathUtils.add(dingjin, sjprice);
                    totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
                    totalPayPrice = MathUtils.add(totalPayPrice,totalPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                    htprice = totalPayPrice + dcprice;
                    tv_hetong_price.setText("合同总金额: ￥" + htprice);
                    String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                    CharSequence htmlCharSequence = Html.fromHtml(html);
                    tv_conforder_shouldpay.setText(htmlCharSequence);
                } else {
                    // Threshold met: the promotion's getJianAmount is subtracted and both labels
                    // are redrawn.
                    totalPayPrice = MathUtils.add(dingjin, sjprice);
                    totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                    totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                    htprice = totalPayPrice + dcprice;
                    tv_hetong_price.setText("合同总金额: ￥" + htprice);
                    String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                    CharSequence htmlCharSequence = Html.fromHtml(html);
                    tv_conforder_shouldpay.setText(htmlCharSequence);
                }

            }

            // Nothing is reset when the spinner reports no selection.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // 点击提交订单
        btn_conforder_submit.setOnClickListener(new View.OnClickListener() {
            // Builds the payload first and validates afterwards, so jsinfostr, zjxinfostr and
            // goodsTypeList are rebuilt on every press even when validation fails.
            @Override
            public void onClick(View view) {
                List<JieSuanBean> jsInfo = jsAdapter.getJsInfo();
                List<ZjxBean> zjxInfo = zjxAdapter.getZjxInfo();
                JSONArray jsArr = new JSONArray();
                JSONArray zjxArray = new JSONArray();
                // Keeps only rows whose fee and name are both non-empty; e.g. rows ("100","a"),
                // ("","b") yield one object, and an all-blank list yields "[]".
                for (int i = 0; i < jsInfo.size(); i++) {
                    if (!jsInfo.get(i).getPayfee().isEmpty() && !jsInfo.get(i).getPayfeename().isEmpty()) {
                        JSONObject obj = new JSONObject();
                        obj.put("payfee", jsInfo.get(i).getPayfee());
                        obj.put("payfeename", jsInfo.get(i).getPayfeename());
                        jsArr.add(obj);
                    }
                }
                jsinfostr = jsArr.toJSONString();
                for (int i = 0; i < zjxInfo.size(); i++) {
                    if (!zjxInfo.get(i).getFee().isEmpty() && !zjxInfo.get(i).getFeeName().isEmpty()) {
                        JSONObject obj = new JSONObject();
                        obj.put("fee", zjxInfo.get(i).getFee());
                        // The key is "FeeName" with a capital F, while the other keys are
                        // lowercase.
                        obj.put("FeeName", zjxInfo.get(i).getFeeName());
                        zjxArray.add(obj);
                    }
                }
                zjxinfostr = zjxArray.toJSONString();
                // Cleared first so repeated presses do not duplicate entries.
                goodsTypeList.clear();
                for (int i = 0; i < retailGoodsList.size(); i++) {
                    RetailProductBean productBean = retailGoodsList.get(i);
                    // Retail products use type code 1 and packages code 2, each with its count and
                    // its remark or description.
                    GoodsTypeBean goodsTypeBean = new GoodsTypeBean(productBean.getProductID(), productBean.getProductNum(),
                            1, productBean.getProductDesc());
                    goodsTypeList.add(goodsTypeBean);
                }
                for (int i = 0; i < packageGoodsList.size(); i++) {
                    PackageGoodsBean packageBean = packageGoodsList.get(i);
                    GoodsTypeBean goodsTypeBean = new GoodsTypeBean(packageBean.getPackageID(), packageBean.getPackageCount(),
                            2, packageBean.getPackageRemark());
                    goodsTypeList.add(goodsTypeBean);
                }

                // Checks run in a fixed order and only the first failure is shown: customer,
                // deposit text, design-fee text, goods, then at least one contract image.
                if (customerId < 0) {
                    ToastUtils.showMessage("请选择客户");
                } else if (TextUtils.isEmpty(et_conforder_dj.getText())) {
                    ToastUtils.showMessage("请输入定金");
                } else if (TextUtils.isEmpty(et_conforder_sjf.getText())) {
                    ToastUtils.showMessage("请输入设计费");
                } else if (goodsTypeList.size() <= 0) {
                    ToastUtils.showMessage("请选择产品");
                } else if (imgList.size() == 0) {
                    ToastUtils.showMessage("最少上传一张合同");
                } else {
                    // The progress dialog stays up until a callback in httpAddImgs or httpAddOrder
                    // dismisses it.
                    showprogressDialog("正在提交...");
                    httpAddImgs();
                }
            }
        });
    }

    //  判断当前总价是否达到活动价
    private void bijiao(double price) {
        // Matches by reference, so only the entry that is the current selection can trigger; if
        // its getManAmount exceeds price (e.g. 10000 against 8000) the spinner goes back to 0 and
        // the totals are rebuilt without any promotion deduction.
        for (int i = 0; i < manJianList.size(); i++) {
            if (manJianList.get(i) == manJianBean && manJianBean.getManAmount() > price) {
                sp_choose_mj.setSelection(0);
                totalPayPrice = MathUtils.add(dingjin, sjprice);
                totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
                totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                // As in the other recomputes, htprice adds dcprice back onto totalPayPrice.
                htprice = totalPayPrice + dcprice;
                tv_hetong_price.setText("合同总金额: ￥" + htprice);
                String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                CharSequence htmlCharSequence = Html.fromHtml(html);
                tv_conforder_shouldpay.setText(htmlCharSequence);
            }
        }
    }

    /**
     * Nothing is read from the launching intent; all inputs come from the user and from EventBus
     * events.
     */
    @Override
    public void iniIntent(Intent it) {

    }

    /**
     * Creates the lists before any adapter that shares them, then attaches the header and footer,
     * so listeners and network callbacks rely on this having run.
     */
    @Override
    public void iniData() {
        manJianList = new ArrayList<>();
        chooseGoodsId = new ArrayList<>();
        choosedProdList = new ArrayList<>();
        imgList = new ArrayList<>();
        imageGetUtils = new ImageGetUtils(this);
        jsList = new ArrayList<>();
        // One blank row so an input line is visible at start; zjxList gets the same below.
        jsList.add(new JieSuanBean("", ""));
        zjxList = new ArrayList<>();
        zjxList.add(new ZjxBean("", ""));

        rv_cate_orderconfirm.setLayoutManager(new LinearLayoutManager(this));
        jrOrderCateAdapter = new JrOrderCateAdapter(this, choosedProdList);
        // Adding the header and footer here makes them scroll with the goods tree as one list.
        jrOrderCateAdapter.addHeaderView(headerView);
        jrOrderCateAdapter.addFooterView(footerView);
        rv_cate_orderconfirm.setAdapter(jrOrderCateAdapter);
        // Expands from the last index down to 0 so that children inserted by one expansion do not
        // shift the positions still to be expanded; at this point the list is empty.
        for (int i = choosedProdList.size(); i >= 0; i--) {
            jrOrderCateAdapter.expand(i, false, false);
        }

        jsAdapter = new ConfirmOrderJsAdapter(this, jsList);
        lv_conforder_js.setAdapter(jsAdapter);

        zjxAdapter = new ConfirmOrderZjxAdapter(mContext, zjxList);
        nlv_conforder_zjx.setAdapter(zjxAdapter);

        // Contract images are laid out in a horizontal strip.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_conforder_contract.setLayoutManager(manager);
        contractImageAdapter = new OrderContractImageAdapter(this, imgList);
        rv_conforder_contract.setAdapter(contractImageAdapter);


        // This local placeholder is only added to manJianList; the manJianBean field keeps its
        // current value.
        ManJianBean manJianBean = new ManJianBean();
        manJianBean.setTitle("请选择满减活动");
        manJianList.add(0,manJianBean);
        manjianAdapter = new ManJianAdapter(mContext, manJianList);
        // The adapter holds manJianList, so later clears and additions show after
        // notifyDataSetChanged.
        sp_choose_mj.setAdapter(manjianAdapter);
    }

    /**
     * Dispatches on the event key; any other key is ignored.
     */
    @Subscribe
    public void onEventBus(EventBusBundle eventBusBundle){
        if (eventBusBundle.getKey().equals("CHOOSE_CUSTOMER")) {
            Bundle bundle = eventBusBundle.getBundle();
            // The customer arrives as a Parcelable under "customerBean"; its ID replaces the -1
            // sentinel that submit checks.
            CustomerInfoBean customerBean = bundle.getParcelable("customerBean");
            customerId = customerBean.getCustomerID();
            regionId = customerBean.getRegionID();
            tv_conforder_cusname.setText("姓名: " + customerBean.getCustomerName());
            tv_conforder_cusphone.setText("联系方式: " + customerBean.getCustomerMobilePhone());
            tv_region_name.setText("所属项目: " + customerBean.getRegionName());
            // Shows building, unit and door joined by hyphens, e.g. "3-2-401"; the next label does
            // the same with the new values.
            tv_conforder_cusmp.setText(customerBean.getBuilding() + "-" + customerBean.getUnit() + "-"
                    + customerBean.getDoorNumber());
            tv_conforder_cuschangemp.setText(customerBean.getNewBuilding() + "-" + customerBean.getNewUnit() + "-" +
                    customerBean.getNewDoorNumber());
            // Clears promotions in place and puts a fresh placeholder at 0 before reloading with
            // the new regionId, so entries from the old region cannot stay selected.
            manJianList.clear();
            manJianBean = new ManJianBean();
            manJianBean.setTitle("请选择满减活动");
            manJianList.add(0, manJianBean);
            sp_choose_mj.setSelection(0);
            httpGetManJian();
        } else if (eventBusBundle.getKey().equals("CHOOSE_GOODS")) {
            Bundle bundle = eventBusBundle.getBundle();
            // The bundle carries a mixed list of package and retail items plus the total goods
            // price.
            ArrayList<Parcelable> chooseGoods = bundle.getParcelableArrayList("chooseGoods");
            totalPrice = bundle.getDouble("totalPrice", 0);
            retailGoodsList.clear();
            packageGoodsList.clear();
            chooseGoodsId.clear();
            ArrayList<Integer> choosePackageId = new ArrayList<>();
            for (int i = 0; i < chooseGoods.size(); i++) {// 选择了套餐
                // Exact class match: an item counts as a package only if its class is
                // PackageGoodsBean; everything else is cast to RetailProductBean.
                if (PackageGoodsBean.class.equals(chooseGoods.get(i).getClass())) {
                    PackageGoodsBean packageGoods = (PackageGoodsBean) chooseGoods.get(i);
                    // Duplicates are dropped by ID, keeping the first; e.g. product IDs 5, 7, 5
                    // give two retail entries.
                    if (!choosePackageId.contains(packageGoods.getPackageID())) {
                        packageGoodsList.add(packageGoods);
                        choosePackageId.add(packageGoods.getPackageID());
                    }
                } else {// 选择了单品
                    RetailProductBean retailGoods = (RetailProductBean) chooseGoods.get(i);
                    if (!chooseGoodsId.contains(retailGoods.getProductID())) {
                        retailGoodsList.add(retailGoods);
                        chooseGoodsId.add(retailGoods.getProductID());
                    }
                }
            }
            // Reset before summing so counts from an earlier event do not carry over; e.g.
            // products with counts 2 and 3 give retailNum 5.0.
            retailNum = 0;
            packageNum = 0;
            for (int i = 0; i < retailGoodsList.size(); i++) {
                retailNum += retailGoodsList.get(i).getProductNum();
            }
            for (int i = 0; i < packageGoodsList.size(); i++) {
                packageNum += packageGoodsList.get(i).getPackageCount();
            }
            // 设置商品的数量
            tv_conforder_goodscount.setText("共" + (retailNum + packageNum) + "件产品, 总金额：");
            tv_conforder_totalprice.setText("￥"+totalPrice);
            // Same total formula as the fee listeners, now with the new totalPrice, followed by
            // the promotion threshold check.
            totalPayPrice = MathUtils.add(dingjin, sjprice);
            totalPayPrice = MathUtils.add(totalPayPrice, projectPrice);
            totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
            totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
            totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
            if (manJianBean != null) {
                totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
            }
            htprice = totalPayPrice + dcprice;
            tv_hetong_price.setText("合同总金额: ￥" + htprice);
            String html = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
            CharSequence htmlCharSequence = Html.fromHtml(html);
            tv_conforder_shouldpay.setText(htmlCharSequence);
            bijiao(htprice);

            // Refilled in place because jrOrderCateAdapter holds this list.
            choosedProdList.clear();
            choosedProdList.addAll(generateData());
            jrOrderCateAdapter.notifyDataSetChanged();
            // Expands from the end toward 0 so that inserted children do not shift positions still
            // to be expanded.
            for (int i = choosedProdList.size(); i >= 0; i--) {
                jrOrderCateAdapter.expand(i, false, false);
            }
        }
    }

    /**
     * Always returns two top-level groups, retail first and packages second, even when a group has
     * no items; each item becomes one name row holding a single detail child.
     */
    private ArrayList<MultiItemEntity> generateData() {
        int productCount = 2; // 单品和套餐
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < productCount; i++) {
            if (i == 0) {
                // The group header shows retailNum as a double, e.g. "5.0 件产品".
                JrGoodType lv0 = new JrGoodType("单品    ", retailNum + " 件产品");
                for (int j = 0; j < retailGoodsList.size(); j++) {
                    JrGoodName lv1 = new JrGoodName(retailGoodsList.get(j).getProductImgUrl(), "单品名称：" + retailGoodsList.get(j).getProductName());
                    lv1.addSubItem(new JrGoodInfo(retailGoodsList.get(j)));
                    lv0.addSubItem(lv1);
                }
                res.add(lv0);
            }

            if (i == 1) {
                JrGoodType lv0 = new JrGoodType("套餐    ", packageNum + " 件产品");
                for (int j = 0; j < packageGoodsList.size(); j++) {
                    // Package name rows also carry the package ID, which retail rows do not.
                    JrGoodName lv1 = new JrGoodName(packageGoodsList.get(j).getPackageImgUrl(), "套餐名称：" + packageGoodsList.get(j).getPackageName(), packageGoodsList.get(j).getPackageID());
                    lv1.addSubItem(new JrGoodInfo(packageGoodsList.get(j)));
                    lv0.addSubItem(lv1);
                }
                res.add(lv0);
            }
        }
        return res;
    }

    //  获取满减数据
    private void httpGetManJian() {
        // Failure callbacks are empty, so on any error the spinner keeps only the placeholder.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }
            @Override
            public void onSuccess(String json) throws IOException, InterruptedException {
                // Appends after the placeholder at index 0; the list is not cleared here, so
                // CHOOSE_CUSTOMER clears it before each reload.
                manJianList.addAll(JSON.parseArray(json, ManJianBean.class));
                manjianAdapter.notifyDataSetChanged();
            }
            @Override
            public void onError() throws IOException {

            }
            @Override
            public void onNoData() {

            }
        };
        // regionId is read when the request is made, and ZhuangXiuType is fixed at 3, the same
        // value httpAddOrder sends.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/ShejiShi/ManJianList?RegionID=" + regionId
                + "&ZhuangXiuType=3", callBack);
    }

    /**
     * First step of submitting: uploads every path in imgList and continues to httpAddOrder only
     * when the server returns at least one path.
     */
    private void httpAddImgs() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String json) throws IOException, InterruptedException {
                // Expects a JSON array of strings; they are joined with commas, e.g.
                // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
                List<String> imgPaths = JSON.parseArray(json, String.class);
                getImgs = new StringBuilder();
                if (imgPaths != null && imgPaths.size() > 0) {
                    for (int i = 0; i < imgPaths.size(); i++) {
                        if (i == 0) {
                            getImgs.append(imgPaths.get(i));
                        } else {
                            getImgs.append("," + imgPaths.get(i));
                        }
                    }
                    httpAddOrder();
                } else {
                    // An empty or null array counts as a failed upload: a toast shows and the
                    // dialog closes without posting the order.
                    ToastUtils.showMessage("图片上传失败");
                    dismissProgressdialog();
                }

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
        OkhttpUtils.getInstance().updateImages("http://203.0.113.10:9200/api/UploadFile/AddImg", imgList, callBack);
    }

    /**
     * Second step of submitting: builds the order form from the raw field texts, the strings built
     * on submit and the uploaded paths. The computed totalPayPrice and htprice are not sent; the
     * server receives the inputs, mjId and jianAmount.
     */
    private void httpAddOrder() {
        // FeeOne takes the design-fee text and FeeTwo the deposit text; DepositFee and DesiginFee
        // take the two arrears inputs, and mjId goes out as -1 if no promotion was ever selected.
        FormBody body = new FormBody.Builder()
                .add("RegionID", "" + regionId)
                .add("CustomerID", "" + customerId)
                .add("FeeOne", et_conforder_sjf.getText().toString())
                .add("FeeOneDesc", et_conforder_sjfremark.getText().toString())
                .add("FeeTwo", et_conforder_dj.getText().toString())
                .add("FeeTwoDesc", et_conforder_djremark.getText().toString())
                .add("DepositFee", et_conforder_dcmoney.getText().toString())
                .add("AddDecueFee", zjxinfostr)
                .add("PayFee", jsinfostr)
                .add("LstSelProduct", goodsTypeList.toString())
                .add("Remark", et_conforder_orderremark.getText().toString())
                 .add("OrderProjectPrice", et_conforder_projectprice.getText().toString())
                .add("OrderProjectArea", et_conforder_projectarea.getText().toString())
                .add("OrderProjectManager", et_conforder_projectmanager.getText().toString())
                .add("OrderProjectRemark", et_conforder_projectremark.getText().toString())
                 .add("ZhuangXiuType", "3")
                .add("lstContract", getImgs.toString())
                // 加入满减字段
                .add("ManJianID", "" + mjId)
                .add("ManJianAmount", "" + jianAmount)
                .add("ShuiJin", et_conforder_shuijin.getText().toString())
                .add("GuanLiFei", et_conforder_guanlifee.getText().toString())
                .add("OtherJinE", et_conforder_otherfee.getText().toString())
                .add("DesiginFee", et_conforder_dsjfmoney.getText().toString())
                .build();
        // Logs the ShuiJin text that goes into the form.
        DebugLog.e("ShuiJin", et_conforder_shuijin.getText().toString());
        // Only success closes the screen; on failure the dialog closes and the form stays filled,
        // and a new press uploads the images again.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String json) throws IOException, InterruptedException {
                dismissProgressdialog();
                ToastUtils.showMessage("添加成功");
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
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/ShejiShi/AddOrder", body, callBack);
    }


    /**
     * Hands the permission result to PermissionManager with the invokeParam saved by invoke(), so
     * a waiting TakePhoto action can go ahead or report failure.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Passes camera and gallery results to TakePhoto, which then calls takeSuccess, takeFail or
     * takeCancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lazily builds TakePhotoImpl wrapped by TakePhotoInvocationHandler, so each call first goes
     * through invoke() for a permission check; the same instance is returned afterwards.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null)
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        return takePhoto;
    }

    /**
     * Appends the compressed path of every returned image and refreshes the contract strip; images
     * are never removed here.
     */
    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        for (TImage tImage : images) {
            String compressPath = tImage.getCompressPath();
            imgList.add(compressPath);
        }
        contractImageAdapter.notifyDataSetChanged();
    }


    /**
     * A failed pick leaves imgList and the strip unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * Cancelling leaves imgList unchanged.
     */
    @Override
    public void takeCancel() {

    }


    /**
     * Checks the permission needed by the method being invoked; on WAIT the parameters are kept so
     * onRequestPermissionsResult can finish the call later.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

}
