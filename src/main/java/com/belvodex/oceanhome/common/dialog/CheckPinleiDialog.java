/*
 * Shows a bottom sheet where the user picks one or more product categories and hands the chosen
 * beans to the subclass through onSure. Construction starts an asynchronous fetch of the category
 * list and then builds and shows its own AlertDialog; this code never calls show() on the Dialog
 * superclass itself. When the response arrives, the parsed beans fill pinleiList and a
 * CheckPinleiAdapter is attached to the list view. The OK button maps the adapter's checked
 * positions back to beans in pinleiList before calling onSure and dismissing.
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
import com.belvodex.oceanhome.common.adapter.CheckPinleiAdapter;
import com.belvodex.oceanhome.common.bean.PinleiBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

//选择品类弹窗
public abstract class CheckPinleiDialog extends Dialog {
    private TextView btn_ok, btn_cancle;
    private AlertDialog dialog;
    private RecyclerView rv_brand_dialog;
    private List<PinleiBean> pinleiList;
    private Context mContext;
    /**
     * Page number sent with the category request; nothing here changes it, so each request asks
     * for page 1.
     */
    private int pageIndex = 1;
    /**
     * Stays null until a successful response has been parsed, so the OK handler treats a missing
     * adapter as no selection.
     */
    private CheckPinleiAdapter pinleiAdapter;

    public CheckPinleiDialog(Context context) {
        super(context);
        mContext = context;
        // Showing happens inside the constructor, so creating a subclass instance is enough to
        // fetch the data and open the sheet.
        showdialog(context);
    }

    /******************************
     * 展示弹窗
     ****************************************/
    public void showdialog(Context context) {
        // The request is only started here; its callback runs later and uses rv_brand_dialog and
        // pinleiList, which are assigned further down in this method.
        httpGetPinleiList();
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();

        window.setContentView(R.layout.dialog_brand);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // A fully transparent window background means only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        TextView tv_code_dialog_title = (TextView) window.findViewById(R.id.tv_code_dialog_title);
        tv_code_dialog_title.setText("选择品类");
        btn_ok = (TextView) window.findViewById(R.id.tv_ok_dialog);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<PinleiBean> choosePinleiList = new ArrayList<>();
                // The adapter reports checked rows as position strings, e.g. rows 0 and 2 checked
                // gives ["0","2"].
                List<String> chooseList = pinleiAdapter == null ? null : pinleiAdapter.getCheckList();
                if (chooseList == null || chooseList.size() == 0) {
                    ToastUtils.showMessage("请至少选择一项");
                } else {
                    for (int i = 0; i < chooseList.size(); i++) {
                          // Each string is parsed back to an index into pinleiList, so positions
                          // must match the order the beans were added; ["0","2"] yields the first
                          // and third categories, in that order.
                          PinleiBean pinlei = pinleiList.get(Integer.valueOf(chooseList.get(i)));
                          choosePinleiList.add(pinlei);
                    }
                    // The subclass receives the selection before the dialog closes; with nothing
                    // checked the dialog stays open.
                    onSure(choosePinleiList);
                    dialog.dismiss();


                }

            }
        });
        // The list that the network callback appends to is created here, after the request has
        // already been started.
        pinleiList = new ArrayList<>();
        btn_cancle = (TextView) window.findViewById(R.id.tv_cancel_dialog);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rv_brand_dialog = (XRecyclerView) window.findViewById(R.id.rv_brand_dialog);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_brand_dialog.setLayoutManager(layoutManager);

    }


    /**
     * 获取产品品类
     */

    private void httpGetPinleiList() {


        // Only onSuccess has a body; on failure, error or no data the list stays empty and the
        // adapter null, so OK keeps showing the at-least-one prompt.
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {


                // The response body is parsed as a JSON array of PinleiBean and appended to the
                // list rather than replacing it.
                pinleiList.addAll(JSON.parseArray(data,PinleiBean.class));
                pinleiAdapter = new CheckPinleiAdapter(mContext,pinleiList);
                // Attaching the adapter is what makes the categories appear; until then the sheet
                // shows an empty list.
                rv_brand_dialog.setAdapter(pinleiAdapter);
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };

        // The query carries an empty search term and the current pageIndex, and is sent through
        // AsynPostNoParams with the callback above.
        String path = "http://203.0.113.10:9200/api/Common/GetProductCategoryList?searchinfo=&pageIndex=" + pageIndex;
        OkhttpUtils.getInstance().AsynPostNoParams(path, callback);


    }

    //点击确定所执行的操作
    public abstract void onSure(List<PinleiBean> brandStr);


}
