/*
 * Sets up process-wide state once in onCreate and exposes it through a static singleton. Startup
 * initialises storage, analytics, ads, WeChat and the HTTP client. It also seeds a default
 * category list and restores a saved login, so that login's token goes out in every request's
 * common headers. getADConfigInfo later fetches per-slot ad settings into the public ad fields,
 * and the two ad helpers skip ads for members. The rest is getters and setters over in-memory
 * login, member, activity and view state.
 */
package com.norvolia.jinridaysm;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.DeviceUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.norvolia.jinridaysm.adUtil.ADConfigInfoEntity;
import com.norvolia.jinridaysm.adUtil.AdChaPingAppLooperUtils;
import com.norvolia.jinridaysm.adUtil.AppTools;
import com.norvolia.jinridaysm.adUtil.OnAdKaiPingExitAppListener;
import com.norvolia.jinridaysm.adUtil.Utils;
import com.norvolia.jinridaysm.data.intn.XjWxLoginEn;
import com.norvolia.jinridaysm.data.local.XjFlBean;
import com.norvolia.jinridaysm.data.local.XjFlListEntity;
import com.norvolia.jinridaysm.xjinterface.XjJiekouUrl;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：初始化各 SDK，保存登录、会员、广告配置等全局状态
 */
public class XjApplication extends Application {

    /**
     * Keys fed to the Umeng, ad SDK and WeChat setup in onCreate; AD_App_id is also sent as appId
     * when fetching ad config.
     */
    public static final String ICP_NUM = "ICP备案号";
    public static final String AD_App_id = "jinridaysm_ad_app";
    public static final String AdSpark_AppID = "jinridaysm_spark_app";
    public static final String umeng_App_Key = "jinridaysm_umeng_key";
    private static final String ZS_WX_APP_ID = "wx_jinridaysm";

    /**
     * Assigned first thing in onCreate; before that getInstance returns null and getContext throws
     * NullPointerException.
     */
    private static XjApplication instance;

    private MMKV zsMmkv;
    private HttpHeaders zsHttpHeaders;
    private IWXAPI zsIwxapi;
    private boolean loginZs;
    private boolean zsVip;
    private XjWxLoginEn zsWxLoginEn;
    private int existZujianNum;
    private ComponentName useComponent;
    /**
     * Both lists are handed out as-is by their getters, so every caller shares and edits the same
     * list.
     */
    private final List<Activity> zsActivityList = new ArrayList<>();
    private final List<View> allRootViewList = new ArrayList<>();

    //协议页面
    private String mZsPrivacyUrl;
    private String mZsUserUrl;
    private String mZsPersonalUrl;
    private String mZsThirdUrl;
    private String mZsPayUrl;
    public String urlType = "0";

    public String bd_id = "bd_id";
    public boolean isPaying;

    //广告配置：2 首页插屏，5 切换tab插屏，7 我的页信息流，17 循环插屏，退出广告，激励视频
    public boolean ad_boo2, ad_boo5, ad_boo7, ad_boo_17, ad_boo_exit, ad_boo_reward2;
    /**
     * These ids and the flags beside them keep their defaults, null and false, until a successful
     * getADConfigInfo fills them through setAdPosition.
     */
    public String showAdId2, showAdId5, showAdId7, showAdId17, showAdIdExit, showAdIdReward2;
    /**
     * Replaced only by a location-17 entry whose time is above zero; otherwise it stays 60.
     */
    public long insertADTime = 60;

    public static XjApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before Utils.getChannelName below, which reads the application from this
        // utility.
        com.blankj.utilcode.util.Utils.init(this);
        MMKV.initialize(this);
        zsMmkv = MMKV.defaultMMKV();
        UMConfigure.preInit(this, umeng_App_Key, Utils.getChannelName());
        TTAdSdk.init(this, AD_App_id);
        zsIwxapi = WXAPIFactory.createWXAPI(this, ZS_WX_APP_ID, true);
        zsIwxapi.registerApp(ZS_WX_APP_ID);

        // Every page URL is the base plus a fixed path, so a base B gives B +
        // "/page/privacy.html"; the same base later becomes the HTTP client's base URL.
        String baseUrl = getString(R.string.zs_base_url);
        mZsPrivacyUrl = baseUrl + "/page/privacy.html";
        mZsUserUrl = baseUrl + "/page/user.html";
        mZsPersonalUrl = baseUrl + "/page/personal.html";
        mZsThirdUrl = baseUrl + "/page/third.html";
        mZsPayUrl = baseUrl + "/page/pay.html";

        //默认分类
        if (TextUtils.isEmpty(zsMmkv.getString("fenleiListStr", ""))) {
            List<XjFlBean> list = new ArrayList<>();
            list.add(new XjFlBean("默认", 0));
            XjFlListEntity entity = new XjFlListEntity();
            entity.setFenleiBeanList(list);
            zsMmkv.putString("fenleiListStr", new Gson().toJson(entity));
        }

        //恢复登录信息
        zsHttpHeaders = new HttpHeaders();
        // These headers become EasyHttp's common headers below, so a token added here goes out
        // with every request.
        zsHttpHeaders.put("Content-Type", "application/json");
        String loginStr = zsMmkv.getString("zswxloginInfostr", "");
        // A non-empty saved login JSON marks the user logged in and adds its token; an empty one
        // leaves loginZs false and no token header.
        if (!TextUtils.isEmpty(loginStr)) {
            zsWxLoginEn = new Gson().fromJson(loginStr, XjWxLoginEn.class);
            loginZs = true;
            zsHttpHeaders.put("token", zsWxLoginEn.getData().getToken());
        }
        // Runs after the headers are complete, because addCommonHeaders registers them at this
        // point.
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(baseUrl).addCommonHeaders(zsHttpHeaders);
    }

    /**
     * 获取广告配置，按广告位填充开关与广告id
     */
    public void getADConfigInfo(Activity activity, LifecycleOwner owner, OnHttpListener listener) {
        // Sends version, app id, channel, device id and user id as JSON, with an empty user id
        // when logged out. On error only the listener is told and the ad fields keep their old
        // values.
        EasyHttp.post(XjJiekouUrl.getADConfigInfo.PATH)
                .bindLife(owner)
                .json(XjJiekouUrl.getADConfigInfo.version, AppTools.getVersionName(this))
                .json(XjJiekouUrl.getADConfigInfo.appId, AD_App_id)
                .json(XjJiekouUrl.getADConfigInfo.agentId, Utils.getChannelName())
                .json(XjJiekouUrl.getADConfigInfo.deviceId, DeviceUtils.getUniqueDeviceId())
                .json(XjJiekouUrl.getADConfigInfo.userId, loginZs ? zsWxLoginEn.getData().getId() : "")
                .execute(new SimpleCallBack<ADConfigInfoEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onSuccess(ADConfigInfoEntity entity) {
                        // Each entry passes through setAdPosition before the listener is told, so
                        // onSuccess already sees updated fields; a later entry with the same
                        // location overwrites an earlier one.
                        for (ADConfigInfoEntity.DataBean bean : entity.getData()) {
                            setAdPosition(bean.getAdLocation(), bean.isIsOpen(), bean.getAdId(), bean.getTime());
                        }
                        listener.onSuccess(entity);
                    }
                });
    }

    /**
     * Unknown location codes are ignored. Example: location 17, open true, id X, time 30 sets
     * ad_boo_17 true, showAdId17 X and insertADTime 30; with time 0 the interval stays as it was.
     */
    private void setAdPosition(int location, boolean open, String adId, long time) {
        switch (location) {
            case 2: ad_boo2 = open; showAdId2 = adId; break;
            case 5: ad_boo5 = open; showAdId5 = adId; break;
            case 7: ad_boo7 = open; showAdId7 = adId; break;
            case 17: ad_boo_17 = open; showAdId17 = adId; if (time > 0) insertADTime = time; break;
            case 21: ad_boo_reward2 = open; showAdIdReward2 = adId; break;
            case 99: ad_boo_exit = open; showAdIdExit = adId; break;
        }
    }

    /**
     * 插屏广告（会员不展示）
     */
    public void initInsertAD(String adId, Activity activity, View rootView, int type) {
        // Members return before any ad is requested; for others the close callback handed to the
        // helper is empty.
        if (zsVip) {
            return;
        }
        AdChaPingAppLooperUtils.getInstance(() -> {
        }).showAD(activity, adId);
    }

    /**
     * 退出广告：广告关闭后回调
     */
    public void initOpenADExit(String adId, Activity activity, View rootView, OnAdKaiPingExitAppListener listener) {
        // For members the listener fires at once, so the caller's exit path goes on with no ad;
        // otherwise onAdClose is handed to the ad helper as its close callback.
        if (zsVip) {
            listener.onAdClose();
            return;
        }
        AdChaPingAppLooperUtils.getInstance(listener::onAdClose).showAD(activity, adId);
    }

    public interface OnHttpListener {
        void onSuccess(ADConfigInfoEntity adConfigInfoEntity);

        void onError(Throwable e);
    }

    public MMKV getZsMmkv() {
        return zsMmkv;
    }

    public HttpHeaders getZsHttpHeaders() {
        return zsHttpHeaders;
    }

    public IWXAPI getZsIwxapi() {
        return zsIwxapi;
    }

    public String getZS_WX_APP_ID() {
        return ZS_WX_APP_ID;
    }

    public boolean isLoginZs() {
        return loginZs;
    }

    public void setLoginZs(boolean loginZs) {
        this.loginZs = loginZs;
    }

    public XjWxLoginEn getZsWxLoginEn() {
        return zsWxLoginEn;
    }

    public void setZsWxLoginEn(XjWxLoginEn zsWxLoginEn) {
        this.zsWxLoginEn = zsWxLoginEn;
    }

    /**
     * Replaces the token inside the in-memory login object and does nothing when no login is held;
     * the common headers and the saved JSON are left unchanged.
     */
    public void setZsToken(String token) {
        if (zsWxLoginEn != null) {
            zsWxLoginEn.getData().setToken(token);
        }
    }

    public boolean isZsVip() {
        return zsVip;
    }

    public boolean isVip() {
        return zsVip;
    }

    /**
     * Read by initInsertAD and initOpenADExit to decide whether to skip ads.
     */
    public void setZsVip(boolean zsVip) {
        this.zsVip = zsVip;
    }

    public void setPaying(boolean paying) {
        isPaying = paying;
    }

    public List<Activity> getZsActivityList() {
        return zsActivityList;
    }

    public List<View> getAllRootViewList() {
        return allRootViewList;
    }

    public int getExistZujianNum() {
        return existZujianNum;
    }

    public void setExistZujianNum(int existZujianNum) {
        this.existZujianNum = existZujianNum;
    }

    public ComponentName getUseComponent() {
        return useComponent;
    }

    public void setUseComponent(ComponentName useComponent) {
        this.useComponent = useComponent;
    }

    public String getmZsPrivacyUrl() {
        return mZsPrivacyUrl;
    }

    public String getmZsUserUrl() {
        return mZsUserUrl;
    }

    public String getmZsPersonalUrl() {
        return mZsPersonalUrl;
    }

    public String getmZsThirdUrl() {
        return mZsThirdUrl;
    }

    public String getmZsPayUrl() {
        return mZsPayUrl;
    }
}
