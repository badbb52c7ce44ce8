/*
 * Shows a bottom sheet listing the projects returned for a region and passes the checked ones to
 * the subclass through onSure. The constructor starts an asynchronous request, then builds and
 * shows its own AlertDialog using the same layout as the category picker, with the title changed.
 * On success the parsed ProjectListBean items are appended to projectList and wrapped in a
 * CheckRegionAdapter. The OK handler turns the adapter's checked position strings back into beans
 * from projectList; Cancel only dismisses.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.adapter.CheckRegionAdapter;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

//选择区域弹窗  掌柜从该区域下选择项目
public abstract class CheckRegionDialog extends Dialog {
    private TextView btn_ok, btn_cancle;
    private AlertDialog dialog;
    private RecyclerView rv_brand_dialog;
    /**
     * Created here and created again in showdialog; the network callback appends to whichever list
     * the field holds when it runs.
     */
    private List<ProjectListBean> projectList = new ArrayList<>();
    private Context mContext;
    /**
     * Null until a successful response arrives, which the OK handler treats the same as an empty
     * selection.
     */
    private CheckRegionAdapter adapter;
    /**
     * Appended to the request URL; nothing in this class assigns it after construction.
     */
    private String countyId="";

    public CheckRegionDialog(Context context) {
        super(context);
        mContext = context;

        // Fetching and showing start as soon as the object is built, so subclasses need no extra
        // call to open it.
        showdialog(context);
    }

    /****************************** 展示弹窗 ****************************************/
    public void showdialog(Context context) {
        // Starts the asynchronous request before the views exist; the callback later uses
        // rv_brand_dialog, which is assigned at the end of this method.
        httpGetRegionList();
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_brand);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        TextView tv_code_dialog_title = (TextView) window.findViewById(R.id.tv_code_dialog_title);
        tv_code_dialog_title.setText("选择项目");
        btn_ok = (TextView) window.findViewById(R.id.tv_ok_dialog);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<ProjectListBean> chooseRegionList = new ArrayList<>();
                // Checked rows come back as position strings, e.g. ["1"] when only the second row
                // is checked.
                List<String> chooseList = adapter == null ? null : adapter.getCheckList();
                if (chooseList == null || chooseList.size() == 0) {
                    ToastUtils.showMessage("请至少选择一项");
                } else {
                    for (int i = 0; i < chooseList.size(); i++) {
                        // Each position string indexes projectList, so ["1"] selects the second
                        // project; indices assume the list still has the order in which the
                        // response filled it.
                        ProjectListBean region = projectList.get(Integer.valueOf(chooseList.get(i)));
                        chooseRegionList.add(region);
                    }
                    // onSure runs only for a non-empty selection and before the dialog is
                    // dismissed.
                    onSure(chooseRegionList);
                    dialog.dismiss();


                }


            }
        });
        // Replaces the list from the field declaration with a new empty one after the request has
        // been started.
        projectList = new ArrayList<>();


        btn_cancle = (TextView) window.findViewById(R.id.tv_cancel_dialog);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The view is cast to XRecyclerView but kept as a RecyclerView; a vertical
        // LinearLayoutManager shows one project per row.
        rv_brand_dialog = (XRecyclerView) window.findViewById(R.id.rv_brand_dialog);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_brand_dialog.setLayoutManager(layoutManager);

    }

    /**
     * 获取区域内项目
     */

    public void httpGetRegionList() {


        // Failure, error and no-data callbacks are empty, so in those cases the list stays blank
        // and OK keeps asking for at least one item.
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {


                // The response is parsed as a JSON array of ProjectListBean and appended.
                projectList.addAll(JSON.parseArray(data, ProjectListBean.class));
                adapter  = new CheckRegionAdapter(mContext, projectList);

                // Setting the adapter is what fills the visible list.
                rv_brand_dialog.setAdapter(adapter);
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };


        // Region query built from countyId and sent through AsynPostNoParams with the callback
        // above.
        String path = "http://203.0.113.10:9200/api/Common/GetRegion?countyid=" + countyId;
        OkhttpUtils.getInstance().AsynPostNoParams(path, callback);
    }

    //点击确定所执行的操作
    public abstract void onSure(List<ProjectListBean> proList);
}
