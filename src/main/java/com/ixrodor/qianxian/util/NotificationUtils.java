/*
 * Builds status-bar notifications and posts them through the system NotificationManager, using the
 * MainApp instance as context. The generic overload opens a caller-chosen activity and can attach
 * a BaseExtra payload under a newly generated extra name. The short overload fills in the standard
 * icons, ticker and title. The push overload registers channel "0" on Android O and above. It then
 * targets HomeActivity or PushBlankActivity, depending on whether a running task has one of this
 * package's activities on top, and passes the raw push JSON along. Ids come from two static
 * counters: sNotifyId for generic posts and sIndex for push posts.
 */
package com.ixrodor.qianxian.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.app.MainApp;
import com.ixrodor.qianxian.base.BaseExtra;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.message.MessageLogic;
import com.ixrodor.qianxian.features.push.PushBlankActivity;
import com.ixrodor.qianxian.features.push.PushMessage;

import java.util.List;
import java.util.UUID;

public class NotificationUtils {

    /**
     * Pre-incremented before each generic post, so the first generic notification gets id 1.
     * sIndex below is post-incremented, so the first push notification gets id 0.
     */
    public static int sNotifyId = 0;             // 每条普通通知的ID号
    public static int sIndex = 0;                //每条通知的通知栏显示的唯一标识

    public static final int STANDARD_SMALL_ICON = R.mipmap.ic_notification_small_icon;
    public static final int STANDARD_LARGE_ICON = R.mipmap.ic_notification_large_icon;
    /**
     * These strings are read through ResourcesUtils once, when the class is initialised, and not
     * on each notify call.
     */
    public static final String STANDARD_TICKER = ResourcesUtils.getString(R.string.default_msg_ticker);
    public static final String STANDARD_TITLE = ResourcesUtils.getString(R.string.app_name);

    public static <T extends BaseExtra> void notify(int smallIcon, int largeIcon, String ticker, String contentTitle,
                                               String contentText, Class jumpActivity, T jumpData) {
        // 获取应用App实例
        Context context = MainApp.getInstance();
        // 构建通知栏消息
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // 创建点击跳转的Intent
        Intent notifyInten = new Intent(context, jumpActivity);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than an activity. SINGLE_TOP reuses the target if it is already on top of its task.
        notifyInten.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // 设置数据
        if (jumpData != null) {
            // The key is generated first and then read back with getExtraName, so the receiving
            // activity must look up the payload with BaseExtra.getExtraName().
            BaseExtra.setExtraName(CommonUtils.autoCreateExtraName());
            notifyInten.putExtra(BaseExtra.getExtraName(), jumpData);
        }
        //包装成intent
        PendingIntent pIntent = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), notifyInten, PendingIntent.FLAG_ONE_SHOT);
        // The random request code above gives each PendingIntent its own identity, so extras from
        // an earlier notification are not reused. FLAG_ONE_SHOT lets it fire only once.
        mBuilder.setContentIntent(pIntent);                                                                            // 设置意图事件
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);                                                        // 优先级high
        mBuilder.setDefaults(Notification.DEFAULT_ALL);                                                                // 使用默认的声音、振动和灯光
        mBuilder.setAutoCancel(true);                                                                                  // 点击后自动取消
        mBuilder.setTicker(ticker);                                                                                    // 设置通知弹窗文字
        mBuilder.setSmallIcon(smallIcon);                                                                              // 设置消息栏小图标
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));                        // 设置侧面展开图标
        mBuilder.setContentTitle(contentTitle);                                                                        // 消息样式的标题
        mBuilder.setContentText(contentText);                                                                          // 消息样式的详细描述文字
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Pre-increment: after three generic posts sNotifyId is 3 and the ids used were 1, 2 and
        // 3. Reusing an id would replace the notification shown under it.
        notificationManager.notify(++sNotifyId, mBuilder.build());                                                     // 发送通知显示
    }

    /**
     * Keeps only the message text, target activity and payload; icons, ticker and title come from
     * the STANDARD_ constants.
     */
    public static <T extends BaseExtra> void notify(String contentText, Class jumpActivity, T jumpData) {
        notify(STANDARD_SMALL_ICON, STANDARD_LARGE_ICON, STANDARD_TICKER, STANDARD_TITLE, contentText, jumpActivity, jumpData);
    }

    public static void notify(PushMessage msg,String jsonMessage) {
        Logger.e("PUSH", jsonMessage);
        Context context = MainApp.getInstance();
        new MessageLogic(context).getMsgCount();
        // Channels are mandatory from Android O on. Creating channel "0" again on each push is
        // allowed, and for an existing channel the system keeps its importance and the user's
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("0",
                    "NOTIFICATION", NotificationManager.IMPORTANCE_LOW);
            // On O and above the channel's low importance and its disabled lights and vibration
            // decide how the notification behaves. The builder's PRIORITY_HIGH and DEFAULT_ALL
            // only take effect on older versions.
            channel.enableLights(false);
            channel.setLightColor(Color.RED);
            channel.enableVibration(false);
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
        // 构建通知栏消息
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context,"0");
        //包装成intent
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // The launcher action and category with RESET_TASK_IF_NEEDED make the tap behave like a
        // launch from the home screen.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The whole JSON string travels unparsed under "push_message"; the target activity has to
        // parse it.
        intent.putExtra("push_message",jsonMessage);
        Logger.e("" + isApplicationRunning(context));

        // Not running: open HomeActivity so the app starts normally. Running: open
        // PushBlankActivity instead.
        if (!isApplicationRunning(context)) {
            // HomeActivity
            intent.setComponent(new ComponentName(context, HomeActivity.class));
            Logger.e("HomeActivity");
        }else{
            // BlankActivity
            intent.setComponent(new ComponentName(context, PushBlankActivity.class));
            Logger.e("PushBlankActivity");
        }

        PendingIntent pIntent = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_ONE_SHOT);
        mBuilder.setContentIntent(pIntent);                                                                            // 设置意图事件
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);                                                        // 优先级high
        mBuilder.setDefaults(Notification.DEFAULT_ALL);                                                                // 使用默认的声音、振动和灯光
        mBuilder.setAutoCancel(true);                                                                                  // 点击后自动取消
        mBuilder.setTicker(STANDARD_TICKER);                                                                           // 设置通知弹窗文字
        mBuilder.setSmallIcon(STANDARD_SMALL_ICON);                                                                    // 设置消息栏小图标
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), STANDARD_LARGE_ICON));              // 设置侧面展开图标
        mBuilder.setContentTitle(STANDARD_TITLE);                                                                      // 消息样式的标题
        mBuilder.setContentText(msg.getContent());                                                                     // 消息样式的详细描述文字
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Post-increment, so push ids count 0, 1, 2 and so on, independently of sNotifyId.
        notificationManager.notify(sIndex++, mBuilder.build());                                                        // 发送通知显示
       
    }
    
    
    /**
     * Returns true as soon as any listed task's top activity belongs to this package. It returns
     * false when the list is empty or has no match.
     */
    private static boolean isApplicationRunning(Context context) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService(context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo>tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        for(ActivityManager.RunningTaskInfo task:tasks){
            if(task.topActivity.getPackageName().equals(context.getPackageName())){
                return true;
            }
        }
        return false;
    }

}
