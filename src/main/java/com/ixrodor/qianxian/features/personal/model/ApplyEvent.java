package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.BaseResponse;

/**
 * Outcome of an account or supplier application. The whole response is kept so subscribers can
 * show its message; it is null when the request failed without a server answer.
 */
public class ApplyEvent extends BaseEvent {
    private BaseResponse response;

    /**
     * Unlike the ErrorInfo events, the whole response is taken in the constructor on failure as
     * well, so its message stays available either way.
     */
    public ApplyEvent(boolean success, BaseResponse response) {
        super(success);
        this.response = response;
    }

    public BaseResponse getResponse() {
        return response;
    }
}
