package com.quicksdk.notifier;

/**
 * Stand-in for the QuickSDK channel's exit notifier (a sign-in and billing service).
 */
public interface ExitNotifier {

    void onSuccess();

    void onFailed(String code, String message);
}
