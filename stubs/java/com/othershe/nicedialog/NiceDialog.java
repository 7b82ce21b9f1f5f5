/*
 * Stand-in for NiceDialog's NiceDialog: a BaseNiceDialog built in a call chain from a layout id
 * and a ViewConvertListener that fills the inflated layout.
 */
package com.othershe.nicedialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;

public class NiceDialog extends BaseNiceDialog {

    private static final String KEY_LAYOUT = "nice_layout";
    private static final String KEY_LISTENER = "nice_listener";

    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    @Override
    public int intLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public NiceDialog setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt(KEY_LAYOUT);
            convertListener = savedInstanceState.getParcelable(KEY_LISTENER);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_LAYOUT, layoutId);
        outState.putParcelable(KEY_LISTENER, convertListener);
    }
}
