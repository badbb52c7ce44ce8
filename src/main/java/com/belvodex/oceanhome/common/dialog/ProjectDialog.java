/*
 * Shows a bottom-anchored dialog listing projects fetched from the server, and passes the picked
 * one to the subclass through onSure. The constructor builds and shows an AlertDialog, starts the
 * request and wires the buttons; the response fills the RecyclerView through ProjetDialogAdapter.
 * The adapter reports a picked project through onBackClick, which stores it in infoBean, and the
 * OK button hands infoBean to onSure.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.custom.adapter.ProjetDialogAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

//选择项目弹窗
public abstract class ProjectDialog extends Dialog {

    private RecyclerView rv_project_dialog;
    private List<ProjectListBean> projectList;
    private Context context;
    private ProjetDialogAdapter adapter;
    private TextView tv_code_dialog_title;
    private TextView btn_ok;
    private TextView btn_cancle;
    /**
     * Callback given to the adapter; it only records the picked project in infoBean.
     */
    private ProjetDialogAdapter.OnBackClick onBackClick;
    private AlertDialog dialog;
    /**
     * The last project reported by the adapter; it stays null until the adapter calls setDate.
     */
    private ProjectListBean infoBean;

    public ProjectDialog(Context context) {
        super(context);
        this.context = context;
        showdialog(context);
    }

    public void showdialog(final Context context) {
        dialog = new AlertDialog.Builder(context).create();
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_project, null);
        dialog.setView(layout);

        dialog.setCanceledOnTouchOutside(true);
        // Calling setContentView after show replaces the view given to setView, so the widgets
        // below are looked up in the window's new content.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_project);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0));
        projectList = new ArrayList<>();

        // The request starts before rv_project_dialog and onBackClick are assigned, and onSuccess
        // uses both, so the response has to arrive after this method finishes.
        getRegionList("");
        rv_project_dialog = (RecyclerView) window.findViewById(R.id.rv_project_dialog);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_project_dialog.setLayoutManager(layoutManager);

        tv_code_dialog_title = (TextView) window.findViewById(R.id.tv_code_dialog_title);
        tv_code_dialog_title.setText("选择项目");

        onBackClick = new ProjetDialogAdapter.OnBackClick() {
            @Override
            public void setDate(ProjectListBean bean) {
                infoBean = bean;
            }
        };
        btn_ok = (TextView) window.findViewById(R.id.tv_ok_dialog);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adapter is null until the response arrives, so an empty check list stands in for
                // it until then.
                List<String> chooseList = adapter == null ? new ArrayList<String>() : adapter.getCheckList();
                // The toast shows only when nothing has been picked either way; if the adapter's
                // check list has entries but setDate was never called, onSure receives null.
                if(infoBean==null&&chooseList.size()==0){
                    ToastUtils.showMessage("请选择项目");
                    return;
                }
                onSure(infoBean);
                dialog.dismiss();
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

    /**
     * countyId is appended to the query without encoding; for example, 12 gives the query
     * ?countyid=12.
     */
    public void getRegionList(String countyId) {
        String head = "?countyid=" + countyId;
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/GetRegion" + head,
                new OkhttpUtils.RequestCallback() {
                    @Override
                    public void onFail(IOException e) {

                    }

                    @Override
                    public void onSuccess(String data) throws IOException, InterruptedException {
                        // The response is parsed as a JSON array of ProjectListBean and appended
                        // to the list; a new adapter then shows it.
                        projectList.addAll(JSON.parseArray(data, ProjectListBean.class));
                        adapter = new ProjetDialogAdapter(context, projectList, onBackClick);
                        rv_project_dialog.setAdapter(adapter);
                    }

                    @Override
                    public void onError() throws IOException {

                    }

                    @Override
                    public void onNoData() {

                    }
                });
    }

    /**
     * Receives infoBean when OK is pressed with a selection; the dialog closes right after.
     */
    public abstract void onSure(ProjectListBean bean);
}
