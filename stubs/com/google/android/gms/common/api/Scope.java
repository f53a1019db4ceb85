// Stand-in for Google Play services' com.google.android.gms.common.api.Scope: an OAuth scope a
// GoogleApiClient asks for. The stand-ins need no consent, so none is kept or checked.
package com.google.android.gms.common.api;

public final class Scope {

    public Scope(String scopeUri) {
    }
}
