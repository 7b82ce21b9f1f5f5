package com.ixrodor.qianxian.ui.widget.HeaderAndFooterRecyclerView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Scroll listener that calls onLoadNextPage when a scroll comes to rest with the last row of the
 * list visible. It fires again on every such stop; callers decide whether another page exists.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Holds NO_POSITION until the first onScrolled. With a layout manager that is not a
     * LinearLayoutManager it never changes, so the load never fires.
     */
    private int mLastVisibleItemPosition = RecyclerView.NO_POSITION;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager is a LinearLayoutManager too.
        if (layoutManager instanceof LinearLayoutManager) {
            mLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // With 20 items and item 19 visible, the load fires. The visible-count check keeps an
        // empty list from firing, where -1 >= 0 - 1 would hold.
        if (visibleItemCount > 0 && mLastVisibleItemPosition >= totalItemCount - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    /**
     * @param view the RecyclerView that reached its end
     */
    public void onLoadNextPage(View view) {
    }
}
