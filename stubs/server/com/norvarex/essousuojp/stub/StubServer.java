package com.norvarex.essousuojp.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app server (/search/) and the pay service (/pay/): one JDK HttpServer on 127.0.0.1
 * answering from its own data files (class path stub/*.json). It also stands in for the SMS (codes are
 * logged and read through lastCode) and for billing (orders stay unpaid until markPaid).
 */
public class StubServer implements HttpHandler {
    private static StubServer instance;

    private final HttpServer server;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final JsonObject users;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private String lastToken;
    private int orderCount;

    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("search.root.url", instance.base + "search/");
        System.setProperty("pay.service.url", instance.base + "pay/");
        return instance;
    }

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        users = data("users.json").getAsJsonObject();
        server.createContext("/search/", this);
        server.createContext("/pay/", this);
        server.start();
    }

    /** The SMS stand-in: the last code sent to the phone. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public synchronized String lastToken() {
        return lastToken;
    }

    /** The billing stand-in: only this call marks an order paid. */
    public synchronized void markPaid(String token) {
        orders.get(token).addProperty("paid", true);
    }

    public synchronized void setLevel(String mobile, int level) {
        user(mobile, true).addProperty("member_level", level);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = params(exchange);
        String path = exchange.getRequestURI().getPath();
        Object reply;
        switch (path) {
            case "/search/functions":
                reply = result(1, "ok", "rows", data("functions.json"));
                break;
            case "/search/banners":
                reply = result(1, "ok", "rows", data("banners.json"));
                break;
            case "/search/topBanners":
                reply = result(1, "ok", "rows", data("top_banners.json"));
                break;
            case "/search/locate":
                JsonElement city = data("locate.json").getAsJsonObject()
                        .get(exchange.getRemoteAddress().getAddress().getHostAddress());
                reply = city == null ? result(0, "定位失败", "data", null) : result(1, "ok", "data", map("city", city));
                break;
            case "/search/user/info":
                reply = userResult(user(p.get("mobile"), false), "ok");
                break;
            case "/search/user/code":
                String code = String.valueOf(1000 + random.nextInt(9000));
                codes.put(p.get("mobile"), code);
                user(p.get("mobile"), true);
                System.out.println("StubServer SMS to " + p.get("mobile") + ": " + code);
                reply = result(1, "验证码已发送", "data", null);
                break;
            case "/search/user/login":
                boolean right = p.get("code") != null && p.get("code").equals(codes.get(p.get("mobile")));
                reply = right ? userResult(user(p.get("mobile"), false), "登录成功") : result(0, "验证码错误", "data", null);
                break;
            case "/search/user/type":
                reply = setUser(p.get("mobile"), "user_type", Integer.parseInt(p.get("user_type")), "修改成功");
                break;
            case "/search/user/updateMember":
                Integer level = grantedLevel(p.get("order_id"));
                reply = level == null ? result(0, "订单未支付", "data", null) : setUser(p.get("mobile"), "member_level", level, "开通成功");
                break;
            case "/search/user/unsubscribe":
                reply = setUser(p.get("mobile"), "member_level", 0, "退订成功");
                break;
            case "/search/news":
                reply = data("news.json");
                break;
            case "/search/weather":
                reply = weather(p.get("city"));
                break;
            case "/search/pm25":
                JsonElement pm = data("pm25.json").getAsJsonObject().get(p.get("city"));
                if (pm != null) {
                    pm.getAsJsonObject().addProperty("city", p.get("city"));
                }
                reply = pm == null ? map("retCode", "20402", "msg", "city not found", "result", null)
                        : map("retCode", "200", "msg", "success", "result", Arrays.asList(pm));
                break;
            case "/search/s":
                reply = search(p.get("q"), p.get("category"), p.get("page") == null ? 1 : Integer.parseInt(p.get("page")));
                break;
            case "/pay/order":
                reply = "POST".equals(exchange.getRequestMethod()) ? order(p.get("num"), p.get("mobile")) : orderState(p.get("token"));
                break;
            case "/pay/page":
                send(exchange, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>支付</title></head><body>"
                        + "<p>订单 " + p.get("token") + "</p><a href=\"http://number.com/?status=success\">完成支付</a> "
                        + "<a href=\"http://number.com/?status=fail\">取消支付</a></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            default:
                if (path.startsWith("/search/img/")) {
                    send(exchange, 200, "image/png", image(path));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
                return;
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private Object weather(String city) {
        JsonElement days = data("weather.json").getAsJsonObject().get(city);
        if (days == null) {
            return map("retCode", "20402", "msg", "city not found", "result", null);
        }
        JsonArray future = days.getAsJsonArray();
        for (int i = 0; i < future.size(); i++) {
            future.get(i).getAsJsonObject().addProperty("date", LocalDate.now().plusDays(i).toString());
        }
        return map("retCode", "200", "msg", "success", "result", Arrays.asList(map("city", city, "future", future)));
    }

    private Object search(String q, String category, int page) {
        String keyword = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : data("documents.json").getAsJsonArray()) {
            JsonObject doc = e.getAsJsonObject();
            boolean inCategory = category == null || category.isEmpty() || category.equals(doc.get("category").getAsString());
            if (inCategory && !keyword.isEmpty() && (doc.get("title").getAsString().toLowerCase(Locale.ROOT).contains(keyword)
                    || doc.get("abstraction").getAsString().toLowerCase(Locale.ROOT).contains(keyword))) {
                found.add(doc);
            }
        }
        List<JsonElement> items = found.subList(Math.min((page - 1) * 10, found.size()), Math.min(page * 10, found.size()));
        return map("root", map("usm", "找到约" + found.size() + "条结果", "more", found.size() > page * 10 ? "1" : "0", "result", items));
    }

    private Object order(String num, String mobile) {
        if (num == null || !data("pay.json").getAsJsonObject().getAsJsonObject("levels").has(num)) {
            return map("resultCode", 0, "resultInfo", "金额不支持");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject order = new JsonObject();
        order.addProperty("id", "P" + (++orderCount));
        order.addProperty("num", num);
        order.addProperty("mobile", mobile);
        order.addProperty("paid", false);
        orders.put(token, order);
        lastToken = token;
        return map("resultCode", 1, "resultInfo", "ok", "token", token, "payUrl", base + "pay/page?token=" + token);
    }

    private Object orderState(String token) {
        JsonObject order = orders.get(token);
        if (order == null) {
            return map("name", "-1");
        }
        return map("name", order.get("paid").getAsBoolean() ? "1" : "0", "detail", map("text", order.get("id")));
    }

    /** The level the SP code or a paid order grants, from pay.json; null for anything else. */
    private Integer grantedLevel(String orderId) {
        JsonObject levels = data("pay.json").getAsJsonObject().getAsJsonObject("levels");
        if ("1000".equals(orderId)) {
            return levels.get("1000").getAsInt();
        }
        for (JsonObject order : orders.values()) {
            if (order.get("id").getAsString().equals(orderId) && order.get("paid").getAsBoolean()) {
                return levels.get(order.get("num").getAsString()).getAsInt();
            }
        }
        return null;
    }

    private JsonObject user(String mobile, boolean create) {
        if (create && mobile != null && !users.has(mobile)) {
            JsonObject user = new JsonObject();
            user.addProperty("id", users.size() + 1);
            user.addProperty("mobile", mobile);
            user.addProperty("member_level", 0);
            user.addProperty("user_type", 0);
            users.add(mobile, user);
        }
        return mobile == null ? null : users.getAsJsonObject(mobile);
    }

    private Object setUser(String mobile, String key, int value, String info) {
        JsonObject user = user(mobile, false);
        if (user != null) {
            user.addProperty(key, value);
        }
        return userResult(user, info);
    }

    private Object userResult(JsonObject user, String info) {
        return user == null ? result(0, "用户不存在", "data", null) : result(1, info, "data", user);
    }

    private Map<String, Object> result(int code, String info, String key, Object data) {
        return map("resultCode", code, "resultInfo", info, key, data);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A data file read afresh; "{base}" stands for this server's address. */
    private JsonElement data(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub/" + name)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            return gson.fromJson(text, JsonElement.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Query string and form body together. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                params.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** A plain colour picture for the img urls of the data files. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[320 * 160];
        Arrays.fill(pixels, 0x4080C0 ^ (path.hashCode() & 0x7F7F7F));
        image.setRGB(0, 0, 320, 160, pixels, 0, 320);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
