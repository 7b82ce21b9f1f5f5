/*
 * Part of the stand-in for BaseRecyclerViewAdapterHelper's click listeners (OnItemClickListener,
 * OnItemChildClickListener): a RecyclerView touch listener that watches taps without taking the
 * touch stream, and reports taps on data rows of a BaseQuickAdapter. Taps on footer, empty,
 * header or loading rows are ignored.
 */
package com.chad.library.adapter.base.listener;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

abstract class RowTapListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    /** Called for a single tap on a data row; position is the data position. */
    abstract void onRowTap(BaseQuickAdapter adapter, BaseViewHolder holder, int position,
                           RecyclerView recyclerView, float x, float y);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv || gestureDetector == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new TapListener());
        }
        gestureDetector.onTouchEvent(e);
        // The touch stays with the rows and their children (buttons still get their clicks).
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** True when (x, y), in the coordinates of ancestor, falls inside view. */
    static boolean isInside(View view, View ancestor, float x, float y) {
        float left = 0;
        float top = 0;
        View current = view;
        while (current != ancestor) {
            left += current.getLeft() + current.getTranslationX();
            top += current.getTop() + current.getTranslationY();
            ViewParent parent = current.getParent();
            if (!(parent instanceof View)) {
                return false;
            }
            current = (View) parent;
            if (current != ancestor) {
                left -= current.getScrollX();
                top -= current.getScrollY();
            }
        }
        return x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight();
    }

    /**
     * Rows get no pressed state here; BaseRecyclerViewAdapterHelper's SimpleClickListener sets a
     * pressed state on the row it reports.
     */
    private class TapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            RecyclerView rv = recyclerView;
            if (rv == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
                return false;
            }
            View row = rv.findChildViewUnder(e.getX(), e.getY());
            if (row == null) {
                return false;
            }
            RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(row);
            if (!(viewHolder instanceof BaseViewHolder)
                    || BaseQuickAdapter.isFixedViewType(viewHolder.getItemViewType())) {
                return false;
            }
            int position = viewHolder.getLayoutPosition();
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }
            BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
            onRowTap(adapter, (BaseViewHolder) viewHolder, position - adapter.getHeaderLayoutCount(),
                    rv, e.getX(), e.getY());
            return true;
        }
    }
}
