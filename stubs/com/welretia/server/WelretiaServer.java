/*
 * Stand-in for the Welretia server, which cannot be had here: a small working replacement on
 * loopback for tests and the example. It creates orders, answers product queries from
 * catalog.json beside this file, and keeps the analytics events posted to it.
 */
package com.welretia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class WelretiaServer {

    private final HttpServer server;
    private final JSONObject catalog;
    private final List<JSONObject> events = new CopyOnWriteArrayList<>();

    /**
     * Starts on loopback at the given port, 0 for any free one.
     */
    public WelretiaServer(int port) throws IOException, JSONException {
        try (InputStream in = WelretiaServer.class.getResourceAsStream("catalog.json")) {
            catalog = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public List<JSONObject> getEvents() {
        return events;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JSONObject answer = new JSONObject();
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            switch (exchange.getRequestURI().getPath()) {
                case "/order":
                    if (isEmpty(request, "clientId") || isEmpty(request, "productId")) {
                        code = 400;
                        answer.put("error", "clientId and productId are required");
                    } else {
                        answer.put("cpOrderId", "W" + UUID.randomUUID().toString().replace("-", ""));
                    }
                    break;
                case "/products":
                    JSONArray products = new JSONArray();
                    JSONArray skus = request.optJSONArray("skus");
                    for (int i = 0; skus != null && i < skus.length(); i++) {
                        JSONObject product = catalog.optJSONObject(skus.getString(i));
                        if (product != null) {
                            products.put(new JSONObject(product.toString()).put("productId", skus.getString(i)));
                        }
                    }
                    answer.put("products", products);
                    break;
                case "/event":
                    events.add(request);
                    break;
                default:
                    code = 404;
                    answer.put("error", "no such path");
            }
        } catch (JSONException e) {
            code = 400;
            answer = new JSONObject(Map.of("error", String.valueOf(e.getMessage())));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean isEmpty(JSONObject request, String key) {
        return request.isNull(key) || request.optString(key).isEmpty();
    }
}
