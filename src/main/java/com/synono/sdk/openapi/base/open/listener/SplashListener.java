/*
 * Reports a splash ad failure with a code and message.
 */
package com.synono.sdk.openapi.base.open.listener;

public interface SplashListener {

    void onAdFailure(int code, String msg);
}
