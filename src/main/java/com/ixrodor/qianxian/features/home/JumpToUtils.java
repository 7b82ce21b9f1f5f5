/*
 * Turns a numeric jump code from home-page data into a JUMP_TO value and then starts the screen
 * that value names, through one shared instance. getJumpTo maps codes to constants. goNextPage
 * switches on the constant and does one of three things: starts an activity with extras, shows a
 * toast for missing product data, or, for the home, store and personal tabs, starts HomeActivity
 * and posts a PositionEvent on the default EventBus. Every launch uses the context passed to the
 * latest getInstance call, so the instance should be fetched right before jumping. Order screens
 * check the login state first and route to LoginActivity with extras naming the page asked for.
 */
package com.ixrodor.qianxian.features.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixrodor.qianxian.app.MemoryData;
import com.ixrodor.qianxian.features.authentication.LoginActivity;
import com.ixrodor.qianxian.features.cart.CartActivity;
import com.ixrodor.qianxian.features.cart.model.PositionEvent;
import com.ixrodor.qianxian.features.home.model.HomeBeanResponse;
import com.ixrodor.qianxian.features.order.MyOrderActivity;
import com.ixrodor.qianxian.features.order.MyOrderDetailsActivity;
import com.ixrodor.qianxian.features.order.model.MyOrderExtra;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;
import com.ixrodor.qianxian.features.productlist.ProductListActivity;
import com.ixrodor.qianxian.features.productlist.model.ProductListExtra;
import com.ixrodor.qianxian.features.voucher.VoucherActivity;
import com.ixrodor.qianxian.features.webview.WebViewActivity;
import com.ixrodor.qianxian.util.ComponentUtils;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.Toaster;

import org.greenrobot.eventbus.EventBus;

public class JumpToUtils {

    private static JumpToUtils jumpToUtils;

    /**
     * 首页模块入口
     * 商品详情 TYPE_1
     * 商品列表 TYPE_2
     * 专题列表 TYPE_3
     * 频道列表 TYPE_4
     * 关键字列表 TYPE_5
     * H5页面 TYPE_6
     * 首页 TYPE_7
     * 商城 TYPE_8
     * 个人中心 TYPE_9
     * 购物车 TYPE_10
     * 限时抢购 TYPE_11
     * 限时抢购 TYPE_12
     * 订单列表 TYPE_13
     * 订单详情 TYPE_22
     * 领券页面 TYPE_15
     */

    public enum JUMP_TO {

        /**
         * Each constant's label and code go to the constructor but are not kept; TYPE_11 and
         * TYPE_12 share the same label.
         */
        TYPE_1("商品详情", 1), TYPE_2("商品列表", 2), TYPE_3("专题列表", 3), TYPE_4("频道列表", 4),
        TYPE_5("关键字列表", 5), TYPE_6("H5页面", 6), TYPE_7("首页", 7), TYPE_8("商城", 8), TYPE_9("个人中心", 9),
        TYPE_10("购物车", 10),TYPE_11("限时抢购", 11),TYPE_12("限时抢购", 12), TYPE_13("订单列表", 13),
        TYPE_22("订单详情",22),
        TYPE_15("领券页面", 15);
        /**
         * Both arguments are ignored, so a constant's code can't be read back from it; getJumpTo
         * holds the only code-to-constant mapping.
         */
        JUMP_TO(String type, int code) {
        }

        /**
         * Maps a server code to a constant through an explicit switch. Codes with no case, such as
         * 0, 14 or 23, fall back to TYPE_1, so getJumpTo(14) opens product details rather than
         * failing.
         */
        public static JUMP_TO getJumpTo(int code) {
            JUMP_TO jump_to=TYPE_1;
            switch (code) {

                case 1:
                    jump_to=TYPE_1;
                    break;
                case 2:
                    jump_to=TYPE_2;
                    break;
                case 3:
                    jump_to=TYPE_3;
                    break;
                case 4:
                    jump_to=TYPE_4;
                    break;
                case 5:
                    jump_to=TYPE_5;
                    break;
                case 6:
                    jump_to=TYPE_6;
                    break;
                case 7:
                    jump_to=TYPE_7;
                    break;
                case 8:
                    jump_to=TYPE_8;
                    break;
                case 9:
                    jump_to=TYPE_9;
                    break;
                case 10:
                    jump_to=TYPE_10;
                    break;
                case 11:
                    jump_to=TYPE_11;
                    break;
                case 12:
                    jump_to=TYPE_12;
                    break;
                case 13:
                    jump_to=TYPE_13;
                    break;
                case 22:
                    jump_to=TYPE_22;
                    break;
                case 15:
                    jump_to=TYPE_15;
                    break;
            }
            return jump_to;
        }
    }


    /**
     * Replaced on each getInstance call; every Intent and startActivity in this class uses it.
     */
    private Context mContext;

    private JumpToUtils(Context context) {
        this.mContext = context;
    }

    /**
     * The context passed by the latest call is kept and launches the jumps that follow it. It is
     * held statically, not synchronized.
     */
    public static JumpToUtils getInstance(Context context) {
        if (jumpToUtils == null) {
            jumpToUtils = new JumpToUtils(context);
        } else {
            jumpToUtils.mContext = context;
        }
        return jumpToUtils;
    }

    /**
     * 进行跳转
     *
     * @param jump_to 跳转类型
     */
    @Deprecated
    public void goNextPage(JUMP_TO jump_to, HomeBeanResponse.DataBean.ListBean listValues) {
        // TYPE_1 to TYPE_6 and TYPE_11 read listValues, so it must be non-null for them; TYPE_22
        // has no case in this overload and does nothing here.
        switch (jump_to) {

            case TYPE_1:
                // Like TYPE_2, a missing valueApp shows a toast instead of navigating.
                if(listValues.getValueApp()!=null){
                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                    intent.putExtra("productSysNo", listValues.getValueApp().getProductSysNo());
                    mContext.startActivity(intent);
                }else{
                    Toaster.showLongToast("商品信息无效");
                }
                break;

            case TYPE_2:
                if(listValues.getValueApp()!=null){
                    ComponentUtils.simpleStartActivity(ProductListActivity.class,new ProductListExtra(listValues.getValueApp().getC1SysNo(),
                            listValues.getValueApp().getC2SysNo(), listValues.getValueApp().getC3SysNo(), listValues.getValueApp().getQuery(),
                            listValues.getValueApp().getMadeIn(), "商品列表"));
                }else{
                    Toaster.showLongToast("商品信息无效");
                }
                break;

            case TYPE_3:
                // TYPE_3, TYPE_4 and TYPE_5 all open the same thematic product list; unlike TYPE_1
                // and TYPE_2, a missing valueApp does nothing and shows no toast.
                toThematicProductActivity(listValues);
                break;

            case TYPE_4:
                toThematicProductActivity(listValues);
                break;

            case TYPE_5:
                toThematicProductActivity(listValues);
                break;

            case TYPE_6:
                // Passes an empty page name, so the web view receives an empty title extra.
                toWebViewActivity(listValues, "");
                break;

            case TYPE_7:
                // In this overload the tab event is posted before HomeActivity is started; the
                // other overload starts the activity first.
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_HOME));
                toHomePage();
                break;

            case TYPE_8:
                PositionEvent positionEvent = new PositionEvent(HomeActivity.INDEX_TAB_STORE);
                // Only the store tab asks for a refresh when it is selected.
                positionEvent.setNeedRefreshStore(true);
                EventBus.getDefault().post(positionEvent);
                toHomePage();
                break;

            case TYPE_9:
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_PERSONAL));
                toHomePage();
                break;

            case TYPE_10:
                Logger.e("进入TYPE_10，购物车");
                Intent cartIntent = new Intent(mContext, CartActivity.class);
                mContext.startActivity(cartIntent);
                break;
            case TYPE_11:
                // Logged-in users go straight to order details for the item's id; others go to
                // login with from=order_detail and the same id under ordersoid.
                if(MemoryData.isLogin()){
                    MyOrderExtra myOrderExtra=new MyOrderExtra();
                    myOrderExtra.setSoid(listValues.getId());
                    // The extra name is set through the class rather than the instance, and
                    // matches the ordersoid key used in the login bundle.
                    MyOrderExtra.setExtraName("ordersoid");
                    ComponentUtils.simpleStartActivity(MyOrderDetailsActivity.class,myOrderExtra);
                }else{
                    Intent orderDetailIntent = new Intent(mContext, LoginActivity.class);
                    Bundle orderDetailsBundle = new Bundle();
                    orderDetailsBundle.putString("from", "order_detail");
                    orderDetailsBundle.putString("ordersoid", listValues.getId());
                    orderDetailIntent.putExtras(orderDetailsBundle);
                    mContext.startActivity(orderDetailIntent);
                }
                break;
            case TYPE_12:
                // TYPE_12 and TYPE_13 do the same thing: the order list opened on
                // MyOrderActivity.CHU_KU, or login with from=order_list and that list type.
                if(MemoryData.isLogin()){
                    Intent orderListIntent=new Intent(mContext, MyOrderActivity.class);
                    orderListIntent.putExtra("myorder_type",MyOrderActivity.CHU_KU);
                    mContext.startActivity(orderListIntent);
                }else{

                    Intent orderIntent = new Intent(mContext, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "order_list");
                    bundle.putInt("myorder_type", MyOrderActivity.CHU_KU);
                    orderIntent.putExtras(bundle);
                    mContext.startActivity(orderIntent);
                }
                break;
            case TYPE_13:
                if(MemoryData.isLogin()){

                    Intent orderListIntent=new Intent(mContext, MyOrderActivity.class);
                    orderListIntent.putExtra("myorder_type",MyOrderActivity.CHU_KU);
                    mContext.startActivity(orderListIntent);
                }else{
                    Intent orderListIntent = new Intent(mContext, LoginActivity.class);
                    Bundle orderListBundle = new Bundle();
                    orderListBundle.putString("from", "order_list");
                    orderListBundle.putInt("myorder_type", MyOrderActivity.CHU_KU);
                    orderListIntent.putExtras(orderListBundle);
                    mContext.startActivity(orderListIntent);
                }
                break;

            case TYPE_15:
                Intent couponIntent = new Intent(mContext, VoucherActivity.class);
                mContext.startActivity(couponIntent);
                break;

        }
    }


    /**
     * With the empty soid passed here, TYPE_22 returns early, so order details open only through
     * the three-argument overload.
     */
    public void goNextPage(JUMP_TO jump_to, HomeBeanResponse.DataBean.ListBean.ValueAppBean valueAppBean) {
        goNextPage(jump_to, valueAppBean, "");
    }
    public void goNextPage(JUMP_TO jump_to, HomeBeanResponse.DataBean.ListBean.ValueAppBean valueAppBean,String soid) {

        // TYPE_11, TYPE_12 and TYPE_13 have no case in this overload, so they do nothing here;
        // soid is read only by TYPE_22.
        switch (jump_to) {

            // valueAppBean is checked for null here, as TYPE_2 and the thematic path do.
            case TYPE_1:
                if(valueAppBean!=null){
                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                    intent.putExtra("productSysNo", valueAppBean.getProductSysNo());
                    mContext.startActivity(intent);
                }else{
                    Toaster.showLongToast("商品信息无效");
                }
                break;

            case TYPE_2:
                if(valueAppBean!=null){
                    ComponentUtils.simpleStartActivity(ProductListActivity.class,new ProductListExtra(valueAppBean.getC1SysNo(),
                            valueAppBean.getC2SysNo(), valueAppBean.getC3SysNo(), valueAppBean.getQuery(),
                            valueAppBean.getMadeIn(), "商品列表"));
                }else{
                    Toaster.showLongToast("商品信息无效");
                }
                break;

            case TYPE_3:
                toThematicProductActivity(valueAppBean);
                break;

            case TYPE_4:
                toThematicProductActivity(valueAppBean);
                break;

            case TYPE_5:
                toThematicProductActivity(valueAppBean);
                break;

            case TYPE_6:
                toWebViewActivity(valueAppBean, "");
                break;

            case TYPE_7:
                // In this overload the tab cases start HomeActivity before posting the
                // PositionEvent.
                toHomePage();
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_HOME));
                break;

            case TYPE_8:
                PositionEvent positionEvent = new PositionEvent(HomeActivity.INDEX_TAB_STORE);
                positionEvent.setNeedRefreshStore(true);
                toHomePage();
                EventBus.getDefault().post(positionEvent);
                break;

            case TYPE_9:
                toHomePage();
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_PERSONAL));
                break;

            case TYPE_10:
                Logger.e("进入TYPE_10，购物车");
                Intent cartIntent = new Intent(mContext, CartActivity.class);
                mContext.startActivity(cartIntent);
                break;

            case TYPE_22:
                // TextUtils.isEmpty covers both a null and an empty soid; either ends the jump
                // with no feedback.
                if(TextUtils.isEmpty(soid)){
                    return;
                }
                MyOrderExtra myOrderExtra=new MyOrderExtra();
                myOrderExtra.setSoid(soid);
                MyOrderExtra.setExtraName("ordersoid");
                ComponentUtils.simpleStartActivity(MyOrderDetailsActivity.class,myOrderExtra);
                break;
            case TYPE_15:
                Intent couponIntent = new Intent(mContext, VoucherActivity.class);
                mContext.startActivity(couponIntent);
                break;

        }
    }
    /**
     * 进入首页
     */
    private void toHomePage() {
        // Uses only the stored context and adds no extras; the tab to show travels separately in
        // the PositionEvent the callers post.
        Intent intent = new Intent(mContext, HomeActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 进入专题列表
     */
    @Deprecated
    private void toThematicProductActivity(HomeBeanResponse.DataBean.ListBean listValues) {
        // A missing valueApp ends the jump silently.
        if (listValues.getValueApp() != null) {
            Intent intent = new Intent(mContext, ProductListActivity.class);
            intent.putExtra("where", true);
            //appSpecificPageID>0时优先使用，否则使用ASPID
            if(listValues.getValueApp().getAppSpecificPageID()>0){
                intent.putExtra("AppSpecificPageID", listValues.getValueApp().getAppSpecificPageID());
            }else{
                intent.putExtra("AppSpecificPageID", listValues.getValueApp().getASPID());
            }

            // Starts the product list with where=true, the chosen page id, SysNo and a fixed page
            // name.
            intent.putExtra("SysNo", listValues.getValueApp().getSysNo());
            intent.putExtra("page_name", "专题列表");
            mContext.startActivity(intent);
        }
    }
    /**
     * 进入专题列表
     */
    private void toThematicProductActivity(HomeBeanResponse.DataBean.ListBean.ValueAppBean valueAppBean) {
        if (valueAppBean!= null) {
            Intent intent = new Intent(mContext, ProductListActivity.class);
            intent.putExtra("where", true);
            //appSpecificPageID>0时优先使用，否则使用ASPID
            if(valueAppBean.getAppSpecificPageID()>0){
                // For example, appSpecificPageID 0 with ASPID 37 puts 37 under AppSpecificPageID;
                // appSpecificPageID 5 puts 5 whatever ASPID holds.
                intent.putExtra("AppSpecificPageID", valueAppBean.getAppSpecificPageID());
            }else{
                intent.putExtra("AppSpecificPageID", valueAppBean.getASPID());
            }

            intent.putExtra("SysNo", valueAppBean.getSysNo());
            intent.putExtra("page_name", "专题列表");
            mContext.startActivity(intent);
        }
    }


    /**
     * 展示H5页面
     */
    @Deprecated
    private void toWebViewActivity(HomeBeanResponse.DataBean.ListBean listValues, String pageName) {
        // A null valueApp or a null URL ends the jump with no toast.
        if (listValues.getValueApp() == null || listValues.getValueApp().getUrl() == null) {
            return;
        }
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("imageShow", 1);
        // String.valueOf turns the URL into a string whatever its type; imageShow is always 1.
        intent.putExtra("intent_url", String.valueOf(listValues.getValueApp().getUrl()));
        intent.putExtra("intent_title", String.valueOf(pageName));
        mContext.startActivity(intent);
    }
    /**
     * 展示H5页面
     */
    private void toWebViewActivity(HomeBeanResponse.DataBean.ListBean.ValueAppBean valueAppBean, String pageName) {
        // Same guard as the list-item version: a null bean or a null URL returns without
        // navigating.
        if (valueAppBean == null || valueAppBean.getUrl() == null) {
            return;
        }
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("imageShow", 1);
        intent.putExtra("intent_url", String.valueOf(valueAppBean.getUrl()));
        // String.valueOf turns a null pageName into the text "null"; the callers in this class
        // pass an empty string.
        intent.putExtra("intent_title", String.valueOf(pageName));
        mContext.startActivity(intent);
    }


}
