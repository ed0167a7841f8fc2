/*
 * Reports a full-screen video ad failure with a code and message.
 */
package com.synono.sdk.openapi.base.open.listener;

public interface FullScreenVideoListener {

    void onAdFailure(int code, String msg);
}
