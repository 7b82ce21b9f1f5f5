/*
 * Drives JumpToUtils from a plain Robolectric host activity and checks which screen each jump type
 * opens and with which extras, using HomeTest.started to read each start. The test also listens on
 * the default EventBus, so a jump that posts a tab switch is recorded in tabs. Login state comes
 * from MemoryData, so the signed-out checks must run before setIsLogin(true).
 */
package com.ixrodor.qianxian.features.home;

import android.app.Activity;
import android.content.Intent;

import com.ixrodor.qianxian.app.MemoryData;
import com.ixrodor.qianxian.features.authentication.LoginActivity;
import com.ixrodor.qianxian.features.cart.CartActivity;
import com.ixrodor.qianxian.features.cart.model.PositionEvent;
import com.ixrodor.qianxian.features.home.JumpToUtils.JUMP_TO;
import com.ixrodor.qianxian.features.home.model.HomeBeanResponse.DataBean.ListBean;
import com.ixrodor.qianxian.features.order.MyOrderActivity;
import com.ixrodor.qianxian.features.order.MyOrderDetailsActivity;
import com.ixrodor.qianxian.features.order.model.MyOrderExtra;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;
import com.ixrodor.qianxian.features.productlist.ProductListActivity;
import com.ixrodor.qianxian.features.voucher.VoucherActivity;
import com.ixrodor.qianxian.features.webview.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.ixrodor.qianxian.features.home.HomeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The jump codes of links (home sections, adverts, pushes): the screen each one opens, signed in and out.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpCodesTest {

    /**
     * Index of every PositionEvent received while this test is registered, kept in arrival order.
     */
    private final List<Integer> tabs = new ArrayList<>();

    @Subscribe
    public void onEvent(PositionEvent event) {
        tabs.add(event.getIndex());
    }

    @Test
    public void eachCodeOpensTheScreenItNamesAndOrderCodesNeedALogIn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpToUtils jump = JumpToUtils.getInstance(host);
        // Registered before any jump so that an event posted inside goNextPage is caught;
        // EventBus's default posting mode delivers it on the calling thread, so tabs is filled
        // before the next line runs.
        EventBus.getDefault().register(this);
        // Codes without a type of their own, 14 and 99 here, fall back to TYPE_1, the product
        // details jump shown below, while 22 keeps its own type.
        assertEquals(JUMP_TO.TYPE_1, JUMP_TO.getJumpTo(14));
        assertEquals(JUMP_TO.TYPE_1, JUMP_TO.getJumpTo(99));
        assertEquals(JUMP_TO.TYPE_22, JUMP_TO.getJumpTo(22));

        ListBean link = new ListBean();
        link.setId("SO1001");
        link.setValueApp(new ListBean.ValueAppBean());
        link.getValueApp().setProductSysNo(1003);
        link.getValueApp().setUrl("http://api.store.example/activity/summer.html");
        // link carries both a product number and a URL, and each jump reads only the field it
        // needs, so one bean serves every case.
        jump.goNextPage(JUMP_TO.getJumpTo(99), link);
        assertEquals(1003, started(ProductDetailsActivity.class).getIntExtra("productSysNo", 0));
        jump.goNextPage(JUMP_TO.TYPE_6, link);
        assertEquals("http://api.store.example/activity/summer.html", started(WebViewActivity.class).getStringExtra("intent_url"));
        jump.goNextPage(JUMP_TO.TYPE_9, link);
        // The returned intent is not read here: the call only checks that the jump opened this
        // screen.
        started(HomeActivity.class);
        jump.goNextPage(JUMP_TO.TYPE_10, link);
        started(CartActivity.class);
        jump.goNextPage(JUMP_TO.TYPE_15, link);
        started(VoucherActivity.class);
        // Of all the jumps so far, exactly one posted a PositionEvent, and its index was 2.
        assertEquals("[2]", tabs.toString());

        // Signed out, order jumps start the login screen instead, naming the order page in from
        // and, for details, passing the order number taken from the link's id.
        jump.goNextPage(JUMP_TO.TYPE_11, link);
        Intent login = started(LoginActivity.class);
        assertEquals("order_detail", login.getStringExtra("from"));
        assertEquals("SO1001", login.getStringExtra("ordersoid"));
        jump.goNextPage(JUMP_TO.TYPE_12, link);
        assertEquals("order_list", started(LoginActivity.class).getStringExtra("from"));
        // A global flag that is set here and not reset, so every jump below runs signed in.
        MemoryData.setIsLogin(true);
        jump.goNextPage(JUMP_TO.TYPE_11, link);
        assertEquals("SO1001", ((MyOrderExtra) started(MyOrderDetailsActivity.class).getSerializableExtra("ordersoid")).getSoid());
        jump.goNextPage(JUMP_TO.TYPE_13, link);
        assertEquals(0, started(MyOrderActivity.class).getIntExtra("myorder_type", -1));

        // the advert form: order details only with an order number, subjects by either page number
        ListBean.ValueAppBean target = new ListBean.ValueAppBean();
        target.setASPID(35);
        target.setSysNo(7);
        jump.goNextPage(JUMP_TO.TYPE_22, target, "SO2002");
        assertEquals("SO2002", ((MyOrderExtra) started(MyOrderDetailsActivity.class).getSerializableExtra("ordersoid")).getSoid());
        jump.goNextPage(JUMP_TO.TYPE_22, target);
        jump.goNextPage(JUMP_TO.TYPE_11, target);
        // Neither jump above started any screen: TYPE_22 had no order number and TYPE_11 was given
        // only a ValueAppBean.
        assertNull(started());
        jump.goNextPage(JUMP_TO.TYPE_3, target);
        Intent subject = started(ProductListActivity.class);
        assertTrue(subject.getBooleanExtra("where", false));
        assertEquals(35, subject.getIntExtra("AppSpecificPageID", 0));
        // Both page numbers on target reach the subject list, ASPID as AppSpecificPageID 35 and
        // SysNo as 7, with where set to true.
        assertEquals(7, subject.getIntExtra("SysNo", 0));
        // Unregistered so that this instance stops receiving events on the shared default bus.
        EventBus.getDefault().unregister(this);
    }
}
