/*
 * Shows a dialog with a single retry button and passes each tap on that button to the OnGlobalTry
 * callback registered through setOnGlobalTry. The layout and style come from resources. The
 * callback is the only link back to the caller.
 */
package com.ixrodor.qianxian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;

public class GlobalDialog extends Dialog {
    private Button button;
    private OnGlobalTry onGlobalTry;

    public GlobalDialog(Context context) {
        super(context, R.style.global_dialog);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.global_dialog, null);
        setContentView(view);

        button = ButterKnife.findById(view, R.id.btn_try_again);

        // Outside taps do not dismiss the dialog. The back key still can, because cancelability is
        // left at its default.
        setCanceledOnTouchOutside(false);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // setOnGlobalTry must be called before the button can be tapped, because the field
                // is read here with no null check.
                onGlobalTry.onTryAgain();
            }
        });
    }

    public void setOnGlobalTry(OnGlobalTry onGlobalTry) {
        this.onGlobalTry = onGlobalTry;
    }

    public interface OnGlobalTry {
        public void onTryAgain();
    }
}
