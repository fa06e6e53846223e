/*
 * Tests the membership purchase screen under Robolectric, from the package list to the case where
 * a payment counts. The first test covers the package texts loaded from BackendServer, the
 * selection markers, the countdown and the agreement link. The second covers the agreement gate,
 * login before paying, and WeChat and Alipay orders that stay unpaid. The third covers the test
 * itself marking the user a member in BackendServer before a successful WeChat answer. The helpers
 * chain together: fromMyTab clicks a view on the "我的" tab, started finds the Intent that click
 * produced, and open builds the activity from it. BackendServer.orders and tokens are static, so
 * the tests count orders from the size before an action and read the newest with lastOrder.
 */
package com.norvolia.jinridaysm.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.XjTestBase;
import com.norvolia.jinridaysm.databinding.XjActivityOpenVipNewBinding;
import com.norvolia.jinridaysm.ui.activity.XjMainActivity;
import com.norvolia.jinridaysm.ui.activity.XjOpenSuccActivity;
import com.norvolia.jinridaysm.ui.activity.XjOpenVipActivity;
import com.norvolia.jinridaysm.ui.activity.XjWebActivity;
import com.norvolia.jinridaysm.ui.activity.XjWxToLoginActivity;
import com.norvolia.jinridaysm.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.backend.BackendServer;

/**
 * 开通会员：套餐、勾选协议、需登录、微信/支付宝下单后未支付；付费只在测试里由后端替身标记
 */
public class XjVipTest extends XjTestBase {

    /**
     * Polls through waitUntil until an activity of class cls has been started, and returns the
     * Intent that started it. getNextStartedActivity pops each Intent it returns, so any Intents
     * for other classes found while looking are consumed and lost. The one-element array carries
     * the result out of the lambda, which may only capture effectively final locals.
     */
    static Intent started(Class<?> cls) {
        Intent[] got = new Intent[1];
        waitUntil(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && cls.getName().equals(i.getComponent().getClassName())) got[0] = i;
            return got[0] != null;
        });
        return got[0];
    }

    /**
     * Builds the activity from the very Intent that launched it, so its extras reach it, then runs
     * it through setup to the resumed, visible state.
     */
    static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** 首页切到“我的”，点其中的 view，打开它启动的界面 */
    static <T extends Activity> T fromMyTab(XjMainActivity main, int viewId, Class<T> cls) {
        // Index 3 is the "我的" tab. Idling the main looper lets the page switch finish before the
        // view is looked up by id.
        main.zsBinding.zsBottomBar.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(viewId).performClick();
        return open(cls);
    }

    static XjMainActivity main() {
        return Robolectric.buildActivity(XjMainActivity.class).setup().get();
    }

    /**
     * zs_back is only used as some view inside the data-bound layout; findBinding returns the
     * binding attached to that layout.
     */
    static XjActivityOpenVipNewBinding b(XjOpenVipActivity a) {
        return DataBindingUtil.findBinding(a.findViewById(R.id.zs_back));
    }

    /**
     * Gives the resource id the background drawable was inflated from, so assertions can compare
     * it with R.mipmap and R.drawable ids.
     */
    static int bgRes(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** 微信登录：像 WXEntryActivity 一样把授权码交给打开的登录页 */
    static void wxLogin(String code) {
        // The login page must be open before the code is posted on the "wxLogin" channel, because
        // it is the receiver of that post. The call then waits until the application reports a
        // logged-in user.
        open(XjWxToLoginActivity.class);
        LiveEventBus.get("wxLogin").post(code);
        waitUntil(() -> XjApplication.getInstance().isLoginZs());
    }

    /** 微信客户端的支付结果：经 SDK 的消息通道送到 WXPayEntryActivity */
    static void wxPayAnswer(int errCode) {
        // Builds a PayResp with the given errCode and serialises it into a bundle addressed to
        // WXPayEntryActivity. It sends that bundle the way the WeChat client would, then opens the
        // entry activity from the started Intent and checks that it finished itself after handling
        // the answer. In these tests 0 is used for success and -2 for cancel.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://pay";
        args.bundle = new android.os.Bundle();
        resp.toBundle(args.bundle);
        // Marks the bundle as a WeChat message, using the SDK's own token key and value constants.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        assertTrue(open(WXPayEntryActivity.class).isFinishing());
    }

    static BackendServer.Order lastOrder() {
        // Throws if no order exists yet, so call it only after waiting for the order count to
        // grow.
        return BackendServer.orders.get(BackendServer.orders.size() - 1);
    }

    @Test
    public void packagesFromBackendFillTheScreen() {
        XjOpenVipActivity vip = fromMyTab(main(), R.id.zs_an_kaitong, XjOpenVipActivity.class);
        XjActivityOpenVipNewBinding v = b(vip);
        // A yearly price of "68" on screen signals that the packages have arrived from the
        // backend.
        waitUntil(() -> v.tvYearNum.getText().toString().equals("68"));
        String s = screenText(vip.getWindow().getDecorView());
        // The full screen text is passed as the assert message, so a failure prints what was
        // actually shown. The order checked is yearly (recommended) first, then monthly, then
        // half-year, each with its price, period and crossed-out price.
        assertTrue(s, s.contains("未登录 | 限时特惠") && s.contains("年度会员 | 68 | /年 | ￥198 | 推荐 | 月度会员 | 12 | /月 | ￥30 | 半年会员 | 38 | /半年 | ￥98"));
        // Tests only the strike-through bit of the paint flags; other flags may be set too.
        assertTrue((v.tishiMonthHint.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.GONE, v.tvCommend2.getVisibility());
        // The first package starts out selected.
        assertEquals(R.mipmap.xj_ic_pay_choose, bgRes(v.bujuLlPackage1));
        // 点第二个套餐、支付宝：标记跟着变
        v.bujuPackage2.performClick();
        v.bujuAliPay.performClick();
        assertEquals(R.drawable.xj_bj_pay_type_noch, bgRes(v.bujuLlPackage1));
        assertEquals(R.mipmap.xj_ic_pay_choose, bgRes(v.bujuLlPackage2));
        assertEquals(R.mipmap.xj_ic_choose_classify, shadowOf(v.tpAlipay.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.zsic_pay_noch, shadowOf(v.tpWechat.getDrawable()).getCreatedFromResId());
        // 倒计时每秒走
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two one-second ticks on the paused main looper move the countdown two seconds, to
        // 23:59:58.
        assertEquals("限时特惠即将结束：23:59:58", v.tvTimeLimit.getText().toString());
        // 充值协议
        v.tvUserP.performClick();
        // The agreement link opens XjWebActivity, with the application's pay URL in the "lianjie"
        // extra.
        assertEquals(XjApplication.getInstance().getmZsPayUrl(), started(XjWebActivity.class).getStringExtra("lianjie"));
        v.zsBack.performClick();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void agreementLoginAndPayStayUnpaid() {
        // Built directly rather than through the main screen, so no user is logged in.
        XjOpenVipActivity vip = Robolectric.buildActivity(XjOpenVipActivity.class).setup().get();
        XjActivityOpenVipNewBinding v = b(vip);
        waitUntil(() -> v.tvYearNum.getText().toString().equals("68"));
        // Clears the queue of started activities, so the null peeks below only see Intents caused
        // by the clicks that follow.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        v.zsTvKaitong.performClick();
        assertEquals("请同意《用户充值协议》", ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity does not consume the Intent; here nothing may have been started
        // while the agreement is unchecked.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // 勾选后未登录：去登录（为支付），登录后接着用微信下单
        v.ivUserP.performClick();
        // With the agreement checked but no login, the click opens the login page; after login the
        // screen goes on to place the WeChat order by itself.
        v.zsTvKaitong.performClick();
        int orders = BackendServer.orders.size();
        // nanoTime gives a different login code on each run.
        wxLogin("vip-unpaid-" + System.nanoTime());
        waitUntil(() -> BackendServer.orders.size() > orders);
        int userId = XjApplication.getInstance().getZsWxLoginEn().getData().getId();
        assertEquals("wx", lastOrder().payType);
        // No package or pay type was chosen, so the defaults are package 1 and WeChat.
        assertEquals(1, lastOrder().packageId);
        assertEquals(userId, lastOrder().userId);
        waitUntil(() -> v.zsName.getText().toString().startsWith("微信用户"));
        // 微信返回“取消”：不算开通
        wxPayAnswer(-2);
        // 支付宝：下单后 SDK 未支付，提示支付失败
        v.bujuPackage3.performClick();
        v.bujuAliPay.performClick();
        // Package 3 with Alipay: an order is created, and the Alipay SDK in the test run does not
        // complete payment, which ends in the "支付失败" toast.
        v.zsTvKaitong.performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("alipay", lastOrder().payType);
        assertEquals(3, lastOrder().packageId);
        shadowOf(Looper.getMainLooper()).idle();
        // Neither cancelled payment may start a page such as the success screen, or make the user
        // a member.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(XjApplication.getInstance().isZsVip());
        assertEquals(View.GONE, v.ivVip.getVisibility());
    }

    @Test
    public void paidOnlyWhenBackendMarksMember() {
        XjMainActivity main = main();
        main.zsBinding.zsBottomBar.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the name on the "我的" tab while logged out leads to the login page that wxLogin
        // opens.
        main.findViewById(R.id.zs_name).performClick();
        wxLogin("vip-paid-" + System.nanoTime());
        XjOpenVipActivity vip = fromMyTab(main, R.id.zs_an_kaitong, XjOpenVipActivity.class);
        XjActivityOpenVipNewBinding v = b(vip);
        waitUntil(() -> v.tvYearNum.getText().toString().equals("68"));
        v.ivUserP.performClick();
        // Places a WeChat order for the default package; that order is still unpaid at this point.
        v.zsTvKaitong.performClick();
        // 测试代码在后端替身标记付费（应用里没有变成会员的路）
        BackendServer.User u = BackendServer.tokens.get(XjApplication.getInstance().getZsWxLoginEn().getData().getToken());
        u.isMember = true;
        u.time = "2099-01-01";
        wxPayAnswer(0);
        // A success answer with membership set on the backend leads to the success page; open
        // builds it from the Intent that started it.
        XjOpenSuccActivity succ = open(XjOpenSuccActivity.class);
        assertEquals(View.VISIBLE, v.ivVip.getVisibility());
        waitUntil(() -> XjApplication.getInstance().isZsVip());
        TextView day = main.findViewById(R.id.zs_tv_vip_target_day);
        waitUntil(() -> day.getText().toString().equals("会员到期：2099-01-01"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.zs_rl_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.zs_rl_no_vip).getVisibility());
        // 支付宝成功事件同样让“我的”重新查会员
        u.time = "2099-06-01";
        // An empty payload is enough; only the event itself makes the "我的" tab query the
        // membership again, which picks up the new expiry date.
        LiveEventBus.get("aliPaySucceed").post("");
        waitUntil(() -> day.getText().toString().equals("会员到期：2099-06-01"));
        // 回首页：关掉开通页，切到首页
        succ.findViewById(R.id.zs_tv_to_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The "to main" button finishes both the success page and the purchase page, and selects
        // the first bottom tab.
        assertTrue(succ.isFinishing() && vip.isFinishing());
        assertTrue(main.zsBinding.zsBottomBar.getChildAt(0).isSelected());
    }
}
