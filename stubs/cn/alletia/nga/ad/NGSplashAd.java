/*
 * Stand-in for the ad SDK's splash ad: the placeholder fills the placement's size; once it is
 * shown the listener hears onSplashAdShow, and a tap on it skips (close type 1).
 */
package cn.alletia.nga.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.alletia.nga.config.AdPlacement;
import cn.alletia.nga.mediation.MediationBaseManager;

public class NGSplashAd {

    private final Context context;
    private final AdPlacement placement;
    private final MediationBaseManager manager;
    private SplashAdListener listener;
    private View view;

    public interface SplashAdListener {
        void onSplashAdShow(NGSplashAd ad);

        void onSplashAdClick(NGSplashAd ad);

        void onSplashAdClose(NGSplashAd ad, int closeType);
    }

    NGSplashAd(Context context, AdPlacement placement) {
        this.context = context;
        this.placement = placement;
        this.manager = new MediationBaseManager(placement.getCodeId());
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public View getSplashView() {
        if (view == null) {
            view = NGAdBase.placeholder(context, placement, "开屏广告 点击跳过", Color.rgb(30, 58, 138));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    manager.onShow();
                    if (listener != null) {
                        listener.onSplashAdShow(NGSplashAd.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSplashAdClose(NGSplashAd.this, 1);
                }
            });
        }
        return view;
    }
}
