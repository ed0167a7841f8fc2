/*
 * Reports an interaction express ad failure with a code and message.
 */
package com.synono.sdk.openapi.base.open.listener;

public interface InteractionExpressListener {

    void onAdFailure(int code, String msg);
}
