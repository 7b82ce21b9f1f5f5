/*
 * Connects the views of one item layout to the fields of a CartMutilAdapter.ViewHolder, and later
 * lets go of them. bind looks up each resource id in the source through the ButterKnife Finder,
 * casts the view to the field's type where needed, and stores it on the target. unbind sets the
 * same 46 fields back to null. These holder fields are the only shared state, so holder code that
 * reads them has to run after bind and before unbind. Every lookup is required, so a layout that
 * lacks any listed id makes bind fail rather than leave a field null.
 */
package com.ixrodor.qianxian.features.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

/**
 * The type bound lets this binder serve ViewHolder and any subclass of it. The binder writes to
 * the target's fields directly, so those fields must be visible from this package and cannot be
 * private.
 */
public class CartMutilAdapter$ViewHolder$$ViewBinder<T extends CartMutilAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The binder never inspects source itself; the Finder decides how to search it for ids. The
   * single local view is reused for every lookup and holds only the most recent result between a
   * find and its matching assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and its message uses the quoted description.
    // The error therefore names the holder field to check, here cbCartItem, rather than only a
    // numeric id. Each field follows the same two steps: find the view, then assign it.
    view = finder.findRequiredView(source, R.id.cb_cart_item, "field 'cbCartItem'");
    // castView converts the found view to the type of the field being assigned, inferred from the
    // left-hand side. If the layout's widget class does not fit the declared field type, the call
    // fails here, and the message again carries the field description.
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
    // No castView here: the found View is stored as it is, so this field's type accepts a plain
    // View. cartTopLine and cartItemLine, further down, are handled the same way.
    view = finder.findRequiredView(source, R.id.cart_item_line_mutil, "field 'cartItemLineMutil'");
    target.cartItemLineMutil = view;
    view = finder.findRequiredView(source, R.id.tv_single_cash_name_mutil, "field 'tvSingleCashNameMutil'");
    target.tvSingleCashNameMutil = finder.castView(view, R.id.tv_single_cash_name_mutil, "field 'tvSingleCashNameMutil'");
    view = finder.findRequiredView(source, R.id.tv_single_cash_num_mutil, "field 'tvSingleCashNumMutil'");
    target.tvSingleCashNumMutil = finder.castView(view, R.id.tv_single_cash_num_mutil, "field 'tvSingleCashNumMutil'");
    view = finder.findRequiredView(source, R.id.ll_single_cash_mutil, "field 'llSingleCashMutil'");
    target.llSingleCashMutil = finder.castView(view, R.id.ll_single_cash_mutil, "field 'llSingleCashMutil'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_name_mutil, "field 'tvSingleGiftNameMutil'");
    target.tvSingleGiftNameMutil = finder.castView(view, R.id.tv_single_gift_name_mutil, "field 'tvSingleGiftNameMutil'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_num_mutil, "field 'tvSingleGiftNumMutil'");
    target.tvSingleGiftNumMutil = finder.castView(view, R.id.tv_single_gift_num_mutil, "field 'tvSingleGiftNumMutil'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_go_mutil, "field 'tvSingleGiftGoMutil'");
    target.tvSingleGiftGoMutil = finder.castView(view, R.id.tv_single_gift_go_mutil, "field 'tvSingleGiftGoMutil'");
    view = finder.findRequiredView(source, R.id.ll_single_gift_list_mutil, "field 'llSingleGiftListMutil'");
    target.llSingleGiftListMutil = finder.castView(view, R.id.ll_single_gift_list_mutil, "field 'llSingleGiftListMutil'");
    view = finder.findRequiredView(source, R.id.ll_single_gift_mutil, "field 'llSingleGiftMutil'");
    target.llSingleGiftMutil = finder.castView(view, R.id.ll_single_gift_mutil, "field 'llSingleGiftMutil'");
    view = finder.findRequiredView(source, R.id.ll_single_promotion_mutil, "field 'llSinglePromotionMutil'");
    target.llSinglePromotionMutil = finder.castView(view, R.id.ll_single_promotion_mutil, "field 'llSinglePromotionMutil'");
    // The id and the field name differ here: the lookup uses tv_single_cash_type_mutil, but the
    // description and the assignment use tvCashTypeMutil. Renaming either the id or the field
    // means editing all three places on these two lines together. The gift-type pair below works
    // the same way.
    view = finder.findRequiredView(source, R.id.tv_single_cash_type_mutil, "field 'tvCashTypeMutil'");
    target.tvCashTypeMutil = finder.castView(view, R.id.tv_single_cash_type_mutil, "field 'tvCashTypeMutil'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_type_mutil, "field 'tvGiftTypeMutil'");
    target.tvGiftTypeMutil = finder.castView(view, R.id.tv_single_gift_type_mutil, "field 'tvGiftTypeMutil'");
    view = finder.findRequiredView(source, R.id.tv_goods_rebate_mutil, "field 'tvGoodsRebateMutil'");
    target.tvGoodsRebateMutil = finder.castView(view, R.id.tv_goods_rebate_mutil, "field 'tvGoodsRebateMutil'");
    view = finder.findRequiredView(source, R.id.ll_cart_rebate_mutil, "field 'llCartRebateMutil'");
    target.llCartRebateMutil = finder.castView(view, R.id.ll_cart_rebate_mutil, "field 'llCartRebateMutil'");
    view = finder.findRequiredView(source, R.id.ll_cart_no_privilege, "field 'llCartNoPrivilege'");
    target.llCartNoPrivilege = finder.castView(view, R.id.ll_cart_no_privilege, "field 'llCartNoPrivilege'");
    view = finder.findRequiredView(source, R.id.cart_top_line, "field 'cartTopLine'");
    target.cartTopLine = view;
    view = finder.findRequiredView(source, R.id.cart_item_line, "field 'cartItemLine'");
    target.cartItemLine = view;
    // These cash and gift views use ids separate from the suffixed set above and go into separate
    // fields. Since every lookup is required, both sets must be present in the same inflated
    // layout, even if only one is shown at a time.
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
    view = finder.findRequiredView(source, R.id.tv_single_cash_type, "field 'tvCashType'");
    target.tvCashType = finder.castView(view, R.id.tv_single_cash_type, "field 'tvCashType'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_type, "field 'tvGiftType'");
    target.tvGiftType = finder.castView(view, R.id.tv_single_gift_type, "field 'tvGiftType'");
    // This group has its own ids and fields, distinct from the plain and suffixed gift groups. It
    // follows the same find-then-cast pattern, so each needs a matching view of a compatible type
    // in the layout.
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
    // Resource names keep their exact case. This id is referenced as ll_single_gift_Pro, so the
    // layout must declare it with that same spelling for the lookup to succeed.
    view = finder.findRequiredView(source, R.id.ll_single_gift_Pro, "field 'llSingleGiftPro'");
    target.llSingleGiftPro = finder.castView(view, R.id.ll_single_gift_Pro, "field 'llSingleGiftPro'");
    view = finder.findRequiredView(source, R.id.tv_single_repurchase_type_pro_mutil, "field 'tvSingleRepurchaseTypeProMutil'");
    target.tvSingleRepurchaseTypeProMutil = finder.castView(view, R.id.tv_single_repurchase_type_pro_mutil, "field 'tvSingleRepurchaseTypeProMutil'");
    view = finder.findRequiredView(source, R.id.tv_single_repurchase_name_pro_mutil, "field 'tvSingleRepurchaseNameProMutil'");
    target.tvSingleRepurchaseNameProMutil = finder.castView(view, R.id.tv_single_repurchase_name_pro_mutil, "field 'tvSingleRepurchaseNameProMutil'");
    view = finder.findRequiredView(source, R.id.tv_single_repurchase_num_pro_mutil, "field 'tvSingleRepurchaseNumProMutil'");
    target.tvSingleRepurchaseNumProMutil = finder.castView(view, R.id.tv_single_repurchase_num_pro_mutil, "field 'tvSingleRepurchaseNumProMutil'");
    view = finder.findRequiredView(source, R.id.tv_single_repurchase_go_pro_mutil, "field 'tvSingleRepurchaseGoProMutil'");
    target.tvSingleRepurchaseGoProMutil = finder.castView(view, R.id.tv_single_repurchase_go_pro_mutil, "field 'tvSingleRepurchaseGoProMutil'");
    view = finder.findRequiredView(source, R.id.ll_single_repurchase_list_pro_mutil, "field 'llSingleRepurchaseListProMutil'");
    target.llSingleRepurchaseListProMutil = finder.castView(view, R.id.ll_single_repurchase_list_pro_mutil, "field 'llSingleRepurchaseListProMutil'");
    view = finder.findRequiredView(source, R.id.ll_single_repurchase_Pro_mutil, "field 'llSingleRepurchaseProMutil'");
    // The fields are assigned one after another, so an exception partway through leaves earlier
    // fields set and later ones unchanged. Only a bind that completes guarantees that all 46
    // fields point at views from this source.
    target.llSingleRepurchaseProMutil = finder.castView(view, R.id.ll_single_repurchase_Pro_mutil, "field 'llSingleRepurchaseProMutil'");
  }

  /**
   * Only the holder's references are cleared. The views themselves are not changed or detached,
   * and the target is not checked for null before its fields are written.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the same order bind assigns them, and each field bind sets appears
    // here once. A field added to bind needs a matching line here, or the holder keeps that view
    // reference after unbind.
    target.cbCartItem = null;
    target.sdvCatItem = null;
    target.tvCartItem = null;
    target.tvCartItemTitle = null;
    target.tvCartItemPrice = null;
    target.ivCartItemDelete = null;
    target.etCartItemNum = null;
    target.cartItemLineMutil = null;
    target.tvSingleCashNameMutil = null;
    target.tvSingleCashNumMutil = null;
    target.llSingleCashMutil = null;
    target.tvSingleGiftNameMutil = null;
    target.tvSingleGiftNumMutil = null;
    target.tvSingleGiftGoMutil = null;
    target.llSingleGiftListMutil = null;
    target.llSingleGiftMutil = null;
    target.llSinglePromotionMutil = null;
    target.tvCashTypeMutil = null;
    target.tvGiftTypeMutil = null;
    target.tvGoodsRebateMutil = null;
    target.llCartRebateMutil = null;
    target.llCartNoPrivilege = null;
    // The three fields assigned without castView are cleared in the same way as the cast ones.
    target.cartTopLine = null;
    target.cartItemLine = null;
    target.tvSingleCashName = null;
    target.tvSingleCashNum = null;
    target.llSingleCash = null;
    target.tvSingleGiftName = null;
    target.tvSingleGiftNum = null;
    target.tvSingleGiftGo = null;
    target.llSingleGiftList = null;
    target.llSingleGift = null;
    target.tvCashType = null;
    target.tvGiftType = null;
    target.tvSingleGiftTypePro = null;
    target.tvSingleGiftNamePro = null;
    target.tvSingleGiftNumPro = null;
    target.tvSingleGiftGoPro = null;
    target.llSingleGiftListPro = null;
    target.llSingleGiftPro = null;
    target.tvSingleRepurchaseTypeProMutil = null;
    target.tvSingleRepurchaseNameProMutil = null;
    target.tvSingleRepurchaseNumProMutil = null;
    target.tvSingleRepurchaseGoProMutil = null;
    target.llSingleRepurchaseListProMutil = null;
    // From here until bind runs again, any holder code that dereferences one of these fields
    // throws NullPointerException, so updates must not reach a holder after it has been unbound.
    target.llSingleRepurchaseProMutil = null;
  }
}
