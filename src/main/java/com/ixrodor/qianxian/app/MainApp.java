package com.ixrodor.qianxian.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.ixrodor.qianxian.features.BackgroundLogic;
import com.ixrodor.qianxian.ui.activity.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：保存全局实例，初始化图片库与路由，并监听App前后台切换
 */
public class MainApp extends Application {

    /**
     * Null until onCreate runs; nothing may call getInstance() before the Application is created.
     */
    private static MainApp sInstance;

    /**
     * 处于started状态的Activity数量，为0时App在后台
     */
    private int mStartedActivityCount;

    /**
     * 最后一个可见的Activity停止后置为true（旋转屏幕等配置变化除外），下次有Activity启动时即为从后台回到前台
     */
    private boolean mInBackground;

    /**
     * Returns null if called before onCreate, for example from a static initialiser that runs too
     * early.
     */
    public static MainApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        // Set before anything else: static initialisers (NotificationUtils, LoginButton) and every
        // util read the application through getInstance().
        sInstance = this;
        super.onCreate();
        // Fresco must be ready before any layout with a SimpleDraweeView is inflated.
        Fresco.initialize(this);
        // 启动页广告图片使用Universal Image Loader
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // ARouter must be initialised before the first navigation call, so it belongs here, before
        // any Activity exists.
        ARouter.init(this);
        // Registered in onCreate so the first Activity's onStart is counted; a later registration
        // would miss it and leave the count short.
        registerActivityLifecycleCallbacks(new ForegroundCallbacks());
    }

    /**
     * App从后台回到前台：刷新未读消息，并按配置展示前台广告
     */
    private void onBackgroundToForeground(Activity activity) {
        // BackgroundLogic casts its context to BaseActivity.
        if (activity instanceof BaseActivity) {
            new BackgroundLogic(activity).showBackgroundToForegroundAdvertise();
        }
    }

    /**
     * mInBackground starts false, so the first launch never counts as a return from background;
     * only a real stop-then-start does.
     */
    private class ForegroundCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mStartedActivityCount++;
            // When one activity opens another, the new one starts before the old one stops, so
            // the count only drops to 0 when the whole app leaves the screen.
            if (mStartedActivityCount == 1 && mInBackground) {
                // The flag is cleared before the callback so a second Activity starting right
                // after does not trigger the advert again.
                mInBackground = false;
                onBackgroundToForeground(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Keeps the count at 0 or above if a stop arrives without a matching start.
            if (mStartedActivityCount > 0) {
                mStartedActivityCount--;
            }
            // A rotation stops and recreates the Activity with the count briefly at 0;
            // isChangingConfigurations() keeps that from looking like leaving the app.
            if (mStartedActivityCount == 0 && !activity.isChangingConfigurations()) {
                mInBackground = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
