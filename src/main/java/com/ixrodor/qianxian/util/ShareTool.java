/*
 * Shows a bottom-anchored share dialog and, when a WeChat entry is tapped, shares through
 * OnekeyShare. prepareToShare stores the title, content, page URL and image URL, then shows the
 * dialog; the dialog is built once and shown again on later calls. onClick dismisses it and calls
 * shareWithPlatform. That method fills WeChat defaults for empty fields, picks a remote image or a
 * cached local thumbnail, checks that WeChat is installed, and launches the share with toast
 * callbacks.
 */
package com.ixrodor.qianxian.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.app.MainApp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * File describe:分享工具类
 */
public class ShareTool implements View.OnClickListener {
    /**
     * The share fields start empty. Defaults written into them by initShareParams stay until the
     * next prepareToShare call.
     */
    private Context mContext;
    private String mTitle = "";
    private String mContent = "";
    private String pageUrl = "";
    private String imgUrl = "";

    // 自定义分享弹出框
    private Dialog shareDialog;
    /**
     * Created and registered on the first WeChat share, then reused by this instance.
     */
    private IWXAPI wxApi;

    private TextView tvWechat;
    private TextView tvWechatFriend;
    private TextView tvQQ;
    private TextView tvSina;

    public ShareTool(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @param pageUrl  The url address of the page to be linked to
     */
    public void prepareToShare(String title, String content, String pageUrl, String imgUrl) {
        this.pageUrl = pageUrl;
        this.mTitle = title;
        this.imgUrl = imgUrl;
        this.mContent = content;
        initShareDialog();
    }

    private void initShareDialog() {
        // Once built, the dialog is only shown again. The share fields are read at click time, so
        // new values from prepareToShare still take effect.
        if (shareDialog != null) {
            if (!shareDialog.isShowing()) {
                shareDialog.show();
            }
            return;
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_share, null);
        tvWechat = (TextView) contentView.findViewById(R.id.wechat_share_layout);
        tvWechatFriend = (TextView) contentView.findViewById(R.id.wechat_friends_share_layout);
        tvQQ = (TextView) contentView.findViewById(R.id.tencentqq_share_layout);
        tvSina = (TextView) contentView.findViewById(R.id.sina_share_layout);

        tvWechat.setOnClickListener(this);
        tvWechatFriend.setOnClickListener(this);
        tvQQ.setOnClickListener(this);
        tvSina.setOnClickListener(this);

        // 隐藏QQ和新浪分享
        tvQQ.setVisibility(View.GONE);
        tvSina.setVisibility(View.GONE);

        shareDialog = new Dialog(mContext, R.style.shareDialog);
        shareDialog.setContentView(contentView);
        shareDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The listener returns true for every key, so all key events are consumed: back
                // dismisses the dialog and other keys do nothing.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    shareDialog.dismiss();
                }
                return true;
            }
        });

        Window mWindow = shareDialog.getWindow();
        WindowManager.LayoutParams lay = mWindow.getAttributes();
        // Bottom gravity plus full screen width makes the dialog sit as a sheet along the bottom
        // edge, over a background dimmed by 0.5.
        lay.gravity = Gravity.BOTTOM;
        mWindow.setWindowAnimations(R.style.Theme_Dialog_MyAnimation);
        lay.width = ScreenUtils.getScreenWidth();                                       // 设置宽度
        lay.dimAmount = 0.5f;                                                           // 设置对话框  背景  透明度
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);                   // 黑暗度
        mWindow.setAttributes(lay);
        shareDialog.onWindowAttributesChanged(lay);                                     // 刷新对话框
        shareDialog.setCanceledOnTouchOutside(true);                                    // 点击外部关闭对话框
        shareDialog.show();
    }

    // 微信分享时补全默认的标题、内容和链接
    private void initShareParams(String name) {
        // Only the WeChat platforms get defaults; any other platform keeps whatever empty values
        // were passed in.
        if (Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name)) {
            if (TextUtils.isEmpty(mContent)) {
                mContent = mContext.getResources().getString(R.string.special_share_content_);
            }
            if (TextUtils.isEmpty(mTitle)) {
                mTitle = "千鲜供应链";
            }
            if (TextUtils.isEmpty(pageUrl)) {
                pageUrl = "http://m.shop.example";
            }
        }
    }

    private void shareWithPlatform(String name) {
        initShareParams(name);

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setPlatform(name);
        oks.setSilent(true);

        // title标题
        oks.setTitle(mTitle);
        oks.setTitleUrl(pageUrl);

        // text是分享文本
        oks.setText(mContent);

        // 图片设置
        if (!TextUtils.isEmpty(imgUrl) && (imgUrl.startsWith("http://") || imgUrl.startsWith("https://"))
                && (imgUrl.contains("jpg") || imgUrl.contains("jpeg") || imgUrl.contains("png"))) {
            oks.setImageUrl(imgUrl);
        } else {
            oks.setImagePath(getLocalShareThumb(mContext));// 使用本地默认图片
        }

        if (Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name)) {
            if (wxApi == null) {
                // APP_ID替换为你的应用从官方网站申请到的合法appID
                wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
                // 将该app注册到微信
                wxApi.registerApp("YOUR_WX_APP_ID");
            }
            // If WeChat is missing, a toast is shown and the method returns before oks.show, so
            // nothing is shared.
            if (!wxApi.isWXAppInstalled()) {
                BLToast.makeText(MainApp.getInstance(), R.string.wx_check_client, Toast.LENGTH_SHORT).show();
                return;
            }

            // 微信分享
            oks.setUrl(pageUrl);
        }
        oks.setComment(mContent); // 我对这条分享的评论
        oks.setSite(mTitle);// 源头标题
        oks.setSiteUrl(pageUrl);// 源头链接

        // onError is empty, so failed shares produce no message; completion and cancellation each
        // show a toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                BLToast.makeText(MainApp.getInstance(), mContext.getString(R.string.ssdk_oks_share_completed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
                BLToast.makeText(MainApp.getInstance(), mContext.getString(R.string.ssdk_oks_share_canceled), Toast.LENGTH_SHORT).show();
            }
        });
        // mContext must be able to host UI, since the share screen opens from it.
        oks.show(mContext); // 启动分享GUI
    }

    /**
     * Writes the logo as a PNG named share.png into the "share" disk cache directory on the first
     * call and reuses that file afterwards. The path is returned even if writing failed, because
     * exceptions are only printed.
     */
    public static String getLocalShareThumb(final Context mContext) {
        // 将默认分享图片保存到缓存目录
        File myCaptureFile = FileUtils.getDiskCacheDir("share");
        String fullPath = myCaptureFile.getPath() + File.separator + "share.png";
        File imgFile = new File(fullPath);
        try {
            if (!imgFile.exists()) {
                // If createNewFile returns false, the file appeared in the meantime, so the bitmap
                // is not written again.
                if (imgFile.createNewFile()) {                                                                             // 文件创建成功后写入图片
                    Bitmap b = BitmapFactory.decodeResource(mContext.getApplicationContext().getResources(), R.mipmap.logo);
                    FileOutputStream out = new FileOutputStream(imgFile);
                    b.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fullPath;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // The dialog is dismissed before dispatching; any view id other than the two WeChat
        // entries only closes it.
        shareDialog.dismiss();
        switch (v.getId()) {
            case R.id.wechat_share_layout:
                shareWithPlatform(Wechat.NAME);
                break;
            case R.id.wechat_friends_share_layout:
                shareWithPlatform(WechatMoments.NAME);
                break;
            default:
                break;
        }
    }
}
