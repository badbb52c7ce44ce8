/*
 * Checks the contract list and detail screens against the seeded backend. The list starts with
 * three customers. The filter panel narrows it by project and by type, and reset followed by
 * submit restores all three. Tapping a row opens ContractDetailActivity with fields and images
 * from the detail request. Every step goes through ManageTestBase's tap, which settles pending
 * work before the next read.
 */
package com.belvodex.oceanhome.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.manage.contract.activity.ContractDetailActivity;
import com.belvodex.oceanhome.manage.contract.activity.ContractListActivity;

import org.junit.Test;

import java.util.Arrays;

public class ContractTest extends ManageTestBase {

    @Test
    public void listFiltersByProjectAndMode() {
        ContractListActivity activity = launch(ContractListActivity.class, new Intent());
        View list = activity.findViewById(R.id.xrc_contract);
        assertEquals(Arrays.asList("张伟", "刘芳", "陈静"), texts(list, R.id.tv_customer_name));
        // The row's phone field holds the order number on this screen, so it is read by that id.
        assertEquals("订单编号:D202601100001", texts(list, R.id.tv_customer_phone).get(0));

        // The filter is built in order: open the panel, open the project list and pick one, then
        // open the type list and pick one; the chosen project must show in the panel before
        // submitting.
        tap(activity, R.id.tv_shaixuan_top);
        tap(activity, R.id.ll_project_shx);
        tap(inRow(activity.findViewById(R.id.rv_project), R.id.ll_root, "海景花园"));
        tap(activity, R.id.ll_type_shx);
        tap(inRow(activity.findViewById(R.id.rv_brand), R.id.ll_root, "软装"));
        assertEquals("海景花园", texts(activity.findViewById(R.id.fl_shaixuan), R.id.tv_project_shx).get(0));
        tap(activity, R.id.tv_submit_shx);
        // Only one of the three contracts matches both the chosen project and the chosen type.
        assertEquals(Arrays.asList("刘芳"), texts(list, R.id.tv_customer_name));

        tap(activity, R.id.tv_reset_shx);
        tap(activity, R.id.tv_submit_shx);
        assertEquals(3, texts(list, R.id.tv_customer_name).size());
    }

    @Test
    public void rowOpensTheDetailWithItsImages() {
        ContractListActivity activity = launch(ContractListActivity.class, new Intent());
        tap(inRow(activity.findViewById(R.id.xrc_contract), R.id.ll_root, "张伟"));
        ContractDetailActivity detail = next(activity, ContractDetailActivity.class);
        assertEquals("张伟", text(detail, R.id.tv_customer_contract));
        assertEquals("D202601100001", text(detail, R.id.tv_ordernum_contract));
        assertEquals("李洋", text(detail, R.id.tv_sysuser_contract));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_contract_img)).getAdapter().getItemCount());
        // The detail request is recorded verbatim in backend.calls, so the path and query must
        // match exactly.
        assertTrue(backend.calls.contains("api/Common/GetContractDetail?orderId=1"));
    }
}
