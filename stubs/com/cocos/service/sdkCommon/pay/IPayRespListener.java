package com.cocos.service.sdkCommon.pay;

/**
 * Stand-in for the Cocos service framework's pay listener (the host).
 */
public interface IPayRespListener {

    void onResp(PayResp resp);
}
