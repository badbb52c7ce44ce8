/*
 * Shows a bottom-anchored, full-width dialog that lists brands page by page and returns the
 * checked brands to onSure. showdialog sets up the window, the buttons and the XRecyclerView,
 * shares brandList with the adapter and loads the first page. Scrolling to the end loads the next
 * page through the same request method. pageIndex is the shared paging cursor: it advances only
 * after a successful response, so each request asks for the page after the last one received.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.manage.supplier.adapter.BrandAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class BrandDialog extends Dialog {

    private TextView btn_ok, btn_cancle;
    private AlertDialog dialog;//对话框

    private XRecyclerView rv_brand_dialog;
    private BrandAdapter brandAdapter;
    private List<BrandInfoBean> brandList;
    private int pageIndex = 1;

    public BrandDialog(Context context) {
        super(context);
        showdialog(context);
    }

    //显示dialog
    public void showdialog(final Context context) {

        dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_brand, null);
        dialog.setView(dialogView);
        dialog.show();

        //window配置
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_brand);

        //设置窗口大小
        window.setLayout(WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);//底部显示

        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));


        btn_ok = (TextView) window.findViewById(R.id.tv_ok_dialog);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BrandInfoBean> chooseBrandList = new ArrayList<BrandInfoBean>();
                // getCheckList gives positions in brandList as strings. Each one is parsed and
                // mapped back to its BrandInfoBean, in the order of the check list.
                List<String> chooseList = brandAdapter.getCheckList();
                // A null or empty check list keeps the dialog open and shows a toast. Otherwise
                // onSure gets the beans before the dialog closes.
                if (chooseList != null && chooseList.size() != 0) {
                    for (int i = 0; i < chooseList.size(); i++) {
                        BrandInfoBean brand = brandList.get(Integer.valueOf(chooseList.get(i)));
                        chooseBrandList.add(brand);
                    }
                    onSure(chooseBrandList);
                    dialog.dismiss();
                } else {
                    ToastUtils.showMessage("请至少选择一项");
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
        // Pull-to-refresh is off, so after the first load only onLoadMore triggers requests.
        rv_brand_dialog.setPullRefreshEnabled(false);//这表示不能刷新
        rv_brand_dialog.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                httpGetBrandList();
            }
        });

        // The adapter is constructed with this same list object, so pages appended by the request
        // callback go into the list the adapter was given.
        brandList = new ArrayList<>();
        brandAdapter = new BrandAdapter(context, brandList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_brand_dialog.setLayoutManager(layoutManager);
        rv_brand_dialog.setAdapter(brandAdapter);

        httpGetBrandList();
    }


    /**
     * 网络请求品牌列表
     */
    private void httpGetBrandList() {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // After page 1 arrives pageIndex is 2, so the next load-more asks for page 2. On
                // failure, error or no data it stays the same and that page is requested again.
                pageIndex++;
                brandList.addAll(JSON.parseArray(data, BrandInfoBean.class));
                // Every outcome, success or not, calls loadMoreComplete so the list leaves its
                // loading state and another load can start.
                rv_brand_dialog.loadMoreComplete();
            }

            @Override
            public void onFail(IOException e) {
                rv_brand_dialog.loadMoreComplete();
            }

            @Override
            public void onError() throws IOException {
                rv_brand_dialog.loadMoreComplete();
            }

            @Override
            public void onNoData() {
                rv_brand_dialog.loadMoreComplete();
            }
        };
        // Only the page number changes between requests, and searchinfo is always sent empty.
        String path = "http://203.0.113.1:9200/api/Common/GetBrandInfoList?searchinfo=&pageIndex=" + pageIndex;
        OkhttpUtils.getInstance().AsynPostNoParams(path, callback);
    }

    public abstract void onSure(List<BrandInfoBean> brandBeans);

}
