/*
 * Feeds the expandable coupon list: each group is a coupon batch header held in mList, and its
 * children are individual coupons. Callers load data with setItems or empty the list with clear,
 * and both refresh the whole list. The isValitidy and status values, given at construction or
 * through the setters, only change how coupon rows are drawn. The setters do not refresh, so rows
 * show new values only when they are next bound.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.bean.CouponGroupBean;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.bean.NewCoupon;
import com.ixrodor.qianxian.ui.widget.ExpandableView.BaseExpandableRecyclerViewAdapter;
import com.ixrodor.qianxian.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponExpandableAdapter extends BaseExpandableRecyclerViewAdapter<CouponGroupBean, NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean, GroupVH, ChildVH> {
    /**
     * Owned by the adapter: setItems copies elements in, so later changes to the caller's list are
     * not seen.
     */
    private List<CouponGroupBean> mList;
    private boolean isValitidy;
    private Context context;
    private int status;

    public CouponExpandableAdapter(Context context, boolean isValitidy, int status) {
        this.context = context;
        mList = new ArrayList<>();
        this.isValitidy = isValitidy;
        this.status = status;
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setValitidy(boolean valitidy) {
        this.isValitidy = valitidy;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setItems(List<CouponGroupBean> couponInfoSet) {
        mList.clear();
        // Replaces rather than appends: the list is cleared first, and input that
        // ListUtils.isEmpty reports as empty leaves it empty.
        if (!ListUtils.isEmpty(couponInfoSet)) {
            mList.addAll(couponInfoSet);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public CouponGroupBean getGroupItem(int groupPosition) {
        // There is no bounds check, so a position outside 0 to getGroupCount()-1 throws
        // IndexOutOfBoundsException.
        return mList.get(groupPosition);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int groupViewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new GroupVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_group, parent, false));
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int childViewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_child, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, CouponGroupBean sampleGroupBean, boolean isExpanding) {
        holder.tvBatchNo.setText("批次号：\t" + sampleGroupBean.getGroupInfoBean().getBatchNo());
        holder.tvCouponMeet.setText("使用门槛：满" + sampleGroupBean.getGroupInfoBean().getMeetAmt() + "元");
        // Rule type 1 adds the note that some goods are excluded from the range.
        if (sampleGroupBean.getGroupInfoBean().getCashCouponBatchRuleType() == 1) {
            holder.tvRangeName.setText(sampleGroupBean.getGroupInfoBean().getCashCouponRangeName() + "(个别商品除外)");
        } else {
            holder.tvRangeName.setText(sampleGroupBean.getGroupInfoBean().getCashCouponRangeName());
        }

        // Non-expandable groups hide the arrow with INVISIBLE, which keeps its layout space.
        // Expanded groups point the arrow up and collapsed ones point it down.
        if (sampleGroupBean.isExpandable()) {
            holder.foldIv.setVisibility(View.VISIBLE);
            holder.foldIv.setImageResource(isExpanding ? R.mipmap.arrow_up_2x : R.mipmap.arrow_down_2x);
        } else {
            holder.foldIv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindChildViewHolder(ChildVH holder, CouponGroupBean groupBean, NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean childInfoBean) {
        holder.tvCouponAmt.setText("¥" + childInfoBean.getCashCouponAmt());
        // The amount text is disabled whenever isValitidy is false.
        holder.tvCouponAmt.setEnabled(isValitidy);
        holder.tvCouponId.setText("券号:\t" + childInfoBean.getCashCouponID());

        String timeFrom = childInfoBean.getValidForTime();
        String timeTo = childInfoBean.getValidToTime();
        holder.tvCouponValidity.setText("有效期:\t" + timeFrom + "-" + timeTo);
        // The flag icon shows only for status 2, and every other status hides it with GONE.
        if (status == 2) {
            holder.flag.setVisibility(View.VISIBLE);
        } else {
            holder.flag.setVisibility(View.GONE);
        }
    }
}
