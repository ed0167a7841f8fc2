/*
 * Reports whether opening a mini program succeeded, with a code and message otherwise.
 */
package com.synono.sdk.openapi.base.open.listener;

public interface OpenMiniProgramListener {

    void onOpenMiniProgramSuccess();
    void onOpenMiniProgramFailure(int code, String msg);
}
