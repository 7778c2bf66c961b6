/*
 * Keeps the application context in a static field and offers shortcuts to system services, package
 * info and the phone-state permission check built on it. Every accessor reads that field, so
 * setContext must run first; NGAdManagerHolder does this while building the SDK config.
 */
package com.cocos.game.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * APP 配置帮助类
 */
public class AppContextHelper {

    /**
     * Null until setContext runs; appContext then returns null and the other accessors fail when
     * they dereference it.
     */
    private static Context mAppContext;

    public static ActivityManager activityManager() {
        return (ActivityManager)appContext().getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static Context appContext() {
        return mAppContext;
    }

    public static ContentResolver contentResolver() {
        return mAppContext.getContentResolver();
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager)mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static PackageManager getPackageManager() {
        return mAppContext.getPackageManager();
    }

    /**
     * Falls back to "0" if the package lookup fails; otherwise the int is turned into text, e.g.
     * 12 becomes "12".
     */
    public static String getVersionCode() {
        PackageManager pm = mAppContext.getPackageManager();
        String versionCode = "0";
        try {
            versionCode = "" + pm.getPackageInfo(mAppContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Falls back to "unknow" when the package lookup fails.
     */
    public static String getVersionName() {
        PackageManager pm = mAppContext.getPackageManager();
        String versionName = "unknow";
        try {
            versionName = pm.getPackageInfo(mAppContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * True only when READ_PHONE_STATE is granted; PhoneInfoUtil gates its IMEI, IMSI and MAC
     * lookups on this.
     */
    public static boolean hasReadPhonePermission() {
        int result = mAppContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static String packageName() {
        return mAppContext.getPackageName();
    }

    /**
     * Callers pass the application context, which lives as long as the process.
     */
    public static void setContext(Context context) {
        mAppContext = context;
    }

    public static TelephonyManager telephonyManager() {
        return (TelephonyManager)mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Used by PhoneInfoUtil's Wi-Fi MAC lookup.
     */
    public static WifiManager wifiManager() {
        return (WifiManager)mAppContext.getSystemService(Context.WIFI_SERVICE);
    }

}//AppContextHelper
