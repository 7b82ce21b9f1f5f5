/*
 * Pairs one coupon batch with its list of coupons, so the expandable adapter can show the batch as
 * a group and the coupons as its children. Both constructor arguments are stored as given, so
 * changes to the list or the batch show through.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.model.bean;

import android.support.annotation.NonNull;

import com.ixrodor.qianxian.ui.widget.ExpandableView.BaseExpandableRecyclerViewAdapter;

import java.util.List;

/**
 *
 * 代金券组
 *
 */

public class CouponGroupBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean> {
    private List<NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean> mList;
    private NewCoupon.DataBean.ValidListBean mBean;

    public CouponGroupBean(@NonNull List<NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean> list, @NonNull NewCoupon.DataBean.ValidListBean bean) {
        mList = list;
        mBean = bean;
    }

    @Override
    public int getChildCount() {
        return mList.size();
    }

    /**
     * A batch with no coupons is not expandable, and the adapter then hides its arrow.
     */
    @Override
    public boolean isExpandable() {
        return getChildCount() > 0;
    }

    public NewCoupon.DataBean.ValidListBean getGroupInfoBean() {
        return mBean;
    }

    /**
     * An index at or past the end returns null instead of throwing; a negative index still reaches
     * List.get.
     */
    @Override
    public NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean getChildAt(int index) {
        return mList.size() <= index ? null : mList.get(index);
    }

    public List<NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean> getmList() {
        return mList;
    }

    /**
     * Replacing the list changes the child count and expandability on the next bind.
     */
    public void setmList(List<NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean> mList) {
        this.mList = mList;
    }
}
