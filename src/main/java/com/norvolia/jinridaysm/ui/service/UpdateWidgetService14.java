/*
 * Keeps home-screen widget fourteen showing a saved message, the current clock and a saved date,
 * redrawn once a second. onStartCommand keeps the service in the foreground with notification 14
 * and sticky restart. onCreate's Timer task calls showTime to reload the bean saved under
 * providerBean14. It then rebuilds the layout and pushes it to all MyProviderFourteen widgets, and
 * onDestroy cancels the timer.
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
import com.norvolia.jinridaysm.ui.provider.MyProviderFourteen;
import com.norvolia.jinridaysm.xjutil.MyChineseCalendarInfo;
import com.norvolia.jinridaysm.xjutil.TimeUtils;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateWidgetService14 extends Service {

    private Timer timer; // 计时器
    private TimerTask task; // 要执行的任务
    /**
     * Year, 1-based month and day taken from the saved bean by showTime on every tick.
     */
    private int mYear;
    private int mMonth;
    private int mToday;
    private String mDys;
    private String mTitle;
    /**
     * Null when storage yields nothing parseable; run then draws nothing for that tick.
     */
    private XjProviderBean xjProviderBean;



    /**
     * Binding always throws, so clients can only start this service.
     */
    @Override
    public IBinder onBind(Intent intent) {

        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        timer = new Timer();
        // Runs on the Timer's background thread every 1000 ms, starting immediately.
        task = new TimerTask() {
            @Override
            public void run() {
                Log.i("widget_dev", "服务14: ");

//                获取时间参数
                showTime();
                // The bean checked here is set by the showTime call just above, so those two steps
                // must stay in this order.
                if (xjProviderBean == null) return; // 没有内容就不画
                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based: a saved month of 7 becomes July (6).
                calendar.set(mYear, mMonth - 1, mToday);


                // 告诉AppWidgetManager，更新Widget组件
                ComponentName componentName = new ComponentName(UpdateWidgetService14.this, MyProviderFourteen.class);
                // The layout is rebuilt on each tick so the update carries every value.
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.lt_widget_fourteen);


                // Shows the message that showTime copied from the bean into mTitle.
                remoteViews.setTextViewText(R.id.tv_word14, mTitle);
                // Current device time, which can fall on a different day than the saved date.
                remoteViews.setTextViewText(R.id.tv_time14, TimeUtils.formatMillisTo(System.currentTimeMillis(), "HH:mm"));
                // DAY_OF_WEEK minus one maps Sunday..Saturday (1..7) to 0..6 for toWeek; a
                // Saturday passes 6.
                remoteViews.setTextViewText(R.id.tv_day14, mYear + "/" + mMonth + "/" + mToday + " " + MyChineseCalendarInfo.toWeek(calendar.get(Calendar.DAY_OF_WEEK) - 1));


                //点击打开XjOpenActivity
                Intent LLintent = new Intent(UpdateWidgetService14.this, XjOpenActivity.class);
                // NEW_TASK lets the activity start from a non-activity context.
                LLintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The same intent and request code on each tick make the system return the
                // existing PendingIntent.
                PendingIntent LLpendingIntent = PendingIntent.getActivity(UpdateWidgetService14.this, 0, LLintent, PendingIntent.FLAG_IMMUTABLE);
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
        // Runs after scheduling; with zero delay the first tick may already be running.
        super.onCreate();

    }


    /**
     * 读取保存的显示日期参数
     */
    private void showTime() {
        // Reads the stored JSON again on every tick so saved edits show within a second.
        String providerBean = XjApplication.getInstance().getZsMmkv().getString("providerBean14", "");
        xjProviderBean = new Gson().fromJson(providerBean, XjProviderBean.class);
        if (xjProviderBean == null) return; // 还没保存过该组件的内容

        // Only reached for a non-null bean; otherwise the earlier values stay in the fields but
        // are not drawn.
        mYear = xjProviderBean.getShowYear();
        mMonth = xjProviderBean.getShowMonth();
        mToday = xjProviderBean.getShowDay();
        mTitle = xjProviderBean.getMessage();
    }


    /**
     * Creates the shared channel_id channel and enters the foreground with id 14. START_STICKY
     * asks the system to recreate the service after it is killed.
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
        startForeground(14, notification);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops later ticks, though a running tick may finish. This relies on onCreate
        // having created timer and task.
        super.onDestroy();
        //服务一旦停止了, 计时器也要停了, 避免服务终止了计时器还在运行
        timer.cancel();
        task.cancel();
        timer = null;
        task = null;
    }
}
