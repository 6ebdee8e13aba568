/*
 * Payment plug-in for the GR framework that hands every pay request to the QuickSDK singleton.
 */
package com.gr.sdk;

import android.app.Activity;

import com.gaore.sdk.bean.GrPayParams;
import com.gaore.sdk.pluginInterface.GRPay;
import com.gaore.sdk.utils.LogUtil;
import com.gr.sdk.control.QuickSDK;

public class SDKPay implements GRPay {

    public SDKPay(Activity activity){
    }

    @Override
    public void pay(GrPayParams params) {
        LogUtil.i("tool pay");

        QuickSDK.getInstance().paySDK(params);
    }

    @Override
    public boolean isSupportMethod(String method) {
        // Reports support for any method name, including null.
        return true;
    }
}
