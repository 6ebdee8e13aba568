/*
 * Connects the GR framework's BaseSDK hooks to the QuickSDK channel library. getParams reads the
 * configuration and registers this object for GrSDK activity callbacks. init then sets the
 * orientation, registers the notifiers and starts the channel SDK on the main thread, while login,
 * pay, logout, exit and submitExtraData turn GR data into channel calls. The channel notifiers
 * report back to GrSDK with numeric codes: 1 init success, 2 init failure, 7 login failure, 10 pay
 * success, 11 pay failure or cancel. One lazily created instance holds the shared state:
 * isLoggingIn blocks overlapping logins, mAutoLogin and mUserInfo carry a switched account into
 * the next login, and mExtraData from the last role report is required before pay. Most activity
 * lifecycle callbacks are forwarded to Sdk.
 */
package com.gr.sdk.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.gaore.sdk.bean.GrBaseInfo;
import com.gaore.sdk.bean.GrPayParams;
import com.gaore.sdk.bean.GrSDKParams;
import com.gaore.sdk.bean.GrUserExtraData;
import com.gaore.sdk.common.GrSDK;
import com.gaore.sdk.interfaces.GRActivityCallback;
import com.gaore.sdk.utils.HandlerUtil;
import com.gaore.sdk.utils.ToastUtils;
import com.gaore.sdk.utils.Util;
import com.gr.sdk.BaseSDK;
import com.gr.sdk.util.MLogUtil;
import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONObject;

/**
 * 必接渠道的操作方法
 */
public class QuickSDK extends BaseSDK implements GRActivityCallback {

    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares the same
     * login and role state.
     */
    private static QuickSDK mInstance;

    /**
     * Last role report from submitExtraData. pay refuses to run while this is null, and it takes
     * the balance, guild name and role creation time from here rather than from the pay
     * parameters.
     */
    private GrUserExtraData mExtraData;

    /**
     * init passes true to setIsLandScape only when this equals 1; any other value gives false.
     */
    private int         mOrientation;
    /**
     * Sent as the platflag in the login token after being concatenated into a string, for example
     * 12 becomes "12".
     */
    private int         mChannelId;
    /**
     * Sent as the appid in the login token. Because it is concatenated with "", a missing code
     * becomes the text "null".
     */
    private String      mQuickProductCode;
    private String      mQuickProductKey;

    // 标识是否正在登录，防止重复调用登录接口
    private boolean     isLoggingIn = false;
    // 标识是否自动登录
    private boolean     mAutoLogin = false;
    // 保存当前登录的用户信息
    private UserInfo    mUserInfo;
    // 标识是否初始化成功
    private boolean     isInitSuc = false;

    private QuickSDK() { }

    public static QuickSDK getInstance() {
        if (mInstance == null) {
            mInstance = new QuickSDK();
        }
        return mInstance;
    }

    @Override
    protected void getParams(GrSDKParams params) {
        mOrientation = params.getInt("SCREEN_ORIENTATION");
        mChannelId = params.getInt("GAORE_CHANNELID");
        mQuickProductCode = params.getString("QUICK_PRODUCTCODE");
        mQuickProductKey = params.getString("QUICK_PRODUCTKEY");

        MLogUtil.d( "getParams--mScreen_orientation : " + mOrientation);
        // Routes GrSDK's activity callbacks to the lifecycle overrides at the end of this class.
        GrSDK.getInstance().setActivityCallback(this);
    }
    @Override
    protected void init() {

        // The whole init body runs on the main thread, and both early returns below happen there
        // too.
        HandlerUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                MLogUtil.d("sdk init");

                // While a switched account is waiting to be logged in, init reports success at
                // once without touching the channel SDK.
                if(mAutoLogin){
                    MLogUtil.e("s init sdk auto login : " + mAutoLogin);
                    state = SDKState.StateInited;
                    GrSDK.getInstance().onResult(1, "init success");
                    return;
                }

                // After a successful channel init, later init calls only set StateInited and
                // report code 1 again, so Sdk.init runs once per successful initialization.
                if(isInitSuc) {
                    MLogUtil.e("s init sdk is suc");
                    state = SDKState.StateInited;
                    GrSDK.getInstance().onResult(1, "init success");
                    return;
                }
                // 设置横竖屏，需在init之前调用
                com.quicksdk.QuickSDK.getInstance().setIsLandScape(mOrientation == 1);
                // 设置通知回调
                initQkNotifiers();
                // 初始化
                Sdk.getInstance().init(GrSDK.getInstance().getContext(), mQuickProductCode, mQuickProductKey);
                // The channel SDK gets onCreate, onStart and onResume right after init with the
                // GrSDK context. This is the only place onCreate reaches Sdk, because this class's
                // onCreate override only logs.
                Sdk.getInstance().onCreate(GrSDK.getInstance().getContext());
                Sdk.getInstance().onStart(GrSDK.getInstance().getContext());
                Sdk.getInstance().onResume(GrSDK.getInstance().getContext());
            }
        });
    }
    @Override
    protected void login() {
        MLogUtil.d("sdk login");
        MLogUtil.d("auto login : " + mAutoLogin + ", user info : " + mUserInfo);

        // The guard is set here and cleared by a login cancel or failure, a null login user,
        // logout success, an account switch, or getTokenSuccess. A second call while it is set
        // returns without reporting anything.
        if (isLoggingIn) {
            MLogUtil.d("isLoggingIn");
            return;
        }
        isLoggingIn = true;
        HandlerUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // 切换账号后，免登录
                if(mAutoLogin && mUserInfo != null) {
                    MLogUtil.d("sdk gr login");
                    mAutoLogin = false;
                    grLogin(mUserInfo);
                } else {
                    MLogUtil.d("sdk qk login");
                    User.getInstance().login(GrSDK.getInstance().getContext());
                    mUserInfo = null;
                }
            }
        });
    }

    /**
     * 支付
     * @param params
     */
    @Override
    protected void pay(GrPayParams params) {
        MLogUtil.d("sdk pay");
        // Without a prior role report, pay shows a toast and returns without calling the channel
        // and without sending a pay result to GrSDK.
        if(mExtraData == null) {
            MLogUtil.e("缺少事件上报，角色信息为空 mExtraData = " + mExtraData);
            ToastUtils.toastShow("缺少事件上报，角色信息为空");
            return;
        }
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(params.getServerId());
        roleInfo.setServerName(params.getServerName());
        roleInfo.setGameRoleName(params.getRoleName());
        roleInfo.setGameRoleID(params.getRoleId());
        // A level of 15 becomes "15"; a level of 0 or less becomes an empty string.
        roleInfo.setGameUserLevel(params.getRoleLevel() > 0 ? params.getRoleLevel() + "" : ""); //玩家等级
        roleInfo.setVipLevel(params.getVip() + ""); //VIP等级
        roleInfo.setGameBalance(mExtraData.getMoneyNum());//角色的虚拟币余额
        roleInfo.setPartyName(TextUtils.isEmpty(mExtraData.getGuildName()) ? "default" : mExtraData.getGuildName() ); //军团名称
        roleInfo.setRoleCreateTime(mExtraData.getRoleCreateTime() + ""); //角色创建时间

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(params.getOrderID());                //CP订单号
        orderInfo.setGoodsName(params.getProductName());            //商品名称
        orderInfo.setCount(params.getBuyNum());                     //本次购买商品的数量
        orderInfo.setAmount(params.getPrice());                     //订单总金额
        orderInfo.setGoodsID(params.getProductId());                //商品ID
        orderInfo.setGoodsDesc(params.getProductDesc());            //商品描述
        orderInfo.setExtrasParams(params.getExtension());           //拓展字段

        // The outcome arrives later in PayNotifier, not as a return value.
        Payment.getInstance().pay(GrSDK.getInstance().getContext(), orderInfo, roleInfo);
    }

    /**
     * 登出
     */
    @Override
    protected void logout() {

        MLogUtil.d("s logout sdk auto login : " + mAutoLogin);
        // mAutoLogin is set by an account switch and cleared by the login that follows it, so
        // until then logout does nothing.
        if(mAutoLogin)
            return;

        MLogUtil.d("s logout sdk");
        // The channel logout runs on the main thread. Its success arrives in LogoutNotifier, which
        // calls GrSDK.onLogout and clears isLoggingIn.
        HandlerUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout(GrSDK.getInstance().getContext());
            }
        });

    }

    /**
     * 退出
     */
    @Override
    protected void exit() {
        //判断渠道是否自带退出弹框
        if(com.quicksdk.QuickSDK.getInstance().isShowExitDialog()){
            // Whichever way exit is chosen, the process only ends when ExitNotifier.onSuccess
            // calls System.exit. With the fallback dialog, the negative button just closes the
            // dialog.
            Sdk.getInstance().exit(GrSDK.getInstance().getContext());
        } else {
            // 若无自带退出弹窗，使用自定义弹窗
            new AlertDialog.Builder(GrSDK.getInstance().getContext())
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(GrSDK.getInstance().getContext());
                        }
                    })
                    .setNegativeButton("取消", null).show();
        }
    }

    /**
     * 上报角色信息
     * @param data
     */
    @Override
    protected void submitExtraData(GrUserExtraData data) {
        // Stored before the channel object is built, so a later pay uses the most recent report.
        mExtraData = data;
        MLogUtil.d("extraData = " + mExtraData.toString());

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(mExtraData.getServerID() + "");        //服务器ID
        gameRoleInfo.setServerName(mExtraData.getServerName());         //服务器名称
        gameRoleInfo.setGameRoleName(mExtraData.getRoleName());         //角色名字
        gameRoleInfo.setGameRoleID(mExtraData.getRoleID());             //角色的ID
        // An empty level gives "", "0" gives "" and "12" gives "12". Text that is not a number
        // makes parseInt throw, and then no role info is sent.
        if(!TextUtils.isEmpty(mExtraData.getRoleLevel())) {
            gameRoleInfo.setGameUserLevel(Integer.parseInt(mExtraData.getRoleLevel()) > 0 ? mExtraData.getRoleLevel() : ""); //游戏内玩家等级
        } else {
            gameRoleInfo.setGameUserLevel("");
        }
        gameRoleInfo.setVipLevel(mExtraData.getVip() + "");             //VIP等级
        gameRoleInfo.setGameBalance(mExtraData.getMoneyNum() + "");     //游戏币余额
        gameRoleInfo.setPartyName(TextUtils.isEmpty(mExtraData.getGuildName()) ? "default" : mExtraData.getGuildName());       //公会名称
        gameRoleInfo.setRoleCreateTime(mExtraData.getRoleCreateTime() + "");     //角色创建时间

        /**---上报额外参数----*/
        gameRoleInfo.setPartyId(mExtraData.getGuildId());                   //公会Id
        gameRoleInfo.setGameRoleGender(mExtraData.getGender());             //角色性别
        gameRoleInfo.setGameRolePower(mExtraData.getPower() + "");          //角色战力
        gameRoleInfo.setPartyRoleId(mExtraData.getGuildroleid() + "");      //角色公会职位id
        gameRoleInfo.setPartyRoleName(mExtraData.getGuildrolename());       //角色公会职位名称
        gameRoleInfo.setProfessionId(mExtraData.getProfessionid() + "");    //职业Id
        gameRoleInfo.setProfession(mExtraData.getProfession());             //职业名称
        gameRoleInfo.setFriendlist("无");                                    //好友关系列表

        // Data type 2 passes true as the third argument to setGameRoleInfo; every other type
        // passes false.
        if(mExtraData.getDataType() == 2)
            User.getInstance().setGameRoleInfo(GrSDK.getInstance().getContext(), gameRoleInfo, true);
        else
            User.getInstance().setGameRoleInfo(GrSDK.getInstance().getContext(), gameRoleInfo, false);
    }

    /**
     * 拼接登录验证参数
     * @param openId
     * @param token
     * @param appId
     * @param platFlag
     * @return
     */
    public static String getThirdToken(Context context, String openId, String token, String appId, String platFlag) {
        // Builds a JSON object with seven keys: the channel UID as openid2, the token, the product
        // code as appid, the device params, the agent id, the site id and the channel id as
        // platflag. If a put throws, the exception is printed and the partly filled object is
        // still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("openid2", openId);
            jsonObject.put("token", token);
            jsonObject.put("appid", appId);
            jsonObject.put("uuid", Util.getDeviceParams());
            jsonObject.put("agent_id", GrBaseInfo.getInstance().getAgentId());
            jsonObject.put("site_id", GrBaseInfo.getInstance().getSiteId());
            jsonObject.put("platflag", platFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 设置quicksdk初始化、登录、注销、切换账号、支付、退出通知回调
     */
    private void initQkNotifiers() {
        // 设置渠道初始化回调
        com.quicksdk.QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                MLogUtil.d("初始化成功");
                // Setting isInitSuc makes every later init call return immediately with code 1.
                isInitSuc = true;

                state = SDKState.StateInited;

                GrSDK.getInstance().onResult(1, "init success");
            }

            @Override
            public void onFailed(String code, String message) {
                MLogUtil.e("初始化失败:" + code);
                // GrSDK receives the failure; the state is not changed here.
                isInitSuc = false;
                GrSDK.getInstance().onResult(2, "init failed");
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A non-null user goes to grLogin. In that case isLoggingIn stays set until
                // getTokenSuccess.
                if (userInfo != null) {
                    MLogUtil.d("登陆成功");
                    grLogin(userInfo);

                } else {
                    GrSDK.getInstance().onResult(7, "login failed");
                    MLogUtil.e("登陆失败: userInfo = null");
                    isLoggingIn = false;
                }
            }

            @Override
            public void onCancel() {
                GrSDK.getInstance().onResult(7, "login failed");
                MLogUtil.e("取消登陆");
                isLoggingIn = false;
            }

            @Override
            public void onFailed(String code, String message) {
                GrSDK.getInstance().onResult(7, "login failed");
                MLogUtil.e("登陆失败:" + code);
                // After reporting code 7, the channel login screen is opened again straight away,
                // and the guard is then cleared.
                User.getInstance().login(GrSDK.getInstance().getContext());

                isLoggingIn = false;
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                MLogUtil.d("onLogout onSuccess: " + mAutoLogin);
                // GrSDK is told of the logout before the login guard is released, so a login
                // requested from that callback is still blocked.
                GrSDK.getInstance().onLogout();

                isLoggingIn = false;
            }

            @Override
            public void onFailed(String code, String message) {
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(final UserInfo userInfo) {
                MLogUtil.d("setSwitchAccountNotifier onSuccess: " + mAutoLogin);

                // The new user and mAutoLogin are set before GrSDK.onLogout, so the next login()
                // sends this user through grLogin without the channel login screen. A null user is
                // ignored.
                HandlerUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (userInfo != null) {
                            mAutoLogin = true;
                            mUserInfo = userInfo;
                            GrSDK.getInstance().onLogout();
                            isLoggingIn = false;
                        }
                    }
                });
            }

            @Override
            public void onFailed(String code, String message) {
            }

            @Override
            public void onCancel() {
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String orderId, String productId, String extrasParams) {
                // 支付成功
                GrSDK.getInstance().onResult(10, "pay success");
                MLogUtil.d("支付成功");
            }
            @Override
            public void onFailed(String orderId, String message, String extrasParams) {
                // 支付失败
                GrSDK.getInstance().onResult(11, "pay failed. error:");
                MLogUtil.e("支付失败，message:" + message);
            }

            @Override
            public void onCancel(String orderId) {
                // GrSDK receives a cancel as a pay failure.
                GrSDK.getInstance().onResult(11, "pay cancel");
                MLogUtil.e("支付取消");
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onFailed(String code, String message) {
                // 退出游戏操作失败处理
                MLogUtil.e("退出失败：" + code);
            }

            @Override
            public void onSuccess() {
                // 退出游戏
                System.exit(0);
            }
        });
    }

    /**
     * 登陆到服务器
     * @param userInfo
     */
    private void grLogin(UserInfo userInfo) {
        MLogUtil.d("s grLogin user info : " + userInfo.getUserName() + "，uid = " + userInfo.getUID());
        // Stores the user so a later account switch or login can read it. state becomes
        // StateLogined before the token is handed to GrSDK.
        mUserInfo = userInfo;
        MLogUtil.d("e grLogin user info : " + mUserInfo.getUserName() + "，uid = " + userInfo.getUID());

        state = SDKState.StateLogined;
        // With channel id 12, the token carries platflag "12" and appid set to the product code as
        // text.
        String thirdToken = getThirdToken(
                GrSDK.getInstance().getContext(),
                userInfo.getUID(),
                userInfo.getToken(),
                "" + mQuickProductCode,
                "" + mChannelId);
        // GrSDK takes the JSON token from here. isLoggingIn is cleared only when getTokenSuccess
        // is called afterwards.
        GrSDK.getInstance().onLoginResult(thirdToken, GrSDK.getInstance().getContext());
    }

    @Override
    protected void getTokenSuccess(String token) {
        // On the success path this is the only place the login guard is released. Until it runs,
        // every new login() call is ignored.
        isLoggingIn = false;
    }

    @Override
    public void onBackPressed() {
        // Back presses, configuration changes, onCreate, onSaveInstanceState and permission
        // results are only logged and never reach the channel SDK.
        MLogUtil.d("onBackPressed");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        MLogUtil.d("onConfigurationChanged");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MLogUtil.d("onCreate");
    }
    @Override
    public void onStart() {
        MLogUtil.d("onStart");
        // This and the other lifecycle overrides that call Sdk always pass the GrSDK context, not
        // an activity parameter.
        Sdk.getInstance().onStart(GrSDK.getInstance().getContext());
    }

    @Override
    public void onPause() {
        MLogUtil.d("onPause");
        Sdk.getInstance().onPause(GrSDK.getInstance().getContext());
    }

    @Override
    public void onResume() {
        MLogUtil.d("onResume");
        Sdk.getInstance().onResume(GrSDK.getInstance().getContext());
    }

    @Override
    public void onNewIntent(Intent intent) {
        MLogUtil.d("onNewIntent");
        // The intent is passed to the channel SDK unchanged.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onStop() {
        MLogUtil.d("onStop");
        Sdk.getInstance().onStop(GrSDK.getInstance().getContext());
    }

    @Override
    public void onDestroy() {
        MLogUtil.d("onDestroy");
        Sdk.getInstance().onDestroy(GrSDK.getInstance().getContext());
    }

    @Override
    public void onRestart() {
        MLogUtil.d("onRestart");
        Sdk.getInstance().onRestart(GrSDK.getInstance().getContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MLogUtil.d("onSaveInstanceState");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MLogUtil.d("onActivityResult");
        // Request code, result code and data are forwarded unchanged, together with the GrSDK
        // context.
        Sdk.getInstance().onActivityResult(GrSDK.getInstance().getContext(), requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MLogUtil.d("onRequestPermissionsResult");
    }
}
