package com.ixrodor.qianxian.features.launch.model;

import com.ixrodor.qianxian.base.BaseExtra;

/**
 * <p/>
 * 修改站点选择时额外的请求信息，例如Splash还是站点选择有可能更新数据
 * <p/>
 */
public class SiteExtra extends BaseExtra {
    private boolean isFromLauncher;

    public SiteExtra() {
    }

    public SiteExtra(boolean isFromLauncher) {
        this.isFromLauncher = isFromLauncher;
    }

    public boolean isFromLauncher() {
        return isFromLauncher;
    }

    @Override
    public String toString() {
        return "SiteExtra{" +
                "isFromLauncher=" + isFromLauncher +
                '}';
    }
}
