/*
 * Collects a new employee's details on one form and submits them to the server as a single form
 * post. Text fields are read directly when Save is tapped, while the picked values are gathered
 * into shared fields beforehand: sex and birthday come from pickers, the role from an activity
 * result, leader and regions from dialogs, and menu permissions from an EventBus event. Save
 * validates in a fixed order, and only if every check passes does it show a progress dialog and
 * start the asynchronous request. On success it broadcasts an update event and reopens a fresh
 * copy of this screen.
 */
package com.belvodex.oceanhome.manage.employee.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EmployeeBean;
import com.belvodex.oceanhome.common.bean.EmployeeRoleBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.bean.UserMenu;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.common.dialog.CheckRegionDialog;
import com.belvodex.oceanhome.common.dialog.LeaderDialog;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.common.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class EmployeeAddActivity extends BaseActivity {


    private TextView tv_title_top, tv_right_top;
    private EditText et_username_employee, et_name_employee, et_phone_employee, et_pwd_employee, et_jobdesc_employee;
    private ArrorText at_birthday_employee, at_sex_employee, at_level_employee, at_permission_employee, at_leader_employee, at_project_employee;
    private Button btn_save_employee;
    private Button btn_del_employee;
    /**
     * Built up across the pickers, dialogs and activity result, then filled with the text-field
     * values on Save; httpSaveEmployeeInfo reads everything from it except the menu and region
     * ids.
     */
    private EmployeeBean employeeBean = new EmployeeBean();
    /**
     * Null until the first MENU_INFOLIST event arrives; it is then replaced wholesale by each
     * later event.
     */
    private List<UserMenu.MenusBeanX> menuList;
    /**
     * Stays null until the region dialog is confirmed; onSure rebuilds it from scratch each time,
     * so the last confirmation wins.
     */
    private StringBuilder regionIds;
    /**
     * Request code that ties the level picker launch to the branch in onActivityResult.
     */
    private static final int GET_LEVEL = 19;
    /**
     * Comma-joined menu ids sent as menuIds; it stays empty until a menu event is received.
     */
    private String ids = "";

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
        // Registration is what lets onMenuEvent receive posts, and it must stay paired with the
        // unregister below so the activity is not kept as a subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniView() {
        //TitleTop
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("添加员工");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.GONE);

        et_username_employee = (EditText) findViewById(R.id.et_username_employee);
        et_name_employee = (EditText) findViewById(R.id.et_name_employee);
        et_phone_employee = (EditText) findViewById(R.id.et_phone_employee);
        et_pwd_employee = (EditText) findViewById(R.id.et_pwd_employee);
        at_birthday_employee = (ArrorText) findViewById(R.id.at_birthday_employee);
        at_sex_employee = (ArrorText) findViewById(R.id.at_sex_employee);
        at_level_employee = (ArrorText) findViewById(R.id.at_level_employee);
        at_permission_employee = (ArrorText) findViewById(R.id.at_permission_employee);
        at_leader_employee = (ArrorText) findViewById(R.id.at_leader_employee);
        at_project_employee = (ArrorText) findViewById(R.id.at_project_employee);
        et_jobdesc_employee = (EditText) findViewById(R.id.et_jobdesc_employee);
        btn_save_employee = (Button) findViewById(R.id.btn_save_employee);
        btn_save_employee.setVisibility(View.VISIBLE);
        btn_del_employee = (Button) findViewById(R.id.btn_del_employee);
        // The shared layout is also used for editing, so this screen forces Save to be visible and
        // hides Delete.
        btn_del_employee.setVisibility(View.GONE);
    }

    @Override
    public void iniData() {
    }

    @Subscribe
    public void onMenuEvent(EventBusBundle eventBusBundle) {
        // Other EventBusBundle keys are ignored, including the EMPLOYEE_INFO event this activity
        // posts itself.
        if (eventBusBundle.getKey().equals("MENU_INFOLIST")) {
            menuList = eventBusBundle.getBundle().getParcelableArrayList("menus");
            String names = "";
            // Reset on every event, so ids reflect only the latest selection; names is rebuilt
            // alongside it and is shown rather than sent.
            ids = "";
            // A child menu is only looked at when its parent is selected. For example, parent 3
            // selected with children 5 (selected) and 6 (not), then parent 7 selected, gives ids
            // "3,5,7".
            for (int i = 0; i < menuList.size(); i++) {
                if (menuList.get(i).isSelect()) {
                    // The empty check decides whether a leading comma is needed, so the first
                    // selected parent is written without one.
                    if (ids.isEmpty()) {
                        ids += menuList.get(i).getMenuId();
                        names += menuList.get(i).getMenuName();
                    } else {
                        ids += "," + menuList.get(i).getMenuId();
                        names += "," + menuList.get(i).getMenuName();
                    }

                    for (int j = 0; j < menuList.get(i).getMenus().size(); j++) {
                        if (menuList.get(i).getMenus().get(j).isSelect()) {
                            ids += "," + menuList.get(i).getMenus().get(j).getMenuId();
                            names += "," + menuList.get(i).getMenus().get(j).getMenuName();
                        }
                    }

                }
            }
            // The names string is stored on the bean as the menu on Save, while the ids string is
            // what goes into the request.
            at_permission_employee.setGreenTitle(names);
        }

    }

    @Override
    public void iniClick() {
        at_sex_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionPicker picker = new OptionPicker(EmployeeAddActivity.this, new String[]{
                        "男", "女"
                });
                // Preselects the second of the two options when the picker opens.
                picker.setOffset(2);
                picker.setSelectedIndex(1);
                picker.setTextSize(15);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Only the label is set here; Save maps it to a number.
                        at_sex_employee.setGreenTitle(item);
                    }
                });
                picker.show();
            }
        });
        at_birthday_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker picker = new DatePicker(EmployeeAddActivity.this, DatePicker.YEAR_MONTH_DAY);
                picker.setRangeStart(1900, 1, 1);//开始时间
                picker.setRangeEnd(2018, 1, 1);//结束时间
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {

                        // Save copies this label unchanged as BirthDay; it is never checked, so an
                        // unset birthday is sent as whatever the label holds.
                        at_birthday_employee.setGreenTitle(year + "-" + month + "-" + day);
                    }
                });
                picker.show();
            }
        });

        at_level_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmployeeAddActivity.this, ChooseLevelActivity.class);
                // The chosen role comes back through onActivityResult under GET_LEVEL.
                startActivityForResult(intent, GET_LEVEL);
            }
        });

        at_permission_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmployeeAddActivity.this, ChoosePermissionActivity.class);
                // Sends the current selection (possibly null before any event) so the chooser can
                // start from it. No result is awaited here, and the new selection reaches this
                // screen only through onMenuEvent.
                intent.putParcelableArrayListExtra("menuList", (ArrayList<? extends Parcelable>) menuList);
                startActivity(intent);
            }
        });
        at_leader_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No show call is made here; the dialog is only created, with onSure overridden to
                // receive the choice.
                new LeaderDialog(EmployeeAddActivity.this) {
                    @Override
                    public void onSure(EmployeeBean employee) {
                        at_leader_employee.setGreenTitle(employee.getUserName());
                        // The leader's id is what the request sends; the label is only used by the
                        // Save check to confirm a leader was picked.
                        employeeBean.setDirectLeader(employee.getId());
                        employeeBean.setDirectLeaderName(employee.getDirectLeaderName());
                    }
                };
            }
        });
        at_project_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CheckRegionDialog(EmployeeAddActivity.this) {
                    @Override
                    public void onSure(List<ProjectListBean> regionList) {
                        StringBuilder regionNames = new StringBuilder();
                        regionIds = new StringBuilder();
                        // Ids and names are joined with commas in the same order, e.g. regions 4
                        // and 9 give regionIds "4,9".
                        for (int i = 0; i < regionList.size(); i++) {
                            if (i == 0) {
                                regionIds.append(regionList.get(i).getRegionID());
                                regionNames.append(regionList.get(i).getRegionName());
                            } else {
                                regionIds.append("," + regionList.get(i).getRegionID());
                                regionNames.append("," + regionList.get(i).getRegionName());
                            }
                        }
                        at_project_employee.setGreenTitle(regionNames.toString());
                    }
                };
            }
        });
        btn_save_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                employeeBean.setAccount(et_username_employee.getText().toString());
                employeeBean.setUserName(et_name_employee.getText().toString());
                employeeBean.setPhone(et_phone_employee.getText().toString());
                employeeBean.setPwd(et_pwd_employee.getText().toString());
                employeeBean.setBirthDay(at_birthday_employee.getGreenTitle());
                // Only an exact match with the first picker option gives 1; any other label,
                // including an empty one when nothing was picked, gives 2.
                if (at_sex_employee.getGreenTitle().equals("男")) {
                    employeeBean.setSex(1);
                } else {
                    employeeBean.setSex(2);
                }
                employeeBean.setMenu(at_permission_employee.getGreenTitle());
                employeeBean.setRemark(et_jobdesc_employee.getText().toString());

                // Checks run in order and stop at the first failure, which is shown as a toast.
                // Birthday, sex, level and permissions are not checked, so they may be sent empty
                // or at their defaults.
                if (employeeBean.getAccount().isEmpty()) {
                    ToastUtils.showMessage("用户名不能为空");
                } else if (employeeBean.getUserName().isEmpty()) {
                    ToastUtils.showMessage("姓名不能为空");
                } else if (employeeBean.getPhone().isEmpty()) {
                    ToastUtils.showMessage("手机号不能为空");
                } else if (!StringUtil.phoneNumVerification(employeeBean.getPhone())) {
                    ToastUtils.showMessage("手机号格式不准确");
                } else if (employeeBean.getPwd().isEmpty()) {
                    ToastUtils.showMessage("密码不能为空");
                } else if (at_leader_employee.getGreenTitle().isEmpty()) {
                    ToastUtils.showMessage("请选择直属领导");
                } else if (at_project_employee.getGreenTitle().isEmpty()) {
                    ToastUtils.showMessage("项目不能为空");
                } else {
                    // Shown before the request starts; every callback below dismisses it.
                    showprogressDialog("正在提交...");
                    httpSaveEmployeeInfo();
                }


            }
        });
    }

    @Override
    public void iniIntent(Intent it) {

    }


    /**
     * Sends the bean's fields as a form post through OkhttpUtils; the result comes back
     * asynchronously through the callback.
     */
    private void httpSaveEmployeeInfo() {
        DebugLog.d("leaderbean---", "" + employeeBean.getDirectLeader());
        FormBody body = new FormBody.Builder()
                .add("Account", employeeBean.getAccount())
                .add("Pwd", employeeBean.getPwd())
                .add("UserName", employeeBean.getUserName())
                .add("Phone", employeeBean.getPhone())
                .add("Sex", "" + employeeBean.getSex())
                .add("BirthDay", employeeBean.getBirthDay())
                .add("HeadImg", "")
                .add("DirectLeader", "" + employeeBean.getDirectLeader())
                .add("roleIds", "" + employeeBean.getRoleIds())
                .add("menuIds", ids)
                .add("regionIds", regionIds.toString())
                .add("Remark", employeeBean.getRemark())
                .build();
        // The failure, error and no-data callbacks only close the progress dialog, leaving the
        // form as filled with no message.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("添加成功");
                dismissProgressdialog();
                // Tells any subscribers that the employee data changed; this screen ignores that
                // key.
                EventBus.getDefault().post(new EventBusBundle("EMPLOYEE_INFO", ""));
                // Opens a new, empty copy of this form and finishes the current one, so the next
                // employee can be entered.
                Intent intent = new Intent(EmployeeAddActivity.this, EmployeeAddActivity.class);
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
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/UserManage/AddUserInfo", body, callBack);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed level choice is used; a cancelled chooser leaves the label and role id
        // as they were.
        if (requestCode == GET_LEVEL && resultCode == RESULT_OK) {
            EmployeeRoleBean role = data.getParcelableExtra("role");
            at_level_employee.setGreenTitle(role.getRoleName());
            // This role id is what httpSaveEmployeeInfo sends as roleIds.
            employeeBean.setRoleIds(role.getId());
        }

    }
}
