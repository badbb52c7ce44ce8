/*
 * Shows a full-screen drop-down with three linked lists of product types, loaded from the server
 * as JSON, and reports each tap to the subclass through onSure. The constructor starts the
 * request, then builds the window and shows it below the given view; the response fills the first
 * list. A tap on the first list fills the second with that type's children, and a tap on the
 * second fills the third with the chosen child's children, with position1 and position2
 * remembering the path. A tap on the third list, or on view_pop, dismisses the window.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.order.adapter.CategoryOneAdapter;
import com.belvodex.oceanhome.order.adapter.CategoryThreeAdapter;
import com.belvodex.oceanhome.order.adapter.CategoryTwoAdapter;

import java.io.IOException;
import java.util.ArrayList;

public abstract class PopupCategory extends PopupWindow{
    private Activity context;
    private PopupWindow popupWindow;
    private View view_pop;
    private ListView lv_cate1;
    private CategoryOneAdapter pinleiAdapter;
    private View rl_title;
    /**
     * Index of the tapped first-level item; it stays -1 until the first list is tapped, and the
     * second and third list handlers index productTypeList with it.
     */
    private int position1=-1;
    /**
     * Index of the tapped second-level item, used by the third list's handler to find the parent
     * of the tapped third-level entry.
     */
    private int position2=-1;
    private ArrayList<ProductTypeBean> productTypeList;

    public PopupCategory(Activity context,View viewz) {
        super(context);
        this.context=context;
        productTypeList = new ArrayList<>();
        // The request is started before showdialog, yet its onSuccess sets an adapter on lv_cate1,
        // which showdialog assigns, so the response has to arrive after showdialog has run.
        httpGetProductTypeList();
        showdialog(viewz);
    }

    public void showdialog(View viewz){
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view=inflater.inflate(R.layout.popup_category, null);
        lv_cate1= (ListView)view.findViewById(R.id.lv_cate1);
        final ListView lv_cate2= (ListView)view.findViewById(R.id.lv_cate2);
        final ListView lv_cate3= (ListView)view.findViewById(R.id.lv_cate3);
        view_pop=view.findViewById(R.id.view_pop);
        rl_title=view.findViewById(R.id.rl_title);

        // The window actually shown is this inner PopupWindow, which fills the screen; the
        // PopupWindow this class extends is given no content here.
        popupWindow=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The activity window's alpha is set to 1 here and set back to 1 on dismiss, so the screen
        // behind is not dimmed.
        WindowManager.LayoutParams lp=context.getWindow().getAttributes();
        lp.alpha = 1f;
        context.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp=context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
        popupWindow.setAnimationStyle(android.R.style.Animation);

        popupWindow.showAsDropDown(viewz);
        view_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // One-element arrays let the anonymous listeners below replace and share the current
        // second- and third-level adapters, since captured locals must be final.
        final CategoryTwoAdapter[] categoryTwoAdapter = new CategoryTwoAdapter[1];
        final CategoryThreeAdapter[] categoryThreeAdapter = new CategoryThreeAdapter[1];
        lv_cate1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each level reports at once: a first-level tap calls onSure with only the first
                // argument set; for example, tapping index 2 passes productTypeList.get(2) and two
                // nulls.
                onSure(productTypeList.get(position),null,null);
                pinleiAdapter.setSelected(position);
                pinleiAdapter.notifyDataSetChanged();
                position1 = position;
                lv_cate2.setVisibility(View.VISIBLE);
                // The third list is hidden because its items belong to the previous first-level
                // choice; INVISIBLE keeps its space in the layout.
                if (lv_cate3.getVisibility()==View.VISIBLE){
                    lv_cate3.setVisibility(View.INVISIBLE);
                }
                // A new adapter is built on each tap, so the second list always shows the children
                // of the item just tapped.
                categoryTwoAdapter[0] = new CategoryTwoAdapter(context, productTypeList.get(position).getChildList());
                lv_cate2.setAdapter(categoryTwoAdapter[0]);
            }
        });
        //设置二级目录的点击事件
        lv_cate2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // position1 is set by now, because the second list gets an adapter only in the
                // first list's handler.
                onSure(productTypeList.get(position1),productTypeList.get(position1).getChildList().get(i),null);
                categoryTwoAdapter[0].setSelected(i);
                categoryTwoAdapter[0].notifyDataSetChanged();
                position2 = i;
                lv_cate3.setVisibility(View.VISIBLE);

                categoryThreeAdapter[0] = new CategoryThreeAdapter(context, productTypeList.get(position1).getChildList().get(i).getChildList());
                lv_cate3.setAdapter(categoryThreeAdapter[0]);
            }
        });
        lv_cate3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The full path is rebuilt from position1, position2 and i; for example, 1, 0 and
                // 3 report productTypeList item 1, its child 0 and that child's child 3, and then
                // the window closes.
                onSure(productTypeList.get(position1), productTypeList.get(position1).getChildList().get(position2),
                        productTypeList.get(position1).getChildList().get(position2).getChildList().get(i));
                categoryThreeAdapter[0].setSelected(i);
                categoryThreeAdapter[0].notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
    }
    //产品一级品类是否隐藏
    public void setHideTitle(boolean flag){
        // rl_title is assigned in showdialog, which the constructor runs, so this call works on
        // any constructed instance.
        rl_title.setVisibility(flag?View.GONE:View.VISIBLE);
    }
    private void httpGetProductTypeList() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The response is parsed as a JSON array of ProductTypeBean and appended to the
                // list; a new adapter then shows the whole list.
                productTypeList.addAll(JSON.parseArray(data, ProductTypeBean.class));
                pinleiAdapter = new CategoryOneAdapter(context,productTypeList);
                lv_cate1.setAdapter(pinleiAdapter);
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        String path = "http://203.0.113.10:9200/api/Common/GetProductTypeList?searchinfo=&pageIndex=0";
        OkhttpUtils.getInstance().AsynPostNoParams(path, callBack);
    }

    /**
     * Called on every tap at any level; the deeper arguments are null when the tap was on a
     * shallower list.
     */
    public abstract void onSure(ProductTypeBean firstLevel ,ProductTypeBean.SecondChildListBean secondLevel ,
                                ProductTypeBean.SecondChildListBean.ThirdChildListBean thirdLevel);
}
