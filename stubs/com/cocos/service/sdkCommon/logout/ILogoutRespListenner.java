package com.cocos.service.sdkCommon.logout;

/**
 * Stand-in for the Cocos service framework's logout listener (the host).
 */
public interface ILogoutRespListenner {

    void onResp(LogoutResp resp);
}
