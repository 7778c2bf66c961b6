/*
 * Initializes the ad SDK when the activity is created, starts it, and then requests a splash ad
 * whose rendered view is placed into a container from the layout. Control passes through nested
 * callbacks: init success calls start, start success calls loadAndShowSplashAd, and the
 * render-success callback attaches the view and registers the interaction listener, whose close
 * callback empties the container. initListeners builds both listener fields before the load
 * request, so the load callbacks can read the interaction listener.
 */
package com.cocos.game.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import cn.alletia.nga.NGAdSdk;
import cn.alletia.nga.ad.NGAdBase;
import cn.alletia.nga.ad.NGAdError;
import cn.alletia.nga.ad.NGSplashAd;
import cn.alletia.nga.config.AdPlacement;
import cn.alletia.nga.config.NGAdConfig;

import com.cocos.game.config.NGAdManagerHolder;
import com.cocos.game.util.UIUtil;

import game.zhijianyuedong.aligames.R;

public class GameInitActivity extends Activity  {
    private static final String TAG = "GameActivity";
    /**
     * Set only when rendering succeeds; it stays null while a load is pending or after a load or
     * render failure.
     */
    private NGSplashAd mSplashAd;
    private FrameLayout mSplashContainer;//开屏广告广告容器

    private NGAdBase.SplashAdListener mNGSplashAdListener;//广告加载过程的回调
    private NGSplashAd.SplashAdListener mNGSplashInteractionListener;//广告交互过程的回调
    /**
     * 初始化相关监听
     */
    private void initListeners() {
        mNGSplashAdListener = new NGAdBase.SplashAdListener() {
            @Override
            public void onSplashLoadSuccess(NGSplashAd ad) {

            }

            @Override
            public void onSplashLoadFail(NGAdError error) {

            }

            // Runs after rendering, not just loading, so the view from getSplashView is ready to
            // be shown.
            @Override
            public void onSplashRenderSuccess(NGSplashAd ad) {
                //返回开屏view
                mSplashAd = ad;

                //设置开屏广告交互监听器
                mSplashAd.setSplashAdListener(mNGSplashInteractionListener);

                View splashView = mSplashAd.getSplashView();
                //将开屏广告view添加至container
                UIUtil.removeFromParent(splashView);
                // addView throws if the child still has a parent, so the view must be freed from
                // any parent before it is added; clearing the container keeps at most one splash
                // view in it.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(splashView);
            }

            @Override
            public void onSplashRenderFail(NGSplashAd ad, NGAdError error) {

            }
        };

        mNGSplashInteractionListener = new NGSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(NGSplashAd ad) {

            }

            @Override
            public void onSplashAdClick(NGSplashAd ad) {
                Log.d("NG_Demo","splash click");
            }

            @Override
            public void onSplashAdClose(NGSplashAd ad, int closeType) {
                // The container is emptied for every closeType value, so the splash view leaves
                // the screen while the activity stays open.
                mSplashContainer.removeAllViews();
            }
        };
    }

    /**
     * 请求并显示开屏广告
     */
    private void loadAndShowSplashAd() {
        AdPlacement adPlacement = new AdPlacement.Builder()
                .setCodeId("xxxx")//混合/聚合广告位id
                .setImageAcceptedSize(UIUtil.getScreenWidthInPx(this), UIUtil.getScreenHeightInPx(this))
                .build();

        NGAdBase ngAdBase = NGAdManagerHolder.get().createAdNative(this);
        // The listeners must exist before loadSplashAd receives mNGSplashAdListener; the
        // interaction listener is read later, inside onSplashRenderSuccess.
        initListeners();
        ngAdBase.loadSplashAd(adPlacement,mNGSplashAdListener,3500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g);
        // The container is assigned before NGAdSdk.init is called, so it is set by the time the
        // callback chain reaches onSplashRenderSuccess.
        mSplashContainer = findViewById(R.id.l);
        NGAdSdk.init(this, new NGAdConfig.Builder()
                .setAppId("xxxx")//混合/聚合广告appid
                .setAppName("APP测试媒体")// 自定义App 名称
                .build(), new NGAdSdk.Callback() {
            @Override
            public void success() {
                // start runs only after init reports success, and the splash load runs only after
                // start succeeds; either fail callback ends the chain with no ad and no retry.
                NGAdSdk.start(new NGAdSdk.Callback() {
                    @Override
                    public void success() {
                        //展示开屏广告
                        loadAndShowSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {

                    }
                });
            }

            @Override
            public void fail(int code, String msg) {

            }
        });

    }


}
