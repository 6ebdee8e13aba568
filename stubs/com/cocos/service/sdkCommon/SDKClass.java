package com.cocos.service.sdkCommon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cocos.service.sdkCommon.accountView.AccountViewParams;
import com.cocos.service.sdkCommon.accountView.IAccountViewRespListener;
import com.cocos.service.sdkCommon.login.ILoginRespListener;
import com.cocos.service.sdkCommon.login.LoginReq;
import com.cocos.service.sdkCommon.logout.ILogoutRespListenner;
import com.cocos.service.sdkCommon.pay.IPayRespListener;
import com.cocos.service.sdkCommon.pay.PayReq;
import com.cocos.service.sdkCommon.roleInfo.RoleInfo;

/**
 * Stand-in for the Cocos service framework's service base (the host): it keeps the activity it
 * was started with; each call does nothing until a service overrides it.
 */
public class SDKClass {

    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    public Activity getCurrentActivity() {
        return (Activity) context;
    }

    public void login(LoginReq userInfo, ILoginRespListener cbListener) {
    }

    public void logout(ILogoutRespListenner cbListener) {
    }

    public void pay(PayReq product, IPayRespListener cbListener) {
    }

    public void reportRoleInfo(RoleInfo roleInfo) {
    }

    public void accountView(AccountViewParams params, IAccountViewRespListener cbListener) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
