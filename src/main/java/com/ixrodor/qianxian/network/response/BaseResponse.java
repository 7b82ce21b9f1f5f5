/*
 * Gson target for the shared top-level fields: only error and message are read here. A response
 * counts as a success exactly when error is the string "0".
 */
package com.ixrodor.qianxian.network.response;

import java.io.Serializable;

/**
 * 所有接口响应的基类。响应JSON的顶层为：
 * <pre>
 * {"error": "0", "message": "", "data": ..., "dataComplement": ..., "dataAD": ...}
 * </pre>
 * error为数字字符串，"0"表示成功；data、dataComplement、dataAD由子类各自声明（Gson不允许父子类同名字段）。
 */
public class BaseResponse implements Serializable {

    private static final String SUCCESS = "0";

    private String error;
    private String message;

    public boolean isPerfectRight() {
        // Null-safe: "0" gives true, while "1", an empty string or a missing error key give false.
        return SUCCESS.equals(error);
    }

    /**
     * Never null, also on success, where the code is "0".
     */
    public ErrorInfo getErrorInfo() {
        // Builds a new object each call from the current fields, so callers never share or change
        // this response's state.
        return new ErrorInfo(error, message);
    }

    public String getErrorCode() {
        return error;
    }

    public String getErrorMsg() {
        return message;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "error='" + error + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
