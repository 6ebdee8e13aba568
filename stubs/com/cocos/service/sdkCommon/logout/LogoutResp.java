package com.cocos.service.sdkCommon.logout;

import org.json.JSONObject;

/**
 * Stand-in for the Cocos service framework's logout answer to the script (the host).
 */
public class LogoutResp {

    public final int code;
    public final String msg;
    public final JSONObject data;

    public LogoutResp(int code, String msg, JSONObject data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
