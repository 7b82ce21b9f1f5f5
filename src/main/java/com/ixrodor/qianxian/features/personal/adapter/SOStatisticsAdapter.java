/*
 * Binds one row of per-recipient order statistics: contact, phone, area plus address, order count,
 * and the qualifying, ordered and shortfall amounts, each prefixed with "¥". A buy button appears
 * only while the shortfall is above zero. Tapping it calls back into the owning
 * SOStatisticsActivity to open the store view.
 */
package com.ixrodor.qianxian.features.personal.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.personal.activity.SOStatisticsActivity;
import com.ixrodor.qianxian.features.personal.model.SOStatisticsResponse;

import java.util.List;

public class SOStatisticsAdapter extends BaseQuickAdapter<SOStatisticsResponse.DataBean, BaseViewHolder> {
    /**
     * Held so the row button can call toStoreView on the screen that created the adapter.
     */
    private SOStatisticsActivity mActivity;

    public SOStatisticsAdapter(int layoutResId, List<SOStatisticsResponse.DataBean> data, SOStatisticsActivity activity) {
        super(layoutResId, data);

        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SOStatisticsResponse.DataBean item) {
        helper.setText(R.id.tv_name, item.getReceiveContact());
        helper.setText(R.id.tv_phone, item.getReceiveCellPhone());
        helper.setText(R.id.tv_address, item.getReceiveAreaName() + item.getAddress());
        helper.setText(R.id.tv_number, String.valueOf(item.getSOCount()));
        helper.setText(R.id.tv_delivery_money, "¥" + item.getDeliverableAmt());// 达标金额
        helper.setText(R.id.tv_order_money, "¥" + item.getSOAmt());
        helper.setText(R.id.tv_less, "¥" + item.getLessDeliverableAmt());
        // Both branches set visibility because rows are recycled. A shortfall of 0 or -3 hides the
        // button, and 12.5 shows it.
        if (item.getLessDeliverableAmt() <= 0) {
            helper.setVisible(R.id.bt_tobuy, false);
        } else {
            helper.setVisible(R.id.bt_tobuy, true);
        }
        helper.setOnClickListener(R.id.bt_tobuy, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                mActivity.toStoreView();
            }
        });
    }
}
