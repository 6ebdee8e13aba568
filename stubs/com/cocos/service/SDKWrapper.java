package com.cocos.service;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cocos.service.sdkCommon.SDKClass;
import com.cocos.service.utils.GlobalFuncUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cocos service framework's registry (the host): it creates each service that
 * the app's meta-data names (COCOS_SERVICES, comma-separated), starts it with the activity and
 * hands it the activity's events; the script side reaches a service through getSDKClassList.
 */
public class SDKWrapper {

    private static SDKWrapper instance;

    private final List<SDKClass> sdkClasses = new ArrayList<>();
    private Bundle savedInstanceState;

    public static SDKWrapper shared() {
        if (instance == null) {
            instance = new SDKWrapper();
        }
        return instance;
    }

    public void init(Activity activity, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        for (String name : GlobalFuncUtil.getAppMetaDataString(activity, "COCOS_SERVICES", "").split(",")) {
            try {
                SDKClass sdk = (SDKClass) Class.forName(name.trim()).getConstructor().newInstance();
                sdkClasses.add(sdk);
                sdk.init(activity);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("service " + name, e);
            }
        }
    }

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    public List<SDKClass> getSDKClassList() {
        return sdkClasses;
    }

    public void onStart() {
        sdkClasses.forEach(SDKClass::onStart);
    }

    public void onRestart() {
        sdkClasses.forEach(SDKClass::onRestart);
    }

    public void onResume() {
        sdkClasses.forEach(SDKClass::onResume);
    }

    public void onPause() {
        sdkClasses.forEach(SDKClass::onPause);
    }

    public void onStop() {
        sdkClasses.forEach(SDKClass::onStop);
    }

    public void onDestroy() {
        sdkClasses.forEach(SDKClass::onDestroy);
    }

    public void onBackPressed() {
        sdkClasses.forEach(SDKClass::onBackPressed);
    }

    public void onNewIntent(Intent intent) {
        sdkClasses.forEach(sdk -> sdk.onNewIntent(intent));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        sdkClasses.forEach(sdk -> sdk.onActivityResult(requestCode, resultCode, data));
    }

    public void onConfigurationChanged(Configuration newConfig) {
        sdkClasses.forEach(sdk -> sdk.onConfigurationChanged(newConfig));
    }

    public void onSaveInstanceState(Bundle outState) {
        sdkClasses.forEach(sdk -> sdk.onSaveInstanceState(outState));
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        sdkClasses.forEach(sdk -> sdk.onRequestPermissionsResult(requestCode, permissions, grantResults));
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        for (SDKClass sdk : sdkClasses) {
            handled |= sdk.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
