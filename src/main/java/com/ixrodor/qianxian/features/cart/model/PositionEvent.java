package com.ixrodor.qianxian.features.cart.model;

/**
 * Asks HomeActivity to switch to a tab: 0 home, 1 store, 2 personal, 3 cart; other values fall
 * back to home. needRefreshStore asks the store tab to reload as well.
 */
public class PositionEvent {

    private int index;
    /**
     * Defaults to false. The constructor takes only the index, so only setNeedRefreshStore turns a
     * store reload on.
     */
    private boolean needRefreshStore;

    public PositionEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public boolean isNeedRefreshStore() {
        return needRefreshStore;
    }

    public void setNeedRefreshStore(boolean needRefreshStore) {
        this.needRefreshStore = needRefreshStore;
    }
}
