/*
 * Shows the home screen: a horizontal row of categories and the stored records of the chosen
 * category, each counted in days from today, with the first record in a top card and the rest in a
 * vertical list. Both data sets are stored in the app's MMKV store as JSON strings and are parsed
 * again with Gson on every refresh. getNoteData gives each record a signed day count and, for a
 * repeating record whose date has passed, its next occurrence. It then sorts by that count and
 * keeps only records whose category equals the shared field classifyChooseStr. Category clicks and
 * LiveEventBus events re-run these loads, so initview must run before getClassifyData and
 * getNoteData, which fill the adapters it creates.
 */
package com.norvolia.jinridaysm.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.data.local.XjFlBean;
import com.norvolia.jinridaysm.data.local.XjFlListEntity;
import com.norvolia.jinridaysm.data.local.XjMainFlBean;
import com.norvolia.jinridaysm.data.local.XjNoteBean;
import com.norvolia.jinridaysm.data.local.XjNoteBeanListEntity;
import com.norvolia.jinridaysm.databinding.XjFragmentMainBinding;
import com.norvolia.jinridaysm.ui.activity.XjNoteAddActivity;
import com.norvolia.jinridaysm.ui.activity.XjNoteDetailActivity;
import com.norvolia.jinridaysm.xjadapter.XjClassifyAdapter;
import com.norvolia.jinridaysm.xjadapter.XjNoteLinearAdapter;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;
import com.norvolia.jinridaysm.xjutil.MyChineseCalendarInfo;
import com.norvolia.jinridaysm.xjutil.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The parsed category and record lists are rebuilt from storage on each refresh. classifyChooseStr
 * is the only choice carried from one refresh to the next, and getClassifyData resets it.
 */
public class XjMainFragment extends Fragment {
    private List<XjFlBean> fenleiBeanList;//分类列表
    /**
     * Checked-state wrappers shown by xjClassifyAdapter. The list is created in onCreateView
     * before any load, so the click handler and getClassifyData never see it unset.
     */
    List<XjMainFlBean>xjMainFlBeanList;
    /**
     * Cleared and reused rather than replaced. After a refresh it holds the chosen category's
     * records in sorted order.
     */
    private List<XjNoteBean>remindEventBeanList;//提醒事件列表，需要传递到主页面记录列表上去
    XjFragmentMainBinding binding;//布局
    /**
     * Set by showTopView, so a click on the top card opens the record that the card is showing.
     */
    private XjNoteBean topViewBean;//首页顶部显示的记录
    /**
     * A record is shown only when its classify name equals this string exactly. "默认" matches the
     * category that getClassifyData checks by default.
     */
    String classifyChooseStr="默认";//分类选择情况
    XjClassifyAdapter xjClassifyAdapter;//分类适配器
    LinearLayoutManager classifyLinearLayoutManager;
    XjNoteLinearAdapter xjNoteLinearAdapter;//记录的适配器
    LinearLayoutManager mainRecordLinearLayoutManager;


    /**
     * The arguments are an empty Bundle, and the fragment reads nothing from them.
     */
    public static XjMainFragment newInstance() {
        Bundle args = new Bundle();
        XjMainFragment fragment = new XjMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xj_fragment_main, container, false);
        binding = DataBindingUtil.bind(view);
        xjMainFlBeanList=new ArrayList<>();
        // Order matters here. initview creates the adapters the two loads fill, and
        // getClassifyData sets classifyChooseStr before getNoteData filters by it.
        initview();
        getClassifyData();
        getNoteData();
        return view;
    }

    private void initview() {
        //分类
        xjClassifyAdapter=new XjClassifyAdapter(getActivity());
        classifyLinearLayoutManager=new LinearLayoutManager(getActivity());
        classifyLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.zsTypeRecyc.setAdapter(xjClassifyAdapter);
        binding.zsTypeRecyc.setLayoutManager(classifyLinearLayoutManager);
        // Single selection: only the clicked position is marked checked. The records are then
        // reloaded, filtered by the clicked category's name.
        xjClassifyAdapter.setMyonitemclicklistener(new XjClassifyAdapter.myOnItemClickListener() {
            @Override
            public void itemClickListener(int pos, XjMainFlBean bean) {
                for (int i=0;i<xjMainFlBeanList.size();i++){
                    if (i==pos){
                        xjMainFlBeanList.get(i).setCheck(true);
                    }else {
                        xjMainFlBeanList.get(i).setCheck(false);
                    }
                }
                xjClassifyAdapter.notifyDataSetChanged();
                classifyChooseStr=bean.getFlName();
                getNoteData();
            }
        });

        xjNoteLinearAdapter=new XjNoteLinearAdapter(getActivity());
        mainRecordLinearLayoutManager=new LinearLayoutManager(getActivity());
        mainRecordLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.zsRecyc.setAdapter(xjNoteLinearAdapter);
        binding.zsRecyc.setLayoutManager(mainRecordLinearLayoutManager);

        //顶部布局点击设置
        binding.zsViewTop.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjNoteDetailActivity.zsQidong(getActivity(),topViewBean);
            }
        });

        //记录点击设置
        xjNoteLinearAdapter.setMyonitemclicklistener(new XjNoteLinearAdapter.myOnItemClickListener() {
            @Override
            public void itemClickListener(XjNoteBean bean) {
                XjNoteDetailActivity.zsQidong(getActivity(),bean);
            }
        });

        //添加点击监听
        binding.zsTopAdd.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjNoteAddActivity.zsQidong(getActivity());
            }
        });

        //liveEventBus数据提醒更新监听
        LiveEventBus
                .get("reflashZsBgEvent", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        getNoteData();
                    }
                });

        //liveEventBus数据提醒更新监听
        LiveEventBus
                .get("reflashZsEvent", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        getNoteData();
                    }
                });

        LiveEventBus
                .get("editZsEvent", XjNoteBean.class)
                .observe(getViewLifecycleOwner(), new Observer<XjNoteBean>() {
                    @Override
                    public void onChanged(XjNoteBean bean) {
                        getNoteData();
                    }
                });

        LiveEventBus
                .get("deleteZsEvent", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        getNoteData();
                    }
                });

        // A category change reloads the categories first, which resets the selection to "默认". The
        // records are then reloaded under that reset choice, not the one shown before.
        LiveEventBus
                .get("ZsFlUpdate", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String str) {
                        getClassifyData();
                        getNoteData();
                    }
                });
    }
    /**
     * Rebuilds the category row from the "fenleiListStr" string. fenleiBeanList is replaced only
     * when that string is non-empty; otherwise the list from the earlier call is wrapped again as
     * it is.
     */
    private void getClassifyData() {
        xjMainFlBeanList.clear();
        String fenleiListString= XjApplication.getInstance().getZsMmkv().getString("fenleiListStr","");
        if (!TextUtils.isEmpty(fenleiListString)){//非空情况下，取出有存储的分类数据
            XjFlListEntity xjFlListEntity=new Gson().fromJson(fenleiListString,XjFlListEntity.class);
            fenleiBeanList=xjFlListEntity.getFenleiBeanList();
        }
        for (XjFlBean bean:fenleiBeanList){
            XjMainFlBean b=new XjMainFlBean(bean.getFlName(),bean.getTp_num());
            // Only a category named exactly "默认" starts out checked, which matches the reset of
            // classifyChooseStr below.
            if (b.getFlName().equals("默认")){
                b.setCheck(true);
            }
            xjMainFlBeanList.add(b);
        }
        // Every category refresh sends the selection back to the default category, even if the
        // user had picked another.
        classifyChooseStr="默认";
        xjClassifyAdapter.setDatas(xjMainFlBeanList);
    }
    /**
     * Rebuilds the record views from the "eventList" string in four steps: compute each record's
     * day count, sort, filter by classifyChooseStr, then put the first match in the top card and
     * the rest in the list.
     */
    private void getNoteData() {
        if (remindEventBeanList!=null){
            remindEventBeanList.clear();
        }else {
            remindEventBeanList=new ArrayList<>();
        }
        List<XjNoteBean> zsNoteBeanList;
        String eventList= XjApplication.getInstance().getZsMmkv().getString("eventList","");
        if (!TextUtils.isEmpty(eventList)){//非空情况下，取出有存储的记录数据
            XjNoteBeanListEntity xjNoteBeanListEntity=new Gson().fromJson(eventList,XjNoteBeanListEntity.class);
            zsNoteBeanList=xjNoteBeanListEntity.getZsNoteBeanList();
        }else {
            zsNoteBeanList=new ArrayList<>();
        }
        Calendar nowDate = Calendar.getInstance();//当前日历
        // With no stored records at all, the adapter gets the just-cleared list, so the list is
        // emptied as well as hidden.
        if (zsNoteBeanList.size()==0){//初始情况下是没有数据的
            binding.zsViewTop.setVisibility(View.GONE);
            binding.zsLlNoData.setVisibility(View.VISIBLE);
            binding.zsRecyc.setVisibility(View.GONE);
            xjNoteLinearAdapter.setDatas(remindEventBeanList);
        }else {
            for (XjNoteBean bean : zsNoteBeanList) {
                //计算记录日期距离当前时间还有多少天
                Calendar selectedDate = Calendar.getInstance();//设置当前的选中的日历
                // Calendar months are zero-based, hence the minus one. The time of day is the
                // current one, since selectedDate starts from getInstance.
                selectedDate.set(bean.getShowYear(), bean.getShowMonth()-1,bean.getShowDay());
                // A zero tyear means no next occurrence was computed, and showTopView then shows
                // the stored date instead. The zeros are written back to the bean, which clears
                // targets left from earlier runs.
                int day=0;//天数
                int tyear=0;//目标时间-年
                int tmonth=0;//目标时间-月
                int tday=0;//目标时间-日

                // sameStr picks the repeat rule. A value that matches no case leaves day and the
                // target at zero. An empty value is counted like a one-off date.
                if (!TextUtils.isEmpty(bean.getSameStr())) {
                    switch (bean.getSameStr()){//只显示离当前时间内的目标事件
                        // A positive count means the date has passed, which is how showTopView's
                        // title treats it. Zero or negative means today or later.
                        case "不重复":
                            //显示实际的事件
                            day = TimeUtils.getDaysBetween(selectedDate,nowDate);
                            break;
                        case "日重复":
                            // Each repeating rule keeps the stored date while it is still today or
                            // later. Only a passed date is moved forward to its next occurrence.
                            if ((TimeUtils.getDaysBetween(selectedDate,nowDate))<=0){
                                day = TimeUtils.getDaysBetween(selectedDate,nowDate);
                            }else {
                                // A passed daily record always lands on today: the count is zero
                                // and the target is today's date.
                                day=0;
                                Calendar c=Calendar.getInstance();
                                tyear=c.get(Calendar.YEAR);
                                tmonth=c.get(Calendar.MONTH)+1;
                                tday=c.get(Calendar.DATE);
                            }
                            break;
                        case "周重复":
                            if ((TimeUtils.getDaysBetween(selectedDate,nowDate))<=0){
                                day = TimeUtils.getDaysBetween(selectedDate,nowDate);
                            }else {
                                Calendar c=Calendar.getInstance();
                                // Starts from today and steps forward one day at a time until the
                                // weekday matches the stored date's, so it takes at most six
                                // steps. For example, a record stored on a Monday, seen on a
                                // Thursday, moves c four days to the next Monday.
                                while (true){
                                    if (c.get(Calendar.DAY_OF_WEEK)==selectedDate.get(Calendar.DAY_OF_WEEK)){
                                        break;
                                    }else {
                                        c.add(Calendar.DATE,1);//自增1天
                                    }
                                }
                                day=TimeUtils.getDaysBetween(c,nowDate);
                                tyear=c.get(Calendar.YEAR);
                                tmonth=c.get(Calendar.MONTH)+1;
                                tday=c.get(Calendar.DATE);
                            }
                            break;
                        case "月重复":
                            if ((TimeUtils.getDaysBetween(selectedDate,nowDate))<=0){
                                day = TimeUtils.getDaysBetween(selectedDate,nowDate);
                            }else {
                                Calendar c=(Calendar) selectedDate.clone();
                                // Steps from the stored date a month at a time to the first one
                                // not before today. The stored day of month is applied after the
                                // loop, and Calendar is lenient, so day 31 in a 30-day month rolls
                                // into the next month.
                                while (true){
                                    if (TimeUtils.getDaysBetween(c,nowDate)<=0){
                                        break;
                                    }else {
                                        c.add(Calendar.MONTH,1);//自增1月
                                    }
                                }
                                // Example: a record stored on 31 January, seen in mid-April. add
                                // clamps the day to 28 in February, so c steps to 28 February, 28
                                // March, then 28 April. Setting the day to 31 then rolls April
                                // over to 1 May.
                                c.set(Calendar.DATE,selectedDate.get(Calendar.DATE));
                                day=TimeUtils.getDaysBetween(c,nowDate);
                                tyear=c.get(Calendar.YEAR);
                                tmonth=c.get(Calendar.MONTH)+1;
                                tday=c.get(Calendar.DATE);
                            }
                            break;
                        case "年重复":
                            if ((TimeUtils.getDaysBetween(selectedDate,nowDate))<=0){
                                day = TimeUtils.getDaysBetween(selectedDate,nowDate);
                            }else {
                                Calendar c=(Calendar) selectedDate.clone();
                                // Steps from the stored date a year at a time to the first one not
                                // before today. Month and day come from the stored date.
                                while (true){
                                    if (TimeUtils.getDaysBetween(c,nowDate)<=0){
                                        break;
                                    }else {
                                        c.add(Calendar.YEAR,1);//自增1年
                                    }
                                }
                                // Example: a record stored on 29 February 2020, seen in March
                                // 2021. add clamps the day, so c steps to 28 February 2021 and
                                // then 28 February 2022. Setting the day back to 29 rolls it to 1
                                // March 2022.
                                c.set(Calendar.MONTH,selectedDate.get(Calendar.MONTH));
                                c.set(Calendar.DATE,selectedDate.get(Calendar.DATE));
                                day=TimeUtils.getDaysBetween(c,nowDate);
                                tyear=c.get(Calendar.YEAR);
                                tmonth=c.get(Calendar.MONTH)+1;
                                tday=c.get(Calendar.DATE);
                            }
                            break;
                    }
                }else {
                    day = TimeUtils.getDaysBetween(selectedDate,nowDate);
                }
                // Each parsed bean is changed in place, and these same beans go on to the adapter
                // and the top card.
                bean.setDealDayNum(day);//设置最后多少天
                bean.setTargetYear(tyear);
                bean.setTargetMonth(tmonth);
                bean.setTargetDay(tday);
            }
            // Negative counts come first, ordered from nearest to farthest, then zero and positive
            // counts in ascending order. Example: -10, 5, 0, -1 sorts to -1, -10, 0, 5. The first
            // match in the chosen category becomes the top card.
            Collections.sort(zsNoteBeanList, new Comparator<XjNoteBean>() {
                @Override
                public int compare(XjNoteBean o1, XjNoteBean o2) {
                    if (o1.getDealDayNum()<0&&o2.getDealDayNum()<0){
                        return Integer.compare(o2.getDealDayNum(),o1.getDealDayNum());
                    }else {
                        return Integer.compare(o1.getDealDayNum(),o2.getDealDayNum());
                    }
                }
            });

            for (XjNoteBean xjNoteBean : zsNoteBeanList) {
                // Filtering after sorting keeps the sorted order. The category match is exact,
                // case-sensitive string equality.
                if (xjNoteBean.getClassifyName().equals(classifyChooseStr)){
                    remindEventBeanList.add(xjNoteBean);//判断分类
                }
            }
            // With a single match, that record fills the top card on its own, and the list is
            // hidden rather than refilled.
            if (remindEventBeanList.size()==1){
                //显示实际的事件
                binding.zsViewTop.setVisibility(View.VISIBLE);
                binding.zsRecyc.setVisibility(View.GONE);
                binding.zsLlNoData.setVisibility(View.GONE);
                showTopView(remindEventBeanList.get(0));
            }else if (remindEventBeanList.size()>1){
                binding.zsViewTop.setVisibility(View.VISIBLE);
                binding.zsRecyc.setVisibility(View.VISIBLE);
                binding.zsLlNoData.setVisibility(View.GONE);
                showTopView(remindEventBeanList.get(0));
                // The list shows every match after the first, since the first is already in the
                // top card. For example, five matches give one card and four rows.
                List<XjNoteBean>tempList=new ArrayList<>();
                for (int i=0;i<remindEventBeanList.size();i++){
                    if (i>0){
                        tempList.add(remindEventBeanList.get(i));
                    }
                }
                xjNoteLinearAdapter.setDatas(tempList);
            }else {
                //没有数据
                binding.zsViewTop.setVisibility(View.GONE);
                // Records exist but none belong to the chosen category, so the screen shows the
                // same empty state as having no records at all.
                binding.zsLlNoData.setVisibility(View.VISIBLE);
                binding.zsRecyc.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Fills the top card from bean. The icon is the mipmap named "xj_ic_type" plus picResourceNum.
     * The day number is shown as an absolute value, so only the title word tells a passed date
     * from a coming one.
     */
    private void showTopView(XjNoteBean bean) {//显示顶部布局数据
        // Kept for the card's click handler. A zero targetYear means getNoteData moved nothing, so
        // the date line uses the stored date; otherwise it uses the computed next occurrence.
        topViewBean=bean;
        //目标日
        if (bean.getTargetYear()==0){
            // When isShowGongli is true, the date is shown as numeric year, month and day text;
            // otherwise the same three numbers go through MyChineseCalendarInfo.today.
            if (bean.isShowGongli()){
                binding.zsTvTopDay.setText("目标日："+bean.getShowYear()+"年"+bean.getShowMonth()+"月"+bean.getShowDay()+"日");
            }else {
                binding.zsTvTopDay.setText("目标日："+MyChineseCalendarInfo.today(bean.getShowYear(),bean.getShowMonth(),bean.getShowDay()));
            }
        }else {
            if (bean.isShowGongli()){
                binding.zsTvTopDay.setText("目标日："+bean.getTargetYear()+"年"+bean.getTargetMonth()+"月"+bean.getTargetDay()+"日");
            }else {
                binding.zsTvTopDay.setText("目标日："+MyChineseCalendarInfo.today(bean.getTargetYear(),bean.getTargetMonth(),bean.getTargetDay()));
            }
        }
        //标题
        if (bean.getSameStr().equals("不重复")){//不重复
            // Only a "不重复" record with a positive count gets "已经"; any other count for it gets
            // "还有". Every other sameStr value gets "还有", whatever the count.
            if (bean.getDealDayNum()>0){//已经
                binding.zsTvTopTitle.setText(bean.getTitle()+"已经");
            }else {
                binding.zsTvTopTitle.setText(bean.getTitle()+"还有");
            }
        }else {//其他重复情况下 --》说明目标日都没有过去
            binding.zsTvTopTitle.setText(bean.getTitle()+"还有");
        }

        //图标
        binding.zsIvTop.setImageDrawable(loadDrawable(getActivity(),"xj_ic_type"+bean.getPicResourceNum()));


        //剩余日期
        binding.zsTvTopNum.setText(String.valueOf(Math.abs(bean.getDealDayNum())));//距离多少天
    }

    /***
     * 按名字加载mipmap图片，找不到时使用默认图标
     * @param name 图片的名字
     */
    public Drawable loadDrawable(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no mipmap of that name exists in the package, which is what
        // the check below tests. For example, picResourceNum 3 looks up "xj_ic_type3".
        int id = resources.getIdentifier(name, "mipmap", context.getPackageName());
        if (id==0){
            id=resources.getIdentifier("xj_ic_type0", "mipmap",context.getPackageName());
        }
        return ResourcesCompat.getDrawable(resources, id, null);
    }

}
