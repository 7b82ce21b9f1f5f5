/*
 * Stand-in for ShareSDK's Platform: the share target handed to PlatformActionListener callbacks.
 * The app never reads it, so it carries nothing.
 */
package cn.sharesdk.framework;

public class Platform {
}
