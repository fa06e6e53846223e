/*
 * Builds the account page: avatar, nickname, VIP status, a filing-number line, a row of entries
 * that open other screens or web pages, and one feed ad in the rlAd container. onCreateView binds
 * the layout, then initView wires the click handlers, fills the profile from the XjApplication
 * singleton, starts a VIP query and subscribes to bus events for payment, login, logout and
 * account cancellation. onHiddenChanged repeats the ad load and the profile refresh each time the
 * fragment is shown again after being hidden. Login and VIP state live in XjApplication:
 * getVipBecomeTime writes the member flag, the logout handlers clear the session, and the rest of
 * this page reads them. Ads flow from initInfoAd through onFeedAdLoad, which keeps the ad in
 * mTTFeedAd, to showFeedAd, where express ads are placed in onRenderSuccess and others are placed
 * at once.
 */
package com.norvolia.jinridaysm.ui.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.adUtil.FeedAdUtils;
import com.norvolia.jinridaysm.data.intn.XjBeianNumEntity;
import com.norvolia.jinridaysm.data.intn.XjVipEntity;
import com.norvolia.jinridaysm.data.intn.XjWxLoginEn;
import com.norvolia.jinridaysm.databinding.XjFragmentMyNewBinding;
import com.norvolia.jinridaysm.ui.activity.XjAdviceActivity;
import com.norvolia.jinridaysm.ui.activity.XjOpenVipActivity;
import com.norvolia.jinridaysm.ui.activity.XjPersonalSetActivity;
import com.norvolia.jinridaysm.ui.activity.XjWebActivity;
import com.norvolia.jinridaysm.ui.activity.XjWxToLoginActivity;
import com.norvolia.jinridaysm.xjinterface.XjJiekouCallBack;
import com.norvolia.jinridaysm.xjinterface.XjJiekouUrl;
import com.norvolia.jinridaysm.xjutil.XjMarketUtils;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.PostRequest;

import java.util.List;

/**
 * Acts as its own click listener, so every tappable view registered in initView is handled by the
 * single onClick, which branches on the view id.
 */
public class XjMyFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and used by every UI update, including those from network, bus and ad
     * callbacks, so each of them assumes the view has already been created.
     */
    XjFragmentMyNewBinding FMybinding;

    public XjMyFragment() {
    }

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static XjMyFragment newInstance() {
        Bundle args = new Bundle();
        XjMyFragment fragment = new XjMyFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Runs when the fragment is shown or hidden by a transaction, not on its first display, so
     * this is where the page refreshes on each return. Only the visible case (hidden false) does
     * work: it reloads or clears the ad and, for a logged-in user, refreshes avatar, name and VIP
     * state.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (XjApplication.getInstance().ad_boo7) {
                initInfoAd();
            }else{
                // Clearing drops any ad view left from an earlier load once the ad flag is off.
                FMybinding.rlAd.removeAllViews();
            }
            if (XjApplication.getInstance().isLoginZs()) {
                XjWxLoginEn zsWxLoginEn = XjApplication.getInstance().getZsWxLoginEn();
                // Uses the login entity cached in XjApplication, which must be non-null whenever
                // isLoginZs is true.
                Glide.with(getActivity()).load(zsWxLoginEn.getData().getHeadImgUrl()).into(FMybinding.zsAva);
                FMybinding.zsName.setText(zsWxLoginEn.getData().getNickname());

                getVipBecomeTime();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.xj_fragment_my_new, container, false);
        // The binding must exist before initView and initInfoAd run, since both use it
        // directly.
        FMybinding = DataBindingUtil.bind(inflate);
        initView();
        if (XjApplication.getInstance().ad_boo7) {
            initInfoAd();
        }else{
            FMybinding.rlAd.removeAllViews();
        }
        return inflate;
    }

    /**
     * Wires the click handlers, sets the filing line, shows the profile or the logged-out state,
     * and registers the bus observers. It runs once per created view.
     */
    private void initView() {

        FMybinding.zsAva.setOnClickListener(this);
        FMybinding.zsName.setOnClickListener(this);
        FMybinding.zsSetting.setOnClickListener(this);
        FMybinding.zsAnKaitong.setOnClickListener(this);
        FMybinding.zsLlYijian.setOnClickListener(this);
        FMybinding.zsLlYinsi.setOnClickListener(this);
        FMybinding.zsLlYonghu.setOnClickListener(this);
        FMybinding.zsLlPersonal.setOnClickListener(this);
        FMybinding.zsLlThird.setOnClickListener(this);
        FMybinding.zsLlPingjia.setOnClickListener(this);
        FMybinding.zsLlLianxi.setOnClickListener(this);
        FMybinding.zsTvVersioncode.setOnClickListener(this);
        // url types 1 and 2 show a fixed filing number, others the application's one
        if (XjApplication.getInstance().urlType.equals("1") || XjApplication.getInstance().urlType.equals("2")) {
            FMybinding.zsTvVersioncode.setText("皖ICP备2024050754号-26A");
        } else {
            FMybinding.zsTvVersioncode.setText(XjApplication.ICP_NUM);
        }

        // The VIP request is asynchronous and its reply touches only the VIP views, so issuing it
        // before the profile fields are filled does not affect them.
        if (XjApplication.getInstance().isLoginZs()) {
            getVipBecomeTime();
        }

        if (XjApplication.getInstance().isLoginZs()) {
            Glide.with(getActivity()).load(XjApplication.getInstance().getZsWxLoginEn().getData().getHeadImgUrl())
                    .into(FMybinding.zsAva);
            FMybinding.zsName.setText(XjApplication.getInstance().getZsWxLoginEn().getData().getNickname());
            FMybinding.zsSetting.setVisibility(View.VISIBLE);
            // The VIP icon first follows the cached flag; getVipBecomeTime overwrites it when the
            // server replies.
            if (XjApplication.getInstance().isZsVip()) {
                FMybinding.ivVip.setVisibility(View.VISIBLE);
            } else {
                FMybinding.ivVip.setVisibility(View.GONE);
            }
        } else {
            // In the logged-out state the name shows a placeholder and the settings button is
            // hidden; the avatar keeps its layout default.
            FMybinding.zsName.setText("未登录");
            FMybinding.zsSetting.setVisibility(View.GONE);
        }


        // Each observer below is tied to this fragment's view, so it stops when the view is
        // destroyed and a new view does not add a second one. The payment events ignore their
        // payload; any post triggers a new VIP query.
        LiveEventBus.get("wxPaySucceed", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String aBoolean) {
                getVipBecomeTime();
            }
        });

        LiveEventBus.get("aliPaySucceed", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String aBoolean) {
                Log.i("林", "ali支付成功: ");
                getVipBecomeTime();
            }
        });

        // On login the page reads the login JSON saved in MMKV under "zswxloginInfostr" and parses
        // it with Gson, rather than using the entity cached in XjApplication. The VIP icon here
        // uses the cached flag, and the VIP query started at the top of the handler corrects it
        // later.
        LiveEventBus.get("loginSucceed", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getVipBecomeTime();

                String zswxloginInfostr = XjApplication.getInstance().getZsMmkv().getString("zswxloginInfostr", "");
                XjWxLoginEn xjWxLoginEn = new Gson().fromJson(zswxloginInfostr, XjWxLoginEn.class);

                Glide.with(getActivity()).load(xjWxLoginEn.getData().getHeadImgUrl()).into(FMybinding.zsAva);
                FMybinding.zsName.setText(xjWxLoginEn.getData().getNickname());
                FMybinding.zsSetting.setVisibility(View.VISIBLE);


                if (XjApplication.getInstance().isZsVip()) {
                    FMybinding.ivVip.setVisibility(View.VISIBLE);
                } else {
                    FMybinding.ivVip.setVisibility(View.GONE);
                }


            }
        });

        // Logout resets the page to the logged-out look, clears the session fields in
        // XjApplication, and replaces the common "token" header with an empty value, so later
        // EasyHttp requests carry no token. It also blanks the stored login JSON, so the login
        // handler and the next start cannot reuse the old profile.
        LiveEventBus.get("zsloginout", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String aBoolean) {
                Glide.with(getActivity()).load(R.mipmap.zsic_default_avatar)
                        .into(FMybinding.zsAva);
                FMybinding.zsName.setText("未登录");
                FMybinding.zsSetting.setVisibility(View.GONE);

                FMybinding.ivVip.setVisibility(View.GONE);
                FMybinding.zsRlNoVip.setVisibility(View.VISIBLE);
                FMybinding.zsRlVip.setVisibility(View.GONE);

                XjApplication.getInstance().setZsToken("");
                XjApplication.getInstance().setLoginZs(false);
                XjApplication.getInstance().setZsVip(false);
                XjApplication.getInstance().setZsWxLoginEn(null);
                HttpHeaders headers = new HttpHeaders();
                headers.put("Content-Type", "application/json");
                headers.put("token", "");
                EasyHttp.getInstance().addCommonHeaders(headers);

                XjApplication.getInstance().getZsMmkv().putString("zswxloginInfostr", "");
            }
        });

        // Account cancellation performs exactly the same UI and session reset as the logout
        // handler above.
        LiveEventBus.get("cancelZsAccount", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String aBoolean) {
                Glide.with(getActivity()).load(R.mipmap.zsic_default_avatar)
                        .into(FMybinding.zsAva);
                FMybinding.zsName.setText("未登录");
                FMybinding.zsSetting.setVisibility(View.GONE);

                FMybinding.ivVip.setVisibility(View.GONE);
                FMybinding.zsRlNoVip.setVisibility(View.VISIBLE);
                FMybinding.zsRlVip.setVisibility(View.GONE);


                XjApplication.getInstance().setZsToken("");
                XjApplication.getInstance().setLoginZs(false);
                XjApplication.getInstance().setZsVip(false);
                XjApplication.getInstance().setZsWxLoginEn(null);
                HttpHeaders headers = new HttpHeaders();
                headers.put("Content-Type", "application/json");
                headers.put("token", "");
                EasyHttp.getInstance().addCommonHeaders(headers);

                XjApplication.getInstance().getZsMmkv().putString("zswxloginInfostr", "");
            }
        });
    }



    /**
     * Posts to the vipInfo endpoint, with the request tied to this fragment through bindLife. On
     * success it stores the member flag in XjApplication, then shows either the VIP panel with its
     * expiry text or the non-VIP panel. Errors go only to the XjJiekouCallBack default handling.
     */
    private void getVipBecomeTime() {
        ((PostRequest) EasyHttp.post("/renren-api/api/vipInfo").bindLife(this)).execute(new XjJiekouCallBack<XjVipEntity>(getActivity()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(XjVipEntity o) {
                Log.i("林", "getVipBecomeTime: " + new Gson().toJson(o));
                // The flag is written before the views change, so other screens that read isZsVip
                // see the server's answer.
                XjApplication.getInstance().setZsVip(o.getData().isIsMember());
                if (o.getData().isIsMember()) {
                    FMybinding.ivVip.setVisibility(View.VISIBLE);
                    FMybinding.zsRlNoVip.setVisibility(View.GONE);
                    FMybinding.zsRlVip.setVisibility(View.VISIBLE);
                    // The server's time value is appended unchanged after the fixed label; for
                    // example, a value of 2025-01-31 is shown right after the colon.
                    FMybinding.zsTvVipTargetDay.setText("会员到期：" + o.getData().getTime());
                } else {
                    FMybinding.ivVip.setVisibility(View.GONE);
                    FMybinding.zsRlNoVip.setVisibility(View.VISIBLE);
                    FMybinding.zsRlVip.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * This sends this app's package name and shows the returned register code in place of the
     * filing number set in initView.
     */
    private void getBeianNum() {
        EasyHttp.post("/renren-api/api/getAppInfo").bindLife(this)
                .json(XjJiekouUrl.getBeianNum.packageName, getActivity().getPackageName())
                .execute(new XjJiekouCallBack<XjBeianNumEntity>(getActivity()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(XjBeianNumEntity o) {
                        // On success this replaces whatever filing text initView set.
                        FMybinding.zsTvVersioncode.setText(o.getData().getRegisterCode());
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.zs_ava) {
            if (!XjApplication.getInstance().isLoginZs()) {
                XjWxToLoginActivity.zsQidong(getActivity(), false);
            }
        }else if (view.getId() == R.id.zs_name) {
            if (!XjApplication.getInstance().isLoginZs()) {
                XjWxToLoginActivity.zsQidong(getActivity(), false);
            }
        } else if (view.getId() == R.id.zs_setting) {
            if (XjApplication.getInstance().isLoginZs()) {
                XjPersonalSetActivity.zsQidong(getActivity());
            }
        } else if (view.getId() == R.id.zs_an_kaitong) {
            // The VIP purchase screen opens without a login check.
            XjOpenVipActivity.zsQidong(getActivity());
        } else if (view.getId() == R.id.zs_ll_yijian) {
            XjAdviceActivity.zsQidong(getActivity());
        } else if (view.getId() == R.id.zs_ll_yinsi) {
            // The policy entries each open XjWebActivity with a page address held by
            // XjApplication.
            XjWebActivity.zsQidong(getActivity(), XjApplication.getInstance().getmZsPrivacyUrl());
        } else if (view.getId() == R.id.zs_ll_yonghu) {
            XjWebActivity.zsQidong(getActivity(), XjApplication.getInstance().getmZsUserUrl());
        } else if (view.getId() == R.id.zs_ll_personal) {
            XjWebActivity.zsQidong(getActivity(), XjApplication.getInstance().getmZsPersonalUrl());
        } else if (view.getId() == R.id.zs_ll_third) {
            XjWebActivity.zsQidong(getActivity(), XjApplication.getInstance().getmZsThirdUrl());
        } else if (view.getId() == R.id.zs_ll_pingjia) {
            // Rating is handed to XjMarketUtils, which opens the store page for this app.
            XjMarketUtils.getTools().startMarket(getActivity());
        } else if (view.getId() == R.id.zs_ll_lianxi) {

        } else if (view.getId() == R.id.zs_tv_versioncode) {
            // Tapping the filing number opens the public filing lookup site in the in-app web
            // view.
            XjWebActivity.zsQidong(getActivity(), "https://beian.miit.gov.cn/#/home");
        }
    }

    /**
     * Asks the TTAdSdk feed loader for one ad under the id in showAdId7, sized to the screen
     * width. The mediation extras set options for other ad networks: muted autoplay video,
     * WiFi-only video caching and no download confirmation. Loading is asynchronous and the result
     * arrives in onFeedAdLoad.
     */
    private void initInfoAd() {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        DisplayMetrics dm = getContext().getApplicationContext().getResources().getDisplayMetrics();
        // Width is the full screen width in pixels, for example 1080f on a 1080-pixel-wide
        // display, while the height is passed as 0.
        float expressViewWidth = (float) dm.widthPixels;
        float expressViewHeight = 0f;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(XjApplication.getInstance().showAdId7)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setAdCount(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("key_gdt_video_option", new VideoOption.Builder()
                                .setAutoPlayMuted(true).setAutoPlayPolicy(1).build())
                        .setExtraObject("key_baidu_cache_video_only_wifi", true)
                        .setExtraObject("key_gdt_min_video_duration", 1000)
                        .setExtraObject("key_gdt_max_video_duration", 2000)
                        .setExtraObject("key_gdt_down_app_config_policy", DownAPPConfirmPolicy.NOConfirm)
                        .build()).build();
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("林", "feed load fail, errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // An empty or null list is logged and leaves any ad already in the container in
                // place.
                if (ads == null || ads.size() <= 0) {
                    Log.d("林", "feed load success, but list is null");
                    return;
                }
                Log.d("林", "feed load success");
                // Only the first ad is used. It is kept in a field so that the express render
                // callback can fetch its view; the one it replaces is destroyed.
                if (mTTFeedAd != null) {
                    mTTFeedAd.destroy();
                }
                mTTFeedAd = ads.get(0);

                showFeedAd(mTTFeedAd);
            }
        });
    }

    /**
     * Holds the most recent loaded ad. onFeedAdLoad destroys it when a new one arrives, and the
     * express render callback reads its view from here.
     */
    TTFeedAd mTTFeedAd;

    /**
     * Attaches the dislike callback, then needs the ad's mediation manager to choose a path.
     * Express ads render asynchronously and are placed in onRenderSuccess, while other ads get a
     * view built by FeedAdUtils and are placed at once. If the manager or the built view is null,
     * the container is left unchanged.
     */
    private void showFeedAd(TTFeedAd ad) {
        if (ad == null) {
            Log.i("林", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        ad.setDislikeCallback(getActivity(), getDislikeCallback());


        MediationNativeManager mtt = ad.getMediationManager();
        if (mtt == null) {
            return;
        }

        if (mtt.isExpress()) {
            ad.setExpressRenderListener(getExpressAdInteractionListener());
            ad.render();
        } else {
            View feedAdView = FeedAdUtils.getFeedAdFromFeedInfo(ad, getActivity(), getAdInteractionListener());
            if (feedAdView == null) {
                return;
            }
            // Clearing before adding keeps at most one ad view in the container.
            FMybinding.rlAd.removeAllViews();
            FMybinding.rlAd.addView(feedAdView);
        }
    }


    private MediationExpressRenderListener getExpressAdInteractionListener() {

        return new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                Log.d("林", "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d("林", "feed express show");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                Log.d("林", "feed express render success");
                if (mTTFeedAd != null) {
                    View feedAdView = mTTFeedAd.getAdView();
                    FMybinding.rlAd.removeAllViews();
                    FMybinding.rlAd.addView(feedAdView);
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("林", "feed express render fail, errCode: " + code + ", errMsg: " + msg);
            }
        };
    }

    /**
     * Interaction events for non-express ads are only logged.
     */
    private TTNativeAd.AdInteractionListener getAdInteractionListener() {

        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Log.d("林", "feed click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Log.d("林", "feed creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Log.d("林", "feed show");
            }
        };
    }

    /**
     * All three dislike methods are empty, so choosing a reason does nothing in this class and the
     * container is left as it is.
     */
    private TTAdDislike.DislikeInteractionCallback getDislikeCallback() {
        return new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        };
    }
}
