/*
 * Logs each callback of a banner cache load under the cache's code ID: errors with their code and
 * message, and successful loads with the number of ads received.
 */
package cn.alletia.nga.inner;

import cn.alletia.nga.ad.NGAdBase;
import cn.alletia.nga.ad.NGExpressAd;
import cn.alletia.nga.cache.AdCache;

import java.util.List;

/**
 * 横幅广告缓存加载监听
 */
public class BannerCacheListener extends CacheListener implements NGAdBase.ExpressAdListener {

    public BannerCacheListener(AdCacheManager manager, AdCache adCache) {
        super(adCache);
    }

    @Override
    public void onError(int code, String message) {
        report("onError code = " + code + " msg = " + message);
    }

    @Override
    public void onExpressAdLoad(List<NGExpressAd> ads) {
        // ads must not be null, because its size is read without a check.
        report("onExpressAdLoad count = " + ads.size());
    }
}
