/*
 * Supplies app details drawn from the context that FacebookEnabledActivity holds: a device ID that
 * persists across runs, the package name, the version name, and a copy of the bundled LevelData
 * assets in internal storage. getDeviceId checks, in order, a static cache, this app's
 * preferences, the preferences of the packages in EVNOLIN_APPS, and finally a new random UUID,
 * then saves the result. Every method needs FacebookEnabledActivity's context to be available
 * before it is called.
 */
package com.EvnoLin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Common class for getting info about the game
 */
public class CommonHelper {


    /**
     * Once this is set, getDeviceId returns it without reading preferences again for the rest of
     * the process.
     */
    private static String uniqueID = null;
    /**
     * Serves both as the key inside each preferences file and as the whole file name for the
     * DiscoBees package.
     */
    private static final String PREF_UNIQUE_ID = "PREF_DEVICE_ID";

    /**
     * Being synchronized means two first calls cannot both find the cache empty and then each
     * create and store a different UUID.
     */
    public synchronized static String getDeviceId() {
        if (uniqueID == null) {

            //use default device id if DiscoBees, otherwise base off the app id package
            String filename;
            // For example, com.EvnoLin.LoveOfMoney reads the file "UUID-com.EvnoLin.LoveOfMoney",
            // while DiscoBees reads PREF_DEVICE_ID.
            if (getPackageName().equals("com.EvnoLin.DiscoBees")) {
                filename = PREF_UNIQUE_ID;
            } else {
                filename = "UUID-" + getPackageName();
            }

            SharedPreferences sharedPrefs = FacebookEnabledActivity.getContext().getSharedPreferences(filename,
                    Context.MODE_PRIVATE);

            uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
            if (uniqueID == null) {

                //try to load an existing device id (if exists already)
                for (int i=0; i<EVNOLIN_APPS.length; i++) {
                    try {
                        // If a listed package is not installed or its context cannot be created,
                        // the catch leaves uniqueID null and the loop moves on. The current
                        // package is also in the list, and its file has already been found empty.
                        Context con = FacebookEnabledActivity.getInstance().getApplicationContext().createPackageContext(EVNOLIN_APPS[i], Context.CONTEXT_IGNORE_SECURITY);

                        String filename2;
                        if (EVNOLIN_APPS[i].equals("com.EvnoLin.DiscoBees")) {
                            filename2 = PREF_UNIQUE_ID;
                        } else {
                            filename2 = "UUID-" + EVNOLIN_APPS[i];
                        }

                        SharedPreferences defaults = con.getSharedPreferences(filename2, Context.MODE_PRIVATE);
                        if (defaults != null) {
                            uniqueID = defaults.getString(PREF_UNIQUE_ID, null);
                        }

                    } catch (Exception ex) {
                        uniqueID = null;
                    }

                    // The first package holding an ID wins, so the order of EVNOLIN_APPS sets
                    // the priority.
                    if (uniqueID != null) {
                        break;
                    }
                }

                //still null? create a new one
                if (uniqueID == null) {
                    // This is reached only when none of the listed packages held an ID.
                    uniqueID = UUID.randomUUID().toString().toUpperCase();
                }

                // The ID is stored in this app's own file, whether it was copied or newly made, so
                // later runs find it at the first lookup without scanning. commit writes
                // synchronously.
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(PREF_UNIQUE_ID, uniqueID);
                editor.commit();
            }
        }
        return uniqueID;
    }

    public static String getPackageName() {
        return FacebookEnabledActivity.getContext().getPackageName();
    }

    public static String getAppVersion() {
        String version = null;
        try {
            // If the lookup throws NameNotFoundException, the exception is swallowed and the
            // method returns null.
            PackageInfo pInfo = FacebookEnabledActivity.getContext().getPackageManager().getPackageInfo(FacebookEnabledActivity.getContext().getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    public static String getGCMToken() {
        return "";
    }

    /**
     * Because the return type is Void, the only value it can return is null.
     */
    public static Void copyLevelData() {
        //copies the bundled LevelData assets into the app's files directory

        try {
            // Each listed asset is written to filesDir/LevelData/<name> and replaces any existing
            // file. A failure on one file is logged and the loop continues with the next.
            String[] files = FacebookEnabledActivity.getContext().getAssets().list("LevelData");
            for (String f : files) {

                //make sure folder exists
                File dir = new File(FacebookEnabledActivity.getContext().getFilesDir() + "/" + "LevelData");
                if (!dir.exists()) dir.mkdir();

                InputStream ins = null;
                OutputStream outs = null;
                try {
                    ins = FacebookEnabledActivity.getContext().getAssets().open("LevelData" + "/" + f);
                    outs = new BufferedOutputStream(
                            new FileOutputStream( FacebookEnabledActivity.getContext().getFilesDir() + "/" + "LevelData" + "/" + f));


                    // Transfer bytes from in to out
                    byte[] buf = new byte[1024];
                    int len;
                    // Data is copied in chunks of up to 1024 bytes until read returns -1. The last
                    // chunk may be shorter, which is why write uses len.
                    while ((len = ins.read(buf)) != -1) {
                     outs.write(buf, 0, len);
                    }
                    outs.flush();

                } catch (IOException e) {
                    Log.e("EvnoLin Game", "Got an error copying LevelData file! " + e.toString());
                } finally {
                    // Each close has its own try, so a failure closing the output stream still
                    // lets the input stream close.
                    try { if (outs != null) outs.close(); } catch (IOException e) { }
                    try { if (ins != null) ins.close(); } catch (IOException e) { }
                }
            }

        } catch (IOException ex) {
            // Only a failure to list the folder reaches this point, and in that case no file is
            // copied.
            Log.e("EvnoLin Game", "Got an error copying LevelData folder! " + ex.toString());
        }

        return null;
    }


    /**
     * The order here is the search order in getDeviceId, so an ID stored by DiscoBees wins over
     * one stored by LoveOfMoney.
     */
    private static final String[] EVNOLIN_APPS = {
            "com.EvnoLin.DiscoBees",
            "com.EvnoLin.LoveOfMoney"
    };


}
