package com.norvolia.jinridaysm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.XjActivityWebBinding;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;

/**
 * In-app browser that loads the URL passed in the "lianjie" extra.
 */
public class XjWebActivity extends XjBaseActivity {
    private XjActivityWebBinding binding;
    private String getLianjie;

    public static void zsQidong(Context context, String lianjie) {
        Intent intent = new Intent(context, XjWebActivity.class);
        // This key must match the one read in initView.
        intent.putExtra("lianjie", lianjie);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xj_activity_web);
        // Must run before loadUrl below, because it fills getLianjie from the intent.
        initView();
        initWebView(binding.zsViewWeb);
        binding.zsViewWeb.loadUrl(getLianjie);
    }

    private void initView() {
        getLianjie = getIntent().getStringExtra("lianjie");
        binding.tpBack.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }
        });
        binding.zsViewWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles containing ".com" are skipped. The header keeps its previous text instead
                // of showing a domain.
                if (title == null) return;
                if (title.contains(".com")) return;
                binding.wzTitle.setText(title);
            }
        });
    }

    private void initWebView(WebView zsView) {

        // Returns silently when there is no view or no settings, leaving the defaults in place.
        if (zsView == null) return;
        WebSettings webSettings = zsView.getSettings();
        if (webSettings == null) return;

        //（可选）用于设置是否启用 JavaScript，默认值为 false
        webSettings.setJavaScriptEnabled(true);
        //（可选）设置 WebView。使用 setWebContentsDebuggingEnabled(true) 启用调试
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        //（推荐）开启自动开启 JavaScript弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //（可选）用于指定 WebView 是否从网络加载图片，默认值为 true
        webSettings.setLoadsImagesAutomatically(true);
        //（推荐）用于指定 WebView 是否支持 File 访问
        webSettings.setAllowFileAccess(false);
        //（推荐）用于设置 WebView 的布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //（推荐）用于设置 WebView 是否支持缩放，默认值为 true
        webSettings.setSupportZoom(false);
        //（可选）用于设置 WebView 是否使用内置缩放机制，默认值为 false
        webSettings.setBuiltInZoomControls(true);
        //（可选）用于设置 WebView 是否使用宽视口，默认值为 false
        webSettings.setUseWideViewPort(true);
        //（可选）用于设置 WebView 是否支持多窗口
        webSettings.setSupportMultipleWindows(false);

        //（可选）用于设置 WebView 是否支持 HTML5 DOM Storage
        webSettings.setDomStorageEnabled(true);
        //（可选）用于设置 WebView 是否支持地理位置服务，默认值为 true，需要设置权限
        webSettings.setGeolocationEnabled(true);
        //（可选）用于设置 WebView 的插件状态
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //（可选）用于设置 WebView 的渲染优先级，默认值为 NORMAL
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //（可选）用于设置 WebView 的缓存模式，默认值为 LOAD_DEFAULT
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //（可选）用于设置 WebView 是否显示屏幕缩放控件
        webSettings.setDisplayZoomControls(false);
        //（可选）用于设置 WebView 的混合内容模式：兼容模式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
