package com.gr.sdk.util;

import android.util.Log;

/**
 * The channel plug-in's log: everything goes to android.util.Log under one tag.
 */
public class MLogUtil {

    private static final String TAG = "GrQuickSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
