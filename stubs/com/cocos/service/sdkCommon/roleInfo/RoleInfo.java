package com.cocos.service.sdkCommon.roleInfo;

import org.json.JSONObject;

/**
 * Stand-in for the Cocos service framework's role report (the host): what the script sends, as strings.
 */
public class RoleInfo {

    private final JSONObject json;

    public RoleInfo(JSONObject json) {
        this.json = json;
    }

    public String getEventType() {
        return json.optString("eventType");
    }

    public String getServerId() {
        return json.optString("serverId");
    }

    public String getServerName() {
        return json.optString("serverName");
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

    public String getVipLevel() {
        return json.optString("vipLevel");
    }

    public String getTotalCharge() {
        return json.optString("totalCharge");
    }

    public String getDiamond() {
        return json.optString("diamond");
    }

    public String getFightValue() {
        return json.optString("fightValue");
    }

    public String getPartyName() {
        return json.optString("partyName");
    }

    public String getRoleCreateTime() {
        return json.optString("roleCreateTime");
    }
}
