package com.cocos.service.sdkCommon.login;

/**
 * Stand-in for the Cocos service framework's login listener (the host).
 */
public interface ILoginRespListener {

    void onResp(LoginResp resp);
}
