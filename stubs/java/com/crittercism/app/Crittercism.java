// Stand-in for the Crittercism SDK's Crittercism: no network and no crash capture; logs each call under the tag "Crittercism".
package com.crittercism.app;

import android.content.Context;
import android.util.Log;

public class Crittercism {
    private static final String TAG = "Crittercism";

    private Crittercism() {
    }

    public static void initialize(Context context, String appId, CrittercismConfig config) {
        Log.i(TAG, "initialize " + appId
                + " ndkCrashReportingEnabled=" + config.ndkCrashReportingEnabled
                + " versionCodeToBeIncludedInVersionString="
                + config.versionCodeToBeIncludedInVersionString);
    }

    public static void logHandledException(Throwable throwable) {
        Log.i(TAG, "logHandledException " + throwable.getMessage());
    }
}
