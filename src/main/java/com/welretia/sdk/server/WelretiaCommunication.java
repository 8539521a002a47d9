/*
 * HTTP client for the Welretia server. newOrder and queryProducts build a JSON body; post sends it
 * from a fresh background thread to the configured base URL plus a path; answer carries the parsed
 * reply back through WelretiaSDK's main-thread handler. Each request returns at once. Its callback
 * later runs on the main looper: onSuccess for a JSON object under status 400, and onFailure for
 * status 400 or more, a network error, or a body that is not a JSON object.
 */
package com.welretia.sdk.server;

import com.welretia.sdk.PayParams;
import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.log.LogUtil;
import com.welretia.sdk.server.json.NewOrderData;
import com.welretia.sdk.server.json.ProductInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client of the Welretia server at the setting WELRETIA_SERVER_URL: JSON over HTTP POST, sent off
 * the main thread and answered on it.
 */
public class WelretiaCommunication {

    private static WelretiaCommunication instance;

    private final LogUtil logUtil = LogUtil.of("Welretia", "服务器");

    private WelretiaCommunication() {
    }

    public static WelretiaCommunication getInstance() {
        if (null == instance) {
            instance = new WelretiaCommunication();
        }
        return instance;
    }

    /**
     * Sends the game's order fields with the client id. Of the reply only cpOrderId is read, and
     * optString turns an absent one into an empty string.
     */
    public void newOrder(PayParams params, String clientId, final ICallback<NewOrderData> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("clientId", clientId);
        body.put("productId", params.getProductId());
        body.put("productName", params.getProductName());
        body.put("price", params.getPrice());
        body.put("cpOrderId", params.getCpOrderId());
        post("/order", new JSONObject(body).toString(), new ICallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject answer) {
                callback.onSuccess(new NewOrderData(answer.optString("cpOrderId")));
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }
        });
    }

    /**
     * A reply without a products array gives an empty list rather than a failure. Fields missing
     * from an entry become empty strings; for example, {"productId":"gem60"} gives "" for name and
     * price.
     */
    public void queryProducts(List<String> skus, String clientId, final ICallback<List<ProductInfo>> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("clientId", clientId);
        body.put("skus", new JSONArray(skus));
        post("/products", new JSONObject(body).toString(), new ICallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject answer) {
                List<ProductInfo> products = new ArrayList<>();
                JSONArray array = answer.optJSONArray("products");
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject product = array.optJSONObject(i);
                    products.add(new ProductInfo(product.optString("productId"),
                            product.optString("productName"), product.optString("price")));
                }
                callback.onSuccess(products);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }
        });
    }

    /**
     * Posts one analytics event, given as its JSON.
     */
    public void postEvent(String eventJson, ICallback<JSONObject> callback) {
        // Unlike the other requests, the reply is passed on as raw JSON.
        post("/event", eventJson, callback);
    }

    private void post(final String path, final String body, final ICallback<JSONObject> callback) {
        // The base URL setting is read on each call and the path appended directly, e.g. base +
        // "/order".
        final String url = WelretiaSDK.getInstance().getSDKParams().getString("WELRETIA_SERVER_URL") + path;
        logUtil.parameter("POST " + url + " " + body);
        // One new thread per request, because Android does not allow network calls on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Connect and read each give up after 10 s; the timeout surfaces as an
                    // IOException and so as a failure callback.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    int code = connection.getResponseCode();
                    // At status 400 and above the body is read from the error stream, where the
                    // server's error JSON is.
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    // Every reply, error replies included, must parse as a JSON object; anything
                    // else throws JSONException and ends in the catch below.
                    final JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    in.close();
                    if (code >= 400) {
                        // The server's "error" field wins; without it, a 500 reply of {} gives
                        // "HTTP 500".
                        answer(callback, null, answer.optString("error", "HTTP " + code));
                    } else {
                        answer(callback, answer, null);
                    }
                } catch (IOException | JSONException e) {
                    // This also covers an unreachable server; the message is the path followed by
                    // the exception's text, e.g. "/order: " plus the exception.
                    answer(callback, null, path + ": " + e);
                }
            }
        }).start();
    }

    /**
     * Failure is chosen when errorMsg is non-null, and success otherwise. Because of the hop to
     * the main looper, callers and tests must let that looper run before the callback fires.
     */
    private void answer(final ICallback<JSONObject> callback, final JSONObject answer, final String errorMsg) {
        WelretiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (errorMsg != null) {
                    logUtil.error(errorMsg);
                    callback.onFailure(errorMsg);
                } else {
                    callback.onSuccess(answer);
                }
            }
        });
    }
}
