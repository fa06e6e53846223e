/*
 * Keeps every MyProviderTen widget showing how many days lie between a saved date and today. Every
 * three seconds a Timer thread reads the JSON under "providerBean10" from MMKV. When it parses,
 * the service compares that date with the current date and pushes a layout with the title, the day
 * gap and the date to all such widgets. onStartCommand holds the service in the foreground with
 * notification 10, and onDestroy stops the timer.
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
import com.norvolia.jinridaysm.ui.provider.MyProviderTen;
import com.norvolia.jinridaysm.xjutil.TimeUtils;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateWidgetService10 extends Service {

    /**
     * Created in onCreate and cancelled in onDestroy. Its task runs on the timer's own background
     * thread.
     */
    private Timer timer;
    private TimerTask task;

    /**
     * Replaced on every tick by showTime. When it is null, the tick returns before building any
     * views.
     */
    private XjProviderBean xjProviderBean;

    private String mTitle;
    private int mYear, mMonth, mToday;

    public UpdateWidgetService10() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding fails with this exception, so the service works only when started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                Log.i("孙", "服务10: ");
                //第一步：展示
                showTime();
                if (xjProviderBean == null) return; // 没有内容就不画
                // Naming the provider class makes the final updateAppWidget redraw every placed
                // instance at once.
                ComponentName componentName = new ComponentName(UpdateWidgetService10.this, MyProviderTen.class);
                //第二步：更新UI
                //更新所有Widget
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.lt_widget_ten);

                // Both calendars start at the current moment. Only the date fields of eventTime
                // are replaced next, so its time of day still matches now.
                Calendar currentTime = Calendar.getInstance();
                Calendar eventTime = Calendar.getInstance();
                // Calendar months count from zero, so a stored month 5 becomes index 4, which is
                // May.
                eventTime.set(mYear, mMonth-1, mToday);
                //事件时间与当前时间的差值
                int diff = TimeUtils.getDaysBetween(eventTime, currentTime);

                // A positive gap gets the suffix 过去, and zero or a negative gap gets 还有. For
                // example, diff -3 gives the title plus 还有 with 3 shown below it, and diff 0 gives
                // 还有 with 0.
                remoteViews.setTextViewText(R.id.tv_word10, mTitle + (diff > 0 ? "过去" : "还有"));
                // The word set above carries the sign, so only the magnitude is shown here.
                remoteViews.setTextViewText(R.id.tv_num10, String.valueOf(Math.abs(diff)));
                // The stored month is shown here, not the zero-based index passed to Calendar.
                remoteViews.setTextViewText(R.id.tv_day10, mYear + "/" + mMonth + "/" + mToday);

                Intent open = new Intent(UpdateWidgetService10.this, XjOpenActivity.class);
                open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                remoteViews.setOnClickPendingIntent(R.id.ll_item, PendingIntent.getActivity(UpdateWidgetService10.this, 0, open,
                        PendingIntent.FLAG_IMMUTABLE));
                AppWidgetManager.getInstance(getApplicationContext()).updateAppWidget(componentName, remoteViews);
            }
        };
        // The first run is immediate, then it repeats every 3000 ms until onDestroy.
        timer.schedule(task, 0, 3000);
        super.onCreate();
    }

    private void showTime() {
        //从mmkv中获取title、year、month、day并显示
        String providerBean = XjApplication.getInstance().getZsMmkv().getString("providerBean10", "");
        // Reparsing on every tick means saved edits and the change of day both show within about
        // three seconds.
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
        // This must follow a foreground start promptly or the system stops the app. Id 10 must
        // match the id that is cancelled when the widget is removed, or the notification stays.
        startForeground(10, notification);
        // START_STICKY lets the system recreate the service after a kill, which reschedules the
        // timer through onCreate.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Prevents further ticks; a tick already running still completes its update.
        timer.cancel();
        task.cancel();
        timer = null;
        task = null;
    }
}
