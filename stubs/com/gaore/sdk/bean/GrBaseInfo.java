package com.gaore.sdk.bean;

import com.gaore.sdk.common.GrSDK;

/**
 * Stand-in for the Gaore SDK's base info (a sign-in service): the agent and site ids of the
 * app's meta-data.
 */
public class GrBaseInfo {

    private static GrBaseInfo instance;

    public static GrBaseInfo getInstance() {
        if (instance == null) {
            instance = new GrBaseInfo();
        }
        return instance;
    }

    public String getAgentId() {
        return GrSDK.getInstance().getSDKParams().getString("GAORE_AGENT_ID");
    }

    public String getSiteId() {
        return GrSDK.getInstance().getSDKParams().getString("GAORE_SITE_ID");
    }
}
