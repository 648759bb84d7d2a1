// Stand-in for the Adjust SDK's Adjust: no network; logs each call under the tag "Adjust".
package com.adjust.sdk;

import android.app.Activity;
import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";

    private Adjust() {
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity.getClass().getName());
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void trackRevenue(double amountInCents) {
        Log.i(TAG, "trackRevenue " + amountInCents);
    }
}
