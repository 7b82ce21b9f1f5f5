/*
 * Drives the forgotten-password flow end to end through AppDriver against the in-process
 * ShopServer: ask for an SMS code, check it, then set a new password. Both tests share askCode and
 * check. askCode reads the issued code from server state rather than from the screen, so it has to
 * run before check can type it in. prompt reads the screen's error line, which the refusal waits
 * poll.
 */
package com.ixrodor.qianxian.features.authentication;

import android.widget.EditText;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.store.StoreTest;
import com.ixrodor.qianxian.util.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.Duration;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    @Test
    public void resetTheForgottenPasswordInThreeSteps() {
        AppDriver app = new AppDriver();
        LoginActivity login = app.start(LoginActivity.class);
        app.click(R.id.tv_login_forget);
        app.waitForScreen(ForgetPwdActivity.class);

        ((EditText) app.find(R.id.et_verify_account)).setText(LoginTest.ACCOUNT);
        // Step 1 gets the code and step 2 checks it. The new-password field only shows once the
        // server accepts the code.
        String code = askCode(app);
        check(app, code);
        LoginTest.shows(app, R.id.et_new_pwd);
        ((EditText) app.find(R.id.et_new_pwd)).setText("654321");
        ((EditText) app.find(R.id.et_new_pwd_again)).setText("654321");
        app.click(R.id.btn_reset_confirm);
        // The new-password field disappearing marks the end of step 3. After that, the app returns
        // to the very login activity it started from.
        app.waitFor("step 3", () -> app.find(R.id.et_new_pwd) == null);
        app.pass(2000);
        assertEquals(login, app.waitForScreen(LoginActivity.class));
        // The server now stores the MD5 of the new password, and the verification made in step 2
        // is cleared once used.
        assertEquals(MD5Utils.md5("654321"), ShopServer.state().seed.account(LoginTest.ACCOUNT).Password);
        assertNull(ShopServer.state().resetVerified());
        // the code and the new password go in the bodies, not in the addresses
        assertFalse(StoreTest.lastCall("CheckVerifyCode").split(" ")[1].contains("VerifyCode="));
        assertFalse(StoreTest.lastCall("ResetPassword").split(" ")[1].contains("NewPwd"));

        // Logging in with the old password must now be refused.
        LoginTest.logIn(app, login, LoginTest.ACCOUNT, LoginTest.PASSWORD);
        app.waitFor("the refusal", () -> "用户名或密码错误".equals(prompt(app)));
    }

    @Test
    public void unknownAccountOrWrongOrExpiredCodeIsRefused() {
        AppDriver app = new AppDriver();
        app.start(ForgetPwdActivity.class);
        ((EditText) app.find(R.id.et_verify_account)).setText("13911112222");
        app.click(R.id.btn_verify_code);
        app.waitFor("the refusal", () -> "账号不存在".equals(prompt(app)));

        ((EditText) app.find(R.id.et_verify_account)).setText(LoginTest.ACCOUNT);
        String code = askCode(app);
        // Picks a code sure to differ from the real one. If the server sent "000000" the test
        // types "111111", otherwise it types "000000".
        check(app, code.equals("000000") ? "111111" : "000000");
        app.waitFor("the refusal", () -> "验证码错误".equals(prompt(app)));
        // Moves the server clock six minutes ahead, so the still-correct code is now treated as
        // expired.
        ShopServer.state().setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofMinutes(6)));
        check(app, code);
        app.waitFor("the refusal", () -> "验证码已过期，请重新获取".equals(prompt(app)));
        // Neither refusal reaches step 3's fields, and the server holds no verified reset.
        assertNull(app.find(R.id.et_new_pwd));
        assertNull(ShopServer.state().resetVerified());
    }

    /** Asks for the code and reads it as the SMS brings it. */
    private static String askCode(final AppDriver app) {
        app.click(R.id.btn_verify_code);
        // The test takes the button turning disabled as the sign that the request was answered, so
        // the server has issued the code before it is read under the "reset:" key.
        app.waitFor("the code", () -> !app.find(R.id.btn_verify_code).isEnabled());
        return ShopServer.state().smsCode("reset:" + LoginTest.ACCOUNT);
    }

    private static void check(AppDriver app, String code) {
        ((EditText) app.find(R.id.et_verify_code)).setText(code);
        app.click(R.id.btn_verify_next);
    }

    private static String prompt(AppDriver app) {
        return ((TextView) app.find(R.id.tv_error_prompt)).getText().toString();
    }
}
