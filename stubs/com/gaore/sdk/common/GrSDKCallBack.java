package com.gaore.sdk.common;

import com.gaore.sdk.bean.GrTokenBean;

import java.util.List;

/**
 * Stand-in for the Gaore SDK's callback to the game (a sign-in and billing service): each
 * answer does nothing until overridden.
 */
public class GrSDKCallBack {

    public void onInitResult(int code) {
    }

    public void onInitUserPluginResult(int code) {
    }

    public void onLoginResult(GrTokenBean loginResultBean) {
    }

    public void onLoginCancel() {
    }

    public void onPayResult(int code) {
    }

    public void onLogoutResult(int code) {
    }

    public void onExit() {
    }

    public void onPermissionsResult(int code) {
    }

    public void onGranted(int code, List<String> grantedPermission, boolean hasWritePermission) {
    }

    public void onDenied(int code, List<String> deniedPermission, boolean hasDeniedPermissionWithoutAssureCheckBox) {
    }
}
