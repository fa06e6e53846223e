/*
 * Shows a result screen that refreshes the user's membership state from the server. The static
 * launcher clears the application's paying flag and starts the screen. On creation the screen
 * wires its two buttons and requests the member status, which is stored on the application
 * singleton before the ad configuration is refreshed. Both buttons close any XjOpenVipActivity
 * still in the application's activity list; the second also switches the main screen's bottom bar
 * to its first tab.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.adUtil.ADConfigInfoEntity;
import com.norvolia.jinridaysm.data.intn.XjVipEntity;
import com.norvolia.jinridaysm.databinding.XjActivityOpenSuccBinding;
import com.norvolia.jinridaysm.xjinterface.XjJiekouCallBack;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

public class XjOpenSuccActivity extends XjBaseActivity {

    private XjActivityOpenSuccBinding binding;

    /**
     * Sets the paying flag to false before starting; XjWxToLoginActivity is where it is set back
     * to true.
     */
    public static void zsQidong(Context context) {
        XjApplication.getInstance().setPaying(false);
        Intent intent = new Intent(context, XjOpenSuccActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be assigned before init, because init attaches listeners to its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.xj_activity_open_succ);
        init();
        getVipBecomeTime();

    }

    private void getVipBecomeTime() {

        // bindLife ties the request to this activity's lifecycle, and XjJiekouCallBack receives it
        // as the context.
        EasyHttp.post("/renren-api/api/vipInfo")
                .bindLife(this)
                .execute(new XjJiekouCallBack<XjVipEntity>(this) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(XjVipEntity xjVipEntity) {
                        Log.i("Ming", "getVipBecomeTime: " + new Gson().toJson(xjVipEntity));
                        // getData() is dereferenced without a null check, so a successful response
                        // must carry a data object or this throws.
                        XjApplication.getInstance().setZsVip(xjVipEntity.getData().isIsMember());
                        // Runs only after the member flag is updated; both listener bodies are
                        // empty, so this screen ignores the outcome.
                        XjApplication.getInstance().getADConfigInfo(XjOpenSuccActivity.this, XjOpenSuccActivity.this, new XjApplication.OnHttpListener() {
                            @Override
                            public void onSuccess(ADConfigInfoEntity adConfigInfoEntity) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });

                    }
                });
    }

    private void init() {
        // Back closes the XjOpenVipActivity screens first and then this one, so the user does not
        // return to the purchase page.
        binding.zsBack.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                for (Activity activity : XjApplication.getInstance().getZsActivityList()) {
                    if (activity instanceof XjOpenVipActivity) {
                        activity.finish();
                    }
                }

                XjOpenSuccActivity.this.finish();
            }
        });

        binding.zsTvToMain.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // finish() only schedules the close, so the loops below still run in this same
                // click.
                XjOpenSuccActivity.this.finish();
                for (Activity activity : XjApplication.getInstance().getZsActivityList()) {
                    if (activity instanceof XjOpenVipActivity) {
                        activity.finish();
                    }
                }

                for (Activity activity : XjApplication.getInstance().getZsActivityList()) {
                    // post queues setCurrentItem(0) on the bottom bar's message queue, so the tab
                    // switch runs after the current UI work instead of inside this click handler.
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
