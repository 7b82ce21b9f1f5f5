/*
 * An empty class with no fields, so instances hold no data.
 */
package com.ixrodor.qianxian.features.personal.model;

public class SupplierApplyResponse {
}
