/*
 * Reads a string resource by name from the app's own package; an unknown name resolves to id 0,
 * which getString rejects.
 */
package com.synono.sdk.openapi.base.open.utils;

import android.content.Context;

public class ResourcesUtils {

    public static String getStringFromResources(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
