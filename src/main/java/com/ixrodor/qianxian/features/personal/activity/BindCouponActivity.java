/*
 * Adds a coupon to the account from a serial number and password in two requests. A confirm tap
 * checks that both fields are filled, then asks the logic object to look the coupon up. The
 * CheckCouponInfoEvent result is shown in a warning dialog, and its confirm button sends the bind
 * request. A successful BindCouponEvent posts BindCouponRefresh and closes the screen. Each
 * failure appears as a shaking message in the prompt view.
 */
package com.ixrodor.qianxian.features.personal.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.personal.BindCouponLogic;
import com.ixrodor.qianxian.features.personal.model.BindCoupon;
import com.ixrodor.qianxian.features.personal.model.BindCouponEvent;
import com.ixrodor.qianxian.features.personal.model.BindCouponRefresh;
import com.ixrodor.qianxian.features.personal.model.CheckCouponInfoEvent;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.util.LayoutUtils;
import com.ixrodor.qianxian.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定优惠券
 */
public class BindCouponActivity extends TitleBarActivity {

    @Bind(R.id.number)
    EditText number;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.prompt)
    TextView prompt;
    @Bind(R.id.btn_confirm)
    TextView btnConfirm;

    BindCouponLogic mLogic;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_bind_coupon;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("添加优惠券")
                .setTitleColorByResId(R.color.white);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Set here; onClick and both event handlers use it, so it must exist before the first tap.
        mLogic = new BindCouponLogic(mActivity);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        checkCouponInfo();
    }

    private void checkCouponInfo() {
        // Checks stop at the first empty field, serial before password, so only one message shows
        // at a time.
        if (LayoutUtils.isTextViewEmpty(number)) {
            mLogic.showTvShakeAnim(prompt, "请输入优惠券序列号");
            return;
        }

        if (LayoutUtils.isTextViewEmpty(password)) {
            mLogic.showTvShakeAnim(prompt, "请输入优惠券密码");
            return;
        }

        mLogic.checkCouponInfo(
                LayoutUtils.getTextViewText(number),
                LayoutUtils.getTextViewText(password));
    }

    private void bindCoupon() {
        // Reads both fields again instead of reusing the values sent for the lookup.
        mLogic.requestBindCoupon(
                LayoutUtils.getTextViewText(number),
                LayoutUtils.getTextViewText(password));
    }

    @Subscribe
    public void onEventMainThread(CheckCouponInfoEvent event) {
        if (event.isSuccess()) {
            setCouponData(event.getBindCouponResponse().getData());
        } else {
            // Without error info a fixed message is shown; otherwise the server's message is.
            if(event.getErrorInfo() == null)
                mLogic.showTvShakeAnim(prompt, "查看优惠券信息失败");
            else
                mLogic.showTvShakeAnim(prompt, event.getErrorInfo().getErrorMsg());
        }
    }

    @Subscribe
    public void onEventMainThread(BindCouponEvent event) {
        if (event.isSuccess()) {
            // Posted before finishing so other subscribers learn that a coupon was bound.
            EventBus.getDefault().post(new BindCouponRefresh());
            finish();
        } else {
            if(event.getErrorInfo() == null)
                mLogic.showTvShakeAnim(prompt, "优惠券绑定失败");
            else
                mLogic.showTvShakeAnim(prompt, event.getErrorInfo().getErrorMsg());
        }
    }


    public void setCouponData(BindCoupon coupon) {
        String amt = coupon.getCashCouponAmt();
        // For example, meetAmt 100 and amount 10 give "满100减10".
        String condition = "满" + coupon.getMeetAmt() + "减" + coupon.getCashCouponAmt();
        String batchNo = "" + coupon.getBatchNo();
        // The times are treated as seconds and multiplied by 1000 into milliseconds before
        // formatting as yyyy-MM-dd.
        String validTimeFrom = TimeUtils.getFormatDate(Long.parseLong(coupon.getValidForTime()) * 1000, "yyyy-MM-dd");
        String validTimeTo = TimeUtils.getFormatDate(Long.parseLong(coupon.getValidToTime()) * 1000, "yyyy-MM-dd");
        String validTime = validTimeFrom + "至" + validTimeTo;
        String suit;
        // Rule type 1 adds a note that some items are excluded; any other type shows the range
        // name alone.
        if (coupon.getCashCouponBatchRuleType() == 1) {
            suit = coupon.getCashCouponRangeName() + "(个别商品除外)";
        } else {
            suit = coupon.getCashCouponRangeName();
        }

        DialogWarning.getInstance().bindCouponDialog(mActivity, amt, condition, batchNo, validTime, suit, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                DialogWarning.getInstance().dismissDialog();
                bindCoupon();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While any view has focus, a touch reaching the activity hides the soft keyboard and
        // returns that call's result, skipping the default handling.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

}
