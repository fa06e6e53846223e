// 替身：网络库的 SimpleCallBack，T 为响应体 {code,msg,data} 用 Gson 解析成的类型
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class SimpleCallBack<T> {
    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
