/*
 * Shows a full-page loading dialog built like LoadingDialog but from the page-loading layout,
 * which also holds a message text view. The dialog is made non-cancelable, so its cancel listener
 * runs only when cancel() is called from code. When that happens it cancels requests for the host
 * context and may finish the host.
 */
package com.ixrodor.qianxian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.ui.activity.BaseActivity;
import com.ixrodor.qianxian.util.StringUtils;

public class PageLoadingDialog extends Dialog {
    private boolean finishHostOnCanceled;//Dialog取消后是否需要finish宿主Activity
    String message;

    public void setMessage(String message) {
        this.message = message;
    }


    public PageLoadingDialog(Context context, boolean finishHostOnCanceled) {
        super(context, R.style.Dialog_Dim2);
        this.finishHostOnCanceled = finishHostOnCanceled;

        init(context);
    }

    private void init(final Context context) {
        View view = View.inflate(context, R.layout.dialog_page_loading, null);
        setContentView(view);

        // Both views are looked up in the inflated view rather than the window. They exist only
        // after setContentView above.
        ImageView ivLoading = ButterKnife.findById(view, R.id.iv_page_loading);
        TextView tvLoadingMessage = ButterKnife.findById(view, R.id.tv_loading_message);
        tvLoadingMessage.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(message)) {
            tvLoadingMessage.setText(message);
        }
        // The layout must give the image view an AnimationDrawable background, or this cast throws
        // while the constructor runs.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getBackground();
        animationDrawable.start();

        setCanceledOnTouchOutside(false);
        // With this set, the back key and outside taps do nothing. An explicit cancel() from code
        // still fires the listener below, while dismiss() does not.
        setCancelable(false);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                RequestManager.cancelRequest(context);

                if (finishHostOnCanceled) {
                    // A host that is not a BaseActivity makes the cast fail; the exception is
                    // swallowed and nothing is finished.
                    try {
                        ((BaseActivity) context).finish();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }
}
