/*
 * Lets the user pick one employee role from a list fetched from the server, then returns it to the
 * caller. iniView starts the request. On success, the parsed roles are appended to
 * employeeRoleList and shown through a new LevelAdapter. The confirm button returns the adapter's
 * selected role as the "role" extra with RESULT_OK. Until the list has loaded there is no adapter,
 * so confirm only shows a prompt.
 */
package com.belvodex.oceanhome.manage.employee.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EmployeeRoleBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.manage.employee.adapter.LevelAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChooseLevelActivity extends BaseActivity {

    private TextView tv_title_top,tv_right_top;
    private int chooseId;
    private ListView lv_level;
    private LevelAdapter adapter;
    private List<EmployeeRoleBean> employeeRoleList;

    @Override
    public int setContentViewId() {
        return R.layout.activity_chooselevel;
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
        tv_title_top.setText("所属级别");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("确定");

        lv_level = (ListView) findViewById(R.id.lv_level);

        // The request is asynchronous, so the list view stays empty until onSuccess runs.
        httpGetRoleList();

    }

    @Override
    public void iniClick() {

        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The null check on adapter covers a tap before the roles have loaded. Both that
                // case and a missing selection show the toast and keep the screen open.
                EmployeeRoleBean roleBean = adapter != null ? adapter.getRoleBean() : null;
                if (roleBean!=null) {
                    Intent intent = new Intent();
                    intent.putExtra("role", roleBean);
                    // The result is delivered to the activity that started this screen for a
                    // result, and it is sent only when a role was chosen.
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    ToastUtils.showMessage("请您选择级别");
                }
            }
        });

    }

    @Override
    public void iniIntent(Intent it) {
        // chooseId is -1 when the caller passed no "chooseId" extra.
        chooseId = it.getIntExtra("chooseId",-1);

    }

    @Override
    public void iniData() {
        // onSuccess appends to this list, so the list must exist before the response arrives.
        employeeRoleList = new ArrayList<>();
    }

    public void httpGetRoleList(){
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Parsed roles are appended to the existing list, not swapped in as a new list.
                employeeRoleList.addAll(JSON.parseArray(data, EmployeeRoleBean.class));

                // Each successful response builds a fresh adapter over the shared list and
                // attaches it to the ListView.
                adapter = new LevelAdapter(ChooseLevelActivity.this,employeeRoleList);

                lv_level.setAdapter(adapter);


            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onNoData() {

            }
        };
        // The request is a POST with no body.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/UserManage/GetRoleList",callBack);
    }
}
