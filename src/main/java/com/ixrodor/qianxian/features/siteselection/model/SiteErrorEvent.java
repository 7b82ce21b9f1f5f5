/*
 * Plain mutable holder: every field starts as null or 0 and is filled only through the setters,
 * which check nothing and keep the three values independent.
 */
package com.ixrodor.qianxian.features.siteselection.model;

/**
 * 站点列表请求返回异常结果时的事件，保留服务端的原始JSON
 */
public class SiteErrorEvent {

    private String jsonString;
    /**
     * An int here, unlike the numeric string code of ErrorInfo, so a code taken from a response
     * must be converted before it is set.
     */
    private int errorCode;
    private String errorMessage;

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
