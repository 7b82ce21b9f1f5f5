/*
 * Exercises supplier registration on RegisterActivity against ShopServer. The tests cover the full
 * form through to an account under review, the call-permission path of the hot line, and refusals
 * for an already registered phone and for a wrong or expired SMS code. fill drives the form as a
 * user would, including the area picker and the SMS request, and returns the code the server
 * issued. submit taps the submit button and waits for a given toast.
 */
package com.ixrodor.qianxian.features.authentication;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.personal.activity.RegisterActivity;
import com.ixrodor.qianxian.features.store.StoreTest;
import com.ixrodor.qianxian.util.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;

import shopserver.Seed;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Must have no account on the server beforehand; the refusal test asserts it still has none at
     * the end.
     */
    private static final String PHONE = "13900000001";

    @Test
    public void registerFromTheLoginScreen() {
        AppDriver app = new AppDriver();
        LoginActivity login = app.start(LoginActivity.class);
        app.click(R.id.btn_register);
        RegisterActivity register = app.waitForScreen(RegisterActivity.class);

        fill(app, register);
        app.click(R.id.btn_supplier);
        // Registration returns to the login screen, with the new phone already filled in as the
        // user name.
        app.waitForScreen(LoginActivity.class);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您的账号正在审核中"));
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.et_username)).getText().toString());
        Seed.Account account = ShopServer.state().seed.account(PHONE);
        assertEquals("张三", account.CustomerName);
        assertEquals(MD5Utils.md5("abc123"), account.Password);
        // The new account waits for review, and its SMS code is gone from the server once
        // registration used it.
        assertTrue(account.Unaudited);
        assertNull(ShopServer.state().smsCode("register:" + PHONE));
        // password and SMS code go in the body, not in the address
        String address = StoreTest.lastCall("RegisterLogic").split(" ")[1];
        assertFalse(address, address.contains("pwd") || address.contains("SMSCode"));
    }

    /** The hot line asks for the call permission; a denial brings the request back once, a second denial stands. */
    @Test
    public void aDeniedCallPermissionIsAskedForOnceMore() {
        AppDriver app = new AppDriver();
        app.start(RegisterActivity.class);
        // Tapping the hot line opens a confirm dialog, and confirming it asks for CALL_PHONE.
        app.click(R.id.ll_supplier_hotline);
        app.click(R.id.bt_dialog_confirm);
        // With the rationale flag set, the first denial shows the app's explanation dialog, and
        // its positive button asks again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        app.answerPermissions(false);
        app.click(app.dialog().findViewById(android.R.id.button1));
        // The second denial ends the exchange: no dialog and no pending request, even though the
        // rationale flag is still set.
        app.answerPermissions(false);
        assertNull(app.dialog());
        assertNull(app.pendingPermissions());
    }

    @Test
    public void wrongOrExpiredSmsCodeOrRegisteredPhoneIsRefused() {
        AppDriver app = new AppDriver();
        RegisterActivity register = app.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra(RegisterActivity.INTENT_FROM, true));
        ((EditText) register.findViewById(R.id.et_supplier_tel)).setText(LoginTest.ACCOUNT);
        // LoginTest.ACCOUNT is already registered, so asking for a code is refused with a toast
        // before any other form work.
        app.click(R.id.btn_verification);
        app.waitFor("the answer", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // fill then replaces the phone with PHONE and obtains a real code.
        String code = fill(app, register);
        // Sure to differ from the real code: if the server sent "000000" this is "111111",
        // otherwise "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";

        ((EditText) register.findViewById(R.id.et_register_code)).setText(wrong);
        submit(app, "验证码错误");
        // Six minutes added to the server clock turn the right code into an expired one.
        ShopServer.state().setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofMinutes(6)));
        ((EditText) register.findViewById(R.id.et_register_code)).setText(code);
        submit(app, "验证码已过期，请重新获取");
        // Neither refusal creates the account.
        assertNull(ShopServer.state().seed.account(PHONE));
    }

    /** Fills the form as a user does, with the area from the picker and the SMS code sent; returns the code. */
    private static String fill(AppDriver app, RegisterActivity register) {
        ((EditText) register.findViewById(R.id.et_supplier_name)).setText("张三");
        ((EditText) register.findViewById(R.id.et_supplier_tel)).setText(PHONE);
        // Each poll clicks the area field again and then checks for a showing popup, so the click
        // is retried until the picker opens.
        app.waitFor("the area picker", () -> {
            app.click(R.id.tv_supplier_area1);
            PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return picker != null && picker.isShowing();
        });
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming the picker's default selection sets the area text that is asserted next.
        app.click(picker.getContentView().findViewById(R.id.area_btnSure));
        assertEquals("广东省深圳市南山区", ((TextView) register.findViewById(R.id.tv_supplier_area1)).getText().toString());
        ((EditText) register.findViewById(R.id.et_supplier_addr)).setText("科技园1号");

        app.click(R.id.btn_verification);
        // The button turning disabled is taken as the code having been issued, so the server state
        // read next already holds it under "register:" plus the phone.
        app.waitFor("the SMS code", () -> !register.findViewById(R.id.btn_verification).isEnabled());
        String sent = ShopServer.state().smsCode("register:" + PHONE);
        ((EditText) register.findViewById(R.id.et_register_code)).setText(sent);
        ((EditText) register.findViewById(R.id.et_register_password)).setText("abc123");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        return sent;
    }

    private static void submit(AppDriver app, final String message) {
        // Clearing toasts first keeps an earlier toast with the same text from passing the wait.
        // That matters when the same message is expected on two submits in a row.
        ShadowToast.reset();
        app.click(R.id.btn_supplier);
        app.waitFor("[" + message + "]", () -> message.equals(ShadowToast.getTextOfLatestToast()));
    }
}
