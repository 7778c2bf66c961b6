/*
 * Keeps the ad cache a load callback belongs to and writes each callback event to the debug log
 * under the cache manager's tag.
 */
package cn.alletia.nga.inner;

import cn.alletia.nga.cache.AdCache;

/**
 * 缓存加载监听的公共部分：每个回调都以广告位ID记录日志
 */
abstract class CacheListener {

    final AdCache adCache;

    CacheListener(AdCache adCache) {
        this.adCache = adCache;
    }

    void report(String event) {
        // getSimpleName names the concrete listener class, so a line reads like
        // "BannerCacheListener onError ... codeId = x".
        Logger.log(AdCacheManager.TAG, getClass().getSimpleName() + " " + event + " codeId = " + adCache.codeId);
    }
}
