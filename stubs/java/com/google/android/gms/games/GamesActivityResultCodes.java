// Stand-in for Google Play services' GamesActivityResultCodes: only the reconnect-required result
// code, a value distinct from Activity.RESULT_OK and RESULT_CANCELED.
package com.google.android.gms.games;

public final class GamesActivityResultCodes {
    public static final int RESULT_RECONNECT_REQUIRED = 10001;

    private GamesActivityResultCodes() {
    }
}
