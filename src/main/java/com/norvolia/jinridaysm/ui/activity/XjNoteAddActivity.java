/*
 * Runs the screen for adding a reminder item: the user types a title and picks a date (solar or
 * lunar display), a time, a repeat type, a category and one of twelve icons, then saves. The date,
 * time and repeat dialogs each keep a pending value in the *_tam fields and copy it into the
 * committed fields only when OK is tapped. Saving checks the form, appends an XjNoteBean to the
 * list stored as JSON under "eventList", and, if an hour or minute was set, writes system calendar
 * events through DateDealUtils: one for no repeat, ten for each repeat type. A "popTimes" counter
 * in the default MMKV store gates saving for non-VIP users while the reward flag is on; at zero, a
 * dialog offers the VIP screen or a rewarded video whose reward adds one use. The category arrives
 * over the "chooseClassify" LiveEventBus channel, and a saved item posts "reflashZsEvent" before
 * the screen closes.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.adUtil.Tanc_vipLimit;
import com.norvolia.jinridaysm.data.local.XjFlBean;
import com.norvolia.jinridaysm.data.local.XjFlListEntity;
import com.norvolia.jinridaysm.data.local.XjNoteBean;
import com.norvolia.jinridaysm.data.local.XjNoteBeanListEntity;
import com.norvolia.jinridaysm.databinding.DlDateBinding;
import com.norvolia.jinridaysm.databinding.DlSamedBinding;
import com.norvolia.jinridaysm.databinding.DlTimeBinding;
import com.norvolia.jinridaysm.databinding.XjActivityNoteAddBinding;
import com.norvolia.jinridaysm.xjcustom.XjDateChCalendar;
import com.norvolia.jinridaysm.xjcustom.XjRollCalendarView;
import com.norvolia.jinridaysm.xjdialog.XjDialogDate;
import com.norvolia.jinridaysm.xjdialog.XjDialogSame;
import com.norvolia.jinridaysm.xjdialog.XjDialogTime;
import com.norvolia.jinridaysm.xjutil.DateDealUtils;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;
import com.norvolia.jinridaysm.xjutil.MyChineseCalendarInfo;
import com.norvolia.jinridaysm.xjutil.TimeUtils;
import com.norvolia.jinridaysm.xjutil.XjKeyBoardUtils;
import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class XjNoteAddActivity extends XjBaseActivity {

    private XjActivityNoteAddBinding binding;
    /**
     * Starts the screen with no extras, so every field starts over in onCreate.
     */
    public static void zsQidong(Context context) {
        Intent intent = new Intent(context, XjNoteAddActivity.class);
        context.startActivity(intent);
    }

    /**
     * Holds the top tips dialog from showTopDialog while the calendar permission request for the
     * date picker is open; both permission callbacks in getPermissions dismiss it.
     */
    private Dialog dialog;

    private MMKV popTimes_kv;//看广告 次数

    /**
     * The two listeners below are rebuilt by initListeners on every ad load; mTTRewardVideoAd
     * holds the ad handed back by the load callbacks.
     */
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd mTTRewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    public String mMediaId;//激励广告位


    private List<XjNoteBean> remindEventBeanShowList;//已经添加的事项列表

    /**
     * The committed date. Months are 1-based here, unlike Calendar, so every read from
     * Calendar.MONTH adds 1 and every write subtracts it.
     */
    int showYear = 0;//公历/农历
    int showMonth = 0;
    int showDay = 0;
    /**
     * The committed time. While hour and minute are both 0, the save step treats the item as
     * having no time and writes no calendar events.
     */
    int showHour = 0;
    int showMinete = 0;

    /**
     * Set by the time dialog's OK button and shown in zsTvTime.
     */
    String timeChooseStr;//选中的提醒时间
    /**
     * Holds one of the five repeat labels from diaSameInit; the save switch and
     * setTixingTimeWithSameType match on these exact strings.
     */
    String sameChooseStr;//选中的提醒重复类型
    private List<XjFlBean> fenleiBeanList;//分类列表
    private XjFlBean chooseXjFlBean;//选中的分类实体
    /**
     * Index 0 to 11 of the chosen icon; -1 means none was chosen and blocks saving.
     */
    int picResourceNum = -1;//图标

    //公农历
    boolean isShowGongli = true;
    //dialog
    XjDialogDate xjDialogDate;
    XjDialogDate.Builder myDialogDatebuilder;
    XjDialogTime xjDialogTime;
    XjDialogTime.Builder myDialogTimebuilder;
    XjDialogSame xjDialogSame;
    XjDialogSame.Builder myDialogSameDbuilder;
    DlDateBinding dlDateBinding;
    DlTimeBinding dlTimeBinding;
    DlSamedBinding dlSamedBinding;
    //dialog中间变量
    int showYear_tam;//公历/农历
    int showMonth_tam;
    int showDay_tam;
    int showHour_tam;
    int showMinete_tam;
    Calendar calendar_tam;
    String sameChooseStr_tam;//选中的提醒重复类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //替换当前布局

        binding = DataBindingUtil.setContentView(XjNoteAddActivity.this, R.layout.xj_activity_note_add);
        rootView = binding.myRoot;
        // rootView is assigned before super.onCreate runs, so the base class finds it set during
        // its own onCreate.
        super.onCreate(savedInstanceState);
        popTimes_kv = MMKV.defaultMMKV();
        mMediaId = XjApplication.getInstance().showAdIdReward2;//激励广告位

        // Both lists start empty. initView and initFenleiData replace them only when MMKV
        // holds a non-empty string.
        fenleiBeanList=new ArrayList<>();
        remindEventBeanShowList =new ArrayList<>();

        initView();
        initFenleiData();
        // The click listeners wired in initView use the dialogs created here. This works only
        // because no click can arrive before onCreate returns.
        dialoginit();

    }

    /**
     * Loads the saved item list used for the title check, shows today's date and wires every click
     * listener on the form, including the save logic.
     */
    private void initView() {

        String eventListStr = XjApplication.getInstance().getZsMmkv().getString("eventList", "");
        if (!TextUtils.isEmpty(eventListStr)) {
            // The whole stored list is parsed into the entity, and its inner list becomes the list
            // that save appends to and writes back.
            XjNoteBeanListEntity listEntity = new Gson().fromJson(eventListStr, XjNoteBeanListEntity.class);
            remindEventBeanShowList = listEntity.getZsNoteBeanList();
        } else {
            remindEventBeanShowList = new ArrayList<>();
        }



        // Starts the committed date at today, so saving without opening the date dialog uses
        // today. Hour and minute stay 0.
        Calendar cal = Calendar.getInstance();
        showYear = cal.get(Calendar.YEAR);
        showMonth = cal.get(Calendar.MONTH) + 1;
        showDay = cal.get(Calendar.DAY_OF_MONTH);

        binding.zsTvDay.setText(showYear+"年"+showMonth+"月"+showDay+"日");

        binding.zsBack.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }
        });

        //选择日期
        binding.zsLlChooseDay.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                //检测有没有日历权限
                if (ActivityCompat.checkSelfPermission(XjNoteAddActivity.this, Manifest.permission.READ_CALENDAR)
                        != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(XjNoteAddActivity.this, Manifest.permission.WRITE_CALENDAR)
                        != PackageManager.PERMISSION_GRANTED ) {
                    // The top dialog explains the request while the system prompt is up; onGranted
                    // or onDenied dismisses it.
                    showTopDialog("日历权限", "使用日历权限提供更完整的新增事件功能");
                    getPermissions();
                } else {
                    XjKeyBoardUtils.closeKeyboard(binding.zsEtTitle, XjNoteAddActivity.this);
                    xjDialogDate.show();
                }
            }
        });


        // Category picking happens on another screen; its choice comes back through the
        // chooseClassify observer at the end of this method.
        binding.zsLlChooseType.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjKeyBoardUtils.closeKeyboard(binding.zsEtTitle, XjNoteAddActivity.this);
                XjChooseClassifyActivity.zsQidong(XjNoteAddActivity.this,"");
            }
        });

        binding.zsTvTime.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // Requests calendar access each time; the time dialog opens only from the
                // permission callback, and the keyboard is closed right after the request is made.
                chooseTiliPermissions();
                XjKeyBoardUtils.closeKeyboard(binding.zsEtTitle, XjNoteAddActivity.this);

            }
        });
        binding.zsLlChooseChongfu.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjKeyBoardUtils.closeKeyboard(binding.zsEtTitle, XjNoteAddActivity.this);
                // Reset before opening; cancelling restores the type shown on screen.
                sameChooseStr="不重复";
                xjDialogSame.show();

            }
        });

        // All twelve icon handlers follow one pattern: set picResourceNum to the icon's index,
        // clear every icon background, then highlight the tapped one, so exactly one icon is
        // marked at a time.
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

        //保存事项
        binding.zsAnSave.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                if (TextUtils.isEmpty(binding.zsEtTitle.getText())) {//检测标题空否
                    ToastUtils.showToast(XjNoteAddActivity.this, "请填写标题");
                    return;
                }
                //检测标题唯一
                boolean titleSame=false;
                // Checks for an exact, case-sensitive match of the typed title against every
                // stored item; one match is enough to stop the save.
                if ( remindEventBeanShowList.size()>0){
                    for ( XjNoteBean zsNoteBean : remindEventBeanShowList){
                        if (zsNoteBean.getTitle().equals(binding.zsEtTitle.getText().toString())){titleSame=true;}
                    }
                }
                if (titleSame){
                    ToastUtils.showToast(XjNoteAddActivity.this, "已存在相同的事件名称");
                    return;
                }

                // The category text is filled only by the chooseClassify observer, so a non-empty
                // label here is what stands for chooseXjFlBean having been set.
                if (TextUtils.isEmpty(binding.zsTvType.getText())) {//检测分类空否
                    ToastUtils.showToast(XjNoteAddActivity.this, "请选择分类");
                    return;
                }
                if (TextUtils.isEmpty(binding.zsTvChongfu.getText())) {//检测提醒周期空否
                    ToastUtils.showToast(XjNoteAddActivity.this, "请选择提醒周期");
                    return;
                }
                if (picResourceNum == -1) {//检测图标空否
                    ToastUtils.showToast(XjNoteAddActivity.this, "请选择图标");
                    return;
                }
                popTimes_kv.getInt("popTimes", 999);
                //不是 vip并 次数已用完-弹出提示
                if ( popTimes_kv.getInt("popTimes", 999)<=0 && !XjApplication.getInstance().isVip() && XjApplication.getInstance().ad_boo_reward2  ) {
                    Tanc_vipLimit.Builder builder = new Tanc_vipLimit.Builder(XjNoteAddActivity.this);
                    Tanc_vipLimit dialog1 = builder.create();
                    dialog1.setCanceledOnTouchOutside(false);
                    // None of the buttons retries the save. After the reward, the user taps save
                    // again, and the incremented counter then lets the save through.
                    builder.setDialogClick(new Tanc_vipLimit.Builder.DialogClick() {
                        @Override
                        public void openVip() {
                            XjOpenVipActivity.zsQidong(XjNoteAddActivity.this);
                            dialog1.dismiss();
                        }

                        @Override
                        public void seeId() {
                            loadRewardVideoAd();
                            dialog1.dismiss();
                        }

                        @Override
                        public void delete() {
                            dialog1.dismiss();
                        }
                    });
                    dialog1.show();
                    return;
                }
                //设置事项并保存
                XjNoteBean zsNoteBean = new XjNoteBean();
                zsNoteBean.setTitle(binding.zsEtTitle.getText().toString());
                zsNoteBean.setShowGongli(isShowGongli);
                zsNoteBean.setShowYear(showYear);
                zsNoteBean.setShowMonth(showMonth);
                zsNoteBean.setShowDay(showDay);
                zsNoteBean.setShowHour(showHour);
                zsNoteBean.setShowMinete(showMinete);

                zsNoteBean.setClassifyName(chooseXjFlBean.getFlName());
                zsNoteBean.setPicResourceNum(picResourceNum);
                zsNoteBean.setSameStr(sameChooseStr);
                // The new item is appended and the whole list is written back as one JSON string,
                // so the stored list holds every item, this one included.
                remindEventBeanShowList.add(zsNoteBean);
                XjNoteBeanListEntity listEntity = new XjNoteBeanListEntity();
                listEntity.setZsNoteBeanList(remindEventBeanShowList);
                XjApplication.getInstance().getZsMmkv().putString("eventList", new Gson().toJson(listEntity));

                //计算提醒时间
                Calendar showTime = Calendar.getInstance();
                // Only the date fields are set, so showTime keeps the current time of day, nearly
                // the same moment as tempcal. The day difference therefore compares dates, not
                // times.
                showTime.set(zsNoteBean.getShowYear(), zsNoteBean.getShowMonth()-1, zsNoteBean.getShowDay());
                int remindYear =0;
                int remindMonth=0;
                int remindDay=0;

                Calendar tempcal =Calendar.getInstance();


                // Works out the first reminder date. When getDaysBetween(showTime, today) is 0 or
                // less, the case breaks early and the remind fields stay 0, so the chosen date
                // itself is used at the call below. No repeat always takes that path.
                switch (zsNoteBean.getSameStr()){
                    case "不重复":
                        TimeUtils.getDaysBetween(showTime,tempcal);
                        break;
                    case"日重复":
                        if (TimeUtils.getDaysBetween(showTime,tempcal)<=0){
                            TimeUtils.getDaysBetween(showTime,tempcal);
                            break;
                        }
                        // For a daily repeat, the first reminder is today.
                        Calendar tempcalNext = Calendar.getInstance();
                        remindYear= tempcalNext.get(Calendar.YEAR);
                        remindMonth= tempcalNext.get(Calendar.MONTH)+1;
                        remindDay= tempcalNext.get(Calendar.DATE);
                        break;
                    case "周重复":
                        if (TimeUtils.getDaysBetween(showTime,tempcal)<=0){
                            TimeUtils.getDaysBetween(showTime,tempcal);
                            break;
                        }
                        Calendar tempcalNext_week = Calendar.getInstance();
                        // Walks forward from today one day at a time until the weekday matches the
                        // chosen date's, which takes at most six steps. Example: chosen date a
                        // Monday and today a Thursday gives four steps to the next Monday; today
                        // the same weekday gives zero steps.
                        while (tempcalNext_week.get(Calendar.DAY_OF_WEEK)!=showTime.get(Calendar.DAY_OF_WEEK)){
                            tempcalNext_week.add(Calendar.DATE,1);
                        }
                        TimeUtils.getDaysBetween(tempcalNext_week,tempcal);
                        remindYear= tempcalNext_week.get(Calendar.YEAR);
                        remindMonth= tempcalNext_week.get(Calendar.MONTH)+1;
                        remindDay= tempcalNext_week.get(Calendar.DATE);
                        break;
                    case "月重复":
                        if (TimeUtils.getDaysBetween(showTime,tempcal)<=0){
                            TimeUtils.getDaysBetween(showTime,tempcal);
                            break;
                        }
                        Calendar tempcalNext_month = (Calendar) showTime.clone();
                        // Steps from the chosen date a month at a time to the first one not before
                        // today.
                        while (TimeUtils.getDaysBetween(tempcalNext_month,tempcal)>0){
                            tempcalNext_month.add(Calendar.MONTH,1);
                        }
                        // Calendar.add clamps the day to the month's length, so the day is set
                        // back afterwards. Example: chosen 31 January 2024; if the loop stops
                        // after two steps, 31 Jan goes to 29 Feb and then 29 Mar, and this line
                        // moves it to 31 Mar.
                        tempcalNext_month.set(Calendar.DATE,showTime.get(Calendar.DATE));

                        TimeUtils.getDaysBetween(tempcalNext_month,tempcal);
                        remindYear= tempcalNext_month.get(Calendar.YEAR);
                        remindMonth= tempcalNext_month.get(Calendar.MONTH)+1;
                        remindDay= tempcalNext_month.get(Calendar.DATE);
                        break;
                    case "年重复":
                        if (TimeUtils.getDaysBetween(showTime,tempcal)<=0){
                            TimeUtils.getDaysBetween(showTime,tempcal);
                            break;
                        }
                        Calendar tempcalNext_year = (Calendar) showTime.clone();
                        // Steps from the chosen date a year at a time to the first one not before
                        // today. Setting 29 February in a non-leap year then carries over to 1 March.
                        while (TimeUtils.getDaysBetween(tempcalNext_year,tempcal)>0){
                            tempcalNext_year.add(Calendar.YEAR,1);
                        }
                        // Restores the chosen month and day after the yearly steps, because adding
                        // a year to 29 February lands on 28 February in a non-leap year.
                        tempcalNext_year.set(Calendar.MONTH,showTime.get(Calendar.MONTH));
                        tempcalNext_year.set(Calendar.DATE,showTime.get(Calendar.DATE));

                        TimeUtils.getDaysBetween(tempcalNext_year,tempcal);
                        remindYear= tempcalNext_year.get(Calendar.YEAR);
                        remindMonth= tempcalNext_year.get(Calendar.MONTH)+1;
                        remindDay= tempcalNext_year.get(Calendar.DATE);
                        break;
                }



                //设置提醒时间
                if (showHour!=0 || showMinete!=0){
                    // A remind field still at 0 falls back to the committed date. Example: a daily
                    // repeat on a future date breaks early above, so its ten events start on the
                    // chosen date.
                    setTixingTimeWithSameType(sameChooseStr,
                            remindYear==0 ? showYear :remindYear,
                            remindMonth==0 ? showMonth :remindMonth,
                            remindDay==0 ? showDay :remindDay,
                            showHour, showMinete,binding.zsEtTitle.getText().toString());
                }

                // Counts down only while positive, so this path never drives the counter below
                // zero. VIP users use it up too. A missing key reads as 999 and is stored as 998.
                if ( popTimes_kv.getInt("popTimes", 999)>0 ){
                    popTimes_kv.putInt("popTimes",popTimes_kv.getInt("popTimes", 999)-1);
                }
                // Tells other screens to reload the item list now that "eventList" holds the new
                // item.
                LiveEventBus.get("reflashZsEvent").post("");

                finish();
            }
        });



        //选中分类后刷新显示
        LiveEventBus.get("chooseClassify", XjFlBean.class).observe(this, new Observer<XjFlBean>() {
            @Override
            public void onChanged(XjFlBean bean) {
                chooseXjFlBean = bean;
                binding.zsTvType.setText(chooseXjFlBean.getFlName());
            }
        });


    }


    //获取日历读取权限
    public void getPermissions() {

        // Requests both calendar permissions together; all is true only when both were granted.
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The date dialog opens only when both permissions were granted; a partial
                        // grant shows a toast and leaves it closed.
                        if (all) {
                            //日历权限获取成功
                            XjKeyBoardUtils.closeKeyboard(binding.zsEtTitle, XjNoteAddActivity.this);
                            xjDialogDate.show();

                        } else {
                            ToastUtils.showToast(XjNoteAddActivity.this, "权限申请失败");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // 全部被拒时不会走 onGranted，说明框也要关掉
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    //显示顶部dialog
    private void showTopDialog(String title, String desc) {
        dialog = new Dialog(this, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_tips);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.show();

        TextView tvTitle = dialog.findViewById(R.id.permission_title);
        tvTitle.setText(title);
        TextView tvDesc = dialog.findViewById(R.id.permission_desc);
        tvDesc.setText(desc);
    }

    /**
     * Builds the date, time and repeat dialogs and takes each one's binding from its builder. The
     * init calls after each need that binding and so must come after it.
     */
    private void dialoginit() {
        myDialogDatebuilder = new XjDialogDate.Builder(XjNoteAddActivity.this);
        xjDialogDate = myDialogDatebuilder.create();
        xjDialogDate.setCanceledOnTouchOutside(true);
        dlDateBinding = myDialogDatebuilder.getDlDateBinding();
        diaDayInit();

        myDialogTimebuilder = new XjDialogTime.Builder(XjNoteAddActivity.this);
        xjDialogTime = myDialogTimebuilder.create();
        xjDialogTime.setCanceledOnTouchOutside(true);
        dlTimeBinding = myDialogTimebuilder.getDlTimeBinding();
        diaTimeInit();

        myDialogSameDbuilder = new XjDialogSame.Builder(XjNoteAddActivity.this);
        xjDialogSame = myDialogSameDbuilder.create();
        xjDialogSame.setCanceledOnTouchOutside(true);
        dlSamedBinding = myDialogSameDbuilder.getDlSamedBinding();
        diaSameInit();

    }

    /**
     * Starts the pending date at today, shows it with the weekday, and wires the picker, the solar
     * and lunar toggles, cancel and OK.
     */
    private void diaDayInit() {
        dlDateBinding.picker.init();

        Calendar cal = Calendar.getInstance();
        showYear_tam = cal.get(Calendar.YEAR);
        showMonth_tam = cal.get(Calendar.MONTH) + 1;
        showDay_tam = cal.get(Calendar.DAY_OF_MONTH);
        calendar_tam= cal;

        // toWeek gets DAY_OF_WEEK minus 1, which maps Sunday to 0 through Saturday to 6.
        dlDateBinding.tSetDate.setText(showYear_tam + "年" + showMonth_tam + "月" + showDay_tam + "日 " + MyChineseCalendarInfo.toWeek(calendar_tam.get(Calendar.DAY_OF_WEEK) - 1));


        // Each picker change overwrites the pending date and redraws the header in the form chosen
        // by isShowGongli. The committed date does not change here.
        dlDateBinding.picker.setOnDateChangedListener(new XjRollCalendarView.OnDateChangedListener() {
            @Override
            public void onDateChanged(XjRollCalendarView.CalendarData date) {
                Calendar cal = date.getCalendar();
                showYear_tam = cal.get(Calendar.YEAR);
                showMonth_tam = cal.get(Calendar.MONTH) + 1;
                showDay_tam = cal.get(Calendar.DAY_OF_MONTH);
                calendar_tam =cal;

                if (isShowGongli) {
                    dlDateBinding.tSetDate.setText(showYear_tam + "年" + showMonth_tam + "月" + showDay_tam + "日 " + MyChineseCalendarInfo.toWeek(cal.get(Calendar.DAY_OF_WEEK) - 1));
                } else {
                    dlDateBinding.tSetDate.setText(MyChineseCalendarInfo.today(showYear_tam, showMonth_tam, showDay_tam));
                }
            }
        });

        dlDateBinding.tGongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowGongli = true;
                dlDateBinding.tGongli.setBackgroundResource(R.drawable.back_kuang_date);
                dlDateBinding.tNongli.setBackgroundResource(0);

                // Refills the pending date with today if its year is still 0, before the header is
                // redrawn from it.
                if (showYear_tam == 0) {
                    Calendar cal = Calendar.getInstance();
                    showYear_tam = cal.get(Calendar.YEAR);
                    showMonth_tam = cal.get(Calendar.MONTH) + 1;
                    showDay_tam = cal.get(Calendar.DAY_OF_MONTH);
                    calendar_tam=cal;
                }

                dlDateBinding.tSetDate.setText(showYear_tam + "年" + showMonth_tam + "月" + showDay_tam + "日 " + MyChineseCalendarInfo.toWeek(calendar_tam.get(Calendar.DAY_OF_WEEK) - 1));
                dlDateBinding.picker.init();
            }
        });
        dlDateBinding.tNongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowGongli = false;
                dlDateBinding.tGongli.setBackgroundResource(0);
                dlDateBinding.tNongli.setBackgroundResource(R.drawable.back_kuang_date);
                if (showYear_tam == 0) {
                    Calendar cal = Calendar.getInstance();
                    showYear_tam = cal.get(Calendar.YEAR);
                    showMonth_tam = cal.get(Calendar.MONTH) + 1;
                    showDay_tam = cal.get(Calendar.DAY_OF_MONTH);
                    calendar_tam=cal;
                }


                dlDateBinding.tSetDate.setText(MyChineseCalendarInfo.today(showYear_tam, showMonth_tam, showDay_tam));
                // Re-initializes the picker with an XjDateChCalendar instance and false, so the
                // wheel is drawn differently from the solar one built by the plain init().
                dlDateBinding.picker.init(new XjDateChCalendar(), false);
            }
        });
        dlDateBinding.tvCel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xjDialogDate.dismiss();
            }
        });

        // Commits the pending date, using today if the pending year is 0, and shows it on the form
        // in the current solar or lunar form.
        dlDateBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (showYear_tam == 0) {
                    Calendar cal = Calendar.getInstance();
                    showYear = cal.get(Calendar.YEAR);
                    showMonth = cal.get(Calendar.MONTH) + 1;
                    showDay = cal.get(Calendar.DAY_OF_MONTH);
                } else {
                    showYear = showYear_tam;
                    showMonth = showMonth_tam;
                    showDay = showDay_tam;
                }
                if (isShowGongli) {
                    binding.zsTvDay.setText(showYear+"年"+showMonth+"月"+showDay+"日");
                } else {
                    binding.zsTvDay.setText(MyChineseCalendarInfo.today(showYear,showMonth,showDay));

                }

                xjDialogDate.dismiss();
            }
        });
    }

    /**
     * The time picker only updates the pending hour and minute; OK commits them and cancel
     * discards them.
     */
    private void diaTimeInit() {

        dlTimeBinding.timePicker.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                Log.i("NoteAdd", "onTimeSelected: "+hour+" minute:"+minute);
                showHour_tam=hour;
                showMinete_tam=minute;
            }
        });

        dlTimeBinding.tvCel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xjDialogTime.dismiss();
            }
        });

        dlTimeBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A picker value of 00:00 counts as not moved, and then the current time is
                // taken rather than 00:00. Cancel leaves showHour and showMinete as they were.
                if  (showHour_tam!=0 | showMinete_tam!=0){
                    showHour=showHour_tam;
                    showMinete=showMinete_tam;
                } else {
                    Calendar cal = Calendar.getInstance();
                    showHour = cal.get(Calendar.HOUR_OF_DAY);
                    showMinete = cal.get(Calendar.MINUTE);
                }
                // The form label is built from the committed hour and minute through TimeUtils, so
                // it always matches what save will use.
                timeChooseStr= TimeUtils.getHourMinShowStr(showHour,showMinete);
                binding.zsTvTime.setText(timeChooseStr);
                xjDialogTime.dismiss();
            }
        });

    }

    /**
     * The list order sets the picker positions: index 0 is no repeat, then daily, weekly, monthly
     * and yearly. The default position is 0.
     */
    private void diaSameInit() {
        List<String> data = new ArrayList<>();
        data.add("不重复");
        data.add("日重复");
        data.add("周重复");
        data.add("月重复");
        data.add("年重复");

        dlSamedBinding.samePicker.setData(data); // 设置数据
        dlSamedBinding.samePicker.setDefaultPosition(0);
        // sameChooseStr_tam keeps the last item the picker reported, and it carries over between
        // openings of the dialog.
        dlSamedBinding.samePicker.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                Log.i("NoteAdd", "onOptionSelected item: "+item.toString());
                 sameChooseStr_tam=item.toString();
            }
        });

        dlSamedBinding.tvCel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sameChooseStr = binding.zsTvChongfu.getText().toString();
                xjDialogSame.dismiss();
            }
        });

        dlSamedBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the picker never reported an item, OK takes the first option, no repeat.
                if (!TextUtils.isEmpty(sameChooseStr_tam)){
                    sameChooseStr=sameChooseStr_tam;
                }else {
                    sameChooseStr="不重复";
                }

                binding.zsTvChongfu.setText(sameChooseStr);
                xjDialogSame.dismiss();
            }
        });
    }

    /**
     * Writes one calendar event for no repeat, or ten for a repeat type, spaced one period apart
     * from the given date. A label that matches no case writes nothing.
     */
    public void setTixingTimeWithSameType(String sameType,int syear, int smonth, int sday,int shour, int sminete,String sTitle) {
        switch (sameType) {
            case "不重复":
                setTixingTime(syear,smonth,sday,shour,sminete,sTitle);
                break;
            case "日重复":
                // Example: a start of 27 February 2024 gives 27, 28 and 29 February, then 1 March,
                // and so on for ten days in all.
                for (int day=0;day<10;day++){
                    Calendar tempcal = Calendar.getInstance();
                    tempcal.set(syear,smonth-1,sday);
                    tempcal.add(Calendar.DATE,day);
                    setTixingTime(tempcal.get(Calendar.YEAR),
                            tempcal.get(Calendar.MONTH)+1,
                            tempcal.get(Calendar.DATE),shour,sminete,sTitle);
                }
                break;
            case "周重复":
                for (int week=0;week<10;week++){
                    Calendar tempcal = Calendar.getInstance();
                    tempcal.set(syear,smonth-1,sday);
                    // Adding WEEK_OF_MONTH moves the date by seven days per step, across month
                    // ends as well.
                    tempcal.add(Calendar.WEEK_OF_MONTH,week);
                    setTixingTime(tempcal.get(Calendar.YEAR),
                            tempcal.get(Calendar.MONTH)+1,
                            tempcal.get(Calendar.DATE),shour,sminete,sTitle);
                }
                break;
            case "月重复":
                for (int month=0;month<10;month++){
                    Calendar tempcal = Calendar.getInstance();
                    tempcal.set(syear,smonth-1,sday);
                    // Each step adds to the original date, so clamping never builds up. Example:
                    // 31 January 2024 gives 31 Jan, 29 Feb, 31 Mar, 30 Apr and so on.
                    tempcal.add(Calendar.MONTH,month);
                    setTixingTime(tempcal.get(Calendar.YEAR),
                            tempcal.get(Calendar.MONTH)+1,
                            tempcal.get(Calendar.DATE),shour,sminete,sTitle);

                }
                break;
            case "年重复":
                for (int year=0;year<10;year++){
                    Calendar tempcal = Calendar.getInstance();
                    tempcal.set(syear,smonth-1,sday);
                    tempcal.add(Calendar.YEAR,year);
                    setTixingTime(tempcal.get(Calendar.YEAR),
                            tempcal.get(Calendar.MONTH)+1,
                            tempcal.get(Calendar.DATE),shour,sminete,sTitle);
                }
                break;
        }
    }

    /**
     * Builds the start time and an end time two minutes later, then passes both as Y/M/D/H/M
     * values read back from the Calendars, so any overflow is already rolled over.
     */
    public void setTixingTime(int syear, int smonth, int sday,int shour, int sminete,String sTitle) {

        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.YEAR, syear);
        calendar1.set(Calendar.MONTH, smonth-1);
        calendar1.set(Calendar.DATE, sday);
        calendar1.set(Calendar.HOUR_OF_DAY, shour);
        calendar1.set(Calendar.MINUTE, sminete);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.YEAR, syear);
        calendar2.set(Calendar.MONTH, smonth-1);
        calendar2.set(Calendar.DATE, sday);
        calendar2.set(Calendar.HOUR_OF_DAY, shour);
        // Calendar is lenient by default, so minute 61 rolls over. Example: a start of 23:59 on 31
        // December gives an end of 00:01 on 1 January of the next year.
        calendar2.set(Calendar.MINUTE, sminete+2);

        DateDealUtils.addCalendarEventRemind(this,
                sTitle,
                "",
                DateDealUtils.remindTimeCalculator(calendar1.get(Calendar.YEAR),calendar1.get(Calendar.MONTH)+1,calendar1.get(Calendar.DAY_OF_MONTH),calendar1.get(Calendar.HOUR_OF_DAY),calendar1.get(Calendar.MINUTE)),
                DateDealUtils.remindTimeCalculator(calendar2.get(Calendar.YEAR),calendar2.get(Calendar.MONTH)+1,calendar2.get(Calendar.DAY_OF_MONTH),calendar2.get(Calendar.HOUR_OF_DAY),calendar2.get(Calendar.MINUTE)),
                0,
                new DateDealUtils.onCalendarRemindListener() {
                    @Override
                    public void onSuccess() {
                        Log.i("NoteAdd", "onSuccess: 添加日程成功！");
                    }

                    @Override
                    public void onFailed(DateDealUtils.onCalendarRemindListener.Status status) {
                        Log.i("NoteAdd", "onFailed: " + status);
                    }
                }
        );

    }

    /**
     * Replaces the empty category list only when "fenleiListStr" holds a stored string.
     */
    private void initFenleiData(){
        String fenleiListStr = XjApplication.getInstance().getZsMmkv().getString("fenleiListStr","");
        if (!TextUtils.isEmpty(fenleiListStr)) {
            XjFlListEntity listEntity = new Gson().fromJson(fenleiListStr, XjFlListEntity.class);
            fenleiBeanList = listEntity.getFenleiBeanList();
        }
    }

    /**
     * Unlike getPermissions, this shows no tips dialog and has no denial handler; the time dialog
     * opens only when both permissions are granted.
     */
    public void chooseTiliPermissions() {
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            //日历权限获取成功
                            xjDialogTime.show();

                        } else {
                            ToastUtils.showToast(XjNoteAddActivity.this, "权限申请失败");
                        }
                    }
                });
    }

    //清除界面上图标的选中背景色
    private void clearResource() {
        // Resource id 0 removes the background, so every icon loses its highlight before one is
        // set again.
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
     * 按名称从mipmap资源中获得drawable，找不到时返回null
     */
    public Drawable loadDrawable(Context context,String str) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier(str, "mipmap", context.getPackageName());
        return resId == 0 ? null : ResourcesCompat.getDrawable(resources, resId, null);
    }

    /**
     * Asks for a vertical rewarded video on the slot id in mMediaId. Listeners are rebuilt first
     * because the load callback below reads mRewardVideoListener.
     */
    private void loadRewardVideoAd() {
        //激励广告
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId)
                .setOrientation(TTAdConstant.VERTICAL)//竖屏
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setRewardName("rewardName")
                        .setRewardAmount(100)
                        .build())
                .build();

        //请求广告
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        initListeners();
        ttAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }


    /**
     * Does nothing until a load callback has stored an ad. Otherwise it attaches the interaction
     * listener before showing, so the reward callback reaches this screen.
     */
    private void showRewardVideoAd() {
        if (mTTRewardVideoAd == null) {
            Log.i("ad_reward","请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(XjNoteAddActivity.this);
    }



    private void initListeners() {
        /**
         * 激励视频广告的加载回调
         */
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {//广告请求失败回调
                Log.i("ad_reward","reward load fail: errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {//广告物料加载完成回调
                Log.i("ad_reward","reward load success");
                // Only keeps the ad; showing it waits for the cached callback with an ad.
                mTTRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
                Log.i("ad_reward" ,"reward cached success");
            }

            // This overload stores the ad and shows it right away, so playback starts once the
            // video is cached.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {//视频缓存完成后展示广告
                Log.i("ad_reward" ,"reward cached success 2");
                mTTRewardVideoAd = ad;
                showRewardVideoAd();
            }
        };

        /**
         * 激励视频广告的行为交互监听器
         */
        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {//广告展示
                Log.i("ad_reward"  ,"reward show");
            }

            @Override
            public void onAdVideoBarClick() {//用户点击了激励视频广告
                Log.i("ad_reward"  ,"reward click");
            }

            @Override
            public void onAdClose() {//激励视频弹窗关闭
                Log.i("ad_reward"  ,"reward close");
            }

            @Override
            public void onVideoComplete() {//激励视频播放完毕
                Log.i("ad_reward"  ,"reward onVideoComplete");
            }

            @Override
            public void onVideoError() {//激励视频播放错误
                Log.i("ad_reward"  ,"reward onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.i("ad_reward"  ,"reward onRewardVerify");
            }

            /**
             * 奖励到达后增加一次可用次数
             */
            @Override
            public void onRewardArrived(boolean isValid, int rewardType, Bundle extraInfo) {
                Log.i("ad_reward"  ,"reward onRewardArrived");
                popTimes_kv.putInt("popTimes",popTimes_kv.getInt("popTimes", 999)+1);
            }

            @Override
            public void onSkippedVideo() {//跳过激励视频
                Log.i("ad_reward"  ,"reward onSkippedVideo");

            }
        };



    }
}
