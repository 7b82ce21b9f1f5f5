/*
 * Tests the product details screen, each time started through details() with an Intent carrying
 * the int extra productSysNo and waited on until either the content or the error panel shows. The
 * screen loads from ShopServer at start, so each test changes the server's seed stock or clock
 * before calling details(). One test covers the display, promotions, adding to the cart and
 * sharing, and another covers quantity limits, tier prices and refusals. Others cover the photo
 * viewer with its long-press save, the video page's mute and mobile-data warning, and the
 * flash-sale countdown that reloads the details when it ends. Dialog, typing, share and call-count
 * helpers come from the other test classes.
 */
package com.ixrodor.qianxian.features.productlist;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.authentication.LoginActivity;
import com.ixrodor.qianxian.features.home.HomeTest;
import com.ixrodor.qianxian.features.store.StoreTest;
import com.ixrodor.qianxian.util.ResourcesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product details, started as the lists start them (the int extra productSysNo), with the photo viewer and the
 * video page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void detailsShowTheProductWithItsPromotionsAndAddItToTheCart() {
        // A signed-in customer lets the add-to-cart call succeed on the server.
        app.signedIn();
        ProductDetailsActivity details = details(app, 1001);
        assertEquals("烟台红富士苹果", text(details, R.id.tv_details_name));
        assertEquals("¥39.90", text(details, R.id.tv_details_price));
        assertTrue(text(details, R.id.tv_details_crossed_price).startsWith("¥45.00/箱"));
        // the video, then the three pictures
        assertEquals(4, ((ViewPager) details.findViewById(R.id.vp_details_pictures)).getAdapter().getCount());
        // The pager index starts at the first of its four pages.
        assertEquals("1/4", text(details, R.id.tv_details_pager_index));
        // One tag row.
        assertEquals(1, ((ViewGroup) details.findViewById(R.id.ll_details_tags)).getChildCount());
        // the running flash sale counts down; the cart promotions follow with their gifts
        ViewGroup promotions = (ViewGroup) details.findViewById(R.id.ll_details_promotions);
        // The first promotion row is the flash sale.
        assertEquals("限时抢购", text(promotions.getChildAt(0), R.id.tv_promotion_type));
        assertTrue(text(promotions.getChildAt(0), R.id.tv_promotion_time).startsWith("距结束 "));
        assertEquals("苹果满2箱赠好礼", text(promotions.getChildAt(1), R.id.tv_promotion_language));
        List<String> gifts = new ArrayList<>();
        ViewGroup giftRows = (ViewGroup) promotions.getChildAt(1).findViewById(R.id.ll_promotion_gifts);
        for (int i = 0; i < giftRows.getChildCount(); i++) {
            // Children without a gift name view are skipped, so only gift rows are collected, in
            // display order.
            if (giftRows.getChildAt(i).findViewById(R.id.tv_gift_name) != null) {
                gifts.add(text(giftRows.getChildAt(i), R.id.tv_gift_name));
            }
        }
        assertEquals(java.util.Arrays.asList("上海青", "黄心土豆"), gifts);
        ViewGroup attributes = (ViewGroup) details.findViewById(R.id.ll_details_attribute_list);
        assertEquals("5kg/箱", text(attributes.getChildAt(0), R.id.tv_details_row_value));

        // The plus button raises the quantity from 1 to 2.
        app.click(R.id.tv_details_add);
        assertEquals("2", text(details, R.id.tv_details_quantity));
        app.click(R.id.btn_details_add_cart);
        // A successful add shows a dialog with a button to the cart.
        ProductListTest.waitForDialog(app, R.id.bt_to_cart);
        // The server's cart holds the product with the chosen quantity of 2.
        assertEquals(1001, ShopServer.state().cart().get(0).productSysNo);
        assertEquals(2, ShopServer.state().cart().get(0).quantity);
        app.dialog().dismiss();
        final TextView count = (TextView) details.findViewById(R.id.tv_details_cart_count);
        app.waitFor("the cart count", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // The badge counts cart lines, so it shows 1 even though the line holds 2 units.
                return count.isShown() && count.getText().toString().equals("1");
            }
        });

        app.click(R.id.tv_details_share);
        // The share helper returns the chooser, whose EXTRA_INTENT is the actual send intent.
        Intent chooser = ProductListTest.share(app, details);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("烟台红富士苹果", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://m.shop.example/product/1001"));
    }

    @Test
    public void quantityKeepsToStockAndNinetyNineAndWhatCannotBeBoughtIsRefused() {
        // Stock is set before the screen opens, because the details read it only when they load.
        ShopServer.state().seed.product(1006).inventory = 0;
        // 999 is not in the seed, so the error panel shows instead of the content.
        ProductDetailsActivity details = details(app, 999);
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_details_error).getVisibility());
        assertEquals("商品不存在或已下架", text(details, R.id.tv_details_error));
        details = details(app, 1006);
        // With no stock the add button is disabled and shows the sold-out label.
        assertFalse(details.findViewById(R.id.btn_details_add_cart).isEnabled());
        assertEquals(ResourcesUtils.getString(R.string.details_sold_out), text(details, R.id.btn_details_add_cart));

        details = details(app, 1005);
        app.click(R.id.tv_details_quantity);
        // Typing 150 for product 1005 caps the quantity at 99 and shows the cart-limit toast.
        StoreTest.type(app, "150");
        assertEquals(ResourcesUtils.getString(R.string.warn_cart_limit_no), ShadowToast.getTextOfLatestToast());
        assertEquals("99", text(details, R.id.tv_details_quantity));

        // 上海青 with 20 in stock and two tier prices
        ShopServer.state().seed.product(1004).inventory = 20;
        details = details(app, 1004);
        // At quantity 1 the minus button is disabled.
        assertFalse(details.findViewById(R.id.tv_details_sub).isEnabled());
        app.click(R.id.rl_details_level);
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_details_level_layout).getVisibility());
        ViewGroup levels = (ViewGroup) details.findViewById(R.id.ll_details_level_list);
        // The first tier covers 1 to 4 units and is highlighted at quantity 1.
        assertEquals("1～4件", text(levels.getChildAt(0), R.id.tv_level_num));
        int orange = ResourcesUtils.getColor(R.color.global_orange);
        assertEquals(orange, ((TextView) levels.getChildAt(0).findViewById(R.id.tv_level_num)).getCurrentTextColor());
        app.click(R.id.tv_details_level_close);
        assertEquals(View.GONE, details.findViewById(R.id.rl_details_level_layout).getVisibility());
        app.click(R.id.tv_details_quantity);
        StoreTest.type(app, "150");
        // 150 is more than the 20 in stock, so the quantity is capped at 20 and the toast names
        // that limit.
        assertEquals("库存不足，最多可购买20件", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(details, R.id.tv_details_quantity));
        // At the stock limit the plus button is disabled as well.
        assertFalse(details.findViewById(R.id.tv_details_add).isEnabled());
        // At 20 units the highlight moves to the second tier.
        assertEquals(orange, ((TextView) levels.getChildAt(1).findViewById(R.id.tv_level_num)).getCurrentTextColor());

        // nobody signed in: the server's 100 offers the log-in
        app.click(R.id.btn_details_add_cart);
        // No sign-in in this test, so the server's refusal comes back as a dialog offering the
        // log-in.
        ProductListTest.waitForDialog(app, R.id.bt_dialog_confirm);
        assertTrue(app.describe(), app.describe().contains("用户未登录"));
        app.click(R.id.bt_dialog_confirm);
        app.waitForScreen(LoginActivity.class);
        // The refused add leaves the server's cart empty.
        assertTrue(ShopServer.state().cart().isEmpty());
    }

    @Test
    public void pictureOpensTheViewerAtItselfAndALongPressSavesIt() {
        ProductDetailsActivity details = details(app, 1001);
        List<FragmentImage> pictures = new ArrayList<>();
        // The picture pages are the FragmentImage fragments; the video page is skipped.
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentImage) {
                pictures.add((FragmentImage) f);
            }
        }
        assertEquals(3, pictures.size());
        // Clicking the second picture, index 1, must open the viewer at that same index.
        app.click(pictures.get(1).getView().findViewById(R.id.sdv_product_detail_photo));
        PhotoViewActivity viewer = app.waitForScreen(PhotoViewActivity.class);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.photo_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The dot indicator shows with three pages.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.photo_view_dot).getVisibility());
        // the pager fills its pages at the next layout pass once it is in its window
        pager.requestLayout();
        app.idle();
        // Takes whichever page view the pager added first.
        final ImageView photo = (ImageView) pager.getChildAt(0);
        app.waitFor("the picture", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return photo.getDrawable() != null;
            }
        });
        // A long press on the picture opens the save dialog.
        longPress(app, photo);
        ProductListTest.waitForDialog(app, R.id.save_pic_tv);
        app.click(R.id.save_pic_tv);
        app.waitFor("the saved picture", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                String toast = ShadowToast.getTextOfLatestToast();
                // The save runs asynchronously, so the wait polls the latest toast for the
                // saved-path message.
                return toast != null && toast.startsWith("图片已保存至");
            }
        });
        // The file path is the toast text after its fixed prefix.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("图片已保存至".length()));
        assertTrue(saved.getName().endsWith(".png"));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void videoPageShowsItsCoverMutedAndPlaysAfterTheMobileDataWarning() {
        ProductDetailsActivity details = details(app, 1001);
        FragmentVideo video = null;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            // The fragments are scanned for the one FragmentVideo.
            if (f instanceof FragmentVideo) {
                video = (FragmentVideo) f;
            }
        }
        View page = video.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.cover_image).getVisibility());
        ImageView mute = (ImageView) page.findViewById(R.id.mute_image);
        // One click toggles the mute state, after which the button shows the volume icon.
        app.click(mute);
        assertEquals(R.mipmap.icon_volume, shadowOf(mute.getDrawable()).getCreatedFromResId());
        // on mobile data the play button asks first
        app.click(page.findViewById(R.id.cover_stop_play));
        ProductListTest.waitForDialog(app, R.id.bt_dialog_confirm);
        app.click(R.id.bt_dialog_confirm);
        // After the warning is confirmed, the play button is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.cover_stop_play).getVisibility());
    }

    @Test
    public void countdownOfTheFlashSaleReloadsTheDetailsWhenItRunsOut() {
        // The clock is fixed three seconds before the end of product 1003's flash sale, at
        // 09:59:57.
        ShopServer.state().setClock(at(9, 59, 57));
        ProductDetailsActivity details = details(app, 1003);
        TextView time = (TextView) ((ViewGroup) details.findViewById(R.id.ll_details_promotions)).getChildAt(0)
                .findViewById(R.id.tv_promotion_time);
        // three seconds left, shown as the timer's ticks floor them
        String first = time.getText().toString();
        // Depending on how the first tick falls, the text shows 3 or 2 seconds left.
        assertTrue(first, first.equals("距结束 00:00:03") || first.equals("距结束 00:00:02"));
        app.pass(1000);
        // One second later the text shows one second less than it did.
        assertEquals(first.endsWith("3") ? "距结束 00:00:02" : "距结束 00:00:01", time.getText().toString());

        // Moving the clock past the end makes the next tick find the sale over.
        ShopServer.state().setClock(at(10, 0, 1));
        // Endpoint calls are counted before the countdown runs out, so the reload can be counted
        // exactly.
        int loads = HomeTest.count("ProductDetailShowNew");
        app.pass(2500);
        final ViewGroup promotions = (ViewGroup) details.findViewById(R.id.ll_details_promotions);
        app.waitFor("the next session", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // After the reload the first row counts down the next session instead.
                return text(promotions.getChildAt(0), R.id.tv_promotion_time).startsWith("距结束 05:59:");
            }
        });
        // Letting pending work finish ensures that no second reload is still on its way before the
        // count.
        app.settle();
        // one reload of the same product
        assertEquals(loads + 1, HomeTest.count("ProductDetailShowNew"));
        // The reload asks again for the same product.
        assertTrue(StoreTest.lastCall("ProductDetailShowNew").contains("productSysNo=1003"));
    }

    /** The details of a product, started as the lists start them, once loaded. */
    static ProductDetailsActivity details(AppDriver app, int productSysNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        intent.putExtra("productSysNo", productSysNo);
        final ProductDetailsActivity details = app.start(intent);
        // Waiting for either panel lets the same helper serve both missing and existing products.
        app.waitFor("the details", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return details.findViewById(R.id.sv_details).getVisibility() == View.VISIBLE
                        || details.findViewById(R.id.ll_details_error).getVisibility() == View.VISIBLE;
            }
        });
        return details;
    }

    private static Clock at(int hour, int minute, int second) {
        ZoneId zone = ZoneId.systemDefault();
        // A fixed clock at the given time of today in the system zone, so the countdown is
        // computed from a known instant.
        return Clock.fixed(LocalDate.now(zone).atTime(LocalTime.of(hour, minute, second)).atZone(zone).toInstant(), zone);
    }

    /**
     * Looks the view up in the whole activity.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks only inside the given parent, because rows repeat their ids.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A finger held on the view past the long-press time. */
    private static void longPress(AppDriver app, View view) {
        // The down and up events share the same down time, so they form one gesture.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holds the finger for 800 ms, longer than the platform's long-press timeout, so the long
        // press fires before the release.
        app.pass(800);
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the release posts, such as the dialog shown by the long press.
        app.idle();
    }
}
