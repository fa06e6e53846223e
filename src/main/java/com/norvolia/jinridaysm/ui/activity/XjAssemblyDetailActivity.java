/*
 * Lets the user preview and configure one of fifteen home-screen widget styles, then save it and
 * ask the launcher to pin it. The style comes from the "position" extra. initView shows only that
 * style's preview panel and wires the text field, save button and event-bus observers; dialoginit
 * builds the date dialog, whose OK button commits the chosen date into the
 * showYear/showMonth/showDay fields and refreshes the previews. Saving writes the date and text as
 * JSON under a per-style key, records how many widgets of that provider exist, and requests a pin.
 * The delayed handler check then compares the widget count to spot a pin that did not happen.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.data.local.XjProviderBean;
import com.norvolia.jinridaysm.databinding.DlDateBinding;
import com.norvolia.jinridaysm.databinding.XjActivityAssemblyDetailBinding;
import com.norvolia.jinridaysm.ui.provider.MyProviderEight;
import com.norvolia.jinridaysm.ui.provider.MyProviderEleven;
import com.norvolia.jinridaysm.ui.provider.MyProviderFifteen;
import com.norvolia.jinridaysm.ui.provider.MyProviderFive;
import com.norvolia.jinridaysm.ui.provider.MyProviderFour;
import com.norvolia.jinridaysm.ui.provider.MyProviderFourteen;
import com.norvolia.jinridaysm.ui.provider.MyProviderNine;
import com.norvolia.jinridaysm.ui.provider.MyProviderOne;
import com.norvolia.jinridaysm.ui.provider.MyProviderSeven;
import com.norvolia.jinridaysm.ui.provider.MyProviderSix;
import com.norvolia.jinridaysm.ui.provider.MyProviderTen;
import com.norvolia.jinridaysm.ui.provider.MyProviderThirteen;
import com.norvolia.jinridaysm.ui.provider.MyProviderThree;
import com.norvolia.jinridaysm.ui.provider.MyProviderTwelve;
import com.norvolia.jinridaysm.ui.provider.MyProviderTwo;
import com.norvolia.jinridaysm.xjcustom.XjRollCalendarView;
import com.norvolia.jinridaysm.xjdialog.XjDialogDate;
import com.norvolia.jinridaysm.xjdialog.XjDialogZujian;
import com.norvolia.jinridaysm.xjdialog.Xj_Dialog_Zhuxiao;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;
import com.norvolia.jinridaysm.xjutil.MyChineseCalendarInfo;
import com.norvolia.jinridaysm.xjutil.PhoneUtil;
import com.norvolia.jinridaysm.xjutil.TimeUtils;
import com.norvolia.jinridaysm.xjutil.XjKeyBoardUtils;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class XjAssemblyDetailActivity extends XjBaseActivity {

    /**
     * Set in onCreate before initView and dialoginit run; every preview update and the save
     * handler read views through it.
     */
    private XjActivityAssemblyDetailBinding binding;
    /**
     * Style number from the launching Intent: 1 to 15 select a preview panel, a storage key and a
     * provider class. With no extra it is 0; then no panel is made visible here and saving stores
     * nothing.
     */
    private int getPosition;
    XjDialogDate.Builder myDialogDatebuilder;
    XjDialogDate xjDialogDate;
    DlDateBinding dlDateBinding;
    /**
     * Committed date shown in the previews and saved with the widget; the month is 1-based, so
     * March is 3.
     */
    int showYear;
    int showMonth;
    int showDay;

    /**
     * Pending picker selection, written on every picker change but copied into the committed
     * fields only when OK is pressed. A year of 0 means the picker has not reported a change yet.
     */
    int showYear_tam;
    int showMonth_tam;
    int showDay_tam;
    /**
     * Last Calendar delivered by the picker.
     */
    Calendar calendar_tam;


    /**
     * Day difference from TimeUtils.getDaysBetween for the committed date. It stays 0 until a date
     * is confirmed. Its sign picks the word suffix and its absolute value is the shown count.
     */
    int dealDayNum = 0;
    /**
     * Starts this screen; the int passed here becomes the position extra that chooses the style.
     */
    public static void zsQidong(Context mContext, int position) {
        Intent intent = new Intent(mContext, XjAssemblyDetailActivity.class);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, which reads views through the binding.
        // dialoginit runs after initView; the choose-day click only touches xjDialogDate when
        // tapped, and by then dialoginit has set it.
        binding = DataBindingUtil.setContentView(this, R.layout.xj_activity_assembly_detail);
        getPosition = getIntent().getIntExtra("position", 0);
        initView();
        dialoginit();
    }



    /**
     * Wires all listeners and fills every preview panel with today's date, so any style can be
     * shown without a later pass.
     */
    private void initView() {
        binding.zsBack.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }
        });

        binding.zsLlChooseDay.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // Hides the soft keyboard for the text field before opening the date dialog.
                XjKeyBoardUtils.closeKeyboard(binding.zsEtWord,XjAssemblyDetailActivity.this);
                xjDialogDate.show();
            }
        });
        Calendar calendar = Calendar.getInstance();
        showYear = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added; January becomes 1, matching the
        // committed-date fields.
        showMonth = calendar.get(Calendar.MONTH) + 1;
        showDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Today starts out as the committed date, so saving without opening the dialog stores
        // today.
        binding.zsTvDay.setText(showYear + "年" + showMonth + "月" + showDay + "日");

        // Each case first hides all fifteen panels, then shows one, so only the chosen style is
        // visible.
        switch (getPosition) {
            case 1:
                reflashItem();
                binding.llItem1.setVisibility(View.VISIBLE);
                break;
            case 2:
                reflashItem();
                binding.llItem2.setVisibility(View.VISIBLE);
                break;
            case 3:
                reflashItem();
                binding.llItem3.setVisibility(View.VISIBLE);
                break;
            case 4:
                reflashItem();
                binding.llItem4.setVisibility(View.VISIBLE);
                break;
            case 5:
                reflashItem();
                binding.llItem5.setVisibility(View.VISIBLE);
                break;
            case 6:
                reflashItem();
                binding.llItem6.setVisibility(View.VISIBLE);
                break;
            case 7:
                reflashItem();
                binding.llItem7.setVisibility(View.VISIBLE);
                break;
            case 8:
                reflashItem();
                binding.llItem8.setVisibility(View.VISIBLE);
                break;
            case 9:
                reflashItem();
                binding.llItem9.setVisibility(View.VISIBLE);
                break;
            case 10:
                reflashItem();
                binding.llItem10.setVisibility(View.VISIBLE);
                break;
            case 11:
                reflashItem();
                binding.llItem11.setVisibility(View.VISIBLE);
                break;
            case 12:
                reflashItem();
                binding.llItem12.setVisibility(View.VISIBLE);
                break;
            case 13:
                reflashItem();
                binding.llItem13.setVisibility(View.VISIBLE);
                break;
            case 14:
                reflashItem();
                binding.llItem14.setVisibility(View.VISIBLE);
                break;
            case 15:
                reflashItem();
                binding.llItem15.setVisibility(View.VISIBLE);
                break;
        }

        //设置初始化日期

        binding.tvTime11.setText(TimeUtils.formatMillisTo(System.currentTimeMillis(),"HH:mm"));
        // The clock labels get the current HH:mm once here; this class does not update them later.
        binding.tvTime12.setText(TimeUtils.formatMillisTo(System.currentTimeMillis(),"HH:mm"));
        binding.tvTime13.setText(TimeUtils.formatMillisTo(System.currentTimeMillis(),"HH:mm"));
        binding.tvTime14.setText(TimeUtils.formatMillisTo(System.currentTimeMillis(),"HH:mm"));
        binding.tvTime15.setText(TimeUtils.formatMillisTo(System.currentTimeMillis(),"HH:mm"));
        // Plain year/month/day labels. They show no leading zeros, so 5 March reads 2024/3/5-style
        // as y/3/5.
        binding.tvDay1.setText( showYear + "/" + showMonth + "/" + showDay );
        binding.tvDay2.setText( showYear + "/" + showMonth + "/" + showDay );
        binding.tvDay5.setText( showYear + "/" + showMonth + "/" + showDay );
        binding.tvDay8.setText( showYear + "/" + showMonth + "/" + showDay );
        binding.tvDay9.setText( showYear + "/" + showMonth + "/" + showDay );
        binding.tvDay10.setText( showYear + "/" + showMonth + "/" + showDay );
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the 0 to 6
        // index passed to MyChineseCalendarInfo.toWeek.
        binding.tvDay12.setText( showYear + "/" + showMonth + "/" + showDay + " " + MyChineseCalendarInfo.toWeek(calendar.get(Calendar.DAY_OF_WEEK) - 1));
        binding.tvDay13.setText( showYear + "/" + showMonth + "/" + showDay + " " + MyChineseCalendarInfo.toWeek(calendar.get(Calendar.DAY_OF_WEEK) - 1));
        binding.tvDay14.setText( showYear + "/" + showMonth + "/" + showDay + " " + MyChineseCalendarInfo.toWeek(calendar.get(Calendar.DAY_OF_WEEK) - 1));
        binding.tvDay15.setText( showYear + "/" + showMonth + "/" + showDay + " " + MyChineseCalendarInfo.toWeek(calendar.get(Calendar.DAY_OF_WEEK) - 1));
        // Counters start at 0 and get real values only when a date is confirmed in the dialog.
        binding.tvNum2.setText(String.valueOf(0));
        binding.tvNum2.setText(String.valueOf(0));
        binding.tvNum3.setText(String.valueOf(0));
        binding.tvNum4.setText(String.valueOf(0));
        binding.tvNum5.setText(String.valueOf(0));
        binding.tvNum6.setText(String.valueOf(0));
        binding.tvNum7.setText(String.valueOf(0));
        binding.tvNum8.setText(String.valueOf(0));
        binding.tvNum9.setText(String.valueOf(0));
        binding.tvNum10.setText(String.valueOf(0));
        // Only style 11 has the month grid, which initView11 fills from the committed date and
        // this Calendar.
        if(getPosition == 11){
            initView11(calendar);
        }


        // Copies the typed text into the preview labels as it changes.
        binding.zsEtWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Some labels get a suffix chosen by dealDayNum: above 0 appends "过去", otherwise
                // "还有". Before any date is confirmed dealDayNum is 0, so "还有" is used. With
                // dealDayNum 3 and text "abc", the label reads "abc过去".
                binding.tvWord1.setText(editable.toString());
                binding.tvWord2.setText(editable.toString() + (dealDayNum > 0 ? "过去" : "还有"));
                binding.tvWord3.setText(editable.toString() + (dealDayNum > 0 ? "过去" : "还有"));
                binding.tvWord4.setText(editable.toString());
                binding.tvWord5.setText(editable.toString() + (dealDayNum > 0 ? "过去" : "还有"));
                binding.tvWord6.setText(editable.toString());
                binding.tvWord7.setText(editable.toString() + (dealDayNum > 0 ? "过去" : "还有"));
                binding.tvWord8.setText(editable.toString() + (dealDayNum > 0 ? "过去" : "还有"));
                binding.tvWord9.setText(editable.toString() + (dealDayNum > 0 ? "过去" : "还有"));
                binding.tvWord10.setText(editable.toString() + (dealDayNum > 0 ? "过去" : "还有"));
                binding.tvWord13.setText(editable.toString());
                binding.tvWord14.setText(editable.toString());
            }
        });

        //保存组件到手机
        binding.zsAnSave.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // Blank text stops the save with a toast. Nothing is stored and no pin is
                // requested.
                if(TextUtils.isEmpty(binding.zsEtWord.getText().toString())){
                    ToastUtils.showToast(XjAssemblyDetailActivity.this,"请输入文案");
                    return;
                }
                // Each case repeats one sequence with its own key suffix and provider class: store
                // the data, count existing widgets, remember the provider, request a pin.
                switch (getPosition) {
                    case 1:
                        // The committed date and current text are serialized by Gson and stored
                        // under "providerBean" plus the style number, for example "providerBean1".
                        // This replaces any earlier value for that style.
                        XjApplication.getInstance().getZsMmkv().putString("providerBean1",  new Gson().toJson(new XjProviderBean(showYear,showMonth,showDay,binding.zsEtWord.getText().toString())));
                        ComponentName provider = new ComponentName(XjAssemblyDetailActivity.this, MyProviderOne.class);
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(XjApplication.getInstance());
                        // The current widget count for this provider is recorded before the pin
                        // request. The delayed check compares against it: an unchanged count means
                        // no widget was added.
                        int[] ids1 = appWidgetManager.getAppWidgetIds(provider);
                        XjApplication.getInstance().setExistZujianNum(ids1.length);
                        // The provider is stored on the application object because the handler
                        // check reads it back from there, not from this switch.
                        XjApplication.getInstance().setUseComponent(provider);
                        // Asks the launcher to pin the widget, passing no extras and no success
                        // callback. The outcome is only detected through the count comparison.
                        appWidgetManager.requestPinAppWidget(provider, null, null);
                       
                        break;
                    case 2:
                        // Same sequence as style 1, using the "providerBean2" key and the
                        // MyProviderTwo provider; the cases below differ only in these two values.
                        XjApplication.getInstance().getZsMmkv().putString("providerBean2",  new Gson().toJson(new XjProviderBean(showYear,showMonth,showDay,binding.zsEtWord.getText().toString())));
                        provider = new ComponentName(XjAssemblyDetailActivity.this, MyProviderTwo.class);
                        appWidgetManager = AppWidgetManager.getInstance(XjApplication.getInstance());
                         ids1 = appWidgetManager.getAppWidgetIds(provider);
                        XjApplication.getInstance().setExistZujianNum(ids1.length);
                        XjApplication.getInstance().setUseComponent(provider);
                        appWidgetManager.requestPinAppWidget(provider, null, null);

                        break;
                    case 3:
                        XjApplication.getInstance().getZsMmkv().putString("providerBean3",  new Gson().toJson(new XjProviderBean(showYear,showMonth,showDay,binding.zsEtWord.getText().toString())));
                        provider = new ComponentName(XjAssemblyDetailActivity.this, MyProviderThree.class);
                        appWidgetManager = AppWidgetManager.getInstance(XjApplication.getInstance());
                        ids1 = appWidgetManager.getAppWidgetIds(provider);
                        XjApplication.getInstance().setExistZujianNum(ids1.length);
                        XjApplication.getInstance().setUseComponent(provider);
                        appWidgetManager.requestPinAppWidget(provider, null, null);
                        break;
                    case 4:
                        XjApplication.getInstance().getZsMmkv().putString("providerBean4",  new Gson().toJson(new XjProviderBean(showYear,showMonth,showDay,binding.zsEtWord.getText().toString())));
                        provider = new ComponentName(XjAssemblyDetailActivity.this, MyProviderFour.class);
                        appWidgetManager = AppWidgetManager.getInstance(XjApplication.getInstance());
                        ids1 = appWidgetManager.getAppWidgetIds(provider);
                        XjApplication.getInstance().setExistZujianNum(ids1.length);
                        XjApplication.getInstance().setUseComponent(provider);
                        appWidgetManager.requestPinAppWidget(provider, null, null);
                        break;
                    case 5:
                        XjApplication.getInstance().getZsMmkv().putString("providerBean5",  new Gson().toJson(new XjProviderBean(showYear,showMonth,showDay,binding.zsEtWord.getText().toString())));
                        provider = new ComponentName(XjAssemblyDetailActivity.this, MyProviderFive.class);
                        appWidgetManager = AppWidgetManager.getInstance(XjApplication.getInstance());
                        ids1 = appWidgetManager.getAppWidgetIds(provider);
                        XjApplication.getInstance().setExistZujianNum(ids1.length);
                        XjApplication.getInstance().setUseComponent(provider);
                        appWidgetManager.requestPinAppWidget(provider, null, null);
                        break;
                    case 6:
                        XjApplication.getInstance().getZsMmkv().putString("providerBean6",  new Gson().toJson(new XjProviderBean(showYear,showMonth,showDay,binding.zsEtWord.getText().toString())));
                        provider = new ComponentName(XjAssemblyDetailActivity.this, MyProviderSix.class);
                        appWidgetManager = AppWidgetManager.getInstance(XjApplication.getInstance());
                        ids1 = appWidgetManager.getAppWidgetIds(provider);
                        XjApplication.getInstance().setExistZujianNum(ids1.length);
                        XjApplication.getInstance().setUseComponent(provider);
                        appWidgetManager.requestPinAppWidget(provider, null, null);
                        break;
                    case 7:
                        XjApplication.getInstance().getZsMmkv().putString("providerBean7",  new Gson().toJson(new XjProviderBean(showYear,showMonth,showDay,binding.zsEtWord.getText().toString())));
                        provider = new ComponentName(XjAssemblyDetailActivity.this, MyProviderSeven.class);
                        appWidgetManager = AppWidgetManager.getInstance(XjApplication.getInstance());
                        ids1 = appWidgetManager.getAppWidgetIds(provider);
                        XjApplication.getInstance().setExistZujianNum(ids1.length);
                        XjApplication.getInstance().setUseComponent(provider);
                        appWidgetManager.requestPinAppWidget(provider, null, null);
                        break;
                    case 8:
                        XjApplication.getInstance().getZsMmkv().putString("providerBean8",  new Gson().toJson(new XjProviderBean(showYear,showMonth,showDay,binding.zsEtWord.getText().toString())));
                        provider = new ComponentName(XjAssemblyDetailActivity.this, MyProviderEight.class);
                        appWidgetManager = AppWidgetManager.getInstance(XjApplication.getInstance());
                        ids1 = appWidgetManager.getAppWidgetIds(provider);
                        XjApplication.getInstance().setExistZujianNum(ids1.length);
                        XjApplication.getInstance().setUseComponent(provider);
                        appWidgetManager.requestPinAppWidget(provider, null, null);
                        break;
                    case 9:
                        XjApplication.getInstance().getZsMmkv().putString("providerBean9",  new Gson().toJson(new XjProviderBean(showYear,showMonth,showDay,binding.zsEtWord.getText().toString())));
                        provider = new ComponentName(XjAssemblyDetailActivity.this, MyProviderNine.class);
                        appWidgetManager = AppWidgetManager.getInstance(XjApplication.getInstance());
                        ids1 = appWidgetManager.getAppWidgetIds(provider);
                        XjApplication.getInstance().setExistZujianNum(ids1.length);
                        XjApplication.getInstance().setUseComponent(provider);
                        appWidgetManager.requestPinAppWidget(provider, null, null);
                        break;
                    case 10:
                        XjApplication.getInstance().getZsMmkv().putString("providerBean10",  new Gson().toJson(new XjProviderBean(showYear,showMonth,showDay,binding.zsEtWord.getText().toString())));
                        provider = new ComponentName(XjAssemblyDetailActivity.this, MyProviderTen.class);
                        appWidgetManager = AppWidgetManager.getInstance(XjApplication.getInstance());
                        ids1 = appWidgetManager.getAppWidgetIds(provider);
                        XjApplication.getInstance().setExistZujianNum(ids1.length);
                        XjApplication.getInstance().setUseComponent(provider);
                        appWidgetManager.requestPinAppWidget(provider, null, null);
                        break;
                    case 11:
                        XjApplication.getInstance().getZsMmkv().putString("providerBean11",  new Gson().toJson(new XjProviderBean(showYear,showMonth,showDay,binding.zsEtWord.getText().toString())));
                        provider = new ComponentName(XjAssemblyDetailActivity.this, MyProviderEleven.class);
                        appWidgetManager = AppWidgetManager.getInstance(XjApplication.getInstance());
                        ids1 = appWidgetManager.getAppWidgetIds(provider);
                        XjApplication.getInstance().setExistZujianNum(ids1.length);
                        XjApplication.getInstance().setUseComponent(provider);
                        appWidgetManager.requestPinAppWidget(provider, null, null);
                        break;
                    case 12:
                        XjApplication.getInstance().getZsMmkv().putString("providerBean12",  new Gson().toJson(new XjProviderBean(showYear,showMonth,showDay,binding.zsEtWord.getText().toString())));
                        provider = new ComponentName(XjAssemblyDetailActivity.this, MyProviderTwelve.class);
                        appWidgetManager = AppWidgetManager.getInstance(XjApplication.getInstance());
                        ids1 = appWidgetManager.getAppWidgetIds(provider);
                        XjApplication.getInstance().setExistZujianNum(ids1.length);
                        XjApplication.getInstance().setUseComponent(provider);
                        appWidgetManager.requestPinAppWidget(provider, null, null);
                        break;
                    case 13:
                        XjApplication.getInstance().getZsMmkv().putString("providerBean13",  new Gson().toJson(new XjProviderBean(showYear,showMonth,showDay,binding.zsEtWord.getText().toString())));
                        provider = new ComponentName(XjAssemblyDetailActivity.this, MyProviderThirteen.class);
                        appWidgetManager = AppWidgetManager.getInstance(XjApplication.getInstance());
                        ids1 = appWidgetManager.getAppWidgetIds(provider);
                        XjApplication.getInstance().setExistZujianNum(ids1.length);
                        XjApplication.getInstance().setUseComponent(provider);
                        appWidgetManager.requestPinAppWidget(provider, null, null);
                        break;
                    case 14:
                        XjApplication.getInstance().getZsMmkv().putString("providerBean14",  new Gson().toJson(new XjProviderBean(showYear,showMonth,showDay,binding.zsEtWord.getText().toString())));
                        provider = new ComponentName(XjAssemblyDetailActivity.this, MyProviderFourteen.class);
                        appWidgetManager = AppWidgetManager.getInstance(XjApplication.getInstance());
                        ids1 = appWidgetManager.getAppWidgetIds(provider);
                        XjApplication.getInstance().setExistZujianNum(ids1.length);
                        XjApplication.getInstance().setUseComponent(provider);
                        appWidgetManager.requestPinAppWidget(provider, null, null);
                        break;
                    case 15:
                        XjApplication.getInstance().getZsMmkv().putString("providerBean15",  new Gson().toJson(new XjProviderBean(showYear,showMonth,showDay,binding.zsEtWord.getText().toString())));
                        provider = new ComponentName(XjAssemblyDetailActivity.this, MyProviderFifteen.class);
                        appWidgetManager = AppWidgetManager.getInstance(XjApplication.getInstance());
                        ids1 = appWidgetManager.getAppWidgetIds(provider);
                        XjApplication.getInstance().setExistZujianNum(ids1.length);
                        XjApplication.getInstance().setUseComponent(provider);
                        appWidgetManager.requestPinAppWidget(provider, null, null);
                        break;
                }
                // On devices where PhoneUtil.isVIVO() is true, this activity posts "createClick"
                // itself. Its own observer then schedules the delayed count check. On other
                // devices only a post from elsewhere triggers it.
                if(PhoneUtil.isVIVO()){
                    LiveEventBus.get("createClick").post("");
                }

            }
        });

        // Observed with this activity as lifecycle owner, so the observer is tied to its
        // lifecycle. Any "zujianFinish" post closes the screen.
        LiveEventBus.get("zujianFinish", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Log.i("Dev", "关闭: ");
                finish();
            }
        });

        LiveEventBus.get("createClick", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Log.i("Dev", "组件创建点击: ");
                // Waits 1500 ms before re-counting widgets, giving the pin request time to take
                // effect. The message is removed in onDestroy if the screen closes first.
                mhandler.sendEmptyMessageDelayed(291,1500);
            }
        });
    }



    /**
     * Built with the no-argument constructor during construction, so it uses the main thread's
     * looper. Only message code 291 is handled.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 291:
                    // Counts widgets for the provider saved at pin-request time.
                    int[] ids1 = AppWidgetManager.getInstance(XjApplication.getInstance()).getAppWidgetIds(XjApplication.getInstance().getUseComponent());
                    // An equal count means no new widget appeared, for example 2 before and 2
                    // after. In that case a dialog is shown; a higher count shows nothing.
                    if ((ids1.length == XjApplication.getInstance().getExistZujianNum())) {

                        XjDialogZujian.Builder zujianbuilder = new XjDialogZujian.Builder(XjAssemblyDetailActivity.this);
                        XjDialogZujian exitDialog = zujianbuilder.create();
                        // The click callback uses the DialogClick interface nested in
                        // Xj_Dialog_Zhuxiao.Builder, set after the dialog is created.
                        zujianbuilder.setDialogClick(new Xj_Dialog_Zhuxiao.Builder.DialogClick() {
                            @Override
                            public void cancel() {
                                exitDialog.dismiss();
                            }

                            @Override
                            public void agree() {
                                // Agreeing closes both the dialog and this screen; cancel only
                                // dismisses the dialog.
                                exitDialog.dismiss();
                                finish();
                            }
                        });
                        exitDialog.show();
                    }
                    break;
            }
        }
    };

    /**
     * Hides every preview panel. Callers then show exactly one.
     */
    private void reflashItem() {
        binding.llItem1.setVisibility(View.GONE);
        binding.llItem2.setVisibility(View.GONE);
        binding.llItem3.setVisibility(View.GONE);
        binding.llItem4.setVisibility(View.GONE);
        binding.llItem5.setVisibility(View.GONE);
        binding.llItem6.setVisibility(View.GONE);
        binding.llItem7.setVisibility(View.GONE);
        binding.llItem8.setVisibility(View.GONE);
        binding.llItem9.setVisibility(View.GONE);
        binding.llItem10.setVisibility(View.GONE);
        binding.llItem11.setVisibility(View.GONE);
        binding.llItem12.setVisibility(View.GONE);
        binding.llItem13.setVisibility(View.GONE);
        binding.llItem14.setVisibility(View.GONE);
        binding.llItem15.setVisibility(View.GONE);
    }

    /**
     * Fills the month grid for style 11. Day cells are found by name t_d_1 to t_d_31 and header
     * cells by t_wk_1 to t_wk_7 through getIdentifier, so the layout must define all of them. The
     * grid uses the committed fields; the weekday header uses the passed Calendar. That Calendar's
     * day is set to 1 here and stays so for the caller.
     */
    private void initView11(Calendar calendar) {
        binding.tvDay11.setText( showYear + "/" + showMonth + "/" + showDay + " " + MyChineseCalendarInfo.toWeek(calendar.get(Calendar.DAY_OF_WEEK)-1));
        // Number of days in the committed month, used to hide cells beyond the month's end.
        int days = TimeUtils.getMonthOfDay(showYear, showMonth);
        // Marks the cell of the selected day; the loop below clears the mark from every other cell.
        findViewById(getResources().getIdentifier("t_d_"+showDay,"id", "com.norvolia.jinridaysm")).setBackgroundResource(R.drawable.back_zujian_date_ch);
        // Visits all 31 possible cells. Cells 1 to days are shown and the rest hidden; for a
        // 28-day month, cells 29 to 31 become GONE. The committed day's highlight is kept and
        // cleared from every other cell.
        for(int i = 1;i<32;i++){
            if (i != showDay) findViewById(getResources().getIdentifier("t_d_"+i,"id", "com.norvolia.jinridaysm")).setBackgroundResource(0);
            if(i<days +1){
                findViewById(getResources().getIdentifier("t_d_"+i,"id", "com.norvolia.jinridaysm")).setVisibility(View.VISIBLE);
            }else {
                findViewById(getResources().getIdentifier("t_d_"+i,"id", "com.norvolia.jinridaysm")).setVisibility(View.GONE);
            }


        }

        int indexOfWeek = 0;
        List<String> listwk = new ArrayList<>();
        // Builds ten copies of the Sunday-to-Saturday labels, 70 entries. This lets the header
        // take any seven consecutive entries by index without wrapping.
        for(int i = 0;i<10;i++){
            listwk.add("日");
            listwk.add("一");
            listwk.add("二");
            listwk.add("三");
            listwk.add("四");
            listwk.add("五");
            listwk.add("六");
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);// 设置为1号,当前日期既为本月第一天
         // Weekday of the month's first day, 1 for Sunday to 7 for Saturday.
         indexOfWeek = calendar.get(Calendar.DAY_OF_WEEK);


        // Header column i gets entry i + indexOfWeek + 6. For a month starting Wednesday,
        // indexOfWeek is 4, so column 1 takes entry 10, which is "三", and the rest follow in
        // order. The largest index used is 19.
        for(int i = 0;i<7;i++){
            ((TextView) findViewById(getResources().getIdentifier("t_wk_"+(i+1),"id", "com.norvolia.jinridaysm"))).setText(listwk.get(i+indexOfWeek+6));
        }
    }

    /**
     * Builds the date dialog once, reused on every tap of the choose-day row. Its binding is taken
     * from the builder to reach the picker and buttons.
     */
    private void dialoginit() {
        myDialogDatebuilder = new XjDialogDate.Builder(this);
        xjDialogDate = myDialogDatebuilder.create();
        xjDialogDate.setCanceledOnTouchOutside(true);
        dlDateBinding = myDialogDatebuilder.getDlDateBinding();
        // The dialog's top section is hidden for this screen.
        dlDateBinding.llTopView.setVisibility(View.GONE);

        dlDateBinding.picker.init();
        // Cancel closes the dialog without committing. Pending picker values remain and are used
        // on a later OK.
        dlDateBinding.tvCel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xjDialogDate.dismiss();
            }
        });
        dlDateBinding.picker.setOnDateChangedListener(new XjRollCalendarView.OnDateChangedListener() {
            @Override
            public void onDateChanged(XjRollCalendarView.CalendarData calendarData) {
                // Only stores the pending date; nothing on screen changes until OK.
                Calendar calendar1 = calendarData.getCalendar();
                showYear_tam = calendar1.get(Calendar.YEAR);
                showMonth_tam = calendar1.get(Calendar.MONTH) + 1;
                showDay_tam = calendar1.get(Calendar.DAY_OF_MONTH);
                calendar_tam = calendar1;
            }
        });
        dlDateBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A year still 0 means the picker never moved, so OK commits today. Once a change
                // has been reported, later OKs reuse the last picked date even if the dialog was
                // reopened without scrolling.
                if (showYear_tam == 0 ) {
                    Calendar calendar = Calendar.getInstance();
                    showYear = calendar.get(Calendar.YEAR);
                    showMonth = calendar.get(Calendar.MONTH) + 1;
                    showDay = calendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    showYear = showYear_tam;
                    showMonth = showMonth_tam;
                    showDay = showDay_tam;
                }


                Calendar currentTime = Calendar.getInstance();
                Calendar calendar2 = Calendar.getInstance();
                // The month goes back to 0-based. Hours and minutes keep the current time from
                // getInstance, and only the date fields are replaced.
                calendar2.set(showYear,showMonth-1,showDay);
                // Result for the committed date against now. It drives both the counters and the
                // suffix choice below.
                dealDayNum = TimeUtils.getDaysBetween(calendar2, currentTime);
                // Refreshes the header and the date, counter and word labels of panels 1 to 10.
                // The same suffix rule as the text watcher applies, now with the new dealDayNum.
                binding.zsTvDay.setText(showYear + "年" + showMonth + "月" + showDay + "日");
                binding.tvDay1.setText(showYear + "/" + showMonth + "/" + showDay);
                binding.tvDay2.setText(showYear + "/" + showMonth + "/" + showDay);
                // Counters show the absolute value, so 5 days either way reads 5. The suffix
                // carries the direction.
                binding.tvNum2.setText(String.valueOf(Math.abs(dealDayNum)));
                binding.tvWord2.setText(binding.zsEtWord.getText().toString() + (dealDayNum > 0 ? "过去" : "还有"));
                binding.tvNum3.setText(String.valueOf(Math.abs(dealDayNum)));
                binding.tvWord3.setText(binding.zsEtWord.getText().toString() + (dealDayNum > 0 ? "过去" : "还有"));
                binding.tvNum4.setText(String.valueOf(Math.abs(dealDayNum)));
                binding.tvWord4.setText(binding.zsEtWord.getText().toString());
                binding.tvDay5.setText(showYear + "/" + showMonth + "/" + showDay);
                binding.tvNum5.setText(String.valueOf(Math.abs(dealDayNum)));
                binding.tvWord5.setText(binding.zsEtWord.getText().toString() + (dealDayNum > 0 ? "过去" : "还有"));
                binding.tvNum6.setText(String.valueOf(Math.abs(dealDayNum)));
                binding.tvWord6.setText(binding.zsEtWord.getText().toString());
                binding.tvNum7.setText(String.valueOf(Math.abs(dealDayNum)));
                binding.tvWord7.setText(binding.zsEtWord.getText().toString() + (dealDayNum > 0 ? "过去" : "还有"));
                binding.tvDay8.setText(showYear + "/" + showMonth + "/" + showDay);
                binding.tvNum8.setText(String.valueOf(Math.abs(dealDayNum)));
                binding.tvWord8.setText(binding.zsEtWord.getText().toString() + (dealDayNum > 0 ? "过去" : "还有"));
                binding.tvDay9.setText(showYear + "/" + showMonth + "/" + showDay);
                binding.tvNum9.setText(String.valueOf(Math.abs(dealDayNum)));
                binding.tvWord9.setText(binding.zsEtWord.getText().toString() + (dealDayNum > 0 ? "过去" : "还有"));
                binding.tvDay10.setText(showYear + "/" + showMonth + "/" + showDay);
                binding.tvNum10.setText(String.valueOf(Math.abs(dealDayNum)));
                binding.tvWord10.setText(binding.zsEtWord.getText().toString() + (dealDayNum > 0 ? "过去" : "还有"));

                Log.i("Dev", "确认日期: " + showYear + "/" + showMonth + "/" + showDay + " " + MyChineseCalendarInfo.toWeek(calendar2.get(Calendar.DAY_OF_WEEK)-1));


                // The grid is rebuilt only for style 11, from calendar2 set to the committed date.
                if(getPosition == 11){
                    initView11(calendar2);
                }

                // These labels read their weekday from calendar2 after the block above.
                binding.tvDay12.setText(showYear + "/" + showMonth + "/" + showDay + " " + MyChineseCalendarInfo.toWeek(calendar2.get(Calendar.DAY_OF_WEEK)-1));
                binding.tvDay13.setText(showYear + "/" + showMonth + "/" + showDay + " " + MyChineseCalendarInfo.toWeek(calendar2.get(Calendar.DAY_OF_WEEK)-1));
                binding.tvDay14.setText(showYear + "/" + showMonth + "/" + showDay + " " + MyChineseCalendarInfo.toWeek(calendar2.get(Calendar.DAY_OF_WEEK)-1));
                binding.tvDay15.setText(showYear + "/" + showMonth + "/" + showDay + " " + MyChineseCalendarInfo.toWeek(calendar2.get(Calendar.DAY_OF_WEEK)-1));

                // The dialog closes only after all labels are refreshed.
                xjDialogDate.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed check so the handler does not show a dialog for a destroyed
        // activity.
        mhandler.removeCallbacksAndMessages(null);
    }
}
