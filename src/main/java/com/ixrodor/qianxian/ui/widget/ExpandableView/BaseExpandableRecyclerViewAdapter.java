/*
 * Flattens a list of groups and their children into one RecyclerView list. Subclasses supply the
 * groups through getGroupCount and getGroupItem and bind the rows. mExpandGroupSet is the only
 * expansion state: getItemCount, translatePosition and getGroupAdapterPosition each walk the
 * groups in order and count a group's children only while it is in the set. expandGroup and
 * foldGroup change the set first and then send precise insert and remove notifications, so the set
 * and the notified row counts have to stay in step.
 */
package com.ixrodor.qianxian.ui.widget.ExpandableView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * RecyclerView adapter of groups that fold open to show their children. The flat list holds each
 * group row followed, while the group is expanded, by its child rows. A click on the row of an
 * expandable group toggles it.
 *
 * @param <G>   group bean
 * @param <C>   child bean
 * @param <GVH> group view holder
 * @param <CVH> child view holder
 */
public abstract class BaseExpandableRecyclerViewAdapter<G extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<C>, C,
        GVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only these two values reach onCreateGroupViewHolder and onCreateChildViewHolder, so
     * subclasses get no finer view types.
     */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    /**
     * Kept by identity of the group beans, so new beans after a data reload start folded.
     */
    private final Set<G> mExpandGroupSet = new HashSet<>();

    public abstract int getGroupCount();

    public abstract G getGroupItem(int groupIndex);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindGroupViewHolder(GVH holder, G groupBean, boolean isExpanding);

    public abstract void onBindChildViewHolder(CVH holder, G groupBean, C childBean);

    public boolean isGroupExpanding(G groupBean) {
        return mExpandGroupSet.contains(groupBean);
    }

    /**
     * Returns false, with nothing changed, for a group that cannot expand or is already open. The
     * group's own position counts only earlier groups, so adding it to the set first does not move
     * it.
     */
    public boolean expandGroup(G groupBean) {
        if (!groupBean.isExpandable() || isGroupExpanding(groupBean)) {
            return false;
        }
        mExpandGroupSet.add(groupBean);
        int position = getGroupAdapterPosition(groupBean);
        // A bean not found among the groups gets -1; it is still marked open, but no rows are
        // notified.
        if (position >= 0) {
            // The group row is rebound so it can show its new state, then its children are
            // inserted directly below it.
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, groupBean.getChildCount());
        }
        return true;
    }

    /**
     * Returns false when the group was not open. It does not check isExpandable, so any open group
     * can be folded.
     */
    public boolean foldGroup(G groupBean) {
        if (!mExpandGroupSet.remove(groupBean)) {
            return false;
        }
        int position = getGroupAdapterPosition(groupBean);
        if (position >= 0) {
            notifyItemChanged(position);
            // The child count must equal the one inserted on expanding, or RecyclerView's row
            // count no longer matches getItemCount.
            notifyItemRangeRemoved(position + 1, groupBean.getChildCount());
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // Each group adds its own row plus its children while open, so the cost grows with the
        // number of groups.
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += 1 + visibleChildCount(getGroupItem(i));
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return translatePosition(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return onCreateGroupViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] index = translatePosition(position);
        final G groupBean = getGroupItem(index[0]);
        if (index[1] < 0) {
            onBindGroupViewHolder((GVH) holder, groupBean, isGroupExpanding(groupBean));
            // The listener is set again on every bind, so it always refers to the group bound at
            // that moment.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!groupBean.isExpandable()) {
                        return;
                    }
                    // The new state is read before the toggle and passed to the holder after the
                    // rows were notified.
                    boolean expanding = !isGroupExpanding(groupBean);
                    if (expanding) {
                        expandGroup(groupBean);
                    } else {
                        foldGroup(groupBean);
                    }
                    ((GVH) holder).onExpandStatusChanged(BaseExpandableRecyclerViewAdapter.this, expanding);
                }
            });
        } else {
            onBindChildViewHolder((CVH) holder, groupBean, groupBean.getChildAt(index[1]));
        }
    }

    private int visibleChildCount(G groupBean) {
        return isGroupExpanding(groupBean) ? groupBean.getChildCount() : 0;
    }

    /**
     * Matches by reference (==) and sums the rows of earlier groups; -1 when no group is that
     * bean.
     */
    private int getGroupAdapterPosition(G groupBean) {
        int position = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            G group = getGroupItem(i);
            if (group == groupBean) {
                return position;
            }
            position += 1 + visibleChildCount(group);
        }
        return -1;
    }

    /**
     * @return {group index, child index}; the child index is -1 for a group row
     */
    private int[] translatePosition(int position) {
        // Example: A open with 2 children, B folded, C; position 0 gives {0,-1}, 2 gives {0,1}, 3
        // gives {1,-1} and 4 gives {2,-1}.
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            G group = getGroupItem(i);
            int size = 1 + visibleChildCount(group);
            if (position < start + size) {
                return new int[]{i, position - start - 1};
            }
            start += size;
        }
        // Reached when the position is at or past the total that getItemCount counts the same way.
        throw new IndexOutOfBoundsException("position " + position + " out of " + start);
    }

    public interface BaseGroupBean<C> {

        int getChildCount();

        boolean isExpandable();

        C getChildAt(int childIndex);
    }

    public abstract static class BaseGroupViewHolder extends RecyclerView.ViewHolder {

        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Called right after a click folded or unfolded the group, before the rows are rebound.
         */
        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }
}
