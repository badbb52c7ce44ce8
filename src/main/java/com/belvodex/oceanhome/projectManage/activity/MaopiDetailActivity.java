/*
 * Loads one order's details from the server and shows them, then lets the user edit, save, submit
 * for checking, or pass or reject the order. iniIntent reads the launch extras and hides or locks
 * controls. iniData wraps the category list in the header and footer views and starts the detail
 * request. When that request succeeds, setData fills the header texts, contract images, check
 * history and a three-level category/product/detail tree. Every action handler checks
 * maopiDetailBean first, because it is null until the load succeeds. Each successful write posts
 * an "updateorder" EventBus event and closes the screen.
 */
package com.belvodex.oceanhome.projectManage.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.base.NoScrollListView;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.dialog.AuditNoDialog;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.dialog.HouseNumDialog;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.projectManage.adapter.AddFbsAdapter;
import com.belvodex.oceanhome.projectManage.adapter.MaopiDetailImageAdapter;
import com.belvodex.oceanhome.projectManage.adapter.MaopiOrderCateAdapter;
import com.belvodex.oceanhome.projectManage.adapter.NoCheckReasonAdapter;
import com.belvodex.oceanhome.projectManage.bean.AddFbsBean;
import com.belvodex.oceanhome.projectManage.bean.OrderDetailBean;
import com.belvodex.oceanhome.projectManage.bean.ProductCount;
import com.belvodex.oceanhome.projectManage.bean.ProductName;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class MaopiDetailActivity extends BaseActivity {

    private Context mContext;
    /**
     * Read from the "maopiOrderId" extra, defaulting to -1. It is used both for the initial detail
     * request and for the orderID parameter of the pass/reject call.
     */
    private int maopiOrderId;
    private TextView tv_title_top;
    private RecyclerView rv_maopidetail_cate;
    private MaopiOrderCateAdapter maopiOrderCateAdapter;
    private ArrayList<MultiItemEntity> multiList;
    /**
     * Null until httpGetOrderDetail parses a non-null response. All four action dialogs return
     * early while it is null, because the save, submit and pass/reject requests read IDs and the
     * check state from it.
     */
    private OrderDetailBean maopiDetailBean;
    //-----------header-------------------------
    private View activity_maopi_detail_header;
    private RecyclerView rv_contract_ordermaopi;
    private TextView tv_name_customer;
    private TextView tv_custom_menpai;
    private TextView tv_custom_newmenpai;
    private TextView tv_projectprice_maopi;
    private TextView tv_projectarea_maopi;
    private TextView tv_projectmanager_maopi;
    private TextView tv_projectremark_maopi;
    private TextView tv_projectshuijin_maopi;
    private TextView tv_projectfee_maopi;
    private TextView tv_project_otherfee;
    private LinearLayout ll_project_root;
    //-----------------------------fbs ------------------------------------------
    private NoScrollListView nlv_fbs;
    private AddFbsAdapter addFbsAdapter;
    /**
     * Shared with addFbsAdapter, so appending a bean here and calling notifyDataSetChanged is
     * enough to show a new blank subcontractor row.
     */
    private List<AddFbsBean> fbsList;
    private Button btn_add_fbs;
    //-----------footer-------------------------
    private View activity_maopi_detail_footer;
    private NoScrollListView lv_nochecked_maopireason;
    private TextView tv_order_note;
    private Button btn_maopideta_save;
    private Button btn_confirm_maopi;
    private Button btn_maopideta_nopass;
    private Button btn_maopideta_pass;

    /**
     * building, unit and doorNum stay empty until the house number dialog is confirmed with all
     * three parts. httpSaveOrderInfo sends a new address only when none of them is empty.
     */
    private String building = "";
    private String unit = "";
    private String doorNum = "";
    /**
     * Both are filled by getSaveData just before httpSaveOrderInfo posts them. They hold JSON
     * array text, or "[]" when there are no rows.
     */
    private String lstInfo;
    private String lstCompanyInfo;

    @Override
    public int setContentViewId() {
        // Layout the base class inflates as this screen's content.
        return R.layout.activity_maopi_detail;
    }

    @Override
    public int setBackButton() {
        // ID of the view the base class treats as the back button.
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

        // Kept so the anonymous dialog subclasses in iniClick have a Context to pass to their
        // constructors.
        this.mContext = this;
        tv_title_top = ((TextView) findViewById(R.id.tv_title_top));
        tv_title_top.setText("订单详情");
        rv_maopidetail_cate = ((RecyclerView) findViewById(R.id.rv_maopidetail_cate));
        // The header and footer are inflated with no parent and only enter the screen through
        // addHeaderView/addFooterView in iniData. Their children must therefore be looked up on
        // these views rather than with the activity's findViewById.
        activity_maopi_detail_header = getLayoutInflater().from(this).inflate(R.layout.activity_maopi_detail_header, null);
        activity_maopi_detail_footer = getLayoutInflater().from(this).inflate(R.layout.activity_maopi_detail_footer, null);
        rv_contract_ordermaopi = ((RecyclerView) activity_maopi_detail_header.findViewById(R.id.rv_contract_ordermaopi));
        tv_name_customer = ((TextView) activity_maopi_detail_header.findViewById(R.id.tv_name_customer));
        tv_custom_menpai = ((TextView) activity_maopi_detail_header.findViewById(R.id.tv_custom_menpai));
        tv_custom_newmenpai = ((TextView) activity_maopi_detail_header.findViewById(R.id.tv_custom_newmenpai));
        tv_projectprice_maopi = ((TextView) activity_maopi_detail_header.findViewById(R.id.tv_projectprice_maopi));
        tv_projectarea_maopi = ((TextView) activity_maopi_detail_header.findViewById(R.id.tv_projectarea_maopi));
        tv_projectmanager_maopi = ((TextView) activity_maopi_detail_header.findViewById(R.id.tv_projectmanager_maopi));
        tv_projectremark_maopi = ((TextView) activity_maopi_detail_header.findViewById(R.id.tv_projectremark_maopi));
        tv_projectshuijin_maopi = ((TextView) activity_maopi_detail_header.findViewById(R.id.tv_projectshuijin_maopi));
        tv_projectfee_maopi = ((TextView) activity_maopi_detail_header.findViewById(R.id.tv_projectfee_maopi));
        tv_project_otherfee = ((TextView) activity_maopi_detail_header.findViewById(R.id.tv_project_otherfee));
        ll_project_root = ((LinearLayout) activity_maopi_detail_header.findViewById(R.id.ll_project_root));
        nlv_fbs = ((NoScrollListView) activity_maopi_detail_header.findViewById(R.id.nlv_fbs));
        btn_add_fbs = ((Button) activity_maopi_detail_header.findViewById(R.id.btn_add_fbs));
        lv_nochecked_maopireason = ((NoScrollListView) activity_maopi_detail_footer.findViewById(R.id.lv_nochecked_maopireason));
        tv_order_note = ((TextView) activity_maopi_detail_footer.findViewById(R.id.tv_order_note));
        btn_maopideta_save = ((Button) activity_maopi_detail_footer.findViewById(R.id.btn_maopideta_save));
        btn_confirm_maopi = ((Button) activity_maopi_detail_footer.findViewById(R.id.btn_confirm_maopi));
        btn_maopideta_nopass = ((Button) activity_maopi_detail_footer.findViewById(R.id.btn_maopideta_nopass));
        btn_maopideta_pass = ((Button) activity_maopi_detail_footer.findViewById(R.id.btn_maopideta_pass));
    }

    @Override
    public void iniClick() {

        btn_add_fbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Adds an empty AddFbsBean. Incomplete rows are tolerated here because getSaveData
                // later skips any row with a blank required field.
                fbsList.add(new AddFbsBean());
                addFbsAdapter.notifyDataSetChanged();

            }
        });

        tv_custom_newmenpai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HouseNumDialog(mContext) {
                    @Override
                    public void onSure(String lou, String danyuan, String shi) {

                        // All three parts are required. For example, "3", "2" and "501" are stored
                        // and shown as "3-2-501", while any empty part only shows a toast and
                        // leaves the previous values in place.
                        if (lou.isEmpty() || danyuan.isEmpty() || shi.isEmpty()) {
                            ToastUtils.showMessage("请输入完整门牌号");
                        } else {
                            building = lou;
                            unit = danyuan;
                            doorNum = shi;
                            tv_custom_newmenpai.setText(lou + "-" + danyuan + "-" + shi);
                        }
                    }
                };
            }
        });
        btn_maopideta_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ConfirmDialog(mContext, "确认保存?", "确认", "取消") {
                    @Override
                    public void onSure() {

                        if (maopiDetailBean == null) {
                            return;
                        }
                        // getSaveData must run before httpSaveOrderInfo because the request reads
                        // lstInfo and lstCompanyInfo, which getSaveData builds from the current
                        // adapter state.
                        getSaveData();
                        showprogressDialog("正在提交...");
                        httpSaveOrderInfo();

                    }
                };

            }
        });
        btn_confirm_maopi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ConfirmDialog(mContext, "确认提交?", "确认", "取消") {
                    @Override
                    public void onSure() {

                        if (maopiDetailBean == null) {
                            return;
                        }
                        showprogressDialog("正在提交...");
                        // Submitting for checking sends only the loaded order's ID. Unsaved edits
                        // in the lists are not included in this request.
                        httpSaveToCheck(maopiDetailBean.getOrderID());

                    }
                };
            }
        });
        btn_maopideta_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ConfirmDialog(mContext, "确认通过？", "确定", "取消") {
                    @Override
                    public void onSure() {

                        if (maopiDetailBean == null) {
                            return;
                        }
                        // State 1 with empty content means pass. The reject path below sends -1
                        // together with the typed reason.
                        httpYanshou(1, "");

                    }
                };
            }
        });
        btn_maopideta_nopass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AuditNoDialog(mContext) {
                    @Override
                    public void onSure(String reason) {

                        if (maopiDetailBean == null) {
                            return;
                        }
                        httpYanshou(-1, reason);
                    }
                };
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {

        // Missing extras default to -1, 0 and -1. These match none of the role branches below, so
        // all buttons keep their layout visibility.
        maopiOrderId = it.getIntExtra("maopiOrderId", -1);
        int roleId = it.getIntExtra("roleId", 0);
        int checkState = it.getIntExtra("checkState", -1);

        DebugLog.d("roleid---", roleId+"");

        // The subcontractor list and its adapter are created here, not in iniData. The add-row
        // click in iniClick depends on fbsList being non-null.
        fbsList = new ArrayList<>();
        addFbsAdapter = new AddFbsAdapter(this, fbsList);
        nlv_fbs.setAdapter(addFbsAdapter);

        boolean hasCheck = it.getBooleanExtra("hasCheck", false);
        // hasCheck takes priority over any role. It hides all four action buttons and stops the
        // new-address field from opening its dialog.
        if (hasCheck) {

            tv_custom_newmenpai.setEnabled(false);
            btn_maopideta_save.setVisibility(View.GONE);
            btn_confirm_maopi.setVisibility(View.GONE);
            btn_maopideta_nopass.setVisibility(View.GONE);
            btn_maopideta_pass.setVisibility(View.GONE);

        } else {

            // The branches are tested in order, so roleId 1 with checkState 1 matches here and
            // keeps only pass/reject. roleId 1 with checkState 0 falls through to the third branch
            // and keeps save/submit with the add-row button shown.
            if( (roleId == 8 || roleId == 1) && checkState == 1){

                btn_maopideta_save.setVisibility(View.GONE);
                btn_confirm_maopi.setVisibility(View.GONE);

            } else if (roleId == 8 && checkState == 0) {

                // roleId 8 with checkState 0 gets a read-only view: the address is locked and
                // every action button is hidden.
                tv_custom_newmenpai.setEnabled(false);
                btn_maopideta_save.setVisibility(View.GONE);
                btn_confirm_maopi.setVisibility(View.GONE);
                btn_maopideta_nopass.setVisibility(View.GONE);
                btn_maopideta_pass.setVisibility(View.GONE);

            } else if( (roleId == 5 || roleId == 1) && checkState == 0 ) {

                btn_maopideta_nopass.setVisibility(View.GONE);
                btn_maopideta_pass.setVisibility(View.GONE);
                btn_add_fbs.setVisibility(View.VISIBLE);

            } else if( roleId == 5 && checkState == 1 ) {

                // roleId 5 with checkState 1 is read-only in the same way as the roleId 8 /
                // checkState 0 case.
                tv_custom_newmenpai.setEnabled(false);
                btn_maopideta_save.setVisibility(View.GONE);
                btn_confirm_maopi.setVisibility(View.GONE);
                btn_maopideta_nopass.setVisibility(View.GONE);
                btn_maopideta_pass.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void iniData() {

        // multiList is shared with maopiOrderCateAdapter and starts empty. setData fills it and
        // notifies the adapter once the detail arrives.
        multiList = new ArrayList<>();
        rv_maopidetail_cate.setLayoutManager(new LinearLayoutManager(this));
        maopiOrderCateAdapter = new MaopiOrderCateAdapter(this, multiList);
        maopiOrderCateAdapter.addHeaderView(activity_maopi_detail_header);
        maopiOrderCateAdapter.addFooterView(activity_maopi_detail_footer);
        rv_maopidetail_cate.setAdapter(maopiOrderCateAdapter);
        showprogressDialog("正在加载...");
        // The request is asynchronous. Views are filled in setData only after a successful
        // response, and the progress dialog is dismissed on every callback path.
        httpGetOrderDetail(maopiOrderId);
    }


    /**
     * Serializes the adapter's current edits into the two JSON strings the save request posts.
     */
    private void getSaveData() {

        // Each detail row returned by getStateCheckList becomes an object with "id" and "State".
        // For example, rows 11 and 12 in states 1 and 0 give a two-element array pairing id 11
        // with State 1 and id 12 with State 0. An empty list gives "[]".
        List<OrderDetailBean.LstOrderDetailBean> stateCheckList = maopiOrderCateAdapter.getStateCheckList();
        JSONArray array = new JSONArray();

        for (int i=0; i<stateCheckList.size(); i++) {

            JSONObject obj = new JSONObject();
            int state = stateCheckList.get(i).getPurchaseProductState();
            obj.put("id", stateCheckList.get(i).getOrderDetailID());
            obj.put("State", state);
            array.add(obj);
        }
        lstInfo = array.toJSONString();

        List<AddFbsBean> fbsInfo = addFbsAdapter.getFbsInfo();
        JSONArray fbsArr = new JSONArray();
        for (int i=0; i<fbsInfo.size(); i++) {
            // only fully filled-in subcontractor rows are submitted
            if (TextUtils.isEmpty(fbsInfo.get(i).getOrderProjectCompanyName()) ||
                    TextUtils.isEmpty(fbsInfo.get(i).getFuZeRen()) ||
                    TextUtils.isEmpty(fbsInfo.get(i).getProjectStartDateTime()) ||
                    TextUtils.isEmpty(fbsInfo.get(i).getProjectEndDateTime()) ||
                    TextUtils.isEmpty(fbsInfo.get(i).getFenBaoJinE())) {
                continue;
            }
            // Each complete row is sent with its company ID, start and end times, responsible
            // person and amount, keyed by the names the server expects.
            JSONObject object = new JSONObject();
            object.put("OrderProjectCompanyID", fbsInfo.get(i).getOrderProjectCompanyID());
            object.put("ProjectStartDateTime", fbsInfo.get(i).getProjectStartDateTime());
            object.put("ProjectEndDateTime", fbsInfo.get(i).getProjectEndDateTime());
            object.put("FuZeRen", fbsInfo.get(i).getFuZeRen());
            object.put("FenBaoJinE", fbsInfo.get(i).getFenBaoJinE());
            fbsArr.add(object);
        }
        lstCompanyInfo = fbsArr.toString();
    }

    private void httpSaveOrderInfo() {

        FormBody.Builder builder = new FormBody.Builder();
        // The new building, unit and door number fields are added only when the dialog has set all
        // three. Otherwise the form carries just the customer ID, the two JSON lists and the order
        // ID.
        if (!building.isEmpty() && !unit.isEmpty() && !doorNum.isEmpty()) {

            builder.add("cid", maopiDetailBean.getCustomerID() + "")
                    .add("newBuilding", building)
                    .add("newUnit", unit)
                    .add("newDoorNum", doorNum)
                    .add("lstInfo", lstInfo)
                    .add("lstCompanyInfo", lstCompanyInfo)
                    .add("OrderID", maopiDetailBean.getOrderID() + "");
        } else {
            builder.add("cid", maopiDetailBean.getCustomerID() + "")
                    .add("lstInfo", lstInfo)
                    .add("lstCompanyInfo", lstCompanyInfo)
                    .add("OrderID", maopiDetailBean.getOrderID() + "");
        }


        // Every callback dismisses the progress dialog shown before this call. Only success shows
        // a toast, broadcasts the refresh event and closes the screen, so on failure the user
        // stays here with their edits.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {

                dismissProgressdialog();
                ToastUtils.showMessage("保存成功");
                // Posts "updateorder" on the default EventBus so subscribers elsewhere can reload;
                // finish() then returns to the previous screen.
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
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.1:9200/api/Project/SaveProjectOrderInfo", builder.build(), callBack);
    }

    private void httpSaveToCheck(int orderId) {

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
        // The order ID is passed as a query parameter, and the request carries no form body.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.1:9200/api/Project/SaveToCheck?orderID=" + orderId, callBack);
    }

    /**
     * Records a pass (state 1) or a reject (state -1) for the order. The reason travels
     * URL-encoded in the query string together with the check state the order was loaded with.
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
        // Encoding keeps spaces, ampersands and non-ASCII text in the reason from breaking the
        // query string. For example, "a b&c" is sent as "a+b%26c", and an empty reason stays
        // empty.
        String encodedContent = content;
        try {
            if (content != null) {
                encodedContent = URLEncoder.encode(content, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported; keep the raw text otherwise
        }
        // orderID comes from the launch extra while oldCheckState comes from the loaded bean,
        // which is why callers return early while maopiDetailBean is null.
        String url = "http://203.0.113.1:9200/api/project/YanShouOrder?orderID=" + maopiOrderId
                + "&oldCheckState=" + maopiDetailBean.getCheckState() + "&state=" + state + "&content=" + encodedContent;

        OkhttpUtils.getInstance().AsynPostNoParams(url, callBack);
    }

    private void httpGetOrderDetail(int orderID) {

        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The whole response body is parsed as one OrderDetailBean and stored in the field
                // the action handlers check. setData runs only when parsing yields an object, but
                // the dialog is dismissed either way.
                maopiDetailBean = JSON.parseObject(data, OrderDetailBean.class);
                if (maopiDetailBean != null) {
                    setData(maopiDetailBean);
                }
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
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.1:9200/api/Project/ProjectOrderDetail?id=" + orderID, callBack);
    }

    /**
     * The parameter shadows the field of the same name. The method fills the header, then the
     * footer, then builds the expandable category tree in multiList.
     */
    private void setData(OrderDetailBean maopiDetailBean) {

        //----header---------

        tv_name_customer.setText("姓名: " + maopiDetailBean.getCustomerName() +
                "       联系方式: " + maopiDetailBean.getCustomerMobilePhone());
        tv_custom_menpai.setText(maopiDetailBean.getOldAddress());
        tv_custom_newmenpai.setText(maopiDetailBean.getNewAddress());
        tv_projectprice_maopi.setText(maopiDetailBean.getOrderProjectInfo().getOrderProjectPrice()+" 元");
        tv_projectarea_maopi.setText(maopiDetailBean.getOrderProjectInfo().getOrderProjectArea()+ " 平米");
        tv_projectmanager_maopi.setText(maopiDetailBean.getOrderProjectInfo().getOrderProjectManager());
        tv_projectremark_maopi.setText(maopiDetailBean.getOrderProjectInfo().getOrderProjectRemark());
        tv_projectshuijin_maopi.setText(maopiDetailBean.getOrderProjectInfo().getShuiJin()+" 元");
        tv_projectfee_maopi.setText(maopiDetailBean.getOrderProjectInfo().getGuanLiFei()+" 元");
        tv_project_otherfee.setText(maopiDetailBean.getOrderProjectInfo().getOtherJinE()+" 元");

        ArrayList<String> contractImgList = new ArrayList<String>();
        List<OrderDetailBean.LstContractBean> lstContract = maopiDetailBean.getLstContract();
        // Each contract contributes one image URL, in list order, to a horizontally scrolling
        // strip.
        for (int i=0; i<lstContract.size(); i++) {

            contractImgList.add(lstContract.get(i).getContactImg());
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_contract_ordermaopi.setLayoutManager(manager);
        rv_contract_ordermaopi.setAdapter(new MaopiDetailImageAdapter(this, contractImgList));

        //----footer---------

        tv_order_note.setText(maopiDetailBean.getRemark());

        // 审核记录：被驳回的显示驳回原因，其余显示审核状态
        ArrayList<String> reason = new ArrayList<>();
        List<OrderDetailBean.LstCheckBean> lstCheck = maopiDetailBean.getLstCheck();
        for (int i=0; i<lstCheck.size(); i++) {

            // Entries with IsBack equal to 0 are turned into a status line by
            // StringUtil.getOrderState from the user name and new check state. Any other value
            // produces a rejection line with the user name and the rejection content.
            if(maopiDetailBean.getLstCheck().get(i).getIsBack() == 0) {

                String sysUserName = maopiDetailBean.getLstCheck().get(i).getSysUserName();
                int newCheckState = maopiDetailBean.getLstCheck().get(i).getNewCheckState();
                String orderState = StringUtil.getOrderState(sysUserName, newCheckState);
                reason.add(orderState);
            } else {
                reason.add(maopiDetailBean.getLstCheck().get(i).getSysUserName()
                        + ": 审核被驳回,原因: " + maopiDetailBean.getLstCheck().get(i).getBackContent());
            }

        }
        lv_nochecked_maopireason.setAdapter(new NoCheckReasonAdapter(this, reason));

        List<OrderDetailBean.LstOrderDetailBean> lstOrderDetail = maopiDetailBean.getLstOrderDetail();
        ArrayList<String> categoryIdList = new ArrayList<>();
        ArrayList<OrderDetailBean.LstOrderDetailBean.ProductInfoBean> categoryList = new ArrayList<>();
        // Collects distinct category IDs in first-seen order, along with the product info of the
        // first detail in each category, whose category name is used for the group heading. For
        // example, details in categories 3, 5, 3 give ["3", "5"]. IDs are kept as strings, so the
        // comparison below parses them back.
        for (int i=0; i<lstOrderDetail.size(); i++) {

            int productCategoryID = lstOrderDetail.get(i).getProductInfo().getProductCategoryID();
            if(!categoryIdList.contains(productCategoryID+"")) {
                categoryIdList.add(productCategoryID+"");
                categoryList.add(lstOrderDetail.get(i).getProductInfo());
            }
        }
        for (int i=0; i<categoryIdList.size(); i++) {

            ProductCount lv0 = new ProductCount(categoryList.get(i).getProductCategoryName());
            // Every detail whose category matches gets its own ProductName level wrapping that
            // single detail. Two details of the same product in one category therefore appear as
            // two separate entries, so categories 3, 5, 3 yield two entries under 3 and one under
            // 5.
            for (int j=0; j<lstOrderDetail.size(); j++) {

                if (lstOrderDetail.get(j).getProductInfo().getProductCategoryID() ==
                        Integer.parseInt(categoryIdList.get(i))) {

                    ProductName lv1 = new ProductName(lstOrderDetail.get(j).getProductInfo().getProductImgUrl(),
                            lstOrderDetail.get(j).getProductInfo().getProductName());
                    lv1.addSubItem(lstOrderDetail.get(j));
                    lv0.addSubItem(lv1);

                }
            }
            // Appended to the list the adapter already holds, so no new adapter is needed.
            multiList.add(lv0);
        }
        // Expands every group without animation, walking backwards so that inserting one group's
        // children does not shift the positions of groups not yet expanded.
        for(int i=multiList.size(); i>=0; i--){
            maopiOrderCateAdapter.expand(i, false, false);
        }

        // One full refresh after all groups are added and expanded redraws the header, the tree
        // and the footer together.
        maopiOrderCateAdapter.notifyDataSetChanged();
    }
}
