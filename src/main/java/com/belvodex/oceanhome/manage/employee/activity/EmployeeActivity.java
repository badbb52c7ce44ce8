/*
 * Shows a paged, searchable list of employees fetched from a web service, and lets the user select
 * employees and delete them together. Each request goes through OkhttpUtils with searchinfo,
 * regionID and pageIndex in the query string, and each successful page is parsed with fastjson and
 * appended to employeeList, which the adapter displays. Pull-to-refresh, a search submit, an
 * EventBus event and a successful delete all call clearListDate first, which resets paging and the
 * search term, and then request again. The top-right button swaps between two adapters built over
 * the same list, and delete maps the adapter's chosen positions to employee ids before posting
 * them.
 */
package com.belvodex.oceanhome.manage.employee.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EmployeeBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.manage.employee.adapter.EmployeeAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class EmployeeActivity extends BaseActivity{
    private TextView tv_title_top;
    private TextView tv_right_top;
    private XRecyclerView xrc_employee;
    private EditText et_search_employee;
    private TextView tv_add_employee;
    private LinearLayout ll_editbtn_employee;
    private TextView tv_del_employee;

    /**
     * Mode flags for editState: STATE_EDIT is normal mode, where the top-right button offers batch
     * operations, and STATE_COMPLATE is selection mode.
     */
    private static int STATE_EDIT=0;
    private static int STATE_COMPLATE=1;
    private int editState=STATE_EDIT;
    private List<EmployeeBean> employeeList;
    private EmployeeAdapter employeeAdapter;

    /**
     * Query state sent with every list request. pageIndex starts at 1 and rises by one only after
     * a successful page, so a failed or empty load asks for the same page again; regionID is never
     * changed in this class, so every request sends 0.
     */
    private String searchinfo="";
    private int pageIndex=1;
    private int regionID=0;
    private int employeeNum=-1;

    @Override
    public int setContentViewId() {
        return R.layout.activity_employee;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {
        // Subscribing here lets onEmployeeEvent receive reload events, and unRegisterPresenter
        // removes the subscription again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniView() {
        tv_title_top=(TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("员工管理");
        tv_right_top=(TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("批量操作");
        xrc_employee=(XRecyclerView) findViewById(R.id.xrc_employee);
        et_search_employee=(EditText) findViewById(R.id.et_search_employee);
        tv_add_employee=(TextView) findViewById(R.id.tv_add_employee);
        ll_editbtn_employee=(LinearLayout) findViewById(R.id.ll_editbtn_employee);
        tv_del_employee=(TextView) findViewById(R.id.tv_del_employee);
        // The response callback appends to employeeList, which is only created in iniData, so this
        // first load relies on iniData having run before the response arrives.
        httpGetEmployeeInfo();
    }

    @Override
    public void iniClick() {

        tv_add_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(EmployeeActivity.this,EmployeeAddActivity.class);
                startActivity(intent);
            }
        });

        tv_del_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choices come back as string positions into employeeList, and each is parsed and
                // mapped to that employee's id; for example, choices "0" and "2" give the ids of
                // the first and third rows.
                List<String> chooseList=employeeAdapter.getChoose();
                if(chooseList==null||chooseList.size()==0){
                    ToastUtils.showMessage("请至少选择一项");
                }else{
                    final ArrayList<Integer> ids=new ArrayList<>();
                    for(int i=0;i<chooseList.size();i++){
                        int employeeID=employeeList.get(Integer.parseInt(chooseList.get(i))).getId();
                        ids.add(employeeID);
                    }
                    // The anonymous dialog subclass supplies onSure, so only confirming shows the
                    // progress dialog and sends the delete, and cancelling leaves the list as it
                    // is.
                    new ConfirmDialog(EmployeeActivity.this,"是否删除？","确定","取消") {
                        @Override
                        public void onSure() {
                            showprogressDialog("正在删除...");
                            httpDelEmployees(ids);
                        }
                    };
                }
            }
        });

        xrc_employee.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and drops any search term, while load-more keeps
                // the current term and asks for the next pageIndex.
                clearListDate();
                httpGetEmployeeInfo();
            }

            @Override
            public void onLoadMore() {
                httpGetEmployeeInfo();
            }
        });

        et_search_employee.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH||actionId==EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if(TextUtils.isEmpty(et_search_employee.getText())){
                        ToastUtils.showMessage("请输入搜索条件");
                    }else{
                       // Clearing has to come before the new term is stored, because clearListDate
                       // resets searchinfo to empty. The field is emptied after the request is
                       // sent, while searchinfo keeps the term for later load-more calls.
                       clearListDate();
                       searchinfo=et_search_employee.getText().toString();
                       httpGetEmployeeInfo();
                       et_search_employee.setText("");
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {

        employeeList=new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrc_employee.setLayoutManager(layoutManager);
        employeeAdapter=new EmployeeAdapter(this,employeeList,false);
        xrc_employee.setAdapter(employeeAdapter);
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle builds a new adapter over the same employeeList and swaps the bottom
                // controls. It passes true while the batch delete bar is shown and false while the
                // add button is shown.
                if(editState==STATE_EDIT){
                    editState=STATE_COMPLATE;
                    tv_right_top.setText("完成");
                    employeeAdapter=new EmployeeAdapter(EmployeeActivity.this,employeeList,true);
                    xrc_employee.setAdapter(employeeAdapter);
                    tv_add_employee.setVisibility(View.GONE);
                    ll_editbtn_employee.setVisibility(View.VISIBLE);
                }else if(editState==STATE_COMPLATE){
                    editState=STATE_EDIT;
                    tv_right_top.setText("批量操作");
                    employeeAdapter=new EmployeeAdapter(EmployeeActivity.this,employeeList,false);
                    xrc_employee.setAdapter(employeeAdapter);
                    tv_add_employee.setVisibility(View.VISIBLE);
                    ll_editbtn_employee.setVisibility(View.GONE);
                }
            }
        });

    }

    @Subscribe
    public void onEmployeeEvent(EventBusBundle eventBusBundle) {
        // Only events keyed EMPLOYEE_INFO trigger a full reload from page 1 with no search term;
        // other keys are ignored.
        if (eventBusBundle.getKey().equals("EMPLOYEE_INFO")) {
            clearListDate();
            httpGetEmployeeInfo();
        }
    }

    //清空下拉数据
    public void clearListDate(){
        // Resetting pageIndex to 1 together with clearing the list keeps paging consistent, so the
        // next response is stored as page 1 rather than appended after stale rows.
        pageIndex=1;
        searchinfo="";
        employeeList.clear();
        xrc_employee.refreshComplete();
        employeeAdapter.notifyDataSetChanged();
    }

    private void httpGetEmployeeInfo() {
        OkhttpUtils.RequestCallback callBack=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                // The failure, error and no-data paths only stop the load-more indicator and leave
                // pageIndex unchanged.
                xrc_employee.loadMoreComplete();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Each successful page is appended, not replaced. After two successful loads from
                // a cleared list, pageIndex is 3 and employeeList holds both pages.
                pageIndex++;
                employeeList.addAll(JSON.parseArray(data, EmployeeBean.class));
                xrc_employee.refreshComplete();
                xrc_employee.loadMoreComplete();
            }

            @Override
            public void onError() throws IOException {
                xrc_employee.loadMoreComplete();
            }

            @Override
            public void onNoData() {
                xrc_employee.loadMoreComplete();
            }
        };
        String encodedSearchinfo;
        try {
            // UTF-8 is a charset every Java platform must support, so the catch only acts as a
            // fallback that sends the raw text. Encoding keeps spaces, ampersands and non-ASCII
            // search terms from breaking the query string into extra parameters.
            encodedSearchinfo=URLEncoder.encode(searchinfo,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedSearchinfo=searchinfo;
        }
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/UserManage/GetUserInfoList"
                +"?searchinfo="+encodedSearchinfo+"&regionID="+regionID+"&pageIndex="+pageIndex,callBack);
    }

    private void httpDelEmployees(ArrayList<Integer> idList){
        // Builds a comma-separated id list, so ids 5, 9 and 12 give ?ids=5,9,12. The only caller
        // passes at least one id, so the list is never empty.
        String para="?ids=";
        for(int i=0;i<idList.size();i++){
            if(i==0){
                para+=String.valueOf(idList.get(i));
            }else{
                para+=(","+String.valueOf(idList.get(i)));
            }
        }
        OkhttpUtils.RequestCallback callBack=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                // Every outcome dismisses the progress dialog opened before the call, and only
                // success reloads the list.
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("删除成功");
                dismissProgressdialog();
                // On success the selection is cleared and the list reloads from page 1, so the
                // deleted rows disappear.
                employeeAdapter.getChoose().clear();
                clearListDate();
                httpGetEmployeeInfo();
                employeeAdapter.notifyDataSetChanged();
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
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/UserManage/DelUserInfo"+para,callBack);
    }
}
