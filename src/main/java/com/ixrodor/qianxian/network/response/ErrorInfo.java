/*
 * Immutable code and message pair, set once in the constructor and only read afterwards. Being
 * Serializable, it can travel in intents and bundles.
 */
package com.ixrodor.qianxian.network.response;

import java.io.Serializable;

/**
 * 服务端返回的错误信息：errorCode为数字字符串，"0"表示成功
 */
public class ErrorInfo implements Serializable {

    private String errorCode;
    private String errorMsg;

    /**
     * Neither argument is checked, so a missing code or message simply stays null.
     */
    public ErrorInfo(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" +
                "errorCode='" + errorCode + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
