/*
 * Shows a list of suppliers anchored to the bottom of the screen and hands the one the user picks
 * to a subclass through onSure. Constructing the object builds and shows a separate AlertDialog;
 * this code never shows the Dialog superclass itself. A single page request fills the list
 * asynchronously by appending into the same list the adapter was created with. The confirm button
 * reads the adapter's current choice at click time.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.Supplier;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.manage.supplier.adapter.SupplierNameAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class SupplierDialog extends Dialog {
    private XRecyclerView rv_brand_dialog;
    /**
     * Page number sent with the supplier request; nothing here changes it, so the request always
     * asks for page 1.
     */
    private int pageIndex = 1;
    private TextView btn_ok;
    private TextView btn_cancle;
    /**
     * The window the user actually sees; both buttons dismiss this, not the enclosing Dialog.
     */
    private AlertDialog dialog;
    /**
     * Backing list handed to supplierNameAdapter; the request callback appends parsed suppliers to
     * it.
     */
    private List<Supplier> supplierList;
    private SupplierNameAdapter supplierNameAdapter;

    public SupplierDialog(Context context) {
        super(context);
        // Everything is built during construction, so a subclass's own field initialisers have not
        // run yet while showdialog executes, though onSure is only called later from a click.
        showdialog(context);
    }

    public void showdialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown first and its window is configured afterwards, replacing the default
        // AlertDialog content with dialog_brand.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_brand);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // A fully transparent background lets only the layout's own drawing show, with the window
        // spanning the screen width at the bottom.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        TextView tv_code_dialog_title= (TextView) window.findViewById(R.id.tv_code_dialog_title);
        tv_code_dialog_title.setText("选择供应商");
        btn_ok = (TextView) window.findViewById(R.id.tv_ok_dialog);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Supplier> checkList = new ArrayList<>();
                // A single Supplier or null; null means nothing is checked, which keeps the dialog
                // open and shows a prompt instead.
                Supplier chooseSupplier = supplierNameAdapter.getCheckList();
                if(chooseSupplier == null){
                    ToastUtils.showMessage("请至少选择一项");
                }else {
                    // The callback runs before dismissal, so onSure executes while the dialog is
                    // still showing.
                    onSure(chooseSupplier);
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
        rv_brand_dialog = (XRecyclerView) window.findViewById(R.id.rv_brand_dialog);
        supplierList = new ArrayList<>();
        supplierNameAdapter = new SupplierNameAdapter(context, supplierList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_brand_dialog.setLayoutManager(layoutManager);
        rv_brand_dialog.setAdapter(supplierNameAdapter);
        // Started last, after the adapter is attached to the view, so the callback always has a
        // list and a view to update.
        httpGetSupplierList();
    }

    public abstract void onSure(Supplier chooseSupplier);

    /**
     * Posts to GetCompanyList with an empty searchinfo and the current pageIndex; the failure,
     * error and no-data callbacks do nothing, so the list stays empty in those cases.
     */
    private void httpGetSupplierList() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Parsed suppliers are appended rather than substituted, so the adapter's list
                // grows by the number of entries in the response.
                supplierList.addAll(JSON.parseArray(data, Supplier.class));
                rv_brand_dialog.refreshComplete();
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
        String request_tail = "searchinfo=&pageIndex=" + pageIndex ;
        String path = "http://203.0.113.10:9200/api/Common/GetCompanyList?" + request_tail;
        OkhttpUtils.getInstance().AsynPostNoParams(path, callBack);
    }
}
