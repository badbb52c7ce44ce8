/*
 * Builds and immediately shows a separate PopupWindow holding a cart-style list with a fixed
 * title, filled from ConstantTest.getTestList5() through CartAdapter. When any row is tapped,
 * whatever its position, the subclass receives a fixed category string through onSure. Tapping
 * view_pop or outside closes the inner window, and the host window's alpha is set to 1 both when
 * the popup shows and when it is dismissed.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.constants.ConstantTest;
import com.belvodex.oceanhome.order.adapter.CartAdapter;

/**
 * 已选产品弹窗
 */
public abstract class PopupAddGoods extends PopupWindow{
	private Activity context;
    /**
     * Built and shown by showdialog; this window, not this object, holds the inflated layout and
     * receives every listener.
     */
    private PopupWindow popupWindow;
	private View view_pop;
	/**
	 * Constructing the object shows the popup at once, anchored to the window that holds viewz.
	 */
	public PopupAddGoods(Activity context,View viewz) {
		super(context);
		this.context = context;
		showdialog(viewz);
	}
	public void showdialog(View viewz) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.popup_cart, null);
        ListView lv_pinlei = (ListView) view.findViewById(R.id.lv_cart);
        view_pop = view.findViewById(R.id.view_pop);
        TextView tv_popup_title = (TextView)view.findViewById(R.id.tv_popup_title);
        tv_popup_title.setText("已选产品");
        TextView tv_popup_clear = (TextView)view.findViewById(R.id.tv_popup_clear);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        // With BOTTOM|RIGHT gravity, the 300, 300 offsets count inward from the right and bottom
        // edges of the screen.
        popupWindow.showAtLocation(viewz, Gravity.BOTTOM | Gravity.RIGHT, 300, 300);
        view_pop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
        
        CartAdapter cartAdapter = new CartAdapter(context, ConstantTest.getTestList5());
        lv_pinlei.setAdapter(cartAdapter);
        lv_pinlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// position is ignored, so each row reports the same category.
            	onSure("软装配饰类");
            }
        });

    }
	
	public abstract void onSure(String category);
	
}
