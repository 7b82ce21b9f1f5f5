/*
 * Opened with a push payload, this activity shows no content of its own. It reads the JSON string
 * from the "push_message" extra and reports the message id for statistics. It then copies the
 * message's type, id and link fields into a home-screen list bean and hands that bean to
 * JumpToUtils to open the target screen. It calls finish() whether or not the extra was present.
 */
package com.ixrodor.qianxian.features.push;

import android.os.Bundle;

import com.google.gson.Gson;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.app.MainApp;
import com.ixrodor.qianxian.features.home.JumpToUtils;
import com.ixrodor.qianxian.features.home.model.HomeBeanResponse;
import com.ixrodor.qianxian.features.message.MessageLogic;
import com.ixrodor.qianxian.ui.activity.BaseActivity;
import com.ixrodor.qianxian.util.Logger;

/**
 * 空白窗口：解析推送消息并跳转到对应页面
 */
public class PushBlankActivity extends BaseActivity {
    @Override
    public int getLayoutResID() {
        return R.layout.activity_push;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getGPushMessage();
        Logger.e("PushBlankActivity onCreate");
    }

    private void getGPushMessage() {
        MessageLogic msgLogic = new MessageLogic(MainApp.getInstance());
        msgLogic.setMsgCustomer();

        String strMsg = getIntent().getStringExtra("push_message");
        // Without the extra there is nothing to route, and the activity simply closes.
        if (strMsg != null) {
            Gson gson = new Gson();
            PushMessage push_msg = gson.fromJson(strMsg, PushMessage.class);
            Logger.d("推送消息", "" + strMsg);

            // The statistics upload is issued before navigation starts.
            PushLogic.getInstance().uploadMsgStatistics(push_msg.getMid());

            HomeBeanResponse.DataBean.ListBean list_bean_app = new HomeBeanResponse.DataBean.ListBean();
            // Fields are copied one by one. If any getter throws, for example when the message has
            // no url object, the exception is logged and the bean keeps only what was set before
            // it, so type and id survive and navigation still runs.
            try {
                list_bean_app.setTypeApp(push_msg.getType());
                list_bean_app.setId(push_msg.getId());
                HomeBeanResponse.DataBean.ListBean.ValueAppBean value_app_bean = new HomeBeanResponse.DataBean.ListBean.ValueAppBean();
                value_app_bean.setC1SysNo(push_msg.getUrl().getC1SysNo());
                value_app_bean.setC2SysNo(push_msg.getUrl().getC2SysNo());
                value_app_bean.setC3SysNo(push_msg.getUrl().getC3SysNo());
                value_app_bean.setQuery(push_msg.getUrl().getQuery());
                value_app_bean.setSort(push_msg.getUrl().getSort());
                value_app_bean.setOffset(push_msg.getUrl().getOffset());
                value_app_bean.setLimit(push_msg.getUrl().getLimit());
                value_app_bean.setExtCode(push_msg.getUrl().getExtCode());
                value_app_bean.setFilter(push_msg.getUrl().getFilter());
                value_app_bean.setSType(push_msg.getUrl().getSType());
                value_app_bean.setMadeIn(push_msg.getUrl().getMadeIn());
                value_app_bean.setUrl(push_msg.getUrl().getUrl());
                value_app_bean.setProductSysNo(push_msg.getUrl().getProductSysNo());
                value_app_bean.setAppSpecificPageID(push_msg.getUrl().getASPID());
                value_app_bean.setSysNo(push_msg.getUrl().getSysNo());
                list_bean_app.setValueApp(value_app_bean);

            } catch (Exception e) {
                Logger.e("" + e);
            }

            // The jump target is chosen from the bean's type, and the push id is passed along
            // separately.
            JumpToUtils.JUMP_TO type = JumpToUtils.JUMP_TO.getJumpTo(list_bean_app.getTypeApp());

            Logger.e("Type = " + list_bean_app.getTypeApp());
            JumpToUtils.getInstance(this).goNextPage(type, list_bean_app.getValueApp(), push_msg.getId());
        }
        finish();
    }
}
