// Stand-in for the BaseRecyclerViewAdapterHelper library: a RecyclerView adapter with header/footer
// blocks, expandable rows and a load-more row, bound through convert().
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x10000111;
    private static final int FOOTER_VIEW = 0x10000333;
    private static final int LOADING_VIEW = 0x10000222;

    protected Context mContext;
    protected List<T> mData;

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loading;
    private boolean loadEnd;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    // 直接使用调用方的列表，调用方之后对它的增删会反映到界面
    public BaseQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    // 数据行 index 的类型与该类型的布局
    protected abstract int getDefItemViewType(int index);

    protected abstract int getLayoutId(int viewType);

    public int addHeaderView(View header) {
        headerLayout = addTo(headerLayout, header);
        notifyDataSetChanged();
        return headerLayout.getChildCount() - 1;
    }

    public int addFooterView(View footer) {
        footerLayout = addTo(footerLayout, footer);
        notifyDataSetChanged();
        return footerLayout.getChildCount() - 1;
    }

    private static LinearLayout addTo(LinearLayout layout, View view) {
        if (layout == null) {
            layout = new LinearLayout(view.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        layout.addView(view);
        return layout;
    }

    private int headerCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int footerCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int loadMoreCount() {
        return loadMoreListener != null && !loadEnd && !mData.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + mData.size() + footerCount() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - headerCount();
        if (index < 0) {
            return HEADER_VIEW;
        }
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        return index - mData.size() < footerCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW) {
            view = headerLayout;
        } else if (viewType == FOOTER_VIEW) {
            view = footerLayout;
        } else if (viewType == LOADING_VIEW) {
            // The stub draws the load-more row as a plain centered TextView with fixed text,
            // whereas the library inflates a LoadMoreView layout with its own loading, failure and
            // end states.
            TextView loadingView = new TextView(mContext);
            loadingView.setText("正在加载...");
            loadingView.setGravity(Gravity.CENTER);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            loadingView.setPadding(0, padding, 0, padding);
            loadingView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = loadingView;
        } else {
            view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        }
        return createBaseViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            // 加载更多的行出现了：请求下一页(一次只请求一页)
            if (!loading) {
                loading = true;
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreListener.onLoadMoreRequested();
                    }
                });
            }
        } else if (viewType != HEADER_VIEW && viewType != FOOTER_VIEW) {
            convert(holder, mData.get(position - headerCount()));
        }
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return loading;
    }

    // 本页加载完，可以再请求下一页
    public void loadMoreComplete() {
        loading = false;
        loadEnd = false;
        notifyDataSetChanged();
    }

    // 没有更多数据了，去掉加载更多的行
    public void loadMoreEnd() {
        loading = false;
        // The library's loadMoreEnd keeps an end-of-data row visible by default unless it is
        // called with gone set to true, while here setting loadEnd always removes the row through
        // loadMoreCount().
        loadEnd = true;
        notifyDataSetChanged();
    }

    // 加载失败：去掉加载更多的行，下次刷新后再加载
    public void loadMoreFail() {
        // Unlike the library, whose loadMoreFail keeps the row and shows a failure view that
        // requests the page again when tapped, this stub handles failure exactly as the end of
        // data.
        loadMoreEnd();
    }

    public int expand(int position, boolean animate) {
        return expand(position, animate, true);
    }

    /**
     * 展开 position(含头部)处的一行：把子项(及已展开的子项的子项)插到它后面；位置无效或不可展开时返回0
     */
    public int expand(int position, boolean animate, boolean shouldNotify) {
        AbstractExpandableItem<?> item = expandableAt(position);
        if (item == null || item.isExpanded() || item.getSubItems() == null) {
            return 0;
        }
        List<T> children = visibleChildren(item);
        mData.addAll(position - headerCount() + 1, children);
        item.setExpanded(true);
        if (shouldNotify) {
            if (animate) {
                notifyItemChanged(position);
                notifyItemRangeInserted(position + 1, children.size());
            } else {
                notifyDataSetChanged();
            }
        }
        return children.size();
    }

    /**
     * 收起 position(含头部)处的一行，去掉它下面显示着的所有子项
     */
    public int collapse(int position, boolean animate) {
        AbstractExpandableItem<?> item = expandableAt(position);
        if (item == null || !item.isExpanded()) {
            return 0;
        }
        int count = visibleChildren(item).size();
        int index = position - headerCount();
        mData.subList(index + 1, index + 1 + count).clear();
        item.setExpanded(false);
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
        return count;
    }

    private AbstractExpandableItem<?> expandableAt(int position) {
        int index = position - headerCount();
        if (index < 0 || index >= mData.size() || !(mData.get(index) instanceof AbstractExpandableItem)) {
            return null;
        }
        return (AbstractExpandableItem<?>) mData.get(index);
    }

    @SuppressWarnings("unchecked")
    private List<T> visibleChildren(AbstractExpandableItem<?> item) {
        List<T> result = new ArrayList<>();
        if (item.getSubItems() == null) {
            return result;
        }
        for (Object child : item.getSubItems()) {
            result.add((T) child);
            if (child instanceof AbstractExpandableItem && ((AbstractExpandableItem<?>) child).isExpanded()) {
                result.addAll(visibleChildren((AbstractExpandableItem<?>) child));
            }
        }
        return result;
    }
}
