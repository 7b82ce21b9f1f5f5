/*
 * Shows a paged list of claimable coupons, with pull-to-refresh and load-more at the list end.
 * Requests go through VoucherLogic, and results come back as VoucherEvent objects on the main
 * thread. onEventMainThread then replaces or appends a page in mList, or updates the single row
 * that was claimed. mList is the same object the adapter reads, so it is only cleared and appended
 * in place. mPageNo, mCurrentCounter and position are shared by the request, paging and claim
 * paths. The login flag arrives with each successful list response and decides what a tap on a
 * grey button says.
 */
package com.ixrodor.qianxian.features.voucher;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.app.model.ChangeCityEvent;
import com.ixrodor.qianxian.features.authentication.model.LoginRefreshEvent;
import com.ixrodor.qianxian.features.personal.cashcoupon.view.NewCouponActivity;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ixrodor.qianxian.ui.widget.TitleBar;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.Toaster;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherActivity extends TitleBarActivity {

    //设置--暂无优惠卷提示
    @Bind(R.id.tv_no_coupon)
    TextView tvNoCoupon;

    /**
     * Shows the "no coupons" hint when true. requestVoucherList hides it while a request runs, and
     * getVoucherList shows it again only if the whole list ends up empty.
     */
    public void setCouponVisible(boolean visible) {
        tvNoCoupon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Bind(R.id.pf_ptr_frame)
    PtrClassicFrameLayout pfPtrFrame;
    @Bind(R.id.list_rv_commodity)
    RecyclerView listRvCommodity;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_voucher;
    }

    /**
     * 优惠券列表 mList
     */
    private List<VoucherResponse.DataBean> mList;
    /**
     * 当前页码
     */
    private int mPageNo = 1;
    /**
     * 当前页面数据数量
     */
    private int mCurrentCounter;
    //列表适配器
    private VoucherAdapter mAdapter;

    /**
     * Creates the logic object and the shared list, then asks for page 1 as a replacement load.
     * The adapter built in initViews stores this list reference, so mList has to exist before then
     * and is never reassigned afterwards.
     */
    @Override
    protected void initData() {
        super.initData();
        //请求数据
        logic = new VoucherLogic(this);
        mList = new ArrayList<VoucherResponse.DataBean>();
        requestVoucherList(false);
    }

    // 标题栏
    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("优惠券领取");
        mTitleBar.setTitleColorByResId(R.color.white);

        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightText);
        mTitleBar.setRightTextColorByResId(R.color.white);
        mTitleBar.setRightText("我的优惠券");

    }

    /**
     * titleBar 右块点击
     */
    @Override
    protected void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // isLogin reflects the last successful list response. Before the first one it is false, so
        // a tap only shows the login toast.
        if (isLogin){
            simpleStartActivity(NewCouponActivity.class);
        }else {
            Toaster.showShortToast("请您登录之后再查看我的优惠券");
        }

    }

    //界面布局
    @Override
    protected void initViews() {
        super.initViews();

        //recyclerview
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new VoucherAdapter(this,mList);
        listRvCommodity.setHasFixedSize(true);
        listRvCommodity.setLayoutManager(mLayoutManager);
        listRvCommodity.setAdapter(mAdapter);
        //加载更多
        listRvCommodity.addOnScrollListener(mOnScrollListener);

        //下拉刷新
        pfPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list is already scrolled to its top.
                return checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clears the rows and resets the page before reloading, so the page-1 response
                // replaces rather than appends. Clearing also drops any pending claim position.
                clearVoucherListData();
                mPageNo = 1;
                requestVoucherList(false);
            }
        });

    }

    //加载更多
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // mCurrentCounter is the size of the last page received. It is zero when that page was
            // empty, or before anything loads since the field starts at 0. In that case no further
            // page is requested until a refresh brings rows again.
            if (mCurrentCounter != 0) {
                Logger.d("Loading", "the state is Loading, just wait..");
                loadMoreVoucherList();
            }
        }
    };

    /**
     * 请求优惠卷列表
     */
    private void requestVoucherList(boolean isLoadMore) {
        // isLoadMore travels with the request and comes back in the VoucherEvent. There it chooses
        // append or replace, and which failure handler runs.
        logic.getVoucherList(mPageNo, isLoadMore);
        setCouponVisible(false);
    }

    /**
     * 加载更多 回调
     */
    public void loadMoreVoucherList() {
        // The page is advanced before the request, and onGetLoadMoreFailure steps it back. If page
        // 3 fails, mPageNo returns to 2 and the next scroll asks for page 3 again.
        mPageNo++;
        requestVoucherList(true);
    }


    /**
     * 获取优惠卷列表数据，刷新列表
     * @param mList 本次获取的优惠券
     * @param isLoadMore 是否为加载更多，否则替换原有列表
     */
    public void getVoucherList(List<VoucherResponse.DataBean> mList,boolean isLoadMore) {
        // The parameter mList shadows the field, and this.mList is the adapter's list. A
        // replacement load clears it and sets position to -1, so a claim result arriving later
        // cannot write into a row of the old list.
        if (!isLoadMore) {
            this.mList.clear();
            position = -1;
        }
        // Example: page 2 returns 10 items after 10 from page 1, so mCurrentCounter is 10 and the
        // list holds 20. A later empty page sets the counter to 0 and stops load-more.
        mCurrentCounter = mList.size();
        this.mList.addAll(mList);

        // The hint depends on the whole list, not on this page, so an empty load-more page leaves
        // the existing rows without the hint.
        if(this.mList.size()==0){
            setCouponVisible(true);
        }else {
            setCouponVisible(false);
        }
        mAdapter.notifyDataSetChanged();
        // Ends the pull-to-refresh animation whether or not a pull started this load.
        pfPtrFrame.refreshComplete();
    }

    /**
     * Adapter中点击“领取”回调VoucherActivity
     */
    public void createVoucher(int position,boolean typeIsCanGet) {
        // Saved for the VOUCHER_CREATE handler, which writes the claim result back into this row.
        // It is saved even when no claim request is sent.
        this.position = position;
        if (typeIsCanGet){
            // The row's ReveiveCouponSysNo is sent as a string to identify the coupon being
            // claimed.
            logic.getMyVoucher(String.valueOf(mList.get(position).getReveiveCouponSysNo()));
        }else {
            // Not claimable: a logged-out user is told to log in first, and anyone else is told
            // the coupon has been fully claimed.
            if (!isLogin){
                Toaster.showShortToast("请先登录再领取优惠券");
            }else {
                Toaster.showShortToast("该优惠券您已领取完毕");
            }
        }
    }



    /**
     * 清空优惠券列表并刷新
     */
    public void clearVoucherListData() {
        mList.clear();
        // -1 marks no row, and the claim handler's range check rejects it.
        position = -1;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 加载更多失败，刷新列表
     */
    public void onGetLoadMoreFailure() {
        pfPtrFrame.refreshComplete();
        //页码回退
        --mPageNo;
        Toaster.showShortToast("加载更多失败");

    }

    /**
     * 获取优惠卷列表失败
     */
    public void onGetListFailure(String errCode, String errMsg) {
        pfPtrFrame.refreshComplete();
        // Error code "1" shows the server's own message, and any other code shows a generic load
        // failure.
        if (errCode.equals("1")) {
            Toaster.showShortToast(errMsg);
        } else {
            Toaster.showShortToast("数据加载失败");
        }

    }

    //recyclerview
    private LinearLayoutManager mLayoutManager;

    //以下都是下拉刷新的函数
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        // Pulling is allowed only when the content cannot scroll up any further.
        return !canChildScrollUp(content);
    }

    public static boolean canChildScrollUp(View mTarget) {
        // Below API 14, canScrollVertically is not used. An AbsListView counts as scrolled when
        // its first visible item is past index 0 or its first child's top sits above the top
        // padding; any other view counts when scrollY is positive. From API 14 on, direction -1
        // asks whether the view can scroll up.
        if (Build.VERSION.SDK_INT < 14) {
            if (mTarget instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) mTarget;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return mTarget.getScrollY() > 0;
            }
        } else {
            return mTarget.canScrollVertically(-1);
        }
    }

    /**
     * Set in initData and used for both list and claim requests.
     */
    private VoucherLogic logic;
    /**
     * Row index of the last tapped claim button, or -1 after a list reset.
     */
    private int position;
    /**
     * Taken from dataComplement.IsLogin of the latest successful list response: 1 gives true and
     * any other value gives false.
     */
    private boolean isLogin;

    //  领取优惠券+请求回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoucherEvent event) {
        // typeVoucher separates list results from claim results. Any other value is ignored.
        switch (event.getTypeVoucher()) {
            case VoucherEvent.VOUCHER_LIST:
                //获取优惠券列表其中VoucherResponse---Data,DataComplement
                if (event.isSuccess()) {
                    if (event.getVoucherResponse().getDataComplement().getIsLogin() == 1) {
                        isLogin = true;
                    }else {
                        isLogin = false;
                    }

                    getVoucherList(event.getVoucherResponse().getData(), event.isLoadMore());
                } else {//获取优惠券列表失败

                    // A failed first page or refresh reports the error, while a failed load-more
                    // only rolls back the page number.
                    if (!event.isLoadMore()) {
                        onGetListFailure(event.getErrorInfo().getErrorCode(), event.getErrorInfo().getErrorMsg());
                    } else {
                        //加载更多
                        onGetLoadMoreFailure();
                    }
                }
                break;

            case VoucherEvent.VOUCHER_CREATE:
                //领取优惠券  其中VoucherGetResponse---Data
                if (event.isSuccess()) {
                    Toaster.showShortToast("领取优惠券成功");
                    // After a claim, the row at the saved position is overwritten with the fresh
                    // counts and texts so its button state updates. If the list was refreshed in
                    // the meantime, the saved position is cleared and no row is updated.
                    if (event.getVoucherGetResponse().getData() != null && position >= 0 && position < mList.size()) {
                        mList.get(position).setIsLogin(event.getVoucherGetResponse().getData().getIsLogin());
                        mList.get(position).setCustomerAvailableNum(event.getVoucherGetResponse().getData().getCustomerAvailableNum());
                        mList.get(position).setCashCouponAmt(event.getVoucherGetResponse().getData().getCashCouponAmt());
                        mList.get(position).setAPPCashCouponName(event.getVoucherGetResponse().getData().getAPPCashCouponName());
                        mList.get(position).setActAvailableNum(event.getVoucherGetResponse().getData().getActAvailableNum());
                        mList.get(position).setMeetAmt(event.getVoucherGetResponse().getData().getMeetAmt());
                        mList.get(position).setRemindWords(event.getVoucherGetResponse().getData().getRemindWords());
                        mList.get(position).setReveiveCouponSysNo(event.getVoucherGetResponse().getData().getReveiveCouponSysNo());
                        mList.get(position).setValidDateDesc(event.getVoucherGetResponse().getData().getValidDateDesc());

                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Shows the server message when it is present and non-empty, otherwise a
                    // generic claim-failed toast.
                    if (event.getErrorInfo()!=null&&event.getErrorInfo().getErrorMsg()!=null&&!"".equals(event.getErrorInfo().getErrorMsg())) {
                        Toaster.showShortToast(event.getErrorInfo().getErrorMsg());
                    }else {
                        Toaster.showShortToast("领取优惠券失败");
                    }
                }
                break;
            default:
                break;
        }

    }

    //登录状态刷新后重新请求列表
    @Subscribe
    public void onEventMainThread(LoginRefreshEvent event){
       // Only a successful login refresh reloads. The rows are not cleared here; the page-1
       // response, being a replacement load, clears them and resets position.
       if (event.isSuccess()){
           mPageNo = 1;
           requestVoucherList(false);
       }
    }

    /**
     * A city change reloads starting again from page 1.
     */
    @Subscribe
    public void onEventMainThread(ChangeCityEvent event) {
        // As with a login refresh, the old rows stay until the replacement response arrives and
        // getVoucherList clears them.
        mPageNo = 1;
        requestVoucherList(false);
    }
}
