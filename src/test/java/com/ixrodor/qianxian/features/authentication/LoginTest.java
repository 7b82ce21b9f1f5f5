/*
 * Checks logging in and out against the in-process ShopServer and supplies helpers that the other
 * feature tests reuse. home picks a hot city on first launch, personalTab and shows reach a view
 * on the personal tab, logIn fills and submits the form, and isLoginCookie reads the persisted
 * login cookie. Each test builds its own AppDriver. A successful login is checked on three sides:
 * the server session, the IsLogin cookie and MemoryData.
 */
package com.ixrodor.qianxian.features.authentication;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.app.MemoryData;
import com.ixrodor.qianxian.database.dbmodel.DBLocationCityBean;
import com.ixrodor.qianxian.features.app.CommonLogic;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.order.MyOrderActivity;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.features.store.StoreTest;
import com.loopj.android.http.PersistentCookieStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cz.msebera.android.httpclient.cookie.Cookie;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The seeded account that ForgetPwdTest and ChangePwdTest also use. PASSWORD is its starting
     * password, whose MD5 the server is expected to hold.
     */
    public static final String ACCOUNT = "13800000000";
    public static final String PASSWORD = "123456";

    @Test
    public void logInThroughALoginRequiredTileAndLogOut() {
        AppDriver app = new AppDriver();
        // Hot city 0 is the account's own site, so the login lands on the tile's target instead of
        // switching sites.
        HomeActivity home = home(app, 0);
        personalTab(app);
        shows(app, R.id.tv_login);
        // Tapping this tile while logged out opens the login screen. After the login, the app goes
        // on to the tile's own screen, the order list with type 2.
        app.click(R.id.rl_personal_unaudit);
        LoginActivity login = app.waitForScreen(LoginActivity.class);

        logIn(app, login, ACCOUNT, PASSWORD);
        MyOrderActivity orders = app.waitForScreen(MyOrderActivity.class);
        assertEquals(2, orders.getIntent().getIntExtra("myorder_type", -1));
        assertEquals(ACCOUNT, ShopServer.state().loggedIn().CustomerID);
        // the password goes in the body, not in the address that proxies and logs keep
        assertFalse(StoreTest.lastCall("Login").split(" ")[1].contains("md5Pwd"));
        assertEquals("true", isLoginCookie());
        assertTrue(MemoryData.isLogin());

        // Closing the orders returns to home, where the personal tab now offers the log-out
        // button.
        orders.finish();
        app.waitForScreen(HomeActivity.class);
        shows(app, R.id.btn_exit);
        app.click(R.id.btn_exit);
        shows(app, R.id.tv_login);
        // Logging out is checked on every side: the toast, the cleared server session, the cookie
        // set to "false" rather than removed, and MemoryData reset.
        assertEquals(home.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
        assertNull(ShopServer.state().loggedIn());
        assertEquals("false", isLoginCookie());
        assertFalse(MemoryData.isLogin());
    }

    @Test
    public void logInFromAnotherSiteMovesToTheAccountsSite() {
        AppDriver app = new AppDriver();
        // Hot city 2 belongs to a different site from the account's, which makes the app switch
        // sites after the login.
        home(app, 2);
        personalTab(app);
        shows(app, R.id.tv_login);
        app.click(R.id.tv_login);

        logIn(app, app.waitForScreen(LoginActivity.class), ACCOUNT, PASSWORD);
        SiteSelectionActivity sites = app.waitForScreen(SiteSelectionActivity.class);
        assertEquals("您的账号属于深圳站点，已为您从上海切换到深圳", ShadowToast.getTextOfLatestToast());
        // The switch is persisted: the stored location now holds city number 101, and the site
        // screen names the account's city.
        DBLocationCityBean city = new CommonLogic(sites).getLocationDB();
        assertEquals(101, city.getCityNo());
        assertEquals("当前城市：深圳", ((TextView) sites.findViewById(R.id.tv_site_current)).getText().toString());
        assertEquals(ACCOUNT, ShopServer.state().loggedIn().CustomerID);
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() {
        AppDriver app = new AppDriver();
        LoginActivity login = app.start(LoginActivity.class);
        TextView prompt = (TextView) login.findViewById(R.id.tv_error_prompt);

        // Both empty-field prompts are read straight after the click, without waiting, so the
        // screen must set them during the click itself, before any request.
        logIn(app, login, "", PASSWORD);
        assertEquals(login.getString(R.string.empty_user_id), prompt.getText().toString());
        logIn(app, login, ACCOUNT, "");
        assertEquals(login.getString(R.string.empty_password), prompt.getText().toString());
        logIn(app, login, ACCOUNT, "654321");
        // The login button being enabled again is taken as the server's answer having arrived. The
        // screen stays open and no session exists.
        app.waitFor("the answer", () -> login.findViewById(R.id.btn_login).isEnabled());
        assertEquals("用户名或密码错误", prompt.getText().toString());
        assertFalse(login.isFinishing());
        assertNull(ShopServer.state().loggedIn());
    }

    /** The first start as a user goes, choosing the hot city at this place (0 深圳, 2 上海). */
    public static HomeActivity home(AppDriver app, final int hotCity) {
        app.launch();
        SiteSelectionActivity sites = app.waitForScreen(SiteSelectionActivity.class);
        final RecyclerView hot = (RecyclerView) sites.findViewById(R.id.rcv_site_hot);
        // Waiting for more than hotCity rows keeps getChildAt from returning null. For hotCity 2,
        // the list needs three rows.
        app.waitFor("the site list", () -> hot.getChildCount() > hotCity);
        app.click(hot.getChildAt(hotCity).findViewById(R.id.tv_site_city));
        return app.waitForScreen(HomeActivity.class);
    }

    /** Taps the personal tab (a radio button: its group answers, not a click listener). */
    public static void personalTab(AppDriver app) {
        app.find(R.id.rb_personal).performClick();
        app.idle();
    }

    /**
     * Works on the given activity's own fields but clicks through the driver. It does not wait, so
     * callers wait for the outcome themselves.
     */
    public static void logIn(AppDriver app, Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        app.click(R.id.btn_login);
    }

    /** Waits until the screen shows this view (on the personal tab: the log-in or the log-out button). */
    public static void shows(final AppDriver app, final int id) {
        // The view must both exist and be shown, since find can return null before the screen has
        // it.
        app.waitFor("view " + app.current().getResources().getResourceEntryName(id),
                () -> app.find(id) != null && app.find(id).isShown());
    }

    /** The IsLogin cookie the app keeps for the store host, or null. */
    public static String isLoginCookie() {
        // A fresh PersistentCookieStore on the application context reads the cookies the app
        // persisted. Only the IsLogin cookie for the store host counts, and the first match wins.
        for (Cookie c : new PersistentCookieStore(RuntimeEnvironment.getApplication()).getCookies()) {
            if ("IsLogin".equals(c.getName()) && "api.store.example".equals(c.getDomain())) {
                return c.getValue();
            }
        }
        return null;
    }
}
