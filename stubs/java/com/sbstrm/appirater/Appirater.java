// Own implementation of the Appirater rating-prompt library's behaviour: counts launches and
// significant events, and once both reach their thresholds asks the user to rate the app.
package com.sbstrm.appirater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class Appirater {
    private static final String PREFS_NAME = "appirater";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_EVENT_COUNT = "event_count";
    private static final String KEY_DONT_SHOW_AGAIN = "dont_show_again";

    /**
     * Both thresholds are fixed here and there is no time condition, unlike the Appirater library,
     * which reads its thresholds and a days-since-first-launch wait from resources.
     */
    private static final int LAUNCHES_UNTIL_PROMPT = 3;
    private static final int EVENTS_UNTIL_PROMPT = 3;

    private Appirater() {
    }

    public static void appLaunched(Context context) {
        increment(context, KEY_LAUNCH_COUNT);
        showIfDue(context);
    }

    public static void significantEvent(Context context) {
        increment(context, KEY_EVENT_COUNT);
        showIfDue(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void increment(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).commit();
    }

    private static void showIfDue(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(KEY_DONT_SHOW_AGAIN, false)
                || prefs.getInt(KEY_LAUNCH_COUNT, 0) < LAUNCHES_UNTIL_PROMPT
                || prefs.getInt(KEY_EVENT_COUNT, 0) < EVENTS_UNTIL_PROMPT) {
            return;
        }
        showRateDialog(context);
    }

    private static void showRateDialog(final Context context) {
        String appName = context.getString(context.getApplicationInfo().labelRes);
        new AlertDialog.Builder(context)
                .setTitle("Rate " + appName)
                .setMessage("If you enjoy " + appName
                        + ", would you take a moment to rate it? Thanks for your support!")
                .setPositiveButton("Rate " + appName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs(context).edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).commit();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                .setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resets both counts, so the prompt comes back after three more launches
                        // and three more events; the Appirater library instead waits a set number
                        // of days before reminding.
                        prefs(context).edit()
                                .putInt(KEY_LAUNCH_COUNT, 0)
                                .putInt(KEY_EVENT_COUNT, 0)
                                .commit();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs(context).edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).commit();
                    }
                })
                .show();
    }
}
