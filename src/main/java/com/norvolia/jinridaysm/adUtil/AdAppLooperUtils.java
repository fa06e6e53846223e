package com.norvolia.jinridaysm.adUtil;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.norvolia.jinridaysm.XjApplication;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @feature 定时循环的广告
 */
public class AdAppLooperUtils {

    private static AdAppLooperUtils utils;
    private static Activity activity;

    /**
     * Each call replaces the stored activity, so looping ads show in the activity passed most
     * recently.
     */
    public static AdAppLooperUtils getInstance(Activity act) {
        activity = act;
        if (utils == null) {
            synchronized (AdAppLooperUtils.class) {
                utils = new AdAppLooperUtils();
            }
        }
        // The handler is built once, bound to the looper of the first calling thread, and holds
        // the instance weakly.
        if (myHandler == null) {
            myHandler = new MyHandler(utils);
        }
        return utils;
    }


    private Timer timer;
    private TimerTask task;
    private boolean isTaskRunning;
    private static MyHandler myHandler;
    private boolean isAdClose = true;//广告展示时， false 。关闭时 true


    private static class MyHandler extends Handler {
        WeakReference<AdAppLooperUtils> weakReference;

        public MyHandler(AdAppLooperUtils utils) {
            weakReference = new WeakReference<>(utils);
        }

        @Override
        public void handleMessage(Message msg) {
            //开始展示广告
            AdAppLooperUtils utils = weakReference.get();
            // Only what == 1 triggers an ad; the timer task sends nothing else.
            if (msg.what==1){
                utils.showAd();
            }
        }
    }


    /**
     * Starts the repeating timer at most once; later calls do nothing while isTaskRunning is true,
     * and nothing starts when ad_boo_17 is false.
     */
    public void appLooperAd() {
        Log.d("looper_ad","appLooperAd() --> ad_id "+ XjApplication.getInstance().showAdId17+" , ad_show "+XjApplication.getInstance().ad_boo_17);
        long looperDelayTime = XjApplication.getInstance().insertADTime;
        if (!XjApplication.getInstance().ad_boo_17) {
            return;
        }
        if (!isTaskRunning) {
            if (timer == null) {
                timer = new Timer();
            }
            if (task == null) {
                // The task runs on the Timer thread and only posts a message, so showAd runs on
                // the handler's looper thread.
                task = new TimerTask() {
                    @Override
                    public void run() {
                        //开始展示广告
                        myHandler.obtainMessage(1).sendToTarget();
                    }
                };
            }
            // insertADTime is in seconds: 30 gives a first ad after 30000 ms, then one every 30000
            // ms. Timer rejects a zero or negative period, so the value must be positive.
            timer.schedule(task, looperDelayTime*1000, looperDelayTime*1000);
            isTaskRunning = true;
        }


    }



    /**
     * Skips while a previous ad is still open, when ads are switched off, or when the user is
     * paying.
     */
    private void showAd() {
        //广告没有关闭则不启动另一个
        if (!isAdClose) {
            return;
        }
        //ad_boo为true时展示,false时不展示；
        if (!XjApplication.getInstance().ad_boo_17) {
            return;
        }
        //非会员进入
        if (XjApplication.getInstance().isPaying) {
            return;
        }
        Log.e("looper_ad", "showAd()====time:" + XjApplication.getInstance().insertADTime);
        // Set before the load, since a failed load may call back at once. Only the close callback
        // (also called when the load fails) sets this back to true, which lets the next tick show
        // another ad.
        isAdClose = false;
        AdChaPingAppLooperUtils.getInstance(() -> {
            isAdClose = true;

        }).showAD(activity, XjApplication.getInstance().showAdId17);
    }



}
