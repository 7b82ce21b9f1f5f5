/*
 * View helpers that do nothing when handed a null view, read text back trimmed, check whether a
 * list is scrolled to its end, and convert a view's layout params to LinearLayout params with a
 * given size and margins. isLastItemVisible is the exception: it needs a non-null list.
 */
package com.ixrodor.qianxian.util;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Null-safe view helpers: a null view is ignored.
 */
public class LayoutUtils {

    /**
     * The trimmed text of a TextView or EditText; "" for a null view or text.
     */
    public static String getTextViewText(TextView textView) {
        // Text is trimmed, so whitespace-only input counts as empty in isTextViewEmpty.
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    public static boolean isTextViewEmpty(TextView textView) {
        return StringUtils.isEmpty(getTextViewText(textView));
    }

    /**
     * True when the list is empty, or when its last item is on screen with its bottom edge
     * inside the list.
     */
    public static boolean isLastItemVisible(AbsListView listView) {
        Adapter adapter = listView.getAdapter();
        // A list without an adapter or without items counts as scrolled to its end.
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int lastItemPosition = adapter.getCount() - 1;
        int lastVisiblePosition = listView.getLastVisiblePosition();
        // Below the last position the end is still off screen, so false is returned without
        // looking at any child.
        if (lastVisiblePosition >= lastItemPosition) {
            // getChildAt only sees attached children, so the index is relative to the first
            // visible position, e.g. first visible 10 and last visible 14 give child 4.
            View lastVisibleChild = listView.getChildAt(lastVisiblePosition - listView.getFirstVisiblePosition());
            if (lastVisibleChild != null) {
                // The last row must be shown in full above the bottom padding; a row cut off at
                // the bottom returns false.
                return lastVisibleChild.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
            }
        }
        return false;
    }

    public static void setText(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public static void setText(TextView textView, @StringRes int resId) {
        if (textView != null) {
            textView.setText(resId);
        }
    }

    public static void setTextColor(TextView textView, @ColorInt int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public static void setTextColorByResID(TextView textView, @ColorRes int resId) {
        if (textView != null) {
            textView.setTextColor(ResourcesUtils.getColor(resId));
        }
    }

    public static void setImageResource(ImageView imageView, int resId) {
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    public static void setBackgroundResource(View view, int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Gives the view LinearLayout params of the given size and margins (for a view added to a
     * LinearLayout).
     */
    public static void setLinearParams(View view, int width, int height, int topMargin,
                                       int leftMargin, int rightMargin, int bottomMargin) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams old = view.getLayoutParams();
        // Existing LinearLayout params are reused, which keeps fields such as weight and gravity;
        // params of any other type are replaced.
        LinearLayout.LayoutParams params = old instanceof LinearLayout.LayoutParams
                ? (LinearLayout.LayoutParams) old : new LinearLayout.LayoutParams(width, height);
        // Size is set again because reused params still carry their old width and height.
        params.width = width;
        params.height = height;
        // Margins arrive in the order top, left, right, bottom, unlike the usual left, top, right,
        // bottom.
        params.topMargin = topMargin;
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
        params.bottomMargin = bottomMargin;
        // Needed even when the params object was reused, because setLayoutParams is what makes the
        // view request a new layout.
        view.setLayoutParams(params);
    }
}
