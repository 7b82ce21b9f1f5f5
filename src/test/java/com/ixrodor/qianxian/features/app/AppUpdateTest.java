/*
 * Drives a first start through the site list to home, with the seeded release raised to 1.1.0, and
 * accepts the update dialog. It then does the download manager's work by hand: it reads the
 * download id the app saved under apk_update_id, copies the server's package into the public
 * Download folder and sends the download broadcasts itself. The test expects a notification click
 * or a completion for another id to start nothing. A completion for the saved id must raise the
 * completion toast and an ACTION_VIEW install Intent. Last, the package is opened as a zip to
 * check that it carries the raised version.
 */
package com.ixrodor.qianxian.features.app;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;
import java.util.zip.ZipInputStream;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's update: home offers the server's newer release, the download manager fetches the package, and its
 * completion offers the package for installing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Test
    public void aNewerReleaseIsDownloadedAndThenOfferedForInstalling() throws Exception {
        AppDriver app = new AppDriver();
        // Raising the seeded version above the app's own makes the server report a newer release,
        // and home answers it with the update dialog.
        ShopServer.state().seed.release.Version = "1.1.0";
        // a device's shared storage, mounted, with its public folders (Download) on it
        Path storage = Files.createTempDirectory("storage");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(storage);
        // The storage root and the public directories point at one temporary folder, so the test
        // writes the package where the app looks for the finished download.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        app.launch();
        SiteSelectionActivity sites = app.waitForScreen(SiteSelectionActivity.class);
        final RecyclerView hot = (RecyclerView) sites.findViewById(R.id.rcv_site_hot);
        app.waitFor("the site list", () -> hot.getChildCount() > 0);
        app.click(hot.getChildAt(0).findViewById(R.id.tv_site_city));
        app.waitForScreen(HomeActivity.class);
        // a frame: home lays its tab pages out before the server's answers arrive, as on a device
        app.pass(20);
        // The dialog text must contain the release's Describe, so another dialog with the same
        // confirm button does not end the wait.
        app.waitFor("the update offer", () -> app.find(R.id.bt_dialog_confirm) != null
                && app.describe().contains(ShopServer.state().seed.release.Describe));
        app.click(R.id.bt_dialog_confirm);

        Application context = RuntimeEnvironment.getApplication();
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The app keeps the download id as a string preference. Parsing it gives the key for the
        // request that the shadow download manager recorded.
        long id = Long.parseLong(PreferencesUtils.getString("apk_update_id", ""));
        Uri source = shadowOf(shadowOf(downloads).getRequest(id)).getUri();
        assertEquals(ShopServer.state().seed.release.updateUrl, source.toString());

        // the download manager's work: the package into the public Download folder, then its broadcasts
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "qianxian.apk");
        apk.getParentFile().mkdirs();
        // The shadow manager does not fetch anything, so the package is copied from the request's
        // URL in 4 KB chunks until read returns -1.
        try (InputStream in = new URL(source.toString()).openStream(); OutputStream out = new FileOutputStream(apk)) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        context.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED));
        // id + 1 is a completion for some other download, and it must start no screen. The null
        // check after idle proves this.
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        app.idle();
        assertNull(shadowOf(context).getNextStartedActivity());
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        app.idle();

        assertEquals(context.getString(R.string.dialog_update_complete), ShadowToast.getTextOfLatestToast());
        Intent install = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install data is a content URI through the app's file provider, under its download
        // path.
        assertEquals("content://com.ixrodor.qianxian.fileprovider/download/qianxian.apk", install.getData().toString());
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
            assertEquals("assets/version.txt", zip.getNextEntry().getName());
            // The first entry is assets/version.txt and its first token is 1.1.0, so the file
            // offered for installing is the package the server served.
            assertEquals("1.1.0", new Scanner(zip).next());
        }
    }
}
