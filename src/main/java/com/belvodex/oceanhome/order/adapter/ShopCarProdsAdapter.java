/*
 * A shopping-cart list whose items are PackageGoodsBean or RetailProductBean objects mixed in one
 * List<Object>. Each row shows "brand-name" and an editable quantity. One TextWatcher is attached
 * when a row view is inflated. On each edit it reads the row's current position from the
 * EditText's tag and parses the text. It clamps the value so that anything from 9999 up becomes
 * 9998 and anything below 1 becomes 1, then writes it into the bean. It then reports the bean, the
 * position and the previous count to GoodsChangeListener. The item type is chosen by exact class
 * equality, so any item not exactly PackageGoodsBean is cast to RetailProductBean.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.PackageGoodsBean;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.utils.ToastUtils;

import java.util.List;

public class ShopCarProdsAdapter extends BaseAdapter {

    private Context context;
    /**
     * May hold either bean class, and the type is checked again for every position.
     */
    private List<Object> inforList;
    private int nowPosition = 0;
    /**
     * Must be set before any quantity text changes, because afterTextChanged calls it with no null
     * check.
     */
    private GoodsChangeListener goodsChangeListener;
    private GoodsDecrListener decrListener;
    private GoodsAddListener addListener;

    public void setGoodsChangeListener(GoodsChangeListener goodsChangeListener) {
        this.goodsChangeListener = goodsChangeListener;
    }

    public void setDecrListener(GoodsDecrListener decrListener) {
        this.decrListener = decrListener;
    }

    public void setAddListener(GoodsAddListener addListener) {
        this.addListener = addListener;
    }

    public ShopCarProdsAdapter(Context context, List<Object> inforList) {
        this.context = context;
        this.inforList = inforList;
    }

    @Override public int getCount() {
        return inforList.size();
    }

    @Override public Object getItem(int position) {
        return inforList.get(position);
    }

    @Override public long getItemId(int position) {
        return nowPosition;
    }

    /**
     * Reuses or inflates a row, points its quantity field at this position, then fills the name
     * and quantity from the item.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart, null);
            holder = new ViewHolder();

            holder.tv_choose_prodname = (TextView) convertView.findViewById(R.id.tv_choose_prodname);
            holder.tv_prod_num = (EditText) convertView.findViewById(R.id.tv_prod_num);
            holder.iv_prod_decrease = (ImageView) convertView.findViewById(R.id.iv_prod_decrease);
            holder.iv_prod_add = (ImageView) convertView.findViewById(R.id.iv_prod_add);

            // The tag carries the position the watcher reads. It is set at inflation and again on
            // reuse, so the single watcher follows whatever row the view now shows.
            holder.tv_prod_num.setTag(position);
            // Added only for a newly inflated view, so a recycled view never gets a second
            // watcher.
            holder.tv_prod_num.addTextChangedListener(new MyTextWatcher(holder));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.tv_prod_num.setTag(position);
        }
        // The watcher disables the field when it clamps an oversized value, so each bind turns it
        // back on.
        holder.tv_prod_num.setEnabled(true);


        /**
         * 初始化
         */
        if (inforList != null) {
            // equals on Class needs an exact match, so a subclass of PackageGoodsBean would take
            // the retail branch.
            boolean isPackage = PackageGoodsBean.class.equals(inforList.get(position).getClass());
            if (isPackage) {
                PackageGoodsBean packageGoods = (PackageGoodsBean) inforList.get(position);
                holder.tv_choose_prodname.setText(packageGoods.getBrandName() + "-" + packageGoods.getPackageName());
                // setText fires afterTextChanged for this row, which writes the shown count back
                // into the bean and calls the listener. A count of 3.0 is shown as "3.0".
                holder.tv_prod_num.setText("" + packageGoods.getPackageCount());
            } else {
                RetailProductBean retailGoods = (RetailProductBean) inforList.get(position);
                holder.tv_choose_prodname.setText(retailGoods.getBrandName() + "-" + retailGoods.getProductName());
                holder.tv_prod_num.setText("" + retailGoods.getProductNum());
            }
        }

        return convertView;
    }

    class ViewHolder {
        private TextView tv_choose_prodname;
        private EditText tv_prod_num;
        private ImageView iv_prod_decrease;
        private ImageView iv_prod_add;
    }

    /**
     * Holds the row's holder rather than a position, so the position is looked up from the tag at
     * the moment of each edit.
     */
    private class MyTextWatcher implements TextWatcher {
        private ViewHolder holder;

        public MyTextWatcher(ViewHolder holder) {
            this.holder = holder;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            // The tag is a boxed Integer, so the cast unboxes the position last set by getView.
            int position = (int) holder.tv_prod_num.getTag();
            Object obj = inforList.get(position);
            Bundle bundle = new Bundle();
            Double count = 0.0;
            // Empty text, or text starting with ".", stays at 0.0 and then falls into the below-1
            // branch. Text such as "1.2.3" makes Double.valueOf throw NumberFormatException.
            if (!s.toString().isEmpty() && !s.toString().startsWith(".")) {
                count = Double.valueOf(s.toString());
            }


            // From 9999 upward the field is disabled and its text is replaced with "9998.0". That
            // setText runs this method again with 9998.0, which takes the last branch. For
            // example, typing "12000" shows a toast, and the bean ends up holding 9998.0.
            if (count >= 9999) { //限制输入的值
                ToastUtils.showMessage("输入的数值超出范围");
                holder.tv_prod_num.setEnabled(false);
                holder.tv_prod_num.setText("9998.0");
                count = 9998.0;
                boolean isPackage = PackageGoodsBean.class.equals(obj.getClass());
                if (isPackage) {
                    PackageGoodsBean packageGoods = (PackageGoodsBean) obj;
                    double oldCount = packageGoods.getPackageCount();
                    // The bundle collects the old count, the position and the bean, with type 2
                    // marking a package and 1 a retail product.
                    bundle.putDouble("oldCount", oldCount);
                    packageGoods.setPackageCount(count);
                    // The bean already holds the new count when the listener runs, and oldCount
                    // lets the listener work out the difference.
                    goodsChangeListener.onGoodsChangeListener(packageGoods, position, oldCount);
                    bundle.putInt("type", 2);
                    bundle.putInt("position", position);
                    bundle.putParcelable("goodsinfo", packageGoods);
                } else {
                    RetailProductBean retailGoods = (RetailProductBean) obj;
                    double oldCount = retailGoods.getProductNum();
                    bundle.putDouble("oldCount", oldCount);
                    retailGoods.setProductNum(count);
                    goodsChangeListener.onGoodsChangeListener(retailGoods, position, oldCount);
                    bundle.putInt("position", position);
                    bundle.putInt("type", 1);
                    bundle.putParcelable("goodsinfo", retailGoods);
                }
            } else if (count < 1) { //最小值限定 1
                holder.tv_prod_num.setEnabled(true);
                count = 1.0;
                boolean isPackage = PackageGoodsBean.class.equals(obj.getClass());
                if (isPackage) {
                    PackageGoodsBean packageGoods = (PackageGoodsBean) obj;
                    double oldCount = packageGoods.getPackageCount();
                    bundle.putDouble("oldCount", oldCount);
                    packageGoods.setPackageCount(count);
                    goodsChangeListener.onGoodsChangeListener(packageGoods, position, oldCount);
                    bundle.putInt("position", position);
                    bundle.putInt("type", 2);
                    bundle.putParcelable("goodsinfo", packageGoods);
                } else {
                    holder.tv_prod_num.setEnabled(true);
                    RetailProductBean retailGoods = (RetailProductBean) obj;
                    double oldCount = retailGoods.getProductNum();
                    bundle.putDouble("oldCount", oldCount);
                    retailGoods.setProductNum(count);
                    goodsChangeListener.onGoodsChangeListener(retailGoods, position, oldCount);
                    bundle.putInt("position", position);
                    bundle.putInt("type", 1);
                    bundle.putParcelable("goodsinfo", retailGoods);
                }
            } else {
                boolean isPackage = PackageGoodsBean.class.equals(obj.getClass());
                if (isPackage) {
                    PackageGoodsBean packageGoods = (PackageGoodsBean) obj;
                    double oldCount = packageGoods.getPackageCount();
                    bundle.putDouble("oldCount", oldCount);
                    packageGoods.setPackageCount(count);
                    goodsChangeListener.onGoodsChangeListener(packageGoods, position, oldCount);
                    bundle.putInt("position", position);
                    bundle.putInt("type", 2);
                    bundle.putParcelable("goodsinfo", packageGoods);
                } else {
                    RetailProductBean retailGoods = (RetailProductBean) obj;
                    double oldCount = retailGoods.getProductNum();
                    bundle.putDouble("oldCount", oldCount);
                    retailGoods.setProductNum(count);
                    goodsChangeListener.onGoodsChangeListener(retailGoods, position, oldCount);
                    bundle.putInt("position", position);
                    bundle.putInt("type", 1);
                    bundle.putParcelable("goodsinfo", retailGoods);
                }
            }
        }
    }

    //价格-数量回调
    public interface GoodsChangeListener {
        /**
         * Receives the updated bean, its list position and the count it held before this edit.
         */
        public void onGoodsChangeListener(Object objArg, int position, double oldCount);
    }

    //价格-数量回调
    public interface GoodsDecrListener {
        public void onGoodsDecrListener(Object objArg);
    }

    //价格-数量回调
    public interface GoodsAddListener {
        public void onGoodsAddListener(Object objArg);
    }
}
