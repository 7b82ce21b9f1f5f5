/*
 * Shows the second-level categories of one first-level category and keeps one of them marked as
 * selected. The C2ListBean isSelected flags decide each row's colours, background and enabled
 * state when it is bound, and lastChecked holds the index of the row picked before. On a click the
 * old flag is cleared, the new one set, the affected rows redrawn and the index stored, and only
 * then is FragmentStore told the new position.
 */
package com.ixrodor.qianxian.features.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.store.FragmentStore;
import com.ixrodor.qianxian.features.store.model.CategoryBeanResponse;
import com.ixrodor.qianxian.util.Logger;

import java.util.List;

/**
 * 商品分类页面 adapter
 *
 */
public class CategorySmallAdapter extends RecyclerView.Adapter<CategorySmallAdapter.CategorySmallHolder> {
    private List<CategoryBeanResponse.DataBean.C2ListBean> mCategorySmallBeanList;
    private Context mContext;
    private FragmentStore mFragmentStore;
    /**
     * Index of the previously selected row, 0 until a click or setLastChecked changes it; the
     * click handler reads it as the row whose flag to clear.
     */
    private int lastChecked = 0;

    public CategorySmallAdapter(Context context, FragmentStore fragmentStore, List<CategoryBeanResponse.DataBean.C2ListBean> listBeen) {
        mCategorySmallBeanList = listBeen;
        mContext = context;
        mFragmentStore = fragmentStore;
    }

    @Override
    public CategorySmallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategorySmallHolder(LayoutInflater.from(
                parent.getContext()).inflate(
                R.layout.item_category_small, parent, false), viewType, parent.getContext());
    }

    @Override
    public void onBindViewHolder(CategorySmallHolder holder, final int position) {
        final CategoryBeanResponse.DataBean.C2ListBean item = mCategorySmallBeanList.get(position);
        holder.categoryBigButton.setText(mCategorySmallBeanList.get(position).getC2name());
        // Selected rows are disabled so a touch on them does not reach the listener, and get the
        // selected text colour and background drawable; all other rows get the normal pair.
        if (mCategorySmallBeanList.get(position).getIsSelected() == true) {
            holder.categoryBigButton.setEnabled(false);
            holder.categoryBigButton.setTextColor(mContext.getResources().getColor(R.color.store_category_select));
            holder.categoryBigButton.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_tv_store_category_small_select));

        } else {
            holder.categoryBigButton.setEnabled(true);
            holder.categoryBigButton.setTextColor(mContext.getResources().getColor(R.color.store_category_textColor));
            holder.categoryBigButton.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_tv_store_category_small_unselect));

        }
        holder.categoryBigButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                    Logger.d("Small 点击", "position = " + position + "; lastChecked = " + lastChecked);
                // Clearing before setting means a click on the index already stored still leaves
                // that row selected. Example: with lastChecked 2 and a click on row 5, row 2 is
                // cleared, row 5 is set, rows 2 and 5 are redrawn, lastChecked becomes 5 and the
                // fragment gets 5.
                mCategorySmallBeanList.get(lastChecked).setIsSelected(false);
                mCategorySmallBeanList.get(position).setIsSelected(true);
                refreshData(position, lastChecked);
                lastChecked = position;
                // Unlike the first-level adapter, the fragment is called after lastChecked is
                // updated and receives only the new position.
                mFragmentStore.onClickCategorySmall(position);

            }
        });
        holder.itemView.setTag(item);
    }

    /**
     * When both indexes match, only one change is posted, so the same row is not rebound twice.
     */
    public void refreshData(int position, int lastChecked) {
        if (position != lastChecked) {
            notifyItemChanged(lastChecked);
            notifyItemChanged(position);
        } else {
            notifyItemChanged(position);
        }

    }

    @Override
    public int getItemCount() {
        return mCategorySmallBeanList.size();
    }

    public int getLastChecked() {
        return lastChecked;
    }

    /**
     * Only moves the remembered index; the isSelected flags must be set separately to match it.
     */
    public void setLastChecked(int lastChecked) {
        this.lastChecked = lastChecked;
    }

    public class CategorySmallHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.category_small_button)
        TextView categoryBigButton;

        public CategorySmallHolder(View view, int viewType, Context context) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
