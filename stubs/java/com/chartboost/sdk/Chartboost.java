// Stand-in for the Chartboost SDK's Chartboost: no network and no ads; logs each call under the tag "Chartboost".
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
    private static final String TAG = "Chartboost";
    private static final Chartboost INSTANCE = new Chartboost();

    private Chartboost() {
    }

    public static Chartboost sharedChartboost() {
        return INSTANCE;
    }

    public void onCreate(Activity activity, String appId, String appSignature,
            ChartboostDelegate delegate) {
        Log.i(TAG, "onCreate " + activity.getClass().getName() + " " + appId + " " + appSignature
                + " " + delegate);
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart " + activity.getClass().getName());
    }

    public void startSession() {
        Log.i(TAG, "startSession");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop " + activity.getClass().getName());
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy " + activity.getClass().getName());
    }

    // No ad is ever showing, so the back press is never taken.
    public boolean onBackPressed() {
        Log.i(TAG, "onBackPressed");
        return false;
    }
}
