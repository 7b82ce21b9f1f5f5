/*
 * Drives checkout, the order list and the order details on Robolectric through AppDriver, against
 * the ShopServer state that the app's requests reach. Some tests build orders directly: order()
 * adds lines to the server cart and makes the same check and create calls the app makes, pay()
 * marks an order paid, and clock() fixes the server's time, which moves an order through its
 * delivery-window statuses. Screens load asynchronously, so the tests wait on conditions before
 * reading views. Product 1003 costs 29.90, so the totals below are multiples of it.
 */
package com.ixrodor.qianxian.features.order;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.cart.CartActivity;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.payment.pay.PayActivity;
import com.ixrodor.qianxian.features.payment.pay.PaySuccessEvent;
import com.ixrodor.qianxian.features.personal.activity.AddressManagerActivity;
import com.ixrodor.qianxian.features.personal.cashcoupon.view.OrderCouponActivity;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.ui.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import shopserver.OrderApi;
import shopserver.Seed;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Orders: checkout from the cart (address, delivery window, ship type, points, coupons), what follows a created
 * order, my orders by status, order details with the timeline, cancelling and buying again.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Matches the month-day form of the delivery labels; TOMORROW and DAY_AFTER are today's local
     * date plus one and two days, fixed when the class loads.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM月dd日");
    private static final String TOMORROW = LocalDate.now().plusDays(1).format(DAY);
    private static final String DAY_AFTER = LocalDate.now().plusDays(2).format(DAY);

    @Test
    public void settlingTheCartMakesTheOrderAndOpensItsPayment() {
        final AppDriver app = new AppDriver();
        app.signedIn();
        // The cart is filled on the server before launch, so the cart tab shows it on its first
        // load.
        ShopServer.state().addToCart(1003, 2);
        app.launch();
        chooseSite(app, "深圳");
        app.waitForScreen(HomeActivity.class);
        app.find(R.id.rb_cart).performClick();
        // Two units of one product make one cart row.
        waitForRows(app, R.id.rv_cart_single, 1);
        app.click(R.id.tv_cart_settle);

        PlaceOrderActivity checkout = loaded(app, app.waitForScreen(PlaceOrderActivity.class));
        assertEquals("测试用户", text(app, R.id.tv_receiver_name));
        // The defaults: the default address's receiver, tomorrow's 08:00-12:00 window, delivery to
        // the door.
        assertEquals("明天(" + TOMORROW + ") 08:00-12:00", text(app, R.id.tv_delivery));
        assertEquals("送货上门", text(app, R.id.tv_delivery_type));
        assertEquals("共2件商品", text(app, R.id.tv_total_num));
        // 59.80 of goods is short of free delivery (99): 8.00 for it
        assertEquals("¥59.80", text(app, R.id.tv_order_soAmt));
        assertEquals("67.80", text(app, R.id.tv_should_pay));

        // This button submits the order; with online pay supported, the new order opens on
        // PayActivity.
        app.click(R.id.tv_select_balance);
        PayActivity pay = app.waitForScreen(PayActivity.class);
        OrderApi.Order order = ShopServer.state().orders().get(0);
        assertEquals(order.SOID, pay.getIntent().getStringExtra("pay_soid"));
        assertEquals("67.80", order.total.toPlainString());
        // 4 is the status the server gives an order that is not yet paid.
        assertEquals(4, order.status(ShopServer.state().now()));
        // Once the order is made, checkout finishes itself and the server's cart is emptied.
        assertTrue(checkout.isFinishing());
        assertTrue(ShopServer.state().cart().isEmpty());
    }

    @Test
    public void theAddressWindowShipTypeAndRemarkChosenGoIntoTheOrder() {
        final AppDriver app = new AppDriver();
        app.signedIn();
        Seed.Account account = ShopServer.state().loggedIn();
        // no default address (the first one can still be chosen) and nothing paid online: the order is made at once
        account.addresses.get(0).isDefault = false;
        account.IsSupportOnlinePay = 0;
        ShopServer.state().addToCart(1003, 2);
        loaded(app, app.start(checkoutIntent("1003,2")));
        // Without a default address the receiver stays blank until one is picked.
        assertEquals("", text(app, R.id.tv_receiver_name));

        app.click(R.id.rl_address_select);
        AddressManagerActivity addresses = app.waitForScreen(AddressManagerActivity.class);
        waitForRows(app, R.id.rv_address, 2);
        // Index 1 is the second address; tap sends real touches because this list's clicks come
        // from its adapter.
        tap(app, (RecyclerView) addresses.findViewById(R.id.rv_address), 1);
        app.waitForScreen(PlaceOrderActivity.class);
        assertEquals("王小二", text(app, R.id.tv_receiver_name));

        app.click(R.id.tv_delivery);
        // Dragging the date wheel to its end picks the last window, the afternoon of the day after
        // tomorrow; confirm writes it into the label.
        dragToTheEnd(app, app.find(R.id.wp_order));
        app.click(R.id.tv_date_confirm);
        waitForText(app, R.id.tv_delivery, "后天(" + DAY_AFTER + ") 14:00-18:00");
        app.click(R.id.tv_delivery_type);
        // The last ship type is store pickup, which drops the 8.00 fee, so 59.80 is payable.
        dragToTheEnd(app, app.find(R.id.wp_order_ship));
        app.click(R.id.tv_ship_confirm);
        waitForText(app, R.id.tv_should_pay, "59.80");
        assertEquals("门店自提", text(app, R.id.tv_delivery_type));
        ((TextView) app.find(R.id.et_order_remark)).setText("请放门卫");

        app.click(R.id.tv_select_balance);
        // Without online pay, checkout shows its success tip instead of opening PayActivity.
        waitForText(app, R.id.tv_order_tip, "恭喜你，订单提交成功\t!");
        app.click(R.id.btn_stub_three);
        MyOrderActivity orders = app.waitForScreen(MyOrderActivity.class);
        waitForRows(app, R.id.rv_order, 1);
        // The row's rl_my_order area opens the order's details.
        app.click(((RecyclerView) orders.findViewById(R.id.rv_order)).getChildAt(0).findViewById(R.id.rl_my_order));
        app.waitForScreen(MyOrderDetailsActivity.class);
        waitForText(app, R.id.tv_recevier_default, "王小二");
        // The order goes straight to the state a paid order shows (see the paid order in the list
        // test), with the chosen address, window and remark.
        assertEquals("待配货", text(app, R.id.tv_order_state_default));
        assertEquals("后天(" + DAY_AFTER + ") 14:00-18:00", text(app, R.id.tv_delivery_time));
        assertEquals("请放门卫", text(app, R.id.tv_remark));
        assertEquals("¥59.80", text(app, R.id.tv_order_soAmt));
    }

    @Test
    public void pointsAndACouponComeOffTheTotalAndAreTakenByTheOrder() {
        final AppDriver app = new AppDriver();
        app.signedIn();
        ShopServer.state().addToCart(1003, 4);
        loaded(app, app.start(checkoutIntent("1003,4")));
        // 119.60 of goods: free delivery; 260 points are 2.60
        assertEquals("119.60", text(app, R.id.tv_should_pay));
        assertEquals("可用260(260)", text(app, R.id.tv_scoreinfo));
        // a toggle answers with its check, not a click listener
        app.find(R.id.switch1).performClick();
        app.idle();
        // 119.60 - 2.60 = 117.00 once the server takes the points.
        waitForText(app, R.id.tv_should_pay, "117.00");
        assertEquals("-¥2.60", text(app, R.id.tv_order_point));

        app.click(R.id.rl_coupon_select);
        OrderCouponActivity coupons = app.waitForScreen(OrderCouponActivity.class);
        final RecyclerView list = (RecyclerView) coupons.findViewById(R.id.rv_new_coupon);
        app.waitFor("the usable batch", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // Only one batch fits this order.
                return list.getChildCount() == 1;
            }
        });
        // the batch opens on a tap, then its coupon is ticked and confirmed
        app.click(list.getChildAt(0));
        // Position 1, the opened batch's coupon, is scrolled into view and given 100 ms to lay out
        // before it is clicked.
        list.scrollToPosition(1);
        app.pass(100);
        app.click(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.rl_coupon));
        // The title bar's right button confirms the choice and returns to checkout.
        app.click(coupons.findViewById(R.id.fl_titlebar_right));
        app.waitForScreen(PlaceOrderActivity.class);
        // The 10.00 coupon comes off after the points: 117.00 - 10.00 = 107.00.
        waitForText(app, R.id.tv_should_pay, "107.00");
        assertEquals("-¥10.00", text(app, R.id.tv_order_cash_coupon));

        app.click(R.id.tv_select_balance);
        app.waitForScreen(PayActivity.class);
        Seed.Account account = ShopServer.state().loggedIn();
        // Submitting spends every point and marks the coupon used.
        assertEquals(0, account.Point);
        assertTrue(coupon("Q30100001").Used);
        assertEquals("107.00", ShopServer.state().orders().get(0).total.toPlainString());
    }

    @Test
    public void aRefusedPointsChoiceTurnsTheSwitchBackOnce() {
        final AppDriver app = new AppDriver();
        app.signedIn();
        ShopServer.state().addToCart(1003, 1);
        loaded(app, app.start(checkoutIntent("1003,1")));
        // Logging out on the server after checkout has loaded makes its points call fail.
        ShopServer.state().logOut();
        int before = pointCalls();
        // a toggle answers with its check, not a click listener
        app.find(R.id.switch1).performClick();
        app.idle();
        app.waitFor("the refusal", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // The refusal shows as the switch turning itself back off.
                return !((android.widget.CompoundButton) app.find(R.id.switch1)).isChecked();
            }
        });
        app.pass(1000);
        app.settle();
        // Turning the switch back must not set off a second points call, so exactly one call is
        // counted after a further second and a settle.
        assertEquals(1, pointCalls() - before);
    }

    @Test
    public void myOrdersOpenFromThePersonalPageByStatus() {
        final AppDriver app = new AppDriver();
        app.signedIn();
        // One unpaid order and one paid order, both made on the server before the app starts.
        String unpaid = order("1003,1");
        String paid = order("1002,2");
        pay(paid);
        app.launch();
        chooseSite(app, "深圳");
        app.waitForScreen(HomeActivity.class);
        app.find(R.id.rb_personal).performClick();
        app.waitFor("the unpaid tile", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                View tile = app.find(R.id.rl_personal_unpaid);
                return tile != null && tile.isShown();
            }
        });
        // The unpaid tile lists only the unpaid order, with its pay button.
        app.click(R.id.rl_personal_unpaid);
        MyOrderActivity orders = app.waitForScreen(MyOrderActivity.class);
        waitForRows(app, R.id.rv_order, 1);
        View row = ((RecyclerView) orders.findViewById(R.id.rv_order)).getChildAt(0);
        assertEquals("订单号:" + unpaid, ((TextView) row.findViewById(R.id.tv_myorder_number)).getText().toString());
        assertTrue(row.findViewById(R.id.btn_order_list_pay).isShown());

        // The order_list_rb_unpay tab lists the paid order, whose state button is enabled.
        app.find(R.id.order_list_rb_unpay).performClick();
        waitForText(app, R.id.tv_myorder_number, "订单号:" + paid);
        row = ((RecyclerView) orders.findViewById(R.id.rv_order)).getChildAt(0);
        assertEquals("待配货", ((TextView) row.findViewById(R.id.tv_myorder_state)).getText().toString());
        assertTrue(row.findViewById(R.id.btn_order_list_state).isEnabled());
        // With nothing cancelled, that tab shows rv_order_none.
        app.find(R.id.order_list_rb_cancel).performClick();
        app.waitFor("the empty cancelled tab", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return app.find(R.id.rv_order_none).isShown();
            }
        });
    }

    @Test
    public void theListPagesTwentyOrdersAtATime() {
        final AppDriver app = new AppDriver();
        app.signedIn();
        // 21 orders, one more than a page.
        for (int i = 0; i < 21; i++) {
            order("1005,1");
        }
        MyOrderActivity orders = app.start(ordersIntent(MyOrderActivity.UN_PAID));
        final RecyclerView list = (RecyclerView) orders.findViewById(R.id.rv_order);
        app.waitFor("the first page", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getItemCount() == 20;
            }
        });
        // Scrolling to the last row of the first page asks for the second page.
        list.smoothScrollToPosition(19);
        app.waitFor("the second page", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // Each poll lets 100 ms pass so the smooth scroll and the page load can go on.
                app.pass(100);
                return list.getAdapter().getItemCount() == 21;
            }
        });
        list.scrollToPosition(20);
        app.pass(100);
        TextView last = (TextView) list.getLayoutManager().findViewByPosition(20).findViewById(R.id.tv_myorder_number);
        // The list runs newest first: row 20 is orders().get(0), the first order made.
        assertEquals("订单号:" + ShopServer.state().orders().get(0).SOID, last.getText().toString());
    }

    @Test
    public void detailsFollowTheOrderFromPaymentToDelivery() {
        final AppDriver app = new AppDriver();
        app.signedIn();
        String soid = order("1003,1_1002,1");
        MyOrderDetailsActivity details = app.start(detailsIntent(soid));
        // Unpaid: the pay bar is shown, the title bar offers cancelling, and the timeline has one
        // row.
        waitForText(app, R.id.tv_order_state_default, "待支付");
        assertTrue(app.find(R.id.rl_pay_bottom).isShown());
        assertEquals("取消订单", title(details).getText().toString());
        assertEquals(1, rows(app, R.id.rv_ems_details));

        // paid: the screen reloads as its payment succeeded, without doubling its rows
        pay(soid);
        EventBus.getDefault().post(new PaySuccessEvent());
        waitForText(app, R.id.tv_order_state_default, "待配货");
        assertFalse(app.find(R.id.rl_pay_bottom).isShown());
        // The one row from before plus the paid step makes two.
        assertEquals(2, rows(app, R.id.rv_ems_details));
        assertFalse(app.find(R.id.ll_count).isShown());
        assertEquals("取消订单", title(details).getText().toString());
        // The courier contact button stays disabled until the delivery window opens.
        assertFalse(app.find(R.id.btn_contract).isEnabled());

        // the delivery window begins, then ends: the courier can be called, the order can't be cancelled
        clock(LocalDate.now().plusDays(1).atTime(9, 0));
        // Only the server's clock moved, so the details are started afresh to fetch the new
        // status.
        app.start(detailsIntent(soid));
        waitForText(app, R.id.tv_order_state_default, "配送中");
        assertEquals(3, rows(app, R.id.rv_ems_details));
        assertTrue(app.find(R.id.btn_contract).isEnabled());
        assertEquals("", title(app.current()).getText().toString());
        // 13:00 is past the 08:00-12:00 window chosen at checkout, so the order is complete, with
        // a fourth timeline row.
        clock(LocalDate.now().plusDays(1).atTime(13, 0));
        app.start(detailsIntent(soid));
        waitForText(app, R.id.tv_order_state_default, "已完成");
        assertEquals(4, rows(app, R.id.rv_ems_details));
    }

    @Test
    public void cancellingGivesBackPointsCouponsAndStockButNotOnceTheOrderIsOnItsWay() {
        final AppDriver app = new AppDriver();
        app.signedIn();
        Seed.Product orange = ShopServer.state().seed.product(1003);
        // The stock of 1003 before the order, to check later that it is given back.
        int stock = orange.inventory;
        // an order that used the points and a coupon
        ShopServer.state().addToCart(1003, 4);
        // The same four calls checkout makes: check the cart, use the points (type=1), use the
        // coupon, create the order.
        call("/IShopping/PromotionsCheckOrderForAPP?cartProduct=1003,4");
        call("/IShopping/PromotionsUCScorePay?type=1");
        call("/IShopping/PromotionsUseCashCouponPayForAPP?CouponCodes=Q30100001,");
        String used = created(call("/IShopping/PromotionsCreateSplitOrderForAPP?OrderNote="));
        assertEquals(0, ShopServer.state().loggedIn().Point);
        String onItsWay = order("1002,1");
        pay(onItsWay);

        // The UN_PAID list shows only the unpaid order, the one that used the points and the
        // coupon.
        MyOrderActivity orders = app.start(ordersIntent(MyOrderActivity.UN_PAID));
        waitForRows(app, R.id.rv_order, 1);
        app.click(((RecyclerView) orders.findViewById(R.id.rv_order)).getChildAt(0).findViewById(R.id.rl_my_order));
        MyOrderDetailsActivity details = app.waitForScreen(MyOrderDetailsActivity.class);
        waitForText(app, R.id.tv_order_state_default, "待支付");
        // The title bar's right button asks to cancel, and the dialog's confirm sends the request.
        app.click(details.findViewById(R.id.fl_titlebar_right));
        app.click(R.id.bt_dialog_confirm);
        app.waitForScreen(MyOrderActivity.class);
        app.waitFor("the list without it", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return app.find(R.id.rv_order_none).isShown();
            }
        });
        // 0 is the cancelled status.
        assertEquals(0, ShopServer.state().order(used).status(ShopServer.state().now()));
        assertEquals(260, ShopServer.state().loggedIn().Point);
        assertFalse(coupon("Q30100001").Used);
        // Cancelling puts the 4 units back into stock.
        assertEquals(stock, orange.inventory);

        // the order goes out between loading its details and the tap: the server refuses, the screen stays
        details = app.start(detailsIntent(onItsWay));
        waitForText(app, R.id.tv_order_state_default, "待配货");
        // The screen keeps the cancel action it loaded before the clock moved.
        clock(LocalDate.now().plusDays(1).atTime(9, 0));
        app.click(details.findViewById(R.id.fl_titlebar_right));
        app.click(R.id.bt_dialog_confirm);
        app.settle();
        app.pass(500);
        assertFalse(details.isFinishing());
        // 2 is the status at 09:00 inside the window, the one the details test shows as on its
        // way.
        assertEquals(2, ShopServer.state().order(onItsWay).status(ShopServer.state().now()));
    }

    @Test
    public void buyingAgainPutsTheOrdersLinesWithoutItsGiftIntoTheCart() {
        final AppDriver app = new AppDriver();
        app.signedIn();
        // two boxes of apples meet a promotion whose chosen gift goes into the order
        ShopServer.state().cartGifts().put(601, 1004);
        String soid = order("1001,2");
        // Once paid, the order shows in the UN_AUDIT list.
        pay(soid);

        MyOrderActivity orders = app.start(ordersIntent(MyOrderActivity.UN_AUDIT));
        waitForRows(app, R.id.rv_order, 1);
        // the apples and the gift
        assertEquals("共3件商品", text(app, R.id.tv_order_list_number));
        // On this paid order the state button buys again.
        app.click(((RecyclerView) orders.findViewById(R.id.rv_order)).getChildAt(0).findViewById(R.id.btn_order_list_state));
        app.waitFor("the buy-again dialog", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return app.dialog() != null && app.dialog().findViewById(R.id.bt_dialog_confirm) != null;
            }
        });
        // The cart is filled before the dialog is confirmed: only 2 of 1001, with the gift 1004
        // left out.
        assertEquals(1, ShopServer.state().cart().size());
        assertEquals(1001, ShopServer.state().cart().get(0).productSysNo);
        assertEquals(2, ShopServer.state().cart().get(0).quantity);
        app.click(R.id.bt_dialog_confirm);
        app.waitForScreen(CartActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    private static Intent checkoutIntent(String cartProduct) {
        // The extra uses the server's "sysNo,qty" form; callers put the same lines into the server
        // cart first.
        return new Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity.class).putExtra("cartProduct", cartProduct);
    }

    /** As the personal page's order tiles start the list. */
    private static Intent ordersIntent(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)
                .putExtra("myorder_type", type).putExtra("issupportpay", true);
    }

    /** As the list starts the details. */
    private static Intent detailsIntent(String soid) {
        com.ixrodor.qianxian.features.order.model.MyOrderExtra extra = new com.ixrodor.qianxian.features.order.model.MyOrderExtra();
        extra.setSoid(soid);
        return new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailsActivity.class)
                .putExtra(MyOrderActivity.ORDERSOID, extra);
    }

    private static PlaceOrderActivity loaded(final AppDriver app, PlaceOrderActivity checkout) {
        app.waitFor("the checkout", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // Waits for the payable amount, which appears only once checkout's server answer
                // has been shown.
                return text(app, R.id.tv_should_pay).length() > 0;
            }
        });
        return checkout;
    }

    /** An order of these lines ("sysNo,qty" joined by "_") through the server's checkout calls, as the app makes it. */
    private static String order(String lines) {
        for (String part : lines.split("_")) {
            String[] p = part.split(",");
            ShopServer.state().addToCart(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
        }
        // The check call takes the whole "_"-joined string, the same form as the cart extra.
        call("/IShopping/PromotionsCheckOrderForAPP?cartProduct=" + lines);
        // Returns the first SOID of soList, the first one if the server splits the order.
        return created(call("/IShopping/PromotionsCreateSplitOrderForAPP?OrderNote="));
    }

    private static String created(JsonObject answer) {
        return answer.getAsJsonObject("data").getAsJsonArray("soList").get(0).getAsJsonObject().get("SOID").getAsString();
    }

    private static JsonObject call(String pathAndQuery) {
        try {
            // An error other than "0" fails the test with the whole answer as its message;
            // IOException becomes unchecked, so callers need no throws clause.
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.shop.example" + pathAndQuery).openConnection();
            try (InputStream in = c.getInputStream()) {
                JsonObject answer = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(answer.toString(), "0", answer.get("error").getAsString());
                return answer;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the payment calls do once the customer paid. */
    private static void pay(String soid) {
        // Paid at the server's current time, which clock() may have fixed.
        ShopServer.state().order(soid).pay(ShopServer.state().now());
    }

    private static void clock(LocalDateTime time) {
        // Fixes the server's clock at this local time in the system zone; it stays there for the
        // rest of the test, and state().now() reads it for order statuses.
        ShopServer.state().setClock(Clock.fixed(time.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
    }

    private static Seed.Coupon coupon(String id) {
        for (Seed.CouponBatch b : ShopServer.state().seed.couponBatches) {
            for (Seed.Coupon c : b.coupons) {
                if (c.CashCouponID.equals(id)) {
                    return c;
                }
            }
        }
        // A coupon missing from every batch fails the test.
        throw new AssertionError(id);
    }

    private static int pointCalls() {
        int n = 0;
        // Counts every recorded call to the points endpoint, whatever its answer.
        for (String call : ShopServer.state().calls()) {
            n += call.contains("/IShopping/PromotionsUCScorePay") ? 1 : 0;
        }
        return n;
    }

    private static TextView title(Activity activity) {
        return (TextView) activity.findViewById(R.id.tv_titlebar_right);
    }

    private static int rows(AppDriver app, int list) {
        // Uses the adapter's count, not the laid-out children, so rows off screen count too.
        return ((RecyclerView) app.find(list)).getAdapter().getItemCount();
    }

    /** Drags the wheel far up, slowly: it settles on its last item. */
    private static void dragToTheEnd(AppDriver app, View wheel) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 50, 0));
        // The move goes 5050 pixels up over one second; the up comes a second later, and passing 2
        // s lets the wheel settle.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, -5000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, -5000, 0));
        app.pass(2000);
    }

    /** A tap on a row of a list whose adapter watches touches (BaseQuickAdapter's item click). */
    private static void tap(AppDriver app, RecyclerView list, int position) {
        // Down and up at the row's centre 50 ms apart; idle lets the resulting click run.
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.idle();
    }

    private static void waitForRows(final AppDriver app, final int listId, final int rows) {
        app.waitFor(rows + " rows", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                RecyclerView list = (RecyclerView) app.find(listId);
                // Counts laid-out children, so a list longer than the screen never reaches a large
                // number; the list must be shown, so a hidden list doesn't pass.
                return list != null && list.isShown() && list.getChildCount() == rows;
            }
        });
    }

    private static void waitForText(final AppDriver app, final int id, final String text) {
        app.waitFor(text, new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // The null check keeps the wait going while the view isn't there yet.
                return app.find(id) != null && text.equals(text(app, id));
            }
        });
    }

    private static String text(AppDriver app, int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private static void chooseSite(AppDriver app, String city) {
        SiteSelectionActivity sites = app.waitForScreen(SiteSelectionActivity.class);
        final RecyclerView hot = (RecyclerView) sites.findViewById(R.id.rcv_site_hot);
        app.waitFor("the site list", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return hot.getChildCount() > 0;
            }
        });
        // Clicks the first hot-city row whose name matches; a missing city fails with the screen's
        // description.
        for (int i = 0; i < hot.getChildCount(); i++) {
            TextView name = (TextView) hot.getChildAt(i).findViewById(R.id.tv_site_city);
            if (city.equals(name.getText().toString())) {
                app.click((View) name);
                return;
            }
        }
        throw new AssertionError(city + " is not a hot city: " + app.describe());
    }
}
