/*
 * Logs the four callbacks of a splash cache load under the cache's code ID: load success, load
 * failure, render success and render failure. Both failure callbacks add the error's code and
 * message.
 */
package cn.alletia.nga.inner;

import cn.alletia.nga.ad.NGAdBase;
import cn.alletia.nga.ad.NGAdError;
import cn.alletia.nga.ad.NGSplashAd;
import cn.alletia.nga.cache.AdCache;

/**
 * 开屏广告缓存加载监听
 */
public class SplashCacheListener extends CacheListener implements NGAdBase.SplashAdListener {

    public SplashCacheListener(AdCacheManager manager, AdCache adCache) {
        super(adCache);
    }

    @Override
    public void onSplashLoadSuccess(NGSplashAd ad) {
        report("onSplashLoadSuccess");
    }

    @Override
    public void onSplashLoadFail(NGAdError error) {
        // error must not be null, because its code and message are read without a check.
        report("onSplashLoadFail code = " + error.getCode() + " msg = " + error.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(NGSplashAd ad) {
        report("onSplashRenderSuccess");
    }

    @Override
    public void onSplashRenderFail(NGSplashAd ad, NGAdError error) {
        // The ad passed with a render failure is not used; only the error is logged.
        report("onSplashRenderFail code = " + error.getCode() + " msg = " + error.getMsg());
    }
}
