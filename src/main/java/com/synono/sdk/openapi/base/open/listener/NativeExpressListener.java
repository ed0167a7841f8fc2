/*
 * Reports a native express ad failure with a code and message.
 */
package com.synono.sdk.openapi.base.open.listener;

public interface NativeExpressListener {

    void onAdFailure(int code, String msg);
}
