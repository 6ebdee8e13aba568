package com.cocos.service.sdkCommon.login;

import org.json.JSONObject;

/**
 * Stand-in for the Cocos service framework's login answer to the script (the host).
 */
public class LoginResp {

    public final int code;
    public final String msg;
    public final JSONObject data;
    public String token;
    public String userId;
    public String appGameId;

    public LoginResp(int code, String msg, JSONObject data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppGameId(String appGameId) {
        this.appGameId = appGameId;
    }
}
