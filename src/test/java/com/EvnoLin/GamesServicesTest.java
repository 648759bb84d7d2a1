/*
 * Covers the Google Play games sign-in, achievement and leaderboard calls. The "Games" log shows
 * what reached the service, and the "cocos2d-x" log shows what the native side was told. Play
 * services are present only after playServices installs their package, and a sign-in succeeds only
 * once a Google account has been added. A preference flag records a successful sign-in so later
 * starts reconnect. Connection callbacks run on the main looper, so every step that connects is
 * followed by idle().
 */
package com.EvnoLin;

import static com.EvnoLin.FacebookEnabledActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.EvnoLin.DiscoBees.DiscoBees;
import com.facebook.Request;
import com.facebook.Session;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.GamesActivityResultCodes;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GamesServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        Session.setActiveSession(null);
        Request.GRAPH.clear();
    }

    private void playServices(boolean account) {
        // Installing this package makes the services available; without it gpgsLogin does nothing,
        // as failuresWithoutSignInScreen shows.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(context.getPackageManager()).installPackage(gms);
        if (account) signIn();
    }

    private void signIn() {
        shadowOf(AccountManager.get(context)).addAccount(new Account("player@example.com", "com.google"));
    }

    private static DiscoBees start() {
        DiscoBees game = LaunchTest.startGame().get();
        idle();
        return game;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * The flag the game sets after a sign-in and clears on sign-out; it reads false when never
     * written.
     */
    private boolean flag() {
        return context.getSharedPreferences("GPGS_CONNECT", Context.MODE_PRIVATE).getBoolean("GPGS_CONNECT", false);
    }

    @Test
    public void signInReconnectsAtStartUntilSignOut() {
        playServices(true);
        DiscoBees game = start();
        gpgsLogin();
        idle();
        // The two values are success and cancelled, as signInScreenResults shows for each screen
        // result.
        assertEquals(List.of("gpgcLoginFinished true false"), log("cocos2d-x"));
        assertTrue(gpgsIsConnected() && flag());
        gpgsLogin();
        // Logging in again while connected opens an activity for result with code 15432, the same
        // code the achievements screen uses.
        assertEquals(15432, shadowOf(game).getNextStartedActivityForResult().requestCode);

        // The flag set by the first sign-in makes this start connect without any call to
        // gpgsLogin.
        start();
        assertTrue(gpgsIsConnected());
        gpgsLogout();
        assertTrue(log("Games").containsAll(List.of("signOut", "disconnect")));
        // Sign-out clears both the connection and the flag, so the following start stays
        // disconnected.
        assertFalse(gpgsIsConnected() || flag());
        start();
        assertFalse(gpgsIsConnected());
    }

    @Test
    public void signInScreenResults() {
        playServices(false);
        DiscoBees game = start();
        int[] results = {Activity.RESULT_CANCELED, Activity.RESULT_FIRST_USER, Activity.RESULT_OK};
        for (int result : results) {
            gpgsLogin();
            idle();
            // Without an account, the connection needs resolving, which the game starts through an
            // intent sender with request code 9000; the screen's result is then fed back by hand.
            assertEquals(9000, shadowOf(game).getLastIntentSenderRequest().requestCode);
            // The account is added before the OK result, so the reconnect that follows can
            // succeed.
            if (result == Activity.RESULT_OK) signIn();
            game.onActivityResult(9000, result, null);
            idle();
        }
        assertEquals(List.of("gpgcLoginFinished false true", "gpgcLoginFinished false false",
                "gpgcLoginFinished true false"), log("cocos2d-x"));
        assertTrue(gpgsIsConnected());
    }

    @Test
    public void failuresWithoutSignInScreen() {
        DiscoBees game = start();
        gpgsLogin();
        idle();
        // With no services package, the login attempt leaves no trace in either log.
        assertTrue(log("Games").isEmpty() && log("cocos2d-x").isEmpty());

        playServices(false);
        // Starting the resolution screen now throws, which the game reports as a failed login; a
        // connection failure with no resolution is reported the same way.
        shadowOf(game).setThrowIntentSenderException(true);
        gpgsLogin();
        idle();
        game.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING, null));
        assertEquals(List.of("gpgcLoginFinished false false", "gpgcLoginFinished false false"),
                log("cocos2d-x"));
    }

    @Test
    public void signOutFromAchievementsScreen() {
        playServices(true);
        DiscoBees game = start();
        gpgsLogin();
        idle();
        openGamesServices();
        ShadowActivity.IntentForResult screen = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(15432, screen.requestCode);
        // A reconnect-required result from that screen signs the player out: the connection and
        // the flag are cleared, and the native side gets gpgsDidLogout.
        shadowOf(game).receiveResult(screen.intent, GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED, null);
        assertFalse(gpgsIsConnected() || flag());
        assertTrue(log("cocos2d-x").contains("gpgsDidLogout"));
    }

    @Test
    public void achievementUnlocksAndPostsToFacebook() throws Exception {
        // A stored access token under facebook_session lets the game open a Facebook session at
        // start, and the "me" entry supplies the user id 42 used for the achievement post.
        context.getSharedPreferences("facebook_session", Context.MODE_PRIVATE).edit().putString("access_token", "t").commit();
        Request.GRAPH.put("me", new JSONObject("{\"id\":\"42\",\"name\":\"Ann\"}"));
        playServices(true);
        start();
        gpgsLogin();
        refreshFacebookInfo();
        idle();
        reportAchievement("dance", "CgkI1");
        idle();
        assertTrue(log("Games").contains("unlock CgkI1"));
        String p = "com.EvnoLin.DiscoBees";
        // The post goes to the user's achievements edge, with a URL built from the package name,
        // used twice, and the achievement name.
        assertEquals("http://app.game.example/games/" + p + "/achievements/" + p + ".achievements.dance",
                Request.GRAPH.get("42/achievements").getString("achievement"));
    }

    @Test
    public void scoreSubmittedWhenConnected() {
        playServices(true);
        start();
        gpgsLogin();
        idle();
        updateLeaderboard("board", 1200);
        assertTrue(log("Games").contains("submitScore board 1200"));
    }

    @Test
    public void nothingReachesGamesOrFacebookWithoutConnectionKeyOrUser() throws Exception {
        context.getSharedPreferences("facebook_session", Context.MODE_PRIVATE).edit().putString("access_token", "t").commit();
        Request.GRAPH.put("me", new JSONObject("{\"id\":\"42\"}"));
        playServices(true);
        start();
        // These calls come before any sign-in and are dropped.
        reportAchievement("dance", "CgkI1");
        updateLeaderboard("board", 5);
        gpgsLogin();
        idle();
        // The connection is up, but an empty achievement id or board id still sends nothing.
        reportAchievement("dance", "");
        updateLeaderboard("", 5);
        // After Facebook logout, the achievement is neither unlocked nor posted.
        logout();
        refreshFacebookInfo();
        idle();
        reportAchievement("dance", "");
        idle();
        // Only the connection itself reached the games log, and nothing was posted for user 42.
        assertEquals(List.of("connected"), log("Games"));
        assertNull(Request.GRAPH.get("42/achievements"));
    }
}
