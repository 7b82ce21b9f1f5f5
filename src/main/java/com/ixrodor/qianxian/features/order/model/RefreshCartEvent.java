/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.ixrodor.qianxian.features.order.model;

public class RefreshCartEvent {
}
