/*
 * Stand-in for the ad SDK's full-screen (interstitial) video: showing it plays it through at once.
 */
package cn.alletia.nga.ad;

import android.app.Activity;

import cn.alletia.nga.config.AdPlacement;
import cn.alletia.nga.mediation.MediationBaseManager;

public class NGFullScreenVideoAd {

    private final MediationBaseManager manager;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    NGFullScreenVideoAd(AdPlacement placement) {
        this.manager = new MediationBaseManager(placement.getCodeId());
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void showFullScreenVideoAd(Activity activity) {
        manager.onShow();
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onAdClose();
        }
    }
}
