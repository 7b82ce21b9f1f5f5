/*
 * Robolectric tests of the voucher give-away list, signed in and signed out. Each test starts
 * VoucherActivity and waits until the list has two rows. It then taps the first row's claim button
 * or the title bar's right button, and checks the toast text and the first seeded voucher's given
 * list on the server. The signed-in test goes on to the user's coupon screen and waits for its
 * unused count.
 */
package com.ixrodor.qianxian.features.voucher;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.personal.cashcoupon.view.NewCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.ixrodor.qianxian.features.personal.PersonalCentreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    /**
     * A new driver for each test, since JUnit builds a new instance per test method.
     */
    private final AppDriver app = new AppDriver();

    /** A claim, the same give-away again, then the coupon among my coupons (HomeTest taps the banner that opens it). */
    @Test
    public void claimACouponThenFindItAmongMyCoupons() {
        app.signedIn();
        RecyclerView list = list(app, app.start(VoucherActivity.class));
        // The second give-away is sold out: its image is shown and its claim button is not.
        View soldOut = list.getChildAt(1);
        assertTrue(soldOut.findViewById(R.id.voucher_iv).isShown());
        assertFalse(soldOut.findViewById(R.id.voucher_button).isShown());
        assertEquals("新人专享券", text(list.getChildAt(0), R.id.voucher_item_name));
        assertEquals("满59.0可用", text(list.getChildAt(0), R.id.voucher_condition));

        app.click(list.getChildAt(0).findViewById(R.id.voucher_button));
        // The first claim succeeds once the success toast is the latest one.
        app.waitFor("the claim", () -> "领取优惠券成功".equals(ShadowToast.getTextOfLatestToast()));
        // The same give-away again: the already-claimed toast, and the server's given list still
        // holds a single entry.
        app.click(list.getChildAt(0).findViewById(R.id.voucher_button));
        assertEquals("该优惠券您已领取完毕", ShadowToast.getTextOfLatestToast());
        app.settle();
        assertEquals(1, ShopServer.state().seed.vouchers.get(0).given.size());

        // The title bar's right button leads to the user's coupons; the wait holds until the
        // unused tab reads 未使用(4).
        app.click(R.id.fl_titlebar_right);
        app.waitForScreen(NewCouponActivity.class);
        app.waitFor("my coupons", () -> text(app, R.id.rb_coupon_unused).equals("未使用(4)"));
    }

    /** Logged out the list shows, with grey buttons; claiming and my coupons ask for a log-in. */
    @Test
    public void loggedOutTheListAsksForALogIn() {
        // No signedIn here, so the list loads with nobody logged in.
        RecyclerView list = list(app, app.start(VoucherActivity.class));
        app.click(list.getChildAt(0).findViewById(R.id.voucher_button));
        assertEquals("请先登录再领取优惠券", ShadowToast.getTextOfLatestToast());
        app.click(R.id.fl_titlebar_right);
        assertEquals("请您登录之后再查看我的优惠券", ShadowToast.getTextOfLatestToast());
        app.settle();
        // Neither tap reached the server: the voucher's given list stays empty.
        assertTrue(ShopServer.state().seed.vouchers.get(0).given.isEmpty());
    }

    private static RecyclerView list(AppDriver app, VoucherActivity vouchers) {
        RecyclerView list = (RecyclerView) vouchers.findViewById(R.id.list_rv_commodity);
        // Exactly two rows must be laid out before callers read children 0 and 1.
        app.waitFor("the give-aways", () -> list.getChildCount() == 2);
        return list;
    }
}
