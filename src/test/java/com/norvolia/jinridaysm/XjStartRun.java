/*
 * Robolectric test that walks the launch flow as a user would. It starts XjOpenActivity from a
 * launcher intent and accepts the privacy dialog if it appears. It then follows each started
 * activity and prints every screen's text. startTwice runs this first launch and then launches
 * again in the same test, so whatever the first run saved decides where the second launch lands.
 */
package com.norvolia.jinridaysm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.norvolia.jinridaysm.ui.activity.XjOpenActivity;
import com.norvolia.jinridaysm.xjdialog.XjDialogPriv;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 启动命令（README）：像桌面一样启动 XjOpenActivity，同意隐私协议、走完引导页，打印每个界面
 */
public class XjStartRun extends XjTestBase {

    private void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), XjOpenActivity.class.getName());
        Activity open = Robolectric.buildActivity(XjOpenActivity.class, launch).setup().get();
        show("启动页", open);
        // Only the most recent dialog is checked, and it is clicked only when it is the privacy
        // dialog and still showing.
        Dialog priv = ShadowDialog.getLatestDialog();
        if (priv instanceof XjDialogPriv && priv.isShowing()) {
            System.out.println("[隐私协议弹窗] " + screenText(priv.getWindow().getDecorView()));
            priv.findViewById(R.id.zs_tv_ok).performClick();
        }
        Activity current = open;
        // At most ten hops are followed, and the loop ends early when no next activity starts
        // within the wait.
        for (int i = 0; i < 10; i++) {
            Intent next = waitNext(current);
            if (next == null) {
                break;
            }
            current = Robolectric.buildActivity(classOf(next), next).setup().get();
            show(current.getClass().getSimpleName(), current);
            if (current.getClass().getSimpleName().equals("XjLoadPageActivity")) {
                //点击引导图：前两页翻页，最后一页进入首页
                android.view.ViewGroup pager = current.findViewById(R.id.pc_view_pager);
                // Three clicks on the first child page's image, with the main looper idled after
                // each so the page change is processed before the next click.
                for (int k = 0; k < 3; k++) {
                    pager.getChildAt(0).findViewById(R.id.iv_pic).performClick();
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                }
            }
        }
    }

    /** 首次启动，然后第二次启动：已同意协议、已看过引导，直接进首页 */
    @Test
    public void startTwice() {
        start();
        System.out.println("---- 第二次启动 ----");
        // No launcher intent this time, and exactly one further screen is expected; a null next
        // intent would throw in classOf.
        Activity open = Robolectric.buildActivity(XjOpenActivity.class).setup().get();
        show("启动页", open);
        Intent next = waitNext(open);
        show(classOf(next).getSimpleName(), Robolectric.buildActivity(classOf(next), next).setup().get());
    }

    /**
     * Polls for about 5 seconds of real time, idling the main looper each round so posted work can
     * start the next activity; returns null on timeout.
     */
    private static Intent waitNext(Activity from) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // An intent without an explicit component makes getComponent return null, and this
            // line then throws.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static void show(String name, Activity activity) {
        System.out.println("[" + name + "] " + screenText(activity.getWindow().getDecorView()));
    }
}
