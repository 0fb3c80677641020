/*
 * Stand-in for the app's backend (hprose over HTTP), which can't be had here. Serves each
 * Url*Api path under App/ on 127.0.0.1 at a free port with the JDK's HttpServer and hprose's
 * HproseService core; data come from stubs/server/seed.json and are kept in memory. start()
 * points the app at it through the system property "velrolio.server".
 */
package com.velrolio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import hprose.server.HproseService;
import hprose.server.ServiceContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class StandInServer {
    static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";

    private static HttpServer server;
    static JsonObject data;
    static final Map<String, String> smsCodes = new HashMap<>();
    /** Files the app uploaded and the seed's photo (seed.png), by the path they are served at (without its leading slash). */
    static final Map<String, byte[]> files = new HashMap<>();

    /**
     * Starts the server once, and loads the seed data afresh on every call.
     */
    public static synchronized String start() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        smsCodes.clear();
        files.clear();
        files.put("data/upload/2/seed.png", Files.readAllBytes(Paths.get("stubs/server/seed.png")));
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            serve("Common", new CommonApi());
            serve("User", new UserApi());
            serve("Energyinfo", new EnergyinfoApi());
            serve("Datatrend", new DatatrendApi());
            serve("ShowIndex", new ShowIndexApi());
            serve("Capital", new CapitalApi());
            serve("Order", new OrderApi());
            serve("Withdrawal", new WithdrawalApi());
            serve("DeviceManage", new DeviceManageApi());
            serve("PromotionManager", new PromotionManagerApi());
            serve("MoneyTravel", new MoneyTravelApi());
            server.createContext("/", StandInServer::serveFile);
            server.start();
            System.setProperty("velrolio.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        return base();
    }

    /**
     * The SMS code last sent to this phone and not yet used, or null.
     */
    public static synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public static JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    /**
     * The first row of the table whose field holds the value, or null.
     */
    public static JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The base address the app is pointed at, ending in a slash.
     */
    public static String base() {
        return System.getProperty("velrolio.server");
    }

    /** The pages served: messages at notice/<id>, articles at article/<id>, notices at announce/<id>. */
    static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("notice", "messages");
        PAGES.put("article", "articles");
        PAGES.put("announce", "notices");
    }

    /**
     * Answers GET for the stored uploads and for the pages.
     */
    private static void serveFile(HttpExchange exchange) throws IOException {
        // the raw form: a path starting "//" would be read as an authority
        String path = exchange.getRequestURI().toString().replaceFirst("^/+", "").replaceFirst("\\?.*$", "");
        byte[] body = files.get(path);
        String[] page = path.split("/");
        String table = page.length != 2 ? null : PAGES.get(page[0]);
        JsonObject row = table == null ? null : find(table, "id", page[1]);
        if (row != null) {
            body = ("<html><body><h3>" + row.get("title").getAsString() + "</h3><p>"
                    + row.get("content").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /**
     * One page (0-based) of the rows.
     */
    static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray slice = new JsonArray();
        for (int i = page * size; i >= 0 && i < rows.size() && slice.size() < size; i++) {
            slice.add(rows.get(i));
        }
        return slice;
    }

    private static void serve(String path, Object api) {
        Service service = new Service();
        service.add(api);
        server.createContext("/App/" + path, service::serve);
    }

    /**
     * hprose's transport-neutral service answering over the JDK's HttpServer.
     */
    private static class Service extends HproseService {
        void serve(HttpExchange exchange) throws IOException {
            try {
                byte[] request;
                try (InputStream in = exchange.getRequestBody()) {
                    request = in.readAllBytes();
                }
                CompletableFuture<ByteBuffer> done = new CompletableFuture<>();
                handle(ByteBuffer.wrap(request), new ServiceContext(this) {
                }).done(done::complete, done::completeExceptionally);
                ByteBuffer reply = done.get(10, TimeUnit.SECONDS);
                byte[] bytes = new byte[reply.remaining()];
                reply.get(bytes);
                exchange.getResponseHeaders().set("Content-Type", "text/plain");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        }
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * True when the sign is md5(md5(method + params) + md5(key)), as the app makes it.
     */
    static boolean signed(String method, String sign, Object... params) {
        StringBuilder joined = new StringBuilder(method);
        for (Object p : params) {
            if (p != null && !(p instanceof Map)) {
                joined.append(p);
            }
        }
        return md5(md5(joined.toString()) + md5(SIGN_KEY)).equals(sign);
    }

    static JsonObject result(int flag, String tip) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        o.addProperty("tip", tip);
        return o;
    }

    static String unsigned() {
        return result(0, "签名错误").toString();
    }
}
