package com.gaore.sdk.pluginInterface;

import com.gaore.sdk.bean.GrPayParams;

/**
 * Stand-in for the Gaore SDK's pay plug-in interface (a billing service).
 */
public interface GRPay {

    void pay(GrPayParams params);

    boolean isSupportMethod(String method);
}
