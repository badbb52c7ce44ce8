/*
 * Shows a paged product list that can be filtered by category, a three-level product type and
 * brand, and lets the user build a selection with a running item count and price total. Each
 * filter popup's onSure stores its id, resets paging with clearListData and calls
 * httpGetProductList, which posts every filter field with pageIndex and appends the parsed page to
 * productList. Selection changes arrive as EventBus events and update productNum, the badge and
 * totalPrice. Confirming posts the selection under "CHOOSE_PRODUCTS" and finishes. The activity
 * receives events only between registerPresenter and unRegisterPresenter.
 */
package com.belvodex.oceanhome.manage.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PinleiBean;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.dialog.PopupBrand;
import com.belvodex.oceanhome.common.dialog.PopupCategory;
import com.belvodex.oceanhome.common.dialog.PopupPinlei;
import com.belvodex.oceanhome.common.dialog.ProductPopup;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.manage.goods.adapter.ChooseProductAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.readystatesoftware.viewbadger.BadgeView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class AddProductActivity extends BaseActivity {

	/**
	 * Selection passed in through the "choosedProduct" extra. It is null when the extra is absent,
	 * and iniData copies it into chooseproducts only when it is present.
	 */
	private ArrayList<RetailProductBean> choosedProduct;
	/**
	 * Sum of getYouJiaPrice over the selection. It starts from the "totalPrice" extra, changes
	 * with each ADD/DECREASE event and is reset to 0 by the popup's onClear.
	 */
	private float totalPrice;
	private TextView tv_pinlei_choosegoods;
	private TextView tv_cate_choosegoods;
	private TextView tv_brand_choosegoods;
	private TextView tv_total_proice;
	private TextView tv_ok_choosegoods;
	private XRecyclerView xrc_choosegoods;
	private Context context;
	private LinearLayout ll_choose_prod;
	/**
	 * The adapter is built on this same list, so clearing or appending here changes what the list
	 * shows.
	 */
	private List<RetailProductBean> productList;
	private ChooseProductAdapter chooseProductAdapter;
	/**
	 * Working selection returned on confirm. ProductPopup receives this same reference, so its
	 * onClear empties it.
	 */
	private List<RetailProductBean> chooseproducts;
	private ImageView iv_car;
	private BadgeView badgeView;
	/**
	 * Each of these fields is posted with every list request. onRefresh sets the category and type
	 * ids back to 0.
	 */
	private String searchInfo = "";
	private int categoryId = 0;
	private int brandID = 0;
	private int type = 0;
	private int pTypeOne = 0;
	private int pTypeTwo = 0;
	private int pTypeThree = 0;
	private int regionID = 0;
	/**
	 * Next page to request. It is 1 after clearListData and advances only on success, so a failed
	 * page is requested again by the next load-more.
	 */
	private int pageIndex = 1;
	private LinearLayout ll_pinlei_choosegoods;
	private LinearLayout ll_cate_choosegoods;
	private LinearLayout ll_brand_choosegoods;
	private int productNum = 0;
	private ImageView iv_pinlei_arrow;
	private ImageView iv_cate_arrow;
	private ImageView iv_brand_arrow;

	@Override
	public int setContentViewId() {
		return R.layout.activity_add_product;
	}

	@Override
	public int setBackButton() {
		return R.id.ll_back_top;
	}

	@Override
	public void registerPresenter() {
		// Needed for onEventBus to receive ADD/DECREASE events. It is paired with the unregister
		// below.
		EventBus.getDefault().register(this);
	}

	@Override
	public void unRegisterPresenter() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void iniView() {
		context = this;
		TextView textView = (TextView) findViewById(R.id.tv_title_top);
		textView.setText("选择商品");
		xrc_choosegoods = (XRecyclerView) findViewById(R.id.xrc_choosegoods);
		tv_pinlei_choosegoods = (TextView) findViewById(R.id.tv_pinlei_choosegoods);
		tv_cate_choosegoods = (TextView) findViewById(R.id.tv_cate_choosegoods);
		tv_brand_choosegoods = (TextView) findViewById(R.id.tv_brand_choosegoods);
		tv_ok_choosegoods = (TextView) findViewById(R.id.tv_ok_choosegoods);
		iv_car = (ImageView) findViewById(R.id.iv_car);
		tv_total_proice = (TextView) findViewById(R.id.tv_total_proice);
		ll_choose_prod = (LinearLayout) findViewById(R.id.ll_choose_prod);
		ll_pinlei_choosegoods = (LinearLayout) findViewById(R.id.ll_pinlei_choosegoods);
		ll_cate_choosegoods = (LinearLayout) findViewById(R.id.ll_cate_choosegoods);
		ll_brand_choosegoods = (LinearLayout) findViewById(R.id.ll_brand_choosegoods);

		iv_pinlei_arrow = (ImageView) findViewById(R.id.iv_pinlei_arrow);
		iv_cate_arrow = (ImageView) findViewById(R.id.iv_cate_arrow);
		iv_brand_arrow = (ImageView) findViewById(R.id.iv_brand_arrow);

		// Badge attached to the cart icon. It stays hidden until show() is called.
		badgeView = new BadgeView(this, iv_car);

		// Loads the first page with the initial filter values.
		httpGetProductList();

	}

	@Override
	public void iniClick() {
		ll_pinlei_choosegoods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Highlights the tab while the popup is open. onSure sets it back to black with
				// the small up arrow.
				tv_pinlei_choosegoods.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				iv_pinlei_arrow.setBackgroundResource(R.drawable.arrow_b_orange);
				new PopupPinlei(AddProductActivity.this, ll_pinlei_choosegoods) {
					@Override
					public void onSure(PinleiBean pinlei) {
						tv_pinlei_choosegoods.setTextColor(context.getResources().getColor(R.color.color_black));
						iv_pinlei_arrow.setBackgroundResource(R.drawable.arrow_t_sm);
						tv_pinlei_choosegoods.setText(pinlei.getProductCategoryName());
						// Only the category id changes here, so any type and brand filters already
						// set still apply together with it.
						categoryId = pinlei.getProductCategoryID();
						// Paging is reset before the fetch, so the filtered results start at page
						// 1 and replace the old list instead of being appended to it.
						clearListData();
						httpGetProductList();
					}
				};
			}
		});
		ll_cate_choosegoods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_cate_choosegoods.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				iv_cate_arrow.setBackgroundResource(R.drawable.arrow_b_orange);
				new PopupCategory(AddProductActivity.this, ll_cate_choosegoods) {
					@Override
					public void onSure(ProductTypeBean firstLevelBean, ProductTypeBean.SecondChildListBean secondLevelBean,
									   ProductTypeBean.SecondChildListBean.ThirdChildListBean thirdLevelBean) {
						// The deepest chosen level sets the label. For example, with first and
						// second levels chosen but no third, the second branch runs: pTypeThree
						// becomes 0 and pTypeTwo and pTypeOne take the bean ids. This branch reads
						// both parent beans, so the popup must supply them whenever a third level
						// is given. If all three are null, nothing changes.
						if (thirdLevelBean != null) {
							tv_cate_choosegoods.setTextColor(context.getResources().getColor(R.color.color_black));
							iv_cate_arrow.setBackgroundResource(R.drawable.arrow_t_sm);
							tv_cate_choosegoods.setText(thirdLevelBean.getProductTypeName());
							pTypeThree = thirdLevelBean.getProductTypeID();
							pTypeTwo = secondLevelBean.getProductTypeID();
							pTypeOne = firstLevelBean.getProductTypeID();
							clearListData();
							httpGetProductList();
						} else if (secondLevelBean != null) {
							tv_cate_choosegoods.setTextColor(context.getResources().getColor(R.color.color_black));
							iv_cate_arrow.setBackgroundResource(R.drawable.arrow_t_sm);
							tv_cate_choosegoods.setText(secondLevelBean.getProductTypeName());
							pTypeThree = 0;
							pTypeTwo = secondLevelBean.getProductTypeID();
							pTypeOne = firstLevelBean.getProductTypeID();
							clearListData();
							httpGetProductList();
						} else if (firstLevelBean != null) {
							tv_cate_choosegoods.setTextColor(context.getResources().getColor(R.color.color_black));
							iv_cate_arrow.setBackgroundResource(R.drawable.arrow_t_sm);
							tv_cate_choosegoods.setText(firstLevelBean.getProductTypeName());
							pTypeThree = 0;
							pTypeTwo = 0;
							pTypeOne = firstLevelBean.getProductTypeID();
							clearListData();
							httpGetProductList();
						}
					}
				};
			}
		});
		ll_brand_choosegoods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_brand_choosegoods.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				iv_brand_arrow.setBackgroundResource(R.drawable.arrow_b_orange);
				// Unlike the other two popups, this one is anchored on the text view rather than
				// its layout.
				new PopupBrand(AddProductActivity.this, tv_brand_choosegoods) {
					@Override
					public void onSure(BrandInfoBean brand) {
						tv_brand_choosegoods.setTextColor(context.getResources().getColor(R.color.color_black));
						iv_brand_arrow.setBackgroundResource(R.drawable.arrow_t_sm);
						tv_brand_choosegoods.setText(brand.getBrandName());
						brandID = brand.getBrandID();
						clearListData();
						httpGetProductList();
					}
				};
			}
		});
		ll_choose_prod.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup gets the live selection list. onClear empties it and resets the count,
				// the badge and the total shown to the user.
				ProductPopup productPopup = new ProductPopup(AddProductActivity.this, chooseproducts) {
					@Override
					public void onClear() {
						chooseproducts.clear();
						productNum = 0;
						badgeView.setVisibility(View.GONE);
						totalPrice = 0;
						tv_total_proice.setText("0.0");
					}
				};
				productPopup.showUp(ll_choose_prod);
			}
		});
		tv_ok_choosegoods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The cast holds because iniData creates chooseproducts as an ArrayList.
				bundle.putParcelableArrayList("chooseProducts", (ArrayList<? extends Parcelable>) chooseproducts);
				EventBus.getDefault().post(new EventBusBundle("CHOOSE_PRODUCTS", bundle));
				// Finishes only after posting, so the subscriber receives the list while this
				// screen closes.
				finish();
			}
		});
		xrc_choosegoods.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh restores the default labels and clears every category and type
				// filter, then reloads from page 1.
				tv_pinlei_choosegoods.setText("品类");
				tv_cate_choosegoods.setText("分类");
				tv_brand_choosegoods.setText("品牌");
				categoryId = 0;
				brandID = 0;
				pTypeOne = 0;
				pTypeTwo = 0;
				pTypeThree = 0;
				clearListData();
				httpGetProductList();
			}

			@Override
			public void onLoadMore() {
				// Requests the page that the last successful load set pageIndex to.
				httpGetProductList();

			}
		});
	}

	@Subscribe
	public void onEventBus(EventBusBundle eventBusBundle) {
		// Only these two keys are handled; any other key is ignored.
		if (eventBusBundle.getKey().equals("ADD_PRODUCT")) {
			// Pre-increment makes the badge show the new count: with 2 items it shows "3" and
			// productNum becomes 3.
			badgeView.setText("" + (++productNum));
			productNum = productNum++;
			badgeView.setTextColor(Color.WHITE);
			badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
			badgeView.setBadgeMargin(0, 0);
			badgeView.show();
			Bundle bundle = eventBusBundle.getBundle();
			// The event bundle must carry a "productinfo" parcelable, because its price is read on
			// the next lines.
			RetailProductBean productinfo = bundle.getParcelable("productinfo");
			chooseproducts.add(productinfo);
			// Float sum, for example 10.5 plus 20 gives a total of 30.5, shown as "30.5".
			totalPrice += productinfo.getYouJiaPrice();
			tv_total_proice.setText("" + totalPrice);
		} else if (eventBusBundle.getKey().equals("DECREASE_PRODUCT")) {
			// The position indexes chooseproducts and must be within its size, because that
			// entry's price is subtracted.
			int position = eventBusBundle.getBundle().getInt("position");
			badgeView.setText("" + (--productNum));
			productNum = productNum--;
			totalPrice -= chooseproducts.get(position).getYouJiaPrice();
			tv_total_proice.setText("" + totalPrice);
		}
	}


	/**
	 * Resets paging and empties the shared list before a new query. refreshComplete stops any pull
	 * indicator that is still running.
	 */
	public void clearListData() {
		pageIndex = 1;
		productList.clear();
		xrc_choosegoods.refreshComplete();
		chooseProductAdapter.notifyDataSetChanged();
	}

	@Override
	public void iniIntent(Intent it) {
		choosedProduct = it.getParcelableArrayListExtra("choosedProduct");
		totalPrice = it.getFloatExtra("totalPrice", 0f);
	}

	@Override
	public void iniData() {
		productList = new ArrayList<>();
		chooseproducts = new ArrayList<>();
		// Restores the badge count from the incoming selection and the total from the extra.
		if (choosedProduct != null) {
			chooseproducts.addAll(choosedProduct);
			badgeView.setText(chooseproducts.size() + "");
			productNum = chooseproducts.size();
			badgeView.setTextColor(Color.WHITE);
			badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
			badgeView.setBadgeMargin(0, 0);
			badgeView.show();
			tv_total_proice.setText("" + totalPrice);
		}
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		xrc_choosegoods.setLayoutManager(layoutManager);
		// The adapter wraps productList, so the clear in clearListData empties the list it shows.
		chooseProductAdapter = new ChooseProductAdapter(this, productList);
		xrc_choosegoods.setAdapter(chooseProductAdapter);
	}

	private void httpGetProductList() {
		// Every value is sent as text; for example, a categoryId of 0 is posted as "0".
		FormBody body = new FormBody.Builder()
				.add("searchInfo", searchInfo)
				.add("categoryId", categoryId + "")
				.add("brandID", brandID + "")
				.add("type", type + "")
				.add("pTypeOne", pTypeOne + "")
				.add("pTypeTwo", pTypeTwo + "")
				.add("pTypeThree", pTypeThree + "")
				.add("regionID", regionID + "")
				.add("pageIndex", pageIndex + "")
				.build();
		OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
			@Override
			public void onSuccess(String data) throws IOException, InterruptedException {
				// Advances the page only after a response arrives, so load-more continues from the
				// next page.
				pageIndex++;
				// Parses the response as a JSON array of products and appends them to the shared
				// list.
				productList.addAll(JSON.parseArray(data, RetailProductBean.class));
				// Both calls are made so that whichever indicator is running, refresh or
				// load-more, stops.
				xrc_choosegoods.refreshComplete();
				xrc_choosegoods.loadMoreComplete();
			}

			@Override
			public void onFail(IOException e) {
				xrc_choosegoods.refreshComplete();
				xrc_choosegoods.loadMoreComplete();
			}

			@Override
			public void onError() throws IOException {
				xrc_choosegoods.refreshComplete();
				xrc_choosegoods.loadMoreComplete();
			}

			@Override
			public void onNoData() {
				xrc_choosegoods.refreshComplete();
				xrc_choosegoods.loadMoreComplete();
			}
		};
		// The post is asynchronous, and its result is handled only through the callback above.
		OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Product/GetProductList", body, callBack);
	}
}
