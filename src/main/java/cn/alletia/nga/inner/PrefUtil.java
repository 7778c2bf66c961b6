/*
 * Reads and writes typed values in private SharedPreferences files, one file per group name, using
 * the context the ad SDK was initialised with. Each call looks that file up again, so the SDK must
 * be initialised before any method here runs.
 */
package cn.alletia.nga.inner;

import android.content.Context;
import android.content.SharedPreferences;

import cn.alletia.nga.NGAdSdk;

import java.util.Map;

/**
 * 本地存储：一个分组一个SharedPreferences文件，取自广告SDK初始化时的上下文
 */
public class PrefUtil {

    private static SharedPreferences prefs(String group) {
        // Opening a group name that has no file yet gives an empty preference set rather than an
        // error.
        return NGAdSdk.getContext().getSharedPreferences(group, Context.MODE_PRIVATE);
    }

    public static Map<String, ?> getAll(String group) {
        // The returned map holds values of mixed types, so callers must check each value's type
        // before using it.
        return prefs(group).getAll();
    }

    public static void putString(String group, String key, String value) {
        // apply updates the in-memory values at once and writes them to disk in the background, so
        // a read right after this call already sees the new value.
        prefs(group).edit().putString(key, value).apply();
    }

    public static int getInt(String group, String key, int defValue) {
        // defValue is returned when the key is absent.
        return prefs(group).getInt(key, defValue);
    }

    public static void putInt(String group, String key, int value) {
        prefs(group).edit().putInt(key, value).apply();
    }

    public static long getLong(String group, String key, long defValue) {
        return prefs(group).getLong(key, defValue);
    }

    public static void putLong(String group, String key, long value) {
        prefs(group).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String group, String key, boolean defValue) {
        return prefs(group).getBoolean(key, defValue);
    }

    public static void putBoolean(String group, String key, boolean value) {
        prefs(group).edit().putBoolean(key, value).apply();
    }
}
