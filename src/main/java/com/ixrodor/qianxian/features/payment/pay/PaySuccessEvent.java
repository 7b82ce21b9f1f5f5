/*
 * Event type that adds no fields beyond what BaseEvent provides.
 */
package com.ixrodor.qianxian.features.payment.pay;

import com.ixrodor.qianxian.base.BaseEvent;

public class PaySuccessEvent extends BaseEvent {
}
