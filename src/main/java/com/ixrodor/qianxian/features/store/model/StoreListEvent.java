/*
 * Wraps one StoreBeanResponse with a flag telling whether it continues an earlier list, as a
 * GlobalFragmentEvent.
 */
package com.ixrodor.qianxian.features.store.model;

import com.ixrodor.qianxian.features.app.model.GlobalFragmentEvent;

public class StoreListEvent extends GlobalFragmentEvent{


    /**
     * With no explicit super call, this relies on GlobalFragmentEvent's no-argument constructor;
     * the response is stored as given and may be null.
     */
    public StoreListEvent(StoreBeanResponse response, boolean isLoadMore) {
        this.response = response;
        this.isLoadMore = isLoadMore;
    }

    private StoreBeanResponse response;
    private boolean isLoadMore;

    public StoreBeanResponse getResponse() {
        return response;
    }

    public void setResponse(StoreBeanResponse response) {
        this.response = response;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }
}
