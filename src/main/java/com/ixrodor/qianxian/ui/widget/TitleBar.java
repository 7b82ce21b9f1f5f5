/*
 * Provides a reusable title bar view with a back icon, a title, and a right-hand area holding an
 * image and a text. Each constructor inflates widget_title_bar into itself and binds the child
 * views with ButterKnife, then applies the default mode. Which children are visible is driven by
 * Mode, whose value is a product of primes: a child is shown when the mode value is divisible by
 * that child's prime. Most setters return this so calls can be chained, and setActivity must be
 * called before any status bar colouring.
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

/*******************************************************************************
 * com.ixrodor.qianxian.ui.widget.TitleBar
 *
 * <p/>Description:标题栏控件
 ******************************************************************************/
public class TitleBar extends RelativeLayout {

    //添加子view素数标志
    public static final int NAVI_BACK = 0;
    public static final int TITLE = 1;
    public static final int RIGHT_IMAGE = 2;
    public static final int RIGHT_TEXT = 3;
    /**
     * Prime assigned to each child, indexed by NAVI_BACK, TITLE, RIGHT_IMAGE and RIGHT_TEXT: back
     * 2, title 3, right image 5, right text 7.
     */
    public static int[] primes = {2, 3, 5, 7};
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
     * Current display mode; every visibility decision in setVisibility divides its value.
     */
    private Mode mMode;

    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        View parent = View.inflate(context, R.layout.widget_title_bar, this);
        ButterKnife.bind(parent);

        // During construction mMode is still null, so the default NaviBack_Title is always
        // applied, showing back and title and hiding both right views.
        if (mMode == null) {
            this.setMode(Mode.getDefault());
        }
    }

    /**
     * Used only when a background colour also recolours the status bar; it stays null until
     * setActivity is called.
     */
    private BaseActivity mActivity;

    public void setActivity(BaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * 设置标题文字颜色
     */
    public TitleBar setTitleColorByResId(@ColorRes int resID) {
        LayoutUtils.setTextColorByResID(mTvTitle, resID);
        return this;
    }

    /**
     * 设置标题文字颜色
     */
    public TitleBar setTitleColor(@ColorInt int color) {
        LayoutUtils.setTextColor(mTvTitle, color);
        return this;
    }

    /**
     * 设置TitleBar背景图片资源
     *
     * @param isColor 背景如果为颜色资源，是否要设置状态栏背景
     */
    public TitleBar setTitleBarBackgroundResource(@ColorRes @DrawableRes int resID, boolean isColor) {
        LayoutUtils.setBackgroundResource(mRlRoot, resID);
        // With isColor true the same resource id is forwarded as a status bar colour, so mActivity
        // must already be set through setActivity.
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
    public TitleBar setTitle(@StringRes int resID) {
        LayoutUtils.setText(mTvTitle, resID);
        return this;
    }

    /**
     * 设置标题
     *
     * @param text 文本值
     */
    public TitleBar setTitle(CharSequence text) {
        LayoutUtils.setText(mTvTitle, text);
        return this;
    }

    /**
     * 设置右边文本
     *
     * @param resID 资源id
     */
    public TitleBar setRightText(@StringRes int resID) {
        // Resolves the string resource and delegates to the CharSequence overload.
        setRightText(ResourcesUtils.getString(resID));
        return this;
    }

    /**
     * 设置右边文本
     *
     * @param text 文本值
     */
    public TitleBar setRightText(CharSequence text) {
        LayoutUtils.setText(mTvRight, text);
        return this;
    }

    /**
     * 设置右边文本的颜色
     *
     * @param resId 颜色资源
     */
    public TitleBar setRightTextColorByResId(@ColorRes int resId) {
        LayoutUtils.setTextColorByResID(mTvRight, resId);
        return this;
    }

    /**
     * 设置导航返回按钮
     *
     * @param resId 资源
     */
    public TitleBar setBackImageResource(@DrawableRes int resId) {
        LayoutUtils.setImageResource(mIvNaviBack, resId);
        return this;
    }

    /**
     * 设置右边图片按钮
     */
    public TitleBar setRightImageResource(@DrawableRes int resID) {
        LayoutUtils.setImageResource(mIvRight, resID);
        return this;
    }

    /**
     * 设置导航返回按钮点击事件
     */
    public TitleBar setBackOnClickListener(OnClickListener onClickListener) {
        LayoutUtils.setClickListener(mIvNaviBack, onClickListener);
        return this;
    }

    /**
     * 设置右边文字按钮点击事件
     */
    public TitleBar setBackClickListener(OnClickListener onClickListener) {
        // Attaches the listener to the right text view, not to the back icon.
        LayoutUtils.setClickListener(mTvRight, onClickListener);
        return this;
    }

    /**
     * 设置右边图片/右边文字按钮视图点击事件
     */
    public TitleBar setRightClickListener(OnClickListener onClickListener) {
        // Attaches the listener to the right container, so it covers both the right image and the
        // right text.
        LayoutUtils.setClickListener(mFlRight, onClickListener);
        return this;
    }

    /**
     * 设置TitleBar显示的组件
     *
     * @param mode 显示的组件
     */
    public TitleBar setMode(Mode mode) {
        // Visibility is recomputed for all four children on each call, e.g.
        // NaviBack_Title_RightText has value 2 * 3 * 7 = 42, divisible by 2, 3 and 7 but not 5, so
        // back, title and right text show and the right image is hidden.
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
        // A child is VISIBLE when the mode value is a multiple of its prime, otherwise GONE;
        // Title_Only = 3 leaves 3 % 2 = 1, so the back icon is hidden.
        view.setVisibility((mMode.getIntValue() % primes[primeNo]) == 0 ? VISIBLE : GONE);
    }

    /**
     * 设置TitleBar右边是否可见
     *
     * @param isVisible 是否可见
     */
    public void setRightVisibility(boolean isVisible) {
        // Toggles only the right container; the mode's choice for the right image and text is
        // kept, so hiding and then showing the container restores that choice.
        mFlRight.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 可扩展mode表示mode其实就是常量
     */
    public enum Mode {
        /**
         * Each constant is the product of the primes of the children it shows, e.g.
         * Title_RightImage = 3 * 5 = 15 and NaviBack_Title_RightImage = 2 * 3 * 5 = 30.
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

        /**
         * Applied by init while the bar is constructed.
         */
        public static Mode getDefault() {
            return NaviBack_Title;
        }

        public int getIntValue() {
            return mIntValue;
        }
    }
}
