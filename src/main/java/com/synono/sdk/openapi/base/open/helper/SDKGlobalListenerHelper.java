/*
 * Singleton that pairs the game's global listener with a fixed inner listener that wraps it.
 */
package com.synono.sdk.openapi.base.open.helper;

import com.synono.sdk.openapi.base.open.listener.SDKGlobalListener;
import com.synono.sdk.openapi.union.SDKCore;

/**
 * Every SDK result passes the inner listener, which keeps the core's state and then forwards the
 * result to the game's listener.
 */
public class SDKGlobalListenerHelper {

    private static final SDKGlobalListenerHelper INSTANCE = new SDKGlobalListenerHelper();
    private SDKGlobalListener sdkGlobalListener;
    private final SDKGlobalListener innerSDKGlobalListener = (code, data, error) -> {
        // The state is updated before forwarding, so the game's listener already sees the new
        // state. With no game listener set, the state still changes and the result is dropped.
        SDKCore.getInstance().setState(code);
        if (sdkGlobalListener != null) {
            sdkGlobalListener.onResult(code, data, error);
        }
    };

    public static SDKGlobalListenerHelper getInstance() {
        return INSTANCE;
    }

    public SDKGlobalListener getSDKGlobalListener() {
        return sdkGlobalListener;
    }

    public void setSDKGlobalListener(SDKGlobalListener listener) {
        // Replaces any earlier listener; null stops the forwarding.
        sdkGlobalListener = listener;
    }

    public SDKGlobalListener getInnerSDKGlobalListener() {
        return innerSDKGlobalListener;
    }
}
