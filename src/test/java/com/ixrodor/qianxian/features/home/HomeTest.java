/*
 * Checks the home tab against ShopServer. Most tests reach home through the home helper (launch,
 * choose a hot city, wait for sections), then click or tap views. They read which screen the app
 * asked for through started, which takes the next started Intent off the queue, so each check sees
 * a fresh one. refresh pulls the page down and waits for three more server calls and for the pull
 * frame to stop. at moves the server's clock to a time of today. reopen leaves home and enters it
 * again through the return advert. The helpers are public static.
 */
package com.ixrodor.qianxian.features.home;

import android.app.DownloadManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.base.BaseExtra;
import com.ixrodor.qianxian.features.app.LoginChangeEvent;
import com.ixrodor.qianxian.features.cart.model.PositionEvent;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;
import com.ixrodor.qianxian.features.productlist.ProductListActivity;
import com.ixrodor.qianxian.features.productlist.model.ProductListExtra;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.features.timetobuy.SpikeExtra;
import com.ixrodor.qianxian.features.timetobuy.SpikeListActivity;
import com.ixrodor.qianxian.features.voucher.VoucherActivity;
import com.ixrodor.qianxian.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import shopserver.Seed;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: banner and sections with their links, refresh, update prompt, popup advert and business hours, cart
 * badge, tabs and back, the city from the title bar.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeDrawsTheBannerAndEachSectionAndEveryTapOpensTheScreenOfItsJumpCode() {
        AppDriver app = new AppDriver();
        // 10:30 puts the server inside the day's running flash-sale session, which the spike
        // section checks below depend on.
        at(LocalTime.of(10, 30));
        HomeActivity home = home(app, "深圳");

        // the banner pager holds the page shown and its neighbours: with three banners, all three
        ViewGroup banner = (ViewGroup) ((ViewGroup) home.findViewById(R.id.fg_home_viewpager)).getChildAt(0);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < banner.getChildCount(); i++) {
            // Each click's Intent is taken at once, so Intents from different banners are not
            // mixed.
            app.click(banner.getChildAt(i));
            opened.add(started().getComponent().getShortClassName());
        }
        assertEquals(3, opened.size());
        assertTrue(opened.toString(), opened.contains(".features.productlist.ProductListActivity")
                && opened.contains(".features.productlist.ProductDetailsActivity")
                && opened.contains(".features.voucher.VoucherActivity"));

        ViewGroup sections = (ViewGroup) home.findViewById(R.id.fg_home_other);
        // The list holds nine server sections plus the footer, and the footer, as the tenth child,
        // shows the version.
        assertEquals(9 + 1, sections.getChildCount());
        assertEquals("v1.0.0", text(sections.getChildAt(9), R.id.tv_version_info));

        app.click(sections.getChildAt(0).findViewById(R.id.sdv_home_type_01_03));
        // Each section tap is checked against the screen and extra its jump code leads to; extra
        // also checks the target class.
        assertEquals(3, ((ProductListExtra) extra(started(), ProductListActivity.class)).getC1SysNo());
        app.click(sections.getChildAt(3).findViewById(R.id.sdv_home_type_02_01));
        assertEquals(1001, started(ProductDetailsActivity.class).getIntExtra("productSysNo", 0));
        app.click(sections.getChildAt(4).findViewById(R.id.sdv_home_type_03_03));
        assertEquals(12, ((ProductListExtra) extra(started(), ProductListActivity.class)).getC2SysNo());
        app.click(sections.getChildAt(6).findViewById(R.id.sdv_home_type_05_04));
        Intent subject = started(ProductListActivity.class);
        assertTrue(subject.getBooleanExtra("where", false));
        assertEquals("专题列表", subject.getStringExtra("page_name"));

        // flash sales: the running session of the day, and the evening one that has not started
        View spike = sections.getChildAt(2);
        assertEquals("限时抢购", text(spike, R.id.tv_home_spike_title));
        assertEquals("后结束", text(spike, R.id.tv_home_spike_status));
        assertEquals("马上抢", text(spike, R.id.tv_home_spike_tip));
        assertEquals(4, ((com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) spike
                .findViewById(R.id.rcv_home_spike)).getAdapter()).getData().size());
        app.click(spike.findViewById(R.id.ll_home_spike));
        assertEquals(502, ((SpikeExtra) extra(started(), SpikeListActivity.class)).getSysno());
        // The eighth section is the evening session, not yet started; its hour field reads 9.
        View evening = sections.getChildAt(7);
        assertEquals("后开始", text(evening, R.id.tv_home_spike_status));
        assertEquals("9", text(evening, R.id.tv_home_spike_hour));
        app.click(evening.findViewById(R.id.ll_spike_type12));
        assertEquals(601, ((SpikeExtra) extra(started(), SpikeListActivity.class)).getSysno());

        // the notice links to the store tab, the footer picture back to the home tab
        assertTrue(((TextView) ((ViewGroup) sections.getChildAt(1).findViewById(R.id.sdv_home_type_10_vf))
                .getChildAt(0)).getText().toString().startsWith("华南站点满99元免运费"));
        app.click(sections.getChildAt(1).findViewById(R.id.sdv_home_type_10));
        // The notice and the footer both ask for HomeActivity. The Intent is taken, and the
        // existing home's checked tab shows the effect.
        started(HomeActivity.class);
        assertTrue(((RadioButton) home.findViewById(R.id.rb_store)).isChecked());
        app.click(sections.getChildAt(8).findViewById(R.id.sdv_home_type_13));
        started(HomeActivity.class);
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home)).isChecked());
        // No screen beyond those taken above may have been asked for.
        assertNull(started());
    }

    @Test
    public void pullToRefreshReloadsTheHomeAndTheCartBadgeShowsTheLinesUpTo99() {
        AppDriver app = new AppDriver();
        app.signedIn();
        HomeActivity home = home(app, "深圳");
        // The cart is still empty, so the badge is hidden.
        assertFalse(HomeActivity.mBadgeView.isShown());

        ShopServer.state().addToCart(1001, 2);
        ShopServer.state().addToCart(1004, 1);
        ShopServer.state().addToCart(1007, 5);
        // Removing the ninth section before refreshing proves home is drawn again from the new
        // answer: 8 sections plus the footer.
        ShopServer.state().seed.home.get(0).sections.remove(8);
        refresh(app, home);
        assertEquals(8 + 1, ((ViewGroup) home.findViewById(R.id.fg_home_other)).getChildCount());
        assertTrue(HomeActivity.mBadgeView.isShown());
        // The badge counts lines, not items: three lines of 2, 1 and 5 items show 3.
        assertEquals("3", HomeActivity.mBadgeView.getText().toString());

        // 97 more lines make 100, which the badge shows as 99+. An emptied cart hides the badge
        // again.
        for (int i = 0; i < 97; i++) {
            ShopServer.state().addToCart(3000 + i, 1);
        }
        refresh(app, home);
        assertEquals("99+", HomeActivity.mBadgeView.getText().toString());
        ShopServer.state().cart().clear();
        refresh(app, home);
        assertFalse(HomeActivity.mBadgeView.isShown());
    }

    @Test
    public void aNewerReleaseIsOfferedUntilPutOffAndAReleaseBelowTheMinimumMustBeInstalled() {
        AppDriver app = new AppDriver();
        HomeActivity home = home(app, "深圳");
        Seed.Release release = ShopServer.state().seed.release;
        // At the seed's own version, no dialog appears.
        assertNull(app.dialog());

        release.Version = "1.1.0";
        refresh(app, home);
        assertEquals(release.Describe, text(app.dialog().getWindow().getDecorView(), R.id.tv_dialog_desc));
        app.click(R.id.bt_dialog_cancel);
        // Putting off the update stores the offered version under a key of the same text, and the
        // next refresh at that version offers nothing.
        assertEquals("1.1.0", PreferencesUtils.getString("1.1.0", ""));
        refresh(app, home);
        assertNull(app.dialog());

        release.IsUsual = "1";
        // With IsUsual "1", the dialog is offered again despite the put-off. Confirming it with
        // storage mounted queues exactly one download.
        refresh(app, home);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        app.click(R.id.bt_dialog_confirm);
        DownloadManager downloads = (DownloadManager) home.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        // The recorded request may sit under index 0 or 1, so whichever is not null is checked.
        request = request != null ? request : shadowOf(downloads).getRequest(1);
        assertEquals(release.updateUrl, shadowOf(request).getUri().toString());

        release.MinVersion = "1.1.0";
        refresh(app, home);
        // With the minimum version raised to 1.1.0, cancelling the dialog finishes home instead of
        // only closing the offer.
        assertFalse(home.isFinishing());
        app.click(R.id.bt_dialog_cancel);
        assertTrue(home.isFinishing());
    }

    @Test
    public void thePopupAdvertIsCappedAtFivePicturesAndAClosedSiteShowsItsBusinessHours() {
        final AppDriver app = new AppDriver();
        HomeActivity home = home(app, "深圳");
        final View ads = home.findViewById(R.id.rl_ads);
        app.waitFor("the popup advert", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return ads.isShown();
            }
        });
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp_ads);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.ll_vp_indicator)).getChildCount());
        // Type 2 is the 400 dp pop-up
        assertEquals(Math.round(400 * home.getResources().getDisplayMetrics().density), pager.getLayoutParams().height);
        // The tap closes the advert and opens the details of its product, 1003.
        tap(app, pager);
        assertFalse(ads.isShown());
        assertEquals(1003, started(ProductDetailsActivity.class).getIntExtra("productSysNo", 0));

        Seed.Advert advert = ShopServer.state().seed.advert(2, ShopServer.state().site());
        for (int i = 0; i < 5; i++) {
            // Five more copies make seven pictures, and the reopened pager still holds five.
            advert.pictures.add(advert.pictures.get(0));
        }
        home = reopen(app, home);
        final ViewPager capped = (ViewPager) home.findViewById(R.id.vp_ads);
        app.waitFor("the popup advert", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return capped.getAdapter().getCount() > 0;
            }
        });
        assertEquals(5, capped.getAdapter().getCount());
        app.click(R.id.iv_close);
        assertFalse(home.findViewById(R.id.rl_ads).isShown());

        // 杭州's site has no popup advert; at 13:00 it takes no orders
        ShopServer.state().chooseSite(ShopServer.state().seed.site(202));
        at(LocalTime.of(13, 0));
        home = reopen(app, home);
        app.waitFor("the business hours", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return app.dialog() != null && app.dialog().findViewById(R.id.tv_home_dialog_desc) != null;
            }
        });
        View dialog = app.dialog().getWindow().getDecorView();
        assertEquals("当前不在杭州站点的下单时间内，请在以下时间下单", text(dialog, R.id.tv_home_dialog_desc));
        // Two rows of business hours are listed, and the advert stays hidden behind the dialog.
        assertEquals(2, ((ViewGroup) dialog.findViewById(R.id.ll_home_dialog_time)).getChildCount());
        assertFalse(home.findViewById(R.id.rl_ads).isShown());
        app.click(R.id.bt_home_dialog_confirm);
        assertNull(app.dialog());
    }

    @Test
    public void tabsFollowPositionEventsTheOnlineTabShowsTheServiceAndBackTwiceLeaves() {
        final AppDriver app = new AppDriver();
        final HomeActivity home = home(app, "深圳");
        app.waitFor("the popup advert", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return home.findViewById(R.id.rl_ads).isShown();
            }
        });
        home.onBackPressed();
        // The first back closes the advert and does not yet show the leave prompt.
        assertFalse(home.findViewById(R.id.rl_ads).isShown());
        assertFalse("再按一次退出程序".equals(ShadowToast.getTextOfLatestToast()));

        EventBus.getDefault().post(new PositionEvent(3));
        assertTrue(((RadioButton) home.findViewById(R.id.rb_cart)).isChecked());
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_content)).getCurrentItem());
        EventBus.getDefault().post(new PositionEvent(42));
        // Position 42 matches no tab, and the home tab ends up checked.
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home)).isChecked());

        // the online service needs a signed-in customer
        home.findViewById(R.id.rb_online).performClick();
        assertEquals(4, ((ViewPager) home.findViewById(R.id.vp_content)).getCurrentItem());
        app.waitFor("the answer", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return "请先登录".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        app.signedIn();
        // The login event makes the online tab load the service page for the signed-in customer
        // 10001.
        EventBus.getDefault().post(new LoginChangeEvent(LoginChangeEvent.Status.Login));
        final WebView web = (WebView) home.findViewById(R.id.wv_home_online);
        app.waitFor("the service page", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return shadowOf(web).getLastLoadedUrl() != null;
            }
        });
        assertEquals("http://m.shop.example/Service/Online?CustomerSysNo=10001", shadowOf(web).getLastLoadedUrl());

        home.onBackPressed();
        // From another tab, back returns to home. On home, the first back only toasts, and the
        // second one finishes.
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home)).isChecked());
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theCityFromTheTitleBarReloadsHomeForItsSite() {
        AppDriver app = new AppDriver();
        final HomeActivity home = home(app, "深圳");
        app.click(R.id.ll_titlebar_home_location);
        chooseSite(app, "上海");
        app.waitForScreen(HomeActivity.class);
        app.waitFor("上海's home", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // 上海's home has 5 sections plus the footer, a count that differs from 深圳's 9 plus
                // one.
                return ((ViewGroup) home.findViewById(R.id.fg_home_other)).getChildCount() == 5 + 1;
            }
        });
        assertEquals("上海", text(home.getWindow().getDecorView(), R.id.tv_titlebar_home_location));
    }

    @Test
    public void theEndOfAFlashSaleCountdownReloadsHomeOnceEvenAfterRefreshes() {
        AppDriver app = new AppDriver();
        // At 9:58 a session is close to ending. The clock then moves past 10:00 and 130 s of app
        // time pass, so the countdown runs out.
        at(LocalTime.of(9, 58));
        final HomeActivity home = home(app, "深圳");
        refresh(app, home);
        // loads counts every lotType=2 call so far, the refresh's included, and the countdown end
        // must add exactly one more.
        int loads = count("lotType=2");
        at(LocalTime.of(10, 0, 5));
        app.pass(130_000);
        app.waitFor("the next session", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                View spike = ((ViewGroup) home.findViewById(R.id.fg_home_other)).getChildAt(2);
                return spike != null && "5".equals(text(spike, R.id.tv_home_spike_hour));
            }
        });
        // A further second and a settle give any extra timer the chance to reload again, which the
        // count would show.
        app.pass(1000);
        app.settle();
        assertEquals(loads + 1, count("lotType=2"));
    }

    @Test
    public void aPushOpensHomeFromColdAndThenTheOrderItNames() {
        final AppDriver app = new AppDriver();
        app.signedIn();
        // the notification's Intent for an app that is not running (NotificationUtils)
        app.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("push_message", "{\"mid\":7,\"type\":11,\"id\":\"SO123\",\"content\":\"订单已发货\",\"url\":{}}"));
        // The push's id SO123 reaches the order details screen as the soid of its ordersoid extra.
        Intent order = started(com.ixrodor.qianxian.features.order.MyOrderDetailsActivity.class);
        assertEquals("SO123", ((com.ixrodor.qianxian.features.order.model.MyOrderExtra) order
                .getSerializableExtra("ordersoid")).getSoid());
        app.waitFor("the push statistics", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // The push must be reported to the statistics endpoint exactly once.
                return count("SetMsgStatistics") == 1;
            }
        });
    }

    /** Home of a first start on the site of this city, with its sections drawn. */
    public static HomeActivity home(AppDriver app, String city) {
        app.launch();
        chooseSite(app, city);
        final HomeActivity home = app.waitForScreen(HomeActivity.class);
        app.waitFor("the home page", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                ViewGroup sections = (ViewGroup) home.findViewById(R.id.fg_home_other);
                // At least one drawn section means the section list exists before the caller reads
                // it.
                return sections != null && sections.getChildCount() > 0;
            }
        });
        return home;
    }

    public static void chooseSite(AppDriver app, String city) {
        SiteSelectionActivity sites = app.waitForScreen(SiteSelectionActivity.class);
        final RecyclerView hot = (RecyclerView) sites.findViewById(R.id.rcv_site_hot);
        app.waitFor("the site list", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return hot.getChildCount() > 0;
            }
        });
        // Only the hot-city list is searched; any other city fails with the screen's description.
        for (int i = 0; i < hot.getChildCount(); i++) {
            TextView name = (TextView) hot.getChildAt(i).findViewById(R.id.tv_site_city);
            if (city.equals(name.getText().toString())) {
                app.click((View) name);
                return;
            }
        }
        throw new AssertionError(city + " is not a hot city: " + app.describe());
    }

    /**
     * Leaves the app from home and opens home again, as JumpToUtils does; the launcher's advert for the return from
     * the background comes first and is closed.
     */
    private static HomeActivity reopen(AppDriver app, HomeActivity home) {
        home.finish();
        // followStarts lets whatever the finish asked for come up before home is started again.
        app.followStarts();
        app.start(HomeActivity.class);
        app.waitForScreen(com.ixrodor.qianxian.features.launch.ForegroundAdvertiseActivity.class);
        app.click(R.id.tv_start_app);
        return app.waitForScreen(HomeActivity.class);
    }

    /** Pulls home down and waits until both halves and the cart count have come back. */
    private static void refresh(AppDriver app, HomeActivity home) {
        // The call count before the pull; the wait needs three more calls, which covers both home
        // halves and the cart count.
        final int calls = ShopServer.state().calls().size();
        final in.srain.cube.views.ptr.PtrFrameLayout ptr =
                (in.srain.cube.views.ptr.PtrFrameLayout) home.findViewById(R.id.fg_home_ptr_frame);
        // no slide: under Robolectric the clock stands still while an animation re-posts itself
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        // autoRefresh(true, 0) starts the refresh at once. The wait holds when the calls have
        // arrived and the frame has stopped refreshing.
        ptr.autoRefresh(true, 0);
        app.waitFor("the refresh", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return ShopServer.state().calls().size() >= calls + 3 && !ptr.isRefreshing();
            }
        });
        // 500 ms more and a settle let the answers be drawn before the caller checks them.
        app.pass(500);
        app.settle();
    }

    /** Sets the server's clock to this time of today, running on from there. */
    public static void at(LocalTime time) {
        // The offset is today's target time minus now, so the clock keeps ticking from the target.
        // For example, at(10:30) called at 08:00 shifts the clock by +2h30.
        ShopServer.state().setClock(Clock.offset(Clock.systemDefaultZone(),
                Duration.between(LocalDateTime.now(), LocalDate.now().atTime(time))));
    }

    public static int count(String call) {
        int n = 0;
        for (String c : ShopServer.state().calls()) {
            // Any recorded call containing the text counts, so a short text can match more than
            // one kind of call.
            if (c.contains(call)) {
                n++;
            }
        }
        return n;
    }

    /** The next screen the app asked for (taken, so it is not started), or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Intent started(Class<?> screen) {
        Intent intent = started();
        assertNotNull("no screen started", intent);
        // Full class names are compared, so a same-named class in another package fails.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static Object extra(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The extra sits under BaseExtra's shared key, and the caller casts it to the screen's own
        // extra type.
        return intent.getSerializableExtra(BaseExtra.getExtraName());
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A finger's tap on the view's middle, confirmed as a single tap. */
    public static void tap(AppDriver app, View view) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // Down and up 50 ms apart at the view's centre, then 500 ms pass so the single-tap
        // confirmation can follow.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.pass(500);
    }
}
