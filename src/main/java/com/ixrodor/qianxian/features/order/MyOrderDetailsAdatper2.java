/*
 * Renders each order line item as a row showing its product name, unit price times quantity, a
 * coupon icon and one of two amount-difference text views. RecyclerView asks onCreateViewHolder
 * for rows inflated from item_order_details_chuku. onBindViewHolder then fills them from the list
 * passed to the constructor, and that list's size also sets the row count. Tapping a row opens
 * ProductDetailsActivity for that item's product.
 */
package com.ixrodor.qianxian.features.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.order.model.MyOrderDetailsResponse;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;

import java.util.List;

public class MyOrderDetailsAdatper2 extends RecyclerView.Adapter<MyOrderDetailsAdatper2.ViewHolder> {

    private Context context;
    /**
     * Held by reference and not copied, so the caller's list backs the adapter directly; it must
     * be non-null because getItemCount reads its size.
     */
    private List<MyOrderDetailsResponse.DataBean.SoinfoBean> mItemSet;
    /**
     * Caller-controlled flag exposed through isOpen and setOpen; it starts false.
     */
    private boolean isOpen = false;

    public MyOrderDetailsAdatper2(Context context, List<MyOrderDetailsResponse.DataBean.SoinfoBean> mItemSet) {
        this.context = context;
        this.mItemSet = mItemSet;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public MyOrderDetailsAdatper2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row the right layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_details_chuku, parent, false);
        return new MyOrderDetailsAdatper2.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyOrderDetailsAdatper2.ViewHolder holder, final int position) {
        MyOrderDetailsResponse.DataBean.SoinfoBean soinfoBean = mItemSet.get(position);
        holder.tvOrderDetailsTitle.setText(mItemSet.get(position).getProductName());
        // Builds text such as "¥12.5×3" for price 12.5 and quantity 3, using each value's default
        // string form.
        holder.tvOrderDetailsPrice.setText("¥" + mItemSet.get(position).getPrice() + "×" + mItemSet.get(position).getQuantity());
        // When tapped, the listener reads the item at the captured position and starts the product
        // page with that item's product system number under the "productSysNo" extra.
        holder.llItemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("productSysNo", mItemSet.get(position).getProductSysno());
                context.startActivity(intent);
            }
        });

        // Only an IsUseCoupon value of 1 hides the icon; INVISIBLE keeps its space so the row
        // layout does not shift. Both branches set visibility because recycled holders keep the
        // previous row's state.
        if (soinfoBean.getIsUseCoupon() == 1) {
            holder.ivNoPrivilege.setVisibility(View.INVISIBLE);
        } else {
            holder.ivNoPrivilege.setVisibility(View.VISIBLE);
        }

        // A type of 1 shows the description in the first text view, and any other value shows it
        // in the second. GONE removes the unused view from the layout. Setting both views each
        // time clears state left by a recycled row.
        if (soinfoBean.getAmountDifferenceType() == 1) {
            holder.getTvOrderDetailsShuoming1.setText(soinfoBean.getAmountDifferenceDesc());
            holder.getTvOrderDetailsShuoming1.setVisibility(View.VISIBLE);
            holder.getTvOrderDetailsShuoming2.setVisibility(View.GONE);
        } else {
            holder.getTvOrderDetailsShuoming2.setText(soinfoBean.getAmountDifferenceDesc());
            holder.getTvOrderDetailsShuoming2.setVisibility(View.VISIBLE);
            holder.getTvOrderDetailsShuoming1.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mItemSet.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_details_title)
        TextView tvOrderDetailsTitle;
        @Bind(R.id.tv_order_details_price)
        TextView tvOrderDetailsPrice;
        @Bind(R.id.ll_item_click)
        LinearLayout llItemClick;
        @Bind(R.id.iv_no_privilege)
        ImageView ivNoPrivilege;
        @Bind(R.id.tv_order_details_shuoming1)
        TextView getTvOrderDetailsShuoming1;
        @Bind(R.id.tv_order_details_shuoming2)
        TextView getTvOrderDetailsShuoming2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
