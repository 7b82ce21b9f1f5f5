/*
 * Shows the payment screen for one order and drives WeChat or Alipay checkout for it. initData
 * reads the order ID and origin flag from the intent and asks PayLogic for payment info.
 * Main-thread EventBus subscribers then fill in the ID, amount and countdown, start a payment
 * after a row is tapped, and close the screen on success, error or timeout. Success from either
 * channel is broadcast as PaySuccessEvent before finish. Cancel and back share one exit: they
 * return to the unpaid orders list when the screen was opened from order placement, and otherwise
 * just close.
 */
package com.ixrodor.qianxian.features.payment.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.order.MyOrderActivity;
import com.ixrodor.qianxian.ui.activity.BaseActivity;
import com.ixrodor.qianxian.util.TimeUtils;
import com.ixrodor.qianxian.util.Toaster;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {
    /**
     * Intent extra keys read in initData: the order ID string and whether the screen was opened
     * right after placing an order.
     */
    public static final String PAY_SOID = "pay_soid";
    public static final String IS_FROM_PLACEORDER = "isFromPlaceOrder";
    @Bind(R.id.iv_pay_cancel)
    ImageView ivPayCancel;
    @Bind(R.id.tv_pay_fen)
    TextView tvPayFen;
    @Bind(R.id.tv_pay_miao)
    TextView tvPayMiao;
    @Bind(R.id.tv_pay_id)
    TextView tvPayId;
    @Bind(R.id.tv_pay_price)
    TextView tvPayPrice;
    @Bind(R.id.rl_wechat_pay)
    RelativeLayout rlWechatPay;
    @Bind(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    private PayInfoBean infoBean;
    private PayWechatBean mBean;
    private String pay_soid;
    private boolean isFromPlaceOrder;
    /**
     * Marks Alipay results sent from the worker thread to mHandler; any other message code is
     * ignored.
     */
    private final int SDK_PAY_FLAG = 1032;
    private CountDownTimer mCountDownTimer;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The return value is discarded; only the status code decides the outcome.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000时视为支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new PaySuccessEvent());
                        // Any other status leaves the screen open with no message, and both pay
                        // rows stay usable.
                        finish();
                    }
                    break;
                }
            }
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData() {
        super.initData();
        pay_soid = getIntent().getStringExtra(PAY_SOID);
        // Defaults to false when the extra is missing, so cancel and back then simply close the
        // screen.
        isFromPlaceOrder=getIntent().getBooleanExtra(IS_FROM_PLACEORDER,false);
        PayLogic logic = new PayLogic(this);
        logic.getPayInfo(pay_soid);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @OnClick({R.id.iv_pay_cancel, R.id.rl_wechat_pay, R.id.rl_ali_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pay_cancel:
                // From order placement, cancelling opens the order list on its unpaid tab with
                // issupportpay set, then closes this screen so it does not stay beneath the list.
                if(isFromPlaceOrder)
                    {
                        Intent intent=new Intent(mActivity, MyOrderActivity.class);
                        intent.putExtra("myorder_type",MyOrderActivity.UN_PAID);
                        intent.putExtra("issupportpay",true);
                        startActivity(intent);
                        finish();
                    }else {
                    finish();
                }
                break;
            case R.id.rl_wechat_pay:
                // Each tap creates a new PayLogic for the order ID read in initData.
                PayLogic logic = new PayLogic(this);
                logic.getPayWechat(pay_soid);
                break;
            case R.id.rl_ali_pay:
                PayLogic logic1 = new PayLogic(this);
                logic1.getAliPay(pay_soid);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayWechatEvent event) {
        if(event.isSuccess()) {
            mBean = event.getResponse();
            // Reads the six signing fields from data.PayInfo.Data in the order requestWXAPI
            // expects.
            requestWXAPI(
                    mBean.getData().getPayInfo().getData().getPartnerId(),
                    mBean.getData().getPayInfo().getData().getPrepayId(),
                    mBean.getData().getPayInfo().getData().getPackage(),
                    mBean.getData().getPayInfo().getData().getNoncestr(),
                    mBean.getData().getPayInfo().getData().getTimestamp(),
                    mBean.getData().getPayInfo().getData().getPaySign()
            );
        } else {
            // Failure path, repeated in all three info handlers: show the server's error message
            // if one came back and a generic one otherwise, then close.
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(event.getErrorInfo().getErrorMsg());
            } else {
                Toaster.showShortToast("获取支付信息失败。");
            }
            finish();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayAliEvent event) {
        if (event.isSuccess()) {
            final String orderInfo=event.getResponse().getData().getPayInfo().getData().getOrderString();
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread and
            // hands the result map back through mHandler instead of touching the UI.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayActivity.this);
                    // The true argument asks the SDK to show its loading indicator.
                    Map<String, String> result = alipay.payV2(orderInfo,true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread=new Thread(payRunnable);
            payThread.start();
        } else {
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(event.getErrorInfo().getErrorMsg());
            } else {
                Toaster.showShortToast("获取支付信息失败。");
            }
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayInfoEvent event) {
        if (event.isSuccess()) {
            infoBean = event.getResponse();
            tvPayId.setText(infoBean.getData().getSOID());
            tvPayPrice.setText(infoBean.getData().getOrderAmt());
            // A null list leaves the Alipay row as the layout declared it. An empty or one-item
            // list hides it, and two or more items show it.
            if(event.getResponse().getData().getPayOpts()!=null) {
                if(event.getResponse().getData().getPayOpts().size()>=2){
                    rlAliPay.setVisibility(View.VISIBLE);
                }else {rlAliPay.setVisibility(View.GONE);}
            }
            // PayRemainTime is in seconds. For a value of 125 the timer runs 125000 ms and ticks
            // each second, passing the remaining milliseconds (from about 125000 downward) to
            // TimeUtils for the tvPayFen and tvPayMiao texts.
            mCountDownTimer = new CountDownTimer(infoBean.getData().getPayRemainTime() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvPayFen.setText(String.valueOf(TimeUtils.getSpikeMinutes(millisUntilFinished)));
                    tvPayMiao.setText(String.valueOf(TimeUtils.getSpikeSeconds(millisUntilFinished)));
                }

                @Override
                public void onFinish() {
                    // When time runs out the screen closes without posting any event.
                    finish();
                }
            };
            mCountDownTimer.start();
        } else {
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(event.getErrorInfo().getErrorMsg());
            } else {
                Toaster.showShortToast("获取支付信息失败。");
            }
            finish();
        }
    }

    private void requestWXAPI(String partnerId,
                              String prepayId,
                              String packageValue,
                              String nonceStr,
                              String timeStamp,
                              String sign

    ) {
        // Checks for the WeChat app first; without it the user sees a toast and nothing is
        // registered or sent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        if (!msgApi.isWXAppInstalled()) {
            Toaster.showShortToast("您没有安装微信，请安装微信后再支付。");
            return;
        }
        // The app is registered with the same ID that is then set on request.appId before sendReq.
        msgApi.registerApp("YOUR_WX_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        msgApi.sendReq(request);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WXPayEvent event) {
        // Code 0 is the only success case. -1 and -2 show a toast and keep the screen open, -5
        // shows a toast and continues into default, and other codes do nothing.
        switch (event.getCode()) {
            case 0:
                Toaster.showShortToast("支付成功");
                EventBus.getDefault().post(new PaySuccessEvent());
                finish();
                break;
            case -1:
                Toaster.showShortToast("验证失败");
                //验证失败
                break;
            case -2:
                Toaster.showShortToast("用户取消支付");
                //用户取消支付
                break;
            case -5:
                Toaster.showShortToast("未知错误");
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks and the onFinish call from reaching views or finishing an
        // activity that is already being destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same exit as the cancel icon in onViewClicked, so the back key and the close icon behave
        // alike.
        if(isFromPlaceOrder)
        {
            Intent intent=new Intent(mActivity, MyOrderActivity.class);
            intent.putExtra("myorder_type",MyOrderActivity.UN_PAID);
            intent.putExtra("issupportpay",true);
            startActivity(intent);
            finish();
        }else {
            finish();
        }
    }
}
