/*
 * Turns a list of coupon records into RecyclerView rows inflated from item_coupon. Each bind fills
 * a row from the record at its position: price and threshold text, a scope label with a matching
 * background, a type label, and a date range built from timestamps in seconds. If a click listener
 * was set before binding, tapping the row's coupon layout passes that layout and the holder's
 * current position to it. The list given to the constructor is kept as is, so the item count
 * follows that list.
 */
package com.ixrodor.qianxian.features.personal;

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
import com.ixrodor.qianxian.features.personal.model.CouponResponse;
import com.ixrodor.qianxian.util.TimeUtils;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {
    /**
     * Rows are read from this list by index. It must not be null, because getItemCount calls size
     * on it.
     */
    private List<CouponResponse.DataBean.CouponListBean> mCouponSet;
    private  Context context;
    private  onCouponClickListener mOnCouponClickListener;
    /**
     * Call this before rows are bound. Rows bound while the listener is null get no click handler.
     */
    public  void setOnCouponClickListener(onCouponClickListener onCouponClickListener){
        this.mOnCouponClickListener = onCouponClickListener;
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_coupon_price)
        TextView tvCouponPrice;
        @Bind(R.id.tv_coupon_validity)
        TextView tvCouponValidity;
        @Bind(R.id.tv_coupon_rule_type)
        TextView tvCouponRuleType;
        @Bind(R.id.tv_coupon_type)
        TextView tvCouponType;
        @Bind(R.id.tv_coupon_discount)
        TextView tvCouponDiscount;
        @Bind(R.id.ll_coupon)
        LinearLayout llCoupon;
        @Bind(R.id.ll_coupon_color)
        LinearLayout llCouponColor;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }
    public CouponAdapter(Context context, List<CouponResponse.DataBean.CouponListBean> couponSet) {
        this.context = context;
        this.mCouponSet = couponSet;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself. parent is
        // still passed so the row's layout params come from it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //优惠券金额
        String saleAmt = mCouponSet.get(position).getSaleAmt();
        String couponAmt = mCouponSet.get(position).getCouponAmt();
        // With saleAmt "100" and couponAmt "20", the text reads 满100送20.
        holder.tvCouponDiscount.setText("满"+saleAmt+"送"+ couponAmt);
        holder.tvCouponPrice.setText(couponAmt);
        //优惠券范围
        if (mCouponSet.get(position).getCashCouponBatchRuleType()==1){
            holder.tvCouponRuleType.setText("适用:全站(个别商品除外)");
            holder.llCouponColor.setBackgroundResource(R.mipmap.coupon1_bg);
        }else {
            holder.tvCouponRuleType.setText("适用:"+mCouponSet.get(position).getCashCouponRangeName());
            holder.llCouponColor.setBackgroundResource(R.mipmap.coupon2_bg);
        }
        //优惠券类型
        if (mCouponSet.get(position).getCashCouponType()==0){
            holder.tvCouponType.setText("新客大礼包");
        }else if (mCouponSet.get(position).getCashCouponType()==1){
            holder.tvCouponType.setText(mCouponSet.get(position).getCashCouponTypeName());
        }
        //优惠券有效期
        String validTimeFrom= TimeUtils.getFormatDate(Long.parseLong(mCouponSet.get(position).getValidTimeFrom()) * 1000,"yyyy-MM-dd");
        String validTimeTo = TimeUtils.getFormatDate(Long.parseLong(mCouponSet.get(position).getValidTimeTo()) * 1000,"yyyy-MM-dd");
        holder.tvCouponValidity.setText("有效期:"+validTimeFrom+"至"+validTimeTo);


        if (mOnCouponClickListener!= null){
            holder.llCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The position is read when the click happens rather than captured at bind
                    // time, so it stays correct after items move.
                    int pos = holder.getLayoutPosition();
                    mOnCouponClickListener.onItemClick(holder.llCoupon, pos);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mCouponSet.size();// 这里返回需要显示的item项数
    }
    // 1.定义点击事件接口
    public  interface onCouponClickListener{
        void onItemClick(View view , int postion);
    }
}
