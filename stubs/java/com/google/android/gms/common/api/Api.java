// Stand-in for Google Play services' Api: a named token passed to GoogleApiClient.Builder.addApi,
// which the stand-in client ignores; the name is not kept.
package com.google.android.gms.common.api;

public final class Api {
    public Api(String name) {
    }
}
