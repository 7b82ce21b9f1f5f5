/*
 * Drives the order-confirmation screen. It sends the cart items from the intent to the server for
 * checking, then draws totals, address, delivery time, shipping type, points switch and remark
 * from the returned response. Changes to points, time, shipping, coupon or address come back as
 * EventBus events; on success their handlers store the new response in mResponse and redraw
 * through setPageData. The show methods set hasAddress, hasDate and hasShip, which localCheck
 * reads before submitting. A successful submit swaps the form for a result area, which pages in
 * product recommendations through CartLogic as the scroll view reaches its bottom.
 */
package com.ixrodor.qianxian.features.order;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.app.MemoryData;
import com.ixrodor.qianxian.features.GrowingIOStatistics;
import com.ixrodor.qianxian.features.cart.CartLogic;
import com.ixrodor.qianxian.features.cart.model.PositionEvent;
import com.ixrodor.qianxian.features.cart.recommond.RecommendAdapter;
import com.ixrodor.qianxian.features.cart.recommond.RecommondBean;
import com.ixrodor.qianxian.features.cart.recommond.RecommondEvent;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.message.MessageLogic;
import com.ixrodor.qianxian.features.order.model.CouponExtra;
import com.ixrodor.qianxian.features.order.model.CreateOrderEvent;
import com.ixrodor.qianxian.features.order.model.CreateOrderResponse;
import com.ixrodor.qianxian.features.order.model.PlaceOrderEvent;
import com.ixrodor.qianxian.features.order.model.PlaceOrderResponse;
import com.ixrodor.qianxian.features.order.model.RefreshCartEvent;
import com.ixrodor.qianxian.features.order.model.SelectAddressEvent;
import com.ixrodor.qianxian.features.order.model.SelectDateEvent;
import com.ixrodor.qianxian.features.order.model.SelectShipEvent;
import com.ixrodor.qianxian.features.order.model.UseCouponEvent;
import com.ixrodor.qianxian.features.order.model.UseScoreEvent;
import com.ixrodor.qianxian.features.payment.pay.PayActivity;
import com.ixrodor.qianxian.features.personal.PersonalLogic;
import com.ixrodor.qianxian.features.personal.activity.AddressManagerActivity;
import com.ixrodor.qianxian.features.personal.activity.SOStatisticsActivity;
import com.ixrodor.qianxian.features.personal.cashcoupon.view.OrderCouponActivity;
import com.ixrodor.qianxian.features.store.adapter.SpaceItemDecoration;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.util.FormatUtils;
import com.ixrodor.qianxian.util.LayoutUtils;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaceOrderActivity extends TitleBarActivity {

  private static final String TAG = "PlaceOrderActivity";
  /**
   * Source value sent with the first order check in initRequests.
   */
  private static final String ISFROMCART = "cart";
  private static final String ISFROMORDER = "order";
  /**
   * Stored as addressSysNo when the response has no selected address, and passed to
   * AddressManagerActivity in that case.
   */
  private static final String UNUSEDC = "";
  /**
   * Values sent to useScore: USESCORE when the switch is on, UNUSESCORE when it is off.
   */
  private static final String USESCORE = "1";
  private static final String UNUSESCORE = "0";
  @Bind(R.id.tv_order_tip)
  TextView tvOrderTip;
  @Bind(R.id.btn_stub_one)
  TextView btnStubOne;
  @Bind(R.id.btn_stub_two)
  TextView btnStubTwo;
  @Bind(R.id.btn_stub_three)
  TextView btnStubThree;
  @Bind(R.id.rv_order_details)
  RecyclerView rvOrderDetails;
  @Bind(R.id.tv_receiver_name)
  TextView tvReceiverName;
  @Bind(R.id.tv_receiver_tel)
  TextView tvReceiverTel;
  @Bind(R.id.rl_address_select)
  RelativeLayout rlAddressSelect;
  @Bind(R.id.tv_receiver_addr)
  TextView tvReceiverAddr;
  @Bind(R.id.wp_order)
  WheelPicker wpOrder;
  @Bind(R.id.tv_delivery)
  TextView tvDelivery;
  @Bind(R.id.tv_delivery_type)
  TextView tvDeliveryType;
  @Bind(R.id.tv_date_confirm)
  TextView tvDateConfirm;
  @Bind(R.id.rl_date_confirm)
  RelativeLayout rlDateConfirm;
  @Bind(R.id.tv_scoreinfo)
  TextView tvScoreInfo;
  @Bind(R.id.switch1)
  ToggleButton scoreSwitch;
  @Bind(R.id.tv_order_soAmt)
  TextView tvOrderSoAmt;
  @Bind(R.id.tv_order_discountAmt)
  TextView tvOrderDiscountAmt;
  @Bind(R.id.tv_order_point)
  TextView tvOrderPoint;
  @Bind(R.id.tv_order_cash_coupon)
  TextView tvOrderCashCoupon;
  @Bind(R.id.tv_total_num)
  TextView tvTotalNum;
  @Bind(R.id.tv_total_price)
  TextView tvTotalPrice;
  @Bind(R.id.tv_should_pay)
  TextView tvShouldPay;
  @Bind(R.id.rl_other)
  RelativeLayout rlOther;
  @Bind(R.id.tv_other)
  TextView tvOther;
  @Bind(R.id.iv_other)
  ImageView ivOther;
  @Bind(R.id.rl_content)
  RelativeLayout rlContent;
  @Bind(R.id.rl_bottom)
  RelativeLayout rlBottom;
  @Bind(R.id.ll_price3)
  LinearLayout llPrice3;
  @Bind(R.id.ll_price4)
  LinearLayout llPrice4;
  @Bind(R.id.ll_coupon_count)
  LinearLayout llCouponCount;
  @Bind(R.id.rl_ship_confirm)
  RelativeLayout rlShipConfirm;
  @Bind(R.id.tv_ship_confirm)
  TextView tvShipConfirm;
  @Bind(R.id.wp_order_ship)
  WheelPicker wpOrderShip;
  @Bind(R.id.recommend_close)
  ImageView recommendClose;
  @Bind(R.id.tlsv_include)
  NestedScrollView nestedScrollView;
  @Bind(R.id.tv_prompot)
  TextView tvPrompot;
  @Bind(R.id.rl_order_remark)
  RelativeLayout rlOrderRemark;
  @Bind(R.id.et_order_remark)
  EditText etOrderRemark;
  @Bind(R.id.ll_recommond)
  LinearLayout llRecommond;
  @Bind(R.id.recommend_title)
  TextView recommendTitle;
  @Bind(R.id.rv_recommend)
  RecyclerView rvRecommend;
  /**
   * Created in initRequests; every points, date, ship and submit request goes through it.
   */
  private PlaceOrderLogic mLogic;
  /**
   * Latest server response. Each success handler replaces it before calling setPageData. The
   * confirm clicks index into its delivery and ship lists, so it must be the response those
   * pickers were built from.
   */
  private PlaceOrderResponse mResponse;
  private CartOrderAdatper mAdapter;
  /**
   * The adapter was created with this list object, so adding to it and calling
   * notifyDataSetChanged updates the item list. Only the first response fills it.
   */
  private List<PlaceOrderResponse.DataBean.SoItemsBean> mItemSet;
  /**
   * Picker labels that showDate rebuilds in server order, so a picker position is also an index
   * into getDeliverySupport.
   */
  private List<String> deliveryData;
  /**
   * Set by the picker listener while the user scrolls, then overwritten by showDate with the entry
   * the server marks as selected.
   */
  private String deliveryTime;
  private List<String> shipData;
  private String shipType;
  /**
   * Whether the item list is expanded; the no-argument onClick flips it and hands it to the
   * adapter.
   */
  private boolean isOpen = false;
  /**
   * The three flags are recomputed by showAddress, showDate and showShip on each response and read
   * by localCheck and the delivery and ship clicks.
   */
  private boolean hasAddress = false;
  private boolean hasDate = false;
  private boolean hasShip = false;
  /**
   * Positions recorded by the wheel listeners and read when the matching confirm view is tapped.
   */
  private int deliveryIndex;
  private int shipIndex;
  private String addressSysNo;
  /**
   * Shipping type id: showShip sets it to the server-selected entry, and tv_ship_confirm sets it
   * to the picked one before sending.
   */
  private int sysNo;
  private String cartProduct;
  private String remark;
  /**
   * These totals feed only the submit statistics in the CreateOrderEvent handler. showData
   * refreshes them, and if a parse throws, the fields not yet assigned keep their earlier values.
   */
  private double productTotalAmt;
  private double pointTotalDisAmt;
  private double productTotalDisAmt;
  private String errorCode;
  private String errorMsg;
  private int productTotalCount;
  private CartLogic mCartLogic;
  /**
   * Recommendation products shared with adapter; each page is appended, and closing the area
   * clears the list.
   */
  private List<RecommondBean.DataBean.ProductListBean> mListData;
  RecommendAdapter adapter;
  private MessageLogic mMsgLogic;
  private PersonalLogic mPersonalLogic;

  @Override
  public int getLayoutResID() {
    return R.layout.activity_place_order;
  }

  @Override
  protected void onCartRefresh() {
    super.onCartRefresh();

    // 通知刷新购物车数据
    EventBus.getDefault().post(new RefreshCartEvent());
  }

  @Override
  protected void initTitleBar() {
    mTitleBar.setTitle("下单");
    mTitleBar.setTitleColorByResId(R.color.white);
  }

  @Override
  protected void initData() {
    super.initData();
    // Passed unchanged to checkOrder in initRequests; getStringExtra gives null when the extra is
    // absent.
    cartProduct = getIntent().getStringExtra("cartProduct");
    deliveryData = null;
    mItemSet = new ArrayList<>();
    // The adapter gets the mItemSet reference itself, so showData only appends to that list and
    // notifies the adapter.
    mAdapter = new CartOrderAdatper(this, mItemSet);
    Log.d("devlog", "Lat=" + MemoryData.getLat() + ",Lng=" + MemoryData.getLng());
  }

  /**
   * Runs on every showDate call, replacing the picker's data and listeners. The stored position is
   * what tv_date_confirm sends, so the data must stay in getDeliverySupport order.
   */
  public void createTimeView(List<String> deliveryData) {
    wpOrder.setData(deliveryData);
    wpOrder.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
      @Override
      public void onItemSelected(WheelPicker picker, Object data, int position) {
        // The cast holds because setData was given a list of strings.
        deliveryTime = (String) data;
        deliveryIndex = position;
      }
    });

    wpOrder.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
      @Override
      public void onWheelScrolled(int offset) {

      }

      @Override
      public void onWheelSelected(int position) {

      }

      @Override
      public void onWheelScrollStateChanged(int state) {
        // 滚轮停止后才允许确认
        if (state != 0) {
          tvDateConfirm.setEnabled(false);
        } else {
          tvDateConfirm.setEnabled(true);
        }
      }
    });
    wpOrder.setCurtainColor(0x88895463);
  }

  /**
   * Same pattern as createTimeView, but it records shipType and shipIndex from shipData;
   * tv_ship_confirm uses that position to index getShipTypeList.
   */
  public void createShipView() {
    wpOrderShip.setData(shipData);
    wpOrderShip.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
      @Override
      public void onItemSelected(WheelPicker picker, Object data, int position) {
        shipType = (String) data;
        shipIndex = position;
      }
    });

    wpOrderShip.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
      @Override
      public void onWheelScrolled(int offset) {

      }

      @Override
      public void onWheelSelected(int position) {

      }

      @Override
      public void onWheelScrollStateChanged(int state) {
        // 滚轮停止后才允许确认
        if (state != 0) {
          tvShipConfirm.setEnabled(false);
        } else {
          tvShipConfirm.setEnabled(true);
        }
      }
    });
    wpOrderShip.setCurtainColor(0x88895463);
  }

  @Override
  protected void initViews() {
    super.initViews();
    // showDate and showShip only clear and refill these lists, so the pickers keep receiving the
    // same list objects.
    deliveryData = new ArrayList<>();
    shipData = new ArrayList<>();
    // The listener also fires when the code calls setChecked; only a state that differs from the
    // server's is sent, so setting the switch to the server's answer sends nothing.
    scoreSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @Instrumented
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        // Because > binds tighter than ==, this compares isChecked with (usedScore > 0). Example:
        // server usedScore 0 and the user turns the switch on, so true differs from false and
        // useScore("1") is sent. Before the first response mResponse is null, so any change is
        // sent.
        if (mResponse != null && isChecked == mResponse.getData().getScoreInfo().getUsedScore() > 0) return;
        if (!scoreSwitch.isChecked()) {
          mLogic.useScore(UNUSESCORE);
        } else {
          mLogic.useScore(USESCORE);
        }
      }
    });
    rvOrderDetails.setLayoutManager(new LinearLayoutManager(this));
    rvOrderDetails.setAdapter(mAdapter);
    // rl_coupon_select has no ButterKnife binding, so its listener is attached here. It does
    // nothing until the first response has been stored.
    findViewById(R.id.rl_coupon_select).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 选择优惠券，带上已用的券；确认后UseCouponEvent刷新本页
        if (mResponse != null) simpleStartActivity(OrderCouponActivity.class,
            new CouponExtra("1", mResponse.getData().getUsedCashCouponInfos()));
      }
    });
    // Must run before any RecommondEvent arrives, since it creates mListData, adapter and
    // mCartLogic.
    initRecommondView();

    // The prompt starts hidden; the CreateOrderEvent handler shows it for five seconds when
    // addresses fall short.
    tvPrompot.setVisibility(View.GONE);
    tvPrompot.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        simpleStartActivity(SOStatisticsActivity.class);
        // Closing the order page after opening the statistics screen means Back does not return to
        // the finished order.
        finish();
      }
    });
    nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
          int oldScrollY) {
        if (scrollY > oldScrollY) {
          Logger.i(TAG, "Scroll DOWN");
        }
        if (scrollY < oldScrollY) {
          Logger.i(TAG, "Scroll UP");
        }

        if (scrollY == 0) {
          Logger.i(TAG, "TOP SCROLL");
        }

        View view = v.getChildAt(0);
        // The bottom is reached only when scrollY exactly equals content height minus viewport
        // height. Example: 3000 px of content in a 1200 px viewport is at the bottom only at
        // scrollY 1800.
        if (scrollY == (view.getMeasuredHeight() - v.getMeasuredHeight())) {
          Logger.i(TAG, "BOTTOM SCROLL");
          // 滚动到了底部

          if (mCurrentCounter == 0) {
            Logger.d("Loading", "-------end--------");
          } else {
            // 不是最后一页新数据
            Logger.d("Loading", "the state is Loading, just wait..");
            // mCurrentCounter is the size of the last recommendation page and starts at 0, so
            // nothing loads before the first RecommondEvent or after an empty page. Otherwise
            // offsets go 0, 20, 40.
            loadMoreData();
          }
        }

      }
    });

    etOrderRemark.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // setPageData copies the server's note in only while this text is empty, so typed text
        // survives refreshes. Its own setText also passes through here, so the note is filled at
        // most once.
        tempTextContent = s.toString();
      }
    });
  }

  @Override
  protected void initRequests() {
    super.initRequests();
    mMsgLogic = new MessageLogic(mActivity);
    mPersonalLogic = new PersonalLogic(mActivity);
    mLogic = new PlaceOrderLogic(this);
    // Its reply arrives as PlaceOrderEvent, which is where mResponse is first set; location comes
    // from MemoryData.
    mLogic.checkOrder(cartProduct, ISFROMCART, MemoryData.getLat(), MemoryData.getLng());
  }

  @Subscribe
  public void onEventMainThread(PlaceOrderEvent event) {
    if (event.isSuccess()) {
      rlContent.setVisibility(View.VISIBLE);
      rlBottom.setVisibility(View.GONE);
      if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
        mResponse = event.getResponse();
        tvScoreInfo.setText(
            "可用" + mResponse.getData().getScoreInfo().getCanUseScore() + "(" + mResponse.getData()
                .getScoreInfo().getTotal() + ")");
        if (mResponse.getData().getScoreInfo().getCanUseScore() == 0) {
          // Only this handler changes the switch's enabled state, so a later response with usable
          // points does not re-enable it.
          scoreSwitch.setEnabled(false);
        }
        // mResponse is already set, so the listener sees the switch matching the server and sends
        // no useScore.
        scoreSwitch.setChecked(mResponse.getData().getScoreInfo().getUsedScore() > 0 ? true : false);
        // true makes showData fill the item list; every other handler passes false, so the items
        // are added only once.
        setPageData(mResponse, true);
      } else {
        rlContent.setVisibility(View.GONE);
        rlBottom.setVisibility(View.VISIBLE);

        if (event.getErrorInfo() != null) {
          Toast toast=Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT);
          toast.show();
          if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast(toast);
          }
        }
      }
    } else {
      Logger.e(TAG, "check order failure");
      rlContent.setVisibility(View.GONE);
      rlBottom.setVisibility(View.VISIBLE);
      tvOrderTip.setText("创建订单失败");
      if (event.getErrorInfo() != null) {
        Toast toast=Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT);
        toast.show();
        if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
          VdsAgent.showToast(toast);
        }
      }
    }
  }

  /**
   * Both branches first report the submit to statistics, using the totals kept by the last
   * showData.
   */
  @Subscribe
  public void onEventMainThread(CreateOrderEvent event) {

    if (event.isSuccess()) {
      try {
        GrowingIOStatistics.growingIOSubmitOrder(0, pointTotalDisAmt,
            String.valueOf(event.getErrorInfo().getErrorCode()), "下单成功", productTotalDisAmt,
            productTotalAmt, productTotalCount, "是", "下单页面");
      } catch (Exception e) {
        e.printStackTrace();
      }

      // finish() does not return, so after PayActivity starts, the rest of this branch still runs
      // on the closing activity.
      if (event.getResponse().getData().getIsJumpToPaymentPage() == 1) {
        Intent intent = new Intent(this, PayActivity.class);
        // Only the first order's SOID is passed on, even when getSoList holds more than one.
        intent.putExtra("pay_soid", String.valueOf(
            event.getResponse().getData().getSoList().get(0).getSOID()));
        intent.putExtra("isFromPlaceOrder", true);
        startActivity(intent);
        finish();
      }

      rlContent.setVisibility(View.GONE);
      rlBottom.setVisibility(View.VISIBLE);
      tvOrderTip.setText("恭喜你，订单提交成功	!");

      // Refresh the message count and personal info after the order changes them.
      mMsgLogic.getMsgCount();
      mPersonalLogic.getPersonalInfo();


      //提交订单成功时调用推荐接口
      requestReCommond();

      // When some addresses fall below the delivery threshold, the prompt names their count, and
      // the timer below hides it after 5000 ms; the 1000 ms ticks do nothing.
      if (event.getResponse().getDataComplement() != null && event.getResponse().getDataComplement().
          getLessLessDeliverableCount() > 0) {

        tvPrompot.setVisibility(View.VISIBLE);
        String prompot = "还有" + event.getResponse().getDataComplement()
            .getLessLessDeliverableCount() + "个地址未满足起送标准，请至个人中心查看:)";
        tvPrompot.setText(prompot);

        CountDownTimer cntTimer = new CountDownTimer(5000, 1000) {
          // 5秒时间，每一秒变动一次
          @Override
          public void onFinish() {
            tvPrompot.setVisibility(View.GONE);
          }

          @Override
          public void onTick(long millisUntilFinished) {
          }
        };
        cntTimer.start();
      }
    } else {
      // Builds errorCode and errorMsg for statistics, replacing an empty message with the fallback
      // text. Example: a null errorInfo gives code "" and the fallback message.
      if (event.getErrorInfo() != null && event.getErrorInfo().getErrorMsg() != null &&
          event.getErrorInfo().getErrorCode() != null) {
        errorCode = String.valueOf(event.getErrorInfo().getErrorCode());
        if ("".equals(event.getErrorInfo().getErrorMsg())) {
          errorMsg = "未知错误";
        } else {
          errorMsg = String.valueOf(event.getErrorInfo().getErrorMsg());
        }
      } else {
        errorCode = event.getErrorInfo() != null
            ? String.valueOf(event.getErrorInfo().getErrorCode()) : "";
        errorMsg = "未知错误";
      }
      try {
        GrowingIOStatistics.growingIOSubmitOrder(0, pointTotalDisAmt,
            errorCode, errorMsg, productTotalDisAmt, productTotalAmt, productTotalCount,
            "否", "下单页面");
      } catch (Exception e) {
        e.printStackTrace();
      }
      // A null errorInfo is treated as no network and gets a toast; otherwise the server message
      // is shown in a dialog that closes on tap.
      if (event.getErrorInfo() == null) {
        Toast toast=Toast.makeText(mActivity, getResources().getString(R.string.request_no_network), Toast.LENGTH_SHORT);
        toast.show();
        if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
          VdsAgent.showToast(toast);
        }
      } else {
        DialogWarning.getInstance().showPlaceOrderWarnDialog(mActivity, event.getErrorInfo().getErrorMsg(), new View.OnClickListener() {
          @Override
          @Instrumented
          public void onClick(View v) {
            VdsAgent.onClick(this, v);
            DialogWarning.getInstance().dismissDialog();
          }
        });
      }
    }
  }

  /**
   * A successful event with a non-zero code is ignored without any message.
   */
  @Subscribe
  public void onEventMainThread(SelectAddressEvent event) {
    if (event.isSuccess()) {
      if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
        mResponse = event.getResponse();
        setPageData(mResponse, false);
      }
    } else {
      Logger.e(TAG, "select address failure");
      if (event.getErrorInfo() != null) {
        Toast toast=Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT);
        toast.show();
        if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
          VdsAgent.showToast(toast);
        }
      }
    }
  }

  @Subscribe
  public void onEventMainThread(SelectDateEvent event) {
    if (event.isSuccess()) {
      if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
        // deliveryTime is the label last picked. showDate in setPageData then replaces both it and
        // this text with the server-selected entry.
        tvDelivery.setText(deliveryTime);
        mResponse = event.getResponse();
        setPageData(mResponse, false);
      }
    } else {
      Logger.e(TAG, "select address failure");
      if (event.getErrorInfo() != null) {
        Toast toast=Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT);
        toast.show();
        if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
          VdsAgent.showToast(toast);
        }
      }
    }
  }

  /**
   * Declares main-thread delivery explicitly and skips the error-code check, so any successful
   * event redraws the page.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSelectShipResult(SelectShipEvent event) {
    if (event.isSuccess()) {
      // shipType is the picked label until showShip overwrites it with the server-selected one.
      tvDeliveryType.setText(shipType);
      mResponse = event.getResponse();
      setPageData(mResponse, false);
    } else {
      Logger.e(TAG, "select ship failure");
      if (event.getErrorInfo() != null) {
        Toast toast=Toast.makeText(mActivity,event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT);
        toast.show();
        if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
          VdsAgent.showToast(toast);
        }
      }
    }
  }

  @Subscribe
  public void onEventMainThread(UseCouponEvent event) {
    // Only success with code 0 acts; any other result leaves the page unchanged and shows nothing.
    if (event.isSuccess() && Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
      mResponse = event.getResponse();
      setPageData(mResponse, false);
    }
  }

  @Subscribe
  public void onEventMainThread(UseScoreEvent event) {
    if (event.isSuccess()) {
      if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
        mResponse = event.getResponse();
        // The switch now matches mResponse, so the listener sends no further request.
        scoreSwitch.setChecked(
            mResponse.getData().getScoreInfo().getUsedScore() > 0 ? true : false);
        setPageData(mResponse, false);
      }
    } else {
      // On failure the switch is flipped back to undo the user's toggle (the server's state again).
      scoreSwitch.setChecked(!scoreSwitch.isChecked());
      if (event.getErrorInfo() == null) {
        Toast toast=Toast.makeText(mActivity, getResources().getString(R.string.request_no_network),
            Toast.LENGTH_SHORT);
        toast.show();
        if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
          VdsAgent.showToast(toast);
        }
      } else {
        Toast toast=Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT);
        toast.show();
        if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
          VdsAgent.showToast(toast);
        }
      }
    }
  }

  /**
   * showData runs first and fills the totals. The address, date and ship methods then reset the
   * flags and pickers, and the note row is shown only when the server enables notes.
   */
  public void setPageData(PlaceOrderResponse response, boolean isFrist) {
    showData(response, isFrist);
    showAddress(response, isFrist);
    showDate(response);
    showShip(response);
    if (response.getData().getOrderNoteInfo().isOrderNote()) {
      rlOrderRemark.setVisibility(View.VISIBLE);
      // The server note is copied in only while tempTextContent is empty.
      if (response.getData().getOrderNoteInfo().getOrderNote() != null
          && !"".equals(response.getData().getOrderNoteInfo().getOrderNote())
          && tempTextContent.equals("")) {
        etOrderRemark.setText(response.getData().getOrderNoteInfo().getOrderNote());
      }
    } else {
      rlOrderRemark.setVisibility(View.GONE);
    }
  }

  /**
   * Flips isOpen; when collapsing, the label counts gifts apart. Example: 5 items with 2 gifts
   * gives 3 products and 2 gifts.
   */
  @OnClick(R.id.ll_coupon_count)
  public void onClick() {
    isOpen = !isOpen;
    if (isOpen) {
      ivOther.setImageResource(R.mipmap.place_order_min);
      tvOther.setText("收起商品列表");
    } else {
      ivOther.setImageResource(R.mipmap.place_order_list_more);
      int giftNum = 0;
      for (PlaceOrderResponse.DataBean.SoItemsBean soItemsBean : mItemSet) {
        if (soItemsBean.getIsGift() == 1) {
          giftNum++;
        }
      }
      if (giftNum == 0) {
        tvOther.setText("查看全部" + mItemSet.size() + "种商品");
      } else {
        tvOther.setText("查看全部" + (mItemSet.size() - giftNum) + "种商品和" + giftNum + "种赠品");
      }
    }
    // The adapter reads the open state when it redraws, so setOpen must come before the notify.
    mAdapter.setOpen(isOpen);
    mAdapter.notifyDataSetChanged();
  }

  /**
   * Dispatches on the clicked id after passing the click to the VdsAgent hook.
   */
  @OnClick({ R.id.tv_select_balance, R.id.rl_address_select, R.id.tv_delivery, R.id.tv_date_confirm,
      R.id.tv_delivery_type, R.id.tv_ship_confirm, R.id.btn_stub_one, R.id.btn_stub_two,
      R.id.btn_stub_three, R.id.recommend_close }) @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    switch (view.getId()) {
      case R.id.tv_select_balance:
        localCheck();
        break;
      case R.id.rl_address_select:
        Intent intent = new Intent(this, AddressManagerActivity.class);
        intent.putExtra("addressSysNo", addressSysNo);
        // addressSysNo is empty when no address is selected; "1" is passed as isFromShopping.
        intent.putExtra("isFromShopping", "1");
        startActivity(intent);
        break;
      case R.id.tv_delivery:
        // The picker opens only if the last response listed delivery times; otherwise the
        // closed-store warning shows.
        if (hasDate) {
          rlDateConfirm.setVisibility(View.VISIBLE);
        } else {
          rlDateConfirm.setVisibility(View.GONE);
          DialogWarning.getInstance().checkOrderWarnDialog(this, "抱歉,本店打烊了");
        }
        break;
      case R.id.tv_date_confirm:
        rlDateConfirm.setVisibility(View.GONE);
        // Sends the server value at the picked position, which matches because showDate built the
        // labels in getDeliverySupport order.
        mLogic.selectData(mResponse.getData().getDeliverySupport().get(deliveryIndex).getValue());
        break;

      case R.id.tv_delivery_type:
        if (hasShip) {
          rlShipConfirm.setVisibility(View.VISIBLE);
        } else {
          rlShipConfirm.setVisibility(View.GONE);
          DialogWarning.getInstance().checkOrderWarnDialog(this, "抱歉,本店打烊了");
        }
        break;
      case R.id.tv_ship_confirm:
        rlShipConfirm.setVisibility(View.GONE);
        // Records the picked id, then sends it; the reply arrives as SelectShipEvent.
        sysNo = mResponse.getData().getShipTypeList().get(shipIndex).getSysNo();
        mLogic.selectShip(mResponse.getData().getShipTypeList().get(shipIndex).getSysNo());
        break;
      case R.id.btn_stub_one:
        Intent intent1 = new Intent(this, HomeActivity.class);
        // post reaches only subscribers registered at that moment, and it happens before
        // HomeActivity is started.
        EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_HOME));
        startActivity(intent1);
        finish();
        break;
      case R.id.btn_stub_two:
        Intent intent2 = new Intent(this, HomeActivity.class);
        EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
        startActivity(intent2);
        finish();
        break;
      case R.id.btn_stub_three:
        Intent intentThree = new Intent(this, MyOrderActivity.class);
        startActivity(intentThree);
        finish();
        break;

      case R.id.recommend_close:
        DialogWarning.getInstance()
            .showTwoButtonWarnDialog(this, "提示", "是否关闭推荐？", "否", "是",
                new View.OnClickListener() {
                  @Override
                  @Instrumented
                  public void onClick(View v) {//取消
                    VdsAgent.onClick(this, v);
                    DialogWarning.getInstance().dismissDialog();
                  }
                }, new View.OnClickListener() {
                  @Override
                  @Instrumented
                  public void onClick(View v) {//确定
                    VdsAgent.onClick(this, v);
                    DialogWarning.getInstance().dismissDialog();
                    // Resets paging and empties the list, then requests with 0 as the second
                    // argument, where requestReCommond passes 1. The reply is appended by the
                    // RecommondEvent handler.
                    offset = 0;
                    mListData.clear();
                    adapter.notifyDataSetChanged();
                    mCartLogic.getRecommondProduct(offset, 0);
                  }
                });
        break;
    }
  }

  /**
   * Reads the remark at submit time. An address is required first, then both a delivery time and a
   * shipping type; a missing time or ship gets the same closed-store warning.
   */
  public void localCheck() {
    remark = LayoutUtils.getTextViewText(etOrderRemark);
    if (hasAddress) {
      if (hasDate && hasShip) {
        mLogic.CreateSplitOrder("1", remark);
      } else {
        DialogWarning.getInstance().checkOrderWarnDialog(this, "抱歉,本店打烊了");
      }
    } else {
      DialogWarning.getInstance().checkOrderWarnDialog(this, "您还没有选择收货地址！");
    }
  }

  public void showAddress(PlaceOrderResponse response, boolean isFrist) {
    // HaveSelectAddress is a numeric string; 1 counts only when getSelectAddress is also non-null.
    if (Integer.parseInt(response.getData().getAddressInfo().getHaveSelectAddress()) == 1) {
      if (response.getData().getAddressInfo().getSelectAddress() != null) {
        Logger.e(TAG, "有地址");
        hasAddress = true;
        // Concatenating with "" turns the id into a string. Area and street are joined below with
        // two tabs.
        addressSysNo = "" + response.getData().getAddressInfo().getSelectAddress().getAdressSysno();
        tvReceiverName.setText(
            response.getData().getAddressInfo().getSelectAddress().getReceiveContact());
        tvReceiverTel.setText(
            response.getData().getAddressInfo().getSelectAddress().getReceiveCellPhone());
        tvReceiverAddr.setText(response.getData()
            .getAddressInfo()
            .getSelectAddress()
            .getReceiveAreaName()
            + "\t\t"
            + response.getData().getAddressInfo().getSelectAddress().getReceiveAddress());
      } else {
        Logger.e(TAG, "没有地址");
        hasAddress = false;
        addressSysNo = UNUSEDC;
      }
    } else {
      Logger.e(TAG, "没有地址");
      hasAddress = false;
      addressSysNo = UNUSEDC;
    }
  }

  /**
   * An empty ship list clears the label and hasShip but leaves the picker's earlier data in place.
   */
  public void showShip(PlaceOrderResponse response) {
    if (ListUtils.isEmpty(response.getData().getShipTypeList())) {
      hasShip = false;
      tvDeliveryType.setText("");
    } else {
      hasShip = true;
      shipData.clear();
      for (PlaceOrderResponse.DataBean.ShipType shipType : response.getData().getShipTypeList()) {
        // The entry marked with isSelect 1 sets the label and sysNo. If several are marked the
        // last wins; if none is, the previous shipType stays.
        if (shipType.getIsSelect() == 1) {
          this.shipType = shipType.getShipTypeName();
          sysNo = shipType.getSysNo();
        }
        shipData.add(shipType.getShipTypeName());
      }
      tvDeliveryType.setText(this.shipType);
      createShipView();
    }
  }

  /**
   * Same rules as showShip: an empty list clears the label, and the entry with isSelected 1
   * becomes the shown time.
   */
  public void showDate(PlaceOrderResponse response) {
    if (ListUtils.isEmpty(response.getData().getDeliverySupport())) {
      hasDate = false;
      tvDelivery.setText("");
    } else {
      hasDate = true;
      deliveryData.clear();
      for (PlaceOrderResponse.DataBean.DeliverySupportBean deliverySupport : response.getData()
          .getDeliverySupport()) {
        if (deliverySupport.getIsSelected() == 1) {
          deliveryTime = deliverySupport.getDistributionName();
        }
        deliveryData.add(deliverySupport.getDistributionName());
      }
      tvDelivery.setText(deliveryTime);
      createTimeView(deliveryData);
    }
  }

  /**
   * The statistics fields are parsed inside try, so a bad value leaves the fields after it
   * unchanged and drawing continues.
   */
  public void showData(PlaceOrderResponse response, boolean isFrist) {
    try {
      productTotalAmt =
          FormatUtils.strToDouble(response.getData().getCheckTotal().getSoAmt());
      productTotalDisAmt =
          FormatUtils.strToDouble(response.getData().getCheckTotal().getSoAmt());
      pointTotalDisAmt =
          FormatUtils.strToDouble(response.getData().getCheckTotal().getPointPay());
      productTotalCount = response.getData().getTotalQty();
    } catch (Exception e) {
      e.printStackTrace();
    }

    tvOrderSoAmt.setText("¥" + response.getData().getCheckTotal().getSoAmt());
    tvOrderDiscountAmt.setText("-¥" + response.getData().getCheckTotal().getDiscountAmt());
    // Reads mResponse, which each caller has set to response before this call.
    tvScoreInfo.setText(
        "可用" + mResponse.getData().getScoreInfo().getCanUseScore() + "(" + mResponse.getData()
            .getScoreInfo().getTotal() + ")");
    // Each deduction row shows only for a non-zero amount. Example: "0.00" parses to 0, so the row
    // is hidden.
    if (Double.parseDouble(response.getData().getCheckTotal().getPointPay()) != 0) {
      llPrice3.setVisibility(View.VISIBLE);
      tvOrderPoint.setVisibility(View.VISIBLE);
      tvOrderPoint.setText("-¥" + response.getData().getCheckTotal().getPointPay());
    } else {
      tvOrderPoint.setVisibility(View.GONE);
      llPrice3.setVisibility(View.GONE);
    }
    if (Double.parseDouble(response.getData().getCheckTotal().getCashCouponAmt()) != 0) {
      llPrice4.setVisibility(View.VISIBLE);
      tvOrderCashCoupon.setVisibility(View.VISIBLE);
      tvOrderCashCoupon.setText("-¥" + response.getData().getCheckTotal().getCashCouponAmt());
    } else {
      llPrice4.setVisibility(View.GONE);
      tvOrderCashCoupon.setVisibility(View.GONE);
    }

    tvTotalNum.setText("共" + response.getData().getTotalQty() + "件商品");
    tvTotalPrice.setText("合计:¥" + response.getData().getCheckTotal().getTotalAmt());
    tvTotalPrice.setTextColor(getResources().getColor(R.color.global_orange));
    tvShouldPay.setText(response.getData().getCheckTotal().getTotalAmt());
    tvShouldPay.setTextColor(getResources().getColor(R.color.global_orange));
    // Later calls stop here so mItemSet is not appended again.
    if (!isFrist) return;
    // getSoItems is a list of lists, flattened into mItemSet in order.
    for (int i = 0; i < response.getData().getSoItems().size(); i++) {
      for (PlaceOrderResponse.DataBean.SoItemsBean soItemsBean : response.getData()
          .getSoItems()
          .get(i)) {
        mItemSet.add(soItemsBean);
      }
    }
    // The expand toggle appears only when there are more than two items.
    if (mItemSet.size() > 2) {
      llCouponCount.setVisibility(View.VISIBLE);
    } else {
      llCouponCount.setVisibility(View.GONE);
    }
    mAdapter.notifyDataSetChanged();
    ivOther.setImageResource(R.mipmap.place_order_list_more);
    int giftNum = 0;
    for (PlaceOrderResponse.DataBean.SoItemsBean soItemsBean : mItemSet) {
      if (soItemsBean.getIsGift() == 1) {
        giftNum++;
      }
    }
    if (giftNum == 0) {
      tvOther.setText("查看全部" + (mItemSet.size() - giftNum) + "种商品");
    } else {
      tvOther.setText("查看全部" + (mItemSet.size() - giftNum) + "种商品和" + giftNum + "种赠品");
    }
  }

  /*********
   * 初始化推荐区域
   ***************/
  public void initRecommondView() {
    // The area stays hidden until a page arrives. Nested scrolling is off so the outer
    // NestedScrollView scrolls everything and its bottom check drives paging.
    llRecommond.setVisibility(View.GONE);
    mListData = new ArrayList<>();
    adapter = new RecommendAdapter(this, mListData, "下单成功推荐列表");
    rvRecommend.setLayoutManager(new GridLayoutManager(mActivity, 2));
    rvRecommend.addItemDecoration(new SpaceItemDecoration(5));
    rvRecommend.setNestedScrollingEnabled(false);
    rvRecommend.setHasFixedSize(true);
    rvRecommend.setAdapter(adapter);
    mCartLogic = new CartLogic(this);
  }

  public void requestReCommond() {
    // Requests the page at the current offset with 1 as the second argument.
    mCartLogic.getRecommondProduct(offset, 1);
  }

  /********
   * 分页数据
   *****************/
  private int offset = 0;
  /**
   * Page size; loadMoreData advances offset by this amount.
   */
  private final int limit = 20;
  public void refreshData() {
    offset = 0;
    mListData.clear();
    requestReCommond();
  }

  public void loadMoreData() {
    // Advances before requesting, so the first load-more asks for offset 20.
    offset = offset + limit;
    requestReCommond();
  }

  /*******
   * 加载监听
   ******************/
  private String tempTextContent = "";
  private int mCurrentCounter;

  @Subscribe
  public void onEventMainThread(RecommondEvent event) {
    if (event.isSuccess()) {
      if (event.getResponse().getData().getProductList() != null) {
        // A null list changes nothing; otherwise its size gates the next load-more in the scroll
        // listener.
        mCurrentCounter = event.getResponse().getData().getProductList().size();
        llRecommond.setVisibility(View.VISIBLE);
        recommendTitle.setText(String.valueOf(event.getResponse().getData().getTitle()));
        for (RecommondBean.DataBean.ProductListBean productListBean : event.getResponse()
            .getData()
            .getProductList()) {

          try {
            // Reports stock for each product, sending "是" when isInventory is 0.
            GrowingIOStatistics.growingIOOutOfStock("",
                productListBean.getIsInventory() == 0 ? "是" : "否", productListBean.getIC1Name(),
                String.valueOf(productListBean.getProductSysNo()), "下单成功推荐列表");
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        mListData.addAll(event.getResponse().getData().getProductList());
        adapter.notifyDataSetChanged();
        // A non-empty page sets the tip and first button's top margins to 30 pixels to make room.
        if (event.getResponse().getData().getProductList().size() != 0) {
          RelativeLayout.LayoutParams tvLayout =
              (RelativeLayout.LayoutParams) tvOrderTip.getLayoutParams();
          tvLayout.setMargins(0, 30, 0, 0);
          tvOrderTip.setLayoutParams(tvLayout);

          RelativeLayout.LayoutParams btnlayout =
              (RelativeLayout.LayoutParams) btnStubOne.getLayoutParams();
          btnlayout.setMargins(0, 30, 0, 0);
          btnStubOne.setLayoutParams(btnlayout);
        } else {
          // An empty first page hides the area, while an empty later page keeps the products
          // already shown.
          if (offset == 0) {
            llRecommond.setVisibility(View.GONE);
          }
        }
      }
    } else {
      // A failed request hides the whole area, including any pages already loaded.
      llRecommond.setVisibility(View.GONE);
    }
  }

  // 点击空白处隐藏软键盘
  @Override public boolean onTouchEvent(MotionEvent event) {

    // Activity.onTouchEvent gets only touches no view consumed. While a view has focus this hides
    // the keyboard and returns that result instead of calling super.
    if (getCurrentFocus() != null) {
      InputMethodManager mInputMethodManager =
          (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }
    return super.onTouchEvent(event);
  }
}
