/*
 * Drives the cart screens against the ShopServer fake. Each test seeds cart lines on the server
 * and opens the cart, either through the home tab or by starting CartActivity in the cart helper.
 * It then acts through clicks and the popup digit pad, and checks both the drawn views and what
 * the server recorded: its cart, gifts and call log. The wait helpers poll AppDriver conditions
 * because the screens change only after the server answers. row finds a line by its shown title,
 * and param reads a query parameter from the newest matching call.
 */
package com.ixrodor.qianxian.features.cart;

import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.order.GiftActivity;
import com.ixrodor.qianxian.features.order.PlaceOrderActivity;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart: its tab and CartActivity, selection, quantities, deletes, gifts, add-on items, recommendations, settling.
 * CartActivity is started as the app's "去购物车" buttons start it.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void theCartTabShowsTheLinesWithTheTotalOfTheChosenOnesAndADeleteLowersTheBadge() {
        AppDriver app = new AppDriver();
        app.signedIn();
        ShopServer.state().addToCart(1001, 1);
        // The 1004 line is left unselected on the server. It counts toward the badge and the
        // lines, but not toward the total or the settle count, so ¥39.90 is the single 1001 and
        // the button reads 结算(1).
        ShopServer.state().addToCart(1004, 3).selected = false;
        home(app);
        waitForBadge(app, "2");
        // a radio button answers with its check, not a click listener
        app.find(R.id.rb_cart).performClick();
        waitForLines(app, 2);
        assertEquals("合计:¥39.90", text(app, R.id.tv_cart_total));
        assertEquals("结算(1)", text(app, R.id.tv_cart_settle));
        assertFalse(((CheckBox) app.find(R.id.cb_cart_all)).isChecked());

        // 上海青 must be the 1004 line, since after the delete is confirmed the server holds only
        // 1001 and the badge drops to 1.
        app.click(row(app, "上海青").findViewById(R.id.iv_cart_item_delete));
        app.click(R.id.bt_dialog_confirm);
        waitForLines(app, 1);
        waitForBadge(app, "1");
        assertEquals(1001, ShopServer.state().cart().get(0).productSysNo);
    }

    @Test
    public void theLoggedOutCartAsksToLogInAndTheEmptyOneLeadsToTheStore() {
        AppDriver app = new AppDriver();
        home(app);
        app.find(R.id.rb_cart).performClick();
        waitForText(app, R.id.tv_cart_empty, "请先登录");
        assertFalse(app.find(R.id.ll_cart_bottom).isShown());
        // Even when logged out, the tab asks the server for the promotion cart, and the call log
        // must show it.
        assertTrue(ShopServer.state().calls().toString().contains("/ICart/GetPromotionCart?"));

        app.signedIn();
        // Going to home and back makes the cart tab load again, now signed in with an empty cart.
        app.find(R.id.rb_home).performClick();
        app.find(R.id.rb_cart).performClick();
        waitForText(app, R.id.tv_cart_empty, "购物车还是空的，去挑点什么吧");
        app.click(R.id.tv_cart_go_shopping);
        assertEquals(HomeActivity.INDEX_TAB_STORE, ((ViewPager) app.find(R.id.vp_content)).getCurrentItem());
    }

    @Test
    public void choosingLinesChangesTheTotalsAndSelectAllLeavesOutWhatIsNotInStock() {
        AppDriver app = cart(1001, 1, 1002, 2, 1009, 1);
        assertEquals("合计:¥79.70", text(app, R.id.tv_cart_total));
        assertTrue(((CheckBox) app.find(R.id.cb_cart_all)).isChecked());
        // 1009 is sold on another site only
        View away = row(app, "金华火腿片");
        assertFalse(away.findViewById(R.id.cb_cart_item).isEnabled());
        assertTrue(away.findViewById(R.id.tv_cart_item).isShown());

        app.click(row(app, "烟台红富士苹果").findViewById(R.id.cb_cart_item));
        waitForText(app, R.id.tv_cart_total, "合计:¥39.80");
        assertEquals("结算(1)", text(app, R.id.tv_cart_settle));
        // Unchecking a line is written to the server, so the server's first cart line becomes
        // unselected.
        assertFalse(ShopServer.state().cart().get(0).selected);
        app.click(row(app, "砀山酥梨").findViewById(R.id.cb_cart_item));
        waitForText(app, R.id.tv_cart_total, "合计:¥0.00");

        app.click(R.id.cb_cart_all);
        waitForText(app, R.id.tv_cart_total, "合计:¥79.70");
        assertEquals("1001,1_1002,1", param("SetSelectProduct", "productId"));
        assertTrue(((CheckBox) app.find(R.id.cb_cart_all)).isChecked());
    }

    @Test
    public void quantitiesAreKeptWithinTheLimitsAndTheStock() {
        AppDriver app = cart(1001, 1, 1008, 1);
        typeQuantity(app, "烟台红富士苹果", "5");
        // 5 × 39.90 + 32.00 reaches 满199减20
        waitForText(app, R.id.tv_cart_total, "合计:¥211.50");
        assertEquals("已优惠:¥20.00", text(app, R.id.tv_cart_discount));

        typeQuantity(app, "烟台红富士苹果", "150");
        assertEquals("单个商品最多只能购买99件", ShadowToast.getTextOfLatestToast());
        // 150 is cut to the limit of 99. The total becomes 99 × 39.90 + 32.00 − 20.00 = 3962.10,
        // and the server's line holds 99.
        waitForText(app, R.id.tv_cart_total, "合计:¥3962.10");
        assertEquals(99, ShopServer.state().cart().get(0).quantity);

        app.settle();
        int calls = ShopServer.state().calls().size();
        // A quantity of 0 is dropped before reaching the server: after settling, the call count is
        // unchanged.
        typeQuantity(app, "广式腊肠", "0");
        app.settle();
        assertEquals(calls, ShopServer.state().calls().size());
        // 广式腊肠 has 30 in stock, so 31 is refused with a toast, and both the field and the server
        // keep 1.
        typeQuantity(app, "广式腊肠", "31");
        waitForToast(app, "广式腊肠库存不足，最多可购买30件");
        assertEquals("1", ((TextView) row(app, "广式腊肠").findViewById(R.id.et_cart_item_num)).getText().toString());
        assertEquals(1, ShopServer.state().cart().get(1).quantity);
    }

    @Test
    public void aGiftIsChosenForALineAndGoesWhenTheLineNoLongerQualifies() {
        AppDriver app = cart(1001, 2);
        View apples = row(app, "烟台红富士苹果");
        // Two of 1001 meet the line's gift condition, so the line shows the gift offer.
        assertEquals("苹果满2箱赠好礼", ((TextView) apples.findViewById(R.id.tv_single_gift_name)).getText().toString());
        app.click(apples.findViewById(R.id.tv_single_gift_go));
        GiftActivity gifts = app.waitForScreen(GiftActivity.class);
        RecyclerView list = (RecyclerView) gifts.findViewById(R.id.rv_gift);
        assertEquals("黄心土豆", ((TextView) list.getChildAt(1).findViewById(R.id.tv_gift_name)).getText().toString());
        // The second gift in the list is chosen. Afterwards the server's cart gifts map 601 to
        // 1005.
        app.click(list.getChildAt(1).findViewById(R.id.rl_gift));
        waitForScreen(app, CartActivity.class);
        app.waitFor("the chosen gift", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // The expected text is the gift row as describe() renders it, tab characters
                // included.
                return app.describe().contains("[\t\t\t黄心土豆] [x2件]");
            }
        });
        assertEquals(Collections.singletonMap(601, 1005), ShopServer.state().cartGifts());

        // At one box the line no longer qualifies: the hint shows one short, and the server drops
        // the chosen gift.
        typeQuantity(app, "烟台红富士苹果", "1");
        waitForText(app, R.id.tv_cart_total, "合计:¥39.90");
        assertEquals("还差1件", ((TextView) row(app, "烟台红富士苹果").findViewById(R.id.tv_single_gift_num)).getText().toString());
        assertTrue(ShopServer.state().cartGifts().isEmpty());
    }

    @Test
    public void anAddOnItemIsBoughtWithALineAndCountsInTheTotal() {
        AppDriver app = cart(1007, 2);
        // Two of 1007 cost ¥51.60. Choosing the add-on item raises the total to ¥61.50, so the
        // item adds 9.90.
        assertEquals("合计:¥51.60", text(app, R.id.tv_cart_total));
        app.click(row(app, "农家土鸡蛋").findViewById(R.id.tv_single_gift_go_pro));
        RepurchaseActivity repurchase = app.waitForScreen(RepurchaseActivity.class);
        RecyclerView list = (RecyclerView) repurchase.findViewById(R.id.rv_repurchase);
        assertEquals("猪前腿肉", ((TextView) list.getChildAt(0).findViewById(R.id.tv_repurchase_title)).getText().toString());
        // the check box answers with its check change
        list.getChildAt(0).findViewById(R.id.cb_repurchase_item).performClick();
        assertEquals("已选择1/1件", text(app, R.id.tv_chose_num));
        app.click(R.id.tv_select_balance);
        waitForScreen(app, CartActivity.class);
        waitForText(app, R.id.tv_cart_total, "合计:¥61.50");
        // Once an item is chosen, the add-on button reads 重新选购.
        assertEquals("重新选购", ((TextView) row(app, "农家土鸡蛋").findViewById(R.id.tv_single_gift_go_pro)).getText().toString());
    }

    @Test
    public void aCartLevelGiftIsChosenOnceTheCartReachesItsAmount() {
        // Four of 1003 reach the cart-level amount, so the full-promotion bar is shown once the
        // cart has loaded.
        AppDriver app = cart(1003, 4);
        app.waitFor("the cart-level promotion", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return app.find(R.id.tv_full_promotion_go) != null && app.find(R.id.tv_full_promotion_go).isShown();
            }
        });
        assertEquals("全场满100元赠砀山酥梨", text(app, R.id.tv_full_promotion_word));
        app.click(R.id.tv_full_promotion_go);
        GiftActivity gifts = app.waitForScreen(GiftActivity.class);
        RecyclerView list = (RecyclerView) gifts.findViewById(R.id.rv_gift);
        app.click(list.getChildAt(0).findViewById(R.id.rl_gift));
        waitForScreen(app, CartActivity.class);
        waitForText(app, R.id.tv_full_promotion_go, "重新选择");
        assertTrue(app.describe().contains("[\t\t\t砀山酥梨] [x1件]"));
        assertEquals("603", param("SetSelectGift", "PromotionSysNo"));
        // A cart-level gift is sent with its promotion 603 and -1 in place of a product.
        assertEquals("-1", param("SetSelectGift", "ProductSysNo"));
    }

    @Test
    public void aRecommendationIsAddedFromItsCartIconUnlessItSoldOut() {
        AppDriver app = cart(1001, 1);
        final RecyclerView list = (RecyclerView) app.find(R.id.rv_cart_recommend);
        app.waitFor("the recommendations", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return list.isShown() && list.getChildCount() > 0;
            }
        });
        // the site's products that the cart does not hold yet
        assertEquals("砀山酥梨", ((TextView) list.getChildAt(0).findViewById(R.id.recommend_tv_name)).getText().toString());
        // The first recommendation is 1002, which is not in the cart, and the list holds seven
        // items.
        assertEquals(7, list.getAdapter().getItemCount());
        // sold out since the list came
        ShopServer.state().seed.product(1002).inventory = 0;
        app.click(list.getChildAt(0).findViewById(R.id.recommend_iv_cart));
        waitForText(app, R.id.tv_dialog_one_desc, "砀山酥梨已售罄");
        app.click(R.id.bt_dialog_one_confirm);
        // Restocked, the same tap adds 1002 as a second line: 39.90 + 19.90 = 59.80.
        ShopServer.state().seed.product(1002).inventory = 80;
        app.click(list.getChildAt(0).findViewById(R.id.recommend_iv_cart));
        waitForLines(app, 2);
        assertEquals("合计:¥59.80", text(app, R.id.tv_cart_total));
    }

    @Test
    public void settlingOpensTheCheckoutWithTheChosenLines() {
        AppDriver app = cart(1001, 2, 1002, 1);
        // With the pear unchecked, only two of 1001 are chosen, and the checkout Intent carries
        // them as "1001,2".
        app.click(row(app, "砀山酥梨").findViewById(R.id.cb_cart_item));
        waitForText(app, R.id.tv_cart_settle, "结算(1)");
        app.click(R.id.tv_cart_settle);
        PlaceOrderActivity checkout = app.waitForScreen(PlaceOrderActivity.class);
        assertEquals("1001,2", checkout.getIntent().getStringExtra("cartProduct"));
    }

    @Test
    public void settlingIsRefusedWithoutChosenLinesOrWhenTheCartChangedMeanwhile() {
        AppDriver app = cart(1001, 1, 1002, 1);
        // All lines start chosen, so this click clears every line and settling has nothing to
        // send.
        app.click(R.id.cb_cart_all);
        waitForText(app, R.id.tv_cart_settle, "结算(0)");
        app.click(R.id.tv_cart_settle);
        assertEquals("请先选择要结算的商品", ShadowToast.getTextOfLatestToast());
        app.click(R.id.cb_cart_all);
        waitForText(app, R.id.tv_cart_settle, "结算(2)");

        // another device raised a quantity
        ShopServer.state().cart().get(1).quantity = 3;
        settleRefused(app, "购物车已变化，请刷新后再结算");
        // the stock ran out after the cart was drawn
        ShopServer.state().cart().get(1).quantity = 1;
        ShopServer.state().seed.product(1002).inventory = 0;
        settleRefused(app, "砀山酥梨库存不足，请重新选择");
    }

    /**
     * Taps settle and expects the one-button dialog with this message. It confirms the dialog,
     * lets any requested screen start, and then requires CartActivity to still be the current
     * screen.
     */
    private static void settleRefused(AppDriver app, String message) {
        app.click(R.id.tv_cart_settle);
        waitForText(app, R.id.tv_dialog_one_desc, message);
        app.click(R.id.bt_dialog_one_confirm);
        app.followStarts();
        assertTrue(app.current() instanceof CartActivity);
    }

    // ------------------------------------------------------------------ helpers

    /** A signed-in customer's cart of these lines (product, quantity, ...), opened in CartActivity. */
    private AppDriver cart(int... lines) {
        AppDriver app = new AppDriver();
        app.signedIn();
        for (int i = 0; i < lines.length; i += 2) {
            ShopServer.state().addToCart(lines[i], lines[i + 1]);
        }
        app.start(CartActivity.class);
        // lines holds pairs, so i steps by two, and lines.length / 2 is the number of rows to wait
        // for: 3 for cart(1001, 1, 1002, 2, 1009, 1). Waiting ensures every seeded line is drawn
        // before the test acts.
        waitForLines(app, lines.length / 2);
        return app;
    }

    /** The first start, up to home. */
    private static void home(AppDriver app) {
        app.launch();
        SiteSelectionActivity sites = app.waitForScreen(SiteSelectionActivity.class);
        final RecyclerView hot = (RecyclerView) sites.findViewById(R.id.rcv_site_hot);
        app.waitFor("the site list", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return hot.getChildCount() > 0;
            }
        });
        // Takes the first hot city, whichever it is.
        app.click(hot.getChildAt(0).findViewById(R.id.tv_site_city));
        app.waitForScreen(HomeActivity.class);
    }

    private static void typeQuantity(AppDriver app, String product, String digits) {
        app.click(row(app, product).findViewById(R.id.et_cart_item_num));
        // Tapping the quantity field opens a popup digit pad, and the shadow application's latest
        // popup is taken as that pad.
        PopupWindow keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View keys = keypad.getContentView();
        // Pressing C until the pad's field is empty makes the typed digits replace the old
        // quantity instead of being appended to it.
        while (((TextView) keys.findViewById(R.id.digitpadedittext)).length() > 0) {
            app.click(keys.findViewById(R.id.digitkeypad_c));
        }
        List<Integer> digitKeys = Arrays.asList(R.id.digitkeypad_0, R.id.digitkeypad_1, R.id.digitkeypad_2,
                R.id.digitkeypad_3, R.id.digitkeypad_4, R.id.digitkeypad_5, R.id.digitkeypad_6, R.id.digitkeypad_7,
                R.id.digitkeypad_8, R.id.digitkeypad_9);
        for (char c : digits.toCharArray()) {
            // c - '0' turns each digit character into its key's index, so "31" presses 3 and then
            // 1.
            app.click(keys.findViewById(digitKeys.get(c - '0')));
        }
        app.click(keys.findViewById(R.id.digitkeypad_ok));
        // OK must close the pad; the test fails here if the pad stays open.
        assertFalse(keypad.isShowing());
    }

    /** The cart line showing this product. */
    private static View row(AppDriver app, String product) {
        RecyclerView list = (RecyclerView) app.find(R.id.rv_cart_single);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows attached to the RecyclerView are searched. A line that is not attached
            // fails with the screen's description.
            if (product.equals(((TextView) row.findViewById(R.id.tv_cart_item_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no line of " + product + ": " + app.describe());
    }

    private static void waitForLines(final AppDriver app, final int lines) {
        app.waitFor(lines + " cart lines", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                RecyclerView list = (RecyclerView) app.find(R.id.rv_cart_single);
                // The null and shown checks let the condition be polled before the list exists or
                // while another screen covers it.
                return list != null && list.isShown() && list.getChildCount() == lines;
            }
        });
    }

    private static void waitForText(final AppDriver app, final int id, final String text) {
        app.waitFor("\"" + text + "\"", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                View view = app.find(id);
                return view != null && view.isShown() && text.equals(((TextView) view).getText().toString());
            }
        });
    }

    private static void waitForToast(AppDriver app, final String text) {
        app.waitFor("the toast " + text, new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static void waitForBadge(AppDriver app, final String count) {
        app.waitFor("the badge " + count, new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // mBadgeView is static on HomeActivity, so no activity reference is needed to read
                // the badge.
                return HomeActivity.mBadgeView.isShown() && count.equals(HomeActivity.mBadgeView.getText().toString());
            }
        });
    }

    private static void waitForScreen(AppDriver app, final Class<?> screen) {
        app.waitFor(screen.getSimpleName(), new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return screen.isInstance(app.current());
            }
        });
    }

    private static String text(AppDriver app, int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** A parameter of the last call of this path that the server had. */
    private static String param(String path, String name) {
        List<String> calls = ShopServer.state().calls();
        // Searches from the newest call backwards, so the value comes from the last matching call;
        // null when no call matches.
        for (int i = calls.size() - 1; i >= 0; i--) {
            // The pattern finds name either right after ? or after an &, and takes its value up to
            // the next & or space; for PromotionSysNo=603 it gives "603". Uri.decode then undoes
            // percent-encoding.
            Matcher m = Pattern.compile("/" + path + "\\?(?:.*&)?" + name + "=([^& ]*)").matcher(calls.get(i));
            if (m.find()) {
                return Uri.decode(m.group(1));
            }
        }
        return null;
    }
}
