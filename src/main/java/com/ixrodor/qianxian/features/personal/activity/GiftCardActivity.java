/*
 * Screen that only supplies the activity_gift_card layout and adds no behavior.
 */
package com.ixrodor.qianxian.features.personal.activity;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.ui.activity.BaseActivity;

/**
 * 领取快递礼品卡步骤
 */

public class GiftCardActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_gift_card;
    }

}
