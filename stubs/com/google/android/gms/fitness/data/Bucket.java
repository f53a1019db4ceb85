// Stand-in for Google Play services' com.google.android.gms.fitness.data.Bucket: the aggregated
// data sets of one time slot of a bucketed DataReadRequest.
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

public final class Bucket {

    private final List<DataSet> dataSets;

    public Bucket(List<DataSet> dataSets) {
        this.dataSets = Collections.unmodifiableList(dataSets);
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
