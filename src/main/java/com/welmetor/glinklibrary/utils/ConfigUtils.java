/*
 * A lazily created singleton: the first getInstance reads the properties file and later calls
 * reuse it, while synchronized keeps two threads from loading it twice.
 */
package com.welmetor.glinklibrary.utils;

import java.io.InputStream;
import java.util.Properties;

/**
 * The library's settings, read once from glink_config.properties on the class path.
 */
public class ConfigUtils {
    private static ConfigUtils instance;

    private final Properties properties = new Properties();

    private ConfigUtils() {
        try (InputStream in = ConfigUtils.class.getClassLoader().getResourceAsStream("glink_config.properties")) {
            // A missing file gives a null stream, so load throws and the catch logs it; every
            // later getValue then returns null instead of failing.
            properties.load(in);
        } catch (Exception e) {
            ADLog.log_E("glink_config.properties not read : " + e);
        }
    }

    public static synchronized ConfigUtils getInstance() {
        if (instance == null)
            instance = new ConfigUtils();
        return instance;
    }

    /**
     * The value under key, or null when the config has none.
     */
    public String getValue(String key) {
        return properties.getProperty(key);
    }
}
