package com.ixrodor.qianxian.features.order.model;

//取消订单成功事件
public class CancelSuccessEvent {

}
