/*
 * Builds an ad placement request from a cache, copying over only its code ID.
 */
package cn.alletia.nga.inner;

import cn.alletia.nga.cache.AdCache;
import cn.alletia.nga.config.AdPlacement;

/**
 * 广告缓存转广告位请求
 */
public class PlacementConverter {

    public static AdPlacement toPlacement(AdCache adCache) {
        // adCache must not be null, because its codeId is read without a check.
        return new AdPlacement.Builder()
                .setCodeId(adCache.codeId)
                .build();
    }
}
