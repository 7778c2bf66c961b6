/*
 * Stand-in for the ad SDK's cache entry: an ad placement to keep loaded.
 */
package cn.alletia.nga.cache;

public class AdCache {

    public int type;

    public String codeId;

    @Override
    public String toString() {
        return "AdCache{type=" + type + ", codeId=" + codeId + "}";
    }
}
