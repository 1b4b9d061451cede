// Stands in for the app's JSON news server (ApiService.HOST), for runs and tests on 127.0.0.1.
// Every answer is computed from the in-memory store: the news of standin/news.json, plus the
// users, login codes, tokens and collections made while it runs.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class NewsServer {

    private static final int PAGE_SIZE = 10;
    private static final String JSON = "application/json; charset=utf-8";
    /** Writes the envelope with its "data": null on a refusal. */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The news items as the data file holds them (read only after loading). */
    private final List<JsonObject> news = new ArrayList<>();
    /** phone -> the last code made for it. */
    private final Map<String, String> codes = new HashMap<>();
    /** token -> phone of its user. */
    private final Map<String, String> tokens = new HashMap<>();
    /** phone -> the user's info, with UserInfo's field names. */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** phone -> ids of the collected news, most recently collected first. */
    private final Map<String, LinkedList<String>> collections = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;
    private int port;

    /** A refusal: answered as code "1" with this message. */
    private static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    public NewsServer() {
        InputStream in = NewsServer.class.getResourceAsStream("/standin/news.json");
        if (in == null) {
            throw new IllegalStateException("resource standin/news.json not found");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (JsonElement item : new JsonParser().parse(reader).getAsJsonArray()) {
                news.add(item.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        this.port = server.getAddress().getPort();
        return this.port;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) {
        NewsServer server = new NewsServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8082);
        System.out.println(server.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().substring(1);
            if (method.equals("GET") && path.startsWith("news/page/")) {
                String html = newsPage(path.substring("news/page/".length()));
                send(ex, html == null ? null : html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            } else if (method.equals("GET") && path.startsWith("img/") && path.endsWith(".png")) {
                send(ex, png(path.substring(4, path.length() - 4)), "image/png");
            } else {
                String body = answer(method + " " + path, params(ex));
                send(ex, body == null ? null : body.getBytes(StandardCharsets.UTF_8), JSON);
            }
        } finally {
            ex.close();
        }
    }

    /** Sends 200 with the body, or 404 when there is none. */
    private static void send(HttpExchange ex, byte[] body, String type) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The query's parameters and, for a POST, the form body's (UTF-8). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), params);
        if (ex.getRequestMethod().equals("POST")) {
            decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void decode(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ---- JSON answers ----

    /** The JSON body for a route, or null for an unknown route. */
    private synchronized String answer(String route, Map<String, String> q) {
        JsonElement data;
        try {
            data = data(route, q);
        } catch (Refused r) {
            return envelope("1", r.getMessage(), JsonNull.INSTANCE);
        }
        return data == null ? null : envelope("0", "成功", data);
    }

    private static String envelope(String code, String msg, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", data);
        return GSON.toJson(body);
    }

    private JsonElement data(String route, Map<String, String> q) {
        switch (route) {
            case "GET news/get-news-lists": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject item : news) {
                    if (str(item, "news_cate_id").equals(q.get("cid"))) {
                        found.add(item);
                    }
                }
                return page(found, q.get("p"));
            }
            case "GET news/get-news-detail": {
                JsonObject detail = view(item(q.get("id")));
                String phone = tokens.get(q.get("token"));
                boolean collected = phone != null && collectionOf(phone).contains(str(detail, "id"));
                detail.addProperty("is_collected", collected ? 1 : 0);
                detail.add("comment_infos", new JsonArray());
                return detail;
            }
            case "GET news/search": {
                String title = q.get("title");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject item : news) {
                    if (title != null && !title.isEmpty() && str(item, "news_title").contains(title)) {
                        found.add(item);
                    }
                }
                return page(found, q.get("p"));
            }
            case "POST news/collect": {
                LinkedList<String> collection = collectionOf(user(q));
                String id = str(item(q.get("id")), "id");
                collection.remove(id);
                if ("1".equals(q.get("s"))) {
                    collection.addFirst(id);
                    return new JsonPrimitive("收藏成功");
                }
                return new JsonPrimitive("取消收藏成功");
            }
            case "GET user/collected-news": {
                List<JsonObject> found = new ArrayList<>();
                for (String id : collectionOf(user(q))) {
                    found.add(item(id));
                }
                return page(found, q.get("p"));
            }
            case "POST user/empty-news":
                collectionOf(user(q)).clear();
                return new JsonPrimitive("清空成功");
            case "GET login/get-dynamic-code": {
                String phone = q.get("telephone");
                if (phone == null || phone.isEmpty()) {
                    throw new Refused("手机号不能为空");
                }
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                System.out.println("code for " + phone + ": " + code);
                JsonObject entry = new JsonObject();
                entry.addProperty("telephone", phone);
                JsonArray list = new JsonArray();
                list.add(entry);
                return list;
            }
            case "POST login/login": {
                String phone = q.get("telephone");
                String code = codes.get(phone);
                if (code == null || !code.equals(q.get("code"))) {
                    throw new Refused("验证码错误");
                }
                if (!users.containsKey(phone)) {
                    users.put(phone, newUser(phone));
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, phone);
                JsonObject user = new JsonObject();
                user.addProperty("token", token);
                user.addProperty("telephone", phone);
                return user;
            }
            case "POST user/get-user-info":
                return users.get(user(q));
            case "POST user/change-sex":
                return change(q, "sex", "sex");
            case "POST user/change-name":
                return change(q, "nicheng", "name");
            case "POST user/change-age":
                return change(q, "age", "age");
            case "POST user/change-area": {
                change(q, "ciry_code", "area_code");
                change(q, "longitude", "longitude");
                change(q, "latitude", "latitude");
                return change(q, "city", "area_name");
            }
            default:
                return null;
        }
    }

    /** The phone of the token's user; refuses an unknown or missing token. */
    private String user(Map<String, String> q) {
        String phone = tokens.get(q.get("token"));
        if (phone == null) {
            throw new Refused("登录已失效,请重新登录");
        }
        return phone;
    }

    /** Sets the user's field to the parameter's value (empty when missing) and answers that value. */
    private JsonElement change(Map<String, String> q, String field, String param) {
        String value = q.get(param) == null ? "" : q.get(param);
        users.get(user(q)).addProperty(field, value);
        return new JsonPrimitive(value);
    }

    private static JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("user_name", phone);
        user.addProperty("img_url", "");
        user.addProperty("phone", phone);
        for (String field : new String[]{"sex", "nicheng", "ciry_code", "city", "longitude", "latitude", "age"}) {
            user.addProperty(field, "");
        }
        return user;
    }

    private LinkedList<String> collectionOf(String phone) {
        LinkedList<String> collection = collections.get(phone);
        if (collection == null) {
            collection = new LinkedList<>();
            collections.put(phone, collection);
        }
        return collection;
    }

    /** The item with that id; refuses an unknown one. */
    private JsonObject item(String id) {
        for (JsonObject item : news) {
            if (str(item, "id").equals(id)) {
                return item;
            }
        }
        throw new Refused("资讯不存在");
    }

    /** Page p (from 1; below 1 counts as 1) of 10 items, as answered. */
    private JsonArray page(List<JsonObject> items, String p) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(p));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            list.add(view(items.get(i)));
        }
        return list;
    }

    /** A copy of the item as answered: news_link and image urls on this server. */
    private JsonObject view(JsonObject item) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            copy.add(e.getKey(), e.getValue());
        }
        copy.addProperty("news_link", baseUrl() + "news/page/" + str(item, "id"));
        JsonArray imgs = new JsonArray();
        for (JsonElement img : item.getAsJsonArray("imgs_url")) {
            JsonObject answered = new JsonObject();
            for (Map.Entry<String, JsonElement> e : img.getAsJsonObject().entrySet()) {
                answered.add(e.getKey(), e.getValue());
            }
            answered.addProperty("img_url", baseUrl() + str(img.getAsJsonObject(), "img_url"));
            imgs.add(answered);
        }
        copy.add("imgs_url", imgs);
        return copy;
    }

    private static String str(JsonObject o, String field) {
        return o.get(field).getAsString();
    }

    // ---- news page and images ----

    /** The item's HTML page with a link to the next item, or null for an unknown id. */
    private synchronized String newsPage(String id) {
        for (int i = 0; i < news.size(); i++) {
            JsonObject item = news.get(i);
            if (str(item, "id").equals(id)) {
                JsonObject other = news.get((i + 1) % news.size());
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(str(item, "news_title"))
                        + "</title></head><body><h1>" + html(str(item, "news_title")) + "</h1><p>"
                        + html(str(item, "news_source")) + " " + html(str(item, "news_pub_time")) + "</p><p>"
                        + html(str(item, "news_contents")) + "</p><p><a href=\"" + baseUrl() + "news/page/"
                        + str(other, "id") + "\">" + html(str(other, "news_title")) + "</a></p></body></html>";
            }
        }
        return null;
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 160x120 PNG of one colour taken from the name's hash. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
