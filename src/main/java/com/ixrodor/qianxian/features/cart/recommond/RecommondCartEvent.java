/*
 * Event that passes its success flag to BaseEvent and keeps the given ErrorInfo, which may be
 * null, beside it.
 */
package com.ixrodor.qianxian.features.cart.recommond;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

public class RecommondCartEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    public RecommondCartEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }
}
