// Stand-in for the SDK platform server, on this machine's loopback: numbered pay orders, an
// append-only event log, and notices, AB groups, switches and online config from
// platform-data.json beside it. Replies {"code":0,"data":...} or {"code":N,"msg":"..."}.
package com.synono.sdk.platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformServer {

    /** The port of server_url in the SDK config. */
    public static final int PORT = 18080;
    public static final int MISSING_PRODUCT = 1001, BAD_PRICE = 1002, UNKNOWN_KEY = 1004;
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;
    private static int orders;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        JSONObject data;
        try (InputStream in = PlatformServer.class.getResourceAsStream("/platform-data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IOException("platform-data.json: " + e, e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", exchange -> {
            JSONObject reply;
            try {
                reply = handle(exchange.getRequestURI().getPath(), params(exchange), data);
            } catch (Exception e) {
                reply = error(500, String.valueOf(e));
            }
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = "POST".equals(exchange.getRequestMethod())
                ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : exchange.getRequestURI().getRawQuery();
        Map<String, String> map = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private static JSONObject handle(String path, Map<String, String> p, JSONObject data) throws Exception {
        switch (path) {
            case "/order": {
                if (p.getOrDefault("productId", "").isEmpty()) {
                    return error(MISSING_PRODUCT, "missing product id");
                }
                if (!(Double.parseDouble(p.getOrDefault("price", "0")) > 0)) {
                    return error(BAD_PRICE, "price must be above 0");
                }
                String orderNo;
                synchronized (PlatformServer.class) {
                    orderNo = String.format("JY%08d", ++orders);
                }
                return ok(new JSONObject().put("order_no", orderNo));
            }
            case "/log":
                events.add(p.get("event") + " " + p.get("data"));
                System.out.println("[platform] event " + p.get("event") + " " + p.get("data"));
                return ok(JSONObject.NULL);
            case "/notice": {
                List<JSONObject> notices = new ArrayList<>();
                JSONArray all = data.getJSONArray("notices");
                for (int i = 0; i < all.length(); i++) {
                    notices.add(all.getJSONObject(i));
                }
                notices.sort((a, b) -> Long.compare(a.optLong("time"), b.optLong("time")));
                if ("desc".equalsIgnoreCase(p.get("sort"))) {
                    Collections.reverse(notices);
                }
                int count = Math.max(0, Math.min(Integer.parseInt(p.getOrDefault("count", "0")), notices.size()));
                return ok(new JSONArray(notices.subList(0, count)));
            }
            case "/abtest":
                return lookup(data.getJSONObject("abtest"), p.get("plan_id"));
            case "/func":
                return lookup(data.getJSONObject("func"), p.get("key"));
            case "/config":
                return ok(data.getJSONObject("config"));
            default:
                return error(404, "no such endpoint: " + path);
        }
    }

    private static JSONObject lookup(JSONObject table, String key) throws Exception {
        return key != null && table.has(key) ? ok(table.get(key)) : error(UNKNOWN_KEY, "unknown key: " + key);
    }

    private static JSONObject ok(Object data) throws Exception {
        return new JSONObject().put("code", 0).put("data", data);
    }

    private static JSONObject error(int code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
