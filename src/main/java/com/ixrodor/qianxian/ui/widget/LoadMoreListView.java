/*
 * Extends ListView with an automatic "load more" footer. The list listens to its own scroll
 * events; once the user is past the first item and the last item shows, it adds the footer once,
 * starts the loading animation and asks the OnLoadMoreListener for the next page. The caller then
 * reports back through onLoadFinish or onLoadFailed, which set the footer to normal, end or
 * failure text and clear the loading flag, while resetLoadMore clears the flags for a new list. An
 * attached SwipeRefreshLayout is disabled during a load, and a running refresh blocks loading.
 */
package com.ixrodor.qianxian.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.util.LayoutUtils;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private ImageView ivLoading;
    private TextView tvLoadMore;
    private View footView;
    private AnimationDrawable mLoadingAnimationDrawable;
    private SwipeRefreshLayout srl;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Together with isEnd and isFailure this gates onScroll: a load starts only when none is
     * running and the end has not been reached.
     */
    private boolean isLoading;
    private boolean isEnd;
    private boolean isFailure;

    /**
     * Last state seen by onScrollStateChanged; after a failure, onScroll only retries while this
     * equals SCROLL_STATE_IDLE.
     */
    private int mScrollState;
    private boolean isFootViewVisible;

    public LoadMoreListView(Context context) {
        super(context);
        initSelf(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSelf(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSelf(context);
    }

    private void initSelf(Context context) {
        initFooter(context);
        setOnScrollListener(this);
    }

    private void initFooter(Context context) {
        footView = View.inflate(context, R.layout.widget_load_more_listview_footer, null);
        ivLoading = (ImageView) ButterKnife.findById(footView, R.id.iv_loading);
        tvLoadMore = (TextView) ButterKnife.findById(footView, R.id.tv_load_more);
        mLoadingAnimationDrawable = (AnimationDrawable) ivLoading.getBackground();
        changeUIByMode(Mode.NORMAL);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        srl = swipeRefreshLayout;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

        if (isLoading) {
            return;
        }

        if (srl != null && srl.isRefreshing()) {
            return;
        }

        if (isEnd) {
            return;
        }

        // After a failed load, no retry happens during a fling or drag; the retry waits until
        // scrolling has stopped.
        if (isFailure && mScrollState != SCROLL_STATE_IDLE) {
            return;
        }

        // firstVisibleItem > 0 means a list that fits on one screen, or one still at its top,
        // never triggers a load; the footer is added only the first time, and doLoading returns if
        // a load is already running.
        if (firstVisibleItem > 0 && LayoutUtils.isLastItemVisible(LoadMoreListView.this)) {
            if (!isFootViewVisible) {
                addFooterView(footView);
                isFootViewVisible = true;
            }
            doLoading();
        }
    }

    public void changeUIByMode(Mode state) {
        switch (state) {
            case NORMAL:
                changeUIByIndex(2);
                break;
            case LOADING:
                changeUIByIndex(3);
                break;
            case FAILURE:
                changeUIByIndex(5);
                tvLoadMore.setText(R.string.toast_load_more_failure);
                break;
            case END:
                changeUIByIndex(5);
                tvLoadMore.setText(R.string.toast_load_more_no_more_data);
                break;
            default:
                break;
        }
    }

    // 偶数：全部隐藏；3的倍数：显示加载动画；5的倍数：显示提示文字
    private void changeUIByIndex(int index) {
        // For example, 3 is odd and divisible by 3, so the animation starts, and 3 % 5 != 0 hides
        // the text; 5 stops and hides the animation and shows the text.
        if (index % 2 == 0) {
            ivLoading.setVisibility(View.GONE);
            mLoadingAnimationDrawable.stop();
            tvLoadMore.setVisibility(View.GONE);
        } else {
            if (index % 3 == 0) {
                ivLoading.setVisibility(View.VISIBLE);
                mLoadingAnimationDrawable.start();
            } else {
                mLoadingAnimationDrawable.stop();
                ivLoading.setVisibility(View.GONE);
            }
            tvLoadMore.setVisibility(index % 5 == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private synchronized void doLoading() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        isFailure = false;
        // Turning the swipe layout off stops a pull-to-refresh from starting while a page loads;
        // onLoadFinish and onLoadFailed turn it back on.
        if (srl != null) srl.setEnabled(false);
        changeUIByMode(Mode.LOADING);
        // There is no null check here, so the listener has to be set before the list can be
        // scrolled to its last item.
        mOnLoadMoreListener.onLoadMore();
    }

    /**
     * This does nothing unless a load is running, so duplicate or late calls are ignored; once
     * isEnd is set, onScroll never loads again until resetLoadMore.
     */
    public synchronized void onLoadFinish(boolean isHaveMore) {
        if (!isLoading) {
            return;
        }
        if (isHaveMore) {
            changeUIByMode(Mode.NORMAL);
        } else {
            isEnd = true;
            changeUIByMode(Mode.END);
        }
        isFailure = false;
        stopLoading();
        if (srl != null) srl.setEnabled(true);
    }

    /**
     * Setting isFailure leaves isEnd false, so the next idle scroll at the bottom tries the same
     * load again.
     */
    public synchronized void onLoadFailed() {
        if (!isLoading) {
            return;
        }
        changeUIByMode(Mode.FAILURE);
        isFailure = true;
        stopLoading();
        if (srl != null) srl.setEnabled(true);
    }

    public void resetLoadMore() {
        // Integer.MIN_VALUE matches no scroll state, so it counts as not idle until the next state
        // change; the footer's look and the swipe layout are left as they are.
        mScrollState = Integer.MIN_VALUE;
        isLoading = false;
        isEnd = false;
        isFailure = false;
    }

    private void stopLoading() {
        // isLoading stays true until the queued runnable runs, so onScroll calls made before then,
        // such as those caused by the footer change, still return early.
        post(new Runnable() {
            @Override
            public void run() {
                isLoading = false;
            }
        });
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private enum Mode {
        NORMAL, LOADING, FAILURE, END
    }
}
