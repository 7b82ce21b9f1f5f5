/*
 * Shows one product's details, loaded through ProductDetailsLogic, and lets the user pick a
 * quantity and add it to the cart through CartLogic. Each successful answer goes to
 * onDetailsLoaded, which stores it in mData, cancels the old countdowns and redraws every section
 * from mData in a fixed order. The countdowns of one answer live in mTimerList, and the first one
 * to finish cancels the rest and asks for the details again. The chosen quantity mQuantity is
 * shared by the stepper, the number keyboard popup and the tier highlight, and showBottom caps it
 * by the stock. Cart results and counts arrive as EventBus events on the main thread, and
 * isAddingCart ties an AddCartEvent to this screen's own add.
 */
package com.ixrodor.qianxian.features.productlist;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.base.adapter.FragmentAdapter;
import com.ixrodor.qianxian.features.GrowingIOStatistics;
import com.ixrodor.qianxian.features.app.LoginChangeEvent;
import com.ixrodor.qianxian.features.authentication.LoginActivity;
import com.ixrodor.qianxian.features.cart.CartActivity;
import com.ixrodor.qianxian.features.cart.CartLogic;
import com.ixrodor.qianxian.features.cart.model.AddCartEvent;
import com.ixrodor.qianxian.features.cart.model.CartCountEvent;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.productlist.model.ProductDetailsResponse;
import com.ixrodor.qianxian.features.productlist.network.ProductTimer;
import com.ixrodor.qianxian.features.store.model.Rebate;
import com.ixrodor.qianxian.features.store.model.StoreBeanResponse;
import com.ixrodor.qianxian.features.webview.WebViewActivity;
import com.ixrodor.qianxian.network.response.ErrorInfo;
import com.ixrodor.qianxian.ui.activity.BaseActivity;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.ui.fragment.BaseFragment;
import com.ixrodor.qianxian.ui.widget.NumberKeyboardPopupWindow;
import com.ixrodor.qianxian.util.FormatUtils;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.ResourcesUtils;
import com.ixrodor.qianxian.util.ScreenUtils;
import com.ixrodor.qianxian.util.ShareTool;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.TimeUtils;
import com.ixrodor.qianxian.util.Toaster;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One product: picture/video pager, price, sale-down and promotion countdowns, tier prices
 * ("level" panel), VIP rebates, gifts, attributes, detail pictures, and a bottom bar with the
 * quantity, add to cart and the cart. Started with the int extra productSysNo, or by an ARouter
 * deep link that also brings webSiteSysNo and isDeepLink. A countdown that runs out loads the
 * details again; the pictures stay as first shown.
 */
@Route(path = "/product/ProductDetailsActivity")
public class ProductDetailsActivity extends BaseActivity implements ProductDetailsLogic.OnDetailsListener {

    /**
     * Page label passed to GrowingIOStatistics with each add to cart from this screen.
     */
    private static final String PAGE_NAME = "商品详情";
    /**
     * Upper bound of the quantity when the stock is unknown or large; changeQuantity also compares
     * against it to choose its toast.
     */
    private static final int MAX_QUANTITY = 99;

    /**
     * Read by requestDetails for every load, joined into the cart string by addCart, and compared
     * in addGift so a gift row never links to this same product.
     */
    @Autowired
    int productSysNo;
    /**
     * Filled by injectExtras together with the other two deep link extras.
     */
    @Autowired
    String webSiteSysNo;
    /**
     * Opened from a link outside the app: back leads to the home screen.
     */
    @Autowired
    boolean isDeepLink;

    /**
     * Anchor of the number keyboard popup.
     */
    @Bind(R.id.ll_details_root)
    LinearLayout llDetailsRoot;
    @Bind(R.id.iv_details_back)
    ImageView ivDetailsBack;
    @Bind(R.id.tv_details_share)
    TextView tvDetailsShare;
    /**
     * Stays invisible until the first answer; a failed first load hides it again behind the error
     * layout.
     */
    @Bind(R.id.sv_details)
    ScrollView svDetails;
    @Bind(R.id.vp_details_pictures)
    ViewPager vpDetailsPictures;
    @Bind(R.id.tv_details_pager_index)
    TextView tvDetailsPagerIndex;
    @Bind(R.id.tv_details_price_name)
    TextView tvDetailsPriceName;
    @Bind(R.id.tv_details_price)
    TextView tvDetailsPrice;
    @Bind(R.id.tv_details_sale_unit)
    TextView tvDetailsSaleUnit;
    @Bind(R.id.tv_details_avg_price)
    TextView tvDetailsAvgPrice;
    @Bind(R.id.tv_details_crossed_price)
    TextView tvDetailsCrossedPrice;
    @Bind(R.id.ll_details_saledown)
    LinearLayout llDetailsSaledown;
    @Bind(R.id.tv_details_saledown_title)
    TextView tvDetailsSaledownTitle;
    @Bind(R.id.tv_details_saledown_status)
    TextView tvDetailsSaledownStatus;
    @Bind(R.id.tv_details_saledown_price)
    TextView tvDetailsSaledownPrice;
    @Bind(R.id.tv_details_saledown_time)
    TextView tvDetailsSaledownTime;
    @Bind(R.id.tv_details_name)
    TextView tvDetailsName;
    @Bind(R.id.tv_details_promotion_word)
    TextView tvDetailsPromotionWord;
    @Bind(R.id.tv_details_recommend_words)
    TextView tvDetailsRecommendWords;
    @Bind(R.id.ll_details_tags)
    LinearLayout llDetailsTags;
    @Bind(R.id.tv_details_reviews)
    TextView tvDetailsReviews;
    @Bind(R.id.rl_details_level)
    RelativeLayout rlDetailsLevel;
    @Bind(R.id.tv_details_level_summary)
    TextView tvDetailsLevelSummary;
    @Bind(R.id.ll_details_rebate)
    LinearLayout llDetailsRebate;
    @Bind(R.id.ll_details_rebate_list)
    LinearLayout llDetailsRebateList;
    @Bind(R.id.ll_details_promotions)
    LinearLayout llDetailsPromotions;
    @Bind(R.id.ll_details_info)
    LinearLayout llDetailsInfo;
    @Bind(R.id.ll_details_attributes)
    LinearLayout llDetailsAttributes;
    @Bind(R.id.ll_details_attribute_list)
    LinearLayout llDetailsAttributeList;
    @Bind(R.id.ll_details_images)
    LinearLayout llDetailsImages;
    @Bind(R.id.tv_details_more)
    TextView tvDetailsMore;
    /**
     * Shown instead of the page only while no answer has been shown yet; btnDetailsRetry inside it
     * calls requestDetails again.
     */
    @Bind(R.id.ll_details_error)
    LinearLayout llDetailsError;
    @Bind(R.id.tv_details_error)
    TextView tvDetailsError;
    @Bind(R.id.btn_details_retry)
    Button btnDetailsRetry;
    @Bind(R.id.fl_details_cart)
    FrameLayout flDetailsCart;
    /**
     * Badge over the cart icon; hidden at count 0 by the CartCountEvent handler.
     */
    @Bind(R.id.tv_details_cart_count)
    TextView tvDetailsCartCount;
    @Bind(R.id.tv_details_sub)
    TextView tvDetailsSub;
    @Bind(R.id.tv_details_quantity)
    TextView tvDetailsQuantity;
    @Bind(R.id.tv_details_add)
    TextView tvDetailsAdd;
    @Bind(R.id.tv_details_unit)
    TextView tvDetailsUnit;
    @Bind(R.id.btn_details_add_cart)
    Button btnDetailsAddCart;
    /**
     * Full-screen overlay holding the level panel; onBackPressed checks its visibility to close it
     * before leaving.
     */
    @Bind(R.id.rl_details_level_layout)
    RelativeLayout rlDetailsLevelLayout;
    @Bind(R.id.ll_details_level_panel)
    LinearLayout llDetailsLevelPanel;
    @Bind(R.id.tv_details_level_close)
    TextView tvDetailsLevelClose;
    @Bind(R.id.ll_details_level_list)
    LinearLayout llDetailsLevelList;

    private ProductDetailsLogic mLogic;
    private CartLogic mCartLogic;
    /**
     * Data of the last answer; null until the first one.
     */
    private ProductDetailsResponse.DataBean mData;
    /**
     * Set only when the product has a video; it is paused on other pages and in onPause, and
     * destroyed in onDestroy.
     */
    private FragmentVideo mFragmentVideo;
    /**
     * Number of pager pages, the video included; showPagerIndex divides by it in its text.
     */
    private int mPageCount;
    /**
     * Holds every countdown started for the current answer, so that cancelAllTimer can stop all of
     * them together.
     */
    private List<ProductTimer> mTimerList = new ArrayList<>();
    /**
     * Kept between 1 and mMaxQuantity by changeQuantity and showBottom; highlightLevel reads it to
     * choose the tier.
     */
    private int mQuantity = 1;
    /**
     * 99, or less when the stock (onlineQty) is lower.
     */
    private int mMaxQuantity = MAX_QUANTITY;
    /**
     * true from this screen's add to cart until its AddCartEvent; other screens post that event
     * too.
     */
    private boolean isAddingCart;
    private ShareTool mShareTool;
    private NumberKeyboardPopupWindow keyboardPopup;
    /**
     * 180 dp converted to pixels, e.g. 540 px at density 3; used as the upward offset of the
     * keyboard popup.
     */
    private float popupwindowHeight;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initData() {
        // injectExtras fills productSysNo, which each requestDetails call reads.
        super.initData();
        injectExtras();
        mLogic = new ProductDetailsLogic(mActivity);
        mCartLogic = new CartLogic(mActivity);
        // The popup is built once here and reused for every tap on the quantity.
        initKeyboardPopup();
    }

    private void initKeyboardPopup() {
        // The listener given to the popup only dismisses it; the typed number is applied by the
        // dismiss listener below, so every way the popup closes goes through the same check.
        keyboardPopup = new NumberKeyboardPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardPopup.dismiss();
            }
        });
        keyboardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Empty or zero keeps the quantity; too much is capped by changeQuantity.
                if (StringUtils.isNotEmpty(keyboardPopup.getTextValue())) {
                    // Typing 150 with a stock of 40 reaches changeQuantity as 150, which shows the
                    // stock toast and sets 40.
                    int number = Integer.parseInt(keyboardPopup.getTextValue());
                    if (number != 0) {
                        changeQuantity(number);
                    }
                }
            }
        });
        // Converted with the display density so the popup height matches on every screen.
        popupwindowHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());
    }

    /**
     * The three @Autowired fields, filled by their ARouter syringe.
     */
    private void injectExtras() {
        new ProductDetailsActivity$$ARouter$$Autowired().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Square pictures: the pager is as high as the screen is wide.
        vpDetailsPictures.getLayoutParams().height = ScreenUtils.getScreenWidth();
        vpDetailsPictures.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Updates the index text, e.g. "3/4", on every page change.
                showPagerIndex(position);
                // The video is page 0; it stops when another page is shown.
                if (mFragmentVideo != null && position != 0 && mFragmentVideo.isCurVideoPlaying()) {
                    mFragmentVideo.pauseCurVideoView();
                }
            }
        });
        // Starting state before any answer: content hidden, no error, panel closed and no cart
        // badge.
        svDetails.setVisibility(View.INVISIBLE);
        llDetailsError.setVisibility(View.GONE);
        rlDetailsLevelLayout.setVisibility(View.GONE);
        tvDetailsCartCount.setVisibility(View.GONE);
        // Enabled only by showBottom when the answer allows buying (isCart 2).
        btnDetailsAddCart.setEnabled(false);
        // Shows the quantity 1 with the minus disabled; highlightLevel does nothing yet because
        // mData is null.
        showQuantity();
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The details and the cart count are asked for separately, and each answer arrives through
        // its own callback or event.
        requestDetails();
        mCartLogic.getCartCount();
    }

    private void requestDetails() {
        // This screen is the listener, so the answer comes back through onDetailsLoaded or
        // onDetailsFailure.
        mLogic.getProductDetails(productSysNo, this);
    }

    @Override
    public void onDetailsLoaded(ProductDetailsResponse response) {
        // An answer without data is handled as a failure carrying the server's error code, so a
        // first load shows the error page instead of empty sections.
        if (response.getData() == null) {
            onDetailsFailure(new ErrorInfo(response.getErrorCode(), "暂无商品信息"));
            return;
        }
        // Replaced before drawing, since every show method below reads mData.
        mData = response.getData();
        llDetailsError.setVisibility(View.GONE);
        svDetails.setVisibility(View.VISIBLE);
        // Must run before showSaledown and showPromotions add new timers; otherwise the countdowns
        // of the previous answer would keep running, and their finish would trigger extra reloads.
        cancelAllTimer();
        showPictures();
        showPrice();
        showSaledown();
        showName();
        showLevels();
        showRebates();
        showPromotions();
        showInfo();
        showAttributes();
        showImages();
        // Comes last: it may lower mQuantity to the new stock and then re-highlights the tier rows
        // that showLevels has just built.
        showBottom();
    }

    /**
     * The first failure replaces the page with the message and a retry button; a failed reload
     * keeps what is shown.
     */
    @Override
    public void onDetailsFailure(ErrorInfo errorInfo) {
        // Falls back to the no-network string when there is no ErrorInfo or its message is empty.
        String msg = errorInfo == null || StringUtils.isEmpty(errorInfo.getErrorMsg())
                ? getString(R.string.request_no_network) : errorInfo.getErrorMsg();
        // mData is null only while nothing has been shown yet.
        if (mData == null) {
            svDetails.setVisibility(View.INVISIBLE);
            llDetailsError.setVisibility(View.VISIBLE);
            tvDetailsError.setText(msg);
        } else {
            Toaster.showShortToast(msg);
        }
    }

    /**
     * The video first when there is one (its cover is the main picture), then every picture; a
     * picture page opens the viewer at its own index in the picture list.
     */
    private void showPictures() {
        // The adapter is set only once, so reloads from a finished countdown or a login change
        // keep the same fragments and the video position.
        if (vpDetailsPictures.getAdapter() != null) {
            return;
        }
        // A new list: the picture fragments all get this list, not the response's own list.
        ArrayList<String> imageUrls = new ArrayList<>();
        if (mData.getImageUrls() != null) {
            imageUrls.addAll(mData.getImageUrls());
        }
        // With no picture list, the single main picture becomes the only page.
        if (imageUrls.isEmpty() && StringUtils.isNotEmpty(mData.getImageUrl())) {
            imageUrls.add(mData.getImageUrl());
        }
        List<BaseFragment> pages = new ArrayList<>();
        if (StringUtils.isNotEmpty(mData.getVideoUrls())) {
            // The video fragment is shared; a details screen below this one may still show it.
            if (FragmentVideo.sFragmentVideo != null && FragmentVideo.sFragmentVideo.isAdded()) {
                FragmentVideo.sFragmentVideo = null;
            }
            mFragmentVideo = FragmentVideo.getFragmentVideoInstance();
            // Cover chosen as the main picture, else the first picture, else an empty string.
            String cover = StringUtils.isNotEmpty(mData.getImageUrl()) ? mData.getImageUrl()
                    : imageUrls.isEmpty() ? "" : imageUrls.get(0);
            mFragmentVideo.setUrl(mData.getVideoUrls(), cover);
            pages.add(mFragmentVideo);
        }
        for (int i = 0; i < imageUrls.size(); i++) {
            FragmentImage fragmentImage = new FragmentImage();
            // Each picture gets its index in imageUrls, not its pager position; with a video in
            // front, page 1 opens as picture 0.
            fragmentImage.setData(Uri.parse(imageUrls.get(i)), i, imageUrls);
            pages.add(fragmentImage);
        }
        mPageCount = pages.size();
        // A limit equal to the page count keeps every page created, so the video fragment is not
        // destroyed when the user swipes away; with no pages the limit is still 1.
        vpDetailsPictures.setOffscreenPageLimit(Math.max(1, mPageCount));
        vpDetailsPictures.setAdapter(new FragmentAdapter<BaseFragment>(getSupportFragmentManager(), pages));
        // Starts on page 0, e.g. "1/4".
        showPagerIndex(0);
    }

    private void showPagerIndex(int position) {
        // The index text shows only when there are at least two pages; position 2 of 4 shows
        // "3/4".
        tvDetailsPagerIndex.setVisibility(mPageCount > 1 ? View.VISIBLE : View.GONE);
        tvDetailsPagerIndex.setText((position + 1) + "/" + mPageCount);
    }

    private void showPrice() {
        ProductDetailsResponse.DataBean.PriceBean price = mData.getPrice();
        // Without a price every price text, the bottom unit included, is cleared so nothing from
        // an earlier answer stays.
        if (price == null) {
            tvDetailsPriceName.setText("");
            tvDetailsPrice.setText("");
            tvDetailsSaleUnit.setText("");
            tvDetailsAvgPrice.setText("");
            tvDetailsCrossedPrice.setVisibility(View.GONE);
            tvDetailsUnit.setText("");
            return;
        }
        tvDetailsPriceName.setText(text(price.getPriceName()));
        // The front unit defaults to ¥, so price "12.80" with sale unit 箱 shows "¥12.80" and "/箱".
        String frontUnit = StringUtils.isEmpty(price.getFrontUnit()) ? "¥" : price.getFrontUnit();
        tvDetailsPrice.setText(frontUnit + text(price.getPrice()));
        tvDetailsSaleUnit.setText(StringUtils.isEmpty(price.getSaleUnit()) ? "" : "/" + price.getSaleUnit());
        // avgPrice 5.5 with avgUnit 斤 shows "(约5.5元/斤)", as in the lists.
        tvDetailsAvgPrice.setText(price.getShowAvgPrice() == 1
                ? "(约" + text(price.getAvgPrice()) + "元/" + text(price.getAvgUnit()) + ")" : "");
        // The crossed-out base price appears only when isShowCurPrice is 1, e.g. "¥15/箱" plus
        // "\t(约3元/斤)" when its average is shown too.
        if (price.getIsShowCurPrice() == 1) {
            StringBuilder crossed = new StringBuilder("¥").append(text(price.getBasicPriceWP()))
                    .append("/").append(text(price.getSaleUnit()));
            if (price.getIsShowAvgBasicPriceWP() == 1) {
                crossed.append("\t(约").append(text(price.getAvgBasicPriceWP())).append("元/")
                        .append(text(price.getAvgUnit())).append(")");
            }
            tvDetailsCrossedPrice.setText(crossed.toString());
            // setFlags replaces the paint flags as a whole, so anti-alias is set again together
            // with the strike-through.
            tvDetailsCrossedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvDetailsCrossedPrice.setVisibility(View.VISIBLE);
        } else {
            tvDetailsCrossedPrice.setVisibility(View.GONE);
        }
        // Unit shown next to the quantity in the bottom bar.
        tvDetailsUnit.setText(text(price.getUnit()));
    }

    /**
     * The product's own sale-down: status 1 not started, 2 running (both count down), 3 and 4
     * over.
     */
    private void showSaledown() {
        int status = mData.getSaleDowmPromotionsStatus();
        // Hidden only when the status is 0 and there is no title; a title with status 0 still
        // shows, with its period instead of a countdown.
        if (status == 0 && StringUtils.isEmpty(mData.getSaleDowmTitle())) {
            llDetailsSaledown.setVisibility(View.GONE);
            return;
        }
        llDetailsSaledown.setVisibility(View.VISIBLE);
        tvDetailsSaledownTitle.setText(text(mData.getSaleDowmTitle()));
        tvDetailsSaledownStatus.setText(text(mData.getSaleDowmPromotionsStatusName()));
        // A price of "9.90" shows "一口价 ¥9.90"; an empty one shows nothing.
        tvDetailsSaledownPrice.setText(StringUtils.isEmpty(mData.getApproveSaleDowmPrice())
                ? "" : "一口价 ¥" + mData.getApproveSaleDowmPrice());
        showCountdown(tvDetailsSaledownTime, status, mData.getSaleDowmLastTimeSecond(),
                mData.getSaleDowmStartDateTime(), mData.getSaleDowmEndDateTime());
    }

    /**
     * Counts down lastSeconds for status 1 (to the start) and 2 (to the end); otherwise shows the
     * period. No countdown starts at 0 seconds, so an answer without time cannot reload in a loop.
     */
    private void showCountdown(TextView tvTime, int status, long lastSeconds, String start, String end) {
        // Both the status and a positive remaining time are needed; status 2 with 0 seconds falls
        // through to the period.
        if ((status == 1 || status == 2) && lastSeconds > 0) {
            String prefix = status == 1 ? "距开始 " : "距结束 ";
            // The text is set right away so the time shows before the first tick.
            tvTime.setText(prefix + formatCountdown(lastSeconds * 1000L));
            // The answer gives seconds and the timer takes milliseconds: 3725 s becomes 3725000
            // ms.
            DetailsTimer timer = new DetailsTimer(lastSeconds * 1000L, tvTime, prefix);
            timer.start();
            // Registered so cancelAllTimer can stop it on reload, on finish and in onDestroy.
            mTimerList.add(timer);
        } else if (StringUtils.isNotEmpty(start) || StringUtils.isNotEmpty(end)) {
            // A missing side stays blank, e.g. only an end gives " 至 " followed by the end.
            tvTime.setText(text(start) + " 至 " + text(end));
        } else {
            // Empty text; addPromotion then hides this view.
            tvTime.setText("");
        }
    }

    /**
     * 3725000 ms gives "01:02:05"; hours are not limited to 24.
     */
    private static String formatCountdown(long millis) {
        // Locale.US keeps ASCII digits whatever the device language.
        return String.format(Locale.US, "%02d:%02d:%02d", TimeUtils.getSpikeHours(millis),
                TimeUtils.getSpikeMinutes(millis), TimeUtils.getSpikeSeconds(millis));
    }

    /**
     * Inner class, so its finish can call this screen's cancelAllTimer and requestDetails; each
     * instance writes to one TextView.
     */
    private class DetailsTimer extends ProductTimer {
        private TextView tvTime;
        private String prefix;

        DetailsTimer(long millisInFuture, TextView tvTime, String prefix) {
            // Ticks once a second.
            super(millisInFuture, 1000L);
            this.tvTime = tvTime;
            this.prefix = prefix;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The prefix is kept, so a start countdown keeps "距开始" on every tick.
            tvTime.setText(prefix + formatCountdown(millisUntilFinished));
        }

        /**
         * The promotion changed state: load again (which starts new countdowns).
         */
        @Override
        public void onFinish() {
            // Cancelling all timers first means that when two countdowns end close together, only
            // the first one triggers a reload.
            cancelAllTimer();
            requestDetails();
        }
    }

    /**
     * Does nothing on an empty list; the list is empty afterwards either way.
     */
    private void cancelAllTimer() {
        for (ProductTimer timer : mTimerList) {
            timer.cancel();
        }
        mTimerList.clear();
    }

    private void showName() {
        tvDetailsName.setText(text(mData.getProductName()));
        setTextOrHide(tvDetailsPromotionWord, mData.getPromotionWord());
        setTextOrHide(tvDetailsRecommendWords, mData.getRecommendWords());
        // Review count text parsed with 0 as fallback: "12" shows "已有12条评价", while 0 or a
        // non-number hides the line.
        int reviews = FormatUtils.strToInt(mData.getReviewsCount(), 0);
        setTextOrHide(tvDetailsReviews, reviews > 0 ? "已有" + reviews + "条评价" : null);

        // Tags are rebuilt on every answer.
        llDetailsTags.removeAllViews();
        List<StoreBeanResponse.DataBean.ProductListBean.WPTagsBean> tags = mData.getWPTags();
        // 20 dp square icons with a 4 dp gap to the right.
        int size = ScreenUtils.dpToPx(20);
        // At most 3 tags, as in the lists.
        for (int i = 0; tags != null && i < tags.size() && i < 3; i++) {
            ImageView img = new ImageView(this);
            // A TID outside 0 to 5 sets no picture, but the empty view is still added and counts
            // as a tag for the visibility below.
            setTagImage(img, tags.get(i).getTID());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = ScreenUtils.dpToPx(4);
            llDetailsTags.addView(img, params);
        }
        llDetailsTags.setVisibility(llDetailsTags.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private static void setTagImage(ImageView img, int tid) {
        // Maps each TID from 0 to 5 to its tag icon; any other value leaves the image unset.
        switch (tid) {
            case 0:
                img.setImageResource(R.mipmap.cuxiao);
                break;
            case 1:
                img.setImageResource(R.mipmap.bao);
                break;
            case 2:
                img.setImageResource(R.mipmap.rexiao);
                break;
            case 3:
                img.setImageResource(R.mipmap.xinpin);
                break;
            case 4:
                img.setImageResource(R.mipmap.jingpin);
                break;
            case 5:
                img.setImageResource(R.mipmap.chuli);
                break;
        }
    }

    /**
     * Tier prices in the level panel; the tier of the chosen quantity is highlighted.
     */
    private void showLevels() {
        List<ProductDetailsResponse.MultiLeverPriceBean> levels = mData.getMultiLeverPrice();
        // Cleared before the empty check so a reload without tiers leaves no old rows.
        llDetailsLevelList.removeAllViews();
        if (levels == null || levels.isEmpty()) {
            rlDetailsLevel.setVisibility(View.GONE);
            // Also closes the panel if it was open when the tiers went away.
            rlDetailsLevelLayout.setVisibility(View.GONE);
            return;
        }
        rlDetailsLevel.setVisibility(View.VISIBLE);
        // Three tiers give "阶梯价（3档），买得越多越便宜".
        tvDetailsLevelSummary.setText(String.format(Locale.US, "阶梯价（%d档），买得越多越便宜", levels.size()));
        for (ProductDetailsResponse.MultiLeverPriceBean level : levels) {
            // Inflated with the list as parent for its layout params but not attached; addView
            // attaches it below.
            View row = getLayoutInflater().inflate(R.layout.item_details_level, llDetailsLevelList, false);
            ((TextView) row.findViewById(R.id.tv_level_num)).setText(text(level.getFulfilNum()) + "件");
            ((TextView) row.findViewById(R.id.tv_level_price)).setText(
                    "¥" + text(level.getPrice()) + "/" + text(level.getSaleUnit()));
            ((TextView) row.findViewById(R.id.tv_level_avg)).setText(
                    "约" + text(level.getAvgPrice()) + "元/" + text(level.getAvgUnit()));
            // Rows are added in the order of levels; highlightLevel relies on row i belonging to
            // tier i.
            llDetailsLevelList.addView(row);
        }
        highlightLevel();
    }

    private void highlightLevel() {
        // mData is still null when showQuantity runs from initViews.
        List<ProductDetailsResponse.MultiLeverPriceBean> levels = mData == null ? null : mData.getMultiLeverPrice();
        // Stops at the shorter of the tier list and the row list.
        for (int i = 0; levels != null && i < levels.size() && i < llDetailsLevelList.getChildCount(); i++) {
            // Every tier whose range holds mQuantity turns orange and the others dark, so a change
            // of quantity also clears the old highlight.
            int color = ResourcesUtils.getColor(isInTier(mQuantity, levels.get(i).getFulfilNum())
                    ? R.color.global_orange : R.color.global_text_dark);
            ViewGroup row = (ViewGroup) llDetailsLevelList.getChildAt(i);
            // Every direct child of a tier row is cast to TextView, so item_details_level must
            // hold only TextViews at its top level.
            for (int j = 0; j < row.getChildCount(); j++) {
                ((TextView) row.getChildAt(j)).setTextColor(color);
            }
        }
    }

    /**
     * FulfilNum is a range with a full-width tilde: 3 is in "3～5"; "6以上" has no upper bound.
     */
    private static boolean isInTier(int quantity, String fulfilNum) {
        if (StringUtils.isEmpty(fulfilNum)) {
            return false;
        }
        // Splits on the full-width or the ASCII tilde: "3～5件" gives "3" and "5件".
        String[] bounds = fulfilNum.split("[～~]");
        // Only the digits count, so "3件" gives 3; a part with no digits gives -1, which never
        // matches.
        int low = FormatUtils.strToInt(bounds[0].replaceAll("[^0-9]", ""), -1);
        int high;
        if (bounds.length > 1) {
            // An upper part with no digits, as in "6～以上", gets Integer.MAX_VALUE as fallback and
            // so has no upper bound.
            high = FormatUtils.strToInt(bounds[1].replaceAll("[^0-9]", ""), Integer.MAX_VALUE);
        } else {
            // A single number without "以上" is an exact tier: "1" holds only quantity 1.
            high = fulfilNum.contains("以上") ? Integer.MAX_VALUE : low;
        }
        // Quantity 4 with "3～5" gives low 3 and high 5, so true; with "6以上" low is 6, so false.
        return low >= 0 && quantity >= low && quantity <= high;
    }

    /**
     * Opens the level panel, sliding it up (bound to rl_details_level).
     */
    void showLevelLayout(View view) {
        // With no tier rows there is nothing to open.
        if (llDetailsLevelList.getChildCount() == 0) {
            return;
        }
        rlDetailsLevelLayout.setVisibility(View.VISIBLE);
        // Moves from one full panel height below its place up to its place, so the panel slides up
        // from the bottom.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);
        llDetailsLevelPanel.startAnimation(animation);
    }

    /**
     * Closes the level panel (bound to its close button and the dimmed background).
     */
    void hideLevelLayout(View view) {
        // Closes at once, without an animation.
        rlDetailsLevelLayout.setVisibility(View.GONE);
    }

    /**
     * VIP rebate rows; the member's own level (IsSelect 1) is highlighted. Null entries are blank
     * rows in the lists and are left out here.
     */
    private void showRebates() {
        llDetailsRebateList.removeAllViews();
        List<Rebate> rebates = mData.getRebateList();
        // Rebate rows appear only when isRebate is 1 and a list is present.
        if (mData.getIsRebate() == 1 && rebates != null) {
            for (Rebate rebate : rebates) {
                if (rebate == null) {
                    continue;
                }
                // addRow returns the row, so its two texts can be recoloured below.
                View row = addRow(llDetailsRebateList, rebate.getRebateName(), rebate.getRebateValue());
                if (rebate.getIsSelect() == 1) {
                    int orange = ResourcesUtils.getColor(R.color.global_orange);
                    ((TextView) row.findViewById(R.id.tv_details_row_name)).setTextColor(orange);
                    ((TextView) row.findViewById(R.id.tv_details_row_value)).setTextColor(orange);
                }
            }
        }
        // The block is shown only when at least one row was added.
        llDetailsRebate.setVisibility(llDetailsRebateList.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Limited-time sales first, then the other promotions, each with its countdown and the
     * products its options give (a gift opens its own details).
     */
    private void showPromotions() {
        // The old promotion views are dropped here; their timers were already cancelled in
        // onDetailsLoaded.
        llDetailsPromotions.removeAllViews();
        if (mData.getTimelimitedSales() != null) {
            // Limited-time sales are added before the other promotions.
            for (ProductDetailsResponse.DataBean.TimelimitedSalesBean sale : mData.getTimelimitedSales()) {
                addPromotion(sale.getPromotionTypeName(), sale.getPromotionalLanguage(),
                        sale.getPromotionsStatus(), sale.getPromotionsStatusName(), sale.getLastTimeSecond(),
                        sale.getStartDateTime(), sale.getEndDateTime(), sale.getAppConditionList());
            }
        }
        if (mData.getPromotionList() != null) {
            for (ProductDetailsResponse.DataBean.PromotionListBean promotion : mData.getPromotionList()) {
                addPromotion(promotion.getPromotionTypeName(), promotion.getPromotionalLanguage(),
                        promotion.getPromotionsStatus(), promotion.getPromotionsStatusName(),
                        promotion.getLastTimeSecond(), promotion.getStartDateTime(),
                        promotion.getEndDateTime(), promotion.getAppConditionList());
            }
        }
        llDetailsPromotions.setVisibility(llDetailsPromotions.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void addPromotion(String typeName, String language, int status, String statusName, long lastSeconds,
                              String start, String end, List<ProductDetailsResponse.AppConditionListBean> conditions) {
        View view = getLayoutInflater().inflate(R.layout.item_details_promotion, llDetailsPromotions, false);
        setTextOrHide((TextView) view.findViewById(R.id.tv_promotion_type), typeName);
        setTextOrHide((TextView) view.findViewById(R.id.tv_promotion_language), language);
        setTextOrHide((TextView) view.findViewById(R.id.tv_promotion_status), statusName);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_promotion_time);
        // May start a timer that writes to this row's time view.
        showCountdown(tvTime, status, lastSeconds, start, end);
        // Hidden when showCountdown left the text empty.
        tvTime.setVisibility(StringUtils.isEmpty(tvTime.getText()) ? View.GONE : View.VISIBLE);
        LinearLayout llGifts = (LinearLayout) view.findViewById(R.id.ll_promotion_gifts);
        if (conditions != null) {
            for (ProductDetailsResponse.AppConditionListBean condition : conditions) {
                // A null condition or one without options adds nothing.
                if (condition == null || condition.getAppOtionList() == null) {
                    continue;
                }
                for (ProductDetailsResponse.AppConditionListBean.AppOtionListBean option : condition.getAppOtionList()) {
                    // A header row for each option when either name is present; the condition name
                    // repeats for each of its options.
                    if (StringUtils.isNotEmpty(condition.getCondititonName()) || StringUtils.isNotEmpty(option.getOptionName())) {
                        addRow(llGifts, condition.getCondititonName(), option.getOptionName());
                    }
                    if (option.getPromotionsContentList() != null) {
                        for (ProductDetailsResponse.AppConditionListBean.AppOtionListBean.PromotionsContentListBean content
                                : option.getPromotionsContentList()) {
                            addGift(llGifts, content);
                        }
                    }
                }
            }
        }
        // The gift block is hidden when no row or gift was added.
        llGifts.setVisibility(llGifts.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        llDetailsPromotions.addView(view);
    }

    private void addGift(LinearLayout container,
                         ProductDetailsResponse.AppConditionListBean.AppOtionListBean.PromotionsContentListBean content) {
        View view = getLayoutInflater().inflate(R.layout.item_details_gift, container, false);
        // The picture is set only when a source is given.
        if (StringUtils.isNotEmpty(content.getProductBigPSrc())) {
            ((SimpleDraweeView) view.findViewById(R.id.sdv_gift_image)).setImageURI(Uri.parse(content.getProductBigPSrc()));
        }
        ((TextView) view.findViewById(R.id.tv_gift_name)).setText(text(content.getBriefNameNotPromotionWord()));
        setTextOrHide((TextView) view.findViewById(R.id.tv_gift_price),
                StringUtils.isEmpty(content.getContentPrice()) ? null : "¥" + content.getContentPrice());
        TextView tvOldPrice = (TextView) view.findViewById(R.id.tv_gift_old_price);
        setTextOrHide(tvOldPrice, StringUtils.isEmpty(content.getContentOldPrice()) ? null : "¥" + content.getContentOldPrice());
        // The strike-through is set even when the old price is hidden.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((TextView) view.findViewById(R.id.tv_gift_quantity)).setText("x" + content.getQuantity());
        setTextOrHide((TextView) view.findViewById(R.id.tv_gift_inventory), content.getInventoryDesc());
        final int sysNo = content.getSysNo();
        // Only a positive sysNo that differs from this product gets a click, which opens another
        // details screen on top of this one.
        if (sysNo > 0 && sysNo != productSysNo) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
                    intent.putExtra("productSysNo", sysNo);
                    startActivity(intent);
                }
            });
        }
        container.addView(view);
    }

    private void showInfo() {
        // Rows come in a fixed order (tip, coupon, arrival, delivery, points, recommend, remark),
        // each only when its data is present.
        llDetailsInfo.removeAllViews();
        if (mData.getTip() != null && StringUtils.isNotEmpty(mData.getTip().getTipContent())) {
            addRow(llDetailsInfo, "提示", mData.getTip().getTipContent());
        }
        if (StringUtils.isNotEmpty(mData.getCouponMsg())) {
            addRow(llDetailsInfo, "优惠券", mData.getCouponMsg());
        }
        // The arrival row needs both the flag 1 and a message.
        if (mData.getIsArrivalDay() == 1 && StringUtils.isNotEmpty(mData.getArriavalMsg())) {
            addRow(llDetailsInfo, "送达", mData.getArriavalMsg());
        }
        // Nationwide delivery takes precedence over the distribution area.
        if (mData.getIsNationWide() == 1) {
            addRow(llDetailsInfo, "配送", "全国配送");
        } else if (StringUtils.isNotEmpty(mData.getDistributeArea())) {
            addRow(llDetailsInfo, "配送", mData.getDistributeArea());
        }
        if (mData.getIsUsePoint() == 1) {
            addRow(llDetailsInfo, "积分", "可使用积分抵扣");
        }
        ProductDetailsResponse.DataBean.RecommendBean recommend = mData.getRecommend();
        if (recommend != null && StringUtils.isNotEmpty(recommend.getRecommendContent())) {
            // The recommend row is titled "推荐" when the answer gives no name.
            addRow(llDetailsInfo, StringUtils.isEmpty(recommend.getRecommendName()) ? "推荐" : recommend.getRecommendName(),
                    recommend.getRecommendContent());
        }
        if (StringUtils.isNotEmpty(mData.getRemark())) {
            addRow(llDetailsInfo, "说明", mData.getRemark());
        }
        llDetailsInfo.setVisibility(llDetailsInfo.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void showAttributes() {
        llDetailsAttributeList.removeAllViews();
        if (mData.getAttributes() != null) {
            for (ProductDetailsResponse.DataBean.AttributesBean attribute : mData.getAttributes()) {
                // Every attribute adds a row, even with an empty name or value, because text()
                // turns null into "".
                addRow(llDetailsAttributeList, attribute.getAttr2Name(), attribute.getAttr2Value());
            }
        }
        llDetailsAttributes.setVisibility(llDetailsAttributeList.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Quality pictures, then detail pictures, full width at their given proportions; the H5
     * detail page behind a link.
     */
    private void showImages() {
        llDetailsImages.removeAllViews();
        if (mData.getProductQuality() != null) {
            for (ProductDetailsResponse.DataBean.ProductQualityBean image : mData.getProductQuality()) {
                // Quality pictures come before the detail pictures.
                addImage(image.getImageName(), image.getWidth(), image.getHeight());
            }
        }
        if (mData.getGraphicDetails() != null) {
            for (ProductDetailsResponse.DataBean.GraphicDetailsBean image : mData.getGraphicDetails()) {
                addImage(image.getImageName(), image.getWidth(), image.getHeight());
            }
        }
        llDetailsImages.setVisibility(llDetailsImages.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        // The H5 link shows only with a URL; onClick opens it in WebViewActivity.
        tvDetailsMore.setVisibility(StringUtils.isNotEmpty(mData.getNewDetailUrl()) ? View.VISIBLE : View.GONE);
    }

    private void addImage(String url, int width, int height) {
        // Empty URLs add no view.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        SimpleDraweeView image = new SimpleDraweeView(this);
        llDetailsImages.addView(image, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passes width divided by height, e.g. 750 by 1000 gives 0.75; a missing or zero size
        // falls back to 1, a square.
        ProductDetailsLogic.setFitImage(image, url, width > 0 && height > 0 ? (float) width / height : 1f);
    }

    /**
     * Add to cart only when isCart is 2; -1 disables it without the sold-out text, as in the
     * lists. The quantity is capped by the stock (onlineQty) when that is below 99.
     */
    private void showBottom() {
        // The stock string is parsed with -1 as fallback.
        int onlineQty = FormatUtils.strToInt(mData.getOnlineQty(), -1);
        // A stock of 40 gives 40; a stock of 0, 99 or more, or an unreadable one gives 99.
        mMaxQuantity = onlineQty > 0 && onlineQty < MAX_QUANTITY ? onlineQty : MAX_QUANTITY;
        // A quantity chosen before a reload is lowered when the stock has fallen, e.g. 50 becomes
        // 40.
        if (mQuantity > mMaxQuantity) {
            mQuantity = mMaxQuantity;
        }
        showQuantity();
        boolean canBuy = mData.getIsCart() == 2;
        btnDetailsAddCart.setEnabled(canBuy);
        // isCart -1 keeps the add-to-cart text on a disabled button; any value other than 2 or -1
        // shows the sold-out text.
        btnDetailsAddCart.setText(canBuy || mData.getIsCart() == -1 ? R.string.details_add_cart : R.string.details_sold_out);
    }

    private void showQuantity() {
        tvDetailsQuantity.setText(String.valueOf(mQuantity));
        // Minus is disabled at 1 and plus at mMaxQuantity, so the buttons cannot go past the
        // limits.
        tvDetailsSub.setEnabled(mQuantity > 1);
        tvDetailsAdd.setEnabled(mQuantity < mMaxQuantity);
        // Re-highlights the tier for the new quantity.
        highlightLevel();
    }

    private void changeQuantity(int quantity) {
        // Over the limit: the general cart-limit toast when the cap is 99, the stock toast when
        // the stock is lower, and the cap is then taken.
        if (quantity > mMaxQuantity) {
            if (mMaxQuantity == MAX_QUANTITY) {
                Toaster.showShortToast(R.string.warn_cart_limit_no);
            } else {
                Toaster.showShortToast("库存不足，最多可购买" + mMaxQuantity + "件");
            }
            quantity = mMaxQuantity;
        }
        // Never below 1: zero or negative input ends at 1.
        mQuantity = Math.max(1, quantity);
        showQuantity();
    }

    /**
     * Clicks of the top bar, the bottom bar, the H5 link and the retry button.
     */
    void onClick(View view) {
        // Dispatches by view id; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.iv_details_back:
                onBackPressed();
                break;
            case R.id.tv_details_share:
                share();
                break;
            case R.id.tv_details_more:
                Intent web = new Intent(this, WebViewActivity.class);
                web.putExtra(WebViewActivity.INTENT_URL, mData.getNewDetailUrl());
                web.putExtra(WebViewActivity.INTENT_TITLE, getString(R.string.details_title));
                startActivity(web);
                break;
            case R.id.btn_details_retry:
                requestDetails();
                break;
            case R.id.fl_details_cart:
                startActivity(new Intent(this, CartActivity.class));
                break;
            case R.id.tv_details_sub:
                // Minus and plus go through changeQuantity, so they share its limits and toasts.
                changeQuantity(mQuantity - 1);
                break;
            case R.id.tv_details_add:
                changeQuantity(mQuantity + 1);
                break;
            case R.id.tv_details_quantity:
                // Shown above the bottom bar by the keyboard's own height.
                keyboardPopup.showAsDropDown(llDetailsRoot, 0, (int) -popupwindowHeight);
                // Filled with the current quantity after the popup is shown.
                keyboardPopup.initInputLable(String.valueOf(mQuantity), 6);
                break;
            case R.id.btn_details_add_cart:
                addCart();
                break;
        }
    }

    private void share() {
        if (mData == null) {
            return;
        }
        // Created on the first share and reused afterwards.
        if (mShareTool == null) {
            mShareTool = new ShareTool(this);
        }
        // The share title falls back to the product name.
        String title = StringUtils.isNotEmpty(mData.getShareTitle()) ? mData.getShareTitle() : mData.getProductName();
        mShareTool.prepareToShare(title, mData.getShareContent(), mData.getShareH5(), mData.getImageUrl());
    }

    private void addCart() {
        // Same rule as showBottom: only isCart 2 can be added.
        if (mData == null || mData.getIsCart() != 2) {
            return;
        }
        // A statistics failure is caught and printed so it never stops the add.
        try {
            GrowingIOStatistics.growingIOAddCart(mQuantity, "", mData.getIC1Name(), String.valueOf(productSysNo), PAGE_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before the request, so the matching AddCartEvent is recognised as this screen's own.
        isAddingCart = true;
        // "productSysNo,quantity", e.g. "1024,3".
        mCartLogic.addCartNew(productSysNo + "," + mQuantity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddCartEvent event) {
        // Events caused by other screens are ignored; the flag is reset so each add reacts to
        // exactly one event.
        if (!isAddingCart) {
            return;
        }
        isAddingCart = false;
        if (event.isSuccess()) {
            // Refreshes the badge after every successful add.
            mCartLogic.getCartCount();
            // A success that carries IsShowMsg 1 and an ErrorInfo shows that message in place of
            // the success dialog.
            if (event.getResponse() != null && event.getResponse().getDataComplement() != null
                    && event.getResponse().getDataComplement().getIsShowMsg() == 1 && event.getErrorInfo() != null) {
                DialogWarning.getInstance().showOneButtonWarnDialog(this, event.getErrorInfo().getErrorMsg());
                return;
            }
            // The first button only closes the dialog; the second closes it and opens the cart.
            DialogWarning.getInstance().showAddSuccessDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogWarning.getInstance().dismissDialog();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogWarning.getInstance().dismissDialog();
                    startActivity(new Intent(mActivity, CartActivity.class));
                }
            });
        } else if (event.getErrorInfo() == null) {
            // A failure without ErrorInfo gets a fixed message.
            DialogWarning.getInstance().showOneButtonWarnDialog(this, "加入购物车失败");
        } else if ("100".equals(event.getErrorInfo().getErrorCode())) {
            // 100 = not logged in: offer the login screen.
            DialogWarning.getInstance().showTwoButtonWarnDialog(this, null, "用户未登录,请点击确定登录!", null,
                    getString(R.string.dialog_define), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogWarning.getInstance().dismissDialog();
                            startActivity(new Intent(mActivity, LoginActivity.class));
                        }
                    });
        } else {
            // Any other failure shows the server's message.
            DialogWarning.getInstance().showOneButtonWarnDialog(this, event.getErrorInfo().getErrorMsg());
        }
    }

    /**
     * The cart count is the account's, whichever screen asked for it; over 99 shows "99+".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CartCountEvent event) {
        // A failed or empty answer counts as 0, which hides the badge.
        int count = 0;
        if (event.isSuccess() && event.getResponse() != null && event.getResponse().getData() != null) {
            count = event.getResponse().getData().getTotalCount();
        }
        tvDetailsCartCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // 150 shows "99+"; 12 shows "12".
        tvDetailsCartCount.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * Prices, rebates and the cart depend on the account.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginChangeEvent event) {
        // The base handling runs first, then this screen reloads.
        super.onEventMainThread(event);
        // The pictures stay as they are, since showPictures returns early once the pager has an
        // adapter; all other sections are redrawn.
        requestDetails();
        mCartLogic.getCartCount();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open level panel first and stays on this screen.
        if (rlDetailsLevelLayout.getVisibility() == View.VISIBLE) {
            hideLevelLayout(rlDetailsLevelLayout);
            return;
        }
        if (isDeepLink) {
            // CLEAR_TOP brings back a home screen already in the task and removes what is above
            // it; this screen finishes too.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Stops the video when the screen goes to the background.
        if (mFragmentVideo != null && mFragmentVideo.isCurVideoPlaying()) {
            mFragmentVideo.pauseCurVideoView();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops every countdown so none finishes later and starts a reload for a destroyed screen.
        cancelAllTimer();
        // Dismissing runs the popup's dismiss listener, which may still apply a typed number.
        keyboardPopup.dismiss();
        if (mFragmentVideo != null) {
            // Releases the video view before the shared field is cleared.
            mFragmentVideo.destroyCurVideoView();
            // The next details screen gets a fresh video fragment (this one lost its error listener).
            if (FragmentVideo.sFragmentVideo == mFragmentVideo) {
                FragmentVideo.sFragmentVideo = null;
            }
        }
        super.onDestroy();
    }

    /**
     * Shared by rebates, promotion options, info and attributes; it returns the row so callers can
     * recolour it.
     */
    private View addRow(LinearLayout container, String name, String value) {
        View row = getLayoutInflater().inflate(R.layout.item_details_row, container, false);
        ((TextView) row.findViewById(R.id.tv_details_row_name)).setText(text(name));
        ((TextView) row.findViewById(R.id.tv_details_row_value)).setText(text(value));
        container.addView(row);
        return row;
    }

    /**
     * The text is always replaced, so an empty value leaves no old text behind, and an empty value
     * hides the view.
     */
    private static void setTextOrHide(TextView textView, String value) {
        textView.setText(text(value));
        textView.setVisibility(StringUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    /**
     * Turns null into "" so setText never shows "null" from string joins.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }
}
