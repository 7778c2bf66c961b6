/*
 * Writes debug-level messages to the Android log under the caller's tag.
 */
package cn.alletia.nga.inner;

import android.util.Log;

/**
 * 日志工具类
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
