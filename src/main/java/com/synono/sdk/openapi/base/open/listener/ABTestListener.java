/*
 * Receives the A/B test group name on success, or an error code and message.
 */
package com.synono.sdk.openapi.base.open.listener;

public interface ABTestListener {

    void onABTestSuccess(String group);
    void onABTestFailure(int code, String msg);
}
