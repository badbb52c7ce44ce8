/*
 * Builds and submits a new order from one screen: a customer chosen in another activity, goods
 * chosen in another activity, typed fee and settlement rows, contract photos and an optional man
 * jian activity from a spinner. Results from the two chooser activities come back as EventBus
 * events to onEventBus, which fills the header labels, the goods tree and the totals. The double
 * fields act as shared state, and every focus, radio, spinner and event handler rebuilds
 * totalPayPrice and htprice from them and redraws the labels. Submitting validates the input,
 * uploads the photos, and only after the upload returns server paths posts the order form, because
 * lstContract carries those paths.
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.base.NoScrollListView;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PackageDetailBean;
import com.belvodex.oceanhome.common.bean.PackageGoodsBean;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.common.dialog.ProjectDialog;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.ImageUtils;
import com.belvodex.oceanhome.common.utils.MathUtils;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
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
 * Implements the TakePhoto result listener so picked contract photos arrive in takeSuccess, and
 * InvokeListener so the TakePhoto proxy can ask this activity for permission checks through
 * invoke.
 */
public class JingOrderConfirmActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private TextView tv_title_top, tv_right_top;
    private RecyclerView rv_cate_orderconfirm;
    private View headerView;
    private View footerView;
    private ArrorText at_conforder_cscustomer, at_conforder_chooseproduct;
    private TextView tv_region_name, tv_conforder_cusname, tv_conforder_cusphone, tv_conforder_cusmp, tv_conforder_cuschangemp;
    private EditText et_conforder_dj, et_conforder_djremark, et_conforder_sjf, et_conforder_sjfremark, et_conforder_jsdesc, et_conforder_jsmoney;
    private ListView lv_conforder_js;
    private ImageView iv_conforder_addjs;
    private RecyclerView rv_conforder_contract;
    private ImageView iv_conforder_addcontract;

    private TextView tv_conforder_goodscount, tv_conforder_totalprice;
    private RadioGroup rg_conforder_dingjin;
    private RadioButton rb_ddj_ok, rb_ddj_no;
    private TextView tv_conforder_didj;
    private TextView tv_conforder_shouldpay;
    private RadioGroup rg_conforder_sjf;
    private RadioButton rb_dsjf_ok, rb_dsjf_no;
    private EditText et_conforder_dsjfmoney;
    private NoScrollListView nlv_conforder_zjx;
    private ImageView iv_conforder_addzjx;
    private EditText et_conforder_dcmoney, et_conforder_orderremark;
    private Button btn_conforder_submit;
    private Spinner sp_choose_mj;
    private TextView tv_sjf_money, tv_dingjin, tv_hetong_price;

    private Context mContext;

    /**
     * Backs the settlement rows shown in lv_conforder_js; iniData seeds it with one blank row, and
     * submit skips rows with an empty fee or name.
     */
    private List<JieSuanBean> jsList;
    /**
     * Backs the extra-item rows in nlv_conforder_zjx; it starts with one blank row, and blank rows
     * are dropped when the JSON is built on submit.
     */
    private List<ZjxBean> zjxList;
    /**
     * Backing list of jrOrderCateAdapter; it is cleared and refilled from generateData each time a
     * CHOOSE_GOODS event arrives, so the adapter keeps the same list instance.
     */
    private List<MultiItemEntity> choosedProdList;
    /**
     * Product ids already placed in retailGoodsList, used to drop repeated retail items while a
     * CHOOSE_GOODS event is unpacked.
     */
    private ArrayList<Integer> chooseGoodsId;
    private List<PackageDetailBean> packageDetailList;
    /**
     * The package and retail lists hold the current goods selection; they are rebuilt on each
     * CHOOSE_GOODS event and read again on submit to build goodsTypeList.
     */
    private ArrayList<PackageGoodsBean> packageGoodsList = new ArrayList<>();
    private ArrayList<RetailProductBean> retailGoodsList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each submit tap, one entry per retail or package item, and sent with
     * the form as LstSelProduct.
     */
    private ArrayList<GoodsTypeBean> goodsTypeList = new ArrayList<>();
    private JrOrderCateAdapter jrOrderCateAdapter;
    private ConfirmOrderJsAdapter jsAdapter;
    private ConfirmOrderZjxAdapter zjxAdapter;
    private OrderContractImageAdapter contractImageAdapter;
    private ManJianAdapter manjianAdapter;
    /**
     * Local compressed paths of the picked contract photos, appended in takeSuccess; submit
     * refuses to go on while it is empty, and httpAddImgs uploads the whole list in one request.
     */
    private ArrayList<String> imgList;
    /**
     * Shared amounts read by every recompute. totalPayPrice is dingjin + sjprice + totalPrice -
     * dcSjfPrice - dcprice, minus the man jian amount on some paths; htprice is totalPayPrice +
     * dcprice.
     */
    private double totalPrice = 0, totalPayPrice = 0, dingjin = 0, sjprice = 0,
            dcSjfPrice = 0, dcprice = 0, zjxprice = 0, htprice = 0;
    /**
     * Set both by the project dialog and by a CHOOSE_CUSTOMER event, whichever happens last; it
     * goes into the man jian query and the RegionID form field.
     */
    private int regionId = 0;
    /**
     * -1 means no customer is chosen yet; submit checks customerId < 0 before anything is sent.
     */
    private int customerId = -1;
    /**
     * Sums of item counts kept as doubles, so the labels show values such as 3.0 rather than 3.
     */
    private double retailNum = 0, packageNum = 0;
    private String jsinfostr;
    private String zjxinfostr;
    /**
     * Comma-joined server paths of the uploaded contract images, filled only in the upload success
     * callback and read by httpAddOrder.
     */
    private StringBuilder getImgs;
    /**
     * Stays -1 until the spinner reports a selection; sent as ManJianID together with jianAmount.
     */
    private int mjId = -1;
    private double jianAmount = 0;
    /**
     * Spinner data where index 0 is always a placeholder entry; the server list is appended after
     * it.
     */
    private List<ManJianBean> manJianList;
    /**
     * The currently selected man jian entry, or null. The local of the same name in iniData does
     * not set it, so it stays null until the spinner reports a selection or a customer event
     * replaces it; every recompute skips the deduction while it is null.
     */
    private ManJianBean manJianBean;
    private String dcdj = "";
    private String dcsjf = "";


    /**
     * Built lazily by getTakePhoto and reused for every photo pick.
     */
    private TakePhoto takePhoto;
    /**
     * Held only when a permission check answers WAIT, so onRequestPermissionsResult can resume the
     * pending TakePhoto call.
     */
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getTakePhoto runs before super.onCreate so the TakePhoto instance exists and restores
        // its saved state before the base class sets up the screen.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its own pending state next to the activity state, so a photo pick
        // can survive the activity being recreated.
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

    @Override
    public void registerPresenter() {
        // Registration is needed for onEventBus to receive the CHOOSE_CUSTOMER and CHOOSE_GOODS
        // bundles; unRegisterPresenter removes it again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniView() {
        mContext = this;
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("新增订单");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("选择项目");
        rv_cate_orderconfirm = (RecyclerView) findViewById(R.id.rv_cate_orderconfirm);

        headerView = this.getLayoutInflater().from(this).inflate(R.layout.activity_jrorder_confirm_head, null);
        at_conforder_cscustomer = (ArrorText) headerView.findViewById(R.id.at_conforder_cscustomer);
        tv_region_name = (TextView) headerView.findViewById(R.id.tv_region_name);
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

        footerView = this.getLayoutInflater().from(this).inflate(R.layout.activity_jrorder_confirm_foot, null);
        tv_conforder_goodscount = (TextView) footerView.findViewById(R.id.tv_conforder_goodscount);
        tv_conforder_totalprice = (TextView) footerView.findViewById(R.id.tv_conforder_totalprice);
        rg_conforder_dingjin = (RadioGroup) footerView.findViewById(R.id.rg_conforder_dingjin);
        rb_ddj_ok = (RadioButton) footerView.findViewById(R.id.rb_ddj_ok);
        rb_ddj_no = (RadioButton) footerView.findViewById(R.id.rb_ddj_no);
        tv_conforder_didj = (TextView) footerView.findViewById(R.id.tv_conforder_didj);
        tv_conforder_shouldpay = (TextView) footerView.findViewById(R.id.tv_conforder_shouldpay);
        rg_conforder_sjf = (RadioGroup) footerView.findViewById(R.id.rg_conforder_sjf);
        rb_dsjf_ok = (RadioButton) footerView.findViewById(R.id.rb_dsjf_ok);
        rb_dsjf_no = (RadioButton) footerView.findViewById(R.id.rb_dsjf_no);
        et_conforder_dsjfmoney = (EditText) footerView.findViewById(R.id.et_conforder_dsjfmoney);
        nlv_conforder_zjx = (NoScrollListView) footerView.findViewById(R.id.nlv_conforder_zjx);
        iv_conforder_addzjx = (ImageView) footerView.findViewById(R.id.iv_conforder_addzjx);
        et_conforder_dcmoney = (EditText) footerView.findViewById(R.id.et_conforder_dcmoney);
        et_conforder_orderremark = (EditText) footerView.findViewById(R.id.et_conforder_orderremark);
        btn_conforder_submit = (Button) footerView.findViewById(R.id.btn_conforder_submit);
        sp_choose_mj = (Spinner) footerView.findViewById(R.id.sp_choose_mj);
        tv_sjf_money = (TextView) footerView.findViewById(R.id.tv_sjf_money);
        tv_dingjin = (TextView) footerView.findViewById(R.id.tv_dingjin);
        tv_hetong_price = (TextView) footerView.findViewById(R.id.tv_hetong_price);

        // Loads the man jian list with whatever regionId holds at this point, 0 unless it has
        // already been set.
        httpGetManJian();
    }

    @Override
    public void iniClick() {
        // The project dialog's onSure only changes regionId and the title text; the man jian list
        // is reloaded only when a customer event arrives.
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ProjectDialog(mContext) {
                    @Override
                    public void onSure(ProjectListBean projectBean) {
                        regionId = projectBean.getRegionID();
                        tv_right_top.setText(projectBean.getRegionName());
                    }
                };
            }
        });
        at_conforder_cscustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen customer does not come back through onActivityResult; it arrives as a
                // CHOOSE_CUSTOMER EventBus event handled in onEventBus.
                Intent intent = new Intent(mContext, ChooseCustomerActivity.class);
                startActivity(intent);
            }
        });
        // The deposit total is recomputed only when the field loses focus, so typing alone does
        // not change any total until the user moves to another field.
        et_conforder_dj.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //失去焦点
                    String djstr = et_conforder_dj.getText().toString();
                    // The label shows the raw text as typed, even when it does not parse as a
                    // number and dingjin is set to 0.
                    tv_dingjin.setText("定金: ￥" + djstr);
                    if (djstr.isEmpty()) {
                        dingjin = 0;
                        totalPayPrice = MathUtils.add(dingjin, sjprice); // add design fee
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice); // add goods price
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice); // sub deduction money
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }

                        // htprice adds dcprice back with plain double addition, so it equals
                        // dingjin + sjprice + totalPrice - dcSjfPrice. Example: 1000 + 500 + 20000
                        // - 300 = 21200 to pay, and 21200 + 300 = 21500 for htprice, before any
                        // design-fee deduction or man jian amount.
                        htprice = totalPayPrice + dcprice;
                        tv_hetong_price.setText("合同总金额: ￥" + htprice);

                        String payStr = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence text = Html.fromHtml(payStr);
                        tv_conforder_shouldpay.setText(text);
                    } else {
                        // Double.parseDouble throws NumberFormatException for text it cannot
                        // parse, such as "." or "-", and such text counts as 0.
                        try {
                            dingjin = Double.parseDouble(djstr);
                        } catch (NumberFormatException e) {
                            dingjin = 0;
                        }
                        totalPayPrice = MathUtils.add(dingjin, sjprice); // add design fee
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice); // add goods price
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice); // sub deduction money
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }

                        htprice = totalPayPrice + dcprice;
                        tv_hetong_price.setText("合同总金额: ￥" + htprice);

                        String payStr = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence text = Html.fromHtml(payStr);
                        tv_conforder_shouldpay.setText(text);
                    }

                    // Once htprice is fresh, bijiao checks that the selected man jian entry still
                    // meets its threshold and, if not, rebuilds the totals without it.
                    bijiao(htprice);
                }
            }
        });

        // Same pattern as the deposit field, but for sjprice: empty text or text that does not
        // parse counts as 0, then the totals and both labels are rebuilt.
        et_conforder_sjf.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String sjfstr = et_conforder_sjf.getText().toString();
                    tv_sjf_money.setText("设计费: ￥" + sjfstr);
                    if (sjfstr.isEmpty()) {
                        sjprice = 0;
                        totalPayPrice = MathUtils.add(dingjin, sjprice); // add design fee
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice); // add goods price
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice); // sub deduction money
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }

                        htprice = totalPayPrice + dcprice;
                        tv_hetong_price.setText("合同总金额: ￥" + htprice);

                        String payStr = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence text = Html.fromHtml(payStr);
                        tv_conforder_shouldpay.setText(text);
                    } else {
                        try {
                            sjprice = Double.parseDouble(sjfstr);
                        } catch (NumberFormatException e) {
                            sjprice = 0;
                        }
                        totalPayPrice = MathUtils.add(dingjin, sjprice); // add design fee
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice); // add goods price
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice); // sub deduction money
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }

                        htprice = totalPayPrice + dcprice;
                        tv_hetong_price.setText("合同总金额: ￥" + htprice);

                        String payStr = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence text = Html.fromHtml(payStr);
                        tv_conforder_shouldpay.setText(text);
                    }

                    // Run after every design-fee change, because a lower fee can drop htprice
                    // below the selected entry's man amount.
                    bijiao(htprice);
                }
            }
        });
        iv_conforder_addjs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds an empty row the user fills in through the adapter's views; rows left empty
                // are skipped when the JSON is built on submit.
                jsList.add(new JieSuanBean("", ""));
                jsAdapter.notifyDataSetChanged();
            }
        });
        iv_conforder_addcontract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked images are delivered to takeSuccess, which appends their compressed
                // paths to imgList.
                ImageUtils.showChoosePicture(JingOrderConfirmActivity.this, takePhoto, 6);
            }
        });

        at_conforder_chooseproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current selection goes along so the chooser can start from it; the new
                // selection comes back as a CHOOSE_GOODS event, not as an activity result.
                Intent intent = new Intent(mContext, OrderChooseGoodsActivity.class);
                intent.putExtra("regionId", regionId);
                if (choosedProdList != null) {
                    List<RetailProductBean> chooseRetail = new ArrayList();
                    chooseRetail.addAll(retailGoodsList);
                    List<PackageGoodsBean> choosePackage = new ArrayList();
                    choosePackage.addAll(packageGoodsList);
                    // A raw list mixes both bean types, retail items first and then packages, so
                    // they can travel in one parcelable extra; onEventBus later tells them apart
                    // by class.
                    List list = new ArrayList();
                    list.addAll(chooseRetail);
                    list.addAll(choosePackage);
                    intent.putParcelableArrayListExtra("choosedGoods", (ArrayList<? extends Parcelable>) list);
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
                zjxList.add(new ZjxBean("", ""));
                zjxAdapter.notifyDataSetChanged();
            }
        });

        // Choosing yes only enables the amount field. Choosing no clears it, sets dcprice to 0,
        // and rebuilds totalPayPrice and htprice, but refreshes only the pay label.
        rg_conforder_dingjin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                if (id == rb_ddj_ok.getId()) {
                    et_conforder_dcmoney.setEnabled(true);
                }
                if (id == rb_ddj_no.getId()) {
                    et_conforder_dcmoney.setEnabled(false);
                    et_conforder_dcmoney.setText("");
                    dcprice = 0;
                    totalPayPrice = MathUtils.add(dingjin, sjprice);
                    totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                    if (manJianBean != null) {
                        totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                    }

                    htprice = totalPayPrice + dcprice;
                    String payStr = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                    CharSequence text = Html.fromHtml(payStr);
                    tv_conforder_shouldpay.setText(text);
                }
            }
        });
        // On focus loss the typed deduction is parsed (empty or unparsable counts as 0) and
        // totalPayPrice is rebuilt. htprice is not recomputed here, so bijiao compares against the
        // value from the last recompute that set it.
        et_conforder_dcmoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //失去焦点
                    String dcstr = et_conforder_dcmoney.getText().toString();
                    if (dcstr.isEmpty()) {
                        dcprice = 0;
                        totalPayPrice = MathUtils.add(dingjin, sjprice); //add design fee
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice); //add goods price
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice); //sub deduction money
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }

                        String payStr = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence text = Html.fromHtml(payStr);
                        tv_conforder_shouldpay.setText(text);
                    } else {
                        try {
                            dcprice = Double.parseDouble(dcstr);
                        } catch (NumberFormatException e) {
                            dcprice = 0;
                        }
                        totalPayPrice = MathUtils.add(dingjin, sjprice); //add design fee
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice); //add goods price
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice); //sub deduction money
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }

                        String payStr = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence text = Html.fromHtml(payStr);
                        tv_conforder_shouldpay.setText(text);
                    }
                    bijiao(htprice);
                }
            }
        });

        // Mirrors the deposit radio group for the design-fee deduction: no clears the field,
        // zeroes dcSjfPrice and rebuilds the totals, while yes only enables the field.
        rg_conforder_sjf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                if (id == rb_dsjf_ok.getId()) {
                    et_conforder_dsjfmoney.setEnabled(true);
                }
                if (id == rb_dsjf_no.getId()) {
                    et_conforder_dsjfmoney.setEnabled(false);
                    et_conforder_dsjfmoney.setText("");
                    dcSjfPrice = 0;
                    totalPayPrice = MathUtils.add(dingjin, sjprice);
                    totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                    if (manJianBean != null) {
                        totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                    }

                    htprice = totalPayPrice + dcprice;
                    String payStr = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                    CharSequence text = Html.fromHtml(payStr);
                    tv_conforder_shouldpay.setText(text);
                }
            }
        });
        et_conforder_dsjfmoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //失去焦点
                    dcsjf = et_conforder_dsjfmoney.getText().toString();
                    if (dcsjf.isEmpty()) {
                        dcSjfPrice = 0;
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }

                        String payStr = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence text = Html.fromHtml(payStr);
                        tv_conforder_shouldpay.setText(text);
                    } else {
                        try {
                            dcSjfPrice = Double.parseDouble(dcsjf);
                        } catch (NumberFormatException e) {
                            dcSjfPrice = 0;
                        }
                        totalPayPrice = MathUtils.add(dingjin, sjprice);
                        totalPayPrice = MathUtils.add(totalPayPrice, totalPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                        totalPayPrice = MathUtils.sub(totalPayPrice, dcprice);
                        if (manJianBean != null) {
                            totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount());
                        }

                        String payStr = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                        CharSequence text = Html.fromHtml(payStr);
                        tv_conforder_shouldpay.setText(text);
                    }
                    bijiao(htprice);
                }
            }
        });
        // Each selection records mjId and jianAmount for the submit form and subtracts the entry's
        // jian amount from the totals; position 0 is the placeholder added in iniData.
        sp_choose_mj.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                manJianBean = manJianList.get(position);
                mjId = manJianBean.getId();
                jianAmount = manJianBean.getJianAmount();
                // htprice here is the value from the last recompute, and it may already have
                // another entry's jian amount taken off. Example: man 10000, jian 500, htprice
                // 12000 passes, and totalPayPrice becomes dingjin + sjprice + totalPrice -
                // dcSjfPrice - dcprice - 500.
                if (manJianBean.getManAmount() > htprice) {
                    // When the entry's man amount is above htprice, a toast is shown and the
                    // spinner is moved back to index 0. The totals computed below still use this
                    // entry's jian amount.
                    ToastUtils.showMessage("没有达到活动要求");
                    sp_choose_mj.setSelection(0);
                    totalPayPrice = MathUtils.add(dingjin, sjprice); //add design fee
                    totalPayPrice = MathUtils.add(totalPayPrice, totalPrice); //add goods price
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcprice); //sub deduction money
                    totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount()); //sub man jian

                    htprice = totalPayPrice + dcprice;
                    tv_hetong_price.setText("合同总金额: ￥" + htprice);
                    String payStr = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                    CharSequence text = Html.fromHtml(payStr);
                    tv_conforder_shouldpay.setText(text);
                } else {
                    totalPayPrice = MathUtils.add(dingjin, sjprice); //add design fee
                    totalPayPrice = MathUtils.add(totalPayPrice, totalPrice); //add goods price
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                    totalPayPrice = MathUtils.sub(totalPayPrice, dcprice); // sub deduction money
                    totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount()); // sub man jian

                    htprice = totalPayPrice + dcprice;
                    tv_hetong_price.setText("合同总金额: ￥" + htprice);
                    String payStr = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                    CharSequence text = Html.fromHtml(payStr);
                    tv_conforder_shouldpay.setText(text);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        btn_conforder_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapters return the rows as edited in their views; these lists feed the two
                // JSON strings sent as PayFee and AddDecueFee.
                List<JieSuanBean> jslist = jsAdapter.getJsInfo();
                List<ZjxBean> zjxlist = zjxAdapter.getZjxInfo();
                /**generate the jiesuan json string*/
                JSONArray jsArr = new JSONArray();
                // A row is sent only when both its fee and its name are non-empty. Example: rows
                // ("500", "a") and ("", "b") give [{"payfee":"500","payfeename":"a"}].
                for (int i = 0; i < jslist.size(); i++) {
                    if (jslist.get(i).getPayfee().isEmpty() || jslist.get(i).getPayfeename().isEmpty()) {
                        continue;
                    }
                    JSONObject obj = new JSONObject();
                    obj.put("payfee", jslist.get(i).getPayfee());
                    obj.put("payfeename", jslist.get(i).getPayfeename());
                    jsArr.add(obj);
                }
                jsinfostr = jsArr.toJSONString();

                /**generate the zjx json string*/
                JSONArray zjxArray = new JSONArray();
                // Same filtering as the settlement rows, with the keys "fee" and "FeeName" exactly
                // as written.
                for (int i = 0; i < zjxlist.size(); i++) {
                    if (zjxlist.get(i).getFee().isEmpty() || zjxlist.get(i).getFeeName().isEmpty()) {
                        continue;
                    }
                    JSONObject obj = new JSONObject();
                    obj.put("fee", zjxlist.get(i).getFee());
                    obj.put("FeeName", zjxlist.get(i).getFeeName());
                    zjxArray.add(obj);
                }
                zjxinfostr = zjxArray.toJSONString();

                /**collect the goods type list*/
                goodsTypeList.clear();
                // The third constructor argument marks the kind: 1 for retail products with their
                // count and description, 2 for packages with their count and remark.
                for (int i = 0; i < retailGoodsList.size(); i++) {
                    RetailProductBean goods = retailGoodsList.get(i);
                    GoodsTypeBean goodsTypeBean = new GoodsTypeBean(goods.getProductID(), goods.getProductNum(), 1, goods.getProductDesc());
                    goodsTypeList.add(goodsTypeBean);
                }
                for (int i = 0; i < packageGoodsList.size(); i++) {
                    PackageGoodsBean goods = packageGoodsList.get(i);
                    GoodsTypeBean goodsType = new GoodsTypeBean(goods.getPackageID(), goods.getPackageCount(), 2, goods.getPackageRemark());
                    goodsTypeList.add(goodsType);
                }

                // The checks run in order and only the first failure is shown; the JSON strings
                // and goodsTypeList are already built at this point even when a check fails.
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
                    showprogressDialog("正在提交...");
                    // Starts the two-step submit: the photos are uploaded first, and the order is
                    // posted from the upload callback once their paths are known.
                    httpAddImgs();
                }
            }
        });

    }

    @Override
    public void iniIntent(Intent it) {

    }

    /**
     * Called after each recompute with the fresh htprice; it is a no-op while manJianList holds no
     * entry that is the selected one.
     */
    private void bijiao(double price) {
        // Only the selected entry is tested. If its man amount exceeds price, the selection goes
        // back to the placeholder at index 0 and the totals are rebuilt without a man jian
        // deduction.
        for (int i = 0; i < manJianList.size(); i++) {
            // The match uses reference equality, so it only fires for the exact instance held in
            // manJianBean.
            if (manJianList.get(i) == manJianBean && manJianList.get(i).getManAmount() > price) {
                sp_choose_mj.setSelection(0);
                // The rebuild leaves out any man jian deduction, so the shown amounts match the
                // placeholder selection.
                totalPayPrice = MathUtils.add(dingjin, sjprice); //add design fee
                totalPayPrice = MathUtils.add(totalPayPrice, totalPrice); //add goods price
                totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
                totalPayPrice = MathUtils.sub(totalPayPrice, dcprice); //sub deduction money

                htprice = totalPayPrice + dcprice;
                tv_hetong_price.setText("合同总金额: ￥" + htprice);
                String payStr = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
                CharSequence text = Html.fromHtml(payStr);
                tv_conforder_shouldpay.setText(text);
            }
        }
    }

    @Override
    public void iniData() {
        manJianList = new ArrayList<>();
        chooseGoodsId = new ArrayList<>();
        choosedProdList = new ArrayList<>();
        packageDetailList = new ArrayList<>();
        imgList = new ArrayList<>();
        jsList = new ArrayList<>();
        jsList.add(new JieSuanBean("", ""));
        zjxList = new ArrayList<>();
        zjxList.add(new ZjxBean("", ""));

        rv_cate_orderconfirm.setLayoutManager(new LinearLayoutManager(this));
        jrOrderCateAdapter = new JrOrderCateAdapter(this, choosedProdList);
        jrOrderCateAdapter.addHeaderView(headerView);
        jrOrderCateAdapter.addFooterView(footerView);
        rv_cate_orderconfirm.setAdapter(jrOrderCateAdapter);
        // The loop runs from the list size down to 0, so positions not yet handled stay put as
        // expanded children are inserted after their parents; here the list is still empty.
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

        // This local has the same name as the field and shadows it, so the manJianBean field is
        // not set here.
        ManJianBean manJianBean = new ManJianBean();
        manJianBean.setTitle("请选择满减活动");
        manJianList.add(0, manJianBean);
        manjianAdapter = new ManJianAdapter(mContext, manJianList);
        sp_choose_mj.setAdapter(manjianAdapter);
    }

    @Subscribe
    public void onEventBus(EventBusBundle eventBusBundle) {
        if (eventBusBundle.getKey().equals("CHOOSE_CUSTOMER")) {
            /**ccustomer info*/
            CustomerInfoBean customerBean = eventBusBundle.getBundle().getParcelable("customerBean");
            DebugLog.e("customerBean", customerBean.getCustomerMobilePhone());
            customerId = customerBean.getCustomerID();
            regionId = customerBean.getRegionID();
            tv_conforder_cusname.setText("姓名: " + customerBean.getCustomerName());
            tv_conforder_cusphone.setText("联系方式: " + customerBean.getCustomerMobilePhone());
            tv_region_name.setText("所属项目: " + customerBean.getRegionName());
            tv_conforder_cusmp.setText(customerBean.getBuilding() + "-" + customerBean.getUnit() + "-"
                    + customerBean.getDoorNumber());
            tv_conforder_cuschangemp.setText(customerBean.getNewBuilding() + "-" + customerBean.getNewUnit() + "-"
                    + customerBean.getNewDoorNumber());
            // The old region's entries are cleared before the new region's list is requested,
            // since httpGetManJian appends to manJianList rather than replacing it.
            manJianList.clear();
            // The selection goes back to the placeholder, so the old region's activity is neither
            // subtracted nor submitted.
            manJianBean = new ManJianBean();
            manJianBean.setTitle("请选择满减活动");
            manJianList.add(0, manJianBean);
            sp_choose_mj.setSelection(0);
            // regionId now holds the customer's region, so the request loads that region's
            // activities.
            httpGetManJian();
        } else if (eventBusBundle.getKey().equals("CHOOSE_GOODS")) {
            /**choosed goods info*/
            Bundle bundle = eventBusBundle.getBundle();
            ArrayList<Parcelable> chooseGoods = bundle.getParcelableArrayList("chooseGoods");
            // The total comes from the chooser as sent and is not recomputed from the items here;
            // it defaults to 0 when the key is missing.
            totalPrice = bundle.getDouble("totalPrice", 0);
            /**distinguish the goods*/
            retailGoodsList.clear();
            packageGoodsList.clear();
            chooseGoodsId.clear();
            ArrayList<Integer> choosePackageId = new ArrayList<>();
            // Package ids are tracked apart from product ids, so a repeated id is dropped only
            // within its own type. Only exact PackageGoodsBean instances count as packages; every
            // other element is cast to RetailProductBean, and the cast throws ClassCastException
            // for anything else.
            for (int i = 0; i < chooseGoods.size(); i++) {
                if (PackageGoodsBean.class.equals(chooseGoods.get(i).getClass())) {
                    PackageGoodsBean packageGoods = (PackageGoodsBean) chooseGoods.get(i);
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

            /**show chose goods*/
            //get single goods count
            retailNum = 0;
            packageNum = 0;
            for (int i = 0; i < retailGoodsList.size(); i++) {
                retailNum += retailGoodsList.get(i).getProductNum();
            }
            //get pakcage goods count
            for (int i = 0; i < packageGoodsList.size(); i++) {
                packageNum += packageGoodsList.get(i).getPackageCount();
            }
            tv_conforder_goodscount.setText("共" + (retailNum + packageNum) + "件产品, 总金额：");
            tv_conforder_totalprice.setText("￥" + totalPrice);

            // This is the same recompute as in the focus listeners, with the current man jian
            // deduction and dcSjfPrice.
            totalPayPrice = MathUtils.add(dingjin, sjprice); //add design fee
            totalPayPrice = MathUtils.add(totalPayPrice, totalPrice); //add goods price
            totalPayPrice = MathUtils.sub(totalPayPrice, dcSjfPrice);
            totalPayPrice = MathUtils.sub(totalPayPrice, dcprice); // sub deduction money
            if (manJianBean != null) {
                totalPayPrice = MathUtils.sub(totalPayPrice, manJianBean.getJianAmount()); // sub man jian
            }

            htprice = totalPayPrice + dcprice;
            tv_hetong_price.setText("合同总金额: ￥" + htprice);
            String payStr = "应付金额: <font color='red'>￥" + totalPayPrice + "</font>";
            CharSequence text = Html.fromHtml(payStr);
            tv_conforder_shouldpay.setText(text);
            // The goods total may have dropped, so the selected man jian entry is checked again
            // against the new htprice.
            bijiao(htprice);

            choosedProdList.clear();
            // Rebuilds the two-level tree shown above the footer, then expands each group from the
            // end so it opens expanded.
            choosedProdList.addAll(generateData());
            jrOrderCateAdapter.notifyDataSetChanged();
            for (int i = choosedProdList.size(); i >= 0; i--) {
                jrOrderCateAdapter.expand(i, false, false);
            }
        }
    }

    /**
     * Always returns two top-level groups, retail first and package second, even when a group has
     * no items. Each item becomes a name node holding one info node built from the bean.
     */
    private ArrayList<MultiItemEntity> generateData() {
        int productCount = 2; //do products includes package products and simple products
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < productCount; i++) {
            if (i == 0) {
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

    /**
     * get man jian list
     */
    private void httpGetManJian() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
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
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.1:9200/api/ShejiShi/ManJianList" +
                "?RegionID=" + regionId + "&ZhuangXiuType=1", callBack);
    }

    /**
     * http add imgs and then get their paths
     */
    private void httpAddImgs() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                List<String> imgPaths = JSON.parseArray(data, String.class);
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
        OkhttpUtils.getInstance().updateImages("http://203.0.113.1:9200/api/UploadFile/AddImg", imgList, callBack);
    }

    /**
     * post the all of params to server, and then submit the order
     */
    private void httpAddOrder() {
        FormBody body = new FormBody.Builder()
                .add("RegionID", regionId + "")
                .add("CustomerID", customerId + "")
                .add("FeeOne", et_conforder_sjf.getText().toString())
                .add("FeeOneDesc", et_conforder_sjfremark.getText().toString())
                .add("FeeTwo", et_conforder_dj.getText().toString())
                .add("FeeTwoDesc", et_conforder_djremark.getText().toString())
                .add("DepositFee", et_conforder_dcmoney.getText().toString())
                .add("AddDecueFee", zjxinfostr)
                .add("PayFee", jsinfostr)
                .add("LstSelProduct", goodsTypeList.toString())
                .add("Remark", et_conforder_orderremark.getText().toString())
                .add("ZhuangXiuType", "1")
                .add("lstContract", getImgs.toString())
                .add("ManJianID", mjId + "")
                .add("ManJianAmount", jianAmount + "")
                .add("DesiginFee", et_conforder_dsjfmoney.getText().toString())
                .build();
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // On success the dialog is closed, a toast is shown and the activity finishes; the
                // server reply itself is not read.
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
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.1:9200/api/ShejiShi/AddOrder", body, callBack);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results must reach TakePhoto here, or takeSuccess is never called.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * get photo mode object
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        for (TImage img : images) {
            String compressPath = img.getCompressPath();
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
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


}
