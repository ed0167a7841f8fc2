/*
 * Holds a static, process-wide map from an ad provider key to the class name of its reward video
 * model.
 */
package com.synono.sdk.core.proxy.plugin.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Class names of the reward video models, by ad provider.
 */
public class ADModelsConfig {

    private static final Map<String, String> REWARD_VIDEO_MODELS = new HashMap<>();

    public static void addRewardVideoAdModel(String key, String className) {
        // A repeated key replaces the earlier class name; an unknown key reads back as null.
        REWARD_VIDEO_MODELS.put(key, className);
    }

    public static String getRewardVideoAdModel(String key) {
        return REWARD_VIDEO_MODELS.get(key);
    }
}
