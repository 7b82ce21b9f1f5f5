package com.ixrodor.qianxian.features.cart.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Result of a quantity or selection change; same shape as CartEvent. response is the whole new
 * cart and stays null on failure.
 */
public class UpdateCartEvent extends BaseEvent {

    /**
     * Not set by the constructor; a success must be followed by setResponse, or listeners read
     * null.
     */
    private CartResponse response;
    private ErrorInfo errorInfo;
    private String type;

    /**
     * type is the tag the caller passed to CartLogic, echoed back so listeners can tell which
     * screen made the request.
     */
    public UpdateCartEvent(boolean isSuccess, ErrorInfo errorInfo, String type) {
        super(isSuccess);
        this.errorInfo = errorInfo;
        this.type = type;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public CartResponse getResponse() {
        return response;
    }

    public void setResponse(CartResponse response) {
        this.response = response;
    }

    public String getType() {
        return type;
    }

    /**
     * The tag can be replaced after construction. Listeners that filter on type compare against
     * whatever was set last, and it may be null if the caller passed none.
     */
    public void setType(String type) {
        this.type = type;
    }
}
