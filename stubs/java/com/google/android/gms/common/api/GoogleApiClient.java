// Stand-in for Google Play services' GoogleApiClient: connect() answers on the main looper. Without
// the Play services package: onConnectionFailed(SERVICE_MISSING), no resolution. With it but no
// Google account on the device: onConnectionFailed(SIGN_IN_REQUIRED) whose resolution starts a
// stand-in sign-in screen (action SIGN_IN_ACTION); whoever plays that screen adds the account
// before answering RESULT_OK. With an account: onConnected. No network, no real sign-in.
package com.google.android.gms.common.api;

import android.accounts.AccountManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.List;

public final class GoogleApiClient {
    private static final String TAG = "Games";
    private static final String SIGN_IN_ACTION = "com.google.android.gms.SIGN_IN";

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.add(listener);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        /**
         * Popups are never shown, so the view and the gravity are ignored; the real client places
         * Games popups, such as the sign-in welcome, with them.
         */
        public Builder setViewForPopups(View view) {
            return this;
        }

        public Builder setGravityForPopups(int gravity) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, callbacks, failedListeners);
        }
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks,
            List<OnConnectionFailedListener> failedListeners) {
        this.context = context;
        this.callbacks = new ArrayList<>(callbacks);
        this.failedListeners = new ArrayList<>(failedListeners);
    }

    public void connect() {
        final boolean available = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS;
        final boolean signedIn = AccountManager.get(context).getAccountsByType("com.google").length > 0;
        // Each connect() posts a fresh answer, even when already connected; the real client does
        // nothing on connect() while connecting or connected.
        mainHandler.post(() -> {
            if (available && signedIn) {
                connected = true;
                Log.i(TAG, "connected");
                for (ConnectionCallbacks callback : callbacks) {
                    callback.onConnected(null);
                }
            } else {
                int code = available ? ConnectionResult.SIGN_IN_REQUIRED : ConnectionResult.SERVICE_MISSING;
                Log.i(TAG, "connection failed " + code);
                ConnectionResult result = new ConnectionResult(code, available ? PendingIntent.getActivity(
                        context, 0, new Intent(SIGN_IN_ACTION), PendingIntent.FLAG_IMMUTABLE) : null);
                for (OnConnectionFailedListener listener : failedListeners) {
                    listener.onConnectionFailed(result);
                }
            }
        });
    }

    public void disconnect() {
        connected = false;
        Log.i(TAG, "disconnect");
    }

    public boolean isConnected() {
        return connected;
    }
}
