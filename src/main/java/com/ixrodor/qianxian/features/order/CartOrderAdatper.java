/*
 * Shows a placed order's line items as rows of name and price-times-quantity, folded to the first
 * two rows until opened. Tapping a row opens ProductDetailsActivity for that product, and each row
 * shows or hides a no-privilege icon by the item's coupon flag.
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
import com.ixrodor.qianxian.features.order.model.PlaceOrderResponse;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;

import java.util.List;

public class CartOrderAdatper extends RecyclerView.Adapter<CartOrderAdatper.ViewHolder> {



    private List<PlaceOrderResponse.DataBean.SoItemsBean> mItemSet;
    private Context context;
    /**
     * While false and there are more than two items, only the first two rows are shown.
     */
    private boolean isOpen = false;

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Only sets the flag; the adapter must then be notified of a data change for RecyclerView to
     * call getItemCount again and show or hide the extra rows.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public CartOrderAdatper(Context context, List<PlaceOrderResponse.DataBean.SoItemsBean> mItemSet) {
        this.context = context;
        this.mItemSet = mItemSet;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details, parent, false);

        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        PlaceOrderResponse.DataBean.SoItemsBean itemsBean = mItemSet.get(position);

        holder.tvOrderDetailsTitle.setText(mItemSet.get(position).getProductName());
        // Reads like ¥12.5×3 for price 12.5 and quantity 3, built by joining the two getters into
        // one string.
        holder.tvOrderDetailsPrice.setText("¥"+mItemSet.get(position).getPrice()+"×"+mItemSet.get(position).getQuantity());
        holder.llItemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // The product sysno arrives as a string and must parse as an int, or parseInt
                // throws when the row is tapped.
                intent.putExtra("productSysNo", Integer.parseInt(mItemSet.get(position).getProductSysno()));
                context.startActivity(intent);
            }
        });
        // Coupon flag 1 hides the no-privilege icon and any other value shows it; INVISIBLE still
        // keeps the icon's space in the layout.
        if (itemsBean.getIsUseCoupon()==1){//1优惠商品
            holder.ivNoPrivilege.setVisibility(View.INVISIBLE);
        }else {
            holder.ivNoPrivilege.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
    // Example: 1 item gives 1 row, while 5 items give 2 rows when closed and 5 when open.
    if (mItemSet.size()<=2){
        return mItemSet.size();
    }else {

        if (isOpen){
            return mItemSet.size();
        }else {
            return 2;
        }
    }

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


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
