/*
 * Carries one int number as base extra data; it is set at construction and can be read or replaced
 * later.
 */
package com.ixrodor.qianxian.features.timetobuy;

import com.ixrodor.qianxian.base.BaseExtra;

public class SpikeExtra extends BaseExtra {

    private int sysno;

    public SpikeExtra(int sysno) {
        this.sysno = sysno;

    }

    public int getSysno() {
        return sysno;
    }

    public void setSysno(int sysno) {
        this.sysno = sysno;
    }


}
