// Stand-in for the XRecyclerView library: a RecyclerView with pull-down refresh at the top and
// load-more when scrolled to the end.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = -10001;
    private static final int TYPE_LOADING_FOOTER = -10002;

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY = -1;
    private final int refreshHeight;
    private final TextView refreshHeader;
    private final TextView loadingFooter;
    private WrapAdapter wrapAdapter;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (48 * getResources().getDisplayMetrics().density);
        refreshHeader = newStateView(context, 0);
        loadingFooter = newStateView(context, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingFooter.setVisibility(GONE);
    }

    /**
     * The header and footer are plain text views with one fixed text and no progress indicator.
     * The library's refresh header shows an arrow and a progress indicator, and changes its text
     * as it is pulled and released.
     */
    private static TextView newStateView(Context context, int height) {
        TextView view = new TextView(context);
        view.setText("正在加载...");
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    // 刷新结束：收起头部，并显示调用方已加进列表的数据
    public void refreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
        notifyRows();
    }

    // 加载更多结束：隐藏底部，允许下一次加载，并显示新加的数据
    public void loadMoreComplete() {
        loadingMore = false;
        loadingFooter.setVisibility(GONE);
        notifyRows();
    }

    private void notifyRows() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    private int headerHeight() {
        return refreshHeader.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        refreshHeader.getLayoutParams().height = Math.max(0, Math.min(height, refreshHeight * 3));
        refreshHeader.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean canPull = pullRefreshEnabled && loadingListener != null && !refreshing && wrapAdapter != null;
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            float dy = e.getRawY() - lastY;
            lastY = e.getRawY();
            // 在顶部往下拉时拉出头部
            if (canPull && refreshHeader.getParent() == this && refreshHeader.getTop() >= 0 && (dy > 0 || headerHeight() > 0)) {
                setHeaderHeight(headerHeight() + (int) (dy / 2));
                if (headerHeight() > 0) {
                    return true;
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastY = -1;
            if (canPull && headerHeight() > 0) {
                if (headerHeight() >= refreshHeight) {
                    refreshing = true;
                    setHeaderHeight(refreshHeight);
                    loadingListener.onRefresh();
                } else {
                    setHeaderHeight(0);
                }
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || loadingMore || refreshing || wrapAdapter == null || wrapAdapter.adapter.getItemCount() == 0) {
            return;
        }
        // 停在列表末尾时加载更多
        LayoutManager layoutManager = getLayoutManager();
        // Only a LinearLayoutManager, or its GridLayoutManager subclass, can start load-more here;
        // the library also handles StaggeredGridLayoutManager. With 10 data rows the wrapper has
        // 12 positions (header 0, rows 1 to 10, footer 11), so load-more starts once position 10,
        // the last data row, is visible.
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= wrapAdapter.getItemCount() - 2) {
            loadingMore = true;
            loadingFooter.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    /**
     * 在调用方的 adapter 前后加上刷新头部和加载底部；调用方拿到的是数据位置
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter adapter;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(observer);
        }

        void release() {
            adapter.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 2;
        }

        /**
         * No span lookup is set, so under a GridLayoutManager the header and footer each take one
         * cell here. The library makes them span the whole row.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_LOADING_FOOTER;
            }
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_LOADING_FOOTER) {
                return new ViewHolder(viewType == TYPE_REFRESH_HEADER ? refreshHeader : loadingFooter) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int viewType = holder.getItemViewType();
            if (viewType != TYPE_REFRESH_HEADER && viewType != TYPE_LOADING_FOOTER) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
