/*
 * Shows a confirm or cancel popup as soon as it is constructed, using an internally created
 * AlertDialog whose window receives a custom layout. The constructor fills in the title and both
 * button texts. The sure button calls the subclass's onSure and then closes the popup, and cancel
 * only closes it.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvodex.oceanhome.R;

//确认弹窗 创建即显示
public abstract class ConfirmDialog extends Dialog {

    private AlertDialog dialog;

    /**
     * Runs on a sure-button click, before the popup is dismissed.
     */
    public abstract void onSure();

    public ConfirmDialog(Context context, String title, String sureText, String cancelText) {
        super(context);
        dialog = new AlertDialog.Builder(context).create();
        // The window content is replaced only after show(), because AlertDialog installs its own
        // layout when it is first shown and would otherwise overwrite the custom one.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm);
        // The width is 80% of the display width, for example 864px on a 1080px-wide screen; the
        // height wraps the content.
        window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8),
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // A fully transparent background removes the default dialog frame, so only the layout's
        // own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        ((TextView) window.findViewById(R.id.tv_two_dialog_title)).setText(title);
        TextView tv_ok = (TextView) window.findViewById(R.id.tv_two_dialog_ok);
        tv_ok.setText(sureText);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure();
                dialog.dismiss();
            }
        });
        TextView tv_cancle = (TextView) window.findViewById(R.id.tv_two_dialog_cancle);
        tv_cancle.setText(cancelText);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
