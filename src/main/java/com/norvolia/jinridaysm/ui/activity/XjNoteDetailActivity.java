/*
 * Shows one saved date note: its title, how many days have passed or remain, the target date and a
 * background image. The note arrives as JSON in the intent extra. The full note list is read from
 * the MMKV key eventList, so that background changes can be written back into it. Buttons close
 * the screen, open the editor, open a background picker, save a screenshot after a permission
 * request, or share the countdown as plain text. LiveEventBus events for a saved image, a deleted
 * note and an edited note update or close this screen.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.data.local.XjDetailBeijBean;
import com.norvolia.jinridaysm.data.local.XjNoteBean;
import com.norvolia.jinridaysm.data.local.XjNoteBeanListEntity;
import com.norvolia.jinridaysm.databinding.XjActivityNoteDetailBinding;
import com.norvolia.jinridaysm.databinding.XjPopChangeBgBinding;
import com.norvolia.jinridaysm.xjadapter.XjBjAdapter;
import com.norvolia.jinridaysm.xjpop.ZsPopChangeBeij;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;
import com.norvolia.jinridaysm.xjutil.MyChineseCalendarInfo;
import com.norvolia.jinridaysm.xjutil.ScreenshotUtil;
import com.norvolia.jinridaysm.xjutil.TimeUtils;
import com.norvolia.jinridaysm.xjutil.ToastUtil;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class XjNoteDetailActivity extends XjBaseActivity {

    /**
     * A copy parsed from the intent JSON, so changes here do not touch the caller's object. It is
     * replaced when an editZsEvent arrives.
     */
    XjNoteBean getBean;
    private XjActivityNoteDetailBinding binding;
    //更换背景pop
    XjPopChangeBgBinding zsPopChangeBgBinding;
    ZsPopChangeBeij zsPopChangeBeij;
    XjBjAdapter xjBjAdapter;
    /**
     * Six picker entries, background numbers 0 to 5, each with a checked flag. The list is created
     * in onCreate and filled in ShanglaBgInit.
     */
    List<XjDetailBeijBean> beijList;
    GridLayoutManager gridLayoutManager;
    /**
     * The whole saved list from eventList, written back in full after a background change.
     */
    private List<XjNoteBean> remindEventBeanShowList;

    public static void zsQidong(Context context, XjNoteBean remindEventBean) {
        Intent intent = new Intent(context, XjNoteDetailActivity.class);
        // The note is passed as a Gson JSON string under remindEventBean and parsed again in
        // onCreate.
        intent.putExtra("remindEventBean", new Gson().toJson(remindEventBean));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xj_activity_note_detail);
        getBean = new Gson().fromJson(getIntent().getStringExtra("remindEventBean"), XjNoteBean.class);
        // beijList must exist before ShanglaBgInit adds to it. ShanglaBgInit also creates the
        // popup that the background button shows, and it runs during onCreate, before any click.
        beijList = new ArrayList<>();
        initView();
        initData();
        ShanglaBgInit();
    }

    private void initView() {
        String jsonStr = XjApplication.getInstance().getZsMmkv().getString("eventList", "");
        // Without saved data the list is empty, so a later background change updates no entry and
        // saves an empty list.
        if (!TextUtils.isEmpty(jsonStr)) {
            XjNoteBeanListEntity entity = new Gson().fromJson(jsonStr, XjNoteBeanListEntity.class);
            remindEventBeanShowList = entity.getZsNoteBeanList();
        } else {
            remindEventBeanShowList = new ArrayList<>();
        }

        binding.ivBack.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }
        });

        binding.zsIvEdit.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjNoteEditActivity.zsQidong(XjNoteDetailActivity.this, getBean);
            }
        });

        binding.zsLlBeij.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                zsPopChangeBeij.show(getWindow().getDecorView());
            }
        });

        binding.zsLlDownload.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                choosePermissions();
            }
        });

        binding.zsLlShare.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                //分享到其他软件
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "";
                // A positive getDealDayNum means the date has passed. Zero or negative means days
                // remain, and the absolute value is shown. For example, -5 gives the title plus
                // 还有5天, and 3 gives the title plus 已过3天.
                if (getBean.getDealDayNum() > 0) {
                    shareBody += getBean.getTitle() + "已过" + getBean.getDealDayNum() + "天";
                } else {
                    shareBody += getBean.getTitle() + "还有" + Math.abs(getBean.getDealDayNum()) + "天";
                }
                Calendar calendar = Calendar.getInstance();
                // A targetYear of 0 means no target date is set, so the show date is used.
                // Calendar months start at 0, hence month - 1: month 3 becomes 2, which is March.
                // Only the date fields are set, and DAY_OF_WEEK is then read for the weekday text.
                if (getBean.getTargetYear() == 0) {
                    calendar.set(getBean.getShowYear(), getBean.getShowMonth() - 1, getBean.getShowDay());
                    int week = calendar.get(Calendar.DAY_OF_WEEK);
                    shareBody += "\n" + "目标日：" + getBean.getShowYear() + "年" + getBean.getShowMonth() + "月" + getBean.getShowDay() + "日 " + TimeUtils.getWeekStr(week);
                } else {
                    calendar.set(getBean.getTargetYear(), getBean.getTargetMonth() - 1, getBean.getTargetDay());
                    int week = calendar.get(Calendar.DAY_OF_WEEK);
                    shareBody += "\n" + "目标日：" + getBean.getTargetYear() + "年" + getBean.getTargetMonth() + "月" + getBean.getTargetDay() + "日 " + TimeUtils.getWeekStr(week);
                }
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "分享到"));
            }
        });

        /**
         * 图片保存完成
         */
        LiveEventBus.get("galleryUpdata", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // Brings back the top and bottom bars that choosePermissions hid before the
                // screenshot was taken.
                binding.bujuBottom.setVisibility(View.VISIBLE);
                binding.bujuTopView.setVisibility(View.VISIBLE);
                ToastUtils.showToast(XjNoteDetailActivity.this, "图片保存成功");
            }
        });

        //删除
        LiveEventBus.get("deleteZsEvent", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // The note shown here was deleted elsewhere, so the screen closes.
                finish();
            }
        });

        //编辑
        LiveEventBus.get("editZsEvent", XjNoteBean.class).observe(this, new Observer<XjNoteBean>() {
            @Override
            public void onChanged(XjNoteBean remindEventBean) {
                // Only the displayed text and background are refreshed; the checked item in the
                // background picker is not rebuilt. The saved list is reread, so a later
                // background change keeps the edit.
                getBean = remindEventBean;
                remindEventBeanShowList = new Gson().fromJson(XjApplication.getInstance().getZsMmkv()
                        .getString("eventList", ""), XjNoteBeanListEntity.class).getZsNoteBeanList();
                initData();
            }
        });
    }

    private void initData() {
        // Uses the same rule as the share text. The sign picks the wording, and the large number
        // is always the absolute value, so 0 shows 还有 with 0.
        if (getBean.getDealDayNum() > 0) {
            binding.wzTitle.setText(getBean.getTitle() + "已过");
        } else {
            binding.wzTitle.setText(getBean.getTitle() + "还有");
        }
        binding.wzOneRizi.setText(String.valueOf(Math.abs(getBean.getDealDayNum())));
        Calendar calendar = Calendar.getInstance();
        if (getBean.getTargetYear() == 0) {
            calendar.set(getBean.getShowYear(), getBean.getShowMonth() - 1, getBean.getShowDay());
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            // When isShowGongli is true, the text uses year, month, day and the weekday. Otherwise
            // the text comes from MyChineseCalendarInfo.today with the same year, month and day.
            if (getBean.isShowGongli()) {
                binding.wzTargetDay.setText("目标日：" + getBean.getShowYear() + "年" + getBean.getShowMonth() + "月" + getBean.getShowDay() + "日 " + TimeUtils.getWeekStr(week));
            } else {
                binding.wzTargetDay.setText("目标日：" + MyChineseCalendarInfo.today(getBean.getShowYear(), getBean.getShowMonth(), getBean.getShowDay()));
            }
        } else {
            calendar.set(getBean.getTargetYear(), getBean.getTargetMonth() - 1, getBean.getTargetDay());
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            if (getBean.isShowGongli()) {
                binding.wzTargetDay.setText("目标日：" + getBean.getTargetYear() + "年" + getBean.getTargetMonth() + "月" + getBean.getTargetDay() + "日 " + TimeUtils.getWeekStr(week));
            } else {
                binding.wzTargetDay.setText("目标日：" + MyChineseCalendarInfo.today(getBean.getTargetYear(), getBean.getTargetMonth(), getBean.getTargetDay()));
            }
        }

        // Backgrounds are looked up by name: a bgSourceNum of 3 gives mipmap xj_ic_bg3. If no such
        // resource exists, loadDrawable returns null and the background is cleared.
        binding.tpAllBg.setBackground(loadDrawable(this, "xj_ic_bg" + getBean.getBgSourceNum()));
    }

    private void ShanglaBgInit() {
        zsPopChangeBeij = new ZsPopChangeBeij(this);
        zsPopChangeBgBinding = zsPopChangeBeij.getZsPopChangeBgBinding();
        xjBjAdapter = new XjBjAdapter(this);
        // Three columns for the six entries gives two rows in the picker.
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        zsPopChangeBgBinding.bujuBgRecyc.setAdapter(xjBjAdapter);
        zsPopChangeBgBinding.bujuBgRecyc.setLayoutManager(gridLayoutManager);
        xjBjAdapter.setMyonitemclicklistener(new XjBjAdapter.myOnItemClickListener() {
            @Override
            public void itemClickListener(int position, XjDetailBeijBean getBj) {
                // Single choice: only the clicked entry is checked, and all others are unchecked
                // before the grid is redrawn.
                for (int i = 0; i < beijList.size(); i++) {
                    if (i == position) {
                        beijList.get(i).setChoose(true);
                    } else {
                        beijList.get(i).setChoose(false);
                    }
                }
                xjBjAdapter.notifyDataSetChanged();
                binding.tpAllBg.setBackground(loadDrawable(XjNoteDetailActivity.this, "xj_ic_bg" + getBj.getBeijNum()));
                // Saved notes are matched by title, so every saved note with the same title gets
                // the new background number. The list is then saved, reflashZsBgEvent is posted
                // for listeners elsewhere, and the popup closes.
                for (int i = 0; i < remindEventBeanShowList.size(); i++) {
                    XjNoteBean bean = remindEventBeanShowList.get(i);
                    if (bean.getTitle().equals(getBean.getTitle())) {
                        bean.setBgSourceNum(getBj.getBeijNum());
                    }
                }
                XjNoteBeanListEntity entity = new XjNoteBeanListEntity();
                entity.setZsNoteBeanList(remindEventBeanShowList);
                XjApplication.getInstance().getZsMmkv().putString("eventList", new Gson().toJson(entity));
                LiveEventBus.get("reflashZsBgEvent").post("");
                zsPopChangeBeij.getPopupWindow().dismiss();
            }
        });

        beijList.add(new XjDetailBeijBean(0, false));
        beijList.add(new XjDetailBeijBean(1, false));
        beijList.add(new XjDetailBeijBean(2, false));
        beijList.add(new XjDetailBeijBean(3, false));
        beijList.add(new XjDetailBeijBean(4, false));
        beijList.add(new XjDetailBeijBean(5, false));
        // The checked entry follows the note's current bgSourceNum. A value outside 0 to 5 leaves
        // no entry checked.
        if (getBean.getBgSourceNum() == 0) {
            beijList.get(0).setChoose(true);
        } else {
            switch (getBean.getBgSourceNum()) {
                case 0:
                    beijList.get(0).setChoose(true);
                    break;
                case 1:
                    beijList.get(1).setChoose(true);
                    break;
                case 2:
                    beijList.get(2).setChoose(true);
                    break;
                case 3:
                    beijList.get(3).setChoose(true);
                    break;
                case 4:
                    beijList.get(4).setChoose(true);
                    break;
                case 5:
                    beijList.get(5).setChoose(true);
                    break;
            }
        }
        xjBjAdapter.setDatas(beijList);
    }

    /**
     * 权限申请
     */
    public void choosePermissions() {
        // Asks for camera, storage write and media image read permissions together. The screenshot
        // is taken only when all requested permissions are granted, and a partial grant shows a
        // failure toast.
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.READ_MEDIA_IMAGES")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // The bars are hidden first so the saved image of bujuRoot does not
                            // include them. The galleryUpdata observer shows them again.
                            binding.bujuBottom.setVisibility(View.GONE);
                            binding.bujuTopView.setVisibility(View.GONE);
                            ScreenshotUtil.saveScreenshotFromView(binding.bujuRoot, XjNoteDetailActivity.this);
                        } else {
                            ToastUtil.showToast("权限申请失败", false, XjNoteDetailActivity.this);
                        }
                    }
                });
    }

    public Drawable loadDrawable(Context context, String resName) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no mipmap has that name, and that case becomes a null
        // Drawable for the caller.
        int resId = resources.getIdentifier(resName, "mipmap", context.getPackageName());
        if (resId == 0)
            return null;
        else {
            return ResourcesCompat.getDrawable(resources, resId, null);
        }
    }


}
