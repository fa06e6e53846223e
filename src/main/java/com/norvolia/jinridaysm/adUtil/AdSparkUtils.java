/*
 * Configures and starts the analytics SDK once an activity is available, wiring its callbacks to
 * logging and to fields of the application object. getInstance returns one shared instance.
 * initAdSpark fills an InitConfig with the app ID and channel name and registers the attribution
 * listener, the data observer and the custom-parameter callback. Only after that does it call
 * AppLog.init, so those callbacks are already in place for anything raised during start-up. After
 * init it sets a header value and registers an observer for the advertising ID.
 */
package com.norvolia.jinridaysm.adUtil;

import android.app.Activity;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IActiveCustomParamsCallback;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.alink.IALinkListener;
import com.norvolia.jinridaysm.XjApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @feature Spark统计
 */
public class AdSparkUtils {

    private static AdSparkUtils utils;

    public static AdSparkUtils getInstance() {
        if (utils == null) {
            synchronized (AdSparkUtils.class) {
                utils = new AdSparkUtils();
            }
        }
        return utils;
    }


    /**
     * The config object is handed to the SDK only at AppLog.init, so any new config setting has to
     * go before that call.
     */
    public void initAdSpark(Activity activity) {

        InitConfig config = new InitConfig(XjApplication.AdSpark_AppID, Utils.getChannelName());
        config.setUriConfig(0);

        AppLog.setEncryptAndCompress(true);
        config.setLogEnable(true);
        config.setOaidEnabled(true);
        AppLog.setALinkListener(new IALinkListener() {
            @Override
            public void onAttributionFailedCallback(Exception e) {
                Log.e("ad_spark", "联调初始化配置 onAttributionFailedCallback " + e.toString());
            }

            @Override
            public void onALinkData(Map<String, String> map, Exception e) {
                Log.e("ad_spark", "联调初始化配置 onALinkData " + e);

            }

            @Override
            public void onAttributionData(Map<String, String> map, Exception e) {
                Log.e("ad_spark", "联调初始化配置 onAttributionData " + e);
            }
        });
        //注册回调配置
        AppLog.addDataObserver(new IDataObserver() {
            @Override
            public void onIdLoaded(String did, String iid, String ssid) {
                Log.d("ad_spark", "本地的id数据加载结果通知 onIdLoaded did" + did + " , iid " + iid + " , ssid " + ssid);
            }

            @Override
            public void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid) {

                // Overwrites the application's bd_id with the device ID the SDK reports after
                // registration. This happens on every such callback, whether or not changed is
                // true.
                XjApplication.getInstance().bd_id = AppLog.getDid();
                Log.d("ad_spark", "通知注册结果，以及id变化情况 onRemoteIdGet changed " + changed + " , oldDid "
                        + oldDid + " , newDid " + newDid + " , oldIid " + oldIid + " , newIid "
                        + newIid + " , oldSsid " + oldSsid + " , newSsid " + newSsid);
            }

            @Override
            public void onRemoteConfigGet(boolean changed, JSONObject jsonObject) {
                Log.d("ad_spark", "Config拉取数据，和本地数据对比有变化的通知 onRemoteConfigGet " + jsonObject.toString());
            }

            @Override
            public void onRemoteAbConfigGet(boolean changed, JSONObject jsonObject) {
                Log.i("ad_spark", "server拉取AbConfig数据，和本地数据对比有变化的通知 onRemoteAbConfigGet changed " + changed + " , " + jsonObject.toString());
            }

            @Override
            public void onAbVidsChange(String s, String s1) {
                Log.d("ad_spark", "Vid变化通知 onAbVidsChange s " + s + " , s1 " + s1);
            }
        });
        config.setAutoStart(true);
        // Automatic event tracking is off, while the SDK is still set to start on its own as part
        // of init.
        config.setAutoTrackEnabled(false);
        config.enableDeferredALink();

        AppLog.setActiveCustomParams(new IActiveCustomParamsCallback() {

            // Builds a new map on each call, so the OAID is read from SPUtils at the time the SDK
            // asks for it, not when init runs.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> customParams = new HashMap<String, String>();
                customParams.put("user_add_oaid", SPUtils.getInstance().getOaid());
                return customParams;

            }
        });
        AppLog.init(XjApplication.getContext(), config,activity);
        AppLog.setHeaderInfo("csj_attribution", 1);

        AppLog.setOaidObserver(new IOaidObserver() {
            @Override
            public void onOaidLoaded(Oaid oa_id) {
                Log.d("ad_spark", "oa_id.id " + oa_id.id);
            }
        });
    }
}
