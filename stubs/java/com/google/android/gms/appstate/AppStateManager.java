// Stand-in for Google Play services' AppStateManager: only the API token and app-state scope
// handed to GoogleApiClient.Builder, which the stand-in client ignores.
package com.google.android.gms.appstate;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class AppStateManager {
    public static final Api API = new Api("AppStateManager.API");
    public static final Scope SCOPE_APP_STATE = new Scope("https://www.googleapis.com/auth/appstate");

    private AppStateManager() {
    }
}
