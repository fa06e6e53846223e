/*
 * Home-screen widget provider that shows the lt_widget_one layout and, when ll_item is tapped,
 * opens the in-app activity for the ZsOpenActivity action with extras naming this provider. The
 * first placed instance starts UpdateWidgetService1, and removing the last instance stops it and
 * cancels notification 1. Each onUpdate rebuilds the static RemoteViews, attaches the click
 * PendingIntent, pushes those views to every given id, and then posts zujianFinish on
 * LiveEventBus. createRemoteViews must run before updateWidgetClickEvent, which reads the field it
 * sets.
 */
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
import com.norvolia.jinridaysm.ui.service.UpdateWidgetService1;
import com.norvolia.jinridaysm.xjutil.PhoneUtil;

public class MyProviderOne extends AppWidgetProvider {

    private static final String TAG = "周";
    private String mDys;
    private String mTitle;
    private int mYear;
    private int mMonth;
    private int mToday;

    /**
     * Shared by all instances and calls; it is null until createRemoteViews first runs, and each
     * onUpdate replaces it with a fresh copy.
     */
    private static RemoteViews remoteViews;

    /**
     * Logs each broadcast, then lets AppWidgetProvider dispatch it to onEnabled, onUpdate or
     * onDisabled; without the super call none of them would run.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive:" + intent.getAction());
        super.onReceive(context, intent);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.d(TAG, "onEnabled");

        Intent service = new Intent(context, UpdateWidgetService1.class);

        // From API 26 a background start must be a foreground service, which must call
        // startForeground soon, or the system stops the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }

        if (!PhoneUtil.isVIVO()) {
            LiveEventBus.get("createClick").post("");
        }
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        Log.d(TAG, "onUpdate");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // If either argument is null, nothing is rendered or posted. An empty id array still
        // rebuilds the views and posts zujianFinish, because the render loop then does nothing.
        if (appWidgetManager != null && appWidgetIds != null) {
            createRemoteViews(context);
            updateDefaultWidget(context, appWidgetManager, appWidgetIds);

            LiveEventBus.get("zujianFinish").post("");
        } else {
            Log.d(TAG, "onUpdate error, appWidgetManager=" + appWidgetManager + " appWidgetIds=" + appWidgetIds);
        }
    }



    private static void updateDefaultWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidgetClickEvent(context, appWidgetManager, appWidgetIds);
    }


    private static void updateWidgetClickEvent(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intent intent = new Intent("com.norvolia.jinridaysm.ui.activity.ZsOpenActivity");
        intent.setPackage(context.getPackageName());
        // NEW_TASK is needed to start an activity from outside an activity context; CLEAR_TOP
        // finishes activities above an existing instance of the target so that instance comes to
        // the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("WIDGET_NAME", "MyProviderOne");

        // 传递点击事件, 标识是扫一扫图片的点击
        intent.putExtra("CLICK_ACTION", "scan_demo_image_click");
        // Matching uses the request code and Intent.filterEquals, which ignores extras, so each
        // widget uses its own number as the request code to keep its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);

        remoteViews.setOnClickPendingIntent(R.id.ll_item, pendingIntent);
        submitRender(appWidgetManager, appWidgetIds, remoteViews);
    }


    /**
     * The same RemoteViews goes to every id. updateAppWidget replaces each widget's whole view, so
     * all settings must already be on it; ids {12, 15} get an identical layout and click target.
     */
    private static void submitRender(AppWidgetManager appWidgetManager, int[] appWidgetIds, RemoteViews remoteViews) {
        for (int widgetId : appWidgetIds) {
            Log.d(TAG, "submitRender,widgetId:" + widgetId);
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }


    /**
     * Runs when the last instance is removed, so the service stops only when none remain.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Intent intent = new Intent(context, UpdateWidgetService1.class);

        context.stopService(intent);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1 matches this provider's request code; cancelling an id with nothing posted has no
        // effect.
        notificationManager.cancel(1);
    }

    private void createRemoteViews(Context context) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.lt_widget_one);
    }

}
