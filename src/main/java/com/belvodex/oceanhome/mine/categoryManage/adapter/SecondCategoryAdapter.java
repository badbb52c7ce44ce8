/*
 * Shows the second level of product categories, the children of one first-level category, in
 * item_category rows with an optional multi-select check box. Check box clicks toggle the row's
 * position in checkList and its category ID in checkIds, and getChoose returns the ID list. The
 * lower-category link opens ThirdCategoryActivity with this row's children and ID. Tapping the
 * name opens UpdateCateActivity at level 2 with the row's bean.
 */
package com.belvodex.oceanhome.mine.categoryManage.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.mine.categoryManage.activity.ThirdCategoryActivity;
import com.belvodex.oceanhome.mine.categoryManage.activity.UpdateCateActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SecondCategoryAdapter extends BaseAdapter<ProductTypeBean.SecondChildListBean> {
	private boolean isChoose = false;//是否需要复选
	/**
	 * Row positions as strings, used only to restore check marks on rebinding.
	 */
	private ArrayList<String> checkList = new ArrayList<>();
	/**
	 * Selected category IDs as strings, kept in step with checkList.
	 */
	private ArrayList<String> checkIds = new ArrayList<>();
	private int currentPosition;
	private Context mContext;
	private List<ProductTypeBean.SecondChildListBean> secondChildList;
	private ProductTypeBean.SecondChildListBean secondType;

	/**
	 * The ArrayList is stored as secondChildList and also given to the base adapter, so both see
	 * the same entries.
	 */
	public SecondCategoryAdapter(Context mContext, ArrayList<ProductTypeBean.SecondChildListBean> mList, boolean isChoose) {
		super(mContext, mList);
		this.isChoose = isChoose;
		this.mContext = mContext;
		secondChildList = mList;
	}

	@Override
	protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
		BaseViewHolder holderz = (BaseViewHolder) holder;
		if (secondChildList != null) {
			holderz.tv_cate_name.setText(secondChildList.get(position).getProductTypeName());
		}
		if (isChoose) {
			holderz.cb_choose_cate.setVisibility(View.VISIBLE);
		} else {
			holderz.cb_choose_cate.setVisibility(View.GONE);
		}
		// Unlike the check-box visibility, the checked state is reset on every bind, even while
		// the box is hidden.
		holderz.cb_choose_cate.setChecked(checkList.contains(position + ""));
		//选择父类的时候
		holderz.cb_choose_cate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Example: clicking row 0 with ID 7 adds "0" and "7"; clicking it again removes
				// both.
				if (checkList.contains(position + "")) {
					//已经存在了,就点一次删除一个id
					checkList.remove(position + "");
					// The argument is a String, so remove(Object) is used and the ID value itself
					// is removed, not an index.
					checkIds.remove((secondChildList.get(position).getProductTypeID()) + "");

				} else {
					checkList.add(position + "");
					checkIds.add((secondChildList.get(position).getProductTypeID()) + "");
				}
				currentPosition = position;
			}
		});
		//查看下级分类,跳转
		holderz.tv_lower_cate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ThirdCategoryActivity.class);
				// getChildList must return an ArrayList at runtime for this cast to succeed; the
				// third-level screen reads it under "thirdCate".
				intent.putParcelableArrayListExtra("thirdCate", (ArrayList<? extends Parcelable>) secondChildList.get(position).getChildList());
				// "parentId" carries this row's own ID, which becomes the parent of the
				// third-level rows.
				intent.putExtra("parentId", secondChildList.get((position)).getProductTypeID());
				mContext.startActivity(intent);
			}
		});
		//点击分类名称,编辑分类
		holderz.ll_type_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, UpdateCateActivity.class);
				// Level 2 tells the edit screen to read the bean from "secondType".
				intent.putExtra("level", 2);
				intent.putExtra("secondType", secondChildList.get(position));
				mContext.startActivity(intent);
			}
		});
	}

	@Override
	protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {

		return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_category, parent, false));
	}

	public class BaseViewHolder extends BaseRecyclerViewHolder {
		private final LinearLayout ll_type_name;
		private CheckBox cb_choose_cate;
		private TextView tv_cate_name;
		private TextView tv_lower_cate;

		public BaseViewHolder(View itemView) {
			super(itemView);
			// Looked up once per inflated row and reused on each bind.
			cb_choose_cate = (CheckBox) itemView.findViewById(R.id.cb_choose_cate);
			tv_lower_cate = (TextView) itemView.findViewById(R.id.tv_lower_cate);
			tv_cate_name = (TextView) itemView.findViewById(R.id.tv_cate_name);
			ll_type_name = (LinearLayout) itemView.findViewById(R.id.ll_type_name);
		}
	}

	/**
	 * Hands out the live ID list, so the caller sees later toggles; it is empty when nothing is
	 * checked.
	 */
	public List<String> getChoose() {
		return checkIds;
	}

}
