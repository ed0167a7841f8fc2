// Stand-in for the HNDF channel SDK's utilities: the agent id from the app's manifest meta-data.
package com.yijiu.mobile.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Utils {

    public static String getAgentId(Context context) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            Object id = meta == null ? null : meta.get("YJ_AGENT_ID");
            return id == null ? "" : String.valueOf(id);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
