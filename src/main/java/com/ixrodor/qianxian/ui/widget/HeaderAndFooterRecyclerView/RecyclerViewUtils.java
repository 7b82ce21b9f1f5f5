package com.ixrodor.qianxian.ui.widget.HeaderAndFooterRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Helpers for a RecyclerView whose adapter is a HeaderAndFooterRecyclerViewAdapter.
 */
public class RecyclerViewUtils {

    /**
     * Sets the single header of the list. The wrapper adapter must be set on the RecyclerView
     * first; a list that already has a header keeps it.
     */
    public static void setHeaderView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Throws IllegalStateException when the RecyclerView's adapter is not the wrapper.
        if (!(adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            throw new IllegalStateException("set a HeaderAndFooterRecyclerViewAdapter on the RecyclerView first");
        }
        HeaderAndFooterRecyclerViewAdapter headerAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
        // A second call with a different view leaves the list unchanged.
        if (headerAdapter.getHeaderViewsCount() == 0) {
            headerAdapter.addHeaderView(view);
        }
    }
}
