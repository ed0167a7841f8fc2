/*
 * Receives game notices as a JSON string, or an error code and message.
 */
package com.synono.sdk.openapi.base.open.listener;

public interface GameNoticeListener {

    void onNoticeSuccess(String json);
    void onNoticeFailure(int code, String msg);
}
