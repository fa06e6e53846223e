/*
 * Loads a full-screen video ad through the ad SDK and shows it as soon as it loads, reporting the
 * end of each attempt through one static listener. getInstance sets that listener and returns the
 * single shared instance. showAD then stores the ad unit ID, builds fresh SDK listeners and starts
 * the load. The load callback keeps the ad and shows it with the interaction listener attached. A
 * load error and the ad's close both call the caller's onAdClose, so the caller hears back whether
 * the load fails or the shown ad is closed.
 */
package com.norvolia.jinridaysm.adUtil;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class AdChaPingAppLooperUtils {
    public AdChaPingAppLooperUtils() {
    }


    private static AdChaPingAppLooperUtils utils;
    /**
     * This is static and overwritten by each getInstance call, so only the most recent caller's
     * listener is notified, even for an ad that an earlier caller started.
     */
    private static OnAdChaPingAppLooperListener onAdChaPingAppLooperListener;

    /**
     * The instance is created only once and then reused, but the listener argument replaces the
     * previous one on every call, including calls after creation.
     */
    public static AdChaPingAppLooperUtils getInstance(OnAdChaPingAppLooperListener listener) {
        onAdChaPingAppLooperListener = listener;
        if (utils == null) {
            synchronized (AdChaPingAppLooperUtils.class) {
                utils = new AdChaPingAppLooperUtils();
            }
        }
        return utils;
    }


    private final String TAG = "ad_cha_ping_utils";
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;
    /**
     * Holds the last loaded ad across calls; a new load replaces it only when its load or cache
     * callback fires.
     */
    private TTFullScreenVideoAd mTTFullScreenVideoAd;

    private String mMediaId;

    /**
     * Each call starts a new load; nothing here stops a second call while an earlier ad is still
     * loading or showing.
     */
    public void showAD(Activity activity, String mediaId) {
        mMediaId = mediaId;
        loadInterstitialFullAd(activity);
    }

    private void loadInterstitialFullAd(Activity activity) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The listener fields are built here, before the load, because the load listener is passed
        // on the next line and would be null on the first call otherwise; rebuilding them also
        // makes them use this call's activity.
        initListeners(activity);
        mTTAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    private void showInterstitialFullAd(Activity activity) {
        // This is reached only from the load callbacks, so the guard returns only if the SDK
        // passed a null ad.
        if (mTTFullScreenVideoAd == null) {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        //在获取到广告后展示
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(activity);
    }

    private void initListeners(Activity activity) {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load never shows, so the close listener is told here as well; otherwise
                // AdAppLooperUtils would wait for a close forever.
                Log.e(TAG, "onError code = " + code + " msg = " + message);
                if (onAdChaPingAppLooperListener != null) {
                    onAdChaPingAppLooperListener.onAdClose();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
                // Shows at load time rather than waiting for the cache callback.
                showInterstitialFullAd(activity);


            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
                // The load callback has already shown this same ad; only a different ad is shown.
                if (mTTFullScreenVideoAd != ad) {
                    mTTFullScreenVideoAd = ad;
                    showInterstitialFullAd(activity);
                }
            }

        };
        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.d("home_ad", "InterstitialFull onAdShow");

            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "InterstitialFull onAdVideoBarClick");

            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "首页插图广告关闭");
                // With onError, the path back to the caller; AdAppLooperUtils relies on it to allow
                // the next ad.
                if (onAdChaPingAppLooperListener!=null) {
                    onAdChaPingAppLooperListener.onAdClose();
                }

            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "InterstitialFull onVideoComplete");

            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "InterstitialFull onSkippedVideo");
            }
        };
    }


}
