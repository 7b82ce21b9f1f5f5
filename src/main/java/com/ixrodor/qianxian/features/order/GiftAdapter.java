/*
 * Lists promotion gifts from one of two lists, chosen by the mode string given to the constructor:
 * FATHER reads the promotion's gift products, CHILD the hit-base descriptions. Each row shows the
 * gift's name and quantity, plus a state of all given away or selected. Out-of-stock rows are
 * disabled; tapping another row reports its current position to the OnItemClickListener, which
 * indexes the same list.
 */
package com.ixrodor.qianxian.features.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.cart.model.CartResponse;
import com.ixrodor.qianxian.util.StringUtils;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.ViewHolder> {


    private List<CartResponse.AppHitBaseListBean.AppHitBaseDescListBean> mChildGiftSet;
    private List<CartResponse.DataBean.AppFullPromotionListBean.AppGiftBean.GiftProductListBean> mGiftSet;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Either GiftActivity.FATHER or GiftActivity.CHILD; any other value makes getItemCount return
     * 0, so no rows are drawn.
     */
    private String type;
    /**
     * SysNo, as text, of the gift already chosen; the row whose sysNo matches it is labelled as
     * selected.
     */
    private String selectgift;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public GiftAdapter(Context context,
                       List<CartResponse.DataBean.AppFullPromotionListBean.AppGiftBean.GiftProductListBean> mGiftSet,
                       List<CartResponse.AppHitBaseListBean.AppHitBaseDescListBean> mChildGiftSet, String type) {
        this.mContext = context;
        this.mGiftSet = mGiftSet;
        this.mChildGiftSet=mChildGiftSet;
        this.type=type;
    }

    public String getSelectgift() {
        return selectgift;
    }

    public void setSelectgift(String selectgift) {
        this.selectgift = selectgift;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);

        return new ViewHolder(v);

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Switching on a String compares with equals, so type must match the constants' text and
        // must not be null.
        switch (type){
            case GiftActivity.FATHER:

                    holder.tvGiftName.setText(mGiftSet.get(position).getProductName());
                    holder.tvGiftNum.setText(mGiftSet.get(position).getQuantity()+"");

                break;
            case GiftActivity.CHILD:

                    holder.tvGiftName.setText(mChildGiftSet.get(position).getHitBaseName());
                    holder.tvGiftNum.setText(mChildGiftSet.get(position).getQuantity()+"");

                break;
        }
        if (type.equals(GiftActivity.FATHER)){
            // An inventory flag of 0 marks the gift as all given away and disables the row, which
            // keeps clicks from reaching its listener.
            if (mGiftSet.get(position).getIsInvertory()==0){
                holder.tvGiftState.setText("已赠完");
                holder.rlGift.setEnabled(false);
            }else {
                // Enabling and clearing again is needed because holders are recycled: a row that
                // last showed a given-out gift would stay disabled and keep its label.
                holder.rlGift.setEnabled(true);
                holder.tvGiftState.setText("");
                // The numeric sysNo becomes a string to compare with selectgift; e.g. sysNo 1024
                // matches selectgift "1024".
                if (StringUtils.isEquals(mGiftSet.get(position).getSysNo() + "",selectgift)){
                    holder.tvGiftState.setText("已选择");
                }else {
                    holder.tvGiftState.setText("");
                }
            }
        }else if (type.equals(GiftActivity.CHILD)){
            if (mChildGiftSet.get(position).getIsInvertory()==0){
                holder.tvGiftState.setText("已赠完");
                holder.rlGift.setEnabled(false);
            }else {
                holder.rlGift.setEnabled(true);
                holder.tvGiftState.setText("");
                if (StringUtils.isEquals(mChildGiftSet.get(position).getSysNo() + "",selectgift)){
                    holder.tvGiftState.setText("已选择");
                }else {
                    holder.tvGiftState.setText("");
                }
            }
        }



        // The click listener is attached only if one was set before this row was bound.
        if (mOnItemClickListener != null) {
            holder.rlGift.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Reading the layout position at click time, not the captured position, gives
                    // the row's current place if items moved since binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.rlGift, pos);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        switch (type){
            case GiftActivity.FATHER:
                return mGiftSet.size();
            case GiftActivity.CHILD:
                return mChildGiftSet.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_gift)
        ImageView sdvGift;
        @Bind(R.id.tv_gift_num)
        TextView tvGiftNum;
        @Bind(R.id.tv_gift_name)
        TextView tvGiftName;
        @Bind(R.id.tv_gift_state)
        TextView tvGiftState;
        @Bind(R.id.rl_gift)
        RelativeLayout rlGift;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
