/*
 * Sends one request per call on a new background thread: it encodes the params, reads the whole
 * reply and parses its JSON. It then posts the outcome to the main looper, so callers handle
 * results on the UI thread.
 */
package com.synono.sdk.openapi.base.open.utils;

import android.os.Handler;
import android.os.Looper;

import com.synono.sdk.openapi.base.open.helper.SDKConfigHelper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Calls the platform server (config key server_url) off the main thread and answers on it. A
 * reply is {"code":0,"data":...} or {"code":N,"msg":"..."}; a network error answers code -1.
 */
public class HttpUtils {

    public static final int NETWORK_ERROR = -1;

    public interface Callback {
        void onResult(int code, String msg, Object data);
    }

    /** POSTs the params as a form when post is set, else GETs them as the query. */
    public static void request(String path, Map<String, String> params, boolean post, Callback callback) {
        // A fresh thread per request keeps network I/O off the main thread, where Android forbids
        // it.
        new Thread(() -> {
            int code;
            String msg = null;
            Object data = null;
            try {
                StringBuilder form = new StringBuilder();
                // Keys and values are URL-encoded in UTF-8 and joined with &, in the map's
                // iteration order; a null value is sent as the text null.
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                }
                // With no server_url in the config, the URL starts with null, fails to parse and
                // ends as NETWORK_ERROR.
                String url = SDKConfigHelper.getInstance().getSDKConfigValue("server_url") + path;
                // GET appends the form as the query only when it is non-empty; POST keeps the bare
                // URL and writes the form as the body.
                HttpURLConnection conn = (HttpURLConnection) new URL(post || form.length() == 0 ? url : url + "?" + form).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(10000);
                if (post) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // HttpURLConnection throws here on an HTTP error status, so 4xx and 5xx replies
                // also come back as NETWORK_ERROR.
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                }
                JSONObject reply = new JSONObject(body.toString("UTF-8"));
                // A reply without an integer code throws and is reported like a network error.
                code = reply.getInt("code");
                if (code == 0) {
                    data = reply.opt("data");
                } else {
                    msg = reply.optString("msg");
                }
            } catch (Exception e) {
                code = NETWORK_ERROR;
                msg = String.valueOf(e);
            }
            // Final copies are needed because the lambda below cannot capture the reassigned
            // locals.
            int c = code;
            String m = msg;
            Object d = data;
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(c, m, d));
        }).start();
    }
}
