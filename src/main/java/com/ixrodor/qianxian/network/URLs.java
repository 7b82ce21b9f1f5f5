/*
 * Defines public static final String constants holding endpoint addresses, all on the host
 * api.store.example. Apart from the /protocol/ pages, each address is a service segment starting
 * with I (IAccount, ICart, IHome, ICategory, IProductList, IProduct, IShopping, IUserHome, IOrder,
 * IMessage, IPayment) followed by an action name. Three constants, Login, CHANGE_PWD and
 * GET_PAYMENT_PAY, use https, and the rest use http. REGISTER_AGREE, ABOUT_GUOFANG and
 * REGISTER_PRIVACY point at static .html pages under /protocol/ instead of service actions. Some
 * comment blocks stand alone, followed directly by another comment, and only head the group below
 * them.
 */
package com.ixrodor.qianxian.network;

/**
 * Every field is a compile-time constant, since each is a static final String set from a literal,
 * so javac inlines the address into every class that reads it; after editing a URL here, rebuild
 * those classes as well. CHANGE_PWD and RESET_PWD share the path /IAccount/ResetPassword but
 * differ in scheme, https against http, so CHANGE_PWD.equals(RESET_PWD) is false, while COUPON_PAY
 * and UCCOUPON_PAY hold identical strings, so COUPON_PAY.equals(UCCOUPON_PAY) is true.
 */
public class URLs {
	
	/**
	 * 检查验证码
	 */
	public static final String CHECK_VERIFY_CODE = "http://api.store.example/IAccount/CheckVerifyCode";
	
	/**
	 * 获取验证码
	 */
	public static final String GET_VERIFY_CODE = "http://api.store.example/IAccount/GetVerifyCode";
	
	/**
	 * 删除购物车商品
	 */
	public static final String DELETE_CARTS = "http://api.store.example/ICart/DeleteCarts";

	
	/**
	 * 获得优惠券
	 */
	public static final String GET_CASH_COUPON = "http://api.store.example/IUserHome/GetCashCouponInfoListForNewAPP";
	
	/**
	 * 登录
	 */
	public static final String Login = "https://api.store.example/IAccount/Login";
	
	/**
	 * 退出登录
	 */
	public static final String Logout = "http://api.store.example/IAccount/Logout";
	
	/**
	 * 获取首页信息
	 */
	public static final String GET_HOME_INFO = "http://api.store.example/IHome/GetAPPHomePage";
	
	/**
	 * 获取闪图列表
	 */
	public static final String GET_LAUNCHER_ADVERTISE = "http://api.store.example/IHome/GetVCAD";
	
	/**
	 * 切换站点
	 */
	public static final String GET_SITE_CHANGED = "http://api.store.example/IHome/SiteChanged";
	
	/**
	 * 站点列表
	 */
	public static final String GET_SITE_LIST = "http://api.store.example/IHome/SiteList";
	
	/**
	 * 更改密码
	 */
	public static final String CHANGE_PWD = "https://api.store.example/IAccount/ResetPassword";		
	
	/**
	 * 新加入购物车
	 */
	public static final String ADD_CART_NEW = "http://api.store.example/ICart/AddShoppingCartNew";
	
	
	
	/**
	 * 二級分類列表數據
	 */
	public static final String GET_STORE_CATEGORY_LIST = "http://api.store.example/ICategory/C1ListNew";	
	
	/**
	 * GET_STORE_LIST has no doc comment of its own. It shares the /IProductList/ segment with
	 * GET_SALEDOWN_PRODUCT_LIST, GET_RECOMMOND_PRODUCT and GET_RECOMMEND_SEARCH_KEY, and its
	 * action ListNew ends in New like C1ListNew in GET_STORE_CATEGORY_LIST. The tab after the
	 * semicolon lies outside the quotes, so the address itself has no trailing whitespace.
	 */
	public static final String GET_STORE_LIST = "http://api.store.example/IProductList/ListNew";	
	
	/**
	 * Addresses the GetSaleDownList action of the same IProductList service as GET_STORE_LIST. It
	 * carries no Javadoc, so tools that show field documentation display nothing for it, and the
	 * 提交创业申请 comment below belongs to COMMIT_APPLY, not to this field.
	 */
	public static final String GET_SALEDOWN_PRODUCT_LIST = "http://api.store.example/IProductList/GetSaleDownList";
	
	/**
	 * 提交创业申请
	 */
	public static final String COMMIT_APPLY = "http://api.store.example/IAccount/RegisterApply";
	
	/**
	 * 搜索
	 */
	public static final String GET_RECOMMOND_PRODUCT = "http://api.store.example/IProductList/GetRecommondProduct";
	/**
	 * A doc comment attaches only to the declaration right after it, so the 搜索 block above
	 * documents GET_RECOMMOND_PRODUCT and this field has none. The two names spell the word
	 * differently, Recommond and Recommend, each matching its own path segment,
	 * GetRecommondProduct and RecommendSearchKey, so a text search for one spelling misses the
	 * other.
	 */
	public static final String GET_RECOMMEND_SEARCH_KEY = "http://api.store.example/IProductList/RecommendSearchKey";
	
	/**
	 * 商品详情
	 */
	public static final String GET_PRODUCT_DETAILS = "http://api.store.example/IProduct/ProductDetailShowNew";
	
	/**
	 * 购物车列表
	 */
	public static final String GET_CART_LIST = "http://api.store.example/ICart/GetPromotionCart";
	/**
	 * Likewise undocumented, since the 购物车列表 block belongs to GET_CART_LIST. Its address is
	 * GET_CART_LIST's with Count appended, /ICart/GetPromotionCart becoming
	 * /ICart/GetPromotionCartCount, so a prefix test such as startsWith(GET_CART_LIST) is true for
	 * both.
	 */
	public static final String GET_CART_COUNT = "http://api.store.example/ICart/GetPromotionCartCount";
	
	/**
	 * 选择仓库商品接口
	 */
	public static final String SELECT_CART = "http://api.store.example/ICart/SetSelectProduct";
	
	/**
	 * 选择促销商品接口
	 */
	public static final String SELECT_GIFT = "http://api.store.example/ICart/SetSelectGift";
	
    
    
    /**
     * 支付页
     */
    
    /**
     * 选择配送地址
     */
    public static final String SELECT_ADDRESS = "http://api.store.example/IShopping/SelectAddress";
    
    /**
     * 检测是否可以支付
     */
    public static final String CHECK_VALIDATE = "http://api.store.example/IShopping/PromotionsCheckValidateForAPP";
    
    /**
     * 获取支付方式，配送方式，配送时间，配送服务费和用后评价积分显示规则
     */
    public static final String CHECK_ORDER = "http://api.store.example/IShopping/PromotionsCheckOrderForAPP";
    
    /**
     * 选择配送方式
     */
    public static final String SELECT_SHIP = "http://api.store.example/IShopping/PromotionsShipType";
    /**
     * 选择配送时间
     */
    public static final String SELECT_DATE = "http://api.store.example/IShopping/PromotionsDistributeType";
    /**
     * 生成订单
     */
    public static final String CREATE_ORDER = "http://api.store.example/IShopping/PromotionsCreateSplitOrderForAPP";
    /**
     * 充值券支付
     */
    public static final String COUPON_PAY = "http://api.store.example/IShopping/PromotionsUseCashCouponPayForAPP";
    /**
     * 用户中心
     */
    
    /**
     * 获取用户信息
     */
    public static final String GET_PERSONAL_INFO = "http://api.store.example/IUserHome/index";
    /**
     * 获取订单信息列表
     */
    public static final String GET_MY_ORDER_LIST = "http://api.store.example/IOrder/OrderListNew";
	/**
	 * 获取订单信息详情
	 */
    public static final String GET_MY_ORDER_DETAILS = "http://api.store.example/IOrder/OrderDetailsNew";
    /**
     * 获取某个用户地址列表
     */
    public static final String GET_ADDRESS = "http://api.store.example/IUserHome/Addresses";
    /**
     * 商品推荐列表
     */
    public static final String GET_PRODUCT_RECOMMEND = "http://api.store.example/IAccount/GetProductRecommend";
    
    /**
     * 设置菜单列表
     */
    public static final String GET_SETTING_MENU = "http://api.store.example/IUserHome/GetSettingMenuList";
    /**
     * 优惠券列表（新）
     */
    public static final String GET_CASHCOUPON_NEW = "http://api.store.example/IUserHome/GetCashCouponInfoListForAPP";
    /**
     * 创建Cash Coupon(领取优惠券)
     */
    public static final String GET_CREATE_VOUCHER = "http://api.store.example/IHome/GetCreateCashCoupon";
    
    /**
     * 获取用户消息首页
     * 新接口
     */
    public static final String GET_MSG_HOME = "http://api.store.example/IMessage/GetMsgHome";
    
    /**
     * 获取某种消息
     * 新接口
     */
    public static final String GET_MSG_CUSTOMER = "http://api.store.example/IMessage/GetMsgCustomer";
    
    /**
     * 设置某种消息类型已读
     * 新接口
     */
    public static final String SET_MSG_CUSTOMER = "http://api.store.example/IMessage/SetMsgCustomer";
    
    /**
     * 获取是否有新未读信息的接口
     */
    public static final String GET_MSG_COUNT = "http://api.store.example/IMessage/GetMsgCustomerCount";
    
    /**
     * 注册SMS验证码
     */
    public static final String GET_REGISTER_SMS_CODE = "http://api.store.example/IAccount/GetRegisterSMSCode";
    
	/**
	 * 重置密码
	 */
    public static final String RESET_PWD = "http://api.store.example/IAccount/ResetPassword";
    
	/**
     * 切换站点驗證邏輯
     */
    public static final String GET_REGISTER_LOGIC = "http://api.store.example/IAccount/RegisterLogic";
    
    /**
     * 推荐成功电话验证
     * 
     */
    public static final String GET_RECOMMEND_CITY = "http://api.store.example/IAccount/GetRecommendationCityInfoNew";
    
    /**
     * 预存资金支付接口
     */
    public static final String GET_PAYMENT_PAY = "https://api.store.example/IPayment/Payment";
    
    /**
     * 获取资金账户接口
     */
    public static final String GET_PAYMENT_ACCOUNT = "http://api.store.example/IPayment/PaymentAccountBalance";
    
    /**
     * 资金充值记录接口
     */
    public static final String GET_PAYMENT_RECORD = "http://api.store.example/IPayment/GetPayRecord";
    
    /**
     * 获得充值支付方式列表接口
     */
    public static final String GET_PAYMENT_OPTS =  "http://api.store.example/IPayment/GetPayOpts";
    
    /**
     * 充值
     */
    public static final String GET_PAY = "http://api.store.example/IPayment/GetPayOrder";
    
    /**
     * 使用帮助
     */
    public static final String GET_USE_HELP = "http://api.store.example/IUserHome/GetUseHelp";
    
    /**
     * 取消订单接口
     */
    public static final String CANCEL_ORDER = "http://api.store.example/IOrder/AbandonOrder";
    
    /**
     * 上报用户信息
     */
    public static final String UPLOAD_USER_INFO = "http://api.store.example/IMessage/SetUserDeviceInfo";
    
    /**
     * 获取简单推送专题
     */
    public static final String GET_APP_SUBJECT_NEW = "http://api.store.example/IHome/GetAppSubjectNew";
    
    /**
     * 上报统计信息
     */
    public static final String UPLOAD_MSG_STATISTICS = "http://api.store.example/IMessage/SetMsgStatistics";
    
    /**
     * Adv 统计与专题统计
     */
    public static final String POST_UPLOAD_STATISTICS = "http://api.store.example/IMessage/UploadAPPStatisticsCustomerLog";
    
    /**
     * 获取用户总订单和累计节约
     */
    public static final String GET_CUSTOMER_SOSTATISTICS = "http://api.store.example/IUserHome/GetCustomerSOStatistics";
    
    /**
     * 获取用户个人信息
     */
    public static final String GET_CUSTOMER_INFO = "http://api.store.example/IUserHome/GetCustomerInfo";
    
    /**
     * 实用充值券
     */
    public static final String UCCOUPON_PAY = "http://api.store.example/IShopping/PromotionsUseCashCouponPayForAPP";
    
    /**
     * 实用积分支付
     */
    public static final String UCSCORE_PAY = "http://api.store.example/IShopping/PromotionsUCScorePay";
    
    /**
     * 获取可以使用的充值券列表
     */
    public static final String GET_COUPON = "http://api.store.example/IUserHome/GetCashCouponInfoList";
    
    /**
     * 获取单个优惠券信息
     */
    public static final String GET_COUPON_INFO = "http://api.store.example/IUserHome/GetCashCouponInfo";
    
    /**
     * 绑定优惠券
     */
    public static final String BINDING_COUPON = "http://api.store.example/IUserHome/BindCashCouponInfo";
    
    /**
     * 获取领取列表
     */
    public static final String GET_RECEIVE_VOUCHER_LIST = "http://api.store.example/IHome/GetReceiveCashCouponList";  
    
    /**
     * 分享专题
     */
    public static final String SHARE_SUBJECT = "http://api.store.example/IMessage/ShareAppSubjectSysNoCustomerLog";
    
    
    /**
     * 从网页得到内容
     */
    
    /**
     * 注册协议
     */
    public static final String REGISTER_AGREE = "http://api.store.example/protocol/register.html";
    
    /**
     * 国妨协议
     */
    public static final String ABOUT_GUOFANG= "http://api.store.example/protocol/aboutbenlai.html";
    
    /**
     * 获取注册的时候小区列表
     */
    public static final String SELECT_APPLY_AREA = "http://api.store.example/IUserHome/AreaInfo";
	
    /**
     * 网页版隐私声明内容
     */
    public static final String REGISTER_PRIVACY = "http://api.store.example/protocol/privacy.html";
}
