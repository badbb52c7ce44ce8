// Stand-in for the BaseRecyclerViewAdapterHelper library: a row that holds child rows and can be expanded.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开的一行：子项列表和展开状态，由 BaseQuickAdapter.expand/collapse 使用
 */
public abstract class AbstractExpandableItem<T> {
    /**
     * Does not implement IExpandable, unlike the library's AbstractExpandableItem.
     */
    private boolean expanded = false;
    private List<T> subItems;

    public abstract int getLevel();

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<T> getSubItems() {
        return subItems;
    }

    public void addSubItem(T subItem) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(subItem);
    }
}
