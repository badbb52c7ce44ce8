/*
 * Shows a centred dialog that lists employees for an audit step and returns the chosen employees'
 * ids to onSure as one comma-separated string. The constructor stores the audit type and region,
 * then showdialog builds the window, wires the submit button and creates the adapter with the
 * required selection count. It then starts an asynchronous request that fills the shared userList.
 * The audit type picks the dialog title and the role ids sent with the request; type 8 needs two
 * selections and other types need one.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.auditManage.adapter.AuditUserAdapter;
import com.belvodex.oceanhome.common.bean.EmployeeBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class AuditYesDialog extends Dialog {

    private TextView tv_nocheck_dialog_title;
    private Button btn_submit_reason;
    private AlertDialog dialog;
    private int auditType;//审核类型，8 项目+采购

    private ListView lv_userlist;
    private AuditUserAdapter auditUserAdapter;

    /**
     * Number of people who must be selected. It starts at 1 and becomes 2 for audit type 8 before
     * the adapter is built.
     */
    private int count = 1;//人数选择
    private List<EmployeeBean> userList;
    private List<String> checkUsers;
    private int regionId; //地区ID

    public AuditYesDialog(Context context, int type, int regionId) {
        super(context);
        this.auditType = type;
        this.regionId = regionId;
        showdialog(context);
    }

    public void showdialog(final Context context) {
        dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_audit_yes, null);
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //window配置
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_audit_yes);

        //设置窗口大小
        int screenWidth = window.getWindowManager().getDefaultDisplay().getWidth();
        int screenHeigh = window.getWindowManager().getDefaultDisplay().getHeight();
        window.setLayout(9 * screenWidth / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(0));

        //设置内容
        tv_nocheck_dialog_title = (TextView) window.findViewById(R.id.tv_nocheck_dialog_title);
        btn_submit_reason = (Button) window.findViewById(R.id.btn_submit_reason);
        lv_userlist = (ListView) window.findViewById(R.id.lv_userlist);

        //提交所选人员
        btn_submit_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // count is read when the button is clicked, so the value 2 set later in showdialog
                // for type 8 applies even though this listener is registered first. Selecting more
                // than count also passes this check.
                if (auditUserAdapter.getSelected().size() < count) {
                    ToastUtils.showMessage("请选择" + count + "人");
                } else {

                    // getSelected returns list positions as strings. Each one is parsed back to an
                    // index into userList and that employee's id is appended, e.g. selections "0"
                    // and "2" with ids 11 and 15 give "11,15".
                    checkUsers = auditUserAdapter.getSelected();
                    String userNames = "";
                    for (int i = 0; i < checkUsers.size(); i++) {
                        if (i == 0) {
                            userNames += (userList.get(Integer.valueOf(checkUsers.get(i)))).getId();
                        } else {
                            userNames += "," + (userList.get(Integer.valueOf(checkUsers.get(i)))).getId();
                        }
                    }
                    onSure(userNames);
                    dialog.dismiss();
                }
            }
        });

        //用户列表赋值
        if (auditType == 8) {
            count = 2;
        }
        // The adapter is constructed with this same list object, so the request callback appends
        // rows to it and then only calls notifyDataSetChanged.
        userList = new ArrayList<>();
        auditUserAdapter = new AuditUserAdapter(context, userList, count);
        lv_userlist.setAdapter(auditUserAdapter);

        //根据审核类型来确定需要什么人员
        switch (auditType) {
            case 2:
                tv_nocheck_dialog_title.setText("选择审核人员");
                httpGetUserList("6,9");
                break;
            case 3:
                tv_nocheck_dialog_title.setText("选择成本审核人员");
                httpGetUserList("1,2,3,4,5,6,7,8,9");
                break;
            case 4:
                tv_nocheck_dialog_title.setText("选择采购经理");
                httpGetUserList("7");
                break;
            case 5:
                tv_nocheck_dialog_title.setText("选择项目专员");
                httpGetUserList("5");
                break;
            case 8:
                tv_nocheck_dialog_title.setText("选择采购和项目经理");
                httpGetUserList("4,8");
                break;
        }

    }

    /**
     * Sends the role ids, the audit type and the region id as query parameters. On success the
     * parsed employees are appended to userList; a failure, error or no-data response leaves the
     * list as it was.
     */
    private void httpGetUserList(String roleIds) {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                userList.addAll(JSON.parseArray(data, EmployeeBean.class));
                auditUserAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(IOException e) {
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        String path = "http://203.0.113.1:9200/api/OrderState/GetUserModelForRoles?roleIds=" + roleIds + "&type=" + auditType + "&regionID=" + regionId;
        OkhttpUtils.getInstance().AsynPostNoParams(path, callBack);
    }


    public abstract void onSure(String ids);

}
