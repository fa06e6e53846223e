/*
 * Tests the My tab, WeChat login, logout and account cancellation in the settings screen, and
 * token refresh, all against BackendServer. Every activity launched through start is kept in the
 * started list. finished closes a screen once it finishes itself, and closeAll closes the rest
 * after each test, so their LiveEventBus subscriptions end. openMyTab starts the main screen and
 * waits for the ad config before switching to the My tab. Login goes through the SDK's own message
 * channel into WXEntryActivity, and the resulting user and token are checked against
 * BackendServer's users and tokens maps.
 */
package com.norvolia.jinridaysm.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.XjTestBase;
import com.norvolia.jinridaysm.adUtil.ADConfigInfoEntity;
import com.norvolia.jinridaysm.ui.activity.XjMainActivity;
import com.norvolia.jinridaysm.ui.activity.XjPersonalSetActivity;
import com.norvolia.jinridaysm.ui.activity.XjWxToLoginActivity;
import com.norvolia.jinridaysm.ui.fragment.XjMyFragment;
import com.norvolia.jinridaysm.wxapi.WXEntryActivity;
import com.norvolia.jinridaysm.xjdialog.Xj_Dialog_Logout;
import com.norvolia.jinridaysm.xjdialog.Xj_Dialog_Zhuxiao;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhouyou.http.EasyHttp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import standin.backend.BackendServer;

/**
 * 我的页、微信登录、设置（退出/注销）、token 失效刷新
 */
public class XjMyTabTest extends XjTestBase {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers are tracked here so they can be destroyed explicitly; Robolectric does not
     * destroy activities by itself.
     */
    final List<ActivityController<?>> started = new ArrayList<>();
    XjMainActivity main;
    View my;

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** 等界面 finish，再像系统一样销毁它（其 LiveEventBus 订阅随之结束） */
    void finished(Activity a) {
        waitUntil(a::isFinishing);
        // Closes the controller that owns a and removes it from the list; every other controller
        // stays open.
        started.removeIf(c -> {
            if (c.get() == a) c.close();
            return c.get() == a;
        });
    }

    @After
    public void closeAll() {
        // JUnit runs a subclass's @After methods before the base class's, so these screens are
        // destroyed before the event bus map is cleared.
        started.forEach(ActivityController::close);
        started.clear();
    }

    static XjApplication xj() {
        return XjApplication.getInstance();
    }

    /** 启动首页（已登录时先刷新 token）、取广告配置，再点“我的” */
    void openMyTab() {
        main = start(XjMainActivity.class, null);
        // A one-element array lets the anonymous listener set a flag the waiting lambda can read.
        boolean[] done = new boolean[1];
        xj().getADConfigInfo(main, main, new XjApplication.OnHttpListener() {
            public void onSuccess(ADConfigInfoEntity e) {
                done[0] = true;
            }

            public void onError(Throwable e) {
            }
        });
        // The My tab is opened only after the ad config has arrived and main has built
        // mXjFragmentCheckUtils; both happen asynchronously.
        waitUntil(() -> done[0] && main.mXjFragmentCheckUtils != null);
        // Index 3 of the bottom bar is the My tab.
        main.zsBinding.zsBottomBar.setCurrentItem(3);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof XjMyFragment) my = f.getView();
        }
        // A condition that is always true just drains the main looper once, so the tab's first
        // load runs.
        waitUntil(() -> true);
    }

    /** 点我的页上的一项，返回打开的界面与其链接 */
    String opened(int id) {
        my.findViewById(id).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        // An implicit intent has no component and is described by its action and data. An explicit
        // one is reduced to its simple class name, because the regex strips everything up to the
        // last dot.
        String target = i.getComponent() == null ? i.getAction() + " " + i.getData()
                : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
        // Web pages get their URL from the lianjie extra, which is appended after the class name.
        return i.hasExtra("lianjie") ? target + " " + i.getStringExtra("lianjie") : target;
    }

    /** 切到首页再切回“我的”：重新查询会员 */
    void reshow() {
        main.zsBinding.zsBottomBar.setCurrentItem(0);
        main.zsBinding.zsBottomBar.setCurrentItem(3);
    }

    String token() {
        // Reads the token straight from EasyHttp's shared request headers, which is what later
        // requests will send.
        return EasyHttp.getInstance().getCommonHeaders().headersMap.get("token");
    }

    int visibility(int id) {
        return my.findViewById(id).getVisibility();
    }

    /** 微信回传授权结果：用 SDK 自己的消息通道（MMessageActV2，带校验和）发到本应用的 WXEntryActivity */
    void wxAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle b = new Bundle();
        // The auth response is written into the bundle in the SDK's own format, plus the token key
        // the receiving side checks.
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + xj().getZS_WX_APP_ID();
        args.bundle = b;
        // send returns true only if the message was handed on; it queues a start of the app's
        // WXEntryActivity.
        assertTrue(MMessageActV2.send(app, args));
        // That queued intent is launched for real, and the entry screen must finish itself after
        // passing the code on.
        finished(start(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()));
    }

    /** 点头像打开登录页，微信回传 code 后登录完成 */
    void login(boolean tapLogin) {
        my.findViewById(R.id.zs_ava).performClick();
        XjWxToLoginActivity l = start(XjWxToLoginActivity.class, shadowOf(main).getNextStartedActivity());
        if (tapLogin) {
            l.findViewById(R.id.zs_ll_login).performClick();
            // Without the agreement box ticked, the first press only shows a toast. After ticking
            // it and moving the clock 2 s past the click guard, the second press reaches the check
            // that no WeChat client is installed.
            assertEquals("请同意勾选并同意", ShadowToast.getTextOfLatestToast());
            l.findViewById(R.id.zs_iv_login_agree).performClick();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            l.findViewById(R.id.zs_ll_login).performClick();
            assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        }
        // A fresh random code is sent on each call.
        wxAnswer("code-" + UUID.randomUUID());
        finished(l);
        waitUntil(() -> screenText(my).contains("微信用户"));
    }

    BackendServer.User user() {
        // Looks the backend record up by the user id the app saved from the login response.
        return BackendServer.users.get(xj().getZsWxLoginEn().getData().getId());
    }

    @Test
    public void myTabLoggedOutOpensEveryRow() {
        openMyTab();
        assertTrue(screenText(my).startsWith("未登录 | "));
        assertEquals(View.GONE, visibility(R.id.zs_setting));
        assertEquals("XjWxToLoginActivity", opened(R.id.zs_ava));
        assertEquals("XjWxToLoginActivity", opened(R.id.zs_name));
        assertEquals("XjWebActivity " + xj().getmZsPrivacyUrl(), opened(R.id.zs_ll_yinsi));
        assertEquals("XjWebActivity " + xj().getmZsUserUrl(), opened(R.id.zs_ll_yonghu));
        assertEquals("XjWebActivity " + xj().getmZsPersonalUrl(), opened(R.id.zs_ll_personal));
        assertEquals("XjWebActivity " + xj().getmZsThirdUrl(), opened(R.id.zs_ll_third));
        assertEquals("XjWebActivity https://beian.miit.gov.cn/#/home", opened(R.id.zs_tv_versioncode));
        assertEquals("XjAdviceActivity", opened(R.id.zs_ll_yijian));
        assertEquals("XjOpenVipActivity", opened(R.id.zs_an_kaitong));
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + app.getPackageName(), opened(R.id.zs_ll_pingjia));
        assertEquals(1, ((ViewGroup) my.findViewById(R.id.rl_ad)).getChildCount());
    }

    @Test
    public void wxLoginShowsUserAndVipAndSurvivesRestart() {
        openMyTab();
        ImageView ava = my.findViewById(R.id.zs_ava);
        Drawable before = ava.getDrawable();
        login(true);
        BackendServer.User u = user();
        // The avatar counts as loaded only once Glide has replaced the placeholder drawable with a
        // bitmap.
        waitUntil(() -> ava.getDrawable() instanceof BitmapDrawable && ava.getDrawable() != before); // Glide 载入头像
        assertTrue(screenText(my).startsWith(u.nickname + " | "));
        assertEquals(View.VISIBLE, visibility(R.id.zs_setting));
        assertEquals(u.token, token());
        // 重启应用：新的 XjApplication 从 MMKV 恢复登录
        closeAll();
        XjApplication old = xj();
        // To simulate a restart, a new XjApplication is attached to the same base context and
        // created, after which getInstance returns the new object; it must restore the login from
        // MMKV.
        XjApplication fresh = new XjApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, fresh, "attach",
                ClassParameter.from(Context.class, app.getBaseContext()));
        fresh.onCreate();
        // Calling startBackend again re-applies the base URL to EasyHttp after the new application
        // has set things up.
        startBackend(); // 替身若换了端口
        assertNotSame(old, xj());
        assertTrue(xj().isLoginZs());
        openMyTab();
        waitUntil(() -> screenText(my).startsWith(u.nickname + " | "));
        assertEquals(u.token, token());
    }

    /** 设置页：先点取消只关弹框，再确认；回到未登录 */
    void confirmInSettings(int row, Class<? extends Dialog> type) {
        my.findViewById(R.id.zs_setting).performClick();
        XjPersonalSetActivity set = start(XjPersonalSetActivity.class, shadowOf(main).getNextStartedActivity());
        set.findViewById(row).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(type.isInstance(d) && d.isShowing());
        d.findViewById(R.id.zs_tv_cel).performClick();
        // A real 500 ms pause gives any request sent by mistake time to be answered before the
        // looper is drained and the state is checked.
        SystemClock.sleep(500); // 若误发了请求，此时已有回答
        waitUntil(() -> true);
        assertFalse(d.isShowing() || set.isFinishing());
        assertTrue(xj().isLoginZs());
        // Moves the clock past the click guard, so the second press on the same row is handled.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        set.findViewById(row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.zs_tv_ok).performClick();
        finished(set);
        waitUntil(() -> screenText(my).startsWith("未登录 | "));
        assertEquals(View.GONE, visibility(R.id.zs_setting));
        assertFalse(xj().isLoginZs());
        // Logging out clears both the token header and the saved login string.
        assertEquals("", token());
        assertEquals("", xj().getZsMmkv().getString("zswxloginInfostr", "x"));
    }

    @Test
    public void settingsLogoutAndCancelAccount() {
        openMyTab();
        login(false);
        BackendServer.User u = user();
        confirmInSettings(R.id.buju_tuichu, Xj_Dialog_Logout.class);
        // Logging out only drops the server-side token; the user record remains.
        assertNull(u.token);
        assertTrue(BackendServer.users.containsKey(u.id));

        login(false);
        BackendServer.User u2 = user();
        confirmInSettings(R.id.buju_zhuxiao, Xj_Dialog_Zhuxiao.class);
        // Cancelling the account removes the user from the server.
        assertFalse(BackendServer.users.containsKey(u2.id));
    }

    @Test
    public void expiredTokenIsRefreshedOn10021And10020() {
        openMyTab();
        login(false);
        BackendServer.User u = user();
        for (int code : new int[]{10021, 10020}) {
            String old = u.token;
            // Dropping the token on the server makes the app's next request fail. In the 10020
            // round, the old token is also listed as stale and mapped to the user.
            BackendServer.tokens.remove(old);
            if (code == 10020) {
                BackendServer.staleTokens.put(old, u); // 被别处的刷新替换
            }
            // Resetting toasts ensures the wait sees a toast produced in this round, not one left
            // over from the 10021 round.
            ShadowToast.reset();
            // Switching tabs makes the My tab query membership again with the now invalid token.
            reshow();
            waitUntil(() -> "token失效了，已自动刷新了token，请重试".equals(ShadowToast.getTextOfLatestToast()));
            // 同时失效的几个请求各自刷新：等到最后一次刷新的 token 写进请求头
            waitUntil(() -> !old.equals(token()) && token().equals(u.token));
            assertEquals(u.token, token());
        }
    }
}
