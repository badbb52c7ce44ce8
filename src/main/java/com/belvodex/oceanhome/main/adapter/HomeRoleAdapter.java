/*
 * Builds the home screen's list of menu sections, where each row shows a section title above a
 * non-scrolling grid of that section's menu entries, filled by HomeMenuAdapter. getView binds one
 * HomeRole to a new or recycled row. It picks a HomeMenuAdapter constructor by comparing the
 * displayed title text, then attaches a click listener to the grid. The listener maps the tapped
 * entry's mid to a screen and launches it through the shared Context. Some launches add an int
 * extra that tells a shared screen which variant to open.
 */
package com.belvodex.oceanhome.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.auditManage.activity.CostStaff2AuditActivity;
import com.belvodex.oceanhome.auditManage.activity.CostStaffAuditActivity;
import com.belvodex.oceanhome.auditManage.activity.DesignBackAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.DesignJiaofuListActivity;
import com.belvodex.oceanhome.auditManage.activity.DesignYanShouListActivity;
import com.belvodex.oceanhome.auditManage.activity.Order2AuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.OrderAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.OrderYouhui2AuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.OrderYouhuiAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.ProjectManagAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.PurcManagAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.PurcStuffBackAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.PurchaseBackAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.SoftSjsActivity;
import com.belvodex.oceanhome.common.base.NoScrollGridView;
import com.belvodex.oceanhome.common.bean.HomeRole;
import com.belvodex.oceanhome.manage.contract.activity.ContractListActivity;
import com.belvodex.oceanhome.manage.employee.activity.EmployeeActivity;
import com.belvodex.oceanhome.manage.goods.activity.GoodsActivity;
import com.belvodex.oceanhome.manage.project.activity.ProjectActivity;
import com.belvodex.oceanhome.manage.supplier.activity.SupplierActivity;
import com.belvodex.oceanhome.order.activity.OrderChooseCateActivity;
import com.belvodex.oceanhome.order.activity.OrderJingListActivity;
import com.belvodex.oceanhome.order.activity.OrderOpenedListActivity;
import com.belvodex.oceanhome.order.activity.OrderPurchaseListActivity;
import com.belvodex.oceanhome.order.activity.OrderTypeActivity;
import com.belvodex.oceanhome.projectManage.activity.JingListActivity;
import com.belvodex.oceanhome.projectManage.activity.MaopiCustomerActivity;
import com.belvodex.oceanhome.projectManage.activity.SoftCustomerActivity;

import java.util.List;

public class HomeRoleAdapter extends BaseAdapter {
    /**
     * Every screen is launched with this Context's startActivity, so it has to be a Context able
     * to start activities, such as the hosting Activity.
     */
    private Context context;
    /**
     * The caller's list is stored as passed, with no copy here, so edits to it show up the next
     * time the view asks for counts or rows.
     */
    private List<HomeRole> inforList;
    private int nowPosition=0;
    /**
     * Opaque push value handed to HomeMenuAdapter, but only for the three sections matched in
     * getView.
     */
    private String mPush;

    public HomeRoleAdapter(Context context, List<HomeRole> inforList, String push) {
        this.context = context;
        this.inforList = inforList;
        this.mPush=push;
    }

    @Override
    public int getCount() {
        // There is one row per HomeRole section; an empty list yields no rows, and a null list
        // would throw here.
        return inforList.size();
    }

    @Override
    public Object getItem(int i) {
        return inforList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return nowPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // two views are looked up once and cached in a tagged ViewHolder. Later calls reuse that
        // holder through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_homerole, null);
            holder = new ViewHolder();
            holder.tv_title_homerole = (TextView) convertView.findViewById(R.id.tv_title_homerole);
            holder.ngv_homerole = (NoScrollGridView) convertView.findViewById(R.id.ngv_homerole);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The title is written to the view first because the next steps read it back from the
        // view, not from the bean.
        holder.tv_title_homerole.setText(inforList.get(position).getTitle());
        final List<HomeRole.MenulistBean> menulist = inforList.get(position).getMenulist();

        // Reading the text back from the TextView turns a null title into an empty string, since
        // TextView shows null as empty. The equals checks below therefore see "" instead of
        // throwing.
        String s = holder.tv_title_homerole.getText().toString();
        // Only these three exact titles get the four-argument HomeMenuAdapter, which also receives
        // mPush and the title. Any other title, including an empty one, uses the plain
        // constructor. A title that differs by one character falls to the else branch.
        if(s.equals("审核管理")||s.equals("退货管理")||s.equals("二次审核管理")){
            HomeMenuAdapter menuAdapter = new HomeMenuAdapter(context, menulist,mPush,s);
            holder.ngv_homerole.setAdapter(menuAdapter);
        }else {
            HomeMenuAdapter menuAdapter = new HomeMenuAdapter(context, menulist);
            holder.ngv_homerole.setAdapter(menuAdapter);
        }

        // A new listener is set on each bind and captures this row's menulist. A recycled grid
        // therefore dispatches clicks against the section it currently shows, not the one it
        // showed before.
        holder.ngv_homerole.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Dispatch depends only on the entry's mid, not on which section or grid cell it
                // came from. Ids fall into tens groups (11–16, 21–24, 31–33, 41–42, 51–58, 61–63,
                // 71–73). A mid with no case, such as 17, falls through and the tap does nothing.
                switch (((HomeRole.MenulistBean) menulist.get(position)).getMid()){

                    // Cases 11, 12 and 13 open the same list screen and differ only in the "type"
                    // extra. For example, tapping an entry with mid 12 starts
                    // OrderJingListActivity with type = 2.
                    case 11://经理竞争对手
                        Intent jingIntent = new Intent(context, OrderJingListActivity.class);
                        jingIntent.putExtra("type",1);
                        context.startActivity(jingIntent);
                        break;
                    case 12://软装竞争对手
                        Intent ruanIntent = new Intent(context, OrderJingListActivity.class);
                        ruanIntent.putExtra("type",2);
                        context.startActivity(ruanIntent);
                        break;
                    case 13://毛坯竞争对手
                        Intent maoIntent = new Intent(context, OrderJingListActivity.class);
                        maoIntent.putExtra("type",3);
                        context.startActivity(maoIntent);
                        break;
                    case 14://商品订单
                        Intent ordercateIntent = new Intent(context, OrderChooseCateActivity.class);
                        context.startActivity(ordercateIntent);
                        break;
                    case 15://进货订单
                        Intent goodsIntent = new Intent(context, GoodsActivity.class);
                        context.startActivity(goodsIntent);
                        break;
                    case 16://合同管理
                        Intent contractIntent = new Intent(context, ContractListActivity.class);
                        context.startActivity(contractIntent);
                        break;
                    // This is the only case that passes a "from" extra, fixed at 1. All other
                    // cases besides 11–13 start their screen with no extras.
                    case 21://订单申请
                        Intent typeIntent = new Intent(context, OrderTypeActivity.class);
                        typeIntent.putExtra("from",1);
                        context.startActivity(typeIntent);
                        break;
                    case 22://开单记录
                        Intent typeopenIntent = new Intent(context, OrderOpenedListActivity.class);
                        context.startActivity(typeopenIntent);
                        break;
                    case 23://购货合同
                        Intent purchaseIntent = new Intent(context,OrderPurchaseListActivity.class);
                        context.startActivity(purchaseIntent);
                        break;
                    case 24://供货商管理
                        Intent supplierIntent = new Intent(context,SupplierActivity.class);
                        context.startActivity(supplierIntent);
                        break;
                    case 31://竞争对手
                        Intent jingListIntent = new Intent(context, JingListActivity.class);
                        context.startActivity(jingListIntent);
                        break;
                    case 32://软装客户
                        Intent softCustomerIntent = new Intent(context, SoftCustomerActivity.class);
                        context.startActivity(softCustomerIntent);
                        break;
                    case 33://毛坯客户
                        Intent maopiCustomerIntent = new Intent(context, MaopiCustomerActivity.class);
                        context.startActivity(maopiCustomerIntent);
                        break;
                    case 41://员工管理
                        Intent empIntent = new Intent(context, EmployeeActivity.class);
                        context.startActivity(empIntent);
                        break;
                    case 42://工程管理
                        Intent projectIntent = new Intent(context, ProjectActivity.class);
                        context.startActivity(projectIntent);
                        break;
                    // Mids 51–58 each open a separate audit or management list with no extras, so
                    // which screen opens depends only on the mid.
                    case 51://订单审核管理
                        Intent yhOrderAuditIntent = new Intent(context, OrderYouhuiAuditListActivity.class);
                        context.startActivity(yhOrderAuditIntent);
                        break;
                    case 52://常规订单审核管理
                        Intent orderAuditIntent = new Intent(context, OrderAuditListActivity.class);
                        context.startActivity(orderAuditIntent);
                        break;
                    case 53://分配项目经理审核管理
                        Intent costAuditIntent = new Intent(context, CostStaffAuditActivity.class);
                        context.startActivity(costAuditIntent);
                        break;
                    case 54://采购管理审核管理
                        Intent purcAuditIntent = new Intent(context, PurcManagAuditListActivity.class);
                        context.startActivity(purcAuditIntent);
                        break;
                    case 55://分包管理
                        Intent projectAuditIntent = new Intent(context, ProjectManagAuditListActivity.class);
                        context.startActivity(projectAuditIntent);
                        break;
                    case  56://客户管理
                        Intent softSjsIntent = new Intent(context, SoftSjsActivity.class);
                        context.startActivity(softSjsIntent);
                        break;
                    case 57://验收管理
                        Intent designIntent = new Intent(context, DesignYanShouListActivity.class);
                        context.startActivity(designIntent);
                        break;
                    case 58://交付管理
                        Intent jiaofuIntent = new Intent(context, DesignJiaofuListActivity.class);
                        context.startActivity(jiaofuIntent);
                        break;
                    // Mids 61–63 open the return-audit lists. These entries are among those
                    // handled by the four-argument adapter if they sit under one of the three
                    // matched titles.
                    case 61: //订单退货审核
                        Intent orderBackAuditIntent = new Intent(context, DesignBackAuditListActivity.class);
                        context.startActivity(orderBackAuditIntent);
                        break;
                    case 62://购货合同/进货单退货管理
                        Intent goodsBackAuditIntent = new Intent(context, PurchaseBackAuditListActivity.class);
                        context.startActivity(goodsBackAuditIntent);
                        break;
                    case 63://进货库存退货审核
                        Intent returnIntent = new Intent(context, PurcStuffBackAuditListActivity.class);
                        context.startActivity(returnIntent);
                        break;
                    // Mids 71–73 open the second-round audit screens. They are the counterparts of
                    // 51–53, which open the first-round OrderYouhuiAuditListActivity,
                    // OrderAuditListActivity and CostStaffAuditActivity.
                    case 71://优惠订单二次审核
                        Intent youhuiIntent = new Intent(context, OrderYouhui2AuditListActivity.class);
                        context.startActivity(youhuiIntent);
                        break;
                    case 72://常规订单二次审核
                        Intent changguiIntent = new Intent(context, Order2AuditListActivity.class);
                        context.startActivity(changguiIntent);
                        break;
                    case 73://分配项目经理二次审核
                        Intent chengbenIntent = new Intent(context, CostStaff2AuditActivity.class);
                        context.startActivity(chengbenIntent);
                        break;
                }
            }
        });
        // The same convertView is returned whether it was freshly inflated or recycled, with its
        // title, grid adapter and click listener now bound to this position.
        return convertView;
    }

    /**
     * Holds the two child views found once per inflated row, so rebinding a recycled row avoids
     * another findViewById search.
     */
    class ViewHolder {
        private TextView tv_title_homerole;
        private NoScrollGridView ngv_homerole;
    }
}
