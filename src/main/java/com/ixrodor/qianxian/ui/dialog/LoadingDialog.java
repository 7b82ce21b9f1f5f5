/*
 * Shows an animated loading indicator in a dialog. When the dialog is cancelled, it passes the
 * host context to RequestManager.cancelRequest. If the constructor flag asked for it, it also
 * finishes the host activity.
 */
package com.ixrodor.qianxian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.ui.activity.BaseActivity;

public class LoadingDialog extends Dialog {
    private boolean finishHostOnCanceled;//Dialog取消后是否需要finish宿主Activity

    public LoadingDialog(Context context, boolean finishHostOnCanceled) {
        super(context, R.style.Dialog_Dim2);
        this.finishHostOnCanceled = finishHostOnCanceled;
        init(context);
    }

    private void init(final Context context) {
        View view = View.inflate(context, R.layout.dialog_loading_primary, null);
        setContentView(view);

        ImageView ivLoading = ButterKnife.findById(view, R.id.iv_loading);
        // The layout must give this image view an AnimationDrawable background, or the cast throws
        // during construction.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getBackground();
        animationDrawable.start();

        setCanceledOnTouchOutside(false);
        // Outside touches are disabled just above, so in practice this listener runs on the back
        // key or on an explicit cancel() call.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                RequestManager.cancelRequest(context);

                if (finishHostOnCanceled) {
                    // If the context is not a BaseActivity, the ClassCastException is swallowed
                    // and the host stays open.
                    try {
                        ((BaseActivity) context).finish();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }
}
