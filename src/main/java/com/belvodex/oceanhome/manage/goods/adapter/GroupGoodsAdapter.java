/*
 * Binds RetailProductBean items to an AdapterView as expandable rows: the product name line is
 * always visible, and a detail block with model, size, unit, material, colour, lead time, price,
 * category, brand and regions opens or closes when the row's toggle image is tapped. Which rows
 * are open is kept in selectList by position, so getView can restore the state of each recycled
 * row. The toggle's click handler updates that list and the row together, then posts a GROUP_GOODS
 * EventBusBundle on the default EventBus. Each row's product image is loaded with Glide from a
 * fixed base URL plus the item's relative path.
 */
package com.belvodex.oceanhome.manage.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupGoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as the caller's list, not a copy. getCount calls size() on it without a check, so it
     * must be non-null before the adapter is attached, and changes to it only show after the
     * adapter is told the data changed.
     */
    private List<RetailProductBean> infoList;
    private int nowPosition = 0;
    private int selected = -1;
    /**
     * Positions of expanded rows, stored as decimal strings such as "3". contains and remove
     * compare by String equality, so every lookup must build the key the same way, as "" +
     * position. Keys follow the index, not the product, so after a reorder the open state stays
     * with the row number.
     */
    private List<String> selectList = new ArrayList<>();

    public GroupGoodsAdapter(Context context, List<RetailProductBean> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return nowPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means no recycled row is available. The layout is inflated, its child
        // views are looked up once and cached in a ViewHolder stored as the tag, and later binds
        // read that tag back instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_groupgoods, null);
            holder = new ViewHolder();
            holder.iv_show_groupgoods = (ImageView) convertView.findViewById(R.id.iv_show_groupgoods);
            holder.ll_detail_groupgoods = (LinearLayout) convertView.findViewById(R.id.ll_detail_groupgoods);
            holder.iv_prod_img = (ImageView) convertView.findViewById(R.id.iv_prod_img);
            holder.tv_prod_name = (TextView) convertView.findViewById(R.id.tv_prod_name);
            holder.tv_prod_model = (TextView) convertView.findViewById(R.id.tv_prod_model);
            holder.tv_prod_size = (TextView) convertView.findViewById(R.id.tv_prod_size);
            holder.tv_prod_unit = (TextView) convertView.findViewById(R.id.tv_prod_unit);
            holder.tv_prod_material = (TextView) convertView.findViewById(R.id.tv_prod_material);
            holder.tv_prod_color = (TextView) convertView.findViewById(R.id.tv_prod_color);
            holder.tv_prod_time = (TextView) convertView.findViewById(R.id.tv_prod_time);
            holder.tv_prod_price = (TextView) convertView.findViewById(R.id.tv_prod_price);
            holder.tv_prod_cate = (TextView) convertView.findViewById(R.id.tv_prod_cate);
            holder.tv_prod_pinlei = (TextView) convertView.findViewById(R.id.tv_prod_pinlei);
            holder.tv_prod_brand = (TextView) convertView.findViewById(R.id.tv_prod_brand);
            holder.tv_prod_region = (TextView) convertView.findViewById(R.id.tv_prod_region);
            holder.ll_product_name = (LinearLayout) convertView.findViewById(R.id.ll_product_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows must reflect this position's expanded state
        if (selectList.contains("" + position)) {
            holder.iv_show_groupgoods.setBackgroundResource(R.drawable.check_open);
            holder.ll_detail_groupgoods.setVisibility(View.VISIBLE);
        } else {
            holder.iv_show_groupgoods.setBackgroundResource(R.drawable.check_close);
            holder.ll_detail_groupgoods.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so the position it captures always matches the
        // row's current index. A listener kept from an earlier bind of a recycled view would
        // toggle the wrong entry.
        final ViewHolder clickHolder = holder;
        holder.iv_show_groupgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction is chosen from the detail block's current visibility, which agrees
                // with selectList because the block was set from it just above. Example: tapping
                // row 2 while it is collapsed adds "2" and shows the block; tapping it again
                // removes "2" and hides the block.
                if (clickHolder.ll_detail_groupgoods.getVisibility() == View.VISIBLE) {
                    // The contains check means remove runs only for a key that is present.
                    // remove(Object) drops only the first matching entry.
                    if (selectList.contains("" + position)) {
                        selectList.remove("" + position);
                    }
                    clickHolder.iv_show_groupgoods.setBackgroundResource(R.drawable.check_close);
                    clickHolder.ll_detail_groupgoods.setVisibility(View.GONE);
                } else {
                    // This branch is reached only while the block is hidden, which after binding
                    // means the key is absent. Each position therefore appears in the list at most
                    // once.
                    selectList.add("" + position);
                    clickHolder.iv_show_groupgoods.setBackgroundResource(R.drawable.check_open);
                    clickHolder.ll_detail_groupgoods.setVisibility(View.VISIBLE);
                }
                // Posted after the row has already changed, on every toggle in either direction.
                // The bundle carries the GROUP_GOODS key and an empty second value, and any
                // EventBusBundle subscriber on the default bus receives it.
                EventBus.getDefault().post(new EventBusBundle("GROUP_GOODS", ""));
            }
        });

        // Each first argument to StringUtil.setTextColor equals the length of its label through
        // the colon: 产品名称: is 5 characters, 型号: is 3 and 所属项目: is 5.
        if (infoList != null) {
            // Brand and product name are joined with a hyphen. Through string concatenation, a
            // null getter value prints as the text null.
            holder.tv_prod_name.setText(StringUtil.setTextColor(5, "产品名称: " + infoList.get(position).getBrandName() + "-" + infoList.get(position).getProductName()));
            holder.tv_prod_model.setText(StringUtil.setTextColor(3, "型号: " + infoList.get(position).getProductModel()));
            holder.tv_prod_size.setText(StringUtil.setTextColor(5, "规格尺寸: " + infoList.get(position).getProductSize()));
            holder.tv_prod_unit.setText(StringUtil.setTextColor(3, "单位: " + infoList.get(position).getProductUnit()));
            holder.tv_prod_material.setText(StringUtil.setTextColor(3, "材质: " + infoList.get(position).getProductMaterial()));
            holder.tv_prod_color.setText(StringUtil.setTextColor(3, "颜色: " + infoList.get(position).getProductColor()));
            holder.tv_prod_time.setText(StringUtil.setTextColor(3, "货期: " + infoList.get(position).getProductTime()));
            holder.tv_prod_price.setText(StringUtil.setTextColor(5, "商品面价: " + infoList.get(position).getProductPrice()));
            holder.tv_prod_cate.setText(StringUtil.setTextColor(3, "分类: " + infoList.get(position).getThirdProductTypeName()));
            holder.tv_prod_pinlei.setText(StringUtil.setTextColor(3, "品类: " + infoList.get(position).getProductCategoryName()));
            holder.tv_prod_brand.setText(StringUtil.setTextColor(3, "品牌: " + infoList.get(position).getBrandName()));
            // getLstRegions must return a non-null list, because size() is called on it directly.
            List<RetailProductBean.LstRegionsBean> region = infoList.get(position).getLstRegions();
            StringBuilder allName = new StringBuilder();
            // Builds a comma-separated list with no leading or trailing comma. Regions A, B and C
            // give A,B,C, and an empty list leaves allName empty, so only the label is shown.
            for (int i = 0; i < region.size(); i++) {
                if (i == 0) {
                    allName.append(region.get(i).getRegionName());
                } else {
                    allName.append("," + region.get(i).getRegionName());
                }
            }
            holder.tv_prod_region.setText(StringUtil.setTextColor(5, "所属项目: " + allName));
            // The relative image path is appended to a fixed server base. placehold is shown while
            // the image loads and again if the load fails. fitCenter scales the picture inside the
            // view, and into() replaces any earlier Glide request on this recycled ImageView.
            Glide.with(context).load("http://203.0.113.1:9200/" + infoList.get(position).getProductImgUrl()).fitCenter().placeholder(R.drawable.placehold).error(R.drawable.placehold).into(holder.iv_prod_img);
        }

        return convertView;
    }

    /**
     * Caches a row's child views so a recycled row can be rebound without repeated findViewById
     * lookups. The adapter reaches it through the view's tag.
     */
    class ViewHolder {
        private TextView tv_prod_name;              //一级目录--产品名称
        private ImageView iv_show_groupgoods;       //显示/隐藏二级目录 按钮
        private TextView tv_prod_model;             //二级目录--产品型号
        private TextView tv_prod_size;              //二级目录--规格尺寸
        private TextView tv_prod_unit;              //二级目录--单位
        private TextView tv_prod_material;          //二级目录--材质
        private TextView tv_prod_color;             //二级目录--颜色
        private TextView tv_prod_time;              //二级目录--货期
        private TextView tv_prod_price;             //二级目录--商品面价
        private TextView tv_prod_cate;              //二级目录--分类
        private TextView tv_prod_pinlei;            //二级目录--品类
        private TextView tv_prod_brand;             //二级目录--品牌
        private TextView tv_prod_region;            //二级目录--所属项目
        private LinearLayout ll_detail_groupgoods;  //显示隐藏
        private LinearLayout ll_product_name;               //默认见展示的信息
        private ImageView iv_prod_img;              //产品图片
    }
}
