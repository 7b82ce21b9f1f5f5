/*
 * Event carrying the result of a cart operation. The constructor fixes the success flag through
 * BaseEvent and records the error info and a type string, while the response stays null until
 * setResponse is called.
 */
package com.ixrodor.qianxian.features.cart.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

public class CartEvent extends BaseEvent {

    private CartResponse response;
    private ErrorInfo errorInfo;
    /**
     * A free-form String; this class places no limit on its value.
     */
    private String type;

    public CartEvent(boolean isSuccess, ErrorInfo errorInfo, String type) {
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
