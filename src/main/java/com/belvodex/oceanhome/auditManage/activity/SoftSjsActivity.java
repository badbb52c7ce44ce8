/*
 * Hosts a tabbed list screen whose pages come from SoftFpAdapter, with a TabLayout bound to the
 * same ViewPager, and offers two ways to send a filter to those pages. A keyboard search in the
 * text field stores the typed text in searchInfo and posts it on the default EventBus tagged
 * "project_search". A pick in SingleProjectDialog stores the chosen region ID and posts it tagged
 * "projectid_search". Whatever listens on the bus applies the filter. iniClick and iniData use the
 * views that iniView binds, so iniView must run before them.
 */
package com.belvodex.oceanhome.auditManage.activity;

import android.content.Context;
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

public class SoftSjsActivity extends BaseActivity {

    private LinearLayout ll_back_top;

    private TextView tv_right_top;

    private EditText et_search_softproject;

    private ViewPager vp_custList_content;

    private TabLayout tab_constructs;

    /**
     * Last filter value sent on the bus; both the text search and the dialog overwrite it, so it
     * holds whichever ran most recently.
     */
    private String searchInfo;

    private SoftFpAdapter softFpAdapter;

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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search and send IME actions trigger a query; any other editor action
                // goes straight to the false return.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty field shows a toast and posts nothing, so the pages never receive a
                    // blank query.
                    if (TextUtils.isEmpty(et_search_softproject.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                    } else {
                        searchInfo = et_search_softproject.getText().toString();
                        //提交查找
                        et_search_softproject.setText("");
                        EventBus.getDefault().post(new EventBusBundle("project_search", searchInfo));
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search is posted.
                return false;

            }
        });
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new SingleProjectDialog(SoftSjsActivity.this) {
                    @Override
                    public void onSure(ProjectListBean listBean) {
                        tv_right_top.setText(listBean.getRegionName());
                        // The region ID is turned into its string form, so both events carry a
                        // String payload; the header text shows the region name instead.
                        searchInfo = listBean.getRegionID() + "";
                        EventBus.getDefault().post(new EventBusBundle("projectid_search", searchInfo));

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
        softFpAdapter = new SoftFpAdapter(getSupportFragmentManager());
        vp_custList_content.setAdapter(softFpAdapter);
        // setupWithViewPager makes the tabs follow the adapter's pages, so the tab count and
        // titles come from SoftFpAdapter.
        tab_constructs.setupWithViewPager(vp_custList_content);
    }


}
