/*
 * Presents a bottom picker of projects loaded from the region endpoint and passes the checked
 * ProjectListBean to the subclass through onSure. The constructor sends the request and shows an
 * AlertDialog that uses the dialog_brand layout under its own title. The response is appended to
 * projectList and displayed through a SingleRegionAdapter, whose checked item the OK button reads;
 * Cancel or an outside tap closes the dialog without calling onSure.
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
import com.belvodex.oceanhome.common.adapter.SingleRegionAdapter;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.OkhttpUtils.RequestCallback;
import com.belvodex.oceanhome.common.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class SingleProjectDialog extends Dialog {
	private TextView tv_code_dialog_title;
	private RecyclerView rv_brand_dialog;
	/**
	 * Created with the object, so onSuccess can append to it whenever the response arrives.
	 */
	private List<ProjectListBean> projectList = new ArrayList<>();
	private SingleRegionAdapter adapter;
	private Context mContext;
	private TextView btn_cancle, btn_ok;
	private AlertDialog dialog;
	/**
	 * Never reassigned in this class, so every request carries this initial value as countyid.
	 */
	private String countyId = "";

	public abstract void onSure(ProjectListBean projectListBean);

	public SingleProjectDialog(Context context) {
		super(context);
		mContext = context;
		showdialog(context);
	}

	public void showdialog(Context context) {
		httpGetRegionList();
		dialog = new AlertDialog.Builder(context).create();
		View layout = LayoutInflater.from(context).inflate(
				R.layout.dialog_brand, null);
		dialog.setView(layout);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Window window = dialog.getWindow();
		// The view given to setView is replaced here by a second inflation of the same layout; the
		// title, buttons and list below are looked up in this one.
		window.setContentView(R.layout.dialog_brand);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		tv_code_dialog_title = (TextView) window.findViewById(R.id.tv_code_dialog_title);
		tv_code_dialog_title.setText("选择项目");

		btn_ok = (TextView) window.findViewById(R.id.tv_ok_dialog);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// the adapter only exists once the list has been loaded
				ProjectListBean bean = adapter == null ? null : adapter.getCheckBean();
				if (bean == null) {
					ToastUtils.showMessage("请选择项目");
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

	/**
	 * Public, so a second call sends another request; each success appends to projectList and
	 * builds a new adapter over the combined list.
	 */
	public void httpGetRegionList() {
		String path = "http://203.0.113.1:9200/api/Common/GetRegion?countyid=" + countyId;
		OkhttpUtils.getInstance().AsynPostNoParams(path, new RequestCallback() {
			// Failures, errors and empty results are ignored, leaving the list without an adapter.
			@Override
			public void onFail(IOException e) {

			}

			@Override
			public void onSuccess(String data) throws IOException, InterruptedException {
				// Example: three project objects in the response add three rows after any already
				// in projectList.
				projectList.addAll(JSON.parseArray(data, ProjectListBean.class));
				adapter = new SingleRegionAdapter(mContext, projectList);
				rv_brand_dialog.setAdapter(adapter);
			}

			@Override
			public void onError() throws IOException {

			}

			@Override
			public void onNoData() {

			}
		});
	}
}
