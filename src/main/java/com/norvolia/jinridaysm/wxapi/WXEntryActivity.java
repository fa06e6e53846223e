/*
 * Receives WeChat login results. The shared API object from XjApplication parses each incoming
 * intent and calls onResp, which posts the authorization code on the wxLogin channel when the
 * login succeeded and then closes the activity.
 */
package com.norvolia.jinridaysm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.XjApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录回调：授权成功后发出 wxLogin（携带 code）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the result and calls back into onReq or onResp.
        XjApplication.getInstance().getZsIwxapi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest result when the activity is reused.
        setIntent(intent);
        XjApplication.getInstance().getZsIwxapi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful SendAuth response is posted; cancelled or failed logins send nothing,
        // so subscribers hear only about success.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            LiveEventBus.get("wxLogin").post(((SendAuth.Resp) baseResp).code);
        }
        // Finishes on every response so this screen never stays visible.
        finish();
    }
}
