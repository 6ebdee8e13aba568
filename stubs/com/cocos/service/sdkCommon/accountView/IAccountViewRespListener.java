package com.cocos.service.sdkCommon.accountView;

/**
 * Stand-in for the Cocos service framework's account-view listener: no service answers it (the host).
 */
public interface IAccountViewRespListener {
}
