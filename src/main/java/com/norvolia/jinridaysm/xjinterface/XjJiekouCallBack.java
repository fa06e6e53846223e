/*
 * Base EasyHttp callback that turns error codes 10020 and 10021 into a token refresh and shows the
 * message of any other error. On those codes it shows a toast and posts a refresh request. On
 * success it stores the new token and re-registers the shared header map, so later requests carry
 * the new token. The failed request is not repeated, which is why the toast asks the user to
 * retry; subclasses still supply onSuccess.
 */
package com.norvolia.jinridaysm.xjinterface;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.norvolia.jinridaysm.XjApplication;
import com.norvolia.jinridaysm.data.intn.XjReflashTokenEntity;
import com.luck.picture.lib.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 这里实现对token过期的操作
 */

public abstract class XjJiekouCallBack<T> extends SimpleCallBack<T> {
    private final Activity activity;

    public XjJiekouCallBack(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException e) {
        //这里是对token过期的操作，自动重新获取token
        if (e.getCode() == 10020 || e.getCode() == 10021) {
            // With a null activity the refresh is skipped and the code falls through to the
            // generic message toast.
            if (activity != null) {
                Toast.makeText(activity, "token失效了，已自动刷新了token，请重试", Toast.LENGTH_SHORT).show();
                reflashToken();
                return;
            }
        }
        ToastUtils.showToast(activity, e.getMessage());
    }

    private void reflashToken() {
        EasyHttp.post(XjJiekouUrl.reflashToken.PATH)
                .json(XjJiekouUrl.reflashToken.packageName, activity.getPackageName())
                .json(XjJiekouUrl.reflashToken.userId, XjApplication.getInstance().getZsWxLoginEn().getData().getId())
                .execute(new SimpleCallBack<XjReflashTokenEntity>() {
                    // Failures of the refresh call are ignored, so the old token header stays in
                    // place.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(XjReflashTokenEntity xjReflashTokenEntity) {
                        XjApplication.getInstance().setZsToken(xjReflashTokenEntity.getData().getToken());
                        // The token is stored even when empty, but the header is replaced only for
                        // a non-empty token.
                        if (!TextUtils.isEmpty(xjReflashTokenEntity.getData().getToken())) {
                            XjApplication.getInstance().getZsHttpHeaders().put("token", xjReflashTokenEntity.getData().getToken());
                            EasyHttp.getInstance().addCommonHeaders(XjApplication.getInstance().getZsHttpHeaders());
                        }

                    }
                });
    }


}
