/*
 * Application entry point that lets the QuickSdkApplication superclass handle create, base-context
 * attach and configuration changes first, then forwards each event to GrAPI with this application.
 */
package com.gr.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.gaore.sdk.GrAPI;
import com.gaore.sdk.utils.LogUtil;
import com.quicksdk.QuickSdkApplication;

public class QuickApplication extends QuickSdkApplication{
	@Override
	public void onCreate(){
		super.onCreate();
		LogUtil.i("quick--onProxyCreate");
		GrAPI.getInstance().grOnAppCreate(this);
	}
	
	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		
		LogUtil.i("quick--onProxyAttachBaseContext");
		// MultiDex is installed before GrAPI's attach hook runs, so classes in secondary dex files
		// can load during that hook.
		MultiDex.install(base);
		GrAPI.getInstance().grOnAppAttachBaseContext(this, base);
		
	}
	
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.i("quick--onProxyConfigurationChanged");
        
        GrAPI.getInstance().grOnAppConfigurationChanged(this, newConfig);
    }
}
