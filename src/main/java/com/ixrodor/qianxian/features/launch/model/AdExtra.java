package com.ixrodor.qianxian.features.launch.model;

import com.ixrodor.qianxian.base.BaseExtra;

/**
 * <p/>
 * 修改推送广告的Model
 * <p/>
 */
public class AdExtra extends BaseExtra {
    private AdMessage pushMessage;

    public AdExtra(AdMessage pushMessage) {
        this.pushMessage = pushMessage;
    }


    public AdMessage getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(AdMessage pushMessage) {
        this.pushMessage = pushMessage;
    }
}
