// Stand-in for the BaseRecyclerViewAdapterHelper library: the row-type interface of its multi-item adapter.
package com.chad.library.adapter.base.entity;

/**
 * 多类型列表的一行，getItemType() 决定用哪个布局
 */
public interface MultiItemEntity {
    int getItemType();
}
