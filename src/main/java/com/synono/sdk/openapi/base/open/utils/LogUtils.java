/*
 * Debug logging under one fixed tag that stays silent until setDebug(true) turns the shared static
 * switch on; it starts off.
 */
package com.synono.sdk.openapi.base.open.utils;

import android.util.Log;

public class LogUtils {

    public static final String TAG = "JYSDK";
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
