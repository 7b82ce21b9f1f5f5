package com.ixrodor.qianxian.features.launch.model;

/**
 * <p/>
 * 修改获得到图片的Event
 * <p/>
 */
public class OnLastPageImageReceivedEvent {
}
