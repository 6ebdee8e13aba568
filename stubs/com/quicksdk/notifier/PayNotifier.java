package com.quicksdk.notifier;

/**
 * Stand-in for the QuickSDK channel's pay notifier (a sign-in and billing service).
 */
public interface PayNotifier {

    void onSuccess(String orderId, String productId, String extrasParams);

    void onFailed(String orderId, String message, String extrasParams);

    void onCancel(String orderId);
}
