/*
 * Robolectric tests that drive the app from launch and site choice into the store tab, then check
 * the product rows against the requests logged by the in-process ShopServer. Each test seeds or
 * reads ShopServer state, acts on real views through AppDriver, and polls with AppDriver.waitFor
 * until the screen or the server log catches up. The static helpers are the shared steps: home
 * picks a city, storeTab opens the tab, texts and names read visible rows, waitForNames and
 * waitForRows poll, lastCall reads the call log newest first, type drives the keypad popup, and
 * scrollToEnd fakes a finger drag. Several helpers are public static, so other test classes can
 * call them.
 */
package com.ixrodor.qianxian.features.store;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;
import com.ixrodor.qianxian.features.productlist.ProductListTest;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.util.ResourcesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.management.ObjectName;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store tab: categories, the product list with its paging, and adding to the cart from a row. Text is measured
 * as a device measures it, on Robolectric's 320 dp wide screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void storeTabBrowsesByCategoryAndAddsARowToTheCart() {
        // Signs in before launching; the cart assertions below read the server cart this session
        // fills.
        app.signedIn();
        HomeActivity home = home(app, "深圳");
        RecyclerView list = storeTab(app, home);
        waitForNames(app, list, "烟台红富士苹果", "砀山酥梨", "赣南脐橙");
        // texts only collects TextViews that are shown, so hidden or missing buttons would shorten
        // this list and fail the equality.
        assertEquals(Arrays.asList("新鲜水果", "时令蔬菜", "肉禽蛋品"),
                texts((RecyclerView) home.findViewById(R.id.rv_store_category_big), R.id.category_big_button));
        RecyclerView small = (RecyclerView) home.findViewById(R.id.rv_store_category_small);
        assertEquals(Arrays.asList("全部", "苹果梨", "柑橘橙柚"), texts(small, R.id.category_small_button));

        // Child 2 is the third small category, 柑橘橙柚, per the list read just above. The request
        // must carry the big category, the small one and a null third level.
        app.click(small.getChildAt(2).findViewById(R.id.category_small_button));
        waitForNames(app, list, "赣南脐橙");
        assertTrue(lastCall("ListNew").contains("c1SysNo=1&c2SysNo=12&c3SysNo=null"));
        RecyclerView big = (RecyclerView) home.findViewById(R.id.rv_store_category_big);
        // Child 2 of the big strip is 肉禽蛋品, per the list asserted earlier; the click goes to its
        // layout rather than its button.
        app.click(big.getChildAt(2).findViewById(R.id.ll_category_big_layout));
        // the site's products only: the 华东 ham is not listed
        waitForNames(app, list, "猪前腿肉", "农家土鸡蛋", "广式腊肠");
        // Starts at 1 because child 0 is the list's header, so rows 1 to 3 are the three products
        // just waited for.
        for (int i = 1; i <= 3; i++) {
            // the whole price (after the list's header): amount and unit on one line within the row
            View row = list.getChildAt(i);
            for (int id : new int[]{R.id.tv_ware_price, R.id.tv_price_units}) {
                TextView part = (TextView) row.findViewById(id);
                // If the first line ends at the text's length, the whole text fits on one line
                // with no wrap.
                assertEquals(part.getText().length(), part.getLayout().getLineEnd(0));
                // Checks the view's right edge against its parent's width, so the price is not
                // pushed past the row.
                assertTrue(part.getRight() <= ((View) part.getParent()).getWidth());
            }
        }

        // the eggs: the customer's VIP rebate (V2) stands out; three of them through the keypad, then into the cart
        View eggs = list.getChildAt(2);
        // Child 2 is the eggs: after the header (0) and 猪前腿肉 (1).
        app.click(eggs.findViewById(R.id.iv_vip_info));
        assertEquals(View.VISIBLE, eggs.findViewById(R.id.rl_vip_info).getVisibility());
        assertEquals(ResourcesUtils.getColor(R.color.global_orange),
                ((TextView) eggs.findViewById(R.id.tv_store_item_title2)).getCurrentTextColor());
        // Tapping the quantity field opens the keypad popup that type then reads as the latest
        // popup window.
        app.click(eggs.findViewById(R.id.et_ware_number));
        type(app, "3");
        assertEquals("3", ((TextView) list.getChildAt(2).findViewById(R.id.et_ware_number)).getText().toString());
        app.click(list.getChildAt(2).findViewById(R.id.iv_ware_cart));
        // A final alias for the anonymous Condition to capture.
        final RecyclerView rows = list;
        app.waitFor("the added panel", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return rows.getChildAt(2).findViewById(R.id.rl_store_success).getVisibility() == View.VISIBLE;
            }
        });
        // Exactly one cart line: product 1007 with the 3 typed on the keypad, so the quantity
        // reached the server unchanged.
        assertEquals(1, ShopServer.state().cart().size());
        assertEquals(1007, ShopServer.state().cart().get(0).productSysNo);
        assertEquals(3, ShopServer.state().cart().get(0).quantity);
        // After 2100 ms the row's normal item layout must be visible again, behind the success
        // panel.
        app.pass(2100);
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.rl_store_item).getVisibility());

        // Tapping the row opens product details, with the row's product number passed as the
        // productSysNo extra.
        app.click(list.getChildAt(2).findViewById(R.id.rl_store_item));
        ProductDetailsActivity details = app.waitForScreen(ProductDetailsActivity.class);
        assertEquals(1007, details.getIntent().getIntExtra("productSysNo", 0));
    }

    @Test
    public void pagingAsksForTheNextPageIndexAndKeepsTheRowsWhenAPageFails() throws Exception {
        // 35 more fruits: a full page of 30, then 8, then an empty page
        for (int i = 0; i < 35; i++) {
            // Product numbers 2000 to 2034, kept clear of the seeded products' numbers such as
            // 1007.
            ShopServer.state().seed.products.add(ProductListTest.fruit(2000 + i));
        }
        HomeActivity home = home(app, "深圳");
        final RecyclerView list = storeTab(app, home);
        // The first page fills the list with 30 product rows, the header not counted.
        waitForRows(app, list, 30);
        // offset here is a page index, not a row count: 0 for the first page, then 1, 2 and so on.
        assertTrue(lastCall("ListNew").contains("offset=0&"));
        // Each fixed query parameter the list request must carry; the assertion message names
        // whichever one is missing.
        for (String param : new String[]{"limit=30", "sort=3", "filter=&", "madeIn=-1", "sType=1", "extCode=0"}) {
            assertTrue(param, lastCall("ListNew").contains(param));
        }
        scrollToEnd(app, list);
        // 30 + 8 = 38 rows after the second page.
        waitForRows(app, list, 38);
        assertTrue(lastCall("ListNew").contains("offset=1&"));
        scrollToEnd(app, list);
        // The third scroll asks for page 2, which comes back empty, so nothing is waited for on
        // the screen, only the call.
        app.waitFor("the empty page", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return lastCall("ListNew").contains("offset=2&");
            }
        });
        app.settle();
        // getItemCount minus 1 drops the header; the empty page leaves 38 product rows.
        assertEquals(38, list.getAdapter().getItemCount() - 1);

        // no answer at all for the next page: a toast, and the filled list stays without the no-network overlay
        ObjectName server = new ObjectName("shopserver:type=ShopServer");
        // Invokes the "run" operation of the MBean registered under shopserver:type=ShopServer
        // through the platform MBean server, with no arguments. The finally block calls
        // ShopServer.start whether or not the toast arrives, so the rest of the test has a server
        // again.
        java.lang.management.ManagementFactory.getPlatformMBeanServer().invoke(server, "run", new Object[0], new String[0]);
        try {
            // The count before scrolling lets the wait accept only a new toast, not an older one
            // with the same text.
            final int toasts = ShadowToast.shownToastCount();
            scrollToEnd(app, list);
            app.waitFor("the failure toast", new AppDriver.Condition() {
                @Override
                public boolean holds() {
                    return ShadowToast.shownToastCount() > toasts && "加载更多失败".equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } finally {
            ShopServer.start();
        }
        View overlay = FragmentStore.getFragmentStoreInstance().getView().findViewById(R.id.layout_no_network);
        // Passes when the no-network overlay is hidden, or shown but with no children.
        assertTrue(overlay.getVisibility() != View.VISIBLE || ((android.view.ViewGroup) overlay).getChildCount() == 0);
        // The failed page left the 38 rows in place.
        assertEquals(38, list.getAdapter().getItemCount() - 1);
        scrollToEnd(app, list);
        // After the failure the same page index, 3, is asked again rather than skipped.
        app.waitFor("the page asked again", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return lastCall("ListNew").contains("offset=3&");
            }
        });
        app.settle();
    }

    /** Launches the app, picks the hot city and waits for home. */
    public static HomeActivity home(AppDriver app, String city) {
        // Launches and expects the site selection screen first; throws AssertionError if the city
        // is not among the hot-city rows laid out.
        app.launch();
        SiteSelectionActivity sites = app.waitForScreen(SiteSelectionActivity.class);
        final RecyclerView hot = (RecyclerView) sites.findViewById(R.id.rcv_site_hot);
        app.waitFor("the site list", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // Waits until the RecyclerView has laid out at least one hot city; before that it
                // has no children to search.
                return hot.getChildCount() > 0;
            }
        });
        for (int i = 0; i < hot.getChildCount(); i++) {
            TextView name = (TextView) hot.getChildAt(i).findViewById(R.id.tv_site_city);
            if (city.equals(name.getText().toString())) {
                app.click((View) name);
                return app.waitForScreen(HomeActivity.class);
            }
        }
        throw new AssertionError(city + " is not a hot city");
    }

    /** Picks the store tab; its product list once the tab's page is there. */
    private static RecyclerView storeTab(AppDriver app, final HomeActivity home) {
        // performClick on the tab's radio button; the store page's list only appears in the
        // hierarchy after that, hence the wait.
        home.findViewById(R.id.rb_store).performClick();
        app.waitFor("the store tab", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return home.findViewById(R.id.rv_store_commodity) != null;
            }
        });
        return (RecyclerView) home.findViewById(R.id.rv_store_commodity);
    }

    /** Types on the quantity keypad that is showing (after clearing it) and confirms. */
    public static void type(AppDriver app, String digits) {
        // Takes the latest popup window the application has shown, which must be the keypad that
        // is open now.
        PopupWindow keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(keypad.isShowing());
        View pad = keypad.getContentView();
        // Six presses of C come before any digits, so the typed digits replace whatever the field
        // held.
        for (int i = 0; i < 6; i++) {
            pad.findViewById(R.id.digitkeypad_c).performClick();
        }
        int[] keys = {R.id.digitkeypad_0, R.id.digitkeypad_1, R.id.digitkeypad_2, R.id.digitkeypad_3,
                R.id.digitkeypad_4, R.id.digitkeypad_5, R.id.digitkeypad_6, R.id.digitkeypad_7, R.id.digitkeypad_8,
                R.id.digitkeypad_9};
        for (char c : digits.toCharArray()) {
            // c - '0' indexes keys, so '3' gives index 3, digitkeypad_3. A character other than a
            // digit falls outside 0 to 9 and throws.
            pad.findViewById(keys[c - '0']).performClick();
        }
        app.click(pad.findViewById(R.id.digitkeypad_ok));
        // OK must close the popup; a keypad still showing fails here.
        assertFalse(keypad.isShowing());
    }

    /** The last call of the server whose path ends with the name, decoded, or "". */
    public static String lastCall(String name) {
        List<String> calls = ShopServer.state().calls();
        // Walks the call log from its end, so the most recent matching call wins.
        for (int i = calls.size() - 1; i >= 0; i--) {
            // Splits each logged call at '?' and spaces and takes token 1 as the path. For "GET
            // /a/ListNew?offset=0", the tokens are "GET", "/a/ListNew" and the query, and the path
            // ends with "/ListNew". The leading slash in "/" + name keeps "ListNew" from also
            // matching a path ending in "XListNew".
            if (calls.get(i).split("[? ]")[1].endsWith("/" + name)) {
                try {
                    // Decoded, so assertions can look for plain text such as "filter=&" or
                    // "c3SysNo=null". URLDecoder also turns '+' into a space.
                    return java.net.URLDecoder.decode(calls.get(i), "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    // Every Java platform supports UTF-8, so this branch does not run in practice.
                    throw new IllegalStateException(e);
                }
            }
        }
        // An empty string rather than null, so a contains check fails as an assertion instead of
        // throwing.
        return "";
    }

    /** The product names of the rows shown. */
    public static List<String> names(RecyclerView list) {
        return texts(list, R.id.tv_ware_title);
    }

    /**
     * Waits until the shown titles equal the names exactly, in the same order and number; extra or
     * missing rows keep it waiting.
     */
    public static void waitForNames(AppDriver app, final RecyclerView list, final String... names) {
        app.waitFor(Arrays.toString(names), new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return names(list).equals(Arrays.asList(names));
            }
        });
    }

    /**
     * Reads only the children currently laid out, not the whole adapter. The header lacks the id,
     * and hidden views are skipped.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(id);
            if (text != null && text.isShown()) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Waits for this many product rows in the list's adapter (the header not counted). */
    private static void waitForRows(AppDriver app, final RecyclerView list, final int rows) {
        app.waitFor(rows + " rows", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getItemCount() - 1 == rows;
            }
        });
    }

    /** A finger drags the list up to its end and lets go there, so its scroll listener sees the end at rest. */
    public static void scrollToEnd(AppDriver app, RecyclerView list) {
        // The events use the current uptime as their base so they fit the clock the view's touch
        // handling reads.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // The finger goes down 10 px above the list's bottom edge, at its horizontal centre.
        float y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // 50 moves of 200 px, 10 ms apart, carry the finger 10000 px up within 500 ms, which is
        // more than enough to reach the end.
        for (int i = 1; i <= 50; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 200, 0));
        }
        // The lift comes 1500 ms after the last move, at the same place, so the release is not a
        // quick flick and the list stops where the drag left it.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - 50 * 200, 0));
        // Lets the work posted by the scroll run, such as a next-page request from the scroll
        // listener.
        app.idle();
    }
}
