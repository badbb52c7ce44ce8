/*
 * Shows a bottom picker of companies fetched from the statistics endpoint and passes the checked
 * GysBean to the subclass through onSure. The constructor fires the request, then builds and shows
 * an AlertDialog whose window gets the dialog_brand layout retitled for this use. The response
 * replaces designerList and installs a new SingleFbsAdapter; OK reads that adapter's checked item,
 * while Cancel or a tap outside closes the dialog without any callback.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.adapter.SingleFbsAdapter;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.OkhttpUtils.RequestCallback;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.statistics.bean.GysBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class SingleFbsDialog extends Dialog {
	private RecyclerView rv_brand_dialog;
	/**
	 * Initialised so it is never null, but onSuccess swaps in the parsed list instead of appending
	 * to this one.
	 */
	private List<GysBean> designerList = new ArrayList<>();
	private SingleFbsAdapter adapter;
	private Context mContext;
	private AlertDialog dialog;
	private TextView tv_code_dialog_title;
	private TextView btn_ok,btn_cancle;

	public abstract void onSure(GysBean gysBean);

	public SingleFbsDialog(Context context) {
		super(context);
		mContext = context;
		showdialog(context);
	}

	public void showdialog(Context context) {
		httpGetSjsList();
		dialog = new AlertDialog.Builder(context).create();
		View layout = LayoutInflater.from(context).inflate(
				R.layout.dialog_brand, null);
		// This inflated view is handed over before show(); after show() the window's content is
		// set again from the same layout id, and every lookup below runs against that second copy.
		dialog.setView(layout);
		// A tap outside the window dismisses it without calling onSure.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_brand);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		tv_code_dialog_title = (TextView) window.findViewById(R.id.tv_code_dialog_title);
		// The layout is shared with the brand picker, so its title is replaced here.
		tv_code_dialog_title.setText("选择分包商");

		btn_ok = (TextView) window.findViewById(R.id.tv_ok_dialog);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// the adapter only exists once the list has been loaded
				GysBean bean = adapter == null ? null : adapter.getCheckBean();
				// No adapter yet or nothing checked: prompt the user and keep the dialog open.
				if (bean == null) {
					ToastUtils.showMessage("请选择分包商");
				} else {
					// The dialog closes only after onSure returns.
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
		rv_brand_dialog = (RecyclerView)window.findViewById(R.id.rv_brand_dialog);

		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		rv_brand_dialog.setLayoutManager(layoutManager);
	}

	private void httpGetSjsList() {
		RequestCallback callback = new RequestCallback() {
			@Override
			public void onFail(IOException e) {
			}

			@Override
			public void onSuccess(String data) throws IOException, InterruptedException {
				// Example: an array of four company objects becomes a four-element list that the
				// new adapter shows in order.
				designerList=JSON.parseArray(data,GysBean.class) ;
				// Built with getContext() from the enclosing Dialog rather than the stored
				// mContext.
				adapter = new SingleFbsAdapter(getContext(), designerList);
				rv_brand_dialog.setAdapter(adapter);
			}

			@Override
			public void onError() throws IOException {
			}

			@Override
			public void onNoData() {
			}
		};
		// The request carries no query parameters, so what it returns does not depend on any state
		// of this dialog.
		String path = "http://203.0.113.1:9200/api/ApiStatistic/CompanyForStatistic";
		OkhttpUtils.getInstance().AsynPostNoParams(path, callback);
	}
}
