// Stand-in for Google Play services' com.google.android.gms.fitness.request.DataReadRequest (and
// its Builder): an aggregate read of history over a time range, bucketed by time.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {

    private final long startMillis;
    private final long endMillis;
    private final long bucketMillis;
    private final List<DataType[]> aggregates;

    private DataReadRequest(Builder builder) {
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        bucketMillis = builder.bucketMillis;
        aggregates = Collections.unmodifiableList(new ArrayList<>(builder.aggregates));
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    /** The length of each time bucket in ms. */
    public long getBucketDuration(TimeUnit timeUnit) {
        return timeUnit.convert(bucketMillis, TimeUnit.MILLISECONDS);
    }

    /** Stand-in only: each aggregate as {input type, output type}. */
    public List<DataType[]> getAggregates() {
        return aggregates;
    }

    public static final class Builder {

        private long startMillis;
        private long endMillis;
        private long bucketMillis;
        private final List<DataType[]> aggregates = new ArrayList<>();

        /**
         * Any pair of types is accepted here, whereas the Play services builder rejects a null
         * input type and an output type that is not an aggregate of the input.
         */
        public Builder aggregate(DataType inputDataType, DataType outputDataType) {
            aggregates.add(new DataType[]{inputDataType, outputDataType});
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            if (duration <= 0) {
                throw new IllegalArgumentException("Must specify a valid bucket duration: " + duration);
            }
            bucketMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(start);
            endMillis = timeUnit.toMillis(end);
            return this;
        }

        /** As in the real API: a valid time range, something to aggregate, and buckets for it. */
        public DataReadRequest build() {
            if (startMillis <= 0 || endMillis < startMillis) {
                throw new IllegalStateException("Invalid start time: " + startMillis + ", end: " + endMillis);
            }
            if (aggregates.isEmpty()) {
                throw new IllegalStateException("Must add at least one data source (aggregated or detailed)");
            }
            if (bucketMillis == 0) {
                throw new IllegalStateException("Must specify a valid bucketing strategy while requesting aggregation");
            }
            return new DataReadRequest(this);
        }
    }
}
