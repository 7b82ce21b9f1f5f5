/*
 * An event that passes a success flag to BaseEvent and carries an ErrorInfo, an int from and a
 * PlaceOrderResponse attached after construction.
 */
package com.ixrodor.qianxian.features.order.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

public class UseCouponEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    /**
     * Left at 0 by the two-argument constructor; only the three-argument constructor or setFrom
     * changes it.
     */
    private int from;

    /**
     * Set by neither constructor, so it is null until setResponse is called.
     */
    private PlaceOrderResponse response;

    public UseCouponEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public UseCouponEvent(boolean isSuccess, ErrorInfo errorInfo, int from) {
        super(isSuccess);
        this.errorInfo = errorInfo;
        this.from = from;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public PlaceOrderResponse getResponse() {
        return response;
    }

    public void setResponse(PlaceOrderResponse response) {
        this.response = response;
    }
}
