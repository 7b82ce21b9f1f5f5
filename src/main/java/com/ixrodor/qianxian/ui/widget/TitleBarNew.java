/*
 * Provides a title bar that works exactly like TitleBar but inflates widget_title_bar_new, with
 * its own Mode enum and prime table. Each constructor inflates the layout into this view, binds
 * the back icon, title, right image, right text and right container with ButterKnife, and applies
 * the default mode. A Mode value is a product of primes, and a child is shown only when that value
 * is divisible by the child's prime. The setters return this for chaining, and setActivity has to
 * come before a colour background that also tints the status bar.
 */
package com.ixrodor.qianxian.ui.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.ui.activity.BaseActivity;
import com.ixrodor.qianxian.util.LayoutUtils;
import com.ixrodor.qianxian.util.ResourcesUtils;
import com.ixrodor.qianxian.util.StatusBarUtils;

public class TitleBarNew extends RelativeLayout {

    //添加子view素数标志
    public static final int NAVI_BACK = 0;
    public static final int TITLE = 1;
    public static final int RIGHT_IMAGE = 2;
    public static final int RIGHT_TEXT = 3;
    /**
     * Per-child primes indexed by the four constants above: back 2, title 3, right image 5, right
     * text 7.
     */
    public static int [] primes = {2,3,5,7};

    @Bind(R.id.rl_titlebar_root)
    RelativeLayout mRlRoot;

    @Bind(R.id.iv_titlebar_navi_back)
    ImageView mIvNaviBack;

    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitle;

    @Bind(R.id.fl_titlebar_right)
    FrameLayout mFlRight;

    @Bind(R.id.iv_titlebar_right)
    ImageView mIvRight;

    @Bind(R.id.tv_titlebar_right)
    TextView mTvRight;

    /**
     * Current display mode, null only until init applies the default.
     */
    private Mode mMode;

    public TitleBarNew(Context context) {
        super(context);
        init(context);
    }

    public TitleBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBarNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        View parent = View.inflate(context, R.layout.widget_title_bar_new, this);
        ButterKnife.bind(parent);

        // Always true during construction, so NaviBack_Title (value 6) is applied: back and title
        // shown, right image and right text hidden.
        if (mMode == null) {
            this.setMode(Mode.getDefault());
        }
    }

    /**
     * Needed only by setTitleBarBackgroundResource when isColor is true.
     */
    private BaseActivity mActivity;

    public void setActivity(BaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * 设置标题文字颜色
     */
    public TitleBarNew setTitleColorByResId(@ColorRes int resID) {
        LayoutUtils.setTextColorByResID(mTvTitle, resID);
        return this;
    }

    /**
     * 设置标题文字颜色
     */
    public TitleBarNew setTitleColor(@ColorInt int color) {
        LayoutUtils.setTextColor(mTvTitle, color);
        return this;
    }

    /**
     * 设置TitleBar背景图片资源
     *
     * @param isColor 背景如果为颜色资源，是否要设置状态栏背景
     */
    public TitleBarNew setTitleBarBackgroundResource(@ColorRes @DrawableRes int resID, boolean isColor) {
        LayoutUtils.setBackgroundResource(mRlRoot, resID);
        // The resource id is reused as the status bar colour, so it must be a colour and mActivity
        // must already be set.
        if (isColor) {
            StatusBarUtils.setColorResource(mActivity, resID);
        }
        return this;
    }

    /**
     * 设置标题
     *
     * @param resID 资源id
     */
    public TitleBarNew setTitle(@StringRes int resID) {
        LayoutUtils.setText(mTvTitle, resID);
        return this;
    }

    /**
     * 设置标题
     *
     * @param text 文本值
     */
    public TitleBarNew setTitle(CharSequence text) {
        LayoutUtils.setText(mTvTitle, text);
        return this;
    }

    /**
     * 设置右边文本
     *
     * @param resID 资源id
     */
    public TitleBarNew setRightText(@StringRes int resID) {
        // Looks up the string and reuses the CharSequence overload.
        setRightText(ResourcesUtils.getString(resID));
        return this;
    }

    /**
     * 设置右边文本
     *
     * @param text 文本值
     */
    public TitleBarNew setRightText(CharSequence text) {
        LayoutUtils.setText(mTvRight, text);
        return this;
    }

    /**
     * 设置右边文本的颜色
     *
     * @param resId 颜色资源
     */
    public TitleBarNew setRightTextColorByResId(@ColorRes int resId) {
        LayoutUtils.setTextColorByResID(mTvRight, resId);
        return this;
    }
    /**
     * 设置导航返回按钮
     * @param resId 资源
     */
    public TitleBarNew setBackImageResource(@DrawableRes int resId) {
        LayoutUtils.setImageResource(mIvNaviBack, resId);
        return this;
    }
    /**
     * 设置右边图片按钮
     */
    public TitleBarNew setRightImageResource(@DrawableRes int resID) {
        LayoutUtils.setImageResource(mIvRight, resID);
        return this;
    }
    /**
     * 设置导航返回按钮点击事件
     */
    public TitleBarNew setBackOnClickListener(OnClickListener onClickListener) {
        LayoutUtils.setClickListener(mIvNaviBack, onClickListener);
        return this;
    }

    /**
     * 设置右边文字按钮点击事件
     */
    public TitleBarNew setBackClickListener(OnClickListener onClickListener) {
        // Despite its name, this sets the click handler of the right text view.
        LayoutUtils.setClickListener(mTvRight, onClickListener);
        return this;
    }

    /**
     * 设置右边图片/右边文字按钮视图点击事件
     */
    public TitleBarNew setRightClickListener(OnClickListener onClickListener) {
        // Listener on the right container, receiving clicks on both right children.
        LayoutUtils.setClickListener(mFlRight, onClickListener);
        return this;
    }

    /**
     * 设置TitleBar显示的组件
     *
     * @param mode 显示的组件
     */
    public TitleBarNew setMode(Mode mode) {
        // All four children are re-evaluated, e.g. NaviBack_Title_RightImage = 2 * 3 * 5 = 30
        // shows back, title and right image, while 30 % 7 = 2 hides the right text.
        this.mMode = mode;

        setVisibility(mIvNaviBack, NAVI_BACK);
        setVisibility(mTvTitle, TITLE);
        setVisibility(mIvRight, RIGHT_IMAGE);
        setVisibility(mTvRight, RIGHT_TEXT);
        return this;
    }

    /**
     * 设置view视图显示
     *
     * @param view    视图
     * @param primeNo 索引素数
     */
    private void setVisibility(View view, int primeNo) {
        // VISIBLE when the mode value divides evenly by the child's prime, GONE otherwise;
        // Title_RightImage = 15 gives 15 % 2 = 1, so the back icon is hidden.
        view.setVisibility((mMode.getIntValue() % primes[primeNo]) == 0 ? VISIBLE : GONE);
    }

    /**
     * 设置TitleBar右边是否可见
     *
     * @param isVisible 是否可见
     */
    public void setRightVisibility(boolean isVisible) {
        // Acts on the right container only and does not change mMode or the children's own
        // visibility.
        mFlRight.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 可扩展mode表示mode其实就是常量
     */
    public enum Mode {
        /**
         * Constant values are products of the primes of the shown children: 3, 6, 15, 42 and 30 in
         * declaration order.
         */
        Title_Only(primes[TITLE]),
        NaviBack_Title(primes[NAVI_BACK] * primes[TITLE]),
        Title_RightImage(primes[TITLE] * primes[RIGHT_IMAGE]),
        NaviBack_Title_RightText(primes[NAVI_BACK] * primes[TITLE] * primes[RIGHT_TEXT]),
        NaviBack_Title_RightImage(primes[NAVI_BACK] * primes[TITLE] * primes[RIGHT_IMAGE]);

        private int mIntValue;

        Mode(int intValue) {
            this.mIntValue = intValue;
        }

        public static Mode getDefault() {
            return NaviBack_Title;
        }

        public int getIntValue() {
            return mIntValue;
        }
    }
}
