/*
 * Shows a full-screen splash ad, then closes itself after telling the game script through
 * JsbBridge with the event "splashclose". onCreate inflates the layout, finds the container and
 * calls loadAndShowSplashAd. That method builds a placement sized to the screen, creates both
 * listeners and starts the load. The load listener ends the screen on a load or render failure.
 * Otherwise, once the ad is rendered and its mediation manager is ready, it attaches the
 * interaction listener and puts the ad view in the container. The interaction listener ends the
 * screen when the ad closes, and every exit path sends "splashclose" before finish().
 */
package com.cocos.game.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import cn.alletia.nga.ad.NGAdBase;
import cn.alletia.nga.ad.NGAdError;
import cn.alletia.nga.ad.NGSplashAd;
import cn.alletia.nga.config.AdPlacement;

import com.cocos.game.config.NGAdManagerHolder;
import com.cocos.game.util.UIUtil;
import com.cocos.lib.JsbBridge;

import game.zhijianyuedong.aligames.R;

public class MediationSplashActivity extends Activity {

    /**
     * Holds the ad view; it is found in onCreate before any load starts, so the render callbacks
     * can use it.
     */
    private FrameLayout mSplashContainer;

    /**
     * Set only on render success; onDestroy uses it to destroy the mediation manager, so an ad
     * that never rendered is not released there.
     */
    private NGSplashAd mSplashAd;

    /**
     * Handles show, click and close of a displayed ad; it is attached to the ad only after render
     * success.
     */
    private NGSplashAd.SplashAdListener mNGSplashInteractionListener;
    /**
     * Handles the load and render results and is handed to loadSplashAd.
     */
    private NGAdBase.SplashAdListener mNGSplashAdListener;

    /**
     * Both listeners must exist before loadSplashAd runs, because the load listener is handed over
     * at once and the render step reads the interaction listener.
     */
    private void initListeners(){
        mNGSplashAdListener = new NGAdBase.SplashAdListener() {
            @Override
            public void onSplashLoadFail(NGAdError error) {
                Log.d("NG_Demo", "splash load fail, errCode: " + error.getCode()
                        + ", errMsg: " + error.getMsg());

                Log.d("NG_Demo", "66666666666splash load fail, errCode: " + error.getCode()
                        + ", errMsg: " + error.getMsg());
                // Tells the script the splash is over so the game can go on, then closes this
                // screen.
                JsbBridge.sendToScript("splashclose","");
                finish();
            }

            @Override
            public void onSplashLoadSuccess(NGSplashAd ad ) {
                Log.d("NG_Demo", "splash load success");

                Log.d("NG_Demo", "6666666666splash render 3333");
            }

            @Override
            public void onSplashRenderFail(NGSplashAd ad , NGAdError error) {
                Log.d("NG_Demo", "splash render fail, errCode: " + error.getCode()
                        + ", errMsg: " + error.getMsg());

                Log.d("NG_Demo", "6666666 rende232323r fail, errCode: " + error.getCode()
                        + ", errMsg: " + error.getMsg());
                JsbBridge.sendToScript("splashclose","");
                finish();
            }

            @Override
            public void onSplashRenderSuccess(NGSplashAd ad ) {
                Log.d("NG_Demo", "6666666666splash render success");

                if(null!=ad){
                    // Kept before the readiness check, so onDestroy can release the manager even
                    // when the ad is not shown.
                    mSplashAd= ad;
                    // If the manager is missing or not ready, no view is added and the splash ends.
                    if(null!=ad.getMediationManager() && ad.getMediationManager().isReady()){
                        // Set before the view is added so that show, click and close events reach
                        // this activity.
                        ad.setSplashAdListener(mNGSplashInteractionListener);

                        View view = ad.getSplashView();

                        // A view that already has a parent cannot be added to another, so it is
                        // detached first.
                        UIUtil.removeFromParent(view);

                        //把SplashView 添加到ViewGroup中
                        mSplashContainer.removeAllViews();
                        mSplashContainer.addView(view);
                    }else{
                        JsbBridge.sendToScript("splashclose","");
                        finish();
                    }
                }
            }
        };

        mNGSplashInteractionListener = new NGSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(NGSplashAd ad) {
                Log.d("NG_Demo", "splash show");

                Log.d("NG_Demo", "666666666splash show");
            }

            @Override
            public void onSplashAdClick(NGSplashAd ad) {
                Log.d("NG_Demo", "splash click");

                Log.d("NG_Demo", "66666666666splash click");
            }

            @Override
            public void onSplashAdClose(NGSplashAd ad,int closeCode) {

                // The close code only chooses the log line; every code, including values other
                // than 1 to 3, goes on to notify the script and finish.
                if(1==closeCode){
                    Log.d("NG_Demo", "6666开屏广告点击跳过");

                }else if(2==closeCode){
                    Log.d("NG_Demo", "6666开屏广告点击倒计时结束");
                }else if(3==closeCode){
                    Log.d("NG_Demo", "6666点击跳转");
                }

                JsbBridge.sendToScript("splashclose","");
                finish();
            }
        };
    }

    private void loadAndShowSplashAd(){
        // Asks for an image the size of the screen in pixels.
        AdPlacement splashPlacement =  new AdPlacement.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(UIUtil.getScreenWidthInPx(this), UIUtil.getScreenHeightInPx(this))
                .build();

        NGAdBase ngAdBase = NGAdManagerHolder.get().createAdNative(this);

        initListeners();

        // Starts the asynchronous load, passing 3500 to the SDK as given; results come back to
        // mNGSplashAdListener.
        ngAdBase.loadSplashAd(splashPlacement, mNGSplashAdListener,3500);
        Log.d("NG_Demo", "6666666666splash render 22222");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g);

        mSplashContainer = findViewById(R.id.l);

        Log.d("NG_Demo", "6666666666splash render 11111");
        loadAndShowSplashAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both checks are needed: mSplashAd is null if no ad rendered, and the ad may have no
        // mediation manager.
        if (mSplashAd != null && mSplashAd.getMediationManager() != null) {
            mSplashAd.getMediationManager().destroy();
        }
    }
}
