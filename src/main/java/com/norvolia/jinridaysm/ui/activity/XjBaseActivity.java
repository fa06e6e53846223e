/*
 * Shared base for the app's screens. It applies a transparent immersive status bar and keeps the
 * application's lists of live activities and root views in step with the lifecycle, adding entries
 * on create and removing them on destroy.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.xjutil.XjStatusBarUtil;

public class XjBaseActivity extends AppCompatActivity {

    public RelativeLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        XjStatusBarUtil.setImmersiveStatusBar(this, true);
        XjStatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);

        XjApplication.getInstance().getZsActivityList().add(this);
        if (rootView != null) { // 只有先设好 rootView 的界面才登记
            XjApplication.getInstance().getAllRootViewList().add(rootView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the add in onCreate, so screens that walk the activity list, such as
        // XjAdviceSuccActivity, don't find destroyed activities in it.
        XjApplication.getInstance().getZsActivityList().remove(this);
        XjApplication.getInstance().getAllRootViewList().remove(rootView);
    }
}
