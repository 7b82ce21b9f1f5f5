package com.ixrodor.qianxian.features.cart.recommond;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * One page of recommended products. It carries no requester tag, so every subscriber receives
 * every page.
 */
public class RecommondEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    /**
     * Null until setResponse is called. Since every subscriber receives every page, a screen that
     * did not ask for this page has to ignore it itself.
     */
    private RecommondBean response;

    public RecommondEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public RecommondBean getResponse() {
        return response;
    }

    public void setResponse(RecommondBean response) {
        this.response = response;
    }
}
