/*
 * Covers changing the password from a signed-in user's personal tab, along with its local and
 * server-side refusals. After AppDriver.signedIn, the asserts expect LoginTest.ACCOUNT to be
 * logged in on the server. fill enters the old, new and repeated passwords and taps confirm
 * without waiting, so each caller waits or asserts on the outcome itself.
 */
package com.ixrodor.qianxian.features.personal.activity;

import android.widget.EditText;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.authentication.LoginTest;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.store.StoreTest;
import com.ixrodor.qianxian.util.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ChangePwdTest {

    @Test
    public void changeThePasswordFromThePersonalTab() {
        AppDriver app = new AppDriver();
        app.signedIn();
        LoginTest.home(app, 0);
        LoginTest.personalTab(app);
        LoginTest.shows(app, R.id.btn_exit);
        app.click(R.id.rl_personal_pwd);
        ChangePwdActivity change = app.waitForScreen(ChangePwdActivity.class);

        // A successful change ends the server session and stores the MD5 of the new password.
        fill(app, change, LoginTest.PASSWORD, "abc123", "abc123");
        LoginTest.shows(app, R.id.prl_change_succeed);
        assertNull(ShopServer.state().loggedIn());
        assertEquals(MD5Utils.md5("abc123"), ShopServer.state().seed.account(LoginTest.ACCOUNT).Password);
        // the passwords go in the body, not in the address
        assertFalse(StoreTest.lastCall("ResetPassword").split(" ")[1].contains("Pwd"));

        // Closing the screen returns home, where the tab offers login again because the session is
        // gone.
        change.finish();
        app.waitForScreen(HomeActivity.class);
        LoginTest.shows(app, R.id.tv_login);
    }

    @Test
    public void emptyOrDifferentFieldsOrWrongOldPasswordIsRefused() {
        AppDriver app = new AppDriver();
        app.signedIn();
        ChangePwdActivity change = app.start(ChangePwdActivity.class);

        // The empty old password and the mismatched new passwords are toasted at once, without
        // waiting. The wrong old password has to wait for the server's answer.
        fill(app, change, "", "abc123", "abc123");
        assertEquals(change.getString(R.string.change_pwd_old), ShadowToast.getTextOfLatestToast());
        fill(app, change, LoginTest.PASSWORD, "abc123", "abc124");
        assertEquals(change.getString(R.string.compare_old_new), ShadowToast.getTextOfLatestToast());
        fill(app, change, "654321", "abc123", "abc123");
        app.waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After all three refusals, the session and the stored password are unchanged.
        assertEquals(LoginTest.ACCOUNT, ShopServer.state().loggedIn().CustomerID);
        assertEquals(MD5Utils.md5(LoginTest.PASSWORD), ShopServer.state().seed.account(LoginTest.ACCOUNT).Password);
    }

    private static void fill(AppDriver app, ChangePwdActivity change, String old, String pwd, String again) {
        ((EditText) change.findViewById(R.id.et_enter_pwd)).setText(old);
        ((EditText) change.findViewById(R.id.et_enter_new_pwd)).setText(pwd);
        ((EditText) change.findViewById(R.id.et_enter_new_pwd2)).setText(again);
        app.click(R.id.btn_confirm);
    }
}
