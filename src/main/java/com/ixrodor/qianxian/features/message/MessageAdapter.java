package com.ixrodor.qianxian.features.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodor.qianxian.R;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<HomeMsg, BaseViewHolder> {
    public static final int PUSH = 1;
    public static final int ORDER = 3;

    public MessageAdapter(int layoutResId, List<HomeMsg> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMsg item) {

        if (item.getType() == PUSH) {
            helper.setImageResource(R.id.iv_message_icon, R.mipmap.activity_message);
            helper.setText(R.id.tv_message_title, R.string.item_activity_message);
        } else if (item.getType() == ORDER) {
            helper.setImageResource(R.id.iv_message_icon, R.mipmap.order_message);
            helper.setText(R.id.tv_message_title, R.string.item_order_message);
        }
        helper.setText(R.id.tv_message_content, item.getContent()).setText(R.id.tv_message_date, item.getDateTime());

        if (item.getCount() <= 0) {
            helper.setVisible(R.id.tv_message_count, false);
        } else if (item.getCount() >= 10) {
            helper.setText(R.id.tv_message_count, "10+");
            helper.setVisible(R.id.tv_message_count, true);
        } else {
            helper.setText(R.id.tv_message_count, String.valueOf(item.getCount()));
            helper.setVisible(R.id.tv_message_count, true);
        }

    }
}
