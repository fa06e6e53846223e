/*
 * Settings screen with a back button, a logout entry and an account cancellation entry. Each of
 * the last two opens a confirmation dialog. Agreeing dismisses the dialog and sends a POST to the
 * matching endpoint. Only on success does the screen post an empty event on LiveEventBus,
 * "zsloginout" or "cancelZsAccount", and close itself. Failures go to XjJiekouCallBack's own
 * onError, and the screen stays open.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.data.intn.XjJichuEntity;
import com.norvolia.jinridaysm.databinding.XjActivityPersonalSetBinding;
import com.norvolia.jinridaysm.xjdialog.Xj_Dialog_Logout;
import com.norvolia.jinridaysm.xjdialog.Xj_Dialog_Zhuxiao;
import com.norvolia.jinridaysm.xjinterface.XjJiekouCallBack;
import com.norvolia.jinridaysm.xjinterface.XjJiekouUrl;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

public class XjPersonalSetActivity extends XjBaseActivity {

    private XjActivityPersonalSetBinding binding;

    public static void zsQidong(Context context) {
        Intent intent = new Intent(context, XjPersonalSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xj_activity_personal_set);
        initView();


    }

    private void initView() {
        binding.tpBack.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }
        });

        binding.bujuTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Xj_Dialog_Logout.Builder builder = new Xj_Dialog_Logout.Builder(XjPersonalSetActivity.this);
                // The dialog is created before the click callbacks are set, because those
                // callbacks capture this instance to dismiss it.
                Xj_Dialog_Logout zsDialogLogout = builder.create();
                builder.setDialogClick(new Xj_Dialog_Logout.Builder.DialogClick() {
                    @Override
                    public void cancel() {
                        zsDialogLogout.dismiss();
                    }

                    @Override
                    public void agree() {
                        // The dialog is dismissed before the request starts, so it is not left on
                        // screen while the call runs.
                        zsDialogLogout.dismiss();
                        LoginOut();
                    }
                });
                // The dialog is shown only after its callbacks are attached to the builder.
                zsDialogLogout.show();

            }
        });

        binding.bujuZhuxiao.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                Xj_Dialog_Zhuxiao.Builder builder = new Xj_Dialog_Zhuxiao.Builder(XjPersonalSetActivity.this);
                // Same create, attach, show order as the logout dialog, here leading to
                // cancelAccount.
                Xj_Dialog_Zhuxiao zsDialogZhuxiao = builder.create();
                builder.setDialogClick(new Xj_Dialog_Zhuxiao.Builder.DialogClick() {
                    @Override
                    public void cancel() {
                        zsDialogZhuxiao.dismiss();
                    }

                    @Override
                    public void agree() {
                        zsDialogZhuxiao.dismiss();
                        cancelAccount();
                    }
                });
                zsDialogZhuxiao.show();
            }
        });

    }

    /**
     * Sends the user id taken from the stored WeChat login entity. getZsWxLoginEn().getData() is
     * read while the request is being built, so a login result must already be set, or this throws
     * before any network call.
     */
    private void LoginOut() {

        EasyHttp.post("/renren-api/api/logout")
                .bindLife(this)
                .json(XjJiekouUrl.getLoginGoout.userId, XjApplication.getInstance().getZsWxLoginEn().getData().getId())
                .execute(new XjJiekouCallBack<XjJichuEntity>(this) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);

                    }

                    @Override
                    public void onSuccess(XjJichuEntity xjJichuEntity) {

                        // The payload is an empty string, so observers can rely only on the event
                        // key.
                        LiveEventBus.get("zsloginout").post("");

                        // The screen closes only after the server accepts the call; on error it
                        // stays so the user can try again.
                        finish();
                    }
                });


    }

    private void cancelAccount() {

        // Unlike logout, no body field is added. The call relies on the common headers, such as
        // the token that XjWxToLoginActivity registers with EasyHttp.
        EasyHttp.post("/renren-api/api/logoff")
                .bindLife(this)
                .execute(new XjJiekouCallBack<XjJichuEntity>(this) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(XjJichuEntity xjJichuEntity) {
                        // A different key from logout, so observers can tell a cancelled account
                        // from a plain logout.
                        LiveEventBus.get("cancelZsAccount").post("");

                        finish();
                    }
                });

    }
}
