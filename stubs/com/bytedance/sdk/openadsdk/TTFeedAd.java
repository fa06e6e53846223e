// 替身：穿山甲广告 SDK 的信息流广告（仅本项目调用到的成员），模板渲染，视图是写着“广告”的浅灰占位条
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd implements TTNativeAd {
    private final Context context;
    private MediationExpressRenderListener renderListener;
    private TextView adView;

    TTFeedAd(Context context) {
        this.context = context;
    }

    // 不喜欢弹窗：不显示任何东西
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public MediationNativeManager getMediationManager() {
        return new MediationNativeManager();
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /**
     * Reports success and a show at once with the placeholder's size, where the SDK renders a
     * creative and can call onRenderFail.
     */
    public void render() {
        View view = getAdView();
        renderListener.onRenderSuccess(view, view.getLayoutParams().width, view.getLayoutParams().height, true);
        renderListener.onAdShow();
    }

    // 销毁：放掉占位视图和渲染监听
    public void destroy() {
        adView = null;
        renderListener = null;
    }

    public View getAdView() {
        if (adView == null) {
            adView = new TextView(context);
            adView.setText("广告");
            adView.setGravity(Gravity.CENTER);
            adView.setBackgroundColor(Color.parseColor("#EEEEEE"));
            int height = (int) (80 * context.getResources().getDisplayMetrics().density);
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return adView;
    }
}
