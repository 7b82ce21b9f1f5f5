/*
 * Holds only public static final String constants whose values are parameter key names, grouped by
 * a prefix naming a feature area such as STORE_TYPE_, GIFT_, CART_, REGISTER_, PUSH_, SUBJECT_,
 * APPLY_ or UPLOAD_. Each initializer is a string literal, so every field is a compile-time
 * constant that javac copies into any class reading it. After changing a value here, recompile
 * those classes too, or they keep the old string. Several fields in different groups hold the same
 * string.
 */
package com.ixrodor.qianxian.network;

public class Params {
	public static final String SYSTEM_VERSION = "systemversion";
	public static final String VERSION = "version";
	/**
	 * Values keep their exact case, mixed as in "ShipTypeSysNo", "DeviceID" and "CityCode", or all
	 * lower case as in "systemversion"; String.equals and hash-map lookups compare
	 * case-sensitively, so "DeviceID" and "deviceid" count as different keys.
	 */
	public static final String SHIP_TYPE_SYSNO = "ShipTypeSysNo";
	public static final String DEVICE_ID = "DeviceID";
	public static final String PHONE_MODEL = "phonemodel";
	public static final String SOURCE = "source";
	public static final String CITY_CODE = "CityCode";
	public static final String DISTRIBUTION_REQUIRE_ID = "DistributionRequireID";
	public static final String LOT_TYPE = "lotType";
	public static final String ORDER_NOTE = "OrderNote";
	/**
	 * MSG_OFFSET is one of five fields holding "offset", with STORE_TYPE_OFFSET, PROMOTION_OFFSET,
	 * ORDER_OFFSET and SUBJECT_OFFSET, and MSG_LIMIT is one of five holding "limit"; editing one
	 * of them changes only that field, not the others.
	 */
	public static final String MSG_OFFSET = "offset";
	public static final String MSG_LIMIT = "limit";
	public static final String CASHCOUPONID = "CashCouponID";
	public static final String CASHCOUPONPWD = "CashCouponPWD";
	/**
	 * CASHCOUPONSTATUS and ORDER_STATUS both hold "status", so a map keyed by these strings keeps
	 * only the later value if both are put.
	 */
	public static final String CASHCOUPONSTATUS = "status";
	
	public static final String STORE_TYPE_C1SYSNO = "c1SysNo";
	public static final String STORE_TYPE_C2SYSNO = "c2SysNo";
	public static final String STORE_TYPE_C3SYSNO = "c3SysNo";
	public static final String STORE_TYPE_ISREFRESH = "isRefresh";
	public static final String STORE_TYPE_QUERY = "query";
	public static final String STORE_TYPE_SORT = "sort";
	public static final String STORE_TYPE_FILTER = "filter";
	public static final String STORE_TYPE_OFFSET = "offset";
	public static final String STORE_TYPE_LIMIT = "limit";
	public static final String STORE_TYPE_MADEIN = "madeIn";
	public static final String STORE_TYPE_STYPE = "sType";
	public static final String STORE_TYPE_EXTCODE = "extCode";
	
	/**
	 * PRODUCT_DETAILS_NO and CART_PID both hold "productSysNo", while GIFT_PRODUCTSYSNO holds
	 * "ProductSysNo" with a capital P; likewise PRODUCT_DETAILS_PROMOTIONS is "IsPromotions" and
	 * CART_ISPROMOTIONS is "isPromotions", and each pair compares unequal.
	 */
	public static final String PRODUCT_DETAILS_NO = "productSysNo";
	public static final String PRODUCT_DETAILS_PROMOTIONS = "IsPromotions";
	
	public static final String SITE_DELIVERY_SYSNO = "deliverySysNo";
	public static final String LAT = "Lat";
	public static final String LNG = "Lng";
	
	public static final String PROMOTION_OFFSET = "offset";
	public static final String PROMOTION_LIMIT = "limit";
	
	public static final String CUSTOMER_ID = "customerID";
	
	/**
	 * Four fields hold "Type" with a capital T (MSG_TYPE, MSG_COUNT_TYPE, SET_MSG_TYPE, PWD_TYPE),
	 * and six hold lower-case "type" (GIFT_TYPE, CART_TYPE, ORDERTYPE, SCORE_TYPE, VCAD_TYPE,
	 * APPLY_TYPE).
	 */
	public static final String MSG_TYPE = "Type";
	public static final String MSG_COUNT_TYPE = "Type";
	
	public static final String SET_MSG_TYPE = "Type";
	
	/**
	 * GIFT_PROMOTIONSYSNO and PROMOTION_SYSNO hold the same value, "PromotionSysNo".
	 */
	public static final String GIFT_PROMOTIONSYSNO = "PromotionSysNo";
	public static final String GIFT_PRODUCTSYSNO = "ProductSysNo";
	public static final String GIFT_NONUM = "GiftNoNum";
	public static final String GIFT_TYPE = "type";
    public static final String GIFT_CENG = "Ceng";
	
	public static final String CART_ISPROMOTIONS = "isPromotions";
	public static final String CART_PID = "productSysNo";
    public static final String CART_TYPE = "type";
	public static final String ISPRINTSOPRICE = "ISPRINTSOPRICE";
	public static final String CART_PRODUCT = "cartProduct";
	public static final String ISFROMSHOPPING = "isFromShopping";
	public static final String ISFROM = "ISFROM";
	
	public static final String ADDRESS_SYSNO = "sysNo";
	
	public static final String NEW_PWD = "NewPwd";
	
	public static final String ORDER_STATUS = "status";
	public static final String ORDERTYPE = "type";
	
	public static final String REGISTER_PHONE = "cellphone";
	public static final String REGISTER_PWD = "pwd";
	public static final String REGISTER_SMSCODE = "SMSCode";
	public static final String REGISTER_NAME = "Name";
	public static final String REGISTER_ADDRESS = "Adress";
	public static final String REGISTER_AREASYSNO = "AreaSysNo";
	public static final String REGISTER_SALES_SYSNO = "salesManSysNo";
	/**
	 * REGISTER_CUSTOMER_ID repeats CUSTOMER_ID's value, "customerID".
	 */
	public static final String REGISTER_CUSTOMER_ID = "customerID";
	
	public static final String LOGIN_TYPE = "loginType";
	public static final String MD5_PWD = "md5Pwd";
	/**
	 * PUSH_DEVICE_ID and UPLOAD_DEVICE_ID hold the same "DeviceID" as DEVICE_ID.
	 */
	public static final String PUSH_DEVICE_ID = "DeviceID";
	public static final String PUSH_CITY_NO = "CityNo";
	public static final String PUSH_CLIENT_ID = "ClientID";
	
	public static final String SOSYSNO = "soSysNo";
	
	public static final String ORDER_LIMIT = "limit";
	public static final String ORDER_OFFSET = "offset";
	public static final String ORDER_SOID = "soid";
	
	public static final String SCORE_TYPE = "type";
	
	public static final String VOUCHER_SYS_NO = "ReveiveCouponSysNo";
	public static final String VOUCHER_INDEX = "pageIndex";
	
	public static final String COUPON_TYPE = "CouponCodes";
	
	public static final String OLD_PWD = "OldPwd";
	public static final String PWD_TYPE = "Type";
	public static final String VERIFY_CODE = "VerifyCode";
	
	public static final String SUBJECT_WEB_SITE_NO = "WebSiteSysNo";
	public static final String SUBJECT_APP_PAGE_ID = "AppSpecificPageID";
	public static final String SUBJECT_LIMIT = "limit";
	public static final String SUBJECT_OFFSET = "offset";
	public static final String SUBJECT_SYS_NO = "SysNo";
	
	public static final String PUSH_MSG_ID = "MsgID";
	
	public static final String VCAD_TYPE = "type";
	
	public static final String APPLY_NAME = "name";
	public static final String APPLY_PHONE = "phone";
	public static final String APPLY_ADDRESS = "address";
	public static final String APPLY_TYPE = "type";
	public static final String APPLY_SHOPNAME = "shopName";
	public static final String APPLY_DESCRIBE = "describe";
	public static final String APPLY_AREASYSNO = "areaSysNo";
	
	public static final String UPLOAD_DEVICE_ID = "DeviceID";
	public static final String UPLOAD_BYTES = "bytes";
	public static final String UPLOAD_PICTYPE = "PicType";
	
	public static final String PROMOTION_SYSNO = "PromotionSysNo";
	
	/**
	 * 商品详情
	 */
	public static final String PRODUCTID = "productId";
	
}
