/*
 * Keeps every MyProviderOne widget in step with content saved under the key "providerBean1". Once
 * created, the service reads that JSON from MMKV every three seconds on a Timer thread. When the
 * JSON parses to an object, it pushes a fresh layout with the title and a year/month/day date to
 * all of those widgets. onStartCommand puts the service in the foreground with notification 1, and
 * onDestroy stops the timer.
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
import com.norvolia.jinridaysm.ui.provider.MyProviderOne;

import java.util.Timer;
import java.util.TimerTask;

public class UpdateWidgetService1 extends Service {

    /**
     * Created in onCreate and cancelled in onDestroy. It runs the task on its own background
     * thread, not the main thread.
     */
    private Timer timer;
    private TimerTask task;

    /**
     * showTime replaces this on every tick. When it is null, nothing was parsed and that tick
     * draws nothing.
     */
    private XjProviderBean xjProviderBean;

    private String mTitle,mDys;
    private int mYear, mMonth, mToday;

    public UpdateWidgetService1() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding fails with this exception, so the service works only when started, not when
        // bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                Log.i("孙", "服务1: ");
                //第一步：展示
                showTime();
                if (xjProviderBean == null) return; // 没有内容就不画
                // Naming the provider class rather than one widget id makes updateAppWidget below
                // redraw every placed instance of that widget at once.
                ComponentName componentName = new ComponentName(UpdateWidgetService1.this, MyProviderOne.class);
                //第二步：更新UI
                //更新所有Widget
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.lt_widget_one);
                remoteViews.setTextViewText(R.id.tv_word1, mTitle);
                // The fields are joined with slashes and no zero padding, so month 3, day 7 ends
                // in /3/7.
                remoteViews.setTextViewText(R.id.tv_day1, mYear + "/" + mMonth + "/" + mToday);
                Intent open = new Intent(UpdateWidgetService1.this, XjOpenActivity.class);
                // NEW_TASK is needed because the activity is started from a service, outside any
                // activity.
                open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                remoteViews.setOnClickPendingIntent(R.id.ll_item, PendingIntent.getActivity(UpdateWidgetService1.this, 0, open,
                        PendingIntent.FLAG_IMMUTABLE));
                AppWidgetManager.getInstance(getApplicationContext()).updateAppWidget(componentName, remoteViews);
            }
        };
        // The first run is immediate, then it repeats every 3000 ms for the life of the service.
        timer.schedule(task, 0, 3000);
        super.onCreate();
    }

    private void showTime(){
        //从mmkv中获取title、year、month、day并显示
        String providerBean = XjApplication.getInstance().getZsMmkv().getString("providerBean1", "");
        // The stored string is parsed anew on each tick, so content saved elsewhere appears within
        // about three seconds.
        xjProviderBean = new Gson().fromJson(providerBean,XjProviderBean.class);
        if (xjProviderBean == null) return; // 还没保存过该组件的内容
        //刷新
        mYear = xjProviderBean.getShowYear();
        mMonth = xjProviderBean.getShowMonth();
        mToday = xjProviderBean.getShowDay();
        mTitle = xjProviderBean.getMessage();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
        Notification notification = new NotificationCompat.Builder(this, "channel_id").setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_name) + "正在使用服务")
                .setSmallIcon(R.mipmap.zsic_logo).build();
        // This must run soon after a foreground start or the system stops the app. Id 1 is also
        // the id used to cancel this notification later, so the two must stay equal.
        startForeground(1, notification);
        // START_STICKY asks the system to recreate the service after it is killed, which restarts
        // the timer through onCreate.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further runs; a run already under way still finishes.
        timer.cancel();
        task.cancel();
        timer = null;
        task = null;
    }
}
