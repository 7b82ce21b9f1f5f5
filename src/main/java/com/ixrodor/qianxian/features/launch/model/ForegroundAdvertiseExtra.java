package com.ixrodor.qianxian.features.launch.model;

import com.ixrodor.qianxian.base.BaseExtra;

/**
 * <p/>
 * 修改前台广告显示的Model
 * <p/>
 */
public class ForegroundAdvertiseExtra extends BaseExtra {
    private String imageUrl;
    private AdMessage pushMessage;

    public ForegroundAdvertiseExtra(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ForegroundAdvertiseExtra(String imageUrl, AdMessage adMessage) {
        this.imageUrl = imageUrl;
        pushMessage = adMessage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return "ForegroundAdvertiseExtra{" +
                "imageUrl='" + imageUrl + '\'' +
                "} " + super.toString();
    }

    public AdMessage getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(AdMessage pushMessage) {
        this.pushMessage = pushMessage;
    }
}
