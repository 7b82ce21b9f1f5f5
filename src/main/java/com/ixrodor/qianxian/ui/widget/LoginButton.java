/*
 * Shows a floating, draggable login button as an image over an activity. After a short delay it
 * reads its measured size, computes its drag bounds and takes its position from static fields, so
 * every instance shares the spot where the button was last left. Dragging moves it. On release it
 * clamps its height and animates to the screen side that holds its centre, while a tap without a
 * drag opens LoginActivity. layout is overridden so normal layout passes keep it at the shared
 * spot, and refreshSelf, show and dismiss do nothing on the listed activities.
 */
package com.ixrodor.qianxian.ui.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.app.MainApp;
import com.ixrodor.qianxian.app.MemoryData;
import com.ixrodor.qianxian.features.authentication.ForgetPwdActivity;
import com.ixrodor.qianxian.features.authentication.LoginActivity;
import com.ixrodor.qianxian.features.launch.ForegroundAdvertiseActivity;
import com.ixrodor.qianxian.features.launch.LauncherActivity;
import com.ixrodor.qianxian.features.personal.activity.RegisterActivity;
import com.ixrodor.qianxian.features.personal.activity.SupplierApplyActivity;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.features.webview.PrivacyWebViewActivity;
import com.ixrodor.qianxian.ui.activity.BaseActivity;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.PreferencesUtils;
import com.ixrodor.qianxian.util.ScreenUtils;

import java.util.List;

public class LoginButton extends AppCompatImageView {

    //初始透明度
    public static final float ALPHA_RATE = .79f;
    //初始y坐标参考值
    public static final float INIT_Y_RATE = .4f;
    //x轴上吸附隐藏的比例
    public static final float X_CLIP_RATE = .15f;
    //x吸附动画的时间
    public static final int ANIM_DURATION = 260;
    //不处理登录按钮的页面
    public static final Class<?>[] WHILE_LIST = new Class<?>[]{
            LauncherActivity.class,
            LoginActivity.class,
            SupplierApplyActivity.class,
            RegisterActivity.class,
            ForegroundAdvertiseActivity.class,
            ForgetPwdActivity.class,
            PrivacyWebViewActivity.class
    };
    /**
     * These are read once when the class is loaded and are not read again later.
     */
    public static final int SCREEN_WIDTH = ScreenUtils.getScreenWidth();
    public static final int SCREEN_HEIGHT = ScreenUtils.getScreenHeight();
    public static final int STATUS_BAR_HEIGHT = ScreenUtils.getStatusBarHeight();
    //y轴上下两端保留的间距
    public static final int Y_GAP = ScreenUtils.dpToPx(55.0f);

    /**
     * diffX and diffY are the finger's offset in raw screen pixels from the ACTION_DOWN point
     * mStartX, mStartY.
     */
    private int diffX, diffY, mStartX, mStartY;
    private int mWidth, mHeight;
    //控件左，上，右，下 的边界
    private int mLeftBound, mTopBound, mRightBound, mBottomBound;
    //控件吸附在右侧时的左坐标
    private int mLeftMax;
    /**
     * This is 0 until initData runs, so before then any movement at all counts as a drag.
     */
    private int mTouchSlop;
    private boolean isAnimating;
    private boolean isMoving;
    private BaseActivity mActivity;
    /**
     * Because these are static, the resting position is shared by every instance and outlives each
     * activity.
     */
    private static int x, y;

    public LoginButton(Context context) {
        super(context);
        init(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The context has to be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) context;
        setImageResource(R.mipmap.global_login_button_2x);
        setAlpha(ALPHA_RATE);
        //延迟到测量完成后再初始化坐标并显示
        setVisibility(View.INVISIBLE);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
                refreshSelf();
                // Visibility here follows only the login state, whatever the activity is.
                setVisibility(MemoryData.isLogin() ? View.GONE : View.VISIBLE);
            }
        }, 200);
    }

    private void initData() {
        mTouchSlop = ViewConfiguration.get(MainApp.getInstance()).getScaledTouchSlop();
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        //左右边界允许控件宽度的15%移出屏幕，下边界扣除状态栏高度
        mLeftBound = -(int) (mWidth * X_CLIP_RATE);
        mRightBound = (int) (mWidth * X_CLIP_RATE) + SCREEN_WIDTH;
        mTopBound = 0;
        mBottomBound = SCREEN_HEIGHT - STATUS_BAR_HEIGHT;

        //控件吸附在右侧时的左坐标
        mLeftMax = SCREEN_WIDTH - (int) (mWidth * (1.0f - X_CLIP_RATE));

        //初始位置：吸附在右侧，高度为屏幕的40%
        if (x == 0 && y == 0) {
            // This only happens while both statics are still 0, which is the first time any
            // instance initialises; later instances start at the last snapped spot.
            x = mLeftMax;
            y = (int) (SCREEN_HEIGHT * INIT_Y_RATE);
        }
    }


    @Override
    public void layout(int l, int t, int r, int b) {
        // During a drag or snap animation the requested rectangle is used; otherwise it is ignored
        // and the view goes to the shared x, y, so the parent's layout passes never move it.
        if (isMoving || isAnimating) {
            // A request that puts the view at the origin is dropped while moving, so the button
            // does not jump to the corner.
            if (l == 0 && t == 0) {
                return;
            }
            super.layout(l, t, r, b);
            return;
        }
        super.layout(x, y, x + getMeasuredWidth(), y + getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps this view receiving the MOVE and UP events that
        // follow a DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) event.getRawX();
                mStartY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                diffX = (int) (event.getRawX() - mStartX);
                diffY = (int) (event.getRawY() - mStartY);
                //当允许滑动（滑动距离大于最小滑动距离）时，移动控件
                if (Math.abs(diffX) > mTouchSlop || Math.abs(diffY) > mTouchSlop) {
                    isMoving = true;
                }
                if (isMoving) {
                    // x and y stay at the old resting spot for the whole drag; the view is placed
                    // at that spot plus the running offset, clamped by refreshSelf.
                    refreshSelf(x + diffX, y + diffY);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (isMoving) {
                    // The dragged top becomes the stored y, kept at least Y_GAP from the top and
                    // bottom of the screen.
                    y = getTop();
                    //myView边界控制
                    if (y < Y_GAP) {
                        y = Y_GAP;
                    } else if (y + mHeight > SCREEN_HEIGHT - Y_GAP) {
                        y = SCREEN_HEIGHT - Y_GAP - mHeight;
                    }
                    // For example, a 100 px button released with left 600 on a 1080 px screen has
                    // centre 650 > 540, so it snaps right. x is set to the target at once, while
                    // the animator drives the visible left until it gets there.
                    int centerX = getLeft() + mWidth / 2;
                    if (centerX > SCREEN_WIDTH / 2) {
                        ValueAnimator valueAnimator = createValueAnimator(true);
                        valueAnimator.start();
                        x = mLeftMax;
                    } else {
                        ValueAnimator valueAnimator = createValueAnimator(false);
                        valueAnimator.start();
                        x = mLeftBound;
                    }
                } else {
                    // A release without passing the touch slop is treated as a tap.
                    mActivity.simpleStartActivity(LoginActivity.class);
                }
                isMoving = false;
                diffY = diffX = 0;
                break;
        }
        return true;
    }

    /**
     * 刷新x,y坐标后的布局
     */
    public void refreshSelf() {
        if (isInWhileList(mActivity)) {
            return;
        }
        refreshSelf(x, y);
    }

    /**
     * The rectangle is moved, never resized, to fit the bounds; for example, left -40 with
     * mLeftBound -15 becomes left -15, right 85 for a 100 px button.
     */
    private void refreshSelf(int left, int top) {
        int right = left + mWidth;
        int bottom = mHeight + top;
        if (left < mLeftBound) {
            left = mLeftBound;
            right = left + mWidth;
        }
        // The right edge is checked after the left one, so if the button were wider than the
        // allowed range, the right bound would decide.
        if (right > mRightBound) {
            right = mRightBound;
            left = right - mWidth;
        }
        if (top < mTopBound) {
            top = mTopBound;
            bottom = top + mHeight;
        }
        if (bottom > mBottomBound) {
            bottom = mBottomBound;
            top = bottom - mHeight;
        }
        layout(left, top, right, bottom);
        invalidate();
    }

    private ValueAnimator createValueAnimator(final boolean crossedHalf) {
        int destX;
        if (crossedHalf) {
            destX = mLeftMax;
        } else {
            destX = mLeftBound;
        }
        // The view's left is animated from where it is now to the chosen side over ANIM_DURATION
        // ms, with top kept at the stored y.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(getLeft(), destX);
        valueAnimator.setDuration(ANIM_DURATION);
        final int finalX = destX;

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final int currX = (int) animation.getAnimatedValue();
                // When the last value arrives, isAnimating is cleared first, so that final layout
                // goes through the normal path using x, which already equals finalX.
                if (currX == finalX) {
                    isAnimating = false;
                }
                refreshSelf(currX, y);
            }
        });
        // This is set before the caller starts the animator, so layout already accepts animated
        // positions on the first update.
        isAnimating = true;
        return valueAnimator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public static boolean isInWhileList(Activity activity) {
        List<Class<?>> classList = ListUtils.arrayToList(WHILE_LIST);
        // Until the "is_first_launch" preference is stored as false (its default is true),
        // SiteSelectionActivity also counts as a listed page.
        if (PreferencesUtils.getBoolean("is_first_launch", true)) {
            classList.add(SiteSelectionActivity.class);
        }
        return classList.contains(activity.getClass());
    }

    public void show() {
        if (isInWhileList(mActivity)) {
            return;
        }
        // A logged-in user never sees the button, even if show is called.
        if (MemoryData.isLogin()) {
            setVisibility(View.GONE);
            return;
        }
        if (getVisibility() == VISIBLE) {
            return;
        }
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        if (isInWhileList(mActivity)) {
            return;
        }
        if (getVisibility() == GONE) {
            return;
        }
        setVisibility(View.GONE);
    }
}
