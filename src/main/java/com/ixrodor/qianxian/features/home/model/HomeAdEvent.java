package com.ixrodor.qianxian.features.home.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.features.launch.model.LauncherAdvertise;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * 首页广告请求结果；errorInfo为null表示网络失败
 */
public class HomeAdEvent extends BaseEvent {

    private ErrorInfo errorInfo;

    /**
     * The home advertisement data; set only on success and may still be null when the server sends
     * no data.
     */
    private LauncherAdvertise pushMessage;

    /**
     * success goes to BaseEvent. pushMessage is not a constructor argument and stays null unless
     * setPushMessage is called.
     */
    public HomeAdEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public LauncherAdvertise getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(LauncherAdvertise pushMessage) {
        this.pushMessage = pushMessage;
    }
}
