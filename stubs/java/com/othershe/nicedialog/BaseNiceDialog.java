/*
 * Stand-in for NiceDialog's BaseNiceDialog (the 1.x API with setShowBottom): a support
 * DialogFragment that inflates a layout, lets the subclass fill it, and styles its window in
 * code: no title, transparent background, dim 0.5, adjustPan, a width in dp (0 = screen width,
 * -1 = wrap content) and wrap-content height, optionally docked at the bottom with a slide-up
 * animation.
 */
package com.othershe.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseNiceDialog extends DialogFragment {

    private static final String KEY_WIDTH = "nice_width";
    private static final String KEY_SHOW_BOTTOM = "nice_show_bottom";
    private static final String KEY_OUT_CANCEL = "nice_out_cancel";
    private static final float DIM_AMOUNT = 0.5f;

    private int width;
    private boolean showBottom;
    private boolean outCancel = true;

    @LayoutRes
    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            width = savedInstanceState.getInt(KEY_WIDTH);
            showBottom = savedInstanceState.getBoolean(KEY_SHOW_BOTTOM);
            outCancel = savedInstanceState.getBoolean(KEY_OUT_CANCEL, true);
        }
        setCancelable(outCancel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = DIM_AMOUNT;
        if (showBottom) {
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = android.R.style.Animation_InputMethod;
        }
        if (width == 0) {
            params.width = getResources().getDisplayMetrics().widthPixels;
        } else if (width == -1) {
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            params.width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width,
                    getResources().getDisplayMetrics()));
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_WIDTH, width);
        outState.putBoolean(KEY_SHOW_BOTTOM, showBottom);
        outState.putBoolean(KEY_OUT_CANCEL, outCancel);
    }

    /** Width in dp; 0 fills the screen width, -1 wraps the content. */
    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    /** Whether back and a touch outside close the dialog (default true). */
    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    /** Docks the dialog at the bottom of the screen and slides it in from there. */
    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /** Adds the dialog under a time-based tag, allowing state loss. */
    public BaseNiceDialog show(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        // Showing a dialog that is still added throws IllegalStateException here; NiceDialog first
        // removes it in the same transaction.
        transaction.add(this, String.valueOf(System.currentTimeMillis()));
        transaction.commitAllowingStateLoss();
        return this;
    }
}
