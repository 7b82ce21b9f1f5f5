/*
 * Checks the advert screen that appears when the app's top screen is stopped and started again,
 * using AppDriver to pass time and tap views and HomeTest helpers to reach home and count server
 * calls. Each return from the background goes through backgroundAndBack, which reads AppDriver's
 * activity controllers by reflection and replays the lifecycle of the screen on top.
 */
package com.ixrodor.qianxian.features.launch;

import android.app.Activity;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.launch.model.ForegroundAdvertiseExtra;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import static com.ixrodor.qianxian.features.home.HomeTest.count;
import static com.ixrodor.qianxian.features.home.HomeTest.home;
import static com.ixrodor.qianxian.features.home.HomeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The launcher's "always" advert, shown again each time the app comes back from the background.
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundAdvertTest {

    @Test
    public void comingBackFromTheBackgroundShowsTheAdvertWhichClosesByItselfOrOpensItsTarget() {
        AppDriver app = new AppDriver();
        HomeActivity home = home(app, "深圳");
        // The number of GetMsgCustomerCount calls the server has seen so far; coming back from the
        // background must add exactly one.
        int counts = count("GetMsgCustomerCount");

        backgroundAndBack(app);
        ForegroundAdvertiseActivity ad = app.waitForScreen(ForegroundAdvertiseActivity.class);
        assertEquals(counts + 1, count("GetMsgCustomerCount"));
        ForegroundAdvertiseExtra extra = (ForegroundAdvertiseExtra) ad.getIntent()
                .getSerializableExtra(com.ixrodor.qianxian.base.BaseExtra.getExtraName());
        // The picture reaches the advert screen inside a ForegroundAdvertiseExtra stored under
        // BaseExtra's extra name.
        assertEquals("http://api.store.example/img/ad_launch_south_2.png", extra.getImageUrl());
        TextView timer = (TextView) ad.findViewById(R.id.tv_timer);
        // After 1.1 s of driver time the countdown reads 2秒. After 3 s more the advert has closed
        // by itself, and home is the same instance as before, not a new one.
        app.pass(1100);
        assertEquals("2秒", timer.getText().toString());
        app.pass(3000);
        assertSame(home, app.waitForScreen(HomeActivity.class));

        // a tap opens what the advert links to (Describe 1: the second launcher picture, product 1008)
        backgroundAndBack(app);
        app.waitForScreen(ForegroundAdvertiseActivity.class);
        app.click(R.id.iv_advertise);
        assertEquals(1008, started(ProductDetailsActivity.class).getIntExtra("productSysNo", 0));
        assertSame(home, app.waitForScreen(HomeActivity.class));

        // never over the site choice
        app.click(R.id.ll_titlebar_home_location);
        app.waitForScreen(SiteSelectionActivity.class);
        backgroundAndBack(app);
        app.pass(500);
        app.followStarts();
        assertTrue(app.current() instanceof SiteSelectionActivity);
    }

    /** The home button, then the app's icon: the screen on top stops and starts again. */
    @SuppressWarnings("unchecked")
    private static void backgroundAndBack(AppDriver app) {
        try {
            // The controllers field is private in AppDriver, so reflection is the only way to
            // reach it from here.
            Field field = AppDriver.class.getDeclaredField("controllers");
            field.setAccessible(true);
            for (ActivityController<? extends Activity> c : (List<ActivityController<? extends Activity>>) field.get(app)) {
                // Only the controller of the screen on top is cycled. It is paused and stopped,
                // then the driver idles so queued work runs. It is then restarted and resumed as a
                // tap on the app's icon would do, and the driver idles again so that any start
                // this triggers is processed before returning.
                if (c.get() == app.current()) {
                    c.pause().stop();
                    app.idle();
                    c.restart().resume();
                    app.idle();
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or retyped field surfaces as an unchecked exception, so the test needs no
            // throws clause.
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no screen on top");
    }
}
