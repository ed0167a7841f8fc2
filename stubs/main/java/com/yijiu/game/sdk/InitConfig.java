// Stand-in for the HNDF channel SDK's init config: the ad app id and key.
package com.yijiu.game.sdk;

import android.content.Context;

public class InitConfig {

    private String adAppId;
    private String adAppKey;

    public String getAdAppId() { return adAppId; }
    public String getAdAppKey() { return adAppKey; }

    public static class Builder {
        private final InitConfig config = new InitConfig();

        public Builder(Context context) {}
        public Builder setAdAppId(String id) { config.adAppId = id; return this; }
        public Builder setAdAppKey(String key) { config.adAppKey = key; return this; }
        public InitConfig build() { return config; }
    }
}
