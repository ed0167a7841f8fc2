/*
 * Implements reward video over YJAPI, turning each YJAPI.RewardVideoCallBack event into a call on
 * the SDK's own listener with the code and message passed through unchanged.
 */
package com.synono.sdk.core.ad.hndf;

import android.app.Activity;

import com.synono.sdk.core.ad.ADRewardVideoModel;
import com.synono.sdk.openapi.base.open.listener.PreLoadADListener;
import com.synono.sdk.openapi.base.open.listener.RewardVideoListener;
import com.yijiu.game.sdk.YJAPI;

public class ADRewardVideoModelOfHNDF implements ADRewardVideoModel {

    @Override
    public void preLoad(Activity activity, String adId, PreLoadADListener listener) {
        // Only onLoaded and onFailure are overridden here, so a load reaches the listener as
        // either success or failure.
        YJAPI.getInstance().loadRewardVideo(activity, adId, new YJAPI.RewardVideoCallBack() {
            @Override
            public void onLoaded() {
                listener.onPreLoadADSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onPreLoadADFailure(code, msg);
            }
        });
    }

    @Override
    public void show(Activity activity, String adId, RewardVideoListener listener) {
        // Show, reward, close and failure map one to one onto RewardVideoListener, so the game
        // learns of the reward separately from the close.
        YJAPI.getInstance().showRewardVideo(activity, adId, new YJAPI.RewardVideoCallBack() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onReward() {
                listener.onReward();
            }

            @Override
            public void onClose() {
                listener.onAdClose();
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onAdFailure(code, msg);
            }
        });
    }
}
