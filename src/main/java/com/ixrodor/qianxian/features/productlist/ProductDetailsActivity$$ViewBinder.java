/*
 * Fills the product details activity's view fields from its layout and wires their click
 * listeners. bind must run before the activity touches any of these fields, and unbind reverses
 * only the field assignments. Every lookup uses findRequiredView, so an id missing from the layout
 * makes bind throw with the quoted description instead of leaving a field null. The listeners hold
 * the activity and forward to one of three of its methods: onClick, showLevelLayout or
 * hideLevelLayout.
 */
package com.ixrodor.qianxian.features.productlist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

/**
 * Binds the views of activity_product_details. The level row opens the tier panel through
 * ShowLevelLayoutClick, its close button and dimmed background close it through
 * HideLevelLayoutClick; the other clicks go to ProductDetailsActivity.onClick through the named
 * Click listener.
 */
public class ProductDetailsActivity$$ViewBinder<T extends ProductDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id, the view is looked up in source through the Finder, then castView types it to the
   * field. A view whose class does not fit the field's type makes castView throw, again naming the
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for all lookups, so each listener must be attached right after its own
    // lookup and before the next one overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.ll_details_root, "field 'llDetailsRoot'");
    // castView returns the view already typed for the field, so no cast is written here; the id is
    // passed again only for the error message.
    target.llDetailsRoot = finder.castView(view, R.id.ll_details_root, "field 'llDetailsRoot'");
    // The description names both the field and the method because this view gets a field and a
    // listener; the text appears only in the error message.
    view = finder.findRequiredView(source, R.id.iv_details_back, "field 'ivDetailsBack' and method 'onClick'");
    target.ivDetailsBack = finder.castView(view, R.id.iv_details_back, "field 'ivDetailsBack'");
    // Each clickable view gets its own Click, but all of them call the same onClick, which
    // receives the clicked view and so can tell them apart.
    view.setOnClickListener(new Click(target));
    view = finder.findRequiredView(source, R.id.tv_details_share, "field 'tvDetailsShare' and method 'onClick'");
    target.tvDetailsShare = finder.castView(view, R.id.tv_details_share, "field 'tvDetailsShare'");
    view.setOnClickListener(new Click(target));
    // The fields do not depend on each other, so the lookups can come in any order; only the
    // pairing of lookup, cast and listener for each view matters.
    view = finder.findRequiredView(source, R.id.sv_details, "field 'svDetails'");
    target.svDetails = finder.castView(view, R.id.sv_details, "field 'svDetails'");
    // The picture pager is bound without a listener, like most views here, so its touches are
    // handled by the view itself.
    view = finder.findRequiredView(source, R.id.vp_details_pictures, "field 'vpDetailsPictures'");
    target.vpDetailsPictures = finder.castView(view, R.id.vp_details_pictures, "field 'vpDetailsPictures'");
    view = finder.findRequiredView(source, R.id.tv_details_pager_index, "field 'tvDetailsPagerIndex'");
    target.tvDetailsPagerIndex = finder.castView(view, R.id.tv_details_pager_index, "field 'tvDetailsPagerIndex'");
    view = finder.findRequiredView(source, R.id.tv_details_price_name, "field 'tvDetailsPriceName'");
    target.tvDetailsPriceName = finder.castView(view, R.id.tv_details_price_name, "field 'tvDetailsPriceName'");
    view = finder.findRequiredView(source, R.id.tv_details_price, "field 'tvDetailsPrice'");
    target.tvDetailsPrice = finder.castView(view, R.id.tv_details_price, "field 'tvDetailsPrice'");
    view = finder.findRequiredView(source, R.id.tv_details_sale_unit, "field 'tvDetailsSaleUnit'");
    target.tvDetailsSaleUnit = finder.castView(view, R.id.tv_details_sale_unit, "field 'tvDetailsSaleUnit'");
    view = finder.findRequiredView(source, R.id.tv_details_avg_price, "field 'tvDetailsAvgPrice'");
    target.tvDetailsAvgPrice = finder.castView(view, R.id.tv_details_avg_price, "field 'tvDetailsAvgPrice'");
    view = finder.findRequiredView(source, R.id.tv_details_crossed_price, "field 'tvDetailsCrossedPrice'");
    target.tvDetailsCrossedPrice = finder.castView(view, R.id.tv_details_crossed_price, "field 'tvDetailsCrossedPrice'");
    // The sale-down container and its four texts are separate fields; hiding the container hides
    // the texts with it but leaves their text as set.
    view = finder.findRequiredView(source, R.id.ll_details_saledown, "field 'llDetailsSaledown'");
    target.llDetailsSaledown = finder.castView(view, R.id.ll_details_saledown, "field 'llDetailsSaledown'");
    view = finder.findRequiredView(source, R.id.tv_details_saledown_title, "field 'tvDetailsSaledownTitle'");
    target.tvDetailsSaledownTitle = finder.castView(view, R.id.tv_details_saledown_title, "field 'tvDetailsSaledownTitle'");
    view = finder.findRequiredView(source, R.id.tv_details_saledown_status, "field 'tvDetailsSaledownStatus'");
    target.tvDetailsSaledownStatus = finder.castView(view, R.id.tv_details_saledown_status, "field 'tvDetailsSaledownStatus'");
    view = finder.findRequiredView(source, R.id.tv_details_saledown_price, "field 'tvDetailsSaledownPrice'");
    target.tvDetailsSaledownPrice = finder.castView(view, R.id.tv_details_saledown_price, "field 'tvDetailsSaledownPrice'");
    view = finder.findRequiredView(source, R.id.tv_details_saledown_time, "field 'tvDetailsSaledownTime'");
    target.tvDetailsSaledownTime = finder.castView(view, R.id.tv_details_saledown_time, "field 'tvDetailsSaledownTime'");
    view = finder.findRequiredView(source, R.id.tv_details_name, "field 'tvDetailsName'");
    target.tvDetailsName = finder.castView(view, R.id.tv_details_name, "field 'tvDetailsName'");
    view = finder.findRequiredView(source, R.id.tv_details_promotion_word, "field 'tvDetailsPromotionWord'");
    target.tvDetailsPromotionWord = finder.castView(view, R.id.tv_details_promotion_word, "field 'tvDetailsPromotionWord'");
    view = finder.findRequiredView(source, R.id.tv_details_recommend_words, "field 'tvDetailsRecommendWords'");
    target.tvDetailsRecommendWords = finder.castView(view, R.id.tv_details_recommend_words, "field 'tvDetailsRecommendWords'");
    view = finder.findRequiredView(source, R.id.ll_details_tags, "field 'llDetailsTags'");
    target.llDetailsTags = finder.castView(view, R.id.ll_details_tags, "field 'llDetailsTags'");
    view = finder.findRequiredView(source, R.id.tv_details_reviews, "field 'tvDetailsReviews'");
    target.tvDetailsReviews = finder.castView(view, R.id.tv_details_reviews, "field 'tvDetailsReviews'");
    // The level row is the single view bound to showLevelLayout; this passes the binder instance
    // to the listener along with the target.
    view = finder.findRequiredView(source, R.id.rl_details_level, "field 'rlDetailsLevel' and method 'showLevelLayout'");
    target.rlDetailsLevel = finder.castView(view, R.id.rl_details_level, "field 'rlDetailsLevel'");
    view.setOnClickListener(new ShowLevelLayoutClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_details_level_summary, "field 'tvDetailsLevelSummary'");
    target.tvDetailsLevelSummary = finder.castView(view, R.id.tv_details_level_summary, "field 'tvDetailsLevelSummary'");
    view = finder.findRequiredView(source, R.id.ll_details_rebate, "field 'llDetailsRebate'");
    target.llDetailsRebate = finder.castView(view, R.id.ll_details_rebate, "field 'llDetailsRebate'");
    // The rebate block and its list are bound separately, as are the attribute block and its list
    // below.
    view = finder.findRequiredView(source, R.id.ll_details_rebate_list, "field 'llDetailsRebateList'");
    target.llDetailsRebateList = finder.castView(view, R.id.ll_details_rebate_list, "field 'llDetailsRebateList'");
    view = finder.findRequiredView(source, R.id.ll_details_promotions, "field 'llDetailsPromotions'");
    target.llDetailsPromotions = finder.castView(view, R.id.ll_details_promotions, "field 'llDetailsPromotions'");
    view = finder.findRequiredView(source, R.id.ll_details_info, "field 'llDetailsInfo'");
    target.llDetailsInfo = finder.castView(view, R.id.ll_details_info, "field 'llDetailsInfo'");
    view = finder.findRequiredView(source, R.id.ll_details_attributes, "field 'llDetailsAttributes'");
    target.llDetailsAttributes = finder.castView(view, R.id.ll_details_attributes, "field 'llDetailsAttributes'");
    view = finder.findRequiredView(source, R.id.ll_details_attribute_list, "field 'llDetailsAttributeList'");
    target.llDetailsAttributeList = finder.castView(view, R.id.ll_details_attribute_list, "field 'llDetailsAttributeList'");
    view = finder.findRequiredView(source, R.id.ll_details_images, "field 'llDetailsImages'");
    target.llDetailsImages = finder.castView(view, R.id.ll_details_images, "field 'llDetailsImages'");
    // tvDetailsMore is one of nine views that report to onClick, with back, share, retry, cart,
    // sub, quantity, add and add-to-cart.
    view = finder.findRequiredView(source, R.id.tv_details_more, "field 'tvDetailsMore' and method 'onClick'");
    target.tvDetailsMore = finder.castView(view, R.id.tv_details_more, "field 'tvDetailsMore'");
    view.setOnClickListener(new Click(target));
    view = finder.findRequiredView(source, R.id.ll_details_error, "field 'llDetailsError'");
    target.llDetailsError = finder.castView(view, R.id.ll_details_error, "field 'llDetailsError'");
    view = finder.findRequiredView(source, R.id.tv_details_error, "field 'tvDetailsError'");
    target.tvDetailsError = finder.castView(view, R.id.tv_details_error, "field 'tvDetailsError'");
    // The retry button sits inside the error block bound just above; its clicks go through onClick
    // like the others.
    view = finder.findRequiredView(source, R.id.btn_details_retry, "field 'btnDetailsRetry' and method 'onClick'");
    target.btnDetailsRetry = finder.castView(view, R.id.btn_details_retry, "field 'btnDetailsRetry'");
    view.setOnClickListener(new Click(target));
    view = finder.findRequiredView(source, R.id.fl_details_cart, "field 'flDetailsCart' and method 'onClick'");
    target.flDetailsCart = finder.castView(view, R.id.fl_details_cart, "field 'flDetailsCart'");
    view.setOnClickListener(new Click(target));
    view = finder.findRequiredView(source, R.id.tv_details_cart_count, "field 'tvDetailsCartCount'");
    target.tvDetailsCartCount = finder.castView(view, R.id.tv_details_cart_count, "field 'tvDetailsCartCount'");
    // Sub, quantity and add each get a Click of their own, so onClick sees three different views
    // for the quantity controls.
    view = finder.findRequiredView(source, R.id.tv_details_sub, "field 'tvDetailsSub' and method 'onClick'");
    target.tvDetailsSub = finder.castView(view, R.id.tv_details_sub, "field 'tvDetailsSub'");
    view.setOnClickListener(new Click(target));
    view = finder.findRequiredView(source, R.id.tv_details_quantity, "field 'tvDetailsQuantity' and method 'onClick'");
    target.tvDetailsQuantity = finder.castView(view, R.id.tv_details_quantity, "field 'tvDetailsQuantity'");
    view.setOnClickListener(new Click(target));
    view = finder.findRequiredView(source, R.id.tv_details_add, "field 'tvDetailsAdd' and method 'onClick'");
    target.tvDetailsAdd = finder.castView(view, R.id.tv_details_add, "field 'tvDetailsAdd'");
    view.setOnClickListener(new Click(target));
    view = finder.findRequiredView(source, R.id.tv_details_unit, "field 'tvDetailsUnit'");
    target.tvDetailsUnit = finder.castView(view, R.id.tv_details_unit, "field 'tvDetailsUnit'");
    // Like the cart frame, the add-to-cart button reports to onClick, and the debounce keeps a
    // rapid double tap from counting twice.
    view = finder.findRequiredView(source, R.id.btn_details_add_cart, "field 'btnDetailsAddCart' and method 'onClick'");
    target.btnDetailsAddCart = finder.castView(view, R.id.btn_details_add_cart, "field 'btnDetailsAddCart'");
    view.setOnClickListener(new Click(target));
    // The overlay root has its own listener, so a tap anywhere on it that no child consumes calls
    // hideLevelLayout; llDetailsLevelPanel below gets no listener.
    view = finder.findRequiredView(source, R.id.rl_details_level_layout, "field 'rlDetailsLevelLayout' and method 'hideLevelLayout'");
    target.rlDetailsLevelLayout = finder.castView(view, R.id.rl_details_level_layout, "field 'rlDetailsLevelLayout'");
    view.setOnClickListener(new HideLevelLayoutClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_details_level_panel, "field 'llDetailsLevelPanel'");
    target.llDetailsLevelPanel = finder.castView(view, R.id.ll_details_level_panel, "field 'llDetailsLevelPanel'");
    // This is the second view tied to hideLevelLayout; the activity gets whichever of the two
    // views was tapped.
    view = finder.findRequiredView(source, R.id.tv_details_level_close, "field 'tvDetailsLevelClose' and method 'hideLevelLayout'");
    target.tvDetailsLevelClose = finder.castView(view, R.id.tv_details_level_close, "field 'tvDetailsLevelClose'");
    view.setOnClickListener(new HideLevelLayoutClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_details_level_list, "field 'llDetailsLevelList'");
    target.llDetailsLevelList = finder.castView(view, R.id.ll_details_level_list, "field 'llDetailsLevelList'");
  }

  /**
   * Nulls the bound fields; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    // A click that arrives after this still reaches the activity through the listeners left on the
    // views, and finds these fields null.
    target.llDetailsRoot = null;
    target.ivDetailsBack = null;
    target.tvDetailsShare = null;
    target.svDetails = null;
    target.vpDetailsPictures = null;
    target.tvDetailsPagerIndex = null;
    target.tvDetailsPriceName = null;
    target.tvDetailsPrice = null;
    target.tvDetailsSaleUnit = null;
    target.tvDetailsAvgPrice = null;
    target.tvDetailsCrossedPrice = null;
    target.llDetailsSaledown = null;
    target.tvDetailsSaledownTitle = null;
    target.tvDetailsSaledownStatus = null;
    target.tvDetailsSaledownPrice = null;
    target.tvDetailsSaledownTime = null;
    target.tvDetailsName = null;
    target.tvDetailsPromotionWord = null;
    target.tvDetailsRecommendWords = null;
    target.llDetailsTags = null;
    target.tvDetailsReviews = null;
    target.rlDetailsLevel = null;
    target.tvDetailsLevelSummary = null;
    target.llDetailsRebate = null;
    target.llDetailsRebateList = null;
    target.llDetailsPromotions = null;
    target.llDetailsInfo = null;
    target.llDetailsAttributes = null;
    target.llDetailsAttributeList = null;
    target.llDetailsImages = null;
    target.tvDetailsMore = null;
    target.llDetailsError = null;
    target.tvDetailsError = null;
    target.btnDetailsRetry = null;
    target.flDetailsCart = null;
    target.tvDetailsCartCount = null;
    target.tvDetailsSub = null;
    target.tvDetailsQuantity = null;
    target.tvDetailsAdd = null;
    target.tvDetailsUnit = null;
    target.btnDetailsAddCart = null;
    target.rlDetailsLevelLayout = null;
    target.llDetailsLevelPanel = null;
    target.tvDetailsLevelClose = null;
    // unbind has to mirror bind field for field; a field bound there but not nulled here keeps its
    // view referenced after unbind.
    target.llDetailsLevelList = null;
  }

  /**
   * Routes a click to ProductDetailsActivity.onClick; the debounce drops a second click that
   * arrives in quick succession.
   */
  static class Click extends DebouncingOnClickListener {
    /**
     * Held strongly, so the listener keeps the activity reachable for as long as a view holds the
     * listener.
     */
    private final ProductDetailsActivity target;

    Click(ProductDetailsActivity target) {
      this.target = target;
    }

    /**
     * DebouncingOnClickListener calls this only for a click it lets through; p0 is the view that
     * was clicked.
     */
    @Override public void doClick(View p0) {
      target.onClick(p0);
    }
  }

  /**
   * Same shape as Click but forwards to showLevelLayout; it also keeps the binder that created it.
   */
  static class ShowLevelLayoutClick extends DebouncingOnClickListener {
    /**
     * Declared with the raw binder type, so the binder's generic parameter is not kept here.
     */
    final ProductDetailsActivity$$ViewBinder binder;

    final ProductDetailsActivity target;

    ShowLevelLayoutClick(ProductDetailsActivity$$ViewBinder binder,
        ProductDetailsActivity target) {
      // super() is the no-arg constructor of DebouncingOnClickListener; the subclass adds only the
      // two references.
      super();
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      // What showing the tier panel involves is left to the activity; this listener only delivers
      // the view.
      target.showLevelLayout(p0);
    }
  }

  /**
   * Attached to two views, the overlay root and the close text, and forwards both to
   * hideLevelLayout.
   */
  static class HideLevelLayoutClick extends DebouncingOnClickListener {
    final ProductDetailsActivity$$ViewBinder binder;

    final ProductDetailsActivity target;

    HideLevelLayoutClick(ProductDetailsActivity$$ViewBinder binder,
        ProductDetailsActivity target) {
      super();
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      // p0 is rlDetailsLevelLayout or tvDetailsLevelClose, whichever was tapped.
      target.hideLevelLayout(p0);
    }
  }
}
