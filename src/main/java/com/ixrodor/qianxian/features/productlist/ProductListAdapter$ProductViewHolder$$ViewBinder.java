/*
 * Fills every view field of a product-list row holder from its item view, and clears those fields
 * again. ButterKnife.bind, called from the ProductViewHolder constructor, finds this class by the
 * holder's class name and runs bind with the item view as the source. Each field is looked up by
 * its resource id and cast to the field's declared type. unbind sets the same fields back to null.
 * bind must therefore run before the adapter touches any field, and the two methods must keep the
 * same field list.
 */
package com.ixrodor.qianxian.features.productlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;

/**
 * Generic over the holder type so the same wiring serves ProductViewHolder or any subclass; it
 * keeps no state of its own, so one instance can bind any number of holders.
 */
public class ProductListAdapter$ProductViewHolder$$ViewBinder<T extends ProductListAdapter.ProductViewHolder> implements ButterKnife.ViewBinder<T> {


  /**
   * Looks up each view in turn and assigns it straight into the holder's package-private field.
   * The quoted text in every call is only the description used in the error when a lookup or cast
   * fails.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; the cast on the next line consumes each
    // value before it is overwritten.
    View view;
    // findRequiredView fails with an error naming the field instead of returning null, so every id
    // here must exist in the row layout. The order of the pairs does not matter because no lookup
    // depends on another.
    view = finder.findRequiredView(source, R.id.rl_store_success, "field 'rlStoreSuccess'");
    // castView checks the view against the field type. A view that is not a RelativeLayout or a
    // subclass makes binding fail here rather than later in the adapter.
    target.rlStoreSuccess = (RelativeLayout) finder.castView(view, R.id.rl_store_success, "field 'rlStoreSuccess'");
    view = finder.findRequiredView(source, R.id.rl_store_item, "field 'rlStoreItem'");
    target.rlStoreItem = (RelativeLayout) finder.castView(view, R.id.rl_store_item, "field 'rlStoreItem'");
    view = finder.findRequiredView(source, R.id.sdv_ware_image, "field 'sdvWareImage'");
    target.sdvWareImage = (SimpleDraweeView) finder.castView(view, R.id.sdv_ware_image, "field 'sdvWareImage'");
    view = finder.findRequiredView(source, R.id.tv_ware_title, "field 'tvWareTitle'");
    target.tvWareTitle = (TextView) finder.castView(view, R.id.tv_ware_title, "field 'tvWareTitle'");
    // The field tvWarePromotionWord is filled from the view with id tv_ware_amount; the adapter
    // writes the product's promotion word through this field.
    view = finder.findRequiredView(source, R.id.tv_ware_amount, "field 'tvWarePromotionWord'");
    target.tvWarePromotionWord = (TextView) finder.castView(view, R.id.tv_ware_amount, "field 'tvWarePromotionWord'");
    view = finder.findRequiredView(source, R.id.tv_ware_price, "field 'tvWarePrice'");
    target.tvWarePrice = (TextView) finder.castView(view, R.id.tv_ware_price, "field 'tvWarePrice'");
    view = finder.findRequiredView(source, R.id.tv_price_units, "field 'tvPriceUnits'");
    target.tvPriceUnits = (TextView) finder.castView(view, R.id.tv_price_units, "field 'tvPriceUnits'");
    view = finder.findRequiredView(source, R.id.tv_ware_about_price, "field 'tvWareAboutPrice'");
    target.tvWareAboutPrice = (TextView) finder.castView(view, R.id.tv_ware_about_price, "field 'tvWareAboutPrice'");
    // The quantity view is stored as a TextView. The cast accepts any TextView subclass, and the
    // adapter needs only setText, getText and a text watcher from it.
    view = finder.findRequiredView(source, R.id.et_ware_number, "field 'etWareNumber'");
    target.etWareNumber = (TextView) finder.castView(view, R.id.et_ware_number, "field 'etWareNumber'");
    view = finder.findRequiredView(source, R.id.tv_ware_unit, "field 'tvWareUnit'");
    target.tvWareUnit = (TextView) finder.castView(view, R.id.tv_ware_unit, "field 'tvWareUnit'");
    view = finder.findRequiredView(source, R.id.iv_ware_cart, "field 'ivWareCart'");
    target.ivWareCart = (ImageView) finder.castView(view, R.id.iv_ware_cart, "field 'ivWareCart'");
    view = finder.findRequiredView(source, R.id.tv_store_tip, "field 'tvStoreTip'");
    target.tvStoreTip = (TextView) finder.castView(view, R.id.tv_store_tip, "field 'tvStoreTip'");
    view = finder.findRequiredView(source, R.id.iv_store_delete, "field 'ivStoreDelete'");
    target.ivStoreDelete = (ImageView) finder.castView(view, R.id.iv_store_delete, "field 'ivStoreDelete'");
    view = finder.findRequiredView(source, R.id.btn_to_cart, "field 'btnToCart'");
    target.btnToCart = (TextView) finder.castView(view, R.id.btn_to_cart, "field 'btnToCart'");
    view = finder.findRequiredView(source, R.id.btn_to_random, "field 'btnToRandom'");
    target.btnToRandom = (TextView) finder.castView(view, R.id.btn_to_random, "field 'btnToRandom'");
    view = finder.findRequiredView(source, R.id.btn_store_gift, "field 'btnStoreGift'");
    target.btnStoreGift = (TextView) finder.castView(view, R.id.btn_store_gift, "field 'btnStoreGift'");
    view = finder.findRequiredView(source, R.id.btn_store_reduce, "field 'btnStoreReduce'");
    target.btnStoreReduce = (TextView) finder.castView(view, R.id.btn_store_reduce, "field 'btnStoreReduce'");
    view = finder.findRequiredView(source, R.id.btn_store_repurchase, "field 'btnStoreRepurchase'");
    target.btnStoreRepurchase = (TextView) finder.castView(view, R.id.btn_store_repurchase, "field 'btnStoreRepurchase'");
    view = finder.findRequiredView(source, R.id.iv_vip_info, "field 'ivVipInfo'");
    target.ivVipInfo = (ImageView) finder.castView(view, R.id.iv_vip_info, "field 'ivVipInfo'");
    view = finder.findRequiredView(source, R.id.rl_vip_info, "field 'rlVipInfo'");
    target.rlVipInfo = (RelativeLayout) finder.castView(view, R.id.rl_vip_info, "field 'rlVipInfo'");
    view = finder.findRequiredView(source, R.id.iv_vip_close, "field 'ivVipClose'");
    target.ivVipClose = (ImageView) finder.castView(view, R.id.iv_vip_close, "field 'ivVipClose'");
    // The five title views and five value views below form five rows that setData fills from the
    // first five rebate entries; titleN pairs with valueN.
    view = finder.findRequiredView(source, R.id.tv_store_item_title1, "field 'tvTitle1'");
    target.tvTitle1 = (TextView) finder.castView(view, R.id.tv_store_item_title1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_store_item_title2, "field 'tvTitle2'");
    target.tvTitle2 = (TextView) finder.castView(view, R.id.tv_store_item_title2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_store_item_title3, "field 'tvTitle3'");
    target.tvTitle3 = (TextView) finder.castView(view, R.id.tv_store_item_title3, "field 'tvTitle3'");
    view = finder.findRequiredView(source, R.id.tv_store_item_title4, "field 'tvTitle4'");
    target.tvTitle4 = (TextView) finder.castView(view, R.id.tv_store_item_title4, "field 'tvTitle4'");
    view = finder.findRequiredView(source, R.id.tv_store_item_title5, "field 'tvTitle5'");
    target.tvTitle5 = (TextView) finder.castView(view, R.id.tv_store_item_title5, "field 'tvTitle5'");
    view = finder.findRequiredView(source, R.id.tv_store_item_value1, "field 'tvValue1'");
    target.tvValue1 = (TextView) finder.castView(view, R.id.tv_store_item_value1, "field 'tvValue1'");
    view = finder.findRequiredView(source, R.id.tv_store_item_value2, "field 'tvValue2'");
    target.tvValue2 = (TextView) finder.castView(view, R.id.tv_store_item_value2, "field 'tvValue2'");
    view = finder.findRequiredView(source, R.id.tv_store_item_value3, "field 'tvValue3'");
    target.tvValue3 = (TextView) finder.castView(view, R.id.tv_store_item_value3, "field 'tvValue3'");
    view = finder.findRequiredView(source, R.id.tv_store_item_value4, "field 'tvValue4'");
    target.tvValue4 = (TextView) finder.castView(view, R.id.tv_store_item_value4, "field 'tvValue4'");
    view = finder.findRequiredView(source, R.id.tv_store_item_value5, "field 'tvValue5'");
    target.tvValue5 = (TextView) finder.castView(view, R.id.tv_store_item_value5, "field 'tvValue5'");
    view = finder.findRequiredView(source, R.id.tv_product_list_crossed_price, "field 'tvCrossedPrice'");
    target.tvCrossedPrice = (TextView) finder.castView(view, R.id.tv_product_list_crossed_price, "field 'tvCrossedPrice'");
    // Container that receives the tag icons the adapter creates on each bind.
    view = finder.findRequiredView(source, R.id.ll_prd_list_tag, "field 'll_list_tag'");
    target.ll_list_tag = (LinearLayout) finder.castView(view, R.id.ll_prd_list_tag, "field 'll_list_tag'");
    view = finder.findRequiredView(source, R.id.iv_store_business, "field 'ivStoreBusiness'");
    target.ivStoreBusiness = (ImageView) finder.castView(view, R.id.iv_store_business, "field 'ivStoreBusiness'");
  }

  /**
   * Drops each reference set by bind so the holder no longer keeps the views alive. After this,
   * any access to these fields through the holder sees null until bind runs again.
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
    target.ll_list_tag = null;
    target.ivStoreBusiness = null;
  }
}
