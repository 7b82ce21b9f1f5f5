/*
 * Lists the products of one order, one row each, showing name, price times quantity, and an image
 * that is hidden when isUseCoupon is 1. Tapping a row opens ProductDetailsActivity for that
 * product. The isOpen flag collapses the list: getItemCount reports at most two rows unless it is
 * true. setOpen only changes the flag, so the caller must refresh the RecyclerView for the new
 * count to take effect.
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

public class MyOrderDetailsAdatper extends RecyclerView.Adapter<MyOrderDetailsAdatper.ViewHolder>{
    /**
     * False by default, so a new adapter starts collapsed.
     */
    private boolean isOpen=false;
    private List<MyOrderDetailsResponse.DataBean.SoinfoBean> mItemSet;
    private Context context;


    public MyOrderDetailsAdatper(Context context,List<MyOrderDetailsResponse.DataBean.SoinfoBean> mItemSet) {
        this.context=context;
        this.mItemSet = mItemSet;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Changes only the count that getItemCount reports; nothing here notifies the RecyclerView.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_details, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // soinfoBean and mItemSet.get(position) are the same item here. The click handler instead
        // re-reads the list when the click happens.
        final  MyOrderDetailsResponse.DataBean.SoinfoBean soinfoBean=mItemSet.get(position);
        holder.tvOrderDetailsTitle.setText(mItemSet.get(position).getProductName());
        // Price and quantity are joined as plain text; price 12.5 and quantity 3 give "¥12.5×3".
        holder.tvOrderDetailsPrice.setText("¥"+mItemSet.get(position).getPrice()+"×"+mItemSet.get(position).getQuantity());
       // Replaced on every bind, so a reused holder opens the product at this bind's position.
       holder.llItemClick.setOnClickListener(new View.OnClickListener() {
           @Override
           @Instrumented
           public void onClick(View v) {
               VdsAgent.onClick(this, v);
               Intent intent = new Intent(context, ProductDetailsActivity.class);
               intent.putExtra("productSysNo",mItemSet.get(position).getProductSysno());
               context.startActivity(intent);
           }
       });

        // Both branches set visibility because holders are reused. INVISIBLE keeps the image's
        // space in the layout, where GONE would not.
        if (soinfoBean.getIsUseCoupon()==1){
            holder.ivNoPrivilege.setVisibility(View.INVISIBLE);
        }else {
            holder.ivNoPrivilege.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // collapsed lists show only the first two items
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


    /**
     * Fields are package-private so the binder class can assign them.
     */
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
