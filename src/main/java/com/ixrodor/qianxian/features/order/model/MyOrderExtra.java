/*
 * Extra holding one order identifier string, soid, which stays null until setSoid is called.
 */
package com.ixrodor.qianxian.features.order.model;

import com.ixrodor.qianxian.base.BaseExtra;

public class MyOrderExtra extends BaseExtra {
    private String soid;

    public String getSoid() {
        return soid;
    }

    public void setSoid(String soid) {
        this.soid = soid;
    }
}
