// Stand-in for Google Play services' Games: sign-out, achievement unlocks and leaderboard scores
// are only logged under the tag "Games"; the achievements screen is a plain Intent with a local action.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public final class Games {
    private static final String TAG = "Games";

    public static final Api API = new Api("Games.API");
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");

    private Games() {
    }

    public static void signOut(GoogleApiClient client) {
        Log.i(TAG, "signOut");
    }

    public static final class Achievements {
        private static final String ACTION_VIEW_ACHIEVEMENTS =
                "com.google.android.gms.games.VIEW_ACHIEVEMENTS";

        private Achievements() {
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(ACTION_VIEW_ACHIEVEMENTS);
        }

        /**
         * The client is ignored and may be unconnected or null here, whereas Play services
         * requires a connected client for this call.
         */
        public static void unlock(GoogleApiClient client, String id) {
            Log.i(TAG, "unlock " + id);
        }
    }

    public static final class Leaderboards {
        private Leaderboards() {
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Log.i(TAG, "submitScore " + leaderboardId + " " + score);
        }
    }
}
