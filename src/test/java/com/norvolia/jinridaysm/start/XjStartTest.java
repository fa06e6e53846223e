/*
 * Robolectric tests drive the start-up screens: the opening activity with its privacy dialog, the
 * three-page guide, the main activity's bottom bar and back key, and the token refresh for a
 * logged-in user. Each test builds an activity, acts on its views, then checks the next started
 * intent, application fields, the key-value store or BackendServer. Work after a click can finish
 * later, so the tests poll with waitUntil or idle the main looper before asserting.
 * secondStartSkipsDialogAndGuide must write its store flags before building the activity, because
 * the opener reads them while it is set up.
 */
package com.norvolia.jinridaysm.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.XjTestBase;
import com.norvolia.jinridaysm.ui.activity.XjLoadPageActivity;
import com.norvolia.jinridaysm.ui.activity.XjMainActivity;
import com.norvolia.jinridaysm.ui.activity.XjOpenActivity;
import com.norvolia.jinridaysm.ui.activity.XjOpenVipActivity;
import com.norvolia.jinridaysm.ui.fragment.XjClassifyFragment;
import com.norvolia.jinridaysm.ui.fragment.XjMainFragment;
import com.norvolia.jinridaysm.xjdialog.XjDialogPriv;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

/**
 * 启动（隐私协议、默认分类、统计与广告配置、引导/首页）、引导页、首页
 */
public class XjStartTest extends XjTestBase {

    /**
     * Polls until the activity has started another one and returns that intent;
     * getNextStartedActivity removes the entry it returns, so a later call on the same activity
     * sees the next launch or null.
     */
    private static Intent nextStarted(Activity from) {
        // A one-element array lets the lambda keep the intent it found, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstRunAgreeLoadsConfigThenGuide() {
        // This runs before the opening activity is built, so the default category list must
        // already be in the store when the test starts.
        assertTrue(XjApplication.getInstance().getZsMmkv().getString("fenleiListStr", "").contains("默认"));
        XjOpenActivity open = Robolectric.buildActivity(XjOpenActivity.class).setup().get();
        XjDialogPriv dialog = (XjDialogPriv) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The agree click is what the following assertions depend on; the refusal test shows that
        // cancel launches nothing.
        dialog.findViewById(R.id.zs_tv_ok).performClick();

        // The launch may come after asynchronous work, so the test polls instead of reading the
        // intent once.
        Intent next = nextStarted(open);
        assertEquals(XjLoadPageActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so this fails when the extra is missing; the opener must pass false
        // explicitly.
        assertFalse(next.getBooleanExtra("openPayPage", true));
        assertTrue(XjApplication.getInstance().ad_boo2);
        assertEquals("standin-ad-exit", XjApplication.getInstance().showAdIdExit);
        assertTrue(open.isFinishing());
        assertFalse(XjApplication.getInstance().getAllRootViewList().contains(null));
    }

    @Test
    public void secondStartSkipsDialogAndGuide() {
        // Both flags are set before the build, so the opener sees a returning user who has already
        // agreed.
        XjApplication.getInstance().getZsMmkv().putBoolean("zsAgreePriv", true).putBoolean("zsFirstOpen", false);
        XjOpenActivity open = Robolectric.buildActivity(XjOpenActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(XjMainActivity.class.getName(), nextStarted(open).getComponent().getClassName());
    }

    @Test
    public void refusingPrivacyLeaves() {
        XjOpenActivity open = Robolectric.buildActivity(XjOpenActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.zs_tv_cel).performClick();
        assertTrue(open.isFinishing());
        assertNull(shadowOf(open).getNextStartedActivity());
        // The default is false, so a missing key passes as well; the only failure is a stored
        // true.
        assertFalse(XjApplication.getInstance().getZsMmkv().getBoolean("zsAgreePriv", false));
    }

    @Test
    public void guideTapsAdvanceAndDragOnLastOpensTarget() {
        // With openPayPage true, leaving the last guide page must open the VIP page, as the final
        // assertion checks.
        Intent intent = new Intent().putExtra("openPayPage", true);
        XjLoadPageActivity guide = Robolectric.buildActivity(XjLoadPageActivity.class, intent).setup().get();
        ViewPager pager = guide.findViewById(R.id.pc_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Two taps move the pager from page 0 to page 2, the last of three, and the following
        // assertion checks that no activity has started yet.
        for (int page = 1; page <= 2; page++) {
            ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.iv_pic).performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        assertNull(shadowOf(guide).getNextStartedActivity());
        long t = SystemClock.uptimeMillis();
        // 最后一页往前拖（手指左移）进入目标页
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(XjOpenVipActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainTabsSwitchAndBackShowsExitAdThenHome() {
        XjMainActivity main = Robolectric.buildActivity(XjMainActivity.class).setup().get();
        // The test requests the ad config itself with empty listeners and waits for the exit-ad
        // flag before pressing back.
        XjApplication.getInstance().getADConfigInfo(main, main, new XjApplication.OnHttpListener() {
            public void onSuccess(com.norvolia.jinridaysm.adUtil.ADConfigInfoEntity e) {
            }

            public void onError(Throwable e) {
            }
        });
        waitUntil(() -> XjApplication.getInstance().ad_boo_exit);
        assertEquals(4, main.zsBinding.zsBottomBar.getChildCount());
        main.zsBinding.zsBottomBar.getChildAt(1).performClick();
        // Idling lets the fragment change from the bar click take effect before visibility is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(fragment(main, XjClassifyFragment.class).isVisible());
        assertTrue(fragment(main, XjMainFragment.class).isHidden());

        // Back must start a HOME-category intent and leave the activity unfinished.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = nextStarted(main);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void loggedInMainRefreshesToken() {
        // The stored session's token is read before the main activity starts and must be replaced
        // by it.
        loginAs("start-refresh");
        String old = XjApplication.getInstance().getZsWxLoginEn().getData().getToken();
        XjMainActivity main = Robolectric.buildActivity(XjMainActivity.class).setup().get();
        // Four bar children is the point after which the refreshed token is read.
        waitUntil(() -> main.zsBinding.zsBottomBar.getChildCount() == 4);
        // The new token must appear in the EasyHttp common headers, in the backend user record and
        // in the stored login JSON.
        String now = EasyHttp.getInstance().getCommonHeaders().headersMap.get("token");
        assertNotEquals(old, now);
        assertEquals(BackendServer.users.get(XjApplication.getInstance().getZsWxLoginEn().getData().getId()).token, now);
        assertTrue(XjApplication.getInstance().getZsMmkv().getString("zswxloginInfostr", "").contains(now));
    }

    /**
     * Returns the first fragment of the given class held by the support fragment manager, or fails
     * the test with that class name.
     */
    private static <T> T fragment(XjMainActivity main, Class<T> cls) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }
}
