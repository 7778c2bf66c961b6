/*
 * Checks the ad cache manager in a Robolectric Android: saved caches that come back in a new
 * instance, skipping of unreadable entries, per-type switches, the splash counters kept in
 * SharedPreferences, and which caches preload and splash caching hand to which load listener. Load
 * results are read back from the debug log, where every cache listener writes its class name and
 * the cache's code ID under the manager's tag.
 */
package cn.alletia.nga.inner;

import static cn.alletia.nga.inner.AdCacheManager.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.alletia.nga.NGAdSdk;
import cn.alletia.nga.cache.AdCache;
import cn.alletia.nga.config.NGAdConfig;

import com.cocos.game.Reset;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/**
 * Robolectric supplies the Android classes, including SharedPreferences and a log that ShadowLog
 * can read back.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCacheManagerTest {

    /**
     * The application context the SDK is initialised with; tests also edit its SharedPreferences
     * directly.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private AdCacheManager manager;

    @Before
    public void setUp() {
        // Reset.all must run first, because it clears the SDK and manager singletons an earlier
        // test left behind, so init and getInstance below start fresh.
        Reset.all();
        NGAdSdk.Callback callback = new NGAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        };
        // Initialising the SDK gives PrefUtil its context. The callback ignores the outcome.
        NGAdSdk.init(context, new NGAdConfig.Builder().setAppId("app").build(), callback);
        NGAdSdk.start(callback);
        manager = AdCacheManager.getInstance();
    }

    /**
     * Builds a cache with only its type and code ID set and stores it through saveCache.
     */
    private void save(int type, String codeId) {
        AdCache cache = new AdCache();
        cache.type = type;
        cache.codeId = codeId;
        manager.saveCache(cache);
    }

    /**
     * Writes the three splash counters straight into the splash group, so a test can start from
     * any last time, today's count and previous day's count.
     */
    private static void splash(long lastTime, int count, int prevCount) {
        PrefUtil.putLong(SPLASH_GROUP, LAST_SPLASH_TIME, lastTime);
        PrefUtil.putInt(SPLASH_GROUP, SPLASH_COUNT, count);
        PrefUtil.putInt(SPLASH_GROUP, PREV_DAY_SPLASH_COUNT, prevCount);
    }

    /**
     * Returns -1 when the key was never written.
     */
    private static int count(String key) {
        return PrefUtil.getInt(SPLASH_GROUP, key, -1);
    }

    /** Polls the log for up to waitMs for a line holding all parts. */
    private static boolean logged(long waitMs, String... parts) throws InterruptedException {
        // Because the loop is a do-while, it always checks at least once; a waitMs of 0 is a
        // single immediate check.
        long end = System.currentTimeMillis() + waitMs;
        do {
            if (ShadowLog.getLogsForTag(TAG).stream()
                    .anyMatch(item -> Arrays.stream(parts).allMatch(item.msg::contains))) {
                return true;
            }
            // Polls every 20 ms, so loads that log later are still seen within the wait.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    @Test
    public void savedCachesComeBackInANewProcess() {
        save(10, "a");
        save(7, "b");
        // A second save under code ID a replaces the first, so two caches come back: type 1 for a,
        // and 7 for b.
        save(1, "a");
        // Clearing the singleton makes getInstance build a new manager that can know the caches
        // only from storage.
        AdCacheManager.instance = null;
        List<AdCache> caches = AdCacheManager.getInstance().loadAdCaches();
        assertEquals(2, caches.size());
        for (AdCache cache : caches) {
            assertEquals(cache.codeId.equals("a") ? 1 : 7, cache.type);
        }
    }

    @Test
    public void entriesThatDoNotDecodeOrParseAreSkipped() {
        save(7, "good");
        // Beside one good entry, the test writes a value that is not Base64 and a value that
        // decodes to text that is not JSON. loadAdCaches must skip both and return only the good
        // one.
        context.getSharedPreferences(CACHE_GROUP, Context.MODE_PRIVATE).edit()
                .putString("x", "not base64!")
                .putString("y", CacheKeyCodec.encode("not json"))
                .commit();
        List<AdCache> caches = manager.loadAdCaches();
        assertEquals(1, caches.size());
        assertEquals("good", caches.get(0).codeId);
    }

    @Test
    public void emptyStoreIsReadAgainAfterASave() {
        // An empty first load must not be remembered: after a save, the next load finds the new
        // entry.
        assertTrue(manager.loadAdCaches().isEmpty());
        save(7, "b");
        assertEquals(1, manager.loadAdCaches().size());
    }

    @Test
    public void typeSwitchesReadBackAndUnsetIsOff() {
        manager.setTypeEnabled("on", true);
        manager.setTypeEnabled("off", false);
        assertTrue(manager.isTypeEnabled("on"));
        assertFalse(manager.isTypeEnabled("off"));
        // A type that was never set reads as off, and a null type stays off even after being set
        // on.
        assertFalse(manager.isTypeEnabled("unset"));
        manager.setTypeEnabled(null, true);
        assertFalse(manager.isTypeEnabled(null));
    }

    @Test
    public void splashCountRisesWithinThreeHoursAndRestartsAfter() {
        manager.recordSplash();
        manager.recordSplash();
        assertEquals(2, count(SPLASH_COUNT));
        long now = System.currentTimeMillis();
        // The last splash is one minute short of SPLASH_INTERVAL_MS ago, so the count goes on from
        // 2 to 3.
        splash(now - SPLASH_INTERVAL_MS + 60_000, 2, 0);
        manager.recordSplash();
        assertEquals(3, count(SPLASH_COUNT));
        // A gap of exactly SPLASH_INTERVAL_MS already counts as elapsed, so the count restarts at
        // 1 instead of rising to 4.
        splash(now - SPLASH_INTERVAL_MS, 3, 0);
        manager.recordSplash();
        assertEquals(1, count(SPLASH_COUNT));
        // a clock set back by three hours or more also restarts the count
        splash(now + SPLASH_INTERVAL_MS + 60_000, 3, 0);
        manager.recordSplash();
        assertEquals(1, count(SPLASH_COUNT));
    }

    @Test
    public void newDayMovesCountToPreviousDay() {
        long now = System.currentTimeMillis();
        // With a stored time from today, both counters stay as they were: 4 and 1.
        splash(now, 4, 1);
        manager.resetDailySplashCount();
        assertEquals(4, count(SPLASH_COUNT));
        assertEquals(1, count(PREV_DAY_SPLASH_COUNT));
        // With a stored time one full day back, today's 4 moves to the previous-day slot, today
        // drops to 0, and the last time is stamped with the current clock.
        splash(now - ONE_DAY_MS, 4, 1);
        manager.resetDailySplashCount();
        assertEquals(0, count(SPLASH_COUNT));
        assertEquals(4, count(PREV_DAY_SPLASH_COUNT));
        assertTrue(PrefUtil.getLong(SPLASH_GROUP, LAST_SPLASH_TIME, 0L) >= now);
    }

    @Test
    public void splashIsCachedOnlyWhenPreviousDayWasBusier() {
        // A previous day of 3 against today's 2 allows caching. Equal counts of 3 and 3 do not,
        // and neither does today 0 against a previous day of 1, even though that previous day was
        // busier.
        splash(0, 2, 3);
        assertTrue(manager.shouldCacheSplash());
        splash(0, 3, 3);
        assertFalse(manager.shouldCacheSplash());
        splash(0, 0, 1);
        assertFalse(manager.shouldCacheSplash());
    }

    @Test
    public void preloadLoadsFullScreenRewardAndBannerCaches() throws Exception {
        save(10, "full");
        save(7, "reward");
        save(1, "banner");
        save(3, "splash");
        save(5, "other");
        // Types 10, 7 and 1 are expected to load with the full-screen video, reward video and
        // banner listeners. Types 3 and 5 are saved but are not preloaded.
        manager.startPreload(context);
        assertTrue(logged(3000, "FullScreenVideoCacheListener", "codeId = full"));
        assertTrue(logged(3000, "RewardVideoCacheListener", "codeId = reward"));
        assertTrue(logged(3000, "BannerCacheListener", "codeId = banner"));
        // The splash check waits 300 ms and the last check not at all, since the earlier 3 s waits
        // have already given any load time to log.
        assertFalse(logged(300, " codeId = splash"));
        assertFalse(logged(0, " codeId = other"));
    }

    @Test
    public void preloadOffLoadsNothing() throws Exception {
        save(10, "full");
        // With preLoad off before startPreload, no line carrying a code ID may appear within 1 s.
        ConfigManager.getInstance().getConfig().preLoad = false;
        manager.startPreload(context);
        assertFalse(logged(1000, " codeId = "));
    }

    @Test
    public void splashCacheLoadsAboutTwoSecondsLater() throws Exception {
        save(1, "banner");
        save(3, "splash");
        // A today count of 2 against a previous day of 3 makes shouldCacheSplash true, as in the
        // test above.
        splash(0, 2, 3);
        long start = System.currentTimeMillis();
        manager.scheduleSplashCache(context);
        assertTrue(logged(5000, "SplashCacheListener", "codeId = splash"));
        // At least 1900 ms must pass before the splash load logs, leaving a little slack below the
        // two-second delay in the test name.
        assertTrue(System.currentTimeMillis() - start >= 1900);
        // Only the splash-type cache is loaded, not the banner saved beside it.
        assertFalse(logged(0, " codeId = banner"));
    }

    @Test
    public void splashCacheNotLoadedWhenCountsOrPreloadForbid() throws Exception {
        save(3, "splash");
        // Equal counts forbid the splash cache. The second call has allowed counts but preLoad
        // turned off.
        splash(0, 3, 3);
        manager.scheduleSplashCache(context);
        splash(0, 2, 3);
        ConfigManager.getInstance().getConfig().preLoad = false;
        manager.scheduleSplashCache(context);
        // Three seconds covers the roughly two-second delay, so any scheduled load would have
        // logged by then.
        assertFalse(logged(3000, " codeId = "));
    }
}
