/*
 * Shows the membership purchase screen: it fetches up to three price packages from the server,
 * lets the user pick a package and a payment method (WeChat or Alipay), and then creates a server
 * order and hands it to the matching payment SDK. Payment is gated by the agreement checkbox and
 * by login; when login finishes, the loginSucceed observer resumes the same payment path. Package
 * choice lives in payOrderId and mAnnual, and the payment method lives in mPayType; click handlers
 * and the server response both write these fields. mHandler runs on the main thread and does two
 * jobs: it delivers the Alipay result from a worker thread, and it drives a one-second countdown
 * whose messages onDestroy clears.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bytedance.applog.AppLog;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.adUtil.SPUtils;
import com.norvolia.jinridaysm.adUtil.Utils;
import com.norvolia.jinridaysm.data.intn.XjALiPayMoneyEntity;
import com.norvolia.jinridaysm.data.intn.XjVipConfigEntity;
import com.norvolia.jinridaysm.data.intn.XjVipEntity;
import com.norvolia.jinridaysm.data.intn.XjWXPayMoneyEntity;
import com.norvolia.jinridaysm.data.intn.XjWxLoginEn;
import com.norvolia.jinridaysm.databinding.XjActivityOpenVipNewBinding;
import com.norvolia.jinridaysm.xjinterface.XjJiekouCallBack;
import com.norvolia.jinridaysm.xjinterface.XjJiekouUrl;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;
import com.norvolia.jinridaysm.xjutil.TimeUtils;
import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 开通会员界面
 */
public class XjOpenVipActivity extends XjBaseActivity {
    /**
     * Bound in onCreate before initZsView runs, because every listener and callback below reaches
     * views through it.
     */
    private XjActivityOpenVipNewBinding zsBinding;
    /**
     * Selected payment method: 1 means WeChat and any other value means Alipay. It defaults to
     * WeChat, matching the first branch in the pay button and the login observer.
     */
    int mPayType = 1;
    /**
     * Agreement checkbox state, toggled by ivUserP. The pay button refuses to continue while this
     * is false.
     */
    boolean agree = false;
    /**
     * Message code for the Alipay result sent from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 291;
    /**
     * Message code for one countdown tick; each handled tick schedules the next one.
     */
    private static final int LIMIT_TIME = 292;
    /**
     * Holds getAnnual of the selected package and is written together with payOrderId.
     */
    String mAnnual;
    /**
     * Package id sent as the order id in both payment requests. It is set either by a package
     * click or by the recommended entry in initPayLayout, and stays 0 until one of those happens.
     */
    int payOrderId;
    /**
     * Server package list, stored by getPersonInfo on success. Package click handlers null-check
     * it, so clicks made before the response arrives only change the highlight.
     */
    XjVipConfigEntity vipConfigEntity;
    /**
     * Countdown length in seconds: 24 * 60 * 60 = 86400.
     */
    private int limitTime = 24 * 60 * 60;

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void zsQidong(Context context) {
        Intent intent = new Intent(context, XjOpenVipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated and bound before initZsView attaches listeners to its views.
        zsBinding = DataBindingUtil.setContentView(this, R.layout.xj_activity_open_vip_new);
        initZsView();
        // Asynchronous; the package cards are filled in later by initPayLayout when the response
        // arrives.
        getPersonInfo();

        // Queues the first countdown tick one second from now; handleMessage keeps rescheduling
        // from there.
        mHandler.sendEmptyMessageDelayed(LIMIT_TIME, 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, any XjLoadPageActivity still in the app's activity list first launches the main
        // screen and is finished, so leaving this screen lands on the main page instead of the
        // load page. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            XjApplication.getInstance().getZsActivityList();
            for (Activity activity : XjApplication.getInstance().getZsActivityList()) {
                if (activity instanceof XjLoadPageActivity) {
                    XjMainActivity.zsQidong(activity);
                    activity.finish();
                }
            }
            finish();
            return true;
        } else {
            return false;
        }
    }

    private void initZsView() {
        // Strike-through marks the three original-price hints, which initPayLayout later fills
        // with "￥" plus the original price.
        zsBinding.tishiYearHint.setPaintFlags(zsBinding.tishiYearHint.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        zsBinding.tishiMonthHint.setPaintFlags(zsBinding.tishiMonthHint.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        zsBinding.tishiHlfyearHint.setPaintFlags(zsBinding.tishiHlfyearHint.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The avatar, nickname and VIP badge come from the application's cached login data; a
        // logged-out user only sees the "未登录" name.
        if (XjApplication.getInstance().isLoginZs()) {
            Glide.with(this).load(XjApplication.getInstance().getZsWxLoginEn().getData().getHeadImgUrl())
                    .into(zsBinding.zsAva);
            zsBinding.zsName.setText(XjApplication.getInstance().getZsWxLoginEn().getData().getNickname());
            if (XjApplication.getInstance().isZsVip()) {
                zsBinding.ivVip.setVisibility(View.VISIBLE);
            } else {
                zsBinding.ivVip.setVisibility(View.GONE);
            }
        } else {
            zsBinding.zsName.setText("未登录");
        }

        // Same exit path as the back key in onKeyDown, kept in step so both ways out behave alike.
        zsBinding.zsBack.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjApplication.getInstance().getZsActivityList();
                for (Activity activity : XjApplication.getInstance().getZsActivityList()) {
                    if (activity instanceof XjLoadPageActivity) {
                        XjMainActivity.zsQidong(activity); //从加载页跳转到主页面
                        activity.finish(); //关闭掉之前的无用页面，结束生命周期
                    }
                }
                finish();
            }
        });

        // Each of the three package cards highlights itself, clears the other two, and copies the
        // id and annual value from its fixed index (0, 1 or 2) in the server list.
        zsBinding.bujuPackage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zsBinding.bujuLlPackage1.setBackgroundResource(R.mipmap.xj_ic_pay_choose);
                zsBinding.bujuLlPackage2.setBackgroundResource(R.drawable.xj_bj_pay_type_noch);
                zsBinding.bujuLlPackage3.setBackgroundResource(R.drawable.xj_bj_pay_type_noch);

                if (vipConfigEntity != null && vipConfigEntity.getData() != null) {
                    payOrderId = vipConfigEntity.getData().get(0).getId();
                    mAnnual = vipConfigEntity.getData().get(0).getAnnual();
                }
            }
        });
        zsBinding.bujuPackage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zsBinding.bujuLlPackage1.setBackgroundResource(R.drawable.xj_bj_pay_type_noch);
                zsBinding.bujuLlPackage2.setBackgroundResource(R.mipmap.xj_ic_pay_choose);
                zsBinding.bujuLlPackage3.setBackgroundResource(R.drawable.xj_bj_pay_type_noch);

                if (vipConfigEntity != null && vipConfigEntity.getData() != null) {
                    payOrderId = vipConfigEntity.getData().get(1).getId();
                    mAnnual = vipConfigEntity.getData().get(1).getAnnual();
                }
            }
        });
        zsBinding.bujuPackage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zsBinding.bujuLlPackage1.setBackgroundResource(R.drawable.xj_bj_pay_type_noch);
                zsBinding.bujuLlPackage2.setBackgroundResource(R.drawable.xj_bj_pay_type_noch);
                zsBinding.bujuLlPackage3.setBackgroundResource(R.mipmap.xj_ic_pay_choose);

                if (vipConfigEntity != null && vipConfigEntity.getData() != null) {
                    payOrderId = vipConfigEntity.getData().get(2).getId();
                    mAnnual = vipConfigEntity.getData().get(2).getAnnual();
                }
            }
        });

        // Opens the payment agreement page at the URL held by the application.
        zsBinding.tvUserP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XjWebActivity.zsQidong(XjOpenVipActivity.this, XjApplication.getInstance().getmZsPayUrl());
            }
        });

        // The pay-method rows only swap the check icons and set mPayType; no request is made until
        // the pay button is pressed.
        zsBinding.bujuWechatPay.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                zsBinding.tpWechat.setImageResource(R.mipmap.xj_ic_choose_classify);
                zsBinding.tpAlipay.setImageResource(R.mipmap.zsic_pay_noch);

                mPayType = 1;
            }
        });

        zsBinding.bujuAliPay.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                zsBinding.tpWechat.setImageResource(R.mipmap.zsic_pay_noch);
                zsBinding.tpAlipay.setImageResource(R.mipmap.xj_ic_choose_classify);

                mPayType = 2;
            }
        });

        // Tapping the avatar or the name opens login only while logged out; a logged-in user's tap
        // does nothing.
        zsBinding.zsAva.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                if (!XjApplication.getInstance().isLoginZs()) {
                    XjWxToLoginActivity.zsQidong(XjOpenVipActivity.this, true);
                }
            }
        });

        zsBinding.zsName.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                if (!XjApplication.getInstance().isLoginZs()) {
                    XjWxToLoginActivity.zsQidong(XjOpenVipActivity.this, true);
                }
            }
        });

        // Checks run in order: agreement first, then login, then payment method. A logged-out user
        // is sent to login, and the loginSucceed observer below resumes payment with the current
        // mPayType.
        zsBinding.zsTvKaitong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agree) {
                    ToastUtils.showToast(XjOpenVipActivity.this, "请同意《用户充值协议》");
                    return;
                }
                if (!XjApplication.getInstance().isLoginZs()) {
                    XjWxToLoginActivity.zsQidong(XjOpenVipActivity.this, true);
                } else {
                    if (mPayType == 1) {
                        getWXPayMoney();
                    } else {
                        getALiPay();
                    }
                }
            }
        });
        zsBinding.ivUserP.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // The icon is set from the old value and then the flag is flipped, so the icon
                // always shows the new state.
                if (agree) {
                    zsBinding.ivUserP.setImageResource(R.mipmap.zsic_jisuan_noch);
                } else {
                    zsBinding.ivUserP.setImageResource(R.mipmap.xj_ic_choose_classify);
                }
                agree = !agree;
            }
        });

        // Observed with this activity as lifecycle owner, so delivery stops when the screen is
        // destroyed. This is the only way this class learns that a WeChat payment succeeded.
        LiveEventBus.get("wxPaySucceed", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                XjOpenSuccActivity.zsQidong(XjOpenVipActivity.this);
                zsBinding.ivVip.setVisibility(View.VISIBLE);
            }
        });
        // After login, refreshes VIP status from the server and reloads avatar and nickname from
        // the login JSON stored in MMKV under "zswxloginInfostr". When the event carries true, it
        // places the order right away with the current mPayType.
        LiveEventBus.get("loginSucceed", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLogin) {
                getVipBecomeTime();
                String zswxloginInfostr = XjApplication.getInstance().getZsMmkv().getString("zswxloginInfostr", "");
                XjWxLoginEn xjWxLoginEn = new Gson().fromJson(zswxloginInfostr, XjWxLoginEn.class);
                Glide.with(XjOpenVipActivity.this).load(xjWxLoginEn.getData().getHeadImgUrl())
                        .into(zsBinding.zsAva);
                zsBinding.zsName.setText(xjWxLoginEn.getData().getNickname());
                if (isLogin) {
                    if (mPayType == 1) {
                        getWXPayMoney();
                    } else {
                        getALiPay();
                    }
                }
            }
        });
    }

    /**
     * Requests the package list for this app's package name and channel. bindLife ties the request
     * to this activity, and errors are left to the base callback.
     */
    private void getPersonInfo() {
        PostRequest postRequest = EasyHttp.post("/renren-api/api/getAppConfigMembersPricePackage")
                .bindLife(this)
                .json(XjJiekouUrl.getPersonConfigueInfo.packageName, getPackageName())
                .json(XjJiekouUrl.getPersonConfigueInfo.agentId, Utils.getChannelName());
        postRequest.execute(new XjJiekouCallBack<XjVipConfigEntity>(this) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);

            }

            @Override
            public void onSuccess(XjVipConfigEntity vipConfigEntity) {
                XjOpenVipActivity.this.vipConfigEntity = vipConfigEntity;
                initPayLayout(vipConfigEntity);
            }
        });
    }

    /**
     * Fills the cards by index: entry 0 goes to the "year" views, 1 to "month" and 2 to "hlfyear";
     * entries past index 2 are ignored. Each entry with isRecommend "1" shows its badge,
     * highlights its card and becomes the default selection. Because the loop overwrites
     * payOrderId, the last recommended entry wins: if entries 0 and 2 are both "1", cards 1 and 3
     * are both highlighted but payOrderId ends as data[2].id.
     */
    private void initPayLayout(XjVipConfigEntity vipConfigEntity) {
        for (int i = 0; i < vipConfigEntity.getData().size(); i++) {
            if (i == 0) {
                if (vipConfigEntity.getData().get(i).getIsRecommend().equals("1")) {
                    zsBinding.tvCommend1.setVisibility(View.VISIBLE);
                    payOrderId = vipConfigEntity.getData().get(i).getId();
                    mAnnual = vipConfigEntity.getData().get(i).getAnnual();
                    zsBinding.bujuLlPackage1.setBackgroundResource(R.mipmap.xj_ic_pay_choose);
                } else {
                    zsBinding.tvCommend1.setVisibility(View.GONE);
                    zsBinding.bujuLlPackage1.setBackgroundResource(R.drawable.xj_bj_pay_type_noch);
                }
                // Text shown is getPermanent as the title, viewPrice as the number, "/" plus
                // viewUnit, and "￥" plus originalPrice in the struck-through hint.
                zsBinding.tvYearType.setText(vipConfigEntity.getData().get(i).getPermanent());
                zsBinding.tvYearNum.setText(String.valueOf(
                        vipConfigEntity.getData().get(i).getViewPrice()));
                zsBinding.tvYearUnit.setText("/" + vipConfigEntity.getData().get(i).getViewUnit());
                zsBinding.tishiYearHint.setText("￥" + vipConfigEntity.getData().get(i).getOriginalPrice());
            } else if (i == 1) {
                if (vipConfigEntity.getData().get(i).getIsRecommend().equals("1")) {
                    zsBinding.tvCommend2.setVisibility(View.VISIBLE);
                    payOrderId = vipConfigEntity.getData().get(i).getId();
                    mAnnual = vipConfigEntity.getData().get(i).getAnnual();
                    zsBinding.bujuLlPackage2.setBackgroundResource(R.mipmap.xj_ic_pay_choose);
                } else {
                    zsBinding.tvCommend2.setVisibility(View.GONE);
                    zsBinding.bujuLlPackage2.setBackgroundResource(R.drawable.xj_bj_pay_type_noch);
                }
                zsBinding.tvMonthType.setText(vipConfigEntity.getData().get(i).getPermanent());
                zsBinding.tvMonthNum.setText(String.valueOf(
                        vipConfigEntity.getData().get(i).getViewPrice()));
                zsBinding.tvMonthUnit.setText("/" + vipConfigEntity.getData().get(i).getViewUnit());
                zsBinding.tishiMonthHint.setText("￥" +
                        vipConfigEntity.getData().get(i).getOriginalPrice());
            } else if (i == 2) {
                if (vipConfigEntity.getData().get(i).getIsRecommend().equals("1")) {
                    zsBinding.tvCommend3.setVisibility(View.VISIBLE);
                    payOrderId = vipConfigEntity.getData().get(i).getId();
                    mAnnual = vipConfigEntity.getData().get(i).getAnnual();
                    zsBinding.bujuLlPackage3.setBackgroundResource(R.mipmap.xj_ic_pay_choose);
                } else {
                    zsBinding.tvCommend3.setVisibility(View.GONE);
                    zsBinding.bujuLlPackage3.setBackgroundResource(R.drawable.xj_bj_pay_type_noch);
                }
                zsBinding.tvHlfyearType.setText(vipConfigEntity.getData().get(i).getPermanent());
                zsBinding.tvHlfyearNum.setText(String.valueOf(
                        vipConfigEntity.getData().get(i).getViewPrice()));
                zsBinding.tvHlfyearUnit.setText("/" + vipConfigEntity.getData().get(i).getViewUnit());
                zsBinding.tishiHlfyearHint.setText("￥" +
                        vipConfigEntity.getData().get(i).getOriginalPrice());
            }
        }
    }

    /**
     * Posts to vipInfo with no body fields, then stores the membership flag application-wide
     * before updating the badge, so other screens reading isZsVip see the same value.
     */
    private void getVipBecomeTime() {
        PostRequest postRequest = (PostRequest) EasyHttp.post("/renren-api/api/vipInfo")
                .bindLife(this);
        postRequest.execute(new XjJiekouCallBack<XjVipEntity>(XjOpenVipActivity.this) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(XjVipEntity entity) {
                Log.i("DevTag", "getVipBecomeTime: " + new Gson().toJson(entity));
                XjApplication.getInstance().setZsVip(entity.getData().isIsMember());
                if (entity.getData().isIsMember()) {
                    zsBinding.ivVip.setVisibility(View.VISIBLE);
                } else {
                    zsBinding.ivVip.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Creates a WeChat order for the selected payOrderId, sending package, channel, device ids,
     * OAID and site id. bdDid uses AppLog.getDid() while the stored bd_id still equals the literal
     * "bd_id"; otherwise it sends the stored value.
     */
    private void getWXPayMoney() {
        EasyHttp.post("/renren-api/api/wx/pay/createOrderByConfig")
                .bindLife(this)
                .json(XjJiekouUrl.getWXPayMoney.packageName, getPackageName())
                .json(XjJiekouUrl.getWXPayMoney.id, payOrderId)
                .json(XjJiekouUrl.getWXPayMoney.agentId, Utils.getChannelName())
                .json(XjJiekouUrl.getWXPayMoney.deviceId, DeviceUtils.getUniqueDeviceId())
                .json(XjJiekouUrl.getWXPayMoney.androidId, DeviceUtils.getAndroidID())
                .json(XjJiekouUrl.getWXPayMoney.bdDid, XjApplication.getInstance().bd_id.equals("bd_id") ?
                        AppLog.getDid() : XjApplication.getInstance().bd_id)
                .json(XjJiekouUrl.getWXPayMoney.apiKey, "YOUR_API_KEY")
                .json(XjJiekouUrl.getWXPayMoney.siteId, XjApplication.AD_App_id)
                .json(XjJiekouUrl.getWXPayMoney.fileId, SPUtils.getInstance().getOaid())
                .execute(new XjJiekouCallBack<XjWXPayMoneyEntity>(this) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(XjWXPayMoneyEntity wxPayMoneyEntity) {
                        // Success hands the signed order fields straight to the WeChat SDK.
                        openWXAppToPay(wxPayMoneyEntity);
                    }
                });
    }

    /**
     * Same request shape as getWXPayMoney against the Alipay endpoint; the response data is the
     * order string that payV2 consumes.
     */
    private void getALiPay() {
        EasyHttp.post("/renren-api/api/alipay/appAilPay")
                .bindLife(this)
                .json(XjJiekouUrl.getALiPayMoney.packageName, getPackageName())
                .json(XjJiekouUrl.getALiPayMoney.id, payOrderId)
                .json(XjJiekouUrl.getALiPayMoney.agentId, Utils.getChannelName())
                .json(XjJiekouUrl.getALiPayMoney.deviceId, DeviceUtils.getUniqueDeviceId())
                .json(XjJiekouUrl.getALiPayMoney.androidId, DeviceUtils.getAndroidID())
                .json(XjJiekouUrl.getALiPayMoney.bdDid, XjApplication.getInstance().bd_id.equals("bd_id") ?
                        AppLog.getDid() : XjApplication.getInstance().bd_id)
                .json(XjJiekouUrl.getALiPayMoney.apiKey, "YOUR_API_KEY")
                .json(XjJiekouUrl.getALiPayMoney.siteId, XjApplication.AD_App_id)
                .json(XjJiekouUrl.getALiPayMoney.fileId, SPUtils.getInstance().getOaid())
                .execute(new XjJiekouCallBack<XjALiPayMoneyEntity>(this) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(XjALiPayMoneyEntity aLiPayMoneyEntity) {
                        openAliAppToPay(aLiPayMoneyEntity);
                    }
                });
    }

    private void openWXAppToPay(XjWXPayMoneyEntity entity) {
        // The application-wide paying flag is set before control leaves for the payment app.
        XjApplication.getInstance().setPaying(true);
        IWXAPI api = WXAPIFactory.createWXAPI(this, XjApplication.getInstance().getZS_WX_APP_ID());
        new JSONObject();
        PayReq req = new PayReq();
        req.appId = entity.getData().getAppid();
        req.partnerId = entity.getData().getPartnerid();
        req.prepayId = entity.getData().getPrepayid();
        req.nonceStr = entity.getData().getNoncestr();
        req.timeStamp = entity.getData().getTimestamp();
        // The package value is the fixed string "Sign=WXPay"; every other request field is copied
        // from the server's signed response.
        req.packageValue = "Sign=WXPay";
        req.sign = entity.getData().getSign();
        // sendReq only launches WeChat, and the result does not come back to this method.
        api.sendReq(req);
    }

    private void openAliAppToPay(XjALiPayMoneyEntity aLiPayEntity) {
        XjApplication.getInstance().setPaying(true);
        // PayTask.payV2 blocks until the user finishes in the Alipay page, so it runs on a new
        // thread. The true argument asks the SDK to show its loading view.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(XjOpenVipActivity.this);
                Map<String, String> result = alipay.payV2(aLiPayEntity.getData(), true);
                Log.i("DevTag", "支付宝支付：" + result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map goes back through mHandler so the toast, navigation and view
                // changes run on the main thread.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument constructor on the main thread that constructs the activity, so
     * handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: { //支付宝支付完成回调
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // A null map is treated like any failure. Only resultStatus "9000" counts as
                    // success, and every other status shows "支付失败".
                    String resultStatus = result == null ? null : result.get("resultStatus");
                    if (!"9000".equals(resultStatus)) {
                        ToastUtils.showToast(XjOpenVipActivity.this, "支付失败");
                    } else {
                        XjOpenSuccActivity.zsQidong(XjOpenVipActivity.this);
                        // Broadcasts aliPaySucceed with an empty payload for any other observers;
                        // this screen updates its own badge directly on the next line.
                        LiveEventBus.get("aliPaySucceed").post("");
                        zsBinding.ivVip.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case LIMIT_TIME: {
                    // Each tick decrements, shows the remaining time and schedules the next tick.
                    // For example, the first tick, one second after onCreate, shows
                    // TimeUtils.formatSeconds(86399). Once limitTime reaches 0, the recommended
                    // badges are hidden and no further tick is queued, so the countdown stops.
                    if (limitTime > 0) {
                        limitTime--;
                        zsBinding.tvTimeLimit.setText("限时特惠即将结束：" + TimeUtils.formatSeconds(limitTime));
                        mHandler.sendEmptyMessageDelayed(LIMIT_TIME, 1000);
                    } else {
                        zsBinding.tvCommend1.setVisibility(View.GONE);
                        zsBinding.tvCommend2.setVisibility(View.GONE);
                        zsBinding.tvCommend3.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks and any queued Alipay result, so no message touches the
        // binding after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
