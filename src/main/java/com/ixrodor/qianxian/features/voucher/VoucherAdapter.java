/*
 * Renders each coupon in the activity's list as a row and decides, per row, how the claim button
 * looks and whether a tap should claim. The adapter holds the activity's own list, so it shows
 * whatever the activity last put there once notifyDataSetChanged is called. A tap goes through
 * VoucherOnClickListener back to VoucherActivity.createVoucher, carrying the row position and a
 * claimable flag fixed at bind time. The activity then either sends the claim or shows a toast.
 */
package com.ixrodor.qianxian.features.voucher;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;

import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.ViewHolder> {
    /**
     * The same list object as VoucherActivity.mList and never copied, so the item count and rows
     * always match the activity's list.
     */
    private List<VoucherResponse.DataBean>mListData;
    private VoucherActivity Activity;
    public VoucherAdapter(VoucherActivity context, List<VoucherResponse.DataBean> mList) {
        mListData = mList;
        Activity = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.voucher_item_name)
        TextView voucherItemName;
        @Bind(R.id.voucher_iv)
        ImageView voucherIv;
        @Bind(R.id.voucher_money)
        TextView voucherMoney;
        @Bind(R.id.voucher_condition)
        TextView voucherCondition;
        @Bind(R.id.voucher_text)
        TextView voucherText;
        @Bind(R.id.voucher_time)
        TextView voucherTime;
        @Bind(R.id.voucher_button)
        TextView voucherButton;

        ViewHolder(View view){
            super(view);
            // Fills the @Bind fields from this row view through the ViewHolder binder.
            ButterKnife.bind(this,view);
        }
    }

    public class VoucherOnClickListener implements View.OnClickListener {
        /**
         * Position and the claimable flag are captured at bind time. A rebind creates a new
         * listener with the current values.
         */
        private int position;
        private boolean isCanGet;
        public VoucherOnClickListener(int position, boolean isCanGet) {
            this.position =position;
            this.isCanGet = isCanGet;
        }
        @Instrumented
        @Override
        public void onClick(View v) {
                    // Reports the click to the GrowingIO agent before forwarding it to the
                    // activity.
                    VdsAgent.onClick(this, v);
                    Activity.createVoucher(position,isCanGet);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The button state follows a fixed order. Not logged in gives a grey, non-claimable
        // button. Otherwise ActAvailableNum 0 hides the button and shows the icon. Otherwise
        // CustomerAvailableNum 0 gives a grey, non-claimable button. Only the remaining case is
        // orange and claimable.
        final VoucherResponse.DataBean Beans = mListData.get(position);
        // MeetAmt is a double, so a threshold of 100 shows as 满100.0可用.
        holder.voucherCondition.setText("满" + Beans.getMeetAmt() + "可用");
        // String.valueOf turns a null name, text or date into the literal text "null".
        holder.voucherItemName.setText(String.valueOf(Beans.getAPPCashCouponName()));
        holder.voucherMoney.setText(String.valueOf(Beans.getCashCouponAmt()));
        holder.voucherText.setText(String.valueOf(Beans.getRemindWords()));
        holder.voucherTime.setText(String.valueOf(Beans.getValidDateDesc()));
        //若未登录，直接判定为不可领取，并设为灰色按钮
        if (Beans.getIsLogin()==0){
            // This branch sets only colours and the listener, leaving icon and button visibility
            // as an earlier bind of this holder left them.
            holder.voucherButton.setBackground(Activity.getResources().getDrawable(R.drawable.bg_btn_voucher_grey));
            holder.voucherButton.setTextColor(Activity.getResources().getColor(R.color.global_black_light));
            holder.voucherButton.setOnClickListener(new VoucherOnClickListener(position,false));
        }else {
            //判断actavailablenum优惠卷是否已经发完了
            if (Beans.getActAvailableNum() == 0) {
                //领取完毕，设为灰色按钮，图标显示
                holder.voucherIv.setVisibility(View.VISIBLE);
                // Sold out: the icon replaces the button, which still gets the grey style and a
                // non-claimable listener.
                holder.voucherButton.setVisibility(View.GONE);
                holder.voucherButton.setBackground(Activity.getResources().getDrawable(R.drawable.bg_btn_voucher_grey));
                holder.voucherButton.setTextColor(Activity.getResources().getColor(R.color.global_black_light));

                //挂上点击事件，不可领取，且不刷新页面
                holder.voucherButton.setOnClickListener(new VoucherOnClickListener(position,false));
            } else {
                //未领取完毕，按钮显示，判断customeravailablenum个人优惠券剩余是否为0
                holder.voucherIv.setVisibility(View.GONE);
                // Visibility is reset here because holders are reused, and a previous row may have
                // been sold out.
                holder.voucherButton.setVisibility(View.VISIBLE);
                if (Beans.getCustomerAvailableNum() == 0) {
                    //已领取，设为灰色按钮
                    holder.voucherButton.setBackground(Activity.getResources().getDrawable(R.drawable.bg_btn_voucher_grey));
                    holder.voucherButton.setTextColor(Activity.getResources().getColor(R.color.global_black_light));

                    //挂上点击事件，不可领取，且不刷新页面
                    holder.voucherButton.setOnClickListener(new VoucherOnClickListener(position,false));
                } else {
                    //未领取，设为橙色按钮。
                    holder.voucherButton.setBackground(Activity.getResources().getDrawable(R.drawable.bg_btn_voucher_orange));
                    // Only this case passes true, which lets createVoucher send a claim request.
                    holder.voucherButton.setTextColor(Activity.getResources().getColor(R.color.global_orange));

                    //挂上点击事件，可领取，且刷新页面
                    holder.voucherButton.setOnClickListener(new VoucherOnClickListener(position,true));
                }
            }
        }


    }

    @Override
    public int getItemCount() {
        // Reads the shared list each time, so the activity's clears and appends show up after
        // notifyDataSetChanged.
        return mListData.size();
    }
}
