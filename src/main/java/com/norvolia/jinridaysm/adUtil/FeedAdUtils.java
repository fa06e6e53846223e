/*
 * Turns a feed ad into a view for the caller and routes its click and show events to one listener.
 */
package com.norvolia.jinridaysm.adUtil;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * @feature 自渲染信息流广告的视图
 */
public class FeedAdUtils {

    /**
     * 取广告视图，点击交给监听，取到即算展示；没有视图时为 null
     */
    public static View getFeedAdFromFeedInfo(TTFeedAd ad, Activity activity, TTNativeAd.AdInteractionListener listener) {
        View adView = ad.getAdView();
        if (adView == null) {
            return null;
        }
        // Each click forwards the clicked view together with this same ad object.
        adView.setOnClickListener(v -> listener.onAdClicked(v, ad));
        listener.onAdShow(ad);
        return adView;
    }
}
