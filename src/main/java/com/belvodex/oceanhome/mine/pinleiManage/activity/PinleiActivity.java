/*
 * Shows a paged list of product categories and lets the user add categories and delete them in
 * batches. getBrandInfoList requests the page at pageIndex and appends the rows to pinleiBeanList,
 * a list the adapter shares. Pull-to-refresh, a successful delete and the PINLEI_LIST event
 * (posted by UpdatePinleiActivity) each call clearListDate and then refetch from page 1. The title
 * button switches between browse mode and batch mode by installing a new adapter over the same
 * list with its selection flag flipped. In batch mode the delete bar maps the chosen rows to
 * category IDs, asks for confirmation, and sends the IDs as one comma-separated query.
 */
package com.belvodex.oceanhome.mine.pinleiManage.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PinleiBean;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.mine.pinleiManage.adapter.PinleiAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PinleiActivity extends BaseActivity {

    private static int STATE_EDIT = 0;//编辑状态
    private static int STATE_COMPLETE = 1;//完成状态
    /**
     * STATE_EDIT is browse mode, with the add button visible. STATE_COMPLETE is batch mode, where
     * the delete bar is shown and the title button reads "完成".
     */
    private int editState = STATE_EDIT;

    private boolean allChooseFlag = false;
    /**
     * The next page to request, counted from 1. It rises after each successful fetch and drops
     * back when a fetch adds no rows.
     */
    private int pageIndex = 1;

    /**
     * Sent as the searchinfo query value. clearListDate resets it to an empty string.
     */
    private String searchInfo = "";

    private List<PinleiBean> pinleiBeanList;
    private TextView tv_title_top;
    private TextView tv_right_top;
    private XRecyclerView xrc_brand;
    private TextView tv_add_brand;
    private LinearLayout ll_editbtn_brand;
    private TextView tv_del_brand;

    /**
     * The list size taken just before a load-more fetch. onSuccess compares it with the size
     * afterwards to tell whether the page was empty.
     */
    private int listNum;

    @Override
    public int setContentViewId() {
        return R.layout.activity_pinlei;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("品类管理");

        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("批量操作");

        xrc_brand = (XRecyclerView) findViewById(R.id.xrc_brand);
        tv_add_brand = (TextView) findViewById(R.id.tv_add_brand);

        ll_editbtn_brand = (LinearLayout) findViewById(R.id.ll_editbtn_brand);
        tv_del_brand = (TextView) findViewById(R.id.tv_del_brand);

        getBrandInfoList();
    }

    @Override
    public void iniClick() {
        tv_add_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PinleiActivity.this, UpdatePinleiActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        xrc_brand.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The old rows and the paging state are reset first, so the fetch starts again at
                // page 1 instead of appending duplicates.
                clearListDate();
                getBrandInfoList();

            }

            @Override
            public void onLoadMore() {
                listNum = pinleiBeanList.size();
                getBrandInfoList();
            }
        });

        tv_del_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter reports chosen rows as position strings. They are parsed to index
                // pinleiBeanList, which works because each adapter is built over that same list.
                choose = pinleiAdapter.getChoose();
                if (choose == null || choose.size() ==0) {
                    ToastUtils.showMessage("请至少选择一项");
                } else {

                    // Declared final so the dialog's onSure override can read it.
                    final ArrayList<Integer> ids = new ArrayList<Integer>();
                    for (int i = 0; i < choose.size(); i++) {
                        int brandID = pinleiBeanList.get(Integer.parseInt(choose.get(i))).getProductCategoryID();
                        ids.add(brandID);
                    }

                    new ConfirmDialog(PinleiActivity.this, "确认删除品类?",
                            "确认", "取消") {
                        @Override
                        public void onSure() {
                            showprogressDialog("正在删除...");
                            delBrands(ids);
                        }
                    };
                }
            }
        });

    }

    /**
     * Empties the shared list and notifies the adapter so the cleared list shows at once. It also
     * ends any pending refresh indicator. The selection list is not touched here.
     */
    public void clearListDate() {
        pageIndex = 1;
        listNum = 0;
        searchInfo = "";
        pinleiBeanList.clear();
        xrc_brand.refreshComplete();

        pinleiAdapter.notifyDataSetChanged();
    }

    /**
     * Always the adapter currently attached. The delete handler reads its selections, so it is
     * replaced whenever the mode changes.
     */
    private PinleiAdapter pinleiAdapter;
    private List<String> choose;

    @Override
    public void iniIntent(Intent it) {
    }

    @Override
    public void iniData() {
        pinleiBeanList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrc_brand.setLayoutManager(layoutManager);
        pinleiAdapter = new PinleiAdapter(this, pinleiBeanList, false);
        xrc_brand.setAdapter(pinleiAdapter);

        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editState == STATE_EDIT) {
                    editState = STATE_COMPLETE;
                    tv_right_top.setText("完成");
                    // The same list instance is passed, so rows already loaded and the paging
                    // counters survive the mode switch.
                    pinleiAdapter = new PinleiAdapter(PinleiActivity.this, pinleiBeanList, true);
                    xrc_brand.setAdapter(pinleiAdapter);
                    tv_add_brand.setVisibility(View.GONE);
                    ll_editbtn_brand.setVisibility(View.VISIBLE);

                } else if (editState == STATE_COMPLETE) {
                    editState = STATE_EDIT;
                    tv_right_top.setText("批量操作");
                    pinleiAdapter = new PinleiAdapter(PinleiActivity.this, pinleiBeanList, false);
                    xrc_brand.setAdapter(pinleiAdapter);
                    tv_add_brand.setVisibility(View.VISIBLE);
                    ll_editbtn_brand.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Delivered on the main thread because the handler clears the list and touches views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMsgEvent(EventBusBundle eventBusBundle) {
        if (eventBusBundle.getKey().equals("PINLEI_LIST")) {
            clearListDate();
            getBrandInfoList();
        }
    }

    private void delBrands(ArrayList<Integer> idList) {
        // Builds the query from the IDs. For example, [3, 7, 9] becomes "?ids=3,7,9", with a comma
        // before every ID except the first.
        final StringBuilder ids = new StringBuilder("?ids=");
        for (int i = 0; i < idList.size(); i++) {

            if (i == 0) {
                ids.append(idList.get(i));
            } else {
                ids.append("," + String.valueOf(idList.get(i)));
            }
        }


        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/DelProductCategory" + ids.toString(), new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("删除成功");
                dismissProgressdialog();
                // The reload starts from page 1, so deleted rows disappear and the remaining rows
                // are fetched again.
                clearListDate();
                choose.clear();
                getBrandInfoList();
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


    private void getBrandInfoList() {
        // The first call gives "?searchinfo=&pageIndex=1".
        String url = "?searchinfo=" + searchInfo + "&pageIndex=" + pageIndex;

        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/GetProductCategoryList" + url, new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                // The same fetch serves both refresh and load-more, so every outcome ends both
                // indicators.
                xrc_brand.refreshComplete();
                xrc_brand.loadMoreComplete();

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                pageIndex++;
                pinleiBeanList.addAll(JSON.parseArray(data,
                        PinleiBean.class));
                xrc_brand.refreshComplete();
                xrc_brand.loadMoreComplete();

                // 没有加载更多数据时，默认设置的上+1，所以需要-1
                if (listNum == pinleiBeanList.size()) {
                    pageIndex--;
                }
            }

            @Override
            public void onError() throws IOException {
                xrc_brand.refreshComplete();
                xrc_brand.loadMoreComplete();
            }

            @Override
            public void onNoData() {
                xrc_brand.refreshComplete();
                xrc_brand.loadMoreComplete();
            }
        });
    }

}
