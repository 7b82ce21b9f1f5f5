/*
 * Copies the views of one sale-down list row into the fields of a SaledownAdapter.ViewHolder, and
 * clears them again later. bind looks up each view by its resource id in the row layout, casts it
 * to the field's declared type and stores it on the target holder. unbind sets the same fields
 * back to null. The two methods must stay in step with the @Bind fields of the holder: every field
 * that bind sets is nulled in unbind, and the order of the lookups has no effect on the result.
 */
package com.ixrodor.qianxian.features.timetobuy;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

/**
 * Generic over the holder type, so ButterKnife can bind any subtype of SaledownAdapter.ViewHolder;
 * the class keeps no state of its own, so one instance can serve any number of holders.
 */
public class SaledownAdapter$ViewHolder$$ViewBinder<T extends SaledownAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes bind
   * throw instead of leaving a null field; the quoted text, such as field 'rlStoreSuccess', is the
   * description that goes into that error message. source is the view passed to ButterKnife.bind
   * in the holder's constructor, which is the row's root view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is used by the castView call right after
    // it, before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.rl_store_success, "field 'rlStoreSuccess'");
    // castView casts the found view to the type of the field it is assigned to, so an id whose
    // view is not of that type, for example rl_store_success becoming another kind of layout,
    // fails here with an error that names the field.
    target.rlStoreSuccess = finder.castView(view, R.id.rl_store_success, "field 'rlStoreSuccess'");
    view = finder.findRequiredView(source, R.id.rl_store_item, "field 'rlStoreItem'");
    target.rlStoreItem = finder.castView(view, R.id.rl_store_item, "field 'rlStoreItem'");
    view = finder.findRequiredView(source, R.id.sdv_ware_image, "field 'sdvWareImage'");
    target.sdvWareImage = finder.castView(view, R.id.sdv_ware_image, "field 'sdvWareImage'");
    view = finder.findRequiredView(source, R.id.tv_ware_title, "field 'tvWareTitle'");
    target.tvWareTitle = finder.castView(view, R.id.tv_ware_title, "field 'tvWareTitle'");
    // The field tvWarePromotionWord is filled from the view with id tv_ware_amount, which matches
    // the @Bind annotation in the holder; the adapter writes the product's promotion word into it.
    view = finder.findRequiredView(source, R.id.tv_ware_amount, "field 'tvWarePromotionWord'");
    target.tvWarePromotionWord = finder.castView(view, R.id.tv_ware_amount, "field 'tvWarePromotionWord'");
    view = finder.findRequiredView(source, R.id.tv_ware_price, "field 'tvWarePrice'");
    target.tvWarePrice = finder.castView(view, R.id.tv_ware_price, "field 'tvWarePrice'");
    view = finder.findRequiredView(source, R.id.tv_price_units, "field 'tvPriceUnits'");
    target.tvPriceUnits = finder.castView(view, R.id.tv_price_units, "field 'tvPriceUnits'");
    view = finder.findRequiredView(source, R.id.tv_ware_about_price, "field 'tvWareAboutPrice'");
    target.tvWareAboutPrice = finder.castView(view, R.id.tv_ware_about_price, "field 'tvWareAboutPrice'");
    // etWareNumber is declared as a TextView in the holder, so this cast succeeds for any TextView
    // subclass in the layout, including an EditText.
    view = finder.findRequiredView(source, R.id.et_ware_number, "field 'etWareNumber'");
    target.etWareNumber = finder.castView(view, R.id.et_ware_number, "field 'etWareNumber'");
    view = finder.findRequiredView(source, R.id.tv_ware_unit, "field 'tvWareUnit'");
    target.tvWareUnit = finder.castView(view, R.id.tv_ware_unit, "field 'tvWareUnit'");
    view = finder.findRequiredView(source, R.id.iv_ware_cart, "field 'ivWareCart'");
    target.ivWareCart = finder.castView(view, R.id.iv_ware_cart, "field 'ivWareCart'");
    view = finder.findRequiredView(source, R.id.tv_store_tip, "field 'tvStoreTip'");
    target.tvStoreTip = finder.castView(view, R.id.tv_store_tip, "field 'tvStoreTip'");
    view = finder.findRequiredView(source, R.id.iv_store_delete, "field 'ivStoreDelete'");
    target.ivStoreDelete = finder.castView(view, R.id.iv_store_delete, "field 'ivStoreDelete'");
    view = finder.findRequiredView(source, R.id.btn_to_cart, "field 'btnToCart'");
    target.btnToCart = finder.castView(view, R.id.btn_to_cart, "field 'btnToCart'");
    view = finder.findRequiredView(source, R.id.btn_to_random, "field 'btnToRandom'");
    target.btnToRandom = finder.castView(view, R.id.btn_to_random, "field 'btnToRandom'");
    view = finder.findRequiredView(source, R.id.btn_store_gift, "field 'btnStoreGift'");
    target.btnStoreGift = finder.castView(view, R.id.btn_store_gift, "field 'btnStoreGift'");
    view = finder.findRequiredView(source, R.id.btn_store_reduce, "field 'btnStoreReduce'");
    target.btnStoreReduce = finder.castView(view, R.id.btn_store_reduce, "field 'btnStoreReduce'");
    view = finder.findRequiredView(source, R.id.btn_store_repurchase, "field 'btnStoreRepurchase'");
    target.btnStoreRepurchase = finder.castView(view, R.id.btn_store_repurchase, "field 'btnStoreRepurchase'");
    view = finder.findRequiredView(source, R.id.iv_vip_info, "field 'ivVipInfo'");
    target.ivVipInfo = finder.castView(view, R.id.iv_vip_info, "field 'ivVipInfo'");
    view = finder.findRequiredView(source, R.id.rl_vip_info, "field 'rlVipInfo'");
    target.rlVipInfo = finder.castView(view, R.id.rl_vip_info, "field 'rlVipInfo'");
    view = finder.findRequiredView(source, R.id.iv_vip_close, "field 'ivVipClose'");
    target.ivVipClose = finder.castView(view, R.id.iv_vip_close, "field 'ivVipClose'");
    view = finder.findRequiredView(source, R.id.tv_store_item_title1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_store_item_title1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_store_item_title2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_store_item_title2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_store_item_title3, "field 'tvTitle3'");
    target.tvTitle3 = finder.castView(view, R.id.tv_store_item_title3, "field 'tvTitle3'");
    view = finder.findRequiredView(source, R.id.tv_store_item_title4, "field 'tvTitle4'");
    target.tvTitle4 = finder.castView(view, R.id.tv_store_item_title4, "field 'tvTitle4'");
    view = finder.findRequiredView(source, R.id.tv_store_item_title5, "field 'tvTitle5'");
    target.tvTitle5 = finder.castView(view, R.id.tv_store_item_title5, "field 'tvTitle5'");
    view = finder.findRequiredView(source, R.id.tv_store_item_value1, "field 'tvValue1'");
    target.tvValue1 = finder.castView(view, R.id.tv_store_item_value1, "field 'tvValue1'");
    view = finder.findRequiredView(source, R.id.tv_store_item_value2, "field 'tvValue2'");
    target.tvValue2 = finder.castView(view, R.id.tv_store_item_value2, "field 'tvValue2'");
    view = finder.findRequiredView(source, R.id.tv_store_item_value3, "field 'tvValue3'");
    target.tvValue3 = finder.castView(view, R.id.tv_store_item_value3, "field 'tvValue3'");
    view = finder.findRequiredView(source, R.id.tv_store_item_value4, "field 'tvValue4'");
    target.tvValue4 = finder.castView(view, R.id.tv_store_item_value4, "field 'tvValue4'");
    view = finder.findRequiredView(source, R.id.tv_store_item_value5, "field 'tvValue5'");
    target.tvValue5 = finder.castView(view, R.id.tv_store_item_value5, "field 'tvValue5'");
    view = finder.findRequiredView(source, R.id.tv_product_list_crossed_price, "field 'tvCrossedPrice'");
    target.tvCrossedPrice = finder.castView(view, R.id.tv_product_list_crossed_price, "field 'tvCrossedPrice'");
    // pbSaledown and tvSaledownProgress together show the sold percentage, which the holder's
    // setData works out from the product.
    view = finder.findRequiredView(source, R.id.pb_saledown, "field 'pbSaledown'");
    target.pbSaledown = finder.castView(view, R.id.pb_saledown, "field 'pbSaledown'");
    view = finder.findRequiredView(source, R.id.tv_saledown_progress, "field 'tvSaledownProgress'");
    target.tvSaledownProgress = finder.castView(view, R.id.tv_saledown_progress, "field 'tvSaledownProgress'");
    view = finder.findRequiredView(source, R.id.tv_ware_cart, "field 'tvWareCart'");
    target.tvWareCart = finder.castView(view, R.id.tv_ware_cart, "field 'tvWareCart'");
    // ll_list_tag keeps its underscore name; on each bind the adapter adds up to three tag images
    // to this container.
    view = finder.findRequiredView(source, R.id.ll_spike_list_tag, "field 'll_list_tag'");
    target.ll_list_tag = finder.castView(view, R.id.ll_spike_list_tag, "field 'll_list_tag'");
    view = finder.findRequiredView(source, R.id.iv_store_business, "field 'ivStoreBusiness'");
    target.ivStoreBusiness = finder.castView(view, R.id.iv_store_business, "field 'ivStoreBusiness'");
  }

  /**
   * Clears each view reference that bind set, in the same order, so a holder kept after unbinding
   * no longer holds the row's views; any use of these fields after this call gets null.
   */
  @Override
  public void unbind(T target) {
    target.rlStoreSuccess = null;
    target.rlStoreItem = null;
    target.sdvWareImage = null;
    target.tvWareTitle = null;
    target.tvWarePromotionWord = null;
    target.tvWarePrice = null;
    target.tvPriceUnits = null;
    target.tvWareAboutPrice = null;
    target.etWareNumber = null;
    target.tvWareUnit = null;
    target.ivWareCart = null;
    target.tvStoreTip = null;
    target.ivStoreDelete = null;
    target.btnToCart = null;
    target.btnToRandom = null;
    target.btnStoreGift = null;
    target.btnStoreReduce = null;
    target.btnStoreRepurchase = null;
    target.ivVipInfo = null;
    target.rlVipInfo = null;
    target.ivVipClose = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvTitle5 = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvValue3 = null;
    target.tvValue4 = null;
    target.tvValue5 = null;
    target.tvCrossedPrice = null;
    target.pbSaledown = null;
    target.tvSaledownProgress = null;
    target.tvWareCart = null;
    target.ll_list_tag = null;
    target.ivStoreBusiness = null;
  }
}
