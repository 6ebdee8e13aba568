package com.quicksdk.notifier;

/**
 * Stand-in for the QuickSDK channel's logout notifier (a sign-in and billing service).
 */
public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String code, String message);
}
