/*
 * Shows a tabbed customer list: a ViewPager filled by SoftFpAdapter and bound to a TabLayout, with
 * a search box and a project picker in the top bar. Neither control filters anything here. Each
 * one broadcasts an EventBusBundle on the default EventBus, "project_search" carrying the typed
 * text and "projectid_search" carrying the chosen region ID, for subscribers to act on. iniClick
 * and iniData both use the views looked up in iniView, so they depend on that lookup having run
 * first.
 */
package com.belvodex.oceanhome.projectManage.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.dialog.SingleProjectDialog;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.projectManage.adapter.SoftFpAdapter;

import de.greenrobot.event.EventBus;

public class SoftCustomerActivity extends BaseActivity{
    private LinearLayout ll_back_top;
    private TextView tv_right_top;
    private TabLayout tab_constructs;
    private ViewPager vp_custList_content;
    private SoftFpAdapter softFpAdapter;
    private EditText et_search_softproject;
    /**
     * Holds the last value broadcast by either control: the typed search text or the picked region
     * ID as a string.
     */
    private String searchInfo;
    @Override
    public int setContentViewId() {
        return R.layout.activity_soft_customer;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {

    }

    @Override
    public void unRegisterPresenter() {

    }

    @Override
    public void iniView() {
        ll_back_top = (LinearLayout) findViewById(R.id.ll_back_top);
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        et_search_softproject = (EditText) findViewById(R.id.et_search_softproject);
        tab_constructs = (TabLayout) findViewById(R.id.tab_softCustomer);
        vp_custList_content = (ViewPager) findViewById(R.id.vp_custList_content);
    }

    @Override
    public void iniClick() {
        et_search_softproject.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search and send IME actions are handled; any other action falls through
                // to the return below untouched.
                if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_SEND) {
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty box only shows a prompt toast, and nothing is posted.
                    if (TextUtils.isEmpty(et_search_softproject.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                    } else {
                        searchInfo = et_search_softproject.getText().toString();
                        // The box is cleared after its text is copied, so the next search starts
                        // from an empty field.
                        et_search_softproject.setText("");
                        EventBus.getDefault().post(new EventBusBundle("project_search",searchInfo));
                    }
                }

                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after this one.
                return false;
            }
        });
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SingleProjectDialog singleProjectDialog = new SingleProjectDialog(SoftCustomerActivity.this) {
                    @Override
                    public void onSure(ProjectListBean single) {
                        tv_right_top.setText(single.getRegionName());
                        // The numeric region ID becomes a string by concatenation, e.g. 12 becomes
                        // "12", because EventBusBundle is given a string here.
                        searchInfo = single.getRegionID()+"";
                        EventBus.getDefault().post(new EventBusBundle("projectid_search",searchInfo));
                    }
                };

            }
        });
    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {
        // The pager gets its adapter before setupWithViewPager, because the tabs are built from
        // the adapter's pages.
        softFpAdapter = new SoftFpAdapter(getSupportFragmentManager());
        vp_custList_content.setAdapter(softFpAdapter);
        tab_constructs.setupWithViewPager(vp_custList_content);
    }
}
