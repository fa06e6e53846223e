/*
 * Keeps home-screen widget eleven redrawn once a second with a month grid built from a date saved
 * in MMKV. onStartCommand puts the service in the foreground with notification 11 and asks to be
 * restarted if killed. onCreate schedules a Timer task that first calls showTime to reload the
 * saved bean into the fields. The task then builds a fresh RemoteViews with the clock, the saved
 * date, the day cells and the weekday header, and pushes it to all MyProviderEleven widgets.
 * onDestroy cancels the timer so the ticks stop.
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
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.data.local.XjProviderBean;
import com.norvolia.jinridaysm.ui.activity.XjOpenActivity;
import com.norvolia.jinridaysm.ui.provider.MyProviderEleven;
import com.norvolia.jinridaysm.xjutil.MyChineseCalendarInfo;
import com.norvolia.jinridaysm.xjutil.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateWidgetService11 extends Service {

    private Timer timer; // 计时器
    private TimerTask task; // 要执行的任务
    /**
     * Saved year, month and day, refreshed by showTime on every tick. The month is 1-based: run
     * subtracts one before giving it to Calendar, but shows it as is.
     */
    private int mYear;
    private int mMonth;
    private int mToday;
    private String mDys;
    private String mTitle;
    /**
     * Bean parsed on the latest tick. Null means nothing usable is stored under providerBean11,
     * and run then draws nothing.
     */
    private XjProviderBean xjProviderBean;



    /**
     * Binding always throws, so clients can only start this service, never bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {

        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        timer = new Timer();
        // Runs on the Timer's own background thread, not the main thread, so showTime writes the
        // shared fields from that thread once a second.
        task = new TimerTask() {
            @Override
            public void run() {
                Log.i("widget_dev", "服务11: ");

//                获取时间参数
                showTime();
                if (xjProviderBean == null) return; // 没有内容就不画
                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based: a saved month of 3 becomes index 2, March. Only
                // the date fields change; the time of day stays at the current moment.
                calendar.set(mYear, mMonth - 1, mToday);


                // 告诉AppWidgetManager，更新Widget组件
                ComponentName componentName = new ComponentName(UpdateWidgetService11.this, MyProviderEleven.class);
                // A new RemoteViews is built on each tick, so every update carries the whole
                // widget state: clock, date, cells, header and click action.
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.lt_widget_eleven);

                // The clock shows the device's current time, while the date line below uses the
                // saved date, so the two can refer to different days.
                remoteViews.setTextViewText(R.id.tv_time11, TimeUtils.formatMillisTo(System.currentTimeMillis(), "HH:mm"));
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting one gives toWeek a
                // 0..6 index, so a Wednesday passes 3.
                remoteViews.setTextViewText(R.id.tv_day11, mYear + "/" + mMonth + "/" + mToday + " " + MyChineseCalendarInfo.toWeek(calendar.get(Calendar.DAY_OF_WEEK) - 1));

                //当月的天数
                int monthDays = TimeUtils.getMonthOfDay(mYear, mMonth);
                //用当前的日子进行选中标记
                int id = getResources().getIdentifier("t_d_" + mToday, "id", "com.norvolia.jinridaysm");

                // Finds the cell t_d_<day> by resource name in the fixed package and gives it the
                // selected background. For a saved day of 15, that cell is t_d_15.
                remoteViews.setInt(id, "setBackgroundResource", R.drawable.back_zujian_date_ch);

                // The layout has cells t_d_1 to t_d_31. Cells up to the month's day count stay
                // visible and the rest are GONE, so a 30-day month hides only t_d_31.
                for (int i = 1; i < 32; i++) {
                    if (i < (monthDays + 1)) {
                        remoteViews.setViewVisibility(getResources().getIdentifier("t_d_" + i, "id", "com.norvolia.jinridaysm"), View.VISIBLE);
                    } else {
                        remoteViews.setViewVisibility(getResources().getIdentifier("t_d_" + i, "id", "com.norvolia.jinridaysm"), View.GONE);
                    }
                }
                //设置星期表头
                List<String> mListWeeks = new ArrayList<>();
                // Ten copies of the Sunday-first names give 70 entries, far more than the highest
                // index used below, which is 6 + 7 + 6 = 19.
                for (int i = 0; i < 10; i++) {
                    mListWeeks.add("日");
                    mListWeeks.add("一");
                    mListWeeks.add("二");
                    mListWeeks.add("三");
                    mListWeeks.add("四");
                    mListWeeks.add("五");
                    mListWeeks.add("六");
                }

                // Moves to the 1st of the saved month, so that DAY_OF_WEEK gives the weekday the
                // grid starts on.
                calendar.set(Calendar.DAY_OF_MONTH, 1);

                int firstWeekDay = calendar.get(Calendar.DAY_OF_WEEK);
                for (int i = 0; i < 7; i++) {
                    // The index i + firstWeekDay + 6 starts the header at the weekday of the 1st.
                    // If the 1st is a Wednesday (4), header 1 takes index 10, and 10 mod 7 = 3
                    // gives 三. Header 7 takes index 16, which gives 二.
                    remoteViews.setTextViewText(getResources().getIdentifier("t_wk_" + (i + 1), "id", "com.norvolia.jinridaysm"), mListWeeks.get(i + firstWeekDay + 6));
                }


                //点击打开XjOpenActivity
                Intent LLintent = new Intent(UpdateWidgetService11.this, XjOpenActivity.class);
                // NEW_TASK is required to start an activity from outside an activity context.
                LLintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 0 and an identical intent on every tick let the system return the
                // same PendingIntent instead of making a new one each second.
                PendingIntent LLpendingIntent = PendingIntent.getActivity(UpdateWidgetService11.this, 0, LLintent, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.ll_item, LLpendingIntent);


                //更新
                AppWidgetManager.getInstance(getApplicationContext()).updateAppWidget(componentName, remoteViews);
            }
        };
        /**
         * schedule(task, delay, period)
         * task - 要安排的任务。
         * delay - 延迟多久开启计时器
         * period - 每隔多久执行一次任务
         */
        timer.schedule(task, 0, 1000);
        // super.onCreate runs after scheduling. With a zero delay, the first tick may already be
        // running on the timer thread.
        super.onCreate();

    }


    /**
     * 读取保存的显示日期参数
     */
    private void showTime() {
        // Re-reads and re-parses the stored JSON on every tick, so a date saved elsewhere shows
        // within about a second.
        String providerBean = XjApplication.getInstance().getZsMmkv().getString("providerBean11", "");
        xjProviderBean = new Gson().fromJson(providerBean, XjProviderBean.class);
        if (xjProviderBean == null) return; // 还没保存过该组件的内容

        // Reached only with a non-null bean. On a null bean the early return leaves the previous
        // values in the fields, but run also returns, so they are not drawn.
        mYear = xjProviderBean.getShowYear();
        mMonth = xjProviderBean.getShowMonth();
        mToday = xjProviderBean.getShowDay();
        mTitle = xjProviderBean.getMessage();
    }


    /**
     * Each start creates channel_id, the same channel the other widget services create, and enters
     * the foreground. START_STICKY asks the system to recreate the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        /*进行android8.0进程保活的处理*/
        NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
        Notification notification = new NotificationCompat.Builder(this, "channel_id")
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_name) + "正在使用服务")
                .setSmallIcon(R.mipmap.zsic_logo)
                .build();
        // Notification id 11 matches the widget number, so each service shows its own foreground
        // notification.
        startForeground(11, notification);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further ticks, though a tick already running can still
        // finish. timer and task are created only in onCreate, so this relies on onCreate having
        // run.
        super.onDestroy();
        //服务一旦停止了, 计时器也要停了, 避免服务终止了计时器还在运行
        timer.cancel();
        task.cancel();
        timer = null;
        task = null;
    }
}
