/*
 * Stand-in for the ad SDK's express (banner) ad: the placeholder, at the placement's size, carries
 * a small close mark. Once shown the listener hears onAdShow; a tap is a click; the close mark
 * opens the dislike choice and picks its first reason.
 */
package cn.alletia.nga.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.alletia.nga.config.AdPlacement;
import cn.alletia.nga.dislike.NGAdDislike;
import cn.alletia.nga.mediation.MediationBaseManager;

public class NGExpressAd {

    private final Context context;
    private final AdPlacement placement;
    private final MediationBaseManager manager;
    private ExpressAdInteractionListener listener;
    private NGAdDislike.DislikeInteractionCallback dislikeCallback;
    private View view;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    NGExpressAd(Context context, AdPlacement placement) {
        this.context = context;
        this.placement = placement;
        this.manager = new MediationBaseManager(placement.getCodeId());
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, NGAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void uploadDislikeEvent(String event) {
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void destroy() {
        manager.destroy();
    }

    public View getExpressAdView() {
        if (view != null) {
            return view;
        }
        FrameLayout frame = new FrameLayout(context);
        TextView ad = NGAdBase.placeholder(context, placement, "横幅广告", Color.rgb(180, 83, 9));
        frame.setLayoutParams(ad.getLayoutParams());
        frame.addView(ad, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(55, 65, 81));
        close.setGravity(Gravity.CENTER);
        frame.addView(close, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                manager.onShow();
                if (listener != null) {
                    listener.onAdShow(v, 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(frame, 0);
            }
        });
        close.setOnClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "不感兴趣", false);
            }
        });
        view = frame;
        return view;
    }
}
