/*
 * Banner view made of a NestingViewPager with an IndicatorView of dots laid over its bottom.
 * setPages copies the data, builds a fresh CirclePagerAdapter and jumps to the start item. When
 * looping is on the adapter reports LOOP_ROUNDS copies of the data, and an idle listener moves the
 * pager back to the middle on reaching either end. Auto play is a self-reposting Runnable on a
 * main-thread Handler: startLoop and stopLoop set mLooping, while touch, attach and detach remove
 * or repost the Runnable without changing that flag.
 */
package com.ixrodor.qianxian.ui.widget.LoopViewPager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixrodor.qianxian.ui.widget.LoopViewPager.holder.HolderCreator;
import com.ixrodor.qianxian.ui.widget.LoopViewPager.holder.ViewHolder;
import com.ixrodor.qianxian.ui.widget.NestingViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager: pages are built by ViewHolders from a data list, can loop endlessly, turn by
 * themselves every interval and show a row of dots at the bottom. Touching the pager holds the
 * automatic turning until the finger is lifted.
 */
public class CircleViewPager extends FrameLayout {

    public static final int INDICATOR_CENTER = 0;
    public static final int INDICATOR_LEFT = 1;
    public static final int INDICATOR_RIGHT = 2;

    /**
     * A looping pager reports this many rounds of the data and starts in the middle.
     */
    private static final int LOOP_ROUNDS = 500;

    private final NestingViewPager mViewPager;
    private final IndicatorView mIndicatorView;
    /**
     * Bound to the main looper, so the Runnable always changes pages on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds a copy of the list passed to setPages, so later changes to the caller's list do not
     * reach the pager.
     */
    private final List<Object> mList = new ArrayList<>();
    private HolderCreator<? extends ViewHolder> mHolderCreator;
    private OnPageClickListener mOnPageClickListener;

    private boolean mCanLoop = true;
    /**
     * Copy of mCanLoop taken in setPages; the adapter and listener read this one, so setCanLoop
     * waits for the next setPages.
     */
    private boolean mLoopActive;
    private boolean mAutoPlay;
    /**
     * True between startLoop and stopLoop; touch and attach use it to decide whether to reschedule
     * after a pause.
     */
    private boolean mLooping;
    private boolean mShowIndicator = true;
    /**
     * Read on each repost, so a new interval applies from the next scheduled turn.
     */
    private int mInterval = 3000;
    private int mIndicatorGravity = INDICATOR_CENTER;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // Count is 0 before the first setPages, when there is no adapter.
            int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
            if (count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                // Past the last item it jumps to 0 with no animation; without looping and with 3
                // pages, item 2 is followed by item 0.
                mViewPager.setCurrentItem(next < count ? next : 0, next < count);
            }
            // Reposts even when there is nothing to turn; only removeCallbacks ends the cycle.
            mHandler.postDelayed(this, mInterval);
        }
    };

    public CircleViewPager(Context context) {
        this(context, null);
    }

    public CircleViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new NestingViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorView = new IndicatorView(context);
        mIndicatorView.setRadius(dpToPx(3));
        addView(mIndicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Called after addView, when the indicator's params are already FrameLayout.LayoutParams,
        // which the cast in applyIndicatorGravity needs.
        applyIndicatorGravity();

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!mList.isEmpty()) {
                    // With 3 pages, item 751 lights dot 751 % 3 = 1.
                    mIndicatorView.setCurrent(position % mList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Jump back to the middle before a looping pager runs out of rounds.
                if (state == ViewPager.SCROLL_STATE_IDLE && isLoopEnabled()) {
                    int current = mViewPager.getCurrentItem();
                    int count = mViewPager.getAdapter().getCount();
                    if (current == 0 || current == count - 1) {
                        // With 3 pages (count 1500, start 750), stopping at 1499 jumps to 750 +
                        // 1499 % 3 = 752, the same data without animation.
                        mViewPager.setCurrentItem(getStartItem() + current % mList.size(), false);
                    }
                }
            }
        });
    }

    /**
     * @param gravity INDICATOR_CENTER, INDICATOR_LEFT or INDICATOR_RIGHT
     */
    public void setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        applyIndicatorGravity();
    }

    /**
     * Shows or hides the dots; with a single page they stay hidden.
     */
    public void isShowIndicator(boolean showIndicator) {
        mShowIndicator = showIndicator;
        updateIndicatorVisibility();
    }

    /**
     * @param interval time between two automatic turns in ms
     */
    public void setInterval(int interval) {
        mInterval = interval;
    }

    /**
     * @param radius dot radius in dp
     */
    public void setIndicatorRadius(int radius) {
        mIndicatorView.setRadius(dpToPx(radius));
    }

    public void setIndicatorColor(int normalColor, int checkedColor) {
        mIndicatorView.setColors(normalColor, checkedColor);
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        mOnPageClickListener = onPageClickListener;
    }

    public void setAutoPlay(boolean autoPlay) {
        // Only stored; turning starts on the next setPages or startLoop.
        mAutoPlay = autoPlay;
    }

    /**
     * Takes effect with the next setPages.
     */
    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    /**
     * Replaces the pages and starts turning them when auto play is on.
     */
    public <T> void setPages(List<T> list, HolderCreator<? extends ViewHolder> holderCreator) {
        // A null list leaves no pages, and the adapter then reports a count of 0.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mHolderCreator = holderCreator;
        mLoopActive = mCanLoop;
        // A new adapter each time makes the pager rebuild every page from the new data.
        mViewPager.setAdapter(new CirclePagerAdapter());
        // With looping on the pager starts in the middle, so it can be swiped both ways from the
        // first page.
        mViewPager.setCurrentItem(getStartItem(), false);
        mIndicatorView.setCount(mList.size());
        mIndicatorView.setCurrent(0);
        updateIndicatorVisibility();
        if (mAutoPlay) {
            startLoop();
        }
    }

    public void startLoop() {
        // Removing first ensures only one Runnable is ever queued, however often startLoop is
        // called.
        stopLoop();
        // With 0 or 1 pages nothing is queued and mLooping stays false.
        if (mAutoPlay && mList.size() > 1) {
            mLooping = true;
            mHandler.postDelayed(mLoopRunnable, mInterval);
        }
    }

    public void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Pauses turning during a touch; mLooping stays set, so lifting the finger starts
                // a full interval again.
                mHandler.removeCallbacks(mLoopRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mLooping) {
                    mHandler.removeCallbacks(mLoopRunnable);
                    mHandler.postDelayed(mLoopRunnable, mInterval);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes after a detach that removed the Runnable but left mLooping set.
        if (mLooping) {
            mHandler.removeCallbacks(mLoopRunnable);
            mHandler.postDelayed(mLoopRunnable, mInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the Runnable while detached, so the Handler no longer posts it.
        mHandler.removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }

    private boolean isLoopEnabled() {
        // Looping needs at least 2 pages; with one page the pager has a single item.
        return mLoopActive && mList.size() > 1;
    }

    private int getStartItem() {
        // With 3 pages and looping, the start item is 250 * 3 = 750.
        return isLoopEnabled() ? (LOOP_ROUNDS / 2) * mList.size() : 0;
    }

    private void updateIndicatorVisibility() {
        // Shown only when wanted and there are at least 2 pages.
        mIndicatorView.setVisibility(mShowIndicator && mList.size() > 1 ? VISIBLE : GONE);
    }

    private void applyIndicatorGravity() {
        LayoutParams lp = (LayoutParams) mIndicatorView.getLayoutParams();
        int horizontal;
        switch (mIndicatorGravity) {
            case INDICATOR_LEFT:
                horizontal = Gravity.LEFT;
                break;
            case INDICATOR_RIGHT:
                horizontal = Gravity.RIGHT;
                break;
            default:
                horizontal = Gravity.CENTER_HORIZONTAL;
                break;
        }
        lp.gravity = Gravity.BOTTOM | horizontal;
        // 10dp margin on the left, right and bottom, none on top.
        int margin = dpToPx(10);
        lp.setMargins(margin, 0, margin, margin);
        mIndicatorView.setLayoutParams(lp);
    }

    private int dpToPx(float dp) {
        // Rounds, unlike a plain cast, so 3dp at density 2.625 (7.875px) becomes 8px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()));
    }

    public interface OnPageClickListener {
        /**
         * @param position index of the clicked page's data in the list given to setPages
         */
        void onPageClick(int position);
    }

    private class CirclePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // 3 pages with looping on give 1500 items.
            return isLoopEnabled() ? mList.size() * LOOP_ROUNDS : mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps any of the repeated items back to its index in mList.
            final int realPosition = position % mList.size();
            // A new holder is made for each page created, and it is not kept.
            ViewHolder<Object> holder = mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext(), realPosition);
            holder.onBind(container.getContext(), mList.get(realPosition), realPosition, mList.size());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageClickListener != null) {
                        // Reports the data index, not the pager item, so every copy of a page
                        // gives the same number.
                        mOnPageClickListener.onPageClick(realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view returned by instantiateItem is the key object, so it is removed directly.
            container.removeView((View) object);
        }
    }

    /**
     * Row of round dots; the current one is drawn in the checked colour.
     */
    private static class IndicatorView extends View {

        /**
         * Draws the dots from mCount, mCurrent and mRadius; the setters measure again or redraw as
         * needed.
         */
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int mCount;
        private int mCurrent;
        private int mRadius;
        private int mNormalColor = Color.parseColor("#88FFFFFF");
        private int mCheckedColor = Color.WHITE;

        IndicatorView(Context context) {
            super(context);
        }

        void setCount(int count) {
            mCount = count;
            requestLayout();
            invalidate();
        }

        void setCurrent(int current) {
            mCurrent = current;
            invalidate();
        }

        void setRadius(int radius) {
            mRadius = radius;
            requestLayout();
            invalidate();
        }

        void setColors(int normalColor, int checkedColor) {
            mNormalColor = normalColor;
            mCheckedColor = checkedColor;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Dots are 2 radii wide with 2 radii between them.
            int width = mCount <= 0 ? 0 : mCount * 2 * mRadius + (mCount - 1) * 2 * mRadius;
            // Example: 3 dots of radius 6px give 36 + 24 = 60px wide and 12px high.
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(2 * mRadius, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (int i = 0; i < mCount; i++) {
                mPaint.setColor(i == mCurrent ? mCheckedColor : mNormalColor);
                // Dot centres lie 4 radii apart: with radius 6px they are at 6, 30 and 54, ending
                // at 60px.
                canvas.drawCircle(mRadius + i * 4 * mRadius, mRadius, mRadius, mPaint);
            }
        }
    }
}
