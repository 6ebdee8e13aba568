package com.gaore.sdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Gaore SDK's thread helper (a sign-in and billing service).
 */
public class HandlerUtil {

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
