/*
 * Works like GroupGoodsAdapter but binds PackageDetailBean.LstProductBean items, using the same
 * expandable item_groupgoods layout. Open rows are recorded in selectList by position and restored
 * on each bind. The toggle handler flips one row and posts a GROUP_GOODS EventBusBundle. Texts
 * come from the bean's getters, regions are joined into one comma-separated line, and the image is
 * loaded through Glide.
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
import com.belvodex.oceanhome.common.bean.PackageDetailBean;
import com.belvodex.oceanhome.common.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupGoodsEditAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored as given rather than copied. getCount reads size() on it without a check, so it has
     * to be non-null before the adapter is attached.
     */
    private List<PackageDetailBean.LstProductBean> infoList;
    private int nowPosition = 0;
    private int selected = -1;
    /**
     * Expanded rows by position as strings; for example, "0" and "4" are present when the first
     * and fifth rows are open. The list is private and changed only by the toggle listener, which
     * keeps it in step with each row's visibility.
     */
    private List<String> selectList = new ArrayList<>();

    public GroupGoodsEditAdapter(Context context, List<PackageDetailBean.LstProductBean> infoList) {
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
        // Inflation and the findViewById lookups happen only for new rows. A recycled row brings
        // its ViewHolder back through getTag.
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
        // A new listener is set on every bind, so a reused toggle acts on the position it now
        // shows, not the one it showed before it was recycled.
        final ViewHolder clickHolder = holder;
        holder.iv_show_groupgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility, set from selectList just above, chooses between collapse and expand,
                // so each tap reverses the row. A hidden row with "1" absent becomes a shown row
                // with "1" added, and a second tap reverses that.
                if (clickHolder.ll_detail_groupgoods.getVisibility() == View.VISIBLE) {
                    if (selectList.contains("" + position)) {
                        selectList.remove("" + position);
                    }
                    clickHolder.iv_show_groupgoods.setBackgroundResource(R.drawable.check_close);
                    clickHolder.ll_detail_groupgoods.setVisibility(View.GONE);
                } else {
                    // No duplicate check is needed: this branch runs only when the block is
                    // hidden, and a hidden block means the key is not in the list.
                    selectList.add("" + position);
                    clickHolder.iv_show_groupgoods.setBackgroundResource(R.drawable.check_open);
                    clickHolder.ll_detail_groupgoods.setVisibility(View.VISIBLE);
                }
                // Fires once per tap, after the row has changed, whichever way it went. The bundle
                // holds the GROUP_GOODS key and an empty value.
                EventBus.getDefault().post(new EventBusBundle("GROUP_GOODS", ""));
            }
        });

        // Label prefixes and counts pair up by length: 规格尺寸: and 商品面价: are 5 characters and get 5,
        // while 单位: and 颜色: are 3 characters and get 3.
        if (infoList != null) {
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
            // Regions use the nested ProductRegions type. The list must be non-null, because
            // size() is read on it without a check.
            List<PackageDetailBean.LstProductBean.ProductRegions> region = infoList.get(position).getLstRegions();
            StringBuilder allName = new StringBuilder();
            // The first name is appended bare and every later one after a comma. Two regions X and
            // Y yield X,Y, and no regions yield an empty string.
            for (int i = 0; i < region.size(); i++) {
                if (i == 0) {
                    allName.append(region.get(i).getRegionName());
                } else {
                    allName.append("," + region.get(i).getRegionName());
                }
            }
            holder.tv_prod_region.setText(StringUtil.setTextColor(5, "所属项目: " + allName));
            // Builds the image URL from a fixed base plus the bean's relative path. The
            // placeholder shows during loading and on error, and the picture is scaled with
            // fitCenter. Any pending request on this reused ImageView is replaced.
            Glide.with(context).load("http://203.0.113.1:9200/" + infoList.get(position).getProductImgUrl()).fitCenter().placeholder(R.drawable.placehold).error(R.drawable.placehold).into(holder.iv_prod_img);
        }

        return convertView;
    }

    /**
     * Holds the same child views as GroupGoodsAdapter's holder except ll_product_name, which this
     * adapter never looks up.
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
        private ImageView iv_prod_img;              //产品图片
    }
}
