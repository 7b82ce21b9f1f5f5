/*
 * Shows the coupons that can be applied to an order in two tabs, usable (STATUS -2) and unusable
 * (STATUS -3), and lets the user confirm a selection. initData reads the incoming CouponExtra for
 * the source flag and one batch of already applied coupon IDs. initRequests then asks the
 * presenter for the list, and results come back through the IOrderCouponView callbacks.
 * onFetchCoupons rebuilds the adapter groups and marks the chosen IDs in each batch's
 * cashCouponMap. The title bar's right text and the back key read those marks to send the
 * selection, or ask whether to drop the coupon. Switching tabs clears the list, refetches with the
 * new STATUS and slides the indicator bar by one tab width.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.order.model.CouponExtra;
import com.ixrodor.qianxian.features.order.model.UseCouponEvent;
import com.ixrodor.qianxian.features.personal.activity.BindCouponActivity;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.NewCouponLogic;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.OrderCouponExpandableAdapter;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.bean.CouponGroupBean;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.bean.NewCoupon;
import com.ixrodor.qianxian.features.personal.cashcoupon.presenter.OrderCouponPresenter;
import com.ixrodor.qianxian.features.personal.model.BindCouponRefresh;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.ui.widget.TitleBar;
import com.ixrodor.qianxian.util.LayoutUtils;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.ResourcesUtils;
import com.ixrodor.qianxian.util.ScreenUtils;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 优惠券选择(订单)
 */

public class OrderCouponActivity extends TitleBarActivity implements IOrderCouponView, RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.rv_new_coupon)
    RecyclerView rvNewCoupon;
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
    @Bind(R.id.ll_coupon_add)
    LinearLayout llCouponAdd;
    private OrderCouponPresenter mPresenter;
    private List<String> couponIdList;
    /**
     * IDs to re-mark after the next fetch, filled from defaultCoupons on a tab switch or by
     * recordCoupon.
     */
    private ArrayList<String> coupons;
    /**
     * Collects the adapter's selection after each fetch; restoreCoupon copies it into coupons.
     */
    private ArrayList<String> defaultCoupons;
    //Adapter
    private OrderCouponExpandableAdapter mAdapter;
    /**
     * Width of one tab in pixels, which is the screen width divided by COUNT. It is used both as
     * the indicator bar width and as the translate distance, e.g. a 1080px screen gives 540.
     */
    private int one;
    //优惠券状态
    private int STATUS = -2;
    private final int COUNT = 2;// 2个Tab页面
    private long duration = 300L;
    /**
     * Tab the indicator bar sits under before a switch; onCheckedChanged copies tabIndex here
     * after building the slide.
     */
    private int currIndex = 0;//当前页卡编号
    private int zero = 0;//动画图片偏移量
    private int tabIndex = 0;
    private int batchNo;
    /**
     * Stays true until the unusable tab is first opened; the incoming coupon IDs are pre-marked
     * only while it is true.
     */
    private boolean isFirst;
    /**
     * True when the order arrived with coupons applied; it decides whether backing out asks about
     * cancelling them.
     */
    private boolean isSelect;
    private String isFromShopping;


    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightText)
                .setTitle("优惠券")
                .setTitleColorByResId(R.color.white)
                .setRightText("确定")
                .setRightTextColorByResId(R.color.white);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_coupon2;
    }


    @Override
    protected void initData() {
        super.initData();
        isFirst = true;
        // Computed before initViews, which sizes the indicator bar from it.
        one = ScreenUtils.getScreenWidth() / COUNT;
        mPresenter = new OrderCouponPresenter(this);
        couponIdList = new ArrayList<>();
        coupons = new ArrayList<>();
        defaultCoupons = new ArrayList<>();
        mAdapter = new OrderCouponExpandableAdapter(this, true);
        CouponExtra couponExtra = (CouponExtra) getExtraFromJumpIntent(CouponExtra.getExtraName());
        // With no extra passed, the source flag falls back to "1".
        isFromShopping = couponExtra == null ? "1" : couponExtra.getIsFromShopping();
        if (couponExtra != null && !ListUtils.isEmpty(couponExtra.getUsedCashCouponInfos())) {
            // Only the first used-coupon entry is read: its batch number and its coupon ID list.
            batchNo = couponExtra.getUsedCashCouponInfos().get(0).getBatchNo();
            couponIdList.addAll(couponExtra.getUsedCashCouponInfos().get(0).getCashCouponIDList());
        }
        isSelect = !ListUtils.isEmpty(couponIdList);
    }

    @Override
    protected void initViews() {
        super.initViews();
        //隐藏使用过优惠券Tab
        rbCouponUsed.setVisibility(View.GONE);
        llCouponAdd.setVisibility(View.GONE);
        rvNewCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvNewCoupon.setAdapter(mAdapter);
        couponRadioGroup.setOnCheckedChangeListener(this);
        // The usable tab starts checked, so it is made unclickable to stop a re-tap from
        // refetching; onCheckedChanged re-enables both tabs, and the chosen handler disables its
        // own.
        rbCouponUnused.setClickable(false);
        // Narrows the indicator bar to one tab's width so it sits under a single tab.
        ViewGroup.LayoutParams params = couponListTabLlBar.getLayoutParams();
        params.width = one;
        couponListTabLlBar.setLayoutParams(params);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mPresenter.getCouponList(STATUS);
    }

    public void refreshCoupons() {
        mPresenter.getCouponList(STATUS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public String getCouponFromType() {
        return isFromShopping;
    }

    @Override
    public void showErrorMsg(String message) {
        Toaster.showShortToast(String.valueOf(message));
    }


    @Override
    public void clearCoupons() {
        mAdapter.clear();
    }

    /**
     * Snapshots the adapter's current selection into coupons, so the next onFetchCoupons marks
     * those IDs again.
     */
    public void recordCoupon() {
        coupons.clear();
        coupons.addAll(mAdapter.getSelectCoupons());
    }

    @Override
    public void setCouponVisible(boolean isVisible) {
        tvNoCoupon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void restoreCoupon() {
        coupons.clear();
        coupons.addAll(defaultCoupons);
    }

    @Override
    public void onFetchCoupons(ArrayList<NewCoupon.DataBean.ValidListBean> couponList) {
        // For each incoming ID, every group whose batch number equals batchNo has that ID marked
        // true in its map, but only while isFirst. For example, incoming ["A"] and a batch-7 group
        // holding ["A","B"] with batchNo 7 leaves A true and B unmarked.
        for (String couponId : couponIdList) {
            for (NewCoupon.DataBean.ValidListBean couponListBean : couponList) {
                if (batchNo == couponListBean.getBatchNo()) {
                    mAdapter.setBatchString(String.valueOf(batchNo));
                    for (String s1 : couponListBean.getCashCouponIDList()) {
                        if (StringUtils.isEquals(couponId, s1) && isFirst) {
                            couponListBean.getCashCouponMap().put(couponId, true);
                        }
                    }
                }
            }
        }
        // Only the usable tab puts the adapter in valid mode.
        if (STATUS == -2) {
            mAdapter.setValitidy(true);
        } else {
            mAdapter.setValitidy(false);
        }
        //bean ==>bean.Group
        List<CouponGroupBean> groupList = new ArrayList<>();
        // Each batch becomes one expandable group, with its coupon list as the children.
        for (NewCoupon.DataBean.ValidListBean bean : couponList) {
            CouponGroupBean groupBean = new CouponGroupBean(bean.getCashCouponJsonModelList(), bean);
            groupList.add(groupBean);
        }

        mAdapter.setItems(groupList);
        // After setItems, any coupon whose cashCouponID is in coupons is marked again, so a
        // selection survives a tab switch or refetch.
        if (!ListUtils.isEmpty(coupons)) {
            for (NewCoupon.DataBean.ValidListBean validListBean : mAdapter.getCouponList()) {
                for (NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean
                        cashCouponJsonModelListBean : validListBean.getCashCouponJsonModelList()) {
                    for (String s : coupons) {
                        if (StringUtils.isEquals(s, cashCouponJsonModelListBean.getCashCouponID())) {
                            validListBean.getCashCouponMap().put(s, true);
                        }
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // The first group is opened automatically only in valid mode, and only when its
        // getIsSpread is 1.
        if (mAdapter.isValitidy() && groupList.size() != 0 && groupList.get(0).getGroupInfoBean().getIsSpread() == 1) {
            mAdapter.expandGroup(groupList.get(0));
        }
        // Appends without clearing, so the list grows with each fetch.
        defaultCoupons.addAll(mAdapter.getSelectCoupons());
    }

    @Subscribe
    public void onEventMainThread(UseCouponEvent event) {
        // A successful event with from 1 closes the page. A failure shows the server's message, or
        // the no-network string when there is no error info.
        if (event.isSuccess()) {
            if (event.getFrom() == 1) {
                finish();
            }
        } else {
            if (event.getErrorInfo() != null) {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, ResourcesUtils.getString(R.string.request_no_network),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // This check runs only when coupons were applied on arrival and the usable tab is showing.
        // If any group still has a marked coupon, the page just closes. Otherwise a dialog asks:
        // the first button only closes the page, and the second sends an empty selection through
        // NewCouponLogic.
        if (isSelect && STATUS != -3) {
            for (NewCoupon.DataBean.ValidListBean couponListBean : mAdapter.getCouponList()) {
                if (couponListBean.getCashCouponMap().containsValue(true)) {
                    finish();
                    return;
                }
            }
            DialogWarning.getInstance().showTwoButtonWarnDialog(mActivity, "提示", "确定取消优惠券?",
                    "返回", "确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogWarning.getInstance().dismissDialog();
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogWarning.getInstance().dismissDialog();
                    new NewCouponLogic(mActivity).chooseCoupon("");
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Any marked coupon in any group sends the adapter's selection to the presenter. With none
        // marked, the same cancel dialog as the back key is shown.
        for (NewCoupon.DataBean.ValidListBean couponListBean : mAdapter.getCouponList()) {
            if (couponListBean.getCashCouponMap().containsValue(true)) {
                mPresenter.chooseCoupon(mAdapter.getSelectCoupon());
                return;
            }
        }
        DialogWarning.getInstance().showTwoButtonWarnDialog(mActivity, "提示", "确定取消优惠券?",
                "返回", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogWarning.getInstance().dismissDialog();
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogWarning.getInstance().dismissDialog();
                new NewCouponLogic(mActivity).chooseCoupon("");
            }
        });
    }


    @Subscribe
    public void onEventMainThread(BindCouponRefresh event) {
        // A coupon bound elsewhere triggers a refetch for the tab now showing.
        mPresenter.getCouponList(STATUS);
    }

    @OnClick(R.id.tv_bind_coupon)
    public void bindCoupon() {
        mPresenter.bindCoupon();
    }

    @Override
    public void jumpToBindPage() {
        simpleStartActivity(BindCouponActivity.class);
    }

    /**
     * RadioGroup状态发生改变
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Animation animation = null;
        rbCouponUnused.setClickable(true);
        rbCouponOverdue.setClickable(true);

        // Both tab cases restore the last captured selection before refetching, so onFetchCoupons
        // marks it again.
        switch (checkedId) {
            case R.id.rb_coupon_overdue:
                restoreCoupon();
                animation = onRightChecked();
                break;
            case R.id.rb_coupon_unused:
                restoreCoupon();
                animation = onLeftChecked();
                break;
            default:
                break;
        }
        // setFillAfter keeps the bar at the end position after the slide.
        animation.setFillAfter(true);
        animation.setDuration(duration);
        currIndex = tabIndex;
        couponListTabLlBar.startAnimation(animation);
    }


    public Animation onLeftChecked() {
        Animation animation = null;
        // Shows the confirm text again, which onRightChecked hides on the unusable tab.
        mTitleBar.setRightVisibility(true);
        rbCouponUnused.setClickable(false);
        mAdapter.clear();
        STATUS = -2;
        mPresenter.getCouponList(STATUS);
        tabIndex = 0;
        // From the left tab the slide has zero length. From the right tab the bar moves from one
        // back to zero, e.g. 540 to 0.
        if (currIndex == 0) {
            animation = new TranslateAnimation(zero, zero, zero, zero);
        } else if (currIndex == 1) {
            animation = new TranslateAnimation(one, zero, zero, zero);
        }
        return animation;
    }

    public Animation onRightChecked() {
        Animation animation = null;
        // After the unusable tab has been opened, the incoming IDs are no longer pre-marked; only
        // the restored coupons list marks items.
        isFirst = false;
        // Hides the confirm text, so no selection can be sent from the unusable list.
        mTitleBar.setRightVisibility(false);
        rbCouponOverdue.setClickable(false);
        mAdapter.clear();
        STATUS = -3;
        mPresenter.getCouponList(STATUS);
        tabIndex = 1;
        // From the left tab the bar slides from zero to one, e.g. 0 to 540; from the right tab it
        // stays at one.
        if (currIndex == 0) {
            animation = new TranslateAnimation(zero, one, zero, zero);
        } else if (currIndex == 1) {
            animation = new TranslateAnimation(one, one, zero, zero);
        }
        return animation;
    }


    /**
     * 设置数量
     */
    @Override
    public void setCount(int validity, int unvalidity) {
        // Writes the counts into the tab labels, e.g. validity 3 gives "可使用(3)".
        LayoutUtils.setText(rbCouponUnused, "可使用(" + validity + ")");
        LayoutUtils.setText(rbCouponOverdue, "不可使用(" + unvalidity + ")");
    }
}
