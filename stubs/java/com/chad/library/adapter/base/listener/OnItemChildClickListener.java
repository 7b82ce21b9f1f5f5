/*
 * Stand-in for BaseRecyclerViewAdapterHelper's listener.OnItemChildClickListener: added with
 * RecyclerView.addOnItemTouchListener, it reports a single tap on a child that the row registered
 * with BaseViewHolder.addOnClickListener (shown, enabled and under the touch), with the row's data
 * position.
 */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemChildClickListener extends RowTapListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onRowTap(BaseQuickAdapter adapter, BaseViewHolder holder, int position,
                  RecyclerView recyclerView, float x, float y) {
        for (Integer id : holder.getChildClickViewIds()) {
            View child = holder.itemView.findViewById(id);
            if (child != null && child.isShown() && child.isEnabled()
                    && isInside(child, recyclerView, x, y)) {
                onSimpleItemChildClick(adapter, child, position);
                return;
            }
        }
    }
}
