/*
 * Sends a game order to the platform's /order endpoint as a POST form, then reports the order
 * number or the error through the listener on the main thread.
 */
package com.synono.sdk.channel.library.helper;

import com.synono.sdk.channel.library.listener.PlatformCreatePayOrderListener;
import com.synono.sdk.openapi.base.open.bean.PayOrderData;
import com.synono.sdk.openapi.base.open.utils.HttpUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PlatformPayHelper {

    /**
     * Creates the order on the platform server; the extra fields travel with it and come back
     * with the order number.
     */
    public static void createPlatformPayOrder(PayOrderData data, Map<String, String> extra, PlatformCreatePayOrderListener listener) {
        Map<String, String> anyExtra = extra == null ? new HashMap<>() : extra;
        // Copies the extras so the product fields added next never touch the caller's map; a
        // product field overrides an extra with the same key.
        Map<String, String> form = new HashMap<>(anyExtra);
        form.put("productId", data.getProductId() == null ? "" : data.getProductId());
        form.put("productName", data.getProductName());
        // The price is sent as a double's text, so 6 becomes "6.0".
        form.put("price", String.valueOf(data.getPrice()));
        HttpUtils.request("/order", form, true, (code, msg, reply) -> {
            if (code == 0) {
                listener.onCreatePayOrderSuccess(((JSONObject) reply).optString("order_no"), anyExtra);
            } else {
                listener.onCreatePayOrderFailure(code, msg);
            }
        });
    }
}
