/*
 * Carries the outcome of adding to the cart from a web page: the success flag goes to BaseEvent,
 * errorInfo is fixed at construction, and the response is attached afterwards.
 */
package com.ixrodor.qianxian.features.webview;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.features.cart.model.AddCartResponse;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * 网页中加入购物车的结果；errorInfo为null表示请求未得到服务端响应
 */
public class WebAddCartEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    /**
     * The constructor never sets this, so it stays null until setResponse is called.
     */
    private AddCartResponse response;

    public WebAddCartEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public AddCartResponse getResponse() {
        return response;
    }

    public void setResponse(AddCartResponse response) {
        this.response = response;
    }
}
