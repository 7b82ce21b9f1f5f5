package com.ixrodor.qianxian;

import com.ixrodor.qianxian.app.MainApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipOutputStream;

/**
 * The host's side of a device: Robolectric leaves ApplicationInfo.nativeLibraryDir and sourceDir null, which a device
 * always sets (Fresco's SoLoader reads both, ARouter's start the package file). Here they are an empty folder and an
 * empty package file. Everything else is the app's own MainApp.
 */
public class TestMainApp extends MainApp {

    @Override
    public void onCreate() {
        File dir = new File(getCacheDir(), "native-libs");
        dir.mkdirs();
        File apk = new File(getCacheDir(), "base.apk");
        try {
            new ZipOutputStream(new FileOutputStream(apk)).close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
        getApplicationInfo().sourceDir = apk.getAbsolutePath();
        super.onCreate();
    }
}
