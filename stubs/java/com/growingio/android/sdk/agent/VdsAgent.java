/*
 * Stand-in for the GrowingIO SDK's VdsAgent: the analytics hooks that the app calls after clicks,
 * toasts, dialogs, popups and web views. Nothing is recorded; every call returns at once and
 * never shows, loads or throws anything.
 */
package com.growingio.android.sdk.agent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

public final class VdsAgent {

    private VdsAgent() {
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
    }

    public static void onCheckedChanged(Object listener, RadioGroup group, int checkedId) {
    }

    /**
     * Tells whether the agent tracks this call site. The stand-in tracks none, so the guarded
     * calls (which would show toasts, popups or load pages a second time) are skipped.
     */
    public static boolean isRightClass(String owner, String method, String desc, String base) {
        return false;
    }

    public static void showToast(Toast toast) {
    }

    public static void showDialog(Dialog dialog) {
    }

    public static void showAlertDialogBuilder(AlertDialog.Builder builder, AlertDialog dialog) {
    }

    public static void showAsDropDown(PopupWindow window, View anchor, int xOff, int yOff) {
    }

    public static void showAtLocation(PopupWindow window, View parent, int gravity, int x, int y) {
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
    }

    public static void loadUrl(View webView, String url) {
    }
}
