package com.ixrodor.qianxian.features.webview;

/**
 * 网络访问的元素点击事件
 */
public interface WebViewJs {

    //去到商品详情
    void goToProductDetail(String productSysNo);

    //去到商品列表
    void goToCategoryProductList(String c1SysNO, String c2SysNO, String c3SysNO);

    //去到专题列表
    void goToSpecialProductList(String sysNO, String appSpecificPageID);

    //去到搜索列表
    void goToSearchProductList(String searchText);

    //去到首页
    void goToHomeVC();

    //去到商城
    void goToCategoryVC();

    //去到个人中心
    void goToPersonalCenterVC();

    //去到购物车
    void goToProductCartVC();

    //去到限时抢购列表
    void goToPromotionList(String promotionSysNO);

    //去到订单列表
    void goToOrderList(String orderType);

    //去到订单详情
    void goToOrderDetail(String orderSysNO);

    //去到领取优惠券页面
    void goToReceiveCoupon();

    //去到加入购物车
    void goToAddToCart(String productSysNo, String count);

    //关闭当前页面
    void goToClosePage();

    //去在线客服页面
    void goToCustomerService();

    //消息中心
    void goToMessageCenter();

    //优惠券页面
    void goToCouponList();

    //订单汇总
    void goToCustomerSOStatistics();

    //去登录页面
    void goToLoginVC();

    //去注册页面
    void goToRegisterVC();

}
