package com.ixrodor.qianxian;

import android.support.v7.widget.RecyclerView;

import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command (not part of the test run): starts the shop server stand-in and the app from its
 * launcher with its own MainApp, goes the way a user does, prints each screen it passes with its visible texts and
 * saves a picture of each under target/screens/. The first start picks a site; the second goes straight home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() {
        AppDriver app = new AppDriver().recording(new File("target/screens"));
        app.launch();
        SiteSelectionActivity sites = app.waitForScreen(SiteSelectionActivity.class);
        // The list fills only after the server answers, so its children are waited for before the
        // first is clicked.
        final RecyclerView hot = (RecyclerView) sites.findViewById(R.id.rcv_site_hot);
        app.waitFor("the site list", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return hot.getChildCount() > 0;
            }
        });
        app.record(sites);
        // Clicking the first hot site's city picks that site and leads home.
        app.click(hot.getChildAt(0).findViewById(R.id.tv_site_city));
        app.record(home(app));

        System.out.println("SECOND START");
        // Home is finished and destroyed, so the second launch starts from an empty stack in the
        // same process, with what the first start saved still there.
        app.current().finish();
        app.followStarts();
        app.launch();
        app.record(home(app));
    }

    /** Home with the server's banner and sections. */
    private static HomeActivity home(AppDriver app) {
        final HomeActivity home = app.waitForScreen(HomeActivity.class);
        app.waitFor("the home page", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                android.view.ViewGroup sections = (android.view.ViewGroup) home.findViewById(R.id.fg_home_other);
                return sections != null && sections.getChildCount() > 0;
            }
        });
        // One second of app clock for the banner and images before the picture.
        app.pass(1000);
        return home;
    }
}
