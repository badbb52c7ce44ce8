/*
 * Shows one project order and lets the user change its address, save it, submit it for checking,
 * or pass or reject it. iniIntent reads the order ID and uses hasCheck, roleId and checkState to
 * decide which buttons stay visible. iniData builds the RecyclerView around the header and footer
 * layouts inflated in iniView, then fetches the order asynchronously. setData then fills the
 * header, the audit history in the footer, and a two-level category/product tree. The fetched
 * OrderDetailBean is shared state: save, submit and audit all read it and send nothing while it is
 * null. Each successful action posts "updateorder" on EventBus and closes the screen.
 */
package com.belvodex.oceanhome.projectManage.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.projectManage.adapter.MaopiDetailImageAdapter;
import com.belvodex.oceanhome.projectManage.adapter.MaopiOrderCateAdapter;
import com.belvodex.oceanhome.projectManage.adapter.NoCheckReasonAdapter;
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

public class SoftDetailActivity extends BaseActivity{
    private View activity_soft_detail_header;
    private View activity_soft_detail_footer;
    private TextView tv_title_top;
    private RecyclerView rv_softdetail_cate;
    private RecyclerView rv_contract_ordersoft;
    private TextView tv_name_customer;
    private TextView tv_custom_menpai;
    private TextView tv_custom_newmenpai;
    private NoScrollListView lv_nochecked_softreason;
    private ArrayList<MultiItemEntity> multiList;
    private MaopiOrderCateAdapter adapter;
    private Button btn_softdeta_save;
    private Button btn_softdeta_confirm;
    private Button btn_softdeta_nopass;
    private Button btn_softdeta_pass;
    private Context mContext;
    private TextView tv_order_note;
    /**
     * Order to load; set from the intent, with -1 when the extra is missing.
     */
    private int orderId;
    /**
     * building, unit and doorNum stay empty until HouseNumDialog confirms all three parts;
     * httpSaveOrderInfo sends a new address only when none of them is empty.
     */
    private String building="";
    private String unit="";
    private String doorNum="";
    /**
     * JSON array of detail states, built by httpGetSaveData immediately before each save request.
     */
    private  String lstInfo;
    /**
     * Null until the detail request parses a response; every action that posts to the server
     * checks it first.
     */
    private OrderDetailBean orderDetailBean;
    @Override
    public int setContentViewId() {
        return R.layout.activity_soft_detail;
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
        mContext = this;
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("订单详情");
        rv_softdetail_cate = (RecyclerView) findViewById(R.id.rv_softdetail_cate);
        // Header and footer are inflated without a parent and attached to the adapter later in
        // iniData, so their child views are looked up on these inflated trees rather than through
        // the activity's findViewById.
        activity_soft_detail_header = getLayoutInflater().from(this).inflate(R.layout.activity_soft_detail_header,null);
        activity_soft_detail_footer = getLayoutInflater().from(this).inflate(R.layout.activity_soft_detail_footer,null);
        rv_contract_ordersoft = (RecyclerView) activity_soft_detail_header.findViewById(R.id.rv_contract_ordersoft);
        tv_name_customer = (TextView) activity_soft_detail_header.findViewById(R.id.tv_name_customer);
        tv_custom_menpai = (TextView) activity_soft_detail_header.findViewById(R.id.tv_custom_menpai);
        tv_custom_newmenpai = (TextView) activity_soft_detail_header.findViewById(R.id.tv_custom_newmenpai);
        lv_nochecked_softreason = (NoScrollListView) activity_soft_detail_footer.findViewById(R.id.lv_nochecked_softreason);
        btn_softdeta_save = (Button) activity_soft_detail_footer.findViewById(R.id.btn_softdeta_save);
        btn_softdeta_confirm = (Button) activity_soft_detail_footer.findViewById(R.id.btn_softdeta_confirm);
        btn_softdeta_nopass = (Button) activity_soft_detail_footer.findViewById(R.id.btn_softdeta_nopass);
        btn_softdeta_pass = (Button) activity_soft_detail_footer.findViewById(R.id.btn_softdeta_pass);
        tv_order_note = (TextView) activity_soft_detail_footer.findViewById(R.id.tv_order_note);

    }

    @Override
    public void iniClick() {
        tv_custom_newmenpai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HouseNumDialog houseNumDialog = new HouseNumDialog(mContext) {
                    @Override
                    public void onSure(String lou, String danyuan, String shi) {
                        // If any part is empty, a toast is shown and the previously chosen address
                        // is kept; input "3", "2", "101" is stored and displayed as "3-2-101".
                        if (lou.isEmpty()|| danyuan.isEmpty()|| shi.isEmpty()) {
                            ToastUtils.showMessage("请输入完整门牌号");
                        }else {
                            building = lou;
                            unit = danyuan;
                            doorNum = shi;
                            tv_custom_newmenpai.setText(lou+"-"+danyuan+"-"+shi);
                        }
                    }
                };
            }
        });
        btn_softdeta_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmDialog confirmDialog = new ConfirmDialog(mContext,"确认保存?","确认","取消") {
                    @Override
                    public void onSure() {
                        if (orderDetailBean == null) {
                            return;
                        }
                        // httpGetSaveData must run before httpSaveOrderInfo, because it fills
                        // lstInfo, which the save request posts.
                        httpGetSaveData();
                        showprogressDialog("正在提交...");
                        httpSaveOrderInfo();
                    }
                };
            }
        });

        btn_softdeta_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmDialog confirmDialog = new ConfirmDialog(mContext,"确认提交?","确认","取消") {
                    @Override
                    public void onSure() {
                        if (orderDetailBean == null) {
                            return;
                        }
                        showprogressDialog("正在提交...");
                        // Submitting sends only the order ID, so changes not yet saved with the
                        // save button are not included.
                        httpSaveToCheck(orderDetailBean.getOrderID());
                    }
                };
            }
        });
        btn_softdeta_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog confirmDialog = new ConfirmDialog(SoftDetailActivity.this,"确认通过？","确定","取消") {
                    @Override
                    public void onSure() {
                        // Passing sends state 1 with an empty reason.
                        httpYanshou(1,"");
                    }
                };
            }
        });
        btn_softdeta_nopass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 AuditNoDialog noDialog = new AuditNoDialog(SoftDetailActivity.this) {
                     @Override
                     public void onSure(String reason) {
                         // Rejecting sends state -1 together with the reason typed in the dialog.
                         httpYanshou(-1,reason);
                     }
                 };
            }
        });
    }

    /**
     * Turns the adapter's current detail states into
     * [{"id":detailID,"State":purchaseProductState},...] in list order; an empty list yields "[]".
     */
    private void httpGetSaveData() {

        List<OrderDetailBean.LstOrderDetailBean> stateCheckList = adapter.getStateCheckList();

        JSONArray array = new JSONArray();
        for (int i=0;i< stateCheckList.size();i++) {
            JSONObject obj = new JSONObject();

            int state = stateCheckList.get(i).getPurchaseProductState();
            obj.put("id",stateCheckList.get(i).getOrderDetailID());
            obj.put("State",state);
            array.add(obj);
        }
        lstInfo = array.toJSONString();
    }

    @Override
    public void iniIntent(Intent it) {
        // The lookup in iniDetail-style data happens later; this value alone drives the request in
        // httpGetOrderDetail, so a missing extra requests id -1.
        orderId = it.getIntExtra("orderId",-1);
       int roleId = it.getIntExtra("roleId",0);
       int checkState = it.getIntExtra("checkState",-1);
        boolean hasCheck = it.getBooleanExtra("hasCheck",false);
        // Visibility rules: an already checked order is read-only. Roles 1 or 2 with checkState 1
        // keep only pass and reject. Roles 1 or 2 with checkState 0 keep only address editing,
        // save and submit. Every other combination is read-only. These calls use views from
        // iniView, so that method must run before this one.
        if (hasCheck) {
            //已审核
            tv_custom_newmenpai.setEnabled(false);
            btn_softdeta_save.setVisibility(View.GONE);
            btn_softdeta_confirm.setVisibility(View.GONE);
            btn_softdeta_nopass.setVisibility(View.GONE);
            btn_softdeta_pass.setVisibility(View.GONE);
        }else if ((roleId == 1||roleId == 2) && checkState == 1) {
            tv_custom_newmenpai.setEnabled(false);
            btn_softdeta_save.setVisibility(View.GONE);
            btn_softdeta_confirm.setVisibility(View.GONE);
        }else if ((roleId == 1||roleId == 2)&& checkState == 0) {
            btn_softdeta_nopass.setVisibility(View.GONE);
            btn_softdeta_pass.setVisibility(View.GONE);
        }else {
            tv_custom_newmenpai.setEnabled(false);
            btn_softdeta_save.setVisibility(View.GONE);
            btn_softdeta_confirm.setVisibility(View.GONE);
            btn_softdeta_nopass.setVisibility(View.GONE);
            btn_softdeta_pass.setVisibility(View.GONE);
        }

    }

    @Override
    public void iniData() {
        // The same list object is handed to the adapter and filled later by setData, so the
        // adapter shows the new items after notifyDataSetChanged without being recreated.
        multiList = new ArrayList<>();
        rv_softdetail_cate.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MaopiOrderCateAdapter(this, multiList);
        adapter.addHeaderView(activity_soft_detail_header);
        adapter.addFooterView(activity_soft_detail_footer);
        rv_softdetail_cate.setAdapter(adapter);
        // Every callback branch of the detail request dismisses this dialog, whether the request
        // succeeds or fails.
        showprogressDialog("正在加载...");
        httpGetOrderDetail(orderId);
    }
    private void httpGetOrderDetail(int  orderID) {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // When parsing yields null, the views keep their layout defaults and all actions
                // stay inert.
                orderDetailBean = JSON.parseObject(data, OrderDetailBean.class);
                if (orderDetailBean != null) {
                    setData(orderDetailBean);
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
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Project/ProjectOrderDetail?id="+orderID,callBack );
    }
    private void setData(OrderDetailBean orderDetailBean) {
        tv_name_customer.setText("姓名: "+orderDetailBean.getCustomerName()+"       "+
        "联系方式: "+orderDetailBean.getCustomerMobilePhone());
        tv_custom_menpai.setText(orderDetailBean.getOldAddress());
        tv_custom_newmenpai.setText(orderDetailBean.getNewAddress());
        ArrayList<String> contractImgList = new ArrayList<>();
        List<OrderDetailBean.LstContractBean> lstContract = orderDetailBean.getLstContract();
        // Only the contract image URLs are kept; they are shown in a horizontal list inside the
        // header.
        for (int i=0;i<lstContract.size();i++) {
            contractImgList.add(lstContract.get(i).getContactImg());
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_contract_ordersoft.setLayoutManager(manager);
        rv_contract_ordersoft.setAdapter(new MaopiDetailImageAdapter(this,contractImgList));
        tv_order_note.setText(orderDetailBean.getRemark());

        //审核情况
        ArrayList<String> reason = new ArrayList<>();
        List<OrderDetailBean.LstCheckBean> lstCheck = orderDetailBean.getLstCheck();
        for (int i=0;i<lstCheck.size();i++) {
            // An entry with getIsBack 0 is a normal check step, formatted by
            // StringUtil.getOrderState from the user name and new state. Any other value is shown
            // as a rejection, with the user name and the rejection text.
            if (orderDetailBean.getLstCheck().get(i).getIsBack() ==0) {
                String sysUserName = orderDetailBean.getLstCheck().get(i).getSysUserName();
                int newCheckState = orderDetailBean.getLstCheck().get(i).getNewCheckState();
                String orderState = StringUtil.getOrderState(sysUserName, newCheckState);
                reason.add(orderState);
            }else {

                reason.add(orderDetailBean.getLstCheck().get(i).getSysUserName()+": 审核被驳回"
                        +",原因: "+orderDetailBean.getLstCheck().get(i).getBackContent());
            }
        }
        lv_nochecked_softreason.setAdapter(new NoCheckReasonAdapter(this,reason));

        //商品列表
        List<OrderDetailBean.LstOrderDetailBean> lstOrderDetail = orderDetailBean.getLstOrderDetail();
        ArrayList<String> categoryIdList = new ArrayList<>();
        ArrayList<OrderDetailBean.LstOrderDetailBean.ProductInfoBean> categoryList = new ArrayList<>();
        // Collects the distinct categories in first-seen order. categoryIdList holds the IDs as
        // strings (5 becomes "5"), and categoryList holds, at the same index, the ProductInfo of
        // the first detail in that category, which supplies the group name.
        for (int i=0;i<lstOrderDetail.size();i++) {
            int productCategoryID = lstOrderDetail.get(i).getProductInfo().getProductCategoryID();
            if (!categoryIdList.contains(productCategoryID+"")) {
                categoryIdList.add(productCategoryID+"");
                categoryList.add(lstOrderDetail.get(i).getProductInfo());
            }
        }

        // Each category becomes a ProductCount group. Every detail in that category adds one
        // ProductName child, which wraps that single detail; details in categories 5, 7, 5 give a
        // group 5 with two products and a group 7 with one.
        for (int i=0;i<categoryIdList.size();i++) {
            ProductCount lv0 = new ProductCount(categoryList.get(i).getProductCategoryName());
            for (int j=0;j<lstOrderDetail.size();j++) {
                if (lstOrderDetail.get(j).getProductInfo().getProductCategoryID() == Integer.parseInt(categoryIdList.get(i))) {
                    ProductName lv1 = new ProductName(lstOrderDetail.get(j).getProductInfo().getProductImgUrl(),lstOrderDetail.get(j).getProductInfo().getProductName());
                    lv1.addSubItem(lstOrderDetail.get(j));
                    lv0.addSubItem(lv1);
                }
            }
            multiList.add(lv0);
        }
        // Expands every top-level group, walking backwards so that rows inserted under a later
        // group do not shift the positions of earlier groups still waiting to be expanded.
        for (int i=multiList.size();i>=0;i--) {
            adapter.expand(i,false,false);
        }
        adapter.notifyDataSetChanged();
    }


    private void httpSaveOrderInfo() {

        FormBody.Builder builder = new FormBody.Builder();
        // The new address fields are added only when all three parts were confirmed; otherwise
        // only the customer ID, lstInfo and order ID are posted.
        if (!building.isEmpty()&&!unit.isEmpty()&&!doorNum.isEmpty()) {
            builder.add("cid",orderDetailBean.getCustomerID()+"")
                    .add("newBuilding",building)
                    .add("newUnit",unit)
                    .add("newDoorNum",doorNum)
                    .add("lstInfo",lstInfo)
                    .add("OrderID", orderDetailBean.getOrderID()+"");

        }else {
            builder.add("cid",orderDetailBean.getCustomerID()+"")
                    .add("lstInfo",lstInfo)
                    .add("OrderID", orderDetailBean.getOrderID()+"");
        }
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // On success the list screen is told through "updateorder" to refresh, and this
                // screen closes; failure paths only dismiss the progress dialog and leave the
                // screen open.
                dismissProgressdialog();
                ToastUtils.showMessage("保存成功");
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
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Project/SaveProjectOrderInfo",builder.build(),callBack );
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
        // The order ID goes in the query string, and the request has no body.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Project/SaveToCheck?orderID="+orderId,callBack );
    }


    /**
     * state is 1 for pass or -1 for reject. The order's current check state from the fetched bean
     * is sent as oldCheckState, so the call does nothing until the detail has loaded.
     */
    private void httpYanshou(int state, String content) {
        if (orderDetailBean == null) {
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
        // 驳回原因可能含有 & # 等字符，需编码后再拼入链接
        String encodedContent = content;
        // A null reason skips encoding. Otherwise it is URL-encoded as UTF-8; the catch keeps the
        // raw text, although UTF-8 is always supported on Java.
        if (content != null) {
            try {
                encodedContent = URLEncoder.encode(content, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodedContent = content;
            }
        }
        // Builds the query from the order ID field, the fetched check state, the new state and the
        // encoded reason; passing gives an empty content value.
        String url = "http://203.0.113.10:9200/api/project/YanShouOrder?orderID="+orderId+"&oldCheckState="+
                orderDetailBean.getCheckState()+"&state="+state+"&content="+encodedContent;
        OkhttpUtils.getInstance().AsynPostNoParams(url,callBack );

    }
}
