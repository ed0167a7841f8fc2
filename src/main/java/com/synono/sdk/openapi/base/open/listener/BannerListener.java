/*
 * Reports a banner ad failure with a code and message.
 */
package com.synono.sdk.openapi.base.open.listener;

public interface BannerListener {

    void onAdFailure(int code, String msg);
}
