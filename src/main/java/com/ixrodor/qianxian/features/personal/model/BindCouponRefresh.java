/*
 * An empty class: only its type carries meaning wherever it is used.
 */
package com.ixrodor.qianxian.features.personal.model;

public class BindCouponRefresh {
}
