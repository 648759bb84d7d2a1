// Stand-in for the Swrve SDK's SwrveInstance: no network; logs each call under the tag "Swrve".
package com.swrve.sdk;

import android.app.Activity;
import android.util.Log;

import com.swrve.sdk.config.SwrveConfig;

import java.util.Map;

public class SwrveInstance {
    private static final String TAG = "Swrve";
    private static final SwrveInstance INSTANCE = new SwrveInstance();

    private SwrveInstance() {
    }

    public static SwrveInstance getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, int appId, String apiKey, SwrveConfig config) {
        Log.i(TAG, "init " + appId + " " + apiKey + " " + config);
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void event(String name, Map<String, String> payload) {
        Log.i(TAG, "event " + name + " " + payload);
    }

    public void userUpdate(Map<String, String> attributes) {
        Log.i(TAG, "userUpdate " + attributes);
    }

    public void iapPlay(int quantity, String productId, double price, String currency,
            String receipt, String signature) {
        Log.i(TAG, "iapPlay " + quantity + " " + productId + " " + price + " " + currency + " "
                + receipt + " " + signature);
    }
}
