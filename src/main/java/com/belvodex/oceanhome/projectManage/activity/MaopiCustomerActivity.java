/*
 * Shows a tab strip over paged fragments and turns two user inputs into EventBus broadcasts that
 * the pages can listen for. A keyboard search or send action posts the typed text under
 * "project_search" and clears the field. Picking a project in the dialog opened from the top-right
 * label posts its region ID under "projectid_search". iniData sets the pager's adapter before
 * linking the tabs, so the tabs are built from that adapter's pages.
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
import com.belvodex.oceanhome.projectManage.adapter.MaopiFpAdapter;

import de.greenrobot.event.EventBus;

public class MaopiCustomerActivity extends BaseActivity {
    private LinearLayout ll_back_top;
    private TabLayout tab_constructs;
    private TextView tv_right_top;
    private EditText et_search_construct;
    private ViewPager vp_custList_content;
    /**
     * Last value posted by either listener; each new search or pick overwrites it.
     */
    private String searchInfo;
    @Override
    public int setContentViewId() {
        return R.layout.activity_soft_customer;
    }

    @Override
    public int setBackButton() {
        // Same id that iniView binds to ll_back_top.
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
        et_search_construct = (EditText) findViewById(R.id.et_search_softproject);
        tab_constructs = (TabLayout) findViewById(R.id.tab_softCustomer);
        vp_custList_content = (ViewPager) findViewById(R.id.vp_custList_content);
    }

    @Override
    public void iniClick() {
        et_search_construct.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only search and send actions are handled; any other editor action skips straight
                // to the return.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Empty input shows a toast and posts nothing, so listeners never get a blank
                    // query.
                    if (TextUtils.isEmpty(et_search_construct.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                    } else {
                        searchInfo = et_search_construct.getText().toString();
                        // The text is copied into searchInfo before the field is cleared, so the
                        // posted value is not lost by the reset.
                        et_search_construct.setText("");
                        EventBus.getDefault().post(new EventBusBundle("project_search",searchInfo));
                    }

                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SingleProjectDialog(MaopiCustomerActivity.this) {
                    @Override
                    public void onSure(ProjectListBean bean) {
                        tv_right_top.setText(bean.getRegionName());
                        // Concatenating with an empty string turns the numeric ID into text, e.g.
                        // 42 becomes "42".
                        searchInfo = bean.getRegionID()+"";
                        EventBus.getDefault().post(new EventBusBundle("projectid_search",searchInfo));

                    }
                };
            }
        });
    }

    @Override
    public void iniIntent(Intent intent) {

    }

    @Override
    public void iniData() {
        vp_custList_content.setAdapter(new MaopiFpAdapter(getSupportFragmentManager()));
        // Must follow setAdapter, because the tabs are created from the adapter already on the
        // pager.
        tab_constructs.setupWithViewPager(vp_custList_content);
    }
}
