/*
 * Keeps the home-screen widget of MyProviderSeven showing a saved title and a day count, redrawn
 * every three seconds while this foreground service runs. On each tick a Timer thread calls
 * showTime to re-read the JSON saved under "providerBean7" into the fields, then builds
 * RemoteViews from those fields, so showTime must run before they are read. onStartCommand puts
 * the service in the foreground, and onDestroy stops the timer.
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
import com.norvolia.jinridaysm.ui.provider.MyProviderSeven;
import com.norvolia.jinridaysm.xjutil.TimeUtils;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateWidgetService7 extends Service {
    /**
     * Created in onCreate and cancelled and cleared in onDestroy; its task runs on the timer's own
     * background thread, not the main thread.
     */
    private Timer timer = null;
    private TimerTask task = null;
    private XjProviderBean xjProviderBean;
    /**
     * Set only by showTime from the saved bean; mMonth is 1-based as stored and is shifted before
     * it is given to Calendar.
     */
    private int mYear, mMonth, mToday;
    private String mTitle;
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
    @Override
    public void onCreate() {
        timer = new Timer();// 实例化Timer类
        task = new TimerTask() {
            // Each run reloads the stored data first, so a change to the saved JSON appears on the
            // widget within one three-second tick.
            public void run() {
                Log.i("Widget", "服务"+ 7 +": ");
                showTime();
                if (xjProviderBean == null) return; // 没有内容就不画
                ComponentName provider = new ComponentName(UpdateWidgetService7.this, MyProviderSeven.class);
                RemoteViews views = new RemoteViews(getPackageName(), R.layout.lt_widget_seven);
                Calendar now = Calendar.getInstance();
                Calendar chooseCalendar=Calendar.getInstance();
                // Calendar months start at 0, so a stored month of 3 becomes index 2; hour and
                // minute keep the current time of day.
                chooseCalendar.set(mYear,mMonth-1,mToday);
                int difference = TimeUtils.getDaysBetween(chooseCalendar, now);
                    // A positive difference appends 过去 to the title and zero or negative appends
                    // 还有; only the size is shown, so -5 and 5 both display 5.
                    views.setTextViewText(R.id.tv_word7, mTitle+(difference>0?"过去":"还有"));
                    views.setTextViewText(R.id.tv_num7, String.valueOf(Math.abs(difference)));
                Intent intent = new Intent(UpdateWidgetService7.this, XjOpenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // service rather than from an activity.
                PendingIntent pendingIntent = PendingIntent.getActivity(UpdateWidgetService7.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.ll_item, pendingIntent);
                // Updating by ComponentName replaces the views of every placed instance of this
                // provider's widget at once.
                AppWidgetManager.getInstance(getApplicationContext()).updateAppWidget(provider, views);
            }
        };
        timer.schedule(task, 0, 3000);// 设置任务计划，每三秒刷新一次小部件
        super.onCreate();
    }

    private void showTime() {

        // When the parse gives null, showTime returns before touching the fields, so they keep the
        // values of the last successful read.
        String providerBeanStr = XjApplication.getInstance().getZsMmkv().getString("providerBean7","");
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
        // Android needs a channel before a notification can be posted; calling this again on each
        // start with the same id and name changes nothing.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_name)+"正在使用服务")
                .setSmallIcon(R.mipmap.zsic_logo)
                .build();
        // Id 7 keeps this notification apart from the ids 8 and 9 of the other widget services,
        // and START_STICKY asks the system to recreate the service after it is killed.
        startForeground(7, notification);
        return START_STICKY;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further runs; a run already in progress still finishes.
        timer.cancel();
        task.cancel();
        timer = null;
        task = null;
    }
}
