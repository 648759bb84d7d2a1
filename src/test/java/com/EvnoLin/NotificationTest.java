/*
 * Checks local notifications scheduled through alarms, push messages handled by GcmIntentService,
 * and how a notification's launch type reaches the game. Alarms and notifications are read from
 * their shadows. Firing an alarm sends its pending intent, and the main looper must idle before
 * any notification appears.
 */
package com.EvnoLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.EvnoLin.DiscoBees.DiscoBees;
import com.EvnoLin.DiscoBees.GcmIntentService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void localNotificationFiresWhileThePausedGameWaits() throws Exception {
        ActivityController<DiscoBees> game = LaunchTest.startGame();
        LocalNotificationHelper.scheduleLocalNotification("Come back", "nudge-1", 60);
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();

        // While the game is resumed, the fired alarm shows no notification.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(LocalNotificationHelper.LOCAL_NOTIFICATIONS_ID));

        // Once the game is paused, the same alarm posts the notification, with the app name as
        // title and the message as text.
        game.pause();
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf(notifications).getNotification(LocalNotificationHelper.LOCAL_NOTIFICATIONS_ID);
        assertEquals("Disco Bees", shadowOf(shown).getContentTitle());
        assertEquals("Come back", shadowOf(shown).getContentText());
        // Tapping opens the loading screen carrying the type, which is passed on to the game as
        // launchNotificationType.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LoadingScreenActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("nudge-1", tap.getStringExtra("launchNotificationType"));

        LaunchTest.launch(tap);
        // Launching from the tap intent removes the notification.
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void eachTierKeepsOneAlarm() {
        LaunchTest.startGame();
        LocalNotificationHelper.scheduleLocalNotification("a", "nudge-1", 60);
        LocalNotificationHelper.scheduleLocalNotification("b", "nudge-1", 120);
        LocalNotificationHelper.scheduleLocalNotification("c", "nudge-2", 60);
        LocalNotificationHelper.scheduleLocalNotification("d", "nudge-3", 0);
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        // The second nudge-1 replaces the first, nudge-2 adds another, and the zero delay adds
        // none, leaving two alarms.
        assertEquals(2, scheduled.size());

        LocalNotificationHelper.cancelLocalNotification("nudge-1");
        scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // Cancelling nudge-1 leaves only the nudge-2 alarm, whose intent still holds its message
        // c.
        assertEquals("c", shadowOf(scheduled.get(0).operation).getSavedIntent().getStringExtra("message"));
    }

    @Test
    public void pushNotificationOpensTheGame() {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("text", "New levels!");
        context.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast ends in a start of GcmIntentService, which is then run by hand to post the
        // notification.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.EvnoLin.DiscoBees.GcmIntentService", service.getComponent().getClassName());

        Robolectric.buildIntentService(GcmIntentService.class, service).create().handleIntent();
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(R.drawable.icon, shown.icon);
        assertEquals("Disco Bees", shadowOf(shown).getContentTitle());
        assertEquals("New levels!", shadowOf(shown).getContentText());
        assertEquals(LoadingScreenActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void launchTypeReachesTheGameOnce() {
        Intent type = new Intent().putExtra("launchNotificationType", "nudge-2");
        Intent game = LaunchTest.launch(type);
        assertEquals("nudge-2", game.getStringExtra("launchNotificationType"));
        ActivityController<DiscoBees> controller = Robolectric.buildActivity(DiscoBees.class, game).setup();
        // The type is handed out only once; a second read returns null.
        assertEquals("nudge-2", LocalNotificationHelper.getLaunchNotificationType());
        assertNull(LocalNotificationHelper.getLaunchNotificationType());

        controller.newIntent(new Intent().putExtra("launchNotificationType", "nudge-3"));
        controller.newIntent(new Intent());
        // A new intent without a type leaves the stored type alone, so the last one given,
        // nudge-3, is still returned.
        assertEquals("nudge-3", LocalNotificationHelper.getLaunchNotificationType());
    }
}
