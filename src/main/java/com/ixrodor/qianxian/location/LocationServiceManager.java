/*
 * Singleton that answers each start() with exactly one listener call, or none if stop() comes
 * first. start() posts mLocateTask to the main looper. When the task runs, it clears mStarted,
 * builds a BDLocation from the newest cached fix of any system provider and passes it to the
 * current listener. No new fix is requested, so the result is only as fresh as the platform's
 * cache. Failures come back as location types rather than as exceptions.
 */
package com.ixrodor.qianxian.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ixrodor.qianxian.app.MainApp;
import com.ixrodor.qianxian.util.Logger;

/**
 * 定位服务：每次start()后在主线程回调一次监听器，定位失败时也回调（定位类型为失败类型）。
 * 位置取自系统LocationManager最近一次的定位结果。
 */
public class LocationServiceManager {

    private static final String TAG = "LocationServiceManager";

    /**
     * Created lazily inside the synchronized getter and then kept for the life of the process.
     */
    private static LocationServiceManager sInstance;

    /**
     * Bound to the main looper, so the listener runs on the main thread whatever thread calls
     * start().
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only one listener is held. It is read when the task runs, so a listener set after start()
     * but before delivery is the one that gets the result.
     */
    private BDLocationListener mListener;

    /**
     * start()之后、回调之前为true
     */
    private boolean mStarted;

    /**
     * A single shared instance, which is what lets removeCallbacks in stop() find and drop the
     * pending post.
     */
    private final Runnable mLocateTask = new Runnable() {
        @Override
        public void run() {
            deliverLocation();
        }
    };

    private LocationServiceManager() {
    }

    public static synchronized LocationServiceManager getLocationServiceManagerInstance() {
        if (sInstance == null) {
            sInstance = new LocationServiceManager();
        }
        return sInstance;
    }

    /**
     * 设置接收定位结果的监听器，替换之前设置的监听器
     */
    public void getLocationInfo(BDLocationListener listener) {
        mListener = listener;
    }

    /**
     * A start while a result is still pending does not add a second callback.
     */
    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mMainHandler.post(mLocateTask);
    }

    /**
     * Drops a pending result; safe to call at any time, also more than once or without start().
     */
    public void stop() {
        mStarted = false;
        mMainHandler.removeCallbacks(mLocateTask);
    }

    private void deliverLocation() {
        // Returns without calling the listener if the task runs after stop().
        if (!mStarted) {
            return;
        }
        // Cleared before the listener is called, so a start() made inside onReceiveLocation posts
        // a fresh request instead of being ignored.
        mStarted = false;
        BDLocation location = locate();
        Logger.d(TAG, "locType=" + location.getLocType());
        // Read into a local once so the null check and the call use the same listener.
        BDLocationListener listener = mListener;
        if (listener != null) {
            listener.onReceiveLocation(location);
        }
    }

    private BDLocation locate() {
        BDLocation bdLocation = new BDLocation();
        Context context = MainApp.getInstance();
        // Either permission is enough; with neither, the result carries TypeServerError and no
        // coordinates.
        if (!isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // 没有定位权限
            bdLocation.setLocType(BDLocation.TypeServerError);
            return bdLocation;
        }
        Location latest = null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Keeps the fix with the largest time: a gps fix at time 1000 and a network fix at
            // 1500 give the network fix. On equal times, the provider listed first is kept.
            for (String provider : locationManager.getAllProviders()) {
                Location location;
                try {
                    location = locationManager.getLastKnownLocation(provider);
                } catch (SecurityException | IllegalArgumentException e) {
                    // e.g. the gps provider with only the coarse permission
                    continue;
                }
                if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                    latest = location;
                }
            }
        }
        if (latest == null) {
            // 有权限但没有可用的定位结果
            bdLocation.setLocType(BDLocation.TypeCriteriaException);
            return bdLocation;
        }
        // The location type follows the provider of the chosen fix, not the provider that was
        // asked first.
        if (LocationManager.GPS_PROVIDER.equals(latest.getProvider())) {
            bdLocation.setLocType(BDLocation.TypeGpsLocation);
        } else if (LocationManager.NETWORK_PROVIDER.equals(latest.getProvider())) {
            bdLocation.setLocType(BDLocation.TypeNetWorkLocation);
        } else {
            // a fix cached by another provider (passive, fused)
            bdLocation.setLocType(BDLocation.TypeOffLineLocation);
        }
        // Only latitude and longitude are copied as the platform reports them; accuracy and time
        // are not set.
        bdLocation.setLatitude(latest.getLatitude());
        bdLocation.setLongitude(latest.getLongitude());
        return bdLocation;
    }

    private static boolean isGranted(Context context, String permission) {
        // Checks the grant for this very process and uid, which also reflects runtime permissions
        // a user revoked.
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
