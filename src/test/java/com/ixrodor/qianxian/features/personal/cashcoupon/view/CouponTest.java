/*
 * Exercises the coupon screens of a signed-in customer against the server's seeded coupon batches.
 * The first test lists unused coupons as batch rows, expands one batch into its coupons and
 * switches to the expired tab. The second opens the binding screen from the coupon list and sends
 * a series of number and password pairs, reading each rejection prompt. A valid pair then brings
 * up a confirm dialog, after which the list's count rises and the seeded coupon now belongs to a
 * customer. check() clears the prompt before each send, so every wait sees only the answer to that
 * send.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.view;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.personal.activity.BindCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static com.ixrodor.qianxian.features.personal.PersonalCentreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    private final AppDriver app = new AppDriver();

    /** My coupons (the screen the coupon centre opens) by tab, in batches of single coupons. */
    @Test
    public void myCouponsByTab() {
        app.signedIn();
        NewCouponActivity coupons = app.start(NewCouponActivity.class);
        RecyclerView rows = (RecyclerView) coupons.findViewById(R.id.rv_new_coupon);
        // Unused coupons show as two batch rows.
        app.waitFor("the unused coupons", () -> rows.getChildCount() == 2);
        // Each tab label carries a count in brackets.
        assertEquals("已使用(1)", text(app, R.id.rb_coupon_used));
        assertEquals("已过期(1)", text(app, R.id.rb_coupon_overdue));
        assertEquals("新鲜水果(个别商品除外)", text(rows.getChildAt(1), R.id.tv_range_name));
        assertEquals("使用门槛：满199元", text(rows.getChildAt(1), R.id.tv_coupon_meet));
        // Clicking a batch row inserts that batch's coupons beneath it, so the adapter grows from
        // 2 items to 4 and the first coupon sits at position 2.
        app.click(rows.getChildAt(1));
        app.waitFor("the batch's coupons", () -> rows.getAdapter().getItemCount() == 4);
        assertEquals("券号:\tQ30200001", text(rows.getChildAt(2), R.id.tv_coupon_id));
        assertEquals("有效期:\t2024.01.01-2099.12.31", text(rows.getChildAt(2), R.id.tv_coupon_validity));

        app.find(R.id.rb_coupon_overdue).performClick();
        // One expired batch.
        app.waitFor("the expired coupons", () -> rows.getChildCount() == 1);
        assertEquals("批次号：\t303", text(rows.getChildAt(0), R.id.tv_batch_no));
        // Switching tabs leaves the unused label's count at 3.
        assertEquals("未使用(3)", text(app, R.id.rb_coupon_unused));
    }

    /** Adding a coupon: empty fields, a wrong pair, one bound already, an expired one, then one that binds. */
    @Test
    public void bindACouponAfterItsCheck() {
        app.signedIn();
        app.start(NewCouponActivity.class);
        // The count is waited on so that the list has loaded before the binding screen opens.
        app.waitFor("the unused coupons", () -> text(app, R.id.rb_coupon_unused).equals("未使用(3)"));
        app.click(R.id.tv_bind_coupon);
        BindCouponActivity bind = app.waitForScreen(BindCouponActivity.class);

        // The checks run in order: an empty number, then an empty password, then a wrong pair,
        // then a coupon that is already bound, then an expired one.
        assertEquals("请输入优惠券序列号", check(app, bind, "", ""));
        assertEquals("请输入优惠券密码", check(app, bind, "Q30100003", ""));
        assertEquals("优惠券序列号或密码错误", check(app, bind, "Q30100003", "000000"));
        assertEquals("该优惠券已被绑定", check(app, bind, "Q30100001", "111111"));
        assertEquals("该优惠券已过期", check(app, bind, "Q30300002", "444444"));
        // The failed attempts leave the third coupon of the first batch with CustomerSysNo 0.
        assertEquals(0, ShopServer.state().seed.couponBatches.get(0).coupons.get(2).CustomerSysNo);

        check(app, bind, "Q30100003", "222222");
        // A valid pair opens a dialog with the coupon's terms instead of writing a prompt.
        app.waitFor("the coupon's check", () -> app.dialog() != null);
        assertEquals("满99减10", text(app, R.id.tv_use_condition));
        assertEquals("2024-01-01至2099-12-31", text(app, R.id.tv_valid_time));
        app.click(R.id.bt_dialog_confirm);
        app.waitForScreen(NewCouponActivity.class);
        // Confirming returns to the list, where the unused count goes from 3 to 4.
        app.waitFor("the bound coupon", () -> text(app, R.id.rb_coupon_unused).equals("未使用(4)"));
        assertTrue(bind.isFinishing());
        // The coupon now carries customer number 10001 instead of 0.
        assertEquals(10001, ShopServer.state().seed.couponBatches.get(0).coupons.get(2).CustomerSysNo);
    }

    /** Sends the pair and gives the prompt's new text (it keeps the last one until another arrives). */
    private static String check(AppDriver app, BindCouponActivity bind, String number, String password) {
        TextView prompt = (TextView) bind.findViewById(R.id.prompt);
        // Clearing the prompt keeps the previous message from satisfying the wait below.
        prompt.setText("");
        ((EditText) bind.findViewById(R.id.number)).setText(number);
        ((EditText) bind.findViewById(R.id.password)).setText(password);
        app.click(R.id.btn_confirm);
        // Either a new prompt or the confirm dialog ends the wait; with the dialog, the prompt
        // stays empty and "" is returned.
        app.waitFor("the check", () -> prompt.length() > 0 || app.dialog() != null);
        return prompt.getText().toString();
    }
}
