/*
 * Looks up every view a cart row's holder needs by resource ID and stores it in the matching
 * holder field, then clears those fields again on release. bind runs when the holder constructor
 * calls ButterKnife.bind; each view is found through the Finder, then cast to the field's declared
 * type. unbind sets the same fields back to null, so the two methods must list the same set of
 * fields for a holder to be fully bound and fully released.
 */
package com.ixrodor.qianxian.features.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;

/**
 * ButterKnife finds this binder by the holder's class name. The type bound lets it write the
 * package-private fields of CartAdapter.ViewHolder directly, so a field renamed or retyped there
 * has to be changed here as well.
 */
public class CartAdapter$ViewHolder$$ViewBinder<T extends com.ixrodor.qianxian.features.cart.CartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Works in pairs of calls for each of the 28 fields. findRequiredView fails if the ID is missing
   * from the source view, and castView fails if the view is not of the field's type. The quoted
   * "field '…'" text is only used to name the field in those failure messages. The order of the
   * pairs does not matter, because each pair only writes its own field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the row's item view passed to ButterKnife.bind, so each lookup searches inside
    // that one inflated row.
    view = finder.findRequiredView(source, R.id.cb_cart_item, "field 'cbCartItem'");
    target.cbCartItem = finder.castView(view, R.id.cb_cart_item, "field 'cbCartItem'");
    view = finder.findRequiredView(source, R.id.sdv_cat_item, "field 'sdvCatItem'");
    target.sdvCatItem = finder.castView(view, R.id.sdv_cat_item, "field 'sdvCatItem'");
    view = finder.findRequiredView(source, R.id.tv_cart_item, "field 'tvCartItem'");
    target.tvCartItem = finder.castView(view, R.id.tv_cart_item, "field 'tvCartItem'");
    view = finder.findRequiredView(source, R.id.tv_cart_item_title, "field 'tvCartItemTitle'");
    target.tvCartItemTitle = finder.castView(view, R.id.tv_cart_item_title, "field 'tvCartItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_cart_item_price, "field 'tvCartItemPrice'");
    target.tvCartItemPrice = finder.castView(view, R.id.tv_cart_item_price, "field 'tvCartItemPrice'");
    view = finder.findRequiredView(source, R.id.iv_cart_item_delete, "field 'ivCartItemDelete'");
    target.ivCartItemDelete = finder.castView(view, R.id.iv_cart_item_delete, "field 'ivCartItemDelete'");
    view = finder.findRequiredView(source, R.id.et_cart_item_num, "field 'etCartItemNum'");
    target.etCartItemNum = finder.castView(view, R.id.et_cart_item_num, "field 'etCartItemNum'");
    // The holder declares cartItemLine as a plain View, so the found view is assigned as it is,
    // with no castView step.
    view = finder.findRequiredView(source, R.id.cart_item_line, "field 'cartItemLine'");
    target.cartItemLine = view;
    view = finder.findRequiredView(source, R.id.tv_single_cash_name, "field 'tvSingleCashName'");
    target.tvSingleCashName = finder.castView(view, R.id.tv_single_cash_name, "field 'tvSingleCashName'");
    view = finder.findRequiredView(source, R.id.tv_single_cash_num, "field 'tvSingleCashNum'");
    target.tvSingleCashNum = finder.castView(view, R.id.tv_single_cash_num, "field 'tvSingleCashNum'");
    view = finder.findRequiredView(source, R.id.ll_single_cash, "field 'llSingleCash'");
    target.llSingleCash = finder.castView(view, R.id.ll_single_cash, "field 'llSingleCash'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_name, "field 'tvSingleGiftName'");
    target.tvSingleGiftName = finder.castView(view, R.id.tv_single_gift_name, "field 'tvSingleGiftName'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_num, "field 'tvSingleGiftNum'");
    target.tvSingleGiftNum = finder.castView(view, R.id.tv_single_gift_num, "field 'tvSingleGiftNum'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_go, "field 'tvSingleGiftGo'");
    target.tvSingleGiftGo = finder.castView(view, R.id.tv_single_gift_go, "field 'tvSingleGiftGo'");
    view = finder.findRequiredView(source, R.id.ll_single_gift_list, "field 'llSingleGiftList'");
    target.llSingleGiftList = finder.castView(view, R.id.ll_single_gift_list, "field 'llSingleGiftList'");
    view = finder.findRequiredView(source, R.id.ll_single_gift, "field 'llSingleGift'");
    target.llSingleGift = finder.castView(view, R.id.ll_single_gift, "field 'llSingleGift'");
    view = finder.findRequiredView(source, R.id.ll_single_promotion, "field 'llSinglePromotion'");
    target.llSinglePromotion = finder.castView(view, R.id.ll_single_promotion, "field 'llSinglePromotion'");
    // The resource ID and the field name differ here (tv_single_cash_type goes to tvCashType), so
    // a search by either name alone misses half of this binding.
    view = finder.findRequiredView(source, R.id.tv_single_cash_type, "field 'tvCashType'");
    target.tvCashType = finder.castView(view, R.id.tv_single_cash_type, "field 'tvCashType'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_type, "field 'tvSingleGiftType'");
    target.tvSingleGiftType = finder.castView(view, R.id.tv_single_gift_type, "field 'tvSingleGiftType'");
    view = finder.findRequiredView(source, R.id.ll_cart_no_privilege, "field 'llCartNoPrivilege'");
    target.llCartNoPrivilege = finder.castView(view, R.id.ll_cart_no_privilege, "field 'llCartNoPrivilege'");
    view = finder.findRequiredView(source, R.id.tv_goods_rebate, "field 'tvGoodsRebate'");
    target.tvGoodsRebate = finder.castView(view, R.id.tv_goods_rebate, "field 'tvGoodsRebate'");
    view = finder.findRequiredView(source, R.id.ll_cart_rebate, "field 'llCartRebate'");
    target.llCartRebate = finder.castView(view, R.id.ll_cart_rebate, "field 'llCartRebate'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_type_pro, "field 'tvSingleGiftTypePro'");
    target.tvSingleGiftTypePro = finder.castView(view, R.id.tv_single_gift_type_pro, "field 'tvSingleGiftTypePro'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_name_pro, "field 'tvSingleGiftNamePro'");
    target.tvSingleGiftNamePro = finder.castView(view, R.id.tv_single_gift_name_pro, "field 'tvSingleGiftNamePro'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_num_pro, "field 'tvSingleGiftNumPro'");
    target.tvSingleGiftNumPro = finder.castView(view, R.id.tv_single_gift_num_pro, "field 'tvSingleGiftNumPro'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_go_pro, "field 'tvSingleGiftGoPro'");
    target.tvSingleGiftGoPro = finder.castView(view, R.id.tv_single_gift_go_pro, "field 'tvSingleGiftGoPro'");
    view = finder.findRequiredView(source, R.id.ll_single_gift_list_pro, "field 'llSingleGiftListPro'");
    target.llSingleGiftListPro = finder.castView(view, R.id.ll_single_gift_list_pro, "field 'llSingleGiftListPro'");
    // The ID contains a capital P (ll_single_gift_Pro), unlike the other IDs. The reference has to
    // match the layout resource name exactly, or the build fails or the lookup fails at bind time.
    view = finder.findRequiredView(source, R.id.ll_single_gift_Pro, "field 'llSingleGiftPro'");
    target.llSingleGiftPro = finder.castView(view, R.id.ll_single_gift_Pro, "field 'llSingleGiftPro'");
  }

  /**
   * Clears each field that bind set, so the holder stops referencing the row's views. Any holder
   * code that runs after this sees null in every one of these fields.
   */
  @Override public void unbind(T target) {
    target.cbCartItem = null;
    target.sdvCatItem = null;
    target.tvCartItem = null;
    target.tvCartItemTitle = null;
    target.tvCartItemPrice = null;
    target.ivCartItemDelete = null;
    target.etCartItemNum = null;
    target.cartItemLine = null;
    target.tvSingleCashName = null;
    target.tvSingleCashNum = null;
    target.llSingleCash = null;
    target.tvSingleGiftName = null;
    target.tvSingleGiftNum = null;
    target.tvSingleGiftGo = null;
    target.llSingleGiftList = null;
    target.llSingleGift = null;
    target.llSinglePromotion = null;
    target.tvCashType = null;
    target.tvSingleGiftType = null;
    target.llCartNoPrivilege = null;
    target.tvGoodsRebate = null;
    target.llCartRebate = null;
    target.tvSingleGiftTypePro = null;
    target.tvSingleGiftNamePro = null;
    target.tvSingleGiftNumPro = null;
    target.tvSingleGiftGoPro = null;
    target.llSingleGiftListPro = null;
    target.llSingleGiftPro = null;
  }
}
