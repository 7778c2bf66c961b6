/*
 * Logs each callback of a reward video cache load under the cache's code ID: errors with their
 * code and message, the load, and the cached event.
 */
package cn.alletia.nga.inner;

import cn.alletia.nga.ad.NGAdBase;
import cn.alletia.nga.ad.NGRewardVideoAd;
import cn.alletia.nga.cache.AdCache;

/**
 * 激励视频广告缓存加载监听
 */
public class RewardVideoCacheListener extends CacheListener implements NGAdBase.RewardVideoAdListener {

    public RewardVideoCacheListener(AdCacheManager manager, AdCache adCache) {
        super(adCache);
    }

    @Override
    public void onError(int code, String message) {
        // The error is only logged; this listener neither retries nor keeps any state.
        report("onError code = " + code + " msg = " + message);
    }

    @Override
    public void onRewardVideoAdLoad(NGRewardVideoAd ad) {
        report("onRewardVideoAdLoad");
    }

    @Override
    public void onRewardVideoCached(NGRewardVideoAd ad) {
        report("onRewardVideoCached");
    }
}
