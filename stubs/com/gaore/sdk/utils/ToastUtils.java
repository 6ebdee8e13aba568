package com.gaore.sdk.utils;

import android.widget.Toast;

import com.gaore.sdk.common.GrSDK;

/**
 * Stand-in for the Gaore SDK's toast helper (a sign-in and billing service).
 */
public class ToastUtils {

    public static void toastShow(String msg) {
        Toast.makeText(GrSDK.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
