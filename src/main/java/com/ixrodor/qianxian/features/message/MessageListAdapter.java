/*
 * Binds each message row's title, content and date text, and shows the unread dot when IsRead is
 * 0. It works directly on the list the activity passes in.
 */
package com.ixrodor.qianxian.features.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodor.qianxian.R;

import java.util.List;

/**
 * 某一类消息的列表，未读消息显示小圆点
 */
public class MessageListAdapter extends BaseQuickAdapter<MsgListResponse.MessageBean, BaseViewHolder> {

    public MessageListAdapter(int layoutResId, List<MsgListResponse.MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListResponse.MessageBean item) {
        helper.setText(R.id.tv_message_list_title, item.getTitle())
                .setText(R.id.tv_message_list_content, item.getContent())
                .setText(R.id.tv_message_list_date, item.getDateTime());
        // Any IsRead value other than 0 hides the dot. Visibility is set on every bind, so a
        // recycled row never keeps the dot from an earlier item.
        helper.setVisible(R.id.iv_message_list_unread, item.getIsRead() == 0);
    }
}
