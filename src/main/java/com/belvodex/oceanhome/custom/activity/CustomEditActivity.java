/*
 * Shows one customer's record in editable form, lets the user change or delete it, and sends the
 * result to a remote user-management API. The base class drives it through hooks: iniView binds
 * widgets, iniIntent reads the parcelled customer, iniData fills widgets and fields from it, and
 * iniClick wires the pickers, dialogs and the two actions, so iniData needs the intent and views
 * in place first. Picker and dialog callbacks write both the visible label and a backing field
 * (contactSex, the house-number parts, regionId). The update request sends those fields, not the
 * labels. On a successful update or delete the screen posts a CUSTOMER_LIST event and finishes; on
 * any failure it only closes the progress dialog.
 */
package com.belvodex.oceanhome.custom.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.dialog.HouseNumDialog;
import com.belvodex.oceanhome.common.dialog.ProjectDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.custom.bean.CustomerInfoBean;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.FormBody;

/**
 * 客户的编辑
 */
public class CustomEditActivity extends BaseActivity{
    /**
     * tv_right_top is the title-bar action that submits the edit; there is no separate save button
     * on this screen.
     */
    private TextView tv_right_top,tv_title_top;
    private EditText et_name_custom,et_phone_custom,et_anotherphone_custom,et_age_custom,et_profession_custom,
                     et_cardnum_custom,et_address_custom,et_hobby_custom;
    private ArrorText at_sex_custom,at_housenum_custom,at_newhousenum_custom,at_project_custom;
    private Button btn_save_custom,btn_del_custom;

    /**
     * Holds the sex code sent to the server as a string, "1" for the first picker option and "2"
     * for the second; it stays empty until iniData loads it or the picker sets it.
     */
    private String contactSex = "";
    /**
     * Current house-number parts; they start as empty strings so the form body always gets a value
     * even if nothing was loaded or picked.
     */
    private String building ="";private String unit="";private String doorNum="";
    /**
     * Optional new house-number parts; they stay empty unless the loaded record has all three or
     * the second dialog sets them, and they are sent as empty strings otherwise.
     */
    private String newBuilding ="";private String newUnit="";private String newDoorNum="";
    /**
     * String form of the numeric region id, set from the loaded record or from the project dialog.
     */
    private String regionId;

    private CustomerInfoBean custInfo;
    /**
     * Server id of the customer, used in the update URL and the delete URL; if no customer was
     * passed it keeps its default of 0.
     */
    private int customerID;

    @Override
    public int setContentViewId() {
        return R.layout.activity_custom_edit;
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
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);tv_title_top.setText("编辑客户");
        // The right-hand title text is turned into the submit control here, which is why its click
        // handler in iniClick runs validation and the update.
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);tv_right_top.setVisibility(View.VISIBLE);tv_right_top.setText("完成");

        et_name_custom = (EditText) findViewById(R.id.et_name_custom);
        et_phone_custom = (EditText) findViewById(R.id.et_phone_custom);
        et_anotherphone_custom = (EditText) findViewById(R.id.et_anotherphone_custom);
        at_sex_custom = (ArrorText) findViewById(R.id.at_sex_custom);
        at_housenum_custom = (ArrorText) findViewById(R.id.at_housenum_custom);
        at_newhousenum_custom = (ArrorText) findViewById(R.id.at_newhousenum_custom);
        at_project_custom = (ArrorText) findViewById(R.id.at_project_custom);
        et_age_custom = (EditText) findViewById(R.id.et_age_custom);
        et_profession_custom = (EditText) findViewById(R.id.et_profession_custom);
        et_cardnum_custom = (EditText) findViewById(R.id.et_cardnum_custom);
        et_address_custom = (EditText) findViewById(R.id.et_address_custom);
        et_hobby_custom = (EditText) findViewById(R.id.et_hobby_custom);

        // The layout is shared with a screen that uses a save button; editing hides it and shows
        // delete instead.
        btn_save_custom = (Button) findViewById(R.id.btn_save_custom);btn_save_custom.setVisibility(View.GONE);
        btn_del_custom = (Button) findViewById(R.id.btn_del_custom);btn_del_custom.setVisibility(View.VISIBLE);
    }

    @Override
    public void iniClick() {

        at_sex_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final OptionPicker picker = new OptionPicker(CustomEditActivity.this, new String[]{
                        "男", "女"
                });
                picker.setOffset(2);
                // Preselects the second option each time the picker opens, regardless of the
                // currently loaded sex.
                picker.setSelectedIndex(1);
                picker.setTextSize(15);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Converts the zero-based pick to the server code, so index 0 gives "1"
                        // and index 1 gives "2", matching the check in iniData.
                        contactSex = index + 1 + "";
                        at_sex_custom.setGreenTitle(item);
                    }
                });
                picker.show();
            }
        });
        at_housenum_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog result updates both the three fields sent in the request and the
                // label that the submit check tests for emptiness.
                new HouseNumDialog(CustomEditActivity.this) {
                    @Override
                    public void onSure(String lou, String danyuan, String shi) {
                        building = lou;
                        unit = danyuan;
                        doorNum = shi;
                        at_housenum_custom.setGreenTitle(lou + "号楼" + danyuan
                                + "单元" + shi + "室");
                    }
                };
            }
        });
        at_newhousenum_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the current house number, but it fills the new-house fields, which
                // the submit handler never requires.
                new HouseNumDialog(CustomEditActivity.this) {
                    @Override
                    public void onSure(String lou, String danyuan, String shi) {
                        newBuilding = lou;
                        newUnit = danyuan;
                        newDoorNum = shi;
                        at_newhousenum_custom.setGreenTitle(lou + "号楼" + danyuan
                                + "单元" + shi + "室");
                    }
                };
            }
        });
        at_project_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ProjectDialog(CustomEditActivity.this) {
                    @Override
                    public void onSure(ProjectListBean project) {
                        // Only the id goes into the request; the region name is kept solely as the
                        // label that the submit check reads.
                        regionId = project.getRegionID() + "";
                        at_project_custom.setGreenTitle(project.getRegionName());
                    }
                };
            }
        });
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String custName = et_name_custom.getText().toString();
                String custPhone = et_phone_custom.getText().toString();
                String custAnotherPhone = et_anotherphone_custom.getText().toString();
                String custAge = et_age_custom.getText().toString();
                // Sex, house number and project are validated by their label text, so a value
                // counts as chosen once its label is non-empty.
                String sex = at_sex_custom.getGreenTitle();
                String housenum = at_housenum_custom.getGreenTitle();
                String project = at_project_custom.getGreenTitle();
                String custProfession = et_profession_custom.getText().toString();
                String custCardNum = et_cardnum_custom.getText().toString();
                String custAddress = et_address_custom.getText().toString();
                String custHobby = et_hobby_custom.getText().toString();

                // Checks run in a fixed order and stop at the first failure, so only one message
                // shows per tap: name, main phone, sex, house number, project.
                if (TextUtils.isEmpty(custName)){
                    ToastUtils.showMessage("请输入客户姓名");
                } else if (!StringUtil.phoneNumVerification(custPhone)){
                    ToastUtils.showMessage("请输入正确的手机号");
                } else if (TextUtils.isEmpty(sex)){
                    ToastUtils.showMessage("请选择性别");
                } else if (TextUtils.isEmpty(housenum)){
                    ToastUtils.showMessage("请选择门牌号");
                } else if (TextUtils.isEmpty(project)){
                    ToastUtils.showMessage("请选择项目");
                } else {
                    // The second phone is optional; it is validated only when non-empty, and an
                    // empty value is still submitted as an empty string.
                    if (!TextUtils.isEmpty(custAnotherPhone)){
                        if (!StringUtil.phoneNumVerification(custAnotherPhone)){
                            ToastUtils.showMessage("请输入正确的手机号");
                        } else {
                            // The progress dialog is opened before the request so that every
                            // callback of editCustomerInfo can close it.
                            showprogressDialog("正在提交...");
                            editCustomerInfo(custName,custPhone,custAnotherPhone,contactSex,regionId,
                                    custAge,custProfession,building,unit,doorNum,newBuilding,newUnit,newDoorNum,
                                    custCardNum,custAddress,custHobby);
                        }
                    } else {
                        showprogressDialog("正在提交...");
                        editCustomerInfo(custName,custPhone,custAnotherPhone,contactSex,regionId,
                                custAge,custProfession,building,unit,doorNum,newBuilding,newUnit,newDoorNum,
                                custCardNum,custAddress,custHobby);
                    }
                }
            }
        });
        btn_del_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion happens only after the user confirms; cancelling leaves the screen
                // unchanged.
                new ConfirmDialog(CustomEditActivity.this,"确认删除?","确认","取消") {
                    @Override
                    public void onSure() {
                        showprogressDialog("正在删除...");
                        // Passes the id loaded in iniData, so this must not run before iniData.
                        delCustomer(customerID);
                    }
                };
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        // Reads from getIntent() rather than the passed parameter; a missing extra leaves custInfo
        // null, which iniData reports.
        custInfo = getIntent().getParcelableExtra("custInfo");
    }

    @Override
    public void iniData() {
        // With no customer, all widgets stay empty and customerID stays 0.
        if (custInfo != null){
            customerID = custInfo.getCustomerID();
            et_name_custom.setText(custInfo.getCustomerName());
            et_phone_custom.setText(custInfo.getCustomerMobilePhone());
            et_anotherphone_custom.setText(custInfo.getCustomerPhone());
            // Code 1 shows the first option; any other value shows the second, so an unexpected
            // code still displays the second option.
            if (custInfo.getContactSex() == 1){
                at_sex_custom.setGreenTitle("男");
            } else {
                at_sex_custom.setGreenTitle("女");
            }
            // Preloads the code so an unchanged sex is resubmitted as it was; without this
            // contactSex would be sent empty.
            contactSex = custInfo.getContactSex() + "";
            building = custInfo.getBuilding();
            unit = custInfo.getUnit();
            doorNum = custInfo.getDoorNumber();
            at_housenum_custom.setGreenTitle(building + "号楼" + unit
                    + "单元" + doorNum + "室");
            // The new house number is shown only when all three parts are present; a partial one
            // is treated as absent and the fields keep their empty defaults.
            if (!TextUtils.isEmpty(custInfo.getNewBuilding()) && !TextUtils.isEmpty(custInfo.getNewUnit())
                    && !TextUtils.isEmpty(custInfo.getNewDoorNumber())){
                newBuilding = custInfo.getNewBuilding();
                newUnit = custInfo.getNewUnit();
                newDoorNum = custInfo.getNewDoorNumber();
                at_newhousenum_custom.setGreenTitle(newBuilding + "号楼" + newUnit
                        + "单元" + newDoorNum + "室");
            } else {
                at_newhousenum_custom.setGreenTitle("");
            }
            at_project_custom.setGreenTitle(custInfo.getRegionName());
            // Age is numeric in the record and turned into text here; it is submitted back as
            // whatever the user leaves in the field.
            et_age_custom.setText(custInfo.getAge() + "");
            et_profession_custom.setText(custInfo.getProfession());
            et_cardnum_custom.setText(custInfo.getIDNumber());
            et_address_custom.setText(custInfo.getAddressDetail());
            et_hobby_custom.setText(custInfo.getRemark());
            // Preloaded so an untouched project still sends its id; otherwise regionId would be
            // null when the form body is built.
            regionId = custInfo.getRegionID() + "";
        } else {
            ToastUtils.showMessage("获取用户信息失败");
        }
    }

    /**
     * 编辑客户信息
     */
    private void editCustomerInfo(String custName,String custPhone,String anotherPhone,String contactSex,
                                  String regionId,String custAge,String custProfession,String building,
                                  String unit,String doorNum,String newBuilding,String newUnit,
                                  String newDoorNum,String custCardNum,String custAddress,
                                  String custHobby){
        // Every field is sent on each update, so this is a full replacement of the editable data,
        // not a partial patch.
        FormBody body = new FormBody.Builder()
                .add("CustomerName",custName)
                .add("CustomerMobilePhone",custPhone)
                .add("CustomerPhone",anotherPhone)
                .add("ContactSex",contactSex)
                .add("RegionID",regionId)
                .add("Age",custAge)
                .add("Profession",custProfession)
                .add("Building",building)
                .add("Unit",unit)
                .add("DoorNumber",doorNum)
                .add("NewBuilding",newBuilding)
                .add("NewUnit",newUnit)
                .add("NewDoorNumber",newDoorNum)
                .add("IDNumber",custCardNum)
                .add("AddressDetail",custAddress)
                .add("Remark",custHobby)
                .build();
        // The customer id goes in the query string as id while the form body carries the data; the
        // callbacks close the dialog on every outcome.
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.1:9200/api/UserManage/UpdateCustomerInfo?id=" + customerID,body, new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                // Failures only close the dialog and show nothing, leaving the form open so the
                // user can submit again.
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("更新客户信息成功");
                dismissProgressdialog();
                // Notifies subscribers under the CUSTOMER_LIST key before the screen closes, so
                // anything listening can reload the customer list.
                EventBus.getDefault().post(new EventBusBundle("CUSTOMER_LIST",""));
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
        });
    }

    /**
     * 删除客户
     */
    private void delCustomer(int customerID){
        // The delete call carries the id in the query string under ids, not id as in the update.
        String id = "?ids=" + customerID;
        // Sends no form body; the query string is the whole request payload.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.1:9200/api/UserManage/DelCustomer" + id, new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("删除客户成功");
                dismissProgressdialog();
                // Posts the same CUSTOMER_LIST event as the update, so subscribers handle edits
                // and deletions the same way.
                EventBus.getDefault().post(new EventBusBundle("CUSTOMER_LIST",""));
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
        });
    }
}
