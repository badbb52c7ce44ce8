/*
 * Template for fragments. onCreateView inflates the layout without attaching it, then calls
 * iniView with the new root, then iniClick and iniData, and returns the root.
 */
package com.belvodex.oceanhome.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(setContentViewId(), container, false);
        iniView(view);
        iniClick();
        iniData();
        return view;
    }

    public abstract int setContentViewId();

    public abstract void iniView(View view);

    public abstract void iniClick();

    public abstract void iniData();

    /**
     * The context matters only on the first call, which creates the dialog; later calls reuse that
     * dialog with the new message.
     */
    public void showprogressDialog(Context context, String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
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
