/*
 * Binds the top level of a product category list into item_category rows, showing each name and,
 * when multi-select is on, a check box. Tapping a check box toggles that row in two parallel
 * lists, one keyed by row position and one by category ID, and getChoose hands the ID list to the
 * caller. Tapping the lower-category link opens SecondCategoryActivity with the row's ID and child
 * list. Tapping the name opens UpdateCateActivity at level 1. Selection lives only in this adapter
 * instance.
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
import com.belvodex.oceanhome.mine.categoryManage.activity.SecondCategoryActivity;
import com.belvodex.oceanhome.mine.categoryManage.activity.UpdateCateActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class FirstCategoryAdapter extends BaseAdapter<ProductTypeBean> {
	private boolean isChoose = false;//是否需要复选
	/**
	 * Row positions as strings (row 3 is "3"), used to restore each check box when its row is
	 * rebound.
	 */
	private ArrayList<String> checkList = new ArrayList<>();
	/**
	 * Category IDs as strings in click order, added and removed together with checkList; this is
	 * what getChoose returns.
	 */
	private ArrayList<String> checkIds = new ArrayList<>();
	private int currentPosition;
	private Context mContext;
	private int parentID;
	private List<ProductTypeBean> productTypeList;
	private ProductTypeBean productTypeBean;

	/**
	 * mList is kept by reference, so the rows read the same list the base adapter was given.
	 */
	public FirstCategoryAdapter(Context mContext, List<ProductTypeBean> mList, boolean isChoose) {
		super(mContext, mList);
		this.isChoose = isChoose;
		this.mContext = mContext;
		productTypeList = mList;
	}


	@Override
	protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
		BaseViewHolder holderz = (BaseViewHolder) holder;
		if (productTypeList != null) {
			holderz.tv_cate_name.setText(productTypeList.get(position).getProductTypeName());
		}
		if (isChoose) {
			holderz.cb_choose_cate.setVisibility(View.VISIBLE);
			// Recycled rows keep their old check state, so it is reset from checkList on each
			// bind; when multi-select is off the box is only hidden.
			holderz.cb_choose_cate.setChecked(checkList.contains(position + ""));
		} else {
			holderz.cb_choose_cate.setVisibility(View.GONE);
		}
		//选择父类的时候
		holderz.cb_choose_cate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Example: the first click on row 2 with ID 15 adds "2" and "15"; a second click
				// removes both.
				if (checkList.contains(position + "")) {
					//已经存在了,就点一次删除一个id
					checkList.remove(position + "");
					// A String argument selects ArrayList.remove(Object), so the matching ID is
					// removed rather than the element at that index; only the first equal entry
					// goes.
					checkIds.remove((productTypeList.get(position).getProductTypeID()) + "");

				} else {
					checkList.add(position + "");
					checkIds.add((productTypeList.get(position).getProductTypeID()) + "");
				}
				currentPosition = position;
			}
		});
		//查看下级分类,跳转
		holderz.tv_lower_cate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, SecondCategoryActivity.class);
				intent.putExtra("parentId", productTypeList.get(position).getProductTypeID());
				// getChildList must return an ArrayList at runtime, or this cast throws when the
				// link is tapped.
				intent.putParcelableArrayListExtra("secondCate", (ArrayList<? extends Parcelable>) productTypeList.get(position).getChildList());
				mContext.startActivity(intent);
			}
		});
		//点击分类名称,编辑分类
		holderz.ll_type_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, UpdateCateActivity.class);
				intent.putExtra("level", 1);
				// The whole bean is sent under "firstType", paired with level 1 so the edit screen
				// knows which key holds it.
				intent.putExtra("firstType", productTypeList.get(position));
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
			// Views are found once per inflated row and reused on every later bind.
			cb_choose_cate = (CheckBox) itemView.findViewById(R.id.cb_choose_cate);
			tv_lower_cate = (TextView) itemView.findViewById(R.id.tv_lower_cate);
			tv_cate_name = (TextView) itemView.findViewById(R.id.tv_cate_name);
			ll_type_name = (LinearLayout) itemView.findViewById(R.id.ll_type_name);
		}
	}

	/**
	 * Returns the adapter's own list, not a copy, so later clicks change what the caller holds; it
	 * is empty when nothing is checked.
	 */
	public List<String> getChoose() {
		return checkIds;
	}

}
