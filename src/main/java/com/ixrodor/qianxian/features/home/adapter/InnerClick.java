/*
 * Callback through which the home adapter reports a promotion strip click with its outPosition
 * value.
 */
package com.ixrodor.qianxian.features.home.adapter;

public interface InnerClick {
    public void innerClick(int outPosition);
}
