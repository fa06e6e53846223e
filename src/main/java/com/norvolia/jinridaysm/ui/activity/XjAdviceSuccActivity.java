/*
 * Shows the confirmation after feedback is sent and offers two ways out. Both buttons walk the
 * application's tracked activity list, which XjBaseActivity fills, and finish any open
 * XjAdviceActivity so going back does not land on the submitted form. The second button also
 * switches the main screen's bottom bar to its first tab.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.databinding.XjActivityAdviceSuccBinding;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;

import java.util.List;

public class XjAdviceSuccActivity extends XjBaseActivity {
    private XjActivityAdviceSuccBinding binding;
    public static void zsQidong(Context context) {
        Intent intent = new Intent(context, XjAdviceSuccActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xj_activity_advice_succ);
        initView();
    }


    private void initView() {
        binding.zsBack.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                List<Activity> zsActivityList = XjApplication.getInstance().getZsActivityList();
                // Finishing inside the loop does not change the list during iteration, because
                // Android runs onDestroy, which removes the entry, only later.
                for(Activity activity :zsActivityList){
                    if(activity instanceof XjAdviceActivity){
                        activity.finish();
                    }
                }
                finish();
            }
        });
        binding.zsTvTomain.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // This screen finishes first, and the walk then closes the form below it and
                // resets the main screen.
                finish();
                List<Activity> zsActivityList = XjApplication.getInstance().getZsActivityList();
                for (Activity activity : zsActivityList) {
                    if (activity instanceof XjAdviceActivity) {
                        activity.finish();
                    }
                    if (activity instanceof XjMainActivity) {

                        ((XjMainActivity) activity).zsBinding.zsBottomBar.post(new Runnable() {
                            @Override
                            public void run() {
                                ((XjMainActivity) activity).zsBinding.zsBottomBar.setCurrentItem(0);
                            }
                        });
                    }
                }
            }
        });

    }
}
