/*
 * Stand-in for the GrowingIO SDK's GrowingIO entry point: custom events and tracked edit texts
 * are accepted and dropped. getInstance() never returns null and no call throws.
 */
package com.growingio.android.sdk.collection;

import android.widget.EditText;

import org.json.JSONObject;

public class GrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    private GrowingIO() {
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public GrowingIO track(String eventId, JSONObject properties) {
        return this;
    }

    public GrowingIO trackEditText(EditText editText) {
        return this;
    }
}
