/*
 * Logs each callback of a full-screen video cache load under the cache's code ID: errors with
 * their code and message, the load, and the cached event.
 */
package cn.alletia.nga.inner;

import cn.alletia.nga.ad.NGAdBase;
import cn.alletia.nga.ad.NGFullScreenVideoAd;
import cn.alletia.nga.cache.AdCache;

/**
 * 全屏视频广告缓存加载监听
 */
public class FullScreenVideoCacheListener extends CacheListener implements NGAdBase.FullScreenVideoAdListener {

    public FullScreenVideoCacheListener(AdCacheManager manager, AdCache adCache) {
        super(adCache);
    }

    @Override
    public void onError(int code, String message) {
        // The error is only logged; this listener neither retries nor keeps any state.
        report("onError code = " + code + " msg = " + message);
    }

    @Override
    public void onFullScreenVideoAdLoad(NGFullScreenVideoAd ad) {
        report("onFullScreenVideoAdLoad");
    }

    @Override
    public void onFullScreenVideoCached(NGFullScreenVideoAd ad) {
        report("onFullScreenVideoCached");
    }
}
