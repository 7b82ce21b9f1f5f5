package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.BaseResponse;

/**
 * Outcome of sending the register SMS code. The response is null when the request failed without
 * a server answer.
 */
public class GetSMSCodeEvent extends BaseEvent {
    private BaseResponse response;

    /**
     * The whole response is taken even on failure, so subscribers can show its message; it is null
     * only without a server answer.
     */
    public GetSMSCodeEvent(boolean success, BaseResponse response) {
        super(success);
        this.response = response;
    }

    public BaseResponse getResponse() {
        return response;
    }
}
