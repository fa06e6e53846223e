/*
 * Runs every subclass under Robolectric and prepares shared state around each test. Before each
 * test, the app's EasyHttp base URL is pointed at the address that BackendServer.start returns for
 * the configured base URL. After each test, the LiveEventBus channel map is emptied by reflection.
 * Tests wait for asynchronous work with waitUntil, which keeps draining the main looper until a
 * condition holds or ten seconds pass, and loginAs builds on it to log in through the app's own
 * login screen. screenText flattens the visible text of a view tree into one string for
 * assertions.
 */
package com.norvolia.jinridaysm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.core.LiveEventBusCore;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * 测试公共部分：启动后端替身，等待异步请求回到主线程，读取界面文字
 */
@RunWith(RobolectricTestRunner.class)
public abstract class XjTestBase {

    @Before
    public void startBackend() {
        //端口被占用时替身换了端口，应用随之指向它
        com.zhouyou.http.EasyHttp.getInstance().setBaseUrl(
                BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.zs_base_url)));
    }

    /** LiveEventBus 是进程内单例：测试后清空，上个测试里没销毁的界面不再收到后面的事件 */
    @After
    public void clearEventBus() throws Exception {
        // The map sits in a private field of LiveEventBusCore, so it is read through reflection;
        // clearing it drops every channel registered so far in the process.
        Field bus = LiveEventBusCore.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveEventBusCore.get())).clear();
    }

    /** 反复处理主线程消息，直到条件成立（网络请求在后台线程完成） */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline uses the real wall clock, because network replies come back on background
        // threads in real time. Each round drains the main looper, checks the condition, and then
        // sleeps 20 ms of real time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        Assert.fail("条件未在 10 秒内成立");
    }

    /** 走应用自己的登录路径：登录页收到微信回传的 code 后向后端换取用户与 token */
    public static void loginAs(String code) {
        // setup() drives the login activity through resume before the code is posted, so the
        // screen is already listening on the wxLogin channel when the code arrives.
        org.robolectric.Robolectric.buildActivity(com.norvolia.jinridaysm.ui.activity.XjWxToLoginActivity.class).setup();
        com.jeremyliao.liveeventbus.LiveEventBus.get("wxLogin").post(code);
        waitUntil(() -> XjApplication.getInstance().isLoginZs());
    }

    /** 界面上所有可见文字 */
    public static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden or gone view cuts off its whole subtree, so text inside a GONE container never
        // appears.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views are visited parent first, then children in order, and each non-empty text is
        // followed by " | ". For example, a title "A" above a button "B" gives "A | B | ", and the
        // tests match on that exact separator.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
