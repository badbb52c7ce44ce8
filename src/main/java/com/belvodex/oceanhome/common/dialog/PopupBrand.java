/*
 * Shows a full-screen brand list below an anchor view and hands the tapped brand to the subclass
 * through onSure. The constructor first starts an asynchronous request through OkhttpUtils and
 * then builds and shows the window. When the response succeeds, the JSON array is parsed into
 * BrandInfoBean items, which fill brandList and a new BrandAdapter that is set on the list. A tap
 * marks the row as selected, redraws the list and closes the window.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.order.adapter.BrandAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 品牌筛选弹窗
 */
public abstract class PopupBrand extends PopupWindow{
	private Activity context;
    private PopupWindow popupWindow;
	private View view_pop;
	private ListView lv_pinlei;
	private BrandAdapter brandAdapter;

	/**
	 * Created empty before the request so that onSuccess can append to it; it backs brandAdapter,
	 * so list positions index it directly.
	 */
	private List<BrandInfoBean> brandList;

	public PopupBrand(Activity context,View viewz) {
		super(context);
		this.context = context;
		brandList =  new ArrayList<>();
		// Started before showdialog; onSuccess sets its adapter on lv_pinlei, which showdialog
		// assigns.
		httpGetBrandList();
		showdialog(viewz);
	}
	public void showdialog(View viewz) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.popup_pinlei, null);
        lv_pinlei = (ListView) view.findViewById(R.id.lv_pinlei);
        view_pop = view.findViewById(R.id.view_pop);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1f;
        context.getWindow().setAttributes(lp);
        // Restores the host window to full opacity whenever the popup closes, by any route.
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
        popupWindow.setAnimationStyle(android.R.style.Animation);
        // Drops the full-size window from just below the anchor.
        popupWindow.showAsDropDown(viewz);
        view_pop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

        lv_pinlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows exist only after onSuccess has set brandAdapter, so it is non-null here;
				// onSure runs before the selection is updated and the window closes.
				onSure(brandList.get(position));
				brandAdapter.setSelected(position);
				brandAdapter.notifyDataSetChanged();
				popupWindow.dismiss();
            }
        });

    }

	private void httpGetBrandList(){

		OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
			// Failure, error and no-data callbacks leave brandList empty and set no adapter, so
			// the window shows an empty list.
			@Override
			public void onFail(IOException e) {

			}

			@Override
			public void onSuccess(String data) throws IOException, InterruptedException {
				// parseArray maps each element of the JSON array to a BrandInfoBean; each success
				// builds a new adapter over the same growing brandList.
				brandList.addAll(JSON.parseArray(data, BrandInfoBean.class));
				brandAdapter =  new BrandAdapter(context, brandList);
				lv_pinlei.setAdapter(brandAdapter);

			}

			@Override
			public void onError() throws IOException {

			}

			@Override
			public void onNoData() {}
		};

		String path  = "http://203.0.113.10:9200/api/Common/GetBrandInfoList?searchinfo=&pageIndex=0";
		OkhttpUtils.getInstance().AsynPostNoParams(path, callback);
	}

	public abstract void onSure(BrandInfoBean brand);
	
}
