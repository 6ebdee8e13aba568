package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

/**
 * Stand-in for the QuickSDK channel's billing (a billing service): it keeps the order and role
 * it got and answers unpaid; only a test's own call sets paid.
 */
public class Payment {

    private static Payment instance;

    public OrderInfo orderInfo;
    public GameRoleInfo roleInfo;
    public boolean paid;

    public static Payment getInstance() {
        if (instance == null) {
            instance = new Payment();
        }
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        this.orderInfo = orderInfo;
        this.roleInfo = roleInfo;
        PayNotifier notifier = QuickSDK.getInstance().payNotifier;
        if (paid) {
            notifier.onSuccess(orderInfo.cpOrderID, orderInfo.goodsID, orderInfo.extrasParams);
        } else {
            notifier.onFailed(orderInfo.cpOrderID, "unpaid", orderInfo.extrasParams);
        }
    }
}
