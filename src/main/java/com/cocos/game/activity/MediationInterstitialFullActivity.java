/*
 * Lets the user load a mediated full-screen interstitial ad with one button and show it with
 * another, using a placement id read from string resources and displayed in a text view. Loading
 * builds the placement, releases any ad kept from an earlier load, rebuilds both listeners and
 * requests a new ad. The load callbacks store the delivered ad in mNGFullScreenVideoAd, which the
 * show method and onDestroy read. Show does nothing until an ad is stored and its mediation
 * manager reports ready. The interaction callbacks only log, and toasts report load success or
 * error.
 */
package com.cocos.game.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.alletia.nga.ad.NGAdBase;
import cn.alletia.nga.ad.NGFullScreenVideoAd;
import cn.alletia.nga.config.AdPlacement;

import com.cocos.game.config.NGAdManagerHolder;
import com.cocos.game.util.ToastUtil;

import game.zhijianyuedong.aligames.R;

// 聚合插屏广告
public class MediationInterstitialFullActivity extends Activity {

    /**
     * Placement id passed to setCodeId on every load.
     */
    public String mMediaId;

    /**
     * Null until a load callback delivers an ad; each later load replaces it, and
     * showInterstitialFullAd and onDestroy read it.
     */
    private NGFullScreenVideoAd mNGFullScreenVideoAd;//全屏视频广告实例

    private NGAdBase.FullScreenVideoAdListener mFullScreenVideoListener;//全屏视频广告广告加载时的监听
    private NGFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;//全屏视频广告交互时的监听

    /**
     * 初始化相关监听
     */
    private void initListeners() {
        mFullScreenVideoListener = new NGAdBase.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("NG_Demo","InterstitialFull " + "onError code = " + code + " msg = " + message);
                ToastUtil.show(MediationInterstitialFullActivity.this, "广告加载失败 onError code = " + code + " msg = " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(NGFullScreenVideoAd ad) {//广告加载成功时的回调
                Log.d("NG_Demo","InterstitialFull "+"onFullScreenVideoLoaded");
                // The ad is also stored in onFullScreenVideoCached, so show can proceed after
                // either callback, though it still waits for isReady.
                mNGFullScreenVideoAd = ad;
                ToastUtil.show(MediationInterstitialFullActivity.this, "广告加载成功，可展示");
            }

            @Override
            public void onFullScreenVideoCached(NGFullScreenVideoAd ad) {//视频缓存成功时的回调
                Log.d("NG_Demo","InterstitialFull " + "onFullScreenVideoCached");
                mNGFullScreenVideoAd = ad;
            }

        };


        mFullScreenVideoAdInteractionListener = new NGFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("NG_Demo","InterstitialFull "+  "onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("NG_Demo","InterstitialFull "+  "onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                Log.d("NG_Demo","InterstitialFull "+  "onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.d("NG_Demo","InterstitialFull "+  "onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("NG_Demo","InterstitialFull "+  "onSkippedVideo");
            }
        };

    }

    /**
     * 加载插屏广告
     */
    private void loadInterstitialFullAd() {

        AdPlacement adPlacement = new AdPlacement.Builder()
                .setCodeId(mMediaId)//混合/聚合广告位id
                .setOrientation(1)//期望视频的播放方向
                .build();
        NGAdBase ngAdBase = NGAdManagerHolder.get().createAdNative(this);
        // The ad from an earlier load is released before the new one replaces it.
        if (mNGFullScreenVideoAd != null && mNGFullScreenVideoAd.getMediationManager() != null) {
            mNGFullScreenVideoAd.getMediationManager().destroy();
        }
        // The listeners are rebuilt on every load; the interaction listener is attached to the ad
        // only later, in showInterstitialFullAd.
        initListeners();
        ngAdBase.loadFullScreenVideoAd(adPlacement,mFullScreenVideoListener);
        // This toast follows the load request at once, and the load listener reports success or
        // failure with its own toast.
        ToastUtil.show(this, "广告加载中，请稍后");
    }

    /**
     * 显示插屏广告
     */
    private void showInterstitialFullAd() {
        // A null ad means no load callback has delivered an ad yet; only a log line is written,
        // with no toast for the user.
        if (mNGFullScreenVideoAd == null) {
            Log.d("NG_Demo","请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        //设置全屏视频广告交互监听器
        mNGFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);

        // Both checks must pass; if the manager is missing or not ready, nothing is shown and the
        // user has to press show again.
        if(mNGFullScreenVideoAd.getMediationManager() != null && mNGFullScreenVideoAd.getMediationManager().isReady()) {
            mNGFullScreenVideoAd.showFullScreenVideoAd(this);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d);

        // Read before the buttons are wired, so mMediaId is already set when the first load is
        // requested.
        mMediaId = getResources().getString(R.string.e);

        ((TextView) findViewById(R.id.x)).setText(getString(R.string.a, mMediaId));

        // Loading and showing are separate actions, so pressing show before any load only writes
        // the log line in showInterstitialFullAd.
        findViewById(R.id.b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterstitialFullAd();
            }
        });

        findViewById(R.id.c).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialFullAd();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Performs the same release that a new load does for the stored ad when the activity ends;
        // the field itself is not set back to null.
        if (mNGFullScreenVideoAd != null && mNGFullScreenVideoAd.getMediationManager() != null) {
            mNGFullScreenVideoAd.getMediationManager().destroy();
        }
    }



}
