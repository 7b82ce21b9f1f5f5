/*
 * Robolectric tests of the app's web views: a campaign link on home, the window.android bridge
 * that the page's links call, the privacy notice's links, and which addresses receive the store
 * cookies. Pages are read over HTTP with fetch, and tap runs a link by matching its onclick in the
 * HTML. tap then calls the matching @JavascriptInterface method on the bridge registered with the
 * WebView, on a separate thread, as a page would. open and opens start WebViewActivity with the
 * extras used for web links; home launches and picks the first hot city.
 */
package com.ixrodor.qianxian.features.webview;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.app.MainApp;
import com.ixrodor.qianxian.features.app.CookieLogic;
import com.ixrodor.qianxian.features.authentication.LoginActivity;
import com.ixrodor.qianxian.features.cart.CartActivity;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.launch.LauncherActivity;
import com.ixrodor.qianxian.features.personal.activity.RegisterActivity;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;
import com.ixrodor.qianxian.features.setting.OnlineActivity;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.loopj.android.http.PersistentCookieStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;
import shopserver.Response;
import shopserver.Seed;
import shopserver.ShopServer;
import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's web pages in the app: home's campaign link, the bridge its links call (window.android), the privacy
 * notice's protocol pages, and which pages get the app's store cookies.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    /**
     * The campaign address is used as the home link's target, the URL loaded, the address whose
     * cookies are checked, and the page fetched.
     */
    static final String CAMPAIGN = "http://api.store.example/activity/fruit.html";

    @Test
    public void homeCampaignLinkOpensTheShopPageWhoseButtonAddsToTheCart() throws Exception {
        AppDriver app = new AppDriver();
        app.signedIn();
        // the shop puts a campaign link at the top of 深圳's home
        ShopServer.state().seed.home.get(0).sections.add(0, Response.GSON.fromJson("{lotType: 13, items: [{sysNo: '185', "
                + "image: 'fruit_festival', title: '鲜果节', TypeApp: 6, ValueApp: {url: '" + CAMPAIGN + "'}}]}", Seed.Section.class));
        HomeActivity home = home(app);
        final ViewGroup sections = (ViewGroup) home.findViewById(R.id.fg_home_other);
        app.waitFor("home's sections", () -> sections.getChildCount() > 0);
        app.click(sections.getChildAt(0).findViewById(R.id.sdv_home_type_13));

        WebViewActivity web = app.waitForScreen(WebViewActivity.class);
        WebView view = (WebView) web.findViewById(R.id.webView);
        // The web view must have loaded exactly the link's address.
        assertEquals(CAMPAIGN, shadowOf(view).getLastLoadedUrl());
        // Signed in, the campaign's address carries the IsLogin cookie.
        assertTrue(CookieManager.getInstance().getCookie(CAMPAIGN).contains("IsLogin=\"true\""));
        String page = fetch(CAMPAIGN);
        // The page text is printed on failure.
        assertTrue(page, page.contains("烟台红富士苹果 ¥39.90/箱"));

        // Taps 加入购物车 inside the element with id p1002.
        tap(app, view, page, "p1002", "加入购物车");
        app.waitFor("the added dialog", () -> app.find(R.id.bt_to_cart) != null);
        ShopState.CartLine line = ShopServer.state().cart().get(0);
        assertEquals(1002, line.productSysNo);
        assertEquals(1, line.quantity);
        app.click(R.id.bt_to_cart);
        app.waitForScreen(CartActivity.class);
    }

    @Test
    public void bridgeCallsOpenTheirScreensAndSendLoggedOutUsersToLogIn() throws Exception {
        AppDriver app = new AppDriver();
        // Fetched once and reused for every tap below; the page is not signed in here.
        String page = fetch(CAMPAIGN);

        WebViewActivity web = open(app);
        tap(app, (WebView) web.findViewById(R.id.webView), page, "p1001", "加入购物车");
        // Logged out, the bridge shows a log-in prompt and the cart stays empty.
        app.waitFor("the log-in prompt", () -> app.find(R.id.bt_dialog_confirm) != null);
        assertTrue(app.describe(), app.describe().contains("用户未登录,请点击确定登录!"));
        assertTrue(ShopServer.state().cart().isEmpty());
        app.click(R.id.bt_dialog_confirm);
        app.waitForScreen(LoginActivity.class);

        // Each opens call starts a fresh web page, since the previous one finished when its link
        // opened a screen.
        assertEquals(1001, opens(app, page, "p1001", "查看详情", ProductDetailsActivity.class)
                .getIntExtra("productSysNo", 0));
        // My coupons while logged out goes to log-in, with from set to coupon_list.
        assertEquals("coupon_list", opens(app, page, null, "我的优惠券", LoginActivity.class).getStringExtra("from"));
        opens(app, page, null, "在线客服", OnlineActivity.class);
        opens(app, page, null, "注册", RegisterActivity.class);
        opens(app, page, null, "登录", LoginActivity.class);

        web = open(app);
        // 返回 has no item scope and must finish the web activity.
        tap(app, (WebView) web.findViewById(R.id.webView), page, null, "返回");
        assertTrue(web.isFinishing());
    }

    @Test
    public void privacyNoticeLinksOpenTheProtocolPages() throws Exception {
        AppDriver app = new AppDriver();
        app.start(LauncherActivity.class);
        // The privacy notice is in the dialog shown at first launch; its links are ClickableSpans
        // in the text.
        TextView notice = (TextView) app.dialog().findViewById(R.id.tv_dialog_desc);
        ClickableSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.getText().length(), ClickableSpan.class);
        String[][] expected = {
                {"http://api.example/protocol/register.html", "示例商贸网用户协议", "会员账号仅限本人使用"},
                {"http://api.example/protocol/privacy.html", "隐私政策", "不会向第三方提供您的个人信息"}};
        assertEquals(2, links.length);
        for (int i = 0; i < links.length; i++) {
            // Clicks the span directly, with the notice as the widget, and then follows the
            // activity start it makes.
            links[i].onClick(notice);
            app.followStarts();
            PrivacyWebViewActivity page = app.waitForScreen(PrivacyWebViewActivity.class);
            String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            assertEquals(expected[i][0], url);
            assertEquals(expected[i][1], ((TextView) page.findViewById(R.id.tv_titlebar_title)).getText().toString());
            assertTrue(fetch(url).contains(expected[i][2]));
            // Finishing the protocol page brings the launcher back before the next link.
            page.finish();
            app.followStarts();
        }
        assertTrue(app.current() instanceof LauncherActivity);
    }

    @Test
    public void storeCookiesGoToStorePagesOnlyWhateverTheFormOfTheirAddress() {
        MainApp context = MainApp.getInstance();
        // Two cookies in the app's store, one for each domain; only the store domain's cookie must
        // reach the web view.
        PersistentCookieStore store = new PersistentCookieStore(context);
        store.addCookie(cookie("api.store.example", "IsLogin", "true"));
        store.addCookie(cookie("api.shop.example", "ShopOnly", "1"));
        CookieManager web = CookieManager.getInstance();
        CookieLogic logic = new CookieLogic(context);

        // The same host as a bare address, over https, with a path and query, and as a subdomain
        // with a port; each must get only IsLogin="true".
        for (String url : new String[]{"http://api.store.example", "https://api.store.example/",
                "http://api.store.example/help/order.html?a=1", "http://m.api.store.example:8080/x"}) {
            logic.syncCookiesToWebView(url);
            assertEquals(url, "IsLogin=\"true\"", web.getCookie(url));
        }
        // A page on another host gets no cookie, and its sync also removes the one a store page
        // got before.
        logic.syncCookiesToWebView("http://m.shop.example/Service/Online?CustomerSysNo=10001");
        assertNull(web.getCookie("http://m.shop.example/Service/Online"));
        assertNull("a page elsewhere clears what a store page got", web.getCookie("http://api.store.example/"));
    }

    /** The first start, choosing the first hot city (深圳). */
    static HomeActivity home(AppDriver app) {
        app.launch();
        SiteSelectionActivity sites = app.waitForScreen(SiteSelectionActivity.class);
        final RecyclerView hot = (RecyclerView) sites.findViewById(R.id.rcv_site_hot);
        app.waitFor("the site list", () -> hot.getChildCount() > 0);
        // Child 0 of the hot list is the first hot city.
        app.click(hot.getChildAt(0).findViewById(R.id.tv_site_city));
        HomeActivity home = app.waitForScreen(HomeActivity.class);
        // a frame: home lays its tab pages out before the server's answers arrive, as on a device
        app.pass(20);
        return home;
    }

    /** The campaign page in a web view, started as JumpToUtils starts it for a web link. */
    private static WebViewActivity open(AppDriver app) {
        // The extras imageShow, intent_url and intent_title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("imageShow", 1);
        intent.putExtra("intent_url", CAMPAIGN);
        intent.putExtra("intent_title", "");
        return app.start(intent);
    }

    /** Opens the page, taps the link and returns the intent of the screen it opened, which replaces the page. */
    private static Intent opens(AppDriver app, String page, String item, String link, Class<? extends Activity> screen)
            throws Exception {
        WebViewActivity web = open(app);
        tap(app, (WebView) web.findViewById(R.id.webView), page, item, link);
        Activity next = app.waitForScreen(screen);
        // The web page must be finishing once its link opened the screen; HomeActivity as the
        // target is exempt.
        assertTrue(link, web.isFinishing() || screen == HomeActivity.class);
        return next.getIntent();
    }

    private static BasicClientCookie cookie(String domain, String name, String value) {
        BasicClientCookie cookie = new BasicClientCookie(name, value);
        cookie.setDomain(domain);
        // Path "/" so the cookie matches every path on its domain.
        cookie.setPath("/");
        return cookie;
    }

    /** The page at this address, as the server sends it to the web view. */
    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop; the bytes are then
            // decoded as UTF-8. try-with-resources closes the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * What the page's link with this text (inside the element with id item, if given) does when tapped: its
     * onclick calls the object the app put on the page as window.android, on the page's own thread. Only methods
     * marked @JavascriptInterface are reachable from a page.
     */
    private static void tap(AppDriver app, WebView view, String page, String item, String text) throws Exception {
        // With an item, the search starts at that id attribute and runs to the end of the page, so
        // the first matching link from there is used.
        String scope = item == null ? page : page.substring(page.indexOf("id=\"" + item + "\""));
        // For onclick="android.name('a','b')">text</a>, group 1 is name and group 2 is 'a','b',
        // and the link text must match exactly. An empty group 2 gives no arguments.
        Matcher m = Pattern.compile("onclick=\"android\\.(\\w+)\\(([^)]*)\\)\">" + Pattern.quote(text) + "</a>")
                .matcher(scope);
        assertTrue("no link " + text, m.find());
        final Object bridge = shadowOf(view).getJavascriptInterface("android");
        // Quotes are stripped and the text split on commas, so every argument is a String and
        // spaces after commas stay.
        final String[] args = m.group(2).isEmpty() ? new String[0] : m.group(2).replace("'", "").split(",");
        Method method = null;
        // Matches by name, argument count and the annotation only; with several matches, the last
        // one listed is used.
        for (Method candidate : bridge.getClass().getMethods()) {
            if (candidate.getName().equals(m.group(1)) && candidate.getParameterTypes().length == args.length
                    && candidate.isAnnotationPresent(JavascriptInterface.class)) {
                method = candidate;
            }
        }
        assertTrue("the page cannot call android." + m.group(1), method != null);
        final Method call = method;
        final AtomicReference<Throwable> failure = new AtomicReference<>();
        // The call runs on a separate thread named JavaBridge, not on the main thread. join waits
        // for it to end, and the failure is passed back through the AtomicReference.
        Thread js = new Thread(() -> {
            try {
                call.invoke(bridge, (Object[]) args);
            } catch (Exception e) {
                // invoke wraps what the method throws in an exception whose cause is the original,
                // so the cause is reported.
                failure.set(e.getCause() != null ? e.getCause() : e);
            }
        }, "JavaBridge");
        js.start();
        js.join();
        if (failure.get() != null) {
            throw new AssertionError("android." + m.group(1) + " failed", failure.get());
        }
        // Runs the main-thread work that the bridge call posted, such as starting a screen or
        // showing a dialog.
        app.idle();
    }
}
