/*
 * Runs when the app returns to the foreground: it always requests the unread message count, then
 * may open a full-screen advert activity. The advert shows only when the stored flag is on and the
 * current activity's exact class is not in the white list. The stored advert message must also
 * carry a non-empty image URL, which is passed along with the message itself.
 */
package com.ixrodor.qianxian.features;

import android.content.Context;

import com.ixrodor.qianxian.app.MemoryData;
import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.launch.ForegroundAdvertiseActivity;
import com.ixrodor.qianxian.features.launch.LauncherActivity;
import com.ixrodor.qianxian.features.launch.model.AdMessage;
import com.ixrodor.qianxian.features.launch.model.ForegroundAdvertiseExtra;
import com.ixrodor.qianxian.features.message.MessageLogic;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.ui.activity.BaseActivity;
import com.ixrodor.qianxian.util.StringUtils;

import java.util.Arrays;
import java.util.List;

public class BackgroundLogic extends BaseLogic {

    /**
     * Matched by exact class, so a subclass of a listed activity still gets the advert.
     */
    public static final Class<?> ADVERTISE_WHITE_LIST[] = {
            LauncherActivity.class,
            SiteSelectionActivity.class
    };


    private BaseActivity mActivity;

    public BackgroundLogic(Context context) {
        super(context);
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) context;
    }

    /**
     * App从后台切换到前台时，刷新未读消息数量，并在白名单页面外展示广告弹窗。
     */
    public void showBackgroundToForegroundAdvertise() {
        // 获取未读消息数量
        new MessageLogic(mActivity).getMsgCount();
        // 判断当前是否在白名单中
        if (MemoryData.isAlwaysShowAdvertiseWhileFromBackground() && !isWhiteList()) {
            String imageUrl = MemoryData.getAdvertiseWhileFromBackgroundUrl().getContent();
            AdMessage pushMessage = MemoryData.getAdvertiseWhileFromBackgroundUrl();
            if (!StringUtils.isEmpty(imageUrl)) {
                mActivity.simpleStartActivity(ForegroundAdvertiseActivity.class,
                        new ForegroundAdvertiseExtra(imageUrl, pushMessage));
            }
        }
    }

    // 判断页面是否在白名单中
    private boolean isWhiteList() {
        List<Class<?>> classes = Arrays.asList(ADVERTISE_WHITE_LIST);
        return classes.contains(mActivity.getClass());
    }
}
