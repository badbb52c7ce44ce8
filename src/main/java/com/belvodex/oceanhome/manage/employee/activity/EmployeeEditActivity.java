/*
 * Edits an existing employee and either saves the changes or deletes the employee. iniIntent reads
 * the parcelled user detail and the employee's current menus, then starts fetching the full menu
 * tree. iniData fills the form and builds the comma-joined menu and region id strings. Pickers,
 * dialogs and a level chooser update the widgets and the shared fields roleIds, ids, regionIds and
 * userInfoBean. The save action copies the form into userInfoBean, validates it and posts it,
 * while delete posts only the user id; both close the screen after broadcasting an EMPLOYEE_INFO
 * event. A MENU_INFOLIST event from the permission chooser rebuilds the menu selection.
 */
package com.belvodex.oceanhome.manage.employee.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EmployeeBean;
import com.belvodex.oceanhome.common.bean.EmployeeRoleBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.bean.UserDetailBean;
import com.belvodex.oceanhome.common.bean.UserMenu;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.common.dialog.CheckRegionDialog;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.dialog.LeaderDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.common.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;

public class EmployeeEditActivity extends BaseActivity {

    private EditText et_username_employee;
    private EditText et_name_employee;
    private EditText et_phone_employee;
    private EditText et_pwd_employee;
    private ArrorText at_sex_employee;
    private ArrorText at_birthday_employee;
    private ArrorText at_level_employee;
    private ArrorText at_permission_employee;
    private ArrorText at_leader_employee;
    private ArrorText at_project_employee;
    private EditText et_jobdesc_employee;
    private Button btn_del_employee;
    private Button btn_save_employee;

    private TextView tv_title_top;
    private TextView tv_right_top;
    /**
     * Request code that ties the level chooser launch to its result in onActivityResult.
     */
    private final static int GET_LEVEL=20;

    private UserDetailBean userDetailBean;
    /**
     * Collects the values to submit. It starts empty and gets the leader id from iniData or the
     * leader dialog, and the remaining fields from the form at save time.
     */
    private UserDetailBean.UserInfoBean userInfoBean=new UserDetailBean.UserInfoBean();
    /**
     * Role ids sent as roleIds. iniData seeds it from the loaded detail, and a chosen level
     * replaces it.
     */
    private String roleIds;
    /**
     * Comma-joined menu ids sent as menuIds. It starts empty so that the first id appended gets no
     * leading comma.
     */
    private String ids="";
    /**
     * Comma-joined region ids sent as regionIds. iniData rebuilds it, and so does each confirm of
     * the region dialog.
     */
    private StringBuilder regionIds;
    /**
     * The employee's current menus, parsed from the "menus" extra and read only by iniData.
     */
    private List<UserMenu.MenusBeanX> checkList;
    /**
     * The full menu tree from the server, later replaced by the list carried in a MENU_INFOLIST
     * event. It stays null until httpGetMenuTree succeeds.
     */
    private List<UserMenu.MenusBeanX> menuList;

    @Override
    public int setContentViewId() {
        return R.layout.activity_employee_edit;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {
        // This registration lets onMenuEvent receive events, and unRegisterPresenter undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("编辑员工");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("保存");

        et_username_employee = (EditText) findViewById(R.id.et_username_employee);
        et_name_employee = (EditText) findViewById(R.id.et_name_employee);
        et_phone_employee = (EditText) findViewById(R.id.et_phone_employee);
        et_pwd_employee = (EditText) findViewById(R.id.et_pwd_employee);
        at_sex_employee = (ArrorText) findViewById(R.id.at_sex_employee);
        at_birthday_employee = (ArrorText) findViewById(R.id.at_birthday_employee);
        at_level_employee = (ArrorText) findViewById(R.id.at_level_employee);
        at_permission_employee = (ArrorText) findViewById(R.id.at_permission_employee);
        at_leader_employee = (ArrorText) findViewById(R.id.at_leader_employee);
        at_project_employee = (ArrorText) findViewById(R.id.at_project_employee);
        et_jobdesc_employee = (EditText) findViewById(R.id.et_jobdesc_employee);
        btn_del_employee = (Button) findViewById(R.id.btn_del_employee);
        btn_save_employee = (Button) findViewById(R.id.btn_save_employee);
        // The bottom save button is hidden, so saving goes only through the top-right text.
        btn_save_employee.setVisibility(View.GONE);
    }

    @Override
    public void iniClick() {
        at_sex_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionPicker picker = new OptionPicker(EmployeeEditActivity.this, new String[]{
                        "男", "女"
                });
                picker.setOffset(2);
                // Index 1 preselects the second of the two options, whatever the widget currently
                // shows.
                picker.setSelectedIndex(1);
                picker.setTextSize(15);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        at_sex_employee.setGreenTitle(item);
                    }
                });
                picker.show();
            }
        });

        at_birthday_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker picker = new DatePicker(EmployeeEditActivity.this, DatePicker.YEAR_MONTH_DAY);
                picker.setRangeStart(1900, 1, 1);//开始范围
                picker.setRangeEnd(2018, 1, 1);//结束范围
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picked parts are joined with hyphens, and this string is later sent
                        // as BirthDay without change.
                        at_birthday_employee.setGreenTitle(year+"-"+month+"-"+day);
                    }
                });
                picker.show();
            }
        });

        at_level_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmployeeEditActivity.this, ChooseLevelActivity.class);
                // This passes the role ids of the originally loaded detail, not the current
                // roleIds field.
                intent.putExtra("chooseId",userDetailBean.getUserInfo().getRoleIds());
                startActivityForResult(intent, GET_LEVEL);
            }
        });
        
        at_permission_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the menu tree there is nothing to show, so the tap does nothing until
                // httpGetMenuTree has succeeded.
                if (menuList==null){
                    return;
                }
                // Splits the current selection into single ids; for example, "3,7" gives the list
                // ["3","7"].
                List<String> strList=new ArrayList<>(Arrays.asList(ids.split(",")));

                for (int i=0;i<menuList.size();i++){
                    // Marks every top-level and child menu found in ids. This loop only sets flags
                    // to true and never clears them.
                    if (strList.contains(menuList.get(i).getMenuId())){
                        menuList.get(i).setSelect(true);
                    }
                    for (int j=0;j<menuList.get(i).getMenus().size();j++){
                        if (strList.contains(menuList.get(i).getMenus().get(j).getMenuId())){
                            menuList.get(i).getMenus().get(j).setSelect(true);
                        }
                    }
                }

                Intent intent = new Intent(EmployeeEditActivity.this, ChoosePermissionActivity.class);
                // The chooser is not started for a result, so the edited list comes back through
                // the MENU_INFOLIST event handled by onMenuEvent.
                intent.putParcelableArrayListExtra("menuList", (ArrayList<? extends Parcelable>) menuList);
                startActivity(intent);
            }
        });

        at_leader_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LeaderDialog(EmployeeEditActivity.this) {
                    @Override
                    public void onSure(EmployeeBean employee) {
                        // Stores the chosen leader's id for DirectLeader, while the widget shows
                        // that employee's user name.
                        userInfoBean.setDirectLeader(employee.getId());
                        userInfoBean.setDirectLeaderName(employee.getDirectLeaderName());
                        at_leader_employee.setGreenTitle(employee.getUserName());
                    }
                };

            }
        });

        at_project_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CheckRegionDialog(EmployeeEditActivity.this){
                    @Override
                    public void onSure(List<ProjectListBean> regionList) {
                        StringBuilder regionNames=new StringBuilder();
                        // Ids and names are rebuilt from scratch on each confirm and joined with
                        // commas, with no leading comma. For example, regions with ids 4 and 9
                        // give "4,9".
                        regionIds=new StringBuilder();
                        for (int i=0;i<regionList.size();i++){
                            if (i==0){
                                regionIds.append(regionList.get(i).getRegionID());
                                regionNames.append(regionList.get(i).getRegionName());
                            }else {
                                regionIds.append(","+regionList.get(i).getRegionID());
                                regionNames.append(","+regionList.get(i).getRegionName());
                            }
                        }
                        at_project_employee.setGreenTitle(regionNames.toString());
                    }
                };

            }
        });

        btn_del_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ConfirmDialog(EmployeeEditActivity.this, "确认删除?", "确认", "取消") {
                    @Override
                    public void onSure() {
                        // Every callback of httpDelEmployee dismisses this progress dialog.
                        showprogressDialog("正在删除...");
                        httpDelEmployee();
                    }
                };

            }
        });

        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is copied into userInfoBean before validation, so even a rejected
                // attempt overwrites these fields.
                userInfoBean.setAccount(et_username_employee.getText().toString());
                userInfoBean.setUserName(et_name_employee.getText().toString());
                userInfoBean.setPhone(et_phone_employee.getText().toString());
                // A blank password field is sent as an empty string.
                if (TextUtils.isEmpty(et_pwd_employee.getText().toString())){
                    userInfoBean.setPwd("");
                }else {
                    userInfoBean.setPwd(et_pwd_employee.getText().toString());
                }
                userInfoBean.setBirthDay(at_birthday_employee.getGreenTitle());
                // Only the first option maps to 1, and any other title maps to 2.
                if (at_sex_employee.getGreenTitle().equals("男")){
                    userInfoBean.setSex(1);
                }else {
                    userInfoBean.setSex(2);
                }
                userInfoBean.setRemark(et_jobdesc_employee.getText().toString());
                // The checks run in order and only the first failure is shown; the request is sent
                // only when all of them pass. Leader and project are checked by the widget title,
                // not by the stored ids.
                if (userInfoBean.getAccount().isEmpty()){
                    ToastUtils.showMessage("用户名不能为空");
                }else if (userInfoBean.getUserName().isEmpty()){
                    ToastUtils.showMessage("姓名不能为空");
                }else if (userInfoBean.getPhone().isEmpty()){
                    ToastUtils.showMessage("手机号不能为空");
                }else if (!StringUtil.phoneNumVerification(userInfoBean.getPhone())){
                    ToastUtils.showMessage("手机号格式不准确");
                }else if (at_leader_employee.getGreenTitle().isEmpty()){
                    ToastUtils.showMessage("直属领导不能为空");
                }else if (at_project_employee.getGreenTitle().isEmpty()){
                    ToastUtils.showMessage("项目不能为空");
                }else {
                    showprogressDialog("正在提交...");
                    httpUpdateEmployee();
                }
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        // The level click, save and delete all dereference this detail without a null check, so
        // they need it to be present.
        userDetailBean = it.getParcelableExtra("userDetail");
        String menus = it.getStringExtra("menus");

        // A JSON array of top-level menus, each holding its child menus.
        checkList=JSON.parseArray(menus,UserMenu.MenusBeanX.class);
        // The fetch is asynchronous, so menuList is still null right after this call.
        httpGetMenuTree();
    }

    @Override
    public void iniData() {
        // Without a detail, the form stays empty and ids and regionIds keep their initial values.
        if (userDetailBean!=null){
            et_username_employee.setText(userDetailBean.getUserInfo().getAccount());
            et_name_employee.setText(userDetailBean.getUserInfo().getUserName());
            et_phone_employee.setText(userDetailBean.getUserInfo().getPhone());
            et_pwd_employee.setText("");
            // Drops the last nine characters of the birthday; for example, a 19-character value
            // keeps its first 10. A value shorter than nine characters makes substring throw.
            at_birthday_employee.setGreenTitle(userDetailBean.getUserInfo().getBirthDay().
                    substring(0,userDetailBean.getUserInfo().getBirthDay().length()-9));
            // Sex code 1 shows the first picker option, code 2 shows the second, and any other
            // code shows a third label that the picker itself never offers.
            if (userDetailBean.getUserInfo().getSex()==1){
                at_sex_employee.setGreenTitle("男");
            }else if (userDetailBean.getUserInfo().getSex()==2){
                at_sex_employee.setGreenTitle("女");
            }else {
                at_sex_employee.setGreenTitle("其他");
            }
            at_level_employee.setGreenTitle(userDetailBean.getUserInfo().getRoleNames());
            // Seeded here so that an untouched level is resubmitted as it was loaded.
            roleIds=userDetailBean.getUserInfo().getRoleIds();

            at_leader_employee.setGreenTitle(userDetailBean.getUserInfo().getDirectLeaderName());
            // Only the leader id is copied for submission, while the leader name is only
            // displayed.
            userInfoBean.setDirectLeader(userDetailBean.getUserInfo().getDirectLeader());
            et_jobdesc_employee.setText(userDetailBean.getUserInfo().getRemark());

            StringBuilder itemSb=new StringBuilder();
            // Every menu and child in checkList counts as selected, and ids is appended to rather
            // than reset. For example, parent 1 with children 5 and 6, then parent 2, gives
            // "1,5,6,2".
            for (int i=0;i<checkList.size();i++){
                if (ids.isEmpty()){
                    ids+=""+checkList.get(i).getMenuId();
                    itemSb.append(checkList.get(i).getMenuName());
                }else {
                    ids+=","+checkList.get(i).getMenuId();
                    itemSb.append(","+checkList.get(i).getMenuName());
                }
                for (int j=0;j<checkList.get(i).getMenus().size();j++){
                    ids+=","+checkList.get(i).getMenus().get(j).getMenuId();
                    itemSb.append(","+checkList.get(i).getMenus().get(j).getMenuName());
                }
            }
            at_permission_employee.setGreenTitle(itemSb.toString());

            StringBuilder regionSb=new StringBuilder();
            // The region list must not be null. Its names are shown in the widget, and its ids
            // seed regionIds for a save without a new region choice.
            List<UserDetailBean.UserInfoBean.LstRegionBean> listRegion = userDetailBean.getUserInfo().getLstRegion();
            regionIds=new StringBuilder();
            for (int i=0;i<listRegion.size();i++){
                if (i==0){
                    regionSb.append(listRegion.get(i).getRegionName());
                    regionIds.append(listRegion.get(i).getRegionID());
                }else {
                    regionSb.append(","+listRegion.get(i).getRegionName());
                    regionIds.append(","+listRegion.get(i).getRegionID());
                }
            }
            at_project_employee.setGreenTitle(regionSb.toString());
        }
    }

    //更新员工
    private void httpUpdateEmployee() {
        // HeadImg is always sent empty, while roleIds, ids and regionIds carry the current
        // comma-joined selections.
        final FormBody body=new FormBody.Builder()
                .add("Account",userInfoBean.getAccount())
                .add("Pwd",userInfoBean.getPwd())
                .add("UserName",userInfoBean.getUserName())
                .add("Phone",userInfoBean.getPhone())
                .add("Sex", ""+userInfoBean.getSex())
                .add("BirthDay",userInfoBean.getBirthDay())
                .add("HeadImg","")
                .add("DirectLeader",""+userInfoBean.getDirectLeader())
                .add("roleIds",roleIds)
                .add("menuIds",ids)
                .add("regionIds",regionIds.toString())
                .add("Remark",userInfoBean.getRemark())
                .build();

        // Every callback dismisses the progress dialog, but only success shows a toast, broadcasts
        // and finishes; failures leave the form open for another try.
        OkhttpUtils.RequestCallback callBack=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("更新成功");
                dismissProgressdialog();
                // Posting an EMPLOYEE_INFO event with an empty payload lets subscribers on other
                // screens refresh before this one closes.
                EventBus.getDefault().post(new EventBusBundle("EMPLOYEE_INFO",""));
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
        // The target user's id goes in the query string, while the edited fields go in the form
        // body.
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.1:9200/api/UserManage/UpdateSysUser?id="+userDetailBean.getUserInfo().getId(),body,callBack);
    }


    //删除员工
    private void httpDelEmployee() {
        OkhttpUtils.RequestCallback callBack=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("删除成功");
                dismissProgressdialog();
                EventBus.getDefault().post(new EventBusBundle("EMPLOYEE_INFO",""));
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

        // The user id is sent as the ids parameter, and the request has no body.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.1:9200/api/UserManage/DelUserInfo?ids="+userDetailBean.getUserInfo().getId(),callBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled chooser or any other request code leaves the level unchanged.
        if (requestCode == GET_LEVEL && resultCode == RESULT_OK) {
            EmployeeRoleBean role = data.getParcelableExtra("role");
            at_level_employee.setGreenTitle(role.getRoleName());
            // Replaces all previous role ids with the single chosen id.
            roleIds=""+role.getId();
        }
    }

    public void httpGetMenuTree() {
        // The failure callbacks do nothing, so after a failed fetch menuList stays null and the
        // permission tap stays inactive.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                UserMenu userMenu = JSON.parseObject(data, UserMenu.class);
                // Keeps only the top-level menu list from the response.
                menuList=userMenu.getMenus();
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.1:9200/api/UserManage/GetMenuTree", callBack);
    }

    @Subscribe
    public void onMenuEvent(EventBusBundle eventBusBundle){
        // Other keys are ignored, including the EMPLOYEE_INFO event that this screen posts itself.
        if (eventBusBundle.getKey().equals("MENU_INFOLIST")){
            menuList=eventBusBundle.getBundle().getParcelableArrayList("menus");
            StringBuilder itemSb=new StringBuilder();
            // ids is reset and rebuilt only from selected entries. A selected child is counted
            // only when its parent is selected; for example, parent 1 selected with child 5
            // selected gives "1,5".
            ids="";
            for (int i=0;i<menuList.size();i++){
                if (menuList.get(i).isSelect()){
                    if (ids.isEmpty()){
                        ids+=""+menuList.get(i).getMenuId();
                        itemSb.append(menuList.get(i).getMenuName());
                    }else {
                        ids+=","+ menuList.get(i).getMenuId();
                        itemSb.append(","+menuList.get(i).getMenuName());
                    }

                    for (int j=0;j<menuList.get(i).getMenus().size();j++){
                        if (menuList.get(i).getMenus().get(j).isSelect()){
                            ids+=","+ menuList.get(i).getMenus().get(j).getMenuId();
                            itemSb.append(","+menuList.get(i).getMenus().get(j).getMenuName());
                        }
                    }
                }
            }
            // The widget shows the names in the same order as the ids in ids.
            at_permission_employee.setGreenTitle(itemSb.toString());
        }
    }

}
