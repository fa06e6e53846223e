/*
 * Keeps the home-screen widget of MyProviderEight showing a saved title, a day count and the
 * chosen date, redrawn every three seconds while this foreground service runs. On each tick a
 * Timer thread calls showTime to load the JSON saved under "providerBean8" into the fields, then
 * fills RemoteViews from them, so showTime must come first. onStartCommand moves the service to
 * the foreground, and onDestroy ends the timer.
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
import com.norvolia.jinridaysm.ui.provider.MyProviderEight;
import com.norvolia.jinridaysm.xjutil.TimeUtils;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateWidgetService8 extends Service {
    /**
     * Built in onCreate and cancelled and cleared in onDestroy; the scheduled task runs on the
     * timer's background thread.
     */
    private Timer timer = null;
    private TimerTask task = null;
    private XjProviderBean xjProviderBean;
    /**
     * Written only by showTime; mMonth holds the stored 1-based month and is shown as is but
     * reduced by one for Calendar.
     */
    private int mYear, mMonth, mToday;
    private String mTitle;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        timer = new Timer();
        task = new TimerTask() {
            // Reloading on every run means an edit to the stored JSON shows on the widget within
            // three seconds.
            public void run() {
                Log.i("Widget", "服务"+ 8 +": ");
                showTime();
                if (xjProviderBean == null) return; // 没有内容就不画
                ComponentName provider = new ComponentName(UpdateWidgetService8.this, MyProviderEight.class);
                RemoteViews views = new RemoteViews(getPackageName(), R.layout.lt_widget_eight);
                Calendar now = Calendar.getInstance();
                Calendar chooseCalendar=Calendar.getInstance();
                // Calendar months count from 0, so a stored month of 3 becomes index 2; the time
                // of day stays that of the current moment.
                chooseCalendar.set(mYear,mMonth-1,mToday);
                int difference = TimeUtils.getDaysBetween(chooseCalendar, now);
                // Positive difference adds 过去 to the title, zero or negative adds 还有; the number
                // shown is the absolute value, so -5 displays as 5.
                views.setTextViewText(R.id.tv_word8, mTitle+(difference>0?"过去":"还有"));
                views.setTextViewText(R.id.tv_num8, String.valueOf(Math.abs(difference)));
                // Shows the stored 1-based month with no zero padding, so month 3, day 14 appears
                // as year/3/14.
                views.setTextViewText(R.id.tv_day8, mYear+"/"+mMonth+"/"+mToday);

                Intent intent = new Intent(UpdateWidgetService8.this, XjOpenActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because a service, not an activity, starts
                // XjOpenActivity when the item is tapped.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(UpdateWidgetService8.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.ll_item, pendingIntent);
                // Updating by ComponentName replaces the views of every placed instance of this
                // widget provider.
                AppWidgetManager.getInstance(getApplicationContext()).updateAppWidget(provider, views);
            }
        };
        // 每三秒刷新一次小部件
        timer.schedule(task, 0, 3000);
        super.onCreate();
    }

    private void showTime() {

        // A null parse result makes showTime return before the fields change, so they keep the
        // previous successful values.
        String providerBeanStr = XjApplication.getInstance().getZsMmkv().getString("providerBean8","");
        xjProviderBean=new Gson().fromJson(providerBeanStr, XjProviderBean.class);
        if (xjProviderBean == null) return; // 还没保存过该组件的内容
        mYear=xjProviderBean.getShowYear();
        mMonth=xjProviderBean.getShowMonth();
        mToday=xjProviderBean.getShowDay();

        mTitle=xjProviderBean.getMessage();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String channelId = "channel_id";
        String channelName = "channel_name";
        // A channel must exist before the notification is posted; repeating this on each start
        // with the same id and name changes nothing.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_name)+"正在使用服务")
                .setSmallIcon(R.mipmap.zsic_logo)
                .build();
        // Id 8 keeps this notification separate from the ids 7 and 9 of the other widget services;
        // START_STICKY asks the system to restart the service after it is killed.
        startForeground(8, notification);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further runs, while a run already in progress is allowed to finish.
        timer.cancel();
        task.cancel();
        timer = null;
        task = null;
    }
}
