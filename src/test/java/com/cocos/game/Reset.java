package com.cocos.game;

import cn.alletia.nga.NGAdSdk;
import cn.alletia.nga.inner.AdCacheManager;
import cn.alletia.nga.inner.ConfigManager;
import cn.uc.gamesdk.UCGameSdk;

import com.cocos.game.config.NGAdManagerHolder;

import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Robolectric keeps static state between tests: this puts the process back as it starts. */
public final class Reset {

    public static void all() {
        ReflectionHelpers.setStaticField(NGAdSdk.class, "sContext", null);
        ReflectionHelpers.setStaticField(NGAdSdk.class, "sConfig", null);
        ReflectionHelpers.setStaticField(NGAdSdk.class, "sReady", false);
        UCGameSdk sdk = UCGameSdk.defaultSdk();
        ReflectionHelpers.<List<?>>getField(sdk, "receivers").clear();
        ReflectionHelpers.setField(sdk, "initialised", false);
        sdk.setPaysForTest(false);
        ReflectionHelpers.setStaticField(AppActivity.class, "sInit", false);
        ReflectionHelpers.setStaticField(AppActivity.class, "sShowBanner", false);
        ReflectionHelpers.setStaticField(NGAdManagerHolder.class, "sInit", false);
        ReflectionHelpers.setStaticField(NGAdManagerHolder.class, "sStart", false);
        AdCacheManager.instance = null;
        ConfigManager.getInstance().getConfig().preLoad = true;
    }
}
