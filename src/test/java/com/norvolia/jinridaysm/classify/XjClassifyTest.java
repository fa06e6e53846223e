/*
 * Drives the classify screens end to end under Robolectric: the classify tab on the main screen,
 * adding a class, picking a class while adding or editing a note, and the class detail screen.
 * Each test writes classes and notes straight into MMKV as Gson JSON (fenleiListStr and
 * eventList), launches real activities, and follows each launch by taking the next started intent
 * from the launching activity. Assertions read flattened screen text, toasts, dialogs and the
 * stored JSON. The tick helper moves the Robolectric clock on by one second between repeated
 * presses of the same button, so the app's repeat-click guard lets the next press through.
 */
package com.norvolia.jinridaysm.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.XjTestBase;
import com.norvolia.jinridaysm.data.local.XjFlBean;
import com.norvolia.jinridaysm.data.local.XjFlListEntity;
import com.norvolia.jinridaysm.data.local.XjNoteBean;
import com.norvolia.jinridaysm.data.local.XjNoteBeanListEntity;
import com.norvolia.jinridaysm.ui.activity.XjAddClassifyActivity;
import com.norvolia.jinridaysm.ui.activity.XjChooseClassifyActivity;
import com.norvolia.jinridaysm.ui.activity.XjClassifyDetailActivity;
import com.norvolia.jinridaysm.ui.activity.XjMainActivity;
import com.norvolia.jinridaysm.ui.activity.XjNoteAddActivity;
import com.norvolia.jinridaysm.ui.activity.XjNoteEditActivity;
import com.norvolia.jinridaysm.ui.fragment.XjClassifyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * 分类：选择分类、分类页、添加分类、分类详情，及事件计数、删除后移到"默认"、"默认"不可删
 */
public class XjClassifyTest extends XjTestBase {

    // 分类页每个分类的封面和事件数（分类已不存在的事件不计）；点格子进该分类详情，+ 进添加分类
    @Test
    public void classifyTab() {
        // The second argument is the cover index; 工作 with 3 is later expected to show
        // R.mipmap.xj_ic_cl3.
        classes(new XjFlBean("默认", 0), new XjFlBean("工作", 3), new XjFlBean("空", 5));
        // Note d belongs to 旧, which is not in the class list, so the counts are 默认 1, 工作 2 (a and
        // c, whatever their repeat type) and 空 0.
        notes(note("a", "工作", "不重复", 2024, 1, 1), note("b", "默认", "日重复", 2024, 1, 1),
                note("c", "工作", "年重复", 2024, 1, 1), note("d", "旧", "不重复", 2024, 1, 1));
        XjMainActivity main = Robolectric.buildActivity(XjMainActivity.class).setup().get();
        View tab = classifyTab(main);
        assertTrue(text(tab), text(tab).contains("默认 | 1个事件 | 工作 | 2个事件 | 空 | 0个事件"));
        // Position 1 in the grid is 工作, the second class stored.
        ImageView cover = item(tab, 1).findViewById(R.id.iv_pic);
        assertEquals(R.mipmap.xj_ic_cl3, shadowOf(cover.getDrawable()).getCreatedFromResId());
        item(tab, 1).findViewById(R.id.ll_layout).performClick();
        // The detail screen learns which class to show from the classifyStr extra.
        assertEquals("工作", start(main, XjClassifyDetailActivity.class).getIntent().getStringExtra("classifyStr"));
        tab.findViewById(R.id.zs_top_add).performClick();
        start(main, XjAddClassifyActivity.class);
    }

    // 空名称、未选封面各有提示；保存后存入 fenleiListStr，分类页和首页分类条刷新
    @Test
    public void addClassify() {
        XjMainActivity main = Robolectric.buildActivity(XjMainActivity.class).setup().get();
        View tab = classifyTab(main);
        tab.findViewById(R.id.zs_top_add).performClick();
        XjAddClassifyActivity add = start(main, XjAddClassifyActivity.class);
        add.findViewById(R.id.zs_an_save).performClick();
        // An empty name is rejected before the cover is checked, so the name toast comes first.
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.zs_et_title)).setText("生活");
        tick();
        add.findViewById(R.id.zs_an_save).performClick();
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());
        // Picking cover 5 marks it and stores it as tp_num 5 in the saved JSON.
        item(add, 5).findViewById(R.id.iv_pic).performClick();
        assertEquals(View.VISIBLE, item(add, 5).findViewById(R.id.iv_choose).getVisibility());
        tick();
        add.findViewById(R.id.zs_an_save).performClick();
        assertTrue(add.isFinishing());
        // The new class is appended at the end of the stored list, so the JSON ends with its
        // entry.
        assertTrue(mmkv("fenleiListStr").endsWith("{\"flName\":\"生活\",\"tp_num\":5}]}"));
        assertTrue(text(tab), text(tab).contains("默认 | 0个事件 | 生活 | 0个事件"));
        // Index 0 of the bottom bar is the home tab; its class strip must also list the new class.
        main.zsBinding.zsBottomBar.setCurrentItem(0);
        assertTrue(text(main.getWindow().getDecorView()), text(main.getWindow().getDecorView()).contains("生活"));
    }

    // 新增事件选分类（无预选），在选择页添加新分类后即出现，选中后按返回填入；编辑事件时预选当前分类，返回键同样回填
    @Test
    public void chooseClassify() {
        classes(new XjFlBean("默认", 0), new XjFlBean("工作", 3));
        XjNoteAddActivity noteAdd = Robolectric.buildActivity(XjNoteAddActivity.class).setup().get();
        noteAdd.findViewById(R.id.zs_ll_choose_type).performClick();
        XjChooseClassifyActivity choose = start(noteAdd, XjChooseClassifyActivity.class);
        // Nothing is preselected when a new note opens the picker.
        assertEquals(View.GONE, item(choose, 0).findViewById(R.id.iv_choose).getVisibility());
        choose.findViewById(R.id.zs_an_add).performClick();
        XjAddClassifyActivity add = start(choose, XjAddClassifyActivity.class);
        ((EditText) add.findViewById(R.id.zs_et_title)).setText("学习");
        item(add, 2).findViewById(R.id.iv_pic).performClick();
        add.findViewById(R.id.zs_an_save).performClick();
        // After the add screen saves, the picker list already shows the new class as its third
        // entry.
        assertTrue(text(choose.getWindow().getDecorView()).contains("默认 | 工作 | 学习"));
        item(choose, 2).findViewById(R.id.ll_layout).performClick();
        assertEquals(View.VISIBLE, item(choose, 2).findViewById(R.id.iv_choose).getVisibility());
        // The back button hands the highlighted class back to the note screen and closes the
        // picker.
        choose.findViewById(R.id.zs_back).performClick();
        assertTrue(choose.isFinishing());
        assertEquals("学习", ((TextView) noteAdd.findViewById(R.id.zs_tv_type)).getText().toString());

        // The edit screen reads the note to edit as Gson JSON from the remindRiliBean extra.
        XjNoteEditActivity edit = Robolectric.buildActivity(XjNoteEditActivity.class, new Intent().putExtra(
                "remindRiliBean", new Gson().toJson(note("a", "工作", "不重复", 2024, 1, 1)))).setup().get();
        edit.findViewById(R.id.zs_ll_choose_type).performClick();
        choose = start(edit, XjChooseClassifyActivity.class);
        // When editing, the note's current class (工作, position 1) is preselected.
        assertEquals(View.VISIBLE, item(choose, 1).findViewById(R.id.iv_choose).getVisibility());
        item(choose, 0).findViewById(R.id.ll_layout).performClick();
        // A real back key press is a down event followed by an up event, and both are sent; the
        // key path must fill the class in the same way the back button does.
        choose.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        choose.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(choose.isFinishing());
        assertEquals("默认", ((TextView) edit.findViewById(R.id.zs_tv_type)).getText().toString());
    }

    // 详情只列本分类事件；确认删除后分类移除、其事件移到"默认"；取消不删；"默认"不可删；无事件显示空状态
    @Test
    public void classifyDetail() {
        classes(new XjFlBean("默认", 0), new XjFlBean("工作", 3), new XjFlBean("空", 5));
        notes(note("a", "工作", "不重复", 2024, 1, 1), note("b", "默认", "不重复", 2024, 1, 1),
                note("c", "工作", "不重复", 2024, 1, 1));
        XjMainActivity main = Robolectric.buildActivity(XjMainActivity.class).setup().get();
        View tab = classifyTab(main);
        item(tab, 1).findViewById(R.id.ll_layout).performClick();
        XjClassifyDetailActivity detail = start(main, XjClassifyDetailActivity.class);
        String shown = text(detail.getWindow().getDecorView());
        // The header texts come first, then only the 工作 notes a and c; note b, which is under 默认,
        // must not appear.
        assertTrue(shown, shown.startsWith("返回 | 工作 | 删除 | a | ") && shown.contains(" | c | ") && !shown.contains(" b "));
        detail.findViewById(R.id.zs_iv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.zs_tv_cel).performClick();
        assertFalse(dialog.isShowing() || detail.isFinishing());
        // A second press on delete goes through only after the click guard interval has passed.
        tick();
        detail.findViewById(R.id.zs_iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.zs_tv_ok).performClick();
        assertTrue(detail.isFinishing());
        assertFalse(mmkv("fenleiListStr").contains("工作"));
        // Notes a and c were moved to 默认, so no stored note still names 工作, and 默认 now counts 3
        // events.
        assertFalse(mmkv("eventList").contains("工作"));
        assertTrue(text(tab).contains("默认 | 3个事件 | 空 | 0个事件"));

        // With 工作 gone, position 1 is 空, which has no events, so its detail shows the empty state.
        item(tab, 1).findViewById(R.id.ll_layout).performClick();
        detail = start(main, XjClassifyDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.zs_ll_no_data).getVisibility());
        tick();
        // Position 0 is 默认, which has events but cannot be deleted even after confirming.
        item(tab, 0).findViewById(R.id.ll_layout).performClick();
        detail = start(main, XjClassifyDetailActivity.class);
        assertEquals(View.GONE, detail.findViewById(R.id.zs_ll_no_data).getVisibility());
        detail.findViewById(R.id.zs_iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.zs_tv_ok).performClick();
        assertEquals("该分类不能删除", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        assertTrue(mmkv("fenleiListStr").contains("默认"));
    }

    // 过去 12 月的月重复事件：详情页算下次日期时曾只比月份而死循环（Robolectric 不管 @Test 的 timeout，故用看门狗停住）；
    // 上月 1 号起的月重复、5 年前 1 月 1 日起的年重复：下次日期不早于今天
    @Test
    @SuppressWarnings("removal")
    public void pastDecemberMonthlyNote() throws Exception {
        LocalDate today = LocalDate.now();
        LocalDate lastMonth = today.minusMonths(1);
        notes(note("m", "默认", "月重复", today.getYear() - 1, 12, 10),
                note("m1", "默认", "月重复", lastMonth.getYear(), lastMonth.getMonthValue(), 1),
                note("y", "默认", "年重复", today.getYear() - 5, 1, 1));
        // A watchdog thread stops the test thread after 20 real seconds if building the detail
        // screen never returns. Interrupting it once setup returns ends its sleep early, so it
        // stops nothing.
        Thread test = Thread.currentThread();
        Thread dog = new Thread(() -> {
            try {
                Thread.sleep(20000);
                test.stop();
            } catch (InterruptedException ignored) {
            }
        });
        dog.start();
        XjClassifyDetailActivity detail = Robolectric.buildActivity(XjClassifyDetailActivity.class,
                new Intent().putExtra("classifyStr", "默认")).setup().get();
        dog.interrupt();
        // The expected next monthly date is the 10th of this month unless that day has already
        // passed, in which case it is the 10th of next month. For example, today the 15th gives
        // the 10th of next month, and today the 10th gives today.
        LocalDate tenth = today.withDayOfMonth(10).isBefore(today) ? today.withDayOfMonth(10).plusMonths(1) : today.withDayOfMonth(10);
        // A monthly note starting on the 1st next falls on today if today is the 1st, otherwise on
        // the 1st of next month.
        LocalDate first = today.getDayOfMonth() == 1 ? today : today.withDayOfMonth(1).plusMonths(1);
        // A yearly note from 1 January falls on today if today is 1 January, otherwise on 1
        // January of next year.
        LocalDate newYear = today.getDayOfYear() == 1 ? today : today.withDayOfYear(1).plusYears(1);
        String shown = text(detail.getWindow().getDecorView());
        for (String want : new String[]{"m | 还有 | " + ChronoUnit.DAYS.between(today, tenth), "m1 | 还有 | "
                + ChronoUnit.DAYS.between(today, first), "y | 还有 | " + ChronoUnit.DAYS.between(today, newYear)}) {
            // Each row must read title, 还有, day count, 天, with the count being the days from today
            // to the expected date.
            assertTrue(shown, shown.contains(" | " + want + " | 天"));
        }
    }

    /**
     * Builds a note holding only the fields these tests set: title, class name, repeat text and
     * the date as three separate ints.
     */
    static XjNoteBean note(String title, String cls, String same, int y, int m, int d) {
        XjNoteBean b = new XjNoteBean();
        b.setTitle(title);
        b.setClassifyName(cls);
        b.setSameStr(same);
        b.setShowYear(y);
        b.setShowMonth(m);
        b.setShowDay(d);
        return b;
    }

    /** 按 XjNoteAddActivity 的写法存事件 */
    static void notes(XjNoteBean... list) {
        // The list replaces whatever eventList held before.
        XjNoteBeanListEntity e = new XjNoteBeanListEntity();
        e.setZsNoteBeanList(new ArrayList<>(Arrays.asList(list)));
        XjApplication.getInstance().getZsMmkv().putString("eventList", new Gson().toJson(e));
    }

    /** 按 XjAddClassifyActivity 的写法存分类 */
    static void classes(XjFlBean... list) {
        XjFlListEntity e = new XjFlListEntity();
        e.setFenleiBeanList(new ArrayList<>(Arrays.asList(list)));
        // The list replaces whatever fenleiListStr held before.
        XjApplication.getInstance().getZsMmkv().putString("fenleiListStr", new Gson().toJson(e));
    }

    static String mmkv(String key) {
        // An empty string comes back when the key was never written.
        return XjApplication.getInstance().getZsMmkv().getString(key, "");
    }

    static String text(View v) {
        // Drains the main looper first, so pending list refreshes land before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return screenText(v);
    }

    /** 过 1 秒，防连点放行下一次点击 */
    static void tick() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    static View classifyTab(XjMainActivity main) {
        // Index 1 of the bottom bar is the classify tab. Its fragment is found by type, because
        // the fragment manager's order is not fixed.
        main.zsBinding.zsBottomBar.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof XjClassifyFragment) return f.getView();
        }
        throw new AssertionError("no classify tab");
    }

    static View item(Object screen, int i) {
        // A screen is either an activity, searched from its decor view, or any view that holds the
        // zs_recyc list.
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
        RecyclerView rv = root.findViewById(R.id.zs_recyc);
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying the list out in a fixed 1080 by 2000 box makes it bind its view
        // holders; without a layout pass, findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Activity from, Class<T> cls) {
        // Takes the next started intent from the launching activity (which removes it from the
        // queue), asserts its target class, and launches that class with the same intent so its
        // extras arrive.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }
}
