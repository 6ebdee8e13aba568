/*
 * User plug-in for the GR framework that passes login, logout, exit and role-report calls to the
 * QuickSDK singleton. Building the plug-in also starts QuickSDK initialization with the
 * framework's SDK parameters, so channel init begins as soon as the framework creates this object.
 */
package com.gr.sdk;

import android.app.Activity;

import com.gaore.sdk.bean.GrUserExtraData;
import com.gaore.sdk.common.GrSDK;
import com.gaore.sdk.common.GrUserAdapter;
import com.gaore.sdk.utils.AppUtils;
import com.gr.sdk.control.QuickSDK;

public class SDKUser extends GrUserAdapter {

    private String[] supportedMethods;

    public SDKUser(Activity activity) {
        supportedMethods = new String[]{
                "login",  //登录
                "logout",  //切换账号
                "exit",    //退出游戏
                "submitExtraData"  //上传角色信息
        };
        // Runs on construction, so QuickSDK receives GrSDK's parameters before any login, logout
        // or exit call from this plug-in.
        QuickSDK.getInstance().initSDK(GrSDK.getInstance().getSDKParams());
    }
    /**
     * 渠道登录
     */
    @Override
    public void login() {
        QuickSDK.getInstance().loginSDK();
    }

    /**
     * 退出游戏
     */
    @Override
    public void exit() {
        QuickSDK.getInstance().exitSDK();

    }

    /**
     * 支持的功能列表，通过返回 true/false
     * 来标识是否支持相关方法
     *
     * @param method
     * @return
     */
    @Override
    public boolean isSupportMethod(String method) {
        // Lookup against the four names above: "login" returns true, while "pay" or any other name
        // returns false.
        return AppUtils.contain(supportedMethods, method);
    }

    /**
     * 切换账号
     */
    @Override
    public void logout() {
        QuickSDK.getInstance().logoutSDK();
    }
    /**
     * 上传角色信息
     *
     * @param gameRoleInfo 角色信息
     */
    @Override
    public void submitExtraData(GrUserExtraData gameRoleInfo) {
        QuickSDK.getInstance().submitExtraDataSDK(gameRoleInfo);

    }
}
