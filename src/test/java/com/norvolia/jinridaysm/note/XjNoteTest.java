/*
 * Tests the note screens: the home list and category strip, adding notes through the date, time,
 * repeat and class dialogs, the free-save limit, the detail screen's background, screenshot and
 * share actions, and editing and deleting. Notes and classes are seeded as Gson JSON in MMKV, and
 * a LiveEventBus post makes the home screen reload them. CalendarStore, registered before each
 * test under the calendar authority, keeps the app's calendar inserts in memory, so the reminder
 * start times can be compared with series(). Expected day counts and dates are derived from TODAY,
 * so every test is written relative to the real current date.
 */
package com.norvolia.jinridaysm.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.XjTestBase;
import com.norvolia.jinridaysm.adUtil.Tanc_vipLimit;
import com.norvolia.jinridaysm.data.local.XjFlBean;
import com.norvolia.jinridaysm.data.local.XjFlListEntity;
import com.norvolia.jinridaysm.data.local.XjNoteBean;
import com.norvolia.jinridaysm.data.local.XjNoteBeanListEntity;
import com.norvolia.jinridaysm.ui.activity.XjMainActivity;
import com.norvolia.jinridaysm.ui.activity.XjNoteAddActivity;
import com.norvolia.jinridaysm.ui.activity.XjNoteDetailActivity;
import com.norvolia.jinridaysm.ui.activity.XjNoteEditActivity;
import com.norvolia.jinridaysm.ui.activity.XjOpenVipActivity;
import com.norvolia.jinridaysm.xjadapter.XjClassifyAdapter;
import com.norvolia.jinridaysm.xjadapter.XjNoteLinearAdapter;
import com.norvolia.jinridaysm.xjdialog.XjDialogDate;
import com.norvolia.jinridaysm.xjdialog.Xj_Dialog_Note_Delete;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 记录：首页、新增、详情、编辑
 */
@Config(qualifiers = "w400dp-h900dp")
public class XjNoteTest extends XjTestBase {
    // 应用用 Calendar.getInstance() 取当天（真实时钟）
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Set by openMain; every home() and strip() lookup goes through it.
     */
    private XjMainActivity main;

    @Before
    public void phone() {
        // 手机上有系统日历
        Robolectric.buildContentProvider(CalendarStore.class).create(CalendarContract.AUTHORITY);
    }

    @Test
    public void homeTabListsSelectedCategorySorted() {
        openMain();
        assertEquals(View.VISIBLE, home().findViewById(R.id.zs_ll_no_data).getVisibility());
        assertEquals(View.GONE, home().findViewById(R.id.zs_view_top).getVisibility());

        // 丙, the nearest upcoming 默认 note, fills the top card, which is why its title and 还有 share
        // one text and its target date is shown. The other 默认 notes follow in the list, and 丁 is
        // left out because it belongs to 生日.
        seed(note("甲", "默认", "不重复", TODAY.minusDays(3)), note("乙", "默认", "不重复", TODAY.plusDays(5)),
                note("丙", "默认", "不重复", TODAY.plusDays(1)), note("今", "默认", "不重复", TODAY),
                note("丁", "生日", "不重复", TODAY.plusDays(2)));
        // 未到的离今天近的在前，其后是今天和已过的
        assertEquals("倒数日 | 添加 | 默认 | 生日 | 丙还有 | 1 | 天 | 目标日：" + ymd(TODAY.plusDays(1))
                + " | 乙 | 还有 | 5 | 天 | 今 | 还有 | 0 | 天 | 甲 | 已经 | 3 | 天 | ", screenText(home()));
        // The first chip, 默认, starts selected.
        assertTrue(strip().getDatas().get(0).isCheck());

        // The second chip, 生日, switches the list to 丁 alone and moves the selection to it.
        tap(((RecyclerView) home().findViewById(R.id.zs_type_recyc)).getChildAt(1).findViewById(R.id.zs_out_layout));
        assertEquals("倒数日 | 添加 | 默认 | 生日 | 丁还有 | 2 | 天 | 目标日：" + ymd(TODAY.plusDays(2)) + " | ",
                screenText(home()));
        assertTrue(strip().getDatas().get(1).isCheck() && !strip().getDatas().get(0).isCheck());

        tap(home().findViewById(R.id.zs_view_top));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(XjNoteDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the note as JSON in the remindEventBean extra.
        assertTrue(detail.getStringExtra("remindEventBean").contains("丁"));
        tap(home().findViewById(R.id.zs_top_add));
        assertEquals(XjNoteAddActivity.class.getName(), started(main));
    }

    @Test
    public void addNotesThroughDialogs() {
        openMain();
        // 农历：明年正月初一，目标日按农历显示
        tap(home().findViewById(R.id.zs_top_add));
        XjNoteAddActivity add = next(main);
        type(add, "春节");
        tap(add.findViewById(R.id.zs_ll_choose_day));
        // The first tap only shows a dialog explaining the calendar permission; the date dialog
        // opens after grant answers the system request.
        assertTrue(screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("日历权限"));
        grant(add);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof XjDialogDate && d.isShowing());
        // Switches the date wheels to the lunar calendar before the year, month and day are
        // picked.
        tap(d.findViewById(R.id.t_nongli));
        pickDate(d, TODAY.getYear() + 1, "正月", "初一");
        String lunar = text(d, R.id.t_set_date);
        assertTrue(lunar, lunar.endsWith("年正月初一"));
        tap(d.findViewById(R.id.tv_ok));
        // The add screen shows exactly the text the dialog built.
        assertEquals(lunar, text(add, R.id.zs_tv_day));
        chooseDefault(add);
        pickRepeat(add, 0);
        tap(add.findViewById(R.id.xj_iv_type5));
        tap(add.findViewById(R.id.zs_an_save));
        assertTrue(add.isFinishing());
        // The saved note sits in the top card, with its target date shown in the lunar form.
        assertTrue(screenText(home()).contains("春节还有 | ") && screenText(home()).endsWith("目标日：" + lunar + " | "));

        // 公历：去年 12 月 10 日起每月重复，09:30 提醒，写入 10 个日程
        tap(home().findViewById(R.id.zs_top_add));
        add = next(main);
        type(add, "还款");
        tap(add.findViewById(R.id.zs_ll_choose_day));
        d = ShadowDialog.getLatestDialog();
        pickDate(d, TODAY.getYear() - 1, "12月", "10日");
        assertTrue(text(d, R.id.t_set_date).startsWith((TODAY.getYear() - 1) + "年12月10日 周"));
        tap(d.findViewById(R.id.tv_ok));
        assertEquals((TODAY.getYear() - 1) + "年12月10日", text(add, R.id.zs_tv_day));
        tap(add.findViewById(R.id.zs_tv_time));
        d = ShadowDialog.getLatestDialog();
        // Wheel 0 of the time picker is the hour and wheel 1 is the minute.
        roll(wheel(d.findViewById(R.id.time_picker), 0), 9);
        roll(wheel(d.findViewById(R.id.time_picker), 1), 30);
        tap(d.findViewById(R.id.tv_ok));
        assertEquals("09:30", text(add, R.id.zs_tv_time));
        chooseDefault(add);
        pickRepeat(add, 3);
        // Index 3 of the repeat wheel is 月重复; index 2 gives 周重复 and index 4 gives 年重复, as later
        // assertions show.
        assertEquals("月重复", text(add, R.id.zs_tv_chongfu));
        tap(add.findViewById(R.id.xj_iv_type3));
        tap(add.findViewById(R.id.zs_an_save));
        // Saved notes keep the order they were added in.
        assertEquals(Arrays.asList("春节", "还款"), Arrays.asList(stored().get(0).getTitle(), stored().get(1).getTitle()));
        // The optional separator covers both layouts: the title and 还有 in one text in the top
        // card, or in separate texts in a list row.
        assertTrue(screenText(home()).matches(".*还款( \\| )?还有 \\| " + (tenth().toEpochDay() - TODAY.toEpochDay()) + " .*"));
        // The reminders start at the next 10th at 09:30, not at last December's start date, and
        // ten monthly entries are written.
        assertEquals(series(tenth(), ChronoUnit.MONTHS, 9, 30), events("还款"));
    }

    @Test
    public void addChecksAndFreeSaveLimit() {
        openMain();
        // The seeded title is used to trigger the duplicate-name check.
        seed(note("已有", "默认", "不重复", TODAY));
        tap(home().findViewById(R.id.zs_top_add));
        XjNoteAddActivity add = next(main);
        View save = add.findViewById(R.id.zs_an_save);
        tap(save);
        // The checks run in this order: title, duplicate title, class, repeat, then icon.
        assertEquals("请填写标题", getTextOfLatestToast());
        type(add, "已有");
        tap(save);
        assertEquals("已存在相同的事件名称", getTextOfLatestToast());
        type(add, "新的");
        tap(save);
        assertEquals("请选择分类", getTextOfLatestToast());
        chooseDefault(add);
        tap(save);
        assertEquals("请选择提醒周期", getTextOfLatestToast());
        pickRepeat(add, 2);
        // 再打开重复、时间弹框又取消：仍是周重复，也没有设时间
        tap(add.findViewById(R.id.zs_ll_choose_chongfu));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cel));
        tap(add.findViewById(R.id.zs_tv_time));
        // The time field asks for the calendar permission first; the time dialog appears only
        // after it is granted.
        grant(add);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cel));
        assertEquals("周重复", text(add, R.id.zs_tv_chongfu));
        tap(save);
        assertEquals("请选择图标", getTextOfLatestToast());
        tap(add.findViewById(R.id.xj_iv_type0));
        // Choosing the icon saves nothing by itself; only the seeded note is stored.
        assertEquals(1, stored().size());

        // 免费次数用完、非会员、激励广告开着：弹限制框，不保存
        XjApplication.getInstance().getZsMmkv().putInt("popTimes", 0);
        XjApplication.getInstance().ad_boo_reward2 = true;
        tap(save);
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(limit instanceof Tanc_vipLimit && limit.isShowing());
        tap(limit.findViewById(R.id.tp_viplimit_delete));
        // Closing the limit dialog also saves nothing.
        assertTrue(!limit.isShowing() && stored().size() == 1);
        tap(save);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tp_viplimit_open));
        assertEquals(XjOpenVipActivity.class.getName(), started(add));
        assertEquals(1, stored().size());
        // 看完视频多一次
        tap(save);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tp_viplimit_see_id));
        // Watching the video raises popTimes from 0 to 1, and the save that follows uses it up
        // again.
        assertEquals(1, XjApplication.getInstance().getZsMmkv().getInt("popTimes", 999));
        tap(save);
        assertTrue(add.isFinishing());
        // The saved note keeps 周重复, and its time is 0:0 because the time dialog was cancelled.
        assertEquals("新的 周重复 0:0", stored().get(1).getTitle() + " " + stored().get(1).getSameStr() + " "
                + stored().get(1).getShowHour() + ":" + stored().get(1).getShowMinete());
        assertEquals(0, XjApplication.getInstance().getZsMmkv().getInt("popTimes", 999));
    }

    @Test
    public void detailBackgroundScreenshotShare() {
        openMain();
        seed(note("毕业", "默认", "不重复", TODAY.minusDays(10)));
        tap(home().findViewById(R.id.zs_view_top));
        XjNoteDetailActivity detail = next(main);
        // The target line ends with the weekday of the date.
        String target = target(TODAY.minusDays(10));
        assertEquals("毕业已过 10 " + target, shows(detail));

        // 换背景：存下，重开详情仍是它
        tap(detail.findViewById(R.id.zs_ll_beij));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // The fourth background (index 3) closes the popup and is stored as bgSourceNum 3.
        tap(((RecyclerView) pop.getContentView().findViewById(R.id.buju_bg_recyc)).getChildAt(3).findViewById(R.id.iv_bj));
        assertTrue(!pop.isShowing() && stored().get(0).getBgSourceNum() == 3);
        // A new detail screen opened from home must show the stored background.
        tap(home().findViewById(R.id.zs_view_top));
        XjNoteDetailActivity again = next(main);
        assertEquals(R.mipmap.xj_ic_bg3, shadowOf(again.findViewById(R.id.tp_all_bg).getBackground()).getCreatedFromResId());

        // 存图：授权后截图进相册，隐藏的栏回来
        tap(detail.findViewById(R.id.zs_ll_download));
        grant(detail);
        assertEquals("图片保存成功", getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.buju_bottom).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.buju_top_view).getVisibility());

        tap(detail.findViewById(R.id.zs_ll_share));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The share intent is wrapped in a chooser, and the real text sits in the chooser's
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("毕业已过10天\n" + target,
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void editThenDelete() {
        openMain();
        XjNoteBean old = note("纪念", "默认", "不重复", TODAY.plusDays(20));
        old.setShowHour(8);
        old.setPicResourceNum(2);
        old.setBgSourceNum(4);
        seed(old);
        // A calendar event is pre-inserted under the old title, so the test can check that the
        // edit removes old reminders.
        ContentValues ev = new ContentValues();
        ev.put(CalendarContract.Events.TITLE, "纪念");
        ev.put(CalendarContract.Events.DTSTART, millis(TODAY.plusDays(20), 8, 0));
        main.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, ev);
        tap(home().findViewById(R.id.zs_view_top));
        XjNoteDetailActivity detail = next(main);
        tap(detail.findViewById(R.id.zs_iv_edit));
        XjNoteEditActivity edit = next(detail);
        assertEquals("纪念 " + ymd(TODAY.plusDays(20)) + " 08:00 默认 不重复", text(edit, R.id.zs_et_title) + " "
                + text(edit, R.id.zs_tv_day) + " " + text(edit, R.id.zs_tv_time) + " " + text(edit, R.id.zs_tv_type)
                + " " + text(edit, R.id.zs_tv_chongfu));
        // Icon 2, the stored picResourceNum, is shown as selected by having a background.
        assertTrue(edit.findViewById(R.id.xj_iv_type2).getBackground() != null);

        // 改名、改到去年 12 月 10 日、每月重复
        type(edit, "纪念日");
        tap(edit.findViewById(R.id.zs_ll_choose_day));
        Dialog d = ShadowDialog.getLatestDialog();
        pickDate(d, TODAY.getYear() - 1, "12月", "10日");
        tap(d.findViewById(R.id.tv_ok));
        pickRepeat(edit, 3);
        // 再打开时间、重复弹框又取消：仍是 08:00、月重复
        tap(edit.findViewById(R.id.zs_tv_time));
        grant(edit);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cel));
        tap(edit.findViewById(R.id.zs_ll_choose_chongfu));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cel));
        tap(edit.findViewById(R.id.zs_an_save));
        assertTrue(edit.isFinishing());

        LocalDate next = tenth();
        String days = String.valueOf(next.toEpochDay() - TODAY.toEpochDay());
        // The detail screen that stayed open updates in place to show the edited note.
        assertEquals("纪念日还有 " + days + " " + target(next), shows(detail));
        assertTrue(screenText(home()).contains("纪念日还有 | " + days));
        assertEquals(1, stored().size());
        // Editing keeps the background chosen earlier.
        assertEquals(4, stored().get(0).getBgSourceNum());
        // The old reminders are removed and ten new monthly ones are written under the new title.
        assertTrue(events("纪念").isEmpty());
        assertEquals(series(next, ChronoUnit.MONTHS, 8, 0), events("纪念日"));

        // 编辑后回到详情换背景：存下的仍是改过的记录
        tap(detail.findViewById(R.id.zs_ll_beij));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(((RecyclerView) pop.getContentView().findViewById(R.id.buju_bg_recyc)).getChildAt(3).findViewById(R.id.iv_bj));
        // A background change made after the edit is saved onto the edited record, not a stale
        // copy.
        assertEquals("纪念日 3", stored().get(0).getTitle() + " " + stored().get(0).getBgSourceNum());

        // 改成每年重复：去年 12 月 10 日的下一次
        tap(detail.findViewById(R.id.zs_iv_edit));
        edit = next(detail);
        pickRepeat(edit, 4);
        tap(edit.findViewById(R.id.zs_an_save));
        LocalDate yearly = LocalDate.of(TODAY.getYear(), 12, 10);
        // A yearly repeat from 10 December falls on this year's 10 December, or next year's if
        // that date has passed.
        yearly = yearly.isBefore(TODAY) ? yearly.plusYears(1) : yearly;
        assertEquals("纪念日还有 " + (yearly.toEpochDay() - TODAY.toEpochDay()) + " " + target(yearly), shows(detail));

        // 删除：确认框里点删除，处处消失
        tap(detail.findViewById(R.id.zs_iv_edit));
        edit = next(detail);
        tap(edit.findViewById(R.id.zs_an_delete));
        d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof Xj_Dialog_Note_Delete && d.isShowing());
        tap(d.findViewById(R.id.delete_ok));
        assertTrue(stored().isEmpty() && events("纪念日").isEmpty());
        // Deleting closes both the edit and detail screens and leaves home in its empty state.
        assertTrue(edit.isFinishing() && detail.isFinishing());
        assertEquals(View.VISIBLE, home().findViewById(R.id.zs_ll_no_data).getVisibility());
    }

    @Test
    public void dayCountAndTargetPerRepeatType() {
        int y = TODAY.getYear();
        LocalDate yearly = LocalDate.of(y, TODAY.getMonthValue(), 1);
        // The yearly note falls on the 1st of the current month, or the same day next year if
        // today is past the 1st.
        yearly = yearly.isBefore(TODAY) ? yearly.plusYears(1) : yearly;
        openMain();
        seed(note("已过", "默认", "不重复", TODAY.minusDays(3)), note("未到", "默认", "不重复", TODAY.plusDays(4)),
                note("日", "默认", "日重复", TODAY.minusDays(4)), note("周", "默认", "周重复", TODAY.minusDays(9)),
                note("月", "默认", "月重复", LocalDate.of(y - 1, 12, 10)), note("月未到", "默认", "月重复", TODAY.plusDays(2)),
                note("年", "默认", "年重复", LocalDate.of(y - 5, TODAY.getMonthValue(), 1)));
        Map<String, String> got = new HashMap<>();
        tap(home().findViewById(R.id.zs_view_top));
        // The first note is shown in the top card, so it is read from the detail intent; the rest
        // come from the list adapter.
        List<XjNoteBean> shown = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                shadowOf(main).getNextStartedActivity().getStringExtra("remindEventBean"), XjNoteBean.class)));
        shown.addAll(((XjNoteLinearAdapter) ((RecyclerView) home().findViewById(R.id.zs_recyc)).getAdapter()).getDatas());
        for (XjNoteBean b : shown) {
            got.put(b.getTitle(), b.getDealDayNum() + " " + b.getTargetYear() + "年" + b.getTargetMonth() + "月" + b.getTargetDay() + "日");
        }
        // The day number is positive for past dates and negative for future ones. Target fields
        // are zero for non-repeating notes and for a repeat that has not started yet. For example,
        // the weekly note started 9 days ago next falls 14 days after its start, which gives -5
        // and today plus 5.
        Map<String, String> want = Map.of("已过", "3 0年0月0日", "未到", "-4 0年0月0日", "日", "0 " + ymd(TODAY),
                "周", "-5 " + ymd(TODAY.plusDays(5)), "月", (TODAY.toEpochDay() - tenth().toEpochDay()) + " " + ymd(tenth()),
                "月未到", "-2 0年0月0日", "年", (TODAY.toEpochDay() - yearly.toEpochDay()) + " " + ymd(yearly));
        assertEquals(want, got);
    }

    @Test
    public void reminderSeriesKeepsTheDay() {
        // 1 月 31 日起每月：各月月底（2 月取月末）；5 月 31 日起每年：都在 5 月 31 日
        int y = TODAY.getYear() + 1;
        XjNoteAddActivity add = Robolectric.buildActivity(XjNoteAddActivity.class).setup().get();
        // Writes the reminders directly. Since series() uses LocalDate.plus, which clamps to the
        // last valid day, the expected February entry is the month's last day.
        add.setTixingTimeWithSameType("月重复", y, 1, 31, 8, 0, "月底");
        // The edit screen is launched with a note in remindRiliBean because it reads one at start.
        Intent i = new Intent(add, XjNoteEditActivity.class).putExtra("remindRiliBean", new Gson().toJson(note("x", "默认", "不重复", TODAY)));
        Robolectric.buildActivity(XjNoteEditActivity.class, i).setup().get().setTixingTimeWithSameType("年重复", y, 5, 31, 8, 0, "五月底");
        assertEquals(series(LocalDate.of(y, 1, 31), ChronoUnit.MONTHS, 8, 0), events("月底"));
        assertEquals(series(LocalDate.of(y, 5, 31), ChronoUnit.YEARS, 8, 0), events("五月底"));
    }

    // ---- 帮助 ----

    private void openMain() {
        main = Robolectric.buildActivity(XjMainActivity.class).setup().get();
    }

    // 首页是主界面里唯一加上的 fragment
    private View home() {
        // Index 0 of the fragment list is taken as the home fragment.
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static void idle() {
        // Runs main-looper tasks that are due within the next 50 ms of the Robolectric clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    // 防连点按 1 秒计，点前先过 1 秒
    private static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // performClick returns true only when a click listener handled the click.
        assertTrue(v.performClick());
        idle();
    }

    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            // Launches whatever class the next started intent names, with that intent.
            return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // 用户在系统权限框里点允许
    private static void grant(Activity a) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        // Every requested permission is granted in the shadow application, then the activity's
        // callback receives a result array of zeros, which is PERMISSION_GRANTED for each entry.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
        idle();
    }

    private XjClassifyAdapter strip() {
        return (XjClassifyAdapter) ((RecyclerView) home().findViewById(R.id.zs_type_recyc)).getAdapter();
    }

    // 本月或下月的 10 日中第一个不早于今天的
    private static LocalDate tenth() {
        // Today the 15th gives the 10th of next month; today the 10th gives today.
        LocalDate d = TODAY.withDayOfMonth(10);
        return d.isBefore(TODAY) ? d.plusMonths(1) : d;
    }

    // 从 first 起每隔一个 unit 一个、共 10 个日程的开始时间
    private static List<Long> series(LocalDate first, ChronoUnit unit, int h, int m) {
        List<Long> l = new ArrayList<>();
        for (int k = 0; k < 10; k++) {
            // Each date is computed from first rather than chained from the previous one, so
            // month-end clamping does not accumulate: monthly from 31 January gives 31 March, not
            // the 28th.
            l.add(millis(first.plus(k, unit), h, m));
        }
        return l;
    }

    private static void pickDate(Dialog d, int year, String month, String day) {
        // Wheel 0 is the year, labelled with 年, then the month and the day; each label must match
        // a displayed value exactly.
        roll(wheel(d.findViewById(R.id.picker), 0), year + "年");
        roll(wheel(d.findViewById(R.id.picker), 1), month);
        roll(wheel(d.findViewById(R.id.picker), 2), day);
    }

    // 重复弹框：滚到第 index 项（0 不滚）后确定
    private static void pickRepeat(Activity a, int index) {
        tap(a.findViewById(R.id.zs_ll_choose_chongfu));
        Dialog d = ShadowDialog.getLatestDialog();
        if (index > 0) {
            roll(wheel(d.findViewById(R.id.same_picker), 0), index);
        }
        tap(d.findViewById(R.id.tv_ok));
    }

    private static void type(Activity a, String title) {
        ((EditText) a.findViewById(R.id.zs_et_title)).setText(title);
    }

    private static String target(LocalDate d) {
        // getValue is 1 for Monday through 7 for Sunday, so a Sunday picks the last character.
        return "目标日：" + ymd(d) + " 星期" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1);
    }

    // 详情：标题、天数、目标日
    private static String shows(Activity a) {
        return text(a, R.id.wz_title) + " " + text(a, R.id.wz_one_rizi) + " " + text(a, R.id.wz_target_day);
    }

    private static String ymd(LocalDate d) {
        return d.getYear() + "年" + d.getMonthValue() + "月" + d.getDayOfMonth() + "日";
    }

    private static long millis(LocalDate d, int h, int m) {
        // Uses the default zone, so the values match what the app writes from Calendar.
        return d.atTime(h, m).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    // 在分类页点第一个分类（默认）后返回
    private static void chooseDefault(Activity add) {
        tap(add.findViewById(R.id.zs_ll_choose_type));
        Activity choose = next(add);
        // The first row of the picker is 默认.
        tap(((RecyclerView) choose.findViewById(R.id.zs_recyc)).getChildAt(0).findViewById(R.id.ll_layout));
        tap(choose.findViewById(R.id.zs_back));
        assertEquals("默认", text(add, R.id.zs_tv_type));
    }

    private static NumberPicker wheel(View v, int i) {
        return (NumberPicker) ((ViewGroup) v).getChildAt(i);
    }

    // 日历里某标题的日程开始时间
    private static List<Long> events(String title) {
        List<Long> l = new ArrayList<>();
        // Returns an empty list when no events table has been created yet.
        for (ContentValues v : CalendarStore.TABLES.getOrDefault("events", new ArrayList<>())) {
            if (title.equals(v.getAsString(CalendarContract.Events.TITLE))) {
                l.add(v.getAsLong(CalendarContract.Events.DTSTART));
            }
        }
        return l;
    }

    // 模拟手指滚动：NumberPicker 只在用户滚动时回调
    private static void roll(NumberPicker p, int value) {
        try {
            // setValueInternal with true notifies the value-change listener as a user scroll
            // would; it is private, so it is reached by reflection.
            Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            m.setAccessible(true);
            m.invoke(p, value, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void roll(NumberPicker p, String label) {
        // Turns a label into its index among the picker's displayed values.
        roll(p, Arrays.asList(p.getDisplayedValues()).indexOf(label));
    }

    private static XjNoteBean note(String title, String cls, String same, LocalDate d) {
        XjNoteBean b = new XjNoteBean();
        b.setTitle(title);
        b.setShowGongli(true);
        b.setShowYear(d.getYear());
        b.setShowMonth(d.getMonthValue());
        b.setShowDay(d.getDayOfMonth());
        b.setClassifyName(cls);
        b.setSameStr(same);
        return b;
    }

    // 存入记录与分类（默认、生日），首页按分类更新的通知重新读取
    private static void seed(XjNoteBean... notes) {
        XjNoteBeanListEntity e = new XjNoteBeanListEntity();
        e.setZsNoteBeanList(new ArrayList<>(Arrays.asList(notes)));
        XjFlListEntity f = new XjFlListEntity();
        f.setFenleiBeanList(new ArrayList<>(Arrays.asList(new XjFlBean("默认", 0), new XjFlBean("生日", 1))));
        XjApplication.getInstance().getZsMmkv().putString("eventList", new Gson().toJson(e))
                .putString("fenleiListStr", new Gson().toJson(f));
        // The ZsFlUpdate post makes the home screen reload notes and classes from MMKV; the idle
        // lets that reload run.
        com.jeremyliao.liveeventbus.LiveEventBus.get("ZsFlUpdate").post("");
        idle();
    }

    private static List<XjNoteBean> stored() {
        String s = XjApplication.getInstance().getZsMmkv().getString("eventList", "");
        // A missing key gives an empty list instead of a Gson parse.
        return s.isEmpty() ? new ArrayList<>() : new Gson().fromJson(s, XjNoteBeanListEntity.class).getZsNoteBeanList();
    }

    /** 系统日历：内存里的表，按 uri 第一段分表（calendars、events、reminders） */
    public static class CalendarStore extends ContentProvider {
        /**
         * The map is static, so the test's events() can read what the app inserted through any
         * provider instance.
         */
        static final Map<String, List<ContentValues>> TABLES = new HashMap<>();
        /**
         * The first insert gets id 1, because the counter is incremented before use.
         */
        private long ids;

        @Override
        public boolean onCreate() {
            TABLES.clear();
            return true;
        }

        private static List<ContentValues> table(Uri u) {
            // The table key is the URI's first path segment, so an events URI stores its rows
            // under "events".
            return TABLES.computeIfAbsent(u.getPathSegments().get(0), k -> new ArrayList<>());
        }

        // 只认 "列=? AND 列=?" 这种条件
        private static boolean match(ContentValues v, String sel, String[] args) {
            // "calendar_id=? AND title=?" splits into calendar_id and title, and each column value
            // is compared as a string with args at the same position. A null selection matches
            // every row, and a missing column compares as "null".
            String[] cols = sel == null ? new String[0] : sel.split("=\\?( AND )?");
            for (int i = 0; i < cols.length; i++) {
                if (!String.valueOf(v.get(cols[i])).equals(args[i])) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public Uri insert(Uri u, ContentValues v) {
            // The caller's ContentValues object itself is stored, with _id added.
            v.put("_id", ++ids);
            table(u).add(v);
            // Any query part of the URI is dropped before the new id is appended.
            return ContentUris.withAppendedId(u.buildUpon().clearQuery().build(), ids);
        }

        @Override
        public Cursor query(Uri u, String[] proj, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(proj);
            for (ContentValues v : table(u)) {
                if (match(v, sel, args)) {
                    // Row values are taken in projection order; a column the row lacks comes back
                    // null.
                    c.addRow(Arrays.stream(proj).map(v::get).toArray());
                }
            }
            return c;
        }

        @Override
        public int delete(Uri u, String sel, String[] args) {
            int n = table(u).size();
            table(u).removeIf(v -> match(v, sel, args));
            // Returns how many rows were removed.
            return n - table(u).size();
        }

        @Override
        public int update(Uri u, ContentValues v, String s, String[] a) {
            return 0;
        }

        @Override
        public String getType(Uri u) {
            return null;
        }
    }
}
