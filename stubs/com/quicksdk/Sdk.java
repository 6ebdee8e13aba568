/*
 * One lazily made Sdk; init reads the init notifier when called, not when the delayed answer
 * fires, and fails if the product code or key is null or empty; exit reports success at once.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.notifier.InitNotifier;

/**
 * Stand-in for the QuickSDK channel SDK's entry (a sign-in and billing service): init answers
 * on the main looper a moment later, as the channel does after its network call; the lifecycle
 * calls are logged under the tag "Sdk".
 */
public class Sdk {

    public static final long INIT_MILLIS = 300;

    private static Sdk instance;

    public static Sdk getInstance() {
        if (instance == null) {
            instance = new Sdk();
        }
        return instance;
    }

    public void init(Activity activity, final String productCode, final String productKey) {
        final InitNotifier notifier = QuickSDK.getInstance().initNotifier;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
                notifier.onFailed("-1", "product code or key missing");
            } else {
                notifier.onSuccess();
            }
        }, INIT_MILLIS);
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    public void onCreate(Activity activity) {
        log("onCreate");
    }

    public void onStart(Activity activity) {
        log("onStart");
    }

    public void onRestart(Activity activity) {
        log("onRestart");
    }

    public void onResume(Activity activity) {
        log("onResume");
    }

    public void onPause(Activity activity) {
        log("onPause");
    }

    public void onStop(Activity activity) {
        log("onStop");
    }

    public void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult");
    }

    private static void log(String call) {
        Log.i("Sdk", call);
    }
}
