/*
 * Template for the app's screens. onCreate sets the layout, wires an optional back button, then
 * calls the subclass hooks in a fixed order. onDestroy closes the shared progress dialog and
 * unregisters.
 */
package com.belvodex.oceanhome.common.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * 所有页面的基类
 */
public abstract class BaseActivity extends FragmentActivity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentViewId());
        // setBackButton is called again to find the view; a return of 0 skips the back handler.
        if (setBackButton() != 0) {
            findViewById(setBackButton()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Views exist before iniIntent reads extras into them, and iniData runs after any intent
        // values it uses have been set. registerPresenter comes last, so events posted during
        // setup are not received.
        iniView();
        iniIntent(getIntent());
        iniClick();
        iniData();
        registerPresenter();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so that it does not stay attached to a
        // finished window.
        dismissProgressdialog();
        unRegisterPresenter();
        super.onDestroy();
    }

    public abstract int setContentViewId();

    //返回按钮的id，0表示没有
    public abstract int setBackButton();

    public abstract void registerPresenter();

    public abstract void unRegisterPresenter();

    public abstract void iniView();

    public abstract void iniClick();

    public abstract void iniIntent(Intent it);

    public abstract void iniData();

    public void showprogressDialog(String msg) {
        // The dialog is created once and then reused; tapping outside it does not close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissProgressdialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
