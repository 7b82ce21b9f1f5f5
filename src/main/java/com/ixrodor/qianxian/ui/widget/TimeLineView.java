package com.ixrodor.qianxian.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One node of a vertical time line: a marker centred in the view, a line from the top edge down
 * to the marker (begin line) and one from the marker down to the bottom edge (end line). A null
 * line is not drawn, so the first and last rows of a list can cut the line off.
 * <p/>The marker is drawn as a square of markerSize; the lines stop at the edges of a square of
 * markerSize2 around the same centre (never inside the marker), which leaves a gap around a
 * marker that is smaller than that square.
 */
public class TimeLineView extends View {

    private static final int DEFAULT_LINE_COLOR = Color.parseColor("#DDDDDD");

    private Drawable mMarker;
    private Drawable mBeginLine;
    private Drawable mEndLine;
    private int mMarkerSize;
    private int mMarkerSize2;
    private int mLineSize;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMarkerSize = dipToPx(5);
        // Equal to the marker by default, so the lines touch the marker with no gap.
        mMarkerSize2 = mMarkerSize;
        // At least 1 px, in case 1dp rounds to 0 px on a low-density screen.
        mLineSize = Math.max(1, dipToPx(1));
        mBeginLine = new ColorDrawable(DEFAULT_LINE_COLOR);
        mEndLine = new ColorDrawable(DEFAULT_LINE_COLOR);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wide enough for the marker or the line, tall enough for the marker and its gap square;
        // resolveSize then fits this to the parent's spec.
        int w = getPaddingLeft() + getPaddingRight() + Math.max(mMarkerSize, mLineSize);
        int h = getPaddingTop() + getPaddingBottom() + Math.max(mMarkerSize, mMarkerSize2);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int centerX = getPaddingLeft() + contentWidth / 2;
        int centerY = getPaddingTop() + contentHeight / 2;

        int markerLeft = centerX - mMarkerSize / 2;
        int markerTop = centerY - mMarkerSize / 2;
        // The gap square is never smaller than the marker, so the lines never draw over it.
        // Example: markerSize 10, markerSize2 16 and centerY 50 give gapTop 42 and gapBottom 58.
        int gap = Math.max(mMarkerSize, mMarkerSize2);
        int gapTop = centerY - gap / 2;
        int gapBottom = gapTop + gap;
        // Integer halving: an odd line width sits half a pixel right of the exact centre.
        int lineLeft = centerX - mLineSize / 2;

        if (mBeginLine != null) {
            // Lines run to the view edges rather than the padding, so neighbouring rows join into
            // one continuous line.
            mBeginLine.setBounds(lineLeft, 0, lineLeft + mLineSize, gapTop);
            mBeginLine.draw(canvas);
        }
        if (mEndLine != null) {
            mEndLine.setBounds(lineLeft, gapBottom, lineLeft + mLineSize, getHeight());
            mEndLine.draw(canvas);
        }
        if (mMarker != null) {
            mMarker.setBounds(markerLeft, markerTop, markerLeft + mMarkerSize, markerTop + mMarkerSize);
            mMarker.draw(canvas);
        }
    }

    public void setTimeLineMarker(Drawable marker) {
        // Identity check only: setting the same drawable again after changing it in place does not
        // redraw.
        if (mMarker != marker) {
            mMarker = marker;
            invalidate();
        }
    }

    /**
     * Edge of the marker in px.
     */
    public void setTimeLineMarkerSize(int markerSize) {
        if (mMarkerSize != markerSize) {
            mMarkerSize = markerSize;
            // The size also changes the measured size, so layout is requested, not just a redraw.
            requestLayout();
            invalidate();
        }
    }

    /**
     * Edge in px of the free square around the marker where the lines stop.
     */
    public void setTimeLineMarkerSize2(int markerSize2) {
        if (mMarkerSize2 != markerSize2) {
            mMarkerSize2 = markerSize2;
            requestLayout();
            invalidate();
        }
    }

    public void setBeginLine(Drawable beginLine) {
        if (mBeginLine != beginLine) {
            mBeginLine = beginLine;
            invalidate();
        }
    }

    public void setEndLine(Drawable endLine) {
        if (mEndLine != endLine) {
            mEndLine = endLine;
            invalidate();
        }
    }

    private int dipToPx(float dip) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getResources().getDisplayMetrics()));
    }
}
