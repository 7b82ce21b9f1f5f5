/*
 * Serializable base for values passed between screens through Intents; extraName is one static
 * field shared by every subclass and instance.
 */
package com.ixrodor.qianxian.base;

import java.io.Serializable;

/**
 * 简化Activity或Fragment或Dialog之间值传递的类
 * 用于Intent
 */
public class BaseExtra implements Serializable {

	public static final long serialVersionUID = 1L;

	protected static String extraName;

	public static String getExtraName() {
		return extraName;
	}

	public static void setExtraName(String extraName) {
		BaseExtra.extraName = extraName;
	}

}
