/*
 * Offers a bottom picker of product categories and returns the checked PinleiBean to the subclass
 * through onSure. Either constructor shows the dialog at once: showdialog sends the request for
 * page pageIndex, then builds the AlertDialog, retitles the dialog_brand layout and wires the
 * buttons. On success the parsed categories are appended to pinleiList and a fresh
 * SinglePinleiAdapter is attached, which the OK button later queries for the checked item.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.adapter.SinglePinleiAdapter;
import com.belvodex.oceanhome.common.bean.PinleiBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.OkhttpUtils.RequestCallback;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class SinglePinleiDialog extends Dialog {
	/**
	 * Never changed in this class, so the request always asks for page 1.
	 */
	private int pageIndex = 1;
	private RecyclerView rv_brand_dialog;
	private List<PinleiBean> pinleiList;
	private SinglePinleiAdapter pinleiAdapter;
	private Context mContext;
	private TextView btn_cancle,btn_ok;
	/**
	 * Stored by the second constructor but not read anywhere in this class.
	 */
	private int categoryId = -1;
	private AlertDialog dialog;


	public abstract void onSure(PinleiBean pinleiBean);

	public SinglePinleiDialog(Context context) {
		super(context);
		mContext = context;
		showdialog(context);
	}

	public SinglePinleiDialog(Context context,int categoryId) {
		super(context);
		mContext = context;
		showdialog(context);
		// Assigned only after showdialog has already sent the request; the request path is built
		// from pageIndex alone.
		this.categoryId = categoryId;
	}

	public void showdialog(Context context) {
		httpGetPinleiList();
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_brand);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Set after show(); an outside tap dismisses the dialog without calling onSure.
		dialog.setCanceledOnTouchOutside(true);

		TextView tv_code_dialog_title = (TextView) window.findViewById(R.id.tv_code_dialog_title);
		tv_code_dialog_title.setText("选择品类");

		btn_ok = (TextView) window.findViewById(R.id.tv_ok_dialog);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// the adapter only exists once the list has been loaded
				PinleiBean bean = pinleiAdapter == null ? null : pinleiAdapter.getCheckBean();
				// No adapter yet or nothing checked: prompt the user and keep the dialog open.
				if (bean == null) {
					ToastUtils.showMessage("请选择品类");
				} else {
					onSure(bean);
					dialog.dismiss();
				}
			}
		});
		// Created here, after the request was sent; onSuccess appends to it, so it must be
		// assigned before the response is delivered.
		pinleiList = new ArrayList<>();
		btn_cancle = (TextView) window.findViewById(R.id.tv_cancel_dialog);
		btn_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Cast to XRecyclerView but stored as a plain RecyclerView; only the base layout-manager
		// and adapter calls are used on it.
		rv_brand_dialog = (XRecyclerView)window.findViewById(R.id.rv_brand_dialog);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		rv_brand_dialog.setLayoutManager(layoutManager);
	}

	/**
	 * 调用网络请求接口
	 */
	private void httpGetPinleiList() {

		RequestCallback callback = new RequestCallback() {
			// Failures, errors and empty results do nothing, so the list stays blank and OK keeps
			// prompting.
			@Override
			public void onFail(IOException e) {
			}

			@Override
			public void onSuccess(String data) throws IOException, InterruptedException {
				// Example: a response with two category objects appends two PinleiBean rows, then
				// the new adapter replaces any earlier one.
				pinleiList.addAll(JSON.parseArray(data, PinleiBean.class));
				pinleiAdapter = new SinglePinleiAdapter(mContext, pinleiList);
				rv_brand_dialog.setAdapter(pinleiAdapter);
			}

			@Override
			public void onError() throws IOException {
			}

			@Override
			public void onNoData() {
			}
		};
		// pageIndex is appended to the query; with its fixed value the path always ends in
		// pageIndex=1.
		String path ="http://203.0.113.1:9200/api/Common/GetProductCategoryList?searchinfo=&pageIndex="+pageIndex;
		OkhttpUtils.getInstance().AsynPostNoParams(path, callback);
	}

}
