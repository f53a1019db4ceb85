// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest (and
// its Builder): the location requests whose device settings SettingsApi checks. The check always
// answers SUCCESS, so the requests are not kept.
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
