// 替身：网络库 EasyHttp（仅本项目调用到的成员）：基础地址 + 公共请求头，POST 见 PostRequest
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.PostRequest;

public final class EasyHttp {
    private static EasyHttp instance;
    private String baseUrl = "";
    private final HttpHeaders commonHeaders = new HttpHeaders();

    /**
     * The application is not kept, unlike the library's init; each call only resets the shared
     * instance.
     */
    public static synchronized void init(Application app) {
        instance = new EasyHttp(); // 新的应用实例（如每个测试）不带上一个的请求头
    }

    public static synchronized EasyHttp getInstance() {
        if (instance == null) {
            instance = new EasyHttp();
        }
        return instance;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /** 合并进公共请求头，同名的被替换；之后的请求都带上 */
    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public static PostRequest post(String path) {
        return new PostRequest(path);
    }
}
