// Stand-in for the Localytics SDK's LocalyticsSession: no network; logs each call under the tag "Localytics".
package com.localytics.android;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Map;

public class LocalyticsSession {
    private static final String TAG = "Localytics";

    /**
     * The context is ignored and nothing is stored, whereas the Localytics SDK keeps session data
     * on the device until upload.
     */
    public LocalyticsSession(Context context) {
    }

    public void open() {
        Log.i(TAG, "open");
    }

    public void close() {
        Log.i(TAG, "close");
    }

    public void upload() {
        Log.i(TAG, "upload");
    }

    public void tagEvent(String event) {
        Log.i(TAG, "tagEvent " + event);
    }

    public void tagEvent(String event, Map<String, String> attributes) {
        Log.i(TAG, "tagEvent " + event + " " + attributes);
    }

    // Custom dimensions appear in the line only when given.
    public void tagEvent(String event, Map<String, String> attributes,
            List<String> customDimensions, long customerValueIncrease) {
        Log.i(TAG, "tagEvent " + event + " " + attributes
                + (customDimensions != null ? " " + customDimensions : "")
                + " " + customerValueIncrease);
    }
}
