/*
 * Exposes the inherited Application lifecycle callbacks through public applicationXxx methods, so
 * code holding an instance can drive the YJApplication lifecycle by hand.
 */
package com.synono.sdk.core.proxy.plugin.hndf;

import android.content.Context;
import android.content.res.Configuration;

import com.yijiu.game.sdk.YJApplication;

public class HNDFTempApplication extends YJApplication {

    /**
     * attachBaseContext is protected in ContextWrapper, so this wrapper is the only outside path
     * to it.
     */
    public void applicationAttachBaseContext(Context base) { attachBaseContext(base); }
    public void applicationOnConfigurationChanged(Configuration newConfig) { onConfigurationChanged(newConfig); }
    public void applicationOnCreate() { onCreate(); }
    public void applicationOnLowMemory() { onLowMemory(); }
    public void applicationOnTerminate() { onTerminate(); }
    public void applicationOnTrimMemory(int level) { onTrimMemory(level); }

}
