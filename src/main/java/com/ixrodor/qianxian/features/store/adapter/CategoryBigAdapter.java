/*
 * Shows the list of first-level categories in a RecyclerView and tracks which one is selected.
 * Each DataBean's isSelected flag decides how its row is drawn in onBindViewHolder, while
 * lastChecked remembers the index of the previous selection. A click flips the two flags, has
 * RecyclerView redraw both rows through refreshData, reports the pair of indexes to FragmentStore
 * and then stores the new index. The list is held by reference, so callers that change it must
 * notify the adapter themselves.
 */
package com.ixrodor.qianxian.features.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.GrowingIOStatistics;
import com.ixrodor.qianxian.features.store.FragmentStore;
import com.ixrodor.qianxian.features.store.model.CategoryBeanResponse;
import com.ixrodor.qianxian.util.Logger;

import java.util.List;

/**
 * 商品分类页面 adapter
 *
 */
public class CategoryBigAdapter extends RecyclerView.Adapter<CategoryBigAdapter.CategoryBigHolder> {
    /**
     * Index of the row selected before the current click; it starts at 0, so row 0 is treated as
     * the previous selection until a click or setLastChecked changes it.
     */
    private int lastChecked = 0;
    private FragmentStore mFragmentStore;
    private List<CategoryBeanResponse.DataBean> mBigDataBeanList;
    private Context mContext;

    public CategoryBigAdapter(FragmentStore fragmentStore, Context context, List<CategoryBeanResponse.DataBean> bigDataBeanList) {
        this.mFragmentStore = fragmentStore;
        this.mBigDataBeanList = bigDataBeanList;
        mContext = context;

    }

    @Override
    public CategoryBigHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryBigHolder(LayoutInflater.from(
                parent.getContext()).inflate(
                R.layout.item_category_big, parent, false), viewType, parent.getContext());
    }

    @Override
    public void onBindViewHolder(CategoryBigHolder holder, final int position) {
        final CategoryBeanResponse.DataBean item = mBigDataBeanList.get(position);
        holder.categoryBigButton.setText(mBigDataBeanList.get(position).getC1Name());
        // A selected row shows the second divider instead of the first, gets the selection colours
        // and is disabled, so touches on it no longer reach the click listener set below.
        if (mBigDataBeanList.get(position).getIsSelected() == true) {

            holder.viewLine.setVisibility(View.INVISIBLE);
            holder.viewLineF.setVisibility(View.VISIBLE);

            holder.categoryBigButton.setEnabled(false);
            holder.llCategoryBig.setEnabled(false);
            holder.categoryBigButton.setTextColor(mContext.getResources().getColor(R.color.store_category_select));
            holder.llCategoryBig.setBackgroundColor(mContext.getResources().getColor(R.color.store_category_big_bg_select));

        } else {

            holder.viewLine.setVisibility(View.VISIBLE);
            holder.viewLineF.setVisibility(View.INVISIBLE);

            holder.categoryBigButton.setEnabled(true);
            holder.llCategoryBig.setEnabled(true);
            holder.categoryBigButton.setTextColor(mContext.getResources().getColor(R.color.store_category_textColor));
            holder.llCategoryBig.setBackgroundColor(mContext.getResources().getColor(R.color.store_category_big_bg_unselect));

        }
        holder.llCategoryBig.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                Logger.d("Big 点击", "position = " + position + "; lastChecked = " + lastChecked);
                // Analytics failures are only printed, so they never block the selection change
                // that follows.
                try {
                   //商品分类一级
                    GrowingIOStatistics.growingIOOperation(String.valueOf(mBigDataBeanList.get(position).getC1SysNo()),
                            mBigDataBeanList.get(position).getC1Name());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Flags change before refreshData so the rebinds it triggers already read the new
                // state. Example: with lastChecked 0 and a click on row 3, row 3 is set, row 0 is
                // cleared, both are redrawn, FragmentStore gets (3, 0) and lastChecked becomes 3.
                mBigDataBeanList.get(position).setIsSelected(true);
                mBigDataBeanList.get(lastChecked).setIsSelected(false);
                refreshData(position, lastChecked);
                // The fragment is called before lastChecked is overwritten, so it still receives
                // the previous index.
                mFragmentStore.onClickCategoryBig(position, lastChecked);
                lastChecked = position;
            }
        });
        // Tagging the row view with its bean lets code that holds only the View get back its
        // category.
        holder.itemView.setTag(item);
    }

    public int getLastChecked() {
        return lastChecked;
    }

    /**
     * Changes only the remembered index and no isSelected flag, so callers must keep the two in
     * agreement.
     */
    public void setLastChecked(int lastChecked) {
        this.lastChecked = lastChecked;
    }

    @Override
    public int getItemCount() {
        return mBigDataBeanList.size();
    }

    public class CategoryBigHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.category_big_button)
        TextView categoryBigButton;

        @Bind(R.id.view_line)
        View viewLine;
        @Bind(R.id.view_line_f)
        View viewLineF;

        @Bind(R.id.ll_category_big_layout)
        LinearLayout llCategoryBig;

        public CategoryBigHolder(View view, int viewType, Context context) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Redraws the previous and the new row; RecyclerView rebinds each one through
     * onBindViewHolder.
     */
    public void refreshData(int position, int lastChecked) {
        notifyItemChanged(lastChecked);
        notifyItemChanged(position);
    }

}
