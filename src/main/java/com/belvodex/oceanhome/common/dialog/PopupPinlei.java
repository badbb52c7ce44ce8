/*
 * Shows a full-screen drop-down with a single list of product categories loaded from the server,
 * and hands the tapped category to the subclass through onSure. The constructor starts the
 * request, then builds the window and shows it below the given view; the response fills the list.
 * A tap on an item reports it, marks it selected and closes the window, while a tap on view_pop
 * closes the window without a choice.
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
import com.belvodex.oceanhome.common.bean.PinleiBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.order.adapter.PinleiAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class PopupPinlei extends PopupWindow{
    private Activity context;
    private PopupWindow popupWindow;
    private View view_pop;
    private ListView lv_pinlei;
    private PinleiAdapter pinleiAdapter;
    private List<PinleiBean> pinleiList;

    public PopupPinlei(Activity context,View viewz) {
        super(context);
        this.context=context;
        pinleiList = new ArrayList<>();
        // onSuccess sets an adapter on lv_pinlei, which showdialog assigns, so the response has to
        // arrive after showdialog has run.
        httpGetPinleiList();
        showdialog(viewz);
    }

    public void showdialog(View viewz){
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.popup_pinlei, null);
        lv_pinlei= (ListView)view.findViewById(R.id.lv_pinlei);
        view_pop=view.findViewById(R.id.view_pop);

        // The shown window is this inner PopupWindow covering the screen, not the PopupWindow this
        // class extends.
        popupWindow=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Alpha is held at 1 both when the popup is shown and when it is dismissed, so the
        // activity behind is not dimmed by this popup.
        WindowManager.LayoutParams lp=context.getWindow().getAttributes();
        lp.alpha = 1f;
        context.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp=context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
        popupWindow.setAnimationStyle(android.R.style.Animation);

        popupWindow.showAsDropDown(viewz);
        view_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        lv_pinlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has items only after onSuccess has run, so pinleiAdapter is set
                // whenever a tap can happen; onSure runs before the selection is drawn and before
                // the window closes.
                onSure(pinleiList.get(position));
                pinleiAdapter.setSelected(position);
                pinleiAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
    }
    private void httpGetPinleiList() {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                    // The JSON array is appended to pinleiList, and a fresh adapter shows it.
                    pinleiList.addAll(JSON.parseArray(data, PinleiBean.class));
                    pinleiAdapter = new PinleiAdapter(context,pinleiList);
                    lv_pinlei.setAdapter(pinleiAdapter);
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        String path = "http://203.0.113.10:9200/api/Common/GetProductCategoryList?searchinfo=&pageIndex=0";
        OkhttpUtils.getInstance().AsynPostNoParams(path, callback);
    }


    /**
     * Receives the tapped category; it is not called when the popup is closed through view_pop.
     */
    public abstract void onSure(PinleiBean pinlei);
}
