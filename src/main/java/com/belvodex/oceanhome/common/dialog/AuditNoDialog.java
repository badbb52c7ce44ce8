/*
 * Shows a centred dialog that asks for a rejection reason and hands a non-empty reason to the
 * subclass's onSure. The constructor builds and shows the window at once, so creating an instance
 * is enough to display it. Views are looked up in the AlertDialog's window. The click handler
 * reads the text field and closes that window only after onSure returns.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.utils.ToastUtils;

public abstract class AuditNoDialog extends Dialog {

    private TextView tv_nocheck_dialog_title;
    private Button btn_submit_reason;
    private EditText et_nocheck_reason;
    private AlertDialog dialog;

    public AuditNoDialog(Context context) {
        super(context);
        showdialog(context);
    }


    //显示dialog
    public void showdialog(final Context context) {
        dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_nocheck, null);
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //window配置
        final Window window = dialog.getWindow();
        // This runs after show(), which has already installed the AlertDialog's own content, so
        // this call replaces that content with the layout whose views are looked up below.
        window.setContentView(R.layout.dialog_nocheck);

        //设置窗口大小
        int screenWidth = window.getWindowManager().getDefaultDisplay().getWidth();
        // Width is nine tenths of the screen width, e.g. 1080 px gives 972 px, and the height
        // follows the content.
        window.setLayout(9 * screenWidth / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(0));

        //设置内容
        tv_nocheck_dialog_title = (TextView) window.findViewById(R.id.tv_nocheck_dialog_title);
        tv_nocheck_dialog_title.setText("不通过的原因");
        btn_submit_reason = (Button) window.findViewById(R.id.btn_submit_reason);
        et_nocheck_reason = (EditText) window.findViewById(R.id.et_nocheck_reason);


        //提交原因
        btn_submit_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = et_nocheck_reason.getText().toString();
                // An empty field keeps the dialog open and shows a toast. Text made only of spaces
                // is not empty, so it is accepted.
                if (reason.isEmpty()){
                   ToastUtils.showMessage("不通过原因不能为空");
                }else{
                    onSure(reason);
                    dialog.dismiss();
                }
            }
        });
    }

    public abstract void onSure(String reason);

}
