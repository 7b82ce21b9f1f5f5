/*
 * Checks CookieLogic.verifyLoginStatus against IsLogin cookies written into the app's
 * PersistentCookieStore, with MemoryData holding the resulting login flag. Each test starts logged
 * out and registers itself on the default EventBus, so every LoginChangeEvent posted during the
 * test is appended to changes. Unregistering in tearDown keeps later tests from adding to this
 * list.
 */
package com.ixrodor.qianxian.features.app;

import com.ixrodor.qianxian.app.MainApp;
import com.ixrodor.qianxian.app.MemoryData;
import com.loopj.android.http.PersistentCookieStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The login state comes from the store host's IsLogin cookie, and only a change is announced.
 */
@RunWith(RobolectricTestRunner.class)
public class CookieLogicTest {

    /**
     * Statuses are kept in the order they were posted, so one toString comparison checks the whole
     * sequence.
     */
    private final List<LoginChangeEvent.Status> changes = new ArrayList<>();

    @Subscribe
    public void onEvent(LoginChangeEvent event) {
        changes.add(event.getStatus());
    }

    @Before
    public void setUp() {
        MemoryData.setIsLogin(false);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void cookie(String domain, String value) {
        BasicClientCookie cookie = new BasicClientCookie("IsLogin", value);
        cookie.setDomain(domain);
        cookie.setPath("/");
        new PersistentCookieStore(MainApp.getInstance()).addCookie(cookie);
    }

    @Test
    public void storeCookieLogsInAndOut() {
        CookieLogic logic = new CookieLogic(MainApp.getInstance());
        cookie("api.store.example", "true");
        logic.verifyLoginStatus();
        assertTrue(MemoryData.isLogin());

        // A second check while the cookie is still true must post nothing. Had it posted, changes
        // would read [Login, Login, Logout].
        logic.verifyLoginStatus();
        cookie("api.store.example", "false");
        logic.verifyLoginStatus();
        assertFalse(MemoryData.isLogin());
        assertEquals("[Login, Logout]", changes.toString());
    }

    @Test
    public void cookieOfAnotherHostOrNoCookieKeepsTheState() {
        CookieLogic logic = new CookieLogic(MainApp.getInstance());
        // A true IsLogin cookie on another host's domain must leave the flag false and post no
        // event.
        cookie("api.shop.example", "true");
        logic.verifyLoginStatus();
        assertFalse(MemoryData.isLogin());
        assertTrue(changes.isEmpty());
    }
}
