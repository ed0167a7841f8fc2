/*
 * Receives the created order number together with the extras that were sent, or the failure.
 */
package com.synono.sdk.channel.library.listener;

import java.util.Map;

public interface PlatformCreatePayOrderListener {

    void onCreatePayOrderSuccess(String orderNo, Map<String, String> anyExtra);
    void onCreatePayOrderFailure(int errCode, String errMsg);
}
