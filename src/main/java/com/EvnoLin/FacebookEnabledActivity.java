/*
 * Hosts the cocos2d-x game view and connects the native game code to Facebook, Google Play Games,
 * analytics, ads, store events and rating prompts. Native code calls the public static methods,
 * which reach the activity through getInstance() and forward to instance methods. Results go back
 * through the native methods declared at the end, often from UI-thread runnables or async request
 * callbacks. Facebook state lives in the SDK's active Session: onCreate creates or restores it,
 * and onStart and onStop attach and detach statusCallback. Google Play Games sign-in is driven by
 * gpgsConnect, the connection callbacks and onActivityResult, sharing mInSignInFlow and the
 * persisted GPGS_CONNECT flag.
 */
package com.EvnoLin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

import com.adjust.sdk.Adjust;
import com.chartboost.sdk.Chartboost;
import com.crittercism.app.Crittercism;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphObject;
import com.facebook.widget.WebDialog;
import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.plus.Plus;
import com.localytics.android.LocalyticsSession;
import com.sbstrm.appirater.Appirater;
import com.dralatec.cocos2dx.store.StoreControllerBridge;
import com.dralatec.store.BusProvider;
import com.dralatec.store.DralatecApp;
import com.dralatec.store.data.StoreInfo;
import com.dralatec.store.events.PlayPurchaseEvent;
import com.dralatec.store.events.UnexpectedStoreErrorEvent;
import com.squareup.otto.Subscribe;
import com.swrve.sdk.SwrveInstance;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookEnabledActivity extends Cocos2dxActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Reacts to every Facebook session state change. It reaches the activity through getInstance()
     * rather than the enclosing instance, while askedFacebookPublish is read and written on the
     * enclosing instance.
     */
    private class SessionStatusCallback implements Session.StatusCallback {
        @Override
        public void call(Session session, SessionState state, Exception exception) {
            // An opened session is reported to native code only after native code has called into
            // Java at least once, which is when nativeInitialized becomes true.
            if (state.isOpened()) {
                if (FacebookEnabledActivity.getInstance().nativeInitialized)
                    FacebookEnabledActivity.getInstance().fbSessionOpened();
                
                // The publish permission is requested at most once: the flag is set before the
                // request is made, and it is also restored from preferences in onCreate.
                if (!askedFacebookPublish) {
                    if (!session.getPermissions().contains("publish_actions")) {
                        askedFacebookPublish = true;
                        // Requesting new permissions reopens the session, so this callback runs
                        // again with the session opened; askedFacebookPublish is already true by
                        // then, so the request is not repeated.
                        session.requestNewPublishPermissions(new Session.NewPermissionsRequest(FacebookEnabledActivity.getInstance(), "publish_actions"));
                        
                        // The preference is written only when a request is actually made, so a
                        // later launch restores true and skips asking.
                        SharedPreferences prefs = FacebookEnabledActivity.getInstance().getSharedPreferences(PREF_FACEBOOK_ASKPUBLISH, MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean(PREF_FACEBOOK_ASKPUBLISH, true);
                        editor.commit();
                    }
                    else { // Permission already granted
                        // Kept in memory only; this branch writes nothing to preferences.
                        askedFacebookPublish = true;
                    }
                }
            } else if (state == SessionState.CLOSED_LOGIN_FAILED &&
                       exception instanceof FacebookOperationCanceledException) {
                // A cancelled login is reported without checking nativeInitialized, unlike the
                // opened case above.
                FacebookEnabledActivity.getInstance().fbLoginCancelled();
            }
        }
    }

    /**
     * Opened in onCreate and again in each onResume, and closed in onPause; pending data is
     * uploaded after the first open and after each close.
     */
    private LocalyticsSession localyticsSession;

    /**
     * Each preference is stored in its own preferences file, and the key inside that file uses the
     * same string as the file name.
     */
    private static final String PREF_FACEBOOK_ASKPUBLISH = "FACEBOOK_ASKPUBLISH";
    private static final String PREF_GPGS_CONNECT = "GPGS_CONNECT";

    /**
     * The three request codes separate the results that arrive in onActivityResult: sign-in error
     * resolution, the achievements screen, and a sign-out code that onActivityResult does not
     * check.
     */
    private static final int REQUEST_CODE_RESOLVE_ERR = 9000;
    private static final int GPGS_REQUEST_ACHIEVEMENTS                = 15432;
    private static final int GPGS_REQUEST_SIGNOUT                     = 15433;

    // Chartboost ads
    protected Chartboost cb;
    
    /**
     * Every Swrve call in this class is skipped while this is false; nothing here sets it to true.
     */
    public boolean useSwrve = false;

    /**
     * Keeps quit dialogs from stacking. Either dialog button, or cancelling the dialog, resets it.
     */
    public boolean showingQuitDialog = false;
    /**
     * Becomes true on the first call from native code into loginFB, isLoggedIn or gpgsConnect.
     * Until then, session-opened and Play Games login results are not passed to native code, so
     * they are not reported before native code is ready to receive them.
     */
    public boolean nativeInitialized = false;
    /**
     * Restored from preferences in onCreate and set by SessionStatusCallback once publish_actions
     * has been requested or found already granted.
     */
    public boolean askedFacebookPublish = false;

    /**
     * Set in onCreate and never cleared here, so getInstance() returns null before the first
     * onCreate. A newly created activity replaces the previous one.
     */
    private static FacebookEnabledActivity instance = null;
    /**
     * Holds the launchNotificationType extra from the launch intent or the latest new intent. It
     * stays null, or keeps its old value, when the intent has no extras.
     */
    public String launchNotificationType = null;
    
    /**
     * Assigned only in onCreateView, because the client needs the GL view as the anchor for its
     * popups. Every Play Games method here that dereferences it assumes the view has been created.
     */
    private GoogleApiClient mClient;
    /**
     * Read by onStart to suppress the automatic connect.
     */
    private boolean mExplicitSignOut = false;
    /**
     * True from the moment gpgsConnect starts a connect until the connection succeeds, fails
     * without a resolution, or onActivityResult handles the resolution result. While it is true,
     * onStart does not auto-connect.
     */
    private boolean mInSignInFlow = false;
    
    static {
        // Loads the native library when the class is initialised, so the native callbacks declared
        // at the end are bound before any of them can be called.
        System.loadLibrary("cocos2dcpp");
    }

    // Singleton stuff
    public static FacebookEnabledActivity getInstance() {
        // Every static entry point called from native code depends on this being non-null, which
        // holds only after onCreate has run.
        return instance;
    }

    /**
     * One shared callback instance, so the same object can be removed in onStop that was added in
     * onStart and used for opening sessions.
     */
    private Session.StatusCallback statusCallback = new SessionStatusCallback();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through Loader's once-only guard; Loader.load() loads the same library again only
        // if Loader itself has not already done so.
        Loader.load();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Store incoming notification info
        try {
            // getExtras() returns null when the intent carries no extras; the resulting exception
            // is swallowed and launchNotificationType stays as it was.
            Bundle extras = getIntent().getExtras();
            launchNotificationType = extras.getString("launchNotificationType");
        } catch (Exception e) {
            // Do nothing
        }
        
        // Assigned before any SDK setup below, so callbacks triggered during that setup can
        // already reach this activity through getInstance().
        instance = this;
        localyticsSession = new LocalyticsSession(getApplicationContext());
        // Opening and uploading right away sends any data left from earlier runs at startup.
        localyticsSession.open();
        localyticsSession.upload();

        SharedPreferences prefs = getSharedPreferences(PREF_FACEBOOK_ASKPUBLISH, MODE_PRIVATE);
        // Defaults to false, so a first install asks for publish permission once the session
        // opens.
        askedFacebookPublish = prefs.getBoolean(PREF_FACEBOOK_ASKPUBLISH, false);

        // Start up the Facebook session
        Session session = Session.getActiveSession();
        // An existing active session, such as one created earlier in the same process, is reused
        // as is. Only when there is none is one restored from the saved state or newly created.
        if (session == null) {
            if (savedInstanceState != null) {
                session = Session.restoreSession(this, null, statusCallback, savedInstanceState);
            }
            else {
                session = new Session(this);
            }
            Session.setActiveSession(session);
            // CREATED_TOKEN_LOADED means a cached token was found, so the session is opened for
            // reading without showing login UI. Any other state waits for an explicit loginFB
            // call.
            if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
                session.openForRead(new Session.OpenRequest(this).setCallback(statusCallback));
            }
        }

        // Registers the @Subscribe handlers below for purchase and store-error events; onDestroy
        // unregisters them.
        BusProvider.getInstance().register(this);
        
        // Appirater
        Appirater.appLaunched(this);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests a surface with red, green and blue sizes of 5, 6 and 5 bits, no alpha, a 16-bit
        // depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        StoreControllerBridge.setGLView(glSurfaceView);
        // Hands the application context, not the activity, to the store library so it does not
        // hold on to this activity.
        DralatecApp.setExternalContext(this.getApplicationContext());

        GoogleApiClient.Builder gmsClientBuilder = new GoogleApiClient.Builder(this);

        // Games, Plus and AppState APIs with their scopes
        gmsClientBuilder.addApi(Games.API)
                .addApi(Plus.API)
                .addApi(AppStateManager.API)
                .addScope(Games.SCOPE_GAMES)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .addScope(AppStateManager.SCOPE_APP_STATE);

        gmsClientBuilder.addConnectionCallbacks(this);
        gmsClientBuilder.addOnConnectionFailedListener(this);
        // Play Games popups such as achievement toasts attach to the GL view at the top centre of
        // the screen.
        gmsClientBuilder.setViewForPopups(glSurfaceView);
        gmsClientBuilder.setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        // The client is only built here; it connects later, in onStart when auto-connect applies
        // or in gpgsConnect.
        mClient = gmsClientBuilder.build();
        return glSurfaceView;
    }

    // Events
    @Override
    public void onResume() {
        super.onResume();
        // Local notifications are suppressed while the activity is in the foreground and allowed
        // again in onPause.
        LocalNotificationHelper.shouldReceiveLocalNotifications = false;
        StoreControllerBridge.initializeEventHandler();
        localyticsSession.open();
        if (useSwrve)
            SwrveInstance.getInstance().onResume();

        Adjust.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        localyticsSession.close();
        localyticsSession.upload();

        Adjust.onPause();

        if (useSwrve)
            SwrveInstance.getInstance().onPause();

        LocalNotificationHelper.shouldReceiveLocalNotifications = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // cb is used from here on without a null check, so it must be assigned before the activity
        // starts.
        cb.onStart(this);
        cb.startSession();
        // Assumes onCreate has set an active session. The callback added here is removed in
        // onStop.
        Session.getActiveSession().addCallback(statusCallback);

        // Reconnects silently on start only if an earlier connect succeeded, which is recorded in
        // GPGS_CONNECT by onConnected, and no sign-in is in progress and no explicit sign-out has
        // been recorded.
        if (!mInSignInFlow && !mExplicitSignOut) {
            SharedPreferences prefs = getSharedPreferences(PREF_GPGS_CONNECT, MODE_PRIVATE);
            if (prefs.getBoolean(PREF_GPGS_CONNECT, false)) {
                // When Play Services is missing or out of date, nothing is attempted and nothing
                // is reported.
                if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                    mClient.connect();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the same callback object that onStart added.
        Session.getActiveSession().removeCallback(statusCallback);
        cb.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus so purchase events are no longer delivered to a destroyed
        // activity.
        BusProvider.getInstance().unregister(this);
        cb.onDestroy(this);
        if (useSwrve)
            SwrveInstance.getInstance().onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when Chartboost reports that it did not consume the
        // press.
        if (!cb.onBackPressed()) super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Store incoming notification info
        try {
            Bundle extras = intent.getExtras();
            // Unlike onCreate, the stored intent is not replaced here; only the notification type
            // is updated.
            launchNotificationType = extras.getString("launchNotificationType");
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        // Forwarded first, for every result, so Facebook login and permission screens can finish
        // their session transitions.
        Session.getActiveSession().onActivityResult(this, requestCode, responseCode, intent);
        // During a Play Games sign-in, any result is treated as the end of the resolution step.
        // RESULT_OK for REQUEST_CODE_RESOLVE_ERR retries the connect, and its outcome comes back
        // through onConnected or onConnectionFailed. A cancel is reported as a cancelled login.
        // Any other code or result is reported as a plain failure. The flag is cleared in every
        // branch.
        if(mInSignInFlow) {
            if(requestCode== REQUEST_CODE_RESOLVE_ERR && responseCode== Activity.RESULT_OK) {
                mClient.connect();
            }
            else if (requestCode== REQUEST_CODE_RESOLVE_ERR && responseCode==Activity.RESULT_CANCELED) {
                gpgcLoginFinished(false, true);
            }
            else {
                gpgcLoginFinished(false, false);
            }
            mInSignInFlow=false;
        }
        // User signed out from the achievements screen
        if(requestCode== GPGS_REQUEST_ACHIEVEMENTS && responseCode==GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
            if(mClient != null ) {
                mClient.disconnect();
            }
            // Clear the connection flag
            SharedPreferences prefs = getSharedPreferences(PREF_GPGS_CONNECT, MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            // Clearing GPGS_CONNECT stops onStart from reconnecting silently after the user signed
            // out inside the Play Games achievements screen.
            edit.putBoolean(PREF_GPGS_CONNECT, false);
            edit.commit();

            // Native code is told about the sign-out here, but not from gpgsDisconnect.
            getInstance().gpgsDidLogout();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Session session = Session.getActiveSession();
        // Lets onCreate restore the same session through Session.restoreSession when the activity
        // is recreated.
        Session.saveSession(session, outState);
    }

    // Facebook functions
    public void loginFB() {
        nativeInitialized = true;
        Session session = Session.getActiveSession();
        // A session that is neither opened nor closed is still in its created state and can be
        // opened in place. An opened or closed session goes through openActiveSession with login
        // UI allowed.
        if (!session.isOpened() && !session.isClosed()) {
            session.openForRead(new Session.OpenRequest(this).setCallback(statusCallback));
        } else {
            Session.openActiveSession(this, true, statusCallback);
        }
    }
    public void logoutFB() {
        Session session = Session.getActiveSession();
        if (!session.isClosed()) {
            // Clearing the cached token means the next onCreate will not find CREATED_TOKEN_LOADED
            // and will not log in silently.
            session.closeAndClearTokenInformation();
        }
    }
    public String getAccessToken() {
        // Never returns null: a missing session or a session without a token both give the empty
        // string.
        String accessToken = "";
        Session session = Session.getActiveSession();
        if (session != null) {
            accessToken = session.getAccessToken();
            if (accessToken == null) {
                accessToken = "";
            }
        }
        return accessToken;
    }
    public static void login() {
        getInstance().loginFB();
    }
    public static void logout() {
        getInstance().logoutFB();
    }
    public static boolean isLoggedIn() {
        // Check if the session token exists
        boolean isFacebookLoggedIn;
        FacebookEnabledActivity activity = getInstance();
        // Calling this also marks native code as initialised, so later session callbacks are
        // forwarded.
        activity.nativeInitialized = true;

        String token = activity.getAccessToken();
        if (token == null || token.equals(""))
            isFacebookLoggedIn = false;
        else
            isFacebookLoggedIn = true;

        return isFacebookLoggedIn;
    }
    public static String fbAccessToken() {
        return getInstance().getAccessToken();
    }
    public static void sendFriendRequests(final int requestType, String[] args) {
        final Bundle params = new Bundle();
        // args must hold at least two elements, the title at index 0 and the message at index 1;
        // fewer throws ArrayIndexOutOfBoundsException.
        params.putString("title", args[0]);
        params.putString("message", args[1]);
        getInstance().openFriendRequestDialog(requestType, params);
    }
    public void openFriendRequestDialog(final int requestType, final Bundle params) {
        runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 // Built and shown on the UI thread, since native callers run on another thread.
                 // requestType is not sent to Facebook; it is passed back unchanged in
                 // fbRequestsSent so native code can match the result.
                 WebDialog dialog = (new WebDialog.Builder(getInstance(), Session.getActiveSession(), "apprequests", params))
                     .setOnCompleteListener(new WebDialog.OnCompleteListener() {
                         @Override
                         public void onComplete(Bundle values, FacebookException error) {
                             if (error != null) {
                                 if (error instanceof FacebookOperationCanceledException) {
                                     // User clicked Cancel
                                 }
                             } else {
                                 if (error instanceof FacebookOperationCanceledException) {
                                     // User clicked Cancel button
                                 } else {
                                     // Send selected friend IDs to game server
                                     JSONObject jsonValues = new JSONObject();
                                     // Copies every entry of the result bundle into a JSON object
                                     // under the same key. For example, {"a": "1"} becomes
                                     // {"a":"1"}. A key that JSONObject rejects is skipped and the
                                     // rest are kept.
                                     Set<String> keys = values.keySet();
                                     for (String key : keys) {
                                         try {
                                             jsonValues.put(key, values.get(key));
                                         } catch (JSONException e) {
                                             // Do nothing
                                         }
                                     }

                                     getInstance().fbRequestsSent(requestType, jsonValues.toString());
                                 }
                             }
                         }
                     })
                     .build();
                 Window dialog_window = dialog.getWindow();
                 // Makes the dialog window fullscreen before it is shown.
                 dialog_window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                 dialog.show();
             }
         }
        );
    }

    public static void postToFeed(String[] args) {
        final Bundle params = new Bundle();
        // args needs five elements in the order name, caption, description, link, picture.
        params.putString("name", args[0]);
        params.putString("caption", args[1]);
        params.putString("description", args[2]);
        params.putString("link", args[3]);
        params.putString("picture", args[4]);
        getInstance().openFeedDialog(params);
    }

    public static void postToFriendFeed(String[] args) {
        final Bundle params = new Bundle();
        params.putString("name", args[0]);
        // Same as postToFeed, but with six elements and the target id in "to" at index 1, which
        // moves the remaining fields up by one.
        params.putString("to", args[1]);
        params.putString("caption", args[2]);
        params.putString("description", args[3]);
        params.putString("link", args[4]);
        params.putString("picture", args[5]);
        getInstance().openFeedDialog(params);
    }

    public void openFeedDialog(final Bundle params) {
        runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(getInstance(),
                                                                            Session.getActiveSession(),
                                                                            params))
                        .setOnCompleteListener(new WebDialog.OnCompleteListener() {
                                @Override
                                public void onComplete(Bundle values, FacebookException error) {
                                    // No branch reports anything, so native code gets no result
                                    // for feed posts.
                                    if (error == null || !(error instanceof FacebookOperationCanceledException)) {
                                        // Nothing to report
                                    }
                                }
                            })
                        .build();
                    feedDialog.show();
                }
            });
    }

    public void getFriends() {
        runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Query Facebook for the list of friends
                    Bundle params = new Bundle();
                    // Asks for up to 5000 friends in a single page.
                    params.putString("limit", "5000");
                    params.putString("fields", "id, name, installed, first_name");
                    Request friendsRequest = new Request(Session.getActiveSession(), "me/friends", params, 
                                                         HttpMethod.GET, new Request.Callback() {
                                                                 @Override
                                                                 public void onCompleted(final Response response) {
                                                                     if (response != null) {
                                                                         GraphObject gData = response.getGraphObject();
                                                                         if (gData != null) {
                                                                             // The "data" property is cast to JSONArray and
                                                                             // serialised for native code. No callback reaches
                                                                             // native code when the response or its graph object
                                                                             // is null.
                                                                             JSONArray friends = (JSONArray)gData.getProperty("data");
                                                                             getInstance().fbFriendsInfo(friends.toString());
                                                                         }
                                                                     }
                                                                 }
                                                             });
                    try {
                        // An IllegalStateException from starting the request is swallowed, so
                        // native code gets no friends callback in that case.
                        friendsRequest.executeAsync();
                    } catch (java.lang.IllegalStateException e) {
                        // Request could not be started; ignore
                    }
                }
            });
    }

    /**
     * The last user object fetched by getUserInfo. achievement() needs it for the user id and
     * skips the Facebook report while it is null.
     */
    private GraphObject fbUserInfo = null;
    public void getUserInfo() {
        runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Bundle params = new Bundle();
                    params.putString("fields", "name, id, first_name");
                    Request meRequest = new Request(Session.getActiveSession(), "me", params, 
                                                    HttpMethod.GET, new Request.Callback() {
                                                            @Override
                                                            public void onCompleted(final Response response) {
                                                                if (response != null) {
                                                                    GraphObject user = response.getGraphObject();
                                                                    if (user != null) {
                                                                        getInstance().fbUserInfo(user.getInnerJSONObject().toString());
                                                                        // The raw JSON goes to native code first; the object
                                                                        // is then cached for achievement().
                                                                        fbUserInfo = user;
                                                                    }
                                                                }
                                                            }
                                                        });
                    meRequest.executeAsync();
                }
             });
    }

    public static void refreshFacebookInfo() {
        // Both requests run asynchronously and independently, so native code may receive the
        // friends info before the user info.
        getInstance().getUserInfo();
        getInstance().getFriends();
    }
    
    // GPGS Handlers
    public static void gpgsLogin() {
        getInstance().gpgsConnect();
    }
    public static void gpgsLogout() {
        getInstance().gpgsDisconnect();
    }
    public static boolean gpgsIsConnected() {
        return getInstance()._gpgsIsConnected();
    }

    public boolean _gpgsIsConnected() {
        // Null-safe, so it returns false before onCreateView has built the client.
        return mClient != null && mClient.isConnected();
    }

    public void gpgsConnect() {

        nativeInitialized = true;

        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {

            // When already connected, this opens the achievements screen instead of connecting.
            // Its result arrives as GPGS_REQUEST_ACHIEVEMENTS.
            if (mClient.isConnected()) {
                startActivityForResult(Games.Achievements.getAchievementsIntent(mClient), GPGS_REQUEST_ACHIEVEMENTS);
            }
            else {
                // Marking the flow first lets onActivityResult treat the resolution result that
                // follows as part of this sign-in.
                mInSignInFlow = true;
                mClient.connect();
            }
        }
    }
    public void gpgsDisconnect() {
        // Signs out of Games before dropping the connection.
        Games.signOut(mClient);
        if(mClient!=null) {
            mClient.disconnect();
        }
        // Clear the connection flag
        SharedPreferences prefs = getSharedPreferences(PREF_GPGS_CONNECT, MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // Clears GPGS_CONNECT so onStart does not reconnect automatically.
        edit.putBoolean(PREF_GPGS_CONNECT, false);
        edit.commit();
    }
    public static void openGamesServices() {
        getInstance().openGPGSAchievements();
    }

    public void openGPGSAchievements() {
        // Opens the screen without checking the connection.
        startActivityForResult(Games.Achievements.getAchievementsIntent(mClient), GPGS_REQUEST_ACHIEVEMENTS);
    }

    public static void reportAchievement(String key, String gpgsKey) {
        getInstance().achievement(key, gpgsKey);
    }
    public void achievement(String key, String gpgsKey) {
        // Facebook, only when logged in
        if (isLoggedIn()) {
            // The achievement URL ends in the package name followed by ".achievements." and the
            // key; for key "first_win" it ends in ".achievements.first_win". The isLoggedIn()
            // check also sets nativeInitialized.
            String achievementUrl = "http://app.game.example/games/" + getContext().getPackageName() + "/achievements/" + getContext().getPackageName() + ".achievements." + key;

            final Bundle params = new Bundle();
            params.putString("achievement", achievementUrl);
            runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // fbUserInfo is read on the UI thread when the runnable runs. If
                        // getUserInfo has not completed yet, the Facebook report is skipped
                        // without a retry.
                        if (fbUserInfo != null) {
                            // Posts to the current user's achievements edge, "<id>/achievements".
                            String graphPath = (String) fbUserInfo.getProperty("id") + "/achievements";
                            Request aRequest = new Request(Session.getActiveSession(), graphPath, params, 
                                                           HttpMethod.POST, new Request.Callback() {
                                                                   @Override
                                                                   public void onCompleted(final Response response) {
                                                                       // Errors are only logged; native code is not told
                                                                       // whether the report succeeded.
                                                                       if (response.getError() != null) {
                                                                           Log.e("cocos2d-x JAVA", "ERROR reporting Facebook achievement: " +
                                                                                 response.getError().toString());
                                                                       }
                                                                   }
                                                               });
                            aRequest.executeAsync();
                        }
                    }
                });
        }

        // Google Play Games
        if (mClient.isConnected()) {
            // Unlocked independently of the Facebook branch: a connected client and a non-empty
            // Play Games id are enough.
            if (gpgsKey != null && gpgsKey.length() > 0) {
                Games.Achievements.unlock(mClient, gpgsKey);
            }
        }
    }
    public static void updateLeaderboard(String key, int score) {
        getInstance().leaderboard(key, score);
    }
    public void leaderboard(String key, int score) {
        // Google Play Games
        if (mClient.isConnected()) {
            if (key != null && key.length() > 0) {
                // Submitted only when connected and the leaderboard id is non-empty; otherwise the
                // score is dropped.
                Games.Leaderboards.submitScore(mClient, key, score);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Check if prompted by Google Play Games
        if(connectionResult.hasResolution()) {
            try {
                // The resolution activity reports back through onActivityResult with
                // REQUEST_CODE_RESOLVE_ERR. mInSignInFlow stays true here so that the result is
                // handled there.
                connectionResult.startResolutionForResult(this, REQUEST_CODE_RESOLVE_ERR);
            }
            catch(IntentSender.SendIntentException e) {
                if (FacebookEnabledActivity.getInstance().nativeInitialized)
                    FacebookEnabledActivity.getInstance().gpgcLoginFinished(false, false);
            }
        }
        else {
            // Without a resolution, the failure is final: it is reported if native code is ready,
            // and the sign-in flow ends.
            if (FacebookEnabledActivity.getInstance().nativeInitialized)
                FacebookEnabledActivity.getInstance().gpgcLoginFinished(false, false);
        
            mInSignInFlow=false;
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Set the connection flag
        SharedPreferences prefs = getSharedPreferences(PREF_GPGS_CONNECT, MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // Recording a successful connect lets onStart reconnect silently on later starts.
        edit.putBoolean(PREF_GPGS_CONNECT, true);
        edit.commit();

        // Also reached after a silent connect from onStart; native code hears about it only once
        // nativeInitialized is true.
        if (FacebookEnabledActivity.getInstance().nativeInitialized)
            FacebookEnabledActivity.getInstance().gpgcLoginFinished(true, false);
        
        mInSignInFlow=false;
    }

    /**
     * No action, and native code is not told about suspensions.
     */
    @Override
    public void onConnectionSuspended(int cause) { }

    // Localytics

    public static void trackEvent(String strEvent, String jsonParams) {
        // A null or empty parameter string tags the event without attributes.
        if (jsonParams != null && jsonParams.length() > 0) {
            try {
                JSONObject json = new JSONObject(jsonParams);
                HashMap<String, String> hashParams = new HashMap<String, String>();
                for(Iterator<?> iter = json.keys(); iter.hasNext();) {
                    String k = (String)iter.next();
                    // getString converts each value to text, so {"level": 3} becomes level=3 as a
                    // string.
                    hashParams.put(k, json.getString(k));
                }
                // If the JSON does not parse, the exception is swallowed and the event is not
                // tagged at all.
                getInstance().localyticsSession.tagEvent(strEvent, hashParams);
                if (getInstance().useSwrve)
                    SwrveInstance.getInstance().event(strEvent, hashParams);
            } catch (JSONException jex) {
            }
        } else {
            getInstance().localyticsSession.tagEvent(strEvent);
            if (getInstance().useSwrve)
                SwrveInstance.getInstance().event(strEvent, null);
        }

    }

    public static void updateUserProperties(String jsonParams) {
        // No Localytics
        
        if (getInstance().useSwrve) {
            // Has an effect only when Swrve is enabled and the parameter string is non-empty.
            // Values are converted to strings as in trackEvent, and an unparsable string is
            // ignored.
            if (jsonParams != null && jsonParams.length() > 0) {
                try {
                    JSONObject json = new JSONObject(jsonParams);
                    HashMap<String, String> hashParams = new HashMap<String, String>();
                    for(Iterator<?> iter = json.keys(); iter.hasNext();) {
                        String k = (String)iter.next();
                        hashParams.put(k, json.getString(k));
                    }
                    SwrveInstance.getInstance().userUpdate(hashParams);
                } catch (JSONException jex) {
                    // Do nothing
                }
            }
        }
    }

    public static void significantEventForRating() {
        FacebookEnabledActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread, since Appirater may show a dialog.
                    Appirater.significantEvent(getInstance());
                }
            });
    }

    // Delegate to confirm quitting
    public static void showQuitDialog() {
        // The check and the set both happen on the calling thread before the UI work is posted, so
        // repeated calls show only one dialog until a button or cancel resets the flag.
        if (!FacebookEnabledActivity.getInstance().showingQuitDialog) {
            FacebookEnabledActivity.getInstance().showingQuitDialog = true;
            FacebookEnabledActivity.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FacebookEnabledActivity.getInstance());

                        builder.setTitle("Quit");
                        // The message uses the application label resource, so the dialog names the
                        // app.
                        int stringId = FacebookEnabledActivity.instance.getApplicationInfo().labelRes;
                        String appName = FacebookEnabledActivity.instance.getString(stringId);
                        builder.setMessage("Are you sure you want to quit " + appName + "?");
                        builder.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    FacebookEnabledActivity.getInstance().showingQuitDialog = false;

                                    // "Quit" brings up the home screen with a HOME intent rather
                                    // than finishing the activity, so the game stays in the back
                                    // stack.
                                    Intent i = new Intent(Intent.ACTION_MAIN);
                                    i.addCategory(Intent.CATEGORY_HOME);
                                    FacebookEnabledActivity.getInstance().startActivity(i);
                                }
                            });
                        builder.setNegativeButton("Don't quit", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    FacebookEnabledActivity.getInstance().showingQuitDialog = false;
                                }
                            });
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                public void onCancel(DialogInterface dialog) {
                                    // Dismissing by back or by touching outside also resets the
                                    // flag, so the dialog can be shown again.
                                    FacebookEnabledActivity.getInstance().showingQuitDialog = false;
                                }
                            });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                });
        }
    }

    /**
     * Delivered by the event bus registered in onCreate. Any exception is caught and logged, so a
     * tracking failure does not reach the store code.
     */
    @Subscribe
    public void onMarketPurchase(PlayPurchaseEvent marketPurchaseEvent) {

        // Catch exception to avoid crashes
        try {
            // Price is reported in micros
            double itemPrice = (StoreInfo.getMarketPriceInMicros(marketPurchaseEvent.getPurchasableVirtualItem().getItemId()) / 1000000.0);
            // The market price in micros is converted to currency units and then scaled to 70
            // percent. For example, 990000 micros gives 0.99, then 0.693, which the revenue calls
            // below round to 69 hundredths.
            itemPrice = itemPrice * 0.70;

            if (useSwrve)
                SwrveInstance.getInstance().iapPlay(1,
                                                    marketPurchaseEvent.getPurchasableVirtualItem().getItemId(),
                                                    itemPrice,
                                                    StoreInfo.getMarketPriceCurrencyCode(marketPurchaseEvent.getPurchasableVirtualItem().getItemId()),
                                                    marketPurchaseEvent.getPurchase().getOriginalJson(),
                                                    marketPurchaseEvent.getPurchase().getSignature());

            // Keeps only the text after the last dot: "com.x.gems_100" gives "gems_100". An id
            // without a dot is kept whole, because lastIndexOf returns -1 and the substring then
            // starts at 0.
            String cleanItemId = marketPurchaseEvent.getPurchasableVirtualItem().getItemId().substring(marketPurchaseEvent.getPurchasableVirtualItem().getItemId().lastIndexOf(".") + 1);
            HashMap<String, String> attributes = new HashMap<String, String>();
            attributes.put("productId", cleanItemId);
            attributes.put("currencyCode", StoreInfo.getMarketPriceCurrencyCode(marketPurchaseEvent.getPurchasableVirtualItem().getItemId()));
            // Revenue is passed as a whole number of hundredths of the currency unit, the same
            // value that is sent to Adjust below.
            localyticsSession.tagEvent("inapp.purchase",
                                       attributes, null, Math.round(itemPrice * 100.0)
                                       );
                    
            // Report to Adjust
            Adjust.trackRevenue(Math.round(itemPrice * 100.0));

        } catch (Exception e) {
            Log.e("cocos2d-x JAVA", "Caught exception trying to track purchase! " + e.toString());
        }
    }

    @Subscribe
    public void onUnexpectedErrorInStore(UnexpectedStoreErrorEvent unexpectedStoreErrorEvent) {
        // Store errors are recorded as handled exceptions that carry only the event's message.
        Crittercism.logHandledException(new Exception(unexpectedStoreErrorEvent.getMessage()));
    }
    // Native calls
    native void fbFriendsInfo(String friendsJson);
    /**
     * Implemented in the native library loaded at class initialisation. These are called from the
     * UI thread or from request callback threads, not from the GL thread.
     */
    native void fbUserInfo(String userJson);
    native void fbSessionOpened();
    native void fbLoginCancelled();
    native void fbRequestsSent(int requestType, String idsJson);
    /**
     * loggedIn is true only from onConnected. cancelled is true only when the user cancelled the
     * resolution screen.
     */
    native void gpgcLoginFinished(boolean loggedIn, boolean cancelled);
    native void gpgsDidLogout();
}
