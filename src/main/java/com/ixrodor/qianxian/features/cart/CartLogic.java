/*
 * Runs the cart screen's server calls and reports each outcome as a posted event. Each public
 * method shows a page-loading dialog (getCartCount excepted), builds a GET request for one
 * endpoint, sets its parameters and sends it with an anonymous JsonHandler that names the class to
 * parse the reply into. The reply arrives in onRightResult, which posts an event with true, the
 * reply's error info and the parsed response, or in onFinalFailure, which posts the same event
 * class with false. Where a method takes an eventType, that string is copied unchanged into every
 * event it posts, success or failure. No state is kept between calls apart from mContext from
 * BaseLogic, so calls can overlap and their events may arrive in any order.
 */
package com.ixrodor.qianxian.features.cart;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.cart.model.AddCartAgainEvent;
import com.ixrodor.qianxian.features.cart.model.AddCartEvent;
import com.ixrodor.qianxian.features.cart.model.AddCartResponse;
import com.ixrodor.qianxian.features.cart.model.CartCountEvent;
import com.ixrodor.qianxian.features.cart.model.CartCountResponse;
import com.ixrodor.qianxian.features.cart.model.CartEvent;
import com.ixrodor.qianxian.features.cart.model.CartResponse;
import com.ixrodor.qianxian.features.cart.model.DeleteCartEvent;
import com.ixrodor.qianxian.features.cart.model.UpdateCartEvent;
import com.ixrodor.qianxian.features.cart.network.CartRequest;
import com.ixrodor.qianxian.features.cart.recommond.RecommondBean;
import com.ixrodor.qianxian.features.cart.recommond.RecommondEvent;
import com.ixrodor.qianxian.features.cart.recommond.RecommondRequest;
import com.ixrodor.qianxian.features.order.model.CheckValidateEvent;
import com.ixrodor.qianxian.features.order.model.SelectGiftEvent;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class CartLogic extends BaseLogic {
    public static final String CART_UPDATE = "update";
    public static final String CART_ADD = "add";

    public CartLogic(Context context) {
        super(context);
    }

    /**
     * Removes the cart entries named by id and reports a DeleteCartEvent that carries eventType.
     * The id string goes to setDeleteParams as given, so any joining of several ids must be done
     * by the caller.
     */
    public void deleteCart(String id, final String eventType) {
        showPageLoadingDialog();
        CartRequest request = new CartRequest(mContext, CartRequest.DELETE_CARTS);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setDeleteParams(id);
        request.request(new JsonHandler<CartResponse>() {
            @Override
            public Class<CartResponse> getResponseClass() {
                return CartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                // Logs the raw body before handing it on. super.onSuccess must stay: this override
                // replaces the base method, so leaving the call out would skip the base handling
                // of the body.
                Logger.d("cartlog", "onsuccess" + StringUtils.byteArrayToString(rawJsonResponse));
                super.onSuccess(statusCode, headers, rawJsonResponse);
            }

            @Override
            public void onRightResult(CartResponse obj, String rawJsonResponse, String uri) {
                // The dialog is dismissed before the event is posted, so a listener that opens its
                // own dialog does not have it closed by this one.
                dismissPageLoadingDialog();
                Logger.d("cartlog", "onRightResult" + rawJsonResponse);
                // The error info from a successful reply is passed on as well, so a message sent
                // with a good reply still reaches the listener.
                DeleteCartEvent deleteCartEvent = new DeleteCartEvent(true, obj.getErrorInfo(), eventType);
                // The parsed response is attached only on success. Failure events carry no
                // response, so listeners must check the flag before reading it.
                deleteCartEvent.setResponse(obj);
                postEvent(deleteCartEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                super.onFailure(statusCode, headers, errorResponse, e);
                // Logs the error body after the base handling has run, for failures that come back
                // with an HTTP error status.
                Logger.d("cartlog", "onFailure" + StringUtils.byteArrayToString(errorResponse));
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // Dismissing here and in onRightResult means the dialog closes whichever way the
                // call ends.
                dismissPageLoadingDialog();
                // Only ABNORMAL_RESULT reads response. Every other failure type posts null error
                // info, so a listener has to handle a null message as well as a missing response.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new DeleteCartEvent(false, response.getErrorInfo(), eventType));
                } else {
                    postEvent(new DeleteCartEvent(false, null, eventType));
                }
            }
        });
    }

    /**
     * Loads the whole cart and posts a CartEvent with eventType. The same call can refresh the
     * screen for different reasons, and the tag tells them apart.
     */
    public void getCartInfo(final String eventType) {
        showPageLoadingDialog();
        CartRequest request = new CartRequest(mContext, CartRequest.GET_CART_LIST);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // The request is sent with only its default parameters, because this call needs no input
        // from the caller.
        request.setRequestParams();
        request.request(new JsonHandler<CartResponse>() {
            @Override
            public Class<CartResponse> getResponseClass() {
                return CartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                super.onSuccess(statusCode, headers, rawJsonResponse);
            }

            @Override
            public void onRightResult(CartResponse obj, String rawJsonResponse, String uri) {
                dismissPageLoadingDialog();
                Logger.d("cartcheck", "onRightResult" + rawJsonResponse);
                // The CartEvent gets the caller's eventType together with the parsed CartResponse
                // that setResponse attaches below.
                CartEvent cartEvent=new CartEvent(true,obj.getErrorInfo(),eventType);
                cartEvent.setResponse(obj);
                postEvent(cartEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                super.onFailure(statusCode, headers, errorResponse, e);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    // A failure still echoes eventType, so a listener that filters by tag sees
                    // failures for its own requests too.
                    postEvent(new CartEvent(false, response.getErrorInfo(),eventType));
                } else {
                    postEvent(new CartEvent(false, null,eventType));
                }
            }
        });
    }

    /**
     * Fetches the number of items in the cart for a badge or similar count. It is the only method
     * here that shows no loading dialog and so dismisses none, and its CartCountEvent carries no
     * eventType.
     */
    public void getCartCount() {
        CartRequest request = new CartRequest(mContext, CartRequest.GET_CART_COUNT);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setRequestParams();
        request.request(new JsonHandler<CartCountResponse>() {
            @Override
            public Class<CartCountResponse> getResponseClass() {
                return CartCountResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                super.onSuccess(statusCode, headers, rawJsonResponse);
            }

            @Override
            public void onRightResult(CartCountResponse obj, String rawJsonResponse, String uri) {
                // No dialog to dismiss here. The result is logged and posted straight away.
                Logger.d("cartlog", "onRightResult" + rawJsonResponse);
                CartCountEvent cartCountEvent=new CartCountEvent(true,obj.getErrorInfo());
                cartCountEvent.setResponse(obj);
                postEvent(cartCountEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                super.onFailure(statusCode, headers, errorResponse, e);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new CartCountEvent(false, response.getErrorInfo()));
                } else {
                    // As in the other methods, a failure other than ABNORMAL_RESULT posts null
                    // error info.
                    postEvent(new CartCountEvent(false, null));
                }
            }
        });
    }


    /**
     * Adds products again with the soSysNo value through setAddCartAgain. It uses the same
     * ADD_CART_NEW endpoint constant as addCartNew but posts AddCartAgainEvent, so the two flows
     * produce different event classes.
     */
    public void addCartAgain(String products, String soSysNo) {
        showPageLoadingDialog();
        CartRequest request = new CartRequest(mContext, CartRequest.ADD_CART_NEW);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setAddCartAgain(products, soSysNo);
        request.request(new JsonHandler<AddCartResponse>() {
            @Override
            public Class<AddCartResponse> getResponseClass() {
                return AddCartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                super.onSuccess(statusCode, headers, rawJsonResponse);
            }

            @Override
            public void onRightResult(AddCartResponse obj, String rawJsonResponse,
                                      String uri) {
                dismissPageLoadingDialog();
                Logger.d("cartlog", "onRightResult" + rawJsonResponse);
                // Neither success nor failure events here carry an eventType, so listeners are
                // told apart only by the event class.
                AddCartAgainEvent addCartEvent = new AddCartAgainEvent(true,
                        obj.getErrorInfo());
                addCartEvent.setResponse(obj);
                postEvent(addCartEvent);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri,
                                       BaseResponse response) {
                // The dialog shown at the start is closed here on every failure path before the
                // event is posted.
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new AddCartAgainEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new AddCartAgainEvent(false, null));
                }
            }
        });
    }

    /**
     * Adds products to the cart and posts an AddCartEvent. Success and failure both carry no eventType.
     */
    public void addCartNew(String products) {
        showPageLoadingDialog();
        CartRequest request = new CartRequest(mContext, CartRequest.ADD_CART_NEW);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // The products string goes to setAddParams as given; the caller has to format it the way
        // that builder expects.
        request.setAddParams(products);
        request.request(new JsonHandler<AddCartResponse>() {
            @Override
            public Class<AddCartResponse> getResponseClass() {
                return AddCartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                super.onSuccess(statusCode, headers, rawJsonResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                super.onFailure(statusCode, headers, errorResponse, e);
            }

            @Override
            public void onRightResult(AddCartResponse obj, String rawJsonResponse,
                                      String uri) {
                // The dialog is closed before AddCartEvent is posted, following the same order as
                // the other success paths.
                dismissPageLoadingDialog();
                Logger.d("cartlog", "onRightResult" + rawJsonResponse);
                AddCartEvent addCartEvent = new AddCartEvent(true,
                        obj.getErrorInfo());
                addCartEvent.setResponse(obj);
                postEvent(addCartEvent);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                // ABNORMAL_RESULT passes on the server's error info. Any other failure posts null
                // instead.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new AddCartEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new AddCartEvent(false, null));
                }
            }
        });
    }

    /**
     * Updates the cart line for products and posts an UpdateCartEvent tagged with eventType.
     */
    public void updateCart(String products, final String eventType) {
        showPageLoadingDialog();
        CartRequest request = new CartRequest(mContext, CartRequest.UPDATE_CART);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // The same products string format that the update endpoint expects goes to setUpdateParams
        // without checks.
        request.setUpdateParams(products);
        request.request(new JsonHandler<CartResponse>() {
            @Override
            public Class<CartResponse> getResponseClass() {
                return CartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                super.onSuccess(statusCode, headers, rawJsonResponse);
            }

            @Override
            public void onRightResult(CartResponse obj, String rawJsonResponse, String uri) {
                dismissPageLoadingDialog();
                Logger.d("cartlog", "onRightResult" + rawJsonResponse);
                // The event is built with eventType, so the screen can tell an update from a
                // selection change, which posts the same class.
                UpdateCartEvent updateCartEvent=new UpdateCartEvent(true,obj.getErrorInfo(),eventType);
                updateCartEvent.setResponse(obj);
                postEvent(updateCartEvent);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    // On failure the listener still gets eventType, so it can reset the line that
                    // was being edited.
                    postEvent(new UpdateCartEvent(false, response.getErrorInfo(),eventType));
                } else {
                    postEvent(new UpdateCartEvent(false, null,eventType));
                }
            }
        });


    }

    /**
     * Asks the server to check the given parameter, for example before moving on to an order, and
     * posts CheckValidateEvent from the order package with eventType.
     */
    public void checkValidate(String param, final String eventType) {
        showPageLoadingDialog();
        CartRequest request = new CartRequest(mContext, CartRequest.CHECK_VALIDATE);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setCheckValidateParams(param);
        // The reply is parsed as a plain BaseResponse, because only its status and error info are
        // used.
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                super.onSuccess(statusCode, headers, rawJsonResponse);
            }

            @Override
            public void onRightResult(BaseResponse obj, String rawJsonResponse, String uri) {
                dismissPageLoadingDialog();
                Logger.d("cartcheck", "checkValidate onRightResult" + rawJsonResponse);
                // On success the event carries the reply's error info, and setResponse attaches
                // the reply object.
                CheckValidateEvent checkValidateEvent = new CheckValidateEvent(true, obj.getErrorInfo(), eventType);
                checkValidateEvent.setResponse(obj);
                postEvent(checkValidateEvent);
            }
            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // Logs before dismissing, so the log line appears for every final failure whatever
                // its type.
                Logger.d("cartcheck","checkValidate onFinalFailure");
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new CheckValidateEvent(false, response.getErrorInfo(), eventType));
                } else {
                    postEvent(new CheckValidateEvent(false, null, eventType));
                }
            }
        });
    }

    /**
     * Toggles whether the product with product_id is selected. It posts UpdateCartEvent, the same
     * class as updateCart, so eventType is the only thing in the event that tells the two calls
     * apart.
     */
    public void changeSelect(String product_id, final String eventType) {
        showPageLoadingDialog();
        CartRequest request = new CartRequest(mContext, CartRequest.SELECT_CART);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setSelectCart(product_id);
        request.request(new JsonHandler<CartResponse>() {
            @Override
            public Class<CartResponse> getResponseClass() {
                return CartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                // Logs the raw bytes and then calls the base onSuccess, whose handling would be
                // skipped if the super call were removed.
                Logger.d("cartlog", "onsuccess" + StringUtils.byteArrayToString(rawJsonResponse));
                super.onSuccess(statusCode, headers, rawJsonResponse);

            }

            @Override
            public void onRightResult(CartResponse obj, String rawJsonResponse, String uri) {
                dismissPageLoadingDialog();
                Logger.d("cartlog", "onRightResult" + rawJsonResponse);
                // The reply is a full CartResponse, so after a selection change the listener gets
                // the updated cart state, not just a flag.
                UpdateCartEvent updateCartEvent=new UpdateCartEvent(true,obj.getErrorInfo(),eventType);
                updateCartEvent.setResponse(obj);
                postEvent(updateCartEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                super.onFailure(statusCode, headers, errorResponse, e);
                // The error body is logged after super.onFailure, so the base handling runs first.
                Logger.d("cartlog", "onFailure" + StringUtils.byteArrayToString(errorResponse));
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new UpdateCartEvent(false, response.getErrorInfo(),eventType));
                } else {
                    postEvent(new UpdateCartEvent(false, null,eventType));
                }
            }
        });
    }

    /**
     * Picks a gift for a promotion. The five strings go to setSelectGift in the same order they
     * are received, so swapping arguments at the call site changes the request without any error.
     * The result is posted as SelectGiftEvent with no eventType.
     */
    public void selectGift(String promotionSysNo, String type, String ceng, String giftNoNum, String productSysNo) {
        showPageLoadingDialog();
        CartRequest request = new CartRequest(mContext, CartRequest.SELECT_GIFT);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setSelectGift(promotionSysNo, type, ceng, giftNoNum, productSysNo);
        // The reply is parsed as a CartResponse, so the attached response is cart data.
        request.request(new JsonHandler<CartResponse>() {
            @Override
            public Class<CartResponse> getResponseClass() {
                return CartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                super.onSuccess(statusCode, headers, rawJsonResponse);
            }

            @Override
            public void onRightResult(CartResponse obj, String rawJsonResponse, String uri) {
                dismissPageLoadingDialog();
                Logger.d("cartlog", "onRightResult" + rawJsonResponse);
                // The success flag and the reply's error info go into the event, and the parsed
                // cart is attached below.
                SelectGiftEvent selectGiftEvent=new SelectGiftEvent(true,obj.getErrorInfo());
                selectGiftEvent.setResponse(obj);
                postEvent(selectGiftEvent);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    // A failure posts SelectGiftEvent with false, and with error info only for
                    // ABNORMAL_RESULT.
                    postEvent(new SelectGiftEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new SelectGiftEvent(false, null));
                }
            }
        });
    }

    /**
     * Asks for recommended products through RecommondRequest instead of CartRequest. offset and
     * IsShow are forwarded as given, and the result comes back as a RecommondEvent.
     */
    public void getRecommondProduct(int offset,int IsShow){
        showPageLoadingDialog();
        RecommondRequest request=new RecommondRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setRequestParams(offset,IsShow);
        // The reply is parsed into RecommondBean rather than a cart response class.
        request.request(new JsonHandler<RecommondBean>() {
            @Override
            public Class<RecommondBean> getResponseClass() {
                return RecommondBean.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                super.onSuccess(statusCode, headers, rawJsonResponse);
            }

            @Override
            public void onRightResult(RecommondBean obj, String rawJsonResponse, String uri) {
                dismissPageLoadingDialog();
                Logger.d("getRecommondProduct", "onRightResult" + rawJsonResponse);
                // No eventType exists here; listeners receive only the success flag, the error
                // info and, on success, the attached bean.
                RecommondEvent recommondEvent=new RecommondEvent(true,obj.getErrorInfo());
                recommondEvent.setResponse(obj);
                postEvent(recommondEvent);
            }

            // The third parameter is named baseResponse here, but it is read the same way as in
            // the other handlers: only on ABNORMAL_RESULT.
            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse baseResponse) {
                // The dialog shown at the start is dismissed before either failure event is
                // posted.
                dismissPageLoadingDialog();
                if(failureType==FailureType.ABNORMAL_RESULT){
                    postEvent(new RecommondEvent(false,baseResponse.getErrorInfo()));
                }else{
                    postEvent(new RecommondEvent(false,null));
                }
            }
        });
    }
}
