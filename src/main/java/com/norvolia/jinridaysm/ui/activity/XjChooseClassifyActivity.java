/*
 * Lets the user pick one of the saved categories, optionally preselecting the one whose name came
 * in the "classifyStr" extra. Categories are read from the MMKV JSON under "fenleiListStr" and
 * shown in a four-column grid, and a tap updates both the adapter's selected index and
 * chooseXjFlBean. Leaving by the back button or the back key posts the chosen bean on
 * "chooseClassify" when a selection exists. The add button opens XjAddClassifyActivity, whose
 * "ZsFlUpdate" event makes this screen reload the list and redo the preselection;
 * "reflashClassify" reloads the list without it.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.data.local.XjFlBean;
import com.norvolia.jinridaysm.data.local.XjFlListEntity;
import com.norvolia.jinridaysm.databinding.XjActivityChooseClassifyBinding;
import com.norvolia.jinridaysm.xjadapter.XjChooseClassifyAdapter;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;

import java.util.ArrayList;
import java.util.List;

public class XjChooseClassifyActivity extends XjBaseActivity {
    private XjActivityChooseClassifyBinding binding;
    private List<XjFlBean> fenleiBeanList;
    /**
     * Name of the category to preselect; null or empty when the caller passes none, which skips
     * preselection.
     */
    private String getClassifyStr;
    public static void zsQidong(Context context,String classifyStr) {
        Intent intent = new Intent(context, XjChooseClassifyActivity.class);
        intent.putExtra("classifyStr",classifyStr);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xj_activity_choose_classify);
        fenleiBeanList = new ArrayList<>();
        getClassifyStr = getIntent().getStringExtra("classifyStr");
        initFenleiData();
        initView();
    }

    private void initFenleiData(){
        String fenleiListStr = XjApplication.getInstance().getZsMmkv().getString("fenleiListStr", "");
        if(!TextUtils.isEmpty(fenleiListStr)){
            XjFlListEntity xjFlListEntity = new Gson().fromJson(fenleiListStr, XjFlListEntity.class);
            fenleiBeanList = xjFlListEntity.getFenleiBeanList();
        }
    }


    XjChooseClassifyAdapter xjChooseClassifyAdapter;
    GridLayoutManager gridLayoutManager;
    /**
     * The bean that is posted on leaving. It is kept alongside the adapter's index because the
     * event carries the bean, not its position.
     */
    private XjFlBean chooseXjFlBean;
    private void initView(){
        binding.zsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts only when the adapter has a selection (index above -1), so leaving without
                // choosing sends nothing.
                if(xjChooseClassifyAdapter.getChooseType()>-1){
                    LiveEventBus.get("chooseClassify").post(chooseXjFlBean);
                }
                finish();
            }
        });

        binding.zsAnAdd.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAddClassifyActivity.zsQidong(XjChooseClassifyActivity.this);
            }
        });

        xjChooseClassifyAdapter = new XjChooseClassifyAdapter(this);
        gridLayoutManager = new GridLayoutManager(this,4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding. zsRecyc.setAdapter(xjChooseClassifyAdapter);
        binding. zsRecyc.setLayoutManager(gridLayoutManager);
        // Matching is by name and the loop does not break, so with duplicate names the later entry
        // wins; for example, matches at 1 and 3 leave index 3 selected.
        if(!TextUtils.isEmpty(getClassifyStr)){
            for(int i=0;i<fenleiBeanList.size();i++){
                if(fenleiBeanList.get(i).getFlName().equals(getClassifyStr)){
                    xjChooseClassifyAdapter.setChooseType(i);
                    chooseXjFlBean = fenleiBeanList.get(i);
                }
            }
        }
        xjChooseClassifyAdapter.setDatas(fenleiBeanList);
        xjChooseClassifyAdapter.setMyonitemclicklistener(new XjChooseClassifyAdapter.myOnItemClickListener() {
            @Override
            public void itemClickListener(XjFlBean xjFlBean,int index) {
                chooseXjFlBean = xjFlBean;
                xjChooseClassifyAdapter.setChooseType(index);
            }
        });

        // Reloads the list only; the adapter's selected index and chooseXjFlBean keep their
        // current values.
        LiveEventBus.get("reflashClassify", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                String fenleiListStr = XjApplication.getInstance().getZsMmkv().getString("fenleiListStr", "");
                if(!TextUtils.isEmpty(fenleiListStr)){
                    XjFlListEntity xjFlListEntity = new Gson().fromJson(fenleiListStr, XjFlListEntity.class);
                    fenleiBeanList = xjFlListEntity.getFenleiBeanList();
                }
                xjChooseClassifyAdapter.setDatas(fenleiBeanList);
            }
        });
        LiveEventBus.get("ZsFlUpdate", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Storage now ends with the entry appended by XjAddClassifyActivity, so existing
                // indices keep their positions. When a name was passed in, the preselection below
                // then replaces any tap made on this screen.
                initFenleiData();
                if(!TextUtils.isEmpty(getClassifyStr)){
                    for(int i=0;i<fenleiBeanList.size();i++){
                        if(fenleiBeanList.get(i).getFlName().equals(getClassifyStr)){
                            xjChooseClassifyAdapter.setChooseType(i);
                            chooseXjFlBean = fenleiBeanList.get(i);
                        }
                    }
                }
                xjChooseClassifyAdapter.setDatas(fenleiBeanList);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is posted before super handles the key, so it goes out before the default back
        // handling finishes the screen.
        if(keyCode ==KeyEvent.KEYCODE_BACK){
            if(xjChooseClassifyAdapter.getChooseType()>-1){
                LiveEventBus.get("chooseClassify").post(chooseXjFlBean);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
