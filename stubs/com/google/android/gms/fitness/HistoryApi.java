// Stand-in for Google Play services' com.google.android.gms.fitness.HistoryApi (the type of
// Fitness.HistoryApi): the fitness history (see Fitness). insertData keeps the data set's points;
// readData answers, for each time bucket of the requested range, one data set per requested
// aggregate holding one point with the sum of each field over the kept points of the input type
// whose start time falls in the bucket (no point when there are none).
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

public interface HistoryApi {

    PendingResult<Status> insertData(GoogleApiClient client, DataSet dataSet);

    PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request);
}
