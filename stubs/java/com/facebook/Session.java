// Stand-in for the Facebook SDK's Session: no network and no real login. The token and its
// permissions are cached in the app's SharedPreferences; logging in starts a stand-in login screen
// (action LOGIN_ACTION) for result, and onActivityResult plays Facebook's answer from that result.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Session {
    private static final String TAG = "Facebook";

    /** Intent action of the stand-in login screen. */
    public static final String LOGIN_ACTION = "com.facebook.LOGIN";
    /** Request code the login screen is started with. */
    private static final int LOGIN_REQUEST_CODE = 0xFB00;
    /** Result extra holding the new access token. */
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    /** Request extra (ArrayList of String) naming the permissions asked for; absent for a read login. */
    private static final String EXTRA_PERMISSIONS = "permissions";

    /** SharedPreferences file and keys of the token cache. */
    private static final String PREFS_NAME = "facebook_session";
    private static final String PREF_ACCESS_TOKEN = "access_token";
    private static final String PREF_PERMISSIONS = "permissions";

    private static final String SAVED_TOKEN = "com.facebook.Session.token";
    private static final String SAVED_PERMISSIONS = "com.facebook.Session.permissions";
    private static final String SAVED_STATE = "com.facebook.Session.state";

    private static Session activeSession = null;

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static class OpenRequest {
        private final Activity activity;
        private StatusCallback callback;

        public OpenRequest(Activity activity) {
            this.activity = activity;
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    public static class NewPermissionsRequest {
        private final Activity activity;
        private final List<String> permissions;

        public NewPermissionsRequest(Activity activity, String... permissions) {
            this.activity = activity;
            this.permissions = Arrays.asList(permissions);
        }
    }

    private final Context context;
    private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
    private SessionState state;
    private String accessToken;
    private final List<String> permissions = new ArrayList<String>();
    /** Login pending on the login screen: null when none, empty for read, else the permissions. */
    private List<String> pendingPermissions = null;

    public Session(Context context) {
        this.context = context.getApplicationContext();
        SharedPreferences prefs = prefs();
        accessToken = prefs.getString(PREF_ACCESS_TOKEN, null);
        String cached = prefs.getString(PREF_PERMISSIONS, "");
        if (cached.length() > 0) {
            permissions.addAll(Arrays.asList(cached.split(",")));
        }
        state = accessToken != null ? SessionState.CREATED_TOKEN_LOADED : SessionState.CREATED;
        Log.i(TAG, "state " + state);
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public static void saveSession(Session session, Bundle bundle) {
        bundle.putString(SAVED_TOKEN, session.accessToken);
        bundle.putStringArrayList(SAVED_PERMISSIONS, new ArrayList<String>(session.permissions));
        bundle.putString(SAVED_STATE, session.state.name());
    }

    /**
     * Returns null when the bundle holds no saved session. The cache is not read: token,
     * permissions and state all come from the bundle.
     */
    public static Session restoreSession(Context context,
                                         Object tokenCache, // the caller passes null; no cache strategy here
                                         StatusCallback callback, Bundle bundle) {
        String savedState = bundle.getString(SAVED_STATE);
        if (savedState == null) {
            return null;
        }
        Session session = new Session(context);
        session.accessToken = bundle.getString(SAVED_TOKEN);
        session.permissions.clear();
        ArrayList<String> savedPermissions = bundle.getStringArrayList(SAVED_PERMISSIONS);
        if (savedPermissions != null) {
            session.permissions.addAll(savedPermissions);
        }
        session.state = SessionState.valueOf(savedState);
        Log.i(TAG, "state " + session.state + " (restored)");
        session.addCallback(callback);
        return session;
    }

    /**
     * Makes a new session active and opens it for read when it has a cached token or login UI is
     * allowed.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI,
                                            StatusCallback callback) {
        Session session = new Session(activity);
        setActiveSession(session);
        // Facebook's openActiveSession returns null and leaves the active session unchanged when
        // no token is cached and login UI is not allowed; this one always makes the new session
        // active and returns it, still CREATED.
        if (session.state == SessionState.CREATED_TOKEN_LOADED || allowLoginUI) {
            session.openForRead(new OpenRequest(activity).setCallback(callback));
        }
        return session;
    }

    /**
     * Opens at once with a cached token; otherwise moves to OPENING and starts the login screen.
     */
    public void openForRead(OpenRequest request) {
        // Facebook's Session throws UnsupportedOperationException when opened from any state but
        // CREATED or CREATED_TOKEN_LOADED; this one opens from any state.
        if (request.callback != null) {
            addCallback(request.callback);
        }
        if (accessToken != null) {
            setState(SessionState.OPENED, null);
        } else {
            setState(SessionState.OPENING, null);
            startLogin(request.activity, new ArrayList<String>());
        }
    }

    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        // Facebook's Session throws UnsupportedOperationException when the session is not open or
        // another authorization is pending; here a new request simply replaces pendingPermissions.
        startLogin(request.activity, new ArrayList<String>(request.permissions));
    }

    private void startLogin(Activity activity, ArrayList<String> asked) {
        pendingPermissions = asked;
        Intent intent = new Intent(LOGIN_ACTION);
        if (!asked.isEmpty()) {
            intent.putStringArrayListExtra(EXTRA_PERMISSIONS, asked);
        }
        Log.i(TAG, "login " + (asked.isEmpty() ? "read" : "publish " + asked));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    /**
     * Plays Facebook's answer to the login screen's result. Returns false for other request codes
     * or when no login is pending.
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || pendingPermissions == null) {
            return false;
        }
        List<String> asked = pendingPermissions;
        pendingPermissions = null;
        if (asked.isEmpty()) {
            String token = data != null ? data.getStringExtra(EXTRA_ACCESS_TOKEN) : null;
            if (resultCode == Activity.RESULT_OK && token != null) {
                accessToken = token;
                saveCache();
                setState(SessionState.OPENED, null);
            } else {
                setState(SessionState.CLOSED_LOGIN_FAILED,
                         new FacebookOperationCanceledException("login cancelled"));
            }
        } else if (resultCode == Activity.RESULT_OK) {
            for (String permission : asked) {
                if (!permissions.contains(permission)) {
                    permissions.add(permission);
                }
            }
            saveCache();
            setState(SessionState.OPENED_TOKEN_UPDATED, null);
        } else {
            Log.i(TAG, "publish " + asked + " not granted");
        }
        return true;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public boolean isClosed() {
        return state.isClosed();
    }

    public SessionState getState() {
        return state;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public List<String> getPermissions() {
        return Collections.unmodifiableList(new ArrayList<String>(permissions));
    }

    public void addCallback(StatusCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(StatusCallback callback) {
        callbacks.remove(callback);
    }

    public void closeAndClearTokenInformation() {
        accessToken = null;
        permissions.clear();
        pendingPermissions = null;
        prefs().edit().clear().commit();
        setState(SessionState.CLOSED, null);
    }

    private void setState(SessionState newState, Exception exception) {
        // Callbacks run at once on the caller's thread, before setState returns; Facebook's
        // Session posts them to a handler of the thread that made the session, so they arrive
        // later.
        state = newState;
        Log.i(TAG, "state " + newState);
        // A callback may add or remove callbacks, so the list is copied first.
        for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
            callback.call(this, newState, exception);
        }
    }

    private void saveCache() {
        prefs().edit()
                .putString(PREF_ACCESS_TOKEN, accessToken)
                .putString(PREF_PERMISSIONS, TextUtils.join(",", permissions))
                .commit();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
