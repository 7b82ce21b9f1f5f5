package com.ixrodor.qianxian.ui.widget.LoopViewPager.holder;

/**
 * Makes one ViewHolder for each page that CircleViewPager creates.
 */
public interface HolderCreator<VH extends ViewHolder> {

    /**
     * Called once for each page the pager instantiates, so each call should return a new holder.
     */
    VH createViewHolder();
}
