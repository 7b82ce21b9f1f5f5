/*
 * Adapts a list of order records to RecyclerView rows, one row per order. onCreateViewHolder
 * inflates the row, and its holder binds the child views. onBindViewHolder then fills in the order
 * number, status name, date, item count and total, shows up to four product thumbnails, and picks
 * which of two action views to show. Clicks on the action views, the row and the fourth image
 * frame go to the listener from setOnOrderClickListener, while thumbnail clicks start
 * ProductDetailsActivity directly. No click handlers are attached unless that listener was set
 * before the row is bound.
 */
package com.ixrodor.qianxian.features.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.order.model.MyOrderResponse;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;
import com.ixrodor.qianxian.util.ScreenUtils;
import com.ixrodor.qianxian.util.TimeUtils;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {
    private Context context;
    /**
     * The adapter keeps the same list object the caller passed in. getItemCount and every bind
     * read it live, so changes to it show once the RecyclerView rebinds.
     */
    private List<MyOrderResponse.DataBean.WapListBean> mOrderSet;

    /**
     * The listener is read only inside onBindViewHolder, so rows bound before this call get no
     * handlers until they are bound again.
     */
    public void setOnOrderClickListener(onOrderClickListener onOrderClickListener) {
        mOnOrderClickListener = onOrderClickListener;
    }

    /**
     * Null until set. While it is null, onBindViewHolder attaches no click handlers at all,
     * including the thumbnail ones that never call it.
     */
    private onOrderClickListener mOnOrderClickListener;

    public MyOrderAdapter(Context context, List<MyOrderResponse.DataBean.WapListBean> orderSet) {
        this.context=context;
        mOrderSet = orderSet;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, because RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Count of entries in the order's product list. It decides how many thumbnails the
        // branches below show.
        final int kindNumber=   mOrderSet.get(position).getProductList().size();
        // Exactly one of the two action views is visible: the pay view when isWeChatPay is true,
        // the state view otherwise.
        if (mOrderSet.get(position).isWeChatPay()){
            holder.btnOrderListState.setVisibility(View.GONE);
            holder.btnOrderListPay.setVisibility(View.VISIBLE);
        }else{
            holder.btnOrderListState.setVisibility(View.VISIBLE);
            holder.btnOrderListPay.setVisibility(View.GONE);
        }
        // Holders are reused across orders, so all four thumbnails are hidden first. Without this,
        // a row that showed four images would keep the extra ones when rebound to an order with
        // fewer products.
        holder.sdvOrderImg1.setVisibility(View.GONE);
        holder.sdvOrderImg2.setVisibility(View.GONE);
        holder.sdvOrderImg3.setVisibility(View.GONE);
        holder.sdvOrderImg4.setVisibility(View.GONE);
        holder.tvMyorderNumber.setText("订单号:"+mOrderSet.get(position).getSOID());
        holder.tvMyorderState.setText(mOrderSet.get(position).getStatusName());
        // The order date is a string of seconds, converted to milliseconds for TimeUtils;
        // "1500000000" becomes 1500000000000. Long.parseLong throws NumberFormatException if the
        // string is not a whole number.
        long time = Long.parseLong(mOrderSet.get(position).getOrderDate()) * 1000;
        String date = TimeUtils.getFormatDate(time, "yyyy-MM-dd");
        holder.tvMyorderTime.setText(date);
        String number = mOrderSet.get(position).getTotalQty()+"";
        holder.tvOrderListNumber.setText("共" + number + "件商品");


        // The text is "共" + number + "件商品" and the prefix is one character, so the count spans
        // indices 1 to number.length(). For number "12" the color span covers [1, 3).
        Spannable wordtoSpan = new SpannableString(holder.tvOrderListNumber.getText());
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.rgb(235, 166, 56)), 1, number.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOrderListNumber.setText(wordtoSpan);


        String price = mOrderSet.get(position).getTotalAmt() + "";

        // This layout fixes the span indices below: two characters, then three tabs, then "¥" at
        // index 5 and the price from index 6.
        holder.tvOrderListPrice.setText("合计" + "\t\t\t" + "¥" + price);

        // color the currency sign and amount, enlarge only the amount
        Spannable wordtoSpan2 = new SpannableString(holder.tvOrderListPrice.getText());
        // For price "99.5" (length 4), the color covers [5, 10), the sign plus the amount. The
        // size span covers [6, 10), the amount only.
        wordtoSpan2.setSpan(new ForegroundColorSpan(Color.rgb(235, 166, 56)), 5, price.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan with a single int takes pixels, hence the dp conversion.
        wordtoSpan2.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(18)), 6, price.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tvOrderListPrice.setText(wordtoSpan2);

        // Shows the first min(kindNumber, 4) product images in order. An empty product list leaves
        // all four hidden.
        if (kindNumber == 1) {
            holder.sdvOrderImg1.setVisibility(View.VISIBLE);
            holder.sdvOrderImg1.setEnabled(true);
            holder.sdvOrderImg1.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(0).getProductSmPSrc()));
        } else if (kindNumber == 2) {
            holder.sdvOrderImg1.setVisibility(View.VISIBLE);
            holder.sdvOrderImg2.setVisibility(View.VISIBLE);

            holder.sdvOrderImg1.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(0).getProductSmPSrc()));
            holder.sdvOrderImg2.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(1).getProductSmPSrc()));

        } else if (kindNumber == 3) {
            holder.sdvOrderImg1.setVisibility(View.VISIBLE);
            holder.sdvOrderImg2.setVisibility(View.VISIBLE);
            holder.sdvOrderImg3.setVisibility(View.VISIBLE);
            holder.sdvOrderImg1.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(0).getProductSmPSrc()));
            holder.sdvOrderImg2.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(1).getProductSmPSrc()));
            holder.sdvOrderImg3.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(2).getProductSmPSrc()));

        } else if (kindNumber >= 4) {
            holder.sdvOrderImg1.setVisibility(View.VISIBLE);
            holder.sdvOrderImg2.setVisibility(View.VISIBLE);
            holder.sdvOrderImg3.setVisibility(View.VISIBLE);
            holder.sdvOrderImg4.setVisibility(View.VISIBLE);

            holder.sdvOrderImg1.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(0).getProductSmPSrc()));
            holder.sdvOrderImg2.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(1).getProductSmPSrc()));
            holder.sdvOrderImg3.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(2).getProductSmPSrc()));
            holder.sdvOrderImg4.setImageURI(Uri.parse(mOrderSet.get(position).getProductList().get(3).getProductSmPSrc()));
        }
        // Set in both branches because the holder may still carry the enabled state of a previous
        // order. Only the value 1 enables the state view.
        if (mOrderSet.get(position).getIsCanBuy()==1){
            holder.btnOrderListState.setEnabled(true);
        }else {
            holder.btnOrderListState.setEnabled(false);
        }
        // setOnClickListener replaces any handler from an earlier bind, so a recycled holder calls
        // back with this bind's position.
        if (mOnOrderClickListener != null) {
            holder.btnOrderListState.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Passes the view and the position captured at bind time; the listener has to
                    // look up the order itself.
                    mOnOrderClickListener.onBuyAgain(holder.btnOrderListState, position);
                }
            });
            holder.btnOrderListPay.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mOnOrderClickListener.onPay(holder.btnOrderListPay,position);
                }
            });
            // Both the fourth image frame and the whole row report an item click. They pass the
            // image list container and the order's SOID rather than the clicked view.
            holder.flOrderImg4.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mOnOrderClickListener.onItemClick(holder.llOrderImgList, position, mOrderSet.get(position).getSOID());
                }
            });
            holder.sdvOrderImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Thumbnail N opens details for product index N-1 of the order. A thumbnail is
                    // visible, and so tappable, only when that entry existed at bind time.
                    Intent intent = new Intent(context, ProductDetailsActivity.class);
                    intent.putExtra("productSysNo",mOrderSet.get(position).getProductList().get(0).getProductSysNo());
                    context.startActivity(intent);
                }
            });
            holder.sdvOrderImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, ProductDetailsActivity.class);
                    intent.putExtra("productSysNo",mOrderSet.get(position).getProductList().get(1).getProductSysNo());
                    context.startActivity(intent);
                }
            });
            holder.sdvOrderImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, ProductDetailsActivity.class);
                    intent.putExtra("productSysNo",mOrderSet.get(position).getProductList().get(2).getProductSysNo());
                    context.startActivity(intent);
                }
            });
            holder.sdvOrderImg4.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, ProductDetailsActivity.class);
                    intent.putExtra("productSysNo",mOrderSet.get(position).getProductList().get(3).getProductSysNo());
                    context.startActivity(intent);
                }
            });
            holder.rlMyOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mOnOrderClickListener.onItemClick(holder.llOrderImgList, position, mOrderSet.get(position).getSOID());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per order, with no headers or footers.
        return mOrderSet.size();
    }


    /**
     * Fields are package-private so the binder class can assign them. btnOrderListState and
     * btnOrderListPay are TextViews used as tappable actions.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_myorder_number)
        TextView tvMyorderNumber;
        @Bind(R.id.tv_myorder_state)
        TextView tvMyorderState;
        @Bind(R.id.tv_myorder_time)
        TextView tvMyorderTime;
        @Bind(R.id.sdv_order_img1)
        SimpleDraweeView sdvOrderImg1;
        @Bind(R.id.sdv_order_img2)
        SimpleDraweeView sdvOrderImg2;
        @Bind(R.id.sdv_order_img3)
        SimpleDraweeView sdvOrderImg3;
        @Bind(R.id.fl_order_img4)
        FrameLayout flOrderImg4;
        @Bind(R.id.ll_order_img_list)
        LinearLayout llOrderImgList;
        @Bind(R.id.btn_order_list_state)
        TextView btnOrderListState;
        @Bind(R.id.btn_order_list_pay)
        TextView btnOrderListPay;
        @Bind(R.id.tv_order_list_price)
        TextView tvOrderListPrice;
        @Bind(R.id.tv_order_list_number)
        TextView tvOrderListNumber;
        @Bind(R.id.sdv_order_img4)
        SimpleDraweeView sdvOrderImg4;
        @Bind(R.id.rl_my_order)
        RelativeLayout rlMyOrder;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every field before RecyclerView receives the holder, so onBindViewHolder can
            // use them. It throws if any bound ID is missing from the row.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every callback carries the adapter position. onBuyAgain comes from the state view and onPay
     * from the pay view. onItemClick comes from the row or the fourth image frame and also carries
     * the order's SOID.
     */
    public interface onOrderClickListener {
        void onBuyAgain(View v, int position);

        void onItemClick(View v, int position, String soId);


        void onPay(View v, int position);
    }
}
