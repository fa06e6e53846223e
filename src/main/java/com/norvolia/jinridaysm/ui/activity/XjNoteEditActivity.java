/*
 * Edits one stored note and keeps the device calendar in step with it. onCreate parses the note
 * from the intent into getBean. initView loads the stored note list from MMKV, fills the form and
 * wires the listeners, and dialoginit then builds the date, time and repeat dialogs. Those dialogs
 * write the chosen values into the shared show*, sameChooseStr and isShowGongli fields. On save,
 * the handler validates the form and computes the day count and next target date for the repeat
 * option. It then removes the calendar events of the old schedule, adds events for the new one,
 * replaces the entry in the stored list and posts the new note on LiveEventBus; delete removes the
 * entry and its events the same way.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.data.local.XjFlBean;
import com.norvolia.jinridaysm.data.local.XjFlListEntity;
import com.norvolia.jinridaysm.data.local.XjNoteBean;
import com.norvolia.jinridaysm.data.local.XjNoteBeanListEntity;
import com.norvolia.jinridaysm.databinding.DlDateBinding;
import com.norvolia.jinridaysm.databinding.DlSamedBinding;
import com.norvolia.jinridaysm.databinding.DlTimeBinding;
import com.norvolia.jinridaysm.databinding.XjActivityNoteEditNewBinding;
import com.norvolia.jinridaysm.xjcustom.XjDateChCalendar;
import com.norvolia.jinridaysm.xjcustom.XjRollCalendarView;
import com.norvolia.jinridaysm.xjdialog.XjDialogDate;
import com.norvolia.jinridaysm.xjdialog.XjDialogSame;
import com.norvolia.jinridaysm.xjdialog.XjDialogTime;
import com.norvolia.jinridaysm.xjdialog.Xj_Dialog_Note_Delete;
import com.norvolia.jinridaysm.xjutil.DateDealUtils;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;
import com.norvolia.jinridaysm.xjutil.MyChineseCalendarInfo;
import com.norvolia.jinridaysm.xjutil.TimeUtils;
import com.norvolia.jinridaysm.xjutil.XjKeyBoardUtils;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class XjNoteEditActivity extends XjBaseActivity {
    private XjActivityNoteEditNewBinding binding;

    /**
     * The note as it was when the screen opened. Its title is the key used to find the stored
     * entry on save and delete, and its old date, time and repeat values tell deleteTixingRili
     * which calendar events to remove. Only the chooseClassify observer changes it, by updating
     * its classify name.
     */
    private XjNoteBean getBean;
    /**
     * Every stored note, read from the "eventList" key as an XjNoteBeanListEntity. It is an empty
     * list when that key holds an empty string, and the whole list is written back on save or
     * delete.
     */
    private List<XjNoteBean> remindEventBeanShowList;
    /**
     * Category list read from "fenleiListStr"; it stays null when that key is empty.
     */
    private List<XjFlBean> fenleiBeanList;

    /**
     * Category shown and saved; it starts as a new XjFlBean built from the note's classify name
     * alone and is replaced whenever a "chooseClassify" event arrives.
     */
    private XjFlBean chooseXjFlBean;


    /**
     * Committed date, with a 1-based month; set from the note in initView and afterwards only by
     * the date dialog's OK button.
     */
    int showYear;
    int showMonth;
    int showDay;
    /**
     * Committed time of day. A value of 0:00 counts as "no time": save and delete touch calendar
     * events only when the hour or the minute is non-zero.
     */
    int showHour;
    int showMinete;
    String timeChooseStr;
    /**
     * One of the five repeat strings offered by the repeat picker; the save handler and the
     * scheduling methods switch on it.
     */
    String sameChooseStr;
    /**
     * True shows the date as year, month and day text, false formats it through
     * MyChineseCalendarInfo.today. The date dialog's two tabs set it directly, so a tab tap
     * changes it even if the dialog is then cancelled.
     */
    boolean isShowGongli = true;


    /**
     * Index of the chosen icon, matching xjIvType0 to xjIvType11; -1 means none, and the save
     * handler then refuses to save.
     */
    int picResourceNum = -1;

    /**
     * Must run after binding and getBean are set. It copies getBean into the fields and views,
     * then registers every click listener plus the category observer.
     */
    private void initView() {
        String eventListString = XjApplication.getInstance().getZsMmkv().getString("eventList", "");
        if (!TextUtils.isEmpty(eventListString)) {
            // The stored JSON is a wrapper object, so the list is taken out of
            // XjNoteBeanListEntity after parsing.
            remindEventBeanShowList = new Gson().fromJson(eventListString, XjNoteBeanListEntity.class).getZsNoteBeanList();
        } else {
            remindEventBeanShowList = new ArrayList<>();
        }
        String fenleiListStr = XjApplication.getInstance().getZsMmkv().getString("fenleiListStr", "");
        if (!TextUtils.isEmpty(fenleiListStr)) {
            fenleiBeanList = new Gson().fromJson(fenleiListStr, XjFlListEntity.class).getFenleiBeanList();
        }
        binding.zsEtTitle.setText(getBean.getTitle());

        isShowGongli = getBean.isShowGongli();
        showYear = getBean.getShowYear();
        showMonth = getBean.getShowMonth();
        showDay = getBean.getShowDay();
        // For a stored date of 2024, 3, 5 the solar form reads "2024年3月5日"; the other form is
        // produced by MyChineseCalendarInfo.today from the same three numbers.
        if (getBean.isShowGongli()) {
            binding.zsTvDay.setText(showYear + "年" + showMonth + "月" + showDay + "日");
        } else {
            binding.zsTvDay.setText(MyChineseCalendarInfo.today(showYear, showMonth, showDay));
        }
        showHour = getBean.getShowHour();
        showMinete = getBean.getShowMinete();
        // The time label is filled even when the note holds 0:00, so the save check on an empty
        // time label depends only on what TimeUtils.getHourMinShowStr returns.
        binding.zsTvTime.setText(TimeUtils.getHourMinShowStr(showHour, showMinete));
        chooseXjFlBean = new XjFlBean(getBean.getClassifyName(), 0);
        binding.zsTvType.setText(chooseXjFlBean.getFlName());

        // The label and the field start equal; the repeat dialog's cancel button later restores
        // the field from this label.
        sameChooseStr = getBean.getSameStr();
        binding.zsTvChongfu.setText(sameChooseStr);
        picResourceNum = getBean.getPicResourceNum();
        // Highlights the stored icon. A value outside 0 to 11, including -1, matches no case, so
        // no icon is highlighted.
        switch (getBean.getPicResourceNum()) {
            case 0:
                binding.xjIvType0.setBackgroundResource(R.drawable.xj_bg_type_choose);
                break;
            case 1:
                binding.xjIvType1.setBackgroundResource(R.drawable.xj_bg_type_choose);
                break;
            case 2:
                binding.xjIvType2.setBackgroundResource(R.drawable.xj_bg_type_choose);
                break;
            case 3:
                binding.xjIvType3.setBackgroundResource(R.drawable.xj_bg_type_choose);
                break;
            case 4:
                binding.xjIvType4.setBackgroundResource(R.drawable.xj_bg_type_choose);
                break;
            case 5:
                binding.xjIvType5.setBackgroundResource(R.drawable.xj_bg_type_choose);
                break;
            case 6:
                binding.xjIvType6.setBackgroundResource(R.drawable.xj_bg_type_choose);
                break;
            case 7:
                binding.xjIvType7.setBackgroundResource(R.drawable.xj_bg_type_choose);
                break;
            case 8:
                binding.xjIvType8.setBackgroundResource(R.drawable.xj_bg_type_choose);
                break;
            case 9:
                binding.xjIvType9.setBackgroundResource(R.drawable.xj_bg_type_choose);
                break;
            case 10:
                binding.xjIvType10.setBackgroundResource(R.drawable.xj_bg_type_choose);
                break;
            case 11:
                binding.xjIvType11.setBackgroundResource(R.drawable.xj_bg_type_choose);
                break;
        }


        binding.zsBack.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }
        });
        binding.zsLlChooseDay.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // The keyboard is closed first so the dialog is not opened behind or under the
                // soft keyboard.
                XjKeyBoardUtils.closeKeyboard(binding.zsEtTitle, XjNoteEditActivity.this);
                xjDialogDate.show();
            }
        });
        binding.zsTvTime.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // The time dialog is only shown from the permission callback, after both calendar
                // permissions are granted; the keyboard is closed while the request is in flight.
                chooseTiliPermissions();
                XjKeyBoardUtils.closeKeyboard(binding.zsEtTitle, XjNoteEditActivity.this);
            }
        });
        binding.zsLlChooseType.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjKeyBoardUtils.closeKeyboard(binding.zsEtTitle, XjNoteEditActivity.this);
                // The chooser receives the current classify name; its answer comes back through
                // the "chooseClassify" event observed at the end of this method.
                XjChooseClassifyActivity.zsQidong(XjNoteEditActivity.this, getBean.getClassifyName());
            }
        });
        binding.zsLlChooseChongfu.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjKeyBoardUtils.closeKeyboard(binding.zsEtTitle, XjNoteEditActivity.this);
                // The repeat value is reset before the picker opens. The picker's OK button sets
                // it again, and cancel restores the type shown on screen.
                sameChooseStr = "不重复";
                xjDialogSame.show();
            }
        });
        // Every icon listener follows the same three steps: record the index, clear all twelve
        // highlights, highlight the tapped icon. This keeps at most one icon highlighted at a
        // time.
        binding.xjIvType0.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                picResourceNum = 0;
                clearResource();
                binding.xjIvType0.setBackgroundResource(R.drawable.xj_bg_type_choose);
            }
        });
        binding.xjIvType1.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                picResourceNum = 1;
                clearResource();
                binding.xjIvType1.setBackgroundResource(R.drawable.xj_bg_type_choose);
            }
        });
        binding.xjIvType2.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                picResourceNum = 2;
                clearResource();
                binding.xjIvType2.setBackgroundResource(R.drawable.xj_bg_type_choose);
            }
        });
        binding.xjIvType3.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                picResourceNum = 3;
                clearResource();
                binding.xjIvType3.setBackgroundResource(R.drawable.xj_bg_type_choose);
            }
        });
        binding.xjIvType4.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                picResourceNum = 4;
                clearResource();
                binding.xjIvType4.setBackgroundResource(R.drawable.xj_bg_type_choose);
            }
        });
        binding.xjIvType5.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                picResourceNum = 5;
                clearResource();
                binding.xjIvType5.setBackgroundResource(R.drawable.xj_bg_type_choose);
            }
        });
        binding.xjIvType6.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                picResourceNum = 6;
                clearResource();
                binding.xjIvType6.setBackgroundResource(R.drawable.xj_bg_type_choose);
            }
        });
        binding.xjIvType7.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                picResourceNum = 7;
                clearResource();
                binding.xjIvType7.setBackgroundResource(R.drawable.xj_bg_type_choose);
            }
        });
        binding.xjIvType8.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                picResourceNum = 8;
                clearResource();
                binding.xjIvType8.setBackgroundResource(R.drawable.xj_bg_type_choose);
            }
        });
        binding.xjIvType9.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                picResourceNum = 9;
                clearResource();
                binding.xjIvType9.setBackgroundResource(R.drawable.xj_bg_type_choose);
            }
        });
        binding.xjIvType10.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                picResourceNum = 10;
                clearResource();
                binding.xjIvType10.setBackgroundResource(R.drawable.xj_bg_type_choose);
            }
        });
        binding.xjIvType11.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                picResourceNum = 11;
                clearResource();
                binding.xjIvType11.setBackgroundResource(R.drawable.xj_bg_type_choose);
            }
        });


        binding.zsAnSave.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // Checks run in a fixed order and the first failure shows a toast and stops: empty
                // title, duplicate title, empty category, empty time, no icon.
                if (TextUtils.isEmpty(binding.zsEtTitle.getText())) {
                    ToastUtils.showToast(XjNoteEditActivity.this, "请填写标题");
                    return;
                }
                // A title equal to any stored title is rejected unless it equals the note's
                // original title. For stored titles "A" and "B" while editing "A", typing "B" is
                // refused and keeping "A" passes.
                boolean titleSame = false;
                if (remindEventBeanShowList.size() > 0) {
                    for (XjNoteBean bean : remindEventBeanShowList) {
                        if (bean.getTitle().equals(binding.zsEtTitle.getText().toString())) {
                            if (!binding.zsEtTitle.getText().toString().equals(getBean.getTitle())) {
                                titleSame = true;
                            }
                        }
                    }
                }
                if (titleSame) {
                    ToastUtils.showToast(XjNoteEditActivity.this, "已存在相同的事件名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.zsTvType.getText())) {
                    ToastUtils.showToast(XjNoteEditActivity.this, "请选择分类");
                    return;
                }
                if (TextUtils.isEmpty(binding.zsTvTime.getText())) {
                    ToastUtils.showToast(XjNoteEditActivity.this, "请选择提醒时间");
                    return;
                }
                if (picResourceNum == -1) {
                    ToastUtils.showToast(XjNoteEditActivity.this, "请选择图标");
                    return;
                }
                // The old events are removed before new ones are added, so a changed date, time,
                // title or repeat option does not leave stale entries. The condition tests the
                // newly chosen time, while deleteTixingRili reads the old schedule from getBean.
                if (showHour != 0 || showMinete != 0) {
                    deleteTixingRili();
                }
                // The saved note is a fresh object built from the form fields; only the background
                // number is carried over from getBean unchanged.
                XjNoteBean bean = new XjNoteBean();
                bean.setTitle(binding.zsEtTitle.getText().toString());
                bean.setShowGongli(isShowGongli);
                bean.setShowYear(showYear);
                bean.setShowMonth(showMonth);
                bean.setShowDay(showDay);
                bean.setShowHour(showHour);
                bean.setShowMinete(showMinete);
                bean.setClassifyName(chooseXjFlBean.getFlName());
                bean.setPicResourceNum(picResourceNum);
                bean.setBgSourceNum(getBean.getBgSourceNum());
                bean.setSameStr(sameChooseStr);
                // Calendar.set with year, month and day leaves the hour and minute of the current
                // moment in showTime, so both calendars carry the same time of day.
                Calendar currentTime = Calendar.getInstance();
                Calendar showTime = Calendar.getInstance();
                showTime.set(bean.getShowYear(), bean.getShowMonth() - 1, bean.getShowDay());
                // A target year, month and day of 0 mean that no next date was computed.
                // deleteTixingRili and the scheduling call below both fall back to the start date
                // in that case.
                int dealDayNum = 0;
                int targetMonth = 0;
                int targetDay = 0;
                int targetYear = 0;
                // A string that matches none of the cases leaves the day count and the target at
                // 0. A null repeat string makes a switch on a String throw.
                switch (bean.getSameStr()) {
                    case "不重复":
                        dealDayNum = TimeUtils.getDaysBetween(showTime, currentTime);
                        break;
                    // Daily repeat: when getDaysBetween is positive, the target becomes today and
                    // the day count is reset to 0. Otherwise the difference to the start date is
                    // kept and no target is set.
                    case "日重复":
                        dealDayNum = TimeUtils.getDaysBetween(showTime, currentTime);
                        if (dealDayNum > 0) {
                            Calendar calendarTam = Calendar.getInstance();
                            targetYear = calendarTam.get(Calendar.YEAR);
                            targetMonth = calendarTam.get(Calendar.MONTH) + 1;
                            targetDay = calendarTam.get(Calendar.DAY_OF_MONTH);
                            dealDayNum = 0;
                        }
                        break;
                    // Weekly repeat with a positive difference: the search starts from today and
                    // steps forward one day at a time until the weekday equals the start's
                    // weekday. It takes at most six steps; a Monday start checked on a Wednesday
                    // lands on the following Monday, five days ahead.
                    case "周重复":
                        if (TimeUtils.getDaysBetween(showTime, currentTime) > 0) {
                            Calendar customTime = Calendar.getInstance();
                            while (true) {
                                int week1 = customTime.get(Calendar.DAY_OF_WEEK);
                                int week2 = showTime.get(Calendar.DAY_OF_WEEK);
                                if (week1 != week2) {
                                    customTime.add(Calendar.DAY_OF_MONTH, 1);
                                } else {
                                    dealDayNum = TimeUtils.getDaysBetween(customTime, currentTime);
                                    targetYear = customTime.get(Calendar.YEAR);
                                    targetMonth = customTime.get(Calendar.MONTH) + 1;
                                    targetDay = customTime.get(Calendar.DAY_OF_MONTH);
                                    break;
                                }
                            }
                        } else {
                            dealDayNum = TimeUtils.getDaysBetween(showTime, currentTime);
                        }
                        break;
                    case "月重复":
                        // Monthly: steps forward from the start date a month at a time to the
                        // first one not before today, then pins the start's day of month. Because
                        // Calendar is lenient, day 31 pinned into a 30-day month reads back as the
                        // 1st of the next month.
                        if (TimeUtils.getDaysBetween(showTime, currentTime) > 0) {
                            // The clone keeps the start's day of month. Calendar.add clamps the
                            // day in short months, which is why the day is pinned again after the
                            // loop. For a start of 31 Jan 2024 and a today of 10 Mar 2024, the
                            // loop goes Jan 31, Feb 29, Mar 29, and pinning gives 31 Mar.
                            Calendar customTime = (Calendar) showTime.clone();
                            while (true) {
                                int month1 = customTime.get(Calendar.MONTH);
                                int month2 = showTime.get(Calendar.MONTH);
                                // The loop keeps adding months while the date is still behind
                                // today, so it ends at the first month whose date is today or
                                // later.
                                if (TimeUtils.getDaysBetween(customTime, currentTime) > 0) {
                                    customTime.add(Calendar.MONTH, 1);
                                } else {
                                    customTime.set(Calendar.DAY_OF_MONTH, showTime.get(Calendar.DAY_OF_MONTH));
                                    dealDayNum = TimeUtils.getDaysBetween(customTime, currentTime);
                                    targetYear = customTime.get(Calendar.YEAR);
                                    targetMonth = customTime.get(Calendar.MONTH) + 1;
                                    targetDay = customTime.get(Calendar.DAY_OF_MONTH);
                                    break;
                                }
                            }
                        } else {
                            dealDayNum = TimeUtils.getDaysBetween(showTime, currentTime);
                        }
                        break;
                    case "年重复":
                        // Yearly: steps forward from the start date a year at a time to the first
                        // one not before today, then pins the start's month and day. A 29 Feb start
                        // pinned into a non-leap year reads back as 1 March.
                        if (TimeUtils.getDaysBetween(showTime, currentTime) > 0) {
                            // For a start of 15 Jun 2020 and a today of 1 Mar 2025, the loop adds
                            // years until 15 Jun 2025, the first one not behind today. The target
                            // is then 2025, 6, 15 and the day count is the difference to that
                            // date.
                            Calendar customTime = (Calendar) showTime.clone();
                            while (true) {
                                int year1 = customTime.get(Calendar.YEAR);
                                int year2 = showTime.get(Calendar.YEAR);
                                if (TimeUtils.getDaysBetween(customTime, currentTime) > 0) {
                                    customTime.add(Calendar.YEAR, 1);
                                } else {
                                    int month1 = showTime.get(Calendar.MONTH);
                                    int day1 = showTime.get(Calendar.DAY_OF_MONTH);
                                    customTime.set(Calendar.MONTH, month1);
                                    customTime.set(Calendar.DAY_OF_MONTH, day1);
                                    dealDayNum = TimeUtils.getDaysBetween(customTime, currentTime);
                                    targetYear = customTime.get(Calendar.YEAR);
                                    targetMonth = customTime.get(Calendar.MONTH) + 1;
                                    targetDay = customTime.get(Calendar.DAY_OF_MONTH);
                                    break;
                                }
                            }
                        } else {
                            dealDayNum = TimeUtils.getDaysBetween(showTime, currentTime);
                        }
                        break;
                }
                // The day count and target date are stored with the note. The target date is also
                // what deleteTixingRili starts from the next time this note is edited or deleted.
                bean.setDealDayNum(dealDayNum);
                bean.setTargetYear(targetYear);
                bean.setTargetMonth(targetMonth);
                bean.setTargetDay(targetDay);

                //获取下次时间
                Calendar showTime2 = Calendar.getInstance();
                showTime2.set(bean.getShowYear(), bean.getShowMonth() - 1, bean.getShowDay());
                Calendar currentTime2 = Calendar.getInstance();

                int targetMonth2 = 0;
                int targetDay2 = 0;
                int targetYear2 = 0;
                switch (bean.getSameStr()) {
                    case "不重复":
                        TimeUtils.getDaysBetween(showTime2, currentTime2);
                        break;
                    // As in the first pass, a daily note whose start is in the past is scheduled
                    // from today.
                    case "日重复":
                        int dealDayNum3 = TimeUtils.getDaysBetween(showTime2, currentTime2);
                        if (dealDayNum3 > 0) {
                            Calendar calendarTam = Calendar.getInstance();
                            targetYear2 = calendarTam.get(Calendar.YEAR);
                            targetMonth2 = calendarTam.get(Calendar.MONTH) + 1;
                            targetDay2 = calendarTam.get(Calendar.DAY_OF_MONTH);
                        }
                        break;
                    case "周重复":
                        if (TimeUtils.getDaysBetween(showTime2, currentTime2) > 0) {
                            Calendar customTime = Calendar.getInstance();
                            while (true) {
                                int week1 = customTime.get(Calendar.DAY_OF_WEEK);
                                int week2 = showTime.get(Calendar.DAY_OF_WEEK);
                                if (week1 != week2) {
                                    customTime.add(Calendar.DAY_OF_MONTH, 1);
                                } else {
                                    TimeUtils.getDaysBetween(customTime, currentTime2);
                                    targetYear2 = customTime.get(Calendar.YEAR);
                                    targetMonth2 = customTime.get(Calendar.MONTH) + 1;
                                    targetDay2 = customTime.get(Calendar.DAY_OF_MONTH);
                                    break;
                                }
                            }
                        } else {
                            TimeUtils.getDaysBetween(showTime2, currentTime2);
                        }
                        break;
                    case "月重复":
                        if (TimeUtils.getDaysBetween(showTime2, currentTime2) > 0) {
                            Calendar customTime = (Calendar) showTime.clone();
                            while (true) {
                                int month1 = customTime.get(Calendar.MONTH);
                                int month2 = showTime.get(Calendar.MONTH);
                                if (TimeUtils.getDaysBetween(customTime, currentTime2) > 0) {
                                    customTime.add(Calendar.MONTH, 1);
                                } else {
                                    customTime.set(Calendar.DAY_OF_MONTH, showTime.get(Calendar.DAY_OF_MONTH));
                                    TimeUtils.getDaysBetween(customTime, currentTime2);
                                    targetYear2 = customTime.get(Calendar.YEAR);
                                    targetMonth2 = customTime.get(Calendar.MONTH) + 1;
                                    targetDay2 = customTime.get(Calendar.DAY_OF_MONTH);
                                    break;
                                }
                            }
                        } else {
                            TimeUtils.getDaysBetween(showTime2, currentTime2);
                        }
                        break;
                    case "年重复":
                        if (TimeUtils.getDaysBetween(showTime2, currentTime2) > 0) {
                            Calendar customTime = (Calendar) showTime.clone();
                            while (true) {
                                int year1 = customTime.get(Calendar.YEAR);
                                int year2 = showTime.get(Calendar.YEAR);
                                if (TimeUtils.getDaysBetween(customTime, currentTime2) > 0) {
                                    customTime.add(Calendar.YEAR, 1);
                                } else {
                                    int month1 = showTime.get(Calendar.MONTH);
                                    int day1 = showTime.get(Calendar.DAY_OF_MONTH);
                                    customTime.set(Calendar.MONTH, month1);
                                    customTime.set(Calendar.DAY_OF_MONTH, day1);
                                    TimeUtils.getDaysBetween(customTime, currentTime2);
                                    targetYear2 = customTime.get(Calendar.YEAR);
                                    targetMonth2 = customTime.get(Calendar.MONTH) + 1;
                                    targetDay2 = customTime.get(Calendar.DAY_OF_MONTH);
                                    break;
                                }
                            }
                        } else {
                            TimeUtils.getDaysBetween(showTime2, currentTime2);
                        }
                        break;
                }

                // Events are only added when a time is set. The start date is the target date when
                // one was computed and the note's own date otherwise. A monthly note from 31 Jan
                // with target 31 Mar gets ten monthly events starting 31 Mar.
                if (showHour != 0 || showMinete != 0) {
                    setTixingTimeWithSameType(sameChooseStr, targetYear2 == 0 ? showYear : targetYear2, targetMonth2 == 0 ? showMonth : targetMonth2, targetDay2 == 0 ? showDay : targetDay2, showHour, showMinete, binding.zsEtTitle.getText().toString());
                }


                // Finds the stored entry by the original title. With several matches the last one
                // wins, and with none the index stays 0.
                int position = 0;
                for (int i = 0; i < remindEventBeanShowList.size(); i++) {
                    if (remindEventBeanShowList.get(i).getTitle().equals(getBean.getTitle())) {
                        position = i;
                    }
                }
                // Replacing at the found index keeps the list order, and the whole list is then
                // written back as one JSON string.
                remindEventBeanShowList.set(position, bean);
                XjNoteBeanListEntity entity = new XjNoteBeanListEntity();
                entity.setZsNoteBeanList(remindEventBeanShowList);
                XjApplication.getInstance().getZsMmkv().putString("eventList", new Gson().toJson(entity));
                // The saved note is posted on "editZsEvent" before the screen closes, so open
                // observers can show the new values.
                LiveEventBus.get("editZsEvent").post(bean);
                finish();
            }
        });
        binding.zsAnDelete.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // The dialog is created before its click listener is registered on the builder;
                // both buttons dismiss it before doing anything else.
                Xj_Dialog_Note_Delete.Builder myDialogBuilder = new Xj_Dialog_Note_Delete.Builder(XjNoteEditActivity.this);
                Xj_Dialog_Note_Delete zsDialogNoteDelete = myDialogBuilder.create();
                myDialogBuilder.setDialogClick(new Xj_Dialog_Note_Delete.Builder.DialogClick() {
                    @Override
                    public void cancel() {
                        zsDialogNoteDelete.dismiss();
                    }

                    @Override
                    public void agree() {
                        // Agreeing removes the stored entry, rewrites "eventList", removes the
                        // calendar events, posts on "deleteZsEvent" and closes the screen, in that
                        // order.
                        zsDialogNoteDelete.dismiss();
                        XjNoteBeanListEntity entity = new XjNoteBeanListEntity();
                        int position = 0;
                        for (int i = 0; i < remindEventBeanShowList.size(); i++) {
                            if (remindEventBeanShowList.get(i).getTitle().equals(getBean.getTitle())) {
                                position = i;
                            }
                        }
                        // The int overload of remove is used, so the entry is removed by index,
                        // not by object.
                        remindEventBeanShowList.remove(position);
                        entity.setZsNoteBeanList(remindEventBeanShowList);
                        XjApplication.getInstance().getZsMmkv().putString("eventList", new Gson().toJson(entity));
                        if (showHour != 0 || showMinete != 0) {
                            deleteTixingRili();
                        }
                        // The payload is an empty string; the event is only a signal that a note
                        // was deleted.
                        LiveEventBus.get("deleteZsEvent").post("");
                        finish();
                    }
                });
                zsDialogNoteDelete.show();
            }
        });
        // The observer is bound to this activity's lifecycle. It also writes the new name into
        // getBean, so reopening the chooser passes the latest choice.
        LiveEventBus.get("chooseClassify", XjFlBean.class).observe(this, new Observer<XjFlBean>() {
            @Override
            public void onChanged(XjFlBean bean) {
                getBean.setClassifyName(bean.getFlName());
                chooseXjFlBean = bean;
                binding.zsTvType.setText(chooseXjFlBean.getFlName());
            }
        });
    }


    /**
     * Mirrors setTixingTimeWithSameType for the old schedule stored in getBean. It removes one
     * event for no repeat, or ten occurrences for each repeat option, using the old hour, minute
     * and title. Dates start at the stored target date, or at the start date when the target year
     * is 0.
     */
    private void deleteTixingRili() {
        switch (getBean.getSameStr()) {
            case "不重复":
                // Each field falls back on its own: a zero target month or day is replaced by the
                // start month or day even when the target year is set.
                int showYear0 = getBean.getTargetYear() != 0 ? getBean.getTargetYear() : getBean.getShowYear();
                int showMonth0 = getBean.getTargetMonth() != 0 ? getBean.getTargetMonth() : getBean.getShowMonth();
                int showDay0 = getBean.getTargetDay() != 0 ? getBean.getTargetDay() : getBean.getShowDay();
                deleteTixing(showYear0, showMonth0, showDay0, getBean.getShowHour(), getBean.getShowMinete(), getBean.getTitle());
                break;
            case "日重复":
                // Ten occurrences are removed, the same count that setTixingTimeWithSameType adds.
                for (int i = 0; i < 10; i++) {
                    Calendar calendar = Calendar.getInstance();
                    if (getBean.getTargetYear() != 0) {
                        calendar.set(getBean.getTargetYear(), getBean.getTargetMonth() - 1, getBean.getTargetDay());
                    } else {
                        calendar.set(getBean.getShowYear(), getBean.getShowMonth() - 1, getBean.getShowDay());
                    }
                    // Calendar.add rolls over months and years: a base of 28 Dec 2024 plus 5 days
                    // gives 2 Jan 2025.
                    calendar.add(Calendar.DAY_OF_MONTH, i);
                    int showYear = calendar.get(Calendar.YEAR);
                    int showMonth = calendar.get(Calendar.MONTH) + 1;
                    int showDay = calendar.get(Calendar.DAY_OF_MONTH);
                    deleteTixing(showYear, showMonth, showDay, getBean.getShowHour(), getBean.getShowMinete(), getBean.getTitle());
                }
                break;
            case "周重复":
                for (int i = 0; i < 10; i++) {
                    Calendar calendar = Calendar.getInstance();
                    if (getBean.getTargetYear() != 0) {
                        calendar.set(getBean.getTargetYear(), getBean.getTargetMonth() - 1, getBean.getTargetDay());
                    } else {
                        calendar.set(getBean.getShowYear(), getBean.getShowMonth() - 1, getBean.getShowDay());
                    }
                    // Adding i to WEEK_OF_MONTH moves the date by i whole weeks, rolling into
                    // later months as needed.
                    calendar.add(Calendar.WEEK_OF_MONTH, i);
                    int showYear = calendar.get(Calendar.YEAR);
                    int showMonth = calendar.get(Calendar.MONTH) + 1;
                    int showDay = calendar.get(Calendar.DAY_OF_MONTH);
                    Log.i("NoteEditTag", "要删除的周重复: " + showMonth + "月" + showDay + "日" + getBean.getShowHour() + "时");
                    deleteTixing(showYear, showMonth, showDay, getBean.getShowHour(), getBean.getShowMinete(), getBean.getTitle());
                }
                break;
            case "月重复":
                for (int i = 0; i < 10; i++) {
                    Calendar calendar = Calendar.getInstance();
                    if (getBean.getTargetYear() != 0) {
                        calendar.set(getBean.getTargetYear(), getBean.getTargetMonth() - 1, getBean.getTargetDay());
                    } else {
                        calendar.set(getBean.getShowYear(), getBean.getShowMonth() - 1, getBean.getShowDay());
                    }
                    // Each occurrence is computed from the base date, so clamping does not
                    // accumulate: a base of 31 Jan gives the end of February, then 31 Mar, then 30
                    // Apr.
                    calendar.add(Calendar.MONTH, i);
                    int showYear = calendar.get(Calendar.YEAR);
                    int showMonth = calendar.get(Calendar.MONTH) + 1;
                    int showDay = calendar.get(Calendar.DAY_OF_MONTH);
                    deleteTixing(showYear, showMonth, showDay, getBean.getShowHour(), getBean.getShowMinete(), getBean.getTitle());
                }
                break;
            case "年重复":
                for (int i = 0; i < 10; i++) {
                    Calendar calendar = Calendar.getInstance();
                    if (getBean.getTargetYear() != 0) {
                        calendar.set(getBean.getTargetYear(), getBean.getTargetMonth() - 1, getBean.getTargetDay());
                    } else {
                        calendar.set(getBean.getShowYear(), getBean.getShowMonth() - 1, getBean.getShowDay());
                    }
                    calendar.add(Calendar.YEAR, i);
                    int showYear = calendar.get(Calendar.YEAR);
                    int showMonth = calendar.get(Calendar.MONTH) + 1;
                    int showDay = calendar.get(Calendar.DAY_OF_MONTH);
                    deleteTixing(showYear, showMonth, showDay, getBean.getShowHour(), getBean.getShowMinete(), getBean.getTitle());
                }
                break;
        }
    }

    /**
     * Removes one calendar event by title and start time. The month is 1-based, as elsewhere in
     * this class.
     */
    private void deleteTixing(int showYear, int showMonth, int showDay, int showHour, int showMinute, String title) {
        Calendar class_date0 = Calendar.getInstance();
        class_date0.set(Calendar.YEAR, showYear);
        class_date0.set(Calendar.MONTH, showMonth);
        class_date0.set(Calendar.DAY_OF_MONTH, showDay);
        class_date0.set(Calendar.HOUR_OF_DAY, showHour);
        class_date0.set(Calendar.MINUTE, showMinute);
        // The time passed to the delete call comes from DateDealUtils.remindTimeCalculator, the
        // same helper that setTixingTime uses for the start time of the events it adds.
        long preTime0 = DateDealUtils.remindTimeCalculator(showYear, showMonth, showDay, showHour, showMinute);
        DateDealUtils.deleteCalendarEventRemind(XjNoteEditActivity.this, title, "", preTime0,
                new DateDealUtils.onCalendarRemindListener() {
                    @Override
                    public void onSuccess() {

                    }

                    // A failure is only logged; the save or delete that called this goes on
                    // regardless.
                    @Override
                    public void onFailed(Status status) {
                        Log.i("NoteEditTag", "删除日程onFailed: " + status);
                    }
                });
    }

    /**
     * Adds one event for no repeat, or ten events at daily, weekly, monthly or yearly steps from
     * the given 1-based date. A weekly note from 2 Jan 2025 gets events on 2 Jan, 9 Jan and so on
     * through 6 Mar. An unknown repeat string adds nothing.
     */
    public void setTixingTimeWithSameType(String sameChooseStr, int showYear, int showMonth, int showDay, int showHour, int showMinete, String title) {
        //提醒时间设置
        switch (sameChooseStr) {
            case "不重复":
                setTixingTime(showYear, showMonth, showDay, showHour, showMinete, title);
                break;
            case "日重复":
                for (int i = 0; i < 10; i++) {
                    // A new Calendar is created and set from the base date in every iteration, so
                    // each occurrence is base plus i steps rather than the previous occurrence
                    // plus one step.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(showYear, showMonth - 1, showDay);
                    calendar.add(Calendar.DAY_OF_MONTH, i);
                    int targetYear = calendar.get(Calendar.YEAR);
                    int targetMonth = calendar.get(Calendar.MONTH) + 1;
                    int targetDay = calendar.get(Calendar.DAY_OF_MONTH);
                    setTixingTime(targetYear, targetMonth, targetDay, showHour, showMinete, title);
                }
                break;
            case "周重复":
                for (int i = 0; i < 10; i++) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(showYear, showMonth - 1, showDay);
                    calendar.add(Calendar.WEEK_OF_MONTH, i);
                    int targetYear = calendar.get(Calendar.YEAR);
                    int targetMonth = calendar.get(Calendar.MONTH) + 1;
                    int targetDay = calendar.get(Calendar.DAY_OF_MONTH);
                    setTixingTime(targetYear, targetMonth, targetDay, showHour, showMinete, title);
                }
                break;
            case "月重复":
                for (int i = 0; i < 10; i++) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(showYear, showMonth - 1, showDay);
                    calendar.add(Calendar.MONTH, i);
                    int targetYear = calendar.get(Calendar.YEAR);
                    int targetMonth = calendar.get(Calendar.MONTH) + 1;
                    int targetDay = calendar.get(Calendar.DAY_OF_MONTH);
                    setTixingTime(targetYear, targetMonth, targetDay, showHour, showMinete, title);
                }
                break;
            case "年重复":
                for (int i = 0; i < 10; i++) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(showYear, showMonth - 1, showDay);
                    calendar.add(Calendar.YEAR, i);
                    int targetYear = calendar.get(Calendar.YEAR);
                    int targetMonth = calendar.get(Calendar.MONTH) + 1;
                    int targetDay = calendar.get(Calendar.DAY_OF_MONTH);
                    setTixingTime(targetYear, targetMonth, targetDay, showHour, showMinete, title);
                }
                break;
        }
    }

    /**
     * Requests calendar read and write permission before the time dialog opens. A partial grant
     * shows a toast and the dialog stays closed. Pressing OK without touching the wheel takes the
     * current time; cancel keeps the time shown.
     */
    public void chooseTiliPermissions() {
        // Both calendar permissions are requested together. The dialog opens only when the all
        // flag is true, that is, when both were granted.
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (all) {
                            xjDialogTime.show();
                        } else {
                            ToastUtils.showToast(XjNoteEditActivity.this, "权限申请失败");
                        }
                    }
                });
    }


    //日期弹窗
    XjDialogDate xjDialogDate;
    /**
     * Dialog objects and the pending values picked in them. A pending value is copied into the
     * matching committed field only by that dialog's OK button.
     */
    DlDateBinding dlDateBinding;
    XjDialogDate.Builder myDialogDatebuilder;
    /**
     * Pending date from the date picker, month 1-based; diaDayInit sets it to today.
     */
    int showYear_tam;
    int showMonth_tam;
    int showDay_tam;
    /**
     * Calendar of the pending date; it is kept so the weekday can be shown next to the date.
     */
    Calendar calendar_tam;

    //时间弹窗
    XjDialogTime xjDialogTime;
    DlTimeBinding dlTimeBinding;
    XjDialogTime.Builder myDialogTimebuilder;
    /**
     * Pending time from the wheel. Both start at 0 and change only when the wheel reports a
     * selection, and they persist between openings of the dialog.
     */
    int showHour_tam;
    int showMinete_tam;

    //重复弹窗
    XjDialogSame xjDialogSame;
    DlSamedBinding dlSamedBinding;
    XjDialogSame.Builder myDialogSameDbuilder;
    /**
     * Pending repeat string from the wheel; it is null until the wheel reports a selection and
     * then keeps the last pick between openings.
     */
    String sameChooseStr_tam;

    /**
     * Builds the three dialogs once for this activity. The click listeners in initView show
     * them.
     */
    private void dialoginit() {
        //日期弹窗
        myDialogDatebuilder = new XjDialogDate.Builder(this);
        // Touching outside dismisses the dialog without running its OK or cancel handler, so
        // nothing is committed.
        xjDialogDate = myDialogDatebuilder.create();
        xjDialogDate.setCanceledOnTouchOutside(true);
        dlDateBinding = myDialogDatebuilder.getDlDateBinding();
        diaDayInit();
        //时间弹窗
        myDialogTimebuilder = new XjDialogTime.Builder(this);
        xjDialogTime = myDialogTimebuilder.create();
        xjDialogTime.setCanceledOnTouchOutside(true);
        dlTimeBinding = myDialogTimebuilder.getDlTimeBinding();
        diaTimeInit();
        //重复弹窗
        myDialogSameDbuilder = new XjDialogSame.Builder(this);
        xjDialogSame = myDialogSameDbuilder.create();
        xjDialogSame.setCanceledOnTouchOutside(true);
        dlSamedBinding = myDialogSameDbuilder.getDlSamedBinding();
        diaSameInit();
    }

    /**
     * The picker is set up in the mode stored in the note, but the pending date starts at today,
     * not at the note's date. Pressing OK without scrolling therefore commits today.
     */
    private void diaDayInit() {
        if (getBean.isShowGongli()) {
            dlDateBinding.picker.init();
            Calendar calendar = Calendar.getInstance();
            showYear_tam = calendar.get(Calendar.YEAR);
            showMonth_tam = calendar.get(Calendar.MONTH) + 1;
            showDay_tam = calendar.get(Calendar.DAY_OF_MONTH);
            calendar_tam = calendar;
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the value passed to toWeek
            // runs from 0 to 6.
            dlDateBinding.tSetDate.setText(showYear_tam + "年" + showMonth_tam + "月" + showDay_tam + "日 " + MyChineseCalendarInfo.toWeek(calendar_tam.get(Calendar.DAY_OF_WEEK) - 1));
        } else {
            dlDateBinding.picker.init(new XjDateChCalendar(), false);
            Calendar calendar = Calendar.getInstance();
            showYear_tam = calendar.get(Calendar.YEAR);
            showMonth_tam = calendar.get(Calendar.MONTH) + 1;
            showDay_tam = calendar.get(Calendar.DAY_OF_MONTH);
            calendar_tam = calendar;
            dlDateBinding.tSetDate.setText(MyChineseCalendarInfo.today(showYear_tam, showMonth_tam, showDay_tam));
        }
        // Each wheel change updates the pending date and the dialog header, formatted in whichever
        // mode isShowGongli currently holds.
        dlDateBinding.picker.setOnDateChangedListener(new XjRollCalendarView.OnDateChangedListener() {
            @Override
            public void onDateChanged(@NonNull XjRollCalendarView.CalendarData calendarData) {
                Calendar calendar = calendarData.getCalendar();
                showYear_tam = calendar.get(Calendar.YEAR);
                showMonth_tam = calendar.get(Calendar.MONTH) + 1;
                showDay_tam = calendar.get(Calendar.DAY_OF_MONTH);
                calendar_tam = calendar;
                if (isShowGongli) {
                    dlDateBinding.tSetDate.setText(showYear_tam + "年" + showMonth_tam + "月" + showDay_tam + "日 " + MyChineseCalendarInfo.toWeek(calendar.get(Calendar.DAY_OF_WEEK) - 1));
                } else {
                    dlDateBinding.tSetDate.setText(MyChineseCalendarInfo.today(showYear_tam, showMonth_tam, showDay_tam));
                }
            }
        });


        // The solar tab switches the mode, moves the highlight to itself, redraws the header from
        // the pending date and sets the picker up again with no arguments. If no pending date
        // exists yet, today is used.
        dlDateBinding.tGongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowGongli = true;
                dlDateBinding.tGongli.setBackgroundResource(R.drawable.back_kuang_date);
                dlDateBinding.tNongli.setBackgroundResource(0);
                if (showYear_tam == 0) {
                    Calendar calendar = Calendar.getInstance();
                    showYear_tam = calendar.get(Calendar.YEAR);
                    showMonth_tam = calendar.get(Calendar.MONTH) + 1;
                    showDay_tam = calendar.get(Calendar.DAY_OF_MONTH);
                    calendar_tam = calendar;
                }
                dlDateBinding.tSetDate.setText(showYear_tam + "年" + showMonth_tam + "月" + showDay_tam + "日 " + MyChineseCalendarInfo.toWeek(calendar_tam.get(Calendar.DAY_OF_WEEK) - 1));
                dlDateBinding.picker.init();

            }
        });
        // The lunar tab does the same as the solar tab in the other mode, with the picker set up
        // again through XjDateChCalendar.
        dlDateBinding.tNongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowGongli = false;
                dlDateBinding.tGongli.setBackgroundResource(0);
                dlDateBinding.tNongli.setBackgroundResource(R.drawable.back_kuang_date);
                if (showYear_tam == 0) {
                    Calendar calendar = Calendar.getInstance();
                    showYear_tam = calendar.get(Calendar.YEAR);
                    showMonth_tam = calendar.get(Calendar.MONTH) + 1;
                    showDay_tam = calendar.get(Calendar.DAY_OF_MONTH);
                    calendar_tam = calendar;
                }
                dlDateBinding.tSetDate.setText(MyChineseCalendarInfo.today(showYear_tam, showMonth_tam, showDay_tam));
                dlDateBinding.picker.init(new XjDateChCalendar(), false);
            }
        });
        // Cancel only dismisses. The pending date and any mode chosen by a tab tap stay as they
        // are.
        dlDateBinding.tvCel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xjDialogDate.dismiss();
            }
        });
        dlDateBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pending year of 0 means no date was ever picked, and today is committed
                // instead.
                if (showYear_tam == 0) {
                    Calendar calendar = Calendar.getInstance();
                    showYear = calendar.get(Calendar.YEAR);
                    showMonth = calendar.get(Calendar.MONTH) + 1;
                    showDay = calendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    showYear = showYear_tam;
                    showMonth = showMonth_tam;
                    showDay = showDay_tam;
                }
                // The main date label is written in the mode active when OK is pressed.
                if (isShowGongli) {
                    binding.zsTvDay.setText(showYear + "年" + showMonth + "月" + showDay + "日");
                } else {
                    binding.zsTvDay.setText(MyChineseCalendarInfo.today(showYear, showMonth, showDay));
                }
                xjDialogDate.dismiss();
            }
        });
    }

    private void diaTimeInit() {
        dlTimeBinding.timePicker.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                Log.i("NoteEditTag", "onTimeSelected: " + hour + " minute:" + minute);
                showHour_tam = hour;
                showMinete_tam = minute;
            }
        });
        dlTimeBinding.tvCel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves both the committed time and the pending wheel values unchanged.
                xjDialogTime.dismiss();
            }
        });
        dlTimeBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are zero when the wheel never reported a change or 0:00 was picked.
                // In either case the current time is taken. On booleans, | gives the same result
                // as || here.
                if (showHour_tam != 0 | showMinete_tam != 0) {
                    showHour = showHour_tam;
                    showMinete = showMinete_tam;
                } else {
                    Calendar calendar = Calendar.getInstance();
                    showHour = calendar.get(Calendar.HOUR_OF_DAY);
                    showMinete = calendar.get(Calendar.MINUTE);
                }
                // The committed time is also kept as display text in timeChooseStr.
                timeChooseStr = TimeUtils.getHourMinShowStr(showHour, showMinete);
                binding.zsTvTime.setText(timeChooseStr);
                xjDialogTime.dismiss();
            }
        });
    }

    private void diaSameInit() {
        // The order of these strings sets the wheel positions 0 to 4, with position 0 as the
        // default.
        List<String> data = new ArrayList<>();
        data.add("不重复");
        data.add("日重复");
        data.add("周重复");
        data.add("月重复");
        data.add("年重复");
        dlSamedBinding.samePicker.setData(data);
        dlSamedBinding.samePicker.setDefaultPosition(0);
        dlSamedBinding.samePicker.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                Log.i("NoteEditTag", "onOptionSelected item: " + item.toString());
                sameChooseStr_tam = item.toString();
            }
        });
        dlSamedBinding.tvCel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the repeat value from the label, undoing the reset to "不重复" made when
                // the picker was opened.
                sameChooseStr = binding.zsTvChongfu.getText().toString();
                xjDialogSame.dismiss();
            }
        });
        dlSamedBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat string that is null or empty, because the wheel never reported a
                // selection, commits "不重复".
                if (!TextUtils.isEmpty(sameChooseStr_tam)) {
                    sameChooseStr = sameChooseStr_tam;
                } else {
                    sameChooseStr = "不重复";
                }
                binding.zsTvChongfu.setText(sameChooseStr);
                xjDialogSame.dismiss();
            }
        });
    }

    /**
     * Adds one calendar event under the given title, starting at the given time and ending two
     * minutes later. The month is 1-based.
     */
    public void setTixingTime(int showYear, int showMonth, int showDay, int showHour, int showMinete, String title) {
        //提醒时间设置
        Calendar class_date0 = Calendar.getInstance();
        // Only the date, hour and minute are set; seconds and milliseconds of the current moment
        // remain, but only fields down to the minute are read back below.
        class_date0.set(Calendar.YEAR, showYear);
        class_date0.set(Calendar.MONTH, showMonth - 1);
        class_date0.set(Calendar.DAY_OF_MONTH, showDay);
        class_date0.set(Calendar.HOUR_OF_DAY, showHour);
        class_date0.set(Calendar.MINUTE, showMinete);
        //结束时间
        Calendar class_date1 = Calendar.getInstance();
        class_date1.set(Calendar.YEAR, showYear);
        class_date1.set(Calendar.MONTH, showMonth - 1);
        class_date1.set(Calendar.DAY_OF_MONTH, showDay);
        class_date1.set(Calendar.HOUR_OF_DAY, showHour);
        // Calendar is lenient, so minute + 2 past 59 rolls over: a 23:59 start gives an end of
        // 00:01 on the next day, and the end fields are read back after that rollover.
        class_date1.set(Calendar.MINUTE, showMinete + 2);

        // Both times are turned into values by remindTimeCalculator from the normalised calendar
        // fields, with the month turned back into 1-based form.
        DateDealUtils.addCalendarEventRemind(XjNoteEditActivity.this, title, "", DateDealUtils.remindTimeCalculator(
                class_date0.get(Calendar.YEAR),
                class_date0.get(Calendar.MONTH) + 1,
                class_date0.get(Calendar.DAY_OF_MONTH),
                class_date0.get(Calendar.HOUR_OF_DAY),
                class_date0.get(Calendar.MINUTE)),
                DateDealUtils.remindTimeCalculator(
                        class_date1.get(Calendar.YEAR),
                        class_date1.get(Calendar.MONTH) + 1,
                        class_date1.get(Calendar.DAY_OF_MONTH),
                        class_date1.get(Calendar.HOUR_OF_DAY),
                        class_date1.get(Calendar.MINUTE)), 0, new DateDealUtils.onCalendarRemindListener() {
                    @Override
                    public void onSuccess() {
                        Log.i("NoteEditTag", "onSuccess: 添加日程成功！");
                    }

                    @Override
                    public void onFailed(Status status) {
                        // A failure is only logged, and saving carries on for the remaining
                        // occurrences.
                        Log.i("NoteEditTag", "onFailed: " + status);
                    }
                });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getBean must be parsed before initView and dialoginit, since both read it. The extra
        // is the JSON written by zsQidong; without it, getBean is null.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xj_activity_note_edit_new);
        // The note arrives as Gson JSON under "remindRiliBean", the key written by zsQidong.
        getBean = new Gson().fromJson(getIntent().getStringExtra("remindRiliBean"), XjNoteBean.class);
        initView();
        dialoginit();
        // Reads the category list from MMKV again, the same way initView already did.
        initFenleiData();
    }


    /**
     * Leaves fenleiBeanList as it was when the stored category string is empty.
     */
    private void initFenleiData() {
        String fenleiListStr = XjApplication.getInstance().getZsMmkv().getString("fenleiListStr", "");
        if (!TextUtils.isEmpty(fenleiListStr)) {
            fenleiBeanList = new Gson().fromJson(fenleiListStr, XjFlListEntity.class).getFenleiBeanList();
        }
    }

    /**
     * Resource id 0 clears the background, removing the highlight from all twelve icons.
     */
    private void clearResource() {
        binding.xjIvType0.setBackgroundResource(0);
        binding.xjIvType1.setBackgroundResource(0);
        binding.xjIvType2.setBackgroundResource(0);
        binding.xjIvType3.setBackgroundResource(0);
        binding.xjIvType4.setBackgroundResource(0);
        binding.xjIvType5.setBackgroundResource(0);
        binding.xjIvType6.setBackgroundResource(0);
        binding.xjIvType7.setBackgroundResource(0);
        binding.xjIvType8.setBackgroundResource(0);
        binding.xjIvType9.setBackgroundResource(0);
        binding.xjIvType10.setBackgroundResource(0);
        binding.xjIvType11.setBackgroundResource(0);
    }

    /**
     * Looks up a drawable by name among the mipmap resources of the context's package.
     * getIdentifier returns 0 when no such name exists, and this method then returns null instead
     * of a drawable.
     */
    public Drawable loadDrawable(Context context, String drawableName) {
        Resources resources = context.getResources();
        int drawableId = resources.getIdentifier(drawableName, "mipmap", context.getPackageName());

        if (drawableId == 0) {
            // 资源未找到时返回 null
            return null;
        } else {
            // 使用 ResourcesCompat.getDrawable 方法来加载 Drawable
            return ResourcesCompat.getDrawable(resources, drawableId, null);
        }
    }

    /**
     * Serialises the note with Gson into the "remindRiliBean" extra that onCreate parses, then
     * starts this activity from the given context.
     */
    public static void zsQidong(Context context, XjNoteBean remindBean) {
        Intent intent = new Intent(context, XjNoteEditActivity.class);
        intent.putExtra("remindRiliBean", new Gson().toJson(remindBean));
        context.startActivity(intent);
    }

}
