/*
 * Reports whether an ad preload succeeded, with a code and message otherwise.
 */
package com.synono.sdk.openapi.base.open.listener;

public interface PreLoadADListener {

    void onPreLoadADSuccess();
    void onPreLoadADFailure(int code, String msg);
}
