package com.cocos.service.utils.utils;

import android.util.Log;

/**
 * Stand-in for the Cocos service framework's log (the host).
 */
public class DxLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
