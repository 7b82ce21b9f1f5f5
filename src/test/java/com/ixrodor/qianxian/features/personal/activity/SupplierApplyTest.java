/*
 * Checks two entries of the settings page without signing in. It opens the gift-card screen and
 * looks for its steps text, then returns and fills the supplier application one field per step,
 * submitting each time. Each submit must show the prompt for the first field still missing or
 * wrong. Only once every field is valid does the server record an application, which is then read
 * back field by field.
 */
package com.ixrodor.qianxian.features.personal.activity;

import android.widget.EditText;
import android.widget.PopupWindow;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import shopserver.ShopServer;

import static com.ixrodor.qianxian.features.personal.PersonalCentreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupplierApplyTest {

    private final AppDriver app = new AppDriver();

    /** From the settings page (logged out): the gift card's steps, then a supplier's application field by field. */
    @Test
    public void giftCardStepsAndASupplierApplicationFromTheSettings() {
        // Started directly, with no sign-in.
        app.start(SettingActivity.class);
        app.click(R.id.rl_setting_gift_card);
        GiftCardActivity card = app.waitForScreen(GiftCardActivity.class);
        // describe() serves both as the failure message and as the text that is searched.
        assertTrue(app.describe(), app.describe().contains("领取快递礼品卡"));
        card.finish();
        app.waitForScreen(SettingActivity.class);
        app.click(R.id.rl_setting_supplier);
        SupplierApplyActivity apply = app.waitForScreen(SupplierApplyActivity.class);

        // Each submit reports only the first field that is empty or invalid, so the fields are
        // filled in form order.
        assertEquals("姓名不能为空", submit(app));
        fill(apply, R.id.et_supplier_name, "李老板");
        assertEquals("手机号码不能为空", submit(app));
        // A ten-digit number passes the emptiness check but fails the format check.
        fill(apply, R.id.et_supplier_tel, "2391234567");
        assertEquals("手机号码格式不正确", submit(app));
        fill(apply, R.id.et_supplier_tel, "13912345678");
        assertEquals("地区不能为空", submit(app));
        // The click is repeated inside the wait until a picker window shows, since the first
        // clicks can come before it is ready.
        app.waitFor("the area picker", () -> {
            app.click(R.id.tv_supplier_area1);
            PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return picker != null && picker.isShowing();
        });
        // Confirms the picker's preselected area without choosing one.
        app.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.area_btnSure));
        assertEquals("详细地址不能为空", submit(app));
        fill(apply, R.id.et_supplier_addr, "南头果蔬基地3号");
        assertEquals("您能提供", submit(app));
        // Nothing is sent while any field still fails its check.
        assertTrue(ShopServer.state().supplierApplications().isEmpty());
        fill(apply, R.id.et_supplier_supply, "荔枝、龙眼");
        // The prompt is not read here, because success shows a panel instead.
        submit(app);

        app.waitFor("the success panel", () -> apply.findViewById(R.id.prl_apply_succeed).isShown());
        // The first recorded application is taken; its map is keyed by the request's field names.
        Map<String, String> sent = ShopServer.state().supplierApplications().get(0);
        assertEquals("13912345678", sent.get("phone"));
        // The area number comes from the picker's default selection.
        assertEquals("440305", sent.get("areaSysNo"));
        assertEquals("荔枝、龙眼", sent.get("describe"));
    }

    /**
     * Sets the text directly instead of typing it.
     */
    private static void fill(SupplierApplyActivity apply, int id, String text) {
        ((EditText) apply.findViewById(id)).setText(text);
    }

    private static String submit(AppDriver app) {
        app.click(R.id.btn_supplier);
        return text(app, R.id.tv_error_prompt);
    }
}
