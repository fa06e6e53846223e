/*
 * Shows the stored categories in a four-column grid, each with a count of the stored notes filed
 * under it. initFenleiData does the loading: it parses the note list and the category list from
 * JSON strings in the application's MMKV store, builds one XjFgClassifyBean per category and
 * tallies notes by matching classify names. It runs once when the view is created and again
 * whenever any of five LiveEventBus events arrives. Tapping the add button opens
 * XjAddClassifyActivity, and tapping a grid cell opens XjClassifyDetailActivity with that cell's
 * category name.
 */
package com.norvolia.jinridaysm.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.data.local.XjFgClassifyBean;
import com.norvolia.jinridaysm.data.local.XjFlBean;
import com.norvolia.jinridaysm.data.local.XjFlListEntity;
import com.norvolia.jinridaysm.data.local.XjNoteBean;
import com.norvolia.jinridaysm.data.local.XjNoteBeanListEntity;
import com.norvolia.jinridaysm.databinding.XjFragmentRiliBinding;
import com.norvolia.jinridaysm.ui.activity.XjAddClassifyActivity;
import com.norvolia.jinridaysm.ui.activity.XjClassifyDetailActivity;
import com.norvolia.jinridaysm.xjadapter.XJFgClassifyAdapter;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示分类及各分类事件数量的fragment
 */
public class XjClassifyFragment extends Fragment {

    XjFragmentRiliBinding binding;
    XJFgClassifyAdapter xjFgClassifyAdapter;
    GridLayoutManager gridLayoutManager;

    /**
     * Grid rows rebuilt on every load; created once in onCreateView and cleared rather than
     * replaced, so it must exist before initFenleiData first runs.
     */
    private List<XjFgClassifyBean> xjFgClassifyBeanList;
    private List<XjNoteBean> remindEventBeanShowList;
    /**
     * Last parsed category list; it is reassigned only when the stored category string is
     * non-empty, otherwise the list from the previous load is reused.
     */
    private List<XjFlBean> fenleiBeanList;


    public static XjClassifyFragment newInstance() {
        Bundle args = new Bundle();
        XjClassifyFragment fragment = new XjClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xj_fragment_rili, container, false);
        binding = DataBindingUtil.bind(view);
        // Created before initview and initFenleiData because the loader clears and fills this
        // list.
        xjFgClassifyBeanList=new ArrayList<>();
        // initview attaches the adapter, which initFenleiData then fills with the first list.
        initview();
        initFenleiData();
        return view;
    }

    private void initview() {
        xjFgClassifyAdapter = new XJFgClassifyAdapter(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.zsRecyc.setAdapter(xjFgClassifyAdapter);
        binding.zsRecyc.setLayoutManager(gridLayoutManager);
        binding.zsTopAdd.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAddClassifyActivity.zsQidong(getActivity());
            }
        });
        // The adapter hands back the tapped bean, and only its category name is passed on to the
        // detail screen.
        xjFgClassifyAdapter.setMyonitemclicklistener(new XJFgClassifyAdapter.myOnItemClickListener() {
            @Override
            public void itemClickListener(XjFgClassifyBean bean) {
                XjClassifyDetailActivity.zsQidong(getActivity(),bean.getFlName());
            }
        });

        // All five bus events ignore their payload and trigger a full reload from storage.
        // Observing with the fragment's view as owner ties delivery to the view's lifecycle, so a
        // recreated view does not add a second set.
        LiveEventBus.get("reflashZsBgEvent", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                initFenleiData();
            }
        });

        LiveEventBus.get("reflashZsEvent", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                initFenleiData();
            }
        });


        // This event carries an XjNoteBean, but the edited note itself is not used; the whole list
        // is re-read from storage.
        LiveEventBus.get("editZsEvent", XjNoteBean.class).observe(getViewLifecycleOwner(), new Observer<XjNoteBean>() {
            @Override
            public void onChanged(XjNoteBean remindEventBeanShow) {
                //编辑更新
                Log.i("林", "编辑更新: ");

                initFenleiData();
            }
        });

        LiveEventBus.get("deleteZsEvent", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String string) {
                //删除更新
                initFenleiData();
            }
        });

        LiveEventBus.get("ZsFlUpdate", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String string) {
                initFenleiData();
            }
        });
    }

    private void initFenleiData(){
        // Clearing first keeps repeated reloads from stacking duplicate rows.
        xjFgClassifyBeanList.clear();
        // Notes are stored as one JSON string under eventList; an empty or absent value gives an
        // empty list without parsing.
        String eventListStr = XjApplication.getInstance().getZsMmkv().getString("eventList", "");
        if (!TextUtils.isEmpty(eventListStr)) {
            remindEventBeanShowList = new Gson().fromJson(eventListStr, XjNoteBeanListEntity.class).getZsNoteBeanList();
        } else {
            remindEventBeanShowList = new ArrayList<>();
        }
        String fenleiListStr = XjApplication.getInstance().getZsMmkv().getString("fenleiListStr", "");
        if (!TextUtils.isEmpty(fenleiListStr)){
            fenleiBeanList=new Gson().fromJson(fenleiListStr, XjFlListEntity.class).getFenleiBeanList();
        }
        // Only categories become rows, so a note whose classify name matches no category is not
        // counted anywhere.
        for (XjFlBean bean : fenleiBeanList) {
            xjFgClassifyBeanList.add(new XjFgClassifyBean(bean.getFlName(),bean.getTp_num()));
        }
        // 统计每个分类下的事件数量
        if (remindEventBeanShowList.size()>0){
            for (XjNoteBean xjNoteBean : remindEventBeanShowList) {

                // Each note is compared with every row and adds 1 to each row whose name equals
                // its classify name. Example: with categories A, B, C and notes filed under A, A,
                // B, row A goes up by 2, B by 1, and C keeps the count it was built with.
                for (int x=0;x<xjFgClassifyBeanList.size();x++){
                    if (xjNoteBean.getClassifyName().equals(xjFgClassifyBeanList.get(x).getFlName())){
                        xjFgClassifyBeanList.get(x).setEventNum(xjFgClassifyBeanList.get(x).getEventNum()+1);
                    }
                }
            }
        }
        // The same list instance is handed to the adapter on every reload.
        xjFgClassifyAdapter.setDatas(xjFgClassifyBeanList);




    }

}
