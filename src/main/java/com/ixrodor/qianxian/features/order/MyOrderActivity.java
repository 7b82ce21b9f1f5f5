/*
 * Shows the user's orders in a tabbed, pull-to-refresh, paged list with per-status count badges. A
 * radio-button change clears the list, sets STATUS, and requests the first page through
 * MyOrderLogic. It also slides the tab indicator from the previous tab's x offset to the new tab's
 * offset. Answers arrive as a MyOrderEvent on the event bus, which fills or appends mOrderSet,
 * updates the badges and switches between the list and the empty view. mOffset, mCurrentCounter
 * and STATUS are shared by the request, scroll and event paths. initViews needs isWechatPay from
 * initData to choose four or five tabs.
 */
package com.ixrodor.qianxian.features.order;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.cart.CartActivity;
import com.ixrodor.qianxian.features.cart.CartLogic;
import com.ixrodor.qianxian.features.cart.model.AddCartAgainEvent;
import com.ixrodor.qianxian.features.cart.model.PositionEvent;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.order.model.CancelSuccessEvent;
import com.ixrodor.qianxian.features.order.model.MyOrderEvent;
import com.ixrodor.qianxian.features.order.model.MyOrderExtra;
import com.ixrodor.qianxian.features.order.model.MyOrderResponse;
import com.ixrodor.qianxian.features.payment.pay.PayActivity;
import com.ixrodor.qianxian.features.payment.pay.PaySuccessEvent;
import com.ixrodor.qianxian.features.personal.activity.SOStatisticsActivity;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.ui.widget.BadgeView;
import com.ixrodor.qianxian.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单界面
 */
public class MyOrderActivity extends TitleBarActivity implements MyOrderAdapter.onOrderClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * These fields must be bound before initData runs, because initData already reads
     * orderListRbWaitpay and both placeholder layouts.
     */
    @Bind(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * Tab for orders awaiting payment. It is visible only when the issupportpay extra is true, and
     * in that case the layout has five tab slots.
     */
    @Bind(R.id.order_list_rb_waitpay)
    RadioButton orderListRbWaitpay;
    @Bind(R.id.order_list_rb_unpay)
    RadioButton orderListRbUnpay;
    @Bind(R.id.order_list_rb_distribution)
    RadioButton orderListRbDistribution;
    @Bind(R.id.order_list_rb_completed)
    RadioButton orderListRbCompleted;
    @Bind(R.id.order_list_rb_cancel)
    RadioButton orderListRbCancel;
    @Bind(R.id.order_list_radio_group)
    RadioGroup orderListRadioGroup;
    /**
     * Tab indicator bar. Its width is set to one slot in initViews, and every tab change slides it
     * with a TranslateAnimation.
     */
    @Bind(R.id.order_list_tab_ll_bar)
    LinearLayout orderListTabLlBar;
    /**
     * Empty-state layout, shown in place of the list whenever mOrderSet is empty after a load.
     */
    @Bind(R.id.rv_order_none)
    RelativeLayout rvOrderNone;
    /**
     * Pull-to-refresh container around the list; a pull restarts paging at offset 0.
     */
    @Bind(R.id.pf_order_ptr_frame)
    PtrClassicFrameLayout pfOrderPtrFrame;
    /**
     * 我的订单列表
     */
    private List<MyOrderResponse.DataBean.WapListBean> mOrderSet;
    /**
     * Adapter built over mOrderSet in initData. Each in-place change to that list is followed by a
     * notify call on this adapter.
     */
    private MyOrderAdapter mAdapter;
    /**
     * Sends the order-list requests; the answers come back as MyOrderEvent through the event bus.
     */
    private MyOrderLogic mLogic;
    private MyOrderResponse mResponse;
    /**
     * Extra name under which the order's soid is passed to MyOrderDetailsActivity.
     */
    public static final String ORDERSOID = "ordersoid";
    /**
     * Used for buy-again requests and for refreshing the cart count.
     */
    private CartLogic mCartLogic;
    /**
     * 订单状态，请求订单列表时使用
     */
    public int STATUS = 1;
    /**
     * The myorder_type extra in initRequests uses these values to choose a tab. The tabs then send
     * other values as STATUS: the completed tab sends AUDITED (3) and the cancel tab sends CHU_KU
     * (0).
     */
    public static final int CHU_KU = 0;
    public static final int CANCEL = 1;
    public static final int UN_AUDIT = 2;
    public static final int AUDITED = 3;
    public static final int UN_PAID = 4;

    /**
     * Size of the last page received. Load-more fires only while this is at least the page size of
     * 20, so a short page ends paging.
     */
    private int mCurrentCounter;

    /**
     * Badges over the first row of count buttons. The three views with suffix 1 repeat three of
     * these counts over the second row of buttons, which has no wait-pay badge.
     */
    private BadgeView waitPayView;
    private BadgeView unPayView;
    private BadgeView deliveryView;
    private BadgeView outOfStockView;
    private BadgeView unPayView1;
    private BadgeView deliveryView1;
    private BadgeView outOfStockView1;
    /**
     * Read from the issupportpay extra. True gives five tabs with wait-pay in slot 0; false gives
     * four tabs.
     */
    private boolean isWechatPay;
    @Bind(R.id.btn_waitpay_badge)
    Button waitPayBadge;
    @Bind(R.id.btn_unpay_badge)
    Button unPayBadge;
    @Bind(R.id.btn_delivery_badge)
    Button deliveryBadge;
    @Bind(R.id.btn_outofstock_badge)
    Button outOfStockBadge;
    @Bind(R.id.btn_unpay_badge1)
    Button unPayBadge1;
    @Bind(R.id.btn_delivery_badge1)
    Button deliveryBadge1;
    @Bind(R.id.btn_outofstock_badge1)
    Button outOfStockBadge1;
    @Bind(R.id.ll_top_zhanwei)
    LinearLayout llTopZhanwei;
    @Bind(R.id.ll_top_zhanwei1)
    LinearLayout llTopZhanwei1;
    @Bind(R.id.tv_prompot)
    TextView tvPrompot;

    /**
     * Number of tab slots that share the screen width; initViews resets it to 5 or 4.
     */
    private int COUNT = 4;
    /**
     * Indicator slide time in milliseconds.
     */
    private long duration = 300;
    /**
     * Slot the indicator currently sits on; it is used as the start point of the next slide.
     */
    private int currIndex = 0;
    /**
     * Pixel x offsets of tab slots 0 to 4; initViews computes all except zero from the screen
     * width.
     */
    private int zero = 0;
    private int one;
    private int two;

    private int three;
    private int four;
    /**
     * Target slot of the tab being selected. It is copied into currIndex after the switch.
     */
    private int tabIndex = 0;
    /**
     * Row offset for the next request. It moves in steps of the page size 20.
     */
    private int mOffset = 0;
    /**
     * Records whether the undeliverable-address prompt has been shown, so it appears at most once
     * per activity instance.
     */
    boolean isShow = false;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("我的订单");
    }

    /**
     * Creates the list, adapter and logic objects, then reads payment support from the intent. It
     * swaps the placeholder layouts so that only one of llTopZhanwei and llTopZhanwei1 is visible.
     * initViews and onCheckedChanged later read the isWechatPay value set here.
     */
    @Override
    protected void initData() {
        super.initData();
        mOrderSet = new ArrayList<>();
        mAdapter = new MyOrderAdapter(this, mOrderSet);
        mAdapter.setOnOrderClickListener(this);
        mLogic = new MyOrderLogic(this);
        mCartLogic = new CartLogic(this);
        //是否支持微信支付
        Intent intent = getIntent();
        // Defaults to false when the extra is absent, which gives the four-tab layout.
        isWechatPay = intent.getBooleanExtra("issupportpay", false);
        if (isWechatPay) {//如果支持微信支付，待支付列表显示出来,去除占位布局
            orderListRbWaitpay.setVisibility(View.VISIBLE);
            llTopZhanwei1.setVisibility(View.GONE);
            llTopZhanwei.setVisibility(View.VISIBLE);
        } else {//不支持微信支付时，待支付列表隐藏，加上占位布局
            orderListRbWaitpay.setVisibility(View.GONE);
            llTopZhanwei.setVisibility(View.GONE);
            llTopZhanwei1.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Picks the starting tab from myorder_type, which defaults to UN_AUDIT and so selects the
     * unpay tab. It then calls onCheckedChanged directly instead of relying on the radio listener,
     * so the first request and indicator slide happen here. Example: myorder_type 0 checks the
     * completed tab, whose handler then sends STATUS 3.
     */
    @Override
    protected void initRequests() {
        super.initRequests();
        //请求订单数据，显示Activity时就显示待配货的列表
        int myorder_type = getIntent().getIntExtra("myorder_type", UN_AUDIT);
        int checkedId = 0;
        switch (myorder_type) {
            case CHU_KU://已完成
                orderListRbCompleted.setChecked(true);
                checkedId = R.id.order_list_rb_completed;
                break;
            case CANCEL://已取消
                orderListRbCancel.setChecked(true);
                checkedId = R.id.order_list_rb_cancel;
                break;
            case UN_AUDIT://待配货
                orderListRbUnpay.setChecked(true);
                checkedId = R.id.order_list_rb_unpay;
                break;
            case AUDITED://配送中
                orderListRbDistribution.setChecked(true);
                checkedId = R.id.order_list_rb_distribution;
                break;
            case UN_PAID://待支付
                orderListRbWaitpay.setChecked(true);
                checkedId = R.id.order_list_rb_waitpay;
                // Set before the handler runs; onCheckedChanged sets the same value again.
                STATUS = UN_PAID;
                break;
            default:
                break;
        }
        onCheckedChanged(orderListRadioGroup, checkedId);
    }

    /**
     * Wires up the list, the scroll listener and the radio listener, and wraps each badge button
     * in a BadgeView. It then sizes the tab indicator to one slot width and installs the refresh
     * handler.
     */
    @Override
    protected void initViews() {
        super.initViews();
        tvPrompot.setVisibility(View.GONE);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setHasFixedSize(true);
        rvOrder.setAdapter(mAdapter);
        rvOrder.addOnScrollListener(mOnScrollListener);
        orderListRadioGroup.setOnCheckedChangeListener(this);
        //角标
        waitPayView = new BadgeView(this, waitPayBadge);
        unPayView = new BadgeView(this, unPayBadge);
        deliveryView = new BadgeView(this, deliveryBadge);
        outOfStockView = new BadgeView(this, outOfStockBadge);
        unPayView1 = new BadgeView(this, unPayBadge1);
        deliveryView1 = new BadgeView(this, deliveryBadge1);
        outOfStockView1 = new BadgeView(this, outOfStockBadge1);

        // Relies on initData having set isWechatPay, since that flag decides the slot count.
        if (isWechatPay) {
            COUNT = 5;
        } else {
            COUNT = 4;
        }

        //获取一个屏幕多宽
        Display display = getWindowManager().getDefaultDisplay();
        // Slot offsets are multiples of screenW / COUNT, using integer division. For example, 1080
        // px with 5 tabs gives one=216, two=432, three=648, four=864; with 4 tabs it gives 270,
        // 540, 810, 1080.
        int screenW = display.getWidth();
        one = screenW / COUNT;
        two = one * 2;
        three = one * 3;
        four = one * 4;

        //设置tab块的宽度
        ViewGroup.LayoutParams params = orderListTabLlBar.getLayoutParams();
        // The indicator spans exactly one slot, so sliding it by a slot offset places it under
        // that tab.
        params.width = one;
        orderListTabLlBar.setLayoutParams(params);
        pfOrderPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the list can no longer scroll toward its top.
                return MyOrderActivity.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always reloads the first page of the current STATUS.
                mOffset = 0;
                requestOrderList(false);
            }
        });
        tvPrompot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the prompt opens the statistics screen and closes this one.
                simpleStartActivity(SOStatisticsActivity.class);
                finish();
            }
        });
    }


    /**
     * After an order is cancelled, reloads the first page of the current tab.
     */
    @Subscribe
    public void onEventMainThread(CancelSuccessEvent event) {
        mOffset = 0;
        requestOrderList(false);
    }


    /**
     * Pull-to-refresh check. frame and header are ignored; only the scroll position of content
     * decides.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    /**
     * Returns true when the view can still scroll toward its top. Below API 14, an AbsListView
     * counts as scrolled when its first visible row is past 0 or its first child sits above the
     * top padding. Other views count as scrolled when scrollY is positive. From API 14,
     * canScrollVertically(-1) gives the answer.
     */
    public static boolean canChildScrollUp(View mTarget) {
        if (Build.VERSION.SDK_INT < 14) {
            if (mTarget instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) mTarget;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView
                        .getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                return mTarget.getScrollY() > 0;
            }
        } else {
            return mTarget.canScrollVertically(-1);
        }
    }

    /**
     * 请求订单列表数据
     *
     * @param isLoadMore 是否是上拉加载更多
     */
    private void requestOrderList(boolean isLoadMore) {
        // A fresh load always starts at row 0, whatever mOffset held before.
        if (!isLoadMore) {
            mOffset = 0;
        }
        // Page size is fixed at 20. This must match the >= 20 check in mOnScrollListener and the
        // ±20 steps on mOffset.
        mLogic.getMyOrderInfo(STATUS, mOffset, 20, isLoadMore);
    }

    /**
     * Advances one page before requesting: after the first page, mOffset goes from 0 to 20 and
     * rows 20 to 39 are asked for. onGetLoadMoreStoreListFailure undoes this step on failure.
     */
    public void loadMoreProductList() {
        mOffset = mOffset + 20;
        requestOrderList(true);
    }


    /**
     * Steps mOffset back one page so the next scroll to the end asks for the same rows again.
     */
    public void onGetLoadMoreStoreListFailure() {
        mOffset = mOffset - 20;
    }


    /**
     * Stops the refresh indicator after a failed first-page load.
     */
    public void onGetStoreListFailure() {
        pfOrderPtrFrame.refreshComplete();
    }


    /**
     * Triggers load-more when the list is scrolled to its end.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // Only a full last page of 20 rows suggests there is more data. A 7-row page, for
            // example, sets mCurrentCounter to 7 and stops paging until the next fresh load.
            if (mCurrentCounter >= 20) {
                Logger.d("Loading", "the state is Loading, just wait..");
                loadMoreProductList();
            }
        }

    };


    /**
     * Only a tap on the order's image strip opens the details screen, passing the soid under
     * ORDERSOID; other view ids are ignored.
     */
    @Override
    public void onItemClick(View view, int position, String soid) {
        switch (view.getId()) {
            case R.id.ll_order_img_list:
                MyOrderExtra extra = new MyOrderExtra();
                // The extra name is set through a static setter before this instance receives the
                // soid.
                MyOrderExtra.setExtraName(ORDERSOID);
                extra.setSoid(soid);
                simpleStartActivity(MyOrderDetailsActivity.class, extra);
                break;
            default:
                break;
        }
    }

    /**
     * Joins the order's non-gift items into one string of productSysNo,quantity pairs, each
     * followed by an underscore. It sends that string to the cart together with the order's SysNo.
     * Example: items (101, 2), a gift (205, 1) and (307, 3) give 101,2_307,3_. The answer comes
     * back as AddCartAgainEvent.
     */
    @Override
    public void onBuyAgain(View view, int position) {
        StringBuffer sysno = new StringBuffer();
        for (MyOrderResponse.DataBean.WapListBean.ProductListBean bean : mOrderSet.get(position).getProductList()) {
            if (bean.getIsGift() == 0) {//不是赠品才能再次购买
                sysno.append(bean.getProductSysNo() + "," + bean.getQuantity() + "_");
            }
        }
        // sysno stays empty when the order has no items or only gifts; in that case a toast is
        // shown and no cart call is made.
        if (StringUtils.isEmpty(sysno)) {
            Toaster.showShortToast("无法再次购买");
            return;
        }
        mCartLogic.addCartAgain(sysno.toString(), String.valueOf(mOrderSet.get(position).getSysNo()));

    }

    /**
     * Opens PayActivity with the order's SOID, converted to a string, as the pay_soid extra.
     */
    @Override
    public void onPay(View view, int position) {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("pay_soid", mOrderSet.get(position).getSOID() + "");
        startActivity(intent);
    }

    /**
     * Delivered on the main thread; reloads page one of the current tab after a payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaySuccessEvent event) {
        requestOrderList(false);
    }

    /**
     * Handles each order-list answer. On success with error code 0, it replaces or appends rows
     * according to isLoadMore and refreshes the badges. The address prompt is checked for any
     * success, whatever the code. On failure, it takes badge counts from the event itself, undoes
     * a load-more step or ends a refresh, clears the list for code 1, and then chooses between the
     * list and the empty view.
     */
    @Subscribe
    public void onEventMainThread(MyOrderEvent event) {
        if (event.isSuccess()) {//返回成功
            // The error code is compared as an integer, so it must be numeric. A nonzero code
            // leaves the rows and badges as they were.
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                pfOrderPtrFrame.setVisibility(View.VISIBLE);
                rvOrder.setVisibility(View.VISIBLE);
                rvOrderNone.setVisibility(View.GONE);
                if (!event.isLoadMore()) {
                    getProductListData(event.getResponse().getData().getWapList(), event.isLoadMore());
                } else {
                    getLoadMoreProductListData(event.getResponse().getData().getWapList());
                }
                //设置订单的个数
                int unPayTotal = event.getResponse().getData().getUnOrderCount();
                int deliveryTotal = event.getResponse().getData().getIngOrderCount();
                int outOfStockTotal = event.getResponse().getData().getOutedOrderCount();
                int waitPayTotal = event.getResponse().getData().getWaitPayOrderCount();
                setOrderBadge(unPayTotal, deliveryTotal, outOfStockTotal, waitPayTotal);

            }
            // Shown at most once per activity, only when the count is above 0, and hidden again
            // after 5000 ms.
            if (!isShow && event.getResponse().getData().getLessLessDeliverableCount() > 0) {
                tvPrompot.setVisibility(View.VISIBLE);
                isShow = true;
                String prompttxt = "还有" + event.getResponse().getData().getLessLessDeliverableCount() + "个地址未满足起送标准，请至个人中心查看:)";
                tvPrompot.setText(prompttxt);
                // The 1000 ms ticks do nothing; only onFinish matters, and it hides the prompt
                // after 5 seconds.
                CountDownTimer timer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        tvPrompot.setVisibility(View.GONE);
                    }
                };
                timer.start();
            }
        } else {//返回失败
            Logger.d("order_debug", event.getUnCount() + "---" + event.getIngCount());
            //设置订单的个数
            setOrderBadge(event.getUnCount(), event.getIngCount(), event.getOutedCount(), event.getWaitPayCount());

            // A failed load-more keeps the existing rows and undoes the offset step. A failed
            // fresh load stops the refresh indicator and, for code 1, empties the list.
            if (event.isLoadMore()) {
                onGetLoadMoreStoreListFailure();
            } else {
                onGetStoreListFailure();
                if (event.getErrorInfo() != null && StringUtils.isEquals(event.getErrorInfo().getErrorCode(), "1")) {
                    clearOrderList();
                }
            }

            // Visibility follows whichever rows remain, so a tab that was cleared on switching
            // shows the empty view when its load fails.
            if (ListUtils.isEmpty(mOrderSet)) {
                pfOrderPtrFrame.setVisibility(View.GONE);
                rvOrder.setVisibility(View.GONE);
                rvOrderNone.setVisibility(View.VISIBLE);
            } else {
                pfOrderPtrFrame.setVisibility(View.VISIBLE);
                rvOrder.setVisibility(View.VISIBLE);
                rvOrderNone.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置各订单列表的数量角标，超过99显示99+，为0时隐藏
     */
    public void setOrderBadge(int unPayTotal, int deliveryTotal, int outOfStockTotal, int waitPayTotal) {
        // Each badge is first shown with the raw count, then hidden for 0 or relabeled 99+ above
        // 99. For example, 150 ends as 99+, 0 ends hidden, and 99 stays 99.
        unPayView.setText(unPayTotal + "");
        unPayView.setTextSize(10);
        unPayView.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
        unPayView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        unPayView.show();
        waitPayView.setText(waitPayTotal + "");
        waitPayView.setTextSize(10);
        waitPayView.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
        waitPayView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        waitPayView.show();
        deliveryView.setText(deliveryTotal + "");
        deliveryView.setTextSize(10);
        deliveryView.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
        deliveryView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        deliveryView.show();
        outOfStockView.setText(outOfStockTotal + "");
        outOfStockView.setTextSize(10);
        outOfStockView.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
        outOfStockView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        outOfStockView.show();
        if (unPayTotal == 0) {
            unPayView.hide();
        }
        if (unPayTotal > 99) {
            unPayView.setText("99+");
        }

        if (waitPayTotal == 0) {
            waitPayView.hide();
        }
        if (waitPayTotal > 99) {
            waitPayView.setText("99+");
        }

        if (deliveryTotal == 0) {
            deliveryView.hide();
        }
        if (deliveryTotal > 99) {
            deliveryView.setText("99+");
        }

        if (outOfStockTotal == 0) {
            outOfStockView.hide();
        }
        if (outOfStockTotal > 99) {
            outOfStockView.setText("99+");
        }

        // The second row repeats the unpay, delivery and out-of-stock counts under the same rules;
        // the wait-pay count has no badge in this row.
        unPayView1.setText(unPayTotal + "");
        unPayView1.setTextSize(10);
        unPayView1.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
        unPayView1.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        unPayView1.show();
        deliveryView1.setText(deliveryTotal + "");
        deliveryView1.setTextSize(10);
        deliveryView1.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
        deliveryView1.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        deliveryView1.show();
        outOfStockView1.setText(outOfStockTotal + "");
        outOfStockView1.setTextSize(10);
        outOfStockView1.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
        outOfStockView1.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        outOfStockView1.show();
        if (unPayTotal == 0) {
            unPayView1.hide();
        }
        if (unPayTotal > 99) {
            unPayView1.setText("99+");
        }

        if (deliveryTotal == 0) {
            deliveryView1.hide();
        }
        if (deliveryTotal > 99) {
            deliveryView1.setText("99+");
        }

        if (outOfStockTotal == 0) {
            outOfStockView1.hide();
        }
        if (outOfStockTotal > 99) {
            outOfStockView1.setText("99+");
        }
    }

    /**
     * The cart count is refreshed whatever the result. On success with code 0, a dialog gets two
     * listeners: the first posts a PositionEvent for the store tab, opens HomeActivity and
     * finishes this screen; the second opens CartActivity and keeps this screen. On failure, the
     * error message appears in a one-button dialog, but only when error info exists.
     */
    @Subscribe
    public void onEventMainThread(final AddCartAgainEvent event) {

        //请求购物车图标的数量
        mCartLogic.getCartCount();

        if (event.isSuccess()) {
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                // Built before the dialog and captured by the first click listener.
                final Intent intentCart = new Intent(this, HomeActivity.class);
                DialogWarning.getInstance().showBuyAgainDialog(this, null, "添加购物车成功!",
                        "继续逛逛", "去购物车", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogWarning.getInstance().dismissDialog();
                                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                                startActivity(intentCart);
                                finish();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogWarning.getInstance().dismissDialog();
                                Intent intent = new Intent(MyOrderActivity.this, CartActivity.class);
                                startActivity(intent);
                            }
                        });
            }
        } else {
            if (event.getErrorInfo() != null) {
                DialogWarning.getInstance().showOneButtonWarnDialog(this, String.valueOf(event.getErrorInfo().getErrorMsg()));
            }
        }
    }


    /**
     * 获取产品List数据
     */
    public void getProductListData(List<MyOrderResponse.DataBean.WapListBean> productlist, boolean ifaddtotail) {
        // Without append, the old rows are dropped first. mCurrentCounter counts only this batch
        // and feeds the load-more check.
        if (!ifaddtotail) {
            mOrderSet.clear();
        }
        mCurrentCounter = productlist.size();
        mOrderSet.addAll(productlist);
        // In the wait-pay tab, every order now in the list is marked for WeChat payment.
        if (mOrderSet != null && STATUS == UN_PAID) {
            for (MyOrderResponse.DataBean.WapListBean wapListBean : mOrderSet) {
                wapListBean.setWeChatPay(true);//待支付类别默认为微信支付
            }
        }
        mAdapter.notifyDataSetChanged();
        // Stops the pull-to-refresh indicator once the rows are in place.
        pfOrderPtrFrame.refreshComplete();
        if (ListUtils.isEmpty(mOrderSet)) {
            pfOrderPtrFrame.setVisibility(View.GONE);
            rvOrder.setVisibility(View.GONE);
            rvOrderNone.setVisibility(View.VISIBLE);
        } else {
            pfOrderPtrFrame.setVisibility(View.VISIBLE);
            rvOrder.setVisibility(View.VISIBLE);
            rvOrderNone.setVisibility(View.GONE);
        }
    }

    /**
     * 上拉加载获取产品列表
     */
    public void getLoadMoreProductListData(List<MyOrderResponse.DataBean.WapListBean> productlist) {
        // Records the old size so that only the new range is announced; for example, 20 rows plus
        // 20 more inserts positions 20 to 39.
        int start = mOrderSet.size();
        mOrderSet.addAll(productlist);
        mCurrentCounter = productlist.size();
        mAdapter.notifyItemRangeInserted(start, productlist.size());
    }

    /**
     * Empties the rows and redraws at once, so a tab switch shows no old rows while the new page
     * loads.
     */
    private void clearOrderList() {
        mOrderSet.clear();
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Each tab clears the list, sets STATUS, reloads page one, and slides the indicator from slot
     * currIndex to its own slot. With payment support the slots are waitpay 0, unpay 1,
     * distribution 2, completed 3 and cancel 4. Without it, waitpay is hidden and the other tabs
     * each move down one slot. Example: with five tabs on 1080 px, moving from slot 1 to cancel
     * slides the indicator from 216 to 864 px.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        Animation translateAnimation = null;
        switch (checkedId) {
            //已完成
            case R.id.order_list_rb_completed:
                // STATUS has to be set before requestOrderList, which sends it with the request.
                clearOrderList();
                // The completed tab requests STATUS 3.
                STATUS = AUDITED;
                requestOrderList(false);
                if (isWechatPay) {
                    tabIndex = 3;//position=3的位置
                    switch (currIndex) {
                        case 0:
                            // The from-x is the previous slot's offset and the to-x is this tab's
                            // slot; y stays 0.
                            translateAnimation = new TranslateAnimation(zero, three, zero, zero);
                            break;
                        case 1:
                            translateAnimation = new TranslateAnimation(one, three, zero, zero);
                            break;
                        case 2:
                            translateAnimation = new TranslateAnimation(two, three, zero, zero);
                            break;
                        case 3:
                            translateAnimation = new TranslateAnimation(three, three, zero, zero);
                            break;
                        case 4:
                            translateAnimation = new TranslateAnimation(four, three, zero, zero);
                            break;
                    }

                } else {
                    tabIndex = 2;//position=2的位置
                    switch (currIndex) {
                        case 0:
                            translateAnimation = new TranslateAnimation(zero, two, zero, zero);
                            break;
                        case 1:
                            translateAnimation = new TranslateAnimation(one, two, zero, zero);
                            break;
                        case 2:
                            translateAnimation = new TranslateAnimation(two, two, zero, zero);
                            break;
                        case 3:
                            translateAnimation = new TranslateAnimation(three, two, zero, zero);
                            break;
                    }
                }
                break;
            //已取消
            case R.id.order_list_rb_cancel:
                clearOrderList();
                // The cancel tab requests STATUS 0.
                STATUS = CHU_KU;
                requestOrderList(false);
                if (isWechatPay) {
                    tabIndex = 4;//position=4的位置
                    switch (currIndex) {
                        case 0:
                            translateAnimation = new TranslateAnimation(zero, four, zero, zero);
                            break;
                        case 1:
                            translateAnimation = new TranslateAnimation(one, four, zero, zero);
                            break;
                        case 2:
                            translateAnimation = new TranslateAnimation(two, four, zero, zero);
                            break;
                        case 3:
                            translateAnimation = new TranslateAnimation(three, four, zero, zero);
                            break;
                        case 4:
                            translateAnimation = new TranslateAnimation(four, four, zero, zero);
                            break;
                    }
                } else {
                    tabIndex = 3;//position=3的位置
                    switch (currIndex) {
                        case 0:
                            translateAnimation = new TranslateAnimation(zero, three, zero, zero);
                            break;
                        case 1:
                            translateAnimation = new TranslateAnimation(one, three, zero, zero);
                            break;
                        case 2:
                            translateAnimation = new TranslateAnimation(two, three, zero, zero);
                            break;
                        case 3:
                            translateAnimation = new TranslateAnimation(three, three, zero, zero);
                            break;

                    }
                }
                break;
            //配送中
            case R.id.order_list_rb_distribution:
                clearOrderList();
                // The distribution tab requests STATUS 2.
                STATUS = UN_AUDIT;
                requestOrderList(false);
                if (isWechatPay) {
                    tabIndex = 2;//position=2的位置
                    switch (currIndex) {
                        case 0:
                            translateAnimation = new TranslateAnimation(zero, two, zero, zero);
                            break;
                        case 1:
                            translateAnimation = new TranslateAnimation(one, two, zero, zero);
                            break;
                        case 2:
                            translateAnimation = new TranslateAnimation(two, two, zero, zero);
                            break;
                        case 3:
                            translateAnimation = new TranslateAnimation(three, two, zero, zero);
                            break;
                        case 4:
                            translateAnimation = new TranslateAnimation(four, two, zero, zero);
                            break;
                    }
                } else {
                    tabIndex = 1;//position=1的位置
                    switch (currIndex) {
                        case 0:
                            translateAnimation = new TranslateAnimation(zero, one, zero, zero);
                            break;
                        case 1:
                            translateAnimation = new TranslateAnimation(zero, one, zero, zero);
                            break;
                        case 2:
                            translateAnimation = new TranslateAnimation(two, one, zero, zero);
                            break;
                        case 3:
                            translateAnimation = new TranslateAnimation(three, one, zero, zero);
                            break;
                    }
                }
                break;
            //待配货
            case R.id.order_list_rb_unpay:
                clearOrderList();
                // The unpay tab requests STATUS 1, which is also the initial value of STATUS.
                STATUS = CANCEL;
                requestOrderList(false);
                if (isWechatPay) {
                    tabIndex = 1;//position=1的位置
                    switch (currIndex) {
                        case 0:
                            translateAnimation = new TranslateAnimation(zero, one, zero, zero);
                            break;
                        case 1:
                            translateAnimation = new TranslateAnimation(one, one, zero, zero);
                            break;
                        case 2:
                            translateAnimation = new TranslateAnimation(two, one, zero, zero);
                            break;
                        case 3:
                            translateAnimation = new TranslateAnimation(three, one, zero, zero);
                            break;
                        case 4:
                            translateAnimation = new TranslateAnimation(four, one, zero, zero);
                            break;
                    }
                } else {
                    tabIndex = 0;//position=0
                    switch (currIndex) {
                        case 0:
                            translateAnimation = new TranslateAnimation(zero, zero, zero, zero);
                            break;
                        case 1:
                            translateAnimation = new TranslateAnimation(one, zero, zero, zero);
                            break;
                        case 2:
                            translateAnimation = new TranslateAnimation(two, zero, zero, zero);
                            break;
                        case 3:
                            translateAnimation = new TranslateAnimation(three, zero, zero, zero);
                            break;
                    }

                }
                break;
            //待支付
            case R.id.order_list_rb_waitpay:
                clearOrderList();
                // The wait-pay tab requests STATUS 4 and always takes slot 0.
                STATUS = UN_PAID;
                requestOrderList(false);
                tabIndex = 0;//position=0
                switch (currIndex) {
                    case 0:
                        translateAnimation = new TranslateAnimation(zero, zero, zero, zero);
                        break;
                    case 1:
                        translateAnimation = new TranslateAnimation(one, zero, zero, zero);
                        break;
                    case 2:
                        translateAnimation = new TranslateAnimation(two, zero, zero, zero);
                        break;
                    case 3:
                        translateAnimation = new TranslateAnimation(three, zero, zero, zero);
                        break;
                    case 4:
                        translateAnimation = new TranslateAnimation(four, zero, zero, zero);
                        break;
                }

                break;
        }
        // Saved after the switch so that the next change animates from here.
        currIndex = tabIndex;//记录上一个位置
        // fillAfter keeps the bar at the new slot; without it, the bar would jump back to its
        // layout position when the 300 ms animation ends.
        translateAnimation.setFillAfter(true);//表示动画完成后不会返回动画前的位置
        translateAnimation.setDuration(duration);
        orderListTabLlBar.startAnimation(translateAnimation);
    }

}
