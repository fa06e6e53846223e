/*
 * Lets the user create a custom category from a name and one of eight cover choices, then stores
 * it. On create, the saved category list is loaded from the app's MMKV store under "fenleiListStr"
 * and the cover grid is shown. A tap on a cover records its position in the adapter. Saving checks
 * both inputs, appends the new entry, writes the whole list back as JSON and posts "ZsFlUpdate" so
 * XjChooseClassifyActivity reloads, then closes the screen.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.data.local.XjFlBean;
import com.norvolia.jinridaysm.data.local.XjFlListEntity;
import com.norvolia.jinridaysm.databinding.XjActivityAddClassifyBinding;
import com.norvolia.jinridaysm.xjadapter.XjAddClassifyAdapter;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class XjAddClassifyActivity extends XjBaseActivity {
    private XjActivityAddClassifyBinding binding;
    private List<XjFlBean> fenleiBeanList;
    public static void zsQidong(Context context) {
        Intent intent = new Intent(context, XjAddClassifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xj_activity_add_classify);
        // Starts empty so a first category can be saved when nothing is stored yet; initFenleiData
        // replaces it when stored JSON exists.
        fenleiBeanList = new ArrayList<>();
        initFenleiData();
        initView();
    }

    private void initFenleiData(){
        // An empty string means no category has been saved under this key, so the list stays as
        // created in onCreate.
        String fenleiListStr = XjApplication.getInstance().getZsMmkv().getString("fenleiListStr", "");
        if(!TextUtils.isEmpty(fenleiListStr)){
            XjFlListEntity xjFlListEntity = new Gson().fromJson(fenleiListStr, XjFlListEntity.class);
            fenleiBeanList = xjFlListEntity.getFenleiBeanList();
        }
    }
    GridLayoutManager gridLayoutManager;
    XjAddClassifyAdapter xjAddClassifyAdapter;
    private void initView(){
        binding.zsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xjAddClassifyAdapter = new XjAddClassifyAdapter(this);
        // Four columns, so the eight covers fill two rows.
        gridLayoutManager = new GridLayoutManager(this,4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.zsRecyc.setAdapter(xjAddClassifyAdapter);
        binding.zsRecyc.setLayoutManager(gridLayoutManager);

        // Covers are passed as position strings "0" to "7"; the value saved with a category is the
        // tapped index from the click callback, not this string.
        List<String> coverList = new ArrayList<>();
        coverList.add("0");
        coverList.add("1");
        coverList.add("2");
        coverList.add("3");
        coverList.add("4");
        coverList.add("5");
        coverList.add("6");
        coverList.add("7");
        xjAddClassifyAdapter.setDatas(coverList);
        xjAddClassifyAdapter.setMyonitemclicklistener(new XjAddClassifyAdapter.myOnItemClickListener() {
            @Override
            public void itemClickListener(String data,int index) {
                // The adapter holds the selection. For example, tapping the third cell stores 2,
                // which the save handler reads back through getChooseType.
                xjAddClassifyAdapter.setChooseType(index);
            }
        });
        binding.zsAnSave.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // Checks run in order: an empty name stops before the cover check, and a choose
                // type of -1 means no cover has been tapped yet.
                if(TextUtils.isEmpty(binding.zsEtTitle.getText().toString())){
                    ToastUtils.showToast(XjAddClassifyActivity.this,"请输入分类名称");
                    return;
                }
                if(xjAddClassifyAdapter.getChooseType() == -1){
                    ToastUtils.showToast(XjAddClassifyActivity.this,"请选择封面");
                    return;
                }
                // The name is not compared with existing entries, so the same name can be stored
                // twice.
                XjFlBean xjFlBean = new XjFlBean(binding.zsEtTitle.getText().toString(), xjAddClassifyAdapter.getChooseType());
                fenleiBeanList.add(xjFlBean);
                XjFlListEntity xjFlListEntity = new XjFlListEntity();
                xjFlListEntity.setFenleiBeanList(fenleiBeanList);
                // The full list is rewritten on each save, so the stored JSON holds the entries
                // loaded in onCreate plus the new one.
                XjApplication.getInstance().getZsMmkv().putString("fenleiListStr", new Gson().toJson(xjFlListEntity));
                // Posted before finish so the choosing screen below this one refreshes its grid
                // and reapplies its preselection.
                LiveEventBus.get("ZsFlUpdate").post("");
                finish();
            }
        });
    }


}
