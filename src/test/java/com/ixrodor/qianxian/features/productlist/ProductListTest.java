/*
 * These Robolectric tests drive ProductListActivity through AppDriver against the in-process
 * ShopServer. They check what the screen shows and which query parameters the server recorded for
 * each request. A list is opened either through open, which starts it the way the app's jumps do,
 * or with a hand-built intent for a subject page. Loading is asynchronous, so every check that
 * depends on the server first waits for rows, a dialog or a recorded call. Changes to the seed in
 * ShopServer.state() are made before the screen opens, so the first request already sees them.
 */
package com.ixrodor.qianxian.features.productlist;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.productlist.model.ProductListExtra;
import com.ixrodor.qianxian.features.store.StoreTest;
import com.ixrodor.qianxian.ui.widget.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ixrodor.qianxian.util.ComponentUtils;
import com.ixrodor.qianxian.util.ResourcesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.Seed;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product list: of a category or a search (ProductListExtra), or of a subject page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void categoryAndSubjectLinksOpenTheirLists() {
        // as home's category link (新鲜水果: c1SysNo 1, any origin) starts the list (the search test opens it from
        // the app's start)
        ProductListActivity list = open(app, new ProductListExtra(1, 0, 0, "", -1, "商品列表"));
        assertEquals("商品列表", title(list));
        StoreTest.waitForNames(app, rows(list), "烟台红富士苹果", "砀山酥梨", "赣南脐橙");
        assertTrue(StoreTest.lastCall("ListNew").contains("c1SysNo=1"));
        assertFalse(StoreTest.lastCall("ListNew").contains("madeIn"));

        // as a subject link starts it (JumpToUtils.toThematicProductActivity)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        // With these extras the list loads through GetAppSubjectNew instead of ListNew, and the
        // title shown is the server's subject name rather than the page_name passed here.
        intent.putExtra("where", true);
        intent.putExtra("AppSpecificPageID", 1);
        intent.putExtra("SysNo", 0);
        intent.putExtra("page_name", "专题列表");
        list = app.start(intent);
        StoreTest.waitForNames(app, rows(list), "烟台红富士苹果", "砀山酥梨");
        assertEquals("苹果专场", title(list));
        assertTrue(StoreTest.lastCall("GetAppSubjectNew").contains("AppSpecificPageID=1"));
        // Only the subject list is checked for its single header view in the wrapping
        // HeaderAndFooterRecyclerViewAdapter.
        assertEquals(1, ((HeaderAndFooterRecyclerViewAdapter) rows(list).getAdapter()).getHeaderViewsCount());
        // The title bar's right button opens the share dialog; share picks an entry there and
        // returns the system chooser, whose EXTRA_INTENT is the send intent carrying the subject
        // name and the subject page's address.
        app.click(R.id.fl_titlebar_right);
        Intent send = share(app, list).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("苹果专场", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://m.shop.example/subject/1"));
    }

    @Test
    public void listAsksPageByPageWithItsFilterAndStopsAtAnEmptyPage() {
        // 35 products are added to category 1, more than one page of 30, so the list has to ask
        // for a second page.
        for (int i = 0; i < 35; i++) {
            ShopServer.state().seed.products.add(fruit(2000 + i));
        }
        // origin 0 (domestic): the oranges come direct from the grower and are left out
        ProductListActivity list = open(app, new ProductListExtra(1, 0, 0, "", 0, "商品列表"));
        final RecyclerView rows = rows(list);
        // The first page holds exactly 30 rows, the limit sent in the request.
        waitForRows(app, rows, 30);
        String call = StoreTest.lastCall("ListNew");
        // sort, filter, extCode and sType are sent with their defaults even though the extra names
        // none of them.
        for (String param : new String[]{"c1SysNo=1", "madeIn=0", "offset=0", "limit=30", "sort=3", "filter=",
                "extCode=0", "sType=1"}) {
            assertTrue(param + " in " + call, call.contains(param));
        }
        assertFalse(call.contains("c2SysNo"));
        StoreTest.scrollToEnd(app, rows);
        // 37 rows = the 35 added products + the 2 seeded domestic fruits (apples and pears), with
        // the oranges filtered out; page two brings the remaining 7, and its request has offset=1,
        // so offset counts pages, not rows.
        waitForRows(app, rows, 37);
        assertTrue(StoreTest.lastCall("ListNew").contains("offset=1"));
        assertFalse(StoreTest.names(rows).contains("赣南脐橙"));
        StoreTest.scrollToEnd(app, rows);
        // The third request (offset=2) comes back empty and the row count does not change, so the
        // test waits on the recorded call itself.
        app.waitFor("the empty page", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return StoreTest.lastCall("ListNew").contains("offset=2");
            }
        });
        app.settle();
        // Recorded server calls are counted before one more scroll to the end; an equal count
        // afterwards shows that the list stops asking after an empty page.
        int calls = ShopServer.state().calls().size();
        StoreTest.scrollToEnd(app, rows);
        app.settle();
        assertEquals(calls, ShopServer.state().calls().size());
        assertEquals(37, rows.getAdapter().getItemCount());
    }

    @Test
    public void inlineAddToCartKeepsToItsLimitsAndShowsTheServersRefusal() {
        // Setting stock to 0 makes the pear row (product 1002) show the sold-out tip and disable
        // its cart button.
        ShopServer.state().seed.product(1002).inventory = 0;
        ProductListActivity list = open(app, new ProductListExtra("苹果", "搜索列表"));
        RecyclerView rows = rows(list);
        StoreTest.waitForNames(app, rows, "烟台红富士苹果", "砀山酥梨");
        // Row 1 is the pears, because the search lists apples, then pears, as waited for above.
        View pears = rows.getChildAt(1);
        assertEquals("已售罄", ((TextView) pears.findViewById(R.id.tv_store_tip)).getText().toString());
        assertFalse(pears.findViewById(R.id.iv_ware_cart).isEnabled());

        app.click(rows.getChildAt(0).findViewById(R.id.et_ware_number));
        // 150 is over the per-row limit, so the row shows the limit toast and clamps the field to
        // 99.
        StoreTest.type(app, "150");
        assertEquals(ResourcesUtils.getString(R.string.warn_cart_limit_no), ShadowToast.getTextOfLatestToast());
        assertEquals("99", ((TextView) rows.getChildAt(0).findViewById(R.id.et_ware_number)).getText().toString());

        // nobody signed in: the server answers 100 and the row shows its message
        app.click(rows.getChildAt(0).findViewById(R.id.iv_ware_cart));
        // The server's refusal shows in a one-message dialog; waiting for tv_dialog_one_desc skips
        // past the loading dialog.
        Dialog dialog = waitForDialog(app, R.id.tv_dialog_one_desc);
        assertTrue(app.describe(), app.describe().contains("请先登录"));
        dialog.dismiss();

        // signed in: 99 go in; 99 more would pass the most a cart line holds, and the server's refusal shows
        app.signedIn();
        app.click(rows.getChildAt(0).findViewById(R.id.iv_ware_cart));
        final RecyclerView list2 = rows;
        app.waitFor("the added panel", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return list2.getChildAt(0).findViewById(R.id.rl_store_success).getVisibility() == View.VISIBLE;
            }
        });
        // The cart now holds a single line with the 99 typed earlier.
        assertEquals(99, ShopServer.state().cart().get(0).quantity);
        app.click(rows.getChildAt(0).findViewById(R.id.btn_to_random));
        // A second add of 99 would make 198 in one line; the server refuses it, its dialog shows,
        // and the stored quantity stays 99.
        app.click(rows.getChildAt(0).findViewById(R.id.iv_ware_cart));
        waitForDialog(app, R.id.tv_dialog_one_desc);
        assertEquals(99, ShopServer.state().cart().get(0).quantity);
    }

    /** Starts the list as the app's jumps do (ComponentUtils with the extra). */
    static ProductListActivity open(AppDriver app, ProductListExtra extra) {
        // This uses the app's own starting path, so the extra reaches the screen in the same form
        // as it does from the app's jumps.
        ComponentUtils.simpleStartActivity(ProductListActivity.class, extra);
        app.followStarts();
        return app.waitForScreen(ProductListActivity.class);
    }

    /** Waits for a dialog holding a view of this id (the page's loading dialog holds none). */
    static Dialog waitForDialog(final AppDriver app, final int id) {
        app.waitFor("a dialog", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // Both checks are needed: there may be no dialog at all for a while, and a dialog
                // without the id, such as the loading one, has to be waited past.
                return app.dialog() != null && app.dialog().findViewById(id) != null;
            }
        });
        return app.dialog();
    }

    /** Picks WeChat in the share dialog that is showing; the share stand-in hands the texts to the system. */
    static Intent share(AppDriver app, android.app.Activity activity) {
        app.click(waitForDialog(app, R.id.wechat_share_layout).findViewById(R.id.wechat_share_layout));
        // getNextStartedActivity removes the start it returns from the activity's record, so a
        // second call would return the next start instead.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser;
    }

    private static RecyclerView rows(ProductListActivity list) {
        return (RecyclerView) list.findViewById(R.id.rv_product_list);
    }

    private static String title(ProductListActivity list) {
        return ((TextView) list.findViewById(R.id.tv_titlebar_title)).getText().toString();
    }

    private static void waitForRows(AppDriver app, final RecyclerView list, final int rows) {
        app.waitFor(rows + " rows", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // The count must match exactly, so a wait for 30 no longer holds once 37 rows are
                // in.
                return list.getAdapter().getItemCount() == rows;
            }
        });
    }

    /** One more product of 新鲜水果/苹果梨 with 10 in stock. */
    public static Seed.Product fruit(int sysNo) {
        // c1SysNo 1 and c2SysNo 11 place the product in the same category as the seeded apples and
        // pears; price equals basic price, and 10 in stock keeps it from showing as sold out.
        Seed.Product p = new Seed.Product();
        p.productSysNo = sysNo;
        p.productName = "水果" + sysNo;
        p.c1SysNo = 1;
        p.c2SysNo = 11;
        p.price = "10.00";
        p.basicPriceWP = "10.00";
        p.SaleUnit = "份";
        p.Unit = "1份";
        p.image = "p_apple";
        p.inventory = 10;
        return p;
    }
}
