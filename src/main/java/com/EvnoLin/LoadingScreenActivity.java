/*
 * Shows a splash layout, records the notification type passed in the launch intent's extras, and
 * clears any posted local notification. After 100 ms it calls Loader.load and starts the activity
 * whose class name is read from the "gameActivityClass" manifest meta-data, forwarding the type.
 * The notificationType field carries the type from intent handling to startGame. onNewIntent
 * repeats these steps but starts at once.
 */
package com.EvnoLin;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public class LoadingScreenActivity extends Activity {
	
	private Handler m_handler = new Handler();
	private String notificationType = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		// Get notification type from extras
		try {
			Bundle extras = getIntent().getExtras();
			// With no extras, getExtras returns null, so the empty catch leaves notificationType
			// as it was.
			notificationType = extras.getString("launchNotificationType");
		} catch (Exception e) { }
		
		// Get rid of any local notifications
		NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
	    mNotificationManager.cancel(LocalNotificationHelper.LOCAL_NOTIFICATIONS_ID);
	    
		// Posting to the handler lets onCreate return before loading begins.
		m_handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startGame();
			}
		}, 100);
	}
	
	private void startGame() {
		Loader.load();
		
		// Launch main game activity
		try {
			ApplicationInfo ai = getApplicationContext().getPackageManager().getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
			// A missing meta-data key or unknown class throws, and the exception is only logged,
			// leaving the splash screen up.
			Intent mainIntent = new Intent(LoadingScreenActivity.this, Class.forName((String) ai.metaData.get("gameActivityClass")));
			if (notificationType != null) {
				mainIntent.putExtra("launchNotificationType", notificationType);
				// Cleared so a later startGame without a new type does not forward this one again.
				notificationType = null;
			}
			startActivity(mainIntent);
		} catch (Exception e) {
			Log.e("EvnoLin Game", "Could not start main game activity!!! " + e.toString());
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {		
		// Get notification type from extras
		try {
			Bundle extras = intent.getExtras();
			notificationType = extras.getString("launchNotificationType");
		} catch (Exception e) { }
		
		// Get rid of any local notifications
		NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
	    mNotificationManager.cancel(LocalNotificationHelper.LOCAL_NOTIFICATIONS_ID);
		
		// No delay here, unlike onCreate.
		startGame();
	}
}
