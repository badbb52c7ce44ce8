/*
 * Lists projects fetched from GetRegion in an XRecyclerView and lets the user filter them by
 * county or by a search term, switch into a batch mode for deleting, and open ProjectAddActivity.
 * Every reload goes through clearListDate and then httpGetRegion. The first empties projectList
 * and resets countyID and searchinfo, so a filter must be assigned between the two calls. The list
 * reloads on pull-to-refresh, after a delete succeeds, and when an EventBus REGION_INFO event
 * arrives, which ProjectAddActivity posts after saving. Batch mode swaps in a new ProjectAdapter
 * rather than changing the existing one.
 */
package com.belvodex.oceanhome.manage.project.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.manage.project.adapter.ProjectAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProjectActivity extends BaseActivity{
    /**
     * editState flips between these two values on each tap of tv_right_top. STATE_EDIT is the
     * normal list; STATE_COMPLATE is the batch mode that shows the delete controls.
     */
    private static int STATE_EDIT=0;
    private static int STATE_COMPLATE=1;
    private int editState=STATE_EDIT;
    /**
     * Filled from the adapter on each delete tap; each entry is a row position held as text.
     */
    private List<String> choose;
    private boolean allChooseFlag=false;
    /**
     * Search term sent with every GetRegion call. It is set only by the search action and reset to
     * "" by clearListDate.
     */
    private String searchinfo="";
    /**
     * clearListDate resets this to "0" and searchinfo to "", so any clear drops the area filter
     * and the search term.
     */
    private String countyID="0";


    private TextView tv_title_top,tv_shaixuan_top,tv_right_top;
    private EditText et_search_project;
    private ProjectAdapter projectAdapter;
    private XRecyclerView xrc_project;
    private List<ProjectListBean> projectList;
    private LinearLayout ll_editbtn_project;
    private TextView tv_add_project,tv_del_project;

    @Override
    public int setContentViewId() {
        return R.layout.activity_project;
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
        tv_title_top=(TextView)findViewById(R.id.tv_title_top);
        tv_title_top.setText("项目管理");
        tv_right_top=(TextView)findViewById(R.id.tv_right_top);
        tv_right_top.setText("批量操作");
        tv_shaixuan_top=(TextView)findViewById(R.id.tv_shaixuan_top);
        xrc_project=(XRecyclerView)findViewById(R.id.xrc_project);
        et_search_project=(EditText)findViewById(R.id.et_search_project);
        tv_add_project=(TextView)findViewById(R.id.tv_add_project);
        ll_editbtn_project=(LinearLayout) findViewById(R.id.ll_editbtn_project);
        tv_del_project=(TextView)findViewById(R.id.tv_del_project);
        // Starts the first load with countyID "0" and an empty searchinfo.
        httpGetRegion();
    }

    @Subscribe
    public void onEvent(EventBusBundle eventBusBundle){
        // Any other key is ignored. A REGION_INFO post clears and reloads with no filter.
        if (eventBusBundle.getKey().equals("REGION_INFO")){
            clearListDate();
            httpGetRegion();
        }
    }

    @Override
    public void iniClick() {
        tv_add_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ProjectActivity.this, ProjectAddActivity.class);
                startActivity(intent);
            }
        });
        xrc_project.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                clearListDate();
                httpGetRegion();
            }

            @Override
            public void onLoadMore() {
                // GetRegion is not paged: the first load already holds every project.
                xrc_project.loadMoreComplete();
            }
        });
        //删除项目
        tv_del_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time because the tv_right_top toggle replaces projectAdapter, and
                // only the current adapter holds the selection.
                choose = projectAdapter.getChooseList();
                if (null==choose||choose.size()==0){
                    ToastUtils.showMessage("请至少选择一项");
                }else{
                    final ArrayList<Integer> ids=new ArrayList<>();
                    for (int i=0;i<choose.size();i++){
                        // Each chosen position is parsed back to an int and used to look up that
                        // project's region ID. For example, positions "0" and "2" yield the region
                        // IDs of the first and third projects.
                        int customerID=projectList.get(Integer.parseInt(choose.get(i))).getRegionID();
                        ids.add(customerID);
                    }
                    new ConfirmDialog(ProjectActivity.this,"确认删除客户?","确认","取消"){
                        @Override
                        public void onSure() {
                            showprogressDialog("正在删除...");
                            httpDelRegionInfos(ids);
                        }
                    };
                }
            }
        });
        //搜索项目
        et_search_project.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Handles both the search and the send IME actions. Returning false leaves the
                // event unconsumed, so default handling can still run.
                if (actionId==EditorInfo.IME_ACTION_SEARCH||actionId==EditorInfo.IME_ACTION_SEND){
                    InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(et_search_project.getText())){
                        ToastUtils.showMessage("请输入搜索条件");
                    }else{
                        // clearListDate resets searchinfo, so the term is assigned after it and
                        // before httpGetRegion. A search also resets countyID, so it never
                        // combines with an area filter.
                        clearListDate();
                        searchinfo=et_search_project.getText().toString();
                        httpGetRegion();
                        // The field is emptied only after searchinfo has copied it, so the term
                        // keeps applying until the next clear.
                        et_search_project.setText("");
                    }
                }
                return false;
            }
        });
        //地区筛选
        tv_shaixuan_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setAddressPicker();
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {

    }
    public void setAddressPicker() {

        ArrayList<Province> data = new ArrayList<>();
        // Loads city.json through StringUtil.readText on every call and parses it with fastjson
        // into the province tree the picker needs.
        String json = StringUtil.readText(this, "city.json");
        data.addAll(JSON.parseArray(json, Province.class));

        AddressPicker picker = new AddressPicker(this, data);
        picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // As with search, the filter is set after clearListDate, and picking a county
                // drops any search term.
                clearListDate();
                countyID=county.getAreaId();
                httpGetRegion();
            }
        });
        picker.show();
    }
    @Override
    public void iniData() {
        projectList=new ArrayList<>();

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        xrc_project.setLayoutManager(layoutManager);
        projectAdapter=new ProjectAdapter(this,projectList,false);
        xrc_project.setAdapter(projectAdapter);
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new ProjectAdapter over the same projectList, passing true in
                // batch mode and false otherwise. It also swaps the bottom bar between the add
                // button and the delete controls.
                if (editState==STATE_EDIT){
                    editState=STATE_COMPLATE;
                    tv_right_top.setText("完成");
                    projectAdapter=new ProjectAdapter(ProjectActivity.this,projectList,true);
                    xrc_project.setAdapter(projectAdapter);
                    tv_add_project.setVisibility(View.GONE);
                    ll_editbtn_project.setVisibility(View.VISIBLE);
                }else if (editState==STATE_COMPLATE){
                    editState=STATE_EDIT;
                    tv_right_top.setText("批量操作");
                    projectAdapter=new ProjectAdapter(ProjectActivity.this,projectList,false);
                    xrc_project.setAdapter(projectAdapter);

                    tv_add_project.setVisibility(View.VISIBLE);
                    ll_editbtn_project.setVisibility(View.GONE);
                }
            }
        });
    }
    //清空数据源
    public void clearListDate() {
        // refreshComplete stops any running refresh animation. notifyDataSetChanged makes the list
        // show empty while the reload is pending.
        countyID="0";
        searchinfo="";
        projectList.clear();
        xrc_project.refreshComplete();
        projectAdapter.notifyDataSetChanged();
    }

    private void httpDelRegionInfos(ArrayList<Integer> idList){
        // Joins IDs with commas, so [3, 7] becomes "?ids=3,7". The delete tap only calls this with
        // at least one ID.
        StringBuilder ids=new StringBuilder("?ids=");
        for (int i=0;i<idList.size();i++){
            if (i==0){
                ids.append(idList.get(i));
            }else{
                ids.append(","+String.valueOf(idList.get(i)));
            }
        }

        OkhttpUtils.RequestCallback callBack=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("删除项目成功");
                dismissProgressdialog();
                // The chosen positions refer to the old list, so they are cleared before the
                // reload.
                projectAdapter.getChooseList().clear();
                clearListDate();
                httpGetRegion();

            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
            }
        };
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/DelRegionInfo"+ids,callBack);
    }


    /**
     * Every callback ends with refreshComplete, so the pull-to-refresh spinner stops whatever the
     * outcome. On success the parsed projects are appended to projectList, which is why callers
     * clear it first.
     */
    public void httpGetRegion(){
        OkhttpUtils.RequestCallback callBack=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                xrc_project.refreshComplete();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                projectList.addAll(JSON.parseArray(data, ProjectListBean.class));
                xrc_project.refreshComplete();
            }

            @Override
            public void onError() throws IOException {
                xrc_project.refreshComplete();
            }

            @Override
            public void onNoData() {
                xrc_project.refreshComplete();
            }

        };
        // Uri.encode percent-encodes the term so that spaces or Chinese text cannot break the
        // query string. countyID is appended as it stands.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/GetRegion?countyid="+countyID+"&searchInfo="+Uri.encode(searchinfo), callBack);
    }
}
