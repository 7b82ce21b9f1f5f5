/*
 * Event object carrying the outcome of a validation step: the constructor passes the success flag
 * up to BaseEvent and stores the error details and a type string, while the BaseResponse field
 * starts null and is filled only through setResponse. All other members are plain accessors.
 */
package com.ixrodor.qianxian.features.order.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.network.response.ErrorInfo;

public class CheckValidateEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    private BaseResponse response;
    private String type;

    public CheckValidateEvent(boolean isSuccesful, ErrorInfo errorInfo, String type) {
        super(isSuccesful);
        this.errorInfo = errorInfo;
        this.type = type;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public BaseResponse getResponse() {
        return response;
    }

    public void setResponse(BaseResponse response) {
        this.response = response;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
