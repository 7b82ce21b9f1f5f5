/*
 * Gives logic classes built from a Context a set of UI helpers: posting events to the default
 * EventBus, showing and dismissing two loading dialogs, and driving the soft keyboard. The
 * constructor creates both dialogs and fetches the InputMethodManager up front, so every helper
 * can use them at once; the show methods only rebuild a dialog if its field has been cleared. Each
 * keyboard action has an immediate form and a form that waits SOFT_INPUT_SHOWING_DELAY on a fresh
 * Handler before running the immediate form.
 */
package com.ixrodor.qianxian.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ixrodor.qianxian.ui.dialog.LoadingDialog;
import com.ixrodor.qianxian.ui.dialog.PageLoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Logic层逻辑基类，包含以通过持有UI层的引用来方便Logic层与UI层交互的方法
 * 继承此基类可调用各种工具方法，此基类的主要作用是增加复用率
 */
public class BaseLogic {

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Delay in milliseconds used by all three delayed keyboard methods, so a non-immediate call
     * acts 350 ms after it is made.
     */
    public static final int SOFT_INPUT_SHOWING_DELAY = 350;

    protected Context mContext;

    /**
     * Forwarded unchanged to both loading dialogs, both at construction and when a dialog is
     * rebuilt in a show method.
     */
    protected boolean finishHostOnCanceled;

    protected Dialog mLoadingDialog;

    public BaseLogic(Context mContext) {
        this(mContext, false);
    }

    protected Dialog mPageLoadingDialog;

    public BaseLogic(Context mContext, boolean finishHostOnCanceled) {
        this.mContext = mContext;
        this.finishHostOnCanceled = finishHostOnCanceled;
        // Both dialogs are created eagerly, so the null checks in the show and dismiss methods
        // only matter if a subclass sets a dialog field to null.
        mLoadingDialog = new LoadingDialog(mContext, finishHostOnCanceled);
        mPageLoadingDialog = new PageLoadingDialog(mContext, finishHostOnCanceled);
        // The Context must be non-null here; INPUT_METHOD_SERVICE returns an InputMethodManager,
        // which every keyboard helper below relies on.
        mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 软键盘管理器
     */
    protected InputMethodManager mInputMethodManager;

    /**
     * 显示加载等待圈 需要显示加载等待圈时调用public void showLoadingDialog(){ super.showLoadingDialog();//use
     * it } 如果调用了该方法，则dismiss Dialog时也要调用父类方法
     */
    @Deprecated
    public void showLoadingDialog() {
        // Any exception from building or showing the dialog is printed and swallowed, so the
        // caller never sees a failure.
        try {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(mContext, finishHostOnCanceled);
            }
            mLoadingDialog.show();
            // After the dialog is shown it is also handed to VdsAgent.showDialog, but only when
            // VdsAgent.isRightClass matches the signature of Dialog.show().
            if (VdsAgent.isRightClass("android/app/Dialog", "show", "()V", "android/app/Dialog")) {
                VdsAgent.showDialog(mLoadingDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载等待圈
     */
    @Deprecated
    public void dismissLoadingDialog() {
        // A null dialog is a no-op and dismiss errors are printed and swallowed.
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as showLoadingDialog but on the page loading dialog, which is not deprecated.
     */
    public void showPageLoadingDialog() {
        try {
            if (mPageLoadingDialog == null) {
                mPageLoadingDialog = new PageLoadingDialog(mContext, finishHostOnCanceled);
            }
            mPageLoadingDialog.show();
            if (VdsAgent.isRightClass("android/app/Dialog", "show", "()V", "android/app/Dialog")) {
                VdsAgent.showDialog(mPageLoadingDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissPageLoadingDialog() {
        try {
            if (mPageLoadingDialog != null) {
                mPageLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示软键盘 需要锁住目标editText时，就会自动弹出软键盘
     *
     * @param targetEditText
     */
    public void showSoftInput(View targetEditText) {
        mInputMethodManager.showSoftInput(targetEditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘 隐藏软键盘时调用 此方法只适用于Activity中调用
     */
    public void hideSoftInputFromWindow(final Activity activity) {
        // The window token comes from the activity's focused view; with no focused view, nothing
        // is hidden.
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            mInputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * 切换软键盘
     */
    public void toggleSoftInput() {
        // Flips the current keyboard state: hidden becomes shown, and shown becomes hidden.
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 显示软键盘 需要锁住目标editText时，就会自动弹出软键盘
     *
     * @param targetEditText
     * @param showImmediately 是否立即执行，否则延时执行
     */
    public void showSoftInput(final View targetEditText, boolean showImmediately) {
        if (showImmediately) {
            showSoftInput(targetEditText);
            return;
        }
        // new Handler() binds to the calling thread's Looper, so the delayed forms must be called
        // on a Looper thread such as the main thread; the Runnable holds the view until it runs.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                showSoftInput(targetEditText);
            }
        }, SOFT_INPUT_SHOWING_DELAY);
    }

    /**
     * 隐藏软键盘 隐藏软键盘时调用
     *
     * @param activity
     * @param showImmediately 是否立即执行，否则延时执行
     */
    public void hideSoftInputFromWindow(final Activity activity, boolean showImmediately) {
        if (showImmediately) {
            hideSoftInputFromWindow(activity);
            return;
        }
        // Holds the activity for the 350 ms until the Runnable runs, then hides through its
        // focused view at that moment, not the one focused at call time.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                hideSoftInputFromWindow(activity);
            }
        }, SOFT_INPUT_SHOWING_DELAY);
    }

    /**
     * 切换软键盘
     *
     * @param showImmediately 是否立即执行，否则延时执行
     */
    public void toggleSoftInput(boolean showImmediately) {
        if (showImmediately) {
            toggleSoftInput();
            return;
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                toggleSoftInput();
            }
        }, SOFT_INPUT_SHOWING_DELAY);
    }

    /**
     * Uses the no-argument isActive, which reports whether any view is currently active for the
     * input method rather than a given view.
     */
    protected boolean isSoftInputActive() {
        return mInputMethodManager.isActive();
    }

}
