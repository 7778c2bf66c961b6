/*
 * Holds one eagerly created, process-wide configuration object that callers read and change
 * directly through its public fields.
 */
package cn.alletia.nga.inner;

/**
 * SDK配置管理
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    /**
     * The same Config object is returned on every call, so a change to preLoad lasts for the rest
     * of the process.
     */
    private final Config config = new Config();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /**
         * 是否预加载广告，默认开启
         */
        public boolean preLoad = true;
    }
}
