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
import com.norvolia.jinridaysm.ui.service.UpdateWidgetService11;
import com.norvolia.jinridaysm.xjutil.PhoneUtil;

/**
 * Home-screen widget whose root click opens the app; the matching service and the cancelled
 * notification id both use the number 11.
 */
public class MyProviderEleven extends AppWidgetProvider {

    private static final String TAG = "Quill";

    /**
     * Shared by every instance, and built anew on every update so click actions don't pile up.
     */
    private static RemoteViews remoteViews;

    private int mYear, mMonth, mToday;
    private String mTitle, mDys;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Super dispatches to onEnabled, onUpdate and onDisabled; without it none of them run.
        Log.d(TAG, "onReceive:" + intent.getAction());
        super.onReceive(context, intent);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.d(TAG, "onEnabled");
        Intent intent = new Intent(context, UpdateWidgetService11.class);
        // From API 26 a background start must be a foreground service, so it must call
        // startForeground shortly after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        if(!PhoneUtil.isVIVO()){
            LiveEventBus.get("createClick").post("");
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d(TAG, "onUpdate");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // With a null manager or id array only a log is written, and "zujianFinish" is not posted.
        if (appWidgetManager == null || appWidgetIds == null) {
        	Log.d(TAG, "onUpdate error, " +
        	"appWidgetManager=" + appWidgetManager + " " +
        			"appWidgetIds=" + appWidgetIds);
        } else {
            // Must run first: the click binding reads the shared views.
            createRemoteViews(context);
            updateDefaultWidget(context, appWidgetManager, appWidgetIds);
            LiveEventBus.get("zujianFinish").post("");
        }
    }

    private static void updateDefaultWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidgetClickEvent(context, appWidgetManager, appWidgetIds);
    }

    private static void updateWidgetClickEvent(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // 设置根布局的点击响应
        Intent startBaseActivityIntent = new Intent("com.norvolia.jinridaysm.ui.activity.ZsOpenActivity");
        startBaseActivityIntent.setPackage(context.getPackageName());
        startBaseActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startBaseActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startBaseActivityIntent.putExtra("WIDGET_NAME", "MyProviderEleven");
        startBaseActivityIntent.putExtra("CLICK_ACTION", "scan_demo_image_click");
        // Extras are not compared when a PendingIntent is reused; only the request code, action
        // and package are. So each widget uses its own number as the request code.
        PendingIntent pi = PendingIntent.getActivity(context, 11,
                startBaseActivityIntent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.ll_item, pi);
        submitRender(appWidgetManager, appWidgetIds, remoteViews);
    }

    private static void submitRender(AppWidgetManager appWidgetManager, int[] appWidgetIds, RemoteViews remoteViews) {
        for (int widgetId : appWidgetIds) {
            Log.d(TAG, "submitRender,widgetId:" + widgetId);
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Intent intent = new Intent(context, UpdateWidgetService11.class);
        // Runs when the last instance of this widget is removed.
        context.stopService(intent);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(11);
    }

    private void createRemoteViews(Context context) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.lt_widget_eleven);
    }
}
