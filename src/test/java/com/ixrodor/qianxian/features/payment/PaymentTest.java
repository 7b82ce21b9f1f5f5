package com.ixrodor.qianxian.features.payment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.cart.CartActivity;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.order.MyOrderActivity;
import com.ixrodor.qianxian.features.order.MyOrderDetailsActivity;
import com.ixrodor.qianxian.features.order.PlaceOrderActivity;
import com.ixrodor.qianxian.features.payment.pay.PayActivity;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import shopserver.OrderApi;
import shopserver.ShopServer;
import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Paying an order on PayActivity (after checkout, from its details) with WeChat and Alipay through their stand-ins,
 * settling the account's debt from the personal page, the payment records. The stand-ins answer "cancelled" unless
 * the test has them answer otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /** The order made at checkout opens on the pay page; leaving it shows the orders awaiting payment. */
    @Test
    public void aCheckoutOpensThePayPageOfTheNewOrder() {
        AppDriver app = new AppDriver();
        app.signedIn();
        ShopServer.state().addToCart(1001, 1);
        app.start(CartActivity.class);
        // Waiting for the count of 1 makes sure the cart has loaded from the server before the
        // tap.
        waitForText(app, R.id.tv_cart_settle, "结算(1)");
        app.click(R.id.tv_cart_settle);
        app.waitForScreen(PlaceOrderActivity.class);
        // The receiver appears once the order page has its data; tapping earlier would act on an
        // empty page.
        waitForText(app, R.id.tv_receiver_name, "测试用户");
        app.click(R.id.tv_select_balance);

        app.waitForScreen(PayActivity.class);
        // The server holds only the order just placed, so it is the first.
        OrderApi.Order order = ShopServer.state().orders().get(0);
        waitForText(app, R.id.tv_pay_id, order.SOID);
        // The price shows two decimals, rounded half up as total() rounds it.
        assertEquals("¥" + total(order.SOID), text(app, R.id.tv_pay_price));
        // the order's 30 minutes to pay are counting down
        assertEquals(29, Integer.parseInt(text(app, R.id.tv_pay_fen)), 1);
        assertTrue(app.find(R.id.rl_ali_pay).isShown());

        app.click(R.id.iv_pay_cancel);
        MyOrderActivity orders = app.waitForScreen(MyOrderActivity.class);
        assertEquals(4, orders.getIntent().getIntExtra("myorder_type", -1));
        // Leaving the pay page does not pay the order.
        assertFalse(order.paid);
    }

    /** From the personal page to the order's details and its pay page; Alipay's "paid" reloads the order as paid. */
    @Test
    public void anOrderIsPaidFromItsDetailsWithAlipay() throws IOException {
        AppDriver app = new AppDriver();
        app.signedIn();
        String soid = order(1001, 1);
        home(app);
        personal(app);
        app.waitFor("the unpaid tile", () -> app.find(R.id.rl_personal_unpaid).isShown());
        app.click(R.id.rl_personal_unpaid);
        RecyclerView list = (RecyclerView) app.waitForScreen(MyOrderActivity.class).findViewById(R.id.rv_order);
        // Exactly one row: the order made by order() above.
        app.waitFor("the order", () -> list.getChildCount() == 1);
        app.click(list.getChildAt(0).findViewById(R.id.rl_my_order));
        app.waitForScreen(MyOrderDetailsActivity.class);
        app.waitFor("the pay bar", () -> app.find(R.id.rl_pay_bottom).isShown());
        app.click(R.id.tv_pay);
        app.waitForScreen(PayActivity.class);
        waitForText(app, R.id.tv_pay_id, soid);

        // The answer is set before the tap and holds for the next payment only; later ones fall
        // back to "cancelled".
        PayTask.answerNextPayForTests("9000");
        app.click(R.id.rl_ali_pay);
        app.waitForScreen(MyOrderDetailsActivity.class);
        waitForText(app, R.id.tv_order_state_default, "待配货");
        assertFalse(app.find(R.id.rl_pay_bottom).isShown());
        assertTrue(ShopServer.state().order(soid).paid);
    }

    /** WeChat's answers reach the pay page: cancelled and failed leave the order unpaid, paid closes the page. */
    @Test
    public void weChatCancelledAndFailedLeaveTheOrderUnpaidAndPaidClosesThePayPage() throws IOException {
        AppDriver app = new AppDriver();
        app.signedIn();
        String soid = order(1001, 1);
        PayActivity pay = payPage(app, soid);
        waitForText(app, R.id.tv_pay_id, soid);

        // No answer is set, so this is the default "cancelled".
        app.click(R.id.rl_wechat_pay);
        waitForToast(app, "用户取消支付");
        WXAPIFactory.answerNextPayForTests(-1);
        app.click(R.id.rl_wechat_pay);
        waitForToast(app, "验证失败");
        // After a failure the same pay page is still the one in front.
        assertSame(pay, app.current());
        assertFalse(ShopServer.state().order(soid).paid);

        WXAPIFactory.answerNextPayForTests(0);
        app.click(R.id.rl_wechat_pay);
        waitForToast(app, "支付成功");
        assertTrue(pay.isFinishing());
        assertTrue(ShopServer.state().order(soid).paid);
        // the page of an order paid (or unknown) says so and closes
        PayActivity again = payPage(app, soid);
        waitForToast(app, "订单已支付");
        assertTrue(again.isFinishing());
    }

    /** Alipay's "cancelled", "failed" and "repeated request" change nothing on the pay page; "paid" pays the order and closes it. */
    @Test
    public void alipayCancelledAndFailedLeaveThePayPageAndPaidClosesIt() throws IOException {
        AppDriver app = new AppDriver();
        app.signedIn();
        String soid = order(1001, 1);
        PayActivity pay = payPage(app, soid);
        waitForText(app, R.id.tv_pay_id, soid);

        app.click(R.id.rl_ali_pay);
        // Each tap makes a payment on the server, so the count of 1, 2 or 3 marks which try was
        // answered.
        answered(app, 1);
        PayTask.answerNextPayForTests("4000");
        app.click(R.id.rl_ali_pay);
        answered(app, 2);
        PayTask.answerNextPayForTests("5000");
        app.click(R.id.rl_ali_pay);
        answered(app, 3);
        assertFalse(pay.isFinishing());
        assertFalse(ShopServer.state().order(soid).paid);

        PayTask.answerNextPayForTests("9000");
        app.click(R.id.rl_ali_pay);
        app.waitFor("the pay page to close", pay::isFinishing);
        assertTrue(ShopServer.state().order(soid).paid);
        // each try was a payment of its own; only the last one was paid
        assertEquals(4, ShopServer.state().payments().size());
        assertEquals(1, paidPayments());
    }

    /** The personal page's debt is paid with Alipay: the balance is settled and shows ¥0.00. */
    @Test
    public void theDebtIsSettledFromThePersonalPageWithAlipay() {
        AppDriver app = new AppDriver();
        app.signedIn();
        home(app);
        personal(app);
        // The signed-in account starts in debt; no order is needed for it.
        waitForText(app, R.id.tv_account_balance_value, "¥-12.60");
        app.click(R.id.tv_account_balance_value);
        // The dialog's text view exists only once the dialog is shown.
        app.waitFor("the debt dialog", () -> app.find(R.id.tv_dialog_desc) != null);
        assertEquals("有欠款的情况无法正常下单\n您的账户当前欠款为¥-12.60，是否立即支付？", text(app, R.id.tv_dialog_desc));
        assertTrue(app.find(R.id.rl_ali_pay).isShown());

        PayTask.answerNextPayForTests("9000");
        app.click(R.id.rl_ali_pay);
        waitForText(app, R.id.tv_account_balance_value, "¥0.00");
        assertEquals("0.00", ShopServer.state().seed.accounts.get(0).Balance);
    }

    /** WeChat and Alipay's other answers leave the debt; WeChat's "paid" settles it. */
    @Test
    public void theDebtStaysUntilAPaymentGoesThrough() {
        AppDriver app = new AppDriver();
        app.signedIn();
        home(app);
        personal(app);
        waitForText(app, R.id.tv_account_balance_value, "¥-12.60");

        payDebt(app, R.id.rl_wechat_pay);
        waitForToast(app, "用户取消支付");
        WXAPIFactory.answerNextPayForTests(-1);
        payDebt(app, R.id.rl_wechat_pay);
        waitForToast(app, "验证失败");
        payDebt(app, R.id.rl_ali_pay);
        // The two WeChat tries each made a payment already, so the first Alipay try is the third.
        answered(app, 3);
        PayTask.answerNextPayForTests("4000");
        payDebt(app, R.id.rl_ali_pay);
        answered(app, 4);
        // Neither the stored balance nor the screen changed after the four tries.
        assertEquals("-12.60", ShopServer.state().seed.accounts.get(0).Balance);
        assertEquals("¥-12.60", text(app, R.id.tv_account_balance_value));

        WXAPIFactory.answerNextPayForTests(0);
        payDebt(app, R.id.rl_wechat_pay);
        waitForToast(app, "支付成功");
        waitForText(app, R.id.tv_account_balance_value, "¥0.00");
        // One paid payment out of the five made.
        assertEquals(1, paidPayments());
    }

    /** Without a debt the balance opens the payment records, newest first; a record opens its order. */
    @Test
    public void theBalanceOpensThePaymentRecordsAndARecordItsOrder() throws IOException {
        AppDriver app = new AppDriver();
        app.signedIn();
        // A positive balance makes the balance tap open the records in place of the debt dialog.
        ShopServer.state().seed.accounts.get(0).Balance = "5.00";
        String first = order(1001, 1);
        String second = order(1002, 2);
        String unpaid = order(1001, 1);
        // The first order is paid with Alipay (2) and the second with WeChat (1). Newest first,
        // the WeChat record is row 0 and Alipay row 1.
        pay(first, 2);
        pay(second, 1);
        home(app);
        personal(app);
        waitForText(app, R.id.tv_account_balance_value, "¥5.00");
        app.click(R.id.tv_account_balance_value);

        RecyclerView list = (RecyclerView) app.waitForScreen(PaymentListActivity.class).findViewById(R.id.payment_rv_commodity);
        app.waitFor("the records", () -> list.getChildCount() == 2);
        assertEquals("微信支付", text(list.getChildAt(0), R.id.tv_payment_title));
        assertEquals("订单" + second + " 支付¥" + total(second), text(list.getChildAt(0), R.id.tv_payment_content));
        assertEquals("支付宝支付", text(list.getChildAt(1), R.id.tv_payment_title));
        // An unpaid order has no record.
        assertFalse(app.describe().contains(unpaid));

        app.click(list.getChildAt(1).findViewById(R.id.rl_payment));
        app.waitForScreen(MyOrderDetailsActivity.class);
        waitForText(app, R.id.tv_order_number_default, first);
    }

    // ------------------------------------------------------------------ helpers

    /** An order of the signed-in customer awaiting its payment, made on the server as the checkout makes it. */
    private static String order(int productSysNo, int quantity) throws IOException {
        ShopState st = ShopServer.state();
        st.addToCart(productSysNo, quantity);
        // The checkout's two calls in order: check, then create. The cart must hold the product
        // before the check.
        call("/IShopping/PromotionsCheckOrderForAPP?cartProduct=" + productSysNo + "," + quantity);
        call("/IShopping/PromotionsCreateSplitOrderForAPP?OrderNote=");
        // The newest order is last in the list.
        return st.orders().get(st.orders().size() - 1).SOID;
    }

    /** The order paid as the app asks for it and as WeChat (1) or Alipay (2) then tells the shop. */
    private static void pay(String soid, int payOpt) throws IOException {
        call("/IPayment/Payment?soid=" + soid + "&PayOpt=" + payOpt);
        List<shopserver.PayApi.Payment> payments = ShopServer.state().payments();
        // WeChat's notice names the payment by prepay_id and Alipay's by out_trade_no. The token
        // is that of the payment the call above just made.
        call("/IPayment/Notify?" + (payOpt == 1 ? "prepay_id=" : "out_trade_no=") + payments.get(payments.size() - 1).token);
    }

    private static void call(String path) throws IOException {
        try (InputStream in = new URL("https://api.shop.example" + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read() gives -1 at the end; with a non-empty buffer it never gives 0.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            String answer = new String(out.toByteArray(), StandardCharsets.UTF_8);
            // The whole answer is the failure message, so a failed call shows what the server
            // said.
            assertTrue(answer, answer.contains("\"error\":\"0\""));
        }
    }

    private static String total(String soid) {
        // Two places, half up, so 12.345 gives "12.35"; toPlainString() never uses exponent
        // notation.
        return ShopServer.state().order(soid).total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static long paidPayments() {
        // A payment counts as paid once it has paidAt.
        return ShopServer.state().payments().stream().filter(p -> p.paidAt != null).count();
    }

    /** The pay page as the order list and details start it. */
    private static PayActivity payPage(AppDriver app, String soid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        intent.putExtra("pay_soid", soid);
        return app.start(intent);
    }

    /** The first start: the first hot city (深圳, the account's site), then home. */
    private static void home(AppDriver app) {
        app.launch();
        SiteSelectionActivity sites = app.waitForScreen(SiteSelectionActivity.class);
        RecyclerView hot = (RecyclerView) sites.findViewById(R.id.rcv_site_hot);
        app.waitFor("the site list", () -> hot.getChildCount() > 0);
        app.click(hot.getChildAt(0).findViewById(R.id.tv_site_city));
        app.waitForScreen(HomeActivity.class);
    }

    private static void personal(AppDriver app) {
        // a radio button answers with its check, not a click listener
        app.find(R.id.rb_personal).performClick();
        // Runs the queued work, so the personal page is drawn before the next step.
        app.idle();
    }

    /** Taps the balance and, in the debt dialog, one way to pay. */
    private static void payDebt(AppDriver app, int way) {
        app.click(R.id.tv_account_balance_value);
        // find() gives null until the dialog is shown, so the null check comes first.
        app.waitFor("the debt dialog", () -> app.find(way) != null && app.find(way).isShown());
        app.click(way);
    }

    /**
     * Waits until the server issued this many payments and Alipay's answer to the last one reached the app: an answer
     * other than "paid" shows nothing to wait for, so the wait is for the app's pay thread to end.
     */
    private static void answered(AppDriver app, int payments) {
        app.waitFor(payments + " payments", () -> ShopServer.state().payments().size() == payments);
        // Waits for the count first and then for the pay thread to end. idle() then runs on the
        // main thread what that thread posted back.
        app.settle();
        app.waitFor("Alipay's answer", () -> !paying());
        app.idle();
    }

    /** Whether a thread other than the test's runs the app's code: the pay thread that waits for Alipay. */
    private static boolean paying() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            // The test's own thread always has this package's classes on its stack, so without
            // this skip paying() would always be true.
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith("com.ixrodor.qianxian.")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitForText(AppDriver app, int id, String text) {
        app.waitFor("\"" + text + "\"", () -> {
            View view = app.find(id);
            // A view that exists but is hidden does not count. The view must be a TextView.
            return view != null && view.isShown() && text.equals(((TextView) view).getText().toString());
        });
    }

    private static void waitForToast(AppDriver app, String text) {
        // Only the latest toast is read. A second wait for the same text passes at once while the
        // earlier toast is still the latest.
        app.waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(AppDriver app, int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
