package com.gaore.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.gaore.sdk.bean.GrSDKParams;
import com.gaore.sdk.bean.GrTokenBean;
import com.gaore.sdk.interfaces.GRActivityCallback;
import com.gaore.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Gaore SDK's core and its login server (a sign-in and billing service): it
 * keeps the game's activity and callbacks, turns the plug-in's result codes into the callbacks'
 * calls, and checks a channel login token.
 */
public class GrSDK {

    private static GrSDK instance;

    private Activity context;
    private GrSDKParams params;
    private final List<GrSDKCallBack> callBacks = new ArrayList<>();
    private GRActivityCallback activityCallback;
    private GrTokenBean user;

    public static GrSDK getInstance() {
        if (instance == null) {
            instance = new GrSDK();
        }
        return instance;
    }

    public void init(Activity activity, GrSDKCallBack callBack) {
        context = activity;
        try {
            params = new GrSDKParams(activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        addCallBack(callBack);
    }

    public void addCallBack(GrSDKCallBack callBack) {
        callBacks.add(callBack);
    }

    public Activity getContext() {
        return context;
    }

    /** The app's meta-data. */
    public GrSDKParams getSDKParams() {
        return params;
    }

    public void setActivityCallback(GRActivityCallback callback) {
        activityCallback = callback;
    }

    public GRActivityCallback getActivityCallback() {
        return activityCallback;
    }

    /** The Gaore user of the last good login, or null. */
    public GrTokenBean getUser() {
        return user;
    }

    public void onResult(int code, String msg) {
        LogUtil.i("onResult " + code + ": " + msg);
        for (GrSDKCallBack callBack : callBacks) {
            if (code == 1) {
                callBack.onInitResult(0);
            } else if (code == 2) {
                callBack.onInitResult(1);
            } else if (code == 7) {
                callBack.onLoginResult(new GrTokenBean(false, msg, null, null));
            } else if (code == 10) {
                callBack.onPayResult(-962);
            } else if (code == 11) {
                callBack.onPayResult(-961);
            }
        }
    }

    public void onLogout() {
        for (GrSDKCallBack callBack : callBacks) {
            callBack.onLogoutResult(-981);
        }
    }

    /** The login server's check: a channel token with its user id gives a Gaore user and token. */
    public void onLoginResult(String thirdToken, Context context) {
        GrTokenBean bean;
        try {
            JSONObject json = new JSONObject(thirdToken);
            String openId = json.getString("openid2");
            String token = json.getString("token");
            bean = new GrTokenBean(true, "login success", openId,
                    UUID.nameUUIDFromBytes((openId + ":" + token).getBytes()).toString());
            user = bean;
        } catch (JSONException e) {
            bean = new GrTokenBean(false, "login check failed", null, null);
        }
        for (GrSDKCallBack callBack : callBacks) {
            callBack.onLoginResult(bean);
        }
    }
}
