/*
 * Defines result codes: a string SUCCESS and two integer codes.
 */
package com.ixrodor.qianxian.network;

public class ErrorCodes {
	public static final String SUCCESS = "0";// 无异常
	public static final int NOT_LOGIN = 100;// 未登录
	public static final int EXPIRED= -999;// 登录过期
	
}
