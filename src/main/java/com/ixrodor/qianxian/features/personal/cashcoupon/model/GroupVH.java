/*
 * Caches the views of one coupon batch header. When its group is expanded or collapsed,
 * onExpandStatusChanged swaps the arrow directly. It uses the same up and down icons as
 * onBindGroupViewHolder, so the arrow matches whether it was set by a bind or by a toggle.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.ui.widget.ExpandableView.BaseExpandableRecyclerViewAdapter;

public class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
    ImageView foldIv;
    TextView tvRangeName;
    TextView tvBatchNo;
    TextView tvCouponMeet;
    TextView tvSelectNum;

    GroupVH(View itemView) {
        super(itemView);
        foldIv = (ImageView) itemView.findViewById(R.id.group_item_indicator);
        tvRangeName = (TextView) itemView.findViewById(R.id.tv_range_name);
        tvBatchNo = (TextView) itemView.findViewById(R.id.tv_batch_no);
        tvCouponMeet = (TextView) itemView.findViewById(R.id.tv_coupon_meet);
        tvSelectNum = (TextView) itemView.findViewById(R.id.tv_coupon_num);
    }

    @Override
    protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
        // Up means expanded, and down means collapsed.
        foldIv.setImageResource(isExpanding ? R.mipmap.arrow_up_2x : R.mipmap.arrow_down_2x);
    }
}
