// Stand-in for Google Play services' Scope: a token for an OAuth scope passed to
// GoogleApiClient.Builder.addScope, which the stand-in client ignores; the string is not kept.
package com.google.android.gms.common.api;

public final class Scope {
    public Scope(String uri) {
    }
}
