// Stand-in for Google Play services' com.google.android.gms.common.api.Api: names one service a
// GoogleApiClient is built with (LocationServices.API, Fitness.HISTORY_API,
// Auth.GOOGLE_SIGN_IN_API, ...), typed by the options it takes.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

    public interface ApiOptions {

        interface HasOptions extends ApiOptions {
        }

        interface NotRequiredOptions extends ApiOptions {
        }

        interface NoOptions extends NotRequiredOptions {
        }

        interface Optional extends HasOptions, NotRequiredOptions {
        }
    }
}
