/*
 * Writes debug, error and info logs under one shared static tag; setLogTag changes that tag for
 * every later call from any caller.
 */
package com.synono.sdk.channel.library.helper;

import android.util.Log;

public class PlatformLogHelper {

    private static String logTag = "JYChannel";

    public static void setLogTag(String tag) {
        logTag = tag;
    }

    public static void d(String msg) {
        Log.d(logTag, msg);
    }

    public static void e(String msg) {
        Log.e(logTag, msg);
    }

    public static void i(String msg) {
        Log.i(logTag, msg);
    }
}
