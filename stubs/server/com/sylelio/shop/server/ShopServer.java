/*
 * Stand-in for the shop server, which can't be had: a small JDK HttpServer that answers the paths
 * the app's request classes post (form field "json", token inside) with the reply
 * {"code": .., "msg": .., "data": ..} that the app's request layer reads. Its state lives in
 * memory, seeded from stubs/server/data.json; every reply is computed from that state and the
 * request. Tests and the start run it in-process on 127.0.0.1; main runs it alone.
 */
package com.sylelio.shop.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {

    /** codes of the reply, as the app's CodeTable knows them */
    public static final int SUCCESS = 20000;
    public static final int NOT_LOGIN = 10001;
    public static final int USER_OR_PASSWORD_INCORRECT = 10003;
    /** codes the app has no text for: the reply's msg is shown */
    public static final int BAD_REQUEST = 30000;

    static final Gson GSON = new Gson();

    /** One server path. Returns the reply's data, or throws a Failure with its code. */
    interface Action {
        JsonElement handle(Call call) throws Failure;
    }

    /** an answer other than success */
    static class Failure extends Exception {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** one request: its parameters and, when its token is known, its user */
    static class Call {
        final JsonObject params;
        final State.User user;

        Call(JsonObject params, State.User user) {
            this.params = params;
            this.user = user;
        }

        String string(String key) throws Failure {
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
                throw new Failure(BAD_REQUEST, "缺少参数 " + key);
            }
            return e.getAsString();
        }

        String optString(String key, String fallback) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? fallback : e.getAsString();
        }
    }

    public final State state;
    /** uploaded files: name to bytes */
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Action> actions = new HashMap<>();
    private HttpServer http;

    public ShopServer(File data) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(data.toPath()), StandardCharsets.UTF_8)) {
            state = GSON.fromJson(reader, State.class);
        }
        Accounts.register(this);
        Catalogue.register(this);
        Orders.register(this);
        Wallet.register(this);
        Messages.register(this);
    }

    /** the seed data shipped beside this file */
    public static ShopServer withDefaultData() throws IOException {
        return new ShopServer(new File("stubs/server/data.json"));
    }

    void on(String path, Action action) {
        actions.put(path, action);
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public ShopServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** the verification code last sent to phone, as the SMS would carry it */
    public String sentCode(String phone) {
        synchronized (state) {
            State.Code code = state.codes.get(phone);
            return code == null ? null : code.code;
        }
    }

    /** a user of the state, or null */
    public State.User user(long phone) {
        synchronized (state) {
            return state.user(phone);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // the first segment is the application's name
        int slash = path.indexOf('/', 1);
        String action = slash < 0 ? path : path.substring(slash);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + (slash < 0 ? "" : path.substring(0, slash));
        if (action.equals(Orders.LOGISTICS_PATH)) {
            String query = exchange.getRequestURI().getQuery();
            String nu = "";
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("nu=")) {
                    nu = pair.substring(3);
                }
            }
            synchronized (state) {
                send(exchange, Orders.parcel(state, nu));
            }
            return;
        }
        // the newest version of the app, as its version check reads it, and the package it names
        if (action.equals("/version/version.xml")) {
            State.Version v = state.version;
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<version>\n  <versionCode>" + v.versionCode
                    + "</versionCode>\n  <versionName>" + v.versionName + "</versionName>\n  <forceUpdate>" + v.forceUpdate
                    + "</forceUpdate>\n  <description>" + v.description + "</description>\n  <url>" + base + "/version/mall-"
                    + v.versionName + ".apk</url>\n</version>\n";
            send(exchange, 200, xml, "text/xml; charset=utf-8");
            return;
        }
        if (action.startsWith("/version/mall-")) {
            // a stand-in package: this server builds no app, the installer is the device's
            send(exchange, 200, "stand-in package " + action, "application/vnd.android.package-archive");
            return;
        }
        // the app's web pages: the download page links the package, the invitation page names its code
        if (action.equals("/wangye/download.jsp")) {
            send(exchange, 200, "<html><body><h1>商城 " + state.version.versionName + "</h1><a href=\"" + base + "/version/mall-"
                    + state.version.versionName + ".apk\">下载安装</a></body></html>", "text/html; charset=utf-8");
            return;
        }
        if (action.equals("/wangye/register.jsp")) {
            String query = exchange.getRequestURI().getQuery();
            send(exchange, 200, "<html><body><h1>注册商城</h1><p>" + (query == null ? "" : query.replaceAll("[^A-Za-z0-9=]", "").replace("invitecode=", "邀请码 "))
                    + "</p><a href=\"" + base + "/wangye/download.jsp\">下载商城</a></body></html>", "text/html; charset=utf-8");
            return;
        }
        if (action.equals(Uploads.UPLOAD_ACTION)) {
            Uploads.upload(this, exchange, base);
            return;
        }
        if (action.startsWith(Uploads.PREFIX)) {
            Uploads.serve(this, exchange, action, base);
            return;
        }
        Action handler = actions.get(action);
        if (handler == null) {
            send(exchange, 404, "{}");
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            JsonObject params = parameters(exchange);
            synchronized (state) {
                JsonElement token = params.get("token");
                State.User user = token == null || token.isJsonNull() ? null : state.tokens.get(token.getAsString());
                // the app reports a share as a plain form, without its token
                if (action.endsWith(".action") && user == null && !action.equals("/usercontroller/share.action")) {
                    throw new Failure(NOT_LOGIN, "您还未登录，请先登录");
                }
                // a request that sends no position is measured from the one the app last sent
                // (the login and the lists send one; 0 when the app has none)
                Call call = new Call(params, user);
                if (Catalogue.number(call.optString("lat", "0")) > 0 && Catalogue.number(call.optString("lng", "0")) > 0) {
                    state.position = new String[]{call.optString("lat", "0"), call.optString("lng", "0")};
                } else if (state.position != null) {
                    params.addProperty("lat", state.position[0]);
                    params.addProperty("lng", state.position[1]);
                }
                JsonElement data = handler.handle(call);
                reply.addProperty("code", SUCCESS);
                reply.addProperty("msg", "成功");
                reply.add("data", data == null ? JsonNull.INSTANCE : Uploads.absolute(data, base));
            }
        } catch (Failure f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
        }
        send(exchange, 200, reply.toString());
    }

    private static JsonObject parameters(HttpExchange exchange) throws IOException, Failure {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String json = form.get("json");
        if (json == null) {
            // a plain form: its fields are the parameters
            JsonObject fields = new JsonObject();
            form.forEach(fields::addProperty);
            return fields;
        }
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Failure(BAD_REQUEST, "参数不是 JSON");
        }
    }

    static void send(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, 200, reply.toString());
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body, "application/json; charset=utf-8");
    }

    static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs alone: java ... ShopServer [port] [data file] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        ShopServer server = new ShopServer(data).start(port);
        System.out.println("Shop server on http://127.0.0.1:" + server.getPort());
    }
}
