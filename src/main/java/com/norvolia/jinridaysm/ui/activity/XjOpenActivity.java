/*
 * Runs the launch flow. A one-time privacy dialog comes first, and only after it is accepted does
 * goOn start analytics and ad-config loading. Both outcomes of the config request lead to toNext.
 * toNext sends returning users straight to XjMainActivity. On the first launch it asks the server
 * whether the guide should open the pay page and passes that answer to XjLoadPageActivity. Two
 * stored booleans, zsAgreePriv and zsFirstOpen, make each step happen once.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.adUtil.ADConfigInfoEntity;
import com.norvolia.jinridaysm.adUtil.AdSparkUtils;
import com.norvolia.jinridaysm.adUtil.Utils;
import com.norvolia.jinridaysm.databinding.XjActivityOpenBinding;
import com.norvolia.jinridaysm.xjdialog.XjDialogPriv;
import com.norvolia.jinridaysm.xjinterface.XjJiekouUrl;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 启动页：首次启动先同意隐私协议，再初始化统计、获取广告配置，首次进入引导页，之后进入首页
 */
public class XjOpenActivity extends XjBaseActivity {

    private XjActivityOpenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xj_activity_open);

        // Once agreement is stored, later launches skip the dialog entirely.
        if (XjApplication.getInstance().getZsMmkv().getBoolean("zsAgreePriv", false)) {
            goOn();
            return;
        }
        XjDialogPriv.Builder builder = new XjDialogPriv.Builder(this);
        XjDialogPriv dialog = builder.create();
        // Not cancelable, so the user must pick one of the two buttons; back or an outside tap
        // can't close it.
        dialog.setCancelable(false);
        builder.getDlMyPrivBinding().zsTvOk.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // The flag is stored before goOn, so the dialog won't return on the next launch
                // even if this one is closed partway through.
                XjApplication.getInstance().getZsMmkv().putBoolean("zsAgreePriv", true);
                dialog.dismiss();
                goOn();
            }
        });
        //不同意则离开应用
        builder.getDlMyPrivBinding().zsTvCel.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // Declining stores nothing, so the dialog appears again on the next launch.
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private void goOn() {
        // Initialization runs only after agreement, on either path into goOn.
        AdSparkUtils.getInstance().initAdSpark(this);
        // Success and error both call toNext, so a failed config request never stops the app from
        // moving on.
        XjApplication.getInstance().getADConfigInfo(this, this, new XjApplication.OnHttpListener() {
            @Override
            public void onSuccess(ADConfigInfoEntity adConfigInfoEntity) {
                toNext();
            }

            @Override
            public void onError(Throwable e) {
                toNext();
            }
        });
    }

    /**
     * 首次启动进引导页（按功能列表决定引导后是否打开会员页），否则进首页
     */
    private void toNext() {
        // zsFirstOpen defaults to true, so only a launch after it has been written to false takes
        // this branch.
        if (!XjApplication.getInstance().getZsMmkv().getBoolean("zsFirstOpen", true)) {
            XjMainActivity.zsQidong(this);
            finish();
            return;
        }
        // Written before the request, so the next launch goes to the main page even if this
        // request fails or the activity closes first.
        XjApplication.getInstance().getZsMmkv().putBoolean("zsFirstOpen", false);
        // bindLife ties the request to this activity's lifecycle.
        EasyHttp.post(XjJiekouUrl.getStartPageToPay.PATH)
                .bindLife(this)
                .json(XjJiekouUrl.getStartPageToPay.packageName, getPackageName())
                .json(XjJiekouUrl.getStartPageToPay.agentId, Utils.getChannelName())
                .execute(new SimpleCallBack<JsonObject>() {
                    @Override
                    public void onError(ApiException e) {
                        // On a failed request, the guide opens without the pay page.
                        toLoadPage(false);
                    }

                    @Override
                    public void onSuccess(JsonObject o) {
                        JsonObject data = o.getAsJsonObject("data");
                        // Example: {"data":{"startPageToPay":true}} gives true. A missing data
                        // object or a missing key gives false.
                        toLoadPage(data != null && data.has("startPageToPay") && data.get("startPageToPay").getAsBoolean());
                    }
                });
    }

    private void toLoadPage(boolean openPayPage) {
        // finish removes the launch screen, so the next page does not return to it on back.
        XjLoadPageActivity.zsQidong(this, openPayPage);
        finish();
    }
}
