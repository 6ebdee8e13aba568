package com.quicksdk.notifier;

/**
 * Stand-in for the QuickSDK channel's init notifier (a sign-in and billing service).
 */
public interface InitNotifier {

    void onSuccess();

    void onFailed(String code, String message);
}
