/*
 * Collects an order on one screen: a customer, a deposit, a design fee, an optional deduction,
 * settlement rows, add/deduct rows, chosen goods and contract photos. The money inputs live in
 * shared double fields. Each focus loss, radio change, spinner pick or goods event recomputes
 * totalPayPrice and htprice from those fields and rewrites the footer labels. bijiao then drops a
 * full-reduction activity whose threshold the contract total does not reach. Customer and goods
 * choices come back as EventBus events handled in onEventBus, and photos arrive through the
 * TakePhoto callbacks. Submitting validates the inputs, uploads the images, and only then posts
 * the order form.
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
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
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
 * Implements TakeResultListener so TakePhoto reports picked images to takeSuccess, takeFail and
 * takeCancel. Implements InvokeListener so the proxied TakePhoto asks invoke before it runs,
 * letting this screen check permissions first.
 */
public class RuanOrderConfirmActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private Context mContext;

    private TextView tv_title_top, tv_right_top;
    //header
    private TextView tv_conforder_cusname, tv_conforder_cusphone, tv_conforder_cusmp, tv_conforder_shouldpay,
            tv_conforder_didj, tv_conforder_totalprice, tv_conforder_goodscount, tv_conforder_cuschangemp;
    /**
     * Their raw text is what httpAddOrder sends for the fees and remarks. The parsed numbers in
     * dingjin, sjprice and dcprice change only when a field loses focus.
     */
    private EditText et_conforder_dj, et_conforder_sjf, et_conforder_djremark, et_conforder_sjfremark,
            et_conforder_jsdesc, et_conforder_jsmoney, et_conforder_orderremark;
    private ListView lv_conforder_js;
    private RecyclerView rv_conforder_contract, rv_cate_orderconfirm;
    private TextView tv_dingjin, tv_hetong_price, tv_sjf_money;
    private ImageView iv_conforder_addcontract, iv_conforder_addjs;
    private ArrorText at_conforder_cscustomer, at_conforder_chooseproduct;
    //footer
    private RadioGroup rg_conforder_dingjin;
    private Spinner sp_choose_mj;
    private RadioButton rb_ddj_ok, rb_ddj_no;
    private NoScrollListView nlv_conforder_zjx;
    private EditText et_conforder_dcmoney;
    private ImageView iv_conforder_addzjx;
    private Button btn_conforder_submit;
    private View headerView, footerView;
    /**
     * jrOrderCateAdapter holds the header and footer views as well as the goods tree, so every
     * other input on the screen scrolls inside rv_cate_orderconfirm.
     */
    private JrOrderCateAdapter jrOrderCateAdapter;
    private ConfirmOrderJsAdapter jsAdapter;
    private ConfirmOrderZjxAdapter zjxAdapter;
    private OrderContractImageAdapter contractImageAdapter;
    private ManJianAdapter manjianAdapter;
    /**
     * Both lists are cleared and refilled on each CHOOSE_GOODS event, holding at most one entry
     * per ID. Submission and generateData read them.
     */
    private ArrayList<PackageGoodsBean> packageGoodsList = new ArrayList<>();//选择的套餐
    private ArrayList<RetailProductBean> retailGoodsList = new ArrayList<>();//选择的单品
    /**
     * Rebuilt from the retail and package lists on every submit press, so earlier presses leave
     * nothing behind.
     */
    private ArrayList<GoodsTypeBean> goodsTypeList = new ArrayList<>();//选择的商品类型集合
    /**
     * Taken as given from the CHOOSE_GOODS bundle; it is not summed from the chosen items here.
     */
    private double totalPrice = 0;//选择套餐商品的总价格
    /**
     * Computed as dingjin + sjprice + totalPrice - dcprice. The selected activity's jianAmount is
     * subtracted as well when manJianBean is set.
     */
    private double totalPayPrice = 0;//应付金额
    private double dingjin = 0;//定金
    private double sjprice = 0;//设计价
    /**
     * Subtracted from the amount to pay but added back when htprice is derived, so it never counts
     * toward the contract total.
     */
    private double dcprice = 0;//定侧价
    private double zjxprice = 0;//增减项价
    /**
     * The value that activity thresholds are compared with, both in the spinner listener and in
     * bijiao.
     */
    private double htprice = 0;//总价
    /**
     * jsList and zjxList are the lists the row adapters were built on. jsInfo and zjxInfo are what
     * those adapters return when submit is pressed.
     */
    private List<JieSuanBean> jsList, jsInfo;//结算
    private List<ZjxBean> zjxList, zjxInfo;//增减项
    /**
     * Built at submit from the filled rows only, or "[]" when no row is filled. Sent as PayFee and
     * AddDecueFee.
     */
    private String jsinfostr, zjxinfostr;
    /**
     * Starts at 0. The project dialog or the chosen customer sets it, and it goes into both the
     * activity query and the order form.
     */
    private int regionId = 0;
    /**
     * Stays -1 until a CHOOSE_CUSTOMER event arrives, and submit refuses any negative value.
     */
    private int customerId = -1;
    /**
     * mjId and jianAmount copy the last activity the spinner reported and go to the server as
     * ManJianID and ManJianAmount. mjId stays -1 if the spinner never reports a selection.
     */
    private int mjId = -1;
    private double jianAmount = 0;
    //获取选中id,传给选中单品
    private ArrayList<Integer> chooseGoodsId;
    //开起Dialog选中的商品
    private List<MultiItemEntity> choosedProdList;
    //合同图片等表单参数
    private ArrayList<String> imgList;
    /**
     * Filled in httpAddImgs just before httpAddOrder runs. httpAddOrder is only reached from
     * there, so this is set whenever the form reads it.
     */
    private StringBuilder getImgs;
    /**
     * The add-contract handler reads this field directly rather than through getTakePhoto, so it
     * relies on onCreate having created it already.
     */
    private TakePhoto takePhoto;//调用本类时不需要手动实例化
    private ImageGetUtils imageGetUtils;
    /**
     * Saved by invoke when a permission request is pending, then handed back to PermissionManager
     * in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    private PremissionUtilsz premissionUtilsz;
    /**
     * Index 0 always holds a placeholder bean titled as a prompt. Fetched activities are appended
     * after it.
     */
    private List<ManJianBean> manJianList;
    /**
     * The selected list entry. bijiao matches it by reference, and the null checks in the handlers
     * skip the deduction while it is null.
     */
    private ManJianBean manJianBean;
    /**
     * Summed as doubles, so a count such as 3 shows as "3.0" in the labels built from these.
     */
    private double retailNum = 0;
    private double packageNum = 0;

    /**
     * Calling getTakePhoto ahead of super.onCreate creates the takePhoto field and restores its
     * saved state before the rest of the setup runs.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 以下代码为防止Activity被系统杀死时候保存信息
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 以下代码为防止Activity被系统杀死时候保存信息
        // 要在super前面
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_jrorder_confirm;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    /**
     * onEventBus receives customer and goods choices only while this registration is in place.
     */
    @Override
    public void registerPresenter() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The header and footer are inflated with no parent because iniData attaches them to
     * jrOrderCateAdapter, so iniView has to run before iniData. The activity fetch started at its
     * end writes into manJianList and manjianAdapter, which iniData creates. At that point
     * regionId is still whatever it was initialised to.
     */
    @Override
    public void iniView() {
        mContext = this;
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("新增订单");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("选择项目");
        rv_cate_orderconfirm = (RecyclerView) findViewById(R.id.rv_cate_orderconfirm);

        //初始化头部
        getLayoutInflater();
        headerView = LayoutInflater.from(RuanOrderConfirmActivity.this).inflate(R.layout.activity_jrorder_confirm_head, null);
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
        lv_conforder_js = (ListView) headerView.findViewById(R.id.lv_conforder_js);
        iv_conforder_addjs = (ImageView) headerView.findViewById(R.id.iv_conforder_addjs);
        rv_conforder_contract = (RecyclerView) headerView.findViewById(R.id.rv_conforder_contract);
        iv_conforder_addcontract = (ImageView) headerView.findViewById(R.id.iv_conforder_addcontract);
        at_conforder_chooseproduct = (ArrorText) headerView.findViewById(R.id.at_conforder_chooseproduct);
        //初始化底部
        getLayoutInflater();
        footerView = LayoutInflater.from(RuanOrderConfirmActivity.this).inflate(R.layout.activity_jrorder_confirm_foot, null);
        tv_conforder_goodscount = (TextView) footerView.findViewById(R.id.tv_conforder_goodscount);
        tv_conforder_totalprice = (TextView) footerView.findViewById(R.id.tv_conforder_totalprice);
        rg_conforder_dingjin = (RadioGroup) footerView.findViewById(R.id.rg_conforder_dingjin);
        rb_ddj_ok = (RadioButton) footerView.findViewById(R.id.rb_ddj_ok);
        rb_ddj_no = (RadioButton) footerView.findViewById(R.id.rb_ddj_no);
        tv_conforder_didj = (TextView) footerView.findViewById(R.id.tv_conforder_didj);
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

        // 初始化满减活动
        httpGetManJian();
    }

    /**
     * The handlers here use jsList, zjxList, their adapters and manJianList, all of which iniData
     * creates. The money listeners all rebuild totals from the shared fields rather than adjusting
     * them step by step, so their order of use does not matter.
     */
    @Override
    public void iniClick() {
        // The anonymous ProjectDialog subclass gets the chosen project in onSure. It only stores
        // regionId and shows the name; the activity list is refetched only when a customer is
        // chosen.
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择项目
                new ProjectDialog(mContext) {
                    @Override
                    public void onSure(ProjectListBean project) {
                        regionId = project.getRegionID();
                        tv_right_top.setText(project.getRegionName());
                    }
                };
            }
        });
        // Started without a request code. This screen reads the customer only from the
        // CHOOSE_CUSTOMER event in onEventBus.
        at_conforder_cscustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择客户
                Intent intent = new Intent(mContext, ChooseCustomerActivity.class);
                startActivity(intent);
            }
        });
        //输入框输入的值
        et_conforder_dj.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Totals are rebuilt only when the deposit field loses focus. A value still being
                // typed when submit is pressed is sent as raw text, but it has not been counted in
                // the shown totals.
                if (!hasFocus) {
                    String dj = et_conforder_dj.getText().toString();
                    // Shows the raw text, so a non-numeric entry still appears here while dingjin
                    // becomes 0.
                    tv_dingjin.setText("定金: ￥" + dj);
                    if (dj.isEmpty()) {
                        dingjin = 0;
                        // An empty field counts as 0. The amount to pay takes off the selected
                        // full-reduction amount after the contract total is set, and bijiao then
                        // checks whether the chosen activity still qualifies.
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        // Adding dcprice back undoes the subtraction above, so the contract total
                        // is deposit plus design fee plus goods. Example: 1000 + 500 + 20000 - 300
                        // gives 21200 before any reduction and 21500 as the contract total.
                        htprice = totalPayPrice + dcprice;
                        tv_hetong_price.setText("合同总金额: ￥" + htprice);
                        if (manJianBean!=null){
                            totalPayPrice=MathUtils.sub(totalPayPrice,manJianBean.getJianAmount());
                        }
                        String html = "应付金额: <font color='red'>" + "￥" + totalPayPrice + "</font>";
                        CharSequence charSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(charSequence);
                    } else {
                        // Text such as "12a" fails to parse and counts as 0, in the same way as an
                        // empty field.
                        try {
                            dingjin = Double.parseDouble(dj);
                        } catch (NumberFormatException e) {
                            dingjin = 0;
                        }
                        // Example: deposit 800, design fee 200, goods 10000, side price 0 gives
                        // 11000 and a contract total of 11000. A selected activity with jianAmount
                        // 500 then leaves 10500 to pay.
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        htprice = totalPayPrice + dcprice;
                        tv_hetong_price.setText("合同总金额: ￥" + htprice);
                        if (manJianBean!=null){
                            totalPayPrice=MathUtils.sub(totalPayPrice,manJianBean.getJianAmount());
                        }
                        String html = "应付金额: <font color='red'>" + "￥" + totalPayPrice + "</font>";
                        CharSequence charSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(charSequence);
                    }
                    // Runs after every deposit change, so raising or lowering the deposit can
                    // cancel an activity whose threshold is now above the contract total.
                    bijiao(htprice);
                }
            }
        });
        et_conforder_sjf.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same steps as the deposit listener, with the design fee feeding sjprice instead.
                if (!hasFocus) {
                    String sjf = et_conforder_sjf.getText().toString();
                    tv_sjf_money.setText("设计费: ￥" + sjf);
                    if (sjf.isEmpty()) {
                        sjprice = 0;
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        htprice = totalPayPrice + dcprice;
                        tv_hetong_price.setText("合同总金额: ￥" + htprice);
                        if (manJianBean!=null){
                            totalPayPrice=MathUtils.sub(totalPayPrice,manJianBean.getJianAmount());
                        }
                        String html = "应付金额: <font color='red'>" + "￥" + totalPayPrice + "</font>";
                        CharSequence charSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(charSequence);
                    } else {
                        try {
                            // A parse failure sets sjprice to 0, while tv_sjf_money still shows
                            // the text as typed.
                            sjprice = Double.parseDouble(sjf);
                        } catch (NumberFormatException e) {
                            sjprice = 0;
                        }
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        htprice = totalPayPrice + dcprice;
                        tv_hetong_price.setText("合同总金额: ￥" + htprice);
                        if (manJianBean!=null){
                            totalPayPrice=MathUtils.sub(totalPayPrice,manJianBean.getJianAmount());
                        }
                        String html = "应付金额: <font color='red'>" + "￥" + totalPayPrice + "</font>";
                        CharSequence charSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(charSequence);
                    }
                    // Re-checks the selected activity against the new contract total.
                    bijiao(htprice);
                }
            }
        });
        //添加结算点击事件
        iv_conforder_addjs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 添加结算条目
                jsList.add(new JieSuanBean("", ""));
                // The blank row goes into jsList, which jsAdapter was built on, so notifying is
                // enough to show it. Rows left blank are skipped at submit.
                jsAdapter.notifyDataSetChanged();
            }
        });
        //合同添加数据
        iv_conforder_addcontract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the takePhoto field that onCreate created. The chosen images come back
                // through takeSuccess.
                ImageUtils.showChoosePicture(RuanOrderConfirmActivity.this, takePhoto, 6);
            }
        });
        //选择产品
        at_conforder_chooseproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderChooseGoodsActivity.class);
                // choosedProdList is created in iniData, so after that the first branch runs. The
                // goods screen then receives the current choice and totalPrice so it can start
                // from it.
                if (null != choosedProdList) {
                    List choosedGoodsList = new ArrayList<>();
                    choosedGoodsList.addAll(retailGoodsList);
                    choosedGoodsList.addAll(packageGoodsList);
                    // The raw list mixes both bean types, retail items first and then packages.
                    // onEventBus tells them apart by class when they come back.
                    intent.putParcelableArrayListExtra("choosedGoods", (ArrayList) choosedGoodsList);
                    intent.putExtra("totalPrice", totalPrice);
                    startActivity(intent);
                } else {
                    startActivity(intent);
                }
            }
        });
        iv_conforder_addzjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 添加增减项条目
                zjxList.add(new ZjxBean("", ""));
                // Same as adding a settlement row: a blank entry in zjxList that the adapter shows
                // and that submit skips while it is blank.
                zjxAdapter.notifyDataSetChanged();
            }
        });
        rg_conforder_dingjin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only unlocks the side-price field. Totals change once that field loses focus.
                if (checkedId == rb_ddj_ok.getId()) {
                    et_conforder_dcmoney.setEnabled(true);
                }
                if (checkedId == rb_ddj_no.getId()) {
                    // Turning the option off clears both the text and dcprice, so the form sends
                    // an empty DepositFee and the totals drop the side price.
                    et_conforder_dcmoney.setEnabled(false);
                    et_conforder_dcmoney.setText("");
                    dcprice = 0;
                    totalPayPrice = MathUtils.add(dingjin, sjprice);
                    totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                    if (manJianBean!=null){
                        totalPayPrice=MathUtils.sub(totalPayPrice,manJianBean.getJianAmount());
                    }
                    // In this handler the deduction is taken before htprice is derived.
                    // tv_hetong_price is not rewritten here, and bijiao is not called.
                    htprice = totalPayPrice + dcprice;
                    String html = "应付金额: <font color='red'>" + "￥" + totalPayPrice + "</font>";
                    CharSequence charSequence = Html.fromHtml(html);
                    tv_conforder_shouldpay.setText(charSequence);
                }
            }
        });
        et_conforder_dcmoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Recomputes only the amount to pay. htprice keeps its last value, so bijiao below
                // checks against that earlier contract total.
                if (!hasFocus) {
                    String dc = et_conforder_dcmoney.getText().toString();
                    if (dc.isEmpty()) {
                        dcprice = 0;
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        if (manJianBean!=null){
                            totalPayPrice=MathUtils.sub(totalPayPrice,manJianBean.getJianAmount());
                        }
                        String html = "应付金额: <font color='red'>" + "￥" + totalPayPrice + "</font>";
                        CharSequence charSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(charSequence);
                    } else {
                        try {
                            // A parse failure sets dcprice to 0, so nothing is subtracted for the
                            // side price.
                            dcprice = Double.parseDouble(dc);
                        } catch (NumberFormatException e) {
                            dcprice = 0;
                        }
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        if (manJianBean!=null){
                            totalPayPrice=MathUtils.sub(totalPayPrice,manJianBean.getJianAmount());
                        }
                        String html = "应付金额: <font color='red'>" + "￥" + totalPayPrice + "</font>";
                        CharSequence charSequence = Html.fromHtml(html);
                        tv_conforder_shouldpay.setText(charSequence);
                    }
                    bijiao(htprice);
                }
            }
        });
        sp_choose_mj.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes manJianList directly, so position 0 selects the placeholder
                // bean. The chosen bean's id and amount are stored for submission before the
                // threshold check.
                manJianBean = manJianList.get(position);
                mjId = manJianBean.getId();
                jianAmount = manJianBean.getJianAmount();
                // Example: an activity needing 30000 with a contract total of 21500 fails this
                // check. The user is warned and the spinner goes back to the placeholder, which
                // makes Android report a new selection to this listener when the position changes.
                if (manJianBean.getManAmount() > htprice) {
                    ToastUtils.showMessage("没有达到活动要求");
                    sp_choose_mj.setSelection(0);
                    totalPayPrice = MathUtils.add(dingjin, sjprice);
                    totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                    // Both branches run the same arithmetic with the bean just picked. The failing
                    // branch only adds the warning and the reset to the placeholder.
                    totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                    htprice = totalPayPrice + dcprice;
                    tv_hetong_price.setText("合同总金额: ￥" + htprice);
                    String html = "应付金额: <font color='red'>" + "￥" + totalPayPrice + "</font>";
                    CharSequence charSequence = Html.fromHtml(html);
                    tv_conforder_shouldpay.setText(charSequence);
                } else {
                    totalPayPrice = MathUtils.add(dingjin, sjprice);
                    totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                    // Derived after the deduction, so here htprice equals the amount to pay plus
                    // dcprice.
                    htprice = totalPayPrice + dcprice;
                    tv_hetong_price.setText("合同总金额: ￥" + htprice);
                    String html = "应付金额: <font color='red'>" + "￥" + totalPayPrice + "</font>";
                    CharSequence charSequence = Html.fromHtml(html);
                    tv_conforder_shouldpay.setText(charSequence);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        btn_conforder_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the adapters' current row data at press time, so edits made in the rows
                // since the last press are included.
                jsInfo = jsAdapter.getJsInfo();
                zjxInfo = zjxAdapter.getZjxInfo();
                // Only rows with both a fee and a name filled are sent as list text; when no row
                // is filled, "[]" is sent.
                List<JieSuanBean> jsFilled = new ArrayList<>();
                for (int i = 0; i < jsInfo.size(); i++) {
                    if (!(jsInfo.get(i).getPayfee().isEmpty() || jsInfo.get(i).getPayfeename().isEmpty())) {
                        jsFilled.add(jsInfo.get(i));
                    }
                }
                // The text sent is whatever toString of the filtered list produces.
                jsinfostr = jsFilled.isEmpty() ? "[]" : jsFilled.toString();
                // Same rule as the settlement rows: only filled add/deduct rows are sent, or "[]"
                // when there are none.
                List<ZjxBean> zjxFilled = new ArrayList<>();
                for (int i = 0; i < zjxInfo.size(); i++) {
                    if (!(zjxInfo.get(i).getFee().isEmpty() || zjxInfo.get(i).getFeeName().isEmpty())) {
                        zjxFilled.add(zjxInfo.get(i));
                    }
                }
                zjxinfostr = zjxFilled.isEmpty() ? "[]" : zjxFilled.toString();
                // 每次提交重新生成商品列表
                goodsTypeList.clear();
                // Retail products become type 1 entries with their product count and description;
                // packages become type 2 with their package count and remark. Example: one product
                // and two packages give three entries, in that order.
                for (int i = 0; i < retailGoodsList.size(); i++) {
                    RetailProductBean retailProductBean = retailGoodsList.get(i);
                    GoodsTypeBean goodsTypeBean = new GoodsTypeBean(retailProductBean.getProductID(), retailProductBean.getProductNum(), 1, retailProductBean.getProductDesc());
                    goodsTypeList.add(goodsTypeBean);
                }
                for (int i = 0; i < packageGoodsList.size(); i++) {
                    PackageGoodsBean packageGoodsBean = packageGoodsList.get(i);
                    GoodsTypeBean goodsTypeBean = new GoodsTypeBean(packageGoodsBean.getPackageID(), packageGoodsBean.getPackageCount(), 2, packageGoodsBean.getPackageRemark());
                    goodsTypeList.add(goodsTypeBean);
                }
                DebugLog.d("dev----product--", goodsTypeList.toString());
                DebugLog.d("dev----js", jsInfo.toString());
                DebugLog.d("dev----zjx", zjxInfo.toString());
                // Checks run in this order, and the first one that fails shows its message and
                // sends nothing. The deposit and design-fee checks only require non-empty text,
                // not a number.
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
                    // The progress dialog stays up across the upload and the order post. Each
                    // callback that ends the chain dismisses it.
                    showprogressDialog("正在提交...");
                    httpAddImgs();
                }
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {

    }

    /**
     * Compares the contract total with the selected full-reduction threshold. If the selected
     * activity's threshold exceeds it, the spinner is reset to the placeholder and the totals are
     * shown again without a reduction.
     */
    private void bijiao(double price) {
        // Example: the selected activity needs 25000 and the price is 21500, so the spinner resets
        // and both totals are rebuilt with no deduction. When the threshold is met, nothing
        // changes.
        for (int i = 0; i < manJianList.size(); i++) {
            // Matches by reference, so only the entry that is currently selected can trigger the
            // reset, even if another activity carries the same threshold.
            if (manJianList.get(i) == manJianBean && manJianList.get(i).getManAmount() > price) {
                sp_choose_mj.setSelection(0);
                totalPayPrice = MathUtils.add(dingjin, sjprice);
                totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                htprice = totalPayPrice + dcprice;
                tv_hetong_price.setText("合同总金额: ￥" + htprice);
                String html = "应付金额: <font color='red'>" + "￥" + totalPayPrice + "</font>";
                CharSequence charSequence = Html.fromHtml(html);
                tv_conforder_shouldpay.setText(charSequence);
            }
        }
    }

    /**
     * Creates the lists and adapters that iniClick's handlers and the activity fetch rely on. It
     * also attaches the header and footer inflated in iniView.
     */
    @Override
    public void iniData() {
        manJianList = new ArrayList<>();
        chooseGoodsId = new ArrayList<>();
        choosedProdList = new ArrayList<>();
        imgList = new ArrayList<>();
        imageGetUtils = new ImageGetUtils(this);
        //初始化结算和增减项数据
        jsList = new ArrayList<>();
        // One blank settlement row and one blank add/deduct row are shown from the start, so each
        // list has an input row before any add press.
        jsList.add(new JieSuanBean("", ""));
        zjxList = new ArrayList<>();
        zjxList.add(new ZjxBean("", ""));
        rv_cate_orderconfirm.setLayoutManager(new LinearLayoutManager(this));
        jrOrderCateAdapter = new JrOrderCateAdapter(this, choosedProdList);
        jrOrderCateAdapter.addHeaderView(headerView);
        jrOrderCateAdapter.addFooterView(footerView);
        rv_cate_orderconfirm.setAdapter(jrOrderCateAdapter);
        // Expands from the highest index downward. Each expansion inserts children after its own
        // position, so going backward keeps the positions not yet processed unchanged. With an
        // empty list only index 0 is tried.
        for (int i = choosedProdList.size(); i >= 0; i--) {
            jrOrderCateAdapter.expand(i, false, false);
        }
        jsAdapter = new ConfirmOrderJsAdapter(this, jsList);
        lv_conforder_js.setAdapter(jsAdapter);
        zjxAdapter = new ConfirmOrderZjxAdapter(mContext, zjxList);
        nlv_conforder_zjx.setAdapter(zjxAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_conforder_contract.setLayoutManager(manager);
        contractImageAdapter = new OrderContractImageAdapter(this, imgList);
        rv_conforder_contract.setAdapter(contractImageAdapter);
        // This local variable shadows the field, so the field manJianBean stays null until the
        // spinner reports a selection or a customer is chosen. Until then the handlers' null
        // checks skip the deduction.
        ManJianBean manJianBean = new ManJianBean();
        manJianBean.setTitle("请选择满减活动");
        manJianList.add(0, manJianBean);
        manjianAdapter = new ManJianAdapter(mContext, manJianList);
        sp_choose_mj.setAdapter(manjianAdapter);
    }

    /**
     * Handles two event keys: CHOOSE_CUSTOMER fills the customer header and refetches activities,
     * and CHOOSE_GOODS rebuilds the goods lists, counts, totals and tree. Other keys are ignored.
     */
    @Subscribe
    public void onEventBus(EventBusBundle eventBusBundle) {
        if (eventBusBundle.getKey().equals("CHOOSE_CUSTOMER")) {
            CustomerInfoBean customerBean = (CustomerInfoBean) eventBusBundle.getBundle().getParcelable("customerBean");
            customerId = customerBean.getCustomerID();
            // The customer's region replaces any region picked in the project dialog, and the
            // activity query below uses it.
            regionId = customerBean.getRegionID();
            tv_conforder_cusname.setText("姓名: " + customerBean.getCustomerName());
            tv_conforder_cusphone.setText("联系方式: " + customerBean.getCustomerMobilePhone());
            // Shows building, unit and door number joined with dashes; the next label does the
            // same with the customer's new address fields.
            tv_conforder_cusmp.setText(customerBean.getBuilding() + "-" +
                    customerBean.getUnit() + "-" +
                    customerBean.getDoorNumber());
            tv_conforder_cuschangemp.setText(customerBean.getNewBuilding() + "-" +
                    customerBean.getNewUnit() + "-" +
                    customerBean.getNewDoorNumber());
            // A new placeholder becomes both entry 0 and the selected bean, so any earlier
            // activity is dropped. The refetch then appends the new region's activities after it.
            manJianList.clear();
            manJianBean = new ManJianBean();
            manJianBean.setTitle("请选择满减活动");
            manJianList.add(0, manJianBean);
            sp_choose_mj.setSelection(0);
            httpGetManJian();
        } else if (eventBusBundle.getKey().equals("CHOOSE_GOODS")) {
            Bundle bundle = eventBusBundle.getBundle();
            ArrayList<Parcelable> chooseGoods = bundle.getParcelableArrayList("chooseGoods");
            // Taken from the bundle as sent, defaulting to 0 when the key is missing.
            totalPrice = bundle.getDouble("totalPrice", 0);
            retailGoodsList.clear();
            packageGoodsList.clear();
            chooseGoodsId.clear();
            ArrayList<Integer> choosePackageId = new ArrayList<>();
            for (int i = 0; i < chooseGoods.size(); i++) {
                // Only the exact PackageGoodsBean class counts as a package. Every other item is
                // cast to RetailProductBean.
                if (PackageGoodsBean.class.equals(chooseGoods.get(i).getClass())) {
                    PackageGoodsBean packageGoods = (PackageGoodsBean) chooseGoods.get(i);
                    // Package IDs are tracked apart from product IDs, so within each type the
                    // first item seen with a given ID is kept and any later item of that type
                    // with that ID is dropped.
                    if (!choosePackageId.contains(packageGoods.getPackageID())) {
                        packageGoodsList.add(packageGoods);
                        choosePackageId.add(packageGoods.getPackageID());
                    }
                } else {
                    RetailProductBean retailGoods = (RetailProductBean) chooseGoods.get(i);
                    if (!chooseGoodsId.contains(retailGoods.getProductID())) {
                        retailGoodsList.add(retailGoods);
                        chooseGoodsId.add(retailGoods.getProductID());
                    }
                }
            }
            // Reset before summing, so the counts reflect only this event's lists. Example:
            // products with quantities 1 and 2 and one package of count 1 give "共4.0件产品".
            retailNum = 0;
            packageNum = 0;
            for (int j = 0; j < retailGoodsList.size(); j++) {
                retailNum += retailGoodsList.get(j).getProductNum();
            }
            for (int j = 0; j < packageGoodsList.size(); j++) {
                packageNum += packageGoodsList.get(j).getPackageCount();
            }
            tv_conforder_goodscount.setText("共" + (retailNum + packageNum) + "件产品, 总金额：");
            tv_conforder_totalprice.setText("￥" + totalPrice);
            // The goods total changed, so both totals are rebuilt here with the current deduction.
            // bijiao then cancels the activity if the new contract total falls short.
            totalPayPrice = MathUtils.add(dingjin, sjprice);
            totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
            totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
            if (manJianBean!=null){
                totalPayPrice=MathUtils.sub(totalPayPrice,manJianBean.getJianAmount());
            }
            htprice = totalPayPrice + dcprice;
            tv_hetong_price.setText("合同总金额: ￥" + htprice);
            String html = "应付金额: <font color='red'>" + "￥" + totalPayPrice + "</font>";
            CharSequence charSequence = Html.fromHtml(html);
            tv_conforder_shouldpay.setText(charSequence);
            bijiao(htprice);
            // Rebuilds the tree in the list the adapter already holds, then re-expands every group
            // from the end. This keeps the new items visible without collapsing them.
            choosedProdList.clear();
            choosedProdList.addAll(generateData());
            jrOrderCateAdapter.notifyDataSetChanged();
            for (int i = choosedProdList.size(); i >= 0; i--) {
                jrOrderCateAdapter.expand(i, false, false);
            }
        }
    }

    /**
     * Builds exactly two top-level groups, retail first and packages second, and adds both even
     * when empty. Each item becomes a name node with one info child. Package name nodes also carry
     * the package ID.
     */
    private ArrayList<MultiItemEntity> generateData() {
        int lv0Count = 2;
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < lv0Count; i++) {
            if (i == 0) {
                JrGoodType lv0 = new JrGoodType("单品    ", retailNum
                        + " 件产品");
                for (int j = 0; j < retailGoodsList.size(); j++) {
                    JrGoodName lv1 = new JrGoodName(retailGoodsList.get(j).getProductImgUrl(),
                            "单品名称：" + retailGoodsList.get(j).getProductName());
                    lv1.addSubItem(new JrGoodInfo(retailGoodsList.get(j)));
                    lv0.addSubItem(lv1);
                }
                res.add(lv0);
            }
            if (i == 1) {
                JrGoodType lv0 = new JrGoodType("套餐    ", packageNum
                        + " 件产品");
                for (int j = 0; j < packageGoodsList.size(); j++) {
                    JrGoodName lv1 = new JrGoodName(packageGoodsList.get(j).getPackageImgUrl(),
                            "套餐名称：" + packageGoodsList.get(j).getPackageName(), packageGoodsList.get(j).getPackageID());
                    lv1.addSubItem(new JrGoodInfo(packageGoodsList.get(j)));
                    lv0.addSubItem(lv1);
                }
                res.add(lv0);
            }
        }
        return res;
    }

    //满减接口
    private void httpGetManJian() {
        // The failure callbacks do nothing, so on failure the spinner keeps only the placeholder
        // and no deduction can be chosen.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Appends after the placeholder, so spinner positions stay aligned with
                // manJianList indexes. The adapter is notified because it was built on this same
                // list.
                manJianList.addAll(JSON.parseArray(data, ManJianBean.class));
                manjianAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        // Sends the current regionId and the order type 2 as query parameters. The order form also
        // sends ZhuangXiuType 2.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/ShejiShi/ManJianList" + "?RegionID=" + regionId + "&ZhuangXiuType=" + 2, callBack);

    }

    //上传合同拿到图片url
    private void httpAddImgs() {
        // First step of submission. It uploads every path in imgList and, when the server returns
        // at least one URL, goes on to post the order.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                List<String> imgPaths = JSON.parseArray(data, String.class);
                getImgs = new StringBuilder();
                DebugLog.d("dev---upload---", String.valueOf(imgPaths));
                // Joins the returned URLs with commas, for example two URLs "a" and "b" become
                // "a,b". An empty or missing result shows an upload failure and stops without
                // posting the order.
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
        // Uploads the local paths gathered by takeSuccess, in the order they were picked.
        OkhttpUtils.getInstance().updateImages("http://203.0.113.10:9200/api/UploadFile/AddImg", imgList, callBack);
    }

    //添加订单接口数据
    private void httpAddOrder() {
        // Runs only after the contract upload succeeded. It sends the raw text of the fee and
        // remark fields, the row strings and goods list built at submit, the joined contract URLs,
        // and the last activity id and amount.
        DebugLog.d("dev---ruan---提交---", getImgs.toString());
        FormBody body;
        body = new FormBody.Builder()
                .add("RegionID", regionId + "")//项目ID
                .add("CustomerID", customerId + "")//客户ID
                .add("FeeOne", et_conforder_sjf.getText().toString())//设计费
                .add("FeeOneDesc", et_conforder_sjfremark.getText().toString())//设计费说明
                .add("FeeTwo", et_conforder_dj.getText().toString())//定金
                .add("FeeTwoDesc", et_conforder_djremark.getText().toString())//定金说明
                .add("DepositFee", et_conforder_dcmoney.getText().toString())//订侧金
                .add("AddDecueFee", zjxinfostr)//增减项
                .add("PayFee", jsinfostr)//结算
                .add("LstSelProduct", goodsTypeList.toString())//选择的商品列表
                .add("Remark", et_conforder_orderremark.getText().toString())//订单说明
                .add("ZhuangXiuType", "2")//订单类型
                .add("lstContract", getImgs.toString())//合同多个用“，”分割
                .add("ManJianID", mjId + "")
                .add("ManJianAmount", jianAmount + "")
                .build();
        // Logs each form field name and value, one entry per field.
        for (int i = 0; i < body.size(); i++) {
            DebugLog.d(body.name(i), "--------" + body.value(i));

        }
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Any successful response closes the screen after the progress dialog is dismissed
                // and a success message is shown.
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
    //拍照
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the system result into TakePhoto's permission type and replays the saved
        // invokeParam, so a pick that waited for permission can continue.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created once, lazily. The TakePhotoImpl reports results to this activity, and the
     * invocation-handler proxy routes calls through invoke, which checks permissions first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    //拍照和多选图片结果回调
    @Override
    public void takeSuccess(TResult result) {
        // Appends the compressed path of every returned image, so repeated picks add to imgList
        // rather than replacing it. The thumbnail adapter shares that list and is notified here.
        ArrayList<TImage> images = result.getImages();
        for (TImage imgPath : images) {
            String compressPath = imgPath.getCompressPath();
            imgList.add(compressPath);
        }
        contractImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permission the requested method needs. A WAIT result means a permission
        // request is pending, so invokeParam is kept for onRequestPermissionsResult to resume the
        // call.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
