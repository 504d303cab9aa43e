/*
 * Small HTTP client for JSON requests. getLuwanRequest and postLuwanRequest read a path and a data
 * object from the given JSON. They run the request on a daemon thread pool and post an answer
 * object, holding the HTTP code and body string, back to the main thread. Request URLs join the
 * shared server URL from setServerUrl with the path. I/O failures come back through the same
 * callback with code -1 and an empty body.
 */
package com.relax.game.data.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.relax.game.data.callback.DataCallback;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestNetData {

    /**
     * Daemon threads never keep the JVM alive on their own. The cached pool reuses idle threads
     * and starts new ones for concurrent requests.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "RequestNetData");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Volatile, so a URL set on one thread is seen by the pool threads that build requests.
     */
    private static volatile String serverUrl = "";

    private RequestNetData() {
    }

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static void getLuwanRequest(JSONObject param, DataCallback callback) {
        request("GET", param, callback);
    }

    public static void postLuwanRequest(JSONObject param, DataCallback callback) {
        request("POST", param, callback);
    }

    private static void request(String method, JSONObject param, DataCallback callback) {
        String path = param.optString("path");
        // optJSONObject gives null when data is absent or not an object. open then adds no query
        // for GET and sends "{}" for POST.
        JSONObject data = param.optJSONObject("data");
        EXECUTOR.execute(() -> {
            JSONObject answer;
            try {
                answer = send(method, path, data);
            } catch (IOException e) {
                Log.e("RequestNetData", "request " + path + " failed", e);
                answer = answer(-1, "");
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            JSONObject result = answer;
            // The callback runs on the main looper, so callers can touch views from it.
            new Handler(Looper.getMainLooper()).post(() -> callback.callback(result));
        });
    }

    private static JSONObject send(String method, String path, JSONObject data) throws IOException {
        HttpURLConnection connection = open(method, path, data);
        try {
            int code = connection.getResponseCode();
            // Codes of 400 and above read the error stream, so a 404 still yields its body. A null
            // stream gives an empty body.
            InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            return answer(code, body == null ? "" : read(body));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * For example, a 200 with body {"a":1} becomes {"code":200,"data":"{\"a\":1}"}. The body stays
     * a string for callers to parse.
     */
    private static JSONObject answer(int code, String data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", code);
        answer.put("data", data);
        return new JSONObject(answer);
    }

    private static HttpURLConnection open(String method, String path, JSONObject data) throws IOException {
        StringBuilder url = new StringBuilder(serverUrl).append(path);
        if (method.equals("GET") && data != null) {
            char separator = '?';
            // The separator is '?' for the first key and '&' after it. For example, data
            // {"id":"7","x":"a b"} appends ?id=7&x=a+b, in the order JSONObject iterates its keys.
            for (Iterator<String> keys = data.keys(); keys.hasNext(); separator = '&') {
                String key = keys.next();
                url.append(separator).append(URLEncoder.encode(key, "UTF-8"))
                        .append('=').append(URLEncoder.encode(data.optString(key), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setRequestMethod(method);
        // 15 seconds to connect and 30 to read. A timeout raises an IOException, which request
        // turns into code -1.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (method.equals("POST")) {
            // POST sends data as a UTF-8 JSON body, or "{}" when there is none. GET sends no body.
            byte[] body = (data == null ? "{}" : data.toString()).getBytes(StandardCharsets.UTF_8);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        return connection;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream body = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the stream in 8 KB chunks until read returns -1. The try-with-resources
            // closes the stream afterwards.
            for (int count; (count = body.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        }
    }
}
