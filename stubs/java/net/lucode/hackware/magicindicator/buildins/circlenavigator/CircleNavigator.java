/*
 * Stand-in for MagicIndicator's CircleNavigator: a row of stroked circles, one per page, with a
 * filled circle that follows the pager (radius 3 dp, spacing 8 dp, stroke 1 dp).
 */
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * No touch or click handling here; the library's CircleNavigator can report a tapped circle to a
 * listener.
 */
public class CircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private final int circleSpacing;
    private final int strokeWidth;
    private int circleColor = Color.LTGRAY;
    private int circleCount;
    private int currentIndex;
    private float offset;

    public CircleNavigator(Context context) {
        super(context);
        radius = dip(3);
        circleSpacing = dip(8);
        strokeWidth = dip(1);
    }

    private int dip(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    public void setCircleCount(int count) {
        circleCount = count;
        if (currentIndex >= count) {
            currentIndex = Math.max(0, count - 1);
        }
    }

    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = circleCount <= 0 ? 0
                : circleCount * radius * 2 + (circleCount - 1) * circleSpacing + strokeWidth * 2;
        int height = radius * 2 + strokeWidth * 2;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /** The dots sit centered in the view whatever size the parent gives it. */
    private float firstCenterX() {
        float contentWidth = circleCount * radius * 2 + (circleCount - 1) * circleSpacing;
        return (getWidth() - contentWidth) / 2f + radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount <= 0) {
            return;
        }
        float startX = firstCenterX();
        float centerY = getHeight() / 2f;
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(startX + i * (radius * 2 + circleSpacing), centerY, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        float position = Math.min(currentIndex + offset, circleCount - 1);
        canvas.drawCircle(startX + position * (radius * 2 + circleSpacing), centerY, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (circleCount <= 0) {
            return;
        }
        currentIndex = Math.min(position, circleCount - 1);
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        requestLayout();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }
}
