/*
 * A blank view whose height is set to the status bar height, or to zero when
 * SystemUtils.isInStatusBarBlackList() reports true. The height is reapplied each time the view's
 * size changes.
 */
package com.ixrodor.qianxian.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodor.qianxian.util.ScreenUtils;
import com.ixrodor.qianxian.util.SystemUtils;

public class FakeStatusBar extends View {
    public FakeStatusBar(Context context) {
        super(context);
    }

    public FakeStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeStatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // setLayoutParams asks for another layout pass. Once the height matches the target, the
        // size stops changing, so this does not repeat endlessly.
        initHeight();
    }

    private void initHeight() {
        try {
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // A view without layout params gets new ones with full width and status-bar height
            // before the height rule below is applied.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            }
            if (!SystemUtils.isInStatusBarBlackList()) {
                layoutParams.height = statusBarHeight;
            } else {
                layoutParams.height = 0;
            }

            // Any exception in this method is discarded, leaving the current layout params
            // unchanged.
            setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }
}
