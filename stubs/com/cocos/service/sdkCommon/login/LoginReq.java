package com.cocos.service.sdkCommon.login;

/**
 * Stand-in for the Cocos service framework's login request: the script sends nothing that the service reads (the host).
 */
public class LoginReq {
}
