/*
 * Starts the ad SDK in two steps, kept in static flags. init builds the config (app id, name and a
 * custom controller) and calls NGAdSdk.init, whose success callback sets sInit. start refuses
 * until sInit is true, then calls NGAdSdk.start once and, on success, opens MediationMainActivity
 * and finishes the caller. The custom controller answers the SDK's device-data and permission
 * questions from PrivacyConfigActivity settings and PhoneInfoUtil. The caller must therefore run
 * init and see it succeed before start can do anything.
 */
package com.cocos.game.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import androidx.annotation.Nullable;

import cn.alletia.nga.NGAdSdk;
import cn.alletia.nga.ad.NGAdManager;
import cn.alletia.nga.config.LocationProvider;
import cn.alletia.nga.config.NGAdConfig;
import cn.alletia.nga.config.NGCustomController;

import com.cocos.game.activity.MediationMainActivity;
import com.cocos.game.activity.PrivacyConfigActivity;
import com.cocos.game.util.AppContextHelper;
import com.cocos.game.util.PhoneInfoUtil;
import com.cocos.game.util.ToastUtil;

import java.util.List;

/**
 * sdk管理类
 */
public class NGAdManagerHolder {

    private static final String TAG = "NGAdManagerHolder";

    /**
     * Set only by the init callbacks: true after success, false after failure, so a failed init
     * can be retried.
     */
    private static boolean sInit = false;

    /**
     * Set once start has asked the SDK to start, so a later start call skips the SDK and opens the
     * main activity directly.
     */
    private static boolean sStart = false;

    /**
     * Every member is static, so no instance is ever made.
     */
    private NGAdManagerHolder() {

    }

    /**
     * Only the choice between the empty and the full controller is fixed at build time. The full
     * one reads the device through PhoneInfoUtil, which needs the application context.
     */
    private static NGAdConfig buildConfig(Activity activity) {
        // The application context is kept rather than the activity, and it must be stored before
        // the controller's getters reach PhoneInfoUtil through AppContextHelper.
        AppContextHelper.setContext(activity.getApplicationContext());

        return new NGAdConfig.Builder()
                .setAppId("YOUR_APP_ID")
                .setAppName("指尖跃动")
                .setCustomController(getNGCustomController())
                .build();
    }

    private static void doInit(final Activity activity) {

        // The guard only trips after the success callback has run, so a call made before that
        // callback arrives still reaches NGAdSdk.init.
        if (sInit) {
            ToastUtil.show(activity, "您已经初始化过了");
            return;
        }

        // ToastUtil.show with an Activity goes through runOnUiThread, so these toasts appear on
        // the UI thread whichever thread calls back.
        NGAdSdk.init(activity, buildConfig(activity), new NGAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                sInit = false;
                ToastUtil.show(activity, "初始化失败 code = " + code + " msg = " + msg);
            }

            @Override
            public void success() {
                sInit = true;
                ToastUtil.show(activity, "初始化成功");
            }
        });
    }

    /**
     * Passes straight through to the SDK; sInit is not checked here.
     */
    public static NGAdManager get() {
        return NGAdSdk.getAdManager();
    }

    private static NGCustomController getNGCustomController() {

        // Without a saved custom config, an empty subclass leaves every answer to the SDK's own
        // defaults.
        if (!PrivacyConfigActivity.isHadCustomConfig()) {
            return new NGCustomController() {
            };
        }

        // Each override reads PrivacyConfigActivity or PhoneInfoUtil on every call, so settings
        // changed after init still apply.
        return  new NGCustomController() {

            @Override
            public boolean alist() {
                return PrivacyConfigActivity.isAppList();
            }

            @Nullable
            @Override
            public String getAndroidId() {
                return PhoneInfoUtil.getAndroidId();
            }

            @Nullable
            @Override
            public String getDevImei() {
                // Defers to the base class; PhoneInfoUtil.getIMEI is not consulted.
                return super.getDevImei();
            }

            @Nullable
            @Override
            public String getDevOaid() {
                return PhoneInfoUtil.getOaid();
            }

            @Nullable
            @Override
            public LocationProvider getLocation() {
                // With no last known GPS fix there is no provider at all; otherwise the fix is
                // captured here, so the provider keeps returning the coordinates read at this
                // call.
                final Location gps = PhoneInfoUtil.getGpsLocation();
                if (gps == null) {
                    return null;
                }
                return  new LocationProvider() {
                    @Override
                    public double getLatitude() {
                        return gps.getLatitude();
                    }

                    @Override
                    public double getLongitude() {
                        return gps.getLongitude();
                    }
                };
            }

            @Nullable
            @Override
            public String getMacAddress() {
                // PhoneInfoUtil gives null here while READ_PHONE_STATE is not granted, and "" when
                // no wlan0 address is found.
                return PhoneInfoUtil.getMAC();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return PrivacyConfigActivity.isCanUseAndroidId();
            }

            @Override
            public boolean isCanUseLocation() {
                return PrivacyConfigActivity.isCanUseLocation();
            }

            @Override
            public boolean isCanUseOaid() {
                return PrivacyConfigActivity.isCanUseOaid();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return PrivacyConfigActivity.isCanUsePermissionRecordAudio();
            }

            @Override
            public boolean isCanUsePhoneState() {
                return PrivacyConfigActivity.isCanUsePhoneState();
            }

            @Override
            public boolean isCanUseWifiState() {
                return PrivacyConfigActivity.isCanUseWifiState();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return PrivacyConfigActivity.isCanUseWriteExternal();
            }

            @Override
            public boolean isLimitPersonalAds() {
                return PrivacyConfigActivity.isLimitPersonalAds();
            }

            @Override
            public boolean isProgrammaticRecommend() {
                return PrivacyConfigActivity.isProgrammaticRecommend();
            }

            @Nullable
            @Override
            public List<String> getCustomAppList() {
                // Null leaves the app list to the SDK.
                return null;
            }
        };
    }

    public static void init(Activity activity) {
        doInit(activity);
    }

    public static void start(final Context context) {
        // Before a successful init, start only shows a toast.
        if (!sInit) {
            ToastUtil.show(context, "还没初始化SDK，请先进行初始化");
            return;
        }

        if (sStart) {
            startActivity(context);
            return;
        }

        // On failure the flag is cleared and the error is only logged; on success the main
        // activity opens.
        NGAdSdk.start(new NGAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                sStart = false;

                Log.i(TAG, "fail: " + " code = " + code + " msg = " + msg);
            }

            @Override
            public void success() {
                Log.i(TAG, "success: " + NGAdSdk.isSdkReady());

                startActivity(context);
            }
        });

        // Set right after the start request, before either callback has necessarily run.
        sStart = true;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MediationMainActivity.class);
        // The context must be an Activity, because it is cast in order to finish it after the new
        // screen launches.
        context.startActivity(intent);
        ((Activity) context).finish();
    }
}
