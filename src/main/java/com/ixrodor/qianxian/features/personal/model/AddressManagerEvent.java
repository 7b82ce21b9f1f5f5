package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Address list of the customer; response is set on success only.
 */
public class AddressManagerEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private AddressManagerResponse response;

    /**
     * The address list is not a constructor argument; the sender attaches it afterwards with
     * setResponse, so getResponse is null on failure and until then.
     */
    public AddressManagerEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public AddressManagerResponse getResponse() {
        return response;
    }

    public void setResponse(AddressManagerResponse response) {
        this.response = response;
    }
}
