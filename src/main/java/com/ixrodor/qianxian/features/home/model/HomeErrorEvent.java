/*
 * Plain holder that a failed home-page request fills through its setters and then posts. Every
 * field starts as null or 0 until it is set. The receiver reads the code to decide between showing
 * errorMessage and reading the raw JSON for a forced update.
 */
package com.ixrodor.qianxian.features.home.model;

/**
 * 首页数据请求失败的事件
 * errorCode：服务端错误码（-999为强制更新），-1网络失败，-2请求取消
 */
public class HomeErrorEvent {

    /**
     * Raw JSON of the abnormal response; a forced update reads dataComplement.updateUrl from it.
     */
    private String jsonString;
    /**
     * Only the server's codes come with a message; the local codes -1 and -2 may leave
     * errorMessage null.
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
