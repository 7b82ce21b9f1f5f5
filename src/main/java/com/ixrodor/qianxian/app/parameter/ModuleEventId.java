package com.ixrodor.qianxian.app.parameter;

/**
 * 此类中定义事件的模块名及模块事件的EventId
 */
public class ModuleEventId {

    /**
     * 商品详情页
     */
    public static class ProductDetails {

        /**
         * SKU
         */
        public final static String SKU = "goods";

        /**
         * 购物车 增加商品
         */
        public final static String ADD_CART = "add_cart";
    }

    /**
     * 搜索
     */
    public static class Search {

        /**
         * 搜索历史
         */
        public final static String SEARCH_HISTORY = "search_history";

        /**
         * 猜你想搜
         */
        public final static String RECOMMEND = "recommend";

        /**
         * 搜索
         */
        public final static String SEARCH = "search";
    }

    /**
     * 商品列表
     */
    public static class ProductList {

        /**
         * 排序点击数
         */
        public final static String SORT_TYPE = "sort_type";

        /**
         * 加入购物车/立即购买点击数
         */
        public final static String ADD_CART = "add_cart";
    }

    /**
     * 购物车
     */
    public static class Cart {

    }

    /**
     * 个人中心
     */
    public static class Personals {

        /**
         * 订单数据 点击的类型
         */
        public final static String ORDER_CLICK = "order";

        /**
         * 优惠券数据 点击的类型
         */
        public final static String COUPON_CLICK = "coupon";
    }

    /**
     * 首页
     *
     */
    public static class Home {
        /** 配置页面点击 **/
        public static final String CONFIGURE_PAGE = "home_configure";

        /** banner点击 **/
        public static final String BANNER_CLICK = "home_banner";
    }

    /**
     * 知世
     */
    public static class Store {

        /**
         * 品类1
         */
        public final static String C1 = "category_1";

        /**
         * 品类2
         */
        public final static String C2 = "category_2";

        /**
         * 万国特产
         */
        public final static String MADEIN = "made_in";

        /**
         * 热卖商品
         */
        public final static String HOTSALE = "hot_sale";

        /**
         * 加入购物车/立即购买点击数
         */
        public final static String ADD_CART = "add_cart";
    }

}
