/*
 * Reads the reward name, amount, proposed value and server error code and message from the Bundle
 * of a reward video callback, using the SDK's key constants.
 */
package com.cocos.game.util;

import android.os.Bundle;

import cn.alletia.nga.ad.NGRewardVideoAd;

/**
 * 激励视频奖励数据，读取奖励回调中的Bundle
 */
public class RewardBundleModel {

    /**
     * Must not be null, because every getter reads it without a check.
     */
    private final Bundle mBundle;

    public RewardBundleModel(Bundle bundle) {
        mBundle = bundle;
    }

    public String getRewardName() {
        return mBundle.getString(NGRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME);
    }

    public int getRewardAmount() {
        // Bundle.getInt returns 0 for a missing key, getFloat returns 0.0 and getString returns
        // null, so an absent value cannot be told apart from a real zero.
        return mBundle.getInt(NGRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT);
    }

    public float getRewardPropose() {
        return mBundle.getFloat(NGRewardVideoAd.REWARD_EXTRA_KEY_REWARD_PROPOSE);
    }

    public int getServerErrorCode() {
        return mBundle.getInt(NGRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE);
    }

    public String getServerErrorMsg() {
        return mBundle.getString(NGRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG);
    }
}
