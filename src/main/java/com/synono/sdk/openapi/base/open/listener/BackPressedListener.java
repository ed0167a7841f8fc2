/*
 * Told whether the SDK handled a back press.
 */
package com.synono.sdk.openapi.base.open.listener;

public interface BackPressedListener {

    void handleBackPressed(boolean handled);
}
