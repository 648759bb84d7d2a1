/*
 * Checks how the game activity reports to its analytics, ad, crash and store hooks by reading what
 * each hook writes to the shadow log under its own tag; it also covers the rating prompt and back
 * handling. Tests start games through LaunchTest.startGame, keep every controller in games, and
 * tear them all down afterwards. log() turns a tag's entries into a plain list of messages, so
 * whole sequences can be compared in order.
 */
package com.EvnoLin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.EvnoLin.DiscoBees.DiscoBees;
import com.dralatec.billing.Purchase;
import com.dralatec.store.BusProvider;
import com.dralatec.store.data.StoreInfo;
import com.dralatec.store.domain.PurchasableVirtualItem;
import com.dralatec.store.events.PlayPurchaseEvent;
import com.dralatec.store.events.UnexpectedStoreErrorEvent;
import com.facebook.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * Every controller started by start() in this test, kept so the teardown can destroy each of
     * them.
     */
    private final List<ActivityController<DiscoBees>> games = new ArrayList<>();

    @Before
    public void freshProcess() {
        // The active Facebook session is static and outlives a test, so it is cleared to begin
        // each test as a new process would.
        Session.setActiveSession(null);
    }

    @After
    public void destroyGames() {
        // Driving each game through pause, stop and destroy keeps earlier activities from staying
        // resumed or subscribed to the shared bus into the next test;
        // sessionsFollowTheActivityLifecycle shows that destroy is what drops a bus receiver.
        for (ActivityController<DiscoBees> game : games) game.pause().stop().destroy();
    }

    private DiscoBees start() {
        games.add(LaunchTest.startGame());
        // The controller just added is always the last element, so this returns its activity.
        return games.get(games.size() - 1).get();
    }

    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Button handlers may post work to the main looper, so it is run to idle before the caller
        // checks any result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PlayPurchaseEvent purchase(String itemId) {
        // The price 990000 is read in millionths: the purchase test expects 0.693, which is
        // seventy percent of 0.99. The purchase JSON and the signature pass through to the reports
        // unchanged.
        return new PlayPurchaseEvent(new PurchasableVirtualItem(itemId, 990000, "USD"), null,
                new Purchase("{\"orderId\":\"1\"}", "sig"));
    }

    @Test
    public void eventsGoToLocalyticsAndSwrveAndUserPropertiesToSwrveOnly() {
        start();
        // Drops the logs written during launch, so the assertions compare only the calls below.
        ShadowLog.clear();
        FacebookEnabledActivity.trackEvent("level_won", "{\"level\":4}");
        FacebookEnabledActivity.trackEvent("opened", null);
        FacebookEnabledActivity.trackEvent("closed", "");
        // Null and empty params still send the event with no params, while malformed JSON drops
        // the event from both tags, as the expected lists show.
        FacebookEnabledActivity.trackEvent("broken", "{level");
        FacebookEnabledActivity.updateUserProperties("{\"coins\":\"12\"}");
        FacebookEnabledActivity.updateUserProperties("");
        // Only the valid JSON reaches the user-update log; empty and malformed strings add
        // nothing, and user properties go to the Swrve tag alone.
        FacebookEnabledActivity.updateUserProperties("{coins");
        assertEquals(List.of("tagEvent level_won {level=4}", "tagEvent opened", "tagEvent closed"), log("Localytics"));
        assertEquals(List.of("event level_won {level=4}", "event opened null", "event closed null",
                "userUpdate {coins=12}"), log("Swrve"));
    }

    @Test
    public void sessionsFollowTheActivityLifecycle() {
        ActivityController<DiscoBees> game = LaunchTest.startGame();
        assertEquals(List.of("open", "upload", "open"), log("Localytics"));
        assertTrue(log("Swrve").contains("onResume"));
        assertTrue(log("Adjust").contains("onResume com.EvnoLin.DiscoBees.DiscoBees"));
        BusProvider.getInstance().post(purchase("item.not_in_store"));
        assertTrue(log("Store").contains("purchase item.not_in_store"));
        BusProvider.getInstance().post(new UnexpectedStoreErrorEvent("e"));
        // Counting the receivers that logged the error, rather than expecting exactly one, keeps
        // the check independent of how many subscribers the shared bus holds.
        int receivers = Collections.frequency(log("Crittercism"), "logHandledException e");
        ShadowLog.clear();
        game.pause();
        assertEquals(List.of("close", "upload"), log("Localytics"));
        assertEquals(List.of("onPause"), log("Adjust"));
        assertEquals(List.of("onPause"), log("Swrve"));
        game.stop().destroy();
        assertTrue(log("Chartboost").contains("onDestroy com.EvnoLin.DiscoBees.DiscoBees"));
        assertEquals(List.of("onPause", "onDestroy"), log("Swrve"));
        BusProvider.getInstance().post(new UnexpectedStoreErrorEvent("e"));
        // Destroying the game unregisters exactly one receiver, so the same error now reaches one
        // fewer.
        assertEquals(receivers - 1, Collections.frequency(log("Crittercism"), "logHandledException e"));
    }

    @Test
    public void purchaseReportsSeventyPercentOfThePriceAndAnUnknownItemNothing() {
        start();
        StoreInfo.save(new PurchasableVirtualItem("com.evnolin.discobees.honey_pack", 990000, "USD"));
        BusProvider.getInstance().post(purchase("com.evnolin.discobees.honey_pack"));
        // 0.99 times 0.7 gives 0.693 for this tag; the Localytics event gets 69 and the Adjust
        // revenue 69.0, and the product id loses its package prefix.
        assertTrue(log("Swrve").contains("iapPlay 1 com.evnolin.discobees.honey_pack 0.693 USD {\"orderId\":\"1\"} sig"));
        assertTrue(log("Localytics").contains("tagEvent inapp.purchase {productId=honey_pack, currencyCode=USD} 69"));
        assertTrue(log("Adjust").contains("trackRevenue 69.0"));
        ShadowLog.clear();
        // An item never saved in StoreInfo cannot be priced, so the game logs a caught exception
        // and reports nothing to any tag.
        BusProvider.getInstance().post(purchase("com.evnolin.discobees.unknown"));
        assertTrue(log("cocos2d-x JAVA").get(0).startsWith("Caught exception trying to track purchase!"));
        for (String tag : List.of("Swrve", "Localytics", "Adjust")) assertEquals(List.of(), log(tag));
    }

    @Test
    public void storeErrorIsAHandledExceptionInCrittercism() {
        start();
        BusProvider.getInstance().post(new UnexpectedStoreErrorEvent("billing unavailable"));
        assertTrue(log("Crittercism").contains("logHandledException billing unavailable"));
    }

    /** Three launches and three significant events, no prompt before the last; returns the prompt. */
    private AlertDialog prompt(boolean launchesFirst) {
        ShadowAlertDialog.reset();
        for (int i = 0; i < 6; i++) {
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            // i < 3 == launchesFirst compares the boolean i < 3 with launchesFirst: true means
            // three launches and then three events, false the reverse. The null check before each
            // step proves the prompt waits until both counts reach three.
            if (i < 3 == launchesFirst) start(); else FacebookEnabledActivity.significantEventForRating();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void ratingPromptShowsAtTheThresholdsAndItsButtonsDoWhatTheySay() {
        AlertDialog dialog = prompt(true);
        assertTrue(dialog.isShowing());
        // Neutral closes the dialog, and the next prompt(true) shows the counts start over: the
        // prompt returns after another three launches and three events.
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
        click(prompt(true), DialogInterface.BUTTON_NEUTRAL);
        // Positive opens the store listing for this package from the last game activity, and after
        // that no prompt follows even when both thresholds are reached again.
        click(prompt(false), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.EvnoLin.DiscoBees",
                shadowOf(games.get(games.size() - 1).get()).getNextStartedActivity().getDataString());
        assertNull(prompt(true));
    }

    @Test
    public void noThanksNeverPromptsAgain() {
        // Negative stops all later prompts, whatever order launches and events come in.
        click(prompt(true), DialogInterface.BUTTON_NEGATIVE);
        assertNull(prompt(false));
    }

    @Test
    public void chartboostSessionStartsAndBackFallsBackToFinishing() {
        DiscoBees game = start();
        assertTrue(log("Chartboost").contains("startSession"));
        game.onBackPressed();
        assertTrue(log("Chartboost").contains("onBackPressed"));
        // The back press reaches the hook first, and the activity then finishes.
        assertTrue(game.isFinishing());
    }
}
