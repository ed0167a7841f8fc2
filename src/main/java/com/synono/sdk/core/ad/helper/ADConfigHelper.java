/*
 * Reads the TopOn app id and key from the SDK config. Each getter calls load first, which reads
 * the file only while nothing is loaded yet, and returns null when the key is absent.
 */
package com.synono.sdk.core.ad.helper;

import android.content.Context;

import com.synono.sdk.openapi.base.open.helper.SDKConfigHelper;

public class ADConfigHelper {

    private static final ADConfigHelper INSTANCE = new ADConfigHelper();

    public static ADConfigHelper getInstance() {
        return INSTANCE;
    }

    public String getTopOnAppId(Context context) {
        SDKConfigHelper.getInstance().load(context);
        return SDKConfigHelper.getInstance().getSDKConfigValue("topon_app_id");
    }

    public String getTopOnAppKey(Context context) {
        SDKConfigHelper.getInstance().load(context);
        return SDKConfigHelper.getInstance().getSDKConfigValue("topon_app_key");
    }
}
