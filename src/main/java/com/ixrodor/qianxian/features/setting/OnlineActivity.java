/*
 * Shows an online customer service page in a web view and lets that page upload a picture from the
 * device gallery. initRequests asks the settings logic for the customer service info. Its result
 * arrives as an OnlineEvent: on success the link is URL-decoded, cookies are synced and it loads
 * in the web view; on failure an error toast is shown. When the page asks for a file, the chrome
 * client stores the page's callback and opens a picker dialog, and onActivityResult hands the
 * chosen URI back to that callback. mUploadMessage holds the single-URI callback and
 * mUploadMessages the array callback.
 */
package com.ixrodor.qianxian.features.setting;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.app.CookieLogic;
import com.ixrodor.qianxian.features.home.model.OnlineEvent;
import com.ixrodor.qianxian.features.webview.X5WebView;
import com.ixrodor.qianxian.ui.activity.BaseActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 在线客服 Activity
 */
public class OnlineActivity extends BaseActivity {
    /**
     * 照相
     */
    public static final int REQ_CAMERA = 9106;
    /**
     * 选择本地图片
     */
    public static final int REQ_CHOOSE = 9107;

    //剪切照片
    public static final int CROP_PHOTO = 9108;

    /**
     * @describe X5浏览器 作用: 可以显示在线客服 页面
     */
    @Bind(R.id.webView_online)
    X5WebView mWebView;

    @Bind(R.id.back_webview)
    ImageView back;

    private File imgFile;

    private Uri fileUri;

    /**
     * @describe 设置在线客服 请求
     */
    private SettingLogic logic;
    /**
     * @describe 设置WebView Cookie
     */
    private CookieLogic mCookieLogic;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_online;
    }

    /**
     * Both logic objects are created before the customer-info request is sent, so mCookieLogic is
     * ready when the result event calls initWebView.
     */
    @Override
    protected void initRequests() {
        // 初始化 网络请求设置 在线客服 Presenter
        logic = new SettingLogic(this);
        //初始化设置WebView Cookie Presenter
        mCookieLogic = new CookieLogic(this);
        //调用 获取用户信息接口方法
        logic.GetCustomerInfo();
    }

    /**
     * Runs on the main thread, so the web view and toasts can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOnLineEvent(OnlineEvent event) {
        if(event.isSuccess()) {
            //获取在线客服 需要的链接
            String url = null;
            try {
                // The link arrives percent-encoded and is decoded as UTF-8 before loading; for
                // example, %2F becomes /.
                url = URLDecoder.decode(event.getResponse().getData().getUrl(),"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            /**
             * 调用WebView跳转方法
             */
            initWebView(url);
        }else {
            //获取失败，提示获取失败
            if( event.getErrorInfo() == null ) {
                // With no error details the generic no-network text is shown; otherwise the
                // message carried in the error info is shown.
                Toast toast = Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT);
                toast.show();
                // After showing, the toast is also reported to VdsAgent when isRightClass accepts
                // the given class and signature. The same pattern follows the show and load calls
                // elsewhere in this class.
                if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                    VdsAgent.showToast(toast);
                }
            } else {
                Toast toast = Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT);
                toast.show();
                if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                    VdsAgent.showToast(toast);
                }
            }
        }
    }

    /**
     * 调用WebView的跳转方法
     * @param url
     */
    public void initWebView(final String url) {

        //同步cookie
        mCookieLogic.syncCookiesToWebView(url);
        //调用WebView加载链接
        MyWebChromeClient client = new MyWebChromeClient();
        // A new chrome client is attached on every call, replacing the earlier one; its file
        // callbacks still go to this activity's shared fields.
        mWebView.setWebChromeClient(client);
        if (VdsAgent.isRightClass("com/sfbest/qianxian/features/webview/X5WebView", "setWebChromeClient",
                "(Landroid/webkit/WebChromeClient;)V", "android/webkit/WebView")) {
            VdsAgent.setWebChromeClient(mWebView, client);
        }
        // Cookies are synced before this call so the first request already carries them.
        mWebView.loadUrl(url);
        // tracked limits VdsAgent.loadUrl to one report even when both class checks would pass.
        boolean tracked = false;
        if (VdsAgent.isRightClass("com/sfbest/qianxian/features/webview/X5WebView", "loadUrl", "(Ljava/lang/String;)V",
                "com/tencent/smtt/sdk/WebView")) {
            VdsAgent.loadUrl(mWebView, url);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/sfbest/qianxian/features/webview/X5WebView", "loadUrl",
                "(Ljava/lang/String;)V", "android/webkit/WebView")) {
            VdsAgent.loadUrl(mWebView, url);
        }

    }

    /**
     * 检查是否有SD卡
     *
     * @return
     */
    private final boolean checkSDcard() {
        // Checks only that external storage is mounted. When it is not, a toast asks the user to
        // insert a storage card.
        boolean flag = Environment.getExternalStorageState()
                .equals(android.os.Environment.MEDIA_MOUNTED);
        if (!flag) {
            Toast toast = Toast.makeText(this, "请插入手机存储卡", Toast.LENGTH_SHORT);
            toast.show();
            if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                VdsAgent.showToast(toast);
            }
        }
        return flag;
    }

    /**
     * 通过Dialog 选择图片
     */
    private void selectImage() {
        // Returns before the dialog when storage is not mounted.
        if (!checkSDcard())
            return;
        // There is only one option, so index 0 is the only choice that starts the gallery picker,
        // and any other index does nothing.
        String[] selectPicTypeStr = {"本地相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setItems(selectPicTypeStr,
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                switch (which) {
                                    case 0:
                                        chosePic();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // Dismissing the dialog without a choice answers the pending callback with
                    // null, so the WebView's file input is released. API 21 and up use the array
                    // callback; older versions use the single-URI callback.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            if (mUploadMessages != null) {
                                mUploadMessages.onReceiveValue(null);
                                mUploadMessages = null;
                            }
                        } else {
                            if (mUploadMessage != null) {
                                mUploadMessage.onReceiveValue(null);
                                mUploadMessage = null;
                            }
                        }
                    }
                });
        AlertDialog shownDialog = builder.show();
        if (VdsAgent.isRightClass("android/app/AlertDialog$Builder", "show", "()Landroid/app/AlertDialog;",
                "android/app/AlertDialog$Builder")) {
            VdsAgent.showAlertDialogBuilder(builder, shownDialog);
        }
    }

    /**
     * 选择相册
     */
    private void chosePic() {
        // Asks for any openable image through a system chooser. The result returns to
        // onActivityResult with request code REQ_CHOOSE.
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        String IMAGE_UNSPECIFIED = "image/*";
        innerIntent.setType(IMAGE_UNSPECIFIED);
        innerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        Intent wrapperIntent = Intent.createChooser(innerIntent, null);
        startActivityForResult(wrapperIntent, REQ_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result is passed on, and onWebViewFileResult does its own filtering by result code
        // and request code.
        super.onActivityResult(requestCode, resultCode, intent);

        // 文件流
        onWebViewFileResult(requestCode, resultCode, intent);
    }

    /**
     * 把选择的文件结果交给WebView
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private void onWebViewFileResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick, meaning anything other than RESULT_OK, answers the pending
        // callback with null for any request code.
        if (resultCode != RESULT_OK) {
            // With no pending callback there is nothing to answer.
            if (mUploadMessage == null && mUploadMessages == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= 21) {
                if (mUploadMessages != null) {
                    mUploadMessages.onReceiveValue(null);
                    mUploadMessages = null;
                }
            } else {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
            }
            return;
        }

        if (requestCode == REQ_CHOOSE) {
            if (mUploadMessage == null && mUploadMessages == null) {
                return;
            }
            Uri result = null;
            // result is the single URI used by the pre-21 callback. data may be null if the picker
            // returned no intent.
            if (data != null && resultCode == RESULT_OK)
                result = data.getData();
            // The array callback wins when it is set, and it builds its own result list from the
            // intent.
            if (mUploadMessages != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Stays null when nothing was chosen, and the WebView treats a null answer as a cancel.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple selections arrive as clip data, one URI per item; for example, three
                // picked images give an array of length three.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
                // A single data URI, when present, replaces any clip-data list with a one-element
                // array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // mUploadMessages is non-null here because the only caller checks it first. It is cleared
        // after use so the next chooser starts fresh.
        mUploadMessages.onReceiveValue(results);
        mUploadMessages = null;
    }

    /**
     * Pending single-URI file callback from the openFileChooser path; null when no pick is
     * outstanding.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-URI callback from onShowFileChooser; it is cleared once answered.
     */
    private ValueCallback<Uri[]> mUploadMessages;

    /**
     * Reached through the binder's debouncing listener. Only the back button maps here, and it
     * closes the screen.
     */
    @OnClick(R.id.back_webview)
    public void OnClick(View view){
        switch(view.getId()){
            case R.id.back_webview:
                finish();
                break;
        }
    }

    /**
     * Handles both file-chooser entry points: openFileChooser for WebView versions before API 21,
     * and onShowFileChooser for API 21 and up. Each stores the page's callback and opens the
     * picker dialog.
     */
    private class MyWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            // A still-pending earlier callback is answered with null before it is replaced, so an
            // older request is never left unanswered.
            if (mUploadMessage != null) mUploadMessage.onReceiveValue(null);
            mUploadMessage = uploadMsg;
            selectImage();
        }

        /**
         * The capture hint is ignored; this overload only forwards to the two-argument form.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        @SuppressLint("NewApi")
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Same as above: an earlier pending array callback gets null before being replaced.
            if (mUploadMessages != null) mUploadMessages.onReceiveValue(null);
            mUploadMessages = filePathCallback;
            selectImage();
            // Returning true tells the WebView that the chooser is handled here and
            // filePathCallback will be answered later.
            return true;
        }
    }
}
