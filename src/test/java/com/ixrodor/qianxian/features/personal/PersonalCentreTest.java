/*
 * Drives the app under Robolectric against the in-process ShopServer, checking the personal tab of
 * a signed-in customer. The test first creates orders on the server through its checkout
 * endpoints, then launches the app, picks the first hot city and switches to the personal tab.
 * There it checks the account figures and badges, the hot-line call intent, the message screen and
 * the per-address order summary. Each order needs app.signedIn() first, since order() works on the
 * signed-in customer's cart. The static helpers home, order and text are shared with other tests.
 */
package com.ixrodor.qianxian.features.personal;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.personal.activity.MessageActivity;
import com.ixrodor.qianxian.features.personal.activity.SOStatisticsActivity;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.ui.widget.BadgeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import shopserver.ShopServer;
import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    /** The personal tab of a signed-in customer: figures and badges, the hot line, the messages and the order summary. */
    @Test
    public void personalTabShowsTheAccountAndOpensItsEntries() throws IOException {
        // Must run before order(), which fills the signed-in customer's cart and checks it out on
        // the server.
        app.signedIn();
        // Two orders of two units each of product 1001: the first stays awaiting payment and the
        // second is paid, and the badges below expect one of each.
        order(1001, 2, false);
        order(1001, 2, true);
        home(app);
        // The tab is switched by clicking its radio button directly; idle lets the work that the
        // click posts run before anything is read.
        app.find(R.id.rb_personal).performClick();
        app.idle();
        // The account arrives from the server after the tab opens, so the test waits on the name
        // before reading the other figures.
        app.waitFor("the account", () -> text(app, R.id.personal_username).equals("测试用户"));
        assertEquals("13800000000", text(app, R.id.personal_user_number));
        // The balance keeps its sign and two decimals.
        assertEquals("¥-12.60", text(app, R.id.tv_account_balance_value));
        assertEquals("260", text(app, R.id.tv_integral_value));
        assertTrue(app.find(R.id.personal_user_level).isShown());
        assertTrue(app.find(R.id.rl_personal_unpaid).isShown());
        assertEquals("1", badge(app, R.id.btn_unpaid_badge));
        assertEquals("1", badge(app, R.id.btn_unaudit_badge));
        // A hidden badge reads as null from badge().
        assertNull(badge(app, R.id.btn_audited_badge));
        // The unread count is waited on separately rather than read together with the account
        // figures.
        app.waitFor("the unread messages", () -> "3".equals(badge(app, R.id.btn_msg_badge)));

        // the hot line asks for the phone permission first; once granted, the next tap calls
        app.click(R.id.ll_hot_line);
        // The first confirm only raises the phone permission request; answering it grants the
        // permission, so only the second tap and confirm start the call.
        app.click(R.id.bt_dialog_confirm);
        app.answerPermissions(true);
        app.click(R.id.ll_hot_line);
        app.click(R.id.bt_dialog_confirm);
        Intent call = shadowOf(app.current()).getNextStartedActivity();
        // Action and data are joined into one string, so a failed assertion shows both.
        assertEquals(Intent.ACTION_CALL + " tel:0755-00000000", call.getAction() + " " + call.getData());

        app.click(R.id.rl_personal_msg);
        // Finishing the message screen must bring back the home screen before the order summary
        // can be opened from it.
        app.waitForScreen(MessageActivity.class).finish();
        app.waitForScreen(HomeActivity.class);
        app.click(R.id.rl_personal_order);
        SOStatisticsActivity summary = app.waitForScreen(SOStatisticsActivity.class);
        RecyclerView rows = (RecyclerView) summary.findViewById(R.id.rv_statistics);
        // One row for each address.
        app.waitFor("the rows", () -> rows.getChildCount() == 2);
        // both orders go to the default address and reach its threshold; the other address is short of all of it
        assertEquals("2", text(rows.getChildAt(0), R.id.tv_number));
        // Four units of product 1001 at ¥39.90 make ¥159.6, the two orders' total on the default
        // address.
        assertEquals("¥159.6", text(rows.getChildAt(0), R.id.tv_order_money));
        assertEquals("¥99", text(rows.getChildAt(0), R.id.tv_delivery_money));
        assertFalse(rows.getChildAt(0).findViewById(R.id.bt_tobuy).isShown());
        assertEquals("王小二", text(rows.getChildAt(1), R.id.tv_name));
        // The shortfall equals the whole ¥99 threshold because this address has no orders.
        assertEquals("¥99.0", text(rows.getChildAt(1), R.id.tv_less));
        // The buy button shows only on the row that is short of its threshold.
        assertTrue(rows.getChildAt(1).findViewById(R.id.bt_tobuy).isShown());
    }

    /** The first start: the first hot city (深圳, the account's site), then home. */
    public static HomeActivity home(AppDriver app) {
        // On a first start the site selection comes up before home.
        app.launch();
        SiteSelectionActivity sites = app.waitForScreen(SiteSelectionActivity.class);
        RecyclerView hot = (RecyclerView) sites.findViewById(R.id.rcv_site_hot);
        app.waitFor("the site list", () -> hot.getChildCount() > 0);
        // Picks the city of the first hot entry, which the account's site matches.
        app.click(hot.getChildAt(0).findViewById(R.id.tv_site_city));
        return app.waitForScreen(HomeActivity.class);
    }

    /** An order of the signed-in customer, made on the server as the checkout makes it; paid or awaiting payment. */
    static void order(int productSysNo, int quantity, boolean paid) throws IOException {
        // Changes go straight into the server's shared state, which the app reads through its
        // endpoints.
        ShopState st = ShopServer.state();
        st.addToCart(productSysNo, quantity);
        // cartProduct takes the form "sysNo,quantity", for example "1001,2".
        call("/IShopping/PromotionsCheckOrderForAPP?cartProduct=" + productSysNo + "," + quantity);
        // Creates the order from the checked cart with an empty note, as the app's checkout does.
        call("/IShopping/PromotionsCreateSplitOrderForAPP?OrderNote=");
        if (paid) {
            // The newest order is taken to be the last in the server's list and is paid at the
            // server's current time.
            st.orders().get(st.orders().size() - 1).pay(st.now());
        }
    }

    private static void call(String path) throws IOException {
        // try-with-resources closes the stream even when the assertion below fails.
        try (InputStream in = new URL("http://api.shop.example" + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads the whole body in 4096-byte chunks until read returns -1 (or 0).
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            String answer = new String(out.toByteArray(), StandardCharsets.UTF_8);
            // Any answer without an error code of "0" fails the test, with the full body as the
            // message.
            assertTrue(answer, answer.contains("\"error\":\"0\""));
        }
    }

    /**
     * Finds the view through the driver on the current screen.
     */
    public static String text(AppDriver app, int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * Looks only inside the given row, because the row's views share their ids with the other
     * rows.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The text of the badge laid over this view, or null while it is hidden. */
    private static String badge(AppDriver app, int target) {
        // the badge's box took the target's id
        ViewGroup box = (ViewGroup) app.find(target);
        // The box can hold other children as well, so only a BadgeView that is shown counts.
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof BadgeView && box.getChildAt(i).isShown()) {
                return ((TextView) box.getChildAt(i)).getText().toString();
            }
        }
        // No badge shown means the count is hidden.
        return null;
    }
}
