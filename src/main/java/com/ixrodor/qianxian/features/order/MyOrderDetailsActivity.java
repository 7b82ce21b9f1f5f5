/*
 * Displays one order's details and lets the user cancel the order, pay for it or call the delivery
 * contact. The order id comes from the launch intent in initData, which also creates the list
 * objects that the three adapters share. initViews attaches those adapters, and initRequests
 * starts the fetch. Results come back as EventBus events: a details event fills the screen through
 * setData, a cancel event closes the screen, and a payment event fetches the details again.
 * Because setData mutates the shared lists in place and restarts a single payment countdown,
 * calling it again on refresh is safe.
 */
package com.ixrodor.qianxian.features.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.order.model.CancelOrderEvent;
import com.ixrodor.qianxian.features.order.model.CancelSuccessEvent;
import com.ixrodor.qianxian.features.order.model.MyOrderDetailsEvent;
import com.ixrodor.qianxian.features.order.model.MyOrderDetailsResponse;
import com.ixrodor.qianxian.features.order.model.MyOrderExtra;
import com.ixrodor.qianxian.features.payment.pay.PayActivity;
import com.ixrodor.qianxian.features.payment.pay.PaySuccessEvent;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.ui.widget.TitleBar;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The parent class supplies mTitleBar, mActivity, getExtraFromJumpIntent and the init* hooks that
 * this class overrides.
 */
public class MyOrderDetailsActivity extends TitleBarActivity {

    /**
     * Request code passed to both CALL_PHONE permission requests, so the result can be matched to
     * them.
     */
    private static final int PHONE = 104;
    /**
     * This field is never reassigned in this class, so cancelOrder always receives an empty string
     * for it.
     */
    private String ORDERTYPE = "";
    @Bind(R.id.rv_order_details)
    RecyclerView rvOrderDetails;
    @Bind(R.id.tv_order_number_default)
    TextView tvOrderNumberDefault;
    @Bind(R.id.tv_order_state_default)
    TextView tvOrderStateDefault;
    @Bind(R.id.tv_order_time_default)
    TextView tvOrderTimeDefault;
    @Bind(R.id.tv_recevier_default)
    TextView tvRecevierDefault;
    @Bind(R.id.tv_tel_default)
    TextView tvTelDefault;
    @Bind(R.id.tv_addr_default)
    TextView tvAddrDefault;
    @Bind({R.id.tv_total_num})
    TextView tvTotalNum;
    @Bind({R.id.tv_total_price})
    TextView tvTotalPrice;
    @Bind(R.id.rv_ems_details)
    RecyclerView rvEmsDetails;
    @Bind(R.id.tv_other)
    TextView tvOther;
    @Bind(R.id.iv_other)
    ImageView ivOther;
    @Bind(R.id.rl_other)
    RelativeLayout rlOther;
    @Bind(R.id.tv_order_soAmt)
    TextView tvOrderSoAmt;
    @Bind(R.id.tv_order_discountAmt)
    TextView tvOrderDiscountAmt;
    @Bind(R.id.tv_order_cash_coupon)
    TextView tvOrderCashCoupon;
    @Bind(R.id.tv_order_point)
    TextView tvOrderPoint;
    @Bind(R.id.ll_price3)
    LinearLayout llPrice3;
    @Bind(R.id.ll_price4)
    LinearLayout llPrice4;
    @Bind(R.id.ll_count)
    LinearLayout llCount;
    /**
     * Declared as a TextView, yet it is treated as a button: setData enables or disables it and
     * swaps its background.
     */
    @Bind(R.id.btn_contract)
    TextView btnContract;
    @Bind(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.rv_chuku_details)
    RecyclerView rvChukuDetails;
    @Bind(R.id.tv_chuku_soAmt)
    TextView tvChukuSoAmt;
    @Bind(R.id.ll_order_chukumingxi)
    LinearLayout llOrderChukumingxi;
    @Bind(R.id.tv_should_pay_time)
    TextView tvShouldPayTime;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.rl_pay_bottom)
    RelativeLayout rlPayBottom;

    /**
     * The two item adapters wrap the same mItemSet list and show it in two different
     * RecyclerViews.
     */
    private MyOrderDetailsAdatper mAdapter;
    private MyOrderDetailsAdatper2 mAdapter2;
    private TimeLineAdapter mTrackAdapter;
    private String soid;
    /**
     * Expand state of the item list; showProductMore flips it and passes it on to mAdapter.
     */
    private boolean isOpen = false;
    private String[] necessaryPerms = {Manifest.permission.CALL_PHONE};
    // set once a denied CALL_PHONE request has been made again, so a second denial stands
    private boolean phoneAskedAgain;
    /**
     * The adapters hold this exact list object, so setData must clear and refill it rather than
     * assign a new list, or the adapters would keep showing the old one.
     */
    private List<MyOrderDetailsResponse.DataBean.SoinfoBean> mItemSet;
    private List<MyOrderDetailsResponse.DataBean.OrderTrackBean> mTrackSet;
    /**
     * Countdown for the remaining payment time; there is at most one at a time, because setData
     * cancels the old one before it creates a new one.
     */
    private CountDownTimer mPayTimer;


    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightText);
        mTitleBar.setRightTextColorByResId(R.color.white);
        // The right-hand text reads "Cancel order"; setData blanks it when the loaded status
        // doesn't allow cancelling.
        mTitleBar.setRightText("取消订单");
        mTitleBar.setTitle(getString(R.string.my_order_details));
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    protected void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Shows a two-button confirm dialog asking whether to cancel the order; only the confirm
        // handler is supplied.
        DialogWarning.getInstance().showTwoButtonWarnDialog(this, null, "是否取消订单", null, null, null, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                DialogWarning.getInstance().dismissDialog();
                MyOrderLogic logic = new MyOrderLogic(MyOrderDetailsActivity.this);
                // The outcome comes back through the CancelOrderEvent handler below.
                logic.cancelOrder(soid, ORDERTYPE);
            }
        });

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent extra under "ordersoid" is cast to MyOrderExtra; its soid is then used for
        // every details request and for cancelling.
        MyOrderExtra mExtra = (MyOrderExtra) getExtraFromJumpIntent("ordersoid");
        soid = mExtra.getSoid();
        mItemSet = new ArrayList<>();
        mAdapter = new MyOrderDetailsAdatper(this, mItemSet);
        // Both adapters are built on the same list, so a single refill in setData updates both
        // lists on screen.
        mAdapter2 = new MyOrderDetailsAdatper2(this, mItemSet);
        mTrackSet = new ArrayList<>();
        // The tracking list is shared with TimeLineAdapter in the same way and is also refilled in
        // place.
        mTrackAdapter = new TimeLineAdapter(this, mTrackSet);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rvOrderDetails.setLayoutManager(new LinearLayoutManager(this));
        rvOrderDetails.setAdapter(mAdapter);
        rvChukuDetails.setLayoutManager(new LinearLayoutManager(this));
        rvChukuDetails.setAdapter(mAdapter2);
        rvEmsDetails.setLayoutManager(new LinearLayoutManager(this));
        // The adapters created in initData are attached here, so initData has to run before this
        // method.
        rvEmsDetails.setAdapter(mTrackAdapter);
    }


    @Override
    protected void initRequests() {
        super.initRequests();
        MyOrderDetailsLogic mLogic = new MyOrderDetailsLogic(this);
        // The response is delivered as a MyOrderDetailsEvent to the subscriber below.
        mLogic.getMyOrderDetailsInfo(soid);
    }

    @Subscribe
    public void onEventMainThread(MyOrderDetailsEvent event) {
        MyOrderDetailsResponse mResponse = event.getResponse();
        if (event.isSuccess()) {
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                setData(mResponse);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(CancelOrderEvent event) {
        // After a successful cancel, other subscribers are told through CancelSuccessEvent, and
        // this screen closes.
        if (event.isSuccess()) {
            EventBus.getDefault().post(new CancelSuccessEvent());
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaySuccessEvent event) {
        MyOrderDetailsLogic mLogic = new MyOrderDetailsLogic(this);
        mLogic.getMyOrderDetailsInfo(soid);
    }


    public void setData(final MyOrderDetailsResponse response) {
        // Statuses "0" and "2" keep the "Cancel order" action available. Any other status blanks
        // the text and disables the title bar.
        if (StringUtils.isEquals(response.getData().getStatus(), "0") || StringUtils.isEquals(response.getData().getStatus(), "2")) {
            mTitleBar.setRightText("取消订单");
            mTitleBar.setEnabled(true);
        } else {
            mTitleBar.setRightText("");
            mTitleBar.setEnabled(false);
        }
        // The previous timer is stopped first, so a refresh never leaves two timers writing to the
        // same views.
        if (mPayTimer != null) {
            mPayTimer.cancel();
            mPayTimer = null;
        }
        if (response.getData().getStatus().equals("2")) {
            rlPayBottom.setVisibility(View.VISIBLE);
            // payRemainTime is in seconds and gets multiplied into milliseconds, and the timer
            // ticks once a second. A value of 90 gives a 90000 ms countdown.
            mPayTimer = new CountDownTimer(response.getData().getPayRemainTime() * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Shows the text "X min Y s remaining", using minutes and seconds that
                    // TimeUtils derives from the milliseconds left.
                    tvShouldPayTime.setText("剩余" + TimeUtils.getSpikeMinutes(l) + "分" + TimeUtils
                            .getSpikeSeconds(l) + "秒");
                }

                @Override
                public void onFinish() {
                    // When the countdown runs out, the pay bar is hidden.
                    rlPayBottom.setVisibility(View.GONE);
                }
            }.start();
        } else {
            rlPayBottom.setVisibility(View.GONE);
        }
        // The listener is replaced on each call, so the pay screen always gets the SOID from the
        // latest response under "pay_soid".
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(MyOrderDetailsActivity.this, PayActivity.class);
                intent.putExtra("pay_soid", String.valueOf(response.getData().getSOID()));
                startActivity(intent);
            }
        });

        //出库明细信息
        if (response.getData().isStock()) {
            // The outbound-details section appears only when isStock is true, and it shows the
            // difference-amount summary.
            llOrderChukumingxi.setVisibility(View.VISIBLE);
            tvChukuSoAmt.setText(String.valueOf(response.getData().getDifferenceAmtSummary()));
        } else {
            llOrderChukumingxi.setVisibility(View.GONE);
        }
        //商品信息
        mItemSet.clear();
        for (MyOrderDetailsResponse.DataBean.SoinfoBean data : response.getData().getSoinfo()) {
            mItemSet.add(data);
        }
        // The expand row appears only when there are more than two items. With 3 items it is
        // shown; with 2 or fewer it is hidden.
        if (mItemSet.size() > 2) {
            llCount.setVisibility(View.VISIBLE);
        } else {
            llCount.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
        mAdapter2.notifyDataSetChanged();

        //订单信息
        tvOrderNumberDefault.setText(response.getData().getSOID());
        tvOrderStateDefault.setText(response.getData().getStatusName());
        // orderDate is a string of seconds and is converted to milliseconds before formatting. For
        // example, "60" becomes 60000.
        long orderDateTem = Long.parseLong(response.getData().getOrderDate()) * 1000;
        tvOrderTimeDefault.setText(TimeUtils.getFormatDate(orderDateTem, getString(R.string
                .date_unit)));
        //收货信息
        tvRecevierDefault.setText(response.getData().getReceiveContact());
        tvTelDefault.setText(response.getData().getReceiveCellPhone());
        tvAddrDefault.setText(response.getData().getReceiveAddress());
        // totalQty is passed as an argument to the total_product_number format string.
        tvTotalNum.setText(getString(R.string.total_product_number, Integer.valueOf(response
                .getData().getTotalQty())));
        tvTotalPrice.setText(getString(R.string.total_price) + response.getData().getTotalAmt());
        //物流信息
        mTrackSet.clear();
        for (MyOrderDetailsResponse.DataBean.OrderTrackBean data : response.getData()
                .getOrderTrack()) {
            mTrackSet.add(data);
        }
        mTrackAdapter.notifyDataSetChanged();
        // Gifts are counted so the collapsed label can show products and gifts separately. With 5
        // items, one of them a gift, the label reads "view 2 other products and 1 gift" (5 - 2 - 1
        // = 2).
        int num = 0;
        for (MyOrderDetailsResponse.DataBean.SoinfoBean bean : mItemSet) {
            if (bean.getIsGift() == 1) {
                num++;
            }
        }
        if (num == 0) {
            tvOther.setText("查看其他" + (mItemSet.size() - 2 - num) + "种商品");
        } else {
            tvOther.setText("查看其他" + (mItemSet.size() - 2 - num) + "种商品" + "和" + num + "种赠品");
        }
        //支付信息
        tvOrderSoAmt.setText("¥" + response.getData().getSoAmt());
        tvOrderDiscountAmt.setText("-¥" + response.getData().getDiscountAmt());
        // The amounts arrive as strings and are parsed as doubles. A zero cash-coupon or points
        // amount hides its row, but the row's text is still set below.
        if (Double.parseDouble(response.getData().getCashCouponAmt()) == 0) {
            llPrice4.setVisibility(View.GONE);
        } else {
            llPrice4.setVisibility(View.VISIBLE);
        }
        if (Double.parseDouble(response.getData().getPointPay()) == 0) {
            llPrice3.setVisibility(View.GONE);
        } else {
            llPrice3.setVisibility(View.VISIBLE);
        }
        tvOrderCashCoupon.setText("-¥" + response.getData().getCashCouponAmt());
        tvOrderPoint.setText("-¥" + response.getData().getPointPay());
        //配送信息
        if (response.getData().getDeliverCellPhone() == null || response.getData()
                .getDeliverCellPhone().equals("")) {
            btnContract.setEnabled(false);
            btnContract.setBackgroundResource(R.drawable.bg_contract_no);
        } else {
            btnContract.setEnabled(true);
            btnContract.setBackgroundResource(R.drawable.bg_contract_yes);
            final String number = response.getData().getDeliverCellPhone();
            btnContract.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Before dialing, a dialog asks the user to confirm the call; its dismiss
                    // callback does nothing.
                    DialogWarning.getInstance().showTelDialog(mActivity, null, "确定要拨打电话吗？", null, null, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    }, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            DialogWarning.getInstance().dismissDialog();
                            Intent callPhone = new Intent(Intent.ACTION_CALL, Uri.parse
                                    ("tel:" + number));
                            // ACTION_CALL needs CALL_PHONE. If the permission is missing, a
                            // request is made and the call is abandoned, so the user has to tap
                            // again after granting it.
                            if (ActivityCompat.checkSelfPermission(MyOrderDetailsActivity
                                    .this, Manifest.permission.CALL_PHONE) != PackageManager
                                    .PERMISSION_GRANTED) {
                                requestNeedPermissions();
                                return;
                            }
                            startActivity(callPhone);
                        }
                    });
                }
            });
        }
        tvDeliveryTime.setText(String.valueOf(response.getData().getDeliveryDate()));
        // The remark is updated only when note info is present; otherwise the remark view keeps
        // the text it already had.
        if (response.getData().getOrderNoteInfo() != null) {
            tvRemark.setText(String.valueOf(response.getData().getOrderNoteInfo().getOrderNote()));
        }

    }

    /**
     * The generated binder also reaches this method through its listener on ll_count.
     */
    @OnClick(R.id.ll_count)
    public void onClick() {
        showProductMore();
    }

    private void showProductMore() {
        // In the open state the row offers to collapse the list. In the closed state the label is
        // rebuilt with the same gift-count formula as in setData.
        isOpen = !isOpen;
        if (isOpen) {
            ivOther.setImageResource(R.mipmap.place_order_min);
            tvOther.setText(R.string.retract_list);
        } else {
            ivOther.setImageResource(R.mipmap.place_order_list_more);
            int num = 0;
            for (MyOrderDetailsResponse.DataBean.SoinfoBean bean : mItemSet) {
                if (bean.getIsGift() == 1) {
                    num++;
                }
            }
            if (num == 0) {
                tvOther.setText("查看其他" + (mItemSet.size() - 2 - num) + "种商品");
            } else {
                tvOther.setText("查看其他" + (mItemSet.size() - 2 - num) + "种商品" + "和" + num +
                        "种赠品");
            }
        }
        // The adapter gets the new state before it redraws, so it can show either the full list or
        // the shortened one.
        mAdapter.setOpen(isOpen);
        mAdapter.notifyDataSetChanged();
    }

    private void requestNeedPermissions() {
        // A request is made only when the permission is not already held; the answer comes back in
        // onRequestPermissionsResult with code PHONE.
        if (!EasyPermissions.hasPermissions(this, necessaryPerms)) {
            EasyPermissions.requestPermissions(this, "为保证本来果坊正常运行，请允许我们向您申请设备权限", R
                    .string.allow, R.string.cancel, PHONE, necessaryPerms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to EasyPermissions. If CALL_PHONE is denied, the request is
        // repeated once with the same rationale.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                MyOrderDetailsActivity.this);
        // Ask again once if the call permission is denied
        if (!phoneAskedAgain && EasyPermissions.somePermissionDenied(this, Manifest.permission.CALL_PHONE)) {
            // Nothing in this class sets the flag back to false, so each activity instance repeats
            // the request at most once.
            phoneAskedAgain = true;
            EasyPermissions.requestPermissions(this, "为保证本来果坊正常运行，请允许我们向您申请设备权限", R
                    .string.allow, R.string.cancel, PHONE, necessaryPerms);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the activity is destroyed, so onTick and onFinish don't
        // touch its views afterwards.
        if (mPayTimer != null) {
            mPayTimer.cancel();
            mPayTimer = null;
        }
        super.onDestroy();
    }
}
