// Stand-in for the AndroidPicker library: the bottom dialog with a confirm button shared by
// DatePicker, OptionPicker and AddressPicker.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

abstract class ConfirmPicker {
    protected final Activity activity;
    private Integer submitTextColor;

    ConfirmPicker(Activity activity) {
        this.activity = activity;
    }

    public void setSubmitTextColor(int color) {
        this.submitTextColor = color;
    }

    // 对话框中间的选择控件
    protected abstract View makeCenterView();

    // 点"确定"时回调选中的值
    protected abstract void onSubmit();

    public void show() {
        // The cancel and confirm buttons sit in the AlertDialog's own button row here, unlike
        // AndroidPicker, whose popup puts them in a bar above the wheels.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(makeCenterView())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                })
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        if (submitTextColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitTextColor);
        }
    }
}
