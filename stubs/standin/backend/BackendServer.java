// 替身：应用厂商后端（/renren-api/api/...）在本机回环地址上的小型替代服务器，供运行与测试在进程内启动
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class BackendServer {

    /** 用户；isMember 只由测试代码直接改写（计费替身：服务器从不标记付费） */
    public static class User {
        public int id;
        public String code, nickname, headImgUrl, token;
        public boolean isMember;
        public String time = "";
    }

    /** 订单：只创建，从不支付 */
    public static class Order {
        public String orderNo, payType;
        public int userId, packageId;
    }

    public static final Map<Integer, User> users = Collections.synchronizedMap(new LinkedHashMap<>());
    public static final Map<String, User> tokens = Collections.synchronizedMap(new HashMap<>());
    /** 被刷新替换掉的旧 token */
    public static final Map<String, User> staleTokens = Collections.synchronizedMap(new HashMap<>());
    public static final List<JsonObject> feedbacks = Collections.synchronizedList(new ArrayList<>());
    public static final List<Order> orders = Collections.synchronizedList(new ArrayList<>());

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    // 1x1 灰色头像
    static final byte[] AVATAR = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AAAAwgDBUl5XUQAAAABJRU5ErkJggg==");
    static final Map<String, String> PAGES = Map.of("/page/privacy.html", "隐私政策", "/page/user.html", "用户协议",
            "/page/personal.html", "个人信息收集清单", "/page/third.html", "第三方信息共享清单", "/page/pay.html", "会员服务协议");
    static JsonArray packages, adConfig;
    static String base;
    static int nextUserId = 1, nextOrderNo = 1;

    static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static synchronized String start(String baseUrl) {
        if (base != null) return base;
        // Prices and ad slots come from the bundled vip_packages.json and ad_config.json, read
        // once on the first start, so they stay fixed while this server runs rather than coming
        // from the real backend.
        packages = load("vip_packages.json");
        adConfig = load("ad_config.json");
        int port = URI.create(baseUrl).getPort();
        try (java.net.ServerSocket probe = new java.net.ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
            probe.setReuseAddress(true);
        } catch (java.io.IOException busy) { // 端口被本机另一次运行占用时改用空闲端口
            port = 0;
        }
        int bindPort = port;
        // 在守护线程里创建，使服务器的分发线程也是守护线程
        Exception[] err = new Exception[1];
        Thread t = new Thread(() -> {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), bindPort), 0);
                s.createContext("/renren-api/api/", BackendServer::handle);
                s.createContext("/avatar.png", ex -> reply(ex, "image/png", AVATAR));
                // 协议等网页：标题即页名
                s.createContext("/page/", ex -> reply(ex, "text/html;charset=utf-8", ("<html><head><title>"
                        + PAGES.getOrDefault(ex.getRequestURI().getPath(), "页面") + "</title></head><body></body></html>")
                        .getBytes(StandardCharsets.UTF_8)));
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread w = new Thread(r);
                    w.setDaemon(true);
                    return w;
                }));
                s.start();
                URI u = URI.create(baseUrl);
                base = u.getScheme() + "://" + u.getHost() + ":" + s.getAddress().getPort();
            } catch (Exception e) {
                err[0] = e;
            }
        });
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (err[0] != null) throw new RuntimeException(err[0]);
        // The port here can differ from the one in baseUrl when that port was busy, unlike the
        // real backend's fixed address, so callers must send requests to the returned base, not to
        // baseUrl.
        return base;
    }

    static JsonArray load(String name) {
        return JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream(name), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    static void handle(HttpExchange ex) throws java.io.IOException {
        Map<String, Object> r = new LinkedHashMap<>();
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement e = JsonParser.parseString(body);
            JsonObject b = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String path = ex.getRequestURI().getPath().substring("/renren-api/api/".length());
            Object data;
            synchronized (BackendServer.class) {
                data = answer(path, b, ex.getRequestHeaders().getFirst("token"));
            }
            r.put("code", 0);
            r.put("msg", "success");
            r.put("data", data);
        } catch (Fail f) {
            r.put("code", f.code);
            r.put("msg", f.getMessage());
            r.put("data", null);
        } catch (RuntimeException re) {
            r.put("code", 10001);
            r.put("msg", "参数错误");
            r.put("data", null);
        }
        reply(ex, "application/json;charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange ex, String type, byte[] out) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Object answer(String path, JsonObject b, String token) throws Fail {
        switch (path) {
            case "weChatLogin": { // 任何微信 code 都能登录；同一 code 是同一用户
                String code = str(b, "code");
                if (code.isEmpty()) throw new Fail(10001, "微信授权码为空");
                User u = null;
                for (User x : users.values()) if (code.equals(x.code)) u = x;
                if (u == null) {
                    u = new User();
                    u.id = nextUserId++;
                    u.code = code;
                    u.nickname = "微信用户" + u.id;
                    u.headImgUrl = base + "/avatar.png";
                    users.put(u.id, u);
                }
                newToken(u);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", u.id);
                d.put("token", u.token);
                d.put("nickname", u.nickname);
                d.put("headImgUrl", u.headImgUrl);
                return d;
            }
            case "refreshToken": { // 不需要登录：token 失效后正靠它换新
                User u = users.get(b.get("userId").getAsInt());
                if (u == null) throw new Fail(10001, "用户不存在");
                return Map.of("token", newToken(u));
            }
            case "vipInfo": {
                User u = auth(token);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("isMember", u.isMember);
                d.put("time", u.time);
                return d;
            }
            case "logout": {
                User u = auth(token);
                tokens.remove(u.token);
                u.token = null;
                return null;
            }
            case "logoff": {
                User u = auth(token);
                users.remove(u.id);
                tokens.values().removeIf(x -> x == u);
                staleTokens.values().removeIf(x -> x == u);
                return null;
            }
            case "appUser/feedback/save":
                if (str(b, "feedbackContennt").isEmpty() || str(b, "contactInformation").isEmpty())
                    throw new Fail(10001, "反馈内容和联系方式不能为空");
                feedbacks.add(b);
                return null;
            case "getAppConfigMembersPricePackage":
                return packages;
            case "wx/pay/createOrderByConfig": {
                Order o = order(auth(token), b, "wx");
                Map<String, Object> d = new LinkedHashMap<>();
                // The appid, partnerid and sign are fixed placeholders and prepayid is only the
                // local order number, unlike the real backend, which passes on a prepay id issued
                // by WeChat Pay and a computed signature, so the WeChat SDK cannot complete a
                // payment with these fields.
                d.put("appid", "standin");
                d.put("partnerid", "standin");
                d.put("prepayid", o.orderNo);
                d.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                d.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                d.put("package", "Sign=WXPay");
                d.put("sign", "standin");
                return d;
            }
            case "alipay/appAilPay": {
                Order o = order(auth(token), b, "alipay");
                // The order string carries no sign parameter, which an Alipay app payment order
                // string requires, so the Alipay SDK cannot pay it.
                return "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + o.orderNo
                        + "&total_amount=" + findPackage(o.packageId).get("viewPrice").getAsString();
            }
            case "getAdLocationConfigurationInformation": { // 会员不展示广告
                User u = token == null ? null : tokens.get(token);
                if (u == null || !u.isMember) return adConfig;
                JsonArray off = adConfig.deepCopy();
                for (JsonElement a : off) a.getAsJsonObject().addProperty("isOpen", false);
                return off;
            }
            case "getfeatureList": // 引导页不直接进开通会员页
                return Map.of("startPageToPay", false);
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static String newToken(User u) {
        if (u.token != null) { // 旧 token 作废（过期）
            tokens.remove(u.token);
            staleTokens.put(u.token, u);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        return u.token;
    }

    static User auth(String token) throws Fail {
        User u = token == null ? null : tokens.get(token);
        if (u != null) return u;
        if (token != null && staleTokens.containsKey(token)) throw new Fail(10020, "token已过期");
        throw new Fail(10021, "token失效");
    }

    static JsonObject findPackage(int id) throws Fail {
        for (JsonElement p : packages)
            if (p.getAsJsonObject().get("id").getAsInt() == id) return p.getAsJsonObject();
        throw new Fail(10001, "套餐不存在");
    }

    static Order order(User u, JsonObject b, String payType) throws Fail {
        Order o = new Order();
        o.packageId = findPackage(b.get("id").getAsInt()).get("id").getAsInt();
        o.userId = u.id;
        o.payType = payType;
        o.orderNo = "SO" + nextOrderNo++;
        orders.add(o);
        return o;
    }
}
