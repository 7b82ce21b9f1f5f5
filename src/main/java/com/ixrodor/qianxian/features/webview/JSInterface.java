/*
 * Exposes a set of methods to JavaScript running in a WebView and forwards each call to the
 * WebViewActivity it was built with. Each method logs a debug line and then delegates. Any string
 * arguments from the page are passed on unchanged, so parsing and checking them is left to the
 * activity. Android makes only @JavascriptInterface methods visible to page script on API 17 and
 * above. It calls them on a WebView background thread, not the main thread, so the activity
 * methods reached from here run on that thread.
 */
package com.ixrodor.qianxian.features.webview;

import android.webkit.JavascriptInterface;

import com.ixrodor.qianxian.util.Logger;

public class JSInterface {

    private WebViewActivity mContext;

    public JSInterface(WebViewActivity context) {
        mContext = context;
    }

    @JavascriptInterface
    public void addToCart(String param) {

        Logger.d("WebView JS addToCart", param);
        mContext.addToCart(param);
    }

    @JavascriptInterface
    public void toProductInfo(String param) {

        Logger.d("WebView JS toProductInfo", param);

        mContext.toProductDetail(param);
    }

    @JavascriptInterface
    public void webviewBack(String param) {
        Logger.d("WebView JS back", param);

        mContext.webviewBack(param);
    }

    @JavascriptInterface
    public void goToProductDetail(String productSysNO) {
        Logger.d("去到商品详情", productSysNO);
        mContext.goToProductDetail(productSysNO);
    }

    @JavascriptInterface
    public void goToCategoryProductList(String c1SysNO, String c2SysNO, String c3SysNO) {
        Logger.d("去到商品列表");
        mContext.goToCategoryProductList(c1SysNO, c2SysNO, c3SysNO);
    }

    @JavascriptInterface
    public void goToSpecialProductList(String sysNO, String appSpecificPageID) {
        Logger.d("去到专题列表");
        mContext.goToSpecialProductList(sysNO,appSpecificPageID);
    }

    @JavascriptInterface
    public void goToSearchProductList(String searchText) {
        Logger.d("去到搜索列表");
        mContext.goToSearchProductList(searchText);
    }

    @JavascriptInterface
    public void goToHomeVC() {
        Logger.d("去到首页");
        mContext.goToHomeVC();
    }

    @JavascriptInterface
    public void goToCategoryVC() {
        Logger.d("去到商城");
        mContext.goToCategoryVC();
    }

    @JavascriptInterface
    public void goToPersonalCenterVC() {
        Logger.d("去到个人中心");
        mContext.goToPersonalCenterVC();
    }

    @JavascriptInterface
    public void goToProductCartVC() {
        Logger.d("去到购物车");
        mContext.goToProductCartVC();
    }

    @JavascriptInterface
    public void goToPromotionList(String promotionSysNO) {
        Logger.d("去到限时抢购列表");
        mContext.goToPromotionList(promotionSysNO);
    }

    @JavascriptInterface
    public void goToOrderList(String orderType) {
        Logger.d("去到订单列表");
        mContext.goToOrderList(orderType);
    }

    @JavascriptInterface
    public void goToOrderDetail(String orderSysNO) {
        Logger.d("去到订单详情");
        mContext.goToOrderDetail(orderSysNO);
    }

    @JavascriptInterface
    public void goToReceiveCoupon() {
        Logger.d("去到领劵页面");
        mContext.goToReceiveCoupon();
    }

    @JavascriptInterface
    public void goToAddToCart(String productSysNo, String addCount) {
        Logger.d("去到加入购物车");
        mContext.goToAddToCart(productSysNo, addCount);
    }

    @JavascriptInterface
    public void goToClosePage() {
        Logger.d("关闭当前页面");
        mContext.goToClosePage();
    }

    @JavascriptInterface
    public void goToCustomerService() {
        Logger.d("去在线客服页面");
        mContext.goToCustomerService();
    }

    @JavascriptInterface
    public void goToMessageCenter() {
        Logger.d("消息中心");
        mContext.goToMessageCenter();
    }

    @JavascriptInterface
    public void goToCouponList() {
        Logger.d("优惠卷页面");
        mContext.goToCouponList();
    }

    @JavascriptInterface
    public void goToCustomerSOStatistics() {
        Logger.d("订单汇总页面");
        mContext.goToCustomerSOStatistics();
    }

    @JavascriptInterface
    public void goToLoginVC() {
        Logger.d("去登录页面");
        mContext.goToLoginVC();
    }

    @JavascriptInterface
    public void goToRegisterVC() {
        Logger.d("去注册页面");
        mContext.goToRegisterVC();
    }
}
