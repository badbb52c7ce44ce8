/*
 * Shows a bottom-anchored picker with three side-by-side lists for product categories and passes
 * the picked beans for each level to onSure. The category tree is fetched once, asynchronously,
 * and level one appears when it arrives. Tapping a level-one row fills level two from that row's
 * children, and tapping a level-two row fills level three the same way. position1 and position2
 * remember which rows feed the lists on screen, so later taps can walk productTypeList down to the
 * tapped bean. Lower-level beans are reset whenever a higher level changes.
 */
package com.belvodex.oceanhome.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.order.adapter.CategoryOneAdapter;
import com.belvodex.oceanhome.order.adapter.CategoryThreeAdapter;
import com.belvodex.oceanhome.order.adapter.CategoryTwoAdapter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A three-level category picker. onSure receives the beans tapped on the chosen path, and a level
 * not tapped since its parent was chosen arrives as null.
 */
public abstract class CategoryDialog extends Dialog {

    private AlertDialog dialog;
    private TextView btn_ok, btn_cancle;
    private ArrayList<ProductTypeBean> productTypeList;
    private int pageIndex = 1;
    private ListView lv_cate1;
    private CategoryOneAdapter categoryOneAdapter;

    /**
     * Index of the level-one row whose children fill lv_cate2. It is -1 until a level-one row is
     * tapped.
     */
    private int position1 = -1;
    /**
     * Index of the level-two row whose children fill lv_cate3. It is -1 until a level-two row is
     * tapped.
     */
    private int position2 = -1;
    /**
     * Kept as a field because the request callback builds the level-one adapter outside
     * showdialog. It is assigned before showdialog starts that request.
     */
    private Context mContext;
    private ProductTypeBean productTypeBean;
    private ProductTypeBean.SecondChildListBean secondChildListBean;
    private ProductTypeBean.SecondChildListBean.ThirdChildListBean thirdChildListBean;

    public CategoryDialog(Context context) {
        super(context);
        mContext = context;
        showdialog(context);
    }

    //显示dialog
    public void showdialog(final Context context) {

        // The list is created and the request starts before the window is built. The level-one
        // adapter is only created in the response callback, so lv_cate1 stays empty until data
        // arrives.
        productTypeList = new ArrayList<>();
        httpGetProductTypeList();
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        //window配置
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.popup_category);


        window.setLayout(WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);//底部显示

        window.setBackgroundDrawable(new ColorDrawable(0));


        lv_cate1 = (ListView) window.findViewById(R.id.lv_cate1);
        final ListView lv_cate2 = (ListView) window.findViewById(R.id.lv_cate2);
        final ListView lv_cate3 = (ListView) window.findViewById(R.id.lv_cate3);
        View viewPop = window.findViewById(R.id.view_pop);
        viewPop.setVisibility(View.GONE);

        btn_ok = (TextView) window.findViewById(R.id.tv_ok_dialog);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes right after onSure, whatever depth the selection reached.
                onSure(productTypeBean, secondChildListBean, thirdChildListBean);
                dialog.dismiss();
            }
        });


        btn_cancle = (TextView) window.findViewById(R.id.tv_cancel_dialog);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // One-element arrays let the listeners, which can only capture final locals, swap in a new
        // adapter each time a parent row is tapped. lv_cate3's listener reads
        // categoryThreeAdapter[0], which the level-two listener sets.
        final CategoryTwoAdapter[] categoryTwoAdapter = new CategoryTwoAdapter[1];
        final CategoryThreeAdapter[] categoryThreeAdapter = new CategoryThreeAdapter[1];
        lv_cate1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                productTypeBean = productTypeList.get(position);
                secondChildListBean = null;
                thirdChildListBean = null;
                categoryOneAdapter.setSelected(position);
                categoryOneAdapter.notifyDataSetChanged();
                position1 = position;
                lv_cate2.setVisibility(View.VISIBLE);
                // A new level-one choice hides level three, because its rows belong to the
                // previous level-two list. It shows again when a level-two row is tapped.
                if (lv_cate3.getVisibility() == View.VISIBLE) {
                    lv_cate3.setVisibility(View.INVISIBLE);
                }
                categoryTwoAdapter[0] = new CategoryTwoAdapter(context, productTypeList.get(position).getChildList());
                lv_cate2.setAdapter(categoryTwoAdapter[0]);
            }
        });

        lv_cate2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position1 is always set here, because lv_cate2 only gets an adapter after a
                // level-one tap. For example, position1 = 2 and position = 0 picks the first child
                // of the third category.
                secondChildListBean = productTypeList.get(position1).getChildList().get(position);
                thirdChildListBean = null;
                categoryTwoAdapter[0].setSelected(position);
                categoryTwoAdapter[0].notifyDataSetChanged();
                position2 = position;
                lv_cate3.setVisibility(View.VISIBLE);
                categoryThreeAdapter[0] = new CategoryThreeAdapter(context, productTypeList.get(position1).getChildList().get(position).getChildList());
                lv_cate3.setAdapter(categoryThreeAdapter[0]);
            }
        });

        lv_cate3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Walks the tree with both saved indexes. They still describe the lists on screen,
                // because each tap on a higher level rebuilds the lower lists from those same
                // indexes.
                thirdChildListBean = productTypeList.get(position1).getChildList().get(position2).getChildList().get(position);
                categoryThreeAdapter[0].setSelected(position);
                categoryThreeAdapter[0].notifyDataSetChanged();
            }
        });

    }

    /**
     * 网络请求商品分类列表
     */
    private void httpGetProductTypeList() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Only the success path fills the lists. A failure, error or no-data response
                // leaves level one empty, and the dialog can still be confirmed with all beans
                // null.
                productTypeList.addAll(JSON.parseArray(data, ProductTypeBean.class));
                categoryOneAdapter = new CategoryOneAdapter(mContext, productTypeList);
                lv_cate1.setAdapter(categoryOneAdapter);
            }

            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        // The page index sent is fixed at 0 and searchinfo is empty. The one response fills all
        // three levels through each bean's child lists.
        String path = "http://203.0.113.1:9200/api/Common/GetProductTypeList?searchinfo=&pageIndex=" + 0;
        OkhttpUtils.getInstance().AsynPostNoParams(path, callBack);
    }

    public abstract void onSure(ProductTypeBean productTypeBean, ProductTypeBean.SecondChildListBean secondChildListBean, ProductTypeBean.SecondChildListBean.ThirdChildListBean thirdChildListBean);

}
