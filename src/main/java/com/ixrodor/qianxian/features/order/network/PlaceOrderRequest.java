/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.ixrodor.qianxian.features.order.network;

public class PlaceOrderRequest  {
}
