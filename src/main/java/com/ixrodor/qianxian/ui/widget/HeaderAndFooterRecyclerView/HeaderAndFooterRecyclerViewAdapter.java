/*
 * Puts a list of header views before the rows of another adapter. Positions below
 * getHeaderViewsCount belong to headers; the rest are shifted down by that count and passed to the
 * inner adapter. mDataObserver forwards the inner adapter's change events with the same shift, and
 * the view-type scheme lets onCreateViewHolder tell a header type from an inner one.
 */
package com.ixrodor.qianxian.ui.widget.HeaderAndFooterRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a RecyclerView adapter and shows header views before its rows. Changes reported by the
 * inner adapter are passed on with the header rows added to the positions.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view types count up from here, far below any type an inner adapter uses.
     */
    private static final int TYPE_HEADER_VIEW = Integer.MIN_VALUE;

    /**
     * Registered with mDataObserver in the constructor, so every change the inner adapter reports
     * is forwarded here.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    /**
     * List order is the on-screen order, and a header's index is both its position and its type
     * offset.
     */
    private final List<View> mHeaderViews = new ArrayList<>();

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // With 2 headers, an inner change at position 0 is reported as position 2.
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // The moved range is sent one row at a time, each shifted past the headers.
            int headers = getHeaderViewsCount();
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + headers + i, toPosition + headers + i);
            }
        }
    };

    @SuppressWarnings("unchecked")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
    }

    /**
     * A null header throws. The new header goes after the existing ones, so every inner row shifts
     * down by one.
     */
    public void addHeaderView(View header) {
        if (header == null) {
            throw new IllegalArgumentException("header is null");
        }
        mHeaderViews.add(header);
        notifyItemInserted(mHeaderViews.size() - 1);
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    private boolean isInnerPosition(int position) {
        // True only for positions from the header count up to the end of the inner rows.
        int headers = getHeaderViewsCount();
        return position >= headers && position < headers + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderViewsCount();
        if (position < headers) {
            // The second header gets type Integer.MIN_VALUE + 1; inner types must stay out of this
            // range.
            return TYPE_HEADER_VIEW + position;
        }
        return mInnerAdapter.getItemViewType(position - headers);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses the type scheme: the offset from TYPE_HEADER_VIEW is the index into
        // mHeaderViews.
        if (viewType >= TYPE_HEADER_VIEW && viewType < TYPE_HEADER_VIEW + getHeaderViewsCount()) {
            // The stored view itself becomes the row, so each header view is used by at most one
            // holder.
            return new HeaderViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_VIEW));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows need no binding; inner rows get their position less the header count.
        if (isInnerPosition(position)) {
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewsCount());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isInnerPosition(position)) {
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewsCount(), payloads);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Header holders are not the inner adapter's own, so only inner holders are passed on to
        // it.
        if (!(holder instanceof HeaderViewHolder)) {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof HeaderViewHolder)) {
            mInnerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof HeaderViewHolder)) {
            mInnerAdapter.onViewRecycled(holder);
        }
    }

    /**
     * Holder of a header view; the view is shown as it is.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
