/*
 * Stand-in for the ad SDK's loader (an ad service is not rebuilt). With the SDK ready and a code
 * id given, each load answers its listener with one ad for the placement; otherwise with the
 * error. The answer comes later on the caller's looper, or at once on a thread without one. An ad's creative is a plain placeholder: one solid colour with a word on it.
 */
package cn.alletia.nga.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.alletia.nga.NGAdSdk;
import cn.alletia.nga.config.AdPlacement;

import java.util.Collections;
import java.util.List;

public class NGAdBase {

    private final Context context;

    public NGAdBase(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onSplashLoadSuccess(NGSplashAd ad);

        void onSplashLoadFail(NGAdError error);

        void onSplashRenderSuccess(NGSplashAd ad);

        void onSplashRenderFail(NGSplashAd ad, NGAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(NGFullScreenVideoAd ad);

        void onFullScreenVideoCached(NGFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(NGRewardVideoAd ad);

        void onRewardVideoCached(NGRewardVideoAd ad);
    }

    public interface ExpressAdListener {
        void onError(int code, String message);

        void onExpressAdLoad(List<NGExpressAd> ads);
    }

    public void loadSplashAd(AdPlacement placement, SplashAdListener listener, int timeout) {
        answer(() -> {
            NGAdError error = check(placement);
            if (error != null) {
                listener.onSplashLoadFail(error);
                return;
            }
            NGSplashAd ad = new NGSplashAd(context, placement);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFullScreenVideoAd(AdPlacement placement, FullScreenVideoAdListener listener) {
        answer(() -> {
            NGAdError error = check(placement);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            NGFullScreenVideoAd ad = new NGFullScreenVideoAd(placement);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdPlacement placement, RewardVideoAdListener listener) {
        answer(() -> {
            NGAdError error = check(placement);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            NGRewardVideoAd ad = new NGRewardVideoAd(placement);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadBannerExpressAd(AdPlacement placement, ExpressAdListener listener) {
        answer(() -> {
            NGAdError error = check(placement);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            listener.onExpressAdLoad(Collections.singletonList(new NGExpressAd(context, placement)));
        });
    }

    private static void answer(Runnable answer) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            answer.run();
        } else {
            new Handler(looper).post(answer);
        }
    }

    private static NGAdError check(AdPlacement placement) {
        if (!NGAdSdk.isSdkReady()) {
            return new NGAdError(NGAdError.NOT_READY, "sdk is not ready");
        }
        if (TextUtils.isEmpty(placement.getCodeId())) {
            return new NGAdError(NGAdError.NO_CODE_ID, "code id is empty");
        }
        return null;
    }

    /** The placeholder creative: a word on one solid colour, at the placement's size if it has one. */
    static TextView placeholder(Context context, AdPlacement placement, String word, int colour) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(colour);
        view.setTextColor(Color.WHITE);
        int width = placement.getImgAcceptedWidth();
        int height = placement.getImgAcceptedHeight();
        view.setLayoutParams(new ViewGroup.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
