/*
 * Turns a text HTTP response from the async client into a Gson-parsed BaseResponse subtype and
 * routes every outcome to one of two subclass hooks. onRightResult receives a response whose
 * isPerfectRight is true. onFinalFailure receives cancellation, transport failure, an empty body,
 * a parse error or a business-level failure. onStart stores the request URI in mUri, which later
 * log lines and onFinalFailure calls read. Both String callbacks convert to bytes and delegate to
 * the byte overloads, so all decoding and parsing goes through onSuccess(byte[]) and
 * parseResponse.
 */
package com.ixrodor.qianxian.network.handler;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.TextHttpResponseHandler;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.app.ResponseInterceptLogic;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.ObjectUtils;
import com.ixrodor.qianxian.util.ResourcesUtils;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public abstract class JsonHandler<T extends BaseResponse> extends TextHttpResponseHandler {
    public static final String TAG = JsonHandler.class.getSimpleName();

    /**
     * onFinalFailure 状态
     */
    public enum FailureType {
        ON_FAILURE, ON_CANCEL, EMPTY_RESPONSE, PARSE_EXCEPTION, ABNORMAL_RESULT
    }

    /**
     * Called only after ResponseInterceptLogic has run on the same response; responseString is the
     * raw body and uri is the value captured in onStart.
     */
    public abstract void onRightResult(T baseResponse, String responseString, String uri);

    /**
     * Supplies the class that parseResponse asks Gson to build from the body.
     */
    public abstract Class<T> getResponseClass();

    /**
     * 所有失败情况(包含正常但业务失败(包含但不限于提示异常等))的http请求
     * @param failureType
     *          <p>错误例，返回空数据(null)，请求超时</p>
     */
    public abstract void onFinalFailure(FailureType failureType, String uri,
                                        BaseResponse baseResponse);

    /**
     * 记录请求URI
     */
    private String mUri;

    @Override
    public void onStart() {
        // Captured before the request runs so logs and onFinalFailure can report it; mUri stays
        // null until onStart has run.
        mUri = getRequestURI().toString();
        super.onStart();
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        logShort("onCancel");
        // Cancellation reaches the subclass as ON_CANCEL with a null response object.
        onFinalFailure(FailureType.ON_CANCEL, null);
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
        logShort("onRetry");
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    /**
     * @param headers
     *          <p>可空</p>
     * @param responseBytes
     *          <p>响应内容</p>
     *          <p>可空</p>
     * @param throwable
     *          <p>可空</p>
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
        // A throwable is logged with its stack trace; otherwise any body is appended to the log
        // text, and a null body logs just the failure header.
        if (throwable != null) {
            logFinalFailure(FailureType.ON_FAILURE, throwable);
        } else {
            String strResponse;
            if (responseBytes == null) {
                strResponse = "";
            } else {
                strResponse = "\nresponseString: " + StringUtils.byteArrayToString(responseBytes);
            }
            logFinalFailure(FailureType.ON_FAILURE, strResponse);
        }
        // The subclass always receives ON_FAILURE with a null response here, whatever the status
        // code or body.
        onFinalFailure(FailureType.ON_FAILURE, null);

        noNetWorkHandling(responseBytes);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Converted with the platform default charset so that the byte overload handles both
        // cases.
        onFailure(statusCode, headers, responseString == null ? null : responseString.getBytes(),
                throwable);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        // A null or zero-length body never reaches Gson and is reported as EMPTY_RESPONSE.
        if (responseBytes == null  ||  responseBytes.length == 0) {
            onEmptyResponse();
            return;
        }

        String responseString = StringUtils.byteArrayToString(responseBytes);
        T baseResponse = parseResponse(responseString);
        // A null result means parseResponse has already reported the failure through
        // onErrorParsing or onAbnormalResult, so nothing more is dispatched.
        if (baseResponse == null) {
            return;
        }

        // Only a response reporting isPerfectRight goes to onRightResult; any other parsed
        // response is handed raw to onGetJsonData and then to onAbnormalResult.
        if (baseResponse.isPerfectRight()) {
            logShort("onRightResult");
            // 响应拦截逻辑
            new ResponseInterceptLogic(baseResponse).intercept();
            onRightResult(baseResponse, responseString, mUri);
        } else {
            onGetJsonData(responseString);
            // 异常结果处理
            onAbnormalResult(baseResponse);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        onSuccess(statusCode, headers, responseString == null ? null : responseString.getBytes());
    }

    public T parseResponse(String responseString) {
        T baseResponse;
        try {
            // fromJson can return null without throwing; that case is reported as a parse error
            // and null is returned.
            baseResponse = new Gson().fromJson(responseString, getResponseClass());
            if (baseResponse == null) {
                onErrorParsing(new JsonSyntaxException("Null parsing result.\n"
                        + "responseString:" + responseString));
            }
        } catch (Exception e) {
            Logger.d("由于解析数据失败抛出JsonSyntaxException异常");
            Logger.d(responseString);
            Logger.e(e.toString());
            //解析失败时，按BaseResponse重新解析
            try {
                // When the typed parse throws, the body is parsed again as a plain BaseResponse so
                // its base fields can still be reported as ABNORMAL_RESULT. Any exception in that
                // retry or in the dispatch after it ends in onErrorParsing with the first
                // exception.
                BaseResponse baseRes = new Gson().fromJson(responseString,
                        BaseResponse.class);

                onGetJsonData(responseString);
                onAbnormalResult(baseRes);
                return null;
            } catch (Exception e1) {
                Logger.d("抛出Exception异常");
                onErrorParsing(e);
                return null;
            }
        }

        return baseResponse;
    }

    /**
     * 获取服务端返回的json数据字符串
     */
    public void onGetJsonData(String jsonData) {

    }

    /**
     * 失败结果
     */
    public void onAbnormalResult(BaseResponse baseResponse) {
        // 响应拦截逻辑
        new ResponseInterceptLogic(baseResponse).intercept();
        // This runs after the interceptor, as on the success path; the response itself goes to
        // onFinalFailure so the subclass can read its fields.
        String errorMsg = baseResponse.getErrorMsg();
        logFinalFailure(FailureType.ABNORMAL_RESULT, errorMsg);
        onFinalFailure(FailureType.ABNORMAL_RESULT, baseResponse);
    }

    public void onErrorParsing(Exception e) {
        // The exception is logged with its stack trace, but the subclass gets only PARSE_EXCEPTION
        // and a null response.
        logFinalFailure(FailureType.PARSE_EXCEPTION, e);
        onFinalFailure(FailureType.PARSE_EXCEPTION, null);
    }

    public void onEmptyResponse() {
        logFinalFailure(FailureType.EMPTY_RESPONSE);
        onFinalFailure(FailureType.EMPTY_RESPONSE, null);
    }

    private void onFinalFailure(FailureType failureType, BaseResponse baseResponse) {
        // Fills in the URI recorded by onStart so internal callers need not pass it.
        onFinalFailure(failureType, mUri, baseResponse);
    }

    private void logFinalFailure(FailureType failureType, Object... objects) {
        String strBase = "onFinalFailure: " + failureType.toString() + " " + mUri + "\n";
        // Only the first extra argument is used. A String is appended to the header line; a
        // Throwable is logged with an empty message and its stack trace in place of the header;
        // anything else, or no argument, logs the header alone.
        if (!ObjectUtils.isEmpty(objects)) {
            Object object = objects[0];
            if (object instanceof String) {
                strBase += object;
                Logger.d(TAG, strBase);
            } else if (object instanceof Throwable) {
                Logger.d(TAG, "", (Throwable) object);
            } else {
                Logger.d(TAG, strBase);
            }
        } else {
            Logger.d(TAG, strBase);
        }
    }

    private void logShort(String s) {
        Logger.d(TAG, s + ": " + mUri);
    }

    private void noNetWorkHandling(byte[] responseBytes) {
        if (responseBytes != null) {
            String strResponse = StringUtils.byteArrayToString(responseBytes);
            String strNoNetWork = ResourcesUtils.getString(R.string.request_no_network);
            if (strNoNetWork.equals(strResponse)) {

            }
        }
    }
}
