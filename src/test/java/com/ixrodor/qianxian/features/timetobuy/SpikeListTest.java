/*
 * Robolectric tests of the flash-sale list. One reaches it from home's spike entry and checks the
 * session tabs, a row's prices, the keypad and adding to the cart. The other starts a single
 * session directly, moves the time across its start and checks the reload, paging by 30 and the
 * quantity limit. HomeTest's static helpers supply launch, view text and call counting. rows waits
 * for the adapter count and laid-out rows together, scrollToEnd waits for a server call by
 * comparing counts, and keypad returns the open popup's view.
 */
package com.ixrodor.qianxian.features.timetobuy;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.base.BaseExtra;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;

import shopserver.Seed;
import shopserver.ShopServer;

import static com.ixrodor.qianxian.features.home.HomeTest.at;
import static com.ixrodor.qianxian.features.home.HomeTest.count;
import static com.ixrodor.qianxian.features.home.HomeTest.home;
import static com.ixrodor.qianxian.features.home.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flash-sale list: its sessions as tabs or one header, countdowns, paging, the quantity keypad and adding to cart.
 */
@RunWith(RobolectricTestRunner.class)
public class SpikeListTest {

    @Test
    public void theFlashSaleFromHomeShowsTheDaysSessionsAndAddsTheChosenQuantityToTheCart() {
        AppDriver app = new AppDriver();
        app.signedIn();
        at(LocalTime.of(10, 30));
        HomeActivity home = home(app, "深圳");
        // The spike entry sits in the third child of home's section group.
        app.click(((ViewGroup) home.findViewById(R.id.fg_home_other)).getChildAt(2).findViewById(R.id.ll_home_spike));
        SpikeListActivity sale = app.waitForScreen(SpikeListActivity.class);
        // Waits for the session's 4 products, laid out, before any child is read.
        final RecyclerView list = rows(app, sale, 4);

        TabLayout tabs = (TabLayout) sale.findViewById(R.id.tl_spike_title);
        assertEquals(3, tabs.getTabCount());
        // The session in progress is selected first: index 1 of the three.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("00:00场 已结束", tab(tabs, 0));
        // Only a prefix is compared because the remaining seconds keep changing; the message shows
        // the actual tab text.
        assertTrue(tab(tabs, 1), tab(tabs, 1).startsWith("10:00场 还剩05:2"));
        assertEquals("16:00场 未开始", tab(tabs, 2));

        View apple = list.getChildAt(0);
        assertEquals("烟台红富士苹果", text(apple, R.id.tv_ware_title));
        assertEquals("29.90", text(apple, R.id.tv_ware_price));
        assertEquals("¥39.90/箱", text(apple, R.id.tv_product_list_crossed_price));
        assertEquals("已售25%", text(apple, R.id.tv_saledown_progress));

        app.click(apple.findViewById(R.id.et_ware_number));
        View keypad = keypad();
        // Two presses of + on the field's starting quantity give the 3 asserted below.
        app.click(keypad.findViewById(R.id.digitkeypad_add));
        app.click(keypad.findViewById(R.id.digitkeypad_add));
        app.click(keypad.findViewById(R.id.digitkeypad_ok));
        // The row is read again through the list, not through apple.
        assertEquals("3", text(list.getChildAt(0), R.id.et_ware_number));
        app.click(list.getChildAt(0).findViewById(R.id.iv_ware_cart));
        app.waitFor("the added panel", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return list.getChildAt(0).findViewById(R.id.rl_store_success).isShown();
            }
        });
        // One cart line: product 1001 with the keypad's 3.
        assertEquals(1, ShopServer.state().cart().size());
        assertEquals(1001, ShopServer.state().cart().get(0).productSysNo);
        assertEquals(3, ShopServer.state().cart().get(0).quantity);
        // 2000 ms later the row's normal layout shows again.
        app.pass(2000);
        assertTrue(list.getChildAt(0).findViewById(R.id.rl_store_item).isShown());

        // the evening session is listed but not sold yet
        tabs.getTabAt(2).select();
        app.waitFor("the 16:00 session", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return list.getChildCount() > 0 && "即将开抢".equals(text(list.getChildAt(0), R.id.tv_ware_cart));
            }
        });
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_ware_cart).getVisibility());
        // Exactly one server call so far carries PromotionSysNo=503.
        assertEquals(1, count("PromotionSysNo=503"));
    }

    @Test
    public void aSingleSessionCountsDownToItsStartThenReloadsAndTheListPagesBy30() {
        AppDriver app = new AppDriver();
        Seed seed = ShopServer.state().seed;
        Seed.Promotion evening = seed.promotion(2);
        // Each added product is also put in the promotion's list with its own promotion price and
        // stock, so it is listed in the session's rows.
        for (int i = 0; i < 38; i++) {
            Seed.Product p = new Seed.Product();
            p.productSysNo = 2000 + i;
            p.productName = "夜市商品" + i;
            p.price = "9.90";
            p.image = "p_greens";
            p.SaleUnit = "份";
            p.inventory = 10;
            seed.products.add(p);
            Seed.PromotionProduct pp = new Seed.PromotionProduct();
            pp.productSysNo = p.productSysNo;
            pp.price = "5.00";
            pp.stock = 10;
            evening.products.add(pp);
        }
        at(LocalTime.of(19, 59, 50));
        // Started straight from the Intent that spikeList builds, without going through home.
        SpikeListActivity sale = app.start(spikeList(601));
        RecyclerView list = rows(app, sale, 30);
        final View screen = sale.getWindow().getDecorView();
        // A single session shows one header instead of tabs.
        assertTrue(sale.findViewById(R.id.ll_spike_list_title).isShown());
        assertEquals("夜市特惠", text(screen, R.id.tv_spike_list_title));
        assertEquals("后开始", text(screen, R.id.tv_spike_list_tip));

        // the start: the list comes again, now selling
        at(LocalTime.of(20, 0, 5));
        // Moves the clock 11 s forward, past the countdown's end, then waits for the tip to switch
        // from 后开始 to 后结束.
        app.pass(11_000);
        app.waitFor("the running session", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return "后结束".equals(text(screen, R.id.tv_spike_list_tip));
            }
        });
        // Reads the list again after the reload, once its first 30 rows are laid out.
        list = rows(app, sale, 30);
        assertEquals("03", text(screen, R.id.tv_spike_list_hour));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_ware_cart).getVisibility());

        // the end of the list asks for the next 30 until a page comes back empty
        scrollToEnd(app, list, "offset=30");
        rows(app, sale, 40);
        scrollToEnd(app, list, "offset=40");
        // null: no further call is expected; the assertions below check that none went out.
        scrollToEnd(app, list, null);
        assertEquals(1, count("offset=30"));
        assertEquals(1, count("offset=40"));
        assertEquals(0, count("offset=50"));
        // This adapter has no header item, so its count is the row count.
        assertEquals(40, list.getAdapter().getItemCount());

        // the keypad's quantity stops at 99
        list.scrollToPosition(0);
        // 100 ms for the list to lay out row 0 before it is clicked.
        app.pass(100);
        app.click(list.getChildAt(0).findViewById(R.id.et_ware_number));
        View keypad = keypad();
        // One C first, then 1, 5, 0 make 150. OK warns with warn_cart_limit_no and the field holds
        // 99.
        app.click(keypad.findViewById(R.id.digitkeypad_c));
        for (int key : new int[]{R.id.digitkeypad_1, R.id.digitkeypad_5, R.id.digitkeypad_0}) {
            app.click(keypad.findViewById(key));
        }
        app.click(keypad.findViewById(R.id.digitkeypad_ok));
        assertEquals(sale.getString(R.string.warn_cart_limit_no), ShadowToast.getTextOfLatestToast());
        assertEquals("99", text(list.getChildAt(0), R.id.et_ware_number));
    }

    /** The Intent the app builds for a session (FragmentHome.jumpToSpikeListActivity). */
    private static Intent spikeList(int sysNo) {
        // Sets the extra name only if none exists yet; the Intent then uses whatever name is
        // current, as the activity reads it.
        if (BaseExtra.getExtraName() == null) {
            BaseExtra.setExtraName(CommonUtils.autoCreateExtraName());
        }
        return new Intent(RuntimeEnvironment.getApplication(), SpikeListActivity.class)
                .putExtra(BaseExtra.getExtraName(), new SpikeExtra(sysNo));
    }

    private static RecyclerView rows(AppDriver app, SpikeListActivity sale, final int rows) {
        final RecyclerView list = (RecyclerView) sale.findViewById(R.id.rcv_spike_list);
        app.waitFor(rows + " products", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // Both checks are needed: the count alone can match before any row is laid out,
                // and callers read getChildAt(0) right away.
                return list.getAdapter().getItemCount() == rows && list.getChildCount() > 0;
            }
        });
        return list;
    }

    /** Scrolls to the last row and waits for the call it makes (none expected: call null). */
    private static void scrollToEnd(AppDriver app, RecyclerView list, final String call) {
        // The count of matching calls before the scroll, so the wait below needs a new call and
        // does not pass on an older one.
        final int before = call == null ? 0 : count(call);
        // Smooth-scrolls to the last adapter position; 3000 ms are then allowed for the scroll and
        // the listener's request.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        app.pass(3000);
        if (call != null) {
            app.waitFor(call, new AppDriver.Condition() {
                @Override
                public boolean holds() {
                    return count(call) > before;
                }
            });
        }
        app.settle();
    }

    private static String tab(TabLayout tabs, int i) {
        // Joins the tab's two custom texts with a space, e.g. "00:00场" + " " + "已结束".
        View view = tabs.getTabAt(i).getCustomView();
        return text(view, R.id.item_tab_text1) + " " + text(view, R.id.item_tab_text2);
    }

    private static View keypad() {
        // The latest popup the application showed, asserted to be showing, so a keypad that is
        // already closed fails here.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }
}
