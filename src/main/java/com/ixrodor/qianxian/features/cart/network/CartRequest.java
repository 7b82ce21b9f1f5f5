/*
 * Builds cart-related HTTP requests. The constructor picks a server endpoint from one of the type
 * constants. One of the set...Params methods then fills in parameters on top of the base set from
 * getBaseRequestParams, and the caller sends the request. Callers choose the request method and
 * call request themselves, as RecommendAdapter does with ADD_CART_NEW, GET and setAddParams.
 * Nothing here checks that the type constant and the params method match, so the caller must pair
 * them.
 */
package com.ixrodor.qianxian.features.cart.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class CartRequest extends CommonRequest {

    /**
     * Request types accepted by the constructor; each one selects one endpoint.
     */
    public static final int GET_CART_LIST = 1;
    public static final int GET_CART_COUNT = 2;
    public static final int ADD_CART_NEW = 3;
    public static final int UPDATE_CART = 4;
    public static final int DELETE_CARTS = 5;
    public static final int CHECK_VALIDATE = 6;
    public static final int SELECT_CART = 7;//选择和取消选择购物车
    public static final int SELECT_GIFT = 8; //选择和取消选择赠品


    public CartRequest(Context context, int type) {
        super(context);
        String url = null;
        // A value outside 1 to 8 matches no case, so url stays null and null is passed to setUrl.
        switch (type) {
            case GET_CART_LIST:
                url = "https://api.shop.example/ICart/GetPromotionCart";
                break;
            case GET_CART_COUNT:
                url = "https://api.shop.example/ICart/GetPromotionCartCount";
                break;
            // Adding and updating share one endpoint, and the type parameter tells them apart:
            // "add" comes from setAddParams and "update" from setUpdateParams.
            case ADD_CART_NEW:
            case UPDATE_CART:
                url = "https://api.shop.example/ICart/AddShoppingCartNew";
                break;
            case DELETE_CARTS:
                url = "https://api.shop.example/ICart/DeleteCarts";
                break;
            case CHECK_VALIDATE:
                url = "https://api.shop.example/IShopping/PromotionsCheckValidateForAPP";
                break;
            case SELECT_CART:
                url = "https://api.shop.example/ICart/SetSelectProduct";
                break;
            case SELECT_GIFT:
                url = "https://api.shop.example/ICart/SetSelectGift";
                break;
        }
        setUrl(url);
    }

    public void setRequestParams() {
        RequestParams params = getBaseRequestParams();
        setRequestParams(params);
    }

    /**
     * products is sent as productSysNo. RecommendAdapter passes "sysNo,quantity", for example
     * "1024,3" for three of product 1024.
     */
    public void setAddParams(String products) {
        RequestParams params = getBaseRequestParams();
        params.add("productSysNo", products);
        params.add("type", "add");
        setRequestParams(params);
    }

    public void setUpdateParams(String products){
        RequestParams params = getBaseRequestParams();
        params.add("productSysNo", products);
        params.add("type", "update");
        params.add("IsPromotions", "1");
        setRequestParams(params);
    }

    public void setDeleteParams(String products) {
        RequestParams params = getBaseRequestParams();
        params.add("productSysNo", products);
        params.add("IsPromotions", "1");
        setRequestParams(params);
    }

    public void setCheckValidateParams(String products){
        RequestParams params = getBaseRequestParams();
        params.add("cartProduct", products);
        setRequestParams(params);
    }

    /**
     * Uses the same add endpoint as setAddParams, but also sends the order number as soSysNo and
     * sets old to 0.
     */
    public void setAddCartAgain(String products,String so){
        RequestParams params = getBaseRequestParams();
        params.add("productSysNo", products);
        params.add("type", "add");
        params.add("soSysNo", so);
        params.add("old", "0");
        setRequestParams(params);
    }
    /**
     * Uses put rather than add for productId; in the loopj RequestParams class, put stores a
     * single value under the key while add appends another value to it.
     */
    public void setSelectCart(String products){
        RequestParams params = getBaseRequestParams();
        params.put("productId", products);
        setRequestParams(params);
    }

    /**
     * 勾选赠品
     * @param psn 活动编号
     * @param type 操作类型
     * @param ceng 层数
     * @param gnn 选择赠品的个数
     * @param ProductSysNo 商品编号
     */
    public void setSelectGift(String psn,String type,String ceng,String gnn,String ProductSysNo){
        RequestParams params = getBaseRequestParams();
        params.put("PromotionSysNo",psn);
        params.put("type",type);
        params.put("Ceng",ceng);
        params.put("GiftNoNum",gnn);
        params.put("ProductSysNo",ProductSysNo);
        setRequestParams(params);
    }
}
