package com.ixrodor.qianxian.features.app.model;

/** 改变选择的城市 */
public class ChangeCityEvent extends GlobalFragmentEvent {
}
