/*
 * Shows the signed-in customer's service page in a WebView. execRequest asks HomeLogic for the
 * customer info only when the host is HomeActivity, and raises isRequesting. The OnlineEvent
 * handler accepts one answer for each raised flag: it decodes the link, copies cookies into the
 * WebView and loads the page, or else shows the no-network view or the server's message. A login
 * change reloads at once when the tab is visible, and otherwise sets isFirst back to true. One
 * static instance is shared and is cleared when its view or the fragment is destroyed.
 */
package com.ixrodor.qianxian.features.home;

import android.view.View;
import android.webkit.WebView;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.app.CookieLogic;
import com.ixrodor.qianxian.features.app.LoginChangeEvent;
import com.ixrodor.qianxian.features.home.fragment.HomeBaseFragment;
import com.ixrodor.qianxian.features.home.model.OnlineEvent;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页第5个tab：在线客服。取会员信息中的客服链接（URL编码），在WebView中打开。
 * Lives only in HomeActivity, because HomeLogic needs a HomeActivity.
 */
public class OnlineFragment extends HomeBaseFragment {

    /**
     * The shared instance handed out by getFragmentOnline. It is cleared in onDestroyView and
     * onDestroy, so the next call builds a fresh fragment.
     */
    private static OnlineFragment sFragmentOnline;

    private WebView mWebView;
    private CookieLogic mCookieLogic;
    /**
     * Set while this tab waits for its own request, so an OnlineEvent asked for by the settings
     * screen is not taken as this tab's answer.
     */
    private boolean isRequesting;

    public static OnlineFragment getFragmentOnline() {
        if (sFragmentOnline == null) {
            sFragmentOnline = new OnlineFragment();
        }
        return sFragmentOnline;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home_online;
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        mWebView = (WebView) parent.findViewById(R.id.wv_home_online);
        // CookieLogic is built with the host activity here, so it exists before any OnlineEvent
        // can reach the handler.
        mCookieLogic = new CookieLogic(mActivity);
    }

    @Override
    protected void execRequest() {
        // Outside HomeActivity no request is sent, and isRequesting keeps its old value.
        if (!(mActivity instanceof HomeActivity)) {
            return;
        }
        // The flag is raised before the call, so the reply that is posted later is recognised as
        // this tab's answer.
        isRequesting = true;
        new HomeLogic(mActivity).GetCustomerInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnlineEvent event) {
        // A null WebView means the view is gone. The event is dropped, and isRequesting stays
        // raised for the next view.
        if (!isRequesting || mWebView == null) {
            return;
        }
        isRequesting = false;
        // Success needs data with a non-empty URL. A successful reply without a URL falls through
        // to the branches below, which show either the no-network view or the error message.
        if (event.isSuccess() && event.getResponse().getData() != null
                && StringUtils.isNotEmpty(event.getResponse().getData().getUrl())) {
            hideNoNetwork();
            String url = event.getResponse().getData().getUrl();
            try {
                // The link arrives URL-encoded. For example, "%3A" becomes ":" and "%2F" becomes
                // "/" after decoding.
                url = URLDecoder.decode(url, "utf-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // An undecodable link is opened as it came.
                Logger.e("OnlineFragment", "" + e);
            }
            // Cookies are copied for this exact URL before loadUrl, so the first page request
            // already carries them.
            mCookieLogic.syncCookiesToWebView(url);
            mWebView.loadUrl(url);
        } else if (event.getErrorInfo() == null) {
            showNoNetwork();
            Toaster.showShortToast(R.string.request_no_network);
        } else {
            Toaster.showShortToast(event.getErrorInfo().getErrorMsg());
        }
    }

    /**
     * The service link belongs to the signed-in customer, so a login change loads it anew.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginChangeEvent event) {
        if (mWebView == null) {
            return;
        }
        // A hidden tab does not request now; it only sets isFirst again.
        if (isVisible) {
            execRequest();
        } else {
            isFirst = true;
        }
    }

    @Override
    public void onReload() {
        // Retries from the no-network view; execRequest raises isRequesting again.
        super.onReload();
        execRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only when it still points at this instance, so a newer
        // fragment that replaced it is kept.
        if (sFragmentOnline == this) {
            sFragmentOnline = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the WebView dropped, a late OnlineEvent or LoginChangeEvent returns early instead
        // of touching a dead view.
        mWebView = null;
        sFragmentOnline = null;
    }
}
