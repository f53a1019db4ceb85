// Stand-in for Google Play services' com.google.android.gms.common.api.Scope: an OAuth scope a
// GoogleApiClient asks for (remembered, never checked: the stand-ins need no consent).
package com.google.android.gms.common.api;

public final class Scope {

    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    @Override
    public String toString() {
        return scopeUri;
    }
}
