package com.gaore.sdk.utils;

import java.util.UUID;

/**
 * Stand-in for the Gaore SDK's device helper (a sign-in service): one id for this install.
 */
public class Util {

    private static final String DEVICE_ID = UUID.randomUUID().toString();

    public static String getDeviceParams() {
        return DEVICE_ID;
    }
}
