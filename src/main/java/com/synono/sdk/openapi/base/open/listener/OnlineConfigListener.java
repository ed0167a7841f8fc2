/*
 * Receives the online config as a JSON string, or an error code and message.
 */
package com.synono.sdk.openapi.base.open.listener;

public interface OnlineConfigListener {

    void onOnlineConfigSuccess(String json);
    void onOnlineConfigFailure(int code, String msg);
}
