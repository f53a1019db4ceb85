// Stand-in for Google Play services' com.google.android.gms.fitness.RecordingApi (the type of
// Fitness.RecordingApi): subscriptions to record data types, remembered (see Fitness). subscribe
// answers SUCCESS, or SUCCESS_ALREADY_SUBSCRIBED for a type already subscribed; unsubscribe answers
// SUCCESS.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;

public interface RecordingApi {

    PendingResult<Status> subscribe(GoogleApiClient client, DataType dataType);

    PendingResult<Status> unsubscribe(GoogleApiClient client, DataType dataType);
}
