/*
 * Shows the third and lowest level of product categories in item_category rows, with an optional
 * multi-select check box. Check box clicks toggle the row's position and category ID in two
 * parallel lists, and getChoose returns the IDs. The lower-category link and its divider are
 * hidden on every row, so the only navigation is tapping the name, which opens UpdateCateActivity
 * at level 3 with the row's bean.
 */
package com.belvodex.oceanhome.mine.categoryManage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.mine.categoryManage.activity.UpdateCateActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ThirdCategoryAdapter extends BaseAdapter<ProductTypeBean.SecondChildListBean.ThirdChildListBean> {
	private boolean isChoose = false;//是否需要复选
	/**
	 * Row positions as strings, read back to restore check marks when a row is rebound.
	 */
	private ArrayList<String> checkList = new ArrayList<>();
	/**
	 * Selected category IDs as strings, in click order; getChoose returns this list.
	 */
	private ArrayList<String> checkIds = new ArrayList<>();
	private int currentPosition;
	private Context mContext;
	private List<ProductTypeBean.SecondChildListBean.ThirdChildListBean> thirdChildList;
	public ProductTypeBean.SecondChildListBean.ThirdChildListBean thirdType;

	/**
	 * mList is stored by reference and shared with the base adapter.
	 */
	public ThirdCategoryAdapter(Context mContext, ArrayList<ProductTypeBean.SecondChildListBean.ThirdChildListBean> mList, boolean isChoose) {
		super(mContext, mList);
		this.isChoose = isChoose;
		this.mContext = mContext;
		thirdChildList = mList;
	}

	@Override
	protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
		BaseViewHolder holderz = (BaseViewHolder) holder;
		if (thirdChildList != null) {
			holderz.tv_cate_name.setText(thirdChildList.get(position).getProductTypeName());
		}
		if (isChoose) {
			holderz.cb_choose_cate.setVisibility(View.VISIBLE);
			// The check state is restored only while multi-select is on; a hidden box keeps
			// whatever state it had.
			holderz.cb_choose_cate.setChecked(checkList.contains(position + ""));
		} else {
			holderz.cb_choose_cate.setVisibility(View.GONE);
		}
		//选择父类的时候
		holderz.cb_choose_cate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Example: tapping row 1 with ID 42 adds "1" and "42"; tapping again removes them.
				if (checkList.contains(position + "")) {
					//已经存在了,就点一次删除一个id
					checkList.remove(position + "");
					// Passing a String makes this remove(Object), dropping the first matching ID
					// rather than an element by index.
					checkIds.remove((thirdChildList.get(position).getProductTypeID()) + "");

				} else {
					checkList.add(position + "");
					checkIds.add((thirdChildList.get(position).getProductTypeID()) + "");
				}
				currentPosition = position;
			}
		});
		// 第三级没有下级分类
		holderz.tv_lower_cate.setVisibility(View.GONE);
		// Both views are hidden on each bind because the shared item_category layout shows them by
		// default for the upper levels.
		holderz.view_line.setVisibility(View.GONE);
		//点击分类名称,编辑分类
		holderz.ll_type_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, UpdateCateActivity.class);
				intent.putExtra("level", 3);
				// Level 3 pairs with the "thirdType" key, so the edit screen reads the bean from
				// there.
				intent.putExtra("thirdType", thirdChildList.get(position));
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
		private View view_line;

		public BaseViewHolder(View itemView) {
			super(itemView);
			cb_choose_cate = (CheckBox) itemView.findViewById(R.id.cb_choose_cate);
			tv_lower_cate = (TextView) itemView.findViewById(R.id.tv_lower_cate);
			tv_cate_name = (TextView) itemView.findViewById(R.id.tv_cate_name);
			// view_line is found only in this holder, because only this level hides the divider.
			view_line = itemView.findViewById(R.id.view_line);
			ll_type_name = (LinearLayout) itemView.findViewById(R.id.ll_type_name);
		}
	}

	/**
	 * Returns the adapter's own list, so the caller sees later changes; it is empty before any
	 * selection.
	 */
	public List<String> getChoose() {
		return checkIds;
	}

}
