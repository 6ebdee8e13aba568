/*
 * Adapts the GrAPI account and payment SDK to the SDKClass contract. init starts the SDK and
 * registers one GrSDKCallBack. The login, pay and logout methods store the caller's listener and
 * then fire the matching GrAPI request. Results arrive later on that callback, which turns them
 * into LoginResp, PayResp or LogoutResp objects with code 0 for success and nonzero otherwise, and
 * hands them to the stored listener or, for login and logout when none is set, to script through
 * JsbBridgeUtil. The _initSucc flag written by the init callback gates login, so init must
 * complete first, and the lifecycle overrides forward each Activity event to the matching GrAPI
 * hook.
 */
package com.cocos.service.wraps;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.cocos.service.SDKWrapper;
import com.cocos.service.sdkCommon.SDKClass;
import com.cocos.service.sdkCommon.accountView.AccountViewParams;
import com.cocos.service.sdkCommon.accountView.IAccountViewRespListener;
import com.cocos.service.sdkCommon.login.ILoginRespListener;
import com.cocos.service.sdkCommon.login.LoginReq;
import com.cocos.service.sdkCommon.login.LoginResp;
import com.cocos.service.sdkCommon.logout.ILogoutRespListenner;
import com.cocos.service.sdkCommon.logout.LogoutResp;
import com.cocos.service.sdkCommon.pay.IPayRespListener;
import com.cocos.service.sdkCommon.pay.PayReq;
import com.cocos.service.sdkCommon.pay.PayResp;
import com.cocos.service.sdkCommon.roleInfo.RoleInfo;
import com.cocos.service.utils.GlobalFuncUtil;
import com.cocos.service.utils.utils.DxLog;
import com.cocos.service.utils.utils.JsbBridgeUtil;
import com.gaore.sdk.GrAPI;
import com.gaore.sdk.bean.GrPayParams;
import com.gaore.sdk.bean.GrTokenBean;
import com.gaore.sdk.bean.GrUserExtraData;
import com.gaore.sdk.common.GrSDKCallBack;

import java.util.List;

import org.json.JSONObject;

public class GaoreSdkWrap extends SDKClass {
    String LOG_TAG = "GaoreSdkWrap";
    /**
     * Boxed flag written only inside onInitResult; it stays false until the SDK reports code 0,
     * and login reads it to decide whether grLogin is called at all.
     */
    Boolean _initSucc = false;

    /**
     * Each listener is overwritten by the latest login, logout or pay call, so a result goes to
     * whichever caller asked last; the login and logout callbacks check for null and fall back to
     * script events.
     */
    ILoginRespListener _loginCbListener = null;
    ILogoutRespListenner _logoutCbListener = null;
    IPayRespListener _payCbListener = null;

    @Override
    public void init(Context context) {
        super.init(context);

        // init gaore sdk
        Log.i(LOG_TAG, "==>init()  ");
        // The saved instance state comes from SDKWrapper and is given to grOnCreate before
        // grInitSDK runs, so the SDK sees the Activity creation before initialisation.
        GrAPI.getInstance().grOnCreate(SDKWrapper.shared().getSavedInstanceState());
        GrAPI.getInstance().grPrintVersion();

        // This one callback object receives every later asynchronous result; its methods read the
        // listener fields at delivery time, not when init runs.
        GrAPI.getInstance().grInitSDK(getCurrentActivity(), new GrSDKCallBack() {
            @Override
            public void onInitResult(int code) {
                super.onInitResult(code);
                Log.i(LOG_TAG, "==>onInitResult() result " + code);
                // Only code 0 counts as success; any other value, including a later failing
                // report, sets the flag back to false.
                if (code == 0) {
                    Log.i(LOG_TAG, "init success");
                    _initSucc = true;
                } else {
                    Log.i(LOG_TAG, "init fail");
                    _initSucc = false;
                }
            }

            @Override
            public void onInitUserPluginResult(int code) {
                super.onInitUserPluginResult(code);
            }

            @Override
            public void onLoginResult(GrTokenBean loginResultBean) {
                super.onLoginResult(loginResultBean);
                Log.i(LOG_TAG, "==>onLoginResult() succ tokenInfo : "+loginResultBean);

                // An empty JSONObject is the payload on both paths; token, user id and game id
                // travel through setters instead.
                JSONObject jsobj = new JSONObject();
                if(loginResultBean.isSuc()) {
                    LoginResp resp = new LoginResp(0, loginResultBean.getMsg(), jsobj);
                    resp.setToken(loginResultBean.getToken());
                    // Concatenating with an empty string turns whatever getUserID returns into a
                    // String.
                    resp.setUserId(""+loginResultBean.getUserID());
                    // The game id is read from the app's manifest meta-data under GAORE_GAME_ID,
                    // with an empty default when the entry is absent.
                    resp.setAppGameId(GlobalFuncUtil.getAppMetaDataString(getCurrentActivity(), "GAORE_GAME_ID", ""));
                    if(_loginCbListener!=null)
                    { _loginCbListener.onResp(resp); }
                    else
                    { JsbBridgeUtil.sendToScript("sdkLoginCb", resp); }
                }
                else {
                    Log.i(LOG_TAG, "==>onLoginResult() fail");
                    // Failure uses code 1 and keeps the SDK's message, so script can tell it apart
                    // from a cancel (2) and an uninitialised SDK (4).
                    LoginResp resp = new LoginResp(1, loginResultBean.getMsg(), jsobj);
                    if(_loginCbListener!=null)
                    { _loginCbListener.onResp(resp); }
                    else
                    { JsbBridgeUtil.sendToScript("sdkLoginCb", resp); }
                }

            }

            @Override
            public void onPayResult (int code) {
                super.onPayResult(code);

                JSONObject jsobj = new JSONObject();
                Log.i(LOG_TAG, "==>onPayResult() result " + code);
                // Any code other than success is reported as failure code 1.
                if (code == -962) { //success
                    PayResp resp = new PayResp(0, "支付成功", jsobj);
                    // Pay results have no script fallback; they go only to the listener stored by
                    // the last pay call.
                    _payCbListener.onResp(resp);
                }
                else {//order failed (-961) or any other code
                    PayResp resp = new PayResp(1, "支付失败", jsobj);
                    _payCbListener.onResp(resp);
                }
            }
            @Override
            public void onLogoutResult(int code) {
                super.onLogoutResult(code);
                Log.i(LOG_TAG, "==>onLogoutResult() success");

                JSONObject jsobj = new JSONObject();
                // Only -981 maps to success code 0; every other logout code becomes code 1.
                if (code == -981) {
                    LogoutResp resp = new LogoutResp(0, "退出成功", jsobj);
                    if(_logoutCbListener!=null)
                    { _logoutCbListener.onResp(resp); }
                    else
                    { JsbBridgeUtil.sendToScript("sdkLogoutCb", resp); }
                }
                else {
                    Log.i(LOG_TAG, "==>onLogoutResult() fail");
                    LogoutResp resp = new LogoutResp(1, "退出失败", jsobj);
                    if(_logoutCbListener!=null)
                    { _logoutCbListener.onResp(resp); }
                    else
                    { JsbBridgeUtil.sendToScript("sdkLogoutCb", resp); }
                }

            }
            @Override
            public void onExit() {
                super.onExit();
                // Finishing the Activity and then calling System.exit(0) ends the whole process,
                // not just the current screen.
                getCurrentActivity().finish();
                System.exit(0);
            }

            @Override
            public void onLoginCancel() {
                Log.i(LOG_TAG, "==>onLoginCancel()");
                super.onLoginCancel();

                JSONObject jsobj = new JSONObject();
                // Cancel is reported with code 2, separate from failure code 1, through the same
                // listener-or-script route as a login result.
                LoginResp resp = new LoginResp(2, "取消登录", jsobj);
                if(_loginCbListener!=null)
                { _loginCbListener.onResp(resp); }
                else
                { JsbBridgeUtil.sendToScript("sdkLoginCb", resp); }
            }

            @Override
            public void onPermissionsResult(int code) {
                super.onPermissionsResult(code);
            }

            @Override
            public void onGranted(int code, List<String> grantedPermission, boolean hasWritePermission) {
                super.onGranted(code, grantedPermission, hasWritePermission);
            }

            @Override
            public void onDenied(int code, List<String> deniedPermission, boolean hasDeniedPermissionWithoutAssureCheckBox) {
                super.onDenied(code, deniedPermission, hasDeniedPermissionWithoutAssureCheckBox);
            }
        });
    }

    @Override
    public void login(LoginReq userInfo, ILoginRespListener cbListener) {
        _loginCbListener = cbListener;

        Log.i(LOG_TAG, "==>login()  inited: " + _initSucc.toString());
        // Before init succeeds the request never reaches GrAPI; the caller gets code 4 at once,
        // with a null payload rather than an empty JSONObject.
        if (_initSucc) {
            GrAPI.getInstance().grLogin(getCurrentActivity());
        } else {
            LoginResp resp = new LoginResp(4, "初始化失败", null);
            _loginCbListener.onResp(resp);
        }
    }

    @Override
    public void pay(PayReq product, IPayRespListener cbListener) {
        _payCbListener = cbListener;

        GrPayParams payParams = new GrPayParams();
        payParams.setBuyNum(1);//the num of product , usually 1
        // Buy count and coin count are fixed at 1 and 100 regardless of the request.
        payParams.setCoinNum(100);
        payParams.setExtension(product.getExtraInfo());
        // Price and role level arrive as strings and are parsed here; a non-numeric value throws
        // NumberFormatException before grPay runs, leaving only the listener field updated.
        payParams.setPrice(Integer.parseInt(product.getnPrice()));
        payParams.setProductId(product.getProductId());
        payParams.setProductName(product.getProductName());
        payParams.setProductDesc(product.getProductDesc());
        payParams.setRoleId(product.getRoleId());
        payParams.setRoleLevel(Integer.parseInt(product.getRoleLevel()));
        payParams.setRoleName(product.getRoleName());
        payParams.setServerId(product.getServerId());
        payParams.setServerName(product.getServerName());
        payParams.setVip(product.getVipLv());

        DxLog.i(LOG_TAG, "==>pay()  ext=" + payParams.getExtension()
                + "'productId=" + payParams.getProductId()
                + "'productName=" + payParams.getProductName());

        // grPay returns without a result; the outcome arrives later on onPayResult in the init
        // callback.
        GrAPI.getInstance().grPay(getCurrentActivity(), payParams);
    }

    @Override
    public void logout(ILogoutRespListenner cbListener) {
        _logoutCbListener = cbListener;

        Log.i(LOG_TAG, "==>logout()  ");
        // The outcome is delivered later to onLogoutResult, which reads the listener stored just
        // above.
        GrAPI.getInstance().grLogout(getCurrentActivity());
    }

    @Override
    public void reportRoleInfo(RoleInfo roleInfo) {
        GrUserExtraData roleData = new GrUserExtraData();
        // map the game's event type to the SDK's data type
        roleData.setDataType(roleInfo.getEventType().equals("0") ?  1
            : roleInfo.getEventType().equals("1") ?  2
            : roleInfo.getEventType().equals("2") ?  3
            : roleInfo.getEventType().equals("3") ?  4
            : roleInfo.getEventType().equals("4") ?  6
            : roleInfo.getEventType().equals("100") ? 5
            : 0);
        roleData.setServerID(roleInfo.getServerId());
        roleData.setServerName(roleInfo.getServerName());
        roleData.setRoleName(roleInfo.getRoleName());
        roleData.setRoleLevel(roleInfo.getRoleLevel());
        roleData.setRoleID(roleInfo.getRoleId());
        // The order id is filled with the role id, and on the guild lines below both id and name
        // take the party name.
        roleData.setOrderId(roleInfo.getRoleId());
        // Total charge, creation time, fight value and VIP level are all parsed from strings, so
        // any non-numeric value throws before grSubmitExtendData is reached.
        roleData.setMoney(Integer.parseInt(roleInfo.getTotalCharge()));
        roleData.setMoneyNum(roleInfo.getDiamond());
        // Integer division by 1000 drops the remainder, so 5999 becomes 5.
        roleData.setRoleCreateTime(Long.parseLong(roleInfo.getRoleCreateTime()) / 1000L);
        roleData.setGuildId(roleInfo.getPartyName());
        roleData.setGuildName(roleInfo.getPartyName());
        // From here on, fields the role data does not supply are set to constants: zero ids, a
        // guild level of "0", a null leader and placeholder text.
        roleData.setGuildLevel("0");//仙盟等级
        roleData.setGuildLeader(null);//军团长
        roleData.setPower(Long.parseLong(roleInfo.getFightValue()));// 武力值
        roleData.setProfessionid(0);//职业id
        roleData.setProfession("无");//职业名
        roleData.setGender("无");//性别
        roleData.setProfessionroleid(0);//职位id
        roleData.setProfessionrolename("无");//职位名
        roleData.setVip(Integer.parseInt(roleInfo.getVipLevel()));//VIP等级
        roleData.setGuildroleid(0);//仙盟职位ID
        roleData.setGuildrolename("无");//仙盟职位名称
        roleData.setReincarnationLevel(0);
        Log.i(LOG_TAG, "==>reportRoleInfo() params: "+ roleData.toString());

        GrAPI.getInstance().grSubmitExtendData(getCurrentActivity(), roleData);
    }

    @Override
    public void accountView(AccountViewParams product, IAccountViewRespListener cbListener) {
        // The params and listener are not used; the dialog is opened and no response is sent back
        // to the caller.
        GrAPI.getInstance().grShowAccountDialog(getCurrentActivity());
    }

    @Override
    public void onStart() {
        // Each lifecycle override below runs the SDKClass base method first and then the matching
        // GrAPI hook, in that order.
        super.onStart();
        GrAPI.getInstance().grOnStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        GrAPI.getInstance().grOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GrAPI.getInstance().grOnResume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GrAPI.getInstance().grOnNewIntent(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        GrAPI.getInstance().grOnStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GrAPI.getInstance().grOnDestroy();
    }


    @Override
    public void onRestart() {
        super.onRestart();
        GrAPI.getInstance().grOnRestart();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GrAPI.getInstance().grOnConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        GrAPI.getInstance().grOnSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Unlike the other hooks, this one also passes the current Activity along with the result
        // values.
        GrAPI.getInstance().grOnActivityResult(requestCode, resultCode, data, getCurrentActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome is handed to GrAPI with the current Activity; the onGranted and
        // onDenied callbacks in init only call their super methods.
        GrAPI.getInstance().grOnRequestPermissionsResult(getCurrentActivity(), requestCode, permissions, grantResults); // 权限结果回调

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DxLog.d("SDKClass", "onBackPressed");
        // grExit hands the back press to the SDK; when it reports exit, onExit in the init
        // callback finishes the Activity and stops the process.
        GrAPI.getInstance().grExit(getCurrentActivity());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);
        DxLog.d("SDKClass", "==> onKeyDown: " + keyCode);

        // The back key also triggers grExit here; the method returns false whatever
        // super.onKeyDown returned, so the key is reported as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GrAPI.getInstance().grExit(getCurrentActivity());
        }

        return false;
    }
}
