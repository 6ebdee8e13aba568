package com.gaore.sdk.common;

import com.gaore.sdk.bean.GrUserExtraData;

/**
 * Stand-in for the Gaore SDK's user plug-in base (a sign-in service): a plug-in overrides what
 * it supports.
 */
public abstract class GrUserAdapter {

    public void login() {
    }

    public void logout() {
    }

    public void exit() {
    }

    public void submitExtraData(GrUserExtraData data) {
    }

    public boolean isSupportMethod(String method) {
        return false;
    }
}
