/*
 * Shows a toast when any download completes and, if the finished download's id matches the one
 * saved under "apk_update_id", opens the package installer on qianxian.apk in the public Downloads
 * folder. CommonLogic.downloadApp writes that id and file, so the preference key and file name
 * must stay the same in both classes.
 */
package com.ixrodor.qianxian.features.app;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.util.FileProviderTool;
import com.ixrodor.qianxian.util.PreferencesUtils;
import com.ixrodor.qianxian.util.Toaster;

import java.io.File;

public class AppUpdateCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            Toaster.showShortToast(R.string.dialog_update_complete);

            // The toast above is shown for every completed download, but installation starts only
            // when this id equals the stored one.
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            long apkId = Long.parseLong(PreferencesUtils.getString("apk_update_id", ""));
            if (downloadApkId == apkId) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                File downLoadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // NEW_TASK is required because the activity is started from a receiver's
                    // context, not from an Activity.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    install.setDataAndType(FileProviderTool.getFileUri(context, new File(downLoadDir, "qianxian.apk")), "application/vnd.android.package-archive");
                } else {
                    install.setDataAndType(Uri.fromFile(new File(downLoadDir, "qianxian.apk")), "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(install);
            }
        } else if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {

        }
    }
}
