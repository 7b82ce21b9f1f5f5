/*
 * Shows a small rounded count label over a corner of another view. The constructor styles the
 * label; given a target, wrapTarget moves the target into a new FrameLayout at the target's old
 * place and adds the label above it. applyPosition turns mBadgePosition into FrameLayout gravity,
 * so it has an effect only once the label sits in a FrameLayout. The label is created GONE, and
 * show() and hide() switch its visibility.
 */
package com.ixrodor.qianxian.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small count badge drawn over a corner of a target view. The constructor puts the target into a
 * FrameLayout that takes its place (same index, layout params and id) and lays the badge over it.
 * The badge starts hidden; show() and hide() switch it.
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    /**
     * The CC alpha byte makes the default red slightly see-through.
     */
    private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#CCFF0000");

    /**
     * One drawable is kept for the label's whole life, so setBadgeBackgroundColor recolours it in
     * place without losing the corner radius.
     */
    private final GradientDrawable mBackground = new GradientDrawable();
    /**
     * Stored even when no FrameLayout holds the label yet; wrapTarget applies it later through
     * applyPosition.
     */
    private int mBadgePosition = POSITION_TOP_RIGHT;

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        // Padding is horizontal only, so the height comes from the text and the 16dp minimum.
        int padding = dipToPx(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dipToPx(16));
        setMinHeight(dipToPx(16));
        // A radius of half the 16dp minimum height makes a one-character badge a circle and widens
        // longer text into a pill.
        mBackground.setCornerRadius(dipToPx(8));
        mBackground.setColor(DEFAULT_BADGE_COLOR);
        setBackground(mBackground);
        setVisibility(View.GONE);
        // With a null target the label is styled but not placed anywhere, and the caller must add
        // it to a layout.
        if (target != null) {
            wrapTarget(target);
        }
    }

    private void wrapTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container = new FrameLayout(getContext());
        if (parent != null) {
            // Index and params are read before removeView, because afterwards the target no longer
            // has them in this parent.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            // The container takes the target's id too, so sibling rules (RelativeLayout) that
            // point at the target still find it.
            container.setId(target.getId());
            if (params != null) {
                parent.addView(container, index, params);
            } else {
                parent.addView(container, index);
            }
        }
        // Lets the badge draw past the container's bounds, so parts of it outside the target's
        // area are not cut off.
        container.setClipChildren(false);
        // The target is added first and the badge second, so FrameLayout draws the badge on top.
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only now does the badge hold FrameLayout.LayoutParams, so the stored position can turn
        // into gravity.
        applyPosition();
    }

    public void setBadgeBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
    }

    /**
     * @param position one of the POSITION_ constants; 2 is the top right corner
     */
    public void setBadgePosition(int position) {
        this.mBadgePosition = position;
        applyPosition();
    }

    private void applyPosition() {
        // Skips the gravity change when the label is not in a FrameLayout, for example after a
        // null target; the position stays stored.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        switch (mBadgePosition) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                break;
            case POSITION_TOP_RIGHT:
            // Any unknown value falls back to the top right corner, the same as the default.
            default:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        // Setting the params again makes the parent lay the badge out with the new gravity.
        setLayoutParams(lp);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * The cast truncates, so 4dp at density 2.625 (10.5px) becomes 10px.
     */
    private int dipToPx(float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getResources().getDisplayMetrics());
    }
}
