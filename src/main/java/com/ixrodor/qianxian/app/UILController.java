/*
 * Wraps the Universal Image Loader singleton so callers pass only a URL, a target ImageView,
 * options and an optional listener. Every display call goes through getImageLoader, which makes
 * sure the loader has a configuration first. getLauncherAdvertiseDIO builds one
 * DisplayImageOptions object on first request and keeps it in a static field, so later calls
 * return that same object.
 */
package com.ixrodor.qianxian.app;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Universal Image Loader的统一入口，用于启动页与前台广告的大图
 */
public class UILController {

    private static DisplayImageOptions sLauncherAdvertiseDIO;

    private UILController() {
    }

    /**
     * 启动广告图片的显示配置：内存与磁盘缓存，下次启动时无需重新下载
     */
    public static DisplayImageOptions getLauncherAdvertiseDIO() {
        // Built once on first request and then reused.
        if (sLauncherAdvertiseDIO == null) {
            // EXACTLY scales the decoded image to the target size, and RGB_565 uses 2 bytes per
            // pixel instead of the 4 of ARGB_8888, halving the memory of large ad images; the EXIF
            // orientation is applied as well.
            sLauncherAdvertiseDIO = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return sLauncherAdvertiseDIO;
    }

    /**
     * Delegates with a null listener.
     */
    public static void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        displayImage(url, imageView, options, null);
    }

    /**
     * A null listener leaves the loader's default (silent) listener in place.
     */
    public static void displayImage(String url, ImageView imageView, DisplayImageOptions options,
                                    ImageLoadingListener listener) {
        getImageLoader().displayImage(url, imageView, options, listener);
    }

    /**
     * MainApp initialises the loader at start; this only covers a loader that is not yet set up.
     */
    private static ImageLoader getImageLoader() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Only initialises with the default configuration when none is set, so a configuration
        // already installed by MainApp is kept.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(MainApp.getInstance()));
        }
        return imageLoader;
    }
}
