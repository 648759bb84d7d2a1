/*
 * Sets up crash reporting, Swrve analytics with push, and Chartboost ads when the game activity is
 * created, then keeps the instance in a static field. The static openURL uses that field to open a
 * link in a browser. Store purchase and error events arrive through Otto subscriptions and go
 * straight to the parent class.
 */
package com.EvnoLin.DiscoBees;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.EvnoLin.FacebookEnabledActivity;
import com.chartboost.sdk.Chartboost;
import com.crittercism.app.Crittercism;
import com.crittercism.app.CrittercismConfig;
import com.dralatec.store.events.PlayPurchaseEvent;
import com.dralatec.store.events.UnexpectedStoreErrorEvent;
import com.squareup.otto.Subscribe;
import com.swrve.sdk.SwrveInstance;
import com.swrve.sdk.config.SwrveConfig;

public class DiscoBees extends FacebookEnabledActivity {

    /**
     * Null until onCreate finishes, so openURL must not be called before the activity has been
     * created.
     */
    private static DiscoBees me;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Crash reporting is set up before the activity itself
        CrittercismConfig config = new CrittercismConfig();
        config.setNdkCrashReportingEnabled(true);
        config.setVersionCodeToBeIncludedInVersionString(true);
        Crittercism.initialize(getApplicationContext(), "YOUR_CRITTERCISM_APP_ID", config);

        super.onCreate(savedInstanceState);
        useSwrve = true;
        SwrveInstance.getInstance().init(this, 0, "YOUR_SWRVE_API_KEY", SwrveConfig.withPush("YOUR_GCM_SENDER_ID"));

        //INIT CHARTBOOST
        cb = Chartboost.sharedChartboost();
        String appId = "YOUR_CHARTBOOST_APP_ID";
        String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
        cb.onCreate(this, appId, appSignature, null);

        me = this;
    }

    @Override
    @Subscribe
    public void onMarketPurchase(PlayPurchaseEvent playPurchaseEvent) {
        super.onMarketPurchase(playPurchaseEvent);
    }
    @Override
    @Subscribe
    public void onUnexpectedErrorInStore(UnexpectedStoreErrorEvent unexpectedStoreErrorEvent) {
        super.onUnexpectedErrorInStore(unexpectedStoreErrorEvent);
    }

    public static void openURL(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starts the view intent from the last created activity instance.
        me.startActivity(browserIntent);
    }
}
