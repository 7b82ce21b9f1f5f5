/*
 * Caches the views of one coupon row in the expandable coupon list. Each view is looked up once
 * here, so CouponExpandableAdapter can set the amount, coupon number, validity and flag icon
 * directly on every bind.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrodor.qianxian.R;

public class ChildVH extends RecyclerView.ViewHolder {
    TextView tvCouponAmt;
    TextView tvCouponId;
    TextView tvCouponValidity;
    ImageView flag;
    ImageView ivCoupon;
    RelativeLayout rlLayout;

    /**
     * Package-private, so only classes in this package, such as the adapter, can create it.
     */
    ChildVH(View itemView) {
        super(itemView);

        tvCouponAmt = (TextView) itemView.findViewById(R.id.tv_coupon_amt);
        tvCouponId = (TextView) itemView.findViewById(R.id.tv_coupon_id);
        tvCouponValidity = (TextView) itemView.findViewById(R.id.tv_coupon_validity);
        flag = (ImageView) itemView.findViewById(R.id.iv_flag_coupon);
        ivCoupon = (ImageView) itemView.findViewById(R.id.iv_coupon);
        rlLayout = (RelativeLayout) itemView.findViewById(R.id.rl_coupon);
    }
}
