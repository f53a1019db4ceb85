// Not a Play services class: the in-memory Google Fit store behind Fitness.RecordingApi and
// Fitness.HistoryApi (see those for what each call answers). One store per Application instance
// (the client's application context): for an app, one per process; under Robolectric, a fresh one
// in each test. Safe to use from any thread.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

final class LocalFitnessStore implements RecordingApi, HistoryApi {

    private static final class Store {
        final Set<String> subscriptions = new HashSet<>();
        final List<DataPoint> history = new ArrayList<>();
    }

    private final Map<Context, Store> stores = new WeakHashMap<>();

    private Store store(GoogleApiClient client) {
        Context application = client.getContext().getApplicationContext();
        synchronized (stores) {
            Store store = stores.get(application);
            if (store == null) {
                store = new Store();
                stores.put(application, store);
            }
            return store;
        }
    }

    @Override
    public PendingResult<Status> subscribe(GoogleApiClient client, DataType dataType) {
        Store store = store(client);
        boolean added;
        synchronized (store) {
            added = store.subscriptions.add(dataType.getName());
        }
        return PendingResults.immediatePendingResult(
                new Status(added ? FitnessStatusCodes.SUCCESS : FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED));
    }

    @Override
    public PendingResult<Status> unsubscribe(GoogleApiClient client, DataType dataType) {
        Store store = store(client);
        synchronized (store) {
            store.subscriptions.remove(dataType.getName());
        }
        return PendingResults.immediatePendingResult(new Status(FitnessStatusCodes.SUCCESS));
    }

    @Override
    public PendingResult<Status> insertData(GoogleApiClient client, DataSet dataSet) {
        Store store = store(client);
        synchronized (store) {
            store.history.addAll(dataSet.getDataPoints());
        }
        return PendingResults.immediatePendingResult(new Status(FitnessStatusCodes.SUCCESS));
    }

    @Override
    public PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request) {
        Store store = store(client);
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        // Buckets here are by time only, while Google Fit can also bucket by activity or session.
        long duration = request.getBucketDuration(TimeUnit.MILLISECONDS);
        List<Bucket> buckets = new ArrayList<>();
        for (long bucketStart = start; bucketStart < end; bucketStart += duration) {
            long bucketEnd = Math.min(bucketStart + duration, end);
            List<DataSet> dataSets = new ArrayList<>();
            for (DataType[] aggregate : request.getAggregates()) {
                dataSets.add(aggregate(store, aggregate[0], aggregate[1], bucketStart, bucketEnd));
            }
            buckets.add(new Bucket(dataSets));
        }
        // The raw data set list is always empty: unlike Google Fit, plain (non-aggregate) data
        // types in the request get no data set here.
        return PendingResults.immediatePendingResult(
                new DataReadResult(buckets, new ArrayList<DataSet>(), new Status(FitnessStatusCodes.SUCCESS)));
    }

    /** The sums of input's points starting in [from, to), as one point of output (none if none). */
    private static DataSet aggregate(Store store, DataType input, DataType output, long from, long to) {
        DataSet dataSet = DataSet.create(new DataSource.Builder().setDataType(output).build());
        // Every aggregate here is a per-field sum, while Google Fit gives other figures for some
        // types, such as average, maximum and minimum for heart rate summaries.
        List<Field> fields = input.getFields();
        long[] intSums = new long[fields.size()];
        double[] floatSums = new double[fields.size()];
        long first = Long.MAX_VALUE;
        long last = Long.MIN_VALUE;
        synchronized (store) {
            for (DataPoint point : store.history) {
                long pointStart = point.getStartTime(TimeUnit.MILLISECONDS);
                if (!point.getDataType().getName().equals(input.getName()) || pointStart < from || pointStart >= to) {
                    continue;
                }
                for (int i = 0; i < fields.size(); i++) {
                    if (fields.get(i).getFormat() == Field.FORMAT_INT32) {
                        intSums[i] += point.getValue(fields.get(i)).asInt();
                    } else {
                        floatSums[i] += point.getValue(fields.get(i)).asFloat();
                    }
                }
                first = Math.min(first, pointStart);
                last = Math.max(last, point.getEndTime(TimeUnit.MILLISECONDS));
            }
        }
        if (first != Long.MAX_VALUE) {
            DataPoint sum = dataSet.createDataPoint().setTimeInterval(first, last, TimeUnit.MILLISECONDS);
            for (int i = 0; i < fields.size(); i++) {
                if (fields.get(i).getFormat() == Field.FORMAT_INT32) {
                    sum.getValue(fields.get(i)).setInt((int) intSums[i]);
                } else {
                    sum.getValue(fields.get(i)).setFloat((float) floatSums[i]);
                }
            }
            dataSet.add(sum);
        }
        return dataSet;
    }
}
