/*
 * Shows a bottom-anchored picker of brands for one product category and passes the row the user
 * checks to the subclass through onSure. Constructing the object sends the category request, then
 * builds and shows an AlertDialog held in the dialog field; the Dialog this class extends is not
 * itself shown here. When the server answers, onSuccess parses the JSON array into brandList and
 * attaches a new SingleBrandAdapter, whose checked item the OK button reads. Failed or empty
 * responses leave the list with no adapter, so OK then only shows a prompt.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.adapter.SingleBrandAdapter;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.OkhttpUtils.RequestCallback;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class SingleBrandDialog extends Dialog {
	private int pageIndex = 1;
	private XRecyclerView rv_brand_dialog;
	private List<BrandInfoBean> brandList;
	private SingleBrandAdapter brandAdapter;
	private TextView btn_ok, btn_cancle;
	private Context context;
	/**
	 * The window the user actually sees; both buttons dismiss this AlertDialog, not the enclosing
	 * Dialog.
	 */
	private AlertDialog dialog;
	/**
	 * Sent as the categoryID query value; the constructor replaces the -1 default before
	 * showdialog runs, so the request always carries the caller's value.
	 */
	private int categoryId = -1;

	public SingleBrandDialog(Context context, int categoryId) {
		super(context);
		this.context = context;
		this.categoryId = categoryId;
		// Loading and showing both start here, so constructing an instance is enough to bring up
		// the picker.
		showdialog(context);
	}

	/**
	 * Called with the checked brand only when OK is pressed and a selection exists; the dialog is
	 * dismissed after it returns.
	 */
	public abstract void onSure(BrandInfoBean brandInfoBean);

	public void showdialog(Context context) {
		// The request goes out before brandList and rv_brand_dialog are assigned below, and
		// onSuccess depends on both being set by the time the response is delivered.
		httpGetBrandListWithCate();
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		Window window = dialog.getWindow();
		// Set after show() because AlertDialog installs its own content when it is first shown;
		// setting the layout afterwards replaces that content, and the findViewById calls below
		// search this layout.
		window.setContentView(R.layout.dialog_brand);
		// Full width and content height, pinned to the bottom edge, with a transparent background
		// so only the layout's own drawing shows.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		btn_ok = (TextView) window.findViewById(R.id.tv_ok_dialog);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// the adapter only exists once the list has been loaded
				BrandInfoBean bean = brandAdapter == null ? null : brandAdapter.getCheckBean();
				// Nothing checked, or no adapter because the list never loaded: the dialog stays
				// open and the user is asked to choose a brand.
				if(bean==null){
					ToastUtils.showMessage("请选择品牌");
				}else{
					// The dialog closes only after onSure returns; if onSure throws, dismiss is
					// skipped and it stays open.
					onSure(bean);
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
		// Created empty here and filled by onSuccess through addAll, which appends to whatever the
		// list already holds.
		brandList = new ArrayList<>();
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		rv_brand_dialog.setLayoutManager(layoutManager);
	}

	/**
	 * 调用网络请求接口
	 */
	private void httpGetBrandList() {

		RequestCallback callback = new RequestCallback() {
			@Override
			public void onFail(IOException e) {
			}

			@Override
			public void onSuccess(String data) throws IOException, InterruptedException {
				brandList.addAll(JSON.parseArray(data, BrandInfoBean.class));
				brandAdapter = new SingleBrandAdapter(context, brandList);
				rv_brand_dialog.setAdapter(brandAdapter);
			}

			@Override
			public void onError() throws IOException {
			}

			@Override
			public void onNoData() {
			}
		};
		String path = "http://203.0.113.1:9200/api/Common/GetBrandInfoList?searchinfo=&pageIndex=" + pageIndex;
		OkhttpUtils.getInstance().AsynPostNoParams(path, callback);
	}
	/**
	 * 调用网络请求接口
	 */
	private void httpGetBrandListWithCate() {

		RequestCallback callback = new RequestCallback() {
			// Failures, errors and empty results are ignored: no adapter is set, so the list stays
			// blank and OK keeps prompting.
			@Override
			public void onFail(IOException e) {
			}

			@Override
			public void onSuccess(String data) throws IOException, InterruptedException {
				DebugLog.d("data----",data);
				// Example: a JSON array of three brand objects appends three BrandInfoBean
				// entries, then a new adapter is built over the whole list and replaces any
				// earlier one.
				brandList.addAll(JSON.parseArray(data, BrandInfoBean.class));
				brandAdapter = new SingleBrandAdapter(context, brandList);
				rv_brand_dialog.setAdapter(brandAdapter);
			}

			@Override
			public void onError() throws IOException {
			}

			@Override
			public void onNoData() {
			}
		};
		// The caller's category is the only value in the query string.
		String path = "http://203.0.113.1:9200/api/Common/GetBrandInfoByCategoryID?categoryID=" + categoryId;
		OkhttpUtils.getInstance().AsynPostNoParams(path, callback);
	}
}
