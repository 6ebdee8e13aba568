package com.gr.sdk;

import com.gaore.sdk.bean.GrPayParams;
import com.gaore.sdk.bean.GrSDKParams;
import com.gaore.sdk.bean.GrTokenBean;
import com.gaore.sdk.bean.GrUserExtraData;
import com.gaore.sdk.common.GrSDK;
import com.gaore.sdk.common.GrSDKCallBack;

/**
 * 渠道SDK基类: SDKUser and SDKPay call the public entry points, each hands its job to the
 * channel's hook of the same name.
 */
public abstract class BaseSDK {

    public enum SDKState {
        StateDefault,
        StateInited,
        StateLogined
    }

    protected SDKState state = SDKState.StateDefault;

    public void initSDK(GrSDKParams params) {
        getParams(params);
        // A good token from the Gaore login check ends the channel login.
        GrSDK.getInstance().addCallBack(new GrSDKCallBack() {
            @Override
            public void onLoginResult(GrTokenBean bean) {
                if (bean.isSuc()) {
                    getTokenSuccess(bean.getToken());
                }
            }
        });
        init();
    }

    public void loginSDK() {
        login();
    }

    public void logoutSDK() {
        logout();
    }

    public void exitSDK() {
        exit();
    }

    public void paySDK(GrPayParams params) {
        pay(params);
    }

    public void submitExtraDataSDK(GrUserExtraData data) {
        submitExtraData(data);
    }

    protected abstract void getParams(GrSDKParams params);

    protected abstract void init();

    protected abstract void login();

    protected abstract void logout();

    protected abstract void exit();

    protected abstract void pay(GrPayParams params);

    protected abstract void submitExtraData(GrUserExtraData data);

    protected abstract void getTokenSuccess(String token);
}
