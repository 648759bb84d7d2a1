/*
 * Schedules, cancels and shows local notifications by having AlarmManager broadcast back to this
 * receiver. scheduleLocalNotification sets a wake-up alarm carrying the message and type.
 * onReceive, only while shouldReceiveLocalNotifications is true, posts a notification whose tap
 * opens LoadingScreenActivity with that type. The number after the type's last dash selects the
 * alarm's request code, so each tier holds one pending alarm. getLaunchNotificationType hands
 * over, and then clears, the type stored on FacebookEnabledActivity.
 */
package com.EvnoLin;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;

public class LocalNotificationHelper extends BroadcastReceiver {
	private static LocalNotificationHelper instance = null;
	/**
	 * Request code is this base plus the tier, e.g. "daily-3" gives 19302.
	 */
	private static int BASE_REQUEST_CODE = 19299;
	/**
	 * One shared ID, so each new notification replaces the one shown; LoadingScreenActivity
	 * cancels by this ID.
	 */
	public static int LOCAL_NOTIFICATIONS_ID = 10000;
	/**
	 * While false, alarms still fire but are dropped without a notification.
	 */
	public static boolean shouldReceiveLocalNotifications = false;
	
	public static LocalNotificationHelper getInstance() {
        if (instance == null)	instance = new LocalNotificationHelper();
        return instance;
    }
	
	@Override
	public void onReceive(Context context, Intent intent) { 
        // The alarm is consumed either way; a dropped one is not retried.
        if (shouldReceiveLocalNotifications) {
    		try {
    			Bundle bundle = intent.getExtras();
    			String message = bundle.getString("message");
    			String notificationType = bundle.getString("notificationType");
    			NotificationCompat.Builder  mBuilder = new NotificationCompat.Builder(context)
    					.setDefaults(Notification.DEFAULT_ALL)
    					.setSmallIcon(R.drawable.icon)
    					.setContentTitle(context.getString(R.string.app_name))
    					.setContentText(message)
    					.setTicker(message);
    			
    			// Intent for launching the app when the notification is tapped
    			Intent intnt = new Intent(context, LoadingScreenActivity.class);
    			intnt.putExtra("launchNotificationType", notificationType);
    			// Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one
    			// PendingIntent, so the latest type replaces the extras of earlier ones.
    			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intnt, PendingIntent.FLAG_UPDATE_CURRENT);			
    			mBuilder.setContentIntent(contentIntent);
    			mBuilder.setAutoCancel(true);
    			NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    			mNotificationManager.notify(LOCAL_NOTIFICATIONS_ID, mBuilder.build());
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
        }
	}
	
	public static void scheduleLocalNotification(String message, String notificationType, int secondsTilFire) {
		// Zero or negative delays schedule nothing.
		if (secondsTilFire <= 0) return;
		Context ctx = FacebookEnabledActivity.getContext();
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.SECOND, secondsTilFire);
		
		Intent intent = new Intent(ctx, LocalNotificationHelper.class);
		intent.putExtra("message", message);
		intent.putExtra("notificationType", notificationType);
		
		String[] idParts = notificationType.split("-");
		// For "daily-2" the tier is 2; a last part that is not a number throws
		// NumberFormatException, which is not caught here.
		int nudgeTier = Integer.parseInt(idParts[idParts.length - 1]);
		
		PendingIntent sender = PendingIntent.getBroadcast(ctx, BASE_REQUEST_CODE + nudgeTier, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		// Any earlier alarm with the same request code is removed before the new time is set.
		am.cancel(sender);
		am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), sender);
	}
	
	public static void cancelLocalNotification(String notificationType) {
		Context ctx = FacebookEnabledActivity.getContext();
		Intent intent = new Intent(ctx, LocalNotificationHelper.class);
		String[] idParts = notificationType.split("-");
		int nudgeTier = Integer.parseInt(idParts[idParts.length - 1]);
		// PendingIntent matching ignores extras, so this extras-free intent still matches the
		// alarm scheduled with the same request code.
		PendingIntent sender = PendingIntent.getBroadcast(ctx, BASE_REQUEST_CODE + nudgeTier, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
	}
	
	public static String getLaunchNotificationType() { 
		String launchType;
		FacebookEnabledActivity facebookActivity = FacebookEnabledActivity.getInstance();
		if (facebookActivity == null) {
			launchType = null;
		} else {
			launchType = facebookActivity.launchNotificationType;
			// Cleared so the launch type is returned only once.
			facebookActivity.launchNotificationType = null;
		}
		
		return launchType;
	}
}
