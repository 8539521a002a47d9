package com.welretia.sdk;

import java.util.Properties;

import lombok.Data;

/**
 * The game's settings, as java.util.Properties.
 */
@Data
public class SDKParams {
    private final Properties properties;

    /**
     * Null for an absent key, as Properties.getProperty gives.
     */
    public String getString(String key) {
        return properties.getProperty(key);
    }

    /**
     * An absent key reads as false.
     */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(properties.getProperty(key));
    }
}
