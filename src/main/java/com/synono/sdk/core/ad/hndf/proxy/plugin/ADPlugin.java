/*
 * Registers a reward-video ad model under the key "hndf" and sets up YJAPI's ad configuration.
 * initAD first reads an app id and key through ADConfigHelper's getTopOnAppId and getTopOnAppKey
 * and passes them to YJAPI as an InitConfig. It then records ADRewardVideoModelOfHNDF's class name
 * in ADModelsConfig.
 */
package com.synono.sdk.core.ad.hndf.proxy.plugin;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.synono.sdk.core.ad.helper.ADConfigHelper;
import com.synono.sdk.core.ad.hndf.ADRewardVideoModelOfHNDF;
import com.synono.sdk.core.proxy.plugin.base.ADProxyBasePlugin;
import com.synono.sdk.core.proxy.plugin.config.ADModelsConfig;
import com.yijiu.game.sdk.InitConfig;
import com.yijiu.game.sdk.YJAPI;

public class ADPlugin extends ADProxyBasePlugin {

    public final String HNDF = "hndf";

    @Override
    public void initAD(Application application) {
        initHNDFAD(application);
        // The model is recorded by class name, not by instance. Registration happens even when
        // initHNDFAD set no config.
        ADModelsConfig.addRewardVideoAdModel(HNDF, ADRewardVideoModelOfHNDF.class.getName());
    }

    private void initHNDFAD(Context context) {

        String appId = ADConfigHelper.getInstance().getTopOnAppId(context);
        String appKey = ADConfigHelper.getInstance().getTopOnAppKey(context);
        // Both values must be non-empty. If either is missing, no InitConfig is built or passed to
        // YJAPI here.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            InitConfig config = new InitConfig.Builder(context)
                    .setAdAppId(appId)
                    .setAdAppKey(appKey).build();
            YJAPI.getInstance().setInitConfig(config);
        }
    }
}
