/*
 * Shows a full-width dialog with one refund amount field and passes the typed text to onSure when
 * it is confirmed. Creating an instance shows the window at once. The confirm button calls onSure
 * and then cancels the window, and the cancel button only cancels it. The title and labels are the
 * ones in the layout as it stands.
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

public abstract class BackMoneyDialog extends Dialog {

    private TextView btn_ok, btn_cancle;
    private TextView tv_content;
    private AlertDialog dialog;

    public BackMoneyDialog(Context context) {
        super(context);
        showdialog(context);
    }


    //显示dialog
    public void showdialog(final Context context) {
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        //window配置
        final Window window = dialog.getWindow();
        // This is set after show(), because show() installs the AlertDialog's own content first
        // and this call replaces it.
        window.setContentView(R.layout.dialog_backmoney);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        //设置窗口大小
        window.setLayout(
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许输入框弹出软键盘

        final EditText et_back_money = (EditText) window.findViewById(R.id.et_back_money);//退款金额
        //提交
        btn_ok = (TextView) window.findViewById(R.id.tv_two_dialog_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed exactly as typed, including an empty string, and converting
                // it to a number is up to onSure.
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
