/*
 * Hosts one web page inside the app and turns calls from that page into native navigation.
 * initData reads the URL from the launch Intent, and initWebView then syncs cookies for it,
 * installs the clients and a JavaScript bridge object named android, and loads it. The goTo
 * methods of WebViewJs each open an app screen, and many finish this activity afterwards. The
 * order, coupon and order-summary entries check MemoryData.isLogin first and otherwise send a from
 * tag to LoginActivity. Cart additions run through WebCartLogic on mHandler, and onEventMainThread
 * answers a WebAddCartEvent with success or error dialogs.
 */
package com.ixrodor.qianxian.features.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.app.MemoryData;
import com.ixrodor.qianxian.features.app.CookieLogic;
import com.ixrodor.qianxian.features.authentication.LoginActivity;
import com.ixrodor.qianxian.features.cart.CartActivity;
import com.ixrodor.qianxian.features.cart.model.PositionEvent;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.order.MyOrderActivity;
import com.ixrodor.qianxian.features.order.MyOrderDetailsActivity;
import com.ixrodor.qianxian.features.order.model.MyOrderExtra;
import com.ixrodor.qianxian.features.personal.activity.MessageActivity;
import com.ixrodor.qianxian.features.personal.activity.RegisterActivity;
import com.ixrodor.qianxian.features.personal.activity.SOStatisticsActivity;
import com.ixrodor.qianxian.features.personal.cashcoupon.view.NewCouponActivity;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;
import com.ixrodor.qianxian.features.productlist.ProductListActivity;
import com.ixrodor.qianxian.features.productlist.model.ProductListExtra;
import com.ixrodor.qianxian.features.setting.OnlineActivity;
import com.ixrodor.qianxian.features.timetobuy.SpikeExtra;
import com.ixrodor.qianxian.features.timetobuy.SpikeListActivity;
import com.ixrodor.qianxian.features.voucher.VoucherActivity;
import com.ixrodor.qianxian.ui.activity.BaseActivity;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.util.ComponentUtils;
import com.ixrodor.qianxian.util.FormatUtils;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 活动存放的详情
 */
public class WebViewActivity extends BaseActivity implements WebViewJs {

    /**
     * Intent extra key for the page address that initData reads; if the extra is missing, url
     * stays null.
     */
    public static final String INTENT_URL = "intent_url";
    public static final String INTENT_TITLE = "intent_title";
    public static final String IMAGE_SHOW_KEY = "imageShow";
    public static final int IMAGE_SHOW_VALUE = 1;

    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.iv_webview_back)
    ImageView ivWebviewBack;

    private String url;
    private String title;
    private CookieLogic mCookieLogic;

    /**
     * Holds the text of the latest failed cart addition, which is either the server's message or a
     * fixed fallback.
     */
    private String errorInfo;
    private MyWebViewClient myWebViewClient;

    /**
     * Created along with the activity on the main thread, so runnables posted to it run on the
     * main looper. addToCart, goToAddToCart and toHomePage use it to move their work onto that
     * thread.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        super.initData();
        // url must be read before initWebView, because that method both syncs cookies for it and
        // loads it.
        url = getIntent().getStringExtra(INTENT_URL);
        // CookieLogic must exist before initWebView, which uses it straight away.
        mCookieLogic = new CookieLogic(this);
        StatusBarUtils.setTransparent(this);
        initWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A wide viewport together with overview mode lays the page out at its declared viewport
        // width and zooms out to fit the screen.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Cookies are synced before loadUrl so that the very first request for url already carries
        // them.
        mCookieLogic.syncCookiesToWebView(url);//同步cookie

(mWebView).setWebChromeClient(new WebChromeClient());
(mWebView).setWebViewClient(createMyWebViewClient());
(mWebView).addJavascriptInterface(new JSInterface(this), "android");
(mWebView).loadUrl(url);
    }

    /**
     * 新建webView的client
     */
    private MyWebViewClient createMyWebViewClient() {
        // Keeps the client in a field as well as returning it. The delegate's onError sets the web
        // view to GONE, so the view stops taking layout space.
        myWebViewClient = new MyWebViewClient(this, new MyWebViewClient.WebDelegate() {
            @Override
            public void onError() {
                mWebView.setVisibility(View.GONE);
            }
        });
        return myWebViewClient;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the back key's down event is taken, and only when the page has history. In
            // every other case the default handling runs, which normally leaves the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) { //点击返回按钮的时候返回上一页面
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Toolbar back icon, bound with click debouncing by the view binder. It leaves the activity
     * instead of stepping back through the page history the way the hardware back key does.
     */
    @OnClick({R.id.iv_webview_back})
    public void webviewBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void addToCart(final String message) {
        // Posting to mHandler makes WebCartLogic run on the main thread, whatever thread the
        // message arrived on.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                new WebCartLogic(WebViewActivity.this).addCartNew(message);
            }
        });
    }

    public void toProductDetail(String message){
        Intent intent = new Intent(this,ProductDetailsActivity.class);
        // The message is parsed as the product number, with 0 passed as strToInt's second
        // argument. Unlike goToProductDetail, this method leaves this page open.
        intent.putExtra("productSysNo", FormatUtils.strToInt(message,0));
        startActivity(intent);
    }

    public void webviewBack(String message){
        Logger.d("devlog","webview back=" + message);
        // Logs the page's message and then leaves, just as the toolbar icon does.
        onBackPressed();
    }

    @Subscribe
    public void onEventMainThread(WebAddCartEvent event) {

        if (event.isSuccess()) {

            // On success the first listener only closes the dialog. The second also opens
            // CartActivity and then leaves this page.
            DialogWarning.getInstance().showAddSuccessDialog(this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogWarning.getInstance().dismissDialog();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogWarning.getInstance().dismissDialog();
                            Intent intent = new Intent(WebViewActivity.this, CartActivity.class);
                            startActivity(intent);
                            onBackPressed();
                        }
                    });

        } else {
            // With no error object a fixed message is shown, and errorInfo is set to it before
            // display.
            if (null == event.getErrorInfo()) {
                errorInfo = "加入购物车错误";
                DialogWarning.getInstance().showOneButtonWarnDialog(this, String.valueOf(errorInfo));
            } else {
                errorInfo = event.getErrorInfo().getErrorMsg();
                // 验证是未登录就不弹出one 而是转换自定的跳转到登录页面
                if (event.getErrorInfo().getErrorCode().equals(String.valueOf(100))) {
                    // Code "100" gets a two-button prompt whose confirm listener closes the dialog
                    // and opens LoginActivity. Every other code shows the server message in a
                    // one-button dialog.
                    DialogWarning.getInstance().showTwoButtonWarnDialog(WebViewActivity.this,
                            null,
                            "用户未登录,请点击确定登录!",
                            null,
                            getString(R.string.dialog_define),
                            null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogWarning.getInstance().dismissDialog();
                                    Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            });
                } else {
                    DialogWarning.getInstance().showOneButtonWarnDialog(this, String.valueOf(errorInfo));
                }
            }
        }
    }

    @Override
    @JavascriptInterface
    public void goToProductDetail(String productSysNo){
        Logger.d("去到商品详情", productSysNo);
        final Intent intent = new Intent(this, ProductDetailsActivity.class);
        int sysNo = FormatUtils.strToInt(productSysNo, 0);
        intent.putExtra("productSysNo", sysNo);
        startActivity(intent);
        // Finishing after the start means that going back from the details screen skips this page.
        finish();
    }

    @Override
    public void goToCategoryProductList(String c1SysNO, String c2SysNO, String c3SysNO) {
        Logger.d("去到商品列表");
        // The category numbers go through the one-argument strToInt. The last three arguments are
        // fixed: an empty string, -1 and 商品列表.
        final ProductListExtra extra = new ProductListExtra(
                FormatUtils.strToInt(c1SysNO),
                FormatUtils.strToInt(c2SysNO),
                FormatUtils.strToInt(c3SysNO),
                "",-1,"商品列表"
        );
        ComponentUtils.simpleStartActivity(ProductListActivity.class,extra);
        finish();
    }

    @Override
    public void goToSpecialProductList(String sysNO, String appSpecificPageID) {

        Logger.d("去到专题列表");
        // The topic list is passed plain Intent extras instead of a ProductListExtra: where=true,
        // AppSpecificPageID, SysNo and the page name.
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("where", true);
        intent.putExtra("AppSpecificPageID", FormatUtils.strToInt(appSpecificPageID));
        intent.putExtra("SysNo", FormatUtils.strToInt(sysNO));
        intent.putExtra("page_name", "专题列表");
        startActivity(intent);
        finish();
    }

    @Override
    public void goToSearchProductList(String searchText){
        Logger.d("去到搜索列表");
        final ProductListExtra extra = new ProductListExtra(
                searchText,"搜索列表"
        );
        simpleStartActivity(ProductListActivity.class,extra,true);
        finish();
    }

    @Override
    public void goToHomeVC() {
        Logger.d("去到首页");
        // Home, store, personal and cart all reuse toHomePage with a HomeActivity tab index, and
        // none of them finishes this page.
        toHomePage(HomeActivity.INDEX_TAB_HOME);
    }

    @Override
    public void goToCategoryVC() {
        Logger.d("去到商城");
        toHomePage(HomeActivity.INDEX_TAB_STORE);
    }

    @Override
    public void goToPersonalCenterVC() {
        Logger.d("去到个人中心");
        toHomePage(HomeActivity.INDEX_TAB_PERSONAL);
    }

    @Override
    public void goToProductCartVC() {
        Logger.d("去到购物车");
        toHomePage(HomeActivity.INDEX_TAB_CART);
    }

    @Override
    public void goToPromotionList(String promotionSysNO) {
        Logger.d("去到限时抢购列表");
        // Unlike most entries this one does not finish, so going back from the flash-sale list
        // returns here.
        simpleStartActivity(SpikeListActivity.class,new SpikeExtra(FormatUtils.strToInt(promotionSysNO)));
    }

    @Override
    public void goToOrderList(String orderType) {
        Logger.d("去到订单列表");
        // 2 is passed as strToInt's second argument. The same type goes to MyOrderActivity when
        // the user is logged in, or otherwise into the LoginActivity bundle with from=order_list.
        int type = FormatUtils.strToInt(orderType,2);
        if(MemoryData.isLogin()){
            Intent i = new Intent(this, MyOrderActivity.class);
            i.putExtra("myorder_type",type);
            startActivity(i);
        }else {
            Intent intent = new Intent(this, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("from", "order_list");
            bundle.putInt("myorder_type",type);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // Finishes in both branches, so this page is gone whichever screen opens.
        finish();
    }

    @Override
    public void goToOrderDetail(String orderSysNO) {
        Logger.d("去到订单详情");
        if (MemoryData.isLogin()) {
            MyOrderExtra extra = new MyOrderExtra();
            extra.setSoid(orderSysNO);
            // The static extra name is set before the start call. The login path uses the same
            // ordersoid key for the order number.
            MyOrderExtra.setExtraName("ordersoid");
            ComponentUtils.simpleStartActivity(MyOrderDetailsActivity.class,extra);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("from", "order_detail");
            bundle.putString("ordersoid", orderSysNO);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void goToReceiveCoupon() {
        Logger.d("去到领劵页面");
        simpleStartActivity(VoucherActivity.class);
        finish();
    }

    @Override
    public void goToAddToCart(final String productSysNo, final String count) {
        Logger.d("去到加入购物车");
        // Posted like addToCart, but with a product number and a count instead of a single
        // message. This page stays open afterwards.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                new WebCartLogic(WebViewActivity.this).addCartNew(productSysNo,count);
            }
        });
    }

    @Override
    public void goToClosePage() {
        Logger.d("关闭当前页面");
        finish();
    }

    @Override
    public void goToCustomerService() {
        Logger.d("去在线客服页面");
        startActivity(new Intent(mActivity, OnlineActivity.class));
        finish();
    }

    @Override
    public void goToMessageCenter() {
        Logger.d("消息中心");
        startActivity(new Intent(mActivity, MessageActivity.class));
        finish();
    }

    @Override
    public void goToCouponList() {
        Logger.d("优惠券页面");
        // Uses the same login gate as the order list and tags the login screen with
        // from=coupon_list. The order summary below follows the same pattern with its own tag.
        if(MemoryData.isLogin()){
            simpleStartActivity(NewCouponActivity.class);
        }else {
            Intent intent = new Intent(this, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("from", "coupon_list");
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void goToCustomerSOStatistics() {
        Logger.d("订单汇总页面");
        if(MemoryData.isLogin()){
            startActivity(new Intent(mActivity, SOStatisticsActivity.class));
        }else {
            Intent intent = new Intent(this, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("from", "SOStatistics");
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void goToLoginVC() {
        Logger.d("去登录页面");
        simpleStartActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void goToRegisterVC() {
        Logger.d("去注册页面");
        startActivity(new Intent(mActivity, RegisterActivity.class));
        finish();
    }

    private void toHomePage(final int page){
        // Posts the tab index on EventBus before starting HomeActivity, both inside one
        // main-thread runnable. The Intent carries no extras, so the event is the only place this
        // code puts the index.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new PositionEvent(page));
                Intent intent = new Intent(mActivity, HomeActivity.class);
                startActivity(intent);
            }
        });
    }

}
