/*
 * Keeps a per-code list of ad cache entries in preferences, decodes them into AdCache objects and
 * preloads each one through a shared ad client by its type code. It also tracks how often splash
 * ads are shown so it can decide whether to preload a splash ad. recordSplash counts splashes that
 * fall within a sliding window, and resetDailySplashCount moves that count into the previous-day
 * slot when the local day changes. shouldCacheSplash compares the two counts to gate
 * scheduleSplashCache. Calling resetDailySplashCount before shouldCacheSplash lets the gate see
 * the finished previous day's count.
 */
package cn.alletia.nga.inner;

import android.content.Context;

import cn.alletia.nga.NGAdSdk;
import cn.alletia.nga.ad.NGAdBase;
import cn.alletia.nga.cache.AdCache;
import cn.alletia.nga.config.AdPlacement;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 广告缓存管理器
 *
 * <p>负责广告缓存的加载和预加载，支持常规广告和开屏广告的缓存机制，根据应用启动频次决定是否预加载开屏广告
 */
public class AdCacheManager {

    public static final String TAG = "CacheTask#";

    /**
     * 广告缓存表名
     */
    public static final String CACHE_GROUP = "cn.alletia.nga.ad.cache";

    /**
     * 广告缓存类型开关表名
     */
    public static final String TYPE_GROUP = "cn.alletia.nga.ad.cache.type";

    /**
     * 开屏广告缓存表名
     */
    public static final String SPLASH_GROUP = "cn.alletia.nga.ad.cache.splash";

    /**
     * 上次开屏广告时间戳
     */
    public static final String LAST_SPLASH_TIME = "lastSplashTime";

    /**
     * 开屏广告次数
     */
    public static final String SPLASH_COUNT = "splashCount";

    /**
     * 上一天开屏广告次数
     */
    public static final String PREV_DAY_SPLASH_COUNT = "prevDaySplashCount";

    /**
     * 开屏广告缓存间隔时间（3小时）
     */
    public static final long SPLASH_INTERVAL_MS = 3 * 3600 * 1000L;

    /**
     * 一天的毫秒数
     */
    public static final long ONE_DAY_MS = 24 * 3600 * 1000L;

    /**
     * Set lazily by the synchronized getInstance, but the field is public and can be replaced from
     * outside.
     */
    public static AdCacheManager instance;

    /**
     * Stays null until the first load that finds stored entries, and is then returned as is on
     * every later call.
     */
    public List<AdCache> adCaches = null;


    /**
     * 加载并获取广告缓存列表
     *
     * <p>优先从内存缓存中获取，如果内存缓存为空则从本地存储中读取
     *
     * @return 广告缓存列表
     */
    public final List<AdCache> loadAdCaches() {

        List<AdCache> caches = adCaches;
        if (caches != null) {
            return caches;
        }
        Map<String, ?> map = PrefUtil.getAll(CACHE_GROUP);
        // An empty store returns a fresh list without setting adCaches, so the next call reads
        // preferences again.
        if (map.isEmpty()) {
            return new ArrayList<>();
        }
        // Once this list is set it is always returned, and saveCache does not add to it, so
        // entries saved later are not seen through this method. It is filled before it is set.
        List<AdCache> loaded = new ArrayList<>(map.size());

        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            // Entries whose stored value decodes to null, or whose JSON does not parse, are
            // skipped rather than failing the whole load.
            String cache = CacheKeyCodec.decode((String) map.get(it.next()));
            Logger.log(TAG, " cache = " + cache);
            if (cache != null) {
                AdCache adCache = JsonUtil.fromJson(cache, AdCache.class);
                if (adCache != null) {
                    loaded.add(adCache);
                }
            }
        }
        adCaches = loaded;
        return loaded;
    }

    /**
     * 记录一次开屏并更新时间戳和开屏次数
     *
     * <p>距上次记录超过间隔时间则次数重置为1，否则次数加1
     */
    public void recordSplash() {
        long now = System.currentTimeMillis();
        // The stored time defaults to 0, so the first call sees a huge difference and starts the
        // count at 1.
        long diff = now - PrefUtil.getLong(SPLASH_GROUP, LAST_SPLASH_TIME, 0L);
        // Math.abs also resets the count when the clock has moved back three hours or more. The
        // else-if below covers every remaining case. Example: last 10:00, now 12:00 gives 2h, so
        // the count goes up; now 13:30 gives 3.5h, so the count resets to 1. Because the timestamp
        // moves on every call, the window slides and a run of close splashes keeps counting up.
        if (Math.abs(diff) >= SPLASH_INTERVAL_MS) {
            PrefUtil.putLong(SPLASH_GROUP, LAST_SPLASH_TIME, now);
            PrefUtil.putInt(SPLASH_GROUP, SPLASH_COUNT, 1);
        } else if (Math.abs(diff) < SPLASH_INTERVAL_MS) {
            int count = PrefUtil.getInt(SPLASH_GROUP, SPLASH_COUNT, 0);
            PrefUtil.putLong(SPLASH_GROUP, LAST_SPLASH_TIME, now);
            PrefUtil.putInt(SPLASH_GROUP, SPLASH_COUNT, count + 1);
        }
    }

    /**
     * 获取广告缓存管理器实例（单例）
     *
     * @return 广告缓存管理器实例
     */
    public static synchronized AdCacheManager getInstance() {
        if (instance == null) {
            instance = new AdCacheManager();
        }
        return instance;
    }

    /**
     * 安排开屏广告缓存
     *
     * <p>根据冷启动频次决策和配置检查，定时预加载开屏广告
     *
     * @param context 应用上下文
     */
    public void scheduleSplashCache(Context context) {

        // shouldCacheSplash is checked before the config, and either one failing skips scheduling
        // entirely.
        if (!shouldCacheSplash()
                || !ConfigManager.getInstance().getConfig().preLoad) {
            Logger.log(TAG, "cacheSplash false.");
            return;
        }
        Logger.log(TAG, "cacheSplash");
        // The splash preload runs on the network pool with a delay of 2 * 1000, not on the
        // caller's thread.
        TaskScheduler.schedule(ThreadPoolType.NETWORK,
                () -> preloadSplash(context),
                2 * 1000);
    }


    /**
     * 开始预加载广告
     *
     * <p>根据配置延迟加载广告，SDK未就绪时延迟更长
     *
     * @param context 应用上下文
     */
    public void startPreload(Context context) {

        if (!ConfigManager.getInstance().getConfig().preLoad) {
            Logger.log(TAG, "startPreload preload false. ");
            return;
        }
        Logger.log(TAG, "startPreload preload true. ");
        Logger.log(TAG, "startPreload isSdkReady = " + TTAdSdk.isSdkReady());
        // SDK未就绪时延迟更长
        int delay = TTAdSdk.isSdkReady() ? 50 : 500;
        TaskScheduler.schedule(
                ThreadPoolType.NETWORK,
                () -> preloadCaches(context),
                delay
        );

    }

    /**
     * 预加载广告缓存
     *
     * <p>遍历所有广告缓存，根据类型加载对应的广告
     *
     * @param context 应用上下文
     */
    private void preloadCaches(Context context) {
        // One ad client is created per preload pass and shared by every load in the loop.
        NGAdBase adNative = NGAdSdk.getAdManager().createAdNative(context);
        for (AdCache adCache : loadAdCaches()) {
            Logger.log(TAG, "adCache = " + adCache.toString());
            AdPlacement adPlacement = PlacementConverter.toPlacement(adCache);

            // Only type codes 10, 7 and 1 are loaded here; any other code, including splash type
            // 3, is skipped. Each listener gets this manager and its own cache entry.
            switch (adCache.type) {
                // 全屏视频广告
                case 10:
                    adNative.loadFullScreenVideoAd(adPlacement, new FullScreenVideoCacheListener(this, adCache));
                    break;
                // 激励视频广告
                case 7:
                    adNative.loadRewardVideoAd(adPlacement, new RewardVideoCacheListener(this, adCache));
                    break;
                // 横幅广告
                case 1:
                    adNative.loadBannerExpressAd(adPlacement, new BannerCacheListener(this, adCache));
                    break;
                default:
            }
        }
    }

    /**
     * 预加载开屏广告
     *
     * <p>查找配置中的开屏广告并预加载，用于应用启动时快速展示
     *
     * @param context 应用上下文
     */
    private void preloadSplash(Context context) {
        // 类型3为开屏广告
        AdCache adCache = CollectionUtil.find(loadAdCaches(), cache -> cache.type == 3);
        Logger.log(TAG, "adCache = " + adCache);
        // If there is no cached entry of type 3, nothing is loaded and no client is created.
        if (adCache != null) {
            NGAdBase adNative = NGAdSdk.getAdManager().createAdNative(context);
            // The third argument, 3500, is passed to loadSplashAd unchanged.
            adNative.loadSplashAd(PlacementConverter.toPlacement(adCache), new SplashCacheListener(this, adCache), 3500);
        }
    }


    /**
     * 设置广告缓存类型的启用状态
     *
     * @param position 广告位ID
     * @param enabled  是否启用
     */
    public void setTypeEnabled(String position, boolean enabled) {

        // If the encoder returns null, nothing is written, and isTypeEnabled then reports false
        // for that id.
        String key = CacheKeyCodec.encode(position);
        if (key != null) {
            PrefUtil.putBoolean(TYPE_GROUP, key, enabled);
        }
    }

    /**
     * 判断是否应该缓存开屏广告
     *
     * <p>根据冷启动频次决策：当上一天的拉起广告次数大于1，且上一天的次数减1不小于当天的次数时，允许预加载缓存
     *
     * @return 是否应该缓存开屏广告
     */
    public final boolean shouldCacheSplash() {

        int count = PrefUtil.getInt(SPLASH_GROUP, PREV_DAY_SPLASH_COUNT, 0);
        int current = PrefUtil.getInt(SPLASH_GROUP, SPLASH_COUNT, 0);
        // 当上一天的拉起广告的次数大于1，且上一天的次数-1不小于当天的次数时，允许预加载缓存
        return count > 1 && count - 1 >= current;
    }

    /**
     * 保存广告缓存到本地存储
     *
     * @param adCache 广告缓存对象
     */
    public void saveCache(AdCache adCache) {
        String jsonString = JsonUtil.toJson(adCache).toString();
        // The encoded codeId is the preference key, so saving another entry with the same codeId
        // overwrites the earlier one.
        String position = CacheKeyCodec.encode(adCache.codeId);
        String json = CacheKeyCodec.encode(jsonString);
        if (position != null && json != null) {
            PrefUtil.putString(CACHE_GROUP, position, json);
        }
    }

    /**
     * 检查指定广告类型是否已启用
     *
     * @param typeId 广告类型ID
     * @return 是否已启用
     */
    public boolean isTypeEnabled(String typeId) {
        String key = CacheKeyCodec.encode(typeId);
        return key != null && PrefUtil.getBoolean(TYPE_GROUP, key, false);
    }

    /**
     * 重置每日开屏广告计数
     *
     * <p>判断当前时间是否为新的一天，如果是则将当前计数保存为前一天的计数，并重置当前计数
     */
    public void resetDailySplashCount() {
        long lastTime = PrefUtil.getLong(SPLASH_GROUP, LAST_SPLASH_TIME, 0L);
        long currentTime = System.currentTimeMillis();

        // 判断当前是否已进入上次广告日之后的新一天（按本地时区）
        TimeZone zone = TimeZone.getDefault();
        // Each side becomes a local day index by shifting epoch milliseconds by the zone offset
        // and dividing by one day. Example in UTC+8: last 15:00 UTC (23:00 local) and now 17:00
        // UTC (01:00 local) give indexes that differ by one, so it is a new day. A missing
        // timestamp of 0 makes almost any time count as a new day.
        boolean isNewDay = ((currentTime + zone.getOffset(currentTime)) / ONE_DAY_MS)
                > ((lastTime + zone.getOffset(lastTime)) / ONE_DAY_MS);

        if (isNewDay) {
            // 读取当天开屏广告次数，保存到上一天的key
            int yesterdayCount = PrefUtil.getInt(SPLASH_GROUP, SPLASH_COUNT, 0);
            // The current count is copied before it is zeroed below; reversing these steps would
            // store 0 as the previous day.
            PrefUtil.putInt(SPLASH_GROUP, PREV_DAY_SPLASH_COUNT, yesterdayCount);
            // 更新时间戳，并清空当天广告次数
            PrefUtil.putLong(
                    SPLASH_GROUP,
                    LAST_SPLASH_TIME,
                    currentTime
            );
            // Since LAST_SPLASH_TIME was just set to now, the next recordSplash in either branch
            // produces a count of 1.
            PrefUtil.putInt(SPLASH_GROUP, SPLASH_COUNT, 0);
        }
    }
}
