/*
 * Drives a JsonHandler subclass directly through its onSuccess and onFailure entry points with
 * hand-written bodies. Each test checks which callback fired and what response object it carried.
 * Recorder stores the outcome as a string, either "right" or the FailureType constant's name,
 * along with the response it was given. The tests read those fields as soon as the entry point
 * returns, so they rely on the callbacks running within that call.
 */
package com.ixrodor.qianxian.network.handler;

import com.ixrodor.qianxian.network.response.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Each answer the network layer can get ends in exactly one of JsonHandler's two callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonHandlerTest {

    /** Records the single outcome of one answer. */
    private static class Recorder extends JsonHandler<BaseResponse> {
        /**
         * Stays null when no callback runs, so an assertion on it fails instead of passing.
         */
        String outcome;
        BaseResponse response;

        @Override
        public void onRightResult(BaseResponse baseResponse, String responseString, String uri) {
            outcome = "right";
            response = baseResponse;
        }

        @Override
        public Class<BaseResponse> getResponseClass() {
            return BaseResponse.class;
        }

        @Override
        public void onFinalFailure(FailureType failureType, String uri, BaseResponse baseResponse) {
            // Stores the enum constant's name, so tests compare against strings such as
            // "ABNORMAL_RESULT".
            outcome = failureType.name();
            response = baseResponse;
        }
    }

    private Recorder answer(String body) {
        Recorder handler = new Recorder();
        // Status 200 with no headers; a null body stays null instead of becoming empty bytes, so
        // both empty forms can be tried.
        handler.onSuccess(200, null, body == null ? null : body.getBytes());
        return handler;
    }

    @Test
    public void rightAnswerReachesOnRightResult() {
        Recorder handler = answer("{\"error\":\"0\",\"message\":\"\",\"data\":{}}");
        assertEquals("right", handler.outcome);
        // Error "0" counts as a right answer even when data is an empty object.
        assertEquals("0", handler.response.getErrorInfo().getErrorCode());
    }

    @Test
    public void nonZeroErrorCodeIsAbnormalWithTheServersMessage() {
        Recorder handler = answer("{\"error\":\"100\",\"message\":\"请先登录\"}");
        assertEquals("ABNORMAL_RESULT", handler.outcome);
        // An abnormal result still passes the parsed response on, so the server's code and message
        // reach onFinalFailure.
        assertEquals("100", handler.response.getErrorCode());
        assertEquals("请先登录", handler.response.getErrorMsg());
    }

    @Test
    public void emptyBodyIsEmptyResponse() {
        assertEquals("EMPTY_RESPONSE", answer("").outcome);
        assertEquals("EMPTY_RESPONSE", answer(null).outcome);
    }

    @Test
    public void bodyThatDoesNotParseIsParseException() {
        // A body that is not JSON, such as an HTML error page, yields no response object at all.
        Recorder handler = answer("<html>502 Bad Gateway</html>");
        assertEquals("PARSE_EXCEPTION", handler.outcome);
        assertNull(handler.response);
    }

    @Test
    public void httpFailureIsOnFailure() {
        Recorder handler = new Recorder();
        // The body would parse as a right answer, yet once the HTTP layer reports failure no
        // response is built from it.
        handler.onFailure(500, null, "{\"error\":\"0\"}".getBytes(), new IOException("500"));
        assertEquals("ON_FAILURE", handler.outcome);
        assertNull(handler.response);
    }
}
