/*
 * Collects a building, unit and room number in a centred dialog and passes the three texts to the
 * subclass through onSure. The constructor builds and shows its own AlertDialog at 90% of the
 * display width. OK reads the fields as they are, passes them on and closes the dialog; Cancel
 * only closes it.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvodex.oceanhome.R;

//输入具体房号 购物车结算的时候
public abstract class HouseNumDialog extends Dialog {

    private AlertDialog dialog;
    private TextView btn_ok, btn_cancle;
    /**
     * Input fields for building, unit and room, found after the buttons but before either can be
     * tapped.
     */
    private TextView et_dialog_housenum_lou, et_dialog_housenum_danyuan, et_dialog_housenum_shi;

    /**
     * Receives the three texts exactly as entered; any of them may be empty, since nothing here
     * checks them.
     */
    public abstract void onSure(String lou, String danyuan, String shi);


    public HouseNumDialog(Context context) {
        super(context);
        // The dialog opens as soon as an instance is created.
        showdialog(context);
    }

    /****************************** 展示弹窗 ****************************************/
    public void showdialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();
        // This inflated view is set on the dialog, but setContentView below replaces the window
        // content with a fresh inflation of the same layout, and the views are looked up from that
        // one.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_housenum, null);
        dialog.setView(layout);
        dialog.show();
        Window window = dialog.getWindow();

        window.setContentView(R.layout.dialog_housenum);
        Display display = window.getWindowManager().getDefaultDisplay();
        // Width is 90% of the display width, cut to an int; e.g. 1080 px gives 972 px.
        int width = (int) (display.getWidth() * 0.9);
        window.setLayout(width,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        btn_ok = (TextView) window.findViewById(R.id.tv_dialog_housenum_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read only when OK is tapped, so they hold the latest text.
                String lou = et_dialog_housenum_lou.getText().toString();
                String danyuan = et_dialog_housenum_danyuan.getText().toString();
                String shi = et_dialog_housenum_shi.getText().toString();
                // onSure runs before dismiss, with no validation in between.
                onSure(lou, danyuan, shi);
                dialog.dismiss();


            }
        });
        btn_cancle = (TextView) window.findViewById(R.id.tv_dialog_housenum_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        et_dialog_housenum_lou = (TextView) window.findViewById(R.id.et_dialog_housenum_lou);
        et_dialog_housenum_danyuan = (TextView) window.findViewById(R.id.et_dialog_housenum_danyuan);
        et_dialog_housenum_shi = (TextView) window.findViewById(R.id.et_dialog_housenum_shi);


    }
}
