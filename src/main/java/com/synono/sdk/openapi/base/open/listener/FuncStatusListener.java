/*
 * Receives whether a function switch is open, or an error code and message.
 */
package com.synono.sdk.openapi.base.open.listener;

public interface FuncStatusListener {

    void onFuncStatusSuccess(boolean open);
    void onFuncStatusFailure(int code, String msg);
}
