/*
 * Collects a new customer's details in a form and posts them to a customer-management endpoint.
 * iniView binds the inputs, and iniClick wires pickers and dialogs that fill the selection fields:
 * the sex code, the old and new house number parts and the region ID. The save handler validates
 * the inputs before calling addCustomerInfo, which builds a form body from the text boxes and the
 * stored selections and sends it; a progress dialog spans the request and every callback closes
 * it. On success it notifies other screens through EventBus and reopens a fresh copy of this
 * screen.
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
import com.belvodex.oceanhome.common.dialog.HouseNumDialog;
import com.belvodex.oceanhome.common.dialog.ProjectDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.FormBody;

public class CustomAddActivity extends BaseActivity {
    private TextView tv_title_top;
    private TextView tv_right_top;
    private EditText et_name_custom;
    private EditText et_phone_custom;
    private EditText et_anotherphone_custom;
    private ArrorText at_sex_custom;
    private ArrorText at_housenum_custom;
    private ArrorText at_newhousenum_custom;
    private ArrorText at_project_custom;
    private EditText et_age_custom;
    private EditText et_profession_custom;
    private EditText et_cardnum_custom;
    private EditText et_address_custom;
    private EditText et_hobby_custom;
    private Button btn_save_custom;
    private Button btn_del_custom;
    /**
     * Selection results are kept between clicks; they start as empty strings, so any option never
     * picked is posted as an empty form value rather than null.
     */
    private String contactSex = "";
    private String building = "";
    private String unit = "";
    private String doorNum = "";
    private String newBuilding = "";
    private String newUnit = "";
    private String newDoorNum = "";
    /**
     * Holds the chosen project's region ID as text; empty means no project was picked, which
     * blocks saving.
     */
    private String regionId = "";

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
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("添加客户");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        // This screen has no right-hand header action, so that view is hidden.
        tv_right_top.setVisibility(View.GONE);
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
        btn_save_custom = (Button) findViewById(R.id.btn_save_custom);
        btn_del_custom = (Button) findViewById(R.id.btn_del_custom);
    }

    @Override
    public void iniClick() {
        //选择性别
        at_sex_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionPicker picker = new OptionPicker(CustomAddActivity.this, new String[]{
                        "男", "女"
                });
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int i, String item) {
                        // Stores a 1-based code from the picked index: the first option gives "1"
                        // and the second "2". It stays "" if the picker is never confirmed.
                        contactSex = (i + 1) + "";
                        at_sex_custom.setGreenTitle(item);
                    }
                });
                picker.show();
            }
        });

        //选择门牌号
        at_housenum_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the anonymous HouseNumDialog subclass is constructed here; its onSure
                // override receives the building, unit and room strings.
                new HouseNumDialog(CustomAddActivity.this) {
                    @Override
                    public void onSure(String lou, String danyuan, String shi) {
                        building = lou;
                        unit = danyuan;
                        doorNum = shi;
                        // For building "3", unit "2" and room "101", the label reads 3号楼2单元101室.
                        at_housenum_custom.setGreenTitle(lou + "号楼" + danyuan + "单元" + shi + "室");
                    }
                };
            }
        });
        //选择新门牌号
        at_newhousenum_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dialog as above, but the result lands in the new-house-number fields, which
                // the save check never requires.
                new HouseNumDialog(CustomAddActivity.this) {
                    @Override
                    public void onSure(String lou, String danyuan, String shi) {
                        newBuilding = lou;
                        newUnit = danyuan;
                        newDoorNum = shi;
                        at_newhousenum_custom.setGreenTitle(lou + "号楼" + danyuan + "单元" + shi + "室");
                    }
                };
            }
        });
        //选择项目
        at_project_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ProjectDialog(CustomAddActivity.this) {
                    @Override
                    public void onSure(ProjectListBean project) {
                        // Appending "" turns the region ID into the string form that is sent as
                        // RegionID.
                        regionId = project.getRegionID() + "";
                        at_project_custom.setGreenTitle(project.getRegionName());
                    }
                };
            }
        });
        //保存
        btn_save_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getText().toString() gives "" for a blank box, so the optional fields are posted
                // empty rather than left out.
                String custName = et_name_custom.getText().toString();
                String custPhone = et_phone_custom.getText().toString();
                String custAnotherPhone = et_anotherphone_custom.getText().toString();
                String custAge = et_age_custom.getText().toString();
                String custProfession = et_profession_custom.getText().toString();
                String custCardNum = et_cardnum_custom.getText().toString();
                String custAddress = et_address_custom.getText().toString();
                String custHobby = et_hobby_custom.getText().toString();

                if (TextUtils.isEmpty(custName)) {
                    ToastUtils.showMessage("请输入客户姓名");
                    return;
                }
                // The main phone is mandatory and must pass StringUtil.phoneNumVerification; an
                // empty box is handed to that check as well.
                if (!StringUtil.phoneNumVerification(custPhone)) {
                    ToastUtils.showMessage("请输入正确的手机号");
                    return;
                }
                // Rejects only while all three parts are still empty, as they are until the
                // house-number dialog's onSure has run.
                if (TextUtils.isEmpty(building) && TextUtils.isEmpty(unit) && TextUtils.isEmpty(doorNum)) {
                    ToastUtils.showMessage("请选择门牌号");
                    return;
                }
                if (TextUtils.isEmpty(regionId)) {
                    ToastUtils.showMessage("请选择项目");
                    return;
                }
                //添加客户
                if (TextUtils.isEmpty(custAnotherPhone)) {
                    // The progress dialog is opened before the request and closed in each of the
                    // four callbacks.
                    showprogressDialog("正在提交...");
                    addCustomerInfo(custName, custPhone, custAnotherPhone, contactSex, regionId, custAge, custProfession, building, unit, doorNum, newBuilding, newUnit, newDoorNum, custCardNum, custAddress, custHobby);
                } else {
                    if (!StringUtil.phoneNumVerification(custAnotherPhone)) {
                        ToastUtils.showMessage("请输入正确的手机号");
                    } else {
                        showprogressDialog("正在提交...");
                        addCustomerInfo(custName, custPhone, custAnotherPhone, contactSex, regionId, custAge, custProfession, building, unit, doorNum, newBuilding, newUnit, newDoorNum, custCardNum, custAddress, custHobby);
                    }
                }
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {

    }

    /**
     * Parameters share names with the fields; the values come from the save handler, which reads
     * the fields at click time. Every value goes into a url-encoded FormBody under the server's
     * field names, with the hobby text sent as Remark.
     */
    private void addCustomerInfo(String custName, String custPhone, String custAnotherPhone, String contactSex, String regionId, String custAge, String custProfession, String building, String unit, String doorNum, String newBuilding, String newUnit, String newDoorNum, String custCardNum, String custAddress, String custHobby) {
        FormBody requestBody = new FormBody.Builder()
                .add("CustomerName", custName)
                .add("CustomerMobilePhone", custPhone)
                .add("CustomerPhone", custAnotherPhone)
                .add("ContactSex", contactSex)
                .add("RegionID", regionId)
                .add("Age", custAge)
                .add("Profession", custProfession)
                .add("Building", building)
                .add("Unit", unit)
                .add("DoorNumber", doorNum)
                .add("NewBuilding", newBuilding)
                .add("NewUnit", newUnit)
                .add("NewDoorNumber", newDoorNum)
                .add("IDNumber", custCardNum)
                .add("AddressDetail", custAddress)
                .add("Remark", custHobby)
                .build();
        // The outcome is delivered through one of the four RequestCallback methods below.
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/UserManage/AddCustomer", requestBody, new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                // The failure, error and no-data outcomes only close the progress dialog; no
                // message is shown and the form keeps its input for another try.
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("添加客户成功");
                dismissProgressdialog();
                // Posts an EventBusBundle keyed "CUSTOMER_LIST" with an empty payload to the
                // default bus, for any subscriber that reacts to that key.
                EventBus.getDefault().post(new EventBusBundle("CUSTOMER_LIST", ""));
                // Finishing and then starting this same activity replaces the filled form with an
                // empty one, ready for the next customer.
                finish();
                startActivity(new Intent(CustomAddActivity.this,CustomAddActivity.class));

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
