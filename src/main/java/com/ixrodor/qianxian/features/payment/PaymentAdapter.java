/*
 * Renders each payment record as a row showing its content, title and pay time. Tapping a row
 * opens the matching order's details screen. The hosting activity is kept so that the click
 * handler can start that screen through it.
 */
package com.ixrodor.qianxian.features.payment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.order.MyOrderDetailsActivity;
import com.ixrodor.qianxian.features.order.model.MyOrderExtra;

import java.util.List;

public class PaymentAdapter extends BaseQuickAdapter<PaymentListBean.DataBean, BaseViewHolder> {

    PaymentListActivity activity;

    public PaymentAdapter(PaymentListActivity activity, int layoutResId, List<PaymentListBean.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PaymentListBean.DataBean item) {
        helper.setText(R.id.tv_payment_content, item.getContent())
                .setText(R.id.tv_payment_title, item.getTitle())
                .setText(R.id.tv_payment_date, item.getPayTime());

        helper.setOnClickListener(R.id.rl_payment, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before handling it.
                VdsAgent.onClick(this, v);
                MyOrderExtra extra = new MyOrderExtra();

                // The extra name is set statically on MyOrderExtra before the soid is stored. The
                // payment's jump number becomes that soid, so 1024 becomes "1024".
                MyOrderExtra.setExtraName("ordersoid");
                extra.setSoid(String.valueOf(item.getJumpSysNo()));
                // Opens the details screen through the activity passed to the constructor, so that
                // activity must still be usable when a row is tapped.
                activity.simpleStartActivity(MyOrderDetailsActivity.class, extra);
            }
        });

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

}
