package com.ixrodor.qianxian.ui.widget.LoopViewPager.holder;

import android.content.Context;
import android.view.View;

/**
 * Builds and fills the view of one CircleViewPager page.
 *
 * @param <T> type of the page data
 */
public interface ViewHolder<T> {

    /**
     * @param position index of the page data in the list
     */
    View createView(Context context, int position);

    /**
     * @param position index of data in the list
     * @param size     size of the list
     */
    void onBind(Context context, T data, int position, int size);
}
