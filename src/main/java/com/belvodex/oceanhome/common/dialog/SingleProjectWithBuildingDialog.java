/*
 * Lets the user pick a project and optionally type building, unit and door numbers, then returns
 * all four through onSure; a separate reset control calls onReset instead. The constructor
 * requests the project list and shows an AlertDialog with the dialog_brand_building layout
 * anchored to the bottom. The response fills projectList and installs a SingleRegionAdapter. OK
 * requires a checked project but passes the three text fields trimmed and otherwise unchecked, so
 * any of them may be empty.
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
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.adapter.SingleRegionAdapter;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.OkhttpUtils.RequestCallback;
import com.belvodex.oceanhome.common.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：带有楼号的项目选择dialog
 */

public abstract class SingleProjectWithBuildingDialog extends Dialog {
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
	private EditText et_building_num,et_unit_num,et_door_num;//楼号，单元号，门号
	private TextView tv_reset;

	/**
	 * buildingNum, unitNum and doorNum are the trimmed field contents and may be empty strings;
	 * only projectListBean is guaranteed non-null.
	 */
	public abstract void onSure(ProjectListBean projectListBean, String buildingNum, String unitNum, String doorNum);

	/**
	 * Invoked when the reset control is tapped; the dialog closes right after, and onSure is not
	 * called.
	 */
	public abstract void onReset();

	public SingleProjectWithBuildingDialog(Context context) {
		super(context);
		mContext = context;
		showdialog(context);
	}

	public void showdialog(Context context) {
		httpGetRegionList();
		dialog = new AlertDialog.Builder(context).create();
		View layout = LayoutInflater.from(context).inflate(
				R.layout.dialog_brand_building, null);
		dialog.setView(layout);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Window window = dialog.getWindow();
		// Replaces the content AlertDialog installs on show(); the three text fields, buttons and
		// list are all looked up in this second inflation of the layout.
		window.setContentView(R.layout.dialog_brand_building);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		et_building_num = (EditText) window.findViewById(R.id.et_building_num);//楼号
		et_unit_num = (EditText) window.findViewById(R.id.et_unit_num);//单元号
		et_door_num = (EditText) window.findViewById(R.id.et_door_num);//门牌号

		tv_reset = (TextView) window.findViewById(R.id.tv_reset_dialog);
		tv_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reset needs neither a loaded list nor a selection, so it works even if the
				// request never succeeded.
				onReset();
				dialog.dismiss();
			}
		});

		tv_code_dialog_title = (TextView) window.findViewById(R.id.tv_code_dialog_title);
		tv_code_dialog_title.setText("选择项目");

		btn_ok = (TextView) window.findViewById(R.id.tv_ok_dialog);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// the adapter only exists once the list has been loaded
				ProjectListBean bean = adapter == null ? null : adapter.getCheckBean();
				// Example: a building field holding " 12 " yields "12"; a blank field yields an
				// empty string, which is still passed on.
				String buildingNum = et_building_num.getText().toString().trim();
				String unitNum = et_unit_num.getText().toString().trim();
				String doorNum = et_door_num.getText().toString().trim();
				DebugLog.d("dialog----",buildingNum+"---"+unitNum+"---"+doorNum);
				// Only a missing project blocks the callback; empty building, unit or door numbers
				// do not.
				if (bean == null) {
					ToastUtils.showMessage("请选择项目");
				} else {
					onSure(bean,buildingNum,unitNum,doorNum);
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
			// Failures, errors and empty results are ignored, leaving the list without an adapter,
			// so OK keeps prompting.
			@Override
			public void onFail(IOException e) {

			}

			@Override
			public void onSuccess(String data) throws IOException, InterruptedException {
				// Example: two project objects in the response append two rows, and the new
				// adapter replaces any previous one.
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
