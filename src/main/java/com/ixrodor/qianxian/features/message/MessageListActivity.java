/*
 * Lists the messages of one type, with pull-to-refresh and endless scrolling. initData reads the
 * MessageType from the launching intent and falls back to the activity type. initViews connects
 * the adapter to the shared mMessageList and sets up the scroll and pull triggers. initRequests
 * creates MessageLogic and asks for the first page. Every request goes through requestMessages,
 * which sets isLoading and computes the offset. Every reply comes back as a MsgListEvent, which is
 * filtered by type, merged into the list, and used to set hasMore and the empty view.
 */
package com.ixrodor.qianxian.features.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.Toaster;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 某一类消息（MessageType）的列表：下拉刷新，滑到底部加载下一页
 */
public class MessageListActivity extends TitleBarActivity {

    /**
     * Page size sent with every request, and also the threshold for hasMore: a full page of 20
     * means another page may follow.
     */
    public static final int PAGE_LIMIT = 20;

    @Bind(R.id.ptr_message_list)
    PtrClassicFrameLayout ptrMessageList;
    @Bind(R.id.rcv_message_list)
    RecyclerView rcvMessageList;
    @Bind(R.id.tv_message_list_empty)
    TextView tvMessageListEmpty;

    private MessageType mMessageType;
    private MessageLogic mLogic;
    private MessageListAdapter mAdapter;
    private List<MsgListResponse.MessageBean> mMessageList;
    /**
     * False once a page came back shorter than PAGE_LIMIT, so scrolling to the end asks no more.
     */
    private boolean hasMore;
    /**
     * Set by requestMessages and cleared only by a matching MsgListEvent, so scrolling to the end
     * does not start a second page request while one is open.
     */
    private boolean isLoading;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // An extra that is not a MessageType, including null, falls back to the PUSH type with no
        // name.
        Serializable extra = getExtraFromJumpIntent(MessageType.getExtraName());
        if (extra instanceof MessageType) {
            mMessageType = (MessageType) extra;
        } else {
            mMessageType = new MessageType(String.valueOf(MessageAdapter.PUSH), null);
        }
        mMessageList = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        super.initViews();
        String title = mMessageType.getName();
        // A null name falls back to a fixed title.
        mTitleBar.setTitle(title == null ? "消息列表" : title);

        // The adapter is given mMessageList itself, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        mAdapter = new MessageListAdapter(R.layout.item_message_list, mMessageList);
        rcvMessageList.setLayoutManager(new LinearLayoutManager(this));
        rcvMessageList.setAdapter(mAdapter);
        rcvMessageList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // Stops paging after the last page, and prevents a second page request while one
                // is in flight.
                if (hasMore && !isLoading) {
                    requestMessages(true);
                }
            }
        });
        ptrMessageList.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestMessages(false);
            }
        });
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // mLogic is created here, so requestMessages would fail if it ran before this point.
        mLogic = new MessageLogic(this);
        mLogic.showPageLoadingDialog();
        requestMessages(false);
    }

    /**
     * @param isLoadMore true asks the page after the rows shown, false the first page again
     */
    private void requestMessages(boolean isLoadMore) {
        isLoading = true;
        // The offset is the number of rows already shown: with 40 rows loaded, the next request
        // asks for up to 20 rows starting at 40.
        int offset = isLoadMore ? mMessageList.size() : 0;
        mLogic.getMsgList(mMessageType.getType(), offset, PAGE_LIMIT, isLoadMore);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgListEvent event) {
        // Another list screen of a different type may be open below this one.
        if (mMessageType.getType() == null || !mMessageType.getType().equals(event.getType())) {
            return;
        }
        // The loading flag, the page dialog and the refresh header are reset for success and
        // failure alike.
        isLoading = false;
        mLogic.dismissPageLoadingDialog();
        ptrMessageList.refreshComplete();
        if (event.isSuccess()) {
            List<MsgListResponse.MessageBean> page = event.getResponse().getData();
            if (!event.isLoadMore()) {
                // A first-page answer replaces the list instead of appending to it.
                mMessageList.clear();
                // Opening the list reads the messages, so the unread badges are refreshed.
                mLogic.getMsgCount();
            }
            if (!ListUtils.isEmpty(page)) {
                mMessageList.addAll(page);
            }
            // For example, a page of 20 keeps hasMore true, while a page of 13 or a null page ends
            // paging. A failure leaves hasMore unchanged.
            hasMore = page != null && page.size() >= PAGE_LIMIT;
            mAdapter.notifyDataSetChanged();
        } else if (event.getErrorInfo() == null) {
            Toaster.showShortToast(R.string.request_no_network);
        } else {
            Toaster.showShortToast(event.getErrorInfo().getErrorMsg());
        }
        // This runs after every matching reply, so a failed first load on an empty list still
        // shows the empty text.
        tvMessageListEmpty.setVisibility(mMessageList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
