// Stand-in for Google Maps' UiSettings (play-services-maps, not served here): the map's on-screen
// controls. The placeholder map draws none, so the settings are not kept.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
