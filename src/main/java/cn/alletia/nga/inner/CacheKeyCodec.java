/*
 * Converts text to Base64 of its UTF-8 bytes and back, passing null straight through. decode also
 * returns null for input that is not Base64, so callers treat a null result as an unreadable
 * entry.
 */
package cn.alletia.nga.inner;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 缓存键值编码：UTF-8字节的Base64
 */
public class CacheKeyCodec {

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        // NO_WRAP keeps the encoded text on one line with no line breaks, and decode reads with
        // the same flag.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Returns null for null and for text that is not Base64.
     */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
