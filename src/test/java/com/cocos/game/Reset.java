/*
 * Robolectric keeps static fields between tests, so each test calls all() first to put back the
 * state of the program's singletons and activities. Most fields are set by name through
 * reflection, so a renamed field fails here only at run time.
 */
package com.cocos.game;

import cn.alletia.nga.NGAdSdk;
import cn.alletia.nga.inner.AdCacheManager;
import cn.alletia.nga.inner.ConfigManager;
import cn.uc.gamesdk.UCGameSdk;

import com.cocos.game.activity.PrivacyConfigActivity;
import com.cocos.game.config.NGAdManagerHolder;
import com.cocos.game.util.PhoneInfoUtil;

import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Robolectric keeps static state between tests: this puts the process back as it starts. */
public final class Reset {

    public static void all() {
        // Clearing the SDK's context, config and ready flag means init and start must run again
        // before ads or PrefUtil can work.
        ReflectionHelpers.setStaticField(NGAdSdk.class, "sContext", null);
        ReflectionHelpers.setStaticField(NGAdSdk.class, "sConfig", null);
        ReflectionHelpers.setStaticField(NGAdSdk.class, "sReady", false);
        UCGameSdk sdk = UCGameSdk.defaultSdk();
        // Dropping the UC SDK's registered receivers stops an earlier test's activity from
        // receiving this test's events.
        ReflectionHelpers.<List<?>>getField(sdk, "receivers").clear();
        ReflectionHelpers.setField(sdk, "initialised", false);
        // Payments fail again until a test turns them on.
        sdk.setPaysForTest(false);
        ReflectionHelpers.setStaticField(AppActivity.class, "sInit", false);
        ReflectionHelpers.setStaticField(AppActivity.class, "sShowBanner", false);
        ReflectionHelpers.setStaticField(NGAdManagerHolder.class, "sInit", false);
        ReflectionHelpers.setStaticField(NGAdManagerHolder.class, "sStart", false);
        // The privacy settings return to no custom config, with location allowed.
        ReflectionHelpers.setStaticField(PrivacyConfigActivity.class, "hadCustomConfig", false);
        ReflectionHelpers.setStaticField(PrivacyConfigActivity.class, "isCanUseLocation", true);
        // A new default delegate replaces any that an earlier test swapped in.
        ReflectionHelpers.setStaticField(PhoneInfoUtil.class, "mDelegate", new PhoneInfoUtil.Delegate());
        // The next getInstance builds a new cache manager.
        AdCacheManager.instance = null;
        // Tests turn preLoad off, so it is set back to its default of true.
        ConfigManager.getInstance().getConfig().preLoad = true;
    }
}
