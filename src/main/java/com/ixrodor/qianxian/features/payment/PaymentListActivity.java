/*
 * Shows payment records in a paged list with pull-to-refresh and load-more. Each page is requested
 * through PaymentListLogic, which posts a PaymentListEvent; the main-thread subscriber appends the
 * returned rows and ends the refresh. PageIndex is the shared cursor: load-more increments it, and
 * refresh resets it to 1 and empties mListBeen, the list the adapter was built with.
 */
package com.ixrodor.qianxian.features.payment;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;

import butterknife.Bind;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.Toaster;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentListActivity extends TitleBarActivity {

    @Bind(R.id.payment_rv_commodity)
    RecyclerView mRecyclerView;
    @Bind(R.id.pf_payment_ptr_frame)
    PtrClassicFrameLayout pfPtrFrame;

    private List<PaymentListBean.DataBean> mListBeen;
    int PageIndex = 1;
    private PaymentAdapter mAdapter;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("支付流水");
    }

    @Override
    protected void initData() {
        super.initData();
        mListBeen = new ArrayList<>();
        // Fetches page 1 straight away; its results arrive later through onEventMainThread.
        requestList(PageIndex);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Built with mListBeen, the list that onEventMainThread appends to and clearListData
        // empties before each notify.
        mAdapter = new PaymentAdapter(this,R.layout.item_payment,mListBeen);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(mOnScrollListener);

        pfPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Resets to page 1 and empties the list before requesting, so the reloaded first
                // page replaces the old rows rather than following them.
                clearListData();
                requestList(PageIndex);

            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * A refresh may start only when the content is already scrolled to its top.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    public static boolean canChildScrollUp(View mTarget) {
        // Below API 14, View.canScrollVertically is unavailable, so the list position is checked
        // by hand.
        if (Build.VERSION.SDK_INT < 14) {
            if (mTarget instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) mTarget;
                // True if a later item is first, or the first child sits above the top padding;
                // child top 0 with padding 8 gives true and blocks the pull.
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

    private EndlessRecyclerOnScrollListener mOnScrollListener=new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view){
            super.onLoadNextPage(view);
            Logger.d("Loading", "the state is Loading, just wait..");
            loadMoreList();
        }

    };

    private void requestList(int pageIndex){
        PaymentListLogic logic = new PaymentListLogic(mActivity);
        logic.getPaymentList(pageIndex);
    }

    /**
     * 加载更多支付记录
     */
    public void loadMoreList(){
        // Increments first, so from page 1 the next request is for page 2, then 3;
        // PaymentListRequest asks for 30 rows per page.
        PageIndex++;

        requestList(PageIndex);
    }

    /**
     * 刷新时清除集合数据
     */
    public void clearListData(){
        PageIndex = 1;
        mListBeen.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaymentListEvent event){
        // Ends the pull-to-refresh indicator for both outcomes.
        pfPtrFrame.refreshComplete();

        if (event.isSuccess()){
            // Appends rather than replaces, so pages add up in arrival order; a refresh relies on
            // clearListData having emptied the list first.
            mListBeen.addAll(event.getResponse().getData());

            mAdapter.notifyDataSetChanged();
        }else{
            // The event's error text is not shown; the user gets a fixed message asking them to
            // pull down to reload.
            Toaster.showShortToast("加载数据失败，请尝试下拉刷新数据。");
        }
    }
}
