/*
 * Runs the shopping cart screen: it asks CartLogic for the cart, tagged with this instance's mTag,
 * and redraws everything from each tagged answer that arrives on the EventBus. showCart rebuilds
 * the row lists that the adapters share. Multi-product groups are flattened into rows, and unmet
 * promotions are attached to the products they name. It then draws the promotion blocks, hints,
 * empty view and totals. Line actions (check, select all, delete, keypad quantity, settle) send
 * "sysNo,value" strings joined by "_", and the answers flow back into showCart. Recommendations
 * are paged by scrolling to the end. mCartLogic only exists after initRequests, and the lists must
 * exist before initViews hands them to the adapters.
 */
package com.ixrodor.qianxian.features.cart;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.GrowingIOStatistics;
import com.ixrodor.qianxian.features.app.LoginChangeEvent;
import com.ixrodor.qianxian.features.app.model.ChangeCityEvent;
import com.ixrodor.qianxian.features.cart.model.AddCartAgainEvent;
import com.ixrodor.qianxian.features.cart.model.AddCartEvent;
import com.ixrodor.qianxian.features.cart.model.CartEvent;
import com.ixrodor.qianxian.features.cart.model.CartResponse;
import com.ixrodor.qianxian.features.cart.model.DeleteCartEvent;
import com.ixrodor.qianxian.features.cart.model.PositionEvent;
import com.ixrodor.qianxian.features.cart.model.UpdateCartEvent;
import com.ixrodor.qianxian.features.cart.recommond.RecommendAdapter;
import com.ixrodor.qianxian.features.cart.recommond.RecommondBean;
import com.ixrodor.qianxian.features.cart.recommond.RecommondCartEvent;
import com.ixrodor.qianxian.features.cart.recommond.RecommondEvent;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.home.fragment.HomeBaseFragment;
import com.ixrodor.qianxian.features.order.GiftActivity;
import com.ixrodor.qianxian.features.order.PlaceOrderActivity;
import com.ixrodor.qianxian.features.order.model.CheckValidateEvent;
import com.ixrodor.qianxian.features.order.model.CreateOrderEvent;
import com.ixrodor.qianxian.features.order.model.RefreshCartEvent;
import com.ixrodor.qianxian.features.order.model.SelectGiftEvent;
import com.ixrodor.qianxian.features.store.adapter.SpaceItemDecoration;
import com.ixrodor.qianxian.network.response.ErrorInfo;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.ui.widget.NumberKeyboardPopupWindow;
import com.ixrodor.qianxian.ui.widget.TitleBar;
import com.ixrodor.qianxian.util.FormatUtils;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Cart screen: the cart tab of HomeActivity (getFragmentCartInstance) and the content of
 * CartActivity (argument "from" = "1"). Shows the cart-level promotions, the single lines
 * (CartAdapter), the lines of multi-product promotions (CartMutilAdapter) and recommendations;
 * lines can be selected, changed, deleted and settled.
 * Several instances can be alive at once, so every cart request carries this instance's tag and
 * only the answers with that tag are handled.
 */
public class FragmentCart extends HomeBaseFragment implements CartAdapter.onCartClickListener,
        CartMutilAdapter.onCartMutilClickListener {

    /**
     * Value of the "from" argument for the copy hosted in an activity. No arguments, or any other
     * value, means tab mode; equals on the constant keeps a null mFrom false.
     */
    private static final String FROM_ACTIVITY = "1";
    private static final String PAGE_NAME = "购物车";
    /**
     * A page of exactly this many recommendations counts as full. Only after a full page does
     * scrolling to the end ask for the next page, at offset plus 20, so a short or failed page
     * ends the paging.
     */
    private static final int RECOMMEND_PAGE_SIZE = 20;

    /**
     * The tab's shared instance, created on first request by getFragmentCartInstance and dropped
     * again in onDestroy.
     */
    private static FragmentCart sFragmentCart;

    @Bind(R.id.title_bar_cart)
    TitleBar mTitleBar;
    @Bind(R.id.sv_cart)
    NestedScrollView svCart;
    @Bind(R.id.tv_cart_hint)
    TextView tvCartHint;
    @Bind(R.id.ll_cart_full_promotion)
    LinearLayout llCartFullPromotion;
    @Bind(R.id.ll_cart_unhit_promotion)
    LinearLayout llCartUnhitPromotion;
    @Bind(R.id.rv_cart_single)
    RecyclerView rvCartSingle;
    @Bind(R.id.rv_cart_mutil)
    RecyclerView rvCartMutil;
    @Bind(R.id.ll_cart_empty)
    LinearLayout llCartEmpty;
    @Bind(R.id.tv_cart_empty)
    TextView tvCartEmpty;
    @Bind(R.id.ll_cart_recommend)
    LinearLayout llCartRecommend;
    @Bind(R.id.tv_cart_recommend_title)
    TextView tvCartRecommendTitle;
    @Bind(R.id.rv_cart_recommend)
    RecyclerView rvCartRecommend;
    @Bind(R.id.ll_cart_bottom)
    LinearLayout llCartBottom;
    @Bind(R.id.cb_cart_all)
    CheckBox cbCartAll;
    @Bind(R.id.tv_cart_total)
    TextView tvCartTotal;
    @Bind(R.id.tv_cart_discount)
    TextView tvCartDiscount;
    @Bind(R.id.tv_cart_settle)
    TextView tvCartSettle;

    /**
     * Echoed back by CartLogic in the cart events, so this instance only handles its own answers.
     */
    private final String mTag = "FragmentCart@" + System.identityHashCode(this);
    /**
     * Read once in initData; isFromActivity compares it on every check.
     */
    private String mFrom;
    /**
     * Null until initRequests runs; reloadIfShown and the RecommondCartEvent handler test for
     * that, because events can arrive earlier.
     */
    private CartLogic mCartLogic;
    /**
     * The last successful cart answer drawn. showCartError sets it to null, and showTotals then
     * shows zero totals.
     */
    private CartResponse mResponse;

    /**
     * The same list object is given to CartAdapter in initViews, so it is only cleared and
     * refilled in place, never replaced.
     */
    private List<CartResponse.DataBean.AppSingleProductListBean> mSingleSet;
    /**
     * Lines of the multi-product promotions, flattened; mMutilGroupSet holds the group of each
     * line at the same index, as CartMutilAdapter expects.
     */
    private List<CartResponse.DataBean.AppSingleProductListBean> mMutilSet;
    /**
     * A group appears here once for each line it contributes. This list and mMutilSet are always
     * cleared and filled together so their indexes stay aligned.
     */
    private List<CartResponse.DataBean.AppMutilProductListBean> mMutilGroupSet;
    private CartAdapter mSingleAdapter;
    private CartMutilAdapter mMutilAdapter;

    private List<RecommondBean.DataBean.ProductListBean> mRecommendSet;
    private RecommendAdapter mRecommendAdapter;
    /**
     * Offset of the last page asked for. An answer for offset 0 replaces the list; any other
     * offset appends to it.
     */
    private int mRecommendOffset;
    /**
     * Size of the last page received, set to 0 after a failure; the scroll listener compares it
     * with RECOMMEND_PAGE_SIZE.
     */
    private int mRecommendLastSize;
    /**
     * Set on the first recommendation request and reset only in initData, so the CartEvent handler
     * asks for page 0 just once.
     */
    private boolean isRecommendRequested;
    /**
     * True from a request until its answer. It blocks repeated scroll requests and makes
     * RecommondEvent ignore answers this instance did not ask for.
     */
    private boolean isRecommendLoading;

    /**
     * Quantity keypad; whenever it closes, its dismiss listener applies the typed value through
     * onQuantityEntered.
     */
    private NumberKeyboardPopupWindow keyboardPopup;
    /**
     * Product whose quantity is being typed on the keypad; null while the keypad is closed.
     */
    private CartResponse.DataBean.ProductBean mEditProduct;
    /**
     * The selected lines sent to the last validity check, handed to PlaceOrderActivity.
     */
    private String mSettleProduct;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public FragmentCart() {
    }

    /**
     * Lazily creates the shared instance used by HomeActivity's cart tab; main thread only.
     */
    public static FragmentCart getFragmentCartInstance() {
        if (sFragmentCart == null) {
            sFragmentCart = new FragmentCart();
        }
        return sFragmentCart;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initData() {
        super.initData();
        // The tab instance is created without arguments, so mFrom stays null there and the screen
        // runs in tab mode.
        mFrom = getArguments() != null ? getArguments().getString("from") : null;
        // The adapters built in initViews keep these very lists, so they must exist by then; later
        // they are only cleared and refilled.
        mSingleSet = new ArrayList<>();
        mMutilSet = new ArrayList<>();
        mMutilGroupSet = new ArrayList<>();
        mRecommendSet = new ArrayList<>();
        mRecommendOffset = 0;
        mRecommendLastSize = 0;
        isRecommendRequested = false;
        isRecommendLoading = false;
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        mTitleBar.setTitle(PAGE_NAME);
        // Only the activity copy gets a back arrow; it finishes the host activity, which closes
        // the cart.
        if (isFromActivity()) {
            mTitleBar.setMode(TitleBar.Mode.NaviBack_Title);
            mTitleBar.setBackOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.finish();
                }
            });
        } else {
            mTitleBar.setMode(TitleBar.Mode.Title_Only);
        }

        mSingleAdapter = new CartAdapter(mActivity, mSingleSet);
        mSingleAdapter.setOnCartClickListener(this);
        rvCartSingle.setLayoutManager(new LinearLayoutManager(mActivity));
        // The three lists sit inside the NestedScrollView svCart and do not scroll on their own.
        // The outer view scrolls, and its listener drives the recommendation paging.
        rvCartSingle.setNestedScrollingEnabled(false);
        rvCartSingle.setAdapter(mSingleAdapter);

        mMutilAdapter = new CartMutilAdapter(mActivity, mMutilSet, mMutilGroupSet);
        mMutilAdapter.setOnCartClickListener(this);
        rvCartMutil.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCartMutil.setNestedScrollingEnabled(false);
        rvCartMutil.setAdapter(mMutilAdapter);

        mRecommendAdapter = new RecommendAdapter(mActivity, mRecommendSet, "购物车推荐列表");
        // Recommendations are laid out in two columns with spacing between the items.
        rvCartRecommend.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvCartRecommend.addItemDecoration(new SpaceItemDecoration(5));
        rvCartRecommend.setNestedScrollingEnabled(false);
        rvCartRecommend.setAdapter(mRecommendAdapter);
        // Hidden until a non-empty recommendation page arrives.
        llCartRecommend.setVisibility(View.GONE);

        // The next page of recommendations is asked for when the list is scrolled to its end and
        // the last page was full.
        svCart.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                                       int oldScrollY) {
                // Example: with content 3000 high in a 1000-high view, the end is reached at
                // scrollY 2000. If the last page had 20 items and offset 0, this asks for offset
                // 20. If that page brings 12 items, lastSize becomes 12 and paging stops. The
                // listener fires on every scroll step at the end, so isRecommendLoading keeps it
                // to one request at a time.
                View child = v.getChildAt(0);
                if (child != null && scrollY >= child.getMeasuredHeight() - v.getMeasuredHeight()
                        && mRecommendLastSize == RECOMMEND_PAGE_SIZE && !isRecommendLoading) {
                    requestRecommend(mRecommendOffset + RECOMMEND_PAGE_SIZE);
                }
            }
        });

        // The keypad's confirm click only dismisses the popup. The quantity is applied from the
        // dismiss listener, so every dismissal applies it, not only this button.
        keyboardPopup = new NumberKeyboardPopupWindow(mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardPopup.dismiss();
            }
        });
        keyboardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onQuantityEntered();
            }
        });
        // Nothing is shown until the first answer arrives.
        rvCartSingle.setVisibility(View.GONE);
        rvCartMutil.setVisibility(View.GONE);
        llCartEmpty.setVisibility(View.GONE);
        llCartBottom.setVisibility(View.GONE);
        tvCartHint.setVisibility(View.GONE);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // BaseLogic builds its dialogs with the context, so it gets the host activity.
        mCartLogic = new CartLogic(mActivity);
        // Inside CartActivity the pager never makes this fragment visible, so it loads at once.
        if (isFromActivity()) {
            loadCart();
        }
    }

    @Override
    protected void execRequest() {
        // Base-class request hook; uses the same load path as onReload and reloadIfShown.
        loadCart();
    }

    /**
     * The cart changes on other screens (adds, buy again, orders), so the tab reloads every time
     * it becomes visible, not only the first time.
     */
    @Override
    protected void onVisible() {
        isFirst = true;
        super.onVisible();
    }

    @Override
    public void onReload() {
        // Retry path: loadCart first hides the no-network view, then asks again.
        loadCart();
    }

    private boolean isFromActivity() {
        return FROM_ACTIVITY.equals(mFrom);
    }

    private void loadCart() {
        // The no-network view is hidden before the request; showCartError shows it again if the
        // answer comes back with no error info.
        hideNoNetwork();
        // The tag comes back in the CartEvent, and onEventMainThread(CartEvent) drops answers
        // whose tag is not this instance's.
        mCartLogic.getCartInfo(mTag);
    }

    /**
     * Reloads at once while the cart is on screen; a hidden tab reloads when it is shown.
     */
    private void reloadIfShown() {
        // An event can arrive before the view exists, after it is gone, or before initRequests; in
        // these cases nothing is requested.
        if (getView() == null || mCartLogic == null) {
            return;
        }
        if (isFromActivity() || isVisible) {
            loadCart();
        }
    }

    private void requestRecommend(int offset) {
        // Set at once, so a second CartEvent arriving before the answer cannot ask for page 0
        // again.
        isRecommendRequested = true;
        isRecommendLoading = true;
        // Stored before the answer so the RecommondEvent handler knows whether to replace the list
        // (offset 0) or append to it.
        mRecommendOffset = offset;
        mCartLogic.getRecommondProduct(offset, 1);
    }

    // ------------------------------------------------------------------ drawing

    private void showCart(CartResponse response) {
        // Stored first because showTotals reads mResponse, not the argument.
        mResponse = response;
        CartResponse.DataBean data = response.getData();
        // Cleared in place because the adapters hold these list objects.
        mSingleSet.clear();
        mMutilSet.clear();
        mMutilGroupSet.clear();
        // Collects unmet promotions that no line takes; they become the cart-level "unmet" blocks.
        List<CartResponse.DataBean.UnHitsPromotionsObjectBean> cartUnHits = new ArrayList<>();
        if (data != null) {
            if (data.getAppSingleProductList() != null) {
                for (CartResponse.DataBean.AppSingleProductListBean row : data.getAppSingleProductList()) {
                    // Rows without a product are dropped here. allRows and its users
                    // (markUnHitPromotions, updateSelectAll, onSelectAll, onSettle) call
                    // getProduct() on every row without a null check.
                    if (row != null && row.getProduct() != null) {
                        // A null hit list is swapped for an empty one, so single rows, like the
                        // flattened multi rows, never carry null.
                        if (row.getAppHitBaseList() == null) {
                            row.setAppHitBaseList(new ArrayList<CartResponse.AppHitBaseListBean>());
                        }
                        mSingleSet.add(row);
                    }
                }
            }
            // Must run before markUnHitPromotions: allRows reads both lists, so unmet promotions
            // can reach multi-product lines as well.
            flattenMutil(data.getAppMutilProductList());
            if (data.getUnHitsPromotionsObject() != null) {
                markUnHitPromotions(data.getUnHitsPromotionsObject(), cartUnHits);
            }
        }
        // Adapters are notified only after both lists are rebuilt. showFullPromotions also needs
        // mSingleAdapter, because it uses the adapter to build the gift views.
        mSingleAdapter.notifyDataSetChanged();
        mMutilAdapter.notifyDataSetChanged();
        showFullPromotions(data);
        showUnHitPromotions(cartUnHits);
        showHint(data);
        // Reset on every successful answer, because showCartError replaces this text with the
        // error message.
        tvCartEmpty.setText("购物车还是空的，去挑点什么吧");
        // Example: no single lines and two multi lines gives hasLines true. The single list stays
        // hidden while the multi list, the bottom bar and the hint can show.
        showCartLines(!mSingleSet.isEmpty() || !mMutilSet.isEmpty());
        // Drawn last, because updateSelectAll walks the lists rebuilt above.
        showTotals();
    }

    /**
     * Copies every line of every multi-product group into its own row; only a group's first row is
     * marked first, and the group goes to mMutilGroupSet at the same index.
     */
    private void flattenMutil(List<CartResponse.DataBean.AppMutilProductListBean> groups) {
        if (groups == null) {
            return;
        }
        for (CartResponse.DataBean.AppMutilProductListBean group : groups) {
            // A null group, or a group with no lines, adds no row and is not stored in
            // mMutilGroupSet.
            if (group == null || ListUtils.isEmpty(group.getAppSingleProductList())) {
                continue;
            }
            // CartMutilAdapter walks the group's hit list on first rows without a null check.
            if (group.getAppHitBaseList() == null) {
                group.setAppHitBaseList(new ArrayList<CartResponse.AppHitBaseListBean>());
            }
            // Example: group A with lines p1 and p2 and group B with p3 gives rows [p1 first, p2,
            // p3 first] and groups [A, A, B]. A skipped line does not clear the flag, so if p1
            // were null, p2 would be A's first row.
            boolean isFirstRow = true;
            for (CartResponse.DataBean.AppMutilProductListBean.AppSingleProductListBeanX line :
                    group.getAppSingleProductList()) {
                if (line == null || line.getProduct() == null) {
                    continue;
                }
                CartResponse.DataBean.AppSingleProductListBean row =
                        new CartResponse.DataBean.AppSingleProductListBean();
                // A null hit list on the line becomes an empty list on the row.
                row.setAppHitBaseList(line.getAppHitBaseList() != null ? line.getAppHitBaseList()
                        : new ArrayList<CartResponse.AppHitBaseListBean>());
                row.setProduct(line.getProduct());
                row.setIsLink(line.getIsLink());
                row.setAppSelectPromotion(line.getAppSelectPromotion());
                row.setIsHitBaseList(line.getIsHitBaseList());
                row.setFirst(isFirstRow);
                isFirstRow = false;
                mMutilSet.add(row);
                mMutilGroupSet.add(group);
            }
        }
    }

    /**
     * Hands each unmet promotion to the products named in its PSysNos, in the slot its type
     * belongs to (3/8 cash, 4/9/10 discount, 1/6 gift, 0 gift-all, 2/7 repurchase). Promotions
     * that reach no product are cart-level and go to cartUnHits.
     */
    private void markUnHitPromotions(List<CartResponse.DataBean.UnHitsPromotionsObjectBean> unHits,
                                     List<CartResponse.DataBean.UnHitsPromotionsObjectBean> cartUnHits) {
        // Snapshot of single rows followed by multi rows, taken after both lists were filled.
        List<CartResponse.DataBean.AppSingleProductListBean> rows = allRows();
        for (CartResponse.DataBean.UnHitsPromotionsObjectBean unHit : unHits) {
            if (unHit == null) {
                continue;
            }
            boolean isMatched = false;
            if (StringUtils.isNotEmpty(unHit.getPSysNos())) {
                // The named products may be separated by commas, underscores or whitespace. For
                // example, "101, 102_103" splits into "101", "102" and "103". A token that matches
                // no sysNo is ignored.
                for (String sysNo : unHit.getPSysNos().split("[,_\\s]+")) {
                    for (CartResponse.DataBean.AppSingleProductListBean row : rows) {
                        // Compared as text against the sysNo. One promotion can mark several
                        // products, and the same product in several rows.
                        if (String.valueOf(row.getProduct().getSysNo()).equals(sysNo.trim())) {
                            // Uses a non-short-circuit OR, so every matching product is still
                            // handed the promotion after the first match. A type putUnHit does not
                            // handle leaves isMatched false even when the named products match, so
                            // such a promotion is shown at cart level.
                            isMatched |= putUnHit(row.getProduct(), unHit);
                        }
                    }
                }
            }
            // Promotions with no product list, no matching product or an unhandled type are shown
            // above the lines instead.
            if (!isMatched) {
                cartUnHits.add(unHit);
            }
        }
    }

    /**
     * A slot the server already filled is kept.
     */
    private boolean putUnHit(CartResponse.DataBean.ProductBean product,
                             CartResponse.DataBean.UnHitsPromotionsObjectBean unHit) {
        // A null name becomes an empty string before the promotion is stored on any product.
        if (unHit.getPromotionsName() == null) {
            unHit.setPromotionsName("");
        }
        // Returns true for every handled type even when the slot is already taken. Example: a type
        // 8 promotion on a product that already has an unCashBean keeps the old one, but still
        // counts as matched, so it is not shown at cart level.
        switch (unHit.getPromotionType()) {
            case 3:
            case 8:
                if (product.getUnCashBean() == null) {
                    product.setUnCashBean(unHit);
                }
                return true;
            case 4:
            case 9:
            case 10:
                if (product.getUnDiscountBean() == null) {
                    product.setUnDiscountBean(unHit);
                }
                return true;
            case 1:
            case 6:
                if (product.getUnGiftBean() == null) {
                    product.setUnGiftBean(unHit);
                }
                return true;
            case 0:
                if (product.getUnAllGiftBean() == null) {
                    product.setUnAllGiftBean(unHit);
                }
                return true;
            case 2:
            case 7:
                if (product.getUnHuanGouBean() == null) {
                    product.setUnHuanGouBean(unHit);
                }
                return true;
            // Any other type is not attached and reports no match.
            default:
                return false;
        }
    }

    /**
     * A new list on each call, single rows first; changing it does not touch the adapters' lists.
     */
    private List<CartResponse.DataBean.AppSingleProductListBean> allRows() {
        List<CartResponse.DataBean.AppSingleProductListBean> rows = new ArrayList<>(mSingleSet);
        rows.addAll(mMutilSet);
        return rows;
    }

    /**
     * One block per cart-level promotion: type, content, amount, the items already chosen and,
     * where the promotion offers gifts or add-on items, a button to choose them.
     */
    private void showFullPromotions(CartResponse.DataBean data) {
        // Blocks are rebuilt from scratch for every answer.
        llCartFullPromotion.removeAllViews();
        if (data == null || ListUtils.isEmpty(data.getAppFullPromotionList())) {
            llCartFullPromotion.setVisibility(View.GONE);
            return;
        }
        llCartFullPromotion.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        for (final CartResponse.DataBean.AppFullPromotionListBean promotion : data.getAppFullPromotionList()) {
            View view = inflater.inflate(R.layout.item_cart_full_promotion, llCartFullPromotion, false);
            TextView tvType = (TextView) view.findViewById(R.id.tv_full_promotion_type);
            TextView tvWord = (TextView) view.findViewById(R.id.tv_full_promotion_word);
            TextView tvAmt = (TextView) view.findViewById(R.id.tv_full_promotion_amt);
            TextView tvDesc = (TextView) view.findViewById(R.id.tv_full_promotion_desc);
            TextView tvGo = (TextView) view.findViewById(R.id.tv_full_promotion_go);
            LinearLayout llSelect = (LinearLayout) view.findViewById(R.id.ll_full_promotion_select);

            tvType.setText(String.valueOf(promotion.getPromotionsTypeName()));
            setHtmlText(tvWord, promotion.getPromotionsWord());
            // The amount is hidden when it is empty or parses to zero. For example, "0.00" hides
            // it, and "5" shows "-¥5".
            if (StringUtils.isEmpty(promotion.getPromotionAmt())
                    || FormatUtils.strToDouble(promotion.getPromotionAmt()) == 0) {
                tvAmt.setVisibility(View.GONE);
            } else {
                tvAmt.setVisibility(View.VISIBLE);
                tvAmt.setText("-¥" + promotion.getPromotionAmt());
            }
            setHtmlText(tvDesc, promotion.getAddPriceBuyDesc());

            // True once any chosen item is listed; it decides both whether the selection list
            // shows and the button's wording.
            boolean hasSelection = false;
            if (promotion.getAppSelectPromotion() != null) {
                for (CartResponse.DataBean.AppFullPromotionListBean.AppSelectPromotionBean select :
                        promotion.getAppSelectPromotion()) {
                    if (select == null || select.getAppSelectProduct() == null) {
                        continue;
                    }
                    for (CartResponse.DataBean.AppFullPromotionListBean.AppSelectPromotionBean.AppSelectProductBean product :
                            select.getAppSelectProduct()) {
                        // Gift rows are built by the single-line adapter, so showCart must have
                        // created it before calling here.
                        llSelect.addView(mSingleAdapter.createGiftVIew(product.getProductName(),
                                product.getQuantity() + ""));
                        hasSelection = true;
                    }
                }
            }
            llSelect.setVisibility(hasSelection ? View.VISIBLE : View.GONE);

            // Hit base types 2 and 7 are the repurchase kind, the same pair putUnHit files into
            // the repurchase slot. These open RepurchaseActivity; all other types open
            // GiftActivity.
            final boolean isRepurchase = promotion.getHitBaseType() == 2 || promotion.getHitBaseType() == 7;
            // The choose button exists only when the promotion offers a non-empty gift list;
            // openPromotionChoice relies on that list being present.
            if (promotion.getAppGift() != null && !ListUtils.isEmpty(promotion.getAppGift().getGiftProductList())) {
                tvGo.setVisibility(View.VISIBLE);
                // Four labels: repurchase or gift, each with wording for the first choice or for
                // changing an existing one.
                if (hasSelection) {
                    tvGo.setText(isRepurchase ? "重新选购" : "重新选择");
                } else {
                    tvGo.setText(isRepurchase ? "去选购" : "选赠品");
                }
                // The final promotion is captured, so the click uses the block's own promotion
                // even after later redraws.
                tvGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPromotionChoice(promotion, isRepurchase);
                    }
                });
            } else {
                tvGo.setVisibility(View.GONE);
            }
            llCartFullPromotion.addView(view);
        }
    }

    /**
     * Opens the gift or repurchase list of a cart-level promotion ("father" mode); the choice
     * comes back as a SelectGiftEvent with the new cart.
     */
    private void openPromotionChoice(CartResponse.DataBean.AppFullPromotionListBean promotion,
                                     boolean isRepurchase) {
        Intent intent = new Intent(mActivity, isRepurchase ? RepurchaseActivity.class : GiftActivity.class);
        intent.putExtra("From", isRepurchase ? RepurchaseActivity.FATHER : GiftActivity.FATHER);
        intent.putExtra("AppGift", (Serializable) promotion.getAppGift().getGiftProductList());
        intent.putExtra("PromotionSysNo", promotion.getPromotionsSysNo() + "");
        intent.putExtra("type", promotion.getPromotionType() + "");
        intent.putExtra("Ceng", promotion.getHitCeng() + "");
        intent.putExtra("ProductSysNo", "-1");
        // The first chosen product of the first selection group is sent as the current choice. For
        // example, chosen sysNos [88, 90] send "88"; no choice sends "0".
        int selectGift = 0;
        if (!ListUtils.isEmpty(promotion.getAppSelectPromotion())
                && !ListUtils.isEmpty(promotion.getAppSelectPromotion().get(0).getAppSelectProduct())) {
            selectGift = promotion.getAppSelectPromotion().get(0).getAppSelectProduct().get(0).getSysNo();
        }
        intent.putExtra("SelectGift", selectGift + "");
        // The add-on description is only passed to the repurchase screen.
        if (isRepurchase) {
            intent.putExtra("AddPriceBuyDesc", promotion.getAddPriceBuyDesc() + "");
        }
        startActivity(intent);
    }

    private void showUnHitPromotions(List<CartResponse.DataBean.UnHitsPromotionsObjectBean> unHits) {
        // Unmet promotions reuse the full-promotion block with a fixed type label. Amount, button
        // and selection are hidden, leaving name and message.
        llCartUnhitPromotion.removeAllViews();
        for (CartResponse.DataBean.UnHitsPromotionsObjectBean unHit : unHits) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_cart_full_promotion,
                    llCartUnhitPromotion, false);
            ((TextView) view.findViewById(R.id.tv_full_promotion_type)).setText("未满足");
            setHtmlText((TextView) view.findViewById(R.id.tv_full_promotion_word), unHit.getPromotionsName());
            setHtmlText((TextView) view.findViewById(R.id.tv_full_promotion_desc), unHit.getMsg());
            view.findViewById(R.id.tv_full_promotion_amt).setVisibility(View.GONE);
            view.findViewById(R.id.tv_full_promotion_go).setVisibility(View.GONE);
            view.findViewById(R.id.ll_full_promotion_select).setVisibility(View.GONE);
            llCartUnhitPromotion.addView(view);
        }
        // The section shows only when at least one promotion stayed at cart level.
        llCartUnhitPromotion.setVisibility(unHits.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Area, free-shipping and rebate hints above the lines.
     */
    private void showHint(CartResponse.DataBean data) {
        // Each present hint becomes its own line; an empty builder hides the view.
        StringBuilder hint = new StringBuilder();
        if (data != null) {
            // The area name is tested through String.valueOf, so a non-null value that prints as
            // empty adds no line.
            if (data.getAreaName() != null && StringUtils.isNotEmpty(String.valueOf(data.getAreaName()))) {
                hint.append("配送至：").append(data.getAreaName());
            }
            String shipHint = null;
            // Example: shipPrice 10 and freeShippingAmount 99 give "满¥99免运费，还差¥10免运费"; with
            // freeShippingAmount 0, only the "还差" part shows. With no shipPrice, a non-empty
            // freeAmt shows the already-free line; with neither, there is no shipping line.
            if (data.getShipPrice() > 0) {
                shipHint = "还差¥" + data.getShipPrice() + "免运费";
                if (data.getFreeShippingAmount() > 0) {
                    shipHint = "满¥" + data.getFreeShippingAmount() + "免运费，" + shipHint;
                }
            } else if (data.getFreeAmt() != null && StringUtils.isNotEmpty(String.valueOf(data.getFreeAmt()))) {
                shipHint = "已享受免运费";
            }
            if (shipHint != null) {
                appendLine(hint, shipHint);
            }
            // The growth-value line appears only when the flag equals exactly 1.
            if (data.getIsShowNextRebate() == 1) {
                appendLine(hint, "本单预计可得" + data.getTotalRebatePointValue() + "成长值，再得"
                        + data.getNextRebateGrowthNeed() + "成长值可升级，届时本单可得"
                        + data.getTotalNextRebatePointValue() + "成长值");
            }
        }
        tvCartHint.setText(hint);
        tvCartHint.setVisibility(hint.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A newline goes only between lines, never before the first one.
     */
    private static void appendLine(StringBuilder text, String line) {
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(line);
    }

    private static void setHtmlText(TextView textView, String text) {
        // Empty text hides the view instead of showing a blank line, so visibility follows the
        // data on each redraw.
        if (StringUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        // Only text containing a closing font tag is parsed as HTML; anything else is shown
        // literally.
        if (text.contains("</font>")) {
            textView.setText(Html.fromHtml(text));
        } else {
            textView.setText(text);
        }
    }

    /**
     * Shows either the lines with the bottom bar, or the empty view.
     */
    private void showCartLines(boolean hasLines) {
        // Each list is hidden on its own when empty, even if the other one has lines.
        rvCartSingle.setVisibility(mSingleSet.isEmpty() ? View.GONE : View.VISIBLE);
        rvCartMutil.setVisibility(mMutilSet.isEmpty() ? View.GONE : View.VISIBLE);
        llCartEmpty.setVisibility(hasLines ? View.GONE : View.VISIBLE);
        llCartBottom.setVisibility(hasLines ? View.VISIBLE : View.GONE);
        // Overrides the visibility set by showHint, which showCart calls first, so an empty cart
        // never shows the hint.
        if (!hasLines) {
            tvCartHint.setVisibility(View.GONE);
        }
    }

    private void showTotals() {
        // No data, after an error or in an answer without data, gives zero totals.
        CartResponse.DataBean data = mResponse != null ? mResponse.getData() : null;
        if (data == null) {
            tvCartTotal.setText("合计:¥0");
            tvCartDiscount.setVisibility(View.GONE);
            tvCartSettle.setText("结算(0)");
        } else {
            // A null selected amount is shown as "0" rather than "null".
            tvCartTotal.setText("合计:¥" + (data.getTotalSelectAmt() == null ? "0" : data.getTotalSelectAmt()));
            // Hidden when the discount is empty or parses to zero, the same rule as the promotion
            // amounts.
            if (StringUtils.isEmpty(data.getDisCountAmt()) || FormatUtils.strToDouble(data.getDisCountAmt()) == 0) {
                tvCartDiscount.setVisibility(View.GONE);
            } else {
                tvCartDiscount.setVisibility(View.VISIBLE);
                tvCartDiscount.setText("已优惠:¥" + data.getDisCountAmt());
            }
            tvCartSettle.setText("结算(" + data.getTotalSelectCount() + ")");
        }
        updateSelectAll();
    }

    /**
     * Select-all is checked when every line in stock is selected.
     */
    private void updateSelectAll() {
        // Example: line A with getIsInvertory() not 0 and selected, and line B with
        // getIsInvertory() 0 and unselected, gives checked. If every line has getIsInvertory() 0,
        // hasStock stays false and the box is unchecked.
        boolean hasStock = false;
        boolean isAllSelected = true;
        for (CartResponse.DataBean.AppSingleProductListBean row : allRows()) {
            if (row.getProduct().getIsInvertory() != 0) {
                hasStock = true;
                if (row.getProduct().getIsSelected() != 1) {
                    isAllSelected = false;
                }
            }
        }
        cbCartAll.setChecked(hasStock && isAllSelected);
    }

    private void showCartError(ErrorInfo errorInfo) {
        // Null error info means no network. The no-network view is shown, and the cart drawn
        // before stays in the lists.
        if (errorInfo == null) {
            showNoNetwork();
            return;
        }
        // Any other failure empties the cart and shows the server's message, or a fixed text, in
        // the empty view.
        mResponse = null;
        mSingleSet.clear();
        mMutilSet.clear();
        mMutilGroupSet.clear();
        mSingleAdapter.notifyDataSetChanged();
        mMutilAdapter.notifyDataSetChanged();
        llCartFullPromotion.setVisibility(View.GONE);
        llCartUnhitPromotion.setVisibility(View.GONE);
        tvCartEmpty.setText(StringUtils.isEmpty(errorInfo.getErrorMsg()) ? "购物车加载失败"
                : errorInfo.getErrorMsg());
        showCartLines(false);
    }

    /**
     * A failed change leaves the cart as it was: the rows are bound again from the last answer,
     * which undoes the tapped checkbox.
     */
    private void onChangeFailed(ErrorInfo errorInfo) {
        mSingleAdapter.notifyDataSetChanged();
        mMutilAdapter.notifyDataSetChanged();
        // Also puts select-all back, since a tap on it toggled it before the request went out.
        updateSelectAll();
        if (errorInfo == null) {
            // Null error info gives the no-network toast; an error without a message shows
            // nothing.
            Toaster.showShortToast(R.string.request_no_network);
        } else if (StringUtils.isNotEmpty(errorInfo.getErrorMsg())) {
            Toaster.showShortToast(errorInfo.getErrorMsg());
        }
    }

    // ------------------------------------------------------------------ line actions

    @Override
    public void onItemChecked(View v, int position) {
        // The view is the row's CheckBox; its new checked state is the state asked for. Position
        // indexes mSingleSet.
        changeSelect(mSingleSet.get(position), ((CheckBox) v).isChecked());
    }

    @Override
    public void onItemDelete(View v, int position) {
        confirmDelete(mSingleSet.get(position));
    }

    @Override
    public void onItemUpdate(View v, int position) {
        showKeyboard(mSingleSet.get(position));
    }

    /**
     * Tapping a single row does nothing here.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onMutilItemDelete(View view, int position) {
        confirmDelete(mMutilSet.get(position));
    }

    @Override
    public void onMutilItemUpdate(View view, int position) {
        showKeyboard(mMutilSet.get(position));
    }

    @Override
    public void onMutilItemChecked(View view, int position) {
        changeSelect(mMutilSet.get(position), ((CheckBox) view).isChecked());
    }

    /**
     * Sends "sysNo,1" to select a line, "sysNo,0" to unselect it.
     */
    private void changeSelect(CartResponse.DataBean.AppSingleProductListBean row, boolean isChecked) {
        // Example: sysNo 1234 checked sends "1234,1". The UpdateCartEvent answer then redraws the
        // cart or undoes the tick.
        mCartLogic.changeSelect(row.getProduct().getSysNo() + "," + (isChecked ? 1 : 0), mTag);
    }

    /**
     * Selects or unselects every line in stock in one request, lines joined by "_".
     */
    @OnClick(R.id.cb_cart_all)
    public void onSelectAll() {
        // Read after the tap toggled the box, so it is the state the user wants for every line.
        int state = cbCartAll.isChecked() ? 1 : 0;
        StringBuilder products = new StringBuilder();
        for (CartResponse.DataBean.AppSingleProductListBean row : allRows()) {
            if (row.getProduct().getIsInvertory() != 0) {
                if (products.length() > 0) {
                    products.append('_');
                }
                products.append(row.getProduct().getSysNo()).append(',').append(state);
            }
        }
        // If no line qualifies, the tick is undone and nothing is sent.
        if (products.length() == 0) {
            cbCartAll.setChecked(false);
            return;
        }
        mCartLogic.changeSelect(products.toString(), mTag);
    }

    private void confirmDelete(final CartResponse.DataBean.AppSingleProductListBean row) {
        // Only the confirm button gets a listener; the request is sent from inside it.
        DialogWarning.getInstance().showTwoButtonWarnDialog(mActivity, null, "确定要删除这件商品吗？", null,
                null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogWarning.getInstance().dismissDialog();
                        CartResponse.DataBean.ProductBean product = row.getProduct();
                        // The statistics call is wrapped, so a failure there never stops the
                        // delete.
                        try {
                            GrowingIOStatistics.growingIODelete(product.getQuantity(), product.getIC1Name(),
                                    String.valueOf(product.getSysNo()), PAGE_NAME,
                                    product.getIsInvertory() == 0 ? "是" : "否");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Deleted by sysNo; the DeleteCartEvent answer redraws the cart or shows
                        // the error.
                        mCartLogic.deleteCart(String.valueOf(product.getSysNo()), mTag);
                    }
                });
    }

    private void showKeyboard(CartResponse.DataBean.AppSingleProductListBean row) {
        // Remembers the product while the keypad is open; the rows may be rebuilt before it
        // closes.
        mEditProduct = row.getProduct();
        // Anchored to the bottom of the fragment's root view.
        keyboardPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        // Prefilled with the current quantity; this must follow showing the popup.
        keyboardPopup.initInputLable(mEditProduct.getQuantity() + "", 6);
    }

    /**
     * Applies the typed quantity when it is neither 0 nor unchanged; more than 99 is cut to 99.
     */
    private void onQuantityEntered() {
        // Cleared before anything else, so a second dismissal cannot apply the same edit twice.
        CartResponse.DataBean.ProductBean product = mEditProduct;
        mEditProduct = null;
        String value = keyboardPopup.getTextValue();
        if (product == null || StringUtils.isEmpty(value)) {
            return;
        }
        // Example: quantity 3 and typed "150" shows the limit toast and sends "sysNo,99". Typed
        // "0" or "3" sends nothing. With quantity 99, typing "120" shows the toast and sends
        // nothing.
        int number = Integer.parseInt(value);
        if (number == 0 || number == product.getQuantity()) {
            return;
        }
        if (number > 99) {
            Toaster.showShortToast(R.string.warn_cart_limit_no);
            number = 99;
            if (number == product.getQuantity()) {
                return;
            }
        }
        mCartLogic.updateCart(product.getSysNo() + "," + number, mTag);
    }

    /**
     * Settles the selected lines in stock: "sysNo,qty" joined by "_", checked by the server
     * before the order screen opens.
     */
    @OnClick(R.id.tv_cart_settle)
    public void onSettle() {
        StringBuilder cartProduct = new StringBuilder();
        for (CartResponse.DataBean.AppSingleProductListBean row : allRows()) {
            CartResponse.DataBean.ProductBean product = row.getProduct();
            if (product.getIsSelected() != 1 || product.getIsInvertory() == 0) {
                continue;
            }
            if (cartProduct.length() > 0) {
                cartProduct.append('_');
            }
            cartProduct.append(product.getSysNo()).append(',').append(product.getQuantity());
            try {
                // One statistics call per settled line, wrapped so a failure cannot stop the
                // settlement.
                GrowingIOStatistics.growingIOSettlement(FormatUtils.strToDouble(product.getPrice())
                                * product.getQuantity(), "是", product.getQuantity(), "否",
                        product.getIC1Name(), String.valueOf(product.getSysNo()), PAGE_NAME);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cartProduct.length() == 0) {
            Toaster.showShortToast("请先选择要结算的商品");
            return;
        }
        // Kept so that the order screen receives exactly the string the server checked.
        mSettleProduct = cartProduct.toString();
        mCartLogic.checkValidate(mSettleProduct, mTag);
    }

    @OnClick(R.id.tv_cart_go_shopping)
    public void goShopping() {
        // The activity copy opens HomeActivity and closes itself. Both modes then post a
        // PositionEvent that asks for the store tab.
        if (isFromActivity()) {
            startActivity(new Intent(mActivity, HomeActivity.class));
            mActivity.finish();
        }
        EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
    }

    // ------------------------------------------------------------------ events

    @Subscribe
    public void onEventMainThread(CartEvent event) {
        // Every instance receives every CartEvent; only the one that asked handles it.
        if (!mTag.equals(event.getType())) {
            return;
        }
        if (event.isSuccess()) {
            showCart(event.getResponse());
        } else {
            showCartError(event.getErrorInfo());
        }
        // Recommendations are loaded once per view, also under an empty or refused cart, but not
        // while the network is down.
        if (!isRecommendRequested && (event.isSuccess() || event.getErrorInfo() != null)) {
            requestRecommend(0);
        }
    }

    @Subscribe
    public void onEventMainThread(UpdateCartEvent event) {
        if (!mTag.equals(event.getType())) {
            return;
        }
        if (event.isSuccess()) {
            showCart(event.getResponse());
            // After a change the cart count is asked for again, since the change can alter it.
            mCartLogic.getCartCount();
        } else {
            onChangeFailed(event.getErrorInfo());
        }
    }

    @Subscribe
    public void onEventMainThread(DeleteCartEvent event) {
        if (!mTag.equals(event.getType())) {
            return;
        }
        if (event.isSuccess()) {
            showCart(event.getResponse());
            mCartLogic.getCartCount();
        } else {
            onChangeFailed(event.getErrorInfo());
        }
    }

    @Subscribe
    public void onEventMainThread(CheckValidateEvent event) {
        if (!mTag.equals(event.getType())) {
            return;
        }
        if (event.isSuccess()) {
            // Opens the order screen only after the check passes, passing the checked line string.
            Intent intent = new Intent(mActivity, PlaceOrderActivity.class);
            intent.putExtra("cartProduct", mSettleProduct);
            startActivity(intent);
        } else if (event.getErrorInfo() == null) {
            Toaster.showShortToast(R.string.request_no_network);
        } else {
            DialogWarning.getInstance().showOneButtonWarnDialog(mActivity,
                    String.valueOf(event.getErrorInfo().getErrorMsg()));
        }
    }

    /**
     * A gift or add-on choice (here or in a row) answers with the whole new cart.
     */
    @Subscribe
    public void onEventMainThread(SelectGiftEvent event) {
        // This event carries no tag, so every live instance with a view redraws from the same
        // answer.
        if (event.isSuccess() && event.getResponse() != null && getView() != null) {
            showCart(event.getResponse());
            mCartLogic.getCartCount();
        }
    }

    /**
     * The answer carries no requester, so only a page this instance asked for is taken.
     */
    @Subscribe
    public void onEventMainThread(RecommondEvent event) {
        if (!isRecommendLoading || getView() == null) {
            return;
        }
        isRecommendLoading = false;
        // On failure, lastSize 0 stops further paging, and the recommendations already shown stay.
        if (!event.isSuccess() || event.getResponse().getData() == null) {
            mRecommendLastSize = 0;
            return;
        }
        List<RecommondBean.DataBean.ProductListBean> page = event.getResponse().getData().getProductList();
        mRecommendLastSize = page == null ? 0 : page.size();
        // The first page replaces the list; later pages append.
        if (mRecommendOffset == 0) {
            mRecommendSet.clear();
        }
        if (page != null) {
            mRecommendSet.addAll(page);
        }
        mRecommendAdapter.notifyDataSetChanged();
        // The section appears once the list has items; an empty server title falls back to a
        // default title.
        if (mRecommendSet.isEmpty()) {
            llCartRecommend.setVisibility(View.GONE);
        } else {
            llCartRecommend.setVisibility(View.VISIBLE);
            String title = event.getResponse().getData().getTitle();
            tvCartRecommendTitle.setText(StringUtils.isEmpty(title) ? "为你推荐" : title);
        }
    }

    @Subscribe
    public void onEventMainThread(RecommondCartEvent event) {
        // A recommendation was put in the cart: the count is refreshed, and the cart reloads at
        // once if shown.
        if (event.isSuccess() && mCartLogic != null) {
            mCartLogic.getCartCount();
            reloadIfShown();
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshCartEvent event) {
        // The order screens ask for a fresh cart; a hidden tab catches up when shown.
        reloadIfShown();
    }

    @Subscribe
    public void onEventMainThread(AddCartEvent event) {
        // Items added elsewhere change the cart, so it reloads if shown.
        if (event.isSuccess()) {
            reloadIfShown();
        }
    }

    @Subscribe
    public void onEventMainThread(AddCartAgainEvent event) {
        // Buying again adds lines, so the cart reloads if shown.
        if (event.isSuccess()) {
            reloadIfShown();
        }
    }

    @Subscribe
    public void onEventMainThread(CreateOrderEvent event) {
        // A created order uses up cart lines, so the cart reloads if shown.
        if (event.isSuccess()) {
            reloadIfShown();
        }
    }

    @Subscribe
    public void onEventMainThread(LoginChangeEvent event) {
        // A login change means another cart, so it reloads if shown.
        reloadIfShown();
    }

    @Subscribe
    public void onEventMainThread(ChangeCityEvent event) {
        // Changing city can change prices, stock and shipping, so the cart reloads if shown.
        reloadIfShown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only when this object is the shared one, so destroying an activity copy never
        // drops the tab's instance.
        if (sFragmentCart == this) {
            sFragmentCart = null;
        }
    }
}
