/*
 * Connects the coupon list screen to the coupon logic. getCouponList asks NewCouponLogic for
 * coupons of one status, and the answer arrives later as a ChangeCouponEvent on the EventBus. On
 * success the presenter pushes the counts, the empty-state flag and the grouped coupons to the
 * view; on failure it pushes an error message. A BindCouponRefresh event makes the view reload its
 * current tab. The presenter receives events from construction until onDestroy.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.ICouponLogic;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.NewCouponLogic;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.bean.CouponGroupBean;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.bean.NewCoupon;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.event.ChangeCouponEvent;
import com.ixrodor.qianxian.features.personal.cashcoupon.view.ICouponView;
import com.ixrodor.qianxian.features.personal.model.BindCouponRefresh;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CouponPresenter {

    /**
     * The view is nulled in onDestroy, so event handlers check it before use.
     */
    ICouponView couponView;
    ICouponLogic couponLogic ;

    public CouponPresenter(ICouponView couponView) {
        this.couponView = couponView;
        // The view must also be a Context, because it is cast here to build the logic; any other
        // view type throws ClassCastException.
        couponLogic = new NewCouponLogic((Context) couponView);
        // Registering in the constructor means events can arrive as soon as the presenter exists,
        // even before the first request.
        EventBus.getDefault().register(this);

    }
    @Subscribe
    public void onEventMainThread(BindCouponRefresh  event) {

        // Reloads whatever status tab the view currently shows.
        if (couponView != null) {
            couponView.refreshCoupons();
        }
    }

    @Subscribe
    public void onEventMainThread(ChangeCouponEvent event) {
        if(event.isSuccess()){
            if (couponView != null) {
                // The counts drive the three tab labels as valid, used and not-valid, in that
                // order.
                couponView.setCount(event.getBean().getData().getValidCount(),event.getBean().getData().getUsedCount(),event.getBean().getData().getNotValidCount());
                couponView.clearCoupons();
                // The flag is true when the valid list is empty, so the view shows its no-coupon
                // text exactly in that case.
                couponView.setCouponVisible(ListUtils.isEmpty(event.getBean().getData().getValidList()));
                List<CouponGroupBean> groupList = new ArrayList<>();
                // Each ValidListBean becomes one group, with its cash coupon list as the group's
                // children.
                for (NewCoupon.DataBean.ValidListBean bean : event.getBean().getData().getValidList()) {
                    CouponGroupBean groupBean = new CouponGroupBean(bean.getCashCouponJsonModelList(),bean) ;
                    groupList.add(groupBean);
                }
                Logger.e("alex",new Gson().toJson(groupList));
                couponView.onFetchCoupons(groupList);
            }
        }else{
            // A failure without error info is treated as a network failure and shown with the
            // no-network string.
            if(event.getErrorInfo() == null){
                couponView.showErrorMsg(ResourcesUtils.getString(R.string.request_no_network));
            }else{
                couponView.showErrorMsg(event.getErrorInfo().getErrorMsg());
            }
        }
    }


    /**
     * The view supplies the isFromShopping value that goes with the status.
     */
    public void getCouponList(int status){
        couponLogic.getNewCouponInfo(status,couponView.getCouponFromType());
    }

    public void bindCoupon(){
        couponView.jumpToBindPage();
    }

    /**
     * Nulling the view first means any handler still running afterwards skips its view updates on
     * success.
     */
    public void onDestroy() {
        couponView = null;
        EventBus.getDefault().unregister(this);
    }

}
