// Stand-in for the Swrve SDK's GCM intent service: posts each push (extra "text") as a
// notification that opens the activity class it was built with.
package com.swrve.sdk.gcm;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class SwrveGcmIntentService extends IntentService {
    private static final int NOTIFICATION_ID = 20000;

    private final Class<?> activityClass;
    private final int iconResId;
    private final String title;

    public SwrveGcmIntentService(Class<?> activityClass, int iconResId, String title) {
        super("SwrveGcmIntentService");
        this.activityClass = activityClass;
        this.iconResId = iconResId;
        this.title = title;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String text = intent.getStringExtra("text");
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, activityClass), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(iconResId)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(text)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        NotificationManager manager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
