/*
 * Loads SDK settings from an assets properties file into one shared Properties object and answers
 * key lookups from it.
 */
package com.synono.sdk.openapi.base.open.helper;

import android.content.Context;

import com.synono.sdk.openapi.base.open.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * SDK配置：assets 中的 jysdk_config.properties，只加载一次
 */
public class SDKConfigHelper {

    private static final SDKConfigHelper INSTANCE = new SDKConfigHelper();
    private final Properties config = new Properties();

    public static SDKConfigHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void load(Context context) {
        // Emptiness serves as the loaded flag, so a missing or empty file leaves the config empty
        // and the next load tries again.
        if (!config.isEmpty()) {
            return;
        }
        try (InputStream in = context.getAssets().open("jysdk_config.properties")) {
            config.load(in);
        } catch (IOException e) {
            LogUtils.d("SDK配置加载失败：" + e);
        }
    }

    public boolean isLoaded() {
        return !config.isEmpty();
    }

    public String getSDKConfigValue(String key) {
        // Returns null for an absent key or before any load.
        return config.getProperty(key);
    }
}
