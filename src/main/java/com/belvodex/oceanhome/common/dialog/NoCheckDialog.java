/*
 * Asks for the reason a delivery did not pass, in a centred dialog at 90% of the screen width, and
 * passes the text to the subclass through onSure. The constructor shows it at once; submitting
 * with an empty field shows a toast and keeps the dialog open.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.utils.ToastUtils;

public abstract class NoCheckDialog extends Dialog {
    private AlertDialog dialog;
    private TextView tv_nocheck_dialog_title;

    private Button btn_submit_reason;
    private EditText et_nocheck_reason;


    public void showdialog(Context context) {

        dialog = new AlertDialog.Builder(context).create();
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_nocheck, null);
        dialog.setView(layout);
        // Tapping outside closes the dialog without calling onSure.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();

        window.setContentView(R.layout.dialog_nocheck);
        int windowwidth = window.getWindowManager().getDefaultDisplay().getWidth();// 当前手机屏幕的宽度
        // Multiplying before dividing keeps the integer result close; e.g. 1080 * 9 / 10 = 972 px.
        window.setLayout(windowwidth * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));


        //初始化控件
        tv_nocheck_dialog_title = (TextView) window.findViewById(R.id.tv_nocheck_dialog_title);
        tv_nocheck_dialog_title.setText("交付不通过的原因");
        btn_submit_reason = (Button) window.findViewById(R.id.btn_submit_reason);
        et_nocheck_reason = (EditText) window.findViewById(R.id.et_nocheck_reason);
        btn_submit_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = et_nocheck_reason.getText().toString();
                // Only a zero-length reason is blocked; text made of spaces passes.
                if (reason.isEmpty()) {
                    ToastUtils.showMessage("原因不能为空");
                }else {
                    // The reason is handed over before the dialog is dismissed.
                    onSure(reason);
                    dialog.dismiss();
                }

            }
        });


    }

    public abstract void onSure(String reason);


    public NoCheckDialog(Context context) {
        super(context);
        // The dialog is shown from the constructor, so building the subclass instance opens it.
        showdialog(context);
    }
}
