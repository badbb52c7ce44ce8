/*
 * Shows a full-width dialog with one amount field for a purchase refund and passes the typed text
 * to onSure when it is confirmed. It reuses the backmoney layout and rewrites that layout's title
 * and field label after the window content is set. The constructor shows the window immediately.
 * The confirm button calls onSure and then cancels the window, and the cancel button only cancels
 * it.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.oceanhome.R;

public abstract class BackCaigouDialog extends Dialog {

    private TextView btn_ok, btn_cancle;
    private TextView tv_content;
    private AlertDialog dialog;

    public BackCaigouDialog(Context context) {
        super(context);
        showdialog(context);
    }


    //显示dialog
    public void showdialog(final Context context) {
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        //window配置
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_backmoney);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        //设置窗口大小
        window.setLayout(
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // The AlertDialog sets this flag while it is being shown, because its own content has no
        // text input. Clearing the flag after the layout swap lets the amount field bring up the
        // keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许输入框弹出软键盘

        final EditText et_back_money = (EditText) window.findViewById(R.id.et_back_money);//退款金额
        TextView tv_two_dialog_title = (TextView) window.findViewById(R.id.tv_two_dialog_title);//标题
        TextView tv_caigou_backmoney = (TextView) window.findViewById(R.id.tv_caigou_backmoney);
        tv_two_dialog_title.setText("商品采购退货款");
        tv_caigou_backmoney.setText("商品采购退款金额");
        //提交
        btn_ok = (TextView) window.findViewById(R.id.tv_two_dialog_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text goes to onSure exactly as typed, including an empty string, and any
                // parsing is left to onSure.
                onSure(et_back_money.getText().toString());
                dialog.cancel();
            }
        });
        //取消
        btn_cancle = (TextView) window.findViewById(R.id.tv_two_dialog_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

    }


    public abstract void onSure(String money);

}
