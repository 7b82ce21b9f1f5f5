/*
 * These tests cover the settings screen against ShopServer: the recommendation switch for one
 * customer, the privacy and about pages, the help list and the online service page. A screen is
 * reached either through the personal centre after a site is chosen, or started directly. menu
 * then waits until no dialog is showing before the screen is used. Each web page is checked twice:
 * by the address its WebView shadow last loaded, and by the text fetched from that address, which
 * the server has to serve over real requests.
 */
package com.ixrodor.qianxian.features.setting;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.features.webview.PrivacyWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings from the personal centre: the product-recommend switch, the help pages, the online service and the
 * protocol pages that the server's menu names.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * The customer number of the signed-in test user; the server's recommendation setting and the
     * chat address are both keyed by it.
     */
    private static final int CUSTOMER = 10001;

    @Test
    public void settingsFromThePersonalCentreTurnTheCustomersRecommendationsOff() {
        AppDriver app = new AppDriver();
        // Signing in before launch means the personal centre and the settings screen open for this
        // customer.
        app.signedIn();
        app.launch();
        SiteSelectionActivity sites = app.waitForScreen(SiteSelectionActivity.class);
        final RecyclerView hot = (RecyclerView) sites.findViewById(R.id.rcv_site_hot);
        app.waitFor("the site list", () -> hot.getChildCount() > 0);
        app.click(hot.getChildAt(0).findViewById(R.id.tv_site_city));
        app.waitFor("home", () -> app.find(R.id.rb_personal) != null);
        app.find(R.id.rb_personal).performClick();
        app.waitFor("the personal centre", () -> app.find(R.id.rl_personal_setting) != null
                && app.find(R.id.rl_personal_setting).isShown());
        app.click(R.id.rl_personal_setting);

        SettingActivity settings = menu(app, false);
        SwitchCompat recommend = (SwitchCompat) settings.findViewById(R.id.sc_setting_recommend);
        assertTrue(settings.findViewById(R.id.rl_setting_recommend).isShown());
        // The switch starts checked, matching the server's stored value of 1.
        assertTrue(recommend.isChecked());
        recommend.performClick();
        app.waitFor("the switch's answer", () -> "已关闭商品推荐".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recommend.isChecked());
        // Turning the switch off shows its toast, unchecks it, and stores 0 for the customer on
        // the server.
        assertEquals(0, ShopServer.state().settings.recommend(CUSTOMER));
    }

    @Test
    public void loggedOutTheSwitchIsHiddenAndAChangeTheServerRefusesIsUndone() throws Exception {
        AppDriver app = new AppDriver();
        SettingActivity settings = menu(app, true);
        // When signed out, the whole recommendation row is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.rl_setting_recommend).getVisibility());
        app.click(R.id.rl_setting_privacy);
        page(app, "http://api.store.example/protocol/privacy.html", "隐私政策", "仅为提供配送、售后和账号安全");
        app.click(R.id.rl_setting_about);
        page(app, "http://api.store.example/protocol/aboutbenlai.html", "关于我们", "生鲜供应链平台");

        settings.finish();
        app.followStarts();
        app.signedIn();
        settings = menu(app, true);
        SwitchCompat recommend = (SwitchCompat) settings.findViewById(R.id.sc_setting_recommend);
        // The server session ends after the screen has loaded, so the switch is still shown but
        // the server answers 请先登录; the switch goes back to checked and the stored value stays 1.
        ShopServer.state().logOut();
        recommend.performClick();
        app.waitFor("the switch's answer", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(recommend.isChecked());
        assertEquals(1, ShopServer.state().settings.recommend(CUSTOMER));
    }

    @Test
    public void helpListsTheServersEntriesAndOpensTheirPages() throws Exception {
        AppDriver app = new AppDriver();
        menu(app, true);
        app.click(R.id.rl_setting_help);
        HelpActivity help = app.waitForScreen(HelpActivity.class);
        final ViewGroup rows = (ViewGroup) help.findViewById(R.id.help_layout);
        app.waitFor("the help list", () -> rows.getChildCount() > 0);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.append(((TextView) rows.getChildAt(i).findViewById(R.id.help_item_name)).getText()).append(' ');
        }
        // Each name is followed by one space, so the expected string ends with a trailing space.
        assertEquals("下单流程 配送与运费 支付与账期 ", names.toString());
        app.click(rows.getChildAt(1).findViewById(R.id.help_item_layout));
        page(app, "http://api.store.example/help/delivery.html", "配送说明", "送货上门满99元免运费");
        // After the page closes, the help list is on top again.
        assertTrue(app.current() instanceof HelpActivity);
    }

    @Test
    public void onlineServiceOpensTheSignedInCustomersChatPage() throws Exception {
        AppDriver app = new AppDriver();
        menu(app, true);
        app.click(R.id.rl_setting_online);
        app.waitForScreen(OnlineActivity.class);
        // When signed out, the online screen opens but only shows 请先登录; it is finished before the
        // signed-in try.
        app.waitFor("the answer", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        app.current().finish();
        app.followStarts();

        app.signedIn();
        app.click(R.id.rl_setting_online);
        OnlineActivity online = app.waitForScreen(OnlineActivity.class);
        final WebView chat = (WebView) online.findViewById(R.id.webView_online);
        app.waitFor("the chat page", () -> shadowOf(chat).getLastLoadedUrl() != null);
        String url = shadowOf(chat).getLastLoadedUrl();
        // The chat address carries the customer number as CustomerSysNo.
        assertEquals("http://m.shop.example/Service/Online?CustomerSysNo=" + CUSTOMER, url);
        assertTrue(fetch(url).contains("您好，测试用户，请问有什么可以帮您？"));
    }

    /** The settings screen (started by a tap, or as the personal centre starts it) once its menu has arrived. */
    private static SettingActivity menu(AppDriver app, boolean start) {
        SettingActivity settings = start ? app.start(SettingActivity.class) : app.waitForScreen(SettingActivity.class);
        // The menu is treated as loaded once no dialog is showing.
        app.waitFor("the settings menu", () -> app.dialog() == null);
        return settings;
    }

    /** The page the last tap opened: its address, title and text; then back. */
    private static void page(AppDriver app, String url, String title, String text) throws Exception {
        PrivacyWebViewActivity page = app.waitForScreen(PrivacyWebViewActivity.class);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_titlebar_title)).getText().toString());
        assertTrue(fetch(url).contains(text));
        page.finish();
        app.followStarts();
    }

    private static String fetch(String url) throws Exception {
        // The stream and the scanner are both closed by try-with-resources.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter makes next() return the whole body as one token; an empty body
            // would throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
