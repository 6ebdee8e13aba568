package com.cocos.service.sdkCommon.accountView;

/**
 * Stand-in for the Cocos service framework's account-view request: the script sends nothing that the service reads (the host).
 */
public class AccountViewParams {
}
