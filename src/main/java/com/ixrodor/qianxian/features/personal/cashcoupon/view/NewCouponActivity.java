/*
 * Shows the user's cash coupons in three tabs (unused, used and expired) with their counts.
 * CouponPresenter fetches the data, and CouponExpandableAdapter shows it as expandable groups.
 * Choosing a tab sets STATUS to 0, 2 or -1, clears the list, requests that status and slides an
 * indicator bar to the chosen tab. The bar moves by one third of the screen width per tab. Results
 * return through the ICouponView callbacks, and onFetchCoupons sets the adapter's mode from the
 * STATUS current at that moment. initViews and initRequests depend on the presenter, the adapter
 * and one being set in initData.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.personal.activity.BindCouponActivity;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.CouponExpandableAdapter;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.bean.CouponGroupBean;
import com.ixrodor.qianxian.features.personal.cashcoupon.presenter.CouponPresenter;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.util.LayoutUtils;
import com.ixrodor.qianxian.util.ScreenUtils;
import com.ixrodor.qianxian.util.Toaster;

import java.util.List;

public class NewCouponActivity extends TitleBarActivity implements
        ICouponView,
        RadioGroup.OnCheckedChangeListener  {


    /**
     * Created in initData and released in onDestroy.
     */
    private CouponPresenter mPresenter;
    @Bind(R.id.rv_new_coupon)
    RecyclerView rvNewCoupon;
    private CouponExpandableAdapter mExpandAdapter;
    /**
     * Number of tabs; the screen width is divided by it to size and move the indicator bar.
     */
    private final int COUNT = 3;
    /**
     * For example, on a 1080-pixel-wide screen one is 360, so the bar sits at 0, 360 or 720.
     */
    private int one; // 两个相邻页面的偏移量
    /**
     * 0 is unused, 2 is used and -1 is expired, set by the left, middle and right tab handlers.
     */
    private int STATUS = 0; //优惠券的三种类别
    /**
     * Slide duration in milliseconds, passed to Animation.setDuration.
     */
    private long duration = 300;
    /**
     * Read from the intent extra; it is null when the extra is absent, and it is passed to every
     * request as the from-type.
     */
    private String isFromShopping;

    /**
     * The tab the bar currently rests at, used as the animation's start position.
     */
    private int currIndex = 0;// 当前页卡编号
    /**
     * The tab just chosen; it is copied into currIndex once the animation is built.
     */
    private int tabIndex = 0;// 当前页卡编号
    private int zero = 0;// 动画图片偏移量

    @Bind(R.id.tv_bind_coupon)
    TextView bindCoupon;
    @Bind(R.id.rb_coupon_unused)
    RadioButton rbCouponUnused;
    @Bind(R.id.rb_coupon_used)
    RadioButton rbCouponUsed;
    @Bind(R.id.rb_coupon_overdue)
    RadioButton rbCouponOverdue;
    @Bind(R.id.coupon_radio_group)
    RadioGroup couponRadioGroup;
    @Bind(R.id.coupon_list_tab_ll_bar)
    LinearLayout couponListTabLlBar;
    @Bind(R.id.tv_no_coupon)
    TextView tvNoCoupon;

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("优惠券");
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_coupon2;
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new CouponPresenter(this);
        // The adapter starts in valid mode with status 0, matching the initial STATUS.
        mExpandAdapter = new CouponExpandableAdapter(this, true,STATUS);
        isFromShopping = getIntent().getStringExtra("isFromShopping");

        // Integer division, so the bar width is the screen width over 3, rounded down.
        one = ScreenUtils.getScreenWidth() / COUNT;

    }
    @Override
    protected void initViews() {
        super.initViews();
        rvNewCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvNewCoupon.setAdapter(mExpandAdapter);
        couponRadioGroup.setOnCheckedChangeListener(this);
        // The starting tab is made non-clickable, in the same way each tab handler later disables
        // whichever tab it selects.
        rbCouponUnused.setClickable(false);
        ViewGroup.LayoutParams params = couponListTabLlBar.getLayoutParams();
        // The bar is one tab wide, so a translation of one moves it exactly one tab.
        params.width = one ;
        couponListTabLlBar.setLayoutParams(params);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The first load asks for STATUS 0, the unused tab.
        mPresenter.getCouponList(STATUS);
    }

    @Override
    public void refreshCoupons() {
        mPresenter.getCouponList(STATUS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against the presenter never having been created.
        if(mPresenter != null){
            mPresenter.onDestroy();
        }

    }

    @Override
    public String getCouponFromType() {
        return isFromShopping;
    }

    @Override
    public void showErrorMsg(String msg) {
        // String.valueOf turns a null message into the text "null", so the toast never gets a
        // null.
        Toaster.showShortToast(String.valueOf(msg));
    }

    @Override
    public void clearCoupons() {
        mExpandAdapter.clear();
    }

    @Override
    public void onFetchCoupons(List<CouponGroupBean> couponList) {
        // Maps the status to the adapter's mode: unused coupons show as valid, while used (2) and
        // expired (-1) show as not valid with their own status.
        if(STATUS == 0){
            mExpandAdapter.setValitidy(true);
            mExpandAdapter.setStatus(0);
        }else if(STATUS == 2){
            mExpandAdapter.setStatus(2);
            mExpandAdapter.setValitidy(false);
        }else{
            mExpandAdapter.setStatus(-1);
            mExpandAdapter.setValitidy(false);
        }
        mExpandAdapter.setItems(couponList);
    }

    @Override
    public void setCount(int valid, int used, int notValid) {
        // Counts go straight into the three tab labels, for example "未使用(3)".
        LayoutUtils.setText(rbCouponUnused,"未使用("+ valid+")");
        LayoutUtils.setText(rbCouponUsed,"已使用("+ used+")");
        LayoutUtils.setText(rbCouponOverdue,"已过期("+ notValid+")");
    }

    @OnClick(value = R.id.tv_bind_coupon)
    public void bindCoupon(){
        mPresenter.bindCoupon();
    }

    @Override
    public void jumpToBindPage() {
        simpleStartActivity(BindCouponActivity.class);
    }

    @Override
    public void setCouponVisible(boolean isVisible) {
        tvNoCoupon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reports the change to the VdsAgent instrumentation before handling it.
        VdsAgent.onCheckedChanged(this, group, checkedId);
        Animation animation = null;
        // All tabs are made clickable again, and the handler for the chosen tab then disables only
        // that one, so tapping the current tab does nothing.
        rbCouponUnused.setClickable(true);
        rbCouponUsed.setClickable(true);
        rbCouponOverdue.setClickable(true);
        switch (checkedId) {
            case R.id.rb_coupon_unused:
                animation = onLeftChecked();
                break;
            case R.id.rb_coupon_used:
                animation = onMiddleChecked();
                break;
            case R.id.rb_coupon_overdue:
                animation = onRightChecked();
                break;
                default:
                    break;
        }
        animation.setFillAfter(true);// True:图片停在动画结束位置
        animation.setDuration(duration);
        // Updated after the handler has read currIndex, so the next change starts from this tab.
        currIndex = tabIndex;
        couponListTabLlBar.startAnimation(animation);
    }

    /**
     * Switches to the unused tab and slides the bar from the old tab back to 0; for example,
     * coming from tab 2 with one = 360, it moves from 720 to 0.
     */
    public Animation onLeftChecked() {
        Animation animation = null;
        rbCouponUnused.setClickable(false);
        mExpandAdapter.clear();
        STATUS = 0;
        mPresenter.getCouponList(STATUS);
        tabIndex = 0;

        if (currIndex == 0) {
            animation = new TranslateAnimation(zero, zero, zero, zero);
        } else if (currIndex == 1) {
            animation = new TranslateAnimation(one, zero, zero, zero);
        } else if (currIndex == 2) {
            animation = new TranslateAnimation(one * 2, zero, zero, zero);
        }
        return animation;
    }

    /**
     * Switches to the used tab (STATUS 2) and slides the bar to one; coming from tab 2, it moves
     * from 2×one back to one.
     */
    private Animation onMiddleChecked() {
        Animation animation = null;
        rbCouponUsed.setClickable(false);
        mExpandAdapter.clear();
        STATUS = 2;
        mPresenter.getCouponList(STATUS);
        tabIndex = 1;
        if (currIndex == 0) {
            animation = new TranslateAnimation(zero, one, zero, zero);
        } else if (currIndex == 1) {
            animation = new TranslateAnimation(zero, zero, zero, zero);
        } else if (currIndex == 2) {
            animation = new TranslateAnimation(one * 2, one, zero, zero);
        }
        return animation;
    }

    /**
     * Switches to the expired tab (STATUS -1) and slides the bar to 2×one; coming from tab 1, with
     * one = 360, it moves from 360 to 720.
     */
    private Animation onRightChecked() {
        Animation animation = null;
        rbCouponOverdue.setClickable(false);
        mExpandAdapter.clear();
        STATUS = -1;
        mPresenter.getCouponList(STATUS);
        tabIndex = 2;
        if (currIndex == 0) {
            animation = new TranslateAnimation(zero, one * 2, zero, zero);
        } else if (currIndex == 1) {
            animation = new TranslateAnimation(one, one * 2, zero, zero);
        } else if (currIndex == 2) {
            animation = new TranslateAnimation(zero, zero, zero, zero);
        }
        return animation;
    }
}
