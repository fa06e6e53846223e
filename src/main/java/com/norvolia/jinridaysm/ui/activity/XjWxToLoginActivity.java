/*
 * Runs the WeChat login flow. The user must tick an agreement toggle before the login button sends
 * a SendAuth request through the application's IWXAPI instance. The screen then waits for a code
 * on the "wxLogin" LiveEventBus channel and passes it to goLogin, which posts it to the server
 * with package, device, version and channel details. On success the token, the login flag and the
 * full record are stored on the application singleton, and the record is also persisted in MMKV.
 * The token is added to EasyHttp's common headers, "loginSucceed" is posted with the getForPay
 * flag given at launch, and the screen closes.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.adUtil.ADConfigInfoEntity;
import com.norvolia.jinridaysm.adUtil.SPUtils;
import com.norvolia.jinridaysm.adUtil.Utils;
import com.norvolia.jinridaysm.data.intn.XjWxLoginEn;
import com.norvolia.jinridaysm.databinding.XjWxToLoginBinding;
import com.norvolia.jinridaysm.xjinterface.XjJiekouCallBack;
import com.norvolia.jinridaysm.xjinterface.XjJiekouUrl;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;
import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

public class XjWxToLoginActivity extends XjBaseActivity {

    private XjWxToLoginBinding binding;
    /**
     * agree starts false and changes only through the toggle. getForPay is read from the launch
     * intent in init and defaults to false.
     */
    private boolean agree = false, getForPay;

    /**
     * The flag is not used on this screen except to be echoed back as the loginSucceed payload.
     */
    public static void zsQidong(Context context, boolean getForPay) {
        Intent intent = new Intent(context, XjWxToLoginActivity.class);
        intent.putExtra("getForPay", getForPay);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xj_wx_to_login);
        init();
    }

    private void init() {
        getForPay = getIntent().getBooleanExtra("getForPay", false);
        // Marks the application as paying on entry; XjOpenSuccActivity.zsQidong is what sets it
        // back to false.
        XjApplication.getInstance().setPaying(true);

        binding.zsBack.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjApplication.getInstance().setPaying(true);
                XjWxToLoginActivity.this.finish();
            }
        });
        binding.zsTvAgreement.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // Opens the privacy URL held by the application in XjWebActivity; the user link
                // below opens the user agreement URL the same way.
                XjWebActivity.zsQidong(XjWxToLoginActivity.this, XjApplication.getInstance().getmZsPrivacyUrl());
            }
        });
        binding.zsTvUser.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjWebActivity.zsQidong(XjWxToLoginActivity.this, XjApplication.getInstance().getmZsUserUrl());
            }
        });
        binding.zsLlLogin.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // Login is blocked with a toast until the toggle is on.
                if (!agree) {
                    ToastUtils.showToast(XjWxToLoginActivity.this, "请同意勾选并同意");
                    return;
                }
                WXLogin();
            }
        });

        binding.zsIvLoginAgree.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // The state lives only in this field and is not saved, so a recreated activity
                // starts unticked again.
                agree = !agree;
                if (agree) {
                    binding.zsIvLoginAgree.setImageResource(R.mipmap.xj_ic_choose_classify);
                } else {
                    binding.zsIvLoginAgree.setImageResource(R.mipmap.zsic_login_noch);
                }
            }
        });

        // The observer is bound to this activity's lifecycle. Each code posted while it is active
        // starts one goLogin call.
        LiveEventBus.get("wxLogin", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                goLogin(s);
                XjApplication.getInstance().setPaying(true);
            }
        });

    }

    private void goLogin(String s) {

        try {
            // versionName of this package, sent as versionNumber. A NameNotFoundException for the
            // app's own package is rethrown unchecked.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // Field keys come from XjJiekouUrl.WXPersonLogin. deviceVersion is the integer API
            // level, for example 33 on Android 13. fileId carries the OAID kept in SPUtils.
            EasyHttp.post("/renren-api/api/weChatLogin")
                    .bindLife(this)
                    .json(XjJiekouUrl.WXPersonLogin.packageName, getPackageName())//包名
                    .json(XjJiekouUrl.WXPersonLogin.code, s)//微信code
                    .json(XjJiekouUrl.WXPersonLogin.deviceVersion, Build.VERSION.SDK_INT)//系统版本号
                    .json(XjJiekouUrl.WXPersonLogin.deviceId, DeviceUtils.getUniqueDeviceId())//设备id
                    .json(XjJiekouUrl.WXPersonLogin.versionNumber, version)//版本号
                    .json(XjJiekouUrl.WXPersonLogin.agentId, Utils.getChannelName())//渠道号
                    .json(XjJiekouUrl.WXPersonLogin.fileId, SPUtils.getInstance().getOaid())//OAID
                    .execute(new XjJiekouCallBack<XjWxLoginEn>(this) {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onSuccess(XjWxLoginEn xjWxLoginEn) {
                            // The token, the login flag and the record are stored even when the
                            // token is empty; only the header update below checks for emptiness.
                            XjApplication.getInstance().setZsToken(xjWxLoginEn.getData().getToken());
                            XjApplication.getInstance().setLoginZs(true);
                            XjApplication.getInstance().setZsWxLoginEn(xjWxLoginEn);

                            // The shared header map is changed and then registered again, so later
                            // EasyHttp requests carry the token header.
                            if (!TextUtils.isEmpty(xjWxLoginEn.getData().getToken())) {
                                XjApplication.getInstance().getZsHttpHeaders().put("token", xjWxLoginEn.getData().getToken());
                                EasyHttp.getInstance().addCommonHeaders(XjApplication.getInstance().getZsHttpHeaders());
                            }
                            // The whole response is persisted as JSON under this MMKV key.
                            XjApplication.getInstance().getZsMmkv().putString("zswxloginInfostr", new Gson().toJson(xjWxLoginEn));
                            // The payload is the getForPay flag given to zsQidong.
                            LiveEventBus.get("loginSucceed").post(getForPay);
                            // The ad configuration is refreshed with the new login; the result is
                            // ignored here.
                            XjApplication.getInstance().getADConfigInfo(XjWxToLoginActivity.this, XjWxToLoginActivity.this, new XjApplication.OnHttpListener() {
                                @Override
                                public void onSuccess(ADConfigInfoEntity adConfigInfoEntity) {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });

                            // Closes the screen only on success; a failed call leaves it open for
                            // another try.
                            finish();
                        }
                    });
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }


    }


    private void WXLogin() {
        // Stops with a toast when WeChat is not installed, because the SendAuth request could not
        // be handled.
        if (!XjApplication.getInstance().getZsIwxapi().isWXAppInstalled()) {
            ToastUtils.showToast(this, "您还未安装微信客户端！");
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user-info scope. WeChat returns the state value with its
        // response, so the two can be matched.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        XjApplication.getInstance().getZsIwxapi().sendReq(req);

    }


}
