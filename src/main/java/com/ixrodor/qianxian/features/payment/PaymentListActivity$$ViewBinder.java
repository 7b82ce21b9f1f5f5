/*
 * Binds PaymentListActivity's pull-to-refresh frame and recycler view fields to their views by id,
 * and clears both on unbind.
 */
package com.ixrodor.qianxian.features.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class PaymentListActivity$$ViewBinder<T extends com.ixrodor.qianxian.features.payment.PaymentListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the field when the id is absent from the
        // source, so a layout change that drops either view breaks binding at once.
        view = finder.findRequiredView(source, R.id.pf_payment_ptr_frame, "field 'pfPtrFrame'");
        target.pfPtrFrame = finder.castView(view, R.id.pf_payment_ptr_frame, "field 'pfPtrFrame'");
        view = finder.findRequiredView(source, R.id.payment_rv_commodity, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.payment_rv_commodity, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.pfPtrFrame = null;
        target.mRecyclerView = null;
    }
}
