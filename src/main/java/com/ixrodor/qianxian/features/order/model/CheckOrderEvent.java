package com.ixrodor.qianxian.features.order.model;

//检查订单事件
public class CheckOrderEvent {

}
