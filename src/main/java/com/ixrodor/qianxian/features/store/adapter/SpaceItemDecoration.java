package com.ixrodor.qianxian.features.store.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of {@code space} pixels around every item of a list or grid: half of it on each side
 * between neighbours, so two cells are {@code space} apart, and the whole of it on the first row's
 * top edge.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Returns NO_POSITION (-1) for an item being removed; the range check below then gives it
        // no top gap.
        int position = parent.getChildAdapterPosition(view);
        // A plain list counts as one column, so only position 0 gets the top gap.
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // For an odd space the right side gets the extra pixel: space 5 gives left 2 and right 3.
        int half = space / 2;
        outRect.left = half;
        outRect.right = space - half;
        outRect.bottom = space;
        // Only the first row gets a top gap; the rows below are spaced by the bottom gap above them.
        outRect.top = (position >= 0 && position < spanCount) ? space : 0;
    }
}
