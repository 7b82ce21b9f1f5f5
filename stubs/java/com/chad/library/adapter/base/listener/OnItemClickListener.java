/*
 * Stand-in for BaseRecyclerViewAdapterHelper's listener.OnItemClickListener: added with
 * RecyclerView.addOnItemTouchListener, it reports a single tap on a data row of the attached
 * BaseQuickAdapter (looked up at tap time) with the row's data position.
 */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemClickListener extends RowTapListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onRowTap(BaseQuickAdapter adapter, BaseViewHolder holder, int position,
                  RecyclerView recyclerView, float x, float y) {
        onSimpleItemClick(adapter, holder.itemView, position);
    }
}
