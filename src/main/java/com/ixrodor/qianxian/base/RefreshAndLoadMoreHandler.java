/*
 * Joins an optional SwipeRefreshLayout and an optional LoadMoreListView to one
 * OnRefreshAndLoadMoreListener. The constructor installs internal listeners that forward
 * pull-to-refresh and load-more events; until setOnRefreshAndLoadMoreListener is called, those
 * events are dropped. Callers then report results back through setRefreshing, onLoadFinish and
 * onLoadFailed, each a no-op when its view is null.
 */
package com.ixrodor.qianxian.base;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.ui.widget.LoadMoreListView;

/**
 * 下拉刷新和上拉加载更多事件处理类
 */
public class RefreshAndLoadMoreHandler {

    /**
     * Wait in milliseconds before the spinner is turned on by setRefreshing(true).
     */
    public static final int SHOW_DELAY_MILLS = 150;

    /**
     * Wait in milliseconds before the spinner is turned off by setRefreshing(false).
     */
    public static final int DISMISS_DELAY_MILLS = 150;

    private SwipeRefreshLayout srl;

    private LoadMoreListView lmlv;

    private OnRefreshAndLoadMoreListener mOnRefreshAndLoadMoreListener;

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // When a list is attached, resetting load-more first lets the
            // list page again after new data arrives.
            if (mOnRefreshAndLoadMoreListener != null) {
                if (lmlv != null) {
                    lmlv.resetLoadMore();
                }
                mOnRefreshAndLoadMoreListener.onRefresh();
            }
        }
    };

    private LoadMoreListView.OnLoadMoreListener mOnLoadMoreListener = new LoadMoreListView.OnLoadMoreListener() {

        @Override
        public void onLoadMore() {
            // Load-more events are forwarded only once a listener is set; no state is reset here.
            if (mOnRefreshAndLoadMoreListener != null) {
                mOnRefreshAndLoadMoreListener.onLoadMore();
            }
        }
    };

    public RefreshAndLoadMoreHandler(SwipeRefreshLayout srl, LoadMoreListView lmlv) {
        super();
        this.srl = srl;
        this.lmlv = lmlv;

        if (srl != null) {
            srl.setColorSchemeResources(R.color.global_orange);
            srl.setOnRefreshListener(mOnRefreshListener);
        }
        if (lmlv != null) {
            lmlv.setOnLoadMoreListener(mOnLoadMoreListener);
            // The list is given the refresh layout even when srl is null.
            lmlv.setSwipeRefreshLayout(srl);
        }
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener onRefreshAndLoadMoreListener) {
        this.mOnRefreshAndLoadMoreListener = onRefreshAndLoadMoreListener;
    }

    /**
     * 设置刷新状态
     *
     * @param refreshing
     */
    public void setRefreshing(final boolean refreshing) {
        if (srl != null) {
            // Asking to show the spinner while it already spins returns at once; hiding always
            // schedules a change.
            if (refreshing && srl.isRefreshing()) {
                return;
            }
            // Both delays are 150 ms, so true then false posted in quick succession run in order
            // and end with the spinner hidden.
            int delayTime = refreshing ? SHOW_DELAY_MILLS : DISMISS_DELAY_MILLS;
            srl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    srl.setRefreshing(refreshing);
                }
            }, delayTime);
        }
    }

    /**
     * hasMore is passed straight to the list, which decides whether further load-more events can
     * fire.
     */
    public void onLoadFinish(boolean hasMore) {
        if (lmlv != null) {
            lmlv.onLoadFinish(hasMore);
        }
    }

    public void onLoadFailed() {
        if (lmlv != null) {
            lmlv.onLoadFailed();
        }
    }

    public SwipeRefreshLayout getSrl() {
        return srl;
    }

    public LoadMoreListView getLmlv() {
        return lmlv;
    }

    /**
     * 下拉刷新和上拉加载事件监听接口
     */
    public interface OnRefreshAndLoadMoreListener {

        /**
         * 下拉刷新触发
         */
        void onRefresh();

        /**
         * 上拉加载触发
         */
        void onLoadMore();

    }

}
