/*
 * Starts the app from its launcher through AppDriver against ShopServer and checks each way out of
 * it: agreeing to or declining the privacy notice, denying runtime permissions, waiting out the
 * splash, and choosing a site that later starts skip. Permission rationales and grants are set on
 * Robolectric's shadows before the launcher asks. The helpers chooseSite and city wait through
 * AppDriver.waitFor before they read any view, because those views may not exist yet when the
 * screen first appears.
 */
package com.ixrodor.qianxian.features.launch;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.util.PreferencesUtils;
import com.ixrodor.qianxian.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Iterator;

import shopserver.Seed;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start from its launcher: privacy notice, permissions, splash, site choice, home.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void firstStartReachesHomeThroughTheSiteChoiceAndShowsTheChosenSite() {
        AppDriver app = new AppDriver();
        app.launch();
        chooseSite(app, "上海");
        HomeActivity home = app.waitForScreen(HomeActivity.class);
        // Choosing 上海 sets the server's current site to delivery number 201.
        assertEquals(201, ShopServer.state().site().DeliverySysNo);
        assertEquals("上海", city(app, home));
        // The flag is read with a default of true, so false here means the launcher stored it.
        assertFalse(PreferencesUtils.getBoolean("is_first_launch", true));
    }

    @Test
    public void laterStartSkipsTheSiteChoice() {
        AppDriver app = new AppDriver();
        app.launch();
        chooseSite(app, "广州");
        // Home is finished and its pending starts are followed, so the second launch begins with
        // no screen left open.
        app.waitForScreen(HomeActivity.class).finish();
        app.followStarts();

        // launch returns the screen it ends on: home directly, still showing the stored 广州 site.
        Activity next = app.launch();
        assertTrue(next instanceof HomeActivity);
        assertEquals("广州", city(app, next));
    }

    @Test
    public void decliningThePrivacyNoticeClosesTheAppAndStoresNothing() {
        AppDriver app = new AppDriver();
        LauncherActivity launcher = app.start(LauncherActivity.class);
        app.click(R.id.bt_dialog_cancel);
        assertTrue(launcher.isFinishing());
        assertFalse(SPUtils.isAgreePrivacy(launcher));
        // A null here means no permission request was made, because declining ends the launcher
        // before it asks.
        assertEquals(null, app.pendingPermissions());
        // settle lets queued work run first, so the empty call list shows that declining sent
        // nothing to the server.
        app.settle();
        assertTrue(ShopServer.state().calls().isEmpty());
    }

    @Test
    public void aDeniedNarrowerPermissionRequestClosesTheApp() {
        AppDriver app = new AppDriver();
        LauncherActivity launcher = app.start(LauncherActivity.class);
        app.click(R.id.bt_dialog_confirm);
        // the first, combined request is denied: the launcher asks again for what it needs, as the system then
        // offers a rationale
        for (String permission : app.pendingPermissions().requestedPermissions) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setShouldShowRequestPermissionRationale(permission, true);
        }
        // The first denial leaves the launcher open and shows a dialog.
        app.answerPermissions(false);
        assertFalse(launcher.isFinishing());
        // button1 is the dialog's positive button, and pressing it makes the narrower request,
        // code 101.
        app.click(app.dialog().findViewById(android.R.id.button1));
        assertEquals(101, app.pendingPermissions().requestCode);
        app.answerPermissions(false);
        // Denying the 101 request as well finishes the launcher.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void aDeniedLocationAloneStillLeadsIntoTheApp() {
        AppDriver app = new AppDriver();
        // a later start: phone and storage were granted before, location was denied
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only the two location permissions report a rationale, so the follow-up request is the
        // location one, code 102, not 101.
        for (String permission : new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setShouldShowRequestPermissionRationale(permission, true);
        }
        LauncherActivity launcher = app.start(LauncherActivity.class);
        app.click(R.id.bt_dialog_confirm);
        app.click(app.dialog().findViewById(android.R.id.button1));
        assertEquals(102, app.pendingPermissions().requestCode);
        app.answerPermissions(false);
        // Unlike a denied 101 request, a denied 102 leaves the launcher running, and it goes on to
        // its advert and skip button.
        assertFalse(launcher.isFinishing());
        app.waitFor("the advert", () -> app.find(R.id.tv_skip).isShown());
        app.click(R.id.tv_skip);
        app.waitForScreen(SiteSelectionActivity.class);
    }

    @Test
    public void withoutAnAdvertTheLauncherStillLeavesAfterItsMinimumTime() {
        AppDriver app = new AppDriver();
        // Removing through the iterator drops every seeded advert of type 1 without a
        // ConcurrentModificationException.
        for (Iterator<Seed.Advert> it = ShopServer.state().seed.adverts.iterator(); it.hasNext(); ) {
            if (it.next().type == 1) {
                it.remove();
            }
        }
        // Under Robolectric, SystemClock follows the simulated clock that the driver advances. The
        // difference below therefore counts the time the driver let pass before the site choice
        // appeared, which must be at least 2000 ms.
        long start = SystemClock.uptimeMillis();
        app.launch();
        app.waitForScreen(SiteSelectionActivity.class);
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
    }

    /** The city that home's title bar shows, once home has drawn it. */
    private static String city(AppDriver app, final Activity home) {
        // findViewById returns null until the title bar is part of home's layout, so the wait
        // prevents a null read below.
        app.waitFor("home's title bar", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return home.findViewById(R.id.tv_titlebar_home_location) != null;
            }
        });
        return ((TextView) home.findViewById(R.id.tv_titlebar_home_location)).getText().toString();
    }

    private static void chooseSite(AppDriver app, final String city) {
        SiteSelectionActivity sites = app.waitForScreen(SiteSelectionActivity.class);
        // Only the hot-city list is searched, so a city outside it ends in the AssertionError
        // below.
        final RecyclerView hot = (RecyclerView) sites.findViewById(R.id.rcv_site_hot);
        app.waitFor("the site list", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return hot.getChildCount() > 0;
            }
        });
        // A RecyclerView's children are only the rows it has laid out, so a hot city beyond them
        // is not found.
        for (int i = 0; i < hot.getChildCount(); i++) {
            TextView name = (TextView) hot.getChildAt(i).findViewById(R.id.tv_site_city);
            if (city.equals(name.getText().toString())) {
                app.click((View) name);
                return;
            }
        }
        // app.describe() adds to the failure message what the driver currently shows.
        throw new AssertionError(city + " is not a hot city: " + app.describe());
    }
}
