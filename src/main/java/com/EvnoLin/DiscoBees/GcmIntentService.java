/*
 * A Swrve push intent service whose constructor passes the activity to launch, the app icon
 * drawable and a display name.
 */
package com.EvnoLin.DiscoBees;

import com.EvnoLin.LoadingScreenActivity;
import com.swrve.sdk.gcm.SwrveGcmIntentService;

public class GcmIntentService extends SwrveGcmIntentService  {
	/**
	 * Push notifications open LoadingScreenActivity.
	 */
	public GcmIntentService() {
		super(LoadingScreenActivity.class, R.drawable.icon, "Disco Bees");
	}
}
