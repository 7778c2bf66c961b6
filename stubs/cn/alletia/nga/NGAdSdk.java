/*
 * Stand-in for the ad SDK's entry point (an ad service is not rebuilt). init keeps the
 * application context and the config, start makes the SDK ready; callbacks run at once, on the
 * caller's thread.
 */
package cn.alletia.nga;

import android.content.Context;
import android.text.TextUtils;

import cn.alletia.nga.ad.NGAdError;
import cn.alletia.nga.ad.NGAdManager;
import cn.alletia.nga.config.NGAdConfig;

public class NGAdSdk {

    private static final NGAdManager MANAGER = new NGAdManager();

    private static Context sContext;
    private static NGAdConfig sConfig;
    private static boolean sReady;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, NGAdConfig config, Callback callback) {
        if (config == null || TextUtils.isEmpty(config.getAppId())) {
            callback.fail(NGAdError.NO_APP_ID, "app id is empty");
            return;
        }
        sContext = context.getApplicationContext();
        sConfig = config;
        callback.success();
    }

    public static void start(Callback callback) {
        if (sConfig == null) {
            callback.fail(NGAdError.NOT_INIT, "sdk is not initialised");
            return;
        }
        sReady = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return sReady;
    }

    public static NGAdManager getAdManager() {
        return MANAGER;
    }

    /** The application context that init was given. */
    public static Context getContext() {
        return sContext;
    }
}
