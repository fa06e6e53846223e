/*
 * Tests the widget tab of the main screen, the widget detail screen, and the fifteen home-screen
 * widgets with their update services. The detail screen checks input, shows a live preview, saves
 * each entry as JSON in Mmkv under "providerBean" plus the widget number, and asks to pin the
 * widget. With the vivo manufacturer it shows a "not added" dialog 1.5 s after saving. The
 * Launcher shadow lets Robolectric's AppWidgetManager act as the home screen, including updates
 * addressed by provider name. Service controllers are collected in services and destroyed after
 * each test. Services draw from a background thread, so widget faces are checked with the polling
 * helper eventually.
 */
package com.norvolia.jinridaysm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.XjTestBase;
import com.norvolia.jinridaysm.data.local.XjProviderBean;
import com.norvolia.jinridaysm.ui.activity.XjAssemblyDetailActivity;
import com.norvolia.jinridaysm.ui.activity.XjMainActivity;
import com.norvolia.jinridaysm.ui.activity.XjOpenActivity;
import com.norvolia.jinridaysm.ui.provider.MyProviderTen;
import com.norvolia.jinridaysm.ui.service.UpdateWidgetService10;
import com.norvolia.jinridaysm.xjdialog.XjDialogZujian;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * 组件：组件页、组件详情（保存、请求固定到桌面、未添加提示）、15 个桌面小组件与各自的前台服务。
 * Robolectric 的 AppWidgetManager 充当桌面。
 */
@Config(shadows = XjWidgetTest.Launcher.class)
public class XjWidgetTest extends XjTestBase {

    /** 桌面：按组件名的更新交给该组件已放上的每个小组件（Robolectric 自带的影子不处理这一种） */
    @Implements(AppWidgetManager.class)
    public static class Launcher extends ShadowAppWidgetManager {
        /**
         * Looks up every widget id placed for the provider and hands them to the id-array
         * overload. A provider with no placed widgets therefore updates nothing.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /**
     * Class-name suffixes for MyProvider<Name> and layout names lt_widget_<lowercase name>,
     * indexed by widget number minus one.
     */
    private static final String[] NAMES = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight",
            "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen"};
    // 各组件画出的文字：T 文案，S 过去/还有，C 天数，D 日期，W 日期 + 星期
    private static final String[] DRAWN = {"word1=T day1=D", "word2=TS day2=D num2=C", "word3=TS num3=C",
            "word4=T num4=C", "word5=TS num5=C day5=D", "word6=T num6=C", "word7=TS num7=C",
            "word8=TS num8=C day8=D", "word9=TS num9=C day9=D", "word10=TS num10=C day10=D", "day11=W",
            "day12=W", "word13=T day13=W", "word14=T day14=W", "day15=W"};

    /**
     * The services keep scheduled work running; destroying them after each test stops it before
     * the next test begins.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();

    @After
    public void stopServices() {
        for (ServiceController<?> c : services) {
            c.destroy();
        }
    }

    @Test
    public void widgetTabShowsThisMonthAndOpensEachTemplate() {
        XjMainActivity main = Robolectric.buildActivity(XjMainActivity.class).setup().get();
        main.zsBinding.zsBottomBar.setCurrentItem(2);
        // idle(0) runs tasks that are already due without moving the clock.
        idle(0);
        assertTrue(main.findViewById(R.id.ll_vp1).isShown());
        assertFalse(main.findViewById(R.id.ll_vp2).isShown());
        for (int i = 1; i <= 15; i++) {
            // Items 1 to 10 are on the first page; the second title must be clicked before items
            // 11 to 15 can be reached.
            if (i == 11) {
                main.findViewById(R.id.ll_title2).performClick();
                assertFalse(main.findViewById(R.id.ll_vp1).isShown());
                assertTrue(main.findViewById(R.id.ll_vp2).isShown());
            }
            main.findViewById(id("ll_item" + i)).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(XjAssemblyDetailActivity.class.getName(), next.getComponent().getClassName());
            // The default of 0 is never a valid position, so a missing extra fails the check.
            assertEquals(i, next.getIntExtra("position", 0));
        }
        // 本月日历：1..月末显示，今天标记，表头从 1 号的星期排起
        LocalDate today = LocalDate.now();
        // Checks that the current month's last day is shown and that the header starts on the
        // weekday of the 1st.
        assertGrid(main, today.lengthOfMonth(), today.withDayOfMonth(1));
        for (int d = 1; d <= 31; d++) {
            // Cells 1 to 31 are checked, and only today's cell may carry the selected background.
            assertEquals("t_d_" + d, d == today.getDayOfMonth(), marked(main.findViewById(id("t_d_" + d))));
        }
    }

    @Test
    public void detailSavesEntryAndAsksToPin() throws Exception {
        ShadowBuild.setManufacturer("vivo"); // 此机型保存后 1.5 秒自查组件数
        Activity d = detail(10);
        tap(d.findViewById(R.id.zs_an_save));
        // Saving with empty text shows a toast and writes nothing; the stored value stays at the
        // default of "".
        assertEquals("请输入文案", ShadowToast.getTextOfLatestToast());
        assertEquals("", XjApplication.getInstance().getZsMmkv().getString("providerBean10", ""));

        ((EditText) d.findViewById(R.id.zs_et_word)).setText("生日");
        // The preview follows typing. Before a date is picked, the day difference is 0, which the
        // screen shows as "还有" (as the expected texts treat any count that is not positive).
        assertEquals("生日还有", text(d, "tv_word10"));
        pickDate(d, 2024, 2, 10);
        // 2024-02-10 lies in the past, so days is positive and the preview switches to "过去" with
        // that count.
        long days = ChronoUnit.DAYS.between(LocalDate.of(2024, 2, 10), LocalDate.now());
        assertEquals("2024年2月10日 生日过去 " + days + " 2024/2/10", text(d, "zs_tv_day") + " "
                + text(d, "tv_word10") + " " + text(d, "tv_num10") + " " + text(d, "tv_day10"));

        // 桌面没有添加：保存了数据，1.5 秒后提示
        tap(d.findViewById(R.id.zs_an_save));
        // The saved JSON holds the text and the picked date, with a 1-based month: 2024, 2, 10.
        XjProviderBean bean = new Gson().fromJson(XjApplication.getInstance().getZsMmkv()
                .getString("providerBean10", ""), XjProviderBean.class);
        assertEquals("生日 2024/2/10", bean.getMessage() + " " + bean.getShowYear() + "/"
                + bean.getShowMonth() + "/" + bean.getShowDay());
        // On this manufacturer, the check for a placed widget runs 1.5 s after saving; with none
        // placed, it shows the XjDialogZujian tip.
        idle(1500);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof XjDialogZujian && tip.isShowing());
        tap(tip.findViewById(R.id.zs_tv_cel));
        assertFalse(tip.isShowing());

        // 桌面接受固定：组件 10 多了一个，不再提示
        AppWidgetManager awm = AppWidgetManager.getInstance(d);
        // With pin support on, Robolectric's manager accepts the pin request and creates the
        // widget.
        shadowOf(awm).setRequestPinAppWidgetSupported(true);
        tap(d.findViewById(R.id.zs_an_save));
        assertEquals(1, awm.getAppWidgetIds(new ComponentName(d, MyProviderTen.class)).length);
        idle(1500);
        // The latest dialog is still the earlier tip, so no new tip appeared once a widget
        // existed.
        assertSame(tip, ShadowDialog.getLatestDialog());
    }

    @Test
    public void placedWidgetRunsItsServiceUntilDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager awm = AppWidgetManager.getInstance(app);
        // Saved before the widget is placed, so the service has an entry to draw.
        save(10, LocalDate.of(2024, 2, 10));
        // Placing the first widget of provider 10 runs the provider, which starts the service; the
        // service is started, not yet created.
        int widget = shadowOf(awm).createWidget(MyProviderTen.class, R.layout.lt_widget_ten);
        // 放上第一个组件 10：以前台服务启动 UpdateWidgetService10，挂出通知 10
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UpdateWidgetService10.class.getName(), start.getComponent().getClassName());
        ServiceController<UpdateWidgetService10> service = Robolectric.buildService(UpdateWidgetService10.class, start);
        // Flags 0 and start id 1 for the single start.
        services.add(service.create().startCommand(0, 1));
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The foreground notification id equals the widget number.
        assertEquals(10, shadowOf(service.get()).getLastForegroundNotificationId());
        assertNotNull(shadowOf(nm).getNotification(10));

        // Tapping the widget face starts XjOpenActivity.
        shadowOf(awm).getViewFor(widget).performClick();
        assertEquals(XjOpenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // 放了两个，删掉一个：另一个还要刷新，服务和通知 10 都留着
        int other = shadowOf(awm).createWidget(MyProviderTen.class, R.layout.lt_widget_ten);
        android.appwidget.AppWidgetProvider provider = shadowOf(awm).getAppWidgetProviderFor(widget);
        // Sent to the provider directly, because the shadow does not broadcast deletions.
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, other));
        assertNull(shadowOf(app).getNextStoppedService());
        assertNotNull(shadowOf(nm).getNotification(10));

        // 删掉最后一个（桌面随后发 DISABLED）：停掉服务，撤下通知 10
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget));
        // The shadow does not send DISABLED either; only after DISABLED are the service stopped
        // and notification 10 removed.
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals(UpdateWidgetService10.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(shadowOf(nm).getNotification(10));
    }

    @Test
    public void everyWidgetDrawsItsSavedEntry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        for (int n = 1; n <= 15; n++) {
            // 单数用过去的一天（2024-02-10 周六），双数用 3 天后
            LocalDate day = n % 2 == 1 ? LocalDate.of(2024, 2, 10) : LocalDate.now().plusDays(3);
            save(n, day);
            String name = NAMES[n - 1];
            // Provider class and layout are found by name from NAMES; for example, n = 10 gives
            // MyProviderTen and lt_widget_ten.
            int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(
                    Class.forName(pkg + ".ui.provider.MyProvider" + name).asSubclass(android.appwidget.AppWidgetProvider.class),
                    app.getResources().getIdentifier("lt_widget_" + name.toLowerCase(), "layout", pkg));
            // Only create() is called on these controllers; they are kept so stopServices destroys
            // them.
            services.add(Robolectric.buildService(Class.forName(pkg + ".ui.service.UpdateWidgetService" + n)
                    .asSubclass(android.app.Service.class)).create());
            // Positive for past dates; a date 3 days ahead gives -3.
            long days = ChronoUnit.DAYS.between(day, LocalDate.now());
            // No zero padding, for example "2024/2/10".
            String date = day.getYear() + "/" + day.getMonthValue() + "/" + day.getDayOfMonth();
            // Each pair names a TextView (tv_ plus the key) and a pattern for its expected text.
            // For n = 2, the date is 3 days ahead: "word2=TS" expects "生日还有", "num2=C" expects
            // "3", and "day2=D" expects the date.
            String[] drawn = DRAWN[n - 1].split(" ");
            boolean grid = n == 11;
            // The face is fetched anew on each try, so a later update from the background thread
            // is seen.
            eventually(() -> {
                View face = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget);
                for (String pair : drawn) {
                    String[] kv = pair.split("=");
                    // Letters are replaced in a fixed order. The inserted texts contain none of
                    // the later letters, so no replacement changes another's output.
                    assertEquals(kv[0], kv[1].replace("T", "生日").replace("S", days > 0 ? "过去" : "还有")
                            .replace("C", String.valueOf(Math.abs(days))).replace("D", date)
                            .replace("W", date + " 周" + week(day)), text(face, "tv_" + kv[0]));
                }
                if (grid) { // 2024 年 2 月：29 天，1 号周四，10 号标记
                    assertGrid(face, 29, LocalDate.of(2024, 2, 1));
                    assertTrue(marked(face.findViewById(id("t_d_10"))));
                }
            });
        }
    }

    // 桌面上先放了组件、还没在应用里保存内容：服务照常运行，不画也不崩
    @Test
    public void servicesWithNothingSavedDoNotCrash() throws Exception {
        // A thread-safe list, because exceptions arrive from service threads.
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // Routes uncaught exceptions from background threads into crashes; the finally block
        // restores the previous handler.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            for (int n = 1; n <= 15; n++) {
                // Nothing is saved for any number, so each service runs with no entry.
                services.add(Robolectric.buildService(Class.forName(XjApplication.class.getPackage().getName()
                        + ".ui.service.UpdateWidgetService" + n).asSubclass(android.app.Service.class)).create());
            }
            // Gives the services' background tasks time to run at least once.
            Thread.sleep(500);
            // Comparing with an empty list makes a failure print the collected exceptions.
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }

    @Test
    public void detailPreviewWeekdayAndMonthGrid() throws Exception {
        // The detail screen for position 11 contains the previews tv_day11 to tv_day15, which all
        // start at today's date with its weekday.
        Activity d = detail(11);
        LocalDate today = LocalDate.now();
        String date = today.getYear() + "/" + today.getMonthValue() + "/" + today.getDayOfMonth() + " 周" + week(today);
        for (int n = 11; n <= 15; n++) {
            assertEquals(date, text(d, "tv_day" + n));
        }
        // 选 28、30、31 天的月：多出的日子隐藏，表头从 1 号的星期排起
        int[][] picks = {{2023, 2, 28}, {2024, 4, 30}, {2024, 12, 28}};
        for (int[] p : picks) {
            pickDate(d, p[0], p[1], p[2]);
            LocalDate picked = LocalDate.of(p[0], p[1], p[2]);
            assertGrid(d, picked.lengthOfMonth(), picked.withDayOfMonth(1));
            assertTrue(marked(d.findViewById(id("t_d_" + p[2]))));
            assertEquals(p[0] + "/" + p[1] + "/" + p[2] + " 周" + week(picked), text(d, "tv_day11"));
        }
        // After the April pick the 30th was marked; picking December 28 must clear it.
        assertFalse(marked(d.findViewById(id("t_d_30")))); // 上一次选的 30 号不再标记
    }

    private static Activity detail(int position) {
        Application app = RuntimeEnvironment.getApplication();
        // Opened directly with the position extra, as a tap on the widget tab would do.
        return Robolectric.buildActivity(XjAssemblyDetailActivity.class,
                new Intent(app, XjAssemblyDetailActivity.class).putExtra("position", position)).setup().get();
    }

    /** 打开日期弹框，滚到 y/m/d，点确定 */
    private static void pickDate(Activity d, int y, int m, int day) throws Exception {
        // tap waits one second first, so the opening click is not dropped by the click limiter.
        tap(d.findViewById(R.id.zs_ll_choose_day));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View picker = dialog.findViewById(R.id.picker);
        Method roll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        roll.setAccessible(true);
        // Picker values are offsets from 1901 for the year, and zero-based for month and day. For
        // 2024-2-10 this gives 123, 1 and 9.
        int[] values = {y - 1901, m - 1, day - 1};
        for (int i = 0; i < 3; i++) {
            // setValueInternal with notify true triggers the value-changed callback, as a user
            // scroll does; the public setValue does not.
            roll.invoke(((android.view.ViewGroup) picker).getChildAt(i), values[i], true);
        }
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    /**
     * Cells 1 to 27 exist in every month, so only 28 to 31 are checked. For February 2024 (29
     * days), 28 and 29 are visible and 30 and 31 are gone, and t_wk_1 shows "四" because the 1st is
     * a Thursday.
     */
    private static void assertGrid(Object root, int monthDays, LocalDate first) {
        for (int d = 28; d <= 31; d++) {
            assertEquals("t_d_" + d, d <= monthDays ? View.VISIBLE : View.GONE, view(root).findViewById(id("t_d_" + d)).getVisibility());
        }
        assertEquals(week(first), text(root, "t_wk_1"));
    }

    /** 等服务的定时任务（后台线程，首次立即）把组件画完 */
    private static void eventually(Runnable check) throws InterruptedException {
        for (int i = 0; ; i++) {
            try {
                check.run();
                return;
            } catch (AssertionError e) {
                if (i == 250) {
                    throw e;
                }
            }
            Thread.sleep(20);
        }
    }

    private static void save(int n, LocalDate day) {
        // Writes the same key and JSON shape that the detail screen saves, with a 1-based month
        // and the text "生日".
        XjApplication.getInstance().getZsMmkv().putString("providerBean" + n, new Gson().toJson(
                new XjProviderBean(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), "生日")));
    }

    private static boolean marked(View cell) {
        // A cell with no background counts as unmarked.
        return cell.getBackground() != null
                && shadowOf(cell.getBackground()).getCreatedFromResId() == R.drawable.back_zujian_date_ch;
    }

    private static String week(LocalDate day) {
        // getDayOfWeek gives 1 for Monday through 7 for Sunday, and % 7 maps Sunday to index 0.
        // For example, 2024-02-10 is a Saturday, which gives 6 and "六".
        return String.valueOf("日一二三四五六".charAt(day.getDayOfWeek().getValue() % 7));
    }

    private static String text(Object root, String name) {
        return ((TextView) view(root).findViewById(id(name))).getText().toString();
    }

    private static View view(Object root) {
        // Accepts either an Activity, through its decor view, or a View such as a widget face.
        return root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
    }

    private static int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        // An unknown name gives id 0, so the later findViewById returns null.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** 点击前过 1 秒，避开防连点 */
    private static void tap(View v) {
        idle(1000);
        v.performClick();
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
