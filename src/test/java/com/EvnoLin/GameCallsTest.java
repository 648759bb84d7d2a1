/*
 * Checks the static helpers the native game calls on CommonHelper, FacebookEnabledActivity and
 * DiscoBees: device id, package info, copying level data from assets, the quit dialog and opening
 * a link. Each test first starts a game. It then clears CommonHelper's cached device id, so the
 * first call reads or creates the id again.
 */
package com.EvnoLin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.EvnoLin.DiscoBees.DiscoBees;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Device id, app info, level data, quit dialog and open URL, called on the game activity. */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    private Activity game;

    @Before
    public void setUp() throws Exception {
        game = LaunchTest.startGame().get();
        newProcess();
    }

    /** Clears CommonHelper's cached id, as a new process would. */
    private static void newProcess() throws Exception {
        // uniqueID is a private static field, reached by reflection; setting it to null makes the
        // next getDeviceId go back to storage.
        java.lang.reflect.Field f = CommonHelper.class.getDeclaredField("uniqueID");
        f.setAccessible(true);
        f.set(null, null);
    }

    private String savedId() {
        // Reads the id where the helper stores it, using the same name for the preferences file
        // and for the key.
        return game.getSharedPreferences("PREF_DEVICE_ID", Context.MODE_PRIVATE).getString("PREF_DEVICE_ID", null);
    }

    @Test
    public void deviceIdIsMadeOnceAndKept() throws Exception {
        String id = CommonHelper.getDeviceId();
        // 36 characters of uppercase hex and dashes matches the shape of a formatted UUID.
        assertTrue(id, id.matches("[0-9A-F-]{36}"));
        assertEquals(id, savedId());
        assertEquals(id, CommonHelper.getDeviceId());
        newProcess();
        // The same id comes back after the cache is cleared, so it is read from the saved
        // preferences, not made anew.
        assertEquals(id, CommonHelper.getDeviceId());
    }

    @Test
    public void deviceIdIsTakenFromSiblingApp() throws Exception {
        PackageInfo sibling = new PackageInfo();
        sibling.packageName = "com.EvnoLin.LoveOfMoney";
        sibling.applicationInfo = new ApplicationInfo();
        sibling.applicationInfo.packageName = sibling.packageName;
        // The sibling package needs a data directory of its own, so that its package context keeps
        // its preferences apart from this app's.
        sibling.applicationInfo.dataDir = game.getDir("sibling", Context.MODE_PRIVATE).getPath();
        shadowOf(game.getPackageManager()).installPackage(sibling);
        game.createPackageContext(sibling.packageName, 0)
                .getSharedPreferences("UUID-com.EvnoLin.LoveOfMoney", Context.MODE_PRIVATE).edit()
                .putString("PREF_DEVICE_ID", "SIBLING-ID").commit();
        // An id saved by the sibling install wins over making a new one, and the id is then also
        // stored in this app's own preferences.
        assertEquals("SIBLING-ID", CommonHelper.getDeviceId());
        assertEquals("SIBLING-ID", savedId());
    }

    @Test
    public void appInfo() {
        assertEquals("com.EvnoLin.DiscoBees", CommonHelper.getPackageName());
        assertEquals("1.0", CommonHelper.getAppVersion());
        // With no push token registered, the helper returns an empty string, not null.
        assertEquals("", CommonHelper.getGCMToken());
    }

    @Test
    public void levelDataIsCopiedOverOldCopies() throws Exception {
        File dir = new File(game.getFilesDir(), "LevelData");
        dir.mkdir();
        // A copy already in place must be replaced: the byte comparison below fails if any of its
        // old content is left.
        Files.write(new File(dir, "level1.txt").toPath(), "old and longer".getBytes());
        CommonHelper.copyLevelData();
        for (String name : new String[] {"level1.txt", "level2.bin"}) {
            try (InputStream in = game.getAssets().open("LevelData/" + name)) {
                assertArrayEquals(in.readAllBytes(), Files.readAllBytes(new File(dir, name).toPath()));
            }
        }
    }

    private AlertDialog showQuit() {
        FacebookEnabledActivity.showQuitDialog();
        // The dialog is shown through the main looper, so the looper is idled before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void quitDialog() {
        AlertDialog dialog = showQuit();
        assertEquals("Quit", shadowOf(dialog).getTitle());
        assertEquals("Are you sure you want to quit Disco Bees?", shadowOf(dialog).getMessage());
        // Asking again while the dialog is up opens no second one.
        showQuit();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // No closes the dialog and leaves the game where it is, without starting anything.
        assertNull(shadowOf(game).getNextStartedActivity());

        dialog = showQuit();
        assertTrue(dialog.isShowing());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // Yes starts the home screen, and the dialog can still be shown again afterwards.
        Intent home = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(showQuit().isShowing());
    }

    @Test
    public void quitDialogShowsAgainAfterBackKey() {
        AlertDialog dialog = showQuit();
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Once the back key has closed it, the next call builds a new dialog, so two have been
        // shown in all.
        assertTrue(showQuit().isShowing());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void openURL() {
        DiscoBees.openURL("http://example.com/a");
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.com/a", view.getDataString());
    }
}
