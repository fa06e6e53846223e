// 替身：网络库的 PostRequest：JSON 体 POST 到 基础地址+路径，后台线程请求，主线程回调
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PostRequest {
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String path;
    private final JsonObject body = new JsonObject();
    private LifecycleOwner owner;

    public PostRequest(String path) {
        this.path = path;
    }

    /** 数字仍是数字、字符串仍是字符串 */
    public PostRequest json(String key, Object value) {
        body.add(key, GSON.toJsonTree(value));
        return this;
    }

    /** owner 销毁后不再回调 */
    public PostRequest bindLife(LifecycleOwner owner) {
        this.owner = owner;
        return this;
    }

    public <T> void execute(SimpleCallBack<T> callBack) {
        String url = EasyHttp.getInstance().getBaseUrl() + path;
        Map<String, String> headers = new LinkedHashMap<>(EasyHttp.getInstance().getCommonHeaders().headersMap);
        String json = body.toString();
        Type type = resultType(callBack.getClass());
        new Thread(() -> {
            Object result = call(url, headers, json, type);
            MAIN.post(() -> {
                if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                if (result instanceof ApiException) {
                    callBack.onError((ApiException) result);
                } else {
                    callBack.onSuccess((T) result);
                }
            });
        }).start();
    }

    // 响应体外层
    private static class Envelope {
        int code;
        String msg;
    }

    private static Object call(String url, Map<String, String> headers, String json, Type type) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            for (Map.Entry<String, String> e : headers.entrySet()) {
                conn.setRequestProperty(e.getKey(), e.getValue());
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            String text;
            try (InputStream in = conn.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Envelope env = GSON.fromJson(text, Envelope.class);
            if (env.code != 0) {
                return new ApiException(env.code, env.msg);
            }
            // Parses the whole body as T, where the library hands the callback only the data
            // field.
            return GSON.fromJson(text, type);
        } catch (Exception e) {
            return new ApiException(-1, e.getMessage());
        }
    }

    /** 沿类继承链找出 SimpleCallBack<T> 的 T（含匿名子类的子类） */
    private static Type resultType(Class<?> cls) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> c = cls; c != SimpleCallBack.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                TypeVariable<?>[] vars = c.getSuperclass().getTypeParameters();
                for (int i = 0; i < args.length; i++) {
                    bound.put(vars[i], args[i] instanceof TypeVariable ? bound.get(args[i]) : args[i]);
                }
            }
        }
        return bound.get(SimpleCallBack.class.getTypeParameters()[0]);
    }
}
