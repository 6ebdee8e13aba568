package com.cocos.service.sdkCommon.pay;

import org.json.JSONObject;

/**
 * Stand-in for the Cocos service framework's pay answer to the script (the host).
 */
public class PayResp {

    public final int code;
    public final String msg;
    public final JSONObject data;

    public PayResp(int code, String msg, JSONObject data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
