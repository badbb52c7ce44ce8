/*
 * Shows a bottom sheet listing employees and passes the one picked to the subclass through onSure.
 * The constructor builds and shows its own AlertDialog, starts an asynchronous employee request
 * and sets up the list, title, buttons and a selection callback. When the response arrives, the
 * parsed employees fill employeeList and a LeaderDialogAdapter is attached together with that
 * callback. The adapter reports a chosen employee through setDate, which stores it in infoBean; OK
 * passes infoBean to onSure.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.EmployeeBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.manage.employee.adapter.LeaderDialogAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

//选择领导弹窗
public abstract class LeaderDialog extends Dialog {
    private AlertDialog dialog;
    private RecyclerView rv_project_dialog;
    private TextView tv_code_dialog_title;
    private Context context;
    private TextView btn_ok, btn_cancle;
    private LeaderDialogAdapter adapter;
    /**
     * Filled by the network callback; created in showdialog just before the request starts.
     */
    private List<EmployeeBean> employeeList;
    /**
     * Callback handed to the adapter; each setDate call overwrites infoBean, so the last row
     * reported wins.
     */
    private LeaderDialogAdapter.OnBackClick onBackClick;
    /**
     * Employee most recently reported by the adapter; null until the adapter reports one.
     */
    private EmployeeBean infoBean;

    public LeaderDialog(Context context) {
        super(context);
        this.context = context;
        showdialog(context);
    }

    /**
     * **************************** 展示弹窗 ***************************************
     */
    public void showdialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_project, null);
        dialog.setView(layout);
        // Tapping outside the sheet closes it without calling onSure.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();

        // Replaces the content set through setView with a new inflation of the same layout; all
        // views below are looked up from this one.
        window.setContentView(R.layout.dialog_project);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // The list must exist before the request starts, because the callback appends to it.
        employeeList = new ArrayList<>();
        // The request is asynchronous; the callback uses rv_project_dialog and onBackClick, which
        // are both assigned further down in this method.
        httpGetEmployeeInfo();
        rv_project_dialog = (RecyclerView) window.findViewById(R.id.rv_project_dialog);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_project_dialog.setLayoutManager(layoutManager);
        tv_code_dialog_title = (TextView) window.findViewById(R.id.tv_code_dialog_title);
        tv_code_dialog_title.setText("选择领导");

        onBackClick = new LeaderDialogAdapter.OnBackClick() {
            @Override
            public void setDate(EmployeeBean bean) {
                // Stores the employee the adapter reports; nothing here clears it.
                infoBean = bean;
            }
        };

        btn_ok = (TextView) window.findViewById(R.id.tv_ok_dialog);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before a successful response there is no adapter, so an empty list stands in for
                // its checked positions.
                List<String> chooseList = adapter != null ? adapter.getCheckList() : new ArrayList<String>();
                // The prompt appears only when no employee has been reported and no row is
                // checked.
                if (infoBean == null && chooseList.size() == 0) {
                    ToastUtils.showMessage("请选择领导");
                } else {
                    // onSure receives infoBean, not an entry looked up from the checked positions.
                    onSure(infoBean);
                    dialog.dismiss();
                }
            }
        });
        btn_cancle = (TextView) window.findViewById(R.id.tv_cancel_dialog);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    private void httpGetEmployeeInfo() {

        // Only onSuccess has a body; any other outcome leaves the list empty and the adapter null.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {

                employeeList.addAll(JSON.parseArray(data, EmployeeBean.class));
                adapter = new LeaderDialogAdapter(context,
                        employeeList, onBackClick);
                rv_project_dialog.setAdapter(adapter);
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        // Requests the user list with an empty search term, regionID 0 and page 1, sent through
        // AsynPostNoParams.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/UserManage/GetUserInfoList?searchinfo=&regionID=0&pageIndex=1",
                callBack);


    }

    //点击确定所执行的操作
    public abstract void onSure(EmployeeBean employee);
}
