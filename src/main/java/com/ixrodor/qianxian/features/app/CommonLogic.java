/*
 * Holds two separate helpers: one reads the newest saved location city from the local ORMLite
 * database, and the other starts an app-update download through the system DownloadManager. The
 * download is saved as Downloads/qianxian.apk and its id is stored under "apk_update_id".
 * AppUpdateCompleteReceiver reads that id back to decide whether to launch the installer.
 */
package com.ixrodor.qianxian.features.app;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.database.MainDao;
import com.ixrodor.qianxian.database.dbmodel.DBLocationCityBean;
import com.ixrodor.qianxian.util.PreferencesUtils;
import com.ixrodor.qianxian.util.StorageUtils;
import com.ixrodor.qianxian.util.Toaster;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

public class CommonLogic extends BaseLogic {

    public CommonLogic(Context context) {
        super(context);
    }

    /**
     * Sorts every row by the "time" column in descending order and returns the first, which is the
     * newest. Returns null when the table is empty or the query throws SQLException.
     */
    public DBLocationCityBean getLocationDB() {
        RuntimeExceptionDao<DBLocationCityBean, Integer> dbLocationCityDao = MainDao.getInstance().getLocationDao();
        List<DBLocationCityBean> dbLocationBeen = null;
        DBLocationCityBean result = null;
        try {
            // Loads all rows even though only the first one is used.
            dbLocationBeen = dbLocationCityDao.queryBuilder().orderBy("time", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
        if (dbLocationBeen != null && dbLocationBeen.size() != 0) {
            result = dbLocationBeen.get(0);
        }
        return result;
    }

    public void downloadApp(String downPath) {
        // Without external storage the public Downloads destination cannot be used, so the method
        // stops after the toast and stores no id.
        if (!StorageUtils.isExistSDCard()) {
            Toaster.showShortToast("SD卡不可用，无法下载安装");
            return;
        }
        DownloadManager download = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // 网络路径
        Uri uri = Uri.parse(downPath);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 支持的网络类型
        request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setVisibleInDownloadsUi(false);
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);

        // 设置通知栏标题
        request.setTitle(mContext.getString(R.string.update_title));
        // 判断  这个apk 是否 下载过一次
        File mFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Removing an earlier copy frees the fixed name, so the file the receiver opens comes from
        // this download.
        File mApkFile = new File(mFile, "qianxian.apk");
        if (mFile.exists() && mApkFile.exists()) {
            mApkFile.delete();
        }
        // 保存的路径 在SD卡里面
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "qianxian.apk");
        // 开始下载 获取 long 型 的 下载id
        long downloadApk = download.enqueue(request);
        //保存下载的 downloadApk  id
        PreferencesUtils.putString("apk_update_id", Long.toString(downloadApk));
    }
}
