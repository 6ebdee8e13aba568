package com.gaore.sdk.bean;

import android.os.Bundle;

/**
 * Stand-in for the Gaore SDK's parameters (a sign-in and billing service): the app's meta-data,
 * where a numeric value still comes back as a String from getString.
 */
public class GrSDKParams {

    private final Bundle metaData;

    public GrSDKParams(Bundle metaData) {
        this.metaData = metaData;
    }

    public int getInt(String key) {
        Object value = metaData.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public String getString(String key) {
        Object value = metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
