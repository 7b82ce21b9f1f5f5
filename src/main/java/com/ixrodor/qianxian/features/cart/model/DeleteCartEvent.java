/*
 * Event holding a success flag, error info, a type string and an optional CartResponse, with the
 * same shape as CartEvent. Being its own class lets a handler tell the two apart by type alone.
 */
package com.ixrodor.qianxian.features.cart.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

public class DeleteCartEvent extends BaseEvent {

    private CartResponse response;
    private ErrorInfo errorInfo;
    private String type;

    /**
     * The response is not set here, so getResponse returns null until setResponse runs.
     */
    public DeleteCartEvent(boolean isSuccess, ErrorInfo errorInfo, String type) {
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

    public void setType(String type) {
        this.type = type;
    }
}
