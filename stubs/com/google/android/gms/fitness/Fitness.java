// Stand-in for Google Play services' com.google.android.gms.fitness.Fitness: the Google Fit APIs
// to build a GoogleApiClient with, and the recording and history entry points. Google Fit's store
// (a server, fed by the device) is an in-memory store in this process, one per Application
// instance (so each Robolectric test starts empty), shared by every client of that app:
// subscriptions and inserted data points last while it lives. Nothing records sensor data by
// itself: data points reach the history through HistoryApi.insertData.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;

public final class Fitness {

    public static final Api<Api.ApiOptions.NoOptions> RECORDING_API = new Api<>();
    public static final Api<Api.ApiOptions.NoOptions> SESSIONS_API = new Api<>();
    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = new Api<>();

    private static final LocalFitnessStore STORE = new LocalFitnessStore();

    public static final RecordingApi RecordingApi = STORE;

    public static final HistoryApi HistoryApi = STORE;

    private Fitness() {
    }
}
