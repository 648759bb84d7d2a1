package com.EvnoLin.DiscoBees;

import com.swrve.sdk.gcm.SwrveGcmBroadcastReceiver;

public class GcmBroadcastReceiver extends SwrveGcmBroadcastReceiver {
    /**
     * Pass your GCM registration service here. This default implementation, extends Swrve's default IntentService
     */
    public GcmBroadcastReceiver() {
        // Received GCM intents are handed to GcmIntentService, passed as a class.
        super(GcmIntentService.class);
    }
}
