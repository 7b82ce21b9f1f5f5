package com.ixrodor.qianxian.features.launch.model;

import com.ixrodor.qianxian.base.BaseEvent;

/**
 * <p/>
 * 修改启动页前后台广告的Event
 * <p/>
 */
public class GetLauncherAdvertiseEvent extends BaseEvent {
    private LauncherAdvertise advertise;

    public GetLauncherAdvertiseEvent(boolean success, LauncherAdvertise advertise) {
        super(success);
        this.advertise = advertise;
    }

    public LauncherAdvertise getAdvertise() {
        return advertise;
    }

    @Override
    public String toString() {
        return "GetLauncherAdvertiseEvent{" +
                "advertise=" + advertise +
                "} " + super.toString();
    }
}
