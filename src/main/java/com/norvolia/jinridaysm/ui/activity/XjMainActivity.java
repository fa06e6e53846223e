/*
 * Hosts the app's four bottom tabs and the app-level start-up work around them. onCreate sets the
 * layout, starts Umeng analytics, may show an interstitial ad and starts AdAppLooperUtils. It then
 * builds the tabs right away when there is no login, or after a token refresh request ends,
 * whether that request succeeds or fails. The back key never closes the activity: it goes through
 * exitAppAd, which may show an exit ad and then sends the user to the home screen. mFragments, the
 * bottom bar's tabs and XjFragmentCheckUtils share one index order, so tab position n shows
 * mFragments.get(n).
 */
package com.norvolia.jinridaysm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.adUtil.AdAppLooperUtils;
import com.norvolia.jinridaysm.adUtil.OnAdKaiPingExitAppListener;
import com.norvolia.jinridaysm.adUtil.Utils;
import com.norvolia.jinridaysm.data.intn.XjReflashTokenEntity;
import com.norvolia.jinridaysm.data.intn.XjWxLoginEn;
import com.norvolia.jinridaysm.databinding.XjActivityMainBinding;
import com.norvolia.jinridaysm.ui.fragment.XjAssemblyFragment;
import com.norvolia.jinridaysm.ui.fragment.XjClassifyFragment;
import com.norvolia.jinridaysm.ui.fragment.XjMainFragment;
import com.norvolia.jinridaysm.ui.fragment.XjMyFragment;
import com.norvolia.jinridaysm.xjcustom.XjBottomBar;
import com.norvolia.jinridaysm.xjcustom.XjBottomBarTab;
import com.norvolia.jinridaysm.xjinterface.XjJiekouUrl;
import com.norvolia.jinridaysm.xjutil.XjFragmentCheckUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.commonsdk.UMConfigure;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class XjMainActivity extends XjBaseActivity {

    public XjActivityMainBinding zsBinding;


    /**
     * 首页分类等fragment
     *
     * @param mContext
     */
    public static void zsQidong(Context mContext) {
        Intent intent = new Intent(mContext, XjMainActivity.class);
        mContext.startActivity(intent);

    }

    /**
     * Each fragment is created once and kept, so a rebuild of the tabs reuses the same instances.
     */
    private XjMainFragment mainFragment;
    private XjClassifyFragment xjClassifyFragment;
    private XjAssemblyFragment assemblyFragment;
    private XjMyFragment myFragment;

    /**
     * Filled by initZsFragment in tab order: main, classify, assembly, my. Each call of that
     * method replaces it with a new list.
     */
    List<Fragment> mFragments = new ArrayList<Fragment>();

    public XjFragmentCheckUtils mXjFragmentCheckUtils;

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and rootView is set before super.onCreate, so rootView is already
        // assigned when the base onCreate runs and when the ad calls below pass it on.
        zsBinding = DataBindingUtil.setContentView(this, R.layout.xj_activity_main);
        rootView = zsBinding.myRoot;
        super.onCreate(savedInstanceState);

        // Umeng is initialised with the channel read from the UMENG_CHANNEL manifest meta-data.
        UMConfigure.init(XjApplication.getContext(), XjApplication.umeng_App_Key, Utils.getAppMetaData(this, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");

        /**
         * 插屏广告
         */
        if (XjApplication.getInstance().ad_boo2) {
            XjApplication.getInstance().initInsertAD(XjApplication.getInstance().showAdId2, this, rootView, 0);
        }

        AdAppLooperUtils.getInstance(this).appLooperAd();

        // A logged-in user first gets a fresh token. The tabs are then built from the request
        // callback, so with a login the screen has no tabs until the request ends.
        if (XjApplication.getInstance().isLoginZs()) {
            reflashToken();
        } else {
            initZsFragment();
        }

    }

    /**
     * 返回键：按广告配置展示退出广告后回到桌面
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed, and returning true keeps the default back
        // handling from finishing this activity. Other keys return false, so they are reported as
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //判断广告配置
            exitAppAd();
            return true;
        }
        return false;
    }

    private void exitAppAd() {
        Log.e("exit_app_ad", "ad_show " + XjApplication.getInstance().ad_boo_exit + " , ad_id " + XjApplication.getInstance().showAdIdExit);
        // With the exit ad enabled, going home waits for onAdClose. Otherwise the app goes home at
        // once.
        if (XjApplication.getInstance().ad_boo_exit) {
            XjApplication.getInstance().initOpenADExit(XjApplication.getInstance().showAdIdExit, this, rootView, new OnAdKaiPingExitAppListener() {
                @Override
                public void onAdClose() {
                    backToDesktop();
                }
            });
        } else backToDesktop();
    }

    /**
     * 返回到手机桌面
     */
    public void backToDesktop() {
        // Launches the home screen as a new task. This activity is not finished, so the app only
        // moves to the background.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * 刷新token
     */
    private void reflashToken() {
        // Needs a stored login, because the user id is read from getZsWxLoginEn().getData(). It is
        // called only from the isLoginZs branch in onCreate.
        EasyHttp.post("/renren-api/api/refreshToken")
                .json(XjJiekouUrl.reflashToken.packageName, getPackageName())
                .json(XjJiekouUrl.reflashToken.userId, XjApplication.getInstance().getZsWxLoginEn().getData().getId())
                .execute(new SimpleCallBack<XjReflashTokenEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        initZsFragment();
                    }

                    @Override
                    public void onSuccess(XjReflashTokenEntity reflashTokenEntity) {
                        // The returned token is stored even when it is empty. Only a non-empty
                        // token is added to the common request headers and written into the cached
                        // login JSON.
                        XjApplication.getInstance().setZsToken(reflashTokenEntity.getData().getToken());
                        if (!TextUtils.isEmpty(reflashTokenEntity.getData().getToken())) {
                            XjApplication.getInstance().getZsHttpHeaders().put("token", reflashTokenEntity.getData().getToken());
                            EasyHttp.getInstance().addCommonHeaders(XjApplication.getInstance().getZsHttpHeaders());

                            // The cached login under zswxloginInfostr is parsed, its token is
                            // replaced, and it is saved again, so later reads see the new token.
                            // An empty cache stays empty.
                            String str = XjApplication.getInstance().getZsMmkv().getString("zswxloginInfostr", "");
                            if (!TextUtils.isEmpty(str)) {
                                Gson gson = new Gson();
                                XjWxLoginEn zswxzongEntity = gson.fromJson(str, XjWxLoginEn.class);
                                zswxzongEntity.getData().setToken(reflashTokenEntity.getData().getToken());
                                XjApplication.getInstance().getZsMmkv().putString("zswxloginInfostr", gson.toJson(zswxzongEntity));
                            }
                        }
                        initZsFragment();
                    }
                });
    }

    //bottom
    private void initZsFragment() {
        // The list, the tab views and the tab list are cleared first, so a repeated call builds
        // four tabs instead of appending four more.
        mFragments = new ArrayList<Fragment>();
        zsBinding.zsBottomBar.getTabLayout().removeAllViews();
        zsBinding.zsBottomBar.setTabs(new ArrayList<>());
        if (mainFragment == null) {
            mainFragment = XjMainFragment.newInstance();
        }
        if (xjClassifyFragment == null) {
            xjClassifyFragment = XjClassifyFragment.newInstance();
        }
        if (assemblyFragment == null) {
            assemblyFragment = XjAssemblyFragment.newInstance();
        }
        if (myFragment == null) {
            myFragment = XjMyFragment.newInstance();
        }
        mFragments.add(mainFragment);
        mFragments.add(xjClassifyFragment);
        mFragments.add(assemblyFragment);
        mFragments.add(myFragment);

        // Tabs must be added in the same order as mFragments, because the selected tab's position
        // is used as the index into that list.
        zsBinding.zsBottomBar.addItem(new XjBottomBarTab(this, R.mipmap.xj_ic_fg_main, "首页"));
        zsBinding.zsBottomBar.addItem(new XjBottomBarTab(this, R.mipmap.xj_ic_fg_classify, "分类"));
        zsBinding.zsBottomBar.addItem(new XjBottomBarTab(this, R.mipmap.xj_ic_fg_zujian, "组件"));
        zsBinding.zsBottomBar.addItem(new XjBottomBarTab(this, R.mipmap.xj_ic_fg_my, "我的"));
        //关联容器
        mXjFragmentCheckUtils = new XjFragmentCheckUtils(this, R.id.zs_main_framelayout, mFragments);

        mXjFragmentCheckUtils.setOnFragmentPageChangeListener(new XjFragmentCheckUtils.OnFragmentPageChangeListener() {
            @Override
            public void fragment(int position, Fragment fragment) {

            }
        });

        zsBinding.zsBottomBar.setOnTabSelectedListener(new XjBottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Shows the fragment at the selected position. When ad_boo5 is on, it then tries
                // an interstitial ad on every tab change.
                mXjFragmentCheckUtils.getFragment(position);

                /**
                 * 插屏广告：切换tab时加载
                 */
                if (XjApplication.getInstance().ad_boo5) {
                    XjApplication.getInstance().initInsertAD(XjApplication.getInstance().showAdId5, XjMainActivity.this, rootView, 2);
                }
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }

        });

        //指定fragment
        mXjFragmentCheckUtils.getFragment(0);
    }

}
