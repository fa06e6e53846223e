/*
 * Shows the notes of one category, picked by the name passed in the launch intent, and lets the
 * user delete that category. getNoteData reads the category list and every note from MMKV as Gson
 * JSON. It works out each note's day count and next target date from its repeat rule, sorts all
 * notes, then keeps those whose category name matches. The delete dialog edits the same category
 * list, rewrites both stored JSON keys, moves the category's notes to "默认" and posts LiveEventBus
 * events so other screens can reload. initView must run before getNoteData, because getNoteData
 * fills the adapter that initView creates.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.data.local.XjFlBean;
import com.norvolia.jinridaysm.data.local.XjFlListEntity;
import com.norvolia.jinridaysm.data.local.XjNoteBean;
import com.norvolia.jinridaysm.data.local.XjNoteBeanListEntity;
import com.norvolia.jinridaysm.databinding.XjActivityClassifyDetailBinding;
import com.norvolia.jinridaysm.xjadapter.XjNoteLinearAdapter;
import com.norvolia.jinridaysm.xjdialog.Xj_Dialog_Delete_Cla;
import com.norvolia.jinridaysm.xjdialog.Xj_Dialog_Zhuxiao;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;
import com.norvolia.jinridaysm.xjutil.TimeUtils;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class XjClassifyDetailActivity extends XjBaseActivity {
    
    private XjActivityClassifyDetailBinding binding;

    XjNoteLinearAdapter xjNoteLinearAdapter;

    LinearLayoutManager mainRecordLinearLayoutManager;

    /**
     * Category name from the "classifyStr" extra. It is the title, the filter for notes and the
     * key for deletion, always matched by exact string equality.
     */
    String getClassifyStr;

    /**
     * Notes of this category in sorted order, handed to the adapter. The list is created once and
     * cleared on each reload.
     */
    private List<XjNoteBean> remindEventBeanList;

    /**
     * Category list decoded from the "fenleiListStr" key by getNoteData. The delete flow removes
     * an entry from it and writes it back under the same key.
     */
    private List<XjFlBean> memoryFenleiBeanList;

    /**
     * Starts this screen with the category name under the "classifyStr" extra, which initView
     * reads back.
     */
    public static void zsQidong(Context aty, String classifyStr) {
        Intent intent = new Intent(aty, XjClassifyDetailActivity.class);
        intent.putExtra("classifyStr", classifyStr);
        aty.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xj_activity_classify_detail);

        // initView must come first because it reads the category name and creates the adapter that
        // getNoteData fills.
        initView();
        getNoteData();
    }

    private void initView() {
        getClassifyStr = getIntent().getStringExtra("classifyStr");

        binding.tvTitle.setText(getClassifyStr);

        binding.ivBack.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }
        });

        // Delete button: asks for confirmation, then removes the category and reassigns its notes.
        binding.zsIvDelete.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                Xj_Dialog_Delete_Cla.Builder builder = new Xj_Dialog_Delete_Cla.Builder(XjClassifyDetailActivity.this);
                Xj_Dialog_Delete_Cla zsDialogDeleteCla = builder.create();
                builder.setDialogClick(new Xj_Dialog_Zhuxiao.Builder.DialogClick() {
                    @Override
                    public void cancel() {
                        zsDialogDeleteCla.dismiss();
                    }

                    @Override
                    public void agree() {
                        zsDialogDeleteCla.dismiss();
                        // "默认" is the category that orphaned notes are moved to below, so deleting
                        // it is refused with a toast and the screen stays open.
                        if (getClassifyStr.equals("默认")) {
                            ToastUtils.showToast(XjClassifyDetailActivity.this, "该分类不能删除");
                        } else {
                            //删除分类
                            int deleteindex = -1;
                            // The loop scans the whole list, so if several entries share the name,
                            // the last one's index wins and only that entry is removed.
                            for (int i = 0; i < memoryFenleiBeanList.size(); i++) {
                                if (memoryFenleiBeanList.get(i).getFlName().equals(getClassifyStr)) {
                                    deleteindex = i;
                                }
                            }
                            if (deleteindex > -1) {
                                memoryFenleiBeanList.remove(deleteindex);
                            }
                            XjFlListEntity xjFlListEntity = new XjFlListEntity();
                            xjFlListEntity.setFenleiBeanList(memoryFenleiBeanList);
                            // Wraps the list in XjFlListEntity so the saved JSON has the same
                            // shape that getNoteData decodes from this key.
                            XjApplication.getInstance().getZsMmkv().putString("fenleiListStr", new Gson().toJson(xjFlListEntity));

                            // The payload is empty; the event name alone tells listeners that the
                            // category list changed.
                            LiveEventBus.get("ZsFlUpdate").post("");

                            //分类笔记的分类更换
                            List<XjNoteBean> zsNoteBeanList = new ArrayList<>();
                            // Reloads all notes from storage rather than reusing the filtered
                            // list, so every note, not only this category's, is written back.
                            String eventListStr = XjApplication.getInstance().getZsMmkv().getString("eventList", "");
                            if (!TextUtils.isEmpty(eventListStr)) {
                                XjNoteBeanListEntity zsNoteBeanListEntity = new Gson().fromJson(eventListStr, XjNoteBeanListEntity.class);
                                zsNoteBeanList = zsNoteBeanListEntity.getZsNoteBeanList();
                            }
                            // With no stored notes, nothing is written and no refresh event is
                            // posted, but the screen still closes.
                            if (zsNoteBeanList.size() > 0) {
                                for (int i = 0; i < zsNoteBeanList.size(); i++) {
                                    // Each note of the deleted category moves to "默认", so no note
                                    // keeps the removed category's name.
                                    if (zsNoteBeanList.get(i).getClassifyName().equals(getClassifyStr)) {
                                        zsNoteBeanList.get(i).setClassifyName("默认");
                                    }
                                }
                                XjNoteBeanListEntity zsNoteBeanListEntity1 = new XjNoteBeanListEntity();
                                zsNoteBeanListEntity1.setZsNoteBeanList(zsNoteBeanList);
                                XjApplication.getInstance().getZsMmkv().putString("eventList", new Gson().toJson(zsNoteBeanListEntity1));
                                LiveEventBus.get("reflashZsEvent").post("");
                            }

                            // Closes the screen because its category no longer exists.
                            finish();
                        }
                    }
                });

                zsDialogDeleteCla.show();
            }
        });

        xjNoteLinearAdapter = new XjNoteLinearAdapter(this);

        //创建默认的线性LayoutManager
        mainRecordLinearLayoutManager = new LinearLayoutManager(this);
        // Vertical list, one note per row.
        mainRecordLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.zsRecyc.setAdapter(xjNoteLinearAdapter);
        //设置布局管理器
        binding.zsRecyc.setLayoutManager(mainRecordLinearLayoutManager);
    }

    private void getNoteData() {
        // Reuses the list, so a repeat call starts empty instead of appending.
        if (remindEventBeanList != null) {
            remindEventBeanList.clear();
        } else {
            remindEventBeanList = new ArrayList<>();
        }

        String fenleiListStr = XjApplication.getInstance().getZsMmkv().getString("fenleiListStr", "");
        if (!TextUtils.isEmpty(fenleiListStr)) {
            XjFlListEntity xjFlListEntity = new Gson().fromJson(fenleiListStr, XjFlListEntity.class);
            memoryFenleiBeanList = xjFlListEntity.getFenleiBeanList();
        }

        List<XjNoteBean> zsNoteBeanList = new ArrayList<>();
        String eventListStr = XjApplication.getInstance().getZsMmkv().getString("eventList", "");
        if (!TextUtils.isEmpty(eventListStr)) {
            XjNoteBeanListEntity zsNoteBeanListEntity = new Gson().fromJson(eventListStr, XjNoteBeanListEntity.class);
            zsNoteBeanList = zsNoteBeanListEntity.getZsNoteBeanList();
        }

        // Captured once, so every note is measured against the same instant.
        Calendar currentTime = Calendar.getInstance();

        // This empty check covers all stored notes. The check after the loop repeats it for this
        // category alone.
        if (zsNoteBeanList.size() == 0) {
            binding.zsLlNoData.setVisibility(View.VISIBLE);
            binding.zsRecyc.setVisibility(View.GONE);
        } else {
            binding.zsLlNoData.setVisibility(View.GONE);
            binding.zsRecyc.setVisibility(View.VISIBLE);
            //处理重复事件的时间，进行排序
            for (XjNoteBean zsNoteBean : zsNoteBeanList) {
                Calendar selectCalendar = Calendar.getInstance();
                // Calendar months are zero-based, hence the minus one. Hour and minute keep the
                // current time from getInstance.
                selectCalendar.set(zsNoteBean.getShowYear(), zsNoteBean.getShowMonth() - 1, zsNoteBean.getShowDay());
                // The target fields stay 0 unless a repeating note's stored date gives a positive
                // day difference. Notes with "不重复" and unknown repeat strings also keep 0 targets,
                // and unknown strings keep a day count of 0 as well.
                int spaceTime = 0;
                int targetYear = 0;
                int targetMonth = 0;
                int targetDay = 0;

                switch (zsNoteBean.getSameStr()) {
                    case "不重复":
                        spaceTime = TimeUtils.getDaysBetween(selectCalendar, currentTime);
                        break;
                    case "日重复":
                        // A positive difference makes today the target, with a count of 0.
                        if (TimeUtils.getDaysBetween(selectCalendar, currentTime) > 0) {
                            Calendar targetCalendar = Calendar.getInstance();
                            spaceTime = 0;
                            targetYear = targetCalendar.get(Calendar.YEAR);
                            targetMonth = targetCalendar.get(Calendar.MONTH) + 1;
                            targetDay = targetCalendar.get(Calendar.DAY_OF_MONTH);
                        } else {
                            spaceTime = TimeUtils.getDaysBetween(selectCalendar, currentTime);
                        }
                        break;
                    case "周重复":
                        if (TimeUtils.getDaysBetween(selectCalendar, currentTime) > 0) {
                            Calendar targetCalendar = Calendar.getInstance();
                            // Walks forward from today until the weekday matches the stored one,
                            // taking at most six steps. For example, a stored Monday checked on a
                            // Thursday gives next Monday, four days on.
                            while (targetCalendar.get(Calendar.DAY_OF_WEEK) != selectCalendar.get(Calendar.DAY_OF_WEEK)) {
                                targetCalendar.add(Calendar.DATE, 1);
                            }
                            spaceTime = TimeUtils.getDaysBetween(targetCalendar, currentTime);
                            targetYear = targetCalendar.get(Calendar.YEAR);
                            targetMonth = targetCalendar.get(Calendar.MONTH) + 1;
                            targetDay = targetCalendar.get(Calendar.DAY_OF_MONTH);
                        } else {
                            spaceTime = TimeUtils.getDaysBetween(selectCalendar, currentTime);
                        }
                        break;
                    // Steps from the stored date a month at a time to the first one not before
                    // today, as the home tab does. A day such as 31 in a 30-day month rolls into
                    // the next month, because Calendar is lenient.
                    case "月重复":
                        if (TimeUtils.getDaysBetween(selectCalendar, currentTime) > 0) {
                            Calendar targetCalendar = (Calendar) selectCalendar.clone();
                            while (TimeUtils.getDaysBetween(targetCalendar, currentTime) > 0) {
                                targetCalendar.add(Calendar.MONTH, 1);
                            }

                            // add(MONTH) clamps the day to the month's length, so Jan 31 plus one
                            // month is Feb 28. The stored day is therefore set again after the
                            // loop.
                            targetCalendar.set(Calendar.DAY_OF_MONTH, selectCalendar.get(Calendar.DAY_OF_MONTH));
                            spaceTime = TimeUtils.getDaysBetween(targetCalendar, currentTime);
                            targetYear = targetCalendar.get(Calendar.YEAR);
                            targetMonth = targetCalendar.get(Calendar.MONTH) + 1;
                            targetDay = targetCalendar.get(Calendar.DAY_OF_MONTH);
                        } else {
                            spaceTime = TimeUtils.getDaysBetween(selectCalendar, currentTime);
                        }
                        break;
                    // Steps from the stored date a year at a time to the first one not before
                    // today, then applies the stored month and day. Feb 29 in a non-leap year
                    // rolls to Mar 1.
                    case "年重复":
                        if (TimeUtils.getDaysBetween(selectCalendar, currentTime) > 0) {
                            Calendar targetCalendar = (Calendar) selectCalendar.clone();
                            while (TimeUtils.getDaysBetween(targetCalendar, currentTime) > 0) {
                                targetCalendar.add(Calendar.YEAR, 1);
                            }
                            // Month and day are reapplied after stepping because add(YEAR) clamps
                            // Feb 29 to Feb 28.
                            targetCalendar.set(Calendar.MONTH, selectCalendar.get(Calendar.MONTH));
                            targetCalendar.set(Calendar.DAY_OF_MONTH, selectCalendar.get(Calendar.DAY_OF_MONTH));
                            spaceTime = TimeUtils.getDaysBetween(targetCalendar, currentTime);
                            targetYear = targetCalendar.get(Calendar.YEAR);
                            targetMonth = targetCalendar.get(Calendar.MONTH) + 1;
                            targetDay = targetCalendar.get(Calendar.DAY_OF_MONTH);
                        } else {
                            spaceTime = TimeUtils.getDaysBetween(selectCalendar, currentTime);
                        }
                        break;
                    default:
                }

                // The results are stored on the note itself so that the comparator and the adapter
                // can read them.
                zsNoteBean.setDealDayNum(spaceTime);
                zsNoteBean.setTargetYear(targetYear);
                zsNoteBean.setTargetMonth(targetMonth);
                zsNoteBean.setTargetDay(targetDay);
            }

            // Negative counts come first, nearest zero first, then the rest in ascending order.
            // For example, 3, -1, 0, -5 sorts to -1, -5, 0, 3.
            Collections.sort(zsNoteBeanList, new Comparator<XjNoteBean>() {
                @Override
                public int compare(XjNoteBean zsLookEventBean1, XjNoteBean zsLookEventBean2) {
                    if (zsLookEventBean1.getDealDayNum() < 0 && zsLookEventBean2.getDealDayNum() < 0) {
                        return Integer.compare(zsLookEventBean2.getDealDayNum(), zsLookEventBean1.getDealDayNum()); // 两者都为负时按降序排列
                    }

                    return Integer.compare(zsLookEventBean1.getDealDayNum(), zsLookEventBean2.getDealDayNum()); // 其余按升序排列
                }
            });

            // Filtering after the sort keeps this category's notes in sorted order.
            for (XjNoteBean tempEventBean : zsNoteBeanList) {
                if (tempEventBean.getClassifyName().equals(getClassifyStr)) {
                    remindEventBeanList.add(tempEventBean);
                }
            }
        }

        // Shows the empty view when no note matches, even if other categories have notes. The list
        // view keeps the visibility set above.
        if (remindEventBeanList.size() > 0) {
            binding.zsLlNoData.setVisibility(View.GONE);
        } else {
            binding.zsLlNoData.setVisibility(View.VISIBLE);
        }
        // The list is handed over even when it is empty.
        xjNoteLinearAdapter.setDatas(remindEventBeanList);
    }
}
