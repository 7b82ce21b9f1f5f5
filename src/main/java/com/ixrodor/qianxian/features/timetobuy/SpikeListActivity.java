/*
 * Shows a limited-time sale as tabs or a single header, with a paged product list underneath.
 * SpikeLogic runs the requests, and the results come back as SaledownEvent on the main thread
 * through getProductList. Each promotion title gets a countdown timer, kept in mSpikeTImerList;
 * when one finishes, it clears the list and reloads from offset 0, which rebuilds the titles and
 * timers. Products load 30 at a time, with mPageNo used as an item offset. They refresh by
 * pull-down and grow by endless scrolling. Tapping a row's quantity opens a number keyboard popup,
 * and its dismiss listener writes the entered number into the adapter's edit map for that row.
 */
package com.ixrodor.qianxian.features.timetobuy;

import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.GrowingIOStatistics;
import com.ixrodor.qianxian.features.authentication.model.LoginRefreshEvent;
import com.ixrodor.qianxian.features.cart.model.AddCartEvent;
import com.ixrodor.qianxian.features.productlist.network.ProductTimer;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ixrodor.qianxian.ui.widget.NumberKeyboardPopupWindow;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.TimeUtils;
import com.ixrodor.qianxian.util.Toaster;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpikeListActivity extends TitleBarActivity implements SaledownAdapter.onStoreClickListener {

    /**
     * The view fields stay package-visible so the generated binder can assign them, and they stay
     * null after unbind.
     */
    @Bind(R.id.tl_spike_title)
    TabLayout tlSpikeTitle;
    @Bind(R.id.tv_spike_list_title)
    TextView tvSpikeListTitle;
    @Bind(R.id.tv_spike_list_time)
    TextView tvSpikeListTime;
    @Bind(R.id.tv_spike_list_hour)
    TextView tvSpikeListHour;
    @Bind(R.id.tv_spike_list_minute)
    TextView tvSpikeListMinute;
    @Bind(R.id.tv_spike_list_second)
    TextView tvSpikeListSecond;
    @Bind(R.id.tv_spike_list_tip)
    TextView tvSpikeListTip;
    @Bind(R.id.ll_spike_list_title)
    LinearLayout llSpikeListTitle;
    @Bind(R.id.rl_spike_list_top)
    RelativeLayout rlSpikeListTop;
    @Bind(R.id.rcv_spike_list)
    RecyclerView rcvSpikeList;
    @Bind(R.id.ptr_spike_list)
    PtrClassicFrameLayout ptrSpikeList;
    @Bind(R.id.ll_spike_list)
    LinearLayout llSpikeList;
    @Bind(R.id.ll_prompot)
    LinearLayout llPrompot;

    /**
     * Offset of the first product to request, not a page index: 0 for a fresh load, and the
     * current list size for load-more.
     */
    private int mPageNo = 0;
    /**
     * Promotion whose products are loaded. It starts from the intent extra, and later changes when
     * the user picks a tab with a different promotion.
     */
    private int sysno;
    private SpikeLogic mLogic;
    private SaledownAdapter mAdapter;
    /**
     * Size of the most recent batch. A value of 0 stops the scroll listener from asking for more.
     */
    private int mCurrentCounter;
    private List<SaledownProduct> mProductList;
    private List<SaledownTitle> mTitleList;

    private NumberKeyboardPopupWindow keyboardPopup;
    private float popupwindowHeight;
    /**
     * Adapter row whose quantity the keyboard is editing, read back when the popup is dismissed.
     */
    private int mPosition;
    /**
     * Quantity the row had when the keyboard opened. An entry equal to it counts as no change.
     */
    private int curQuantity;
    private String curSysNo;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_spike_list;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("限时秒杀");
    }

    @Override
    protected void initData() {
        super.initData();
        // The jump intent must carry a SpikeExtra under this name, or reading its sysno fails.
        SpikeExtra extra = (SpikeExtra) getExtraFromJumpIntent(SpikeExtra.getExtraName());
        sysno = extra.getSysno();
        initKeyboardPopup();
        // Both lists are created here because initViews hands mProductList to the adapter, so they
        // must exist before it runs.
        mProductList = new ArrayList<>();
        mTitleList = new ArrayList<>();
    }

    /**
     * 初始化数字键盘PopupWindow
     */
    private void initKeyboardPopup() {
        keyboardPopup = new NumberKeyboardPopupWindow(this, itemsOnClick);
        keyboardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The entry is parsed as an integer and applied only if it is non-zero and differs
                // from the starting quantity. For example, starting at 2: an entry of 2 or 0
                // changes nothing, 5 stores "5", and 150 shows the cart-limit toast and stores
                // "99". Only the edited row is redrawn.
                if (StringUtils.isNotEmpty(keyboardPopup.getTextValue())) {
                    if (Integer.parseInt(keyboardPopup.getTextValue()) != curQuantity && Integer.parseInt(keyboardPopup.getTextValue()) != 0) {
                        int number = Integer.parseInt(keyboardPopup.getTextValue());
                        if (number > 99) {
                            Toaster.showShortToast(R.string.warn_cart_limit_no);
                            number = 99;
                        }
                        // The change goes into the adapter's per-position edit map, keyed by
                        // mPosition, not into the product list.
                        HashMap<Integer, String> mEditMap = mAdapter.getmEditMap();
                        mEditMap.put(mPosition, String.valueOf(number));
                        mAdapter.setmEditMap(mEditMap);
                        mAdapter.notifyItemChanged(mPosition);
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapter = new SaledownAdapter(mActivity, mProductList, String.valueOf(sysno));
        // The list is filled with the same mProductList instance that the event handlers change,
        // so those handlers only need to notify the adapter.
        rcvSpikeList.setHasFixedSize(true);
        rcvSpikeList.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvSpikeList.setAdapter(mAdapter);
        rcvSpikeList.addOnScrollListener(mOnScrollListener);
        ptrSpikeList.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh may only start when the content cannot scroll up any further.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh throws away all loaded rows and per-row adapter state, then requests
                // from offset 0 with the titles included.
                clearStoreListData();
                requestProductList(false);
            }
        });
        mAdapter.setOnStoreClickListener(this);
        // 180dp converted to pixels for the current screen density; at density 2.0 this is 360px.
        // The keyboard popup is shifted up by this amount.
        popupwindowHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());
        tlSpikeTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //当点击的是不是同一个tab（sysno发生了改变）
                if (sysno != ((SaledownTitle) tab.getTag()).getPromotionSysNo()) {
                    sysno = ((SaledownTitle) tab.getTag()).getPromotionSysNo();
                    clearStoreListData();
                    requestProductList(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void clearStoreListData() {
        // Resetting the offset, the adapter's per-row runnables and edit/bool/VIP state, and the
        // list together keeps stale row state from attaching to new products at the same
        // positions.
        mPageNo = 0;
        mAdapter.clearRunnable();
        mAdapter.clearEditState();
        mAdapter.clearBoolState();
        mAdapter.clearVipShowState();
        mProductList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new SpikeLogic(mActivity);
        requestProductList(false);
    }

    private void requestProductList(boolean isLoadMore) {
        // 30 is the batch size. isLoadMore travels with the request and comes back on the event,
        // which routes the result to either replace or append.
        mLogic.getSaledownProductList(sysno, mPageNo, 30, isLoadMore);
    }

    public void loadMoreProductList() {
        // The next offset is the number of items already held. For example, after two full batches
        // it is 60.
        mPageNo = mProductList.size();
        requestProductList(true);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Loading more is only asked for while the last batch was non-empty. An empty batch
            // stops further requests until a fresh load sets the counter again.
            if (mCurrentCounter != 0) {
                Logger.d("Loading", "the state is Loading, just wait..");
                loadMoreProductList();
            }
        }
    };

    public void onGetLoadMoreStoreListFailure() {
        // Setting the offset back to the list size means the next scroll retries the same batch.
        mPageNo = mProductList.size();
        Toaster.showShortToast("加载更多失败");
    }

    public void onGetStoreListFailure() {
        // Only the pull-to-refresh indicator is ended here, and the list keeps whatever it held.
        ptrSpikeList.refreshComplete();
        Toaster.showShortToast("加载数据失败");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProductList(SaledownEvent event) {
        // A fresh load rebuilds the titles and replaces the list, while a load-more result only
        // appends products. A failure shows either the error message or the no-network string when
        // no error info came back, then goes to the matching failure handler.
        if (event.isSuccess()) {
            if (!event.isLoadMore()) {
                handleSaledownTitle(event.getSaledownBean().getData().getTitle());
                getProductListData(event.getSaledownBean().getData().getProductList(), event.isLoadMore());
                if (event.getSaledownBean().getData().getProductList().size() == 0) {
                    Toaster.showShortToast("暂无商品信息");
                }
            } else {
                getLoadMoreProductListData(event.getSaledownBean().getData().getProductList());
            }
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
            if (!event.isLoadMore()) {
                onGetStoreListFailure();
            } else {
                onGetLoadMoreStoreListFailure();
            }
        }
    }

    /**
     * 处理秒杀页面的title，通过tab切换显示
     *
     * @param titles
     */
    private void handleSaledownTitle(List<SaledownTitle> titles) {
        // Old countdowns are cancelled before the titles are rebuilt, so a timer from the previous
        // set cannot finish later and start an extra reload.
        cancelAllTimer();
        mTitleList.clear();
        mTitleList.addAll(titles);
        showSaledownTitle(mTitleList.size());
    }

    /**
     * 根据秒杀页面的条目数显示相应的title
     *
     * @param size
     */
    private void showSaledownTitle(int size) {
        //要显示的title>3时,不需要居中,游标跟随文字宽度
        if (size > 3) {
            tlSpikeTitle.setVisibility(View.VISIBLE);
            llSpikeListTitle.setVisibility(View.GONE);
            tlSpikeTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
            createTabItem(mTitleList);
        } else if (size <= 3 && size > 1) {
            tlSpikeTitle.setVisibility(View.VISIBLE);
            llSpikeListTitle.setVisibility(View.GONE);
            tlSpikeTitle.setTabMode(TabLayout.MODE_FIXED);
            createTabItem(mTitleList);
        } else if (size == 1) {
            tlSpikeTitle.setVisibility(View.GONE);
            llSpikeListTitle.setVisibility(View.VISIBLE);
            createSingleTab(mTitleList.get(0));
        }
    }

    /**
     * 创建单个tab
     *
     * @param saledownTitle
     */
    private void createSingleTab(SaledownTitle saledownTitle) {
        tvSpikeListTitle.setText(saledownTitle.getPromotionName());
        tvSpikeListTime.setText(saledownTitle.getPromotionTitle() + "场");
        // Status 1 (not started) and status 2 (running) both count down from the remaining
        // seconds. For example, 90 seconds becomes a 90000 ms timer that ticks every 1000 ms.
        // Statuses 3 and 4 show the hour, minute and second of the start time instead, with no
        // timer.
        if (saledownTitle.getPromotionStatus() == 1) {
            //未开始
            tvSpikeListTip.setText("后开始");
            SingleTimer timer = new SingleTimer(saledownTitle.getPromotionLastTimeSecond() * 1000L, 1000L);
            timer.start();
            // The timer is registered so that cancelAllTimer can stop it on the next title rebuild
            // or in onStop.
            mSpikeTImerList.add(timer);
        } else if (saledownTitle.getPromotionStatus() == 2) {
            //进行中
            tvSpikeListTip.setText("后结束");
            SingleTimer timer = new SingleTimer(saledownTitle.getPromotionLastTimeSecond() * 1000L, 1000L);
            timer.start();
            mSpikeTImerList.add(timer);
        } else if (saledownTitle.getPromotionStatus() == 3 || saledownTitle.getPromotionStatus() == 4) {
            tvSpikeListTip.setText("已结束");
            tvSpikeListHour.setText(TimeUtils.getHour(TimeUtils.getMillis(saledownTitle.getPromotionStartTime(), true)) + "");
            tvSpikeListMinute.setText(TimeUtils.getMinute(TimeUtils.getMillis(saledownTitle.getPromotionStartTime(), true)) + "");
            tvSpikeListSecond.setText(TimeUtils.getSecond(TimeUtils.getMillis(saledownTitle.getPromotionStartTime(), true)) + "");
        }
    }


    /**
     * Holds every running countdown: tab timers and the single-header timer.
     */
    private List<ProductTimer> mSpikeTImerList = new ArrayList<>();

    /**
     * Countdown text shown in a promotion tab
     */
    private class SpikeTimer extends ProductTimer {
        private TextView tvSaledown;
        /**
         * Type 1 suppresses the text update on each tick, so the tab keeps its fixed label. The
         * timer is then used only for its onFinish reload. The 3-argument constructor uses type 0.
         */
        private
        int type;

        public SpikeTimer(long millisInFuture, long countDownInterval, TextView tvSaledown) {
            this(millisInFuture, countDownInterval, tvSaledown, 0);
        }

        public SpikeTimer(long millisInFuture, long countDownInterval, TextView tvSaledown, int type) {
            super(millisInFuture, countDownInterval);
            this.tvSaledown = tvSaledown;
            this.type = type;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (type == 1) {
                return;
            }
            long hours = TimeUtils.getSpikeHours(millisUntilFinished);
            long minutes = TimeUtils.getSpikeMinutes(millisUntilFinished);
            long second = TimeUtils.getSpikeSeconds(millisUntilFinished);
            // Each part is padded to at least two digits. For example, 5 hours, 7 minutes and 30
            // seconds become "05", "07" and "30".
            String strHours = hours < 10 ? "0" + hours : hours + "";
            String strMinutes = minutes < 10 ? "0" + minutes : minutes + "";
            String strSeconds = second < 10 ? "0" + second : second + "";
            try {
                tvSaledown.setText(String.format(Locale.US, "还剩%s:%s:%s", strHours, strMinutes, strSeconds));
            } catch (NullPointerException e) {

            }
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the list is cleared and reloaded from offset 0. The
            // response brings new titles, which cancel and recreate all timers.
            clearStoreListData();
            requestProductList(false);
        }

    }

    /**
     * Countdown for the single promotion header
     */
    private class SingleTimer extends ProductTimer {

        private TextView tvSaledown;

        public SingleTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // This writes the three separately bound header fields of the activity, not a TextView
            // passed in, so only one SingleTimer fits the header at a time.
            long hours = TimeUtils.getSpikeHours(millisUntilFinished);
            long minutes = TimeUtils.getSpikeMinutes(millisUntilFinished);
            long second = TimeUtils.getSpikeSeconds(millisUntilFinished);
            String strHours = hours < 10 ? "0" + hours : hours + "";
            String strMinutes = minutes < 10 ? "0" + minutes : minutes + "";
            String strSeconds = second < 10 ? "0" + second : second + "";
            try {
                tvSpikeListHour.setText(strHours);
                tvSpikeListMinute.setText(strMinutes);
                tvSpikeListSecond.setText(strSeconds);
            } catch (NullPointerException e) {

            }
        }

        @Override
        public void onFinish() {
            clearStoreListData();
            requestProductList(false);
        }

    }

    /**
     * Cancels every registered timer and empties the list, so no timer fires a reload afterwards.
     * This is called before titles are rebuilt and when the activity stops.
     */
    private void cancelAllTimer() {
        for (ProductTimer spikeTimer : mSpikeTImerList) {
            spikeTimer.cancel();
        }
        mSpikeTImerList.clear();
    }

    /**
     * tab 创建方法，根据返回的json来创建tab
     *
     * @param mTitleList
     */
    private void createTabItem(List<SaledownTitle> mTitleList) {
        // Old tabs are removed first, so that repeated responses do not add duplicate tabs.
        tlSpikeTitle.removeAllTabs();
        for (int i = 0; i < mTitleList.size(); i++) {
            TabLayout.Tab tab = tlSpikeTitle.newTab();
            SaledownTitle title = mTitleList.get(i);
            tab.setTag(title);

            View layout = getLayoutInflater().inflate(R.layout.item_tab, null, false);
            TextView t1 = (TextView) layout.findViewById(R.id.item_tab_text1);
            TextView t2 = (TextView) layout.findViewById(R.id.item_tab_text2);

            // Calendar.MONTH counts from 0, hence the +1. Both dates come from the title itself,
            // so the label does not depend on the device clock.
            Calendar calendarItem = TimeUtils.getCalendar(TimeUtils.getMillis(title.getPromotionStartTime(), false));
            int itemMouth = calendarItem.get(Calendar.MONTH) + 1;
            int itemDay = calendarItem.get(Calendar.DAY_OF_MONTH);

            Calendar calendar = TimeUtils.getCalendar(TimeUtils.getMillis(title.getCurrentTime(), false));
            int currMouth = calendar.get(Calendar.MONTH) + 1;
            int currDay = calendar.get(Calendar.DAY_OF_MONTH);

            // The day difference is used only when the months match. For example, a sale on the
            // 12th seen on the 11th reads "明天…场", while one seen on the 10th reads "后天…场". Any
            // other gap, or a different month, falls back to the "M月D日…场" form. So a start on the
            // 1st seen on the 31st of the previous month shows the full date.
            if (itemMouth == currMouth) {
                if (itemDay == currDay) {
                    t1.setText(String.format(Locale.US, "%s场", title.getPromotionTitle()));
                } else if (itemDay - currDay == 1) {
                    t1.setText(String.format(Locale.US, "明天%s场", title.getPromotionTitle()));
                } else if (itemDay - currDay == 2) {
                    t1.setText(String.format(Locale.US, "后天%s场", title.getPromotionTitle()));
                } else if (itemDay - currDay == -1) {
                    t1.setText(String.format(Locale.US, "昨天%s场", title.getPromotionTitle()));
                } else {
                    t1.setText(String.format(Locale.US, "%s月%s日%s场", String.valueOf(itemMouth), String.valueOf(itemDay), title.getPromotionTitle()));
                }
            } else {
                t1.setText(String.format(Locale.US, "%s月%s日%s场", String.valueOf(itemMouth), String.valueOf(itemDay), title.getPromotionTitle()));
            }

            if (title.getPromotionStatus() == 1) {
                //未开始
                t2.setText("未开始");

                // A type-1 timer leaves "未开始" in place and only triggers a reload when the sale
                // starts.
                SpikeTimer spikeTimer = new SpikeTimer(title.getPromotionLastTimeSecond() * 1000L, 1000L, t2, 1);

                spikeTimer.start();
                mSpikeTImerList.add(spikeTimer);
            } else if (title.getPromotionStatus() == 2) {
                //进行中
                long hours = TimeUtils.getSpikeHours(title.getPromotionLastTimeSecond() * 1000L);
                long minutes = TimeUtils.getSpikeMinutes(title.getPromotionLastTimeSecond() * 1000L);
                long second = TimeUtils.getSpikeSeconds(title.getPromotionLastTimeSecond() * 1000L);
                String strHours = hours < 10 ? "0" + hours : hours + "";
                String strMinutes = minutes < 10 ? "0" + minutes : minutes + "";
                String strSeconds = second < 10 ? "0" + second : second + "";
                // The text is filled in before the timer starts, so the tab already shows the
                // remaining time when it is added.
                t2.setText(String.format(Locale.US, "还剩%s:%s:%s", strHours, strMinutes, strSeconds));
                SpikeTimer spikeTimer = new SpikeTimer(title.getPromotionLastTimeSecond() * 1000L, 1000L, t2);
                spikeTimer.start();
                mSpikeTImerList.add(spikeTimer);
            } else if (title.getPromotionStatus() == 3 || title.getPromotionStatus() == 4) {
                t2.setText("已结束");
            }

            tab.setCustomView(layout);
            // The tab whose title has isSelect == 1 is added as selected.
            tlSpikeTitle.addTab(tab, title.getIsSelect() == 1);
        }
    }


    public void getProductListData(List<SaledownProduct> productListBeen, boolean isLoadMore) {
        for (SaledownProduct bean : productListBeen) {
            try {
                // Each product is reported as out of stock ("是") when its isInventory is 0, and as
                // "否" otherwise. Exceptions are caught per product, so one bad entry neither skips
                // the others nor stops the list from updating.
                GrowingIOStatistics.growingIOOutOfStock(String.valueOf(sysno), (bean.getIsInventory() == 0) ? "是" : "否",
                        bean.getIC1Name(), String.valueOf(bean.getProductSysNo()), "限时抢购列表");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!isLoadMore) {
            mProductList.clear();
        }
        // The batch size is recorded so the scroll listener knows whether another batch may exist.
        mCurrentCounter = productListBeen.size();
        mProductList.addAll(productListBeen);
        mAdapter.notifyDataSetChanged();

        // Ends the pull-to-refresh indicator, whether the load came from a pull or not.
        ptrSpikeList.refreshComplete();
    }

    public void getLoadMoreProductListData(List<SaledownProduct> productListBeen) {
        for (SaledownProduct bean : productListBeen) {
            try {
                GrowingIOStatistics.growingIOOutOfStock(String.valueOf(sysno), (bean.getIsInventory() == 0) ? "是" : "否",
                        bean.getIC1Name(), String.valueOf(bean.getProductSysNo()), "限时抢购列表");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The list grows before the range is computed. For example, 30 held plus 30 new gives 60,
        // so rows start at 60 - 30 = 30 with a count of 30.
        mProductList.addAll(productListBeen);
        mCurrentCounter = productListBeen.size();
        // The new rows are the last ones of the list, which has already grown.
        mAdapter.notifyItemRangeInserted(mProductList.size() - productListBeen.size(), productListBeen.size());
    }

    /**
     * 处理登录后
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(LoginRefreshEvent event) {
        if (event.isSuccess()) {
            // A reload happens only when the event succeeds and its error code parses to 0. The
            // error info must therefore be present on success.
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                clearStoreListData();
                requestProductList(false);
            }
        }
    }

    @Override
    public void onWareClick(View view, int position, int qt) {
        // The position is stored for the keyboard's dismiss listener, which writes the new
        // quantity back to this row.
        mPosition = position;
        Logger.d("xiezhen", "curr click position--" + mPosition);
        String productId = mProductList.get(position).getProductSysNo() + "";
        showKeyboard(qt, 6, productId);
    }

    public void showKeyboard(int quantity, int length, String sysNo) {
        curQuantity = quantity;
        curSysNo = sysNo;
        // The popup is shown anchored to the list container and shifted up by popupwindowHeight.
        // It is then given the current quantity as its starting text, with a length argument of 6.
        keyboardPopup.showAsDropDown(llSpikeList, 0, (int) -popupwindowHeight);
        keyboardPopup.initInputLable(quantity + "", length);
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // Every key click just dismisses the popup, so the dismiss listener is where the
            // entered value is applied.
            keyboardPopup.dismiss();
        }
    };

    private boolean isFirst = true;

    @Override
    protected void onStop() {
        // Timers are cancelled when the activity is no longer visible, so none of them fires a
        // reload in the background.
        cancelAllTimer();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped because initRequests already asked for data. Later resumes
        // reload from offset 0, and through the new titles this recreates the countdowns that
        // onStop cancelled.
        if (isFirst) {
            isFirst = false;
        } else {
            clearStoreListData();
            requestProductList(false);
        }
    }

    @Subscribe
    public void onEventMainThread(AddCartEvent event) {
        if (event.isSuccess()) {
            // The prompt is shown only when the response carries a data complement with isShowMsg
            // == 1. The text comes from the event's error info, which must be present in that
            // case.
            if (event.getResponse().getDataComplement() != null && event.getResponse().getDataComplement().getIsShowMsg() == 1) {
                showPrompot(event.getErrorInfo().getErrorMsg());
            }
        }
    }

    private void showPrompot(String msg) {
        View view = getLayoutInflater().inflate(R.layout.view_prompot, null);
        ViewHolder holder = new ViewHolder(view);
        holder.tvPrompot.setText(msg);
        // Removing the old views first keeps only one prompt in the container.
        llPrompot.removeAllViews();
        llPrompot.addView(view);

        // The prompt stays visible for up to 5 seconds: each 1-second tick makes the text visible,
        // and onFinish hides it.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                holder.tvPrompot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                holder.tvPrompot.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Wraps the inflated prompt view so that ButterKnife can bind its text field.
     */
    public static class ViewHolder {
        @Bind(R.id.tv_prompot)
        TextView tvPrompot;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
