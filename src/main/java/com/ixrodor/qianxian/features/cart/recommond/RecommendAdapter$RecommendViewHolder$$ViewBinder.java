/*
 * Connects a RecommendViewHolder to the views in its row. bind looks up each view by id in source
 * through the Finder and stores it in the matching holder field, and unbind clears the same
 * fields. bind must run before any holder field is read, which RecommendViewHolder's constructor
 * ensures through ButterKnife.bind. Every id must exist in the row layout, because
 * findRequiredView fails when a view is missing.
 */
package com.ixrodor.qianxian.features.cart.recommond;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class RecommendAdapter$RecommendViewHolder$$ViewBinder<T extends RecommendAdapter.RecommendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_iv_image, "field 'recommendIvImage'");
    // castView casts the found view to the field's declared type, which is SimpleDraweeView for
    // this field.
    target.recommendIvImage = finder.castView(view, R.id.recommend_iv_image, "field 'recommendIvImage'");
    view = finder.findRequiredView(source, R.id.recommend_tv_name, "field 'recommendTvName'");
    target.recommendTvName = finder.castView(view, R.id.recommend_tv_name, "field 'recommendTvName'");
    view = finder.findRequiredView(source, R.id.recommend_tv_manjian, "field 'recommendTvManjian'");
    target.recommendTvManjian = finder.castView(view, R.id.recommend_tv_manjian, "field 'recommendTvManjian'");
    view = finder.findRequiredView(source, R.id.recommend_tv_discount, "field 'recommendTvDiscount'");
    target.recommendTvDiscount = finder.castView(view, R.id.recommend_tv_discount, "field 'recommendTvDiscount'");
    view = finder.findRequiredView(source, R.id.recommend_ll_activity, "field 'recommendLlActivity'");
    target.recommendLlActivity = finder.castView(view, R.id.recommend_ll_activity, "field 'recommendLlActivity'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.recommend_tv_discount_price, "field 'recommendTvDiscountPrice'");
    target.recommendTvDiscountPrice = finder.castView(view, R.id.recommend_tv_discount_price, "field 'recommendTvDiscountPrice'");
    view = finder.findRequiredView(source, R.id.recommend_tv_price, "field 'recommendTvPrice'");
    target.recommendTvPrice = finder.castView(view, R.id.recommend_tv_price, "field 'recommendTvPrice'");
    view = finder.findRequiredView(source, R.id.recommend_view_line, "field 'recommendViewLine'");
    // No cast is needed here because recommendViewLine is declared as a plain View.
    target.recommendViewLine = view;
    view = finder.findRequiredView(source, R.id.recommend_rl_price, "field 'recommendRlPrice'");
    target.recommendRlPrice = finder.castView(view, R.id.recommend_rl_price, "field 'recommendRlPrice'");
    view = finder.findRequiredView(source, R.id.recommend_iv_cart, "field 'recommendIvCart'");
    target.recommendIvCart = finder.castView(view, R.id.recommend_iv_cart, "field 'recommendIvCart'");
    view = finder.findRequiredView(source, R.id.rl_recommend_item, "field 'rlRcommendItem'");
    target.rlRcommendItem = finder.castView(view, R.id.rl_recommend_item, "field 'rlRcommendItem'");
    // tvStoreTip is the label the adapter uses for the sold-out notice.
    view = finder.findRequiredView(source, R.id.tv_store_tip, "field 'tvStoreTip'");
    target.tvStoreTip = finder.castView(view, R.id.tv_store_tip, "field 'tvStoreTip'");
  }

  @Override
  public void unbind(T target) {
    target.recommendIvImage = null;
    target.recommendTvName = null;
    target.recommendTvManjian = null;
    target.recommendTvDiscount = null;
    target.recommendLlActivity = null;
    target.textView3 = null;
    target.recommendTvDiscountPrice = null;
    target.recommendTvPrice = null;
    target.recommendViewLine = null;
    target.recommendRlPrice = null;
    target.recommendIvCart = null;
    target.rlRcommendItem = null;
    target.tvStoreTip = null;
  }
}
