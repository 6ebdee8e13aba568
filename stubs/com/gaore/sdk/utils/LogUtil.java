package com.gaore.sdk.utils;

import android.util.Log;

/**
 * Stand-in for the Gaore SDK's log (a sign-in and billing service).
 */
public class LogUtil {

    public static void i(String msg) {
        Log.i("GrSDK", msg);
    }
}
