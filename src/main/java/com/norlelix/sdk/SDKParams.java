package com.norlelix.sdk;

import java.util.Properties;

/** The SDK's settings, read from the assets file by LinkSDK. */
public class SDKParams {
    private final Properties params;

    public SDKParams(Properties params) {
        this.params = params;
    }

    /** The value of the key, or null when it is absent. */
    public String getString(String key) {
        return params.getProperty(key);
    }

    /** The value of the key as a Boolean, or null when it is absent. */
    public Boolean getBoolean(String key) {
        String value = getString(key);
        return value == null ? null : Boolean.valueOf(value);
    }
}
