/*
 * Shows a paged customer list that can be narrowed by a search term and by a project with
 * building, unit and door, and offers a batch mode for deleting ticked customers. Most reloads
 * follow one path: clearListDate resets the page and empties the list, the filter fields are set,
 * then httpGetCustomerList posts the query and appends the parsed page to customerInfoList, which
 * the adapter displays. iniData creates customerInfoList and the adapter, and clearListDate and
 * the request callbacks depend on both, so iniData must run before either of them. A CUSTOMER_LIST
 * EventBus message from elsewhere triggers the same reload.
 */
package com.belvodex.oceanhome.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.dialog.SingleProjectWithBuildingDialog;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.PrefersUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.custom.activity.CustomAddActivity;
import com.belvodex.oceanhome.custom.adapter.CustomAdapter;
import com.belvodex.oceanhome.custom.bean.CustomerInfoBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户列表
 */

public class SecondFragment extends BaseFragment {

    /**
     * Two values for editState: STATE_EDIT is the normal list with the add button, and
     * STATE_COMPLATE is the batch mode with checkboxes and the delete button.
     */
    private static int STATE_EDIT = 0;
    private static int STATE_COMPLATE = 1;
    private int editState = STATE_EDIT;

    /**
     * Query parameters sent with every list request. regionId 0 and empty strings are what the
     * reset paths send when no project or building is chosen.
     */
    private String searchinfo = "";
    private int regionId = 0;
    /**
     * Next page to request. It starts at 1, goes up by one after each successful response, and
     * goes back to 1 in clearListDate and onReset.
     */
    private int pageIndex = 1;
    private String buildNum = "";
    private String uNum = "";
    private String dNum = "";

    /**
     * Backing list shared with whichever CustomAdapter is current. Pages are appended to it and
     * positions from the adapter's selection index into it.
     */
    private List<CustomerInfoBean> customerInfoList;
    /**
     * Positions of ticked rows as strings, taken from the adapter when delete is pressed and
     * cleared after a successful delete.
     */
    private List<String> choose;

    private EditText et_search_custom;
    private ArrorText at_project_custom;
    private TextView tv_right_top;
    private TextView tv_add_custom;
    private TextView tv_del_custom;
    private XRecyclerView xrv_custom;

    private CustomAdapter customAdapter;
    /**
     * Set to the list size before each load-more request.
     */
    private int listNum;


    @Override
    public int setContentViewId() {
        return R.layout.secondfragment_customlist;
    }

    @Override
    public void iniView(View view) {
        // Registers for onMsgEvent. This is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        tv_right_top = (TextView) view.findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("批量操作");
        et_search_custom = (EditText) view.findViewById(R.id.et_search_custom);
        xrv_custom = (XRecyclerView) view.findViewById(R.id.xrv_custom);
        tv_add_custom = (TextView) view.findViewById(R.id.tv_add_custom);
        tv_del_custom = (TextView) view.findViewById(R.id.tv_del_custom);
        at_project_custom = (ArrorText) view.findViewById(R.id.at_project_custom);
        // The first page loads as soon as the views are found. Its callbacks use customerInfoList,
        // so the list must exist before the response arrives.
        showprogressDialog(getActivity(), "加载中...");
        httpGetCustomerList();
    }


    /**
     * Runs on the main thread because it touches views. Only the CUSTOMER_LIST key reloads, and
     * the current filters are kept apart from the search term.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMsgEvent(EventBusBundle eventBusBundle) {
        if (eventBusBundle.getKey().equals("CUSTOMER_LIST")) {
            clearListDate();
            httpGetCustomerList();
        }
    }

    @Override
    public void iniClick() {
        tv_add_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CustomAddActivity.class);
                startActivity(intent);
            }
        });

        // The delete button is only visible in batch mode, so customAdapter is then the adapter
        // created with the flag true.
        tv_del_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose = customAdapter.getChoose();
                if (choose == null || choose.size() == 0) {
                    ToastUtils.showMessage("请至少选择一项");
                    return;
                }
                final ArrayList<Integer> ids = new ArrayList<>();
                for (int i = 0; i < choose.size(); i++) {
                    // Each selected entry is a row position as text. For example, "2" maps to
                    // customerInfoList.get(2).getCustomerID(). The ids are collected now, before
                    // the dialog, so they match the rows the user saw.
                    int id = customerInfoList.get(Integer.parseInt(choose.get(i))).getCustomerID();
                    ids.add(id);
                }
                // The dialog presumably shows itself, since nothing calls show here. The request
                // is only sent from onSure.
                new ConfirmDialog(getContext(), "确认删除客户?", "确认", "取消") {
                    @Override
                    public void onSure() {
                        showprogressDialog(getActivity(), "正在删除...");
                        httpDelCustomers(ids);
                    }
                };
            }
        });

        // Pull-to-refresh restarts at page 1. Load-more keeps pageIndex, which the last success
        // already moved on to the next page.
        xrv_custom.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                clearListDate();
                httpGetCustomerList();
            }

            @Override
            public void onLoadMore() {
                listNum = customerInfoList.size();
                httpGetCustomerList();
            }
        });

        // Search and send actions from the keyboard both start a search. The keyboard is hidden
        // first.
        et_search_custom.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_SEND) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity()
                                    .getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty field keeps the current list and shows a hint.
                    if (TextUtils.isEmpty(et_search_custom.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                        return false;
                    }
                    // clearListDate blanks searchinfo, so it must run before the term is assigned,
                    // or the new term would be wiped. The term then stays in effect for later
                    // load-more pages after the field is emptied.
                    clearListDate();
                    searchinfo = et_search_custom.getText().toString();
                    showprogressDialog(getActivity(), "加载中...");
                    httpGetCustomerList();
                    et_search_custom.setText("");
                }
                return false;
            }
        });

        at_project_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SingleProjectWithBuildingDialog(getContext()) {
                    @Override
                    public void onSure(ProjectListBean project, String buildingNum, String unitNum, String doorNum) {
                        clearListDate();
                        at_project_custom.setGreenTitle(project.getRegionName());
                        regionId = project.getRegionID();
                        buildNum = buildingNum;
                        uNum = unitNum;
                        dNum = doorNum;
                        showprogressDialog(getActivity(), "加载中...");
                        httpGetCustomerList();
                    }

                    @Override
                    public void onReset() {
                        pageIndex = 1;
                        searchinfo = "";
                        regionId = 0;
                        buildNum = "";
                        uNum = "";
                        dNum = "";
                        at_project_custom.setGreenTitle("");
                        customerInfoList.clear();
                        customAdapter.getChoose().clear();
                        xrv_custom.refreshComplete();
                        customAdapter.notifyDataSetChanged();
                        showprogressDialog(getActivity(), "加载中...");
                        httpGetCustomerList();
                    }
                };
            }
        });
    }

    @Override
    public void iniData() {
        customerInfoList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        xrv_custom.setLayoutManager(layoutManager);
        // The false flag gives the normal non-selectable list.
        customAdapter = new CustomAdapter(getContext(), customerInfoList, false);
        xrv_custom.setAdapter(customAdapter);
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editState == STATE_EDIT) {
                    editState = STATE_COMPLATE;
                    tv_right_top.setText("完成");
                    // Switching modes swaps in a new adapter over the same list instead of
                    // changing the old one. Any ticks from the previous adapter are therefore
                    // dropped, and getChoose now reads the new adapter.
                    customAdapter = new CustomAdapter(getContext(), customerInfoList, true);
                    xrv_custom.setAdapter(customAdapter);
                    tv_add_custom.setVisibility(View.GONE);
                    tv_del_custom.setVisibility(View.VISIBLE);
                } else if (editState == STATE_COMPLATE) {
                    editState = STATE_EDIT;
                    tv_right_top.setText("批量操作");
                    customAdapter = new CustomAdapter(getContext(), customerInfoList, false);
                    xrv_custom.setAdapter(customAdapter);
                    tv_add_custom.setVisibility(View.VISIBLE);
                    tv_del_custom.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 批量删除客户
     */
    private void httpDelCustomers(ArrayList<Integer> idList) {
        // Builds a comma-separated query without a trailing comma. For example, ids [12, 7, 30]
        // give "?ids=12,7,30". An empty list gives "?ids=", but the click handler never sends one.
        StringBuilder ids = new StringBuilder("?ids=");
        for (int i = 0; i < idList.size(); i++) {
            if (i == 0) {
                ids.append(idList.get(i));
            } else {
                ids.append("," + String.valueOf(idList.get(i)));
            }
        }
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/UserManage/DelCustomer" + ids.toString(), new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("删除用户组成功");
                dismissProgressdialog();
                choose.clear();
                clearListDate();
                showprogressDialog(getActivity(), "加载中...");
                httpGetCustomerList();
            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
            }
        });
    }


    /**
     * Goes back to page 1 and drops the search term and the ticks, but keeps the project,
     * building, unit and door filters. Callers then request the first page again.
     */
    public void clearListDate() {
        pageIndex = 1;
        searchinfo = "";
        customerInfoList.clear();
        customAdapter.getChoose().clear();
        // This stops any pull-to-refresh spinner that is still running when the list is cleared
        // from another path.
        xrv_custom.refreshComplete();
        customAdapter.notifyDataSetChanged();
    }

    /**
     * 对查询参数进行URL编码
     */
    private static String encode(String value) {
        // A null value is returned unchanged and would show in the URL as the text "null". The
        // fields passed here are set to non-null values in this class.
        if (value == null) {
            return value;
        }
        try {
            // Query values are percent-encoded as UTF-8, with a space written as "+", so text such
            // as a Chinese search term or "&" cannot break the query string.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private void httpGetCustomerList() {
        // For example, with the search term "a b", regionId 5, page 2 and no building gives
        // "?searchinfo=a+b&regionID=5&pageIndex=2&Building=&Unit=&DoorNumber=". The number fields
        // are added without encoding.
        String url = "?searchinfo=" + encode(searchinfo) + "&regionID=" + regionId + "&pageIndex=" + pageIndex + "&Building=" + encode(buildNum) + "&Unit=" + encode(uNum) + "&DoorNumber=" + encode(dNum);
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/UserManage/GetCustomerList" + url, new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                xrv_custom.refreshComplete();
                xrv_custom.loadMoreComplete();
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                // The page number only moves forward on success, so each load-more asks for the
                // page after the last one received.
                pageIndex++;
                // The body must be a JSON array of customers. Rows are appended, which keeps
                // earlier pages during load-more.
                customerInfoList.addAll(JSON.parseArray(data, CustomerInfoBean.class));
                xrv_custom.refreshComplete();
                xrv_custom.loadMoreComplete();
            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
                xrv_custom.refreshComplete();
                xrv_custom.loadMoreComplete();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
                xrv_custom.refreshComplete();
                xrv_custom.loadMoreComplete();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events reaching the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
