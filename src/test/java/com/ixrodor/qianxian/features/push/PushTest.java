/*
 * These tests call GIntentService directly, the way the push service would, on a separate thread.
 * They then read the notification that Robolectric's NotificationManager shadow recorded. The
 * first test registers a client id after a site is chosen and follows a message's notification to
 * its product. The second checks that, with no running task, the notification goes to HomeActivity
 * carrying the raw message, and that each message type sent through PushBlankActivity starts its
 * own screen. ShopServer records the registered id, the city and how often each message id was
 * opened.
 */
package com.ixrodor.qianxian.features.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.base.BaseExtra;
import com.ixrodor.qianxian.features.cart.CartActivity;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.order.MyOrderDetailsActivity;
import com.ixrodor.qianxian.features.order.model.MyOrderExtra;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;
import com.ixrodor.qianxian.features.productlist.ProductListActivity;
import com.ixrodor.qianxian.features.productlist.model.ProductListExtra;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.features.voucher.VoucherActivity;
import com.ixrodor.qianxian.features.webview.WebViewActivity;
import com.ixrodor.qianxian.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: the push service hands the app's GIntentService a client id and messages; a message becomes a
 * notification whose tap opens the message's target.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void theClientIdIsRegisteredAndATappedMessageOpensItsProduct() throws Exception {
        AppDriver app = new AppDriver();
        // A site has to be chosen first; the registration below is checked against that site's
        // city number, 101.
        app.launch();
        SiteSelectionActivity sites = app.waitForScreen(SiteSelectionActivity.class);
        final RecyclerView hot = (RecyclerView) sites.findViewById(R.id.rcv_site_hot);
        app.waitFor("the site list", () -> hot.getChildCount() > 0);
        app.click(hot.getChildAt(0).findViewById(R.id.tv_site_city));
        HomeActivity home = app.waitForScreen(HomeActivity.class);

        // With a client id and a null message, handOn delivers only the id, and no notification is
        // expected.
        handOn(app, "cid-0001", null);
        app.waitFor("the registration", () -> "cid-0001".equals(ShopServer.state().settings.clientId()));
        assertEquals(101, ShopServer.state().settings.cityNo());
        // The id is also kept in preferences under clientid.
        assertEquals("cid-0001", PreferencesUtils.getString("clientid", ""));

        // Making home the top of the app's task means the tap opens the product directly; without
        // it, the tap goes through HomeActivity, as the cold case in the next test shows.
        running(home);
        Notification notification = handOn(app, null,
                "{\"mid\":7,\"type\":1,\"content\":\"烟台红富士苹果今日特价\",\"url\":{\"productSysNo\":1001}}");
        assertEquals("烟台红富士苹果今日特价", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the content intent does what a tap on the notification does.
        notification.contentIntent.send();
        ProductDetailsActivity details = app.waitForScreen(ProductDetailsActivity.class);
        assertEquals(1001, details.getIntent().getIntExtra("productSysNo", 0));
        // The message's mid, 7, is the key under which the server counts the opening.
        assertEquals(1, ShopServer.state().settings.timesOpened(7));
    }

    @Test
    public void eachTypeOpensItsScreenAndAColdStartGoesThroughHome() throws Exception {
        AppDriver app = new AppDriver();
        String cart = "{\"mid\":8,\"type\":10,\"content\":\"购物车里的商品降价了\",\"url\":{}}";
        // No task is set here, so the notification's intent targets HomeActivity and carries the
        // whole message JSON as push_message.
        Intent cold = shadowOf(handOn(app, null, cart).contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), cold.getComponent().getClassName());
        assertEquals(cart, cold.getStringExtra("push_message"));

        // Each type is routed to its own screen: 2 to the list (with c1SysNo in the extra), 6 to
        // the web page with its url, 10 to the cart, 15 to vouchers, and 22 to order details with
        // id as the order number.
        Intent list = opens(app, "{\"mid\":1,\"type\":2,\"url\":{\"c1SysNo\":1}}", ProductListActivity.class);
        assertEquals(1, ((ProductListExtra) list.getSerializableExtra(BaseExtra.getExtraName())).getC1SysNo());
        assertEquals("http://api.store.example/activity/fruit.html", opens(app,
                "{\"mid\":2,\"type\":6,\"url\":{\"url\":\"http://api.store.example/activity/fruit.html\"}}",
                WebViewActivity.class).getStringExtra(WebViewActivity.INTENT_URL));
        opens(app, cart, CartActivity.class);
        opens(app, "{\"mid\":3,\"type\":15,\"url\":{}}", VoucherActivity.class);
        Intent order = opens(app, "{\"mid\":4,\"type\":22,\"id\":\"SO20240601001\",\"url\":{}}",
                MyOrderDetailsActivity.class);
        assertEquals("SO20240601001", ((MyOrderExtra) order.getSerializableExtra("ordersoid")).getSoid());
        // The opening of mid 4 is reported asynchronously, so the test waits for the count rather
        // than asserting it.
        app.waitFor("the opening to be counted", () -> ShopServer.state().settings.timesOpened(4) == 1);
    }

    /**
     * What the push service does with a client id or a message for this device: the system creates the service the
     * app registered, and the push service calls it on its own thread. Returns the notification a message made.
     */
    private static Notification handOn(AppDriver app, final String clientId, final String message) throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate, as the system would before delivering anything.
        final GIntentService service = Robolectric.buildService(GIntentService.class).create().get();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Counting the notifications first means a call that posts none returns null rather than
        // an older notification.
        int before = shadowOf(manager).size();
        // The push service calls in on its own thread, not the main one; join waits for that call,
        // and app.idle then runs whatever it posted to the main thread.
        Thread push = new Thread(() -> {
            if (clientId != null) {
                service.onReceiveClientId(context, clientId);
            } else {
                service.onReceiveMessageData(context, message.getBytes(StandardCharsets.UTF_8));
            }
        }, "push");
        push.start();
        push.join();
        app.idle();
        List<Notification> all = shadowOf(manager).getAllNotifications();
        return all.size() > before ? all.get(all.size() - 1) : null;
    }

    /** The system's list of tasks: the app's own task with this screen on top. */
    private static void running(Activity top) {
        // A single task whose top is the given screen stands for the app running in the
        // foreground.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top.getComponentName();
        shadowOf((ActivityManager) top.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** The message opened while the app runs (its notification's blank screen) starts this screen: its intent. */
    private static Intent opens(AppDriver app, String message, Class<? extends Activity> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushBlankActivity.class);
        intent.putExtra("push_message", message);
        // PushBlankActivity routes the message and finishes itself straight away.
        assertTrue(app.start(intent).isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The message JSON is the assertion message, so a failure shows which type went to the
        // wrong screen.
        assertEquals(message, screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
