/*
 * Drives the coupon picker used while placing an order. It requests coupons through NewCouponLogic
 * and takes the results from ChangeCouponEvent on the EventBus. On success it prepares each valid
 * coupon group for selection and hands the list to the view. trySelect and chooseCoupon pass
 * coupon codes back to the logic. The presenter stays subscribed until onDestroy.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.presenter;

import android.content.Context;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.ICouponLogic;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.NewCouponLogic;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.bean.NewCoupon;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.event.ChangeCouponEvent;
import com.ixrodor.qianxian.features.personal.cashcoupon.view.IOrderCouponView;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderCouponPresenter {

    IOrderCouponView couponView;
    ICouponLogic couponLogic ;

    public OrderCouponPresenter(IOrderCouponView couponView) {
        this.couponView = couponView;
        // The view has to be a Context as well, or this cast throws.
        couponLogic = new NewCouponLogic((Context) couponView);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventMainThread(ChangeCouponEvent event) {
        if(event.isSuccess()){
            if (couponView != null) {
                // This view takes only two counts; the used count is not shown here.
                couponView.setCount(
                        event.getBean().getData().getValidCount(),
                        event.getBean().getData().getNotValidCount());
                couponView.clearCoupons();
                couponView.setCouponVisible(
                        ListUtils.isEmpty(
                                event.getBean().getData().getValidList()));

                List<NewCoupon.DataBean.ValidListBean> couponListBeen
                        = event.getBean().getData().getValidList();

                // The if guards only the loop, so onFetchCoupons still runs when the list is
                // empty.
                if (!ListUtils.isEmpty(couponListBeen))

                    for(NewCoupon.DataBean.ValidListBean bean : couponListBeen){
                        // Prepares each bean's selection count and coupon map before the view sees
                        // it.
                        bean.setSelectCouponCount();
                        bean.setCashCouponMap();
                    }
                // The cast needs the parsed list to be an ArrayList at runtime, or it throws
                // ClassCastException.
                couponView.onFetchCoupons((ArrayList<NewCoupon.DataBean.ValidListBean>) couponListBeen);
            }
        }else{
            if(event.getErrorInfo() == null){
                couponView.showErrorMsg(ResourcesUtils.getString(R.string.request_no_network));
            }else{
                couponView.showErrorMsg(event.getErrorInfo().getErrorMsg());
            }
        }
    }

    public void getCouponList(int status){
        couponLogic.getNewCouponInfo(status,couponView.getCouponFromType());
    }

    public void bindCoupon(){
        couponView.jumpToBindPage();
    }
    /**
     * Calls the two-argument chooseCoupon overload with 2, whereas chooseCoupon below passes only
     * the data string.
     */
    public void trySelect(String couponCode){
        //试用查看是否可以选择  ，
        couponLogic.chooseCoupon(couponCode, 2);
    }

    public void chooseCoupon(String data){
        couponLogic.chooseCoupon(data);
    }
    /**
     * Same teardown as the list presenter: it drops the view, then stops receiving events.
     */
    public void onDestroy() {
        couponView = null;
        EventBus.getDefault().unregister(this);
    }


}
