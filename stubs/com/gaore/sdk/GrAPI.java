package com.gaore.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.gaore.sdk.bean.GrPayParams;
import com.gaore.sdk.bean.GrTokenBean;
import com.gaore.sdk.bean.GrUserExtraData;
import com.gaore.sdk.common.GrSDK;
import com.gaore.sdk.common.GrSDKCallBack;
import com.gaore.sdk.common.GrUserAdapter;
import com.gaore.sdk.interfaces.GRActivityCallback;
import com.gaore.sdk.pluginInterface.GRPay;
import com.gaore.sdk.utils.LogUtil;

import java.util.function.Consumer;

/**
 * Stand-in for the Gaore SDK's API (a sign-in and billing service): it loads the user and pay
 * plug-ins named in the app's meta-data (GR_USER_PLUGIN, GR_PAY_PLUGIN), hands the game's calls
 * to them when they support the call, gives each order an id (the order server's part) and
 * hands the activity's events to the callback that the plug-in registered.
 */
public class GrAPI {

    private static GrAPI instance;

    private GrUserAdapter user;
    private GRPay pay;
    private int orders;

    public static GrAPI getInstance() {
        if (instance == null) {
            instance = new GrAPI();
        }
        return instance;
    }

    public void grOnAppCreate(Application application) {
        LogUtil.i("grOnAppCreate");
    }

    public void grOnAppAttachBaseContext(Application application, Context base) {
        LogUtil.i("grOnAppAttachBaseContext");
    }

    public void grOnAppConfigurationChanged(Application application, Configuration newConfig) {
        LogUtil.i("grOnAppConfigurationChanged");
    }

    public void grPrintVersion() {
        LogUtil.i("GrAPI stand-in");
    }

    public void grInitSDK(Activity activity, GrSDKCallBack callBack) {
        GrSDK.getInstance().init(activity, callBack);
        user = (GrUserAdapter) plugin(activity, "GR_USER_PLUGIN");
        pay = (GRPay) plugin(activity, "GR_PAY_PLUGIN");
    }

    private Object plugin(Activity activity, String key) {
        try {
            return Class.forName(GrSDK.getInstance().getSDKParams().getString(key))
                    .getConstructor(Activity.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("plug-in " + key, e);
        }
    }

    public void grLogin(Activity activity) {
        if (user.isSupportMethod("login")) {
            user.login();
        }
    }

    public void grLogout(Activity activity) {
        if (user.isSupportMethod("logout")) {
            user.logout();
        }
    }

    public void grExit(Activity activity) {
        if (user.isSupportMethod("exit")) {
            user.exit();
        }
    }

    public void grSubmitExtendData(Activity activity, GrUserExtraData data) {
        if (user.isSupportMethod("submitExtraData")) {
            user.submitExtraData(data);
        }
    }

    public void grPay(Activity activity, GrPayParams params) {
        params.setOrderID("GR" + System.currentTimeMillis() + (++orders));
        if (pay.isSupportMethod("pay")) {
            pay.pay(params);
        }
    }

    public void grShowAccountDialog(Activity activity) {
        GrTokenBean account = GrSDK.getInstance().getUser();
        new AlertDialog.Builder(activity)
                .setTitle("账号中心")
                .setMessage(account == null ? "未登录" : "用户ID: " + account.getUserID())
                .setPositiveButton("关闭", null)
                .show();
    }

    private void forward(Consumer<GRActivityCallback> call) {
        GRActivityCallback callback = GrSDK.getInstance().getActivityCallback();
        if (callback != null) {
            call.accept(callback);
        }
    }

    public void grOnCreate(Bundle savedInstanceState) {
        forward(c -> c.onCreate(savedInstanceState));
    }

    public void grOnStart() {
        forward(GRActivityCallback::onStart);
    }

    public void grOnRestart() {
        forward(GRActivityCallback::onRestart);
    }

    public void grOnResume() {
        forward(GRActivityCallback::onResume);
    }

    public void grOnPause() {
        forward(GRActivityCallback::onPause);
    }

    public void grOnStop() {
        forward(GRActivityCallback::onStop);
    }

    public void grOnDestroy() {
        forward(GRActivityCallback::onDestroy);
    }

    public void grOnNewIntent(Intent intent) {
        forward(c -> c.onNewIntent(intent));
    }

    public void grOnConfigurationChanged(Configuration newConfig) {
        forward(c -> c.onConfigurationChanged(newConfig));
    }

    public void grOnSaveInstanceState(Bundle outState) {
        forward(c -> c.onSaveInstanceState(outState));
    }

    public void grOnActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        forward(c -> c.onActivityResult(requestCode, resultCode, data));
    }

    public void grOnRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        forward(c -> c.onRequestPermissionsResult(requestCode, permissions, grantResults));
    }
}
