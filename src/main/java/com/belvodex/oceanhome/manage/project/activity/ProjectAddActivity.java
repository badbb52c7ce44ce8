/*
 * Collects a new project's name, area, remark, manager and address, checks that none is empty, and
 * posts them as a form to AddRegionInfo. The area comes from an AddressPicker, which writes both
 * the displayed text on at_city_project and the three area IDs sent with the form. On success it
 * posts a REGION_INFO event so ProjectActivity reloads. It then opens a fresh copy of this screen
 * and finishes the current one, which leaves an empty form.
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
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;

public class ProjectAddActivity extends BaseActivity {
    private TextView tv_title_top, tv_right_top;
    private EditText et_name_project,et_fuzeren_project,et_address_project,et_project_desc;
    private ArrorText at_city_project;
    private Button btn_save_project;
    private Button btn_del_project;
    /**
     * Set only by the address picker callback. httpAddRegionInfo sends them as ProvinceID, CityID
     * and CountyID.
     */
    private String provinceID,cityID,countyID;
    /**
     * Copied from the inputs when save is tapped and read by httpAddRegionInfo, so they must be
     * filled before it runs.
     */
    private String projectName,projectCity,projectDesc,fuzeren,address;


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
        tv_title_top=(TextView)findViewById(R.id.tv_title_top);
        tv_title_top.setText("添加项目");
        tv_right_top=(TextView)findViewById(R.id.tv_right_top);
        // The layout is shared with the edit screen. Here the top-right action and the delete
        // button are hidden and the save button is shown.
        tv_right_top.setVisibility(View.GONE);
        et_name_project=(EditText)findViewById(R.id.et_name_project);
        et_fuzeren_project=(EditText)findViewById(R.id.et_fuzeren_project);
        et_address_project=(EditText)findViewById(R.id.et_address_project);
        at_city_project=(ArrorText)findViewById(R.id.at_city_project);
        btn_save_project=(Button)findViewById(R.id.btn_save_project);
        btn_save_project.setVisibility(View.VISIBLE);
        et_project_desc=(EditText)findViewById(R.id.et_project_desc);
        btn_del_project=(Button)findViewById(R.id.btn_del_project);
        btn_del_project.setVisibility(View.GONE);
    }

    @Override
    public void iniClick() {
        at_city_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAddressPicker();
            }
        });
        btn_save_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                projectName=et_name_project.getText().toString();
                projectCity=at_city_project.getGreenTitle();
                projectDesc=et_project_desc.getText().toString();
                fuzeren=et_fuzeren_project.getText().toString();
                address=et_address_project.getText().toString();
                // Checks run in field order and stop at the first empty one, so only one message
                // shows and no request is sent until all five are filled. The city check reads the
                // picker's displayed text, not the stored IDs.
                if (TextUtils.isEmpty(projectName)){
                    ToastUtils.showMessage("请输入项目名称");
                }else if (TextUtils.isEmpty(projectCity)){
                    ToastUtils.showMessage("请选择城市");
                }else if (TextUtils.isEmpty(projectDesc)){
                    ToastUtils.showMessage("请输入项目备注");
                }else if (TextUtils.isEmpty(fuzeren)){
                    ToastUtils.showMessage("请输入负责人");
                }else if (TextUtils.isEmpty(address)){
                    ToastUtils.showMessage("请输入详细地址");
                }else{
                    // Every callback of httpAddRegionInfo dismisses this progress dialog.
                    showprogressDialog("正在提交...");
                    httpAddRegionInfo();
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
    private void httpAddRegionInfo(){
        FormBody body=new FormBody.Builder().add("RegionName",projectName)
                .add("ProvinceID",provinceID)
                .add("CityID",cityID)
                .add("CountyID",countyID)
                .add("RegionRemark",projectDesc)
                .add("RegionMan",fuzeren)
                .add("RegionAddress",address)
                .build();
        OkhttpUtils.RequestCallback callBack=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("保存成功");
                dismissProgressdialog();
                // ProjectActivity subscribes to this key and clears and reloads its list.
                EventBus.getDefault().post(new EventBusBundle("REGION_INFO",""));
                // Starting a new instance of this same activity and finishing this one gives the
                // user a blank form for the next project.
                Intent intent=new Intent(ProjectAddActivity.this,ProjectAddActivity.class);
                startActivity(intent);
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
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Common/AddRegionInfo", body, callBack);
    }
    public void setAddressPicker() {
        ArrayList<Province> data = new ArrayList<>();
        String json = StringUtil.readText(this, "city.json");
        data.addAll(JSON.parseArray(json, Province.class));

        AddressPicker picker = new AddressPicker(this, data);
        picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The names are joined with no separator, so picking province A, city B and county
                // C shows "ABC". The IDs are kept separately for the request.
                at_city_project.setGreenTitle(province.getAreaName() + city.getAreaName() + county.getAreaName());
                provinceID=province.getAreaId();
                cityID=city.getAreaId();
                countyID=county.getAreaId();
            }
        });
        picker.show();
    }


}
