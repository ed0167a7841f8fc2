/*
 * Follows a reward video through show, reward and close, or reports its failure.
 */
package com.synono.sdk.openapi.base.open.listener;

public interface RewardVideoListener {

    void onAdShow();
    void onReward();
    void onAdClose();
    void onAdFailure(int code, String msg);
}
