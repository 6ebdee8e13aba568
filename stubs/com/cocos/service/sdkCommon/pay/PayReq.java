package com.cocos.service.sdkCommon.pay;

import org.json.JSONObject;

/**
 * Stand-in for the Cocos service framework's pay request (the host): what the script sends, as strings.
 */
public class PayReq {

    private final JSONObject json;

    public PayReq(JSONObject json) {
        this.json = json;
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public String getProductName() {
        return json.optString("productName");
    }

    public String getProductDesc() {
        return json.optString("productDesc");
    }

    public String getnPrice() {
        return json.optString("nPrice");
    }

    public String getExtraInfo() {
        return json.optString("extraInfo");
    }

    public String getRoleId() {
        return json.optString("roleId");
    }

    public String getRoleName() {
        return json.optString("roleName");
    }

    public String getRoleLevel() {
        return json.optString("roleLevel");
    }

    public String getServerId() {
        return json.optString("serverId");
    }

    public String getServerName() {
        return json.optString("serverName");
    }

    public String getVipLv() {
        return json.optString("vipLv");
    }
}
