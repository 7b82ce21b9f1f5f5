package com.ixrodor.qianxian.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * ViewPager for use inside vertically scrolling parents (lists, pull-to-refresh frames): once a
 * drag turns out horizontal, the parents are told not to take the gesture; a vertical drag is
 * left to them.
 */
public class NestingViewPager extends ViewPager {

    /**
     * This is the system touch slop, scaled to the screen density.
     */
    private final int mTouchSlop;
    private float mDownX, mDownY;

    public NestingViewPager(Context context) {
        this(context, null);
    }

    public NestingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Keep the gesture until its direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the down point, not from the previous move.
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Only a drag that is mostly vertical and past the slop goes back to the parents.
                // A horizontal drag keeps them out until the finger is lifted.
                if (dy > mTouchSlop && dy > dx) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared at the end of each gesture so the next gesture starts with the parents
                // free again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
