/*
 * Event object that carries a recommend-key response to whichever subscriber receives it; the
 * response stays null until setResponse is called.
 */
package com.ixrodor.qianxian.features.search.model;

import com.ixrodor.qianxian.features.app.model.GlobalActivityEvent;

public class SearchEvent extends GlobalActivityEvent {

    private RecommendKeyResponse response;

    public RecommendKeyResponse getResponse() {
        return response;
    }

    public void setResponse(RecommendKeyResponse response) {
        this.response = response;
    }
}
