package com.ixrodor.qianxian;

import com.ixrodor.qianxian.app.MainApp;
import com.loopj.android.http.AsyncHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.zip.ZipOutputStream;

/**
 * The host's side of a device: Robolectric leaves ApplicationInfo.nativeLibraryDir and sourceDir null, which a device
 * always sets (Fresco's SoLoader reads both, ARouter's start the package file). Here they are an empty folder and an
 * empty package file. And each test is a new process on a device, while Robolectric keeps the app's static fields
 * from the test before: they start again as a new process has them. Everything else is the app's own MainApp.
 */
public class TestMainApp extends MainApp {

    @Override
    public void onCreate() {
        File dir = new File(getCacheDir(), "native-libs");
        dir.mkdirs();
        File apk = new File(getCacheDir(), "base.apk");
        try {
            // Closing at once writes only the end record, which is the smallest valid zip.
            new ZipOutputStream(new FileOutputStream(apk)).close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Both paths are set before super.onCreate, where the app's start runs.
        getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
        getApplicationInfo().sourceDir = apk.getAbsolutePath();
        // Statics are reset before super.onCreate, so the app's start sees a new process.
        freshProcess();
        super.onCreate();
    }

    /** Robolectric ends each test with this: the process ends, and its network calls with it. */
    @Override
    public void onTerminate() {
        try {
            // Read by reflection because the field is private; cancelAllRequests(true) interrupts
            // running calls so none answers into the next test.
            Field field = Class.forName("com.ixrodor.qianxian.network.request.RequestManager")
                    .getDeclaredField("sAsyncHttpClient");
            field.setAccessible(true);
            AsyncHttpClient client = (AsyncHttpClient) field.get(null);
            // Null when no client was created in this test.
            if (client != null) {
                client.cancelAllRequests(true);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onTerminate();
    }

    /**
     * Class, field and the value a new process has: singletons, held contexts, memory state, the event bus, the pay
     * stand-ins' answers a test set and did not use.
     */
    private static final Object[][] STATICS = {
            {"util.SPUtils", "sp", null}, {"database.MainDao", "sInstance", null},
            {"ui.dialog.DialogWarning", "mDialog", null}, {"base.BaseExtra", "extraName", null},
            {"app.MemoryData", "sIsLogin", false}, {"app.MemoryData", "sLat", ""}, {"app.MemoryData", "sLng", ""},
            {"app.MemoryData", "sAlwaysShowAdvertiseWhileFromBackground", false},
            {"app.MemoryData", "sAdvertiseWhileFromBackgroundUrl", null},
            {"network.request.RequestManager", "sAsyncHttpClient", null},
            {"location.LocationServiceManager", "sInstance", null},
            {"features.productlist.FragmentVideo", "sFragmentVideo", null},
            {"features.cart.FragmentCart", "sFragmentCart", null},
            {"features.home.fragment.HomeFragment", "sFragmentHome", null},
            {"features.home.fragment.FragmentHome", "sFragmentHome", null},
            {"features.home.OnlineFragment", "sFragmentOnline", null},
            {"features.home.JumpToUtils", "jumpToUtils", null},
            {"features.home.HomeActivity", "curPosition", 0}, {"features.home.HomeActivity", "mCartLogic", null},
            {"features.home.HomeActivity", "mBadgeView", null},
            {"features.message.MessageFragment", "sFragmentMessage", null},
            {"features.push.PushLogic", "sMainLogic", null},
            {"features.personal.FragmentPersonals", "fragmentPersonals", null},
            {"features.personal.FragmentPersonals", "mBadgeMessage", null},
            {"features.store.FragmentStore", "sFragmentStore", null},
            {"org.greenrobot.eventbus.EventBus", "defaultInstance", null},
            {"com.alipay.sdk.app.PayTask", "nextPayAnswer", null},
            {"com.tencent.mm.sdk.openapi.WXAPIFactory", "nextPayAnswer", null},
    };

    private static void freshProcess() {
        try {
            for (Object[] s : STATICS) {
                String name = (String) s[0];
                // Names starting with "org." or "com." are full class names; others are under the
                // app's package, so "app.MemoryData" becomes
                // "com.ixrodor.qianxian.app.MemoryData".
                Field field = Class.forName(name.startsWith("org.") || name.startsWith("com.") ? name : "com.ixrodor.qianxian." + name)
                        .getDeclaredField((String) s[1]);
                field.setAccessible(true);
                // Fields must be static and not final. A missing or renamed field fails the start
                // with IllegalStateException.
                field.set(null, s[2]);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
