/*
 * Refreshes the third home-screen countdown widget from a foreground service. onStartCommand shows
 * an ongoing notification and calls startForeground. onCreate schedules a TimerTask that fires at
 * once and then every three seconds. Each firing reloads the record stored under "providerBean3"
 * through showTime and pushes a fresh title and day count to all MyProviderThree instances. The
 * shared fields are touched only by that task's thread, and onDestroy cancels the Timer to stop
 * the cycle.
 */
package com.norvolia.jinridaysm.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.data.local.XjProviderBean;
import com.norvolia.jinridaysm.ui.activity.XjOpenActivity;
import com.norvolia.jinridaysm.ui.provider.MyProviderThree;
import com.norvolia.jinridaysm.xjutil.TimeUtils;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时刷新桌面小组件3的前台服务
 */
public class UpdateWidgetService3 extends Service {


    private Timer timer;
    private TimerTask task;
    /**
     * Holds the record from the latest read, or null when none is stored. A null value makes the
     * tick return before building any views.
     */
    private XjProviderBean xjProviderBean;
    private String mTitle;
    private int mToday;
    private int mMonth;
    private int mYear;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        // The Timer owns a single background thread, so the storage read and widget update never
        // run on the main thread.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                Log.i("Dev", "服务3: ");
                showTime();
                if (xjProviderBean == null) return; // 没有内容就不画
                ComponentName componentName = new ComponentName(UpdateWidgetService3.this, MyProviderThree.class);
                RemoteViews views = new RemoteViews(getPackageName(), R.layout.lt_widget_three);
                Calendar currentTime = Calendar.getInstance();
                Calendar endDateCalendar = Calendar.getInstance();
                // Calendar.set takes a zero-based month, so a stored 12 becomes index 11,
                // December. The hour and minute stay at the current time of day, since only the
                // date parts are set.
                endDateCalendar.set(mYear, mMonth - 1, mToday);
                int days = TimeUtils.getDaysBetween(endDateCalendar, currentTime);
                String preStr = "";

                // Only a result above zero selects 过去. A zero result counts as 还有, and the
                // displayed number drops the sign through Math.abs.
                if (days > 0) {
                    preStr = "过去";
                } else {
                    preStr = "还有";
                }

                String showContent = mTitle + preStr;
                // This layout has no date field, only the titled prefix and the number.
                views.setTextViewText(R.id.tv_word3, showContent);
                views.setTextViewText(R.id.tv_num3, String.valueOf(Math.abs(days)));
                Intent intentTurnDetail = new Intent(UpdateWidgetService3.this, XjOpenActivity.class);
                // A widget click has no activity task to join, so NEW_TASK is set. The
                // PendingIntent is marked immutable as recent Android versions require.
                intentTurnDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntentTurnDetail =
                        PendingIntent.getActivity(UpdateWidgetService3.this,
                                0, intentTurnDetail, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.ll_item, pendingIntentTurnDetail);
                AppWidgetManager appWidgetManager =
                        AppWidgetManager.getInstance(getApplicationContext());
                // Passing the ComponentName updates all instances of this provider together.
                appWidgetManager.updateAppWidget(componentName, views);

            }
        };
        //每3秒执行一次
        timer.schedule(task, 0, 3000);
        super.onCreate();
    }

    /**
     * 读取保存的小组件数据
     */
    private void showTime() {
        // Key providerBean3 ties this service to the third widget's saved JSON. A missing entry
        // gives the empty default, which Gson parses to null.
        String providerBean = XjApplication.getInstance().getZsMmkv().getString("providerBean3", "");
        xjProviderBean = new Gson().fromJson(providerBean, XjProviderBean.class);
        if (xjProviderBean == null) return; // 还没保存过该组件的内容
        mYear = xjProviderBean.getShowYear();
        mMonth = xjProviderBean.getShowMonth();
        mToday = xjProviderBean.getShowDay();
        mTitle = xjProviderBean.getMessage();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String channelId = "channel_id";
        String channelName = "channel_name";
        //设置通知的渠道 即设备的通知系统
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(notificationChannel);

        //创建系统通知 并指定通知渠道
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_name) + "正在使用服务")
                .setSmallIcon(R.mipmap.zsic_logo).build();
        // Notification id 3 keeps this service's notification apart from those of services 2, 4, 5
        // and 6. START_STICKY has the system restart the service if it is killed.
        startForeground(3, notification);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the three-second cycle. A tick already running can still complete.
        timer.cancel();
        task.cancel();
        timer = null;
        task = null;
    }
}
