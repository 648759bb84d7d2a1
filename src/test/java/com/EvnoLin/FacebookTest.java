/*
 * Drives the Facebook calls that FacebookEnabledActivity exposes as statics. The tests answer the
 * login screens the game starts and read what it sends to the native side from the "cocos2d-x" log
 * tag. Request.GRAPH is a static map that the requests read from and write to. It and the active
 * session are cleared before each test, so no test sees another's state.
 */
package com.EvnoLin;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static com.EvnoLin.FacebookEnabledActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.EvnoLin.DiscoBees.DiscoBees;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Facebook as the native game calls it: login and logout, requests, feed posts, profile. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

    @Before
    public void freshProcess() {
        Session.setActiveSession(null);
        Request.GRAPH.clear();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** Answers the login screen the game activity started last. */
    private static void answerLogin(Activity game, int resultCode, String token) {
        // Takes the next activity the game started for a result, so each call consumes one pending
        // screen; with none pending the call fails.
        Intent screen = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(Session.LOGIN_ACTION, screen.getAction());
        // A null token sends no result data, as both a cancelled screen and a grant carrying no
        // new token do here.
        shadowOf(game).receiveResult(screen, resultCode,
                token == null ? null : new Intent().putExtra(Session.EXTRA_ACCESS_TOKEN, token));
    }

    @Test
    public void loginAsksPublishOnceAndTheTokenLastsUntilLogout() {
        DiscoBees game = LaunchTest.startGame().get();
        assertFalse(isLoggedIn());
        assertEquals("", fbAccessToken());
        login();
        // The first answer opens the session with T1 and reports fbSessionOpened; the game then
        // asks for publish permission on a second screen.
        answerLogin(game, RESULT_OK, "T1");
        assertEquals(List.of("fbSessionOpened"), logs("cocos2d-x"));
        assertEquals("T1", fbAccessToken());
        answerLogin(game, RESULT_CANCELED, null); // publish_actions declined

        // Clearing the active session mimics a new process, and the next launch opens a session
        // from the cached token without any login screen.
        Session.setActiveSession(null); // next launch: the cached token opens the session
        LaunchTest.startGame();
        assertTrue(Session.getActiveSession().isOpened() && isLoggedIn());
        // Across both launches, publish permission was asked for only once, so a decline is not
        // asked again at start.
        assertEquals(1, logs("Facebook").stream().filter(m -> m.startsWith("login publish")).count());
        // Logout clears the cached token as well, since the following launch no longer opens a
        // session.
        logout();
        assertEquals("", fbAccessToken());
        Session.setActiveSession(null);
        LaunchTest.startGame();
        assertFalse(isLoggedIn());
    }

    @Test
    public void cancelledLoginThenGrantedPublishSurvivesRecreation() {
        ActivityController<DiscoBees> controller = LaunchTest.startGame();
        DiscoBees game = controller.get();
        login();
        answerLogin(game, RESULT_CANCELED, null);
        assertEquals(List.of("fbLoginCancelled"), logs("cocos2d-x"));
        assertFalse(isLoggedIn());
        login();
        answerLogin(game, RESULT_OK, "T2");
        // This second OK answers the publish request; it carries no data, so the token stays T2.
        answerLogin(game, RESULT_OK, null); // publish_actions granted

        Bundle saved = new Bundle();
        // The saved bundle carries the session across. With the active session cleared, the new
        // activity restores it from the bundle and reports the restored state with the same token
        // and permissions.
        controller.saveInstanceState(saved);
        Session.setActiveSession(null); // process death
        Robolectric.buildActivity(DiscoBees.class, LaunchTest.launch(null)).setup(saved);
        assertTrue(logs("Facebook").contains("state OPENED_TOKEN_UPDATED (restored)"));
        assertEquals("T2", fbAccessToken());
        assertEquals(List.of("publish_actions"), Session.getActiveSession().getPermissions());
    }

    @Test
    public void friendRequestsReachTheGameOnlyWhenSent() throws Exception {
        LaunchTest.startGame();
        sendFriendRequests(2, new String[] {"Help", "Send lives"});
        WebDialog dialog = (WebDialog) ShadowDialog.getLatestDialog();
        assertEquals("apprequests", dialog.getAction());
        assertEquals("Send lives", dialog.getParams().getString("message"));
        dialog.findViewById(android.R.id.button1).performClick();
        String sent = logs("cocos2d-x").get(0);
        assertTrue(sent.startsWith("fbRequestsSent 2 "));
        // The prefix "fbRequestsSent 2 " is 17 characters long, so substring(17) leaves the JSON
        // of the sent values: title, message and an id.
        JSONObject values = new JSONObject(sent.substring(17));
        assertEquals("Help", values.getString("title"));
        assertEquals("Send lives", values.getString("message"));
        assertTrue(values.has("id"));

        sendFriendRequests(2, new String[] {"Help", "Send lives"});
        // button2 cancels, and the log still holds only the first send, so a cancelled dialog
        // tells the game nothing.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        assertEquals(1, logs("cocos2d-x").size());
    }

    @Test
    public void feedPostsShowTheFeedDialogWithTheirParams() {
        LaunchTest.startGame();
        // The array order is name, caption, description, link, picture; the friend form puts the
        // recipient id second, and it comes back as the to param.
        postToFeed(new String[] {"n", "c", "d", "l", "p"});
        assertFeed("caption=c description=d link=l name=n picture=p");
        postToFriendFeed(new String[] {"n", "42", "c", "d", "l", "p"});
        assertFeed("caption=c description=d link=l name=n picture=p to=42");
    }

    private static void assertFeed(String params) {
        WebDialog dialog = (WebDialog) ShadowDialog.getLatestDialog();
        assertEquals("feed", dialog.getAction());
        Bundle shown = dialog.getParams();
        // Keys go through a TreeSet, so the params are compared in alphabetical order whatever
        // order the bundle keeps them in.
        assertEquals(params, new TreeSet<>(shown.keySet()).stream()
                .map(k -> k + "=" + shown.getString(k)).collect(Collectors.joining(" ")));
    }

    @Test
    public void refreshSendsProfileAndFriendsFromTheGraph() throws Exception {
        LaunchTest.startGame();
        refreshFacebookInfo();
        // Graph requests finish on the main looper, so it is idled before the log is read; with an
        // empty graph, nothing is sent to the game.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), logs("cocos2d-x"));

        Request.GRAPH.put("me", new JSONObject("{\"name\":\"Ann Bee\",\"id\":\"7\",\"first_name\":\"Ann\"}"));
        Request.GRAPH.put("me/friends", new JSONObject("{\"data\":[{\"id\":\"8\",\"name\":\"Bo\"}]}"));
        refreshFacebookInfo();
        shadowOf(Looper.getMainLooper()).idle();
        // With both entries present, the profile goes first as the whole object, and the friends
        // follow as the data array alone.
        assertEquals(List.of("fbUserInfo {\"name\":\"Ann Bee\",\"id\":\"7\",\"first_name\":\"Ann\"}",
                "fbFriendsInfo [{\"id\":\"8\",\"name\":\"Bo\"}]"), logs("cocos2d-x"));
    }
}
