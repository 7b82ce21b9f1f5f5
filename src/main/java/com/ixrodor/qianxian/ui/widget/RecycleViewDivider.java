/*
 * Adds a solid strip of mDividerSize px after each item of a linear RecyclerView. getItemOffsets
 * reserves that space below or right of every child, and onDraw paints the strip into the reserved
 * space, both keyed on the same orientation so the gap and the paint line up. The Paint is built
 * once here and reused on every draw.
 */
package com.ixrodor.qianxian.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain colour divider after every item.
 * <p/>orientation is the direction of the line: HORIZONTAL draws a line under each item (for a
 * vertical list), VERTICAL a line right of each item (for a horizontal list). The two insets
 * shorten the line at its start and end.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerSize;
    private final int mStartInset;
    private final int mEndInset;
    private final Paint mPaint;

    public RecycleViewDivider(int orientation, @ColorInt int color, int dividerSize, int startInset, int endInset) {
        // Other values are rejected because both methods below treat anything that is not
        // HORIZONTAL as VERTICAL.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("orientation must be HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
        mDividerSize = dividerSize;
        mStartInset = startInset;
        mEndInset = endInset;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Space is added after every item, the last one included, so the list also ends with a
            // divider.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The strip is placed beyond the child's margin, so it needs the child's RecyclerView
            // margins.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                int left = parent.getPaddingLeft() + mStartInset;
                // The line spans the parent's padded width less the insets, e.g. width 1080, no
                // padding, insets 48 and 16 give 48..1064.
                int right = parent.getWidth() - parent.getPaddingRight() - mEndInset;
                // Translation is added so the strip follows an item while it is animated, e.g.
                // bottom 200, bottomMargin 8, translationY -3.6 give top 204.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + mDividerSize, mPaint);
            } else {
                int top = parent.getPaddingTop() + mStartInset;
                int bottom = parent.getHeight() - parent.getPaddingBottom() - mEndInset;
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, top, left + mDividerSize, bottom, mPaint);
            }
        }
    }
}
