/*
 * Lets the user edit or delete one project (region) handed over in the "projectInfo" intent extra.
 * iniData copies that bean into the form and into provinceID/cityID/countyID/regionId, and the
 * address picker later overwrites the three area IDs when a new area is chosen. The top-right save
 * text validates the text fields, then posts them as a form together with the stored area IDs to
 * the update endpoint; the delete button asks for confirmation first and then calls the delete
 * endpoint. On success either request shows a toast, posts a "REGION_INFO" EventBusBundle on the
 * default EventBus and finishes the activity, while the other callbacks only dismiss the progress
 * dialog.
 */
package com.belvodex.oceanhome.manage.project.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;

/**
 * 编辑项目页面
 */
public class ProjectEditActivity extends BaseActivity {
    private TextView tv_title_top;
    private TextView tv_right_top;
    private EditText et_name_project;
    private EditText et_fuzeren_project;
    private EditText et_address_project;
    private ArrorText at_city_project;
    private EditText et_project_desc;

    /**
     * Form values snapshotted by the save click handler just before the request and read by
     * httpUpdateRegionInfo, so edits made after tapping save are not sent.
     */
    private String projectName;
    private String projectCity;
    private String projectDesc;
    private Button btn_save_project;
    private Button btn_del_project;
    private String fuzeren;
    private String address;
    /**
     * Project passed in by the caller; null when the extra is absent, in which case iniData leaves
     * the form and all IDs unset.
     */
    private ProjectListBean projectInfo;
    /**
     * Area IDs sent with an update: seeded from projectInfo in iniData and replaced by the
     * picker's selection, so saving without opening the picker resubmits the original area.
     */
    private String provinceID;
    private String cityID;
    private String countyID;
    /**
     * Region ID as a string, appended as a query parameter to both the update and delete URLs.
     */
    private String regionId;

    @Override
    public int setContentViewId() {
        return R.layout.activity_project_edit;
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
        tv_title_top.setText("编辑项目");

        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("保存");

        et_name_project = (EditText) findViewById(R.id.et_name_project);
        et_fuzeren_project = (EditText) findViewById(R.id.et_fuzeren_project);
        et_address_project = (EditText) findViewById(R.id.et_address_project);

        at_city_project = (ArrorText) findViewById(R.id.at_city_project);
        et_project_desc = (EditText) findViewById(R.id.et_project_desc);
        btn_save_project = (Button) findViewById(R.id.btn_save_project);
        // The in-form save button is hidden; saving goes through the top-right text instead.
        btn_save_project.setVisibility(View.GONE);
        btn_del_project = (Button) findViewById(R.id.btn_del_project);
    }

    @Override
    public void iniClick() {
        at_city_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAddressPicker();
            }


        });
        // Reads all five fields, then checks them in a fixed order (name, city label, remark,
        // person in charge, address); the first empty one shows its prompt and aborts, so each tap
        // shows at most one message and sends nothing.
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectName = et_name_project.getText().toString();
                // The city check tests the label text, not the IDs, so it passes whenever a label
                // is shown, including the one iniData builds from the bean.
                projectCity = at_city_project.getGreenTitle();
                projectDesc = et_project_desc.getText().toString();
                fuzeren = et_fuzeren_project.getText().toString();
                address = et_address_project.getText().toString();
                if (TextUtils.isEmpty(projectName)) {
                    ToastUtils.showMessage("请输入项目名称");
                    return;
                }
                if (TextUtils.isEmpty(projectCity)) {
                    ToastUtils.showMessage("请选择城市");
                    return;
                }
                if (TextUtils.isEmpty(projectDesc)) {
                    ToastUtils.showMessage("请输入项目备注");
                    return;
                }
                if (TextUtils.isEmpty(fuzeren)) {
                    ToastUtils.showMessage("请输入负责人");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showMessage("请输入详细地址");
                    return;
                }
                // Each of the four callbacks in httpUpdateRegionInfo dismisses this dialog.
                showprogressDialog("正在提交...");
                httpUpdateRegionInfo();
            }
        });
        btn_del_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion starts only from onSure, that is after the user confirms; cancelling
                // sends no request.
                ConfirmDialog confirmDialog = new ConfirmDialog(ProjectEditActivity.this, "确认删除?", "确认", "取消") {
                    @Override
                    public void onSure() {
                        showprogressDialog("正在删除...");
                        httpDelRegionInfo();
                    }
                };
            }
        });
    }

    /**
     * Posts to the delete endpoint with regionId as the ids query parameter and no form body. On
     * success it toasts, dismisses the dialog, posts the "REGION_INFO" event with an empty payload
     * and finishes; onFail, onError and onNoData only dismiss the dialog and leave the screen
     * open.
     */
    private void httpDelRegionInfo() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("删除项目成功");
                dismissProgressdialog();
                EventBus.getDefault().post(new EventBusBundle("REGION_INFO", ""));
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
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/DelRegionInfo?ids=" + regionId, callBack);
    }

    /**
     * Builds a form from the snapshot fields and the current area IDs and posts it to the update
     * endpoint with regionId in the query string; the callbacks behave like those of
     * httpDelRegionInfo. Every value given to FormBody.Builder.add must be non-null, so the IDs
     * have to be set by iniData or the picker before this runs.
     */
    private void httpUpdateRegionInfo() {
        FormBody fromBody = new FormBody.Builder().
                add("RegionName", projectName).
                add("ProvinceID", provinceID).
                add("CityID", cityID).
                add("CountyID", countyID).
                add("RegionRemark", projectDesc).
                add("RegionMan", fuzeren).
                add("RegionAddress", address).build();
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("更新成功");
                dismissProgressdialog();
                EventBus.getDefault().post(new EventBusBundle("REGION_INFO", ""));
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
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Common/UpdateRegionInfo?id=" + regionId, fromBody, callBack);
    }

    /**
     * 设置省市区选择
     */
    public void setAddressPicker() {
        // city.json is read and parsed with fastjson into Province objects each time the picker
        // opens; that list is the picker's whole province/city/county tree.
        ArrayList<Province> data = new ArrayList<>();
        String json = StringUtil.readText(this, "city.json");
        data.addAll(JSON.parseArray(json, Province.class));
        AddressPicker picker = new AddressPicker(this, data);
        picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The label is the three area names joined with no separator, e.g. province "A",
                // city "B", county "C" gives "ABC"; the matching IDs are kept for the next save.
                at_city_project.setGreenTitle(province.getAreaName() + city.getAreaName() + county.getAreaName());
                provinceID = province.getAreaId();
                cityID = city.getAreaId();
                countyID = county.getAreaId();
            }
        });
        picker.show();
    }

    @Override
    public void iniIntent(Intent it) {
        // getParcelableExtra returns null when the extra is missing; iniData checks for that.
        projectInfo = (ProjectListBean) it.getParcelableExtra("projectInfo");
    }

    @Override
    public void iniData() {
        if (projectInfo != null) {
            et_name_project.setText(projectInfo.getRegionName());
            // Same joined label format the picker writes, so the city check passes on save without
            // reopening the picker.
            at_city_project.setGreenTitle(projectInfo.getProvinceName() + projectInfo.getCityName() + projectInfo.getCountyName());
            et_project_desc.setText(projectInfo.getRegionRemark());
            et_fuzeren_project.setText(projectInfo.getRegionMan());
            et_address_project.setText(projectInfo.getRegionAddress());
            provinceID = projectInfo.getProvinceID();
            cityID = projectInfo.getCityID();
            countyID = projectInfo.getCountyID();
            // Appending "" turns the ID into the string form used in the request URLs.
            regionId = projectInfo.getRegionID() + "";
        }
    }
}
