package com.gaore.sdk.utils;

import java.util.Arrays;

/**
 * Stand-in for the Gaore SDK's app helpers (a sign-in and billing service).
 */
public class AppUtils {

    public static boolean contain(String[] values, String value) {
        return Arrays.asList(values).contains(value);
    }
}
