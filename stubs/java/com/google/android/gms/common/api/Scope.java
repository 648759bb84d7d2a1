// Stand-in for Google Play services' Scope: wraps an OAuth scope string passed to
// GoogleApiClient.Builder.addScope, which the stand-in client ignores.
package com.google.android.gms.common.api;

public final class Scope {
    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return uri;
    }
}
