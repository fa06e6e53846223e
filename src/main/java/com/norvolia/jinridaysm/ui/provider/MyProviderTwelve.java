package com.norvolia.jinridaysm.ui.provider;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.ui.service.UpdateWidgetService12;
import com.norvolia.jinridaysm.xjutil.PhoneUtil;

/**
 * 创建widget
 */

public class MyProviderTwelve extends AppWidgetProvider {
    private static final String TAG = "孙";
    /**
     * Built anew on every update, so click actions don't pile up. Every instance shares it.
     */
    private static RemoteViews remoteViews;

    private String mTitle,  mDys;
    private int mYear, mMonth, mToday;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive:" + intent.getAction());
        super.onReceive(context, intent);
    }

    /**
     * Runs when the first instance of this widget is placed.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.d(TAG, "onEnabled");
        Intent intent = new Intent(context, UpdateWidgetService12.class);
        // From Android 8 on, the service is started in the foreground. A service started this way
        // must call startForeground within a few seconds, as UpdateWidgetService1 does in
        // onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8 及以上以前台服务启动
            context.startForegroundService(intent);
        }else {
            context.startService(intent);
        }
        // The event carries an empty payload, so only its name matters to subscribers. It is not
        // posted on VIVO devices.
        if(!PhoneUtil.isVIVO()){
            LiveEventBus.get("createClick").post("");
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d(TAG, "onUpdate");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // If either is null, the update ends before any views are built or events are posted.
        if (appWidgetManager == null || appWidgetIds == null) {
            Log.d(TAG, "onUpdate error, appWidgetManager=" + appWidgetManager + " appWidgetIds=" + appWidgetIds);
            return;
        }

        createRemoteViews(context);

        updateDefaultWidget(context, appWidgetManager, appWidgetIds);
        // Posted only after every id in appWidgetIds has been sent the views.
        LiveEventBus.get("zujianFinish").post("");
    }

    /**
     * 更新小部件
     */
    private static void updateDefaultWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidgetClickEvent(context, appWidgetManager, appWidgetIds);
    }

    /**
     * 更新小部件响应事件
     */
    private static void updateWidgetClickEvent(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intent clickIntent = new Intent("com.norvolia.jinridaysm.ui.activity.ZsOpenActivity");
        clickIntent.setPackage(context.getPackageName());
        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        clickIntent.putExtra("WIDGET_NAME", "MyProviderTwelve"); // 告诉意图是哪个Widget点击 交互
        clickIntent.putExtra("CLICK_ACTION", "scan_demo_image_click");
        // Android 12 and later require a PendingIntent to declare its mutability, hence
        // FLAG_IMMUTABLE. The widget's number is the request code, so it keeps its own extras.
        PendingIntent clickPi = PendingIntent.getActivity(context, 12, clickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.ll_item, clickPi);
        submitRender(appWidgetManager, appWidgetIds, remoteViews);
    }

    /**
     * 手动执行Widget更新
     */
    private static void submitRender(AppWidgetManager appWidgetManager, int[] appWidgetIds, RemoteViews remoteViews) {
        // An empty array updates nothing. Every id receives the same shared RemoteViews.
        for (int i = 0; i < appWidgetIds.length; i++) {
            Log.d(TAG, "submitRender,widgetId:" + appWidgetIds[i]);
            appWidgetManager.updateAppWidget(appWidgetIds[i], remoteViews);
        }
    }

    /**
     * When the last instance is removed, stops the refresh service and removes notification 12.
     * That id must equal the one the service passes to startForeground, or the notification stays.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Intent UpIntent = new Intent(context, UpdateWidgetService12.class);
        context.stopService(UpIntent);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(12);
    }

    /**
     * Builds fresh views on every call, so earlier click actions are not carried along.
     */
    private void createRemoteViews(Context context) {
       /*
        * 参数1：应用包名
        * 参数2：appwidget的UI布局R文件
        * */
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.lt_widget_twelve);
    }
}
