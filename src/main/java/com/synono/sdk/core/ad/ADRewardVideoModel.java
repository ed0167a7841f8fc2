/*
 * Contract for one ad provider's reward video: preLoad fetches the ad for an id, and show plays
 * it, each reporting through its listener.
 */
package com.synono.sdk.core.ad;

import android.app.Activity;

import com.synono.sdk.openapi.base.open.listener.PreLoadADListener;
import com.synono.sdk.openapi.base.open.listener.RewardVideoListener;

public interface ADRewardVideoModel {

    void preLoad(Activity activity, String adId, PreLoadADListener listener);
    void show(Activity activity, String adId, RewardVideoListener listener);
}
