package com.quicksdk;

import android.app.Application;

/**
 * Stand-in for the QuickSDK channel SDK's application base class (a sign-in and billing
 * service): it adds nothing to Application here.
 */
public class QuickSdkApplication extends Application {
}
