/*
 * Stand-in for AigeStudio's WheelPicker (1.1.x call forms): a vertical wheel that draws the
 * visible items around the selected one, scrolls and flings under touch, settles on an item
 * (a tap on another row scrolls to it) and then reports the selection.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    /** Reports the item the wheel settled on after a touch-started scroll. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    /**
     * The count is fixed at seven here, whereas the library's WheelPicker lets callers set the
     * visible item count.
     */
    private static final int VISIBLE_ITEM_COUNT = 7;
    private static final int FRAME_DELAY_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumFlingVelocity;
    private final int maximumFlingVelocity;
    private final int itemHeight;
    private final int textColor = 0xFF888888;
    private final int selectedTextColor = 0xFF333333;

    private List data = new ArrayList();
    private int selectedPosition;
    /** Scroll in pixels; item i is centered when scrollOffset == i * itemHeight. */
    private int scrollOffset;
    private int scrollState = SCROLL_STATE_IDLE;
    /** Kept for the curtain, which (as in the library) is drawn only once enabled; nothing here enables it. */
    private int curtainColor;

    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;

    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;

    private final Runnable settleRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrY());
                postDelayed(this, FRAME_DELAY_MS);
            } else {
                scrollTo(scroller.getFinalY());
                settle();
            }
        }
    };

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach View only; text size, colors and spacing are fixed below, whereas the
     * library's WheelPicker reads its own styled attributes, such as text size and colors, from
     * attrs.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()));
        float textHeight = Math.max(metrics.bottom - metrics.top, paint.getTextSize() * 1.2f);
        itemHeight = (int) Math.ceil(textHeight) + spacing;
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Shows the given items (their toString()). The selected position is kept, clamped to the new
     * size. The list is read at drawing time, so the same list may be refilled and set again.
     */
    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        stopScrolling();
        selectedPosition = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        scrollOffset = selectedPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        onWheelChangeListener = listener;
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (Object item : data) {
            maxWidth = Math.max(maxWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = centerY();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        int first = Math.max(0, (scrollOffset - (int) centerY) / itemHeight - 1);
        int last = Math.min(data.size() - 1, (scrollOffset + (int) centerY) / itemHeight + 1);
        int current = currentPosition();
        for (int i = first; i <= last; i++) {
            float itemCenter = centerY + i * itemHeight - scrollOffset;
            float distance = Math.abs(itemCenter - centerY) / (centerY <= 0 ? 1 : centerY);
            paint.setColor(i == current ? selectedTextColor : textColor);
            paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance * 0.8f)));
            canvas.drawText(String.valueOf(data.get(i)), centerX, itemCenter + baselineShift, paint);
        }
    }

    private int currentPosition() {
        if (data.isEmpty()) {
            return 0;
        }
        int position = Math.round(scrollOffset / (float) itemHeight);
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private int maxOffset() {
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    private void scrollTo(int offset) {
        int clamped = Math.max(0, Math.min(offset, maxOffset()));
        if (clamped != scrollOffset) {
            scrollOffset = clamped;
            if (onWheelChangeListener != null) {
                onWheelChangeListener.onWheelScrolled(scrollOffset);
            }
            invalidate();
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (onWheelChangeListener != null) {
                onWheelChangeListener.onWheelScrollStateChanged(state);
            }
        }
    }

    private void stopScrolling() {
        removeCallbacks(settleRunnable);
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
    }

    /** Animates to the item nearest the target offset, then settles there. */
    private void smoothScrollToItem(int targetOffset) {
        int position = Math.max(0, Math.min(Math.round(targetOffset / (float) itemHeight), data.size() - 1));
        int finalOffset = position * itemHeight;
        stopScrolling();
        scroller.startScroll(0, scrollOffset, 0, finalOffset - scrollOffset,
                Math.max(100, Math.min(600, Math.abs(finalOffset - scrollOffset) * 2)));
        setScrollState(SCROLL_STATE_SCROLLING);
        postDelayed(settleRunnable, FRAME_DELAY_MS);
    }

    private void settle() {
        if (data.isEmpty()) {
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        selectedPosition = currentPosition();
        scrollOffset = selectedPosition * itemHeight;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(selectedPosition), selectedPosition);
        }
        if (onWheelChangeListener != null) {
            onWheelChangeListener.onWheelSelected(selectedPosition);
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                stopScrolling();
                downY = event.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    // The wheel follows the finger from where it went down; the rounding rest is
                    // kept for the next move.
                    int dy = Math.round(event.getY() - lastY);
                    lastY += dy;
                    scrollTo(scrollOffset - dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minimumFlingVelocity) {
                        stopScrolling();
                        scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, maxOffset());
                        int position = Math.round(scroller.getFinalY() / (float) itemHeight);
                        scroller.setFinalY(Math.max(0, Math.min(position, data.size() - 1)) * itemHeight);
                        setScrollState(SCROLL_STATE_SCROLLING);
                        postDelayed(settleRunnable, FRAME_DELAY_MS);
                    } else {
                        smoothScrollToItem(scrollOffset);
                    }
                } else {
                    // A tap scrolls the tapped row to the middle.
                    smoothScrollToItem(scrollOffset + Math.round(event.getY() - centerY()));
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                smoothScrollToItem(scrollOffset);
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScrolling();
        super.onDetachedFromWindow();
    }
}
