/*
 * Sends app analytics events, one static method per event name, each building a JSONObject from
 * its arguments. In release builds the object goes to the GrowingIO singleton's track call under a
 * fixed event name. In debug builds the same fields are only written through Logger.e with the tag
 * GrowingIO, so no event is tracked. growingIOMain also converts a type name into a readable page
 * label through the LOT_TYPE enum before sending. Every method declares throws Exception, so
 * callers must catch JSON and lookup failures themselves.
 */
package com.ixrodor.qianxian.features;

import com.growingio.android.sdk.collection.GrowingIO;
import com.ixrodor.qianxian.BuildConfig;
import com.ixrodor.qianxian.util.Logger;

import org.json.JSONObject;

/**
 * 利用GrowingIO进行App事件数据统计的类
 */
public class GrowingIOStatistics {
    /**
     * 事件(埋点位置)类型枚举
     */
    enum LOT_TYPE {
        /** 商品详情-TYPE_1 */
        TYPE_1,
        /** 商品列表-TYPE_2 */
        TYPE_2,
        /** 专题列表-TYPE_3 */
        TYPE_3,
        /** 频道列表-TYPE_4 */
        TYPE_4,
        /** 关键字列表-TYPE_5 */
        TYPE_5,
        /** h5页面-TYPE_6 */
        TYPE_6,
        /** 首页-TYPE_7 */
        TYPE_7,
        /** 商城-TYPE_8 */
        TYPE_8,
        /** 个人中心-TYPE_9 */
        TYPE_9,
        /** 购物车-TYPE_10 */
        TYPE_10,
        /** 限时抢购-TYPE_11 */
        TYPE_11,
        /** 下单-TYPE_12 */
        TYPE_12,
        /** 订单列表-TYPE_13 */
        TYPE_13,
        /** 订单详情-TYPE_22 */
        TYPE_22,
        /** 领券页面-TYPE_15 */
        TYPE_15
    }

    /**
     * Upper-cases the name before the enum lookup, so "type_3" and "TYPE_3" both give TYPE_3. An
     * unknown name makes valueOf throw IllegalArgumentException and a null one throws
     * NullPointerException, and both escape to the caller of growingIOMain.
     */
    private static LOT_TYPE getTypeItem(String type) {
        return LOT_TYPE.valueOf(type.toUpperCase());
    }

    /**
     * 获取事件(埋点位置)主界面信息
     *
     * @param position 位置
     * @param lotType  参数值[参数子集]
     * @param sysNo    系统编号
     * @param TypeApp  事件类型
     */
    public static void growingIOMain(String position, int lotType, String sysNo, String TypeApp) throws Exception {
        // The switch handles every LOT_TYPE constant, so once the lookup succeeds this empty
        // default is always replaced by a label.
        String type = "";
        // Example: TypeApp "type_10" maps to TYPE_10, so the event carries the shopping-cart label
        // 购物车 under the key TypeApp rather than the raw name; "type_22" likewise gives 订单详情.
        switch (getTypeItem(TypeApp)) {
            case TYPE_1:
                type = "商品详情";
                break;
            case TYPE_2:
                type = "商品列表";
                break;
            case TYPE_3:
                type = "专题列表";
                break;
            case TYPE_4:
                type = "频道列表";
                break;
            case TYPE_5:
                type = "关键字列表";
                break;
            case TYPE_6:
                type = "H5页面";
                break;
            case TYPE_7:
                type = "首页";
                break;
            case TYPE_8:
                type = "商城";
                break;
            case TYPE_9:
                type = "个人中心";
                break;
            case TYPE_10:
                type = "购物车";
                break;
            case TYPE_11:
                type = "限时抢购";
                break;
            case TYPE_12:
                // TYPE_12 reports the order placement label.
                type = "下单";
                break;
            case TYPE_13:
                type = "订单列表";
                break;
            case TYPE_22:
                type = "订单详情";
                break;
            case TYPE_15:
                type = "领券页面";
                break;
        }
        // position, lotType and sysNo pass through unchanged; only TypeApp is replaced by the
        // label.
        if (!BuildConfig.DEBUG) {
            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("position", position);
            jsonObject.put("lotType", lotType);
            jsonObject.put("sysNo", sysNo);
            jsonObject.put("TypeApp", type);
            // track receives the label-substituted object under the event name main, and the
            // GrowingIO instance is fetched anew on every call rather than held in a field.
            growingIO.track("main", jsonObject);
        } else {
            // The debug payload has the same four keys as the release one, so the log line shows
            // exactly what a release build would track.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("position", position);
            jsonObject.put("lotType", lotType);
            jsonObject.put("sysNo", sysNo);
            jsonObject.put("TypeApp", type);
            Logger.e("GrowingIO", jsonObject.toString());
        }

    }

    /**
     * 搜索统计
     *
     * @param seachType 搜索类型[关键词,品类,多次搜索,调用搜索动作为分母，有结果的搜索动作为分子,真实的搜索关键词,来自WEB和类型关键词]
     * @param searchText 输入关键字文字
     */
    public static void growingIOSearch(String seachType, String searchText) throws Exception {
        // Both fields are copied verbatim under the key seachType, matching the parameter name, so
        // queries on the collected data must use that exact key.
        if (!BuildConfig.DEBUG) {
            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("seachType", seachType);
            jsonObject.put("searchText", searchText);
            // No value is checked, so an empty searchText is still tracked as an empty string.
            growingIO.track("search", jsonObject);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("seachType", seachType);
            jsonObject.put("searchText", searchText);
            Logger.e("GrowingIO", jsonObject.toString());
        }
    }

    /**
     * 添加购物车
     *
     * @param productCount 商品数量
     * @param promotionSysNo 促销系统编号
     * @param categoryName 品类名
     * @param productSysNo 商品编号
     * @param pageName 页面名
     */
    public static void growingIOAddCart(int productCount, String promotionSysNo, String categoryName, String productSysNo, String pageName) throws Exception {
        // productCount is stored as a JSON number, and the event name is addCartAction.
        if (!BuildConfig.DEBUG) {
            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productCount", productCount);
            // An empty promotionSysNo leaves the key out of the event entirely; a null one makes
            // equals throw NullPointerException before anything is tracked.
            if (!promotionSysNo.equals("")) {
                jsonObject.put("promotionSysNo", String.valueOf(promotionSysNo));
            }
            // String.valueOf turns a null categoryName or productSysNo into the text "null" here,
            // whereas the debug branch below passes the raw values.
            jsonObject.put("categoryName", String.valueOf(categoryName));
            jsonObject.put("productSysNo", String.valueOf(productSysNo));
            jsonObject.put("pageName", pageName);
            growingIO.track("addCartAction", jsonObject);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productCount", productCount);
            // The debug branch applies the same empty check, so the logged and tracked key sets
            // match; the logged values differ only when categoryName or productSysNo is null.
            if (!promotionSysNo.equals("")) {
                jsonObject.put("promotionSysNo", promotionSysNo);
            }
            jsonObject.put("categoryName", categoryName);
            jsonObject.put("productSysNo", productSysNo);
            jsonObject.put("pageName", pageName);
            Logger.e("GrowingIO", jsonObject.toString());
        }
    }

    /**
     * 视频播放
     * @param isAutoPlay 是否自动播放[true: "自动播放", false: 手动播放]
     */
    public static void growingIOVideo(String isAutoPlay) throws Exception {
        // The flag is passed as a string, not a boolean, and sent as videoPlayAction.
        if (!BuildConfig.DEBUG) {
            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isAutoPlay", isAutoPlay);
            // isAutoPlay is sent as given; with Android's org.json a null value removes the key,
            // so the event then carries no field.
            growingIO.track("videoPlayAction", jsonObject);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isAutoPlay", isAutoPlay);
            Logger.e("GrowingIO", jsonObject.toString());
        }
    }

    /**
     * 购物车结算
     *
     * @param productAmt 商品金额
     * @param isSelect 是否勾选
     * @param productCount 商品数量
     * @param isStock 是否限购
     * @param categoryName 品类名
     * @param productSysNo 商品系统编号
     * @param pageName 页面名
     */
    public static void growingIOSettlement(double productAmt, String isSelect, int productCount, String isStock, String categoryName, String productSysNo, String pageName) throws Exception {
        // productAmt goes in as a JSON double; org.json rejects NaN or infinite doubles with a
        // JSONException, which this method lets propagate.
        if (!BuildConfig.DEBUG) {
            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productAmt", productAmt);
            jsonObject.put("isSelect", isSelect);
            jsonObject.put("productCount", productCount);
            jsonObject.put("isStock", isStock);
            jsonObject.put("categoryName", categoryName);
            jsonObject.put("productSysNo", productSysNo);
            jsonObject.put("pageName", pageName);
            // isSelect and isStock are strings, so whatever text the caller uses for yes and no is
            // what the analytics side receives.
            growingIO.track("settlementAction", jsonObject);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productAmt", productAmt);
            jsonObject.put("isSelect", isSelect);
            jsonObject.put("productCount", productCount);
            jsonObject.put("isStock", isStock);
            jsonObject.put("categoryName", categoryName);
            jsonObject.put("productSysNo", productSysNo);
            jsonObject.put("pageName", pageName);
            Logger.e("GrowingIO", jsonObject.toString());
        }
    }

    /**
     * 购物车删除
     *
     * @param productCount 商品数量
     * @param categoryName 品类名
     * @param productSysNo 商品系统编号
     * @param pageName 页面名
     * @param isStock 是否限购
     */
    public static void growingIODelete(int productCount, String categoryName, String productSysNo, String pageName, String isStock) throws Exception {
        // Reports removal from the cart as delecProductAction with the same product fields as
        // settlement, minus amount and selection state.
        if (!BuildConfig.DEBUG) {
            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productCount", productCount);
            jsonObject.put("categoryName", categoryName);
            jsonObject.put("productSysNo", productSysNo);
            jsonObject.put("pageName", pageName);
            jsonObject.put("isStock", isStock);
            growingIO.track("delecProductAction", jsonObject);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productCount", productCount);
            jsonObject.put("categoryName", categoryName);
            jsonObject.put("productSysNo", productSysNo);
            jsonObject.put("pageName", pageName);
            jsonObject.put("isStock", isStock);
            Logger.e("GrowingIO", jsonObject.toString());
        }
    }

    /**
     * 商品详情
     * @param promotionSysNo 促销系统编号
     * @param isStock 是否限购
     * @param categoryName 品类名
     * @param productSysNo 商品系统编号
     * @param pageName 页面名
     */
    public static void growingIOProduct(String promotionSysNo, String isStock, String categoryName, String productSysNo, String pageName) throws Exception {
        // Shares its payload shape with growingIOOutOfStock, including the optional
        // promotionSysNo, and differs only in the event name productAction.
        if (!BuildConfig.DEBUG) {
            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject jsonObject = new JSONObject();
            // An empty promotionSysNo omits the key here too, and a null one throws before
            // tracking, in both build types.
            if (!promotionSysNo.equals("")) {
                jsonObject.put("promotionSysNo", promotionSysNo);
            }
            jsonObject.put("isStock", isStock);
            jsonObject.put("categoryName", categoryName);
            jsonObject.put("productSysNo", productSysNo);
            jsonObject.put("pageName", pageName);
            growingIO.track("productAction", jsonObject);
        } else {
            JSONObject jsonObject = new JSONObject();
            if (!promotionSysNo.equals("")) {
                jsonObject.put("promotionSysNo", promotionSysNo);
            }
            jsonObject.put("isStock", isStock);
            jsonObject.put("categoryName", categoryName);
            jsonObject.put("productSysNo", productSysNo);
            jsonObject.put("pageName", pageName);
            Logger.e("GrowingIO", jsonObject.toString());
        }
    }

    /**
     * 商品入口
     * @param operationSysNo 操作系统编号
     * @param operationName  操作名称
     */
    public static void growingIOOperation(String operationSysNo, String operationName) throws Exception {
        // Two string fields only, sent as OperationCategoryAction.
        if (!BuildConfig.DEBUG) {
            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("operationSysNo", operationSysNo);
            jsonObject.put("operationName", operationName);
            // Neither argument is checked, so empty strings are tracked as they are.
            growingIO.track("OperationCategoryAction", jsonObject);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("operationSysNo", operationSysNo);
            jsonObject.put("operationName", operationName);
            Logger.e("GrowingIO", jsonObject.toString());
        }

    }

    /**
     * 缺货登记
     * @param promotionSysNo 促销系统编号
     * @param isStock 是否限购
     * @param categoryName 品类名
     * @param productSysNo 商品系统编号
     * @param pageName 页面名
     */
    public static void growingIOOutOfStock(String promotionSysNo, String isStock, String categoryName, String productSysNo, String pageName) throws Exception {
        // Same fields and empty-promotion rule as growingIOProduct, tracked as outOfStockAction.
        if (!BuildConfig.DEBUG) {
            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject jsonObject = new JSONObject();
            if (!promotionSysNo.equals("")) {
                jsonObject.put("promotionSysNo", promotionSysNo);
            }
            jsonObject.put("isStock", isStock);
            jsonObject.put("categoryName", categoryName);
            jsonObject.put("productSysNo", productSysNo);
            jsonObject.put("pageName", pageName);
            growingIO.track("outOfStockAction", jsonObject);
        } else {
            JSONObject jsonObject = new JSONObject();
            if (!promotionSysNo.equals("")) {
                jsonObject.put("promotionSysNo", promotionSysNo);
            }
            jsonObject.put("isStock", isStock);
            jsonObject.put("categoryName", categoryName);
            jsonObject.put("productSysNo", productSysNo);
            jsonObject.put("pageName", pageName);
            Logger.e("GrowingIO", jsonObject.toString());
        }
    }

    /**
     * 提交订单
     *
     * @param couponTotalDisAmt 所有销售带来的优惠总金额
     * @param pointTotalDisAmt 积分推广带来的优惠总金额
     * @param errorCode 错误代码
     * @param message 失败消息
     * @param productTotalDisAmt 商品总优惠金额, 包括价格调整和限时抢购的优惠
     * @param productTotalAmt 总金额（售价）
     * @param productTotalCount 总数量
     * @param isOrderSuccess 订单是否提交成功
     * @param pageName 页面名
     */
    public static void growingIOSubmitOrder(double couponTotalDisAmt, double pointTotalDisAmt, String errorCode, String message, double productTotalDisAmt, double productTotalAmt, int productTotalCount, String isOrderSuccess, String pageName) throws Exception {
        // The three amount fields go in as doubles, productTotalCount as an integer and
        // isOrderSuccess as a string; the event name is submitOrderAction.
        if (!BuildConfig.DEBUG) {
            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("couponTotalDisAmt", couponTotalDisAmt);
            jsonObject.put("pointTotalDisAmt", pointTotalDisAmt);
            // With Android's org.json, putting a null errorCode or message removes that key
            // instead of sending JSON null.
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("message", message);
            jsonObject.put("productTotalDisAmt", productTotalDisAmt);
            jsonObject.put("productTotalAmt", productTotalAmt);
            jsonObject.put("productTotalCount", productTotalCount);
            jsonObject.put("isOrderSuccess", isOrderSuccess);
            jsonObject.put("pageName", pageName);
            growingIO.track("submitOrderAction", jsonObject);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("couponTotalDisAmt", couponTotalDisAmt);
            jsonObject.put("pointTotalDisAmt", pointTotalDisAmt);
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("message", message);
            jsonObject.put("productTotalDisAmt", productTotalDisAmt);
            jsonObject.put("productTotalAmt", productTotalAmt);
            jsonObject.put("productTotalCount", productTotalCount);
            jsonObject.put("isOrderSuccess", isOrderSuccess);
            jsonObject.put("pageName", pageName);
            // Debug output contains the same nine keys as the release payload.
            Logger.e("GrowingIO", jsonObject.toString());
        }
    }
}
