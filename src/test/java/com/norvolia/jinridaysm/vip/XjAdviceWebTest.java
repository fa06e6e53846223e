/*
 * Tests feedback submission and the web page, reaching screens from the My tab through the main,
 * fromMyTab and open helpers of XjVipTest. Feedback is sent by picking a type, filling detail and
 * contact and pressing send. A valid send appends a JSON object to BackendServer.feedbacks and
 * opens the success page. Each validation failure only shows a toast. Both buttons on the success
 * page finish the success page and the feedback activity. The web test checks the loaded privacy
 * URL and how page titles change the header.
 */
package com.norvolia.jinridaysm.vip;

import static com.norvolia.jinridaysm.vip.XjVipTest.fromMyTab;
import static com.norvolia.jinridaysm.vip.XjVipTest.main;
import static com.norvolia.jinridaysm.vip.XjVipTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.XjTestBase;
import com.norvolia.jinridaysm.ui.activity.XjAdviceActivity;
import com.norvolia.jinridaysm.ui.activity.XjAdviceSuccActivity;
import com.norvolia.jinridaysm.ui.activity.XjMainActivity;
import com.norvolia.jinridaysm.ui.activity.XjWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/**
 * 意见反馈（类型、检查、提交到后端、成功页）与网页
 */
public class XjAdviceWebTest extends XjTestBase {

    /**
     * setText notifies the field's text watchers, so the counter checked later updates as if the
     * user had typed.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Gives the drawable resource id the view's background was created from, which tells the
     * selected and unselected button styles apart.
     */
    static int bgRes(Activity a, int id) {
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void feedbackIsSavedAndSuccessGoesHome() {
        XjMainActivity main = main();
        XjAdviceActivity advice = fromMyTab(main, R.id.zs_ll_yijian, XjAdviceActivity.class);
        // Type button 3 gives the type "产品建议" checked on the saved record; it takes the ok
        // background and button 1 the cancel one.
        advice.findViewById(R.id.an_style3).performClick();
        assertEquals(R.drawable.back_bt_ok, bgRes(advice, R.id.an_style3));
        assertEquals(R.drawable.back_bt_cancel, bgRes(advice, R.id.an_style1));
        // nanoTime makes the text unique, so the last saved feedback can be matched to this run.
        String text = "提醒没有按时响铃 " + System.nanoTime();
        type(advice, R.id.et_detail, text);
        type(advice, R.id.et_lianxi_info, "user@example.org");
        // The counter shows the text length over the 500 limit, for example a 12-character text
        // gives "12/500".
        assertEquals(text.length() + "/500", ((TextView) advice.findViewById(R.id.wz_problem_num)).getText().toString());
        advice.findViewById(R.id.an_pull).performClick();
        XjAdviceSuccActivity succ = open(XjAdviceSuccActivity.class);
        // The success page opens only after the send, so the last entry is this submission.
        JsonObject saved = BackendServer.feedbacks.get(BackendServer.feedbacks.size() - 1);
        assertEquals(text, saved.get("feedbackContennt").getAsString());
        assertEquals("产品建议", saved.get("type").getAsString());
        assertEquals("user@example.org", saved.get("contactInformation").getAsString());
        // 返回首页：关掉成功页和反馈页，切到首页
        succ.findViewById(R.id.zs_tv_tomain).performClick();
        // Idling lets the switch to the home tab take effect before its selection is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(succ.isFinishing() && advice.isFinishing());
        assertTrue(main.zsBinding.zsBottomBar.getChildAt(0).isSelected());
    }

    @Test
    public void feedbackChecksStopSending() {
        XjAdviceActivity advice = Robolectric.buildActivity(XjAdviceActivity.class).setup().get();
        int sent = BackendServer.feedbacks.size();
        // Each row is detail, contact and expected toast, in check order: an empty detail, then
        // "abcd" at 4 characters under the minimum of 5, then "abcde" at exactly 5 passing the
        // length check but failing on the empty contact.
        String[][] cases = {{"", "x", "请填写问题说明"}, {"abcd", "x", "问题说明字数不得少于5个"}, {"abcde", "", "请填写联系方式"}};
        for (String[] c : cases) {
            type(advice, R.id.et_detail, c[0]);
            type(advice, R.id.et_lianxi_info, c[1]);
            advice.findViewById(R.id.an_pull).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // Idling first means any send queued by the clicks would reach the backend before the
        // count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, BackendServer.feedbacks.size());
        // peek leaves the queue untouched, and the application-level shadow sees a start made from
        // any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // 成功页的返回也关掉反馈页
        XjAdviceSuccActivity succ = Robolectric.buildActivity(XjAdviceSuccActivity.class).setup().get();
        succ.findViewById(R.id.zs_back).performClick();
        assertTrue(succ.isFinishing() && advice.isFinishing());
    }

    @Test
    public void webPageLoadsUrlAndTakesTitle() {
        XjWebActivity web = fromMyTab(main(), R.id.zs_ll_yinsi, XjWebActivity.class);
        WebView view = web.findViewById(R.id.zs_view_web);
        TextView title = web.findViewById(R.id.wz_title);
        assertEquals(XjApplication.getInstance().getmZsPrivacyUrl(), shadowOf(view).getLastLoadedUrl());
        // Calling the chrome client directly stands for the page reporting its title.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "隐私政策");
        assertEquals("隐私政策", title.getText().toString());
        // 标题是域名（含 .com）时不换
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "www.example.com");
        assertEquals("隐私政策", title.getText().toString());
        web.findViewById(R.id.tp_back).performClick();
        assertTrue(web.isFinishing());
    }
}
