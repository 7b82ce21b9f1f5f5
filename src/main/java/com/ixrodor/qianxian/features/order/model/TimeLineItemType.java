/*
 * Four int constants, 0 to 3, naming kinds of timeline point, with no state.
 */
package com.ixrodor.qianxian.features.order.model;

public class TimeLineItemType {

    public static final int NORMAL = 0;//时间轴上的点
    public static final int START = 1;//时间轴起始点
    public static final int END = 2;//时间轴结束点
    public static final int ATOM = 3;//时间轴大点
}
