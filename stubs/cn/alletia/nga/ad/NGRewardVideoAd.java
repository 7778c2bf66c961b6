/*
 * Stand-in for the ad SDK's reward video: showing it plays it through at once and grants the
 * reward, described by a Bundle under the keys declared here.
 */
package cn.alletia.nga.ad;

import android.app.Activity;
import android.os.Bundle;

import cn.alletia.nga.config.AdPlacement;
import cn.alletia.nga.mediation.MediationBaseManager;

public class NGRewardVideoAd {

    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_amount";
    public static final String REWARD_EXTRA_KEY_REWARD_PROPOSE = "reward_propose";
    public static final String REWARD_EXTRA_KEY_ERROR_CODE = "error_code";
    public static final String REWARD_EXTRA_KEY_ERROR_MSG = "error_msg";

    private final MediationBaseManager manager;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle data);

        void onSkippedVideo();
    }

    NGRewardVideoAd(AdPlacement placement) {
        this.manager = new MediationBaseManager(placement.getCodeId());
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void showRewardVideoAd(Activity activity) {
        manager.onShow();
        if (listener == null) {
            return;
        }
        listener.onAdShow();
        listener.onVideoComplete();
        Bundle reward = new Bundle();
        reward.putString(REWARD_EXTRA_KEY_REWARD_NAME, "reward");
        reward.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, 1);
        listener.onRewardArrived(true, 0, reward);
        listener.onAdClose();
    }
}
