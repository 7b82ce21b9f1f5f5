/*
 * Carries a site or city switch to event subscribers as a flag plus slots for a site change
 * response and a site list response. All three are set only through setters, so an unset response
 * stays null and the flag defaults to false.
 */
package com.ixrodor.qianxian.features.siteselection.model;

import com.ixrodor.qianxian.base.BaseEvent;

/**
 * 切换自提站点（或者城市）的事件
 */

public class SiteEvent extends BaseEvent {
    private boolean            isSiteChange;
    private SiteChangeResponse siteChangeResponse;
    private SiteListBeanResponse siteListBeanResponse;

    public boolean isSiteChange() {
        return isSiteChange;
    }

    public void setSiteChange(boolean siteChange) {
        isSiteChange = siteChange;
    }

    public SiteChangeResponse getSiteChangeResponse() {
        return siteChangeResponse;
    }

    public void setSiteChangeResponse(SiteChangeResponse siteChangeResponse) {
        this.siteChangeResponse = siteChangeResponse;
    }

    public SiteListBeanResponse getSiteListBeanResponse() {
        return siteListBeanResponse;
    }

    public void setSiteListBeanResponse(SiteListBeanResponse siteListBeanResponse) {
        this.siteListBeanResponse = siteListBeanResponse;
    }
}
